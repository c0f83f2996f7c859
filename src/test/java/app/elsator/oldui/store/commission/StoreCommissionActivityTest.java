/*
 * Checks the store commission screen against the StandIn server's data. Each test logs in itself,
 * so one can use the store account and the other the channel account, which has no store.
 */
package app.elsator.oldui.store.commission;

import static app.elsator.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import app.elsator.StandIn;
import app.seller.quanqiuwa.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * Store s1's commission at its guides' rates: 48.65 on orders 28 days old or more, of which 30.00
 * withdrawn, and 50.23 on newer ones.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreCommissionActivityTest {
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
    public void showsTheStoresCommissionAndItsTips() throws Exception {
        StandIn.login("store");
        StoreCommissionActivity activity = Robolectric.buildActivity(StoreCommissionActivity.class).setup().get();
        assertEquals("门店佣金", text(activity, R.id.title_tv));
        // The withdrawable figure is the settled 48.65 less the 30.00 already withdrawn: 48.65 −
        // 30.00 = 18.65. The test waits on it because it is filled after loading, and reads the
        // other two amounts once it appears.
        StandIn.waitUntil(() -> text(activity, R.id.can_withdraw_commission).equals("18.65"));
        assertEquals("30.00", text(activity, R.id.total_commission));
        assertEquals("50.23", text(activity, R.id.wait_settle_commission));

        // The tip opens as the latest dialog, and tapping its ok button must dismiss it.
        StandIn.tap(activity.findViewById(R.id.wait_settle_commission_tips));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("您将获得你的顾客商品订单的分成佣金，佣金需要在顾客发货后28天可转为提现佣金",
                ((TextView) tip.findViewById(R.id.content)).getText().toString());
        TextView ok = tip.findViewById(R.id.ok);
        assertEquals("知道了", ok.getText().toString());
        StandIn.tap(ok);
        assertFalse(tip.isShowing());
    }

    @Test
    public void anAccountWithoutAStoreIsRefusedAndTheAmountsStay() throws Exception {
        StandIn.login("channel");
        StoreCommissionActivity activity = Robolectric.buildActivity(StoreCommissionActivity.class).setup().get();
        StandIn.waitUntil(() -> "仅门店账号可查看佣金".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the withdrawable amount at its initial "0"; it is neither cleared nor
        // filled.
        assertEquals("0", text(activity, R.id.can_withdraw_commission));
    }
}
