/*
 * Drives OrderManagerActivity under Robolectric against the server that StandIn.start returns
 * before each test, which is stopped after it. Each test logs in as a role and opens the screen,
 * either with an empty Intent or with the Intent that startOrderManagerActivity builds. It then
 * taps filters, state tabs, the search box or the refresh layout, and waits for the list adapter
 * to reach an expected row count or set of customer names. The fields activity and list are set by
 * open and read by every helper, so open must run before filter, rows or any list check.
 */
package app.elsator.ui.ordermanage;

import static app.elsator.ui.ordermanage.Screens.names;
import static app.elsator.ui.ordermanage.Screens.tapRow;
import static app.elsator.ui.ordermanage.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.App;
import app.elsator.StandIn;
import app.elsator.bean.OrderListEntity;
import app.elsator.ui.ordermanage.detail.OrderDetailActivity;
import app.elsator.ui.ordermanage.detail.RefundGoodsOrderDetailActivity;
import app.elsator.ui.ordermanage.detail.RefundOrderDetailActivity;
import app.elsator.view.FilterDialog;
import app.seller.quanqiuwa.R;

import java.time.YearMonth;
import java.util.List;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrderManagerActivityTest {
    /**
     * Assigned in setUp and stopped in tearDown, once for each test.
     */
    private StandInServer server;
    private OrderManagerActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the screen as the store home does (no extras) and waits for the last 7 days' 10 orders. */
    private void openAsStore() throws Exception {
        // Login comes before open because the first load starts during setup(), and the test only
        // waits for its rows afterwards.
        StandIn.login("store");
        open(new Intent());
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    private void open(Intent intent) {
        // setup() runs the lifecycle through resume and visible, so the first request is sent
        // here; list can only be looked up once the content view exists.
        activity = Robolectric.buildActivity(OrderManagerActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.rv_list);
    }

    private void filter(String option) {
        // getLatestDialog is read after this tap, so it must be the filter dialog that the tap
        // just showed; the option is then matched by its exact text.
        StandIn.tap(activity.findViewById(R.id.tv_filtrate));
        StandIn.tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option));
    }

    private List<OrderListEntity.OrderListBean> rows() {
        // Reads the adapter's backing data rather than the laid-out children, so the count
        // includes rows not yet bound to views.
        return ((OrderListAdapter) list.getAdapter()).getData();
    }

    @Test
    public void pullToRefreshDateFilterAndLoadMore() throws Exception {
        openAsStore();
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl_refresh);
        // Simulates a downward drag at x=100: press at y=20, move to 60 and then to 400, and
        // release at 400. The 380-pixel pull is what puts the layout into Refreshing.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        }
        // Checked right after the release, while the reload is still pending; the wait that
        // follows then needs the state to return to None.
        assertEquals(RefreshState.Refreshing, refresh.getState());
        StandIn.waitUntil(() -> refresh.getState() == RefreshState.None);
        // Only the prefix is compared: the first row's total line starts with its item count (3)
        // and the paid-amount label, and the amount itself may vary.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.customers_order_all_price_tv)).getText().toString().startsWith("共 3 件商品，实付款：¥"));
        // Today narrows the list to 4 rows; the next filter change to 30 days gives a first page
        // of 10 and also replaces the filter button's label.
        filter("今日");
        StandIn.waitUntil(() -> rows().size() == 4);
        filter("近30日");
        StandIn.waitUntil(() -> rows().size() == 10);
        assertEquals("近30日", ((TextView) activity.findViewById(R.id.tv_filtrate)).getText().toString());
        // Scrolling far past the end triggers load more; the list grows from 10 to 19, so the
        // second page adds 9 rows.
        list.scrollBy(0, 100000);
        StandIn.waitUntil(() -> rows().size() == 19);

        // Monthly data opens a month picker; confirming it unchanged selects the current month,
        // shown on the button in yyyy-MM form.
        filter("月度数据");
        Dialog monthPicker = ShadowDialog.getLatestDialog();
        StandIn.tap(monthPicker.findViewById(R.id.tv_confirm));
        String month = YearMonth.now().toString();
        assertEquals(month, ((TextView) activity.findViewById(R.id.tv_filtrate)).getText().toString());
        // Waits until the 30-day rows have been replaced: at most one page of 10, and every pay
        // time starting with the month string. The check for at least 4 rows then rules out an
        // empty result passing.
        StandIn.waitUntil(() -> rows().size() <= 10 && rows().stream().allMatch(r -> r.getPayTime().startsWith(month)));
        assertTrue(rows().size() >= 4);
    }

    @Test
    public void stateTabsListAndOpenTheirDetailScreens() throws Exception {
        openAsStore();
        // Each state tab reloads the list, and tapping a row starts a different detail activity
        // for each tab, each with its own extra key: GOODS_ID for returns, order_id for orders and
        // MONEY_ID for refunds.
        StandIn.tap(text(activity.findViewById(R.id.mi_state), "退货单"));
        StandIn.waitUntil(() -> names(list).equals(List.of("高远", "刘洋")));
        // Return rows show a refund-amount label where the default tab shows the item-count line.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.customers_order_all_price_tv)).getText().toString().startsWith("退款金额:¥"));
        tapRow(list, 0);
        // getNextStartedActivity removes the Intent it returns from the queue, so each later call
        // sees only the activity started by the tap before it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RefundGoodsOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b1004", next.getStringExtra("GOODS_ID"));

        StandIn.tap(text(activity.findViewById(R.id.mi_state), "待发货"));
        StandIn.waitUntil(() -> names(list).equals(List.of("吴昊")));
        tapRow(list, 0);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("order_id"));

        StandIn.tap(text(activity.findViewById(R.id.mi_state), "退款单"));
        StandIn.waitUntil(() -> names(list).equals(List.of("高远")));
        tapRow(list, 0);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RefundOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b1039", next.getStringExtra("MONEY_ID"));
    }

    @Test
    public void searchByOrderNumberOrGoodsNameThenCancel() throws Exception {
        openAsStore();
        EditText search = activity.findViewById(R.id.et_search);
        // The search-type popup lists its choices; tapping the second row (index 1) selects order
        // number, closes the popup, and changes both the label and the input hint.
        StandIn.tap(activity.findViewById(R.id.tv_searchType));
        PopupWindow popup = shadowOf(App.getApplication()).getLatestPopupWindow();
        tapRow(popup.getContentView().findViewById(R.id.rv_list), 1);
        assertFalse(popup.isShowing());
        assertEquals("订单号", ((TextView) activity.findViewById(R.id.tv_searchType)).getText().toString());
        assertEquals("输入订单号", search.getHint().toString());
        search.setText("QQW20261035");
        // IME_ACTION_SEND submits the text the same way the keyboard's send key does; this full
        // order number matches a single row.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandIn.waitUntil(() -> names(list).equals(List.of("刘洋")));
        // Cancel shows after a search. Tapping it clears the input, hides the button again and
        // reloads the unfiltered first page of 10.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_cancel).getVisibility());

        StandIn.tap(activity.findViewById(R.id.tv_cancel));
        StandIn.waitUntil(() -> rows().size() == 10);
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_cancel).getVisibility());
    }

    @Test
    public void channelAndYearFromTheRankingShowThatChannelsOrders() throws Exception {
        // A platform login is used here; the ranking screen passes a channel name, the channel id
        // c2 and the current year.
        StandIn.login("platform");
        String year = String.valueOf(YearMonth.now().getYear());
        // A plain FragmentActivity serves only as the caller: its started Intent is captured and
        // passed to open.
        FragmentActivity ranking = Robolectric.setupActivity(FragmentActivity.class);
        OrderManagerActivity.startOrderManagerActivity(ranking, "华南渠道", "c2", year);
        open(shadowOf(ranking).getNextStartedActivity());
        List<String> c2Customers = List.of("孙悦", "马骏", "朱莉");
        // At least 4 rows must arrive, and containsAll then requires every row to belong to one of
        // c2's three customers.
        StandIn.waitUntil(() -> rows().size() >= 4);
        assertTrue(c2Customers.containsAll(names(list)));
        assertEquals("华南渠道", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(year, ((TextView) activity.findViewById(R.id.tv_filtrate)).getText().toString());

        StandIn.tap(activity.findViewById(R.id.tv_filtrate));
        Dialog yearPicker = ShadowDialog.getLatestDialog();
        // For a channel and year entry, the filter shows a year picker instead of FilterDialog.
        assertFalse(yearPicker instanceof FilterDialog);
        String lastYear = String.valueOf(Integer.parseInt(year) - 1);
        // The wheel is found by type under the dialog's decor view; its value is the year itself,
        // so last year is set directly.
        NumberPicker wheel = Screens.find(yearPicker.getWindow().getDecorView(), v -> v instanceof NumberPicker);
        wheel.setValue(Integer.parseInt(lastYear));
        StandIn.tap(yearPicker.findViewById(R.id.tv_confirm));
        assertFalse(yearPicker.isShowing());
        assertEquals(lastYear, ((TextView) activity.findViewById(R.id.tv_filtrate)).getText().toString());
        // Waits until every pay time starts with last year; the channel restriction must still
        // hold afterwards.
        StandIn.waitUntil(() -> rows().stream().allMatch(r -> r.getPayTime().startsWith(lastYear)));
        assertTrue(c2Customers.containsAll(names(list)));
    }
}
