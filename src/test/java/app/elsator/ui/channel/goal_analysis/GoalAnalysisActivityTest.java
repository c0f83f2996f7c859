/*
 * Checks that GoalAnalysisActivity, with no server started, shows eight goals in rv_progressList,
 * four under each of two names, and that a pull-up gesture on its SmartRefreshLayout appends eight
 * more.
 */
package app.elsator.ui.channel.goal_analysis;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.bean.GoalAnalysisEntity;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A prototype: it shows the goals its own code holds, and each pull-up adds eight more. */
@RunWith(RobolectricTestRunner.class)
public class GoalAnalysisActivityTest {

    /**
     * Names come from the adapter's data rather than from row views, so rows that are not laid out
     * are counted as well.
     */
    @SuppressWarnings("unchecked")
    private static List<String> names(GoalAnalysisActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_progressList);
        return ((BaseQuickAdapter<GoalAnalysisEntity, ?>) rv.getAdapter()).getData().stream().map(GoalAnalysisEntity::getGoalName).toList();
    }

    @Test
    public void showsItsGoalsAndAddsMoreOnPullUp() {
        GoalAnalysisActivity activity = Robolectric.buildActivity(GoalAnalysisActivity.class).setup().get();
        List<String> first = names(activity);
        assertEquals(8, first.size());
        // The first page must hold each of the two names four times; the test does not fix their
        // order.
        assertEquals(4, Collections.frequency(first, "ggggg"));
        assertEquals(4, Collections.frequency(first, "qqqqqqq"));
        View row = ((RecyclerView) activity.findViewById(R.id.rv_progressList)).getChildAt(0);
        // The progress bar in the first bound row must be visible.
        assertEquals(View.VISIBLE, row.findViewById(R.id.pb_progress).getVisibility());

        SmartRefreshLayout refresh = activity.findViewById(R.id.srf_refresh);
        // The NestedScrollView child is scrolled to its bottom first, so the upward drag below
        // pulls up the refresh layout instead of scrolling the content.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof NestedScrollView) {
                refresh.getChildAt(i).scrollTo(0, 100000);
            }
        }
        // A down at y 400, moves to 360 and then 0, and an up at 0 make a 400-pixel upward drag at
        // x 100, sent straight to the refresh layout.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 360}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        }
        // Idling the main looper runs the work that the load-more posted before the list is read
        // again.
        ShadowLooper.idleMainLooper();
        List<String> more = names(activity);
        assertEquals(16, more.size());
        // The appended page must start with "111111" at index 8 and end with "88888" at index 15.
        assertEquals(List.of("111111", "88888"), List.of(more.get(8), more.get(15)));
    }
}
