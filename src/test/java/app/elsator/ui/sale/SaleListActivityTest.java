/*
 * Tests SaleListActivity, a channel's sales list, under Robolectric as the channel user, against
 * the server started before each test. open passes the extras the channel chart sends, with no
 * role list. The row helpers delegate to TotalSaleroomActivityTest, which works because this
 * screen has the same rv_list and row type. The tests cover the date filter with paging, a retry
 * after a failed page and the store picker. The last test calls the role-list API directly instead
 * of going through the screen.
 */
package app.elsator.ui.sale;

import static app.elsator.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.ApiConfig;
import app.elsator.StandIn;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.bean.SaleDetailListEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.MerchantApi;
import app.elsator.ui.platform.sale.TotalSaleroomActivityTest;
import app.elsator.ui.sale.sale_details.SaleDetailsActivity;
import app.seller.quanqiuwa.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Channel c1's online sales: 5 in the last 7 days, 12 in 30 days (one of them at store s3). */
@RunWith(RobolectricTestRunner.class)
public class SaleListActivityTest {
    /**
     * Holds the current test's server so tearDown can stop it.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Started as the channel chart's 查看详情 starts it, before its role list has loaded. */
    private SaleListActivity open(int dateType) {
        StandIn.login("channel");
        // The cast picks putExtra's Serializable overload for the null value, and a null list is
        // the state before the chart's role list has loaded.
        Intent intent = new Intent().putExtra("roleLists", (ArrayList<RoleListEntity>) null).putExtra("lastEntityId", "")
                .putExtra("storeId", "").putExtra("dateType", dateType).putExtra("specificTime", "");
        return Robolectric.buildActivity(SaleListActivity.class, intent).setup().get();
    }

    private static List<SaleDetailListEntity.ListBean> rows(SaleListActivity activity) {
        // Delegates to the shared helper, which reads all loaded rows from the adapter rather than
        // the visible ones.
        return TotalSaleroomActivityTest.rows(activity);
    }

    private static void waitRows(SaleListActivity activity, int n) throws InterruptedException {
        TotalSaleroomActivityTest.waitRows(activity, n);
    }

    @Test
    public void listsTheChannelsSalesByDateWithLoadMore() throws Exception {
        SaleListActivity activity = open(1);
        waitRows(activity, 5);
        // With no store chosen the name slot reads 全部, and dateType 1 reads 近7日.
        assertEquals("全部", text(activity, R.id.tv_chartName));
        assertEquals("近7日", text(activity, R.id.tv_filtrate));

        StandIn.tap(activity.findViewById(R.id.tv_filtrate));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option3).performClick();
        // The 30-day first page holds 10 of the channel's 12 sales, and one scroll to the end
        // loads the remaining 2.
        waitRows(activity, 10);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        list.scrollBy(0, 100000);
        waitRows(activity, 12);
        // The last page offers no more.
        list.scrollBy(0, 100000);
        // After the last page, scrolling again leaves the refresh layout idle, so no further
        // request started.
        assertEquals(RefreshState.None, ((SmartRefreshLayout) activity.findViewById(R.id.srl_refresh)).getState());

        View row = list.getChildAt(0);
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaleDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The list has scrolled, so child 0 is matched to its adapter position instead of assuming
        // index 0.
        assertEquals(rows(activity).get(list.getChildAdapterPosition(row)).getTradeId(), next.getStringExtra("order_id"));
        // Also checks that the monthly filter works on this screen with the shared helper.
        TotalSaleroomActivityTest.pickThisMonth(activity);
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        SaleListActivity activity = open(3);
        waitRows(activity, 10);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl_refresh);
        // Saved so the real address can be put back after the failing request.
        String url = ApiConfig.BASE_URL;
        ApiConfig.BASE_URL = "http://127.0.0.1:1/"; // nothing listens there, so the next page fails
        list.scrollBy(0, 100000);
        // Waits for both the error toast and the refresh layout returning to None, so the failure
        // has been fully handled before the address is restored.
        StandIn.waitUntil(() -> ShadowToast.shownToastCount() > 0 && refresh.getState() == RefreshState.None);
        ApiConfig.BASE_URL = url;
        // Scrolling up a little and back down reaches the end again, which makes the list ask for
        // the same page a second time.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        // Reaching 12 shows that the failed page was requested again rather than skipped.
        waitRows(activity, 12);
    }

    @Test
    public void storePickerSearchesTheChannelsStoresAndNarrowsTheList() throws Exception {
        SaleListActivity activity = open(3);
        waitRows(activity, 10);
        StandIn.tap(activity.findViewById(R.id.ll_chartName));
        // The popup is looked up only after it exists, because tapping the store name opens it
        // without waiting.
        StandIn.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView stores = popup.findViewById(R.id.list_view);
        // The channel has 3 stores; the keyword 三 leaves only 三号门店.
        StandIn.waitUntil(() -> stores.getChildCount() == 3);
        EditText search = popup.findViewById(R.id.et_input);
        assertEquals("搜索门店", search.getHint().toString());
        search.setText("三");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandIn.waitUntil(() -> stores.getChildCount() == 1);
        assertEquals("三号门店", ((TextView) stores.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        stores.getChildAt(0).performClick();
        // Picking the store narrows the 30-day list to that store's single sale, and its name
        // replaces 全部.
        waitRows(activity, 1);
        assertEquals("三号门店", text(activity, R.id.tv_chartName));
    }

    @Test
    public void roleListIsThePlatformsChannelsOrTheStoresHoldingTheGoods() {
        StandIn.login("platform");
        // Uses the app's own client and base URL, so the calls hit the same server as the screens.
        MerchantApi api = ApiClient.getInstance().getService(ApiConfig.BASE_URL);
        // blockingFirst waits for the first emission, so the data is read synchronously in the
        // test thread.
        List<RoleListEntity> channels = api.fetchScreenRoleList().blockingFirst().getData();
        assertEquals("华东渠道", channels.get(0).getName());
        assertEquals("c2", channels.get(1).getId());
        // Commodity p1 is held by 2 stores.
        assertEquals(2, api.fetchScreenRoleListByCommodity("p1").blockingFirst().getData().size());
        BaseResultEntity<List<RoleListEntity>> unknown = api.fetchScreenRoleListByCommodity("nope").blockingFirst();
        // An unknown commodity comes back as a non-success code with the message 商品不存在, not as an
        // empty list.
        assertNotEquals(BaseResultEntity.SUCCESS, unknown.getCode());
        assertEquals("商品不存在", unknown.getMsg());
    }
}
