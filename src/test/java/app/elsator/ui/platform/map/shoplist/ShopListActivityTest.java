/*
 * Starts the merchant list screen with the province, city, dateType and specificTime extras that
 * MapActivity sends. It checks the single merchant row for 浙江, the title taken from the province
 * or the city, and the empty state for a city or an early month. Login happens in setUp, so every
 * open() runs as the platform.
 */
package app.elsator.ui.platform.map.shoplist;

import static app.elsator.StandIn.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.seller.quanqiuwa.R;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ShopListActivityTest {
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

    /** Started as MapActivity's merchant map starts it for a province (and city). */
    private ShopListActivity open(String province, String city, int dateType, String month) {
        Intent intent = new Intent().putExtra("province", province).putExtra("city", city)
                .putExtra("dateType", dateType).putExtra("specificTime", month);
        return Robolectric.buildActivity(ShopListActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheMerchantsOfTheProvinceWithStoresAndJoiningDay() throws Exception {
        ShopListActivity activity = open("浙江", "", 5, "");
        RecyclerView rv = activity.findViewById(R.id.rv_list);
        // 浙江 has one merchant, so the list is read once exactly one row is laid out.
        StandIn.waitUntil(() -> rv.getChildCount() == 1);
        View row = rv.getChildAt(0);
        assertEquals("华东渠道", text(row, R.id.tv_channelName));
        assertEquals("2", text(row, R.id.tv_storeCount));
        // The joining day shows as an ISO date, 720 days before today.
        assertEquals(LocalDate.now().minusDays(720).toString(), text(row, R.id.tv_rate));
        // The title is looked up from the window's decor view, not from a list row.
        assertEquals("浙江商户列表", text(activity.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void cityOrMonthWithoutMerchantsShowsTheEmptyTip() throws Exception {
        ShopListActivity activity = open("浙江", "宁波", 5, "");
        // When there are no merchants, the list is set to GONE.
        StandIn.waitUntil(() -> activity.findViewById(R.id.rv_list).getVisibility() == View.GONE);
        assertEquals("宁波商户列表", text(activity.getWindow().getDecorView(), R.id.tv_title));
        // 华南渠道 joined 400 days ago: a month a year before that shows no merchant in 广东
        LocalDate before = LocalDate.now().minusDays(800);
        // The first seven characters of the ISO date give "yyyy-MM". That month goes in
        // specificTime with dateType 6, as MapActivity sends after a month pick.
        ShopListActivity earlier = open("广东", "", 6, before.toString().substring(0, 7));
        StandIn.waitUntil(() -> earlier.findViewById(R.id.rv_list).getVisibility() == View.GONE);
    }
}
