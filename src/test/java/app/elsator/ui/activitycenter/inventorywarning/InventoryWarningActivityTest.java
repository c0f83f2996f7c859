/*
 * Checks the inventory warning path for the store account. It reads the count and daily increase
 * on MainActivity, opens the list screen with the intent the home tile starts, and copies an
 * article number from a row.
 */
package app.elsator.ui.activitycenter.inventorywarning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.ui.MainActivity;
import app.seller.quanqiuwa.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InventoryWarningActivityTest {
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
    public void listsTheStoresGoodsBelowTheirSecurityStockAndCopiesAnArticleNumber() throws Exception {
        StandIn.login("store");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.waitUntil(() -> "3".contentEquals(((TextView) home.findViewById(R.id.tv_inventoryWarningValue)).getText()));
        // 坚果礼盒 fell below its security stock (5) with today's sale of one: 4 left.
        assertEquals("+1", ((TextView) home.findViewById(R.id.tv_inventoryWarningIncrease)).getText().toString());
        StandIn.tap(home.findViewById(R.id.ll_inventoryWarning));
        // The activity is built from the intent MainActivity recorded, so it receives whatever
        // extras the home tile passes.
        InventoryWarningActivity a = Robolectric.buildActivity(InventoryWarningActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 3);

        // An exact 480 width with a 4000 height cap leaves room for the 3 rows. Once they are laid
        // out, findViewHolderForAdapterPosition(1) returns a holder instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        // Position 1 is the second item, whose stock of 6 is below its warning value of 15.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("冷萃咖啡", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("当前库存：6", ((TextView) row.findViewById(R.id.tv_stock)).getText().toString());
        assertEquals("预警值：15", ((TextView) row.findViewById(R.id.tv_securityStock)).getText().toString());
        // The copy button puts the row's article number on the clipboard and confirms with a
        // toast.
        StandIn.tap(row.findViewById(R.id.tv_copy));
        assertEquals("复制货号成功", ShadowToast.getTextOfLatestToast());
        assertEquals("SP0003", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }
}
