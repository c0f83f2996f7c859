/*
 * Tests the store's guide ranking screen, opened from MainActivity's rl_guideAnalysis view via the
 * intent it starts. setUp waits until rows arrive. column reads one field from every row of the
 * adapter data, in display order, and joins the values with commas. snapshot combines a guide's
 * name and two order fields. filter and the sort test take a snapshot before a tap and wait until
 * it differs, so they know the reload has finished. The tests cover the default order, a sort
 * picked from a popup list, and two date filters picked from a dialog.
 */
package app.elsator.ui.store.guider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.bean.GuideEntity;
import app.elsator.ui.MainActivity;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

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
public class StoreGuiderAnalyseActivityTest {
    private StandInServer server;
    private StoreGuiderAnalyseActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("store");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.tap(home.findViewById(R.id.rl_guideAnalysis));
        activity = Robolectric.buildActivity(StoreGuiderAnalyseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        list = activity.findViewById(R.id.rv_list);
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private String column(Function<GuideEntity, String> f) {
        List<GuideEntity> rows = ((BaseQuickAdapter<GuideEntity, ?>) list.getAdapter()).getData();
        return rows.stream().map(f).collect(Collectors.joining(","));
    }

    private String snapshot() {
        // Name, order count and O2O sales per row joined together. Both a reorder and a change in
        // numbers alter the string. A tap that leaves all three fields unchanged in every row
        // leaves the wait in filter unmet.
        return column(g -> g.getGuideName() + g.getOrderNum() + g.getOrderSaleO2O());
    }

    /** Taps the view, then the filter dialog's option, and waits for the list to change. */
    private void filter(int option) throws Exception {
        // The snapshot must be taken before the tap; taken after, it could already hold the new
        // rows and the wait would never end.
        String before = snapshot();
        StandIn.tap(activity.findViewById(R.id.tv_filter));
        // The tap on tv_filter opens a dialog, and getLatestDialog returns it; option is one of
        // its view ids, e.g. tv_option5.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(option));
        StandIn.waitUntil(() -> !before.equals(snapshot()));
    }

    @Test
    public void ranksTheStoresGuidesByTheirOrdersAndSorts() throws Exception {
        // Today's 4 orders of store s1 were all taken by 李强; 张敏 of the same store has none.
        assertEquals("李强,张敏", column(GuideEntity::getGuideName));
        assertEquals("4,0", column(GuideEntity::getOrderNum));
        // [1] picks the second row's C2M sales, which is "0.00" for the guide with no orders.
        assertEquals("0.00", column(GuideEntity::getOrderSaleC2M).split(",")[1]);

        StandIn.tap(activity.findViewById(R.id.ll_sort));
        // The sort choices appear in a popup window, whose content view holds its own rv_list, not
        // the screen's.
        RecyclerView sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list);
        // Lays out the popup's list so its view holders exist before position 5 is looked up.
        sorts.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        sorts.layout(0, 0, 480, sorts.getMeasuredHeight());
        String before = snapshot();
        // Position 5 is the sixth sort choice.
        StandIn.tap(sorts.findViewHolderForAdapterPosition(5).itemView); // 销售订单低到高
        StandIn.waitUntil(() -> !before.equals(snapshot()));
        assertEquals("销售订单低到高", ((TextView) activity.findViewById(R.id.tv_sortname)).getText().toString());
        // With orders 4 and 0, low-to-high puts the guide with 0 first.
        assertEquals("张敏,李强", column(GuideEntity::getGuideName));
    }

    @Test
    public void followsTheDateFilter() throws Exception {
        filter(R.id.tv_option5);
        assertEquals("累计数据", ((TextView) activity.findViewById(R.id.tv_filter)).getText().toString());
        // The cumulative filter gives order totals of 19 and 9, against 4 and 0 for the default
        // view.
        assertEquals("19,9", column(GuideEntity::getOrderNum));
        assertEquals("2,2", column(GuideEntity::getCustomerOrdinary));
        assertEquals("4,4", column(GuideEntity::getCustomerPlatinum));

        // The wait inside filter compares against the cumulative data just loaded, so it ends only
        // when the 7-day data differs.
        filter(R.id.tv_option2);
        assertEquals("近7日", ((TextView) activity.findViewById(R.id.tv_filter)).getText().toString());
    }
}
