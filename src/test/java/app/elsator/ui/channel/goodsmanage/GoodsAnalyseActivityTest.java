/*
 * Tests GoodsAnalyseActivity, a goods ranking whose list is reloaded through tabs, a sort popup, a
 * date dialog, a keyword search, a category popup and, for the platform user, a channel picker.
 * Each test opens the screen through open, which logs in and waits for the first ranking. Detail
 * screens are checked through the intent that a tapped row starts. The static helpers read adapter
 * data and tap rows inside the latest popup or dialog, and the other goodsmanage tests import
 * them. A last test calls the ranking API directly to check that a channel login cannot read
 * another channel.
 */
package app.elsator.ui.channel.goodsmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.ApiConfig;
import app.elsator.StandIn;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.network.ApiClient;
import app.elsator.ui.platform.goods_details.PlatformC2MGoodsDetailsActivity;
import app.elsator.ui.platform.goods_details.PlatformO2OGoodsDetailsActivity;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * The tall screen lets the lists and popups lay out all their rows, so the index-based taps find
 * them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class GoodsAnalyseActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opened as the channel home opens it: with the login name, which locks the channel picker. */
    private static GoodsAnalyseActivity open(String user, String loginName) throws Exception {
        StandIn.login(user);
        Context context = RuntimeEnvironment.getApplication();
        // LOGINNAME carries the channel name; the platform test passes an empty name and still
        // uses the tv_title picker.
        Intent intent = new Intent(context, GoodsAnalyseActivity.class).putExtra(GoodsAnalyseActivity.LOGINNAME, loginName);
        GoodsAnalyseActivity activity = Robolectric.buildActivity(GoodsAnalyseActivity.class, intent).setup().get();
        // It returns only once the first ranking has at least one row, so every test starts from
        // loaded data.
        StandIn.waitUntil(() -> !names(activity).isEmpty());
        return activity;
    }

    /**
     * The generic cast is unchecked, hence the suppression; a list whose adapter is not a
     * BaseQuickAdapter throws ClassCastException here.
     */
    @SuppressWarnings("unchecked")
    public static List<GoodsManageBeanNew> rows(Activity activity, int list) {
        return ((BaseQuickAdapter<GoodsManageBeanNew, ?>) ((RecyclerView) activity.findViewById(list)).getAdapter()).getData();
    }

    public static List<String> names(Activity activity) {
        List<String> out = new ArrayList<>();
        // Names are kept in adapter order, which the tests compare as the ranking order.
        rows(activity, R.id.rv_list).forEach(r -> out.add(r.getCommodityName()));
        return out;
    }

    /** Taps the row of a list inside the view (a popup's or dialog's content). */
    public static void pick(View root, int list, int position) {
        RecyclerView rv = root.findViewById(list);
        // A popup's list is measured and laid out by hand, exactly 1000 wide and at most 2000
        // tall, so its rows exist before getChildAt(position) is tapped; a position past the
        // laid-out rows gives null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
        StandIn.tap(rv.getChildAt(position));
    }

    /** The texts of the views of an id under the root, depth first. */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // Only TextViews are collected, so a view of another kind that has the id adds nothing,
        // but its children are still searched.
        if (root.getId() == id && root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        // The ViewGroup check sits in the loop condition, so a leaf view runs zero passes and
        // returns only its own match.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    public static View popup() {
        // getContentView throws NullPointerException when no popup has been shown yet, which is
        // why some tests wait for getLatestPopupWindow to be non-null first.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    public static void filter(Activity activity, int option) {
        StandIn.tap(activity.findViewById(R.id.tv_filtrate));
        // The option id is looked up in the latest dialog shown, so the tap on tv_filtrate must
        // open that dialog right before.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(option));
    }

    @Test
    public void ranksTheChannelsGoodsByTabSortAndDate() throws Exception {
        GoodsAnalyseActivity activity = open("channel", "华东渠道");
        assertEquals(List.of("坚果礼盒", "气泡水", "香薰蜡烛", "海苔脆片", "冷萃咖啡"), names(activity));
        // When a login name is given, the title is disabled, so the channel cannot be changed.
        assertFalse(activity.findViewById(R.id.tv_title).isEnabled());
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Row texts carry their labels, with sales to two decimals and the sell-through rate as a
        // percentage.
        assertEquals("销售额：534.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_goods_saleroom)).getText().toString());
        assertEquals("动销率：27.27%", ((TextView) list.getChildAt(0).findViewById(R.id.tv_goods_rateofpin)).getText().toString());

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select(); // C2M
        // Selecting tab 1 reloads the list, and the wait compares the whole C2M list.
        StandIn.waitUntil(() -> names(activity).equals(List.of("沐浴乳", "洗发露", "收纳箱")));

        StandIn.tap(activity.findViewById(R.id.ll_sort));
        pick(popup(), R.id.rv_list, 6); // 动销率由高到低: not for C2M, nothing is asked
        assertEquals(List.of("沐浴乳", "洗发露", "收纳箱"), names(activity));
        StandIn.tap(activity.findViewById(R.id.ll_sort));
        pick(popup(), R.id.rv_list, 3); // 销售额由低到高
        StandIn.waitUntil(() -> names(activity).equals(List.of("收纳箱", "沐浴乳", "洗发露")));

        filter(activity, R.id.tv_option1); // 今日
        // After 今日 is picked, tv_filtrate shows that label.
        StandIn.waitUntil(() -> names(activity).equals(List.of("沐浴乳", "收纳箱", "洗发露")));
        assertEquals("今日", ((TextView) activity.findViewById(R.id.tv_filtrate)).getText().toString());

        // The third row, 洗发露, opens PlatformC2MGoodsDetailsActivity; dateType is "0" after 今日,
        // while the default span in the next test sends "1".
        StandIn.tap(list.getChildAt(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlatformC2MGoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p5", next.getStringExtra("commodityId"));
        assertEquals("0", next.getStringExtra("dateType"));
        assertEquals("c1", next.getStringExtra("channelId"));
        assertEquals("华东渠道", next.getStringExtra("channelName"));
        // The default of true means that only an explicit false extra passes.
        assertFalse(next.getBooleanExtra("isChannel", true));
    }

    @Test
    public void searchesByKeywordAndCategoryAndOpensO2ODetails() throws Exception {
        GoodsAnalyseActivity activity = open("channel", "华东渠道");
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND); // an empty keyword: the whole list again
        StandIn.waitUntil(() -> names(activity).size() == 5);
        // tv_cancel stays GONE after a blank search; it shows, and is tapped, only after a real
        // keyword.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_cancel).getVisibility());
        search.setText("咖啡");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandIn.waitUntil(() -> names(activity).equals(List.of("冷萃咖啡")));
        // Cancel brings back all five goods.
        StandIn.tap(activity.findViewById(R.id.tv_cancel));
        StandIn.waitUntil(() -> names(activity).size() == 5);

        StandIn.tap(activity.findViewById(R.id.ll_classify));
        // The test waits until a popup exists before it picks from it.
        StandIn.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        pick(popup(), R.id.rv_category, 0); // 食品
        pick(popup(), R.id.rv_category, 1); // 饮料
        // A first-level pick followed by a second-level pick filters by the second one, and its
        // name replaces the label in tv_classify.
        StandIn.waitUntil(() -> names(activity).equals(List.of("气泡水", "冷萃咖啡")));
        assertEquals("饮料", ((TextView) activity.findViewById(R.id.tv_classify)).getText().toString());

        // The first row, 气泡水, opens PlatformO2OGoodsDetailsActivity.
        StandIn.tap(((RecyclerView) activity.findViewById(R.id.rv_list)).getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlatformO2OGoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p4", next.getStringExtra("commodityId"));
        assertEquals("1", next.getStringExtra("dateType"));
        assertEquals("c1", next.getStringExtra("channelId"));
        // stock arrives as the string "170", not as a number.
        assertEquals("170", next.getStringExtra("stock"));
        // The default of false means that only an explicit true extra passes.
        assertTrue(next.getBooleanExtra("isChannel", false));
    }

    @Test
    public void platformPicksAChannelAndLoadsMore() throws Exception {
        GoodsAnalyseActivity activity = open("platform", "");
        assertEquals(10, names(activity).size()); // 5 O2O goods in each of 2 channels: a full page
        RecyclerView list = activity.findViewById(R.id.rv_list);
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl_refresh);
        list.scrollBy(0, 100000); // the end of the list asks for page 2, which is empty
        // The state is checked at once, before any reply, so the page-2 request must start from
        // the scroll itself.
        assertEquals(RefreshState.Loading, refresh.getState());
        StandIn.waitUntil(() -> refresh.getState() == RefreshState.None);
        assertEquals(10, names(activity).size());
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000); // a short page turned load more off
        assertEquals(RefreshState.None, refresh.getState());

        StandIn.tap(activity.findViewById(R.id.tv_title));
        StandIn.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        pick(popup(), R.id.list_view, 2); // 全部, 华东渠道, 华南渠道
        StandIn.waitUntil(() -> names(activity).size() == 5);
        // Only 华南渠道's five goods remain, in that channel's own order, and the title shows the
        // channel picked.
        assertEquals(List.of("坚果礼盒", "香薰蜡烛", "海苔脆片", "冷萃咖啡", "气泡水"), names(activity));
        assertEquals("华南渠道", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void anotherChannelsGoodsAreRefused() {
        StandIn.login("channel");
        // The service is called directly, and blockingFirst waits for the answer, so the check
        // rests on the server's reply to a "channel" login asking for c2.
        BaseResultEntity<List<GoodsManageBeanNew>> answer = ApiClient.getInstance().getService(ApiConfig.BASE_URL)
                .loadCommodityRank(Map.of("channelId", "c2", "commodityType", "2", "dateType", "1")).blockingFirst();
        assertEquals(404, answer.getCode());
        assertEquals("渠道不存在", answer.getMsg());
        assertNull(answer.getData());
    }
}
