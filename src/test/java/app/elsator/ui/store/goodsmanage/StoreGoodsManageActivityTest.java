/*
 * Checks the store's goods ranking list. setUp reaches it through the home's goods-analysis entry
 * and waits until the list has rows. The helpers read the adapter's data as GoodsManageBeanNew
 * rows, join the row names into one string, and fetch the content view of the latest popup window.
 * Each filter, sort or category change records the joined names first and then waits for them to
 * differ. A change that left names and order the same would therefore never satisfy the wait.
 */
package app.elsator.ui.store.goodsmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.ui.MainActivity;
import app.elsator.ui.store.goodsmanage.detail.GoodsDetailActivity;
import app.elsator.ui.store.goodsmanage.search.StoreSearchActivity;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StoreGoodsManageActivityTest {
    private StandInServer server;
    private StoreGoodsManageActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("store");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.tap(home.findViewById(R.id.rl_goodsAnalysis));
        Intent intent = shadowOf(home).getNextStartedActivity();
        activity = Robolectric.buildActivity(StoreGoodsManageActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.rv_list);
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private List<GoodsManageBeanNew> rows() {
        // Reads the adapter's backing list by casting to BaseQuickAdapter; the unchecked cast is
        // confined to this helper.
        return ((BaseQuickAdapter<GoodsManageBeanNew, ?>) list.getAdapter()).getData();
    }

    private String names() {
        // The comma-joined names act as a fingerprint of both the content and the order of the
        // list.
        return rows().stream().map(GoodsManageBeanNew::getCommodityName).collect(Collectors.joining(","));
    }

    private static View popup() {
        // The sort and category menus are PopupWindows rather than dialogs, so they are found
        // through the application shadow's latest popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps a row of the popup's list (laid out by hand: popups are not measured here). */
    private static void tapRow(RecyclerView rv, int position) {
        // 480 pixels wide and at most 2000 tall must leave the tapped position laid out (up to 7
        // in the sort menu); otherwise there is no bound holder to tap.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        StandIn.tap(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    private void filter(int option) throws Exception {
        String before = names();
        StandIn.tap(activity.findViewById(R.id.tv_filtrate));
        // The option is looked up by id in the most recently shown dialog, which must be the
        // filter dialog opened by the line above.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(option));
        StandIn.waitUntil(() -> !names().equals(before));
    }

    @Test
    public void listsTodaysBestSellersOfTheStoreAndFiltersByDate() throws Exception {
        // Today (dateType 0) the store sold the goods of its 4 orders; sorted by number sold, highest first.
        assertEquals(8, rows().size());
        // Ranks start at 1 for the first row.
        assertEquals(1, rows().get(0).getPosition());
        // Sale counts are compared as integers, because string order would put "9" after "15".
        assertTrue(Integer.parseInt(rows().get(0).getSaleNum()) >= Integer.parseInt(rows().get(7).getSaleNum()));
        filter(R.id.tv_option5);
        assertEquals("累计数据", ((TextView) activity.findViewById(R.id.tv_filtrate)).getText().toString());
        assertEquals("沐浴乳", rows().get(0).getCommodityName());
        // Sale counts and amounts arrive as strings, and amounts carry two decimals.
        assertEquals("15", rows().get(0).getSaleNum());
        assertEquals("598.50", rows().get(0).getSaleAmount());
    }

    @Test
    public void sortsAndNarrowsToACategory() throws Exception {
        StandIn.tap(activity.findViewById(R.id.ll_rank));
        View sortView = popup();
        String before = names();
        tapRow(sortView.findViewById(R.id.rv_list), 5); // 库存数由低到高
        StandIn.waitUntil(() -> !names().equals(before));
        assertEquals("洗发露", rows().get(0).getCommodityName()); // stock 2 at the store
        assertEquals("2", rows().get(0).getStock());
        StandIn.tap(activity.findViewById(R.id.ll_rank));
        // The earlier popup's view is reused after reopening, and the names are recorded again so
        // the wait detects the second reorder.
        String byStock = names();
        tapRow(sortView.findViewById(R.id.rv_list), 7); // 动销率由低到高
        StandIn.waitUntil(() -> !names().equals(byStock));
        // The rates are joined into one string, so a single check covers their ascending order and
        // their percent formatting.
        assertEquals("0.00%,0.00%,0.00%,0.00%,3.61%,20.00%,22.22%,50.00%",
                rows().stream().map(GoodsManageBeanNew::getTurnoverRate).collect(Collectors.joining(",")));

        StandIn.tap(activity.findViewById(R.id.ll_allcategory));
        // Waits until a new popup is the latest, so the category list is not looked up inside the
        // sort popup.
        StandIn.waitUntil(() -> popup() != sortView);
        RecyclerView categories = popup().findViewById(R.id.rv_category);
        tapRow(categories, 1); // 食品: opens its sub-categories
        tapRow(categories, 1); // 饮料
        // The list must narrow to the two goods of the chosen sub-category.
        StandIn.waitUntil(() -> rows().size() == 2);
        assertEquals("饮料", ((TextView) activity.findViewById(R.id.tv_allcategory)).getText().toString());
        assertEquals("冷萃咖啡,气泡水", names());
    }

    @Test
    public void opensTheGoodsDetailAndTheSearchWithTheListsFilters() throws Exception {
        StandIn.tap(activity.findViewById(R.id.tv_filtrate));
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_option4));
        // The month option needs a confirm step, after which the filter label shows the chosen
        // month as four digits, a dash and two digits.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The loading dialog hides once the reload finishes. It must exist at this point, or this
        // line throws.
        StandIn.waitUntil(() -> !activity.loadingDialog.isShowing());
        String month = ((TextView) activity.findViewById(R.id.tv_filtrate)).getText().toString();
        assertTrue(month.matches("\\d{4}-\\d{2}"));

        tapRow(list, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail Intent must carry row 0's commodityId, the channel id s1, dateType 6 for the
        // month choice, and the chosen month as specificTime.
        assertEquals(rows().get(0).getCommodityId(), detail.getStringExtra("commodityId"));
        assertEquals("s1", detail.getStringExtra("channelId"));
        assertEquals(6, detail.getIntExtra("dateType", 0));
        assertEquals(month, detail.getStringExtra("specificTime"));

        StandIn.tap(activity.findViewById(R.id.rl_search));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(month, search.getStringExtra(StoreSearchActivity.EXTRA_SPECIFICTIME));
        // The search screen receives the same month and category "0", since no category was
        // chosen.
        assertEquals("0", search.getStringExtra(StoreSearchActivity.EXTRA_CATEGORYID));
    }
}
