/*
 * Shows one of five report screens, picked by an integer passed in the Intent, as a multi-series
 * line chart with tappable series tiles, and for some types also pie charts and membership-tier
 * circle bars. init() reads the extras, lays out the sections for the report type, sets up the
 * date tabs, chart and adapters, then doRequest() asks NewChartPresenter for data. The presenter
 * calls back into the NewChartView methods, which fill xAxesDateList and chartEntities, carry over
 * which series are selected, and call refreshChart() to rebuild the line datasets. The fields
 * dateType, dateFilter, roleId, channelType and vipChannelType are shared request state: date
 * tabs, the month picker, the role popup and the channel radio group each change them and then
 * re-request through refreshData() or doRequest(). selectPosition and chartEntities together
 * decide what the marker bubble lists.
 */
package app.elsator.ui.datachart.new_chart;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseActivity;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.ChartListEntity;
import app.elsator.bean.ChartListNewEntity;
import app.elsator.bean.MarkerViewEntity;
import app.elsator.bean.NormalPieVipEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.chartstyle.ChartStyler;
import app.elsator.ui.datachart.store.StoreChartListAdapter;
import app.elsator.ui.recommendrank.RecommendRankListActivity;
import app.elsator.ui.sale.SaleListActivity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.ScreenUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.AnimationCircleBar;
import app.elsator.view.MultiColorXAxisRenderer;
import app.elsator.view.MyChartPageTitleView;
import app.elsator.view.NewMyMarkerView;
import app.elsator.view.picker.builder.TimePickerBuilder;
import app.elsator.view.picker.listener.OnTimeLayoutListener;
import app.elsator.view.picker.listener.OnTimeSelectListener;
import app.elsator.view.pickerview.view.TimePickerView;
import app.elsator.view.window.RoleListPopup;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
*
* Description 新版数据报表
*/
public class NewChartActivity extends BaseActivity implements NewChartView, PopupWindow.OnDismissListener {
    /**
     * Report type, 1 to 5; setChartTitle(), doRequest(), openDetailList() and the pie callbacks
     * all branch on it.
     */
    private int chartType; //报表类型
    /**
     * Date range: 0 is today (hourly nodes), 1 is the last seven days, 5 is this month, 6 is a
     * month picked in the picker. It is sent to the presenter as a string and also read by the
     * axis formatter and addXyAxis().
     */
    private int dateType;
    @BindView(R.id.tv_chartName)
    TextView tvChartName;
    @BindView(R.id.lav_loadingPre)
    LottieAnimationView lavLoadingPre;
    @BindView(R.id.mChart)
    LineChart mChart;
    @BindView(R.id.rb_typeMoM)
    RadioButton rbMomRadio;
    @BindView(R.id.rb_typeYoY)
    RadioButton rbYoyRadio;
    @BindView(R.id.rb_typeAll)
    RadioButton rbTypeAll;
    @BindView(R.id.rb_typeO2O)
    RadioButton rbTypeO2O;
    @BindView(R.id.rb_typeC2M)
    RadioButton rbTypeC2M;
    @BindView(R.id.rg_radio)
    RadioGroup rgRadio;
    @BindView(R.id.rg_check)
    RadioGroup rgCheck;
    @BindView(R.id.pc_repurchaseVipChart)
    PieChartView pcRepurchaseVipChart;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.rl_dateAll)
    RelativeLayout rlDateAll;
    @BindView(R.id.close_date_bar)
    ImageView closeDateBar;
    @BindView(R.id.tv_filterDate)
    TextView filterDate;
    @BindView(R.id.tv_chainRadio)
    TextView tvChainRadio;
    @BindView(R.id.tv_yoyRadio)
    TextView tvYoyRadio;
    @BindView(R.id.iv_pull)
    ImageView ivPull;
    @BindView(R.id.mi_date)
    MagicIndicator miDate;
    /**
     * Tab index 0, 1 and 2 map to dateType 0, 1 and 5 in the tab click handler.
     */
    private String dateTabTitles[] = {"今日", "近7日", "本月"};
    @BindView(R.id.rv_checkItem)
    RecyclerView rvCheckItem;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    /**
     * The tab-level date type that closing the month filter bar returns to; an Intent dateType of
     * 6 is stored here as 0, so closing the bar falls back to today.
     */
    private int dateType_def = 0;
    /**
     * Series colours, chosen by series index modulo the array length, so with eight colours the
     * ninth series reuses the first colour.
     */
    private int[] lineColors = {R.color.color_ef4e33, R.color.color_6375fe, R.color.color_07deb4, R.color.color_ff9a23, R.color.color_4d93fd, R.color.color_7bb439,
            R.color.color_f5bc21, R.color.color_1fbaad};
    private int[] icons = {R.drawable.icon_marker_point_01, R.drawable.icon_marker_point_02, R.drawable.icon_marker_point_03, R.drawable.icon_marker_point_04, R.drawable.icon_marker_point_05
            , R.drawable.icon_marker_point_06, R.drawable.icon_marker_point_07, R.drawable.icon_marker_point_08,};
    /**
     * Drawable handed to the marker as its circle colour on every value selection; nothing in this
     * class reassigns it.
     */
    private int icon = icons[0];
    /**
     * Pie slice colours, also chosen by index modulo length.
     */
    private int[] pieColors = {R.color.color_5d6afe, R.color.color_08deb4, R.color.color_f63cda, R.color.color_fe8c5a, R.color.color_ffd076};
    /**
     * Marker entries for the currently selected x index, one per selected series; refreshChart()
     * and invalidMarkView() rebuild this list from scratch.
     */
    private List<MarkerViewEntity> lineChartXNodes = new ArrayList<>();
    private List<NormalPieVipEntity> pieChartNodes = new ArrayList<>();
    /**
     * Current series list; each entry's isSelect flag decides whether its curve is drawn.
     * pre_chartEntities keeps the previous list during a reload so the flags can be copied across.
     */
    private List<ChartEntity> chartEntities = new ArrayList<>();
    private List<ChartEntity> pre_chartEntities = new ArrayList<>();
    /**
     * X index of the last tapped point; it is clamped to the node count whenever series are
     * redrawn.
     */
    private int selectPosition = 0;
    /**
     * Number of selected series, recounted at the start of refreshChart(); addXyAxis() fills the
     * area under a curve only when this is exactly one.
     */
    private int selectCount = 1;
    private NewChartPresenter presenter;
    /**
     * Dates of the first series' nodes; the x-axis formatter turns an index into a label by
     * looking it up here.
     */
    private List<String> xAxesDateList = new ArrayList<String>();
    /**
     * Datasets collected by addXyAxis(); refreshChart() clears the list before each rebuild.
     */
    ArrayList<ILineDataSet> lines = new ArrayList<>();
    /**
     * Index of the series tile last chosen by a click; a second click on that same tile is
     * ignored.
     */
    private int selectChartPosition = 0;
    /**
     * "yyyy-MM" after a month is picked, otherwise empty; it is sent with every request and passed
     * to the detail lists.
     */
    private String dateFilter = "";
    private List<RoleListEntity> roleList;
    private RoleListPopup rolePopup;
    /**
     * An empty id means all roles, matching the "全部" entry that getRoleListSuccess() puts first.
     */
    private String roleId = "";
    private String roleName = "全部" ;
    private StoreChartListAdapter repurchaseListAdapter;
    private StoreChartListAdapter vipTypeListAdapter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_chartName)
    LinearLayout llChartTitleName;
    @BindView(R.id.ll_vipPie)
    LinearLayout llVipPie;
    @BindView(R.id.ll_vipType)
    LinearLayout llVipType;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.view_background)
    View viewBg;
    PieChartData repurchasePieData;
    List<SliceValue> repurchasePieSlices;
    @BindView(R.id.ll_goDetails)
    LinearLayout flGoDetail;
    @BindView(R.id.view_goDetail)
    View viewGoDetail;
    @BindView(R.id.tv_guideTotalValue)
    TextView tvGuideTotalValue;
    @BindView(R.id.tv_buyAgain)
    TextView tvBuyAgain;
    @BindView(R.id.cl_orderMember)
    ConstraintLayout clOrderMember;
    @BindView(R.id.view_orderMember)
    View viewOrderMember;
    @BindView(R.id.group_guide)
    Group groupGuide;
    @BindView(R.id.pc_vipTypePieChart)
    PieChartView vipTypePieChart;
    @BindView(R.id.rv_vipPie)
    RecyclerView rvVipPie;
    @BindView(R.id.view_vipType)
    View viewVipType;
    @BindView(R.id.nsv_scrollView)
    NestedScrollView nsvScrollView;
    @BindView(R.id.tv_totalNum)
    TextView tvTotalNum;
    private PieChartData vipTypePieData;
    private List<SliceValue> vipTypeSlices;
    @BindView(R.id.tv_vipTotalNum)
    TextView tvVipTotalNum;
    @BindView(R.id.acb_normalPercent)
    AnimationCircleBar acbNormalPercent;
    @BindView(R.id.acb_platinumPercent)
    AnimationCircleBar acbPlatinumPercent;
    @BindView(R.id.acb_blackPercent)
    AnimationCircleBar acbBlackPercent;
    @BindView(R.id.tv_normalVipNumber)
    TextView tvNormalVipNumber;
    @BindView(R.id.tv_platinumVipNumber)
    TextView tvPlatinumVipNumber;
    @BindView(R.id.tv_blackVipNumber)
    TextView tvBlackVipNumber;
    /**
     * Channel code for non-member reports: empty for all, "2" for the O2O button and "1" for the
     * C2M button; vipChannelType holds "", "1" or "2" for report type 5.
     */
    private String channelType = "";
    private String vipChannelType = ""; //会员

    private ItemNodesAdapter itemNodesAdapter;
    /**
     * Six-span grid for the series tiles; a span size of 2 puts three tiles on a row and 3 puts
     * two tiles on a row.
     */
    private GridLayoutManager manager_b;

    /**
     * Month picker, built lazily on the first filter tap by initTimePicker().
     */
    private TimePickerView pvTime;
    /**
     * Timers that keep the title area disabled for 200 ms after the role popup is shown or
     * dismissed.
     */
    private CountDownTimer showTimer;
    private CountDownTimer dismissTimer;
    private List<Integer> chooseTypes = new ArrayList<>();




    /**
     * Static launcher; the extras use the same keys that init() reads back, and init() falls back
     * to type 1 and date type 0 when they are missing.
     */
    public static void goNewChartActivity(Context context, int type, int dateType) {
        Intent intent = new Intent(context, NewChartActivity.class);
        intent.putExtra("chart_type", type);
        intent.putExtra("chart_date_type", dateType);
        context.startActivity(intent);
    }


    /**
     * True while the role list loaded at start-up is in flight, so that list arriving does not pop
     * up the role menu. A title tap sets it to false before reloading, so the menu opens once the
     * list arrives.
     */
    private boolean firstLoad = true;

    /**
     * Disposes presenter work so callbacks stop reaching this activity's views after destruction,
     * and pauses the Lottie loader.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.disposeAll();
        }
        if (lavLoadingPre != null) {
            lavLoadingPre.pauseAnimation();
        }
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_new_chart;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the ImmersionBar status-bar setup once the base class has created the activity.
        ImmersionBar.with(this).init();
    }

    /**
     * Order matters here: the extras are read before setChartTitle() and initDateTabs(), which
     * branch on them; initChart() installs the marker before any data arrives; itemNodesAdapter is
     * created before bindListener() attaches its click listener; and the presenter exists before
     * doRequest() runs.
     */
    @Override
    public void init() {
        Intent intent = getIntent();
        chartType = intent.getIntExtra("chart_type", 1);
        dateType = intent.getIntExtra("chart_date_type", 0);
        dateType_def = dateType;

        // The today view has no year-on-year button. A picked-month type 6 keeps dateType at 6 for
        // the first request, while the tab default becomes today.
        if (dateType == 0) {
            rbYoyRadio.setVisibility(View.GONE);
        } else if (dateType == 6) {
            dateType_def = 0;
        }

        setChartTitle();

        initDateTabs();
        initChart();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // List shown under the order-source pie; its rows are the same nodes as the pie slices.
        repurchaseListAdapter = new StoreChartListAdapter(true,null);

        rvItem.setLayoutManager(manager);
        rvItem.setAdapter(repurchaseListAdapter);
        //----饼状图-----
        repurchasePieSlices = new ArrayList<>();
        // Donut-style pie: the white centre circle covers 71% of the radius, and its first text
        // line shows the proportion of a tapped slice.
        repurchasePieData = new PieChartData();
        repurchasePieData.setHasLabelsOutside(false);
        repurchasePieData.setHasCenterCircle(true);
        repurchasePieData.setCenterCircleColor(Color.WHITE);
        repurchasePieData.setCenterCircleScale(0.71f);
        repurchasePieData.setSlicesSpacing(0);
        repurchasePieData.setHasLabelsOnlyForSelected(false);
        repurchasePieData.setCenterText1Color(getResources().getColor(R.color.color_333333));
        repurchasePieData.setCenterText1FontSize(12);



        // The role list is requested up front; firstLoad stays true, so its arrival only stores
        // the list.
        presenter = new NewChartPresenter(this);
        presenter.loadRoleList();


        firstLoad = true;
        rlDateAll.setVisibility(View.GONE);
        // Tile grid of six spans; each data callback installs a span lookup that depends on how
        // many series came back.
        manager_b = new GridLayoutManager(this, 6);
        rvCheckItem.setLayoutManager(manager_b);
        itemNodesAdapter = new ItemNodesAdapter(this, null);
        rvCheckItem.setAdapter(itemNodesAdapter);


        chooseTypes.add(0);
        bindListener();

        //-------------------vip-----------------------
        vipTypeSlices = new ArrayList<>();
        vipTypePieData = new PieChartData();
        // The member-type pie gets its styling from the shared ChartStyler instead of the inline
        // setup used for the order pie.
        ChartStyler.getInstance().styleLineData(vipTypePieData, this);

        LinearLayoutManager vipPieLayoutManager = new LinearLayoutManager(this);
        vipPieLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        vipTypeListAdapter = new StoreChartListAdapter(null);

        rvVipPie.setLayoutManager(vipPieLayoutManager);
        rvVipPie.setAdapter(vipTypeListAdapter);
        // First data load with the date type and filters from the Intent.
        doRequest();
    }


    //设置标题
    private void setChartTitle() {

        switch (chartType) {
            case 1:
                tvChartName.setText("总销售额");
                flGoDetail.setVisibility(View.VISIBLE);
                tvDetail.setText("查看销售详情");
                viewGoDetail.setVisibility(View.VISIBLE);
                groupGuide.setVisibility(View.GONE);
                rgCheck.setVisibility(View.VISIBLE);
                rbTypeAll.setText("全部");
                rbTypeO2O.setText("O2O");
                rbTypeC2M.setText("C2M");
                llVipPie.setVisibility(View.GONE);
                tvTotalNum.setVisibility(View.GONE);
                llVipType.setVisibility(View.GONE);
                viewVipType.setVisibility(View.GONE);

                break;
            case 2:
                tvChartName.setText("销售佣金");
                flGoDetail.setVisibility(View.VISIBLE);
                tvDetail.setText("查看热推榜单");
                viewGoDetail.setVisibility(View.GONE);
                groupGuide.setVisibility(View.GONE);
                rgCheck.setVisibility(View.VISIBLE);
                rbTypeAll.setText("全部");
                rbTypeO2O.setText("O2O");
                rbTypeC2M.setText("C2M");
                llVipPie.setVisibility(View.GONE);
                tvTotalNum.setVisibility(View.GONE);

                llVipType.setVisibility(View.GONE);
                viewVipType.setVisibility(View.GONE);

                break;
            case 3:
                tvChartName.setText("总订单数");
                flGoDetail.setVisibility(View.VISIBLE);
                tvDetail.setText("查看销售详情");
                viewGoDetail.setVisibility(View.VISIBLE);
                groupGuide.setVisibility(View.GONE);
                rgCheck.setVisibility(View.GONE);
                tvTotalNum.setVisibility(View.GONE);
                clOrderMember.setVisibility(View.VISIBLE);
                tvBuyAgain.setText("订单来源");
                viewOrderMember.setVisibility(View.VISIBLE);
                llVipPie.setVisibility(View.GONE);
                llVipType.setVisibility(View.GONE);
                viewVipType.setVisibility(View.GONE);

                break;
            case 4:
                tvChartName.setText("导购总数");
                flGoDetail.setVisibility(View.GONE);
                groupGuide.setVisibility(View.VISIBLE);
                rgCheck.setVisibility(View.GONE);
                tvTotalNum.setVisibility(View.GONE);
                llVipPie.setVisibility(View.GONE);
                viewGoDetail.setVisibility(View.GONE);
                llVipType.setVisibility(View.GONE);
                viewVipType.setVisibility(View.GONE);
                break;
            case 5:
                tvChartName.setText("会员总数");
                viewGoDetail.setVisibility(View.GONE);
                flGoDetail.setVisibility(View.GONE);

                groupGuide.setVisibility(View.GONE);
                rgCheck.setVisibility(View.VISIBLE);
                rbTypeAll.setText("全部");
                rbTypeO2O.setText("普通会员");
                rbTypeC2M.setText("白金会员");

                llVipPie.setVisibility(View.VISIBLE);
                llVipType.setVisibility(View.VISIBLE);
                viewVipType.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
        // Caps the title at 450 px and one line with an ellipsis, because a selected role name
        // replaces this text later.
        tvChartName.setMaxWidth(450);
        tvChartName.setMaxLines(1);
        tvChartName.setEllipsize(TextUtils.TruncateAt.END);
    }

    //格式化日期
    class DateAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

        DateAxisFormatter(String s) {

        }

        @Override
        public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase xAxis) {
            // The float axis value is truncated to an index; an index outside the list throws
            // inside the try and yields an empty label.
            int index = (int) value;


            //区分颜色
            List<Integer> skippedAxisIndices = new ArrayList<>();
            if (dateType == 5 || dateType == 6) {
                skippedAxisIndices.add(getResources().getColor(R.color.light_text_color));
                skippedAxisIndices.add(getResources().getColor(R.color.light_text_color));
                mChart.setXAxisRenderer(new MultiColorXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT), skippedAxisIndices, 0));

            } else {
                skippedAxisIndices.add(getResources().getColor(R.color.light_text_color));
                skippedAxisIndices.add(getResources().getColor(R.color.dark_text_color));
                mChart.setXAxisRenderer(new MultiColorXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT), skippedAxisIndices, 1));

            }

            if (xAxesDateList != null && xAxesDateList.size() > 0) {
                try {
                    // Hourly view: the stored hour gets ":00" appended, so index 3 with list entry
                    // "3" reads "3:00". In other views the first label shows month and day and
                    // later labels show only the day of the month.
                    if (dateType == 0) {
                        return xAxesDateList.get(index) + ":00";
                    } else {
                        if (index == 0) {
                            return DateUtil.formatMonthDayChinese(xAxesDateList.get(0));
                        } else if (index + 1 >= 28) {
                            return DateUtil.getDayOfMonth(xAxesDateList.get(index));
                        } else {
                            return DateUtil.getDayOfMonth(xAxesDateList.get(index));
                        }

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

    //格式化左侧值
    class LeftAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
        LeftAxisFormatter() {
        }

        @Override
        public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
            if (mChart.getYMax() < 6) {
                mChart.getAxisLeft().setAxisMaximum(6);
            } else {
                mChart.getAxisLeft().resetAxisMaximum();
            }
            return   "  " +  (int) value;
        }


    }


    /**
     * Right axis, legend and zooming are turned off, and tapping or dragging highlights points.
     * The marker is set before changeMarkerViewDirection() runs, because that method casts
     * getMarker() to NewMyMarkerView.
     */
    private void initChart() {
        mChart.setDescription(null);
        mChart.setNoDataText("暂无数据");

        mChart.getAxisRight().setEnabled(false);
        mChart.getLegend().setEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setHighlightPerDragEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        mChart.setExtraOffsets(0, 0, 0, 5);

        //气泡
        NewMyMarkerView mv = new NewMyMarkerView(this, R.layout.my_marker_view);

        mv.setChartView(mChart);
        mChart.setMarker(mv); // Set the marker to the chart

        mv.setDensity(ScreenUtils.getDensity(this));

        changeMarkerViewDirection();
        //----------------------X轴-----------------------
        com.github.mikephil.charting.components.XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        // Pushes the x labels 10 units below the axis line, and the extra bottom offset above
        // keeps them inside the view.
        xAxis.setYOffset(10);

        xAxis.setDrawGridLines(false);

        xAxis.setValueFormatter(new DateAxisFormatter("" + DateUtil.getCurrentMonth()));
        xAxis.setTextColor(Color.parseColor("#999999"));
        // Forces exactly seven evenly spaced x labels whatever the node count, with the formatter
        // mapping each position back to an index.
        xAxis.setLabelCount(7, true);
        //----------------------y轴-----------------------
        YAxis leftAxis = mChart.getAxisLeft();
        // The y axis always starts at zero; negative money values are also drawn as 0 in
        // addXyAxis().
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGridColor(Color.parseColor("#ececec"));
        leftAxis.setDrawZeroLine(true);
        leftAxis.setValueFormatter(new NewChartActivity.LeftAxisFormatter());
        leftAxis.setTextColor(Color.parseColor("#999999"));

    }

    //设置日期tab样式
    private void initDateTabs() {
        // Tabs are laid out evenly with a fixed 15 dp white underline indicator. No ViewPager
        // drives the indicator, so both the click handler and the initial selection call
        // onPageSelected and onPageScrolled directly.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return dateTabTitles == null ? 0 : dateTabTitles.length;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtil.dp2px(15));
                indicator.setColors(Color.parseColor("#FFFFFF"));
                indicator.setRoundRadius(5);
                indicator.setYOffset(DensityUtil.dp2px(4));
                return indicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
                MyChartPageTitleView commonPagerTitleView = new MyChartPageTitleView(context);
                commonPagerTitleView.setNormalColor(Color.parseColor("#CCFFFFFF"));
                commonPagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                commonPagerTitleView.setTextSize(15);
                commonPagerTitleView.setText(dateTabTitles[index]);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Choosing a tab cancels any picked month: the filter bar is hidden and
                        // dateFilter is cleared before the new date type is requested.
                        rlDateAll.setVisibility(View.GONE);
                        dateFilter = "";

                        miDate.onPageSelected(index);
                        miDate.onPageScrolled(index, 0, 0);

                        switch (index) {
                            case 0:
                                // Today has no year-on-year comparison, so the month-on-month
                                // button is checked and the tiles are switched to index 0.
                                dateType = 0;
                                rbYoyRadio.setVisibility(View.GONE);
                                rbMomRadio.setChecked(true);
                                itemNodesAdapter.setSelectedIndex(0);
                                break;
                            case 1:
                                rbYoyRadio.setVisibility(View.VISIBLE);
                                dateType = 1;
                                break;
                            case 2:
                                rbYoyRadio.setVisibility(View.VISIBLE);
                                dateType = 5;
                                break;
                            default:
                                break;

                        }
                        // The tab choice becomes the default that closing the month filter bar
                        // returns to.
                        dateType_def = dateType;
                        refreshData();
                    }
                });
                return commonPagerTitleView;
            }
        });
        miDate.setNavigator(commonNavigator);
        //指定默认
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
            default:
                break;
        }

    }



    /**
     * Installs the value-selection listener that drives the marker. On a tap it records the x
     * index, hands the chart's measured size to the marker, and rebuilds the marker entries
     * through invalidMarkView().
     */
    public void changeMarkerViewDirection() {
        NewMyMarkerView markerView = (NewMyMarkerView) mChart.getMarker();
        mChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight d) {
                markerView.setDrawCirclesColor(icon);
                // Entries are created with the node index as x, so the tapped x is directly a node
                // index.
                selectPosition = (int) e.getX();
                //传值当前宽度
                markerView.setChartWidth(mChart.getMeasuredWidth());
                //传值当前高度
                markerView.setChartHeight(mChart.getMeasuredHeight());
                invalidMarkView();
                mChart.invalidate();
            }

            @Override
            public void onNothingSelected() {

            }
        });

    }

    @Override
    public void getChartDataSuccess(ChartListNewEntity chartEntities) {
        if (chartEntities != null
                && chartEntities.getChart() != null
                && chartEntities.getChart().size() > 0) {
            xAxesDateList.clear();


            List<ChartEntity> charts = chartEntities.getChart();


            if (manager_b != null) {
                // Six spans per row. With 3, 6 or 9+ tiles each takes 2 (three per row); with 2 or
                // 4 each takes 3 (two per row). With 5 or 7 tiles, positions 3 and 4 take 3, so
                // five tiles become a row of three and a row of two. Report type 7 instead gives
                // only the first tile 3.
                manager_b.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (charts.size() == 3 || charts.size() == 6 || charts.size() >= 9) {
                            return 2;
                        } else if (charts.size() == 2 || charts.size() == 4) {
                            return 3;
                        } else if (charts.size() == 5 || charts.size() == 7) {
                            if (chartType == 7) {
                                if (position < 1) {
                                    return 3;
                                } else {
                                    return 2;
                                }
                            }
                            if (position < 5 && position > 2) {
                                return 3;
                            } else {
                                return 2;
                            }
                        } else {
                            if (position < 5 && position > 2) {
                                return 3;
                            } else {
                                return 2;
                            }

                        }
                    }
                });
            }
            // Only the first series supplies the x labels. If it has no nodes, the callback stops
            // after clearing the labels and leaves the previous series in place.
            List<ChartEntity.NodesBean> nodesBeans = charts.get(0).getNodes();
            if (nodesBeans != null && nodesBeans.size() > 0) {
                for (int i = 0; i < nodesBeans.size(); i++) {
                    xAxesDateList.add(nodesBeans.get(i).getDate());
                }
            } else {

                return;
            }
            // When the new list has as many series as the old one, selection flags are copied by
            // index. Otherwise the new list is kept, its first series is selected and
            // selectChartPosition goes back to 0. The first response simply selects series 0.
            if (this.chartEntities != null && this.chartEntities.size() > 0) {
                pre_chartEntities = this.chartEntities;
                this.chartEntities = chartEntities.getChart();
                for (int i = 0; i < this.chartEntities.size(); i++) {
                    if (pre_chartEntities.size() == this.chartEntities.size()) {
                        if (pre_chartEntities.get(i) != null) {
                            this.chartEntities.get(i).isSelect = pre_chartEntities.get(i).isSelect;
                        }
                    } else {
                        this.chartEntities = chartEntities.getChart();
                        this.chartEntities.get(0).isSelect = true;
                        selectChartPosition = 0;
                    }
                }
            } else {
                this.chartEntities = chartEntities.getChart();
                this.chartEntities.get(0).isSelect = true;

            }
            itemNodesAdapter.setNewData(this.chartEntities);

            // The seven-day view pins the x range to indices 0–6 whatever the node count; other
            // views use nodeCount − 1, for example 30 for a 31-day month.
            if (dateType == 1) { //七天
                mChart.getXAxis().setAxisMaximum(6);
            } else {
                mChart.getXAxis().setAxisMaximum(nodesBeans.size() - 1);
            }
            refreshChart();
            // Member report: ordinary and platinum counts are parsed, and a blank or unparsable
            // value sets both to 0. Percentages are count*100/total, so counts of 30 and 10 give
            // 75 and 25.
            if (chartType == 5) {
                float ordinaryPercent = 0;
                float platinaPercent = 0;
                float blackPercent = 0;
                float total = 0;
                float ordinaryCustomerNum = 0;
                float platinaCustomerNum = 0;
                float blackCustomerNum = 0;
                try {
                    if (!TextViewUtils.isEmptyOrNull(chartEntities.getOrdinaryCustomerNumValue())) {
                        ordinaryCustomerNum = Float.parseFloat(chartEntities.getOrdinaryCustomerNumValue());
                    }
                    if (!TextViewUtils.isEmptyOrNull(chartEntities.getPlatinaCustomerNumValue())) {
                        platinaCustomerNum = Float.parseFloat(chartEntities.getPlatinaCustomerNumValue());
                    }

                } catch (Exception e) {
                    ordinaryCustomerNum = 0;
                    platinaCustomerNum = 0;
                }
                total = ordinaryCustomerNum + platinaCustomerNum + blackCustomerNum;
                if (total > 0) {
                    ordinaryPercent = ordinaryCustomerNum * 100 / total;
                    platinaPercent = platinaCustomerNum * 100 / total;
                    blackPercent = blackCustomerNum / total;

                }
                tvVipTotalNum.setText(TextViewUtils.zeroIfNull(chartEntities.getTotalCustomerNum()));
                // With no members the bars get a total of 100 instead of 0, so sweep angle and
                // text are computed against a non-zero total.
                acbNormalPercent.setTotal(total == 0 ? 100 : total);
                acbPlatinumPercent.setTotal(total == 0 ? 100 : total);
                acbBlackPercent.setTotal(total == 0 ? 100 : total);
                acbNormalPercent.setText(String.valueOf(ordinaryPercent));
                acbPlatinumPercent.setText(String.valueOf(platinaPercent));
                acbBlackPercent.setText(String.valueOf(blackPercent));
                // Sweep angles get the raw counts, to be measured against the total set above.
                acbNormalPercent.setSweepAngle(ordinaryCustomerNum);
                acbPlatinumPercent.setSweepAngle(platinaCustomerNum);
                acbBlackPercent.setSweepAngle(blackCustomerNum);
                acbNormalPercent.startAnim();
                acbPlatinumPercent.startAnim();
                acbBlackPercent.startAnim();

                tvNormalVipNumber.setText(TextViewUtils.zeroIfNull(chartEntities.getOrdinaryCustomerNum()));
                tvPlatinumVipNumber.setText(TextViewUtils.zeroIfNull(chartEntities.getPlatinaCustomerNum()));
                tvBlackVipNumber.setText("0");
            }

            return;

        }


    }

    @Override
    public void getNormalChartDataSuccess(List<ChartEntity> chartEntities) {
        miDate.setEnabled(true);
        xAxesDateList.clear();

        if (chartEntities != null && chartEntities.size() > 0) {
            if (manager_b != null) {
                manager_b.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (chartEntities.size() == 3 || chartEntities.size() == 6 || chartEntities.size() >= 9) {
                            return 2;
                        } else if (chartEntities.size() == 2 || chartEntities.size() == 4) {
                            return 3;
                        } else if (chartEntities.size() == 5 || chartEntities.size() == 7) {
                            if (chartType == 7) {
                                if (position < 1) {
                                    return 3;
                                } else {
                                    return 2;
                                }
                            }

                            // Extra layout for report type 3 with 5 or 7 tiles: the first three
                            // take 2 spans and the rest take 3, so five tiles become a row of
                            // three and a row of two.
                            if (chartType == 3) {
                                if (position <= 2) {
                                    return 2;
                                } else {
                                    return 3;
                                }
                            }

                            if (position < 5 && position > 2) {
                                return 3;
                            } else {
                                return 2;
                            }
                        } else {
                            if (position < 5 && position > 2) {
                                return 3;
                            } else {
                                return 2;
                            }

                        }
                    }
                });
            }


            List<ChartEntity.NodesBean> nodesBeans = chartEntities.get(0).getNodes();
            if (nodesBeans != null && nodesBeans.size() > 0) {
                for (int i = 0; i < nodesBeans.size(); i++) {
                    xAxesDateList.add(nodesBeans.get(i).getDate());
                }
            } else {

                return;
            }
            if (this.chartEntities != null && this.chartEntities.size() > 0) {
                pre_chartEntities = this.chartEntities;
                this.chartEntities = chartEntities;
                for (int i = 0; i < this.chartEntities.size(); i++) {
                    if (pre_chartEntities.size() == this.chartEntities.size()) {
                        if (pre_chartEntities.get(i) != null) {

                            this.chartEntities.get(i).isSelect = pre_chartEntities.get(i).isSelect;
                        } else {
                            // If an entry of the previous list is null, the callback returns here
                            // without updating the tiles or redrawing.
                            return;
                        }

                    } else {
                        this.chartEntities = chartEntities;
                        this.chartEntities.get(0).isSelect = true;
                        selectChartPosition = 0;
                    }
                }
            } else {

                this.chartEntities = chartEntities;
                this.chartEntities.get(0).isSelect = true;


            }
            itemNodesAdapter.setNewData(this.chartEntities);

            if (dateType == 1) { //七天
                mChart.getXAxis().setAxisMaximum(6);
            } else {
                mChart.getXAxis().setAxisMaximum(nodesBeans.size() - 1);
            }
            // Invalidates and notifies the chart after the x range changes; refreshChart() then
            // replaces the data and animates.
            mChart.invalidate();
            mChart.notifyDataSetChanged();

            refreshChart();

        }


    }


    @Override
    public void onComplete(){
        scheduleLoadingDismiss();
    }

    @Override
    public void onLoadingPrepare(){
        lavLoadingPre.playAnimation();
        lavLoadingPre.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEnd(){
        lavLoadingPre.pauseAnimation();
        lavLoadingPre.setVisibility(View.GONE);
    }

    @Override
    public void netError() {
        scheduleLoadingDismiss();
        ToastUtils.showToast(this, "网络异常");
    }




    //定时器
    public void startTime() {
        rx.Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(new rx.functions.Func1<Long, Long>() {

                    @Override
                    public Long call(Long timestamp) {
                        return 1 - timestamp;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers
                .mainThread()).subscribe(new rx.Observer<Long>() {
            @Override
            public void onCompleted() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

            }

            @Override
            public void onNext(Long aBoolean) {

            }
        });
    }




//饼状图

    @Override
    public void getNormalPieData(List<NormalPieVipEntity> nodes) {
        if (nodes != null && nodes.size() > 0) {
            int totalPie = 0;
            for (int i = 0; i < nodes.size(); i++) {
                totalPie += NumberUtils.toInt(0, nodes.get(i).getNum());
            }
            if (repurchasePieSlices != null) {
                repurchasePieSlices.clear();
            }

            for (int i = 0; i < nodes.size(); i++) {
                if ((totalPie == 0) && i == 0) {//全部为0时给第一块默认值，保证饼图可显示
                    SliceValue slice = new SliceValue(1f, getResources().getColor(pieColors[i % pieColors.length]));
                    slice.setLabel(String.valueOf(i));
                    repurchasePieSlices.add(slice);
                } else {
                    // Slice size comes from the count parsed as a long and defaulting to 0, drawn
                    // in the colour for its index.
                    float value = NumberUtils.toLongOrDefault(0, nodes.get(i).getNum());
                    SliceValue slice = new SliceValue(value, getResources().getColor(pieColors[i % pieColors.length]));
                    slice.setLabel(String.valueOf(i));
                    repurchasePieSlices.add(slice);
                }
            }
            repurchasePieData.setValues(repurchasePieSlices);
            repurchasePieData.setCenterText1("");
            pcRepurchaseVipChart.setPieChartData(repurchasePieData);
            pcRepurchaseVipChart.setZoomEnabled(false);
            pcRepurchaseVipChart.setValueSelectionEnabled(true);
            pcRepurchaseVipChart.setOnValueTouchListener(new PieChartOnValueSelectListener() {

                @Override
                public void onValueDeselected() {
                    repurchasePieData.setCenterText1("");
                }

                // Finds the tapped slice's node by comparing its count to the slice value; the
                // first match wins, so two nodes with equal counts both show the first node's
                // proportion in the centre.
                @Override
                public void onValueSelected(int arcIndex, SliceValue color) {
                    for (int i = 0; i < nodes.size(); i++) {
                        if (NumberUtils.parseFloatOrDefault(0, nodes.get(i).getNum()) == color.getValue()) {
                            repurchasePieData.setCenterText1(nodes.get(i).getProportion());
                            break;
                        }
                    }

                }
            });
            // Report types 1, 3 and 5 use list display type 0, all others type 1.
            if (chartType == 5 || chartType == 1 || chartType == 3) {
                repurchaseListAdapter.setDisplayType(0);
            } else {
                repurchaseListAdapter.setDisplayType(1);
            }

            repurchaseListAdapter.setNewData(nodes);

        }
    }

    @Override
    public void getRoleListSuccess(List<RoleListEntity> roleList) {
        if (roleList != null && roleList.size() != 0) {
            RoleListEntity allRole = new RoleListEntity();
            allRole.setSelected(true);
            allRole.setName("全部");
            allRole.setId("");
            roleList.add(0, allRole);
            this.roleList = roleList;
            if (!firstLoad) {
                if (!hideRolePopup()) {
                    showRolePopup();
                }
            }
        }

    }

    @Override
    public void getRoleListFailed(String msg) {

    }


    @Override
    public void getTotalGuideNumSuccess(ChartListEntity chartEntities) {


        if (chartEntities != null && chartEntities.getChartNodes() != null && chartEntities.getChartNodes().size() > 0) {
            List<ChartEntity> charts = chartEntities.getChartNodes();


            if (manager_b != null) {
                manager_b.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (charts.size() == 3 || charts.size() == 6 || charts.size() >= 9) {
                            return 2;
                        } else if (charts.size() == 2 || charts.size() == 4) {
                            return 3;
                        } else if (charts.size() == 5 || charts.size() == 7) {
                            if (chartType == 7) {
                                if (position < 1) {
                                    return 3;
                                } else {
                                    return 2;
                                }
                            }
                            if (position < 5 && position > 2) {
                                return 3;
                            } else {
                                return 2;
                            }
                        } else {
                            if (position < 5 && position > 2) {
                                return 3;
                            } else {
                                return 2;
                            }

                        }
                    }
                });
            }
            miDate.setEnabled(true);
            xAxesDateList.clear();

            List<ChartEntity.NodesBean> nodesBeans = charts.get(0).getNodes();
            if (nodesBeans != null && nodesBeans.size() > 0) {
                for (int i = 0; i < nodesBeans.size(); i++) {
                    xAxesDateList.add(nodesBeans.get(i).getDate());
                }
            } else {

                return;
            }
            if (this.chartEntities != null && this.chartEntities.size() > 0) {
                pre_chartEntities = this.chartEntities;
                this.chartEntities = chartEntities.getChartNodes();
                for (int i = 0; i < this.chartEntities.size(); i++) {
                    if (pre_chartEntities.size() == this.chartEntities.size()) {
                        if (pre_chartEntities.get(i) != null) {
                            this.chartEntities.get(i).isSelect = pre_chartEntities.get(i).isSelect;
                        }
                    } else {
                        this.chartEntities = chartEntities.getChartNodes();
                        this.chartEntities.get(0).isSelect = true;
                        selectChartPosition = 0;
                    }
                }
            } else {
                this.chartEntities = chartEntities.getChartNodes();
                this.chartEntities.get(0).isSelect = true;

            }
            itemNodesAdapter.setNewData(this.chartEntities);

            if (dateType == 1) { //七天
                mChart.getXAxis().setAxisMaximum(6);
            } else {
                mChart.getXAxis().setAxisMaximum(nodesBeans.size() - 1);
            }
            refreshChart();
            tvGuideTotalValue.setText(TextViewUtils.zeroIfNull(chartEntities.getGuideTotalNum()));

        }

    }

    @Override
    public void getVipTypePieData(List<NormalPieVipEntity> nodes) {
        vipTypePieData.setCenterText1("");
        vipTypeSlices.clear();
        if (nodes != null && nodes.size() > 0) {
            float totalPie = 0;
            for (int i = 0; i < nodes.size(); i++) {
                nodes.get(i).setLabel(String.valueOf(i));
                totalPie += NumberUtils.parseFloatOrDefault(0, nodes.get(i).getNum());
                if ((totalPie == 0) && i == 0) {//全部为0时给第一块默认值，保证饼图可显示
                    SliceValue slice = new SliceValue(1f, getResources().getColor(pieColors[i % pieColors.length]));
                    slice.setLabel(String.valueOf(i));
                    vipTypeSlices.add(slice);
                } else {
                    SliceValue slice = new SliceValue(NumberUtils.parseFloatOrDefault(0, nodes.get(i).getNum()), getResources().getColor(pieColors[i % pieColors.length]));
                    slice.setLabel(String.valueOf(i));
                    vipTypeSlices.add(slice);
                }
            }

        } else {//无数据兼容的创建一个空数据
            SliceValue slice = new SliceValue(1, getResources().getColor(pieColors[0]));
            slice.setLabel(String.valueOf(-1));
            vipTypeSlices.add(slice);
        }
        vipTypePieData.setValues(vipTypeSlices);
        vipTypePieChart.setPieChartData(vipTypePieData);
        vipTypePieChart.setZoomEnabled(false);
        vipTypePieChart.setValueSelectionEnabled(true);
        vipTypePieChart.setOnValueTouchListener(new PieChartOnValueSelectListener() {
            @Override
            public void onValueDeselected() {
                vipTypePieData.setCenterText1("");
            }

            @Override
            public void onValueSelected(int arcIndex, SliceValue color) {
                if (nodes == null) {
                    return;
                }
                // Each character of the slice label is compared with the node labels, so a
                // single-digit index label such as "3" selects node 3's proportion for the centre
                // text.
                char[] sb = color.getLabelAsChars();
                for (int i = 0; i < color.getLabelAsChars().length; i++) {
                    for (int j = 0; j < nodes.size(); j++) {
                        String label = String.valueOf(sb[i]);

                        if (nodes.get(j).getLabel().equals(label)) {
                            vipTypePieData.setCenterText1(nodes.get(j).getProportion());
                        }
                    }
                }

            }
        });

        vipTypeListAdapter.setDisplayType(0);
        vipTypeListAdapter.setNewData(nodes);

    }


    //加线
    private void addXyAxis(int index, int displayType, List<ChartEntity.NodesBean> nodes) {
        ArrayList<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) {
            ChartEntity.NodesBean node = nodes.get(i);
            if (node == null) {
                return;
            }
            //当前小时大于nodes的时间不展示
            try {
                if (dateType == 0) { //一天的数据过滤
                    int hourNow = new GregorianCalendar().get(Calendar.HOUR_OF_DAY);
                    int hour = NumberUtils.toInt(node.getDate());
                    // For example, at 14:xx the node for hour 15 is left out, so today's curve
                    // stops at the current hour.
                    if (hour <= hourNow) {
                        if (displayType == 1) {
                            if (NumberUtils.toDouble(node.getNodeValue()) <= 0) {
                                yValues.add(new Entry(i, 0));

                            } else {
                                yValues.add(new Entry(i, (float) NumberUtils.toDouble(node.getNodeValue())));
                            }
                        } else if (displayType == 2) {
                            yValues.add(new Entry(i, node.getNodeNumValue()));
                        }
                    }

                } else {
                    String date = node.getDate();
                    // Plain string comparison, which orders dates correctly only when node dates
                    // and DateUtil.getToday() share the same zero-padded format.
                    if (date.compareTo(DateUtil.getToday()) <= 0) {
                        if (displayType == 1) {
                            if (NumberUtils.toDouble(node.getNodeValue()) <= 0) {
                                yValues.add(new Entry(i, 0));

                            } else {
                                yValues.add(new Entry(i, (float) NumberUtils.toDouble(node.getNodeValue())));
                            }
                        } else if (displayType == 2) {
                            yValues.add(new Entry(i, node.getNodeNumValue()));
                        }

                    }
                }

            } catch (Exception e) {
                // A value that fails to parse is logged and that node is skipped; the rest of the
                // series is still plotted.
                LogUtil.logError("DataChart创建数据点 value转换异常");
            }
        }
        // allEnties gathers the points of every series; refreshChart() passes its size to
        // highlightValue.
        allEnties.addAll(yValues);
        LineDataSet set1 = new LineDataSet(yValues, "");
        // The gradient fill under a curve is used only when exactly one series is selected.
        if (selectCount == 1) {
            set1.setDrawFilled(true);
            Drawable drawable = getResources().getDrawable(R.drawable.bg_linechart_gradient);
            set1.setFillDrawable(drawable);
        } else {
            set1.setDrawFilled(false);
        }
        set1.setCircleColor(getResources().getColor(lineColors[index % lineColors.length]));
        set1.setLineWidth(4);
        set1.setDrawValues(false);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setColor(getResources().getColor(lineColors[index % lineColors.length]));
        set1.setDrawCircleHole(false);
        set1.setDrawCircles(false);
        set1.setCubicIntensity(0.2f);
        set1.setHighLightColor(Color.parseColor("#dcdcdc"));
        set1.setDrawHorizontalHighlightIndicator(false);
        // A series with one point cannot draw a line, so its circle is shown instead.
        if (yValues.size() == 1) {
            set1.setDrawCircles(true);
        } else {
            set1.setDrawCircles(false);

        }

        lines.add(set1);
    }

    private int highLightNode = 0;
    private ArrayList<Entry> allEnties = new ArrayList<>();

    /**
     * Redraws the chart from chartEntities. The first pass counts selected series and records the
     * first one's index in highLightNode. The second pass adds a dataset for every series in
     * order, empty ones for unselected series, so a dataset index equals a series index. The data
     * is then set, animated over 800 ms, and highlighted on dataset highLightNode.
     */
    private void refreshChart() {
        selectCount = 0;
        lines.clear();
        lineChartXNodes.clear();
        allEnties.clear();
        for (int i = 0; i < chartEntities.size(); i++) {
            if (chartEntities.get(i).isSelect) {
                selectCount++;
                if (selectCount == 1) {

                    highLightNode = i;
                }
            }
        }
        for (int i = 0; i < chartEntities.size(); i++) {
            if (chartEntities.get(i).isSelect) {
                int displayType = chartEntities.get(i).getValueType();
                List<ChartEntity.NodesBean> nodes = chartEntities.get(i).getNodes();
                addXyAxis(i, displayType, nodes);
                // Keeps the tapped index inside the series; moving from a 31-day month at index 30
                // to seven days clamps it to 6.
                if (nodes != null && nodes.size() > 0 && selectPosition >= nodes.size()) {
                    selectPosition = nodes.size() - 1;
                }
                if (nodes != null && nodes.size() > 0 && nodes.size() - 1 >= selectPosition) {
                    lineChartXNodes.add(new MarkerViewEntity(nodes.get(selectPosition).getDate(), i, chartEntities.get(i).getNodeName(),
                            displayType == 1 ? nodes.get(selectPosition).getNodeValue() : ("" + nodes.get(selectPosition).getNodeNumValue())));
                }
            } else {
                // An unselected series still gets an empty dataset, keeping dataset positions
                // aligned with series positions.
                addXyAxis(i, -1, new ArrayList<>());

            }
        }
        com.github.mikephil.charting.data.LineData data = new com.github.mikephil.charting.data.LineData(lines);
        mChart.setData(data);
        mChart.animateX(800);

        int size_b = allEnties.size();
        mChart.highlightValue(size_b, highLightNode);

    }

    /**
     * Rebuilds marker entries for the tapped index. Money series (display type 1) are formatted
     * with formatMoney, others with thousands separators, and hourly dates get ":00". The list is
     * then handed to the marker.
     */
    public void invalidMarkView() {
        lineChartXNodes.clear();
        for (int i = 0; i < chartEntities.size(); i++) {
            if (chartEntities.get(i).isSelect) {
                int displayType = chartEntities.get(i).getValueType();
                List<ChartEntity.NodesBean> nodes = chartEntities.get(i).getNodes();

                if (selectPosition > nodes.size()) {
                    selectPosition = nodes.size() - 1;
                }
                lineChartXNodes.add(new MarkerViewEntity(dateType == 0 ? nodes.get(selectPosition).getDate() + ":00" : nodes.get(selectPosition).getDate(), i, chartEntities.get(i).getNodeName(),
                        displayType == 1 ? NumberUtil.formatMoney(nodes.get(selectPosition).getNodeValue()) : NumberUtil.formatWithCommas("" + nodes.get(selectPosition).getNodeNumValue())));
            }
        }
        NewMyMarkerView markerView = (NewMyMarkerView) mChart.getMarker();

        markerView.setEntries(lineChartXNodes);
    }


    /**
     * Back closes the role popup first and finishes only if no popup was open. The title tap loads
     * roles if needed, otherwise it toggles the popup. The filter tap shows the month picker,
     * built on first use. The close button cancels the picked month and reloads the tab's date
     * type.
     */
    @OnClick(
            {R.id.iv_back, R.id.tv_filter, R.id.close_date_bar,
                    R.id.ll_chartName, R.id.ll_goDetails})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (!hideRolePopup()) {
                    finishAnimation();
                }
                break;
            case R.id.ll_chartName:
                // Without a role list the click only reloads roles, with firstLoad cleared so
                // getRoleListSuccess() opens the popup once the list arrives.
                if (roleList == null || roleList.size() == 0) {
                    if (presenter != null) {
                        firstLoad = false;
                        presenter.loadRoleList();
                    }
                    return;
                } else {
                    if (!hideRolePopup()) {
                        showRolePopup();
                    }
                    break;
                }
            case R.id.tv_filter:
                if (pvTime == null) {
                    initTimePicker();
                }
                pvTime.show();
                break;


            case R.id.close_date_bar:
                dateFilter = "";
                rlDateAll.setVisibility(View.GONE);
                // Returning to today restores the same month-on-month state that the today tab
                // sets.
                if (dateType_def == 0) {
                    rbYoyRadio.setVisibility(View.GONE);
                    rbMomRadio.setChecked(true);
                    itemNodesAdapter.setSelectedIndex(0);
                }

                dateFilter = "";
                dateType = dateType_def;
                xAxesDateList.clear();
                refreshData();

                // Reinstalls a fresh x formatter and refreshes the chart so labels follow the
                // restored date type.
                mChart.getXAxis().setValueFormatter(new DateAxisFormatter("" + DateUtil.getCurrentMonth()));
                mChart.invalidate();
                mChart.notifyDataSetChanged();

                break;
            case R.id.ll_goDetails:
                openDetailList();
                break;
        }
    }

    /**
     * Types 1 and 3 open the sale list with the role list, current role and date filter; type 2
     * opens the recommendation ranking with the date filter. Before the popup has ever been shown,
     * the selected id passed is empty.
     */
    private void openDetailList() {
        switch (chartType) {
            case 1:
            case 3:
                SaleListActivity.startSaleListActivity(this, roleList,
                        rolePopup == null ? "" : rolePopup.getSelectedId(), roleName, roleId, dateType, dateFilter);
                break;
            case 2:
                RecommendRankListActivity.startRecommendRankListActivity(this, dateType, dateFilter);
                break;
            case 4:
            case 5:
            default:
                break;
        }

    }




    /**
     * Back closes an open role popup and consumes the key; otherwise normal back handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hideRolePopup()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true only when it actually closed the popup, which lets back and title taps treat
     * "close popup" as the whole action.
     */
    private boolean hideRolePopup() {
        if (rolePopup != null && rolePopup.isShowing()) {
            rolePopup.dismiss();
            return true;
        }
        return false;
    }

    /**
     * The popup is created once, and it receives roleList only at creation. Choosing a role shows
     * its name as the title, stores id and name for requests and detail lists, and reloads.
     * Showing starts the 200 ms title cooldown and turns the arrow up.
     */
    private void showRolePopup() {
        if (rolePopup == null) {
            rolePopup = new RoleListPopup(this);
            rolePopup.setListener(new RoleListPopup.OnRoleSelectListener() {
                @Override
                public void onSelect(RoleListEntity role) {
                    tvChartName.setText(role.getName());
                    roleId = role.getId();
                    roleName = role.getName();
                    refreshData();

                }
            });
            rolePopup.setRoles(roleList);
        }
        rolePopup.setOnDismissListener(this);
        rolePopup.showAsDropDown(viewBg);
        startShowCooldown();
        rotateArrow(true);
    }

    @Override
    public void onDismiss() {
        startDismissCooldown();
        rotateArrow(false);
    }

    private void startDismissCooldown() {
        if (dismissTimer == null) {
            // Ticks every 6 ms for 200 ms, keeping the title disabled, and re-enables it on
            // finish; calling start() again restarts the same timer.
            dismissTimer = new CountDownTimer(200, 6) {
                @Override
                public void onTick(long millisUntilFinished) {
                    llChartTitleName.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    llChartTitleName.setEnabled(true);
                }
            };
        }
        dismissTimer.start();
    }

    private void startShowCooldown() {
        if (showTimer == null) {
            showTimer = new CountDownTimer(200, 6) {
                @Override
                public void onTick(long millisUntilFinished) {
                    llChartTitleName.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    llChartTitleName.setEnabled(true);
                }
            };
        }
        showTimer.start();
    }

    /**
     * Turns the pull arrow 0° → −180° when the popup opens and back when it closes, around its own
     * centre over 200 ms; fillAfter keeps the final angle.
     */
    private void rotateArrow(boolean isPull) {
        float fromDegrees;
        float toDegrees;
        if (isPull) {
            fromDegrees = 0;
            toDegrees = -180F;
        } else {
            fromDegrees = -180F;
            toDegrees = 0;
        }
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        ivPull.startAnimation(animation);
    }

    /**
     * Shows the loading dialog, then issues one or two presenter requests for the report type.
     * Types 3 and 5 also request their pie. Only types 1 to 5 issue requests, and nothing happens,
     * not even the dialog, without a presenter.
     */
    private void doRequest() {
        if (presenter != null) {
            loadingDialog.show("加载中...", 0);
            switch (chartType) {
                case 1://总销售额
                    presenter.loadOrderChartData("" + dateType, dateFilter, roleId, channelType);

                    break;
                case 2://销售佣金
                    presenter.loadChartData("" + dateType, dateFilter, roleId, channelType);

                    break;
                case 3://总订单数
                    presenter.loadNormalChartData("" + dateType, dateFilter, roleId, channelType);
                    presenter.loadNormalPieData(String.valueOf(dateType), dateFilter, roleId); //饼图

                    break;
                case 4://导购总数
                    presenter.loadTotalGuideNum(String.valueOf(dateType), dateFilter, roleId);

                    break;

                case 5://会员总数

                    presenter.loadMemberChartData("" + dateType, dateFilter, roleId, vipChannelType);
                    presenter.loadVipTypePieData(String.valueOf(dateType), dateFilter, roleId);
                    break;
            }
        }
    }

    /**
     * Calls presenter.release() before re-requesting; unlike doRequest() it needs a non-null
     * presenter.
     */
    private void refreshData() {
        presenter.release();
        doRequest();
    }

    /**
     * 加载框仍在显示时延时关闭
     */
    private void scheduleLoadingDismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            startTime();
        }
    }

    /**
     * 年月选择器
     */
    private void initTimePicker() {
        //时间选择器
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, 1, 1);
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中某个时间的

                Log.e(TAG, "onTimeSelect:" + DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
                dateType = 6;
                // This "yyyy-MM" string is sent as the filter and also formatted for the bar text
                // below.
                dateFilter = DateUtil.formatDate(date, "yyyy-MM");
                rlDateAll.setVisibility(View.VISIBLE);
                rbYoyRadio.setVisibility(View.VISIBLE);
                refreshData();

                try {
                    filterDate.setText(DateUtil.formatYearMonthChinese(dateFilter));
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        builder.setContentTextSize(18);
        // Only the year and month columns are shown; the day, hour, minute and second columns are
        // hidden.
        builder.setType(new boolean[]{true, true, false, false, false, false});
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.setLineSpacingMultiplier(2.0f);
        builder.setTextXOffset(50, -50, 0, 0, 0, 0);
        builder.setCyclic(true);
        builder.setDividerColor(0xff24ad9d);
        builder.setGravity(Gravity.NO_GRAVITY);
        builder.setDate(endDate);
        builder.setRangeDate(startDate, endDate);
        builder.setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
            @Override
            public void customLayout(View v) {//自定义布局
                v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pvTime is assigned by build() below, before the picker can be shown and
                        // this button clicked; returnData() delivers the choice to onTimeSelect.
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });

            }
        });
        pvTime = builder.build();
    }

    /**
     * Wires the channel radio group, the series tiles and the comparison radio group.
     * itemNodesAdapter must already exist when this runs.
     */
    private void bindListener() {

        rgCheck.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Calls presenter.release() first, then maps the checked button to a channel code,
                // enlarges that button's text, and re-requests with doRequest().
                if (presenter != null) {
                    presenter.release();
                }
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_typeAll:
                        rbTypeAll.setTextSize(15);
                        rbTypeC2M.setTextSize(14);
                        rbTypeO2O.setTextSize(14);
                        if (chartType == 5) {
                            vipChannelType = "";
                        } else {
                            channelType = "";
                        }

                        break;
                    case R.id.rb_typeO2O:
                        rbTypeAll.setTextSize(14);
                        rbTypeC2M.setTextSize(14);
                        rbTypeO2O.setTextSize(15);
                        // Member reports put the code in vipChannelType, where ordinary is "1" and
                        // platinum "2"; other reports use channelType, with O2O "2" and C2M "1".
                        if (chartType == 5) {
                            vipChannelType = "1";

                        } else {
                            channelType = "2";
                        }
                        break;
                    case R.id.rb_typeC2M:
                        rbTypeAll.setTextSize(14);
                        rbTypeC2M.setTextSize(15);
                        rbTypeO2O.setTextSize(14);
                        if (chartType == 5) {
                            vipChannelType = "2";
                        } else {
                            channelType = "1";
                        }
                        break;
                }

                doRequest();

            }});


            itemNodesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //判断当前item哪个选中
                    ChartEntity chartEntity_b = chartEntities.get(position);



                    // Null tiles and tiles whose entity reports it cannot be clicked are ignored.
                    if (chartEntity_b != null && chartEntity_b.isCanClick()) {
                    } else {
                        return;
                    }


                    // Single selection: the clicked series is flagged, all others are cleared, and
                    // the marker is told which series is chosen. Clicking the already chosen tile
                    // returns without redrawing.
                    for (int i = 0; i < chartEntities.size(); i++) {

                        if (position == i) {
                            if (selectChartPosition == position) {
                                return;
                            } else {
                                selectChartPosition = position;
                                chartEntities.get(position).isSelect = true;
                                // 气泡选择指示
                                ((NewMyMarkerView) mChart.getMarker()).setChoosePosition(position);
                            }

                        } else {
                            chartEntities.get(i).isSelect = false;
                        }
                    }

                    refreshChart();
                    adapter.notifyDataSetChanged();

                }
            });



            // Switching between month-on-month and year-on-year only resizes the button texts and
            // tells the tile adapter index 0 or 1; no new request is made.
            rgRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_typeMoM:
                        rbMomRadio.setTextSize(15);
                        rbYoyRadio.setTextSize(14);
                        itemNodesAdapter.setSelectedIndex(0);
                        break;
                    case R.id.rb_typeYoY:
                        itemNodesAdapter.setSelectedIndex(1);
                        rbMomRadio.setTextSize(14);
                        rbYoyRadio.setTextSize(15);
                        break;
                }

            }


        });
    }



}
