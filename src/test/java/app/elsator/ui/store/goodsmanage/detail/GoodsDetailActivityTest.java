/*
 * Checks the goods-detail screen in two ways. Reached from the first row of the store goods list,
 * it must show that row's name and figures for today, then update when the date filter switches to
 * cumulative data. Opened directly with an unknown commodityId, it must show the server's error
 * message as a toast. StandIn.text reads a TextView of the given activity, and data() reads an
 * adapter's backing list for any row type.
 */
package app.elsator.ui.store.goodsmanage.detail;

import static app.elsator.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.bean.Terminal;
import app.elsator.ui.MainActivity;
import app.elsator.ui.store.goodsmanage.StoreGoodsManageActivity;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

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

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("store");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(RecyclerView rv) {
        // The caller fixes T, either explicitly or through the type of the variable it assigns to;
        // a mismatch fails only when an element is used.
        return ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void showsTheGoodsOfTheListRowAndFollowsTheDateFilter() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.tap(home.findViewById(R.id.rl_goodsAnalysis));
        StoreGoodsManageActivity goods = Robolectric.buildActivity(StoreGoodsManageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = goods.findViewById(R.id.rv_list);
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // The list is laid out by hand so that position 0 has a holder to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        StandIn.tap(list.findViewHolderForAdapterPosition(0).itemView);
        // These values are what the list showed for today, and the detail screen must match them
        // field for field.
        GoodsManageBeanNew row = GoodsDetailActivityTest.<GoodsManageBeanNew>data(list).get(0);

        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(goods).getNextStartedActivity()).setup().get();
        // Waiting on the name ensures the detail reply has been bound before the figures are
        // compared.
        StandIn.waitUntil(() -> row.getCommodityName().equals(text(a, R.id.tv_goodsname)));
        assertEquals("今日", text(a, R.id.tv_filtrate));
        assertEquals(row.getSaleNum(), text(a, R.id.tv_salesvolume));
        assertEquals(row.getSaleAmount(), text(a, R.id.tv_saleroom));
        assertEquals(row.getStock(), text(a, R.id.tv_inventory));
        assertEquals(row.getTurnoverRate(), text(a, R.id.tv_rateofpin));

        StandIn.tap(a.findViewById(R.id.tv_filtrate));
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_option5));
        // The cumulative count for this goods differs from today's, so the wait ends once the new
        // figures are bound.
        StandIn.waitUntil(() -> !row.getSaleNum().equals(text(a, R.id.tv_salesvolume)));
        assertEquals("累计数据", text(a, R.id.tv_filtrate));
        List<Terminal> terminals = data(a.findViewById(R.id.rv_terminal));
        // The terminal list must contain exactly these three sale types, in this order.
        assertEquals(List.of("门店", "APP", "小程序"), terminals.stream().map(Terminal::getSaleType).toList());
        // The total volume must equal the sum of the per-terminal counts; for example, counts 2, 3
        // and 1 would require "6".
        int sum = terminals.stream().mapToInt(t -> Integer.parseInt(t.getSaleNum())).sum();
        assertEquals(String.valueOf(sum), text(a, R.id.tv_salesvolume));
    }

    @Test
    public void anUnknownGoodsGetsTheStandInsMessage() throws Exception {
        // The Intent is built by hand with every extra the list would send, but with a commodityId
        // the server does not know.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("commodityId", "p404").putExtra("channelId", "s1").putExtra("dateType", 1).putExtra("specificTime", "");
        // setup() alone is enough, because the error arrives asynchronously as a toast.
        Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup();
        StandIn.waitUntil(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
