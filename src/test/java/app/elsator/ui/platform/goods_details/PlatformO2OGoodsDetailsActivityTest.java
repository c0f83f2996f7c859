/*
 * Robolectric tests for PlatformO2OGoodsDetailsActivity in its two modes. Channel mode has
 * isChannel true and a channel id. Store mode has isChannel false, a store id and stock "-1". Each
 * test logs in itself, because the refusal test switches from "platform" to "channel" between its
 * two opens. The terminals helper flattens the rv_list adapter data into "name amount count rate"
 * strings, and the waits poll it until a reply has been bound. The channel test then switches to
 * offline, changes the date option and checks the intent built by the store search entry.
 */
package app.elsator.ui.platform.goods_details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.bean.PlatformO2OGoodsDetailsEntity.TerminalListDTO;
import app.elsator.ui.platform.goodsmanage.PlatGoodsManageActivityTest;
import app.seller.quanqiuwa.R;

import java.time.LocalDate;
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
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PlatformO2OGoodsDetailsActivityTest {
    private StandInServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opened as the platform goods list (channel mode) or the store search (store mode) opens it. */
    private void open(boolean isChannel, String goodsId, String dateType, String id, String name, String stock) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlatformO2OGoodsDetailsActivity.class)
                .putExtra("commodityId", goodsId).putExtra("dateType", dateType).putExtra("specificTime", "")
                .putExtra("channelId", id).putExtra("channelName", name).putExtra("stock", stock).putExtra("isChannel", isChannel);
        activity = Robolectric.buildActivity(PlatformO2OGoodsDetailsActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private List<String> terminals() {
        // This reads the adapter's data list rather than drawn rows, so the rows count even when
        // the list has never been laid out.
        return PlatGoodsManageActivityTest.<TerminalListDTO>data(activity.findViewById(R.id.rv_list)).stream()
                .map(t -> t.getChannelName() + " " + t.getSaleAmount() + " " + t.getSaleNum() + " " + t.getRate()).collect(Collectors.toList());
    }

    @Test
    public void channelModeShowsOnlineAndOfflineSalesAndOpensTheStoreSearch() throws Exception {
        StandIn.login("platform");
        open(true, "p8", "3", "c1", "华东渠道", "26");
        StandIn.waitUntil(() -> !terminals().isEmpty());
        // All 174.00 and all 6 units went through the first terminal, so it shows 100.00% and the
        // second terminal shows 0.00%.
        assertEquals(List.of("APP 174.00 6 100.00%", "小程序 0.00 0 0.00%"), terminals());
        assertEquals(List.of("香薰蜡烛", "174.00", "6", "18.75%", "26", "25.00%", "2"), List.of(text(R.id.tv_goodsName), text(R.id.tv_goodsAmount),
                text(R.id.tv_goodsSaleNum), text(R.id.tv_movableSalesRate), text(R.id.tv_goodsStock), text(R.id.tv_returnGoods), text(R.id.tv_promotionsCount)));
        // Switching to offline replaces the list with one store row (116.00 from 4 sold) and
        // changes the shown return rate from 25.00% to 33.33%.
        StandIn.tap(activity.findViewById(R.id.tv_offline));
        StandIn.waitUntil(() -> terminals().equals(List.of("门店 116.00 4 100.00%")));
        assertEquals("33.33%", text(R.id.tv_returnGoods));

        StandIn.tap(activity.findViewById(R.id.tv_add));
        // Option 1 of the dialog behind tv_add leaves the store row at zero and hides the sale
        // trend, as option 1 does on the C2M screen.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_option1));
        StandIn.waitUntil(() -> terminals().equals(List.of("门店 0.00 0 0.00%")));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_saleTrend).getVisibility());
        StandIn.tap(activity.findViewById(R.id.ll_searchStoreSale));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreSearchActivity.class.getName(), next.getComponent().getClassName());
        // The search intent must carry the goods name, the price as "¥ 29.00" and dateType "0".
        // The added time is compared with LocalDate.now() minus 60 days, so the check holds on any
        // run date.
        assertEquals(List.of("p8", "0", "c1", "华东渠道", "香薰蜡烛", "¥ 29.00", LocalDate.now().minusDays(60).toString()),
                List.of(next.getStringExtra("commodityId"), next.getStringExtra("dateType"), next.getStringExtra("channelId"), next.getStringExtra("channelName"),
                        next.getStringExtra("goods_name"), next.getStringExtra("goods_price"), next.getStringExtra("goods_added_time")));
    }

    @Test
    public void storeModeShowsTheStoresStockAndAddTime() throws Exception {
        StandIn.login("platform");
        // In store mode the title is the store name passed in. The shown stock is 12, not the "-1"
        // given in the extra.
        open(false, "p8", "3", "s1", "一号门店", "-1");
        StandIn.waitUntil(() -> !terminals().isEmpty());
        assertEquals(List.of("一号门店", "174.00", "12", LocalDate.now().minusDays(60).toString()),
                List.of(text(R.id.tv_title), text(R.id.tv_goodsAmount), text(R.id.tv_goodsStock), text(R.id.tv_addTime)));
        // The store search entry is hidden in store mode.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_searchStoreSale).getVisibility());
    }

    @Test
    public void unknownGoodsAndAnotherChannelsStoreAreRefused() throws Exception {
        StandIn.login("platform");
        // The unknown commodity p99 ends the load with the 商品不存在 toast.
        open(true, "p99", "1", "c1", "华东渠道", "0");
        StandIn.waitUntil(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The test logs in again as "channel" before the second open. Under that login, store s2
        // is refused with the 门店不存在 toast.
        StandIn.login("channel");
        open(false, "p8", "1", "s2", "二号门店", "-1");
        StandIn.waitUntil(() -> "门店不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The adapter count is read directly, so an empty list is seen whether or not the list was
        // laid out.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}
