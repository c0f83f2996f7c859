/*
 * Shows a store's sales or member statistics: a line chart drawn from the items selected in a
 * grid, plus extras that depend on the chart type, such as a customer unit price, ring or pie
 * breakdowns and goal rings. doRequest picks presenter calls from mChartType, mDateType,
 * mDateValue, the optional store id and the user's role. The presenter answers through the
 * StoreChartView callbacks, which carry the old selection flags into the new item list, rebuild
 * the x labels and call refreshChart. refreshChart builds one line data set per item and keeps
 * empty sets for unselected items, so set indexes match item indexes. The date tabs, the month
 * picker, the month bar's close button and the member filter each change mDateType, mDateValue or
 * mVipFilter and then ask for data again; the loading dialog is closed through the short timer in
 * startTime.
 */
package app.elsator.ui.datachart.store;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.App;
import app.elsator.base.BaseActivity;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.MarkerViewEntity;
import app.elsator.bean.NormalPieVipEntity;
import app.elsator.bean.StoreChartNormalEntity;
import app.elsator.bean.StoreVipInfoEntity;
import app.elsator.ui.datachart.new_chart.ItemNodesAdapter;
import app.elsator.ui.sale.online.OnlineSaleListActivity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.PrefsUtils;
import app.elsator.utils.ScreenUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.AnimationCircleBar;
import app.elsator.view.MultiColorXAxisRenderer;
import app.elsator.view.MyChartPageTitleView;
import app.elsator.view.NewMyMarkerView;
import app.elsator.view.pickerview.view.TimePickerView;
import app.elsator.view.picker.builder.TimePickerBuilder;
import app.elsator.view.picker.listener.OnTimeLayoutListener;
import app.elsator.view.picker.listener.OnTimeSelectListener;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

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
 * 门店流水统计图
 */
public class StoreChartActivity extends BaseActivity implements StoreChartView {
    /**
     * The views below are bound from the layout by ButterKnife through their resource ids; the
     * ones with no comment are plain layout views that the other methods show, hide or fill.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_chart_name)
    LinearLayout llChartName;
    @BindView(R.id.ll_customer_price)
    LinearLayout llCustomerPrice;
    @BindView(R.id.ll_goDetails)
    LinearLayout llGoDetails;
    @BindView(R.id.mChart)
    LineChart mChart;
    @BindView(R.id.miDate)
    MagicIndicator miDate;
    @BindView(R.id.filterDate)
    TextView filterDate;
    @BindView(R.id.rvCheckItem)
    RecyclerView rvCheckItem;
    @BindView(R.id.tv_guideTotalValue)
    TextView tvGuideTotalValue;
    @BindView(R.id.tv_guideTotal)
    TextView tvGuideTotal;
    @BindView(R.id.tv_customerPrice)
    TextView tvCustomerPrice;
    @BindView(R.id.tv_buyAgain)
    TextView tvBuyAgain;
    @BindView(R.id.rvItem)
    RecyclerView rvItem;
    @BindView(R.id.tv_chartName)
    TextView tvChartName;
    @BindView(R.id.tv_priceName)
    TextView tvPriceName;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.view_go_detail)
    View viewGoDetail;
    @BindView(R.id.view_go_detail_top_line)
    View viewGoDetailTopLine;
    @BindView(R.id.nsvScrollView)
    NestedScrollView nsvScrollView;
    @BindView(R.id.rgMember)
    RadioGroup rgMember;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_normal)
    RadioButton rbNormal;
    @BindView(R.id.rb_platinum)
    RadioButton rbPlatinum;
    @BindView(R.id.rb_typeMoM)
    RadioButton rbTypeMoM;
    @BindView(R.id.rb_typeYoY)
    RadioButton rbTypeYoY;
    @BindView(R.id.view_orderMember)
    View viewOrderMember;
    @BindView(R.id.cl_total_show)
    ConstraintLayout clTotalShow;
    @BindView(R.id.clOrderMember)
    ConstraintLayout clOrderMember;
    @BindView(R.id.view_price_bottom)
    View viewPriceBottom;
    @BindView(R.id.cl_radio)
    ConstraintLayout clRadio;
    @BindView(R.id.tv_yoy_radio)
    TextView tvYoyRadio;
    @BindView(R.id.tv_chain_radio)
    TextView tvChainRadio;
    @BindView(R.id.rg_checkComparison)
    RadioGroup rgCheckComparison;
    @BindView(R.id.ll_vip_pie)
    LinearLayout llVipPie;
    @BindView(R.id.tv_vipTotalNum)
    TextView tvVipTotalNum;
    @BindView(R.id.tv_saleGoalTitle)
    TextView tvSaleGoalTitle;
    @BindView(R.id.acb_saleGoalValue)
    AnimationCircleBar acbSaleGoalValue;
    @BindView(R.id.tv_saleGoalValue)
    TextView tvSaleGoalValue;
    @BindView(R.id.tv_finishValue)
    TextView tvFinishValue;
    @BindView(R.id.tv_profitGoalTitle)
    TextView tvProfitGoalTitle;
    @BindView(R.id.acb_profitGoalValue)
    AnimationCircleBar acbProfitGoalValue;
    @BindView(R.id.tv_profitGoalValue)
    TextView tvProfitGoalValue;
    @BindView(R.id.tv_profitFinishValue)
    TextView tvProfitFinishValue;
    @BindView(R.id.acb_normalPercent)
    AnimationCircleBar acbNormalPercent;
    @BindView(R.id.acb_platinumPercent)
    AnimationCircleBar acbPlatinumPercent;
    @BindView(R.id.tv_normalVipNumber)
    TextView tvNormalVipNumber;
    @BindView(R.id.tv_platinumVipNumber)
    TextView tvPlatinumVipNumber;
    @BindView(R.id.rl_dateAll)
    RelativeLayout rlDateAll;
    @BindView(R.id.close_date_bar)
    ImageView closeDateBar;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.llSaleGoal)
    LinearLayout llSaleGoal;
    @BindView(R.id.pcRepurchaseVipChart)
    PieChartView pcRepurchaseVipChart;

    /**
     * Created in init; doRequest and requestChartData also create it if it is still null, and
     * onDestroy asks it to dispose its work.
     */
    private StoreChartPresenter mPresenter;
    // 0总销售额 1总订单数 2累计会员 3线上销售额 4线下销售额 5会员分析
    private int mChartType = 0;
    /**
     * The tab click handler maps tab positions to date types: 0 to 0, 1 to 1 and 2 to 5. The order
     * of these titles must match those cases and the initial switch in initDateTabs.
     */
    private String[] mDateTabTitles = {"今日", "近7日", "本月"};
    // 0今日 1近7日 5本月 6自选月份
    private int mDateType = 0;
    /**
     * The date type that closing the month bar returns to. The tabs update it, and init sets it to
     * 0 when the screen opens in month mode (6), so closing the bar then falls back to the first
     * tab.
     */
    private int mDefaultDateType;
    /**
     * Line colors are picked by item index modulo the array length, so a ninth item reuses the
     * first color.
     */
    private int[] mLineColors = {R.color.color_ef4e33, R.color.color_6375fe, R.color.color_07deb4, R.color.color_ff9a23, R.color.color_4d93fd
            , R.color.color_7bb439, R.color.color_f5bc21, R.color.color_1fbaad};
    private int[] mMarkerIcons = {R.drawable.icon_marker_point_01, R.drawable.icon_marker_point_02, R.drawable.icon_marker_point_03, R.drawable.icon_marker_point_04, R.drawable.icon_marker_point_05, R.drawable.icon_marker_point_06, R.drawable.icon_marker_point_07, R.drawable.icon_marker_point_08};
    /**
     * Pie slice colors are picked by entry index modulo the length, so a sixth entry repeats the
     * first color.
     */
    private int[] mPieColors = {R.color.color_5d6afe, R.color.color_08deb4, R.color.color_f63cda, R.color.color_fe8c5a, R.color.color_ffd076};

    /**
     * Holds a drawable resource id, the first marker icon, and is passed to the marker's
     * setDrawCirclesColor on each chart selection.
     */
    private int mMarkerCircleColor = mMarkerIcons[0];
    // 横坐标
    private List<String> mXLabels = new ArrayList<>();
    // 自选月份的值，未选时为空
    private String mDateValue = "";
    private String mVipFilter = ""; // "" -所有会员，1 -普通会员，2 铂金会员

