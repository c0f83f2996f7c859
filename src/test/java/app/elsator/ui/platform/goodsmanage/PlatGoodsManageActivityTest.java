/*
 * Robolectric tests for PlatGoodsManageActivity under a "platform" login. Its ViewPager holds a
 * goods list on page 0 and a category list on page 1. page(i) reaches a page's view through the
 * CommonPagerAdapter, and goods() and categories() read the adapters' data, so the waits poll data
 * rather than drawn rows. data, tapRow and pickRole are public and are called from other test
 * classes in this document. The tests cover both entries, keyword, sort and date filters, the
 * category drill-down, and a merchant picked on one page narrowing the other page too.
 */
package app.elsator.ui.platform.goodsmanage;

import static app.elsator.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.elsator.StandIn;
import app.elsator.bean.Category;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.ui.channel.goodsmanage.guid.GuideGoodsManageActivity;
import app.elsator.ui.home.CommonPagerAdapter;
import app.elsator.ui.platform.goods_details.PlatformC2MGoodsDetailsActivity;
import app.elsator.ui.platform.goods_details.PlatformO2OGoodsDetailsActivity;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import java.time.Year;
import java.time.YearMonth;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PlatGoodsManageActivityTest {
    private StandInServer server;
    private PlatGoodsManageActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("platform");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opened as the platform home (type 0, all channels) or the store ranking (type 1, a channel and a year) opens it. */
    private void open(String channelName, String channelId, String year, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlatGoodsManageActivity.class)
                .putExtra("channelName", channelName).putExtra("channelId", channelId)
                .putExtra("specificTime", year).putExtra("type", type);
        activity = Robolectric.buildActivity(PlatGoodsManageActivity.class, intent).setup().get();
    }

    private View page(int i) {
        // Fragment.getView() is null until the fragment's view exists, so findViewById on a page
        // only works once the pager has created that page.
        return ((CommonPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp_content)).getAdapter()).getItem(i).getView();
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> data(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    private List<String> goods() {
        // Each goods row becomes "name/channel/amount". C2M goods carry no channel name, so they
        // print "null" in the middle.
        return PlatGoodsManageActivityTest.<GoodsManageBeanNew>data(page(0).findViewById(R.id.rv_goodsList)).stream()
                .map(g -> g.getCommodityName() + "/" + g.getChannelName() + "/" + g.getSaleAmount()).collect(Collectors.toList());
    }

    private List<Category> categories() {
        return data(page(1).findViewById(R.id.rv_categorydetail));
    }

    public static RecyclerView laidOut(RecyclerView list) {
        // Measuring and laying out at exactly 1000 by 4000 pixels makes the RecyclerView bind
        // holders for the rows that fit. Without this layout pass,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    public static void tapRow(RecyclerView list, int position) {
        // The list is laid out again before each lookup because its data may have changed since
        // the last pass. A position with no bound holder would throw a NullPointerException here.
        laidOut(list).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void filter(View page, String option) {
        StandIn.tap(page.findViewById(R.id.tv_filtrate));
        // The label picks a dialog option: "近30日" taps option 3, "月度数据" taps option 4, and any
        // other label, such as "累计数据", taps option 5.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(option.equals("近30日") ? R.id.tv_option3 : option.equals("月度数据") ? R.id.tv_option4 : R.id.tv_option5));
    }

    @Test
    public void homeEntryListsO2oPerChannelAndC2mGoodsAndOpensTheirDetails() throws Exception {
        // This is the home entry: no channel name, channel "0", an empty year and type 0.
        open("", "0", "", 0);
        StandIn.waitUntil(() -> goods().size() == 10);
        // O2O goods are listed once per channel with their own amounts, such as 534.00 for c1 and
        // 356.00 for the other channel.
        assertEquals(List.of("坚果礼盒/华东渠道/534.00", "坚果礼盒/华南渠道/356.00", "香薰蜡烛/华东渠道/116.00"), goods().subList(0, 3));
        RecyclerView list = page(0).findViewById(R.id.rv_goodsList);
        tapRow(list, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlatformO2OGoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isChannel", false));
        // The tapped O2O row passes its channel c1 and stock 16, along with dateType "1" and an
        // empty specificTime.
        assertEquals(List.of("p1", "1", "", "c1", "华东渠道", "16"), List.of(next.getStringExtra("commodityId"), next.getStringExtra("dateType"),
                next.getStringExtra("specificTime"), next.getStringExtra("channelId"), next.getStringExtra("channelName"), next.getStringExtra("stock")));

        ((TabLayout) page(0).findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting tab 1 refills the same rv_goodsList with C2M goods. The list variable still
        // points at that view, so the tapRow below acts on the new rows.
        StandIn.waitUntil(() -> goods().equals(List.of("收纳箱/null/531.00", "洗发露/null/249.50", "沐浴乳/null/199.50")));
        tapRow(list, 0);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlatformC2MGoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The C2M details get channelId "0", the channel of the home entry.
        assertEquals(List.of("p7", "1", "0"), List.of(next.getStringExtra("commodityId"), next.getStringExtra("dateType"), next.getStringExtra("channelId")));
    }

    @Test
    public void keywordSortAndDateFilterChangeTheRequest() throws Exception {
        open("", "0", "", 0);
        StandIn.waitUntil(() -> goods().size() == 10);
        EditText search = page(0).findViewById(R.id.et_search);
        search.setText("蜡烛");
        // The keyword search runs on IME_ACTION_SEND and keeps both channel rows of the one
        // matching goods.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandIn.waitUntil(() -> goods().equals(List.of("香薰蜡烛/华东渠道/116.00", "香薰蜡烛/华南渠道/116.00")));
        // A blank keyword hides the cancel button and lists everything again.
        search.setText("  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandIn.waitUntil(() -> goods().size() == 10);
        assertEquals(View.GONE, page(0).findViewById(R.id.tv_cancel).getVisibility());

        StandIn.tap(page(0).findViewById(R.id.ll_orderNum));
        // One tap on the order count header puts 气泡水 at 27.50 second. Two taps on the sale amount
        // header are needed before the 0.00 goods leads.
        StandIn.waitUntil(() -> goods().get(1).equals("气泡水/华东渠道/27.50"));
        StandIn.tap(page(0).findViewById(R.id.ll_saleroom));
        StandIn.tap(page(0).findViewById(R.id.ll_saleroom));
        StandIn.waitUntil(() -> goods().get(0).equals("冷萃咖啡/华东渠道/0.00"));

        filter(page(0), "近30日");
        // The label changes before any reply, so it is asserted without a wait. The list is
        // awaited through its last row, which reads 623.00 for 近30日 and 712.00 for 累计数据.
        assertEquals("近30日", text(page(0), R.id.tv_filtrate));
        StandIn.waitUntil(() -> goods().get(9).equals("坚果礼盒/华南渠道/623.00"));
        filter(page(0), "累计数据");
        StandIn.waitUntil(() -> goods().get(9).equals("坚果礼盒/华南渠道/712.00"));
        filter(page(0), "月度数据");
        // Confirming the month dialog without changing it gives the current month, formatted by
        // YearMonth as yyyy-MM.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        String month = YearMonth.now().toString();
        assertEquals(month, text(page(0), R.id.tv_filtrate));
        // The category page follows the goods page's dates.
        assertEquals(month, text(page(1), R.id.tv_filtrate));
    }

    @Test
    public void storeRankingEntryFixesChannelAndYearAndDrillsIntoCategories() throws Exception {
        String year = String.valueOf(Year.now().getValue());
        // This is the ranking entry: channel c1, the current year and type 1.
        open("华东渠道", "c1", year, 1);
        StandIn.waitUntil(() -> goods().size() == 5);
        assertTrue(goods().stream().allMatch(g -> g.contains("/华东渠道/")));
        // The title is disabled, so the merchant is fixed for this entry.
        assertFalse(page(0).findViewById(R.id.tv_title).isEnabled());
        assertEquals(year, text(page(0), R.id.tv_filtrate));
        RecyclerView list = laidOut(page(0).findViewById(R.id.rv_goodsList));
        // The rate text only exists on a drawn row, hence the laidOut call. In this entry it
        // starts with the "动销率：" prefix.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_rateOfPin)).getText().toString().startsWith("动销率："));

        StandIn.tap(activity.findViewById(R.id.tv_category));
        // Tapping tv_category shows page 1 with two top-level categories for the same channel and
        // year.
        StandIn.waitUntil(() -> categories().size() == 2);
        assertEquals("华东渠道", text(page(1), R.id.tv_title));
        assertEquals(year, text(page(1), R.id.tv_filtrate));
        // The first load opens the guide, once.
        assertEquals(GuideGoodsManageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        RecyclerView rows = page(1).findViewById(R.id.rv_categorydetail);
        // This finds 日用 at whichever of the two positions it came back in.
        Category daily = categories().get(categories().get(0).getCategoryName().equals("日用") ? 0 : 1);
        tapRow(rows, categories().indexOf(daily));
        // Opening 日用 lists its children 家居 and 洗护, compared after sorting so their order does not
        // matter. A tag for the opened parent appears in ll_category.
        StandIn.waitUntil(() -> categories().stream().map(Category::getCategoryName).sorted().collect(Collectors.toList()).equals(List.of("家居", "洗护")));
        TextView tag = (TextView) ((android.view.ViewGroup) page(1).findViewById(R.id.ll_category)).getChildAt(0);
        assertEquals("日用", tag.getText().toString());
        // The total loses its first character, the currency sign, so "¥947.40" becomes "947.40".
        // It must equal the opened category's saleAmount.
        assertEquals(daily.getSaleAmount(), text(page(1), R.id.tv_totalmoney).substring(1));
        tapRow(rows, 0);
        // A child without children does not open. It shows this toast instead.
        assertEquals("无更多子级分类", ShadowToast.getTextOfLatestToast());

        StandIn.tap(page(1).findViewById(R.id.ll_saleNum));
        // Sorting by sale count relabels the rate column. The wait then holds until the first
        // category's count is at least the second's.
        assertEquals("销量占比", text(page(1), R.id.tv_rate));
        StandIn.waitUntil(() -> Integer.parseInt(categories().get(0).getSaleNum()) >= Integer.parseInt(categories().get(1).getSaleNum()));
        StandIn.tap(tag);
        // Tapping the tag goes back up: the tag row hides and the two top categories return.
        StandIn.waitUntil(() -> page(1).findViewById(R.id.ll_category).getVisibility() == View.GONE && categories().size() == 2);
        // Nothing has been started since the guide intent was taken, so going back up did not open
        // the guide again.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Picks the role at the position in the role popup that shows. */
    public static void pickRole(int position) throws Exception {
        // The wait requires a popup that is both recorded and showing, since the latest recorded
        // popup can be null or not yet shown just after the tap.
        StandIn.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // The roles sit in the popup's list_view, which tapRow lays out before clicking the row at
        // the position.
        tapRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view), position);
        // Idling the main looper runs the tasks the pick posted before the caller starts waiting.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void merchantPickedOnEitherPageNarrowsBoth() throws Exception {
        open("", "0", "", 0);
        StandIn.waitUntil(() -> goods().size() == 10);
        StandIn.tap(page(0).findViewById(R.id.tv_title));
        pickRole(2);
        // Position 2 narrows the goods from 10 rows to the 5 rows of 华南渠道.
        StandIn.waitUntil(() -> goods().size() == 5 && goods().stream().allMatch(g -> g.contains("/华南渠道/")));
        StandIn.tap(activity.findViewById(R.id.tv_category));
        StandIn.waitUntil(() -> categories().size() == 2);
        // The category page, opened afterwards, already shows that merchant and its total of
        // ¥947.40.
        assertEquals(List.of("华南渠道", "¥947.40"), List.of(text(page(1), R.id.tv_title), text(page(1), R.id.tv_totalmoney)));

        StandIn.tap(page(1).findViewById(R.id.tv_title));
        pickRole(0);
        // Picking position 0 on the category page changes both pages: the total becomes ¥1207.10,
        // and the goods page shows the 5 华东渠道 rows under a matching title.
        StandIn.waitUntil(() -> "¥1207.10".equals(text(page(1), R.id.tv_totalmoney)));
        StandIn.waitUntil(() -> goods().size() == 5 && goods().stream().allMatch(g -> g.contains("/华东渠道/")));
        assertEquals("华东渠道", text(page(0), R.id.tv_title));
    }
}
