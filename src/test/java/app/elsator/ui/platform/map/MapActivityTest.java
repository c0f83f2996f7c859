/*
 * Opens the merchant map with web_map_type 1 as the platform does and checks the province list and
 * its totals. It also checks taps on the drawn map, the sort toggle, month picks and a failed
 * request. setUp builds the activity and waits for the two province rows, so every test starts
 * from the loaded national view. rows() turns each list row into "name value rate". tapProvince
 * maps a province centre from the map model onto view coordinates and sends a touch there.
 */
package app.elsator.ui.platform.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.ui.platform.map.shoplist.ShopListActivity;
import app.elsator.view.pickerview.view.TimePickerView;
import app.seller.quanqiuwa.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    private StandInServer server;
    /**
     * Built in setUp and shared by every helper and test.
     */
    private MapActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("platform");
        // as the platform home's merchant count (ll_totalChannelNum) opens it
        activity = Robolectric.buildActivity(MapActivity.class, new Intent().putExtra("web_map_type", 1)).setup().get();
        StandIn.waitUntil(() -> rows().size() == 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Each shown row as "name merchants stores". */
    private List<String> rows() {
        RecyclerView rv = activity.findViewById(R.id.rv_list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // The three cells are joined with spaces. Once a month is picked, the third cell can
            // carry a new-store suffix such as "(+1)".
            out.add(((TextView) row.findViewById(R.id.tv_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_value)).getText()
                    + " " + ((TextView) row.findViewById(R.id.tv_rate)).getText());
        }
        return out;
    }

    private Intent clickRow(int index) {
        StandIn.tap(((RecyclerView) activity.findViewById(R.id.rv_list)).getChildAt(index));
        // getNextStartedActivity takes the intent started by the tap off Robolectric's queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the map at the centre of the province. */
    private void tapProvince(String name) {
        MyMapView map = activity.findViewById(R.id.myMapView);
        MapRegion model = map.getChinaMapModel();
        MapRegion2 province = model.getPoints().stream().filter(p -> p.getName().equals(name)).findFirst().get();
        // The model is scaled uniformly to fit the view and then centred. For example, in a
        // 1200×500 view with model right 500 and bottom 250, the scale is min(2.4, 2) = 2. The x
        // offset is (1200 − 1000) / 2 = 100, so a centre at (250, 125) maps to (600, 250).
        float scale = Math.min(map.getWidth() / model.getRight(), map.getHeight() / model.getBottom());
        float x = (map.getWidth() - model.getRight() * scale) / 2 + province.getCenterX() * scale;
        float y = (map.getHeight() - model.getBottom() * scale) / 2 + province.getCenterY() * scale;
        long t = SystemClock.uptimeMillis();
        // A down and an up event at the same point, 50 ms apart, form a tap with no movement.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Returns the index the map model gives a province; in these tests it is 1 where merchants are
     * counted and 0 where there are none.
     */
    private int index(String province) {
        MyMapView map = activity.findViewById(R.id.myMapView);
        return map.getChinaMapModel().getPoints().stream().filter(p -> p.getName().equals(province)).findFirst().get().getIndex();
    }

    @Test
    public void showsMerchantsPerProvinceAndARowOpensItsMerchants() throws Exception {
        // Each row reads province, merchants and stores. The totals add up the rows: 1 + 1 = 2
        // merchants and 2 + 1 = 3 stores.
        assertEquals(List.of("浙江 1 2", "广东 1 1"), rows());
        assertEquals("商户数：2", text(R.id.tv_storeInfo));
        assertEquals("门店数：3", text(R.id.tv_storeNum));
        assertEquals(1, index("浙江"));
        assertEquals(0, index("北京"));
        Intent next = clickRow(1);
        assertEquals(ShopListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("广东", next.getStringExtra("province"));
        assertEquals("", next.getStringExtra("city"));
        // With no month picked, the merchant list is opened with an empty city and dateType 5.
        assertEquals(5, next.getIntExtra("dateType", 0));
    }

    @Test
    public void tappingAProvinceListsItsCitiesAndTappingItAgainGoesBack() throws Exception {
        tapProvince("浙江");
        // The check waits for 宁波, which appears only once the list has switched from provinces to
        // 浙江's cities.
        StandIn.waitUntil(() -> rows().contains("宁波 0 1"));
        assertEquals(List.of("杭州 1 1", "宁波 0 1"), rows());
        assertEquals("省份：浙江", text(R.id.tv_provinceName));
        assertEquals("城市", text(R.id.tv_listTitle));
        Intent next = clickRow(0);
        assertEquals("浙江", next.getStringExtra("province"));
        assertEquals("杭州", next.getStringExtra("city"));

        // Tapping the province that is already selected goes back to the national view.
        tapProvince("浙江");
        StandIn.waitUntil(() -> rows().contains("广东 1 1"));
        assertEquals("区域：全国", text(R.id.tv_provinceName));
        assertEquals("省份", text(R.id.tv_listTitle));
    }

    @Test
    public void provinceWithoutMerchantsSaysSoAndListsNothing() throws Exception {
        tapProvince("北京");
        // 北京 has no merchants, so a toast is shown, the list empties and the merchant count drops
        // to 0.
        assertEquals("该省份暂无入驻商户", ShadowToast.getTextOfLatestToast());
        StandIn.waitUntil(() -> rows().isEmpty());
        assertEquals("商户数：0", text(R.id.tv_storeInfo));
    }

    @Test
    public void sortAndMonthChangeTheRequest() throws Exception {
        // Each tap on ll_rate flips which province comes first.
        StandIn.tap(activity.findViewById(R.id.ll_rate));
        StandIn.waitUntil(() -> rows().get(0).startsWith("浙江"));
        StandIn.tap(activity.findViewById(R.id.ll_rate));
        StandIn.waitUntil(() -> rows().get(0).startsWith("广东"));

        // the month when 三号门店 joined: it counts as new then
        LocalDate day = LocalDate.now().minusDays(200);
        pickMonth(day);
        StandIn.waitUntil(() -> text(R.id.tv_storeNum).equals("门店数：3 新增：1"));
        // Picking that month adds a new-store count to the header, and 浙江's row shows "(+1)" for
        // the store that joined then.
        assertEquals(List.of("广东 1 1", "浙江 1 2(+1)"), rows());
        assertEquals(String.format("%d年%02d月", day.getYear(), day.getMonthValue()), text(R.id.tv_filter));
        Intent next = clickRow(1);
        // After a month pick, rows open with dateType 6 and the month as "yyyy-MM".
        assertEquals(6, next.getIntExtra("dateType", 0));
        assertEquals(String.format("%d-%02d", day.getYear(), day.getMonthValue()), next.getStringExtra("specificTime"));
    }

    private void pickMonth(LocalDate day) {
        StandIn.tap(activity.findViewById(R.id.tv_filter));
        TimePickerView picker = (TimePickerView) ShadowDialog.getLatestDialog();
        Calendar month = Calendar.getInstance();
        // Calendar months start at 0, hence the −1. The day is set to the 1st because only the
        // month matters.
        month.set(day.getYear(), day.getMonthValue() - 1, 1);
        picker.setDate(month);
        StandIn.tap(picker.findViewById(R.id.tv_confirm));
    }

    @Test
    public void aMonthBeforeAMerchantJoinedRecoloursTheMap() throws Exception {
        // 广东's only merchant joined 400 days ago
        pickMonth(LocalDate.now().minusDays(500));
        StandIn.waitUntil(() -> rows().size() == 1);
        assertEquals(List.of("浙江 1 1"), rows());
        assertEquals(1, index("浙江"));
        assertEquals(0, index("广东"));
    }

    @Test
    public void unreachableServerSaysNetworkError() throws Exception {
        // With the server stopped, the request sent after the sort tap fails and the screen shows
        // the network-error toast.
        server.stop();
        StandIn.tap(activity.findViewById(R.id.ll_rate));
        StandIn.waitUntil(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
    }
}