    // 为1时请求结束后关闭加载框
    private int mShowLoading = 0;

    // marker显示的条目
    private List<MarkerViewEntity> mMarkerEntities = new ArrayList<>();

    //图表数据
    private List<ChartEntity> mChartEntities = new ArrayList<>();
    /**
     * The previous item list, kept only so the isSelect flags at matching positions can be copied
     * into a freshly loaded list of the same size.
     */
    private List<ChartEntity> mPrevChartEntities = new ArrayList<>();
    // 当前选中的节点位置
    private int mSelectedPosition = 0;
    //选中图表集合数量
    private int mSelectedCount = 1;
    /**
     * One data set per chart item, in item order. Unselected items get an empty set so that a
     * set's index equals its item's index, which the highlight call in refreshChart relies on.
     */
    ArrayList<ILineDataSet> mLineDataSets = new ArrayList<>();
    // 当前选中的图表项，也用于取客单价
    private int mPriceIndex = 0;
    private List<Integer> mSelectedItems = new ArrayList<>();
    /**
     * The grid manager for the item grid; each data response replaces its span lookup, because the
     * layout depends on how many items arrive.
     */
    private GridLayoutManager mGridLayoutManager;
    private ItemNodesAdapter mNodesAdapter;
    /**
     * Adapter for the breakdown rows that getChartItemListInfo fills; its display type depends on
     * the chart type.
     */
    private StoreChartListAdapter mListAdapter;

    // 保存第一个被选项
    private int mFirstSelectedIndex = 0;

    // 门店ID，传入时按门店请求
    private String mStoreId = "";
    /**
     * When not empty, it replaces the default chart title for types 0, 1, 3 and 4.
     */
    private String mStoreName;

    /**
     * Built on first use and reused by every later showTipsDialog call.
     */
    private AlertDialog mTipsDialog;
    private PieChartData mPieChartData;
    List<SliceValue> mPieSlices;
    Map<Float, Long> mValueMap = new HashMap<>();

    /**
     * Collects the entries of every selected line during one refresh; refreshChart clears it first
     * and uses its size as the highlight x value.
     */
    private ArrayList<Entry> mEntries = new ArrayList<>();
    /**
     * The customer unit price for each chart item, indexed like mChartEntities. It is replaced
     * only when a response carries a non-empty list.
     */
    private List<String> mGuestUnitPrices = new ArrayList<>();
    // 是否毛利率图表
    private boolean mIsGrossProfit = false;

    // 毛利率图表时左y轴最大值
    private int mYAxisMax = 0;
    // 时间选择器
    private TimePickerView mTimePickerView;

    /**
     * Opens the screen for all stores; no store id or name is passed, so init reads both as null.
     */
    public static void startStoreChartActivity(Context context, int chartType, int dateType) {
        Intent intent = new Intent(context, StoreChartActivity.class);
        intent.putExtra("chart_type", chartType);
        intent.putExtra("date_type", dateType);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for a single store; a non-empty storeId switches doRequest to the per-store
     * calls, and storeName replaces the chart title.
     */
    public static void startStoreChartActivity(Context context, int chartType, int dateType, String storeName, String storeId) {
        Intent intent = new Intent(context, StoreChartActivity.class);
        intent.putExtra("chart_type", chartType);
        intent.putExtra("date_type", dateType);
        intent.putExtra("store_name", storeName);
        intent.putExtra("store_id", storeId);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_store_normal_chart;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    /**
     * Closes the loading dialog only if it is showing, and even then not at once: startTime
     * dismisses it after its one-second timer completes.
     */
    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            startTime();
        }
    }

    /**
     * Sets up the immersive status bar after the base class has created the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
    }

    /**
     * Reads the launch extras, sets up the sections, chart, pie data and both lists, then starts
     * the first load. A missing chart_type falls back to 1 and a missing date_type to 0.
     * initListeners needs mNodesAdapter to exist, so the adapters are created before it is called.
     */
    @Override
    public void init() {
        Intent intent = getIntent();
        mChartType = intent.getIntExtra("chart_type", 1);
        mDateType = intent.getIntExtra("date_type", 0);
        mStoreId = intent.getStringExtra("store_id");
        mStoreName = intent.getStringExtra("store_name");

        // Remembered so that close_date_bar can return to the tab the screen started on.
        mDefaultDateType = mDateType;

        rlDateAll.setVisibility(View.GONE);

        // Today has no year-over-year comparison, so that radio button is hidden.
        if (mDateType == 0) {
            rbTypeYoY.setVisibility(View.GONE);
        } else if (mDateType == 6) {
            mDefaultDateType = 0;
            mDateValue = DateUtil.getLastMonth();
            try {
                rlDateAll.setVisibility(View.VISIBLE);
                filterDate.setText(DateUtil.formatYearMonthChinese(mDateValue));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Runs before the first load so that the sections for mChartType are already visible or
        // hidden when data arrives.
        updateViewsForChartType();

        initDateTabs();

        // Installs the marker view; initChartStyle then calls changeMarkerViewDirection, which
        // reads that marker back from the chart.
        initChartStyle();

        mPresenter = new StoreChartPresenter(this);

        mPieSlices = new ArrayList<>();

        // A single PieChartData is kept and reused. getChartItemListInfo only swaps its slice
        // values and center text.
        mPieChartData = new PieChartData();
        mPieChartData.setHasLabelsOutside(false);
        mPieChartData.setHasCenterCircle(true);
        mPieChartData.setCenterCircleColor(Color.WHITE);
        mPieChartData.setCenterCircleScale(0.71F);
        mPieChartData.setSlicesSpacing(0);
        mPieChartData.setHasLabelsOnlyForSelected(false);
        mPieChartData.setCenterText1Color(getResources().getColor(R.color.color_333333));
        mPieChartData.setCenterText1FontSize(12);

        // Six spans per row lets the span lookups in both initChartData methods put either two
        // items (span 3) or three items (span 2) in a row.
        mGridLayoutManager = new GridLayoutManager(this, 6);

        rvCheckItem.setLayoutManager(mGridLayoutManager);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Both adapters start empty and are filled by setNewData when responses arrive.
        mListAdapter = new StoreChartListAdapter(null);

        rvItem.setLayoutManager(layoutManager);
        rvItem.setAdapter(mListAdapter);

        mNodesAdapter = new ItemNodesAdapter(this, null);
        rvCheckItem.setAdapter(mNodesAdapter);

        mSelectedItems.add(0);

        initListeners();

        // Runs last, once the listeners and adapters exist, because the response callbacks write
        // into them.
        doRequest(false);
    }

    /**
     * Puts a yen sign in front of the value and styles only that first character, at 13 dp and
     * bold; the number keeps the view's own style. For a value of 58.20, the text is the sign
     * followed by 58.20.
     */
    private void setCustomerPriceText(String value) {
        SpannableString ss = new SpannableString("\u00A5" + value);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ss.setSpan(boldSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvCustomerPrice.setText(ss);
    }

    /**
     * Reloads only the repurchase member list for the current date and member filter; the member
     * radio group uses it. mShowLoading is set to 1 so that infoOnComplete or infoError closes the
     * dialog when this request ends.
     */
    private void requestChartData() {
        if (mPresenter == null) {
            mPresenter = new StoreChartPresenter(this);
        }
        mPresenter.release();
        loadingDialog.show("加载中...", 0);
        mShowLoading = 1;

        mPresenter.loadRepurchaseMembers(String.valueOf(mDateType), mDateValue, mVipFilter);
    }

    // 单线或多线，图表所用
    private void addLineDataSet(int itemIndex, int valueType, List<ChartEntity.NodesBean> nodesBean) {
        // Builds the line for one item. x is the node index; y is the node value for valueType 1
        // (zero or negative values are drawn as 0) or the node count for valueType 2. Any other
        // valueType, such as the -1 used for unselected items, gives an empty line. Nodes in the
        // future are skipped: for today (type 0) the node date holds an hour and is compared with
        // the current hour; otherwise the date string is compared with DateUtil.getToday().
        // Example: during hour 14, nodes for hours 0 to 23 give entries at x 0 to 14.
        ArrayList<Entry> entries = new ArrayList<Entry>();
        int nodeSize = nodesBean.size();
        for (int i = 0; i < nodeSize; i++) {
            ChartEntity.NodesBean nodeItem = nodesBean.get(i);
            // A null node ends the method: no entries are saved and no data set is added for this
            // item.
            if (nodeItem == null) {
                return;
            }
            try {
                if (mDateType == 0) {
                    int currentHour = new GregorianCalendar().get(Calendar.HOUR_OF_DAY);
                    if (NumberUtils.toInt(nodeItem.getDate()) <= currentHour) {
                        if (valueType == 1) {
                            // 值
                            if (NumberUtils.toDouble(nodeItem.getNodeValue()) <= 0) {
                                entries.add(new Entry(i, 0f));
                            } else {
                                entries.add(new Entry(i, (float) NumberUtils.toDouble(nodeItem.getNodeValue())));
                            }
                        } else if (valueType == 2) {
                            // 次数
                            entries.add(new Entry(i, nodeItem.getNodeNumValue()));
                        }
                    }
                } else {
                    if (nodeItem.getDate().compareTo(DateUtil.getToday()) <= 0) {
                        if (valueType == 1) {
                            // 值
                            if (NumberUtils.toDouble(nodeItem.getNodeValue()) <= 0) {
                                entries.add(new Entry(i, 0f));
                            } else {
                                entries.add(new Entry(i, (float) NumberUtils.toDouble(nodeItem.getNodeValue())));
                            }
                        } else if (valueType == 2) {
                            // 次数
                            entries.add(new Entry(i, nodeItem.getNodeNumValue()));
                        }
                    }
                }
            } catch (Exception ex) {
                // A value that fails to convert drops only that one node; the loop goes on with
                // the next.
                LogUtil.logError("DataChart创建数据点 value转换异常");
            }
        }

        // 图表所需数据保存
        mEntries.addAll(entries);

        // The label is empty because initChartStyle disables the legend.
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        // 只有一条线时带渐变色填充
        if (mSelectedCount == 1) {
            // The gradient fill is drawn only when a single line is selected; refreshChart counts
            // mSelectedCount before it builds any set.
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.bg_linechart_gradient));
        } else {
            lineDataSet.setDrawFilled(false);
        }

        lineDataSet.setDrawValues(false);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setLineWidth(4.0f);
        // The color follows the item index, not the selection order, so an item keeps its color
        // when other items are toggled.
        lineDataSet.setCircleColor(getResources().getColor(mLineColors[itemIndex % mLineColors.length]));
        lineDataSet.setColor(getResources().getColor(mLineColors[itemIndex % mLineColors.length]));
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setHighLightColor(Color.parseColor("#dcdcdc"));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);

        // A single entry cannot form a line segment, so the point is drawn as a circle instead.
        if (entries.size() == 1) {
            lineDataSet.setDrawCircles(true);
        } else {
            lineDataSet.setDrawCircles(false);
        }

        mLineDataSets.add(lineDataSet);
    }

