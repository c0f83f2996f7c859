/*
 * Opens OrderSearchActivity through the Intent that the online sales list's search button starts,
 * so the search screen begins with that list's 7-day range. It then submits keywords and filters
 * and waits on the order list's rows. The fields activity and list are set in setUp and used by
 * the search and filter helpers. Results depend on both the keyword and the date filter: changing
 * the filter after a search reloads the list with the same keyword.
 */
package app.elsator.ui.ordermanage.ordersearch;

import static app.elsator.ui.ordermanage.Screens.names;
import static app.elsator.ui.ordermanage.Screens.tapRow;
import static app.elsator.ui.ordermanage.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.ui.ordermanage.detail.OrderDetailActivity;
import app.elsator.ui.sale.online.OnlineSaleListActivity;
import app.seller.quanqiuwa.R;

import java.time.YearMonth;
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
public class OrderSearchActivityTest {
    private StandInServer server;
    private OrderSearchActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("store");
        // opened from the online sales list (last 7 days) as its search button does
        Intent intent = new Intent().putExtra("dateType", 1).putExtra("specificTime", "").putExtra("storeId", "");
        OnlineSaleListActivity sales = Robolectric.buildActivity(OnlineSaleListActivity.class, intent).setup().get();
        // The Intent started by the search button is passed on unchanged, so every extra the sales
        // list adds reaches the search screen.
        StandIn.tap(sales.findViewById(R.id.tv_search));
        activity = Robolectric.buildActivity(OrderSearchActivity.class, shadowOf(sales).getNextStartedActivity()).setup().get();
        list = activity.findViewById(R.id.rv_list);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void search(String keyword) {
        EditText input = activity.findViewById(R.id.et_search);
        input.setText(keyword);
        // Submits through the editor action, as the keyboard's send key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    private void filter(String option) {
        StandIn.tap(activity.findViewById(R.id.tv_filtrate));
        StandIn.tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option));
    }

    @Test
    public void searchesGoodsNamesAndOrderNumbersWithLoadMore() throws Exception {
        assertEquals("近7日", ((TextView) activity.findViewById(R.id.tv_filtrate)).getText().toString());
        search("香薰");
        // The goods-name keyword matches three orders, two of them from the same customer, so a
        // name repeats in the list.
        StandIn.waitUntil(() -> names(list).equals(List.of("陈静", "刘洋", "刘洋")));
        filter("近30日");
        // Widening the range to 30 days reruns the same keyword and finds 7 rows.
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 7);
        search("QQW");
        // A keyword shared by the order numbers fills a first page of 10; scrolling far down loads
        // a second page, for 19 in total.
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 19);
        search("QQW20261020");
        StandIn.waitUntil(() -> names(list).equals(List.of("吴昊")));
        // The full order number leaves one row, and tapping it opens the order detail with
        // order_id 1020.
        tapRow(list, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1020", next.getStringExtra("order_id"));
    }

    @Test
    public void monthPickerAndEmptyKeyword() throws Exception {
        search("  ");
        // A keyword of only spaces is answered with the prompt toast.
        assertEquals("请输入订单号/商品名称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_search)).setText("QQW");
        // With a keyword now in the box, choosing monthly data and confirming the picker unchanged
        // selects the current month.
        filter("月度数据");
        Dialog picker = ShadowDialog.getLatestDialog();
        StandIn.tap(picker.findViewById(R.id.tv_confirm));
        String month = YearMonth.now().toString();
        assertEquals(month, ((TextView) activity.findViewById(R.id.tv_filtrate)).getText().toString());
        // Waits for at least 4 rows, then requires every pay time to fall in that month.
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() >= 4);
        assertTrue(((app.elsator.ui.ordermanage.OrderListAdapter) list.getAdapter()).getData().stream().allMatch(r -> r.getPayTime().startsWith(month)));
    }
}
