/*
 * Checks StoreChartActivity as it is reached from the store home and from a single-store link for
 * a channel or platform login, against the StandIn server. fromStoreHome logs in, builds
 * MainActivity, waits for its answer, taps an entry and builds the chart from the intent it
 * started. forStore instead sends the extras a store detail screen sends. Both end in open, which
 * waits for the tiles. Tests then read the tile list, the pie list and texts, and use row to force
 * a layout before reaching a row's views. A test that opens a second chart finishes the first, and
 * setUp and tearDown give each test a new server.
 */
package app.elsator.ui.datachart.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.ApiConfig;
import app.elsator.App;
import app.elsator.StandIn;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.NormalPieVipEntity;
import app.elsator.ui.MainActivity;
import app.elsator.ui.sale.online.OnlineSaleListActivity;
import app.elsator.network.ApiClient;
import app.elsator.utils.DateUtil;
import app.elsator.utils.NumberUtil;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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

@RunWith(RobolectricTestRunner.class)
public class StoreChartActivityTest {
    /**
     * Restarted for each test.
     */
    private StandInServer server;
    /**
     * Replaced by each open; tests that open twice finish the previous one first.
     */
    private StoreChartActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Uses the "store" account.
     */
    private void fromStoreHome(int entry) throws Exception {
        fromStoreHome("store", entry);
    }

    /** Logs in as the store account, taps the store home's entry and opens the chart it starts. */
    private void fromStoreHome(String account, int entry) throws Exception {
        // Logging in before building MainActivity makes the home load this account's store.
        StandIn.login(account);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home's answer replaces the layout's placeholder name (and sets the store role).
        StandIn.waitUntil(() -> !"门店名称".contentEquals(((TextView) home.findViewById(R.id.tv_name)).getText()));
        // Each entry is a view id on the home whose click starts the chart, so the chart's intent
        // comes from the home rather than from the test.
        StandIn.tap(home.findViewById(entry));
        open(shadowOf(home).getNextStartedActivity());
    }

    /** Opens the chart with the intent ChannelStoreDetailsActivity sends for a store. */
    private void forStore(String account, int chartType, String storeId) throws Exception {
        StandIn.login(account);
        // date_type 1 is the same value the 7-day tab's detail link carries.
        open(new Intent(RuntimeEnvironment.getApplication(), StoreChartActivity.class).putExtra("chart_type", chartType)
                .putExtra("date_type", 1).putExtra("store_name", "一号门店").putExtra("store_id", storeId));
    }

    private void open(Intent intent) throws Exception {
        activity = Robolectric.buildActivity(StoreChartActivity.class, intent).setup().get();
        // Tiles arrive asynchronously; a non-empty list means the first answer has been shown.
        StandIn.waitUntil(() -> !tiles().isEmpty());
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(RecyclerView rv) {
        // Unchecked: the element type is whatever the caller's target type says, so tiles and pie
        // share this cast.
        return ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    private List<ChartEntity> tiles() {
        return data(activity.findViewById(R.id.rv_checkItem));
    }

    private String tileNames() {
        return tiles().stream().map(ChartEntity::getNodeName).collect(Collectors.joining(","));
    }

    private List<NormalPieVipEntity> pie() {
        return data(activity.findViewById(R.id.rv_item));
    }

    private String pieText() {
        return pie().stream().map(p -> p.getName() + ":" + p.getNum()).collect(Collectors.joining(","));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView rv, int position) {
        // 480 wide exactly and at most 4000 tall gives the short lists room to lay out their rows;
        // without the layout findViewHolderForAdapterPosition finds no holder to return.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tapTab(String title) {
        ArrayList<View> found = new ArrayList<>();
        // The date tab is matched by its text inside mi_date.
        activity.findViewById(R.id.mi_date).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        StandIn.tap(found.get(0));
    }

    @Test
    public void todaysSalesShowTilesHourlyLinesCustomerPriceAndTheSalesShare() throws Exception {
        fromStoreHome(R.id.tv_todaySales);
        assertEquals("总销售额", text(R.id.tv_chartName));
        assertEquals("总销售额,线上销售额,线下销售额", tileNames());
        ChartEntity total = tiles().get(0);
        // Today is charted hourly: 24 nodes from "0", so the x axis ends at index 23.
        assertEquals(24, total.getNodes().size());
        assertEquals("0", total.getNodes().get(0).getDate());
        LineChart chart = activity.findViewById(R.id.lc_chart);
        assertEquals(23f, chart.getXAxis().getAxisMaximum(), 0f);
        // Hours after now are left off the line.
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1, chart.getData().getDataSetByIndex(0).getEntryCount());
        // The pie loads separately from the tiles, hence its own wait for three sources.
        StandIn.waitUntil(() -> pie().size() == 3);
        // Pie money is in fen; its rows add up to the tile's total in yuan.
        long fen = pie().stream().mapToLong(p -> Long.parseLong(p.getNum())).sum();
        // e.g. pie rows of 50000, 30000 and 17920 fen sum to 97920, and 97920 / 100.0 formats as
        // "979.20".
        assertEquals(total.getTotalValue(), String.format("%.2f", fen / 100.0));
        assertEquals("门店,APP,小程序", pie().stream().map(NormalPieVipEntity::getName).collect(Collectors.joining(",")));
        // A pie row shows whole yuan with thousands separators: 123456 fen is 1234 after integer
        // division and "1,234" on screen.
        assertEquals(NumberUtil.formatWithCommas(String.valueOf(Long.parseLong(pie().get(0).getNum()) / 100)),
                ((TextView) row(activity.findViewById(R.id.rv_item), 0).findViewById(R.id.tv_value)).getText().toString());

        // The customer price follows the selected tile.
        List<String> prices = ApiClient.getInstance().getService(ApiConfig.BASE_URL)
                .loadStoreSaleAmountDetail(Map.of("dateType", "0")).blockingFirst().getData().getGuestUnitPrice();
        // price adds ¥ except to a "---" value, which is shown bare.
        assertEquals(price(prices.get(0)), text(R.id.tv_customerPrice));
        // row lays the tile list out first so the second tile's view exists to tap.
        StandIn.tap(row(activity.findViewById(R.id.rv_checkItem), 1));
        assertTrue(tiles().get(1).isSelect);
        assertFalse(tiles().get(0).isSelect);
        assertEquals(price(prices.get(1)), text(R.id.tv_customerPrice));
    }

    private static String price(String p) {
        // e.g. "12.50" becomes "¥12.50", while "---" stays "---".
        return p.contains("---") ? p : "¥" + p;
    }

    @Test
    public void dateTabsReloadAndTheDetailLinkCarriesTheDates() throws Exception {
        // The this-month entry charts one node per day so far.
        fromStoreHome(R.id.tv_thisMonthSaleValue);
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), tiles().get(0).getNodes().size());
        tapTab("近7日");
        StandIn.waitUntil(() -> tiles().get(0).getNodes().size() == 7);
        // The last of the 7 nodes is today, and the axis spans indices 0 to 6.
        assertEquals(DateUtil.getToday(), tiles().get(0).getNodes().get(6).getDate());
        assertEquals(6f, ((LineChart) activity.findViewById(R.id.lc_chart)).getXAxis().getAxisMaximum(), 0f);

