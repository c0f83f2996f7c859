/*
 * Robolectric tests for SearchActivity under a "platform" login, opened with the goods page
 * defaults and a c2mOrO2o kind. open keeps rv_list in a field so that rows() can read the goods
 * names from its adapter. One test searches kind "2" by keyword. The other leaves the kind empty
 * and drags the SmartRefreshLayout up to load a second page.
 */
package app.elsator.ui.platform.goodsmanage.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.ui.platform.goodsmanage.PlatGoodsManageActivityTest;
import app.seller.quanqiuwa.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private StandInServer server;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("platform");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Started as SearchActivity.startActivity builds it, with the goods page's defaults and a kind. */
    private SearchActivity open(String kind) {
        // dateType is put in as an int extra, while the other values are strings.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("c2mOrO2o", kind).putExtra("dateType", 1)
                .putExtra("specificTime", "").putExtra("orderByType", "1").putExtra("sortType", "2").putExtra("channelId", "0");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.rv_list);
        return activity;
    }

    private List<String> rows() {
        return PlatGoodsManageActivityTest.<GoodsManageBeanNew>data(list).stream().map(GoodsManageBeanNew::getCommodityName).collect(Collectors.toList());
    }

    @Test
    public void searchesTheGoodsOfTheKindByKeyword() throws Exception {
        EditText search = open("2").findViewById(R.id.title_search_cet);
        StandIn.waitUntil(() -> rows().size() == 10);
        // Kind "2" starts with the same goods twice, once per channel. The keyword then leaves
        // only the two rows of 海苔脆片.
        assertEquals(List.of("坚果礼盒", "坚果礼盒"), rows().subList(0, 2));
        search.setText("海苔");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandIn.waitUntil(() -> rows().equals(List.of("海苔脆片", "海苔脆片")));
    }

    @Test
    public void withoutAKindBothKindsComeInTwoPages() throws Exception {
        SmartRefreshLayout refresh = open("").findViewById(R.id.srl_refresh);
        StandIn.waitUntil(() -> rows().size() == 10);
        // Pull up at the end of the list.
        ((View) list.getParent().getParent()).scrollBy(0, 100000);
        // A finger at x 100 goes down at y 400, moves to 380, then to 20, and lifts at 20, giving
        // a 380 pixel upward drag.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 380}, {MotionEvent.ACTION_MOVE, 20}, {MotionEvent.ACTION_UP, 20}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        }
        // The second page adds 3 rows to the first 10.
        StandIn.waitUntil(() -> rows().size() == 13);
        // All eight goods, the O2O ones once per channel.
        assertEquals(8, rows().stream().distinct().count());
    }
}
