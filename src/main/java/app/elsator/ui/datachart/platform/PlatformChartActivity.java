/*
 * Shows one platform statistics screen whose content is chosen by an integer chart type and a date
 * type passed in the start intent. init reads the extras, styles the line chart, date tabs and pie
 * data, and sets which widgets are visible for the chart type. It then calls doRequest, which asks
 * DataChartPresenter for the line chart and, for some types, pie or proportion data, using the
 * shared fields dateType, specificTime, roleId and the filter parameters. The presenter answers
 * through the PlatformChartView callbacks: getChartItemListInfo stores the series in chartEntities
 * and xAxisDates and redraws through refreshChart, while getNormalPieData and getVipTypePieData
 * fill the pies, rings and lists. Taps on series tiles, radio groups, the role popup, date pickers
 * and the channel filter dialog change those shared fields and request again, and selecting a
 * chart point moves markerIndex and rebuilds the marker text.
 */
package app.elsator.ui.datachart.platform;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.ApiConfig;
import app.elsator.App;
import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.MarkerViewEntity;
import app.elsator.bean.NormalPieVipEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.bean.StoreChartNormalEntity;
import app.elsator.chartstyle.ChartStyler;
import app.elsator.ui.datachart.new_chart.ItemNodesAdapter;
import app.elsator.ui.datachart.store.StoreChartListAdapter;
import app.elsator.ui.platform.goodssaleranklist.GoodsSaleRankListActivity;
import app.elsator.ui.platform.sale.TotalSaleroomActivity;
import app.elsator.ui.platform.storeranklist.StoreRanklistActivity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.ScreenUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.AnimationCircleBar;
import app.elsator.view.FilterDialog;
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
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 平台数据图表页
 */