        // 同比 shows each tile's year-on-year figure (no data a year ago: "---").
        activity.findViewById(R.id.rb_typeYoY).performClick();
        assertEquals("---", ((TextView) row(activity.findViewById(R.id.rv_checkItem), 0).findViewById(R.id.tv_sameRing)).getText().toString());

        StandIn.tap(activity.findViewById(R.id.ll_goDetails));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnlineSaleListActivity.class.getName(), details.getComponent().getClassName());
        // The link carries the 7-day tab's date type 1.
        assertEquals(1, details.getIntExtra("dateType", -1));
    }

    @Test
    public void lastMonthOpensOnTheMonthAndClosingTheMonthBarGoesBackToToday() throws Exception {
        // The last-month entry opens on that month, with the date bar showing it.
        fromStoreHome(R.id.tv_lastMonthSaleValue);
        String month = DateUtil.getLastMonth();
        // The first node is the month string with "-01" appended.
        assertEquals(month + "-01", tiles().get(0).getNodes().get(0).getDate());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_dateAll).getVisibility());
        StandIn.tap(activity.findViewById(R.id.close_date_bar));
        // Closing the bar returns to today's 24 hourly nodes and hides the bar.
        StandIn.waitUntil(() -> tiles().get(0).getNodes().size() == 24);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_dateAll).getVisibility());

        // The month picker opens on this month; confirming charts its days.
        StandIn.tap(activity.findViewById(R.id.tv_filter));
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Calendar now = Calendar.getInstance();
        // Confirming unchanged picks the current month, so the nodes equal its day count, e.g. 31
        // in a 31-day month.
        StandIn.waitUntil(() -> tiles().get(0).getNodes().size() == now.getActualMaximum(Calendar.DAY_OF_MONTH));
        // The filter text shows the picked month as yyyy年MM月.
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(now.getTime()), text(R.id.filter_date));
    }

    @Test
    public void ordersCountBySourceAndMembersShowTheirRings() throws Exception {
        fromStoreHome(R.id.ll_thisMonthOrder);
        assertEquals("总订单数,线上订单数,线下订单数", tileNames());
        // Value type 2 marks a count, read through getTotalNumValue.
        assertEquals(2, tiles().get(0).getValueType());
        StandIn.waitUntil(() -> pie().size() == 3);
        int orders = pie().stream().mapToInt(p -> Integer.parseInt(p.getNum())).sum();
        // The three source counts add up to the total order tile, e.g. 3 + 4 + 3 gives "10".
        assertEquals(tiles().get(0).getTotalNumValue(), String.valueOf(orders));
        assertEquals("订单来源", text(R.id.tv_buyAgain));

        // Finished before the second home and chart are built, so the field then holds only the
        // new screen.
        activity.finish();
        fromStoreHome(R.id.ll_vipTotal);
        assertEquals("累计会员,普通会员,铂金会员", tileNames());
        // 2 normal plus 4 platinum members make the 6 total; that number fills in after the tiles,
        // hence the wait.
        StandIn.waitUntil(() -> text(R.id.tv_vipTotalNum).equals("6"));
        assertEquals("2人", text(R.id.tv_normal_vip_number));
        assertEquals("4人", text(R.id.tv_platinum_vip_number));
    }

    @Test
    public void memberAnalysisReloadsTheRepurchasePieForTheMemberType() throws Exception {
        fromStoreHome(R.id.rl_vipAnalysis);
        assertEquals("新增会员,消费会员,新增铂金会员", tileNames());
        StandIn.waitUntil(() -> pie().size() == 3);
        // Snapshot taken before switching type, since the reload replaces the pie asynchronously.
        String all = pieText();
        assertEquals("购买1次,购买2次,购买3次及以上", pie().stream().map(NormalPieVipEntity::getName).collect(Collectors.joining(",")));
        activity.findViewById(R.id.rb_platinum).performClick();
        // Choosing platinum reloads the repurchase pie with different counts.
        StandIn.waitUntil(() -> !pieText().equals(all));
        activity.findViewById(R.id.rb_normal).performClick();
        // Taken after the platinum answer, so the next wait needs a further reload for normal
        // members.
        String normal = pieText();
        StandIn.waitUntil(() -> !pieText().equals(normal));
    }

    @Test
    public void onlineAndOfflineSales() throws Exception {
        fromStoreHome(R.id.ll_onlineSale);
        assertEquals("线上销售额,APP销售额,小程序销售额", tileNames());
        // Online sales split by delivery mode into two pie rows, the first being 配送到家.
        StandIn.waitUntil(() -> pie().size() == 2);
        assertEquals("配送到家", pie().get(0).getName());
        activity.finish();
        fromStoreHome(R.id.ll_offlineSale);
        assertEquals("线下销售额,线下订单数", tileNames());
        // Offline sales have no detail link.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_goDetails).getVisibility());
    }

    @Test
    public void aDifferentIndustryStoreSplitsSalesByDeliveryAndHidesTheDetailLink() throws Exception {
        // 三号门店 is of another industry: its home sets the store role 1.
        fromStoreHome("new_store", R.id.tv_thisMonthSaleValue);
        // The home's answer set this role during fromStoreHome, before the chart opened.
        assertEquals(1, App.getApplication().getStore_role());
        // Role 1 splits sales into store, delivery and pickup tiles and hides the detail link.
        assertEquals("总销售额,门店销售额,配送销售额,自提销售额", tileNames());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_goDetails).getVisibility());
        StandIn.waitUntil(() -> pie().size() == 3);
        assertEquals("到店自提", pie().get(2).getName());
        activity.finish();
        // Orders split the same four ways for this role.
        fromStoreHome("new_store", R.id.ll_thisMonthOrder);
        assertEquals("总订单数,门店订单数,配送订单数,自提订单数", tileNames());
    }

    @Test
    public void aChannelOrThePlatformSeesOneStoresCharts() throws Exception {
        // Chart type 1 for a channel gives the order tiles and the terminal analysis pie title.
        forStore("channel", 1, "s1");
        assertEquals("一号门店", text(R.id.tv_chartName));
        assertEquals("总订单数,线上订单数,线下订单数", tileNames());
        StandIn.waitUntil(() -> pie().size() == 3);
        assertEquals("销售终端分析", text(R.id.tv_buyAgain));
        // Kept to compare with the platform's figure for the same store.
        String s1Orders = tiles().get(0).getTotalNumValue();
        activity.finish();

        forStore("platform", 1, "s1");
        // The platform sees the same s1 order total as the channel.
        assertEquals(s1Orders, tiles().get(0).getTotalNumValue());
        activity.finish();
        // Chart types 3 and 4 give the online and offline tile sets, and type 0 gives the sales
        // tiles with a detail link.
        forStore("platform", 3, "s1");
        assertEquals("线上销售额,APP销售额,小程序销售额", tileNames());
        activity.finish();
        forStore("channel", 4, "s1");
        assertEquals("线下销售额,线下订单数", tileNames());
        activity.finish();
        forStore("channel", 0, "s1");
        assertEquals("总销售额,线上销售额,线下销售额", tileNames());
        StandIn.tap(activity.findViewById(R.id.ll_goDetails));
        // The detail link passes the store id as storeId.
        assertEquals("s1", shadowOf(activity).getNextStartedActivity().getStringExtra("storeId"));
    }

    @Test
    public void aStoreOfAnotherChannelIsRefused() throws Exception {
        StandIn.login("channel");
        // For a channel asking for s2, setup alone is enough to end in the toast.
        Robolectric.buildActivity(StoreChartActivity.class, new Intent().putExtra("chart_type", 3)
                .putExtra("date_type", 0).putExtra("store_name", "二号门店").putExtra("store_id", "s2")).setup();
        StandIn.waitUntil(() -> "无权查看该门店".equals(ShadowToast.getTextOfLatestToast()));
    }
}
