/*
 * Drives TotalSaleroomActivity under Robolectric against the server that StandIn.start() returns,
 * which setUp starts before each test and tearDown stops after it. Each test logs in and builds
 * the activity with the extras the charts send, then waits on the adapter's data rather than on
 * layout, because rows arrive only after the list's requests finish. The static helpers rows,
 * waitRows and pickThisMonth are public so SaleListActivityTest can run them on its own activity.
 * That reuse works only while both screens keep the rv_list and tv_filtrate ids and the same
 * adapter row type.
 */
package app.elsator.ui.platform.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.bean.SaleDetailListEntity;
import app.elsator.ui.sale.sale_details.SaleDetailsActivity;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.YearMonth;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Online sales of the stand-in's data: 7 in the last 7 days (4 APP, 2 picked up), 14 in 30 days. */
@RunWith(RobolectricTestRunner.class)
public class TotalSaleroomActivityTest {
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

    /** Started as the charts' 查看销售详情 starts it. */
    private TotalSaleroomActivity open(String user, String channelId) {
        // The login comes before the activity is built, because setup() runs its creation, and the
        // first list request must already go out as this user.
        StandIn.login(user);
        // dateType 1 is what tv_filtrate later shows as 近7日. An empty channelId lists every
        // channel's sales; the last test shows a non-empty id narrowing the list.
        Intent intent = new Intent().putExtra("dateType", 1).putExtra("specificTime", "").putExtra("channelId", channelId);
        return Robolectric.buildActivity(TotalSaleroomActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    public static List<SaleDetailListEntity.ListBean> rows(android.app.Activity activity) {
        // Reads the adapter's data list, not the laid-out child views, so the count includes rows
        // scrolled off screen and every page loaded so far.
        return ((BaseQuickAdapter<SaleDetailListEntity.ListBean, ?>) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter()).getData();
    }

    /** Waits for the list to hold n rows (a request always ends the refresh). */
    public static void waitRows(android.app.Activity activity, int n) throws InterruptedException {
        // The size must match exactly. After a switch from 30 days back to 7, the wait holds while
        // the old 10 rows remain and passes only once the new 7 have replaced them.
        StandIn.waitUntil(() -> rows(activity).size() == n);
    }

    /** Scrolls the list to its end, which loads the next page when there is one. */
    static void scrollToEnd(android.app.Activity activity) {
        ((RecyclerView) activity.findViewById(R.id.rv_list)).scrollBy(0, 100000);
    }

    /** 月度数据 with the picker's month (this one): its sales, today's among them. */
    public static void pickThisMonth(android.app.Activity activity) throws InterruptedException {
        StandIn.tap(activity.findViewById(R.id.tv_filtrate));
        // tv_option4 is the monthly option, which asks for a month and a confirm instead of
        // applying at once.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option4).performClick();
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // YearMonth's text is the year, a dash and a two-digit month, which is the form both the
        // filter label and each row's createDate prefix are compared against.
        String month = YearMonth.now().toString();
        assertEquals(month, ((TextView) activity.findViewById(R.id.tv_filtrate)).getText().toString());
        // The non-empty check is needed because allMatch on an empty list is true. The prefix
        // check keeps the wait going while rows from the previous filter are still shown.
        StandIn.waitUntil(() -> !rows(activity).isEmpty() && rows(activity).stream().allMatch(r -> r.getCreateDate().startsWith(month)));
    }

    @Test
    public void listsOnlineSalesWithFilterTabsAndLoadMore() throws Exception {
        TotalSaleroomActivity activity = open("platform", "");
        waitRows(activity, 7);
        assertEquals("近7日", ((TextView) activity.findViewById(R.id.tv_filtrate)).getText().toString());

        StandIn.tap(activity.findViewById(R.id.tv_filtrate));
        // tv_option3 is 近30日. Its first page holds 10 of the 14 sales, and scrolling to the end at
        // the next steps loads the other 4.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option3).performClick();
        waitRows(activity, 10);
        assertEquals("近30日", ((TextView) activity.findViewById(R.id.tv_filtrate)).getText().toString());
        scrollToEnd(activity);
        waitRows(activity, 14);
        pickThisMonth(activity);

        StandIn.tap(activity.findViewById(R.id.tv_filtrate));
        // tv_option2 returns to 近7日, so the list drops back to the 7 sales of the last 7 days.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option2).performClick();
        waitRows(activity, 7);
        // acrb_app keeps only the APP sales, 4 of the 7. acrb_all then restores all sources before
        // the third tab of ct_tab, index 2, narrows to the 2 picked-up sales.
        activity.findViewById(R.id.acrb_app).performClick();
        waitRows(activity, 4);
        activity.findViewById(R.id.acrb_all).performClick();
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.ct_tab)).getChildAt(0)).getChildAt(2).performClick();
        waitRows(activity, 2);

        RecyclerView list = activity.findViewById(R.id.rv_list);
        // With only 2 rows and the list at its top, child 1 is adapter position 1, so its trade id
        // is rows().get(1).
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaleDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(rows(activity).get(1).getTradeId(), next.getStringExtra("order_id"));
        // The details screen is opened with type 1 and the row's trade id as order_id.
        assertEquals(1, next.getIntExtra("type", 0));
    }

    @Test
    public void searchesByGoodsNameOrOrderNumber() throws Exception {
        TotalSaleroomActivity activity = open("platform", "");
        waitRows(activity, 7);
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("收纳箱");
        // IME_ACTION_SEND from the keyboard is what submits the search; setting the text alone
        // sends no request.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // 3 of the last 7 days' sales include 收纳箱 among their goods.
        waitRows(activity, 3);
        for (SaleDetailListEntity.ListBean row : rows(activity)) {
            assertTrue(row.getItemListStr().contains("收纳箱"));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_cancel).getVisibility());

        // tv_searchType opens a popup window listing the 2 search types. The wait is for both
        // rows, because the second one, the order-number type, is the one tapped.
        StandIn.tap(activity.findViewById(R.id.tv_searchType));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StandIn.waitUntil(() -> ((RecyclerView) popup.findViewById(R.id.rv_list)).getChildCount() == 2);
        ((RecyclerView) popup.findViewById(R.id.rv_list)).getChildAt(1).performClick();
        // Switching the type changes only the hint; the typed keyword is then matched against the
        // trade id.
        assertEquals("输入订单号", search.getHint().toString());
        search.setText("1004");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitRows(activity, 1);
        assertEquals("1004", rows(activity).get(0).getTradeId());

        // Blanks are no keyword: the plain list returns and cancel hides.
        search.setText("  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitRows(activity, 7);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_cancel).getVisibility());
    }

    @Test
    public void idIsAChannelForThePlatformAndAStoreForAChannel() throws Exception {
        // Channel c2's one store s2 has 2 online sales in 7 days; channel c1's store s1 has 5.
        waitRows(open("platform", "c2"), 2);
        // For a channel login the id is one of its stores, so s1 narrows channel c1's list to that
        // store's 5 sales.
        waitRows(open("channel", "s1"), 5);
        // Another channel's store shows the empty tip in the list's place.
        TotalSaleroomActivity other = open("channel", "s2");
        // srl_refresh going GONE is how the empty tip takes the list's place, and rows() confirms
        // that no data arrived.
        StandIn.waitUntil(() -> other.findViewById(R.id.srl_refresh).getVisibility() == View.GONE);
        assertTrue(rows(other).isEmpty());
    }
}
