/*
 * Tests the activity center as it is reached through MainActivity with the channel account. The
 * center holds one tab per status in an inner ViewPager, and each tab is a list fragment loaded
 * from the StandIn server. The tests also cover the search, sort and settings buttons and the row
 * taps that open details. host, page and names are public static so that the search and details
 * tests can reuse them. open() fills the fragment and host fields that the other helpers read, so
 * a test must call it first.
 */
package app.elsator.ui.activitycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.elsator.ApiConfig;
import app.elsator.StandIn;
import app.elsator.bean.ActivityBean;
import app.elsator.network.ApiClient;
import app.elsator.ui.MainActivity;
import app.elsator.ui.activitycenter.sort.ActivitySortActivity;
import app.elsator.ui.setting.SettingAcitivity;
import app.seller.quanqiuwa.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** ActivityCenterFragment as the program hosts it: the 活动中心 tab of ChannelFragment in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCenterFragmentTest {
    private StandInServer server;
    private FragmentActivity host;
    private ActivityCenterFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("channel");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts MainActivity for the channel login, taps its 活动中心 tab and returns that page. */
    public static ActivityCenterFragment host() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab layout's first child holds the tab views. Index 1 is the activity center tab,
        // and the outer pager must move to item 1 when it is tapped.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ctl_tablayout)).getChildAt(0);
        StandIn.tap(tabs.getChildAt(1));
        ViewPager pager = main.findViewById(R.id.ncv_content);
        assertEquals(1, pager.getCurrentItem());
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        // The page's view is created some time after the tap, and getView returns null until then,
        // so the test waits before casting and returning the page.
        StandIn.waitUntil(() -> page.getView() != null);
        return (ActivityCenterFragment) page;
    }

    private void open() throws Exception {
        fragment = host();
        host = fragment.getActivity();
    }

    private ViewPager pager() {
        return fragment.getView().findViewById(R.id.vp_content);
    }

    /**
     * Reads page i of the center's inner pager from its adapter. The view stays null until the
     * pager has created that page, so callers wait on it.
     */
    public static View page(ActivityCenterFragment fragment, int i) {
        ViewPager pager = fragment.getView().findViewById(R.id.vp_content);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private ActivityCenterListFragment page(int i) {
        return (ActivityCenterListFragment) ((FragmentPagerAdapter) pager().getAdapter()).getItem(i);
    }

    /**
     * Takes row names from the rv_list adapter's data rather than from bound rows, so it works
     * without layout. A promotion with isShowHome set to 1 gets a trailing "*", as in "秒杀活动7*".
     */
    public static List<String> names(View root) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = root.findViewById(R.id.rv_list);
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            out.add(((ActivityBean) o).getPromotionName() + (((ActivityBean) o).getIsShowHome() == 1 ? "*" : ""));
        }
        return out;
    }

    /**
     * Taps a view in the fragment and returns the next intent the host activity recorded, or null
     * if the tap started nothing.
     */
    private Intent next(int id) {
        StandIn.tap(fragment.getView().findViewById(id));
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void listsEachTabAndOpensItsScreens() throws Exception {
        open();
        StandIn.waitUntil(() -> names(page(0).getView()).size() > 0);
        assertEquals(List.of("限时促销活动1", "预售活动2", "限时促销活动5", "拼团活动8"), names(page(0).getView()));
        assertTrue(((TextView) fragment.getView().findViewById(R.id.tv_time)).getText().toString().startsWith("刷新时间:"));
        RecyclerView rv = page(0).getView().findViewById(R.id.rv_list);
        // RecyclerView creates row views only during layout, so the list is measured and laid out
        // at 1080 × 1920 before getChildAt(0) can return the first row.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        View row = rv.getChildAt(0);
        assertEquals("¥233.44", ((TextView) row.findViewById(R.id.mtv_money)).getText().toString());

        pager().setCurrentItem(1);
        StandIn.waitUntil(() -> names(page(1).getView()).size() > 0);
        assertEquals(List.of("拼团活动4", "秒杀活动7"), names(page(1).getView()));
        // The search and sort screens receive the current tab index as status, here 1 after the
        // switch to the second tab.
        assertEquals(1, next(R.id.tv_search).getIntExtra("status", -1));
        Intent sort = next(R.id.tv_sort);
        assertEquals(ActivitySortActivity.class.getName(), sort.getComponent().getClassName());
        assertEquals(1, sort.getIntExtra("status", -1));
        assertEquals(SettingAcitivity.class.getName(), next(R.id.ib_more).getComponent().getClassName());

        rv = page(1).getView().findViewById(R.id.rv_list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // a4 is the first row of the second tab. Its details intent carries the id, type 8, the
        // tab's status 1 and date type "-1".
        rv.getChildAt(0).performClick();
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("a4", details.getStringExtra("promotion_Id"));
        assertEquals(8, details.getIntExtra("details_type", 0));
        assertEquals(1, details.getIntExtra("event_status", -1));
        assertEquals("-1", details.getStringExtra("date_type"));
        assertEquals("拼团活动4", details.getStringExtra("event_name"));
    }

    @Test
    public void refreshingATabRefreshesTheOtherLoadedTabs() throws Exception {
        open();
        StandIn.waitUntil(() -> names(page(0).getView()).size() > 0);
        pager().setCurrentItem(1);
        StandIn.waitUntil(() -> names(page(1).getView()).size() > 0);
        // Pins a7 through the API directly, then refreshes tab 0. When tab 1's first row becomes
        // "秒杀活动7*", the refresh has reached the other loaded tab; tab 2 must still have no rows.
        ApiClient.getInstance().getService(ApiConfig.BASE_URL).setUserTopPromotion("a7").blockingFirst();
        ((SmartRefreshLayout) page(0).getView().findViewById(R.id.srl_refresh)).autoRefresh();
        StandIn.waitUntil(() -> names(page(1).getView()).get(0).equals("秒杀活动7*"));
        assertTrue(names(page(2).getView()).isEmpty());
    }

    @Test
    public void failedLoadShowsTheErrorTipWhichRetries() throws Exception {
        // Stopping the server before the center opens makes the first load fail. The failed page
        // then has two children: the error tip at index 0 and the hidden refresh layout.
        server.stop();
        open();
        StandIn.waitUntil(() -> ((ViewGroup) page(0).getView()).getChildCount() == 2);
        ViewGroup root = (ViewGroup) page(0).getView();
        TextView tip = (TextView) root.getChildAt(0);
        assertEquals("网络异常", tip.getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.srl_refresh).getVisibility());

        // The new server needs a new login before the tip is tapped. The retry then fills all 4
        // rows of tab 0 and the list replaces the tip.
        server = StandIn.start();
        StandIn.login("channel");
        StandIn.tap(tip);
        StandIn.waitUntil(() -> names(root).size() == 4);
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.srl_refresh).getVisibility());
    }
}
