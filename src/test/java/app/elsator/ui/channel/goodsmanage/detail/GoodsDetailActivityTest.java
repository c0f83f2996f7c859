/*
 * Checks the O2O goods detail screen for a channel user: the header figures, the per-store and
 * per-terminal rows, the tab that switches the store list, and the sort toggle on its 销量 column. A
 * second test checks that the server refuses an unknown commodity. The class runs under a
 * 1200dp-high screen qualifier, and a fresh server is started and stopped around each test.
 */
package app.elsator.ui.channel.goodsmanage.detail;

import static app.elsator.StandIn.text;
import static app.elsator.ui.channel.goodsmanage.GoodsAnalyseActivityTest.texts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import app.elsator.ApiConfig;
import app.elsator.StandIn;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.GoodsDetailBean;
import app.elsator.network.ApiClient;
import app.seller.quanqiuwa.R;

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

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class GoodsDetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheGoodsByStoreAndTerminal() throws Exception {
        StandIn.login("channel");
        // As the goods ranking opens an O2O row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("commodityId", "p8")
                .putExtra("channelId", "c1").putExtra("dateType", 1).putExtra("specificTime", "");
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        StandIn.waitUntil(() -> text(activity, R.id.tv_goods_name).equals("香薰蜡烛"));
        assertEquals(List.of("116.00", "4", "13.33%", "26", "50.00%", "3"), List.of(text(activity, R.id.tv_total_sales),
                text(activity, R.id.tv_gross_sales), text(activity, R.id.tv_average_price), text(activity, R.id.tv_inventory),
                text(activity, R.id.tv_salesreturn), text(activity, R.id.tv_total_spread)));
        // The header counts the store rows: two stores, matching the two names checked next.
        assertEquals("门店名称(2)", text(activity, R.id.tv_storename));
        assertEquals(List.of("一号门店", "三号门店"), texts(activity.findViewById(R.id.rv_store), R.id.tv_storename));
        assertEquals(List.of("1", "0"), texts(activity.findViewById(R.id.rv_store), R.id.tv_saleNum));
        assertEquals(List.of("门店", "APP", "小程序"), texts(activity.findViewById(R.id.rv_terminal), R.id.tv_name));
        // These are shares of the 4 sold: 3 through 门店 and 1 through APP give 75% and 25%, and
        // none went through 小程序.
        assertEquals(List.of("75.00%", "25.00%", "0.00%"), texts(activity.findViewById(R.id.rv_terminal), R.id.tv_appproportion));

        // The tab strip's first child holds the tabs themselves, so child 1 of it is the second
        // tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ct_tab)).getChildAt(0);
        StandIn.tap(tabs.getChildAt(1)); // 线下
        // Under 线下 the first store's count rises from 1 to 3, and the order stays highest first.
        StandIn.waitUntil(() -> texts(activity.findViewById(R.id.rv_store), R.id.tv_saleNum).equals(List.of("3", "0")));
        // The list is already sorted by 销量 from high to low, so a second tap on the same header
        // flips it to ascending and the 0 row moves to the top.
        StandIn.tap(activity.findViewById(R.id.ll_saleNum)); // 销量 again: ascending
        StandIn.waitUntil(() -> texts(activity.findViewById(R.id.rv_store), R.id.tv_saleNum).equals(List.of("0", "3")));
    }

    @Test
    public void unknownGoodsIsRefused() {
        StandIn.login("channel");
        // Calls the API directly rather than through the screen, so the refusal code and message
        // are read from the response itself; blockingFirst waits for the first emission.
        BaseResultEntity<GoodsDetailBean> answer = ApiClient.getInstance().getService(ApiConfig.BASE_URL)
                .loadChannelCommodityDetailO2o(Map.of("commodityId", "p99", "dateType", "1")).blockingFirst();
        assertEquals(404, answer.getCode());
        assertEquals("商品不存在", answer.getMsg());
    }
}
