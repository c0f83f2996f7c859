/*
 * Tests the channel store list: filtering by kind tab, date and sort, opening a store's detail and
 * the search screen with the current choices, and the channel_id rules for platform and channel
 * users. Its public static helpers are shared with the other merchant and score tests. rows and
 * stores read a list's adapter data, filter and pickYearAgo drive the date dialogs, and clickText
 * taps a titled tab. open logs the user in before it builds the activity.
 */
package app.elsator.ui.channel.merchant_manager;

import static app.elsator.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.bean.MerChant;
import app.elsator.ui.channel.merchant_manager.new_store.ChannelStoreDetailsActivity;
import app.elsator.ui.channel.merchant_manager.storesearch.StoreSearchActivity;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.YearMonth;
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

/** Channel c1's stores s1 and s3 are both 直营; s1 sells more, s3 has fewer orders. */
@RunWith(RobolectricTestRunner.class)
public class MerChantManagerActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> rows(Activity activity, int listId) {
        // Reads the adapter's data list rather than the laid-out child views, so it sees every
        // loaded row, not only those on screen. The cast throws if the list's adapter is not a
        // BaseQuickAdapter, and a wrong T fails only when an element is used.
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) activity.findViewById(listId)).getAdapter()).getData();
    }

    public static List<String> stores(Activity activity) {
        // The explicit type witness fixes T as MerChant so that getStoreName can be mapped; the
        // result keeps the list order.
        return MerChantManagerActivityTest.<MerChant>rows(activity, R.id.rv_list).stream().map(MerChant::getStoreName).collect(Collectors.toList());
    }

    /** Opens the date filter with the view of viewId and picks an option (R.id.tv_option1..5). */
    public static void filter(Activity activity, int viewId, int optionId) {
        StandIn.tap(activity.findViewById(viewId));
        // The tap opens a dialog, and the option is looked up on the latest dialog, so this relies
        // on that tap being the last dialog shown.
        ShadowDialog.getLatestDialog().findViewById(optionId).performClick();
    }

    /** Confirms the shown month picker on the month a year ago, before the stand-in's first day. */
    public static YearMonth pickYearAgo() {
        // Casts whatever dialog was shown last, so the caller must have just opened the month
        // picker.
        MonthPickerDialog picker = (MonthPickerDialog) ShadowDialog.getLatestDialog();
        // For example, a run in March selects March of the previous year.
        YearMonth month = YearMonth.now().minusYears(1);
        picker.setSelectedYear(month.getYear());
        picker.setSelectedMonth(month.getMonthValue());
        StandIn.tap(picker.findViewById(R.id.tv_confirm));
        // The picked month is returned so the caller can compare it with the label the screen
        // shows.
        return month;
    }

    /** Clicks the text view with this text under root (a tab title). */
    public static void clickText(View root, String text) {
        // Fails with the message "no " plus the text when no matching view accepts the click.
        assertTrue("no " + text, click(root, text));
    }

    private static boolean click(View root, String text) {
        // A match ends the search only if performClick reports that a click listener ran.
        // Otherwise false comes back and the walk goes on to later siblings.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        // The walk is depth-first in child order, so the first matching view in layout order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (click(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static MerChantManagerActivity open(String user, String channelId) {
        StandIn.login(user);
        // As the channel home's 门店分析 starts it (the platform's merchant list passes its channel).
        Intent intent = new Intent().putExtra("is_channel", true).putExtra("channel_id", channelId)
                .putExtra("channel_name", "门店分析").putExtra("date_type", 5).putExtra("specific_time", "");
        // setup drives the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(MerChantManagerActivity.class, intent).setup().get();
    }

    @Test
    public void listsStoresByKindDateAndSortAndOpensThem() throws Exception {
        MerChantManagerActivity activity = open("channel", "");
        StandIn.waitUntil(() -> stores(activity).equals(List.of("一号门店", "三号门店")));
        // These two views carry the 直营 and 加盟 tab labels with their store counts; the channel has
        // two 直营 stores and no 加盟 ones.
        assertEquals("直营(2)", text(activity, R.id.tv_salesamount));
        assertEquals("加盟(0)", text(activity, R.id.tv_orderNum));
        // date_type 5 from the intent shows as 本月 before any filter is chosen.
        assertEquals("本月", text(activity, R.id.tv_filtrate));
        filter(activity, R.id.tv_filtrate, R.id.tv_option1);
        assertEquals("今日", text(activity, R.id.tv_filtrate));
        // After switching to 今日, the first row reads s1's figure for today, 335.30, the same value
        // the store detail tests see.
        StandIn.waitUntil(() -> "335.30元".equals(MerChantManagerActivityTest.<MerChant>rows(activity, R.id.rv_list).get(0).getOrderSale()));

        StandIn.tap(activity.findViewById(R.id.ll_sort));
        // The sort menu is a popup window found through the application's shadow, and its own list
        // reuses the rv_list id.
        RecyclerView sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list);
        // The test waits until all six options are laid out before clicking one by its position.
        StandIn.waitUntil(() -> sorts.getChildCount() == 6);
        // The fourth option is 订单数由低到高; s3 has fewer orders, so it moves ahead of s1.
        sorts.getChildAt(3).performClick();
        assertEquals("订单数由低到高", text(activity, R.id.tv_sort));
        StandIn.waitUntil(() -> stores(activity).equals(List.of("三号门店", "一号门店")));

        // Switching to the 加盟 tab empties the list, since both of the channel's stores are 直营.
        StandIn.tap(activity.findViewById(R.id.ll_orderNum));
        StandIn.waitUntil(() -> stores(activity).isEmpty());
        StandIn.tap(activity.findViewById(R.id.ll_salesamount));
        // The fifth option opens the month picker instead of filtering at once, so pickYearAgo
        // must follow it.
        filter(activity, R.id.tv_filtrate, R.id.tv_option5);
        YearMonth month = pickYearAgo();
        // The label uses YearMonth.toString: the four-digit year and the two-digit month joined by
        // a hyphen.
        assertEquals(month.toString(), text(activity, R.id.tv_filtrate));
        // A year back has no sales, so both rows remain but each reads 0.00元.
        StandIn.waitUntil(() -> stores(activity).size() == 2 && MerChantManagerActivityTest.<MerChant>rows(activity, R.id.rv_list)
                .stream().allMatch(s -> "0.00元".equals(s.getOrderSale())));

        ((RecyclerView) activity.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns, so the search check below sees
        // only the next start.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelStoreDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra("store_id"));
        assertEquals("一号门店", next.getStringExtra("store_name"));
        assertEquals(1, next.getIntExtra("enter_type", 0));

        StandIn.tap(activity.findViewById(R.id.ll_search));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreSearchActivity.class.getName(), next.getComponent().getClassName());
        // The search screen receives the current tab, the month filter as date type 6 with its
        // month, and the chosen sort as an order type and index, so its results match this list.
        assertEquals(1, next.getIntExtra("store_type", 0));
        assertEquals(6, next.getIntExtra("date_type", 0));
        assertEquals(month.toString(), next.getStringExtra("specific_time"));
        assertEquals("2", next.getStringExtra("order_type"));
        assertEquals("1", next.getStringExtra("order_type_index"));
    }

    @Test
    public void channelIdNarrowsThePlatformAndIsRefusedForAnotherChannel() throws Exception {
        // Channel c2's one store s2 is 加盟.
        MerChantManagerActivity platform = open("platform", "c2");
        // With channel c2, the platform sees only that channel's single 加盟 store and no 直营 ones.
        StandIn.waitUntil(() -> "加盟(1)".equals(text(platform, R.id.tv_orderNum)));
        assertEquals("直营(0)", text(platform, R.id.tv_salesamount));
        // A channel user may not ask for another channel; the screen reports the refusal as a
        // toast.
        open("channel", "c2");
        StandIn.waitUntil(() -> "渠道不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