public class PlatformChartActivity extends BaseMvpActivity<PlatformChartView, DataChartPresenter> implements PlatformChartView, PopupWindow.OnDismissListener, FilterDialog.FilterDialogListener {
    /**
     * Intent extra keys for the role name and id; the six-argument starter writes them and init
     * reads them back into roleName and roleId.
     */
    private static String CHANNEL_NAME_KEY = "channel_name";
    private static String CHANNEL_ID_KEY = "channel_id";
    /**
     * The views below are bound by ButterKnife from activity_platform_chart. Several field names
     * differ from their ids, for example tvVipTotalNum is bound to tv_cumulativeMembersum and
     * llBlackVip to llcumulativeMember, so look up the id before changing a layout.
     */
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_checkItem)
    RecyclerView rvCheckItem;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_normal)
    RadioButton rbNormal;
    @BindView(R.id.rb_Platinum)
    RadioButton rbPlatinum;
    @BindView(R.id.pc_repurchaseVipChart)
    PieChartView pcRepurchaseVipChart;
    @BindView(R.id.tv_buyAgain)
    TextView tvBuyAgain;
    @BindView(R.id.rb_type)
    RadioButton rbType;
    @BindView(R.id.rb_goods)
    RadioButton rbGoods;
    @BindView(R.id.rb_ending)
    RadioButton rbEnding;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.tv_cumulativeMembersum)
    TextView tvVipTotalNum;
    @BindView(R.id.view_customerPrice_bottom1)
    View viewPriceBottom;
    @BindView(R.id.rb_typeNormal)
    RadioButton rbTypeNormal;
    @BindView(R.id.rb_typePlatinum)
    RadioButton rbTypePlatinum;
    @BindView(R.id.llcumulativeMember)
    LinearLayout llBlackVip;
    @BindView(R.id.rb_typeC2M)
    AppCompatRadioButton rbTypeC2M;
    @BindView(R.id.rb_typeYoY)
    RadioButton rbTypeYoY;
    @BindView(R.id.view_goDetail_top_line)
    View viewGoDetailTopLine;
    @BindView(R.id.cl_radio)
    ConstraintLayout clRadio;
    @BindView(R.id.view_goDetail)
    View viewGoDetail;
    @BindView(R.id.ll_goDetails)
    LinearLayout llGoDetails;
    @BindView(R.id.rg_checkC2M_O2O)
    RadioGroup rgCheckC2MO2O;
    @BindView(R.id.rb_typeAllC2MO2O)
    AppCompatRadioButton rbTypeAllC2MO2O;
    @BindView(R.id.rb_typeO2O)
    AppCompatRadioButton rbTypeO2O;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.rb_typeMoM)
    RadioButton rbTypeMoM;
    @BindView(R.id.rg_checkComparison)
    RadioGroup rgCheckComparison;
    @BindView(R.id.rb_typeAll)
    RadioButton rbTypeAll;
    @BindView(R.id.rg_vipCheck)
    RadioGroup rgVipCheck;
    @BindView(R.id.ll_chartName)
    LinearLayout llChartName;
    @BindView(R.id.tv_chartName)
    TextView tvChartName;
    @BindView(R.id.ivPull)
    ImageView ivPull;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_customerPrice)
    TextView tvCustomerPrice;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.llMember)
    LinearLayout llVipPie;
    @BindView(R.id.rv_vipPie)
    RecyclerView rvVipPie;
    @BindView(R.id.tv_pieTitle)
    TextView tvPieTitle;
    @BindView(R.id.cl_orderMember)
    ConstraintLayout clOrderMember;
    @BindView(R.id.rg_member)
    RadioGroup rgMember;
    @BindView(R.id.tv_priceName)
    TextView tvPriceName;
    @BindView(R.id.ll_customerPrice)
    LinearLayout llCustomerPrice;
    @BindView(R.id.viewOrderMember)
    View viewOrderMember;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.close_date_bar)
    ImageView closeDateBar;
    @BindView(R.id.mi_date)
    MagicIndicator miDate;
    @BindView(R.id.filter_date)
    TextView filterDate;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.rlDateAll)
    RelativeLayout rlDateAll;
    @BindView(R.id.rvVipAct)
    LinearLayout llVipType;
    @BindView(R.id.view_vipAct)
    View viewVipType;
    @BindView(R.id.pieChart)
    PieChartView vipTypePieChart;
    @BindView(R.id.acb_percent)
    AnimationCircleBar acbNormalPercent;
    @BindView(R.id.acb_blackVipPercent)
    AnimationCircleBar acbBlackPercent;
    @BindView(R.id.tv_filterDesc)
    TextView tvFilterDesc;
    @BindView(R.id.acb_vipPercent)
    AnimationCircleBar acbPlatinumPercent;
    @BindView(R.id.tv_blackName)
    TextView tvBlackName;
    @BindView(R.id.tv_acbName)
    TextView tvAcbName;
    @BindView(R.id.tv_acbName2)
    TextView tvAcbName2;
    @BindView(R.id.tv_normalVipNumber)
    TextView tvNormalVipNumber;
    @BindView(R.id.tv_platinumVipNumber)
    TextView tvPlatinumVipNumber;
    @BindView(R.id.tv_blackVipNum)
    TextView tvBlackVipNum;
    @BindView(R.id.mChart)
    LineChart mChart;
    @BindView(R.id.lavloading_pre)
    LottieAnimationView lavLoadingPre;
    /**
     * Selects the screen variant, 0 to 16. doRequest, updateTitleByChartType and most click
     * handlers switch on it, and init falls back to 1 when the extra is missing.
     */
    private int chartType = 0;
    /**
     * List shown under the pie for chart types 5 and 7; getNormalPieData sets its display mode and
     * data.
     */
    private StoreChartListAdapter storeListAdapter;
    /**
     * Titles of the three date tabs. Tab positions 0, 1 and 2 map to dateType 0, 1 and 5 in
     * setupDateTabs, so reordering them also changes which period each tab requests.
     */
    private String[] tabTitles = new String[]{"今日", "近7日", "本月"};
    /**
     * Period sent to every presenter call as a string: 0 for today with hourly nodes, 1 for the
     * last seven days, 5 for the current month and 6 for the month held in specificTime. The axis
     * and marker code also handles 8.
     */
    private int dateType = 0;
    /**
     * Series colours are picked with the series index modulo the array length, so a ninth series
     * reuses the first colour.
     */
    private int[] lineColors = new int[]{R.color.color_ef4e33, R.color.color_6375fe, R.color.color_07deb4, R.color.color_ff9a23, R.color.color_4d93fd, R.color.color_7bb439, R.color.color_f5bc21, R.color.color_1fbaad};//数据面板选择的颜色
    private int[] markerIcons = new int[]{R.drawable.icon_marker_point_01, R.drawable.icon_marker_point_02, R.drawable.icon_marker_point_03, R.drawable.icon_marker_point_04, R.drawable.icon_marker_point_05, R.drawable.icon_marker_point_06, R.drawable.icon_marker_point_07, R.drawable.icon_marker_point_08};//标记点的图标
    private int[] pieColors = new int[]{R.color.color_5d6afe, R.color.color_08deb4, R.color.color_f63cda, R.color.color_fe8c5a, R.color.color_ffd076};
    /**
     * Holds a drawable id taken from markerIcons, not a colour value; it is handed to the marker
     * view on every point selection.
     */
    private int drawCirclesColor = markerIcons[0];
    /**
     * Date strings of the first series' nodes, used by the x-axis formatter and indexed by the
     * entry's x value; an empty list makes every label blank.
     */
    private List<String> xAxisDates = new ArrayList<>();
    /**
     * Year or year-month that narrows the request. An empty string means the period comes from
     * dateType alone; tab clicks and the close-date-bar button reset it to empty.
     */
    private String specificTime = "";
    Map<Float,Long> valueTimeMap=new HashMap<>();

    /**
     * Marker rows for every selected series at markerIndex. refreshChart fills them with raw
     * values and invalidMarkView replaces them with formatted ones.
     */
    private List<MarkerViewEntity> markerEntities = new ArrayList<>();
    /**
     * Series of the latest response. Each item's isSelect flag decides whether refreshChart draws
     * it, and its list position doubles as the data set index and the price list index.
     */
    private List<ChartEntity> chartEntities = new ArrayList<>();
    /**
     * Series list of the previous response. It is kept only long enough to copy selection flags
     * across when a new response has the same number of series.
     */
    private List<ChartEntity> previousChartEntities = new ArrayList<>();
    /**
     * Adapter of the series tiles; a tap on a tile changes which series is drawn.
     */
    private ItemNodesAdapter nodesAdapter;
    /**
     * Node index of the highlighted point, shared by every selected series. It is clamped to the
     * last node whenever a series has fewer nodes.
     */
    private int markerIndex = 0; //折线点默认显示的 marker 位置
    /**
     * Year-month picker, built on the first tap of the filter button for chart types without a
     * yearly period.
     */
    private TimePickerView filterDatePicker;
    /**
     * Recounted by refreshChart as the number of series with isSelect set.
     */
    private int selectedCount = 1;//选中的图表数量
    /**
     * One data set per entry of chartEntities, empty for unselected series, so a data set index
     * always equals the series position.
     */
    ArrayList<ILineDataSet> lineDataSets = new ArrayList<ILineDataSet>();
    AlertDialog tipsDialog;
    /**
     * Position of the series picked last in the tile grid. It indexes guestUnitPrices and
     * penUnitPrices and is reset to 0 when a reply changes the series count.
     */
    private int selectedChartIndex = 0;
    private List<Integer> selectedIndexes = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    /**
     * Position of the first selected series; refreshChart passes it as the data set index to
     * highlight.
     */
    private int firstSelectedIndex = 0;
    /**
     * While true, a successful role list load only stores the list. Tapping the title with no
     * roles loaded sets it to false, so the reply then opens the popup.
     */
    private boolean firstLoad = true;
    /**
     * Year-only picker used by chart types 5, 6, 7, 9 and 11.
     */
    private TimePickerView endDatePicker;
    /**
     * Unit price strings, one per series position. A value that is empty or contains three dashes
     * is shown as it is, any other value gets a currency sign through showCustomerPrice.
     */
    private List<String> penUnitPrices = new ArrayList<>();
    private List<String> guestUnitPrices = new ArrayList<>();
    private List<RoleListEntity> roleList = new ArrayList<>();
    /**
     * Role filter passed to every request. Empty means all roles, matching the first row that
     * getRoleListSuccess inserts.
     */
    private String roleId = "";//角色id
    private String roleName = "";
    /**
     * Breakdown sent with the pie request for chart types 5 and 7; the rgType radios set it to 1,
     * 2 or 3.
     */
    private String orderType = "1";
    /**
     * Timers that briefly disable the title row after the role popup closes or opens; each is
     * built on first use and restarted on later calls.
     */
    private CountDownTimer showCooldownTimer;
    private CountDownTimer hideCooldownTimer;
    List<SliceValue> pieItems;
    PieChartData pieData;
    Calendar calendar = Calendar.getInstance();
    int currentYear = calendar.get(Calendar.YEAR);
    /**
     * Role selection popup, created once by showFilterWindow and reused afterwards.
     */
    private RoleListPopup filterWindow;
    /**
     * True only while a request started by requestByOrderType is in flight, so
     * initPieDataOnComplete closes the loading dialog only for pie-only requests.
     */
    private boolean requestingPie = false;
    /**
     * Set by the member radios for chart types other than 2 and 4 to empty, 1 or 2, and sent only
     * with the merchant member line chart request.
     */
    private String vipTypeParam = "";//会员类型参数
    /**
     * Set by the member radios on types 2 and 4 and by the channel filter dialog; sent with the
     * app-channel requests of types 2, 4, 14 and 16.
     */
    private String payChannelParam = "";//支付渠道参数
    /**
     * Companion of payChannelParam on types 2 and 4, sent only with the member type pie request of
     * type 4.
     */
    private String secondaryParam = "";
    private String channelParam = "";//C2M O2O全部筛选参数
    /**
     * True while the gross-rate series is selected on chart type 3. It clips negative values to
     * zero and switches the left axis to a percentage scale.
     */
    private boolean isGrossRateSelected = false;
    private int axisMaxOffset = 0;//根据数值判断坐标轴的y轴应该取到的值
    private FilterDialog chartFilterDialog;//筛选器
    /**
     * Starts as 1 only when both config switches equal 1. Any non-empty chart or pie reply sets it
     * to 0, so later requests on this screen send 0.
     */
    private String requestFlag = "1";//是否请求缓存数据
    private List<SliceValue> vipTypePieItems;
    private PieChartData vipTypePieData;
    private StoreChartListAdapter vipPieAdapter;
    /**
     * Every entry added to the line data sets in the current refresh; its size is used as the x
     * value highlighted after each redraw.
     */
    private ArrayList<Entry> lineEntries = new ArrayList<>();

    /**
     * Starts the screen with a chart type and a date type only; specific time and role extras stay
     * absent, so init reads them as null.
     */
    public static void startPlatformChartActivity(Context context, int dateType, int chartType) {
        Intent starter = new Intent(context, PlatformChartActivity.class);
        starter.putExtra("chart_type", chartType);
        starter.putExtra("date_type", dateType);
        context.startActivity(starter);
    }

    /**
     * Starts the screen with a role name and id and a specific time. The role name replaces the
     * default title for chart types 9 and 13 to 16, and the time is used as specificTime.
     */
    public static void startPlatformChartActivity(Context context, int dateType, int chartType, String channelName, String channelId, String specificTime) {
        Intent starter = new Intent(context, PlatformChartActivity.class);
        starter.putExtra("chart_type", chartType);
        starter.putExtra("date_type", dateType);
        starter.putExtra("specifictime", specificTime);
        starter.putExtra(CHANNEL_NAME_KEY, channelName);
        starter.putExtra(CHANNEL_ID_KEY, channelId);
        context.startActivity(starter);
    }

    @Override
    protected DataChartPresenter createPresenter() {
        return new DataChartPresenter();
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_platform_chart;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        chartType = intent.getIntExtra("chart_type", 1);
        dateType = intent.getIntExtra("date_type", 0);
        specificTime = intent.getStringExtra("specifictime");
        roleName = intent.getStringExtra(CHANNEL_NAME_KEY);
        roleId = intent.getStringExtra(CHANNEL_ID_KEY);
        // defaultDateType is the period that closing the date bar returns to; a specific month (6)
        // falls back to today.
        defaultDateType = dateType;
        rlDateAll.setVisibility(View.GONE);
        if (dateType == 0) {
            rbTypeYoY.setVisibility(View.GONE);//今日时不能环比
        } else if (dateType == 6) {
            defaultDateType = 0;
            // A dateType 6 start without a time shows the previous month.
            if (TextViewUtils.isEmptyOrNull(specificTime)) {
                specificTime = DateUtil.getLastMonth();
            }
            try {
                rlDateAll.setVisibility(View.VISIBLE);
                filterDate.setText(DateUtil.formatYearMonthChinese(specificTime));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Style of the pie used by chart types 5 and 7: labels inside the slices, a white centre
        // hole at 71% of the radius and no gap between slices. The centre text is filled when a
        // slice is touched.
        pieItems = new ArrayList<>();
        pieData = new PieChartData();
        pieData.setHasLabelsOutside(false);
        pieData.setHasCenterCircle(true);
        pieData.setCenterCircleColor(Color.WHITE);
        pieData.setCenterCircleScale(0.71f);
        pieData.setSlicesSpacing(0);
        pieData.setHasLabelsOnlyForSelected(false);
        pieData.setCenterText1Color(getResources().getColor(R.color.color_333333));
        pieData.setCenterText1FontSize(12);
        setupDateTabs();
        setupChart();
        firstLoad = true;
        // Range of the year picker: from the fixed start calendar to the current time.
        Calendar startCal = Calendar.getInstance();
        startCal.set(2016, 11, 31);
        Calendar endCal = Calendar.getInstance();
        // Six spans per row lets getChartItemListInfo show two tiles per row with span 3 or three
        // tiles per row with span 2.
        gridLayoutManager = new GridLayoutManager(this, 6);
        rvCheckItem.setLayoutManager(gridLayoutManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //其他数据列表
        storeListAdapter = new StoreChartListAdapter(true, null);
        rvItem.setLayoutManager(linearLayoutManager);
        rvItem.setAdapter(storeListAdapter);
        //查询选项的适配器
        nodesAdapter = new ItemNodesAdapter(this, null);
        rvCheckItem.setAdapter(nodesAdapter);
        // Requests ask for the cached variant only when both config switches are on.
        if (TextViewUtils.emptyIfNull(ApiConfig.getSwitchState()).equals("1")
                && TextViewUtils.emptyIfNull(ApiConfig.getThreeDataSwitchState()).equals("1")) {
            requestFlag = "1";
        } else {
            requestFlag = "0";
        }
        // Runs after nodesAdapter exists because several chart types call switchChartType on it,
        // and it sets specificTime for yearly chart types.
        updateTitleByChartType();
        //筛选器
        chartFilterDialog = new FilterDialog(this);
        chartFilterDialog.setListener(this);//点击监听
        // Picking a year stores it as specificTime, shows the date bar and reloads with pending
        // requests dropped.
        TimePickerBuilder builder = new TimePickerBuilder(PlatformChartActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String currentYear = DateUtil.getYear(date);
                specificTime = currentYear;
                try {
                    rlDateAll.setVisibility(View.VISIBLE);
                    // Types 9 and 11 show cumulative totals, so the label reads up to the year
                    // instead of just the year.
                    if (chartType == 11 || chartType == 9) {
                        filterDate.setText("截止" + specificTime + "年");
                    } else {
                        filterDate.setText(specificTime + "年");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                doRequest(true);
            }
        });
        //年月日时分秒 的显示与否
        builder.setType(new boolean[]{true, false, false, false, false, false});
        builder.setLabel("年", "", "", "", "", "");
        builder.setRangeDate(startCal, endCal);
        endDatePicker = builder.build();
        endDatePicker.setDate(Calendar.getInstance());
        // Marks the first tile as the default selection.
        selectedIndexes.add(0);//添加默认选中
        bindListeners();
        // needClear is false because nothing has been requested yet.
        doRequest(false);
        //角色列表
        getPresenter().loadRoleList();
        //购买会员数据
        vipTypePieItems = new ArrayList<>();
        vipTypePieData = new PieChartData();
        ChartStyler.getInstance().styleLineData(vipTypePieData, this);
        LinearLayoutManager vipPieLayoutManager = new LinearLayoutManager(this);
        vipPieLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        vipPieAdapter = new StoreChartListAdapter(null);
        rvVipPie.setLayoutManager(vipPieLayoutManager);
        rvVipPie.setAdapter(vipPieAdapter);
    }

    /**
     * Sends the requests for the current chartType with dateType as a string, specificTime, roleId
     * and the filter fields, after showing the loading dialog. With needClear true the presenter's
     * pending subscriptions are cleared first, so a reply for old filters does not land after the
     * new one. Types 1, 4, 5, 6, 7 and 11 also ask for pie or proportion data.
     */
    private void doRequest(boolean needClear) {
        // A full reload is not a pie-only request, so initPieDataOnComplete must leave the dialog
        // alone.
        requestingPie = false;
        if (needClear) {
            getPresenter().clearDisposables();
        }
        loadingDialog.show("加载中...", 0);
        switch (chartType) {
            case 0:
                getPresenter().loadChartByChannelOnly(String.valueOf(dateType), specificTime, roleId);//总销售额
                break;
            case 1:
                getPresenter().loadStoreChartWithMember(String.valueOf(dateType), specificTime, roleId, vipTypeParam);//全部商户
                getPresenter().loadPieBySpecificTime(String.valueOf(dateType), specificTime, roleId);//会员类型占比
                break;
            case 2:
                getPresenter().loadStoreChartByApp(String.valueOf(dateType), specificTime, roleId, payChannelParam);//线上销售额
                break;
            case 3:
                getPresenter().loadChartByChannel(String.valueOf(dateType), specificTime, roleId);//线下销售额
                break;
            case 4:
                getPresenter().loadChartByAppType(String.valueOf(dateType), specificTime, roleId, payChannelParam);//App小程序
                getPresenter().loadPieByChannel(String.valueOf(dateType), specificTime, roleId);
                getPresenter().loadVipTypePie(secondaryParam, String.valueOf(dateType), specificTime, roleId);
                break;
            case 5:
                getPresenter().loadCachedStoreChart(String.valueOf(dateType), specificTime, roleId, requestFlag);//年度GMV
                getPresenter().loadPieByTypeAndChannel("1", String.valueOf(dateType), specificTime, roleId, orderType, requestFlag);
                break;
            case 6:
                getPresenter().loadCachedDimensionChart(String.valueOf(dateType), specificTime, roleId, requestFlag);//年度C2M
                getPresenter().loadNormalPieByDimension(String.valueOf(dateType), specificTime, roleId, requestFlag);//年度C2M
                break;
            case 7:
                getPresenter().loadDimensionChartByDate(String.valueOf(dateType), specificTime, roleId, requestFlag);//年度订单数
                getPresenter().loadPieByTypeAndChannel("2", String.valueOf(dateType), specificTime, roleId, orderType, requestFlag);
                break;
            case 8:
                getPresenter().loadNewGuideNumChart(String.valueOf(dateType), specificTime, roleId);//活跃导购
                break;
            case 9:
                getPresenter().loadHistoryGuideNumChart(String.valueOf(dateType), specificTime, roleId);//累计导购
                break;
            case 10:
                getPresenter().loadNewHeadNumChart(String.valueOf(dateType), specificTime, roleId);//新增团长
                break;
            case 11:
                getPresenter().loadDimensionStoreChart(String.valueOf(dateType), specificTime, roleId);//累计团长
                getPresenter().loadNormalPieData(String.valueOf(dateType), specificTime, roleId);//累计团长
                break;
            case 12:
                getPresenter().loadStoreChartByChannel(String.valueOf(dateType), specificTime, roleId);//总订单数
                break;
            case 13:
                // For types 13 to 16, login role 1 uses one set of presenter calls and every other
                // role the store-level set.
                if (App.getApplication().getLogin_role() == 1) {
                    getPresenter().loadChartByStoreType(String.valueOf(dateType), specificTime, roleId);//笔单价
                } else {
                    getPresenter().loadStoreChartByStore(String.valueOf(dateType), specificTime, roleId);//笔单价
                }
                break;
            case 14:
                if (App.getApplication().getLogin_role() == 1) {
                    getPresenter().loadChartByAppChannel(String.valueOf(dateType), specificTime, roleId, payChannelParam);//笔单价App
                } else {
                    getPresenter().loadStoreChartByStoreApp(String.valueOf(dateType), specificTime, roleId, payChannelParam);//笔单价
                }
                break;
            case 15:
                if (App.getApplication().getLogin_role() == 1) {
                    getPresenter().loadOrderChart(String.valueOf(dateType), specificTime, roleId, channelParam);//全渠道销售额(客单价)
                } else {
                    getPresenter().loadStoreOrderChart(String.valueOf(dateType), specificTime, roleId, channelParam);//全渠道销售额(客单价)
                }
                break;
            case 16:
                if (App.getApplication().getLogin_role() == 1) {
                    getPresenter().loadChartByAppFilter(String.valueOf(dateType), specificTime, roleId, payChannelParam);//全渠道销售额(客单价) App筛选
                } else {
                    getPresenter().loadStoreAppChart(String.valueOf(dateType), specificTime, roleId, payChannelParam);//全渠道销售额(客单价) App筛选
                }
                break;
        }
    }

    //计时
    private void startTimerIfLoading() {
        // Closes the loading dialog about one second later through startTime, and only when it is
        // still showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            startTime();
        }
    }

    /**
     * Returns true when it closed an open role popup, so callers can treat the tap as a close
     * instead of opening the popup again or leaving the screen.
     */
    private boolean dismissFilterWindow() {
        if (filterWindow != null) {
            if (filterWindow.isShowing()) {
                filterWindow.dismiss();
                return true;
            }
        }
        return false;
    }

    //销售额添加人民币标示
    private void showCustomerPrice(String money) {
        // Prefixes a currency sign and styles only that first character, 13 dp and bold; for 12.50
        // the sign is small and bold while 12.50 keeps the view's own size.
        String text = "¥" + money;
        SpannableString spannableString = new SpannableString(text);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCustomerPrice.setText(spannableString);
    }

    /**
     * Builds one line data set for the series at valueIndex and appends it to lineDataSets. x is
     * the node index and y the decimal value for valueType 1 or the count for valueType 2. A
     * valueType of -1 adds an empty set so set indices stay aligned with chartEntities. Only nodes
     * up to now are plotted: for today the node date is an hour compared with the current hour,
     * otherwise a date string compared with today's.
     */
    private void addLineDataSet(int valueIndex, int valueType, List<ChartEntity.NodesBean> nodes) {
        ArrayList<Entry> values = new ArrayList<Entry>();
        int size = nodes.size();
        for (int i = 0; i < size; i++) {
            ChartEntity.NodesBean nodesBean = nodes.get(i);
            // A null node ends the method before any data set is added for this series.
            if (nodesBean == null) {
                return;
            }
            if (valueType != -1) {
                try {
                    if (dateType == 0) {
                        GregorianCalendar calendarNow = new GregorianCalendar();
                        int hour = calendarNow.get(Calendar.HOUR_OF_DAY);
                        // Example: during hour 14, nodes 0 to 14 get points and 15 to 23 are left
                        // out, so the line stops at the current hour.
                        if (NumberUtils.toInt(nodesBean.getDate()) <= hour) {
                            if (valueType == 1) {
                                // On the gross-rate series of type 3, negative rates are drawn at
                                // zero to stay on the axis, whose minimum is fixed at 0.
                                if (chartType == 3 && isGrossRateSelected) {
                                    if (NumberUtils.toDouble(nodesBean.getNodeValue()) < 0) {
                                        values.add(new Entry(i, 0.0f));
                                    } else {
                                        values.add(new Entry(i, (float) NumberUtils.toDouble(nodesBean.getNodeValue())));
                                    }
                                } else {
                                    values.add(new Entry(i, (float) NumberUtils.toDouble(nodesBean.getNodeValue())));
                                }
                            } else if (valueType == 2) {
                                values.add(new Entry(i, nodesBean.getNodeNumValue()));
                            }
                        }
                    } else {
                        // Plain string comparison; it orders dates correctly only when the node
                        // date and today's date share the same zero-padded format.
                        if (nodesBean.getDate().compareTo(DateUtil.getToday()) <= 0) {
                            if (valueType == 1) {
                                if (chartType == 3 && isGrossRateSelected) {
                                    if (NumberUtils.toDouble(nodesBean.getNodeValue()) < 0) {
                                        values.add(new Entry(i, 0.0f));
                                    } else {
                                        values.add(new Entry(i, (float) NumberUtils.toDouble(nodesBean.getNodeValue())));
                                    }
                                } else {
                                    values.add(new Entry(i, (float) NumberUtils.toDouble(nodesBean.getNodeValue())));
                                }
                            } else if (valueType == 2) {
                                values.add(new Entry(i, nodesBean.getNodeNumValue()));
                            }
                        }
                    }
                } catch (Exception e) {
                    // The try sits inside the loop, so a value that fails to convert skips only
                    // that node.
                    LogUtil.logError("DataChart创建数据点 value转换异常");
                }
            }
        }
        // Collected so refreshChart can use the total entry count when highlighting.
        lineEntries.addAll(values);
        LineDataSet lineDataSet = new LineDataSet(values, "");
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.bg_linechart_gradient));
        // Circle and line colours both come from lineColors at the series position, so a series
        // keeps its colour whatever else is selected.
        lineDataSet.setCircleColor(getResources().getColor(lineColors[valueIndex%lineColors.length]));
        lineDataSet.setLineWidth(4f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setColor(getResources().getColor(lineColors[valueIndex%lineColors.length]));
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setHighLightColor(Color.parseColor("#dcdcdc"));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        // Circles are drawn only when the series has exactly one point, since one point draws no
        // line segment.
        if (values.size() == 1) {
            lineDataSet.setDrawCircles(true);
        } else {
            lineDataSet.setDrawCircles(false);
        }
        lineDataSets.add(lineDataSet);
    }

    /**
     * Rebuilds every line data set from chartEntities, refreshes the marker rows at markerIndex
     * and redraws with an 800 ms x animation. The first pass counts the selected series and finds
     * the first one; the second adds one data set per series, empty for unselected ones.
     */
    private void refreshChart() {
        lineEntries.clear();
        int num = 0;
        selectedCount = 0;
        lineDataSets.clear();
        markerEntities.clear();

        for (int i = 0; i < chartEntities.size(); i++) {
            if (chartEntities.get(i).isSelect) {
                selectedCount++;
                num = selectedCount;
                if (num == 1) {
                    firstSelectedIndex = i;
                }
            }
        }
        for (int i = 0; i < chartEntities.size(); i++) {
            if (chartEntities.get(i).isSelect) {
                int valueType = chartEntities.get(i).getValueType();
                List<ChartEntity.NodesBean> nodes = chartEntities.get(i).getNodes();
                addLineDataSet(i, valueType, nodes);
                //上一次选中的角标大于现在所有折线中最小的,默认选中第一个
                if (nodes != null && nodes.size() > 0 && markerIndex >= nodes.size()) {
                    markerIndex = nodes.size() - 1;
                }
                if (nodes != null && nodes.size() > 0 && nodes.size() - 1 >= markerIndex) {
                    // The value text is the raw node value for valueType 1 and the count
                    // otherwise; invalidMarkView later replaces these rows with formatted text.
                    markerEntities.add(new MarkerViewEntity(nodes.get(markerIndex).getDate(), i, chartEntities.get(i).getNodeName(), valueType == 1 ? nodes.get(markerIndex).getNodeValue() : nodes.get(markerIndex).getNodeNumValue() + ""));
                }
            } else {
                addLineDataSet(i, -1, new ArrayList<>());
            }
        }
        LineData lineData = new LineData(lineDataSets);
        mChart.setData(lineData);
        mChart.animateX(800);
        // Highlights, on the first selected series' data set, the x value equal to the total
        // number of plotted entries.
        mChart.highlightValue(lineEntries.size(), firstSelectedIndex);
        mChart.notifyDataSetChanged();
    }

    /**
     * Turns the arrow from 0 to -180 degrees when the popup opens and back when it closes, over
     * 200 ms; fill-after keeps the final angle after the animation ends.
     */
    private void rotatePullIcon(boolean isPullUp) {
        RotateAnimation animation = new RotateAnimation(isPullUp ? 0 : -180, isPullUp ? -180 : 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        ivPull.startAnimation(animation);
    }

    //筛选时间
    private void initDatePicker() {
        // Builds the year-month picker limited from a fixed start up to the current month. Picking
        // a month switches dateType to 6, stores yyyy-MM in specificTime, shows the date bar and
        // the year-on-year option, and reloads with pending requests dropped.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, 1, 1);
        TimePickerBuilder builder = new TimePickerBuilder(PlatformChartActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e(TAG, "onTimeSelect:" + DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
                dateType = 6;
                specificTime = DateUtil.formatDate(date, "yyyy-MM");
                rlDateAll.setVisibility(View.VISIBLE);
                rbTypeYoY.setVisibility(View.VISIBLE);
                doRequest(true);
                try {
                    filterDate.setText(DateUtil.formatYearMonthChinese(specificTime));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //年月日时分秒 的显示与否
        builder.setContentTextSize(18);
        builder.setType(new boolean[]{true, true, false, false, false, false});
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.setLineSpacingMultiplier(2f);
        builder.setTextXOffset(50, -50, 0, 0, 0, 0);
        builder.setCenterLabel(true);
        builder.setDividerColor(0xFF24AD9D);
        builder.setBgColor(0);
        builder.setDate(selectedDate);
        builder.setRangeDate(startDate, selectedDate);
        // Custom layout whose confirm button returns the picked value through filterDatePicker and
        // closes it; the field is assigned below, before the picker can be shown.
        builder.setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
            @Override
            public void customLayout(View v) {
                View tvSubmit = v.findViewById(R.id.tv_confirm);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        filterDatePicker.returnData();
                        filterDatePicker.dismiss();
                    }
                });
            }
        });
        filterDatePicker = builder.build();
    }

    /**
     * Tab period restored by the close-date-bar button; set in init and by each tab tap.
     */
    private int defaultDateType;

    /**
     * Fixed chart style: no description, right axis or legend, no zoom, highlight on tap and drag,
     * and a marker view bound to the chart. The left axis starts at 0 and both axes use the
     * formatters below.
     */
    private void setupChart() {
        mChart.setDescription(null);
        mChart.setNoDataText("暂无数据");
        mChart.getAxisRight().setEnabled(false);
        mChart.getLegend().setEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setHighlightPerDragEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setExtraOffsets(0f, 0f, 0f, 5f);
        NewMyMarkerView marker = new NewMyMarkerView(this, R.layout.my_marker_view);
        marker.setChartView(mChart); // For bounds control
        mChart.setMarker(marker); // Set the marker to the chart
        marker.setDensity(ScreenUtils.getDensity(this));
        // Must follow setMarker, because the selection listener reads the marker back from the
        // chart.
        changeMarkerViewDirection();
        // X轴设置显示位置在底部
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setYOffset(10f);
        xAxis.setDrawGridLines(false);
        XAxisValueFormatter format = new XAxisValueFormatter("" + DateUtil.getCurrentMonth());
        xAxis.setValueFormatter(format);
        xAxis.setTextColor(Color.parseColor("#999999"));
        // Forces exactly seven x labels spread evenly over the axis range.
        xAxis.setLabelCount(7, true);
        YAxis axisLeft = mChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setGridColor(Color.parseColor("#ececec"));
        axisLeft.setDrawZeroLine(true);
        axisLeft.setXOffset(5f);
        axisLeft.setValueFormatter(new LeftAxisValueFormatter());
        axisLeft.setTextColor(Color.parseColor("#999999"));
    }

    //左侧Y轴
    class LeftAxisValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
        /**
         * Besides formatting, each label call adjusts the left axis. For the type 3 gross rate the
         * top is axisMaxOffset with five forced labels and a percent sign, so axisMaxOffset 40
         * gives 0, 10, 20, 30 and 40 percent. Otherwise the top is fixed at 6 when the data
         * maximum is below 6, so counts from 0 to 3 still get a spread axis; values are cut to
         * whole numbers.
         */
        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            if (chartType == 3 && isGrossRateSelected) {
                mChart.getAxisLeft().setAxisMaximum(axisMaxOffset);
                mChart.getAxisLeft().setLabelCount(5, true);
                return (int) value + "%";
            } else {
                mChart.getAxisLeft().setLabelCount(5);
                if (mChart.getYMax() < 6) {
                    mChart.getAxisLeft().setAxisMaximum(6);
                } else {
                    mChart.getAxisLeft().resetAxisMaximum();
                }
                return (int) value + "";
            }
        }
    }

    //底部日期设置
    class XAxisValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
        public XAxisValueFormatter(String month) {
        }

        /**
         * Turns an x index into a label from xAxisDates and installs a two-colour x-axis renderer
         * on every call; for dateType 5 and 6 both colours are the light text colour.
         */
        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            int index = (int) value;
            List<Integer> colors = new ArrayList<>();
            if (dateType != 5 && dateType != 6) {
                colors.add(getResources().getColor(R.color.light_text_color));
                colors.add(getResources().getColor(R.color.dark_text_color));
                mChart.setXAxisRenderer(new MultiColorXAxisRenderer(mChart.getViewPortHandler(), mChart
                        .getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT), colors, 1));
            } else {
                colors.add(getResources().getColor(R.color.light_text_color));
                colors.add(getResources().getColor(R.color.light_text_color));
                mChart.setXAxisRenderer(new MultiColorXAxisRenderer(mChart.getViewPortHandler(), mChart
                        .getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT), colors, 0));
            }
            if (xAxisDates != null && xAxisDates.size() > 0) {
                try {
                    // Today: nodes are hours, so 9 becomes 9:00.
                    if (dateType == 0) {
                        return xAxisDates.get(index) + ":00";
                    } else {
                        // dateType 8 shows characters 5 and 6 of the date, the month in a yyyy-MM
                        // layout, with the month sign appended on the first label only.
                        if (dateType == 8) {
                            if (index == 0) {
                                return TextViewUtils.zeroIfNull(xAxisDates.get(index).substring(5, 7)) + "月";
                            } else {
                                return xAxisDates.get(index).substring(5, 7);
                            }
                        } else {
                            // The first label shows month and day, later ones only the day of
                            // month.
                            if (index == 0) {
                                return DateUtil.formatMonthDayChinese(xAxisDates.get(0));
                            } else {
                                if ((index + 1) >= 28) {
                                    return DateUtil.getDayOfMonth(xAxisDates.get(index));
                                } else {
                                    return DateUtil.getDayOfMonth(xAxisDates.get(index));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return "";
        }
    }

    /**
     * Builds the three period tabs with a white underline indicator. A tab tap clears specificTime
     * and the date bar, resets the left axis maximum, sets dateType and defaultDateType and
     * reloads. The switch at the end highlights the tab that matches the starting dateType, so a
     * start with 6 highlights none.
     */
    private void setupDateTabs() {

        //初始化magicIndicator
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePI = new LinePagerIndicator(context);
                linePI.setMode(2);
                linePI.setLineWidth(DensityUtil.dp2px(15));
                linePI.setColors(Color.parseColor("#FFFFFF"));
                linePI.setRoundRadius(5);
                linePI.setYOffset(DensityUtil.dp2px(4));
                return linePI;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                MyChartPageTitleView simplePagerTitleView = new MyChartPageTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#CCFFFFFF"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(tabTitles[position]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rlDateAll.setVisibility(View.GONE);
                        specificTime = "";
                        // The indicator state is moved by hand because the tabs are not tied to a
                        // pager.
                        miDate.onPageSelected(position);
                        miDate.onPageScrolled(position, 0, 0);
                        mChart.getAxisLeft().resetAxisMaximum();
                        switch (position) {
                            case 0:
                                dateType = 0;//设置时间类型为今日
                                defaultDateType=0;
                                rbTypeYoY.setVisibility(View.GONE);//今日时不能环比
                                // Today also forces the month-on-month option and tile comparison
                                // index 0, because year-on-year is hidden for it.
                                rbTypeMoM.setChecked(true);
                                nodesAdapter.setSelectedIndex(0);
                                break;
                            case 1:
                                // Year-on-year is hidden for type 3 and shown for the other types.
                                rbTypeYoY.setVisibility(chartType == 3 ? View.GONE : View.VISIBLE);
                                dateType = 1;//近七日
                                defaultDateType=1;
                                break;
                            case 2:
                                rbTypeYoY.setVisibility(chartType == 3 ? View.GONE : View.VISIBLE);
                                dateType = 5;//本月
                                defaultDateType=5;
                                break;
                        }
                        doRequest(true);
                    }
                });
                return simplePagerTitleView;
            }
        });
        miDate.setNavigator(navigator);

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

    //环形占比
    private void setupPercentCircle(int index, String num, int totalNum, String percentText, String numText) {
        // Fills one of three ring gauges: index 0 the normal ring, 1 the platinum ring and any
        // other index the third. Every ring's total is totalNum, or 100 when totalNum is 0; the
        // sweep is num parsed as a float and the centre text is percentText.
        acbNormalPercent.setTotal(totalNum == 0 ? 100f : totalNum);
        acbBlackPercent.setTotal(totalNum == 0 ? 100f : totalNum);
        acbPlatinumPercent.setTotal(totalNum == 0 ? 100f : totalNum);
        NumberUtils.toInt(0, TextViewUtils.zeroIfNull(num));
        if (index == 0) {
            acbNormalPercent.setText(percentText);
            acbNormalPercent.setSweepAngle(NumberUtils.parseFloat(TextViewUtils.zeroIfNull(num)));
            acbNormalPercent.startAnim();
            tvNormalVipNumber.setText(TextViewUtils.zeroIfNull(numText));
        } else if (index == 1) {
            acbPlatinumPercent.setText(percentText);
            acbPlatinumPercent.setSweepAngle(NumberUtils.parseFloat(TextViewUtils.zeroIfNull(num)));
            tvPlatinumVipNumber.setText(TextViewUtils.zeroIfNull(numText));
            acbPlatinumPercent.startAnim();
        } else {
            acbBlackPercent.setText(percentText);
            acbBlackPercent.setSweepAngle(NumberUtils.parseFloat(TextViewUtils.zeroIfNull(num)));
            acbBlackPercent.startAnim();
            tvBlackVipNum.setText(TextViewUtils.zeroIfNull(numText));
        }


    }

    //根据类型设置标题
    private void updateTitleByChartType() {
        // Sets the title text and which panels are visible for chartType; widgets not named in a
        // case keep their layout state. Types 5, 6, 7, 9 and 11 hide the date tabs, show the date
        // bar without its close button and set specificTime to the current year.
        switch (chartType) {
            case 0:
                tvChartName.setText("总销售额");
                llGoDetails.setVisibility(View.VISIBLE);
                tvDetail.setText("查看销售详情");
                clRadio.setVisibility(View.VISIBLE);
                viewTop.setVisibility(View.GONE);
                llVipPie.setVisibility(View.GONE);
                viewGoDetail.setVisibility(View.VISIBLE);
                clOrderMember.setVisibility(View.GONE);
                rgCheckC2MO2O.setVisibility(View.GONE);
                llVipType.setVisibility(View.GONE);
                viewVipType.setVisibility(View.GONE);

                // For type 0, a starting dateType 6 shows the previous month and replaces any
                // specificTime passed in.
                switch (dateType) {
                    case 0:
                        rbTypeYoY.setVisibility(View.GONE);//今日
                        break;
                    case 6:
                        rbTypeYoY.setVisibility(View.VISIBLE);//其他日期可环比
                        defaultDateType = 0;
                        specificTime = DateUtil.getLastMonth();
                        try {
                            rlDateAll.setVisibility(View.VISIBLE);
                            filterDate.setText(DateUtil.formatYearMonthChinese(specificTime));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    default:
                        rbTypeYoY.setVisibility(View.VISIBLE);//其他日期可环比
                }
                break;
            case 1:
                tvChartName.setText("全部商户");
                llGoDetails.setVisibility(View.GONE);
                tvDetail.setText("查看销售详情");
                clRadio.setVisibility(View.VISIBLE);
                rgCheckC2MO2O.setVisibility(View.GONE);
                viewTop.setVisibility(View.GONE);
                llVipPie.setVisibility(View.VISIBLE);
                tvPieTitle.setText("会员总数");
                rgVipCheck.setVisibility(View.VISIBLE);
                rbTypeAll.setText("全部");
                rbTypeNormal.setText("普通会员");
                rbTypePlatinum.setText("白金会员");
                tvVipTotalNum.setVisibility(View.VISIBLE);
                llBlackVip.setVisibility(View.VISIBLE);
                clOrderMember.setVisibility(View.GONE);
                llVipType.setVisibility(View.GONE);
                viewVipType.setVisibility(View.GONE);
                break;
            case 2:
                tvChartName.setText("线上销售额");
                llGoDetails.setVisibility(View.VISIBLE);
                tvDetail.setText("查看销售详情");
                rgVipCheck.setVisibility(View.VISIBLE);
                rbTypeAll.setText("全部");
                rbTypeNormal.setText("小程序");
                rbTypePlatinum.setText("App");
                rgCheckC2MO2O.setVisibility(View.GONE);
                clRadio.setVisibility(View.VISIBLE);
                viewTop.setVisibility(View.GONE);
                llVipPie.setVisibility(View.GONE);
                clOrderMember.setVisibility(View.GONE);
                llVipType.setVisibility(View.GONE);
                viewVipType.setVisibility(View.GONE);
                break;
            case 3:
                tvChartName.setText("线下销售额");
                llGoDetails.setVisibility(View.GONE);
                clRadio.setVisibility(View.VISIBLE);
                rgCheckC2MO2O.setVisibility(View.GONE);
                viewTop.setVisibility(View.GONE);
                viewGoDetailTopLine.setVisibility(View.GONE);
                llVipPie.setVisibility(View.GONE);
                clOrderMember.setVisibility(View.GONE);
                llVipType.setVisibility(View.GONE);
                viewVipType.setVisibility(View.GONE);
                break;
            case 4:
                tvChartName.setText("全部商户");
                llGoDetails.setVisibility(View.GONE);
                miDate.setVisibility(View.VISIBLE);
                rgVipCheck.setVisibility(View.VISIBLE);
                rbTypeAll.setText("全部");
                rgCheckC2MO2O.setVisibility(View.GONE);
                rbTypeNormal.setText("小程序");
                rbTypePlatinum.setText("App");
                clRadio.setVisibility(View.VISIBLE);
                viewTop.setVisibility(View.VISIBLE);
                llVipPie.setVisibility(View.VISIBLE);
                llBlackVip.setVisibility(View.GONE);
                tvVipTotalNum.setVisibility(View.VISIBLE);
                clOrderMember.setVisibility(View.GONE);
                tvPieTitle.setText("会员总数");
                llVipType.setVisibility(View.VISIBLE);
                viewVipType.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvChartName.setText("年度GMV");
                miDate.setVisibility(View.GONE);
                clRadio.setVisibility(View.GONE);
                viewTop.setVisibility(View.VISIBLE);
                llCustomerPrice.setVisibility(View.VISIBLE);
                tvPriceName.setText("客单价");
                rgCheckC2MO2O.setVisibility(View.GONE);
                viewGoDetail.setVisibility(View.VISIBLE);
                viewOrderMember.setVisibility(View.VISIBLE);
                viewPriceBottom.setVisibility(View.VISIBLE);
                clOrderMember.setVisibility(View.VISIBLE);
                rgType.setVisibility(View.VISIBLE);
                tvBuyAgain.setText("销售分析");
                llGoDetails.setVisibility(View.VISIBLE);
                tvDetail.setText("查看商户贡献排行");
                closeDateBar.setVisibility(View.GONE);
                // Tells the tile adapter which chart type it serves; types 6, 7, 9 and 11 do the
                // same below.
                nodesAdapter.switchChartType(5);
                try {
                    rlDateAll.setVisibility(View.VISIBLE);
                    specificTime = String.valueOf(currentYear);
                    filterDate.setText(specificTime + "年");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                llVipType.setVisibility(View.GONE);
                viewVipType.setVisibility(View.GONE);
                break;
            case 6:
                tvChartName.setText("年度C2M");
                miDate.setVisibility(View.GONE);
                clRadio.setVisibility(View.GONE);
                viewTop.setVisibility(View.VISIBLE);
                rgCheckC2MO2O.setVisibility(View.GONE);
                viewOrderMember.setVisibility(View.GONE);
                viewPriceBottom.setVisibility(View.GONE);
                llVipPie.setVisibility(View.VISIBLE);
                rbTypeYoY.setVisibility(View.VISIBLE);
                rbTypeMoM.setVisibility(View.GONE);
                tvBuyAgain.setText("销售占比");
                llGoDetails.setVisibility(View.VISIBLE);
                tvDetail.setText("查看商品销售排行");
                viewGoDetail.setVisibility(View.VISIBLE);
                llCustomerPrice.setVisibility(View.GONE);
                closeDateBar.setVisibility(View.GONE);
                tvVipTotalNum.setVisibility(View.GONE);
                clOrderMember.setVisibility(View.GONE);
                nodesAdapter.switchChartType(6);
                try {
                    rlDateAll.setVisibility(View.VISIBLE);
                    specificTime = String.valueOf(currentYear);
                    filterDate.setText(specificTime + "年");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                llVipType.setVisibility(View.GONE);
                viewVipType.setVisibility(View.GONE);
                break;
            case 7:
                tvChartName.setText("年度订单数");
                miDate.setVisibility(View.GONE);
                nodesAdapter.switchChartType(7);
                clRadio.setVisibility(View.GONE);
                viewTop.setVisibility(View.VISIBLE);
                rgCheckC2MO2O.setVisibility(View.GONE);
                tvBuyAgain.setText("销售分析");
                viewOrderMember.setVisibility(View.VISIBLE);
                rbTypeYoY.setVisibility(View.VISIBLE);
                rbTypeMoM.setVisibility(View.GONE);
                llGoDetails.setVisibility(View.VISIBLE);
                tvDetail.setText("查看商户订单排行");
                viewGoDetail.setVisibility(View.VISIBLE);
                llCustomerPrice.setVisibility(View.GONE);
                closeDateBar.setVisibility(View.GONE);
                clOrderMember.setVisibility(View.VISIBLE);
                rgType.setVisibility(View.VISIBLE);
                try {
                    rlDateAll.setVisibility(View.VISIBLE);
                    specificTime = String.valueOf(currentYear);
                    filterDate.setText(specificTime + "年");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                llVipType.setVisibility(View.GONE);
                viewVipType.setVisibility(View.GONE);
                break;
            case 8:
                tvChartName.setText("活跃导购");
                llGoDetails.setVisibility(View.GONE);
                tvDetail.setText("导购总数");
                rgCheckC2MO2O.setVisibility(View.GONE);
                tvValue.setVisibility(View.VISIBLE);
                clRadio.setVisibility(View.VISIBLE);
                viewTop.setVisibility(View.GONE);
                viewGoDetailTopLine.setVisibility(View.GONE);
                llVipPie.setVisibility(View.GONE);
                clOrderMember.setVisibility(View.GONE);
                llVipType.setVisibility(View.GONE);
                viewVipType.setVisibility(View.GONE);
                break;
            case 9:
                // A role name passed at start replaces the default title.
                tvChartName.setText(TextViewUtils.isEmptyOrNull(roleName) ? "累计导购" : roleName);
                llGoDetails.setVisibility(View.GONE);
                miDate.setVisibility(View.GONE);
                rgCheckC2MO2O.setVisibility(View.GONE);
                clRadio.setVisibility(View.GONE);
                nodesAdapter.switchChartType(9);
                viewGoDetailTopLine.setVisibility(View.GONE);
                viewTop.setVisibility(View.GONE);
                llVipPie.setVisibility(View.GONE);
                clOrderMember.setVisibility(View.GONE);
                try {
                    rlDateAll.setVisibility(View.VISIBLE);
                    specificTime = String.valueOf(currentYear);
                    filterDate.setText("截止" + specificTime + "年");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                closeDateBar.setVisibility(View.GONE);
                nodesAdapter.switchChartType(9);
                llVipType.setVisibility(View.GONE);
                viewVipType.setVisibility(View.GONE);
                break;
            case 10:
                tvChartName.setText("新增团长");
                rgCheckC2MO2O.setVisibility(View.GONE);
                llGoDetails.setVisibility(View.GONE);
                clRadio.setVisibility(View.VISIBLE);
                viewTop.setVisibility(View.GONE);
                viewGoDetailTopLine.setVisibility(View.GONE);
                llVipPie.setVisibility(View.GONE);
                clOrderMember.setVisibility(View.GONE);
                llVipType.setVisibility(View.GONE);
                viewVipType.setVisibility(View.GONE);
                break;
            case 11:
                tvChartName.setText("累计团长");
                rgCheckC2MO2O.setVisibility(View.GONE);
                llGoDetails.setVisibility(View.GONE);
                miDate.setVisibility(View.GONE);
                clRadio.setVisibility(View.GONE);
                viewTop.setVisibility(View.VISIBLE);
                llVipPie.setVisibility(View.VISIBLE);
                llBlackVip.setVisibility(View.GONE);
                tvVipTotalNum.setVisibility(View.VISIBLE);
                clOrderMember.setVisibility(View.GONE);
                tvPieTitle.setText("团长总数");
                try {
                    rlDateAll.setVisibility(View.VISIBLE);
                    specificTime = String.valueOf(currentYear);
                    filterDate.setText("截止" + specificTime + "年");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                closeDateBar.setVisibility(View.GONE);
                nodesAdapter.switchChartType(11);
                llVipType.setVisibility(View.GONE);
                viewVipType.setVisibility(View.GONE);
                break;
            case 12:
                tvChartName.setText("总订单数");
                rgCheckC2MO2O.setVisibility(View.GONE);
                llGoDetails.setVisibility(View.VISIBLE);
                tvDetail.setText("查看销售详情");
                clRadio.setVisibility(View.VISIBLE);
                viewTop.setVisibility(View.GONE);
                llVipPie.setVisibility(View.GONE);
                viewGoDetail.setVisibility(View.VISIBLE);
                clOrderMember.setVisibility(View.GONE);
                llVipType.setVisibility(View.GONE);
                viewVipType.setVisibility(View.GONE);
                break;
            case 13:
                // Title: the role name when given, otherwise one of two defaults chosen by login
                // role.
                tvChartName.setText(TextViewUtils.isEmptyOrNull(roleName) ? App.getApplication().getLogin_role() == 1 ? "全部商户" : "全部门店" : roleName);
                rgCheckC2MO2O.setVisibility(View.GONE);
                llCustomerPrice.setVisibility(View.VISIBLE);
                viewPriceBottom.setVisibility(View.VISIBLE);
                tvPriceName.setText("笔单价");
                viewGoDetail.setVisibility(View.VISIBLE);
                llGoDetails.setVisibility(View.VISIBLE);
                tvDetail.setText("查看销售详情");
                clRadio.setVisibility(View.VISIBLE);
                viewTop.setVisibility(View.GONE);
                llVipPie.setVisibility(View.GONE);
                viewGoDetail.setVisibility(View.VISIBLE);
                clOrderMember.setVisibility(View.GONE);
                llVipType.setVisibility(View.GONE);
                viewVipType.setVisibility(View.GONE);
                break;
            case 14:
                tvChartName.setText(TextViewUtils.isEmptyOrNull(roleName) ? App.getApplication().getLogin_role() == 1 ? "全部商户" : "全部门店" : roleName);
                // Types 14 and 16 show the channel filter label, whose choices feed
                // payChannelParam through dialogOnClick.
                llFilter.setVisibility(View.VISIBLE);
                tvFilterDesc.setText("全渠道订单");
                rgCheckC2MO2O.setVisibility(View.GONE);
                llCustomerPrice.setVisibility(View.VISIBLE);
                viewPriceBottom.setVisibility(View.VISIBLE);
                tvPriceName.setText("笔单价");
                viewGoDetail.setVisibility(View.VISIBLE);
                llGoDetails.setVisibility(View.VISIBLE);
                tvDetail.setText("查看销售详情");
                clRadio.setVisibility(View.VISIBLE);
                viewTop.setVisibility(View.GONE);
                llVipPie.setVisibility(View.GONE);
                viewGoDetail.setVisibility(View.VISIBLE);
                clOrderMember.setVisibility(View.GONE);
                llVipType.setVisibility(View.GONE);
                viewVipType.setVisibility(View.GONE);
                break;
            case 15:
                tvChartName.setText(TextViewUtils.isEmptyOrNull(roleName) ? App.getApplication().getLogin_role() == 1 ? "全部商户" : "全部门店" : roleName);
                llFilter.setVisibility(View.GONE);
                tvFilterDesc.setText("全渠道销售额");
                rgCheckC2MO2O.setVisibility(View.VISIBLE);
                llCustomerPrice.setVisibility(View.VISIBLE);
                viewPriceBottom.setVisibility(View.VISIBLE);
                tvPriceName.setText("客单价");
                viewGoDetail.setVisibility(View.VISIBLE);
                llGoDetails.setVisibility(View.VISIBLE);
                tvDetail.setText("查看销售详情");
                clRadio.setVisibility(View.VISIBLE);
                viewTop.setVisibility(View.GONE);
                llVipPie.setVisibility(View.GONE);
                viewGoDetail.setVisibility(View.VISIBLE);
                clOrderMember.setVisibility(View.GONE);
                llVipType.setVisibility(View.GONE);
                viewVipType.setVisibility(View.GONE);
                break;
            case 16:
                tvChartName.setText(TextViewUtils.isEmptyOrNull(roleName) ? App.getApplication().getLogin_role() == 1 ? "全部商户" : "全部门店" : roleName);//全渠道(客单价)
                llFilter.setVisibility(View.VISIBLE);
                tvFilterDesc.setText("全渠道销售额");
                rgCheckC2MO2O.setVisibility(View.GONE);
                llCustomerPrice.setVisibility(View.VISIBLE);
                viewPriceBottom.setVisibility(View.VISIBLE);
                tvPriceName.setText("客单价");
                viewGoDetail.setVisibility(View.VISIBLE);
                llGoDetails.setVisibility(View.VISIBLE);
                tvDetail.setText("查看销售详情");
                clRadio.setVisibility(View.VISIBLE);
                viewTop.setVisibility(View.GONE);
                llVipPie.setVisibility(View.GONE);
                viewGoDetail.setVisibility(View.VISIBLE);
                clOrderMember.setVisibility(View.GONE);
                llVipType.setVisibility(View.GONE);
                viewVipType.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_goDetails, R.id.ll_chartName, R.id.iv_question, R.id.tv_filterDesc, R.id.tv_filter, R.id.close_date_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back first closes an open role popup; only when none is open does it finish the
                // screen.
                if (!dismissFilterWindow()) {
                    finishAnimation();
                }
                break;
            case R.id.ll_goDetails://查看销售详情
                // Detail target by chart type: ranking screens for 5, 6 and 7, with ranking mode 2
                // for type 5 and 1 for type 7, and the sales detail screen otherwise.
                switch (chartType) {
                    case 0:
                    case 2:
                    case 12:
                        TotalSaleroomActivity.startTotalSaleroomActivity(this, dateType, specificTime, roleId);
                        break;
                    case 5:
                        //跳转到商户贡献排行
                        StoreRanklistActivity.startStoreRanklistActivity(this, 2, specificTime);
                        break;
                    case 6:
                        //跳转到商品销售排行
                        GoodsSaleRankListActivity.startGoodsSaleRankListActivity(this, specificTime, roleId, roleName);
                        break;
                    case 7:
                        //跳转到商户订单排行
                        StoreRanklistActivity.startStoreRanklistActivity(this, 1, specificTime);
                        break;
                    default:
                        TotalSaleroomActivity.startTotalSaleroomActivity(this, dateType, specificTime, roleId);
                        break;
                }
                break;
            case R.id.ll_chartName://选择门店
                // With no roles yet, load them and stop; getRoleListSuccess opens the popup
                // because firstLoad is now false.
                if (roleList == null || roleList.size() == 0) {
                    firstLoad = false;
                    getPresenter().loadRoleList();
                    return;
                }
                if (!dismissFilterWindow()) {
                    showFilterWindow();
                }
                break;
            case R.id.iv_question:
                String content;
                // Help text: the per-user average for types 15 and 16, the per-order average
                // otherwise.
                switch (chartType) {
                    case 15:
                    case 16:
                        content = "每位用户的平均购买金额";
                        break;
                    default:
                        content = "每笔订单的平均金额";
                        break;
                }
                showTipsDialog(content);
                break;
            case R.id.tv_filterDesc:
                // The first option depends on the chart type; the choice comes back through
                // dialogOnClick as a flag from 0 to 4.
                chartFilterDialog.setFirstOption(chartType == 15 || chartType == 16 ? "全渠道销售额" : "全渠道订单");
                chartFilterDialog.setSecondOption("APP");
                chartFilterDialog.setThirdOption("微信小程序");
                chartFilterDialog.setFourthOption("支付宝");
                chartFilterDialog.setFifthOption("云闪付");
                chartFilterDialog.show();
                break;
            case R.id.tv_filter:
                // Types with a yearly period use the year picker; the others build the month
                // picker on first use and show it.
                switch (chartType) {
                    case 5:
                    case 6:
                    case 7:
                    case 9:
                    case 11:
                        endDatePicker.show();
                        break;
                    default:
                        if (filterDatePicker == null) {
                            initDatePicker();
                        }
                        filterDatePicker.show();
                }
                break;
            case R.id.close_date_bar:
                // Closing the date bar drops specificTime, restores the tab period and reloads;
                // for today it also resets the comparison to month-on-month.
                rlDateAll.setVisibility(View.GONE);
                specificTime = "";
                dateType = defaultDateType;
                if (dateType == 0) {
                    rbTypeYoY.setVisibility(View.GONE);//今日时不能环比
                    rbTypeMoM.setChecked(true);
                    nodesAdapter.setSelectedIndex(0);
                }
                doRequest(true);
                // Labels are cleared at once so the old dates are not drawn while the reply is
                // pending.
                xAxisDates.clear();
                mChart.invalidate();
                mChart.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void error(int requestType, boolean showTip, String msg) {

    }

    @Override
    public void netError() {
        // Shows a network toast and closes the loading dialog if it is open.
        ToastUtils.showToast(this, "网络异常");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void getChartItemListInfo(StoreChartNormalEntity response) {
        if (response != null && response.getCharts() != null && response.getCharts().size() > 0) {
            // A non-empty reply switches later requests to requestFlag 0.
            requestFlag = "0";
            // Price lists are replaced only when the reply contains them, so an earlier list can
            // remain in use.
            if (response.getGuestUnitPrice() != null && response.getGuestUnitPrice().size() > 0) {
                guestUnitPrices = response.getGuestUnitPrice();
            }
            if (response.getPenUnitPrice() != null && response.getPenUnitPrice().size() > 0) {
                penUnitPrices = response.getPenUnitPrice();
            }
            switch (chartType) {
                case 5://年度GMV
                case 15://全渠道销售额
                case 16://全渠道销售额(客单价)
                    // Guarded by size because selectedChartIndex may point past a shorter price
                    // list.
                    if (guestUnitPrices.size() > selectedChartIndex) {
                        if (!TextViewUtils.isEmptyOrNull(guestUnitPrices.get(selectedChartIndex))&&!guestUnitPrices.get(selectedChartIndex).contains("---")){
                            showCustomerPrice(TextViewUtils.zeroIfNull(guestUnitPrices.get(selectedChartIndex)));
                        }else{
                            tvCustomerPrice.setText(guestUnitPrices.get(selectedChartIndex));
                        }
                    }
                    break;
                case 13://笔单价
                case 14://笔单价
                    if (penUnitPrices.size() > selectedChartIndex) {
                        if (!TextViewUtils.isEmptyOrNull(penUnitPrices.get(selectedChartIndex))&&!penUnitPrices.get(selectedChartIndex).contains("---")){
                            showCustomerPrice(TextViewUtils.zeroIfNull(penUnitPrices.get(selectedChartIndex)));//设置笔单价
                        }else {
                            tvCustomerPrice.setText(penUnitPrices.get(selectedChartIndex));
                        }
                    }
                    break;
            }
            xAxisDates.clear();
            List<ChartEntity> charts = response.getCharts();
            if (gridLayoutManager != null) {
                // Tile widths in the six-span grid: 3, 6 or 9 and more series give three per row,
                // 2 or 4 give two per row. For 5 or 7 series, type 3 puts two wide tiles first,
                // type 2 puts three narrow ones first, and other types make positions 3 and 4
                // wide; 5 series on type 1 give a row of three, then a row of two.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (charts.size() == 3 || charts.size() == 6 || charts.size() >= 9) {
                            return 2;
                        }
                        if (charts.size() == 2 || charts.size() == 4) {
                            return 3;
                        }
                        if (charts.size() == 5 || charts.size() == 7) {
                            if (chartType == 3) {
                                if (position < 2) {
                                    return 3;
                                } else {
                                    return 2;
                                }
                            } else if (chartType == 2) {
                                if (position <= 2) {
                                    return 2;
                                } else {
                                    return 3;
                                }
                            } else {
                                if (position < 5 && position > 2) {
                                    return 3;
                                } else {
                                    return 2;
                                }
                            }
                        }
                        // Any other count, such as 1 or 8, uses the same rule as the last 5-or-7
                        // branch.
                        if (position < 5 && position > 2) {
                            return 3;
                        } else {
                            return 2;
                        }
                    }
                });
            }
            List<ChartEntity.NodesBean> nodes = charts.get(0).getNodes();
            // When the first series has no nodes, the method returns before storing the new series
            // or redrawing.
            if (nodes == null || nodes.size() <= 0) return;
            for (int i = 0; i < nodes.size(); i++) {
                xAxisDates.add(nodes.get(i).getDate());
            }
            // If the reply has as many series as before, each position keeps its selection;
            // otherwise only the first series is selected and selectedChartIndex goes back to 0.
            if (chartEntities != null && chartEntities.size() > 0) {
                previousChartEntities = chartEntities;
                chartEntities = response.getCharts();
                for (int i = 0; i < chartEntities.size(); i++) {
                    if (previousChartEntities.size() == chartEntities.size()) {
                        if (previousChartEntities.get(i) != null) {
                            chartEntities.get(i).isSelect = previousChartEntities.get(i).isSelect;
                        }
                    } else {
                        chartEntities = response.getCharts();
                        chartEntities.get(0).isSelect = true;
                        selectedChartIndex = 0;
                    }
                }
            } else {
                chartEntities = response.getCharts();
                ChartEntity chartEntity = chartEntities.get(0);
                chartEntity.isSelect = true;
            }
            nodesAdapter.setNewData(chartEntities);
            // Seven-day data always spans x from 0 to 6; other periods end at the last node of the
            // first series.
            if (dateType == 1) {
                mChart.getXAxis().setAxisMaximum(6);
            } else {
                mChart.getXAxis().setAxisMaximum(nodes.size() - 1);
            }
            // Example: a gross-rate maximum of 37.5 gives quarter 9.375 and step 9, raised to 10,
            // so the axis top is 40 with labels every 10; a maximum of exactly 40 gives step 11
            // and a top of 44.
            if (chartType == 3 && isGrossRateSelected) {
                for (int i = 0; i < charts.size(); i++) {
                    if (charts.get(i).getNodeName().equals("毛利率")) {
                        mChart.getAxisLeft().resetAxisMaximum();
                        mChart.getAxisLeft().setLabelCount(5, true);
                        axisMaxOffset = 0;
                        float maxValue = 0.0f;
                        for (int j = 0; j < charts.get(i).getNodes().size(); j++) {
                            if (NumberUtils.parseFloatOrDefault(0, chartEntities.get(i).getNodes().get(j).getNodeValue()) > maxValue) {
                                maxValue = NumberUtils.parseFloatOrDefault(0, chartEntities.get(i).getNodes().get(j).getNodeValue());
                            }
                        }
                        float quarter = maxValue / 4;
                        int step = (int) quarter;
                        if (quarter >= step) {
                            step = step + 1;
                        }
                        axisMaxOffset = 4 * step;
                    }
                }
            }
        }
        mChart.notifyDataSetChanged();
        refreshChart();
    }

    @Override
    public void getNormalPieData(List<NormalPieVipEntity> entities) {
        if (entities != null && entities.size() > 0) {
            requestFlag = "0";
            switch (chartType) {
                case 1://全部商户
                case 4://App小程序
                case 11://累计团长
                    // The first entity's count becomes the common total passed to every gauge.
                    int numTotal = NumberUtils.toInt(TextViewUtils.zeroIfNull(entities.get(0).getNum()));
                    int index = 0;
                    for (int i = 0; i < entities.size(); i++) {
                        if (i == 0) {
                            if (chartType == 11)
                                tvPieTitle.setText("总数");
                            else tvPieTitle.setText("会员累计总数");
                            tvVipTotalNum.setText(NumberUtil.formatWithCommas(TextViewUtils.zeroIfNull(entities.get(i).getNum())));
                        } else {
                            if (i == 1)
                                tvAcbName.setText(TextViewUtils.emptyIfNull(entities.get(i).getName()));
                            else if (i == 2)
                                tvAcbName2.setText(TextViewUtils.emptyIfNull(entities.get(i).getName()));
                            else tvBlackName.setText(TextViewUtils.emptyIfNull(entities.get(i).getName()));
                            // A trailing percent sign is removed, so 12.5% becomes 12.5; only the
                            // last character is cut, so the sign must be at the end.
                            String percentContent = entities.get(i).getProportion().contains("%") ? entities.get(i).getProportion().substring(0, entities.get(i).getProportion().length() - 1) : entities.get(i).getProportion();
                            setupPercentCircle(index, entities.get(i).getNum(), numTotal, TextViewUtils.zeroIfNull(percentContent), NumberUtil.formatWithCommas(TextViewUtils.zeroIfNull(entities.get(i).getNum())));
                            index++;
                        }
                    }
                    break;
                case 5:
                case 7:
                    pieData.setCenterText1("");
                    pieItems.clear();
                    valueTimeMap.clear();
                    // Sum of all counts. When it is 0, the first slice gets the value 1 so the pie
                    // still draws a full ring instead of nothing.
                    long num = 0;
                    for (int i = 0; i < entities.size(); i++) {
                        num+= NumberUtils.toLongOrDefault(0, entities.get(i).getNum());
                    }
                    for (int i = 0; i < entities.size(); i++) {
                        if (num==0&&i==0){
                            SliceValue slice = new SliceValue(1, getResources().getColor(pieColors[i % pieColors.length]));
                            slice.setLabel(String.valueOf(i));
                            pieItems.add(slice);
                        }else {
                            long value = NumberUtils.toLongOrDefault(0, entities.get(i).getNum());
                            SliceValue slice = new SliceValue(value, getResources().getColor(pieColors[i % pieColors.length]));
                            slice.setLabel(String.valueOf(i));
                            pieItems.add(slice);
                        }
                    }
                    pieData.setValues(pieItems);
                    pcRepurchaseVipChart.setPieChartData(pieData);
                    pcRepurchaseVipChart.setZoomEnabled(false);//禁止缩放功能
                    pcRepurchaseVipChart.setValueSelectionEnabled(true);
                    pcRepurchaseVipChart.setOnValueTouchListener(new PieChartOnValueSelectListener() {
                        @Override
                        public void onValueDeselected() {
                            pieData.setCenterText1("");
                        }

                        @Override
                        public void onValueSelected(int arcIndex, SliceValue slice) {
                            // The centre shows the proportion of the first entity whose count
                            // equals the slice value, so two entities with equal counts both show
                            // the first one's proportion.
                            for (int i = 0; i < entities.size(); i++) {
                                if (NumberUtils.parseFloatOrDefault(0, entities.get(i).getNum()) == slice.getValue()){
                                    pieData.setCenterText1(entities.get(i).getProportion());
                                    return;
                                }
                            }
                        }
                    });
                    // Display mode of the list under the pie: 0 for type 7, 1 for type 5.
                    if (chartType==7){
                        storeListAdapter.setDisplayType(0);
                    }else {
                        storeListAdapter.setDisplayType(1);
                    }
                    storeListAdapter.setNewData(entities);
                    break;
                case 6:
                    tvPieTitle.setText("销售占比");
                    int numAll = 0;
                    for (int i = 0; i < entities.size(); i++) {
                        numAll += NumberUtils.toInt(0, TextViewUtils.zeroIfNull(entities.get(i).getNum()));
                    }
                    index = 0;
                    for (int i = 0; i < entities.size(); i++) {
                        if (i == 0) {
                            tvAcbName.setText(TextViewUtils.emptyIfNull(entities.get(i).getName()));
                        } else if (i == 1) {
                            tvAcbName2.setText(TextViewUtils.emptyIfNull(entities.get(i).getName()));
                        }
                        String percentContent = entities.get(i).getProportion().contains("%") ? entities.get(i).getProportion().substring(0, entities.get(i).getProportion().length() - 1) : entities.get(i).getProportion();
                        // The count loses its last two characters before display, so 12345 becomes
                        // 123; counts of two characters or fewer show 0.
                        String numContent = entities.get(i).getNum().length() > 2 ? TextViewUtils.zeroIfNull(entities.get(i).getNum()).substring(0, entities.get(i).getNum().length() - 2) : "0";
                        setupPercentCircle(index, entities.get(i).getNum(), numAll, TextViewUtils.zeroIfNull(percentContent), NumberUtil.formatWithCommas(numContent));
                        index++;
                    }
                    break;
            }
        }
    }

    //获取会员类型饼图数据
    @Override
    public void getVipTypePieData(List<NormalPieVipEntity> entities) {
        // Fills the member type pie of chart type 4 and the list under it. Each entity is labelled
        // with its index so a touched slice can be traced back to its proportion; null or empty
        // input draws one placeholder slice labelled -1.
        vipTypePieData.setCenterText1("");
        vipTypePieItems.clear();
        if (entities != null && entities.size() > 0) {
            float temp = 0;
            for (int i = 0; i < entities.size(); i++) {
                entities.get(i).setLabel(String.valueOf(i));
                temp += NumberUtils.parseFloatOrDefault(0, entities.get(i).getNum());
                // temp is a running sum, so this only applies when the first entity's count is 0;
                // that slice gets 1 so the pie is not blank, and later zero counts stay 0.
                if (temp==0&&i==0){
                    SliceValue slice = new SliceValue(1, getResources().getColor(pieColors[i % pieColors.length]));
                    slice.setLabel(String.valueOf(i));
                    vipTypePieItems.add(slice);
                }else {
                    float value = NumberUtils.parseFloatOrDefault(0, entities.get(i).getNum());
                    SliceValue slice = new SliceValue(value, getResources().getColor(pieColors[i % pieColors.length]));
                    slice.setLabel(String.valueOf(i));
                    vipTypePieItems.add(slice);
                }
            }
        } else {
            SliceValue slice = new SliceValue(1, getResources().getColor(pieColors[0]));
            slice.setLabel(String.valueOf(-1));
            vipTypePieItems.add(slice);
        }
        vipTypePieData.setValues(vipTypePieItems);
        vipTypePieChart.setPieChartData(vipTypePieData);
        vipTypePieChart.setZoomEnabled(false);//禁止缩放功能
        vipTypePieChart.setValueSelectionEnabled(true);
        vipTypePieChart.setOnValueTouchListener(new PieChartOnValueSelectListener() {
            @Override
            public void onValueDeselected() {
                vipTypePieData.setCenterText1("");
            }

            @Override
            public void onValueSelected(int arcIndex, SliceValue slice) {
                if (entities == null) {
                    return;
                }
                // Each character of the slice label is matched against the entity labels on its
                // own and the last match wins, so label 12 is checked as 1 and then 2, leaving
                // entity 2's proportion in the centre.
                char[] arr = slice.getLabelAsChars();
                for (int i = 0; i < slice.getLabelAsChars().length; i++) {
                    for (int j = 0; j < entities.size(); j++) {
                        String label = String.valueOf(arr[i]);
                        if (entities.get(j).getLabel().equals(label)) {
                            vipTypePieData.setCenterText1(entities.get(j).getProportion());
                        }
                    }
                }
            }
        });
        // The list receives the same entities, including a null or empty list.
        vipPieAdapter.setDisplayType(0);
        vipPieAdapter.setNewData(entities);
    }

    /**
     * Wires the series tiles and the four radio groups; each handler either redraws locally or
     * updates a filter field and requests again.
     */
    private void bindListeners() {
        nodesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                ChartEntity chartEntity = chartEntities.get(position);
                // Tiles that cannot be clicked stop here, as does a tap on the tile already
                // selected; selection is single, so every other series is cleared.
                if (chartEntity == null || !chartEntity.isCanClick()) {
                    return;
                }
                mChart.getAxisLeft().resetAxisMaximum();
                for (int i = 0; i < chartEntities.size(); i++) {
                    if (position == i) {
                        if (selectedChartIndex == position) {
                            return;
                        }
                        selectedChartIndex = position;
                        chartEntities.get(position).isSelect = true;
                        // Picking the gross-rate series switches the left axis to a percentage
                        // scale with the same rounding as in getChartItemListInfo: a maximum of 18
                        // gives quarter 4.5, step 5 and a top of 20.
                        if (chartEntities.get(position).getNodeName().equals("毛利率")) {
                            isGrossRateSelected = true;
                            mChart.getAxisLeft().setLabelCount(5, true);
                            axisMaxOffset = 0;
                            float maxValue = 0.0f;
                            for (int k = 0; k < chartEntities.get(position).getNodes().size(); k++) {
                                if (NumberUtils.parseFloatOrDefault(0, chartEntities.get(position).getNodes().get(k).getNodeValue()) > maxValue) {
                                    maxValue = NumberUtils.parseFloatOrDefault(0, chartEntities.get(position).getNodes().get(k).getNodeValue());
                                }
                            }
                            float quarter = maxValue / 4;
                            int step = (int) quarter;
                            if (quarter >= step) {
                                step = step + 1;
                            }
                            axisMaxOffset = 4 * step;
                        } else {
                            axisMaxOffset = 0;
                            isGrossRateSelected=false;
                        }
                        // The marker view is told which series was chosen.
                        NewMyMarkerView markerView = (NewMyMarkerView) mChart.getMarker();
                        markerView.setChoosePosition(position);
                    } else {
                        chartEntities.get(i).isSelect = false;
                    }

                }
                // Shows the unit price of the tapped series for the chart types that have a price
                // panel.
                switch (chartType) {
                    case 5:
                    case 15:
                    case 16:
                        if (guestUnitPrices.size()<=position){
                            return;
                        }
                        if (!TextViewUtils.isEmptyOrNull(guestUnitPrices.get(position))&&!guestUnitPrices.get(position).contains("---")){
                            showCustomerPrice(TextViewUtils.zeroIfNull(guestUnitPrices.get(position)));
                        }else {
                            tvCustomerPrice.setText(guestUnitPrices.get(position));
                        }
                        break;
                    case 13:
                    case 14:
                        if (penUnitPrices.size()<=position){
                            return;
                        }
                        if (!TextViewUtils.isEmptyOrNull(penUnitPrices.get(position))&&!penUnitPrices.get(position).contains("---")){
                            showCustomerPrice(TextViewUtils.zeroIfNull(penUnitPrices.get(position)));
                        }else {
                            tvCustomerPrice.setText(penUnitPrices.get(position));
                        }
                        break;
                }
                refreshChart();
                adapter.notifyDataSetChanged();
            }
        });
        // The comparison radios only restyle and set the tile adapter's comparison index, 0 for
        // month-on-month and 1 for year-on-year; no new request is sent.
        rgCheckComparison.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_typeMoM:
                        rbTypeMoM.setTextSize(15);
                        rbTypeYoY.setTextSize(14);
                        nodesAdapter.setSelectedIndex(0);
                        break;
                    case R.id.rb_typeYoY:
                        nodesAdapter.setSelectedIndex(1);
                        rbTypeMoM.setTextSize(14);
                        rbTypeYoY.setTextSize(15);
                        break;
                    default:
                        break;
                }
            }
        });
        // Order breakdown radios set orderType to 1, 2 or 3, make the checked one bold and larger,
        // then request just the pie.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_ending:
                        rbEnding.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        rbType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbGoods.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbEnding.setTextSize(15);
                        rbGoods.setTextSize(14);
                        rbType.setTextSize(14);
                        orderType = "1";
                        break;
                    case R.id.rb_type:
                        rbType.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        rbEnding.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbGoods.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbType.setTextSize(15);
                        rbGoods.setTextSize(14);
                        rbEnding.setTextSize(14);
                        orderType = "2";
                        break;
                    case R.id.rb_goods:
                        rbGoods.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        rbType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbEnding.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbGoods.setTextSize(15);
                        rbType.setTextSize(14);
                        rbEnding.setTextSize(14);
                        orderType = "3";
                        break;
                    default:
                        break;
                }
                requestByOrderType();
            }
        });
        // Member radios on types 2 and 4 set payChannelParam and secondaryParam (normal 2 and 1,
        // platinum 1 and 2) and reload everything; on other types they set vipTypeParam and reload
        // only the member line chart.
        rgVipCheck.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_typeAll:
                        rbTypeAll.setTextSize(15);
                        rbTypeNormal.setTextSize(14);
                        rbTypePlatinum.setTextSize(14);
                        if (chartType == 2 || chartType == 4) {
                            payChannelParam = "";
                            secondaryParam = "";
                        } else {
                            vipTypeParam = "";
                        }
                        break;
                    case R.id.rb_typeNormal:
                        rbTypeAll.setTextSize(14);
                        rbTypeNormal.setTextSize(15);
                        rbTypePlatinum.setTextSize(14);
                        if (chartType == 2 || chartType == 4) {
                            payChannelParam = "2";
                            secondaryParam = "1";
                        } else {
                            vipTypeParam = "1";
                        }
                        break;
                    case R.id.rb_typePlatinum:
                        rbTypeAll.setTextSize(14);
                        rbTypeNormal.setTextSize(14);
                        rbTypePlatinum.setTextSize(15);
                        if (chartType == 2 || chartType == 4) {
                            payChannelParam = "1";
                            secondaryParam = "2";
                        } else {
                            vipTypeParam = "2";
                        }
                        break;
                    default:
                        break;
                }
                if (chartType == 2 || chartType == 4) {
                    doRequest(true);
                } else {
                    requestVipData();
                }
            }
        });
        // Channel radios set channelParam to empty, 1 or 2 and reload; only the type 15 requests
        // send it.
        rgCheckC2MO2O.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_typeAllC2MO2O:
                        rbTypeAllC2MO2O.setTextSize(15);
                        rbTypeC2M.setTextSize(14);
                        rbTypeO2O.setTextSize(14);
                        channelParam = "";
                        break;
                    case R.id.rb_typeC2M:
                        rbTypeAllC2MO2O.setTextSize(14);
                        rbTypeC2M.setTextSize(15);
                        rbTypeO2O.setTextSize(14);
                        channelParam = "1";
                        break;
                    case R.id.rb_typeO2O:
                        rbTypeAllC2MO2O.setTextSize(14);
                        rbTypeC2M.setTextSize(14);
                        rbTypeO2O.setTextSize(15);
                        channelParam = "2";
                        break;
                    default:
                        break;
                }
                doRequest(true);
            }
        });
    }

    /**
     * Drops pending calls and requests only the merchant member line chart, leaving the member
     * rings as they are.
     */
    private void requestVipData() {
        getPresenter().clearDisposables();
        loadingDialog.show("加载中...", 0);
        getPresenter().loadStoreChartWithMember(String.valueOf(dateType), specificTime, roleId, vipTypeParam);//全部商户
    }

    /**
     * Requests only the order pie, with pie type 1 for chart type 5 and 2 for chart type 7;
     * requestingPie lets initPieDataOnComplete close the loading dialog afterwards.
     */
    private void requestByOrderType() {
        requestingPie = true;
        getPresenter().clearDisposables();
        loadingDialog.show("加载中...", 0);
        switch (chartType) {
            case 5:
                getPresenter().loadPieByTypeAndChannel("1", String.valueOf(dateType), specificTime, roleId, orderType, requestFlag);
                break;
            case 7:
                getPresenter().loadPieByTypeAndChannel("2", String.valueOf(dateType), specificTime, roleId, orderType, requestFlag);
                break;
        }
    }

    /**
     * Builds a new dialog on each call; its content view is set after show, and OK clicks are
     * throttled to one per second before the dialog is closed.
     */
    private void showTipsDialog(String content) {
        tipsDialog = new AlertDialog.Builder(this).create();
        tipsDialog.show();
        tipsDialog.setContentView(R.layout.dialog_ok);
        TextView tvContent = tipsDialog.findViewById(R.id.content);
        tvContent.setText(content);
        com.jakewharton.rxbinding.view.RxView.clicks(tipsDialog.findViewById(R.id.ok)).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (tipsDialog.isShowing()) {
                    tipsDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void getRoleListSuccess(List<RoleListEntity> response) {
        RoleListEntity entity = new RoleListEntity();
        entity.setName("全部");
        entity.setId("");
        if (!TextViewUtils.isEmptyOrNull(roleId) && !TextViewUtils.isEmptyOrNull(roleName)) {
            entity.setSelected(false);
        } else {
            entity.setSelected(true);
        }
        response.add(0, entity);
        if (!TextViewUtils.isEmptyOrNull(roleId) && !TextViewUtils.isEmptyOrNull(roleName)) {
            for (int i = 0; i < response.size(); i++) {
                if (response.get(i).getId().equals(roleId) && response.get(i).getName().equals(roleName)) {
                    response.get(i).setSelected(true);
                }
            }
        }
        roleList = response;
        if (!firstLoad) {
            boolean dismiss = dismissFilterWindow();
            if (!dismiss) {
                showFilterWindow();
            }
        }
    }

    @Override
    public void getRoleListFailed(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onEnd() {
        lavLoadingPre.setVisibility(View.GONE);
        lavLoadingPre.pauseAnimation();
    }

    @Override
    public void onLoadingPrepare() {
        lavLoadingPre.setVisibility(View.VISIBLE);
        lavLoadingPre.playAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lavLoadingPre != null) {
            lavLoadingPre.pauseAnimation();
        }
    }

    /**
     * Rebuilds the marker rows for every selected series at markerIndex with display formatting
     * and hands them to the marker view. Dates read as hour:00 for today and lose their last three
     * characters, gaining a month sign, for dateType 8; values are money-formatted, with a percent
     * sign on the type 3 gross rate, or comma-grouped counts.
     */
    public void invalidMarkView() {
        markerEntities.clear();
        for (int i = 0; i < chartEntities.size(); i++) {
            if (chartEntities.get(i).isSelect) {
                int valueType = chartEntities.get(i).getValueType();
                List<ChartEntity.NodesBean> nodes = chartEntities.get(i).getNodes();
                // Clamps markerIndex to this series' last node, and the clamped value carries on
                // to later series.
                if (markerIndex >= nodes.size()) {
                    markerIndex = nodes.size() - 1;
                }
                String date = "";
                if (dateType == 0) {
                    date = nodes.get(markerIndex).getDate() + ":00";
                } else if (dateType == 8) {
                    date = nodes.get(markerIndex).getDate().substring(0, nodes.get(markerIndex).getDate().length() - 3) + "月";
                } else {
                    date = nodes.get(markerIndex).getDate();
                }
                markerEntities.add(new MarkerViewEntity(date, i, chartEntities.get(i).getNodeName(), valueType == 1 ? (chartType == 3 && isGrossRateSelected) ? NumberUtil.formatMoney(nodes.get(markerIndex).getNodeValue()) + "%" : NumberUtil.formatMoney(nodes.get(markerIndex).getNodeValue()) : NumberUtil.formatWithCommas(nodes.get(markerIndex).getNodeNumValue() + "")));
            }
        }
        ((NewMyMarkerView) mChart.getMarker()).setEntries(markerEntities);
    }

    @Override
    public void onDismiss() {
        startDismissCooldown();
        rotatePullIcon(false);
    }

    /**
     * Emits at 0 s and 1 s, then completes, so the loading dialog closes about one second after
     * this call; the mapped values are not used, and an error closes the dialog too.
     */
    public void startTime() {
        rx.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(2)
                .map(new rx.functions.Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return 1 - aLong;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<Long>() {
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
                    public void onNext(Long aLong) {

                    }

                });
    }

    /**
     * Creates the role popup once; roles are handed over only at creation, so a later role list
     * reload does not change its rows. Choosing a role updates the title, roleId and roleName and
     * reloads.
     */
    private void showFilterWindow() {
        if (filterWindow == null) {
            filterWindow = new RoleListPopup(this);
            filterWindow.setListener(new RoleListPopup.OnRoleSelectListener() {

                @Override
                public void onSelect(RoleListEntity role) {
                    tvChartName.setText(role.getName());
                    roleId = role.getId();
                    roleName = role.getName();
                    doRequest(true);
                }
            });
            filterWindow.setRoles(roleList);
        }
        filterWindow.setOnDismissListener(this);
        filterWindow.showAsDropDown(viewBg);
        startFilterCooldown();
        rotatePullIcon(true);
    }

    /**
     * Disables the title row for 200 ms after the popup closes; ticks every 6 ms keep it disabled
     * and onFinish enables it again.
     */
    private void startDismissCooldown() {
        if (showCooldownTimer == null) {
            showCooldownTimer = new CountDownTimer(200, 6) {
                @Override
                public void onTick(long millisUntilFinished) {
                    llChartName.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    llChartName.setEnabled(true);
                }
            };
        }
        showCooldownTimer.start();
    }

    /**
     * Same 200 ms lock as startDismissCooldown, started when the popup opens, using its own timer.
     */
    private void startFilterCooldown() {
        if (hideCooldownTimer == null) {
            hideCooldownTimer = new CountDownTimer(200, 6) {
                @Override
                public void onTick(long millisUntilFinished) {
                    llChartName.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    llChartName.setEnabled(true);
                }
            };
        }
        hideCooldownTimer.start();
    }

    /*
     * 选中数据点时刷新markerview
     * */
    public void changeMarkerViewDirection() {
        // Attaches the point-selection listener: the tapped entry's x becomes markerIndex, the
        // marker receives the chart size and the dot drawable, then the marker rows are rebuilt
        // and the chart redrawn.
        final NewMyMarkerView markerView = (NewMyMarkerView) mChart.getMarker();
        mChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, com.github.mikephil.charting.highlight.Highlight highlight) {
                markerView.setDrawCirclesColor(drawCirclesColor);
                markerIndex = (int) entry.getX();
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

    @Override
    protected PlatformChartView createMvpView() {
        getPlatformChartView();
        return this;
    }

    protected PlatformChartView getPlatformChartView() {
        return this;
    }

    @Override
    public void initOnComplete() {
        startTimerIfLoading();
    }

    @Override
    public void initPieDataOnComplete() {
        if (requestingPie) {
            startTimerIfLoading();
        }
    }

    //条件过滤
    @Override
    public void dialogOnClick(int flag, FilterDialog dialog) {
        // Maps the filter dialog choice to payChannelParam: 0 gives empty for all channels, 1 to 3
        // give their own number and any other flag gives 4; each choice updates the label and
        // reloads with pending requests dropped.
        dialog.dismiss();
        if (flag == 0) {
            payChannelParam = "";
            doRequest(true);
            tvFilterDesc.setText(chartType == 15 || chartType == 16 ? "全渠道销售额" : "全渠道订单");
        } else if (flag == 1) {
            payChannelParam = "1";
            doRequest(true);
            tvFilterDesc.setText("APP");
        } else if (flag == 2) {
            payChannelParam = "2";
            doRequest(true);
            tvFilterDesc.setText("微信小程序");
        } else if (flag == 3) {
            payChannelParam = "3";
            tvFilterDesc.setText("支付宝");
            doRequest(true);
        } else {
            payChannelParam = "4";
            tvFilterDesc.setText("云闪付");
            doRequest(true);
        }
    }
}
