/*
 * Shows one store's detail screen: name, address and number, a target-versus-actual progress bar,
 * four category scores with comparison rates, three summary totals with rates, and a line chart
 * for the chosen period. init reads the store id, sets up the period tabs, the
 * month-over-month/year-over-year radio group and the chart, then calls doRequest. The presenter
 * answers through setStoreDetailBean and setStoreParticulars. Tab clicks, summary clicks and chart
 * taps change shared fields (dateType, selectedMonth, compareMode, selectedTab, selectedIndex,
 * chartEntities, xLabels), which the axis formatters and marker code read again on every redraw.
 * Each new request clears the presenter's pending work and shows the loading dialog, and
 * hideLoading closes it about one second later.
 */
package app.elsator.ui.channel.merchant_manager;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.elsator.App;
import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.MarkerViewEntity;
import app.elsator.bean.Score;
import app.elsator.bean.StoreDetailBean;
import app.elsator.utils.DateUtil;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.ScreenUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.view.MultiColorXAxisRenderer;
import app.elsator.view.MyChartPageTitleView;
import app.elsator.view.NewMyMarkerView;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 店铺详情
 */

public class StoreDetailActivity extends BaseMvpActivity<StoreDetailView, StoreDetailPresenter> implements StoreDetailView {

    /**
     * The fields below are bound by ButterKnife from the layout returned by setLayoutResId, so
     * their ids must exist in that layout.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_filtrate)
    TextView tvFilter;
    @BindView(R.id.tv_storeName)
    TextView tvStoreName;
    @BindView(R.id.tv_storeAdress)
    TextView tvStoreAdress;
    @BindView(R.id.tv_storeNum)
    TextView tvStoreNum;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_serviceScore)
    TextView tvServiceScore;
    @BindView(R.id.tv_serviceRate)
    TextView tvServiceRate;
    @BindView(R.id.tv_packageScore)
    TextView tvPackageScore;
    @BindView(R.id.tv_packageRate)
    TextView tvPackageRate;
    @BindView(R.id.tv_environmentScore)
    TextView tvEnvironmentScore;
    @BindView(R.id.tv_environmentRate)
    TextView tvEnvironmentRate;
    @BindView(R.id.tv_goodsScore)
    TextView tvGoodsScore;
    @BindView(R.id.tv_scoreRate)
    TextView tvScoreRate;

    @BindView(R.id.rb_typeMoM)
    RadioButton rbTypeMoM;
    @BindView(R.id.rb_typeYoY)
    RadioButton rbTypeYoY;
    @BindView(R.id.rg_checkComparison)
    RadioGroup rgCheckComparison;

    @BindView(R.id.tv_saleroom)
    TextView tvSaleroom;
    @BindView(R.id.tv_saleroomRate)
    TextView tvSaleroomRate;
    @BindView(R.id.tv_orderNum)
    TextView tvOrderNum;
    @BindView(R.id.tv_orderNumRate)
    TextView tvOrderNumRate;
    @BindView(R.id.tv_memberNum)
    TextView tvMemberNum;
    @BindView(R.id.tv_memberNumRate)
    TextView tvMemberNumRate;
    @BindView(R.id.tv_saleroomTitle)
    TextView tvSaleroomTitle;
    @BindView(R.id.tv_orderNumTitle)
    TextView tvOrderNumTitle;
    @BindView(R.id.tv_memberNumTitle)
    TextView tvMemberNumTitle;
    @BindView(R.id.iv_1)
    ImageView ivSaleroomCheck;
    @BindView(R.id.iv_2)
    ImageView ivOrderNumCheck;
    @BindView(R.id.iv_3)
    ImageView ivMemberNumCheck;
    @BindView(R.id.nsv_scrollView)
    NestedScrollView nsvScrollView;
    @BindView(R.id.status_bar_view)
    View statusBarView;

    @BindView(R.id.mi_date_sale)
    MagicIndicator miDate;
    @BindView(R.id.lc_chart)
    LineChart lcChart;
    @BindView(R.id.close_date_bar)
    ImageView closeDateBar;
    @BindView(R.id.tv_filter_date)
    TextView filterDate;

    @BindView(R.id.rl_date_all)
    RelativeLayout rlDateAll;
    @BindView(R.id.ll_total)
    LinearLayout lltotal;

    //折线颜色
    private int[] colors = {
            R.color.color_ef4e33,
            R.color.color_6375fe,
            R.color.color_07deb4,
            R.color.color_ff9a23,
            R.color.color_4d93fd,
            R.color.color_7bb439,
            R.color.color_f5bc21,
            R.color.color_1fbaad
    };
    //圆点marker颜色
    private int[] markerDrawables = {
            R.drawable.icon_marker_point_01,
            R.drawable.icon_marker_point_02,
            R.drawable.icon_marker_point_03,
            R.drawable.icon_marker_point_04,
            R.drawable.icon_marker_point_05,
            R.drawable.icon_marker_point_06,
            R.drawable.icon_marker_point_07,
            R.drawable.icon_marker_point_08
    };
    /**
     * Created on the first showMonthPicker call and kept afterward, so its listener and window
     * setup run only once per activity.
     */
    private MonthPickerDialog monthPicker;
    //Tabs
    private String[] pageTitles = {"今日", "近7日", "本月"};

