/*
 * Shows one line chart whose kind (sales, visits, members, refunds, orders and so on) is picked by
 * the integer dataType passed in the launching Intent. Each request goes from requestChartData to
 * a ChartPresenter fetch method chosen by dataType, together with the current rangeKey,
 * dateFilter, channelId and storeId. Results come back through the ChartView callbacks, which
 * replace chartEntities, carry each line's selection flag over by position and call refreshChart
 * to rebuild one data set per entity and move the highlight. The tabs, the month picker, the
 * date-bar close button and the role popup all change that shared request state and then fetch
 * again. init must create the presenter before setupTabs and run setupChart before any data
 * arrives, because the tab listener and the marker code use both.
 */
package app.elsator.ui.datachart;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseActivity;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.ChartListEntity;
import app.elsator.bean.MarkerViewEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.ui.datachart.sale_details.SaleListActivity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.PrefsUtils;
import app.elsator.utils.ScreenUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.view.MultiColorXAxisRenderer;
import app.elsator.view.NewMyMarkerView;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.elsator.view.window.RoleListPopup;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the ChartView for its ChartPresenter and as the dismiss listener of the role popup, so
 * it can swap the title arrow back and lock the title for a short time after the popup closes.
 */
public class DataChartActivity extends BaseActivity implements ChartView, PopupWindow.OnDismissListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_pull)
    ImageView ivPull;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_filter_date)
    TextView mFilterDateTv;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.chart)
    LineChart mChart;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_per_sale_amount)
    TextView tvPerSaleAmount;
    @BindView(R.id.tv_sale_amount)
    TextView tvSaleAmount;
    @BindView(R.id.rl_go_detail)
    RelativeLayout rlGoDetail;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_sale_amount_tips)
    TextView tvSaleAmountTips;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.net_sale_amount_tips)
    TextView getTvSaleAmountTips;
    @BindView(R.id.close_date_bar)
    ImageView closeDateBar;
    @BindView(R.id.date_bar_rl)
    RelativeLayout dateBarRl;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    private AlertDialog tipsDialog;
    private ChartPresenter presenter;
    /**
     * Chooses the title text, the presenter fetch method, the legend grid spans and the line
     * colouring; values 0 to 9 have their own branches.
     */
    private int dataType;
    /**
     * Decides which id a role pick writes: 1 sets channelId and 2 sets storeId; any value other
     * than 3 shows the arrow and prefetches the role list.
     */
    private int incomeType;
    private List<String> dateLabels = new ArrayList<>();
    private String[] tabTitles = {"近7日", "本月"};
    private int selectedTab = 1;//0:近7日 1:本月
    private String dateFilter = "";
    private RoleListPopup rolePopup;
    /**
     * While true, a role list that arrives is only stored. A title tap with no list yet sets it to
     * false, so the list fetched for that tap opens the popup as soon as it comes back.
     */
    private boolean openRolePopupOnLoad = true;
    /**
     * Holds "1" for the last seven days, "5" for the current month or "6" for a month chosen in
     * the picker. The X-axis formatter and the axis-maximum code compare against these strings.
     */
    private String rangeKey;//数据范围key
    /**
     * Only tab changes and init write this, so a picked month ("6") can be dropped by the date-bar
     * close button to return to the tab's own range.
     */
    private String baseRangeKey;//近7日或者本月的范围Key，用于重置筛选
    private int selectedSeriesCount = 0;
    private DataGraphItemAdapter graphAdapter;
    private CountDownTimer dismissTimer, showTimer;
    private MonthPickerDialog monthPicker;
    /**
     * Rebuilt in full by refreshChart, with one entry per chart entity (empty for lines that are
     * not selected), so a data set's index equals its entity's index.
     */
    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
    private List<RoleListEntity> roleList;
    /**
     * Line colours are taken as position % 9; for example, entity 10 gets the colour at index 1.
     */
    private int[] lineColors = new int[]{//折线点颜色
            R.color.total_sale_amount_font_color,
            R.color.online_sale_amount_font_color,
            R.color.outline_sale_amount_font_color,
            R.color.color_6f84fe,
            R.color.color_69b610,
            R.color.color_ff7564,
            R.color.color_42c598,
            R.color.color_b57ade,
            R.color.color_ff71c5,
    };

    private int[] spotDrawables = new int[]{//mark点色
            R.drawable.ic_spot01,
            R.drawable.ic_spot02,
            R.drawable.ic_spot03,
            R.drawable.ic_spot04,
            R.drawable.ic_spot05,
            R.drawable.ic_spot06,
            R.drawable.ic_spot07,
            R.drawable.ic_spot08,
            R.drawable.ic_spot09
    };
    /**
     * X index of the point the marker describes. It is clamped to the last node of each selected
     * line whenever marker entries are built.
     */
    private int selectedPointIndex = 0;
    private List<MarkerViewEntity> markerBeans = new ArrayList<>();
    private List<ChartEntity> chartEntities = new ArrayList<>();
    /**
     * Keeps the previous response's entities only long enough to copy their isSelect flags, by
     * position, onto the new response.
     */
    private List<ChartEntity> previousEntities = new ArrayList<>();
    private int recentWeekRange = 1;
    private int currentMonthRange = 5;
    private int pickedMonthRange = 6;
    private String selectedMonth;
    private String selectedYear;
    private String channelId = "";
    private String storeId = "";
    private String chartName;
    private int markerColor;

    /**
     * Several targets share one click handler; the tap-rate check is skipped entirely when
     * fastClickAvoider is null, so those actions then do nothing.
     */
    @OnClick({R.id.tv_title, R.id.tv_filter, R.id.iv_back, R.id.rl_go_detail, R.id.net_sale_amount_tips, R.id.per_sale_amount_tips, R.id.close_date_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                // With no role list yet, the tap only fetches one; getRoleListSuccess opens the
                // popup because openRolePopupOnLoad is now false.
                if (roleList == null || roleList.size() == 0) {
                    openRolePopupOnLoad = false;
                    if (presenter != null) {
                        presenter.fetchRoleList();
                    }
                    return;
                }

                if (fastClickAvoider != null) {
                    if (!fastClickAvoider.isRapidClick()) {
                        showRolePopup();
                    }
                }
                break;
            case R.id.tv_filter:
                showMonthPicker();
                break;
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.rl_go_detail:
                if (fastClickAvoider != null) {
                    if (!fastClickAvoider.isRapidClick()) {
                        SaleListActivity.startSaleListActivity(this, channelId, storeId, rangeKey, dateFilter, incomeType);
                    }
                }
                break;
            case R.id.per_sale_amount_tips:
                showTipsDialog("统计当前时间段内下单顾客的平均消费金额，即净销售额除以用户成交数");
                break;
            case R.id.net_sale_amount_tips:
                showTipsDialog("统计当前时间段内的净销售额，金额不包含运费税费");
                break;
            // Drops the picked-month filter: the bar hides, dateFilter empties and rangeKey goes
            // back to the tab's range before a new fetch; the X formatter is also swapped and the
            // chart redrawn.
            case R.id.close_date_bar:
                dateBarRl.setVisibility(View.GONE);
                dateFilter = "";
                rangeKey = baseRangeKey;
                requestChartData(rangeKey, dateFilter);
                mChart.getXAxis().setValueFormatter(new DateAxisFormatter(DateUtil.getCurrentMonth() + ""));
                mChart.invalidate();
                mChart.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Builds a new dialog on each call. setContentView comes after show() because AlertDialog puts
     * its own layout in place when first shown and would replace one set earlier.
     */
    private void showTipsDialog(String content) {
        tipsDialog = new AlertDialog.Builder(this).create();
        tipsDialog.show();
        tipsDialog.setContentView(R.layout.dialog_ok);
        TextView tvContent = tipsDialog.findViewById(R.id.content);
        tvContent.setText(content);
        // throttleFirst ignores further OK taps within one second of the first; the isShowing
        // check prevents dismissing twice.
        com.jakewharton.rxbinding.view.RxView.clicks(tipsDialog.findViewById(R.id.ok)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (tipsDialog.isShowing()) {
                    //消失
                    tipsDialog.dismiss();
                }
            }
        });
    }


    /**
     * Maps dataType to the title and the detail link. The title defaults to "总销售额", uses chartName
     * for type 0 only when that is not empty, and always uses chartName for types 7, 8, 9 and
     * unknown types; only type 8 shows the order row.
     */
    private void setupTitle() {
        llOrder.setVisibility(View.GONE);
        String title = "总销售额";
        switch (dataType) {
            case 0:
                tvDesc.setText("查看销售详情");
                rlGoDetail.setVisibility(View.VISIBLE);
                if (!TextViewUtils.isEmptyOrNull(chartName)) {
                    title = chartName;
                }

                break;
            case 1:
                rlGoDetail.setVisibility(View.VISIBLE);
                tvDesc.setText("查看销售详情");
                break;
            case 2:
                rlGoDetail.setVisibility(View.GONE);
                tvDesc.setText("查看销售详情");

                break;
            case 3:
                rlGoDetail.setVisibility(View.VISIBLE);
                tvDesc.setText("查看销售详情");
                break;
            case 4:
                rlGoDetail.setVisibility(View.VISIBLE);
                title = "总订单数";
                tvDesc.setText("查看销售详情");
                break;
            case 5:
                title = "全部会员";
                rlGoDetail.setVisibility(View.GONE);
                break;
            case 6:
                title = "导购总数";
                rlGoDetail.setVisibility(View.GONE);
                break;
            case 7:
                title = chartName;
                tvDesc.setText("查看销售详情");
                rlGoDetail.setVisibility(View.VISIBLE);
                break;
            case 8:
                title = chartName;
                tvDesc.setText("查看相关订单");
                llOrder.setVisibility(View.VISIBLE);
                rlGoDetail.setVisibility(View.VISIBLE);
                break;
            case 9:
            default:
                title = chartName;
                rlGoDetail.setVisibility(View.GONE);
                break;

        }
        // The title is limited to 450 pixels and one line with a trailing ellipsis, so long role
        // or chart names do not push the header out.
        tvTitle.setMaxWidth(450);
        tvTitle.setMaxLines(1);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setText(title);
    }

    /**
     * Tab index is stored as the tag and read back in onTabSelected. Choosing a different tab
     * resets the range to its base key, hides the date bar, clears dateFilter, releases the
     * presenter and fetches again.
     */
    private void setupTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setTag(i).setText(tabTitles[i]));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                int position = (int) tab.getTag();
                // selectedTab starts at 1, so the select() call for tab 1 at the end of this
                // method returns here, and init's own request does the first fetch.
                if (position == selectedTab) {
                    return;
                }
                selectedTab = position;
                if (dateBarRl.getVisibility() == View.VISIBLE) {
                    dateBarRl.setVisibility(View.GONE);
                }
                dateFilter = "";

                // Tab 0 maps to rangeKey "1" (seven days) and tab 1 to "5" (current month); both
                // also become the base key restored by the date-bar close button.
                if (position == 0) {
                    rangeKey = "" + recentWeekRange;
                    baseRangeKey = rangeKey;
                    if (presenter != null) {
                        presenter.release();
                    }
                    requestChartData(rangeKey, "");
                } else if (position == 1) {
                    rangeKey = "" + currentMonthRange;
                    baseRangeKey = rangeKey;
                    if (presenter != null) {
                        presenter.release();
                    }
                    requestChartData(rangeKey, "");
                }
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Refund charts (dataType 3) open on the seven-day tab; every other type opens on the
        // current-month tab.
        if (dataType == 3) {
            tabLayout.getTabAt(0).select();
        } else {
            tabLayout.getTabAt(1).select();
        }

    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_f8f8f8));
    }


    public static void startDataChartActivity(Context context, int dataType, int incomeType) {
        Intent intent = new Intent(context, DataChartActivity.class);
        intent.putExtra("chart_data_type", dataType);
        intent.putExtra("chart_income_type", incomeType);
        context.startActivity(intent);

    }

    /**
     * Channel and store ids and a display name go in as extras; init reads the store id only when
     * the channel id is empty or null.
     */
    public static void startDataChartActivity(Context context, int dataType, int incomeType, String channelId, String storeId, String name) {
        Intent intent = new Intent(context, DataChartActivity.class);
        intent.putExtra("chart_data_type", dataType);
        intent.putExtra("chart_income_type", incomeType);
        intent.putExtra("chart_channel", channelId);
        intent.putExtra("chart_store", storeId);
        intent.putExtra("chart_name", name);
        context.startActivity(intent);

    }

    /**
     * Turns one entity's nodes into a styled LineDataSet and appends it to dataSets. x is the
     * node's position i. valueType 1 parses the string value and 2 uses the numeric value; any
     * other type (refreshChart passes -1 for unselected lines) adds no points.
     */
    private void buildLineDataSet(int position, int valueType, List<ChartEntity.NodesBean> yVals) {
        ArrayList<Entry> values = new ArrayList<>();
        int size = yVals.size();
        for (int i = 0; i < size; i++) {
            ChartEntity.NodesBean nodesBean = yVals.get(i);
            if (nodesBean == null) {
                return;
            }
            // A value that fails to parse skips only that node; later nodes keep their own index
            // as x, which leaves a gap in the line.
            try {
                if (valueType == 1) {
                    float value = (float) NumberUtils.toDouble(nodesBean.getNodeValue());
                    values.add(new Entry(i, value));
                } else if (valueType == 2) {
                    values.add(new Entry(i, nodesBean.getNodeNumValue()));
                }

            } catch (NumberFormatException e) {
                LogUtil.logError("DataChart创建数据点 value转换异常");
            }

        }
        LineDataSet set;
        set = new LineDataSet(values, "");
        set.setDrawFilled(true);
        set.setLineWidth(4f);
        set.setDrawValues(false);
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        // Order charts (dataType 6) draw every line in the first colour; other types cycle through
        // lineColors by position.
        if (dataType==6){
            set.setCircleColor(getResources().getColor(lineColors[0]));
        }else {
            set.setCircleColor(getResources().getColor(lineColors[position % lineColors.length]));
        }

        if (dataType==6){
            set.setColor(getResources().getColor(lineColors[0]));
        }else {
            set.setColor(getResources().getColor(lineColors[position % lineColors.length]));
        }

        set.setDrawFilled(false);
        set.setDrawCircleHole(false);
        set.setDrawCircles(false);
        set.setCubicIntensity(0.2f);
        set.setHighLightColor(Color.parseColor("#dcdcdc"));

        set.setDrawHorizontalHighlightIndicator(false);
        // Circles are shown only for a one-node series; with a single point there is no segment,
        // so nothing would be visible otherwise.
        if (yVals.size() == 1) {
            set.setDrawCircles(true);
        } else {
            set.setDrawCircles(false);
        }

        dataSets.add(set);
    }

    /**
     * Reads the marker from the chart once and captures it in the listener, so it must run after
     * setMarker, as setupChart does.
     */
    public void changeMarkerViewDirection() {
        NewMyMarkerView markerView = (NewMyMarkerView) mChart.getMarker();
        mChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, com.github.mikephil.charting.highlight.Highlight highlight) {

                markerView.setDrawCirclesColor(markerColor);
                // The tapped entry's x is its node index, and that index is then shared by all
                // selected lines for the marker rows.
                selectedPointIndex = (int) entry.getX();

                markerView.setChartWidth(mChart.getMeasuredWidth());
                markerView.setChartHeight(mChart.getMeasuredHeight());
                invalidMarkView();
                mChart.invalidate();

            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * 通过改变markerBeans的内容动态改变markerView的显示
     */
    public void invalidMarkView() {

        markerBeans.clear();
        for (int i = 0; i < chartEntities.size(); i++) {//所有的选择线条
            if (chartEntities.get(i).isSelect) {//如果是选中就加进去
                int type = chartEntities.get(i).getValueType();
                List<ChartEntity.NodesBean> nodes = chartEntities.get(i).getNodes();
                // The clamp changes the shared index, so later lines stay at the lower value. For
                // example, index 20 with a first selected line of 7 nodes becomes 6 for every line
                // after it.
                if (selectedPointIndex >= nodes.size()) {
                    selectedPointIndex = nodes.size() - 1;
                }
                // Type-1 lines show the raw string value; other types show the numeric value
                // converted to text.
                markerBeans.add(new MarkerViewEntity(nodes.get(selectedPointIndex).getDate(), i, chartEntities.get(i).getNodeName(), type == 1 ? chartEntities.get(i).getNodes().get(selectedPointIndex).getNodeValue() : "" + chartEntities.get(i).getNodes().get(selectedPointIndex).getNodeNumValue()));
            }
        }
        NewMyMarkerView markerView = (NewMyMarkerView) mChart.getMarker();
        markerView.setEntries(markerBeans);
    }

    /**
     * Counts the selected lines, builds data sets and marker rows, sets the data with a 500 ms X
     * animation, then picks which point to highlight.
     */
    private void refreshChart() {
        selectedSeriesCount = 0;
        int singleSeriesIndex = 0;
        dataSets.clear();
        markerBeans.clear();
        for (int j = 0; j < chartEntities.size(); j++) {
            if (chartEntities.get(j).isSelect) {
                int type = chartEntities.get(j).getValueType();
                selectedSeriesCount++;
                // Ends as the last selected index; it is only used when exactly one line is
                // selected, when it is that line.
                singleSeriesIndex = j;
                List<ChartEntity.NodesBean> yVals = chartEntities.get(j).getNodes();

                buildLineDataSet(j, type, yVals);

                if (selectedPointIndex >= yVals.size()) {
                    selectedPointIndex = yVals.size() - 1;
                }
                markerBeans.add(new MarkerViewEntity(yVals.get(selectedPointIndex).getDate(), j, chartEntities.get(j).getNodeName(), type == 1 ? chartEntities.get(j).getNodes().get(selectedPointIndex).getNodeValue() : "" + chartEntities.get(j).getNodes().get(selectedPointIndex).getNodeNumValue()));
            } else {
                // 未选中的折线也添加一个空数据集，使数据集下标与条目一一对应
                List<ChartEntity.NodesBean> yVals = new ArrayList<>();
                // Unselected lines get an empty set so that data set indexes still match entity
                // indexes, which highlightValue's data-set argument depends on.
                buildLineDataSet(j, -1, yVals);
            }
        }
        LineData data = new LineData(dataSets);
        mChart.setData(data);
        mChart.animateX(500);
        // With a single line shown and no point picked yet, the highlight goes to the end of the
        // selected series instead of to index 0.
        if (selectedPointIndex == 0 && selectedSeriesCount == 1) {
            // For example, a selected line with 30 nodes at entity 2 is highlighted at x 29 in
            // data set 2.
            int lastIndex = chartEntities.get(singleSeriesIndex).getNodes().size() - 1;
            mChart.highlightValue(lastIndex, singleSeriesIndex); //可以定位到最后一个点
        } else {
            // Otherwise the kept point index is highlighted in data set 0.
            mChart.highlightValue(selectedPointIndex, 0);

        }
    }


    /**
     * Sets up the chart once: no description, legend or right axis, no zoom, and highlighting on
     * tap and drag. It attaches the marker before wiring the selection listener.
     */
    private void setupChart() {

        //去右下角描述
        mChart.setDescription(null);
        mChart.setNoDataText("");
        //禁用右边Y轴
        YAxis yAxisRight = mChart.getAxisRight();
        yAxisRight.setEnabled(false);
        //禁用图例
        mChart.getLegend().setEnabled(false);

        //是否响应缩放
        mChart.setScaleEnabled(false);
        mChart.setHighlightPerDragEnabled(true);

        mChart.setHighlightPerTapEnabled(true);

        //点击点的显示
        NewMyMarkerView mv = new NewMyMarkerView(this, R.layout.my_marker_view);
        mv.setChartView(mChart);
        mChart.setMarker(mv);
        mv.setDensity(ScreenUtils.getDensity(this));

        //改变显示的方向
        changeMarkerViewDirection();

        //x轴
        com.github.mikephil.charting.components.XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new DateAxisFormatter(DateUtil.getCurrentMonth() + ""));
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#999999"));
        // Forces exactly seven evenly spaced X labels whatever the number of points.
        xAxis.setLabelCount(7, true);

        //y轴
        YAxis yAxisLeft = mChart.getAxisLeft();
        // The left axis starts at 0 with 5-on, 5-off dashed grid lines.
        yAxisLeft.setAxisMinValue(0);
        yAxisLeft.enableGridDashedLine(5, 5, 0);
        yAxisLeft.setGridColor(Color.parseColor("#ececec"));
        yAxisLeft.setDrawZeroLine(false);
        yAxisLeft.setValueFormatter(new BlankAxisFormatter());

        yAxisLeft.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * 左侧Y轴刻度格式
     */
    class BlankAxisFormatter extends ValueFormatter {

    }

    /**
     * X坐标轴设置
     */
    class DateAxisFormatter extends ValueFormatter {
        public DateAxisFormatter(String which) {

        }

        /**
         * Turns an X value into a label from dateLabels. The first point shows month and day from
         * DateUtil.formatMonthDayChinese, and every other point shows the day of the month.
         */
        @Override
        public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
            int index = (int) value;
            List<Integer> colors = new ArrayList<>();
            // On each label call it installs a MultiColorXAxisRenderer. Month ranges ("5" or "6")
            // pass two light colours and 0; the seven-day range passes light and dark and 1.
            if (rangeKey.equals("" + currentMonthRange) || rangeKey.equals("" + pickedMonthRange)) {
                colors.add(getResources().getColor(R.color.light_text_color));
                colors.add(getResources().getColor(R.color.light_text_color));
                mChart.setXAxisRenderer(new MultiColorXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT), colors, 0));
            } else {
                colors.add(getResources().getColor(R.color.light_text_color));
                colors.add(getResources().getColor(R.color.dark_text_color));
                mChart.setXAxisRenderer(new MultiColorXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT), colors, 1));
            }
            if (dateLabels != null && dateLabels.size() > 0) {
                try {

                    // Both later branches return the same day-of-month text.
                    if (index == 0) {
                        return DateUtil.formatMonthDayChinese(dateLabels.get(0));
                    } else if (index + 1 >= 28) {
                        return DateUtil.getDayOfMonth(dateLabels.get(index));
                    } else {
                        return DateUtil.getDayOfMonth(dateLabels.get(index));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            } else {
                return "";
            }
        }

    }

    /**
     * Reads the launch extras, sets up the title, tabs, legend grid and chart, fetches the first
     * data, and then wires legend taps.
     */
    @Override
    public void init() {
        setStatusBarColor();
        setStatusBarDarkText();
        Intent intent = getIntent();
        dataType = intent.getIntExtra("chart_data_type", 0);
        incomeType = intent.getIntExtra("chart_income_type", 0);
        channelId = intent.getStringExtra("chart_channel");
        // The store id is read only when no channel id came in, so a channel id takes precedence
        // over a store id.
        if (TextViewUtils.isEmptyOrNull(channelId)) {
            storeId = intent.getStringExtra("chart_store");
        }
        chartName = intent.getStringExtra("chart_name");

        // Created before setupTabs because the tab listener calls requestChartData, which uses the
        // presenter without a null check.
        presenter = new ChartPresenter(this, this);
        PrefsUtils.getInt(this, "user_role");
        setupTitle();
        setupTabs();
        if (incomeType != 3) {
            ivPull.setVisibility(View.VISIBLE);
            // Prefetched with openRolePopupOnLoad true, so the result is stored but does not pop
            // up until the title is tapped.
            presenter.fetchRoleList();
            openRolePopupOnLoad = true;
        }


        dateBarRl.setVisibility(View.GONE);
        // The marker colour is taken from the first entry of spotDrawables and passed to the
        // marker view on every selection.
        markerColor = spotDrawables[0];
        String currentYear = DateUtil.getCurrentYear() + "";
        String currentMonth = DateUtil.getCurrentMonth() + "";

        GridLayoutManager manager = new GridLayoutManager(this, 6);
        rvItem.setLayoutManager(manager);
        graphAdapter = new DataGraphItemAdapter(this, null);
        rvItem.setAdapter(graphAdapter);
        // The grid has 6 spans. Types 0 and 1 put three items in a row and type 2 puts two. Other
        // types put the first three items in one row and then two per row; for example, 5 items
        // give rows of 3 and 2.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                if (dataType == 0 || dataType == 1) {
                    return 2;
                } else if (dataType == 2) {
                    return 3;
                } else {
                    if (position < 3) {
                        return 2;
                    } else {
                        return 3;
                    }
                }
            }
        });


        setupChart();
        // Sets the first range before the fetch: seven days for type 3 and the current month for
        // all others, with the same value saved as the base key.
        if (dataType == 3) {
            selectedTab = 0;
            rangeKey = "" + recentWeekRange;
        } else if (dataType == 6) {
            graphAdapter.setHighlightFirstType(true);
            rangeKey = "" + currentMonthRange;
        } else {
            rangeKey = "" + currentMonthRange;
        }
        baseRangeKey = rangeKey;
        requestChartData(rangeKey, "");


        graphAdapter.setOnItemClickListener((adapter, view, position) -> {
            //dataType为6时只能单选一条折线，其他类型可多选
            if (dataType != 6) {
                ChartEntity item = chartEntities.get(position);
                if (item == null) {
                    return;
                }
                if (!item.isCanClick()) {
                    return;
                }
                item.isSelect = !item.isSelect;
            } else {
                for (int i = 0; i < chartEntities.size(); i++) {
                    if (position == i) {
                        // lastClickedIndex starts at 0, which matches the entity the first
                        // response selects, so tapping item 0 first causes no redraw.
                        if (lastClickedIndex == position) {//如果是同一个不刷新图表
                            return;
                        }
                        lastClickedIndex = position;
                        chartEntities.get(position).isSelect = true;
                    } else {
                        chartEntities.get(i).isSelect = false;
                    }
                }
            }
            adapter.notifyDataSetChanged();
            refreshChart();
        });

    }


    /**
     * Position of the last line selected in single-select (type 6) mode.
     */
    private int lastClickedIndex = 0;

    /**
     * The picker is built and styled once, then shown again on later calls. It offers months from
     * August 2017 and preselects the current month.
     */
    private void showMonthPicker() {
        if (monthPicker == null) {
            monthPicker = new MonthPickerDialog(this, R.style.FullScreenDialog, true, 2017, DateUtil.getCurrentMonth());
            monthPicker.setStartYear(2017);
            monthPicker.setStartMonth(8);
            monthPicker.setTitleText("选择月份");
            monthPicker.setTitleColor(Color.parseColor("#5D6AFE"));
            monthPicker.setSelectedMonth(DateUtil.getCurrentMonth());
            monthPicker.setSelectedYear(DateUtil.getCurrentYear());
            monthPicker.setListener(new MonthPickerDialog.MonthPickerListener() {
                @Override
                public void onCancel(MonthPickerDialog mMonthPicker) {
                    mMonthPicker.dismiss();
                }

                @Override
                public void onConfirm(String date, MonthPickerDialog mMonthPicker) {
                    String mon = mMonthPicker.getSelectedMonth();
                    String month = "";
                    // Pads one-digit months so the filter is "year-MM"; for example, year Y and
                    // month "3" give "Y-03", while the bar shows the unpadded month.
                    if (NumberUtils.toInt(mon) < 10) {
                        month = "0" + mon;
                    } else {
                        month = mon;
                    }
                    dateFilter = mMonthPicker.getSelectedYear() + "-" + month;

                    mFilterDateTv.setText(mMonthPicker.getSelectedYear() + "年" + mMonthPicker.getSelectedMonth() + "月");
                    dateBarRl.setVisibility(View.VISIBLE);
                    selectedMonth = mMonthPicker.getSelectedMonth();
                    selectedYear = mMonthPicker.getSelectedYear();
                    mMonthPicker.dismiss();
                    // A picked month uses range "6" but does not change baseRangeKey, so closing
                    // the date bar returns to the tab's own range.
                    rangeKey = "" + pickedMonthRange;
                    requestChartData(rangeKey, dateFilter);
                }
            });

            // Shows the picker as a full-width sheet at the bottom with no decor padding.
            Window window = monthPicker.getWindow();
            window.setWindowAnimations(R.style.PopupAnimation);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        monthPicker.show();
    }

    /**
     * 门店订单数图表数据返回
     */
    @Override
    public void getStoreOrderNumSuccess(ChartListEntity bean) {
        // Labels are cleared before validation, so an empty response leaves the X axis without
        // labels and keeps the old lines.
        dateLabels.clear();
        if (bean == null || bean.getChartNodes() == null || bean.getChartNodes().size() <= 0) {
            return;
        }
        List<ChartEntity> list = bean.getChartNodes();
        List<ChartEntity.NodesBean> yVals = list.get(0).getNodes();
        if (yVals == null || yVals.size() <= 0) {
            return;
        }
        for (int i = 0; i < yVals.size(); i++) {
            dateLabels.add(yVals.get(i).getDate());
        }
        // Selection flags are copied by position, so a line keeps its on or off state across a
        // range change; new lines beyond the old count keep the flag they arrived with. On the
        // first load only entity 0 is selected.
        if (chartEntities != null && chartEntities.size() > 0) {
            previousEntities = chartEntities;
            chartEntities = bean.getChartNodes();
            for (int i = 0; i < chartEntities.size() && i < previousEntities.size(); i++) {
                if (previousEntities.get(i) == null) {
                    return;
                } else {
                    chartEntities.get(i).isSelect = previousEntities.get(i).isSelect;
                }
            }

        } else {
            chartEntities = bean.getChartNodes();
            chartEntities.get(0).isSelect = true;
        }
        graphAdapter.setNewData(chartEntities);
        // The seven-day range fixes the X maximum at 6 (points 0 to 6); other ranges use the first
        // line's length, for example 31 nodes give 30.
        if (rangeKey.equals(recentWeekRange + "")) {
            mChart.getXAxis().setAxisMaxValue(6);
        } else {
            mChart.getXAxis().setAxisMaxValue(yVals.size() - 1);
        }
        mChart.invalidate();
        mChart.notifyDataSetChanged();
        refreshChart();

        ChartListEntity.OrderSaleMsgBean bean1 = bean.getOrderSaleMsg();
        // The chart is already redrawn at this point, so a response without an order summary still
        // updates the lines and only leaves the amounts unchanged.
        if (bean1 == null) {
            return;
        }
        tvSaleAmount.setText("¥" + TextViewUtils.emptyIfNull(bean1.getNetSale()));
        tvPerSaleAmount.setText("¥" + TextViewUtils.emptyIfNull(bean1.getPerCustomerTransaction()));

    }

    /**
     * 图表数据返回
     */
    @Override
    public void getChartDataSuccess(List<ChartEntity> chartEntitys) {
        dateLabels.clear();
        if (chartEntitys == null || chartEntitys.size() <= 0) {
            return;
        }
        List<ChartEntity.NodesBean> yVals = chartEntitys.get(0).getNodes();
        if (yVals == null || yVals.size() <= 0) {
            return;
        }
        for (int i = 0; i < yVals.size(); i++) {
            dateLabels.add(yVals.get(i).getDate());
        }
        if (chartEntities != null && chartEntities.size() > 0) {
            previousEntities = chartEntities;
            chartEntities = chartEntitys;
            for (int i = 0; i < chartEntities.size() && i < previousEntities.size(); i++) {
                if (previousEntities.get(i) == null) {
                    return;
                } else {
                    chartEntities.get(i).isSelect = previousEntities.get(i).isSelect;
                }
            }

        } else {
            chartEntities = chartEntitys;
            chartEntities.get(0).isSelect = true;
        }
        graphAdapter.setNewData(chartEntities);
        if (rangeKey.equals(recentWeekRange + "")) {
            mChart.getXAxis().setAxisMaximum(6);
        } else {
            mChart.getXAxis().setAxisMaximum(yVals.size() - 1);
        }
        mChart.invalidate();
        mChart.notifyDataSetChanged();
        refreshChart();
    }

    /**
     * Chooses the presenter fetch by dataType; types 5 and 9 share the same fetch, and unknown
     * types send nothing. The parameters shadow the fields of the same name.
     */
    private void requestChartData(String rangeKey, String dateFilter) {
        switch (dataType) {
            case 0:
                presenter.fetchGoodsChart(rangeKey, dateFilter, channelId, storeId);
                break;
            case 1:
                presenter.fetchVisitChart(rangeKey, dateFilter, channelId, storeId);
                break;
            case 2:
                presenter.fetchMemberChart(rangeKey, dateFilter, channelId, storeId);
                break;
            case 3:
                presenter.fetchRefundChart(rangeKey, dateFilter, channelId, storeId);
                break;
            case 4:
                presenter.fetchPerSaleAmountChart(rangeKey, dateFilter, channelId, storeId);
                break;
            case 5:
                presenter.fetchSalesChart(rangeKey, dateFilter, channelId, storeId);
                break;
            case 6:
                presenter.fetchOrderChart(rangeKey, dateFilter, channelId, storeId);
                break;
            case 7:
                presenter.fetchSaleAmountChart(rangeKey, dateFilter, channelId, storeId);
                break;
            case 8:
                presenter.fetchStoreOrderNum(rangeKey, dateFilter, channelId, storeId);
                break;
            case 9:
                presenter.fetchSalesChart(rangeKey, dateFilter, channelId, storeId);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when it actually closed a visible popup.
     */
    private boolean hideRolePopupIfShowing() {
        if (rolePopup != null && rolePopup.isShowing()) {
            rolePopup.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void getRoleListSuccess(List<RoleListEntity> roleListEntities) {
        // An empty or null list leaves roleList unset, so the next title tap fetches again.
        if (roleListEntities == null || roleListEntities.size() == 0) {
            return;
        }
        // Puts a selected "全部" entry with an empty id at the head of the received list; picking it
        // writes that empty id into channelId or storeId.
        RoleListEntity allRole = new RoleListEntity();
        allRole.setSelected(true);
        allRole.setName("全部");
        allRole.setId("");
        roleListEntities.add(0, allRole);
        roleList = roleListEntities;
        //只有点击标题后才请求到的机构列表才直接弹出
        if (!openRolePopupOnLoad) {
            // If the popup is already open when the list arrives, the arrival closes it instead of
            // opening it again.
            if (hideRolePopupIfShowing()) {
                return;
            }

            showRolePopup();
        }

    }

    @Override
    public void getChartDataFailed(String msg) {

    }

    @Override
    public void getRoleListFailed(String msg) {

    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_new_data_chart;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    /**
     * The popup is created once, and setRoles runs only then; a list that arrives later is kept in
     * roleList but not passed to the existing popup. Each show re-registers this activity as the
     * dismiss listener, locks the title for 200 ms and turns the arrow.
     */
    private void showRolePopup() {
        if (rolePopup == null) {
            rolePopup = new RoleListPopup(this);
            //设置选中后监听事件
            rolePopup.setListener(new RoleListPopup.OnRoleSelectListener() {
                @Override
                public void onSelect(RoleListEntity roleListEntity) {
                    tvTitle.setText(roleListEntity.getName());
                    // Only incomeType 1 or 2 changes an id; the request repeats with the current
                    // range and month filter.
                    if (incomeType == 1) {
                        channelId = roleListEntity.getId();
                    } else if (incomeType == 2) {
                        storeId = roleListEntity.getId();
                    }
                    requestChartData(rangeKey, dateFilter);
                }
            });
            //设置列表
            rolePopup.setRoles(roleList);
        }
        rolePopup.showAsDropDown(tvTitle);
        rolePopup.setOnDismissListener(this);
        startShowTimer();
        rotateArrow(true);
    }

    @Override
    public void onDismiss() {
        //启动计时器
        startDismissTimer();
        rotateArrow(false);
    }

    /**
     * Turns the arrow about its centre over 200 ms, from 0 to -180 degrees on open and back on
     * close. setFillAfter keeps the final angle.
     */
    private void rotateArrow(boolean upToDown) {
        int pivotXType = Animation.RELATIVE_TO_SELF;
        float fromDegrees = upToDown ? 0 : -180f;
        float toDegrees = upToDown ? -180f : 0;
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees,
                pivotXType, 0.5f, pivotXType, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        ivPull.startAnimation(animation);
    }

    /**
     * 计时器，弹窗关闭后的过渡时间内标题设为不可点击
     */
    private void startDismissTimer() {
        if (dismissTimer == null) {
            // For 200 ms, with ticks about every 6 ms, each tick disables the title, so it cannot
            // start another popup action until onFinish enables it again.
            dismissTimer = new CountDownTimer(200, 6) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvTitle.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    tvTitle.setEnabled(true);
                }
            };
        }
        dismissTimer.start();
    }

    /**
     * 计时器，弹窗弹出时的过渡时间内标题设为不可点击
     */
    private void startShowTimer() {
        if (showTimer == null) {
            // Same 200 ms lock as the dismiss timer, but started when the popup opens.
            showTimer = new CountDownTimer(200, 6) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvTitle.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    tvTitle.setEnabled(true);
                }
            };
        }
        showTimer.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Lets the presenter dispose of its pending work when the screen goes away.
            presenter.disposeAll();
        }
    }
}
