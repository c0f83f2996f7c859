/*
 * Checks that the C2M goods detail screen, started through its own static launcher for a channel
 * user, shows the commodity's totals, its sales split and its per-terminal sales, and reloads
 * after the date filter changes. Each test gets its own server from StandIn.start, and tearDown
 * stops it again.
 */
package app.elsator.ui.channel.goodsmanage.detail;

import static app.elsator.StandIn.text;
import static app.elsator.ui.channel.goodsmanage.GoodsAnalyseActivityTest.filter;
import static app.elsator.ui.channel.goodsmanage.GoodsAnalyseActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.elsator.StandIn;
import app.seller.quanqiuwa.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class C2MGoodsDetailActivityTest {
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
    public void showsSalesByTerminalAndPromotion() throws Exception {
        StandIn.login("channel");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The launcher only asks the caller to start the screen. The intent it built is taken back
        // from the caller's shadow and used to create the activity, so the screen receives exactly
        // the launcher's extras.
        C2MGoodsDetailActivity.startC2MGoodsDetailActivity(0, caller, "p7", "c1", "华东渠道", 3, "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        C2MGoodsDetailActivity activity = Robolectric.buildActivity(C2MGoodsDetailActivity.class, intent).setup().get();
        StandIn.waitUntil(() -> text(activity, R.id.tv_goods_name).equals("收纳箱"));
        // The figures agree with each other: 177.00 over 3 sold gives the 59.00 average.
        assertEquals(List.of("近30日", "177.00", "3", "59.00"), List.of(text(activity, R.id.tv_filtrate),
                text(activity, R.id.tv_total_sales), text(activity, R.id.tv_gross_sales), text(activity, R.id.tv_average_price)));
        // The two parts add up to the total: 118 + 59 = 177.
        assertEquals(List.of("118", "59"), List.of(text(activity, R.id.tv_normal), text(activity, R.id.tv_expand)));
        // Each of the three terminal rows shows one sale, which matches the 3 sold.
        assertEquals(List.of("1", "1", "1"), texts(activity.findViewById(R.id.rv_terminal), R.id.tv_appsalesvolume));

        filter(activity, R.id.tv_option5); // 累计数据
        // Waiting on the count alone is enough: once it reads 14, the total 826.00 is 14 × 59.00,
        // the same average as before.
        StandIn.waitUntil(() -> text(activity, R.id.tv_gross_sales).equals("14"));
        assertEquals("826.00", text(activity, R.id.tv_total_sales));
    }
}
