/*
 * Tests the store goods search screen, reached the way a user gets there. setUp taps
 * MainActivity's rl_goodsAnalysis view, then StoreGoodsManageActivity's rl_search view, building
 * each next activity from the intent the previous one started. It then waits for the search list
 * to fill. search types into title_search_cet and fires the send action, and names reads back what
 * the adapter holds. The server started in setUp is stopped in tearDown, so each test starts with
 * a fresh one.
 */
package app.elsator.ui.store.goodsmanage.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.ui.MainActivity;
import app.elsator.ui.store.goodsmanage.StoreGoodsManageActivity;
import app.elsator.ui.store.goodsmanage.detail.GoodsDetailActivity;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StoreSearchActivityTest {
    private StandInServer server;
    private StoreSearchActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("store");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.tap(home.findViewById(R.id.rl_goodsAnalysis));
        // getNextStartedActivity hands over the intent the home screen fired for the tap, so the
        // goods screen gets exactly the extras the app passed.
        StoreGoodsManageActivity goods = Robolectric.buildActivity(StoreGoodsManageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        StandIn.tap(goods.findViewById(R.id.rl_search));
        activity = Robolectric.buildActivity(StoreSearchActivity.class, shadowOf(goods).getNextStartedActivity()).setup().get();
        list = activity.findViewById(R.id.rv_list);
        // setup() returns before the list is loaded; without this wait the first assertion could
        // see an empty adapter.
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private String names() {
        // Sorted so the result does not depend on the order the server returns; a single match
        // gives just its name, e.g. "洗发露".
        return ((BaseQuickAdapter<GoodsManageBeanNew, ?>) list.getAdapter()).getData().stream()
                .map(GoodsManageBeanNew::getCommodityName).sorted().collect(Collectors.joining(","));
    }

    private void search(String keyword) {
        EditText box = activity.findViewById(R.id.title_search_cet);
        box.setText(keyword);
        // The send action is what starts the search here, as pressing the keyboard's send key
        // would; the test never presses any button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void findsTheStoresGoodsByNameAndOpensOne() throws Exception {
        // Opened with an empty box, it lists the goods of the list's category: all 8.
        assertEquals(8, list.getAdapter().getItemCount());
        // The keyword is padded with spaces, and the test still expects exactly one match.
        search(" 洗 ");
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("洗发露", names());

        // RecyclerView only creates view holders during layout; without measure and layout (480 px
        // wide, up to 2000 tall) findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        StandIn.tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p5", detail.getStringExtra("commodityId"));
        // The default of -9 makes a missing extra fail this check instead of passing as 0.
        assertEquals(0, detail.getIntExtra("dateType", -9));
    }

    @Test
    public void anEmptyKeywordListsEverythingAgainAndAnUnknownOneNothing() throws Exception {
        search("没有的商品");
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        // A keyword of only spaces is expected to act like an empty box and bring back all 8
        // goods.
        search("   ");
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 8);
    }
}
