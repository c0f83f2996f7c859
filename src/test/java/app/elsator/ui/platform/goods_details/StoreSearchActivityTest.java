/*
 * A Robolectric test of StoreSearchActivity for commodity p8 in channel c1, under a "platform"
 * login. The rows supplier flattens the adapter data into "store amount count rate" strings, and
 * every step waits on it. The steps are the first load, a sort by sale amount, a keyword search, a
 * date option, and a tap on the one remaining row. The intent from that tap must open the O2O
 * details in store mode.
 */
package app.elsator.ui.platform.goods_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.bean.SearchGoodsStoreEntity;
import app.elsator.ui.platform.goodsmanage.PlatGoodsManageActivityTest;
import app.seller.quanqiuwa.R;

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
public class StoreSearchActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("platform");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchesSortsAndFiltersTheStoresOfTheGoodsAndOpensOne() throws Exception {
        // The extras match the ones PlatformO2OGoodsDetailsActivity puts in its search intent,
        // plus goods_img. Nothing below asserts on goods_added_time.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreSearchActivity.class)
                .putExtra("commodityId", "p8").putExtra("dateType", "3").putExtra("specificTime", "").putExtra("channelId", "c1")
                .putExtra("channelName", "华东渠道").putExtra("goods_img", "").putExtra("goods_name", "香薰蜡烛")
                .putExtra("goods_price", "¥ 29.00").putExtra("goods_added_time", "2026-10-18");
        StoreSearchActivity activity = Robolectric.buildActivity(StoreSearchActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // This is a Supplier so that each wait re-reads the adapter's current data instead of a
        // list captured once.
        java.util.function.Supplier<List<String>> rows = () -> PlatGoodsManageActivityTest.<SearchGoodsStoreEntity>data(list).stream()
                .map(s -> s.getStoreName() + " " + s.getSaleAmount() + " " + s.getSaleNum() + " " + s.getTurnoverRate()).collect(Collectors.toList());
        StandIn.waitUntil(() -> rows.get().equals(List.of("一号门店 290.00 10 45.45%", "三号门店 0.00 0 0.00%")));

        // One tap on the sale amount header puts the store with 0.00 first.
        StandIn.tap(activity.findViewById(R.id.ll_saleroom));
        StandIn.waitUntil(() -> rows.get().get(0).startsWith("三号门店"));
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("一号");
        // The text is set first, then IME_ACTION_SEARCH is fired on the field directly, as the
        // keyboard's search key would do.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.waitUntil(() -> rows.get().equals(List.of("一号门店 290.00 10 45.45%")));
        StandIn.tap(activity.findViewById(R.id.tv_add));
        // Option 2 changes the date range, and the same store now shows 116.00 from 4 sold at
        // 25.00%.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_option2));
        StandIn.waitUntil(() -> rows.get().equals(List.of("一号门店 116.00 4 25.00%")));

        PlatGoodsManageActivityTest.tapRow(list, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlatformO2OGoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isChannel", true));
        // The expected extras are dateType "1" after option 2, the store id s1 as channelId, its
        // name as channelName, and stock "-1". These are the values the store mode test in
        // PlatformO2OGoodsDetailsActivityTest opens with.
        assertEquals(List.of("p8", "1", "s1", "一号门店", "-1"), List.of(next.getStringExtra("commodityId"), next.getStringExtra("dateType"),
                next.getStringExtra("channelId"), next.getStringExtra("channelName"), next.getStringExtra("stock")));
    }
}
