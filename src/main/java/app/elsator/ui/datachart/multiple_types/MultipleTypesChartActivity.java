/*
 * Shows a sales or order dashboard: a line chart of several series, a grid for picking which
 * series is drawn, a unit-price figure, and pie charts with legend lists and percent circles, each
 * loaded for the current date range, role and one of three channel tabs. Every filter change leads
 * into doRequest, which picks the presenter loads from chartType and loginRoleType. The presenter
 * answers through the DataChartView callbacks, such as getChartItemListInfo and the pie handlers.
 * chartEntities, selectedNodeIndex and markerEntities are shared by refreshChart, the node-grid
 * click handler and invalidMarkView, which keeps the drawn series, the highlighted node and the
 * marker text in step. init must run first, because it builds the adapters, the chart setup and
 * the listeners that those callbacks rely on.
 */
package app.elsator.ui.datachart.multiple_types;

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
import android.view.Gravity;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import app.elsator.ui.datachart.platform.PlatformChartActivity;
import app.elsator.ui.datachart.store.StoreChartListAdapter;
import app.elsator.ui.platform.sale.TotalSaleroomActivity;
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
import app.elsator.view.MyChartPageTitleView;
import app.elsator.view.MultiColorXAxisRenderer;
import app.elsator.view.NewMyMarkerView;
import app.elsator.view.pickerview.view.TimePickerView;
import app.elsator.view.picker.builder.TimePickerBuilder;
import app.elsator.view.picker.listener.OnTimeLayoutListener;
import app.elsator.view.picker.listener.OnTimeSelectListener;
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
 * Screen that acts as the MVP view for DataChartPresenter. It also listens for the role popup
 * closing, so the pull arrow can rotate back and the name area can be re-enabled, and for picks in
 * the date filter dialog.
 */
