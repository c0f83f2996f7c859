/*
 * Checks the active-members screen opened with chart type 8, date type 10 and a ROLE_TYPE, once as
 * the platform (1) and once as a channel (3). open() logs in and waits for seven list rows; rows()
 * reads each row as "date count" and today() picks the row for the current date. The platform test
 * walks the month tab, a picked month, closing it again and a merchant pick through pickRole. The
 * channel test checks that iv_pull is hidden and reads its own count.
 */
package app.elsator.ui.datachart.channel;

import static app.elsator.StandIn.text;
import static app.elsator.ui.datachart.platform.PlatformChartActivityTest.pickRole;
import static app.elsator.ui.datachart.platform.PlatformChartActivityTest.tapTab;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.view.pickerview.view.TimePickerView;
import app.seller.quanqiuwa.R;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Active members per day (members who bought), as the platform home (role 1) and channel home (3) open it. */
@RunWith(RobolectricTestRunner.class)
public class HotVipChartActivityTest {
    /**
     * Today's ISO date, the form in which rows print their dates, used to find today's row by
     * prefix.
     */
    private static final String TODAY = LocalDate.now().toString();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static HotVipChartActivity open(String user, int roleType) throws Exception {
        StandIn.login(user);
        Intent intent = new Intent().putExtra("chart_type", 8).putExtra("chart_date_type", 10).putExtra("ROLE_TYPE", roleType);
        HotVipChartActivity activity = Robolectric.buildActivity(HotVipChartActivity.class, intent).setup().get();
        // Seven rows, one per day of the current week, the first being its Monday as the platform
        // test asserts.
        StandIn.waitUntil(() -> rows(activity).size() == 7);
        return activity;
    }

    /** The list's rows as "date count". */
    private static List<String> rows(HotVipChartActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.mrv_hotVip);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(text(rv.getChildAt(i), R.id.tv_date) + " " + text(rv.getChildAt(i), R.id.tv_hotUser));
        }
        return out;
    }

    private static String today(HotVipChartActivity activity) {
        // Returns an empty string when no row starts with today's date, so the comparison fails
        // instead of throwing.
        return rows(activity).stream().filter(r -> r.startsWith(TODAY)).findFirst().orElse("");
    }

    @Test
    public void platformSeesTheWeekTheMonthAPickedMonthAndAMerchant() throws Exception {
        HotVipChartActivity activity = open("platform", 1);
        assertEquals(LocalDate.now().with(DayOfWeek.MONDAY).toString(), rows(activity).get(0).split(" ")[0]);
        assertEquals(TODAY + " 7", today(activity));

        tapTab(activity, 1);
        // Tab 1 lists every day of the current month, with today's count still 7.
        int days = YearMonth.now().lengthOfMonth();
        StandIn.waitUntil(() -> rows(activity).size() == days);
        assertEquals(TODAY + " 7", today(activity));

        YearMonth last = YearMonth.now().minusMonths(1);
        StandIn.tap(activity.findViewById(R.id.tv_filter));
        TimePickerView picker = (TimePickerView) ShadowDialog.getLatestDialog();
        Calendar month = Calendar.getInstance();
        // Calendar months count from 0, so the java.time month number is lowered by one; the day
        // is set to 1.
        month.set(last.getYear(), last.getMonthValue() - 1, 1);
        picker.setDate(month);
        StandIn.tap(picker.findViewById(R.id.tv_confirm));
        StandIn.waitUntil(() -> rows(activity).get(0).startsWith(last.atDay(1).toString()));
        assertEquals(last.lengthOfMonth(), rows(activity).size());
        // Unlike the tab rows, this label zero-pads the month to two digits.
        assertEquals(String.format("%d年%02d月", last.getYear(), last.getMonthValue()), text(activity, R.id.filter_date));
        StandIn.tap(activity.findViewById(R.id.close_date_bar));
        // Closing the date bar returns to the month tab: one row per day of this month and today's
        // count back at 7.
        StandIn.waitUntil(() -> rows(activity).size() == days && today(activity).equals(TODAY + " 7"));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_dateAll).getVisibility());

        // pickRole with 2 chooses "华南渠道", whose members count 3 today against the platform's 7.
        pickRole(activity, 2);
        StandIn.waitUntil(() -> today(activity).equals(TODAY + " 3"));
        assertEquals("华南渠道", text(activity, R.id.tv_chartName));
    }

    @Test
    public void aChannelSeesItsOwnMembersWithoutThePicker() throws Exception {
        HotVipChartActivity activity = open("channel", 3);
        // For role 3, iv_pull is hidden and today's count is the channel's own 4.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_pull).getVisibility());
        assertEquals(TODAY + " 4", today(activity));
    }
}
