/*
 * Drives ActivitySortActivity under Robolectric against the server that StandIn.start() returns,
 * logged in as "channel" before each test and stopped after it. Each test opens the screen with
 * extra "status" 0 and waits until four names show. It then moves the fourth row to the top,
 * either with that row's iv_top button or by calling ItemTouchHelperCallback.onMove directly. The
 * two save tests tap tv_save afterwards: one checks that the first page of ActivityCenterFragment
 * follows the new order, and the other replaces the token with "expired" and expects the screen to
 * stay open.
 */
package app.elsator.ui.activitycenter.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.App;
import app.elsator.StandIn;
import app.elsator.ui.activitycenter.ActivityCenterFragment;
import app.elsator.ui.activitycenter.ActivityCenterFragmentTest;
import app.elsator.utils.ItemTouchHelperCallback;
import app.elsator.utils.PrefsUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ActivitySortActivityTest {
    /**
     * Set in setUp and stopped in tearDown, once for every test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("channel");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Shared by both save tests: it opens the screen, waits for the four rows and taps the top
     * button of the fourth row, asserting the order that results before it returns the activity.
     */
    private ActivitySortActivity openAndMoveTheLastUp() throws Exception {
        ActivitySortActivity a = Robolectric.buildActivity(ActivitySortActivity.class, new Intent().putExtra("status", 0)).setup().get();
        View root = a.findViewById(android.R.id.content);
        // The list fills after the server answers, so the test polls until all four names show
        // before it touches any row.
        StandIn.waitUntil(() -> ActivityCenterFragmentTest.names(root).size() == 4);
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // The list is measured and laid out by hand at 1080 by 1920 so its rows exist as child
        // views; getChildAt(3) depends on this.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(3).findViewById(R.id.iv_top).performClick();
        // The fourth row, "拼团活动8", now leads, and the other three keep their relative order, each
        // shifted down one place.
        assertEquals(List.of("拼团活动8", "限时促销活动1", "预售活动2", "限时促销活动5"), ActivityCenterFragmentTest.names(root));
        return a;
    }

    @Test
    public void draggingTheLastRowToTheTopMovesIt() throws Exception {
        ActivitySortActivity a = Robolectric.buildActivity(ActivitySortActivity.class, new Intent().putExtra("status", 0)).setup().get();
        View root = a.findViewById(android.R.id.content);
        StandIn.waitUntil(() -> ActivityCenterFragmentTest.names(root).size() == 4);
        RecyclerView rv = a.findViewById(R.id.rv_list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // The callback is built on the list's own adapter, and onMove runs from position 3 to 0,
        // the move a drag to the top reports. It must give the same order as the top button.
        new ItemTouchHelperCallback((BaseMultiItemQuickAdapter) rv.getAdapter())
                .onMove(rv, rv.findViewHolderForAdapterPosition(3), rv.findViewHolderForAdapterPosition(0));
        assertEquals(List.of("拼团活动8", "限时促销活动1", "预售活动2", "限时促销活动5"), ActivityCenterFragmentTest.names(root));
    }

    @Test
    public void savedOrderIsKeptAndTheListsFollowIt() throws Exception {
        // The center screen is created before the sort screen opens, so the test can watch its
        // first page change after the save.
        ActivityCenterFragment center = ActivityCenterFragmentTest.host();
        StandIn.waitUntil(() -> ActivityCenterFragmentTest.names(ActivityCenterFragmentTest.page(center, 0)).size() == 4);
        ActivitySortActivity a = openAndMoveTheLastUp();
        StandIn.tap(a.findViewById(R.id.tv_save));
        // The toast is read only once the activity is finishing, that is, after the save was
        // accepted.
        StandIn.waitUntil(a::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // The center reloads on its own, so the test waits for the moved name to lead page 0
        // before it compares the whole list.
        StandIn.waitUntil(() -> ActivityCenterFragmentTest.names(ActivityCenterFragmentTest.page(center, 0)).get(0).equals("拼团活动8"));
        assertEquals(List.of("拼团活动8", "限时促销活动1", "预售活动2", "限时促销活动5"), ActivityCenterFragmentTest.names(ActivityCenterFragmentTest.page(center, 0)));
    }

    @Test
    public void refusedSaveShowsTheReasonAndKeepsTheScreenOpen() throws Exception {
        ActivitySortActivity a = openAndMoveTheLastUp();
        // The token is overwritten after the list has loaded, so only the save request carries
        // "expired"; the server answers that request with "请重新登录".
        PrefsUtils.putString(App.getApplication(), "token", "expired");
        StandIn.tap(a.findViewById(R.id.tv_save));
        // The test waits for the loading dialog to close rather than for isFinishing, because a
        // refused save never finishes the screen.
        StandIn.waitUntil(() -> !a.loadingDialog.isShowing());
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
