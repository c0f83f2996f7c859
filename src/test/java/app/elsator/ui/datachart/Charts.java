package app.elsator.ui.datachart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.ApiConfig;
import app.elsator.StandIn;
import app.elsator.bean.ChartEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.MerchantApi;
import app.elsator.ui.ordermanage.Screens;
import app.seller.quanqiuwa.R;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the chart screens show (tiles, the line handed to the chart) and what the stand-in answers. */
public final class Charts {

    /** The intent that a starter sends from an activity (the caller's screen). */
    public static Intent sent(java.util.function.Consumer<Activity> starter) {
        Activity caller = Robolectric.buildActivity(Activity.class).create().get();
        starter.accept(caller);
        return shadowOf(caller).getNextStartedActivity();
    }

    public static MerchantApi api() {
        return ApiClient.getInstance().getService(ApiConfig.BASE_URL);
    }

    /** A request body of name, value pairs. */
    public static Map<String, Object> body(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** One text of each tile (R.id.tv_menuName, total_sale_amount, tv_sameRing). */
    public static List<String> tiles(Activity a, int id) {
        RecyclerView list = a.findViewById(R.id.rv_checkItem);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The tiles' names and totals as an answer gives them. */
    public static List<String> tiles(List<ChartEntity> charts, boolean names) {
        List<String> out = new ArrayList<>();
        for (ChartEntity c : charts) {
            out.add(names ? c.getNodeName() : c.getValueType() == 1 ? c.getTotalValue() : c.getTotalNumValue());
        }
        return out;
    }

    /** The y values of the chart's line of the given data set. */
    public static List<Float> line(Activity a, int set) {
        List<Float> out = new ArrayList<>();
        LineChart chart = a.findViewById(R.id.lc_chart);
        ILineDataSet d = chart.getData().getDataSets().get(set);
        for (int i = 0; i < d.getEntryCount(); i++) {
            out.add(d.getEntryForIndex(i).getY());
        }
        return out;
    }

    /** The line an answer's chart gives, up to today (the screens draw no later day). */
    public static List<Float> line(ChartEntity c) {
        List<Float> out = new ArrayList<>();
        for (ChartEntity.NodesBean n : c.getNodes()) {
            if (n.getDate().compareTo(LocalDate.now().toString()) <= 0) {
                out.add(c.getValueType() == 1 ? Float.parseFloat(n.getNodeValue()) : n.getNodeNumValue());
            }
        }
        return out;
    }

    /** Taps the date tab of that title. */
    public static void tab(Activity a, String title) {
        StandIn.tap(Screens.text(a.findViewById(R.id.mi_date), title));
    }

    /** Picks a month in the screen's month picker: the one before this, or the first (2017) one's year. */
    public static YearMonth pickMonth(Activity a, boolean first) {
        StandIn.tap(a.findViewById(R.id.tv_filter));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = Screens.find(picker.getWindow().getDecorView(), v -> v instanceof NumberPicker);
        NumberPicker month = Screens.find(picker.getWindow().getDecorView(), v -> v instanceof NumberPicker && v != year);
        if (!first && month.getValue() > 1) {
            month.setValue(month.getValue() - 1);
        } else {
            year.setValue(first ? year.getMinValue() : year.getValue() - 1);
        }
        YearMonth picked = YearMonth.of(year.getValue(), month.getValue());
        StandIn.tap(picker.findViewById(R.id.tv_confirm));
        return picked;
    }

    /** Opens the store picker from the title and picks the store of that name. */
    public static void pickStore(Activity a, String name) throws InterruptedException {
        StandIn.tap(a.findViewById(R.id.ll_chartName));
        StandIn.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
        StandIn.waitUntil(() -> Screens.text(list, name) != null);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.text(list.getChildAt(i), name) != null) {
                StandIn.tap(list.getChildAt(i));
            }
        }
    }
}
