/*
 * Opens the store list for 浙江 with an empty channelId and checks the expandable list of merchants
 * and their stores. It then picks a month through the filter dialog and the time picker and checks
 * that the merchant's store count gains a "(+1)". rows reads the visible rows of elv_list, whether
 * they are group rows or child rows.
 */
package app.elsator.ui.platform.map.storelist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import app.elsator.StandIn;
import app.elsator.view.FilterDialog;
import app.elsator.view.pickerview.view.TimePickerView;
import app.seller.quanqiuwa.R;

import java.time.LocalDate;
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

@RunWith(RobolectricTestRunner.class)
public class StoreListActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("platform");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Started as MapActivity's store map (map type 2) starts it, with the picked merchant. */
    private StoreListActivity open(String channelId) {
        Intent intent = new Intent().putExtra("province", "浙江").putExtra("city", "").putExtra("dateType", 5)
                .putExtra("specificTime", "").putExtra("channelId", channelId);
        return Robolectric.buildActivity(StoreListActivity.class, intent).setup().get();
    }

    /** The shown rows: groups and the children of expanded ones. */
    private static List<String> rows(StoreListActivity activity) {
        ExpandableListView list = activity.findViewById(R.id.elv_list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            // Group rows carry tv_name and child rows carry tv_storename; a row without tv_name is
            // read as a child.
            out.add((name != null ? name : (TextView) list.getChildAt(i).findViewById(R.id.tv_storename)).getText().toString());
        }
        return out;
    }

    @Test
    public void listsTheProvincesStoresByMerchantAndByPickedMonth() throws Exception {
        StoreListActivity activity = open("");
        StandIn.waitUntil(() -> rows(activity).size() == 4);
        // Four rows are shown: the merchant group with its 2 stores, the 门店名称 header row and the
        // two stores beneath it.
        assertEquals(List.of("华东渠道 2", "门店名称", "一号门店", "三号门店"), rows(activity));

        // 本月 / 选择月份: the month when 三号门店 joined
        StandIn.tap(activity.findViewById(R.id.tv_filtrate));
        FilterDialog filter = (FilterDialog) ShadowDialog.getLatestDialog();
        // Option 2 in the filter dialog opens the month picker, which then becomes the latest
        // dialog.
        StandIn.tap(filter.findViewById(R.id.tv_option2));
        LocalDate day = LocalDate.now().minusDays(200);
        Calendar month = Calendar.getInstance();
        // Calendar months start at 0, hence the −1; the day is set to the 1st.
        month.set(day.getYear(), day.getMonthValue() - 1, 1);
        TimePickerView picker = (TimePickerView) ShadowDialog.getLatestDialog();
        picker.setDate(month);
        StandIn.tap(picker.findViewById(R.id.tv_confirm));
        // 三号门店 joined 200 days ago, so in that month 华东渠道's count reads 2(+1).
        StandIn.waitUntil(() -> rows(activity).contains("华东渠道 2(+1)"));
        assertEquals(String.format("%d年%02d月", day.getYear(), day.getMonthValue()),
                ((TextView) activity.findViewById(R.id.tv_filtrate)).getText().toString());
    }
}
