package app.elsator.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import app.elsator.bean.CustomerBuyListBean;
import app.elsator.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Fills a pie chart with the share of each buy-times group: one slice per row, in the row's colour,
 * sized by its percent, with a label in the centre circle.
 */
public class PieChartHelper {

    private static final String[] DEFAULT_COLORS = {"#5D6AFE", "#FFAA76", "#07DEB4", "#FF9A23", "#4D93FD", "#EF4E33"};

    private final PieChartView pieChartView;

    public PieChartHelper(Context context, PieChartView pieChartView) {
        this.pieChartView = pieChartView;
    }

    /**
     * @param centerText text shown in the centre circle while no slice is selected
     * @param selectable when true, touching a slice shows its percent title in the centre
     */
    public void setData(List<CustomerBuyListBean> list, final String centerText, boolean selectable) {
        final List<CustomerBuyListBean> rows = list == null ? new ArrayList<CustomerBuyListBean>() : list;
        List<SliceValue> values = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            CustomerBuyListBean bean = rows.get(i);
            values.add(new SliceValue(NumberUtils.parseFloat(bean.getPercent()), colorOf(bean, i)));
        }
        final PieChartData pieData = new PieChartData(values);
        pieData.setHasLabels(false);
        pieData.setHasCenterCircle(true);
        pieData.setCenterText1(centerText);
        pieData.setCenterText1Color(Color.parseColor("#333333"));
        pieChartView.setValueSelectionEnabled(selectable);
        pieChartView.setOnValueTouchListener(new PieChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int arcIndex, SliceValue value) {
                CustomerBuyListBean bean = rows.get(arcIndex);
                pieData.setCenterText1(TextUtils.isEmpty(bean.getPercentTitle()) ? bean.getPercent() : bean.getPercentTitle());
            }

            @Override
            public void onValueDeselected() {
                pieData.setCenterText1(centerText);
            }
        });
        pieChartView.setPieChartData(pieData);
    }

    /**
     * The row's own colour ("#RRGGBB"), or a fixed palette colour by position when it has none.
     */
    static int colorOf(CustomerBuyListBean bean, int position) {
        String color = bean.getColor();
        if (TextUtils.isEmpty(color)) {
            color = DEFAULT_COLORS[position % DEFAULT_COLORS.length];
        }
        return Color.parseColor(color);
    }
}