    /**
     * Rebuilds the whole LineData from mChartEntities. It first counts the selected items and
     * remembers the first one, then adds one data set per item in order and collects marker rows
     * for the selected items at mSelectedPosition. The count must be complete before
     * addLineDataSet runs, because it decides the gradient fill.
     */
    private void refreshChart() {
        mEntries.clear();
        mSelectedCount = 0;
        mLineDataSets.clear();
        // 清空marker以免旧数据残留
        mMarkerEntities.clear();
        // 统计被选中的条目
        for (int i = 0; i < mChartEntities.size(); i++) {
            if (mChartEntities.get(i).isSelect) {
                mSelectedCount++;
                if (mSelectedCount == 1) {
                    mFirstSelectedIndex = i;
                }
            }
        }

        for (int i = 0; i < mChartEntities.size(); i++) {
            if (mChartEntities.get(i).isSelect) {
                int valueType = mChartEntities.get(i).getValueType();
                List<ChartEntity.NodesBean> nodesBeans = mChartEntities.get(i).getNodes();

                addLineDataSet(i, valueType, nodesBeans);

                // 防止节点改变后下标超过长度
                if (nodesBeans != null && nodesBeans.size() > 0 && mSelectedPosition >= nodesBeans.size()) {
                    // If the new data has fewer nodes than the last selected x, the selection
                    // moves to the last node; for example, position 29 with 7 nodes becomes 6.
                    mSelectedPosition = nodesBeans.size() - 1;
                }

                // 防止下标超过长度
                if (nodesBeans != null && nodesBeans.size() > 0 && (nodesBeans.size() - 1 >= mSelectedPosition)) {
                    // The marker row shows the node's raw value for valueType 1 and its count as
                    // text otherwise.
                    mMarkerEntities.add(new MarkerViewEntity(nodesBeans.get(mSelectedPosition).getDate(), i,
                            mChartEntities.get(i).getNodeName(), valueType == 1 ? mChartEntities.get(i).getNodes().get(mSelectedPosition).getNodeValue() : ("" + mChartEntities.get(i).getNodes().get(mSelectedPosition).getNodeNumValue())));
                }
            } else {
                // This empty placeholder set keeps the set indexes aligned with the item indexes.
                addLineDataSet(i, -1, new ArrayList<>());
            }
        }

        LineData lineData = new LineData(mLineDataSets);

        mChart.setData(lineData);
        // The 800 ms drawing animation replays on every refresh, including item clicks.
        mChart.animateX(800);
        int totalCount = mEntries.size();

        // Highlights on the data set of the first selected item and passes the total number of
        // plotted entries as the x value; one selected line of 8 entries gives x 8.
        mChart.highlightValue(totalCount, mFirstSelectedIndex);
    }