    //门店ID
    private String storeId;
    //门店详情评分
    private List<Score> scores;

    //选择时间的类型  默认今日   0为今日 1为近7日 5为本月 6为选择的月份
    private int dateType = 0;
    //关闭月份筛选后恢复的时间类型
    private int defaultDateType = 0;
    //月份
    private String selectedMonth = "";
    //筛选方式 0 月为单位的环比 1 年为单位的同比
    private int compareMode = 0;
    /**
     * Starts the timed dismissal only while the inherited loading dialog is showing; if it is
     * absent or already hidden, nothing happens.
     */
    private void checkLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            startTime();
        }

    }
    /**
     * Stores the store id under the extra key "storeId", which init reads back; a missing extra
     * leaves storeId null, and doRequest passes that null straight to both presenter loads.
     */
    public static void startStoreDetailActivity(Context context, String deptId) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra("storeId", deptId);
        context.startActivity(intent);
    }

    @Override
    protected StoreDetailPresenter createPresenter() {

        return new StoreDetailPresenter();
    }

    /**
     * Returns this activity through getMvpView, so the presenter talks to the screen itself.
     */
    @Override
    protected StoreDetailView createMvpView() {
        return getMvpView();
    }

    /**
     * A request error changes nothing on screen here, so the last loaded data stays visible.
     */
    @Override
    public void error(int request, boolean isShowError, String error) {
    }

    @Override
    public void showLoading() {

    }

    /**
     * Closing is delayed through checkLoadingDialog and startTime instead of hiding the dialog at
     * once.
     */
    @Override
    public void hideLoading() {
        checkLoadingDialog();
    }

    /**
     * Zero supplies no action-bar layout; the layout's own back button and status-bar spacer view
     * stand in for it.
     */
    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_storedetail;
    }

    @Override
    public void setStoreDetailBean(StoreDetailBean storeDetailBean) {
        // A null bean leaves every header, progress and score view as it was.
        if (storeDetailBean == null) {
            return;
        }
        tvStoreName.setText(TextViewUtils.emptyIfNull(storeDetailBean.getStoreName()));
        tvStoreAdress.setText(TextViewUtils.emptyIfNull(storeDetailBean.getAddress()));
        tvStoreNum.setText(TextViewUtils.emptyIfNull(storeDetailBean.getStoreNo()));
        tvTarget.setText(storeDetailBean.getPerformanceObjectives());
        tvComplete.setText(storeDetailBean.getActualAmount());
        // The yield rate is used as a fraction: 0.5 gives progress 50 and the label "50.0%", and
        // the cast drops any fraction of a percent from the progress value.
        pbProgress.setProgress((int) (storeDetailBean.getYieldRate() * 100));
        tvProgress.setText(storeDetailBean.getYieldRate() * 100 + "%");

        // Scores are kept in a field so the comparison radio listener can redraw the rates later
        // without a new request.
        scores = storeDetailBean.getScores();
        updateScoreViews();
        //设置进度条上数字的位置
        int screenWidth = App.getApplication().getScreenWidth();
        // A zero screen width skips the margin step below; the texts and progress above are
        // already set by then.
        if (screenWidth == 0) {
            return;
        }
        int marginLeftRight = DensityUtil.dp2px(40f);
        LinearLayout.LayoutParams progressNumParams = (LinearLayout.LayoutParams) tvProgress.getLayoutParams();
        // The label offset is the usable width times the rate. For example, a 1080 px screen at
        // density 3 has 40 dp = 120 px of margin, so a rate of 0.5 gives (1080 - 120) * 0.5 = 480
        // px.
        progressNumParams.leftMargin = (int) ((screenWidth - marginLeftRight) * storeDetailBean.getYieldRate());
    }

    /**
     * Only a non-empty list replaces the chart data; a null or empty response leaves the previous
     * chart, totals and labels in place.
     */
    @Override
    public void setStoreParticulars(List<ChartEntity> storeParticulars) {
        if (storeParticulars != null && storeParticulars.size() > 0) {
            chartEntities.clear();
            chartEntities.addAll(storeParticulars);
            // Every new load returns the summary selection to the first entity, the sales column.
            selectedTab = 0;
            ChartEntity chartEntity = chartEntities.get(0);
            // updateSummaryViews already redraws once, before xLabels is refilled. The
            // refreshChart call at the end redraws again with the new labels and axis maximum.
            updateSummaryViews();
            chartEntity.isSelect = true;
            xLabels.clear();
            // The x labels come only from the first entity's nodes, and label i lines up with
            // entry x value i in every line.
            for (ChartEntity.NodesBean nodesBean : chartEntity.getNodes()) {
                xLabels.add(nodesBean.getDate());
            }
            // The near-7-days period fixes the axis at 0..6 whatever the node count. Other periods
            // use node count minus one, so 31 nodes give 0..30.
            if (dateType == 1) {
                lcChart.getXAxis().setAxisMaximum(6.0F);
            } else {
                lcChart.getXAxis().setAxisMaximum(chartEntity.getNodes().size() - 1);
            }
            refreshChart();
            updateTotals();
        }
    }

    @Override
    public void init() {
        // A missing intent leaves storeId as null.
        Intent intent = getIntent();
        if (intent != null) {
            storeId = intent.getStringExtra("storeId");
        }

        //设置沉浸式状态栏效果
        ImmersionBar.with(this).init();
        //沉浸式状态栏
        statusBarView.getLayoutParams().height = getStatusBarHeight();

        // The default period is today (dateType 0), which offers only month-over-month. Tabs 1 and
        // 2 and the month picker make year-over-year visible again.
        rbTypeYoY.setVisibility(View.GONE);
        //时间选择
        initMagicIndicator();

        //月同比切换
        rgCheckComparison.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Maps the checked button to compareMode (0 month-over-month, 1 year-over-year), then
            // rewrites the totals and score rates from the stored data without a new request.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_typeMoM:
                        compareMode = 0;
                        break;
                    case R.id.rb_typeYoY:
                        compareMode = 1;
                        break;
                }
                updateTotals();
                updateScoreViews();
            }
        });

        // The chart is set up before the first request, so the formatters, marker and selection
        // listener are in place when data arrives.
        initChart();
        doRequest();

    }

    /**
     * 圆点颜色
     */
    private int markerDrawable = markerDrawables[0];

    //已选中的折线图图表数量
    private int selectedCount = 1;
    //图表数据
    private List<ChartEntity> chartEntities = new ArrayList<>();
    //X坐标值集合
    private List<String> xLabels = new ArrayList<>();
    //选中的index，通过点击生成
    private int selectedIndex = 0;
    //MarkerView数据
    private List<MarkerViewEntity> markerEntities = new ArrayList<>();
    /**
     * Rebuilt by each refreshChart with one set per chart entity, so set index i always matches
     * entity index i.
     */
    ArrayList<ILineDataSet> dataSets = new ArrayList<>();

    /**
     * 刷新折线图
     */
    private void refreshChart() {
        // Counts, data sets and marker entries are all reset first, because this method rebuilds
        // the whole chart from chartEntities every time.
        selectedCount = 0;
        dataSets.clear();
        markerEntities.clear();  // 清除掉原有点击点的数据，然后再添加新的点击数据
        // 统计选中的折线数量，并记录第一条选中折线的位置
        for (int i = 0; i < chartEntities.size(); i++) {
            if (chartEntities.get(i).isSelect) {
                selectedCount++;
                if (selectedCount == 1) {
                    // highlightIndex becomes the index of the first selected entity, which later
                    // serves as the data set index for the highlight.
                    highlightIndex = i;
                }
            }
        }

        // 未选中的折线添加一根空数据
        for (int i = 0; i < chartEntities.size(); i++) {
            // Every entity gets a data set; unselected ones get an empty one. This keeps set
            // indexes, color indexes and highlightIndex aligned with entity indexes.
            if (chartEntities.get(i).isSelect) {
                int valueType = chartEntities.get(i).getValueType();
                List<ChartEntity.NodesBean> nodes = chartEntities.get(i).getNodes();
                addLineDataSet(i, valueType, nodes);
                // 数据点数量变少时，选中的索引不能越界
                if (selectedIndex >= nodes.size()) {
                    selectedIndex = nodes.size() - 1;
                }
                if ((nodes.size() - 1) >= selectedIndex) {
                    // The marker value is the text nodeValue when valueType is 1, and the numeric
                    // nodeNumValue turned into text otherwise, both taken at selectedIndex.
                    markerEntities.add(new MarkerViewEntity(nodes.get(selectedIndex).getDate(),
                            i, chartEntities.get(i).getNodeName(),
                            valueType == 1 ? nodes.get(selectedIndex).getNodeValue() : nodes.get(selectedIndex).getNodeNumValue() + ""));
                }
            } else {
                // 空数据
                addLineDataSet(i, -1, new ArrayList<>());
            }
        }
        // The whole LineData is replaced on each refresh, and the 800 ms x animation replays every
        // time.
        LineData data = new LineData(dataSets);
        lcChart.setData(data);
        lcChart.animateX(800);
        // The node count is read from the first entry; with no entries nothing is highlighted.
        if (chartEntities.isEmpty()) {
            return;
        }
        int nodeCount = chartEntities.get(0).getNodes().size();
        // The x passed is the first entity's node count, and the data set index is the first
        // selected line.
        lcChart.highlightValue(nodeCount, highlightIndex);
    }

    /**
     * 高亮条目
     */
    private int highlightIndex = 0;

    /**
     * 根据数据点生成一条折线并加入dataSets
     */
    private void addLineDataSet(int position, int valueType, List<ChartEntity.NodesBean> nodes) {
        ArrayList<Entry> values = new ArrayList<>();
        int nodesSize = nodes.size();
        for (int i = 0; i < nodesSize; i++) {
            ChartEntity.NodesBean node = nodes.get(i);
            // A null node ends the method early, so this position adds no data set at all.
            if (node == null) {
                return;
            }
            // valueType 1 取 nodeValue，2 取 nodeNumValue
            try {
                if (valueType == 1) {
                    double db = NumberUtils.toDouble(
                            node.getNodeValue());
                    values.add(new Entry(i, (float) db));
                } else if (valueType == 2) {
                    values.add(new Entry(i, node.getNodeNumValue()));
                }

            } catch (NumberFormatException e) {
                LogUtil.logError("DataChart创建数据点 value转换异常");
            }
        }
        LineDataSet set1;
        set1 = new LineDataSet(values, "");
        set1.setLineWidth(4);
        // The gradient fill is drawn only when exactly one line is selected.
        if (selectedCount == 1) {
            set1.setDrawFilled(true);
            Drawable drawable = getResources().getDrawable(R.drawable.bg_linechart_gradient);
            set1.setFillDrawable(drawable);
        } else {
            set1.setDrawFilled(false);
        }

        set1.setDrawValues(false);
        // Colors cycle through the eight entries by position, so position 9 uses colors[1].
        set1.setCircleColor(getResources().getColor(colors[position % colors.length]));
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setColor(getResources().getColor(colors[position % colors.length]));
        set1.setDrawCircleHole(false);
        set1.setDrawCircles(false);
        set1.setCubicIntensity(0.2f);
        // Highlight lines are light grey and vertical only, because the horizontal indicator is
        // turned off below.
        set1.setHighLightColor(Color.parseColor("#dcdcdc"));
        set1.setDrawHorizontalHighlightIndicator(false);
        // Overrides the setDrawCircles(false) set above: only a line with exactly one node gets true.
        if (nodes.size() == 1) {
            set1.setDrawCircles(true);
        } else {
            set1.setDrawCircles(false);
        }
        dataSets.add(set1);
    }

    private void initChart() {
        // With no data, the chart shows the "暂无数据" text instead of an empty grid.
        lcChart.setDescription(null);
        lcChart.setNoDataText("暂无数据");
        lcChart.getAxisRight().setEnabled(false);
        lcChart.getLegend().setEnabled(false);
        //禁止x,y轴同时放大
        lcChart.setScaleEnabled(false);
        lcChart.setExtraOffsets(0, 0, 0, 5);
        lcChart.setHighlightPerDragEnabled(true);
        lcChart.setHighlightPerTapEnabled(true);

        //设置MarkerView
        NewMyMarkerView mv = new NewMyMarkerView(this, R.layout.my_marker_view);
        mv.setChartView(lcChart);
        lcChart.setMarker(mv);
        mv.setDensity(ScreenUtils.getDensity(this));
        changeMarkerViewDirection();

        // x轴显示在图表底部
        XAxis xl = lcChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawGridLines(false);
        xl.setYOffset(10f);
        // The formatter reads dateType and xLabels each time it draws, so the labels follow
        // whichever period was loaded last.
        XAxisValueFormatter mFormatter = new XAxisValueFormatter("" + DateUtil.getCurrentMonth());
        xl.setValueFormatter(mFormatter);
        xl.setTextColor(Color.parseColor("#999999"));
        // Forces exactly 7 evenly spaced labels whatever the node count, so the axis values passed
        // to the formatter can fall between node indexes.
        xl.setLabelCount(7, true);

        // 设置Y轴
        YAxis yl = lcChart.getAxisLeft();
        // The y axis always starts at 0; YAxisValueFormatter raises its top to at least 6.
        yl.setAxisMinimum(0f);
        yl.setGridColor(Color.parseColor("#ececec"));
        yl.setDrawZeroLine(true);
        yl.setValueFormatter(new YAxisValueFormatter());
        yl.setTextColor(Color.parseColor("#999999"));

    }

    /**
     * Handles the back button, the month filter, clearing the month filter, and the three summary
     * columns that choose which line is charted.
     */
    @OnClick({R.id.iv_back, R.id.tv_filtrate, R.id.close_date_bar, R.id.ll_saleroom, R.id.ll_orderNum, R.id.ll_memberNum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.tv_filtrate: //时间筛选
                showMonthPicker();
                break;
            case R.id.close_date_bar: //清空时间筛选
                // Clearing the month filter restores the last tab's period (defaultDateType) and
                // empties the month, so the next request covers that period again.
                selectedMonth = "";
                rlDateAll.setVisibility(View.GONE);
                selectedMonth = "";
                xLabels.clear();
                dateType = defaultDateType;
                // Today offers no year-over-year, so the comparison returns to month-over-month
                // and that option is hidden again.
                if (dateType == 0) {
                    rbTypeMoM.setChecked(true);
                    compareMode = 0;
                    rbTypeYoY.setVisibility(View.GONE);
                }
                // A fresh formatter is set and the chart redrawn before the reload, so stale month
                // labels are not reused.
                lcChart.getXAxis().setValueFormatter(new XAxisValueFormatter("" + DateUtil.getCurrentMonth()));
                lcChart.invalidate();
                lcChart.notifyDataSetChanged();
                doRequest();
                break;
            //三个模块切换的点击事件
            case R.id.ll_saleroom:
                // Choosing a column sends no request; updateSummaryViews re-marks which entity is
                // selected and redraws the chart from the data already loaded.
                selectedTab = 0;
                updateSummaryViews();
                break;
            case R.id.ll_orderNum:
                selectedTab = 1;
                updateSummaryViews();
                break;
            case R.id.ll_memberNum:
                selectedTab = 2;
                updateSummaryViews();
                break;
        }
    }

    /**
     * 时间选择
     */
    private void initMagicIndicator() {
        //时间选择
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three tab titles evenly across the indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The count comes from pageTitles, so there are three tabs, and their indexes map
                // to dateType below.
                return pageTitles == null ? 0 : pageTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtil.dp2px(15f));
                indicator.setColors(Color.parseColor("#FFFFFF"));
                indicator.setRoundRadius(5f);
                indicator.setYOffset(DensityUtil.dp2px(4f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyChartPageTitleView titleView = new MyChartPageTitleView(context);
                titleView.setNormalColor(Color.parseColor("#CCFFFFFF"));
                titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                titleView.setTextSize(15);
                titleView.setText(pageTitles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No pager drives this indicator, so each click moves the selection and
                        // the underline by hand before the period changes.
                        miDate.onPageSelected(index);
                        miDate.onPageScrolled(index, 0, 0);
                        // Tab index maps to dateType as 0→0 (today), 1→1 (near 7 days) and 2→5
                        // (this month).
                        switch (index) {
                            case 0:
                                dateType = 0;
                                rbTypeMoM.setChecked(true);
                                compareMode = 0;
                                rbTypeYoY.setVisibility(View.GONE);
                                break;
                            case 1:
                                rbTypeYoY.setVisibility(View.VISIBLE);
                                dateType = 1;
                                break;
                            case 2:
                                rbTypeYoY.setVisibility(View.VISIBLE);
                                dateType = 5;
                                break;
                        }
                        // Saved so that closing the month filter later returns to this tab's
                        // period.
                        defaultDateType = dateType;
                        doRequest();
                    }
                });

                return titleView;
            }
        });
        miDate.setNavigator(commonNavigator);
        // Puts the indicator on the tab matching the starting dateType, which is 0 when init runs.
        switch (dateType) {
            case 0:
                miDate.onPageSelected(0);
                miDate.onPageScrolled(0, 0, 0);
                break;
            case 1:
                miDate.onPageSelected(1);
                miDate.onPageScrolled(1, 0, 0);
                break;
            case 5:
                miDate.onPageSelected(2);
                miDate.onPageScrolled(2, 0, 0);
                break;
        }
    }

    //选中的tab
    private int selectedTab = 0;
    /**
     * Styles the three summary columns for selectedTab and marks only the matching entity as
     * selected. The chart therefore always shows one line, with its gradient fill.
     */
    private void updateSummaryViews() {
        //UI变化
        tvSaleroomTitle.setTextColor(selectedTab == 0 ? Color.parseColor("#333333") : Color.parseColor("#666666"));
        tvOrderNumTitle.setTextColor(selectedTab == 1 ? Color.parseColor("#333333") : Color.parseColor("#666666"));
        tvMemberNumTitle.setTextColor(selectedTab == 2 ? Color.parseColor("#333333") : Color.parseColor("#666666"));

        tvSaleroomTitle.setTypeface(selectedTab == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        tvOrderNumTitle.setTypeface(selectedTab == 1 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        tvMemberNumTitle.setTypeface(selectedTab == 2 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));

        tvSaleroom.setTextColor(selectedTab == 0 ? Color.parseColor("#EF4E33") : Color.parseColor("#666666"));
        tvOrderNum.setTextColor(selectedTab == 1 ? Color.parseColor("#6375FE") : Color.parseColor("#666666"));
        tvMemberNum.setTextColor(selectedTab == 2 ? Color.parseColor("#07DEB4") : Color.parseColor("#666666"));

        ivSaleroomCheck.setImageResource(selectedTab == 0 ? R.drawable.icon_chart_check_01 : R.drawable.ic_data_type_icon_normal);
        ivOrderNumCheck.setImageResource(selectedTab == 1 ? R.drawable.icon_chart_check_02 : R.drawable.ic_data_type_icon_normal);
        ivMemberNumCheck.setImageResource(selectedTab == 2 ? R.drawable.icon_chart_check_03 : R.drawable.ic_data_type_icon_normal);

        setRateColor(tvSaleroomRate, selectedTab == 0);
        setRateColor(tvOrderNumRate, selectedTab == 1);
        setRateColor(tvMemberNumRate, selectedTab == 2);

        // Entity i is selected only when i equals selectedTab; with fewer entities than the tab
        // index, none is selected and the chart draws only empty lines.
        for (int i = 0; i < chartEntities.size(); i++) {
            ChartEntity chartEntity = chartEntities.get(i);
            if (i == selectedTab) {
                chartEntity.isSelect = true;
            } else {
                chartEntity.isSelect = false;
            }
        }
        refreshChart();
    }
    /**
     * Score types 1, 3, 5 and 6 fill the service, package, environment and goods rows; other types
     * are ignored, and with no scores nothing changes.
     */
    private void updateScoreViews() {
        if (scores == null || scores.size() == 0) {
            return;
        }
        for (Score score : scores) {
            switch (score.getType()) {
                case 1:
                    tvServiceScore.setText(TextViewUtils.zeroIfNull(score.getScore()));
                    // compareMode 0 shows the month-over-month rate and 1 the year-over-year rate.
                    // Score rates are always colored as selected.
                    tvServiceRate.setText(compareMode == 0? score.getMonthOnMonth() : score.getYearOnYear());
                    setRateColor(tvServiceRate,true);
                    break;
                case 3:
                    tvPackageScore.setText(TextViewUtils.zeroIfNull(score.getScore()));
                    tvPackageRate.setText(compareMode == 0? score.getMonthOnMonth() : score.getYearOnYear());
                    setRateColor(tvPackageRate,true);
                    break;
                case 5:
                    tvEnvironmentScore.setText(TextViewUtils.zeroIfNull(score.getScore()));
                    tvEnvironmentRate.setText(compareMode == 0? score.getMonthOnMonth() : score.getYearOnYear());
                    setRateColor(tvEnvironmentRate,true);
                    break;
                case 6:
                    tvGoodsScore.setText(TextViewUtils.zeroIfNull(score.getScore()));
                    tvScoreRate.setText(compareMode == 0? score.getMonthOnMonth() : score.getYearOnYear());
                    setRateColor(tvScoreRate,true);
                    break;
            }
        }
    }

    /**
     * The color is chosen from the text already set: "---" is dark grey, a leading "+" is red, and
     * a leading "-" is green. Any other text keeps its color, and unselected views turn mid grey.
     */
    private void setRateColor(TextView textView,boolean isSelect) {
        if (textView == null) {
            return;
        }
        String rateValue = textView.getText().toString().trim();
        if (TextUtils.isEmpty(rateValue)) {
            return;
        }
        if (isSelect) {
            // "---" is checked before the "-" prefix, because it also starts with "-" and would
            // otherwise be colored green.
            if (rateValue.equals("---")) {
                textView.setTextColor(Color.parseColor("#333333"));
            } else if (rateValue.startsWith("+")) {
                textView.setTextColor(Color.parseColor("#EF4E33"));
            } else if (rateValue.startsWith("-")) {
                textView.setTextColor(Color.parseColor("#23B501"));
            }
        } else {
            textView.setTextColor(Color.parseColor("#666666"));
        }


    }
    /**
     * Runs only with exactly three entities, read in order as sales, orders and members; any other
     * count leaves the totals unchanged.
     */
    private void updateTotals() {
        if (chartEntities == null || chartEntities.size() != 3) {
            return;
        }
        ChartEntity entity1 = chartEntities.get(0);
        // valueType 1 shows the text total (empty if null), and other types show the numeric total
        // (zero if null).
        tvSaleroom.setText(entity1.getValueType() == 1 ? TextViewUtils.emptyIfNull(entity1.getTotalValue()) : TextViewUtils.zeroIfNull(entity1.getTotalNumValue()));
        tvSaleroomRate.setText(compareMode == 0? entity1.getMonthOnMonth() : entity1.getYearOnYear());
        setRateColor(tvSaleroomRate,selectedTab == 0);
        ChartEntity entity2 = chartEntities.get(1);
        tvOrderNum.setText(entity2.getValueType() == 1 ? TextViewUtils.emptyIfNull(entity2.getTotalValue()) : TextViewUtils.zeroIfNull(entity2.getTotalNumValue()));
        tvOrderNumRate.setText(compareMode == 0? entity2.getMonthOnMonth() : entity2.getYearOnYear());
        setRateColor(tvOrderNumRate,selectedTab == 1);
        ChartEntity entity3 = chartEntities.get(2);
        tvMemberNum.setText(entity3.getValueType() == 1 ? TextViewUtils.emptyIfNull(entity3.getTotalValue()) : TextViewUtils.zeroIfNull(entity3.getTotalNumValue()));
        tvMemberNumRate.setText(compareMode == 0? entity3.getMonthOnMonth() : entity3.getYearOnYear());
        setRateColor(tvMemberNumRate,selectedTab == 2);
    }

    /**
     * The picker opens on the current year and month, and the earliest choice is month 8 of 2017.
     */
    private void showMonthPicker() {
        if (monthPicker == null) {
            monthPicker = new MonthPickerDialog(this, R.style.FullScreenDialog, true, 2017, DateUtil.getCurrentMonth());

            monthPicker.setStartYear(2017);

            monthPicker.setStartMonth(8);

            //设置Title名称
            monthPicker.setTitleText("选择月份");

            monthPicker.setTitleColor(Color.parseColor("#5D6AFE"));

            monthPicker.setSelectedMonth(DateUtil.getCurrentMonth());
            monthPicker.setSelectedYear(DateUtil.getCurrentYear());

            monthPicker.setListener(new MonthPickerDialog.MonthPickerListener() {
                @Override
                public void onConfirm(String value, MonthPickerDialog dialog) {

                    String month = dialog.getSelectedMonth();

                    // Months below 10 get a leading zero, so "3" becomes "03" and selectedMonth
                    // takes the form year-03, while the on-screen label keeps the unpadded month.
                    if (NumberUtils.toInt(month) < 10) month = "0" + month;
                    selectedMonth = dialog.getSelectedYear() + "-" + month;
                    filterDate.setText(dialog.getSelectedYear() + "年" + dialog.getSelectedMonth() + "月");

                    rlDateAll.setVisibility(View.VISIBLE);
                    rbTypeYoY.setVisibility(View.VISIBLE);
                    dialog.dismiss();

                    // dateType 6 marks a picked month. defaultDateType is left alone, so clearing
                    // the filter goes back to the previous tab's period.
                    dateType = 6;
                    doRequest();
                }

                @Override
                public void onCancel(MonthPickerDialog dialog) {
                    dialog.dismiss();
                }
            });
            // The dialog window is laid out as a full-width sheet at the bottom with no padding
            // and slide animations.
            Window dialogWindow = monthPicker.getWindow();
            dialogWindow.setWindowAnimations(R.style.PopupAnimation);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(params);
        }
        monthPicker.show();
    }

    /**
     * Clears the presenter's pending work before the two new loads for storeId, dateType and
     * selectedMonth; both loads read these fields at call time.
     */
    private void doRequest() {
        getPresenter().clearDisposables();
        loadingDialog.show("加载中...", 0);
        getPresenter().loadStoreDetail(storeId, dateType, selectedMonth);
        getPresenter().loadStoreParticulars(storeId, dateType, selectedMonth);
    }

    /**
     * The unit passed to the constructor is not stored; labels depend only on dateType and
     * xLabels.
     */
    class XAxisValueFormatter extends ValueFormatter {

        public XAxisValueFormatter(String unit) {
        }

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            // The axis value is truncated to an index into xLabels, so 2.9 reads label 2.
            int index = (int) value;
            List<Integer> colors = new ArrayList<>();
            // The month periods (5 and 6) install a renderer with two light colors and final
            // argument 0. Other periods use light and dark with 1. The renderer is replaced on
            // every label call.
            if (dateType == 5 || dateType == 6) {
                colors.add(getResources().getColor(R.color.light_text_color));
                colors.add(getResources().getColor(R.color.light_text_color));
                lcChart.setXAxisRenderer(
                        new MultiColorXAxisRenderer(lcChart.getViewPortHandler(), lcChart.getXAxis(), lcChart.getTransformer(YAxis.AxisDependency.LEFT),
                                colors, 0));
            } else {
                colors.add(getResources().getColor(R.color.light_text_color));
                colors.add(getResources().getColor(R.color.dark_text_color));
                lcChart.setXAxisRenderer(
                        new MultiColorXAxisRenderer(lcChart.getViewPortHandler(), lcChart.getXAxis(), lcChart.getTransformer(YAxis.AxisDependency.LEFT),
                                colors, 1)
                );
            }

            // With no labels loaded, for example after the month filter is cleared, every label is
            // blank.
            if (xLabels == null || xLabels.size() <= 0) {
                return "";
            }
            // Today's labels get ":00" appended, so label "9" shows as "9:00".
            if (dateType == 0) {
                return xLabels.get(index) + ":00";
            } else {
                try {
                    // The first label shows month and day in Chinese form, and the others show
                    // only the day of month; any exception while parsing yields a blank label.
                    if (index == 0) {
                        return DateUtil.formatMonthDayChinese(xLabels.get(0));
                    } else if (index + 1 >= 28) {
                        return DateUtil.getDayOfMonth(xLabels.get(index));
                    } else {
                        return DateUtil.getDayOfMonth(xLabels.get(index));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        }
    }

    class YAxisValueFormatter extends ValueFormatter {

        public YAxisValueFormatter() {

        }

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            // Keeps the y range at least 0..6, so a data maximum of 3.2 still shows an axis up to
            // 6; larger maxima return to automatic scaling.
            if (lcChart.getYMax() < 6.0f) {
                lcChart.getAxisLeft().setAxisMaximum(6.0f);
            } else {
                lcChart.getAxisLeft().resetAxisMaximum();
            }
            // The label is the value truncated to an int with two leading spaces, so 2.7 shows as
            // "  2".
            return "  " + (int) value;
        }
    }

    public void changeMarkerViewDirection() {
        // The cast requires the marker set in initChart to be a NewMyMarkerView.
        final NewMyMarkerView mv = (NewMyMarkerView) lcChart.getMarker();
        lcChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, com.github.mikephil.charting.highlight.Highlight h) {
                mv.setDrawCirclesColor(markerDrawable);
                // 记录选中点的索引
                selectedIndex = (int) entry.getX();
                // The chart's measured size is passed on each selection, so the marker can place
                // itself within the chart's current bounds.
                mv.setChartWidth(lcChart.getMeasuredWidth());
                mv.setChartHeight(lcChart.getMeasuredHeight());
                invalidMarkView();
                lcChart.invalidate();
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    /**
     * Rebuilds the marker entries for every selected line at selectedIndex. Money values use
     * formatMoney and counts use comma grouping, and dates gain ":00" when the period is today.
     */
    public void invalidMarkView() {
        markerEntities.clear();
        for (int i = 0; i < chartEntities.size(); i++) {
            if (chartEntities.get(i).isSelect) {
                int valueType = chartEntities.get(i).getValueType();
                List<ChartEntity.NodesBean> nodes = chartEntities.get(i).getNodes();
                if (selectedIndex > nodes.size()) {
                    selectedIndex = nodes.size() - 1;
                }
                String date;
                int tagReference = dateType;
                if (tagReference == 0) {
                    date = nodes.get(selectedIndex).getDate() + ":00";
                } else {
                    date = nodes.get(selectedIndex).getDate();
                }
                markerEntities.add(new MarkerViewEntity(date,
                        i, chartEntities.get(i).getNodeName(),
                        valueType == 1 ? NumberUtil.formatMoney(nodes.get(selectedIndex).getNodeValue()) :
                                NumberUtil.formatWithCommas(nodes.get(selectedIndex).getNodeNumValue() + "")));
            }
        }
        ((NewMyMarkerView) lcChart.getMarker()).setEntries(markerEntities);  //用于更新数据
    }

    /**
     * Supplies the view returned by createMvpView; the activity itself implements StoreDetailView.
     */
    protected StoreDetailView getMvpView() {
        return this;
    }

    public void startTime() { // 消除loading对话框
        // interval(0, 1 s).take(2) emits at 0 s and 1 s and then completes, so the dialog is
        // dismissed about one second after the call; the mapped values are ignored.
        rx.Observable.interval(0L, 1L, TimeUnit.SECONDS).take(2)
                .map(new rx.functions.Func1<Long, Long>() {
                    @Override
                    public Long call(Long t) {
                        return 1 - t;
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(
                rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer<Long>() {
            @Override
            public void onError(Throwable e) {
                // An error also dismisses the dialog, so it cannot stay open if the timer fails.
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }

            @Override
            public void onCompleted() {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }

            @Override
            public void onNext(Long t) {
            }
        });
    }
}
