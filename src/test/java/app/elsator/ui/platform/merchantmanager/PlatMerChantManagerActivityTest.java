/*
 * Opens the platform merchant manager and checks the date filter, the order-count sort, the
 * channel picker and a row that opens the channel's store list. Further tests cover pull-up paging
 * and the empty state. Some tests stop the server and restart it with changed data through
 * StandIn.start(data -> ...). open() logs in each time it builds the screen. rows, filter and
 * stores come from MerChantManagerActivityTest.
 */
package app.elsator.ui.platform.merchantmanager;

import static app.elsator.StandIn.text;
import static app.elsator.ui.channel.merchant_manager.MerChantManagerActivityTest.filter;
import static app.elsator.ui.channel.merchant_manager.MerChantManagerActivityTest.rows;
import static app.elsator.ui.channel.merchant_manager.MerChantManagerActivityTest.stores;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.bean.MerChantManagerEntity;
import app.elsator.ui.channel.merchant_manager.MerChantManagerActivity;
import app.seller.quanqiuwa.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** Today channel c2 (华南) sold more (777.40 against 581.20) and c1 (华东) had more orders (6 against 4). */
@RunWith(RobolectricTestRunner.class)
public class PlatMerChantManagerActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** As the platform home's 商户管理 starts it. */
    private static PlatMerChantManagerActivity open() {
        // The login runs inside open(), so it reaches whichever server is running when open() is
        // called.
        StandIn.login("platform");
        Intent intent = new Intent().putExtra("is_channel", false).putExtra("channel_name", "");
        return Robolectric.buildActivity(PlatMerChantManagerActivity.class, intent).setup().get();
    }

    private static List<String> names(Activity activity) {
        return PlatMerChantManagerActivityTest.<MerChantManagerEntity>channels(activity).stream()
                .map(MerChantManagerEntity::getChannelName).collect(Collectors.toList());
    }

    private static <T> List<T> channels(Activity activity) {
        // The row type is chosen by the caller, so the callers name MerChantManagerEntity with an
        // explicit type argument.
        return rows(activity, R.id.rv_list);
    }

    @Test
    public void listsChannelsByDateSortAndPickerAndOpensOne() throws Exception {
        PlatMerChantManagerActivity activity = open();
        StandIn.waitUntil(() -> names(activity).size() == 2);
        // Option 1 is today's data, as the hint text confirms.
        filter(activity, R.id.tv_filter, R.id.tv_option1);
        assertEquals("以下为今日的销售数据", text(activity, R.id.tv_hint));
        StandIn.waitUntil(() -> names(activity).equals(List.of("华南渠道", "华东渠道")));
        // Sales show with two decimals and a 元 suffix.
        assertEquals("777.40元", PlatMerChantManagerActivityTest.<MerChantManagerEntity>channels(activity).get(0).getOrderSale());
        // The first tap on ll_orderNum puts c1, which has more orders, first. The second tap
        // reverses the order.
        StandIn.tap(activity.findViewById(R.id.ll_orderNum));
        StandIn.waitUntil(() -> names(activity).equals(List.of("华东渠道", "华南渠道")));
        StandIn.tap(activity.findViewById(R.id.ll_orderNum));
        StandIn.waitUntil(() -> names(activity).equals(List.of("华南渠道", "华东渠道")));

        // The refresh may cancel the first role list; the tap then asks again and opens the picker on the answer.
        StandIn.tap(activity.findViewById(R.id.tv_title));
        StandIn.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The channel choices are the RecyclerView in the latest popup. The test reads them once
        // three rows are bound and picks row 1.
        RecyclerView roles = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
        StandIn.waitUntil(() -> roles.getChildCount() == 3);
        roles.getChildAt(1).performClick();
        // Picking 华东渠道 narrows the list to that channel and retitles the screen.
        StandIn.waitUntil(() -> names(activity).equals(List.of("华东渠道")));
        assertEquals("华东渠道", text(activity, R.id.tv_title));

        ((RecyclerView) activity.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerChantManagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra("channel_id"));
        // date_type 0 matches today's filter picked earlier, so the store list opens on "今日".
        assertEquals(0, next.getIntExtra("date_type", -1));
        // It lists that channel's stores of the same day.
        MerChantManagerActivity stores = Robolectric.buildActivity(MerChantManagerActivity.class, next).setup().get();
        StandIn.waitUntil(() -> stores(stores).equals(List.of("一号门店", "三号门店")));
        assertEquals("华东渠道", text(stores, R.id.tv_title));
        assertEquals("今日", text(stores, R.id.tv_filtrate));
    }

    @Test
    public void pullUpLoadsTheNextPageWhileThereIsOne() throws Exception {
        // Ten more channels, without stores, make two pages of ten.
        server.stop();
        server = StandIn.start(data -> {
            // c3 to c12 are ten channels; with c1 and c2 that makes 12, split into a page of 10
            // and a page of 2.
            for (int i = 3; i <= 12; i++) {
                data.getAsJsonArray("channels").add(JsonParser.parseString("{\"id\":\"c" + i + "\",\"name\":\"渠道" + i + "\"}"));
            }
        });

        PlatMerChantManagerActivity activity = open();
        StandIn.waitUntil(() -> names(activity).size() == 10);
        View refresh = activity.findViewById(R.id.srl_refresh);
        pullUp(activity, refresh);
        StandIn.waitUntil(() -> names(activity).size() == 12);
        // All 12 names are distinct, so the second page did not repeat the first.
        assertEquals(12, names(activity).stream().distinct().count());
        // The last page offers no more: another pull starts no loading.
        pullUp(activity, refresh);
        // A state of None means the second pull started no load.
        assertEquals(RefreshState.None, ((SmartRefreshLayout) refresh).getState());
    }

    @Test
    public void rowsAfterAnEmptyListHideTheEmptyTip() throws Exception {
        // No channels yet: the list is empty.
        server.stop();
        // Replacing channels with an empty array leaves nothing to list.
        server = StandIn.start(data -> data.add("channels", new JsonArray()));
        PlatMerChantManagerActivity activity = open();
        View list = activity.findViewById(R.id.srl_refresh);
        // When the list is empty, the refresh layout holding it is GONE.
        StandIn.waitUntil(() -> list.getVisibility() == View.GONE);

        // The channels have come; the next date filter lists them.
        server.stop();
        server = StandIn.start();
        // The restarted server starts from the default data, so the test logs in again before the
        // next request.
        StandIn.login("platform");
        filter(activity, R.id.tv_filter, R.id.tv_option1);
        StandIn.waitUntil(() -> names(activity).size() == 2);
        // Once rows arrive, the list is visible again.
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    private static void pullUp(Activity activity, View refresh) {
        ((RecyclerView) activity.findViewById(R.id.rv_list)).scrollBy(0, 100000);
        // After the list is scrolled to its end, the events drag upward on the refresh layout from
        // y 400 to 20, 380 px in all, at a fixed x of 100, and then release. This is the gesture
        // SmartRefreshLayout treats as a pull-up to load more.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 380}, {MotionEvent.ACTION_MOVE, 20}, {MotionEvent.ACTION_UP, 20}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        }
    }
}