    /**
     * Builds the year-month picker. onViewClicked calls this only when no picker exists yet. The
     * range runs from the fixed start set below up to the current month, which is also the first
     * selection shown.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, 1, 1);

        //时间选择器 ，自定义布局
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A chosen month switches to date type 6, stores the month as yyyy-MM in
                // mDateValue, shows the month bar and the year-over-year option, and then reloads.
                Log.e(TAG, "onTimeSelect:" + DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
                mDateType = 6;
                mDateValue = DateUtil.formatDate(date, "yyyy-MM");
                rlDateAll.setVisibility(View.VISIBLE);
                rbTypeYoY.setVisibility(View.VISIBLE);
                doRequest(true);
                try {
                    filterDate.setText(DateUtil.formatYearMonthChinese(mDateValue));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        builder.setContentTextSize(18);
        // Only the year and month wheels are shown; the six flags follow the order of the labels
        // on the next line.
        builder.setType(new boolean[]{true, true, false, false, false, false});
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.setLineSpacingMultiplier(2.0F);
        builder.setTextXOffset(50, -50, 0, 0, 0, 0);
        builder.setOutSideCancelable(true);
        builder.setBgColor(0x24AD9D);
        builder.setGravity(Gravity.NO_GRAVITY);
        builder.setDate(selectedDate);
        builder.setRangeDate(startDate, selectedDate);
        builder.setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
            @Override
            public void customLayout(final View v) {
                // The custom layout has its own confirm button; it hands the wheel value back
                // through returnData and then closes the picker.
                View tvConfirm = v.findViewById(R.id.tv_confirm);
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTimePickerView.returnData();
                        mTimePickerView.dismiss();
                    }
                });
            }
        });
        mTimePickerView = builder.build();
    }

    /**
     * Sets the chart's look once: no description, right axis or legend; no zoom; highlight by tap
     * and by drag; a marker view; and formatters for both axes. changeMarkerViewDirection is
     * called only after setMarker because it reads the marker back from the chart and casts it.
     */
    private void initChartStyle() {
        mChart.setDescription(null);
        mChart.setNoDataText("暂无数据");
        mChart.getAxisRight().setEnabled(false);
        mChart.getLegend().setEnabled(false);

        //禁止缩放
        mChart.setScaleEnabled(false);
        //是否高亮拖动手指的线
        mChart.setHighlightPerDragEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // The extra bottom offset leaves room for the x labels, which are pushed down by the y
        // offset set below.
        mChart.setExtraOffsets(0, 0, 0, 5);

        // 定义markerView
        final NewMyMarkerView markerView = new NewMyMarkerView(this, R.layout.my_marker_view);
        markerView.setChartView(mChart);
        // 设置markerView
        mChart.setMarker(markerView);
        //设置手机尺寸密度
        markerView.setDensity(ScreenUtils.getDensity(this));

        changeMarkerViewDirection();

        //x轴属性
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setYOffset(10f);
        xAxis.setDrawGridLines(false);
        // DateAxisFormatter's constructor ignores this argument; labels come from mXLabels and
        // mDateType at draw time.
        xAxis.setValueFormatter(new DateAxisFormatter(DateUtil.getCurrentMonth() + ""));
        xAxis.setTextColor(Color.parseColor("#999999"));
        //设置标签显示个数
        xAxis.setLabelCount(7, true);

        //Y轴 左边
        YAxis axisLeft = mChart.getAxisLeft();
        // The left axis always starts at 0; LeftAxisFormatter adjusts its maximum while the labels
        // are drawn.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setGridColor(Color.parseColor("#ececec"));
        axisLeft.setDrawZeroLine(true);
        axisLeft.setXOffset(5f);
        axisLeft.setValueFormatter(new LeftAxisFormatter());
        axisLeft.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * Sets up the three date tabs and their click handling, then highlights the tab for the
     * starting mDateType. A starting type 6 (a chosen month) matches no case, so no tab is
     * highlighted.
     */
    private void initDateTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDateTabTitles == null ? 0 : mDateTabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                //设置指示器的样式大小位置等
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(DensityUtil.dp2px(15f));
                indicator.setColors(Color.parseColor("#FFFFFF"));
                indicator.setRoundRadius(5);
                indicator.setYOffset(DensityUtil.dp2px(4f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                MyChartPageTitleView titleView = new MyChartPageTitleView(context);

                titleView.setNormalColor(Color.parseColor("#CCFFFFFF"));
                titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                titleView.setTextSize(15f);
                titleView.setText(mDateTabTitles[position]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any tab click clears the chosen month and hides its bar. The indicator
                        // has no pager driving it, so it is moved by calling onPageSelected and
                        // onPageScrolled directly.
                        rlDateAll.setVisibility(View.GONE);
                        mDateValue = "";
                        miDate.onPageSelected(position);
                        miDate.onPageScrolled(position, 0, 0);

                        switch (position) {
                            case 0:// 今日
                                mDateType = 0;
                                mDefaultDateType = 0;
                                // Today has no year-over-year option: month-over-month is checked
                                // and the node adapter's selected index goes back to 0, as the
                                // month-over-month listener also does.
                                rbTypeYoY.setVisibility(View.GONE);
                                rbTypeMoM.setChecked(true);
                                mNodesAdapter.setSelectedIndex(0);
                                break;
                            case 1:// 近7日
                                mDateType = 1;
                                mDefaultDateType = 1;
                                rbTypeYoY.setVisibility(View.VISIBLE);
                                break;
                            case 2:// 本月
                                mDateType = 5;
                                mDefaultDateType = 5;
                                rbTypeYoY.setVisibility(View.VISIBLE);
                                break;
                            default:
                                break;
                        }

                        // Passes true, so the presenter is released before the new calls start.
                        doRequest(true);
                    }
                });
                return titleView;
            }
        });

        miDate.setNavigator(commonNavigator);

        // Matches the starting date type to its tab position: type 5 is the third tab, not the
        // sixth.
        switch (mDateType) {
            case 0:// 今日
                miDate.onPageSelected(0);
                miDate.onPageScrolled(0, 0, 0);
                break;
            case 1:// 近7日
                miDate.onPageSelected(1);
                miDate.onPageScrolled(1, 0, 0);
                break;
            case 5:// 本月
                miDate.onPageSelected(2);
                miDate.onPageScrolled(2, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Shows and hides sections and sets titles for mChartType. For types 0, 1, 3 and 4, a
     * non-empty store name replaces the default title; type 1 also changes its breakdown title
     * when a store name is present. An unknown type leaves the layout as it was inflated.
     */
    private void updateViewsForChartType() {
        switch (mChartType) {
            case 0:// 总销售额
                tvChartName.setText(TextViewUtils.isEmptyOrNull(mStoreName) ? "总销售额" : mStoreName);
                tvPriceName.setVisibility(View.VISIBLE);
                llCustomerPrice.setVisibility(View.VISIBLE);
                tvPriceName.setText("客单价");
                // On this chart type, users with store role 1 do not get the sales detail link or
                // its divider.
                llGoDetails.setVisibility(App.getApplication().getStore_role() == 1 ? View.GONE : View.VISIBLE);
                tvDetail.setText("查看销售详情");
                viewGoDetail.setVisibility(App.getApplication().getStore_role() == 1 ? View.GONE : View.VISIBLE);
                viewPriceBottom.setVisibility(View.VISIBLE);
                clOrderMember.setVisibility(View.VISIBLE);
                rgMember.setVisibility(View.GONE);
                tvBuyAgain.setText("销售占比");
                viewOrderMember.setVisibility(View.VISIBLE);
                llVipPie.setVisibility(View.GONE);
                break;
            case 1:
                tvChartName.setText(TextViewUtils.isEmptyOrNull(mStoreName) ? "总订单数" : mStoreName);
                tvPriceName.setVisibility(View.VISIBLE);
                llCustomerPrice.setVisibility(View.GONE);
                tvPriceName.setText("笔单价");
                llGoDetails.setVisibility(App.getApplication().getStore_role() == 1 ? View.GONE : View.VISIBLE);
                tvDetail.setText("查看销售详情");
                viewGoDetail.setVisibility(App.getApplication().getStore_role() == 1 ? View.GONE : View.VISIBLE);
                viewPriceBottom.setVisibility(View.GONE);
                clOrderMember.setVisibility(View.VISIBLE);
                rgMember.setVisibility(View.GONE);
                tvBuyAgain.setText(TextViewUtils.isEmptyOrNull(mStoreName) ? "订单来源" : "销售终端分析");
                viewOrderMember.setVisibility(View.VISIBLE);
                llVipPie.setVisibility(View.GONE);
                break;
            case 2:// 累计会员
                tvChartName.setText("累计会员");
                tvPriceName.setVisibility(View.GONE);
                llGoDetails.setVisibility(View.GONE);
                viewGoDetail.setVisibility(View.GONE);
                llCustomerPrice.setVisibility(View.GONE);
                viewPriceBottom.setVisibility(View.GONE);
                clOrderMember.setVisibility(View.GONE);
                viewOrderMember.setVisibility(View.GONE);
                llVipPie.setVisibility(View.VISIBLE);
                break;
            case 3: //线上销售额
                tvChartName.setText(TextViewUtils.isEmptyOrNull(mStoreName) ? "线上销售额" : mStoreName);
                tvPriceName.setVisibility(View.VISIBLE);
                llCustomerPrice.setVisibility(View.VISIBLE);
                tvPriceName.setText("客单价");
                llGoDetails.setVisibility(View.VISIBLE);
                tvDetail.setText("查看销售详情");
                viewGoDetail.setVisibility(View.VISIBLE);
                viewPriceBottom.setVisibility(View.VISIBLE);
                clOrderMember.setVisibility(View.VISIBLE);
                rgMember.setVisibility(View.GONE);
                tvBuyAgain.setText("销售占比");
                viewOrderMember.setVisibility(View.VISIBLE);
                llVipPie.setVisibility(View.GONE);
                break;
            // 线下销售额
            case 4:
                tvChartName.setText(TextViewUtils.isEmptyOrNull(mStoreName) ? "线下销售额" : mStoreName);
                tvPriceName.setVisibility(View.GONE);
                llGoDetails.setVisibility(View.GONE);
                viewPriceBottom.setVisibility(View.GONE);
                clOrderMember.setVisibility(View.GONE);
                rgMember.setVisibility(View.GONE);
                llCustomerPrice.setVisibility(View.GONE);
                tvBuyAgain.setText("销售占比");
                viewGoDetail.setVisibility(View.GONE);
                viewOrderMember.setVisibility(View.GONE);
                llVipPie.setVisibility(View.GONE);
                // Only type 4 hides the goal section here; the other cases leave llSaleGoal as the
                // layout sets it.
                llSaleGoal.setVisibility(View.GONE);
                break;
            case 5:// 会员分析
                tvChartName.setText("会员分析");
                llCustomerPrice.setVisibility(View.GONE);
                tvPriceName.setVisibility(View.GONE);
                llGoDetails.setVisibility(View.GONE);
                viewGoDetail.setVisibility(View.GONE);
                viewPriceBottom.setVisibility(View.GONE);
                clOrderMember.setVisibility(View.VISIBLE);
                rgMember.setVisibility(View.VISIBLE);
                tvBuyAgain.setText("复购会员");
                viewOrderMember.setVisibility(View.VISIBLE);
                llVipPie.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Wires the item grid and the two radio groups. An item click selects a single line and can
     * switch the left axis into percent mode. The comparison group only changes the grid's
     * selected index and text sizes, with no reload. The member group sets mVipFilter and reloads
     * the repurchase list.
     */
    private void initListeners() {
        mNodesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChartEntity entity = mChartEntities.get(position);
                // Items that are null or flagged as not clickable are ignored.
                if (entity == null || !entity.isCanClick()) {
                    return;
                }

                // Clears any fixed maximum before the axis mode for the new item is decided.
                mChart.getAxisLeft().resetAxisMaximum();

                for (int i = 0; i < mChartEntities.size(); i++) {
                    if (position == i) {
                        // A click on the item that mPriceIndex already points to returns here,
                        // without a refresh.
                        if (mPriceIndex == position) {
                            return;
                        }
                        mPriceIndex = position;
                        mChartEntities.get(position).isSelect = true;
                        // 毛利率判断Y轴
                        if (mChartEntities.get(position).getNodeName().equals("毛利率")) {
                            mIsGrossProfit = true;
                            mChart.getAxisLeft().setLabelCount(5, true);
                            // 找出最大值
                            mYAxisMax = 0;
                            float tempValue = 0;
                            for (int j = 0; j < mChartEntities.get(position).getNodes().size(); j++) {
                                if (NumberUtils.parseFloatOrDefault(0, mChartEntities.get(position).getNodes().get(j).getNodeValue()) > tempValue) {
                                    tempValue = NumberUtils.parseFloatOrDefault(0, mChartEntities.get(position).getNodes().get(j).getNodeValue());
                                }
                            }
                            // Rounds the largest value up to a multiple of 4, so the five labels
                            // from 0 fall on whole steps. A maximum of 37.5 gives 9, then 10, so
                            // the axis ends at 40. A maximum of 40 gives 10, then 11, so 44. All
                            // zero values give 4.
                            int division = (int) (tempValue / 4);
                            if (tempValue / 4 >= division) {
                                division++;
                            } else {
                                division = 0;
                            }
                            mYAxisMax = division * 4;
                        } else {
                            mYAxisMax = 0;
                            mIsGrossProfit = false;
                        }

                        ((NewMyMarkerView) mChart.getMarker()).setChoosePosition(position);
                    } else {
                        mChartEntities.get(i).isSelect = false;
                    }
                }
                // 客单价
                if ((mChartType == 0 || mChartType == 3) && mGuestUnitPrices != null && mGuestUnitPrices.size() > 0 && mGuestUnitPrices.size() > position) {
                    // Empty values and values containing --- are shown as they are, without the
                    // styled currency sign.
                    if (!TextViewUtils.isEmptyOrNull(mGuestUnitPrices.get(position)) && !mGuestUnitPrices.get(position).contains("---")) {
                        setCustomerPriceText(TextViewUtils.zeroIfNull(mGuestUnitPrices.get(position)));
                    } else {
                        tvCustomerPrice.setText(mGuestUnitPrices.get(position));
                    }
                }
                // The chart is rebuilt and the grid redrawn, so the new selection shows in both.
                refreshChart();
                adapter.notifyDataSetChanged();
            }
        });

        rgCheckComparison.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's checked id rather than checkedId; the option with the larger
                // text is the active one.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_typeMoM:// 环比
                        rbTypeMoM.setTextSize(15f);
                        rbTypeYoY.setTextSize(14f);
                        mNodesAdapter.setSelectedIndex(0);
                        break;
                    case R.id.rb_typeYoY:// 同比
                        mNodesAdapter.setSelectedIndex(1);
                        rbTypeMoM.setTextSize(14f);
                        rbTypeYoY.setTextSize(15f);
                        break;
                    default:
                        break;
                }
            }
        });

        rgMember.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each option bolds and enlarges its own button, resets the other two, sets the
                // filter value passed to loadRepurchaseMembers and reloads only the repurchase
                // data.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_all:
                        rbAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        rbNormal.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbPlatinum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbAll.setTextSize(15);
                        rbNormal.setTextSize(14);
                        rbPlatinum.setTextSize(14);
                        mVipFilter = "";
                        requestChartData();
                        break;
                    case R.id.rb_normal:
                        rbNormal.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        rbAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbPlatinum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbNormal.setTextSize(15);
                        rbAll.setTextSize(14);
                        rbPlatinum.setTextSize(14);
                        mVipFilter = "1";
                        requestChartData();
                        break;
                    case R.id.rb_platinum:
                        rbPlatinum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        rbAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbNormal.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbPlatinum.setTextSize(15);
                        rbAll.setTextSize(14);
                        rbNormal.setTextSize(14);
                        mVipFilter = "2";
                        requestChartData();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Starts the loads for the current chart type, date type, month value and store id. Types 0, 1
     * and 3 ask for a line chart and a breakdown. Type 2 asks for the member chart and member
     * info, type 5 adds the repurchase list, and type 4 makes a single call. The per-store
     * branches read user_role from preferences (default 3); for any value other than 3 or 1 they
     * start no request, though the dialog is still shown.
     */
    private void doRequest(boolean show) {
        if (mPresenter == null) {
            mPresenter = new StoreChartPresenter(this);
        }

        if (show) mPresenter.release();

        // The dialog is shown for every request. The show flag only decides whether the
        // presenter's release runs, and the first load from init passes false.
        loadingDialog.show("加载中...", 0);
        switch (mChartType) {
            case 0:// 总销售额
                // The store role comes from the application object; a value of 1 selects the
                // store-role variants of both calls.
                if (App.getApplication().getStore_role() == 1) {
                    mPresenter.loadTotalSaleChartForStoreRole(String.valueOf(mDateType), mDateValue, mStoreId);
                    mPresenter.loadTotalSaleProportionForStoreRole(String.valueOf(mDateType), mDateValue, mStoreId);
                } else {
                    mPresenter.loadTotalSaleChart(String.valueOf(mDateType), mDateValue, mStoreId);
                    mPresenter.loadTotalSaleProportion(String.valueOf(mDateType), mDateValue, mStoreId);
                }
                break;
            case 1:
                // A store id passed at launch selects the per-store calls.
                if (!TextViewUtils.isEmptyOrNull(mStoreId)) {// 门店传数据
                    int user_role = PrefsUtils.getIntWithDefault(StoreChartActivity.this, "user_role", 3);
                    if (user_role == 3) {
                        mPresenter.loadStoreOrderChart(String.valueOf(mDateType), mDateValue, mStoreId);
                        mPresenter.loadStoreOrderSource(String.valueOf(mDateType), mDateValue, mStoreId);
                    } else if (user_role == 1) {
                        mPresenter.loadStoreOrderChartForUserRole(String.valueOf(mDateType), mDateValue, mStoreId);
                        mPresenter.loadStoreOrderSourceForUserRole(String.valueOf(mDateType), mDateValue, mStoreId);
                    }
                } else {// 没有传门店数据
                    if (App.getApplication().getStore_role() == 1) {
                        mPresenter.loadOrderChartForStoreRole(String.valueOf(mDateType), mDateValue);
                        mPresenter.loadOrderSourceForStoreRole(String.valueOf(mDateType), mDateValue);
                    } else {
                        mPresenter.loadOrderChart(String.valueOf(mDateType), mDateValue);
                        mPresenter.loadOrderSource(String.valueOf(mDateType), mDateValue);
                    }
                }
                break;
            case 2:
                mPresenter.loadMemberChart(String.valueOf(mDateType), mDateValue);
                mPresenter.loadMemberInfo();
                break;
            case 5:// 会员分析
                // Cleared so that infoOnComplete and infoError leave the dialog alone for this
                // chart type; requestChartData sets it back to 1.
                mShowLoading = 0;
                mPresenter.loadMemberAnalysisChart(String.valueOf(mDateType), mDateValue);
                mPresenter.loadMemberInfo();
                mPresenter.loadRepurchaseMembers(String.valueOf(mDateType), mDateValue, mVipFilter);
                break;
            case 3:// 线上销售额
                if (!TextViewUtils.isEmptyOrNull(mStoreId)) {
                    int user_role = PrefsUtils.getIntWithDefault(StoreChartActivity.this, "user_role", 3);
                    if (user_role == 3) {
                        mPresenter.loadStoreOnlineSaleChart(String.valueOf(mDateType), mDateValue, mStoreId);
                        mPresenter.loadStoreOnlineSaleProportion(String.valueOf(mDateType), mDateValue, mStoreId);
                    } else if (user_role == 1) {
                        mPresenter.loadStoreOnlineSaleChartForUserRole(String.valueOf(mDateType), mDateValue, mStoreId);
                        mPresenter.loadStoreOnlineSaleProportionForUserRole(String.valueOf(mDateType), mDateValue, mStoreId);
                    }
                } else {// 没有传门店数据
                    mPresenter.loadOnlineSaleChart(String.valueOf(mDateType), mDateValue);
                    mPresenter.loadOnlineSaleProportion(String.valueOf(mDateType), mDateValue);
                }
                break;
            case 4:// 线下销售额
                if (!TextViewUtils.isEmptyOrNull(mStoreId)) {
                    int user_role = PrefsUtils.getIntWithDefault(StoreChartActivity.this, "user_role", 3);
                    if (user_role == 3) {
                        mPresenter.loadStoreOfflineSale(String.valueOf(mDateType), mDateValue, mStoreId);
                    } else if (user_role == 1) {
                        mPresenter.loadStoreOfflineSaleForUserRole(String.valueOf(mDateType), mDateValue, mStoreId);
                    }
                } else {// 没有传门店数据
                    mPresenter.loadOfflineSale(String.valueOf(mDateType), mDateValue);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a one-button dialog with the given text. The layout is set after show, and only then
     * are its views looked up. Each call adds a new click subscription on the OK button, and
     * throttleFirst lets only the first tap in any one-second window through.
     */
    private void showTipsDialog(String tips) {
        if (mTipsDialog == null) {
            mTipsDialog = new AlertDialog.Builder(this).create();
        }
        mTipsDialog.show();
        mTipsDialog.setContentView(R.layout.dialog_ok);

        TextView tvContent = mTipsDialog.findViewById(R.id.content);
        tvContent.setText(tips);

        // 1秒内只响应一次点击
        com.jakewharton.rxbinding.view.RxView.clicks(mTipsDialog.findViewById(R.id.ok)).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mTipsDialog.isShowing())
                    mTipsDialog.dismiss();
            }
        });
    }

    /**
     * Formats the left-axis labels and, as a side effect of drawing them, sets the axis range.
     * Percent mode applies only to chart type 4 with a gross-profit item selected: maximum
     * mYAxisMax, five forced labels and text like 25%. Otherwise the maximum is held at 6 while
     * the data maximum is below 6 and released above that, and values show as whole numbers with
     * two leading spaces. For example, data that peaks at 3 gets an axis from 0 to 6.
     */
    class LeftAxisFormatter extends ValueFormatter {
        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            String leftAxis;
            if (mChartType == 4 && mIsGrossProfit) {
                // 设置Y轴最大值
                mChart.getAxisLeft().setAxisMaximum(mYAxisMax);
                mChart.getAxisLeft().setLabelCount(5, true);
                // 毛利率
                leftAxis = (int) value + "%";
            } else {
                mChart.getAxisLeft().setLabelCount(5);
                if (mChart.getYMax() < 6f) {
                    mChart.getAxisLeft().setAxisMaximum(6f);
                } else {
                    mChart.getAxisLeft().resetAxisMaximum();
                }
                leftAxis = "  " + (int) value;
            }
            return leftAxis;
        }
    }

    /**
     * Attaches the selection listener that drives the marker: the tapped x becomes
     * mSelectedPosition, the marker receives the chart's measured size and fresh rows from
     * invalidMarkView, and the chart redraws. The marker is read from the chart once, when the
     * listener is made, and that same instance is used afterwards.
     */
    public void changeMarkerViewDirection() {
        final NewMyMarkerView markerView = (NewMyMarkerView) mChart.getMarker();

        mChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                //修改圆圈颜色
                markerView.setDrawCirclesColor(mMarkerCircleColor);

                // 当前节点位置
                mSelectedPosition = (int) e.getX();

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
    public void initChartData(List<ChartEntity> result) {
        mXLabels.clear();
        if (result != null && result.size() > 0) {
            if (mGridLayoutManager != null) {
                // On the six-span grid, span 2 puts three items in a row and span 3 puts two.
                // Sizes 3, 6, 9 and anything above 9 use three per row, and sizes 2 and 4 use two
                // per row. Any other size puts positions 3 and 4 two to a row and the rest three
                // to a row: with 5 items, 0 to 2 fill the first row and 3 and 4 the second.
                mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (result.size() == 3 || result.size() == 6
                                || result.size() == 9) {
                            return 2;
                        } else if (result.size() > 9) {
                            return 2;
                        } else if (result.size() == 2 || result.size() == 4) {
                            return 3;
                        } else if (result.size() == 5 || result.size() == 7) {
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
            // The x labels come from the first item's node dates and are indexed like the x
            // values.
            List<ChartEntity.NodesBean> charts = result.get(0).getNodes();
            if (charts != null && charts.size() > 0) {
                for (int i = 0; i < charts.size(); i++) {
                    mXLabels.add(charts.get(i).getDate());
                }
            } else {
                return;
            }
            if (mChartEntities != null && mChartEntities.size() > 0) {
                // The old list is kept only to copy its flags; from here on mChartEntities is the
                // new result.
                mPrevChartEntities = mChartEntities;
                // 更新数据
                mChartEntities = result;
                for (int j = 0; j < mChartEntities.size(); j++) {
                    // 保持之前的状态
                    if (mPrevChartEntities.size() == mChartEntities.size()) {
                        // Same size: each position keeps its old isSelect. A null old entry ends
                        // the method here, before the adapter and chart are updated.
                        if (mPrevChartEntities.get(j) == null) {
                            return;
                        }
                        mChartEntities.get(j).isSelect = mPrevChartEntities.get(j).isSelect;
                    } else {
                        // 重置状态
                        mChartEntities = result;
                        // Different size: the first item is selected, and the other flags stay as
                        // they arrived in result.
                        mChartEntities.get(0).isSelect = true;
                    }
                }
            } else {
                mChartEntities = result;
                mChartEntities.get(0).isSelect = true;
            }
            mNodesAdapter.setNewData(mChartEntities);

            // Seven days always span x 0 to 6; other types span one x per node of the first item,
            // so 31 nodes give 0 to 30.
            if (mDateType == 1) {
                mChart.getXAxis().setAxisMaximum(6);
            } else {
                mChart.getXAxis().setAxisMaximum(charts.size() - 1);
            }

            mChart.invalidate();
            mChart.notifyDataSetChanged();
            // refreshChart runs last so that the new data sets replace the old LineData.
            refreshChart();

        }
    }

    /**
     * Turns an x value into a date label from mXLabels. Each call also installs a new
     * MultiColorXAxisRenderer, with a last argument of 0 for types 5 and 6 and 1 otherwise. Today
     * shows the hour followed by :00, index 0 shows month and day, and any other index shows the
     * day of the month. An index outside mXLabels, or a date that fails to parse, gives an empty
     * label.
     */
    class DateAxisFormatter extends ValueFormatter {
        /**
         * The argument is not stored, and nothing in the formatter depends on it.
         */
        public DateAxisFormatter(String s) {
        }

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            int index = (int) value;

            List<Integer> colors = new ArrayList<>();
            if (mDateType == 5 || mDateType == 6) {
                colors.add(getResources().getColor(R.color.light_text_color));
                colors.add(getResources().getColor(R.color.light_text_color));
                mChart.setXAxisRenderer(new MultiColorXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT), colors, 0));
            } else {
                colors.add(getResources().getColor(R.color.light_text_color));
                colors.add(getResources().getColor(R.color.dark_text_color));
                mChart.setXAxisRenderer(new MultiColorXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT)
                        , colors, 1));
            }

            // With no labels, for example right after close_date_bar clears them, the x axis draws
            // empty text.
            if (mXLabels == null || mXLabels.size() <= 0) {
                return "";
            }

            try {
                if (mDateType == 0) {
                    // Example: for today, a label of 9 at index 9 shows as 9:00.
                    return mXLabels.get(index) + ":00";
                }
                if (index == 0) {
                    return DateUtil.formatMonthDayChinese(mXLabels.get(0));
                } else if (index + 1 >= 28) { //最后几个值 28-31
                    return DateUtil.getDayOfMonth(mXLabels.get(index));
                }
                return DateUtil.getDayOfMonth(mXLabels.get(index));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return "";
        }
    }

    @Override
    public void initOnComplete() {
        hideLoading();
    }

    /**
     * Rebuilds the marker rows for the node at mSelectedPosition across all selected items and
     * hands them to the marker. Values go through NumberUtil.formatMoney, with a % suffix when
     * chart type 4 is in percent mode; counts go through NumberUtil.formatWithCommas; today's
     * dates get :00 added. When mSelectedPosition exceeds an item's node count, it is set to that
     * item's last index.
     */
    public void invalidMarkView() {
        mMarkerEntities.clear();
        for (int i = 0; i < mChartEntities.size(); i++) {
            if (mChartEntities.get(i).isSelect) {
                int valueType = mChartEntities.get(i).getValueType();
                List<ChartEntity.NodesBean> nodesBeans = mChartEntities.get(i).getNodes();
                if (mSelectedPosition > nodesBeans.size())
                    mSelectedPosition = nodesBeans.size() - 1;
                mMarkerEntities.add(new MarkerViewEntity(
                        mDateType == 0 ? nodesBeans.get(mSelectedPosition).getDate() + ":00" : nodesBeans.get(mSelectedPosition).getDate(),
                        i, mChartEntities.get(i).getNodeName(),
                        valueType == 1 ? ((mChartType == 4 && mIsGrossProfit) ? (NumberUtil.formatMoney(mChartEntities.get(i).getNodes().get(mSelectedPosition).getNodeValue()) + "%") : NumberUtil.formatMoney(mChartEntities.get(i).getNodes().get(mSelectedPosition).getNodeValue())) : (NumberUtil.formatWithCommas("" + mChartEntities.get(i).getNodes().get(mSelectedPosition).getNodeNumValue()))));

            }
        }

        ((NewMyMarkerView) mChart.getMarker()).setEntries(mMarkerEntities);
    }

    /**
     * Fills the member totals and the two rings. Empty counts stay 0, and a parse failure sets
     * both to 0. Each ring's total is the sum of both counts, its sweep is its own count, and its
     * text is its share in percent. For example, 30 normal and 10 platinum members give a total of
     * 40 and texts 75.0 and 25.0. With no members, the total becomes 100 and both texts read 0.0,
     * so neither ring gets a total of zero.
     */
    @Override
    public void initVipData(StoreVipInfoEntity data) {
        float normalVipValue = 0, platinumVipValue = 0, totalValue = 0;
        float mNormalPercentValue, mPlatinumPercentValue;
        try {
            if (!TextViewUtils.isEmptyOrNull(data.getOrdinaryCustomerNumValue()))
                normalVipValue = Float.parseFloat(data.getOrdinaryCustomerNumValue());
            if (!TextViewUtils.isEmptyOrNull(data.getPlatinaCustomerNumValue()))
                platinumVipValue = Float.parseFloat(data.getPlatinaCustomerNumValue());
        } catch (Exception ex) {
            normalVipValue = 0;
            platinumVipValue = 0;
        }
        totalValue = normalVipValue + platinumVipValue;
        mNormalPercentValue = totalValue == 0 ? 0 : 100 * normalVipValue / totalValue;
        mPlatinumPercentValue = totalValue == 0 ? 0 : 100 * platinumVipValue / totalValue;


        tvVipTotalNum.setText(TextViewUtils.zeroIfNull(data.getTotalCustomerNum()));

        acbNormalPercent.setTotal(totalValue == 0 ? 100 : totalValue);
        acbPlatinumPercent.setTotal(totalValue == 0 ? 100 : totalValue);

        acbNormalPercent.setText(String.valueOf(mNormalPercentValue));
        acbPlatinumPercent.setText(String.valueOf(mPlatinumPercentValue));

        acbNormalPercent.setSweepAngle(normalVipValue);
        acbPlatinumPercent.setSweepAngle(platinumVipValue);

        acbNormalPercent.startAnim();
        acbPlatinumPercent.startAnim();

        tvNormalVipNumber.setText(TextViewUtils.zeroIfNull(data.getOrdinaryCustomerNum()));
        tvPlatinumVipNumber.setText(TextViewUtils.zeroIfNull(data.getPlatinaCustomerNum()));
    }

    @Override
    public void initChartData(StoreChartNormalEntity result) {
        if (result == null || result.getCharts() == null || result.getCharts().size() <= 0) {
            return;
        }

        // The prices are kept for later item clicks; a response without prices leaves the previous
        // list in place.
        if (result.getGuestUnitPrice() != null && result.getGuestUnitPrice().size() > 0) {
            mGuestUnitPrices = result.getGuestUnitPrice();
        }

        if (result.getPenUnitPrice() != null && result.getPenUnitPrice().size() > 0) {
            result.getPenUnitPrice();
        }


        // The price shown belongs to the currently selected item, which is not always the first.
        if ((mChartType == 3 || mChartType == 0) && result.getGuestUnitPrice() != null && result.getGuestUnitPrice().size() > mPriceIndex) {
            if (!TextViewUtils.isEmptyOrNull(result.getGuestUnitPrice().get(mPriceIndex)) && !result.getGuestUnitPrice().get(mPriceIndex).contains("---")) {
                setCustomerPriceText(TextViewUtils.zeroIfNull(result.getGuestUnitPrice().get(mPriceIndex)));
            } else {
                tvCustomerPrice.setText(result.getGuestUnitPrice().get(mPriceIndex));
            }
        }

        mXLabels.clear();

        final List<ChartEntity> charts = result.getCharts();
        if (mGridLayoutManager != null) {
            // Same layout as the list overload, except that on type 4 with 5 or 7 items, positions
            // 0 and 1 share a row and the rest go three to a row; with 5 items, 0 and 1 fill the
            // first row and 2 to 4 the second.
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (charts.size() == 3 || charts.size() == 6 || charts.size() == 9) {
                        return 2;
                    } else if (charts.size() > 9) {
                        return 2;
                    } else if (charts.size() == 2 || charts.size() == 4) {
                        return 3;
                    } else if (charts.size() == 5 || charts.size() == 7) {
                        if (mChartType == 4) {
                            if (position < 2) {
                                return 3;
                            }
                            return 2;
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

        List<ChartEntity.NodesBean> nodesBeans = charts.get(0).getNodes();
        // If the first item has no nodes, nothing below runs, though the price and spans above
        // have already been applied.
        if (nodesBeans != null && nodesBeans.size() > 0) {
            for (int i = 0; i < nodesBeans.size(); i++) {
                mXLabels.add(nodesBeans.get(i).getDate());
            }
            if (mChartEntities != null && mChartEntities.size() > 0) {
                mPrevChartEntities = mChartEntities;
                // 更新数据
                mChartEntities = result.getCharts();
                for (int j = 0; j < mChartEntities.size(); j++) {
                    // 保持之前的状态
                    if (mPrevChartEntities.size() == mChartEntities.size()) {
                        // Same size: flags are copied by position. Unlike the list overload, a
                        // null old entry is skipped instead of ending the method.
                        if (mPrevChartEntities.get(j) != null) {
                            mChartEntities.get(j).isSelect = mPrevChartEntities.get(j).isSelect;
                        }
                    } else {
                        // 重置状态
                        mChartEntities = result.getCharts();
                        mChartEntities.get(0).isSelect = true;
                    }
                }
            } else {
                mChartEntities = result.getCharts();
                mChartEntities.get(0).isSelect = true;
            }
            mNodesAdapter.setNewData(mChartEntities);
            if (mDateType == 1) {
                mChart.getXAxis().setAxisMaximum(6);
            } else {
                mChart.getXAxis().setAxisMaximum(nodesBeans.size() - 1);
            }
            // Percent mode is recomputed only when a 毛利率 item was already chosen by a click, so
            // reloading that view keeps a fitting axis maximum.
            if (mChartType == 4 && mIsGrossProfit) {
                for (int i = 0; i < charts.size(); i++) {
                    if (charts.get(i).getNodeName().equals("毛利率")) {
                        mChart.getAxisLeft().resetAxisMaximum();
                        mChart.getAxisLeft().setLabelCount(5, true);
                        // 找出最大值
                        mYAxisMax = 0;
                        float tempValue = 0;
                        for (int j = 0; j < charts.get(i).getNodes().size(); j++) {
                            if (NumberUtils.parseFloatOrDefault(0, mChartEntities.get(i).getNodes().get(j).getNodeValue()) > tempValue) {
                                tempValue = NumberUtils.parseFloatOrDefault(0, mChartEntities.get(i).getNodes().get(j).getNodeValue());
                            }
                        }
                        // Same rounding as on an item click: a maximum of 22 gives 5, then 6, so
                        // the axis ends at 24.
                        int division = (int) (tempValue / 4);
                        if (tempValue / 4 >= division) {
                            division++;
                        } else {
                            division = 0;
                        }

                        // 保证有四段显示
                        mYAxisMax = division * 4;
                    }
                }
            }
            mChart.invalidate();
            mChart.notifyDataSetChanged();
            refreshChart();
        }
    }

    @Override
    public void getChartItemListInfo(List<NormalPieVipEntity> data) {
        if (data != null && data.size() > 0) {
            if (mChartType == 4) {
                for (int i = 0; i < data.size(); i++) {
                    if (i == 0) {
                        tvSaleGoalTitle.setText(TextViewUtils.emptyIfNull(data.get(i).getName()));
                    } else if (i == 1) {
                        tvProfitGoalTitle.setText(TextViewUtils.emptyIfNull(data.get(i).getName()));
                    }

                    String temp = "";
                    // A trailing percent sign is cut off so the number can be parsed; 82.5%
                    // becomes 82.5.
                    if (data.get(i).getProportion().contains("%")) {
                        temp = data.get(i).getProportion().substring(0, data.get(i).getProportion().length() - 1);
                    } else {
                        temp = data.get(i).getProportion();
                    }
                    // Both rings are out of 100, so the sweep is the percent value itself.
                    acbSaleGoalValue.setTotal(100);
                    acbProfitGoalValue.setTotal(100);
                    if (i == 0) {
                        acbSaleGoalValue.setText(TextViewUtils.zeroIfNull(temp));
                        acbSaleGoalValue.setSweepAngle(NumberUtils.parseFloat(TextViewUtils.zeroIfNull(temp)));
                        acbSaleGoalValue.startAnim();
                        tvSaleGoalValue.setText(TextViewUtils.zeroIfNull(data.get(i).getTarget()));
                        tvFinishValue.setText(TextViewUtils.zeroIfNull(data.get(i).getAttain()));
                    } else if (i == 1) {
                        acbProfitGoalValue.setText(TextViewUtils.zeroIfNull(temp));
                        acbProfitGoalValue.setSweepAngle(NumberUtils.parseFloat(TextViewUtils.zeroIfNull(temp)));
                        acbProfitGoalValue.startAnim();
                        tvProfitGoalValue.setText(TextViewUtils.zeroIfNull(data.get(i).getTarget()));
                        tvProfitFinishValue.setText(TextViewUtils.zeroIfNull(data.get(i).getAttain()));
                    }
                }
            } else if (data == null || data.size() <= 0) {
                return;
            } else {
                int totalNums = 0;
                mValueMap.clear();
                for (int i = 0; i < data.size(); i++) {
                    // Counts are summed as ints; a count that is not a number adds 0.
                    totalNums += NumberUtils.toInt(0, data.get(i).getNum());
                }
                if (mPieSlices != null) {
                    mPieSlices.clear();
                }

                for (int i = 0; i < data.size(); i++) {
                    // When all counts add up to 0, the first entry becomes a slice of 1 so that
                    // the ring still shows, and the others stay at 0; counts 0, 0, 0 give slices
                    // 1, 0, 0.
                    if (totalNums == 0 && i == 0) {
                        // 总数为0时用一个占位块显示
                        SliceValue tempItem = new SliceValue(1, getResources().getColor(mPieColors[i % mPieColors.length]));
                        // The label holds the entry index as text.
                        tempItem.setLabel(String.valueOf(i));
                        mPieSlices.add(tempItem);
                    } else {
                        float value = NumberUtils.toLongOrDefault(0L, data.get(i).getNum());
                        SliceValue sliceItem = new SliceValue(value, getResources().getColor(mPieColors[i % mPieColors.length]));
                        sliceItem.setLabel(String.valueOf(i));
                        mPieSlices.add(sliceItem);
                    }
                }

                // 更新饼图
                mPieChartData.setValues(mPieSlices);
                mPieChartData.setCenterText1("");

                pcRepurchaseVipChart.setPieChartData(mPieChartData);
                pcRepurchaseVipChart.setZoomEnabled(false);
                pcRepurchaseVipChart.setValueSelectionEnabled(true);

                pcRepurchaseVipChart.setOnValueTouchListener(new PieChartOnValueSelectListener() {
                    @Override
                    public void onValueDeselected() {
                        mPieChartData.setCenterText1("");
                    }

                    // Finds the first entry whose count equals the slice value and shows its
                    // proportion in the center; entries are matched by count, and the first match
                    // wins.
                    @Override
                    public void onValueSelected(int i, SliceValue value) {
                        for (int j = 0; j < data.size(); j++) {
                            if (NumberUtils.parseFloatOrDefault(0, data.get(j).getNum()) == value.getValue()) {
                                mPieChartData.setCenterText1(data.get(j).getProportion());
                                return;
                            }
                        }
                    }
                });

                // Types 5 and 1 use list display type 0; every other type uses 1.
                if (mChartType == 5 || mChartType == 1) {
                    mListAdapter.setDisplayType(0);
                } else {
                    mListAdapter.setDisplayType(1);
                }
                mListAdapter.setNewData(data);
            }
        }
    }

    @Override
    public void infoOnComplete() {
        // 隐藏加载框
        if (mShowLoading == 1) {
            hideLoading();
        }
    }

    @Override
    public void infoError() {
        if (mShowLoading == 1) {
            hideLoading();
        }
    }

    @Override
    public void netError() {
        ToastUtils.showToast(this, "网络异常");
        hideLoading();
    }

    /**
     * Dismisses the loading dialog after a short delay, on the main thread. interval emits at 0 s
     * and at 1 s, take(2) then completes, and onCompleted dismisses the dialog, so it closes about
     * one second after the call; onError dismisses it as well. Each call starts its own timer.
     */
    public void startTime() {
        // 计时结束后关闭加载框
        rx.Observable.interval(0L, 1L, TimeUnit.SECONDS).take(2).map(new rx.functions.Func1<Long, Long>() {
            @Override
            public Long call(Long aLong) {
                return (1 - aLong);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer<Long>() {
            @Override
            public void onCompleted() {
                if (loadingDialog != null) loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                if (loadingDialog != null) loadingDialog.dismiss();
            }

            @Override
            public void onNext(Long aLong) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_question, R.id.ll_goDetails, R.id.tv_filter, R.id.close_date_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.iv_question:
                // Chart type 1 explains the price per order; every other type explains the price
                // per customer.
                if (mChartType != 1) { //客单价
                    showTipsDialog("每位用户的平均购买金额");
                } else { //笔单价
                    showTipsDialog("每笔订单的平均金额");
                }
                break;
            case R.id.ll_goDetails:
                // Opens the sales list with the same date type, month value and store id that this
                // chart uses.
                OnlineSaleListActivity.startOnlineSaleListActivity(this, mDateType, mDateValue, mStoreId);
                break;
            case R.id.tv_filter:
                // The picker is built on first use and kept afterwards.
                if (mTimePickerView == null) initTimePicker();
                mTimePickerView.show();
                break;
            case R.id.close_date_bar:
                // Closing the month bar drops the chosen month and returns to the date type the
                // screen started on, or to the tab last tapped.
                rlDateAll.setVisibility(View.GONE);
                mDateValue = "";

                mDateType = mDefaultDateType;

                // 关闭之后返回请求初始值
                if (mDateType == 0) {
                    // Back on today, the comparison resets to month-over-month, as it does when
                    // the today tab is clicked.
                    rbTypeYoY.setVisibility(View.GONE);
                    rbTypeMoM.setChecked(true);
                    mNodesAdapter.setSelectedIndex(0);
                }

                doRequest(true);

                // With mXLabels empty, DateAxisFormatter returns empty text for every label until
                // mXLabels is filled again.
                mXLabels.clear();

                mChart.invalidate();
                mChart.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // After the base class tears down, the presenter is asked to dispose all of its work.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.disposeAll();
        }
    }
}
