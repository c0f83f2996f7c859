/*
 * Robolectric tests for PlatformC2MGoodsDetailsActivity under a "platform" login, opened for
 * commodity "p7" with isChannel true. Each test waits for the goods name before reading any
 * figures. It then drives the date filter dialog, the merchant popup (through
 * PlatGoodsManageActivityTest.pickRole) or the year picker. After each step it waits for a known
 * sale amount or count, which shows the new reply has been bound. pickYear is public and static,
 * and only works while a dialog holding the time picker is the latest one shown.
 */
package app.elsator.ui.platform.goods_details;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.elsator.StandIn;
import app.elsator.ui.platform.goodsmanage.PlatGoodsManageActivityTest;
import app.seller.quanqiuwa.R;

import java.math.BigDecimal;
import java.time.Year;
import java.util.List;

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
public class PlatformC2MGoodsDetailsActivityTest {
    private StandInServer server;
    private PlatformC2MGoodsDetailsActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("platform");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The four arguments fill the extras of the same names, while commodityId and isChannel stay
     * fixed.
     */
    private void open(String dateType, String specificTime, String channelId, String channelName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlatformC2MGoodsDetailsActivity.class)
                .putExtra("channelId", channelId).putExtra("commodityId", "p7").putExtra("specificTime", specificTime)
                .putExtra("dateType", dateType).putExtra("channelName", channelName).putExtra("isChannel", true);
        activity = Robolectric.buildActivity(PlatformC2MGoodsDetailsActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks a year on the year wheel of the shown time picker and confirms. */
    public static void pickYear(int year) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) ((ViewGroup) ((ViewGroup) picker.findViewById(R.id.timepicker)).getChildAt(0)).getChildAt(0)).setValue(year);
        StandIn.tap(picker.findViewById(R.id.tv_confirm));
    }

    @Test
    public void goodsListEntryShowsTheFiguresOfTheChosenDatesAndMerchant() throws Exception {
        open("1", "", "0", "");
        StandIn.waitUntil(() -> "收纳箱".equals(text(R.id.tv_goodsName)));
        // These are the figures for dateType "1" and channel "0". The commission total 58.50 is
        // the 9 sold times the 6.50 commission.
        assertEquals(List.of("商品详情", "531.00", "9", "简居", "家居", "6.50", "58.50", "17"), List.of(text(R.id.tv_title), text(R.id.tv_saleAmount), text(R.id.tv_saleNum),
                text(R.id.tv_goodsBand), text(R.id.tv_goodsType), text(R.id.tv_goodsCommission), text(R.id.tv_commissionTotalValue), text(R.id.tv_stockNum)));
        StandIn.tap(activity.findViewById(R.id.tv_filter));
        // Each filter tap opens a new dialog, so getLatestDialog returns the one just shown.
        // Option 3 moves the sale amount from 531.00 to 649.00, and option 1 then moves it to
        // 413.00.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_option3));
        StandIn.waitUntil(() -> "649.00".equals(text(R.id.tv_saleAmount)));
        StandIn.tap(activity.findViewById(R.id.tv_filter));
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_option1));
        StandIn.waitUntil(() -> "413.00".equals(text(R.id.tv_saleAmount)));
        // Under option 1 the sale trend block is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_saleTrend).getVisibility());
        StandIn.tap(activity.findViewById(R.id.ll_title));
        // Tapping the title opens the merchant popup. Position 2 brings the sale amount to 295.00
        // and puts that merchant's name in the title.
        PlatGoodsManageActivityTest.pickRole(2);
        StandIn.waitUntil(() -> "295.00".equals(text(R.id.tv_saleAmount)));
        assertEquals("华南渠道", text(R.id.tv_title));
    }

    @Test
    public void rankingEntryShowsTheChannelsYearAndTheYearPickerChangesIt() throws Exception {
        // The activity is opened as the ranking does it: channel c1, dateType "8" and the current
        // year as specificTime.
        open("8", String.valueOf(Year.now().getValue()), "c1", "华东渠道");
        StandIn.waitUntil(() -> "收纳箱".equals(text(R.id.tv_goodsName)));
        assertEquals(List.of("华东渠道", Year.now() + "年", "8"), List.of(text(R.id.tv_title), text(R.id.tv_filter), text(R.id.tv_stockNum)));
        // The commission total must equal the sale count times 6.50 at two decimals, whatever
        // count the current year has. For example, 9 sold gives 58.50. Checking this relation lets
        // the test pass in any year.
        assertEquals(new BigDecimal(text(R.id.tv_saleNum)).multiply(new BigDecimal("6.50")).setScale(2).toPlainString(), text(R.id.tv_commissionTotalValue));
        StandIn.tap(activity.findViewById(R.id.tv_filter));
        pickYear(2017);
        // Nothing was sold in 2017, so the count becomes 0 and the total 0.00, and the filter
        // label follows the picked year.
        StandIn.waitUntil(() -> "0".equals(text(R.id.tv_saleNum)));
        assertEquals(List.of("2017年", "0.00"), List.of(text(R.id.tv_filter), text(R.id.tv_commissionTotalValue)));
    }
}
