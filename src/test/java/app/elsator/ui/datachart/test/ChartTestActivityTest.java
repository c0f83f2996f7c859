/*
 * Checks ChartTestActivity's one clickable text and, with that activity as the context, the
 * CalendarRvAdapter that nests a day list inside each month row. The calendar test parses two
 * months from JSON with Gson and hands them to the adapter before attaching it to a new
 * RecyclerView. It then measures and lays the list out by hand so its rows exist, and days reads
 * each row's inner day list.
 */
package app.elsator.ui.datachart.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.bean.MonthEntity;
import app.seller.quanqiuwa.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chart test screen: one text whose click does nothing. */
@RunWith(RobolectricTestRunner.class)
public class ChartTestActivityTest {

    @Test
    public void showsItsTextAndStaysOnClick() {
        ChartTestActivity activity = Robolectric.buildActivity(ChartTestActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.tv_click);
        assertEquals("点击", text.getText().toString());
        StandIn.tap(text);
        // Tapping the text leaves the activity running.
        assertFalse(activity.isFinishing());
    }

    /** The day texts that a month row shows. */
    private static List<String> days(View monthRow) {
        // Each month row holds its own day RecyclerView; only its laid-out children are read.
        RecyclerView days = monthRow.findViewById(R.id.rv_day);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < days.getChildCount(); i++) {
            out.add(((TextView) days.getChildAt(i).findViewById(R.id.tv_dateDesc)).getText().toString());
        }
        return out;
    }

    @Test
    public void theCalendarShowsEachMonthWithItsOwnDays() {
        ChartTestActivity activity = Robolectric.buildActivity(ChartTestActivity.class).setup().get();
        // Two months: the first has two days and the second has one day flagged as today.
        List<MonthEntity> months = new Gson().fromJson("[{\"monthDesc\":\"2026年11月\",\"dayEntityList\":[{\"dateDesc\":\"29\"},{\"dateDesc\":\"30\"}]},"
                + "{\"monthDesc\":\"2026年12月\",\"dayEntityList\":[{\"dateDesc\":\"1\",\"isToday\":true}]}]", new TypeToken<List<MonthEntity>>() { }.getType());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        CalendarRvAdapter adapter = new CalendarRvAdapter();
        // The data is set before attaching, so the first layout already has both months.
        adapter.setNewData(months);
        list.setAdapter(adapter);
        // 480 wide exactly and at most 2000 tall; without measure and layout the list would have
        // no children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        assertEquals("2026年11月", ((TextView) list.getChildAt(0).findViewById(R.id.tv_monthDesc)).getText().toString());
        // Each row keeps its own days: the first month's 29 and 30 do not carry into the second,
        // which shows only 1.
        assertEquals(List.of("29", "30"), days(list.getChildAt(0)));
        assertEquals(List.of("1"), days(list.getChildAt(1)));
    }
}