public class MultipleTypesChartActivity extends BaseMvpActivity<DataChartView, DataChartPresenter> implements DataChartView, PopupWindow.OnDismissListener, FilterDialog.FilterDialogListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_chartName)
    LinearLayout llChartName;
    @BindView(R.id.iv_pull)
    ImageView ivPull;

    @BindView(R.id.lav_loading_pre)
    LottieAnimationView lavLoadingPre;

    @BindView(R.id.mChart)
    LineChart mChart;
    @BindView(R.id.miDate)
    MagicIndicator miDate;
    @BindView(R.id.cl_chartHead)
    ConstraintLayout clChartHead;
    @BindView(R.id.rb_typeMoM)
    RadioButton rbTypeMoM;

    @BindView(R.id.rb_typeYoY)
    RadioButton rbTypeYoY;
    @BindView(R.id.cl_radio)
    ConstraintLayout clRadio;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.rgCheck_comparison)
    RadioGroup rgCheckComparison;
    @BindView(R.id.ll_customerPrice)
    LinearLayout llCustomerPrice;
    @BindView(R.id.view_priceBottom)
    View viewPriceBottom;
    @BindView(R.id.tv_chartName)
    TextView tvChartName;

    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.nsv_scrollView)
    NestedScrollView nsvScrollView;
    @BindView(R.id.cl_orderMember)
    ConstraintLayout clOrderMember;
    @BindView(R.id.view_orderMember)
    View viewOrderMember;
    @BindView(R.id.tv_buyAgain)
    TextView tvBuyAgain;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.ll_vipType)
    LinearLayout llVipType;
    @BindView(R.id.vipTypePieChart)
    PieChartView vipTypePieChart;
    @BindView(R.id.rv_vipPieItem)
    RecyclerView rvVipPieItem;
    @BindView(R.id.tv_customerPrice)
    TextView tvCustomerPrice;
    @BindView(R.id.rv_checkItem)
    RecyclerView rvCheckItem;

    @BindView(R.id.tv_priceName)
    TextView tvPriceName;
    @BindView(R.id.view_bg)
    View viewBg;

    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.ll_goDetails)
    LinearLayout llGoDetails;

    @BindView(R.id.view_goDetail)
    View viewGoDetail;
    @BindView(R.id.view_goDetailTopLine)
    View viewGoDetailTopLine;
    @BindView(R.id.acb_normalPercent)
    AnimationCircleBar acbNormalPercent;
    @BindView(R.id.acb_platinumPercent)
    AnimationCircleBar acbPlatinumPercent;
    @BindView(R.id.pcRepurchaseVipChart)
    PieChartView pcRepurchaseVipChart;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.ll_pie)
    LinearLayout llVipPie;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_acbName1)
    TextView tvAcbName1;
    @BindView(R.id.tv_acbValue1)
    TextView tvAcbValue1;
    @BindView(R.id.tv_acbName2)
    TextView tvAcbName2;
    @BindView(R.id.tv_acbValue2)
    TextView tvAcbValue2;
    @BindView(R.id.tv_pieTitle)
    TextView tvPieTitle;
    @BindView(R.id.tv_goGoodsDetails)
    TextView tvGoGoodsDetails;
    @BindView(R.id.tv_goDetails)
    TextView tvSaleTypeGoDetails;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;

    /**
     * Date range code sent to every request as a string. The shown code sets it to 0 (today,
     * hourly nodes), 1 (last seven days), 5 (this month) and 6 (a month picked in the time
     * picker); the axis and marker formatting also handle 8.
     */
    private int dateType;
    /**
     * Tab titles for the channel indicator. Its length sets the number of tabs, and a tab's
     * position maps to chartType in the indicator's click handler.
     */
    private String[] mTitles = {"全部","线上","线下"};
    /**
     * Line colours picked by series index modulo 8, so series 9 reuses the colour of series 1.
     */
    private int[] mColors = {R.color.color_ef4e33,R.color.color_6375fe,R.color.color_07deb4,R.color.color_ff9a23,
            R.color.color_4d93fd,R.color.color_7bb439,R.color.color_f5bc21,R.color.color_1fbaad};

    /**
     * Marker point drawables; markerColor takes the first entry and passes it to the marker view
     * when a value is selected.
     */
    private int[] markers = {R.drawable.icon_marker_point_01,R.drawable.icon_marker_point_02,R.drawable.icon_marker_point_03,
            R.drawable.icon_marker_point_04,R.drawable.icon_marker_point_05,R.drawable.icon_marker_point_06,
            R.drawable.icon_marker_point_07,R.drawable.icon_marker_point_08};

    /**
     * Slice colours for both pie charts, picked by item index modulo 5.
     */
    private int[] pieColors = {R.color.color_5d6afe,R.color.color_08deb4,R.color.color_f63cda,R.color.color_fe8c5a,R.color.color_ffd076};
    private int markerColor = markers[0];

    Calendar calendar = Calendar.getInstance();
    private FilterDialog filterDialog;
    /**
     * Selects both the layout and the set of presenter loads. Tabs map to 3, 4 and 5 when
     * saleOrOrder is 0, and to 0, 1 and 2 otherwise. It also decides which price list the
     * customer-price text reads from: guestUnitPrices for 3 and 4, penUnitPrices for 0 and 1.
     */
    private int chartType;
    /**
     * Stays true for the role load started by init, so that response only stores the list. A tap
     * on the name area while the list is empty sets it false, so the next successful load opens
     * the popup.
     */
    private boolean firstLoad = true;
    /**
     * Price strings indexed like chartEntities; a series at grid position p shows the entry at p.
     * Replaced only by non-empty lists from a chart response.
     */
    private List<String> penUnitPrices = new ArrayList<>();
    private List<String> guestUnitPrices = new ArrayList<>();
    private CountDownTimer showTimer;
    private CountDownTimer dismissTimer;
    private ItemNodesAdapter nodesAdapter;
    private RoleListPopup rolePopup;
    /**
     * Starts empty; getRoleListSuccess replaces it with the server list plus an "all" entry at
     * index 0.
     */
    private List<RoleListEntity> roleList = new ArrayList<>();
    /**
     * 1 selects the channel loads and 3 selects the store loads in doRequest. For any other value
     * only the vip type pie of chart types 1 and 4 is requested.
     */
    private int loginRoleType;
    /**
     * Sent with every request; empty for the "all" entry, which is what getRoleListSuccess
     * prepends.
     */
    private String roleId = "";
    private String roleName = "";
    private StoreChartListAdapter normalListAdapter;
    private StoreChartListAdapter vipPieListAdapter;
    private PieChartData repurchasePieData;
    private List<SliceValue> repurchasePieItems;
    /**
     * Holds a "yyyy-MM" month only after the time picker sets dateType 6; the preset filters reset
     * it to empty.
     */
    private String dateValue = "";
    private PieChartData vipTypePieData;
    private List<SliceValue> vipPieItems;
    private AlertDialog tipsDialog;
    private List<MarkerViewEntity> markerEntities = new ArrayList<>();
    /**
     * X index of the node the user last highlighted. refreshChart and invalidMarkView clamp it to
     * the last node of a selected series, so a switch from a 31-node month to a 7-day series turns
     * 20 into 6.
     */
    private int selectedNodeIndex;
    private List<ChartEntity> chartEntities = new ArrayList<>();
    /**
     * X-axis labels, taken from the node dates of the first series in the latest chart response.
     */
    private List<String> dateLabels = new ArrayList<>();
    private ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    /**
     * Passed as the data set index when refreshChart highlights a value.
     */
    private int visibleOffset = 0;
    private TimePickerView timePickerView;
    /**
     * Grid position of the selected series. Tapping the same position again does nothing, and each
     * new chart response resets it to 0 to match the first series being selected.
     */
    private int lastClickedIndex = 0;

    /**
     * Starts the screen. The three extras are read back in init under the same keys; an absent
     * chart_type defaults to 1 and an absent date_type to 0.
     */
    public static void goMultipleTypesActivity(Context context, int type, int chartType, int saleOrOrder){
        Intent intent = new Intent(context, MultipleTypesChartActivity.class);
        intent.putExtra("chart_type", chartType);
        intent.putExtra("date_type", type);
        intent.putExtra("sale_or_order", saleOrOrder);
        context.startActivity(intent);
    }

    /**
     * 0 or another value; it chooses the tab-to-chartType mapping, the type codes passed to
     * PlatformChartActivity, the tip text, and how getNormalPieData shortens numbers.
     */
    private int saleOrOrder = 0;

    @Override
    public int setLayoutResId() {
        return R.layout.activity_multiple_types_chart;
    }

    @Override
    protected DataChartView createMvpView() {
        // Returns the activity itself through getMvpView, so the presenter calls back into this
        // class.
        return getMvpView();
    }

    @Override
    protected DataChartPresenter createPresenter() {
        return new DataChartPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Lottie loading animation when the screen goes away, if the view was bound.
        if (lavLoadingPre != null) {
            lavLoadingPre.pauseAnimation();
        }
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        chartType = intent.getIntExtra("chart_type", 1);
        dateType = intent.getIntExtra("date_type", 0);

        loginRoleType = App.getApplication().getLogin_role();
        saleOrOrder = intent.getIntExtra("sale_or_order",0);
        // With no role picked yet, the label reads "all merchants" for role type 1 and "all
        // stores" otherwise.
        tvChartName.setText(loginRoleType == 1 ? "全部商户" : "全部门店");
        updateLayoutByChartType();

        filterDialog = new FilterDialog(this);
        filterDialog.setListener(this);
        repurchasePieItems = new ArrayList<>();
        repurchasePieData = new PieChartData();
        // Both pie data objects are created once and styled here; the pie handlers later only swap
        // their slice lists.
        ChartStyler.getInstance().styleLineData(repurchasePieData, MultipleTypesChartActivity.this);
        vipPieItems = new ArrayList<>();
        vipTypePieData = new PieChartData();
        ChartStyler.getInstance().styleLineData(vipTypePieData, this);
        Calendar startCal = Calendar.getInstance();

        initChart();
        startCal.set(2016, 12, 31);
        // Six columns, so the span sizes set in getChartItemListInfo (2 or 3) fit three or two
        // series per row.
        gridLayoutManager = new GridLayoutManager(this, 6);
        rvCheckItem.setLayoutManager(gridLayoutManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Adapters start without data; the presenter callbacks fill them with setNewData.
        normalListAdapter = new StoreChartListAdapter(true,null);
        rvItem.setLayoutManager(linearLayoutManager);
        rvItem.setAdapter(normalListAdapter);

        LinearLayoutManager vipPieLayoutManager = new LinearLayoutManager(this);
        vipPieLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        vipPieListAdapter = new StoreChartListAdapter(null);
        rvVipPieItem.setLayoutManager(vipPieLayoutManager);
        rvVipPieItem.setAdapter(vipPieListAdapter);

        nodesAdapter = new ItemNodesAdapter(this,null);
        rvCheckItem.setAdapter(nodesAdapter);
        initDateIndicator();
        setListeners();
        // The first request passes false, so the presenter's disposables are not cleared.
        doRequest(false);
        // firstLoad is still true here, so this load only fills roleList and does not open the
        // popup.
        getPresenter().loadRoleList();
    }

    /**
     * Sets the filter label and the year-on-year radio button for the current dateType. Today
     * hides year-on-year and forces month-on-month. A picked month shows it and falls back to the
     * raw dateValue if formatting throws. Any other dateType leaves the label unchanged.
     */
    private void updateFilterText() {
        if (dateType == 0){
            tvFilter.setText("今日");
            rbTypeYoY.setVisibility(View.GONE);
            rbTypeMoM.setChecked(true);
        }
        if (dateType == 5){
            tvFilter.setText("本月");
            rbTypeYoY.setVisibility(View.VISIBLE);
        }
        if (dateType == 1){
            tvFilter.setText("近7日");
            rbTypeYoY.setVisibility(View.VISIBLE);
        }if (dateType == 6){
            try {
                rbTypeYoY.setVisibility(View.VISIBLE);
                tvFilter.setText( DateUtil.formatYearMonthChinese(dateValue));
            } catch (Exception e) {
                tvFilter.setText(dateValue);
                rbTypeYoY.setVisibility(View.VISIBLE);
                e.printStackTrace();
            }

        }

    }
    @Override
    public void initOnComplete(){
        if(loadingDialog != null && loadingDialog.isShowing()){
            startTime();
        }
    }

    @Override
    public void netError() {
        // A network failure closes the loading dialog the same way a completed load does.
        if(loadingDialog != null && loadingDialog.isShowing()){
            startTime();
        }
    }


    /**
     * Returns true when it closed an open role popup. Callers use this so that a tap first closes
     * the popup rather than doing its normal action.
     */
    private boolean dismiss(){
        if (rolePopup != null && rolePopup.isShowing()){
            rolePopup.dismiss();
            return true;
        }
        return false;
    }


    /**
     * Prefixes the price with the yuan sign and draws only that first character at 13dp in bold;
     * "12.5" becomes "¥12.5" with "¥" styled.
     */
    private void setCustomerPrice(String price){
        String totalPrice = "¥" + price;
        SpannableString ss = new SpannableString(totalPrice);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13,true);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        ss.setSpan(sizeSpan,0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(styleSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCustomerPrice.setText(ss);

    }

    /**
     * Builds one line data set from a series' nodes and appends it to lineDataSets. Each node
     * keeps its list index as x, so nodes that are skipped leave gaps instead of shifting later
     * points. valueType 1 plots nodeValue parsed as a double, with values at or below 0 drawn as
     * 0. valueType 2 plots nodeNumValue. Other value types add no points.
     */
    private void addLineDataSet(int index, int valueType, List<ChartEntity.NodesBean> data) {

        ArrayList<Entry> entries = new ArrayList<>();

        int dataSize = data.size();
        for (int i = 0; i < dataSize; i++) {
            ChartEntity.NodesBean nodesBean = data.get(i);
            if (nodesBean == null) {
                // A null node ends the method at once: no data set is added for this series, and
                // the entries collected so far are not added to allEntries.
                return;
            }
            try {
                // For today the node date is read as an hour. At 14:30 the nodes for hours 0 to 14
                // are plotted and later hours are left out.
                if (dateType == 0){
                    // today: only hours that have already passed
                    Calendar now = new GregorianCalendar();
                    int hour = now.get(Calendar.HOUR_OF_DAY);
                    if (NumberUtils.toInt(nodesBean.getDate()) <= hour)
                        if (valueType == 1)
                             if (NumberUtils.toDouble(nodesBean.getNodeValue()) <= 0) {
                                entries.add(new Entry(i, 0f));
                            }else {
                                entries.add(new Entry(i,(float)NumberUtils.toDouble(nodesBean.getNodeValue())));
                            }
                        else if(valueType == 2)
                            entries.add(new Entry(i,nodesBean.getNodeNumValue()));
                }else {
                    // only dates up to today
                    if (nodesBean.getDate().compareTo(DateUtil.getToday()) <= 0)
                        if (valueType == 1)
                            if (NumberUtils.toDouble(nodesBean.getNodeValue()) <= 0) {
                                entries.add(new Entry(i, 0f));
                            }else
                                entries.add(new Entry(i, (float)NumberUtils.toDouble(nodesBean.getNodeValue())));
                        else if(valueType == 2)
                            entries.add(new Entry(i,nodesBean.getNodeNumValue()));
                }
            }catch (Exception e ){
                // A node whose value or date cannot be converted is logged and skipped; the
                // remaining nodes are still processed.
                LogUtil.logError("DataChart创建数据点 value转换异常");
            }



        }
        // allEntries collects the points of every selected series; refreshChart uses its size when
        // it highlights.
        allEntries.addAll(entries);
        LineDataSet dataSet = new LineDataSet(entries,"");
        dataSet.setDrawFilled(true);
        dataSet.setFillDrawable(getResources().getDrawable(R.drawable.bg_linechart_gradient));
        // Line and circle colour come from the series index, not the data set's position, so a
        // series keeps its colour whichever series are selected.
        dataSet.setCircleColor(getResources().getColor(mColors[index % mColors.length]));
        dataSet.setLineWidth(4f);
        dataSet.setDrawValues(false);
        dataSet.setColor(getResources().getColor(mColors[index % mColors.length]));
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        dataSet.setDrawCircleHole(false);
        dataSet.setDrawCircles(false);
        dataSet.setCubicIntensity(0.2F);
        // Highlight lines are drawn vertical only, in light grey, with no horizontal line.
        dataSet.setHighLightColor(Color.parseColor("#dcdcdc"));
        dataSet.setDrawHorizontalHighlightIndicator(false);
        // This overrides the setDrawCircles(false) above; only a single-node series gets true.
        if (data.size() == 1)
            dataSet.setDrawCircles(true);
        else
            dataSet.setDrawCircles(false);
        lineDataSets.add(dataSet);
    }

    /**
     * Rebuilds the chart from the selected entries of chartEntities. It clears allEntries,
     * lineDataSets and markerEntities first, so nothing from an earlier selection remains. For
     * each selected series it clamps selectedNodeIndex to that series and records a marker entry
     * with the raw node date and value. It then sets the data, animates along x for 800 ms and
     * highlights.
     */
    private void refreshChart() {
        allEntries.clear();
        lineDataSets.clear();
        markerEntities.clear();
        for (int i = 0; i < chartEntities.size(); i++) {
            if (chartEntities.get(i).isSelect) {
                int valueType = chartEntities.get(i).getValueType();
                List<ChartEntity.NodesBean> data = chartEntities.get(i).getNodes();
                addLineDataSet(i, valueType, data);
                if (data != null && data.size() > 0){
                    if (selectedNodeIndex >= data.size()){
                        selectedNodeIndex = data.size() - 1;
                    }
                }
                // The marker value is the nodeValue string for money series and nodeNumValue as
                // text for count series. These entries are unformatted; invalidMarkView replaces
                // them with formatted ones when a value is tapped.
                if (data != null && data.size() > 0 && data.size() - 1 >= selectedNodeIndex)
                    markerEntities.add(new MarkerViewEntity(data.get(selectedNodeIndex).getDate(), i, chartEntities.get(i).getNodeName(), valueType == 1 ? data.get(selectedNodeIndex).getNodeValue() : data.get(selectedNodeIndex).getNodeNumValue() + ""));

            }else {
                new ArrayList<MarkerViewEntity>();
            }

        }
        com.github.mikephil.charting.data.LineData lineData = new com.github.mikephil.charting.data.LineData(lineDataSets);
        mChart.setData(lineData);
        mChart.animateX(800);
        int max = allEntries.size();
        // Passes the total entry count as the x value and visibleOffset as the data set index.
        mChart.highlightValue( max, visibleOffset);
        mChart.invalidate();
        mChart.notifyDataSetChanged();

    }

    /**
     * Wires the series grid and the comparison radio group; it needs nodesAdapter, so init calls
     * it after creating the adapter.
     */
    private void setListeners() {
        nodesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChartEntity chartEntity = chartEntities.get(position);
                // Only series flagged as clickable react. The left-axis maximum is reset first, so
                // LeftAxisValueFormatter can recompute it for the new series.
                if (chartEntity != null && chartEntity.isCanClick()) {
                    mChart.getAxisLeft().resetAxisMaximum();
                    for (int i = 0; i < chartEntities.size(); i++) {
                        if (position == i) {
                            // A repeat tap on the series already shown returns at once, leaving
                            // the selection, the price and the chart as they are.
                            if (lastClickedIndex == position)
                                return;
                            else
                                lastClickedIndex = position;
                            chartEntities.get(i).isSelect = true;
                            NewMyMarkerView markerView = (NewMyMarkerView) mChart.getMarker();
                            // Tells the marker view which series index is now shown.
                            markerView.setChoosePosition(i);
                        } else {
                            chartEntities.get(i).isSelect = false;
                        }

                    }
                    // Shows the price belonging to the tapped series. A non-empty value without
                    // "---" goes through setCustomerPrice with the currency sign; anything else is
                    // shown as it is. When the list has no entry at this position the handler
                    // returns here, before refreshChart and notifyDataSetChanged run.
                    if (chartType == 3 || chartType == 4){
                        if (guestUnitPrices.size() <= position)
                            return;
                        if (!TextViewUtils.isEmptyOrNull(guestUnitPrices.get(position)) && !guestUnitPrices.get(position).contains("---")){
                            setCustomerPrice(TextViewUtils.zeroIfNull(guestUnitPrices.get(position)));
                        }else {
                            tvCustomerPrice.setText(guestUnitPrices.get(position));
                        }
                    }else if (chartType == 0 || chartType == 1){
                        if (penUnitPrices.size() <= position)
                            return;
                        if (!TextViewUtils.isEmptyOrNull(penUnitPrices.get(position)) && !penUnitPrices.get(position).contains("---")){
                            setCustomerPrice(TextViewUtils.zeroIfNull(penUnitPrices.get(position)));
                        }else {
                            tvCustomerPrice.setText(penUnitPrices.get(position));
                        }
                    }
                    refreshChart();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        rgCheckComparison.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Month-on-month maps to adapter index 0 and year-on-year to 1; the checked
                // button's text grows from 14 to 15 to mark it.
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
                }
            }
        });
    }

    @OnClick({ R.id.iv_back, R.id.ll_chartName, R.id.tv_filter,R.id.ll_goDetails, R.id.tv_goGoodsDetails, R.id.tv_goDetails, R.id.iv_question})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back first closes an open role popup; only when none is open does it finish the
                // screen.
                if (!dismiss()) finishAnimation();
                break;
            case R.id.ll_chartName:
                // With no roles loaded yet, the tap reloads them and clears firstLoad, so
                // getRoleListSuccess opens the popup when they arrive. Otherwise the tap toggles
                // the popup.
                if (roleList == null || roleList.size() == 0) {
                    firstLoad = false;
                    getPresenter().loadRoleList();
                } else if (!dismiss()) {
                    showRolePopup();
                }
                break;
            case R.id.tv_filter:
                // The four options correspond to dialogOnClick positions 0 to 3: today, last seven
                // days, this month and month picker.
                filterDialog.setFirstOption("今日");
                filterDialog.setSecondOption("近7日");
                filterDialog.setThirdOption("本月");
                filterDialog.setFourthOption("月度数据");
                filterDialog.show();
                break;
            case R.id.ll_goDetails:
                TotalSaleroomActivity.startTotalSaleroomActivity(this, dateType, dateValue, roleId);
                break;
            case R.id.tv_goGoodsDetails:
                // The type code passed on is 15 or 13, chosen by saleOrOrder, along with the
                // current date, role and dateValue.
                if (saleOrOrder == 0) {
                    PlatformChartActivity.startPlatformChartActivity(this, dateType, 15, roleName, roleId, dateValue);
                }else {
                    PlatformChartActivity.startPlatformChartActivity(this,dateType,13,roleName,roleId,dateValue);
                }
                break;
            case R.id.tv_goDetails:
                // Same pattern as above with codes 16 or 14.
                if (saleOrOrder == 0){
                    PlatformChartActivity.startPlatformChartActivity(this,dateType,16,roleName,roleId,dateValue);
                }else {
                    PlatformChartActivity.startPlatformChartActivity(this,dateType,14,roleName,roleId,dateValue);
                }

                break;
            case R.id.iv_question:
                // The tip explains the price figure: average spend per user when saleOrOrder is 0,
                // average amount per order otherwise.
                showTipsDialog(saleOrOrder == 0 ? "每位用户的平均购买金额" : "每笔订单的平均金额");
                break;
        }
    }

    /**
     * The popup is built once, and the role list is handed to it only at that point. Picking a
     * role updates the label, roleId and roleName and issues a fresh request that clears the old
     * disposables.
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
                    doRequest(true);
                }
            });
            rolePopup.setRoles(roleList);
        }
        // Opens under viewBg, disables the name area for 200 ms so the same tap cannot toggle it
        // again, and turns the arrow up.
        rolePopup.setOnDismissListener(this);
        rolePopup.showAsDropDown(viewBg);
        startShowTimer();
        rotatePullIcon(true);
    }


    /* Briefly disables the name area so the popup is not reopened by the same tap */
    private void startDismissTimer() {
        // Created on first use and restarted afterwards. Over 200 ms each 6 ms tick disables the
        // name area, and onFinish enables it again.
        if (dismissTimer == null)
            dismissTimer = new CountDownTimer(200, 6) {
                @Override
                public void onTick(long millisUntilFinished) {
                    llChartName.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    llChartName.setEnabled(true);
                }
            };
        dismissTimer.start();
    }

    private void startShowTimer() {
        // Same 200 ms lockout as the dismiss timer, started when the popup opens.
        if (showTimer == null)
            showTimer = new CountDownTimer(200, 6) {
                @Override
                public void onTick(long millisUntilFinished) {
                    llChartName.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    llChartName.setEnabled(true);
                }
            };
        showTimer.start();
    }

    @Override
    public void onDismiss() {
        startDismissTimer();
        rotatePullIcon(false);
    }

    /**
     * Turns the arrow about its centre, from 0 to -180 degrees on open and back on close.
     * setFillAfter keeps the end angle after the 200 ms animation finishes.
     */
    private void rotatePullIcon(boolean isShow) {
        RotateAnimation animation;

        if (isShow) {
            animation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        } else {
            animation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        }
        animation.setDuration(200);
        animation.setFillAfter(true);
        ivPull.startAnimation(animation);
    }

    @Override
    public void onStartRequestLoading() {
        lavLoadingPre.setVisibility(View.VISIBLE);
        lavLoadingPre.playAnimation();
    }

    @Override
    public void onEnd() {
        lavLoadingPre.setVisibility(View.GONE);
        lavLoadingPre.pauseAnimation();
    }

    /**
     * Issues every load for the current chartType and role type, each with dateType as a string,
     * dateValue and roleId. Passing true asks the presenter to clear its disposables first. The
     * loading dialog shown here is closed by startTime once initOnComplete or netError arrives.
     */
    private void doRequest(boolean type) {
        if (type)
            getPresenter().clearDisposables();

        loadingDialog.show("加载中...", 0);

        switch (chartType) {
            case 0:
                if(loginRoleType == 1){
                    getPresenter().loadChannelChartItems(String.valueOf(dateType),dateValue,roleId);
                    getPresenter().loadChannelNormalPieStats(String.valueOf(dateType),dateValue,roleId);
                }else if(loginRoleType == 3){
                    getPresenter().loadStoreChartItems(String.valueOf(dateType),dateValue,roleId);
                    getPresenter().loadStoreSalesPie(String.valueOf(dateType), dateValue,roleId);
                }
                break;
            case 1:
                if(loginRoleType == 1){
                    getPresenter().loadChannelSummary(String.valueOf(dateType), dateValue,roleId);
                    getPresenter().loadChannelGoodsPieStats(String.valueOf(dateType), dateValue,roleId);
                    getPresenter().loadChannelNormalPie(String.valueOf(dateType), dateValue, roleId);
                }else if(loginRoleType == 3){
                    getPresenter().loadStoreChartDetail(String.valueOf(dateType), dateValue,roleId);
                    getPresenter().loadStoreGoodsAnalysisPie(String.valueOf(dateType), dateValue,roleId);
                    getPresenter().loadStoreVipPie(String.valueOf(dateType),dateValue,roleId);
                }
                // The vip type pie is requested for chart type 1 with "2" and for chart type 4
                // with "1", whatever the role type.
                getPresenter().loadVipTypePie("2",String.valueOf(dateType),dateValue,roleId);
                break;
            case 2:
                if(loginRoleType == 1){
                    getPresenter().loadChannelChartSummary(String.valueOf(dateType),dateValue,roleId);
                }else if(loginRoleType == 3){
                    getPresenter().loadStoreChartSummary(String.valueOf(dateType), dateValue,roleId);
                }
                break;
            case 3:
                if(loginRoleType == 1){
                    getPresenter().loadChannelOverview(String.valueOf(dateType),dateValue,roleId);
                    getPresenter().loadChannelPie(String.valueOf(dateType),dateValue,roleId);
                }else if(loginRoleType == 3){
                    getPresenter().loadStoreOverview(String.valueOf(dateType),dateValue,roleId);
                    getPresenter().loadStoreNormalPie(String.valueOf(dateType),dateValue,roleId);
                }
                break;
            case 4:
                if (loginRoleType == 1){
                    getPresenter().loadChannelDetail(String.valueOf(dateType),dateValue,roleId);
                    getPresenter().loadChannelPieData(String.valueOf(dateType),dateValue,roleId);
                    getPresenter().loadChannelGoodsPie(String.valueOf(dateType),dateValue,roleId);
                }else if (loginRoleType == 3){
                    getPresenter().loadStoreOrderChart(String.valueOf(dateType),dateValue,roleId);
                    getPresenter().loadStoreGoodsPie(String.valueOf(dateType),dateValue,roleId);
                    getPresenter().loadStorePie(String.valueOf(dateType),dateValue,roleId);
                }
                getPresenter().loadVipTypePie("1",String.valueOf(dateType),dateValue,roleId);
                break;
            case 5:
                if(loginRoleType == 1){
                    getPresenter().loadChannelOfflineSaleChart(String.valueOf(dateType),dateValue,roleId);
                }else if(loginRoleType == 3){
                    getPresenter().loadStoreOfflineSaleChart(String.valueOf(dateType),dateValue,roleId);
                }
                break;

        }
    }

    @Override
    public void getRoleListSuccess(List<RoleListEntity> roles) {
        RoleListEntity entity = new RoleListEntity();
        entity.setName("全部");
        entity.setId("");
        entity.setSelected(true);
        roles.add(0, entity);
        roleList = roles;
        if (!firstLoad && !dismiss())
            showRolePopup();
    }

    @Override
    public void getRoleListFailed(String errMsg) {
        // Failure only shows the message; roleList stays empty, so the next tap on the name area
        // retries.
        ToastUtils.showToast(MultipleTypesChartActivity.this, errMsg);
    }

    /**
     * Rebuilds the vip type pie. Each item is labelled with its index, so a touched slice can be
     * traced back to its item. The sum is a running total, so if the first item's number is 0 that
     * slice gets value 1: numbers "0" and "5" give slices 1 and 5. A null or empty list gives one
     * grey-free placeholder slice of value 1 in the first pie colour, labelled -1.
     */
    @Override
    public void getVipTypePieData(List<NormalPieVipEntity> items) {
        vipTypePieData.setCenterText1("");
        vipPieItems.clear();
        if (items != null && items.size() > 0){
            float allSize = 0.0f;
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setLabel(String.valueOf(i));
                allSize += NumberUtils.parseFloatOrDefault(0,items.get(i).getNum());
                if (allSize == 0 && i == 0){
                    SliceValue pieValue = new SliceValue(1f, getResources().getColor(pieColors[i % pieColors.length] ));
                    pieValue.setLabel(String.valueOf(i));
                    vipPieItems.add(pieValue);
                }else {
                    SliceValue pieValue = new SliceValue(NumberUtils.parseFloatOrDefault(0,items.get(i).getNum()), getResources().getColor(pieColors[i % pieColors.length]));
                    pieValue.setLabel(String.valueOf(i));
                    vipPieItems.add(pieValue);
                }

            }
        }else {
            SliceValue pieValue = new SliceValue(1f, getResources().getColor(pieColors[0]));
            pieValue.setLabel(String.valueOf(-1));
            vipPieItems.add(pieValue);
        }

        vipTypePieData.setValues(vipPieItems);
        vipTypePieChart.setPieChartData(vipTypePieData);
        vipTypePieChart.setZoomEnabled(false);
        vipTypePieChart.setValueSelectionEnabled(true);
        vipTypePieChart.setOnValueTouchListener(new PieChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int arcIndex, SliceValue value) {
                if (items == null)
                    return;
                // Each character of the slice label is compared on its own with the item labels,
                // so a label "12" is checked against items "1" and "2" and the last match sets the
                // centre text.
                char[] label = value.getLabelAsChars();
                for (int j = 0; j < value.getLabelAsChars().length; j++) {
                    for (int i = 0; i < items.size(); i++) {
                        String chartLabel = String.valueOf(label[j]);
                        if (items.get(i).getLabel().equals(chartLabel)){
                            vipTypePieData.setCenterText1(items.get(i).getProportion());
                        }
                    }
                }
            }

            @Override
            public void onValueDeselected() {
                vipTypePieData.setCenterText1("");
            }
        });

        // Legend display type 0 for chart type 1 and 1 for chart type 4; other types keep the
        // adapter's current type.
        if (chartType == 1) {
            vipPieListAdapter.setDisplayType(0);
        } else if (chartType == 4) {
            vipPieListAdapter.setDisplayType(1);
        }

        vipPieListAdapter.setNewData(items);

    }

    @Override
    public void getNormalPieData(List<NormalPieVipEntity> items) {
        float allSize = 0.0f;
        for (int i = 0; i < items.size(); i++) {
            allSize += NumberUtils.parseFloatOrDefault(0, TextViewUtils.zeroIfNull(items.get(i).getNum()));
        }
        int j = 0;
        for (int i = 0; i < items.size(); i++) {
            if (i == 0)
                tvAcbName1.setText(TextViewUtils.emptyIfNull(items.get(i).getName()));
            else if (i == 1)
                tvAcbName2.setText(TextViewUtils.emptyIfNull(items.get(i).getName()));

            String value = items.get(i).getProportion().contains("%") ? items.get(i).getProportion().
                    substring(0, items.get(i).getProportion().length() - 1) : items.get(i).getProportion();
            String tvValue = saleOrOrder == 0 ? items.get(i).getNum().length() > 2 ? TextViewUtils.zeroIfNull(items.get(i).getNum()).substring(0,items.get(i).getNum().length() - 2) : "0" : TextViewUtils.emptyIfNull(items.get(i).getNum());
            updatePercentCircle(j, items.get(i).getNum(), allSize, TextViewUtils.zeroIfNull(value), NumberUtil.formatWithCommas(tvValue));
            j++;
        }
    }
    /**
     * Both circles get the total on every call, with 100 used when the total is 0. Position 0
     * drives the normal circle and position 1 the platinum one; any other position only resets the
     * totals.
     */
    private void updatePercentCircle(int displayLocation, String part, float total, String percentStr, String num) {
        acbNormalPercent.setTotal(total == 0 ? 100 : total);
        acbPlatinumPercent.setTotal(total == 0 ? 100 : total);
        if (displayLocation == 0) {
            acbNormalPercent.setText(percentStr);
            acbNormalPercent.setSweepAngle(NumberUtils.parseFloat(TextViewUtils.zeroIfNull(part)));
            acbNormalPercent.startAnim();
            tvAcbValue1.setText(TextViewUtils.zeroIfNull(num));
        } else if (displayLocation == 1) {
            acbPlatinumPercent.setText(percentStr);
            acbPlatinumPercent.setSweepAngle(NumberUtils.parseFloat(TextViewUtils.zeroIfNull(part)));
            tvAcbValue2.setText(TextViewUtils.zeroIfNull(num));
            acbPlatinumPercent.startAnim();
        }
    }

    @Override
    public void dealGoodsAnalysisPieData(List<NormalPieVipEntity> items) {

        if (items != null && items.size() > 0){
            repurchasePieData.setCenterText1("");
            repurchasePieItems.clear();
            long allSize = 0;
            for (int i = 0; i < items.size(); i++) {
                allSize += NumberUtils.toLongOrDefault(0L,items.get(i).getNum());
            }
            for (int i = 0; i < items.size(); i++) {
                  if (allSize == 0 && i == 0){
                      SliceValue pieValue = new SliceValue(1, getResources().getColor(pieColors[i % pieColors.length]));
                      pieValue.setLabel(String.valueOf(i));
                      repurchasePieItems.add(pieValue);
                  }else {
                      long num = NumberUtils.toLongOrDefault(0L,items.get(i).getNum());
                      SliceValue pieValue = new SliceValue(num, getResources().getColor(pieColors[i % pieColors.length]));
                      pieValue.setLabel(String.valueOf(i));
                      repurchasePieItems.add(pieValue);
                  }

            }

            repurchasePieData.setValues(repurchasePieItems);
            pcRepurchaseVipChart.setPieChartData(repurchasePieData);
            pcRepurchaseVipChart.setZoomEnabled(false);
            pcRepurchaseVipChart.setValueSelectionEnabled(true);
            pcRepurchaseVipChart.setOnValueTouchListener(new PieChartOnValueSelectListener() {
                @Override
                public void onValueSelected(int arcIndex, SliceValue value) {
                    for (int i = 0; i < items.size(); i++) {
                        // A touched slice is matched to an item by equal number, so when two items
                        // share a count the first item's proportion is shown.
                        if (NumberUtils.parseFloatOrDefault(0,items.get(i).getNum()) == value.getValue()) {
                            repurchasePieData.setCenterText1(items.get(i).getProportion());
                            return;
                        }
                    }
                }

                @Override
                public void onValueDeselected() {
                    repurchasePieData.setCenterText1("");
                }
            });

            // Chart types 0, 1 and 2 use legend display type 0; all others use 1.
            if (chartType == 0 || chartType == 1 || chartType == 2) {
                normalListAdapter.setDisplayType(0);
            }else {
                normalListAdapter.setDisplayType(1);
            }

            normalListAdapter.setNewData(items);
        }

    }

    /**
     * Fills the series grid and the chart from one response. Price lists replace the old ones only
     * when non-empty, so an empty list keeps the previous values.
     */
    @Override
    public void getChartItemListInfo(StoreChartNormalEntity totalSupermarketChart) {
        if (totalSupermarketChart != null) {
            if (totalSupermarketChart.getCharts() != null && totalSupermarketChart.getCharts().size() > 0) {
                // Reset together with selecting the first series at the end, so the grid and
                // lastClickedIndex agree.
                lastClickedIndex = 0;
                if (totalSupermarketChart.getGuestUnitPrice() != null && totalSupermarketChart.getGuestUnitPrice().size() > 0){
                    guestUnitPrices = totalSupermarketChart.getGuestUnitPrice();
                }
                if (totalSupermarketChart.getPenUnitPrice() != null && totalSupermarketChart.getPenUnitPrice().size() > 0){
                    penUnitPrices = totalSupermarketChart.getPenUnitPrice();
                }
                // The price shown first is entry 0 of the list for this chart type, formatted the
                // same way as in the grid click handler.
                if ((chartType == 4 || chartType == 3) && guestUnitPrices.size() > 0) {
                    if (!TextViewUtils.isEmptyOrNull(guestUnitPrices.get(0)) && !guestUnitPrices.get(0).contains("---"))
                        setCustomerPrice(TextViewUtils.zeroIfNull(guestUnitPrices.get(0)));
                    else
                        tvCustomerPrice.setText(guestUnitPrices.get(0));
                } else if ((chartType == 0 || chartType == 1) && penUnitPrices.size() > 0) {
                    if (!TextViewUtils.isEmptyOrNull(penUnitPrices.get(0)) && !penUnitPrices.get(0).contains("---"))
                        setCustomerPrice(TextViewUtils.zeroIfNull(penUnitPrices.get(0)));
                    else
                        tvCustomerPrice.setText(penUnitPrices.get(0));
                }


                dateLabels.clear();
                List<ChartEntity> charts = totalSupermarketChart.getCharts();

                if (gridLayoutManager != null) {
                    // span sizes in a six-column grid, depending on how many series there are
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // Spans add up per row in the six-column grid. 3, 6 or 9 or more
                            // series get span 2 each, three to a row; 2 or 4 series get span 3,
                            // two to a row. With 5 series, types 2 and 5 put positions 0 and 1 at
                            // span 3 and the rest at span 2; types 1 and 4 put positions 0 to 2 at
                            // span 2 and positions 3 and 4 at span 3; other types use span 3 only
                            // for positions 3 and 4.
                            if (charts.size() == 3 || charts.size() == 6 || charts.size() >= 9){
                                return 2;
                            }else if (charts.size() == 2 || charts.size() == 4){
                                return 3;
                            }else if (charts.size() == 5 || charts.size() == 7){
                                if ((chartType == 2 || chartType == 5) ){
                                    if (position < 2)
                                        return 3;
                                    else
                                        return 2;
                                }else if (chartType == 1 || chartType == 4) {
                                    if (position <= 2)
                                        return 2;
                                    else
                                        return 3;
                                }else {
                                    if (position < 5 && position > 2)
                                        return 3;
                                    else
                                        return 2;
                                }

                            }else {
                                            // Counts not listed above, such as 1 or 8 series, use
                                            // the same rule: span 3 for positions 3 and 4, span 2
                                            // for the rest.
                                            if (position < 5 && position > 2){
                                                return 3;
                                            }
                                            return 2;
                                        }
                        }
                    });
                }
                // Axis labels come from the first series only. If it has no nodes, the method
                // returns here, before the adapter, chartEntities and the chart are updated, so
                // the previous chart stays on screen.
                List<ChartEntity.NodesBean> data = charts.get(0).getNodes();
                if (data == null || data.size() <= 0) {
                    return;
                }
                for (int l = 0; l < data.size(); l++) {
                    this.dateLabels.add(data.get(l).getDate());
                }

                charts.get(0).isSelect = true;
                nodesAdapter.setNewData(charts);
                this.chartEntities = totalSupermarketChart.getCharts();
                // The seven-day view fixes x from 0 to 6. Other views end at the last node index,
                // so 31 nodes give a maximum of 30.
                if (dateType == 1){
                    mChart.getXAxis().setAxisMaximum(6f);
                }else {
                    mChart.getXAxis().setAxisMaximum((data.size() - 1) );
                }
            }
        }
        // Also reached for a null or empty response, in which case the chart is redrawn from the
        // previous chartEntities.
        mChart.notifyDataSetChanged();
        refreshChart();
    }

    /**
     * Points of all selected series, filled by addLineDataSet and cleared by refreshChart.
     */
    private List<Entry> allEntries = new ArrayList<>();

    public void initPieDataOnComplete() {

    }



    /**
     * Formats x-axis labels from dateLabels by index. As an inner class it reads dateType,
     * dateLabels and mChart live, so labels follow the latest response without being rebuilt.
     */
    class DateAxisValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {


        public DateAxisValueFormatter(String label) {

        }

        @Override
        public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
            // Each call installs a new two-colour x-axis renderer: both colours light for the
            // month views (5 and 6), light and dark with mode 1 for the others.
            int index = (int) value;
            List<Integer> integers = new ArrayList<>();
            if (dateType == 5 || dateType == 6){
                integers.add(getResources().getColor(R.color.light_text_color));
                integers.add(getResources().getColor(R.color.light_text_color));
                mChart.setXAxisRenderer(new MultiColorXAxisRenderer(mChart.getViewPortHandler(),
                        mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT), integers,0));
            }else {
                integers.add(getResources().getColor(R.color.light_text_color));
                integers.add(getResources().getColor(R.color.dark_text_color));
                mChart.setXAxisRenderer(new MultiColorXAxisRenderer(mChart.getViewPortHandler(),
                        mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT), integers,1));
            }
            if (dateLabels != null && dateLabels.size() > 0) {
                try {
                    // Today shows the hour with ":00" ("9" becomes "9:00"). Type 8 shows the
                    // characters at positions 5 and 6 of the date string, with the month sign
                    // added to the first label. All other types show a month-day label for index 0
                    // and the day of month elsewhere. An index past the labels, or a date that
                    // fails to parse, is caught and yields an empty label.
                    if (dateType == 0){
                        return dateLabels.get(index) + ":00";
                    } else if (dateType == 8){
                        if (index == 0){
                            return TextViewUtils.zeroIfNull(dateLabels.get(index).substring(5, 7)) + "月";
                        }else {
                            return dateLabels.get(index).substring(5, 7);
                        }

                    } else {
                        if (index == 0) {
                            return DateUtil.formatMonthDayChinese(dateLabels.get(0));
                        } else if (index + 1 >= 28) {
                            return DateUtil.getDayOfMonth(dateLabels.get(index));
                        } else
                            return DateUtil.getDayOfMonth(dateLabels.get(index));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
            return "";
        }

    }

    // keeps the left axis at no less than six units
    class LeftAxisValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
        @Override
        public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
            // Runs for every left-axis label. It keeps five labels and forces a maximum of 6 while
            // the data peaks below 6; otherwise it returns to automatic scaling. Values are
            // truncated, so 3.75 is labelled "3".
            mChart.getAxisLeft().setLabelCount(5);
            if (mChart.getYMax() < 6.0F) {
                mChart.getAxisLeft().setAxisMaximum(6.0F);
            } else {
                mChart.getAxisLeft().resetAxisMaximum();
            }
            return (int) value + "";
        }
    }


    /**
     * Rebuilds the marker entries for the selected series at selectedNodeIndex, clamped to each
     * series' last node, and hands them to the marker view. Unlike refreshChart it formats the
     * result: the label gets ":00" for today, or its last three characters replaced by the month
     * sign for type 8; money values go through formatMoney and counts through formatWithCommas.
     */
    public void invalidMarkView() {

        this.markerEntities.clear();
        for (int i = 0; i < chartEntities.size(); i++) {
            if (chartEntities.get(i).isSelect) {
                int valueType = chartEntities.get(i).getValueType();
                List<ChartEntity.NodesBean> data = chartEntities.get(i).getNodes();
                if (selectedNodeIndex >= data.size())
                    selectedNodeIndex = data.size() - 1;


                String label = dateType == 0 ? (data.get(selectedNodeIndex).getDate() + ":00") : dateType == 8 ? data.get(selectedNodeIndex).getDate().substring(0, data.get(selectedNodeIndex).getDate().length() -3) + "月" :data.get(selectedNodeIndex).getDate();
                markerEntities.add(new MarkerViewEntity(label, i, chartEntities.get(i).getNodeName(), valueType == 1 ? NumberUtil.formatMoney(data.get(selectedNodeIndex).getNodeValue()) : NumberUtil.formatWithCommas(data.get(selectedNodeIndex).getNodeNumValue() + "")));
            }
        }

        ((NewMyMarkerView) mChart.getMarker()).setEntries(markerEntities);
    }

    /**
     * Installs the value-selection listener; initChart calls it after the marker view is set,
     * because the listener reads that marker. A tap or drag stores the entry's x as
     * selectedNodeIndex, gives the marker the chart's measured size, rebuilds the marker entries
     * and redraws. Clearing the selection does nothing.
     */
    public void changeMarkerViewDirection() {
        final NewMyMarkerView markerView = ((NewMyMarkerView) mChart.getMarker());
        mChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
                markerView.setDrawCirclesColor(markerColor);
                selectedNodeIndex = (int) e.getX();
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
    public void dialogOnClick(int position, FilterDialog filterDialog) {
        filterDialog.dismiss();
        switch (position) {
            case 0:
                dateType = 0;
                doRequest(true);
                tvFilter.setText("今日");
                dateValue = "";
                rbTypeYoY.setVisibility(View.GONE);
                rbTypeMoM.setChecked(true);
                break;
            case 1:
                dateType = 1;
                doRequest(true);
                tvFilter.setText("近7日");
                dateValue = "";
                rbTypeYoY.setVisibility(View.VISIBLE);
                break;
            case 2:
                dateType = 5;
                doRequest(true);
                tvFilter.setText("本月");
                dateValue = "";
                rbTypeYoY.setVisibility(View.VISIBLE);
                break;
            default:
                if (timePickerView == null) {
                    initTimePicker();
                }
                timePickerView.show();
                break;
        }
    }

    /**
     * The activity is its own MVP view.
     */
    protected DataChartView getMvpView() {
        return this;
    }

    /**
     * Builds the month picker, ranging from the lower bound in preCal up to now and starting on
     * now. A pick sets dateType 6 and dateValue to "yyyy-MM", shows year-on-year, requests with
     * cleared disposables, and sets a year-month label; if formatting that label throws, the old
     * label stays.
     */
    private void initTimePicker() {
        Calendar nowCal = Calendar.getInstance();
        Calendar preCal = Calendar.getInstance();
        preCal.set(2017, 1, 1);
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e(TAG, "onTimeSelect:" + DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
                dateType = 6;
                dateValue = DateUtil.formatDate(date, "yyyy-MM");
                rbTypeYoY.setVisibility(View.VISIBLE);
                doRequest(true);
                try {
                    tvFilter.setText(DateUtil.formatYearMonthChinese(dateValue));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setContentTextSize(18);
        // year and month only
        builder.setType(new boolean[]{true, true, false, false, false, false});
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.setLineSpacingMultiplier(2.0f);
        // Shifts the year column right and the month column left by 50, pulling the two visible
        // wheels together.
        builder.setTextXOffset(50, -50, 0, 0, 0, 0);
        // The wheels wrap around at their ends.
        builder.setCyclic(true);
        builder.setDividerColor(0xff24ad9d);
        builder.setGravity(Gravity.NO_GRAVITY);
        builder.setDate(nowCal);
        builder.setRangeDate(preCal, nowCal);
        builder.setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout's confirm button hands the picked date to the select listener
                // and then closes the picker.
                v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
            }
        });
        timePickerView = builder.build();
    }

    /**
     * One-time chart setup: no description, legend, right axis or scaling, with highlighting on
     * both tap and drag. The custom marker is installed before changeMarkerViewDirection, whose
     * listener casts the chart's marker.
     */
    private void initChart() {
        mChart.setDescription(null);
        mChart.setNoDataText("暂无数据");
        mChart.getAxisRight().setEnabled(false);

        mChart.getLegend().setEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setHighlightPerDragEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setExtraOffsets(10, 0, 0,5);
        NewMyMarkerView mv = new NewMyMarkerView(this, R.layout.my_marker_view);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv);
        mv.setDensity(ScreenUtils.getDensity(this));
        changeMarkerViewDirection();

        com.github.mikephil.charting.components.XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xAxis.setYOffset(10f);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new DateAxisValueFormatter(DateUtil.getCurrentMonth() + ""));
        xAxis.setTextColor(Color.parseColor("#999999"));
        // Forces exactly seven evenly spaced labels; with the seven-day axis fixed at 0 to 6 that
        // is one label per day.
        xAxis.setLabelCount(7, true);


        YAxis left = mChart.getAxisLeft();
        // The left axis always starts at 0, matching addLineDataSet's drawing of negative money
        // values as 0.
        left.setAxisMinimum(0f);
        left.setGridColor(Color.parseColor("#ececec"));
        left.setDrawZeroLine(true);
        left.setXOffset(5);
        left.setValueFormatter(new LeftAxisValueFormatter());
        left.setTextColor(Color.parseColor("#999999"));


    }

    /**
     * Sets up the three channel tabs without a pager, then selects the tab that matches the
     * incoming chartType; chart types outside 0 to 5 select none.
     */
    private void initDateIndicator() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles == null ? 0 : mTitles.length;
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
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int position) {
                MyChartPageTitleView titleView = new MyChartPageTitleView(context);
                titleView.setNormalColor(Color.parseColor("#CCFFFFFF"));
                titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                titleView.setTextSize(15);
                titleView.setText(mTitles[position]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no ViewPager attached, the indicator is moved by hand: first the
                        // selection, then a zero scroll offset to place the line.
                        miDate.onPageSelected(position);
                        miDate.onPageScrolled(position, 0, 0);
                        mChart.getAxisLeft().resetAxisMaximum();
                        switch (position) {
                            case 0:
                                // Tab position plus saleOrOrder gives the chart type; with
                                // saleOrOrder 0, the second tab yields 4, otherwise 1.
                                chartType = saleOrOrder == 0 ? 3 : 0;
                                break;
                            case 1:
                                chartType = saleOrOrder == 0 ? 4 : 1;
                                break;
                            case 2:
                                chartType = saleOrOrder == 0 ? 5 : 2;
                                break;
                        }
                        // The request goes out before the layout switch; both read the chartType
                        // set just above.
                        doRequest(true);
                        updateLayoutByChartType();
                    }
                });
                return titleView;
            }
        });
        miDate.setNavigator(navigator);
        switch (chartType) {
            case 0:
            case 3:
                miDate.onPageSelected(0);
                miDate.onPageScrolled(0, 0, 0);
                break;
            case 1:
            case 4:
                miDate.onPageSelected(1);
                miDate.onPageScrolled(1, 0, 0);
                break;
            case 2:
            case 5:
                miDate.onPageSelected(2);
                miDate.onPageScrolled(2, 0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    /**
     * Refreshes the filter label, then shows the sections for the chart type. Types 2 and 5 hide
     * every section, leaving only the line chart. Types 0 and 3 show the price and the analysis
     * pie and differ only in the price title. Types 1 and 4 also show the order-member section,
     * the goods link and the vip type pie, with their own titles. Other values change no
     * visibility.
     */
    private void    updateLayoutByChartType() {
        updateFilterText();
        switch (chartType) {
            case 3:
                llCustomerPrice.setVisibility(View.VISIBLE);
                clOrderMember.setVisibility(View.GONE);
                viewPriceBottom.setVisibility(View.VISIBLE);
                viewOrderMember.setVisibility(View.GONE);
                llGoDetails.setVisibility(View.VISIBLE);
                viewGoDetail.setVisibility(View.VISIBLE);
                tvGoGoodsDetails.setVisibility(View.GONE);
                llVipPie.setVisibility(View.VISIBLE);
                llVipType.setVisibility(View.GONE);
                tvPieTitle.setText("占比分析");
                tvPriceName.setText("客单价");
                break;
            case 2:
                llCustomerPrice.setVisibility(View.GONE);
                clOrderMember.setVisibility(View.GONE);
                viewPriceBottom.setVisibility(View.GONE);
                viewOrderMember.setVisibility(View.GONE);
                llVipPie.setVisibility(View.GONE);
                llGoDetails.setVisibility(View.GONE);
                viewGoDetail.setVisibility(View.GONE);
                llVipType.setVisibility(View.GONE);
                break;
            case 0:
                llCustomerPrice.setVisibility(View.VISIBLE);
                clOrderMember.setVisibility(View.GONE);
                viewPriceBottom.setVisibility(View.VISIBLE);
                viewOrderMember.setVisibility(View.GONE);
                llVipPie.setVisibility(View.VISIBLE);
                llGoDetails.setVisibility(View.VISIBLE);
                viewGoDetail.setVisibility(View.VISIBLE);
                tvGoGoodsDetails.setVisibility(View.GONE);
                llVipType.setVisibility(View.GONE);
                tvPieTitle.setText("占比分析");
                tvPriceName.setText("笔单价");
                break;
            case 4:
                llCustomerPrice.setVisibility(View.VISIBLE);
                clOrderMember.setVisibility(View.VISIBLE);
                viewPriceBottom.setVisibility(View.VISIBLE);
                viewOrderMember.setVisibility(View.VISIBLE);
                llGoDetails.setVisibility(View.VISIBLE);
                viewGoDetail.setVisibility(View.VISIBLE);
                llVipPie.setVisibility(View.VISIBLE);
                tvGoGoodsDetails.setVisibility(View.VISIBLE);
                llVipType.setVisibility(View.VISIBLE);
                tvPieTitle.setText("销售商品分析");
                tvPriceName.setText("客单价");
                tvBuyAgain.setText("销售类型分析");
                break;
            case 1:
                llCustomerPrice.setVisibility(View.VISIBLE);
                clOrderMember.setVisibility(View.VISIBLE);
                viewPriceBottom.setVisibility(View.VISIBLE);
                viewOrderMember.setVisibility(View.VISIBLE);
                llGoDetails.setVisibility(View.VISIBLE);
                viewGoDetail.setVisibility(View.VISIBLE);
                llVipPie.setVisibility(View.VISIBLE);
                tvGoGoodsDetails.setVisibility(View.VISIBLE);
                llVipType.setVisibility(View.VISIBLE);
                tvPieTitle.setText("订单商品分析");
                tvPriceName.setText("笔单价");
                tvBuyAgain.setText("订单类型分析");
                break;
            case 5:
                llCustomerPrice.setVisibility(View.GONE);
                clOrderMember.setVisibility(View.GONE);
                viewPriceBottom.setVisibility(View.GONE);
                viewOrderMember.setVisibility(View.GONE);
                llVipPie.setVisibility(View.GONE);
                llGoDetails.setVisibility(View.GONE);
                viewGoDetail.setVisibility(View.GONE);
                llVipType.setVisibility(View.GONE);
                break;
        }
    }

    // dismisses the loading dialog after a short countdown
    public void startTime(){
        // Emits at 0 s and 1 s, then completes after the second tick. The mapped values 1 and 0
        // are ignored, so the dialog closes about one second after the call, on completion or on
        // error, observed on the main thread.
        rx.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(2)
                .map(new rx.functions.Func1<Long, Long>() {
                    @Override
                    public Long call(Long o) {
                        return 1 - o;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        if(loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }
                });
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void error(int requestType, boolean showTip, String msg) {

    }

    private void showTipsDialog(String message) {
        // A new dialog is built on each call. It is shown before setContentView, and the views are
        // looked up only after the custom layout is set.
        tipsDialog = new AlertDialog.Builder(this).create();
        tipsDialog.show();
        tipsDialog.setContentView(R.layout.dialog_ok);
        TextView tvTips = tipsDialog.findViewById(R.id.content);
        tvTips.setText(message);
        // OK clicks are throttled to one per second, and each one closes the dialog only while it
        // is showing.
        com.jakewharton.rxbinding.view.RxView.clicks(tipsDialog.findViewById(R.id.ok)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (tipsDialog.isShowing())
                            tipsDialog.dismiss();
                    }
                });
    }
}
