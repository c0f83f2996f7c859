/*
 * Shows one commodity's details and sales trend line chart for a chosen period and, optionally, a
 * chosen channel. init reads the launch extras, sets up the chart, asks the presenter for the
 * channel (role) list and the details, and the presenter answers through
 * getPlatformC2MGoodsDetailsSuccess and getRoleListSuccess. The dateType code is the state shared
 * by nearly every method: the filter dialog and the two pickers change it (and specificTime), the
 * role popup changes channelId, and each then calls doRequest, whose response refills the text
 * views, xLabels and chartEntities before refreshChart draws the series. The X-axis formatter and
 * the marker text both read dateType, xLabels and chartEntities, so these must be set before the
 * chart redraws.
 */
package app.elsator.ui.platform.goods_details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.MarkerViewEntity;
import app.elsator.bean.PlatC2MCommodityDetailEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.ImageLoader;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.ScreenUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.view.FilterDialog;
import app.elsator.view.MultiColorXAxisRenderer;
import app.elsator.view.NewMyMarkerView;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.picker.builder.TimePickerBuilder;
import app.elsator.view.picker.listener.OnTimeLayoutListener;
import app.elsator.view.picker.listener.OnTimeSelectChangeListener;
import app.elsator.view.picker.listener.OnTimeSelectListener;
import app.elsator.view.pickerview.view.TimePickerView;
import app.elsator.view.window.RoleListPopup;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 平台管理-商品详情界面
 */
public class PlatformC2MGoodsDetailsActivity extends BaseMvpActivity<PlatC2MGoodsView, PlatC2MGoodsPresenter>
        implements PlatC2MGoodsView, PopupWindow.OnDismissListener, FilterDialog.FilterDialogListener {
    /**
     * Title row: the anchor the role popup drops down from and the click target that opens it; the
     * show and dismiss timers disable it briefly.
     */
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Dropdown arrow rotated by rotateArrow; shown only when isChannel is true, and hidden again
     * if the role list request returns null.
     */
    @BindView(R.id.iv_pull)
    ImageView ivPull;
    /**
     * Shows the current period label; tapping it opens the year picker when dateType is "8" and
     * the FilterDialog otherwise.
     */
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_sale_amount)
    TextView tvSaleAmount;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_commission_total_value)
    TextView tvCommissionTotalValue;
    @BindView(R.id.tv_goods_band)
    TextView tvGoodsBand;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_goods_commission)
    TextView tvGoodsCommission;
    @BindView(R.id.tv_add_time)
    TextView tvAddTime;
    @BindView(R.id.tv_stock_num)
    TextView tvStockNum;
    @BindView(R.id.tv_sales_rate)
    TextView tvSalesRate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Styled once in initChart; its data is rebuilt by refreshChart after each successful detail
     * response.
     */
    @BindView(R.id.chart)
    LineChart mChart;
    /**
     * Trend section: hidden for the "今日" period (dateType "0") and shown for every other period
     * the code sets.
     */
    @BindView(R.id.ll_sale_trend)
    LinearLayout llSaleTrend;

    /**
     * Sent with every detail request; an incoming "0" is turned into "" in init, the same id the
     * synthetic "全部" role entry carries, and a role popup choice replaces it.
     */
    private String channelId;
    private String channelName = "";
    /**
     * Passed to both the role list request and the detail request.
     */
    private String commodityId;
    /**
     * Holds "yyyy-MM" after a month pick, a year string after a year pick, and is cleared by the
     * fixed-range filter options.
     */
    private String specificTime;
    /**
     * Period code as a string; the code sets "0" for 今日, "1" for 近7日, "3" for 近30日, "6" after a
     * month pick and "-1" for 累计数据, and reads "8" as the year mode; comparisons use equals except
     * in addLineDataSet.
     */
    private String dateType;
    /**
     * Rebuilt by both refreshChart and invalidMarkView and handed to the marker view to display
     * for the selected point.
     */
    private List<MarkerViewEntity> markerEntries = new ArrayList<>();
    /**
     * Replaced by every detail response; index 0 is the series the marker and the x labels are
     * built from.
     */
    private List<ChartEntity> chartEntities = new ArrayList<>();
    /**
     * Cleared and refilled on each refreshChart, one data set per selected chart entity.
     */
    private ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
    /**
     * Node dates of the first chart entity, indexed by the integer x value in XAxisValueFormatter.
     */
    private List<String> xLabels = new ArrayList<>();
    private FilterDialog filterDialog;

    /**
     * Starts empty; replaced on a successful role list load with "全部" at index 0, and an empty
     * list makes a title tap reload it.
     */
    private List<RoleListEntity> roleList = new ArrayList<>();
    /**
     * Indexed with index % 8, so a ninth series would reuse the first color.
     */
    private int[] lineColors = {
            R.color.color_ef4e33,
            R.color.color_6375fe,
            R.color.color_07deb4,
            R.color.color_ff9a23,
            R.color.color_4d93fd,
            R.color.color_7bb439,
            R.color.color_f5bc21,
            R.color.color_1fbaad,
    };
    private int[] markerIcons = new int[]{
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
     * Drawable id of the first marker icon, handed to the marker's setDrawCirclesColor on each
     * selection.
     */
    private int markerColor = markerIcons[0];
    /**
     * Collects every entry added across the data sets of one refresh; its size is later passed as
     * the x argument of highlightValue.
     */
    private ArrayList<Entry> allEntries = new ArrayList<>();
    /**
     * X value of the last tapped entry; since addLineDataSet uses the node index as x, it doubles
     * as the node index and is clamped to the last node before use.
     */
    private int selectedIndex;
    /**
     * Passed as the data set index to highlightValue; nothing shown here changes it from 0.
     */
    private int visibleOffset = 0;
    private RoleListPopup rolePopup;
    private TimePickerView startTimePicker, endTimePicker;
    /**
     * True at start so the role list loaded in init does not pop up; a title tap with an empty
     * list sets it false so that response opens the popup.
     */
    private boolean showRoleOnLoad = true;
    /**
     * Maps a year string to the x index whose label first showed that year, so cumulative labels
     * print the year once per year.
     */
    private Map<String, Object> yearIndexMap = new HashMap<>();
    /**
     * From the launch intent; when false, title taps are ignored and the arrow stays hidden.
     */
    private boolean isChannel = false;
    private CountDownTimer showTimer;
    private CountDownTimer dismissTimer;

    /**
     * 跳转到商品详情页面
     *
     * @param context
     * @param isChannel
     * @param commodityId
     * @param dateType
     * @param specificTime
     * @param channelId
     * @param channelName
     */
    public static void goPlatformC2MGoodsDetailsActivity(Context context, boolean isChannel, String commodityId, String dateType, String specificTime, String channelId, String channelName) {
        // The extra keys must match those init reads, and init calls equals on channelId and
        // dateType, so callers must pass non-null values for both.
        Intent intent = new Intent(context, PlatformC2MGoodsDetailsActivity.class);
        intent.putExtra("channelId", channelId);
        intent.putExtra("commodityId", commodityId);
        intent.putExtra("specificTime", specificTime);
        intent.putExtra("dateType", dateType);
        intent.putExtra("channelName", channelName);
        intent.putExtra("isChannel", isChannel);
        context.startActivity(intent);
    }

    @Override
    protected PlatC2MGoodsPresenter createPresenter() {
        return new PlatC2MGoodsPresenter();
    }

    /**
     * 重新设置加载弹窗
     */
    private void restartLoadingTimer() {
        // Only acts while the loading dialog is visible; startTime then closes it about one second
        // later, and this runs from both onComplete and netError.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            startTime();
        }
    }

    /**
     * 移除角色选择弹窗
     *
     * @return
     */
    private boolean dismissRolePopupIfShowing() {
        // Returns true only when it actually closed a popup, so callers treat the click as
        // consumed instead of going back or reopening.
        if (rolePopup != null && rolePopup.isShowing()) {
            rolePopup.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Must run after the NewMyMarkerView has been set on the chart, because the cast and the
     * listener capture that marker; initChart calls it right after setMarker.
     */
    public void changeMarkerViewDirection() {
        //获取自定义MarkerView
        final NewMyMarkerView marker = (NewMyMarkerView) mChart.getMarker();
        //设置点击监听事件
        mChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                marker.setDrawCirclesColor(markerColor);
                // Entry x values are node indices, so the tapped x can be used directly to pick a
                // node in invalidMarkView.
                selectedIndex = (int) e.getX();
                // The marker gets the chart's measured size on every selection, so it always works
                // with the current layout size.
                marker.setChartWidth(mChart.getMeasuredWidth());
                marker.setChartHeight(mChart.getMeasuredHeight());
                // Marker entries are rebuilt for the new index before invalidate, otherwise the
                // marker would still show the previous point's text.
                invalidMarkView();
                mChart.invalidate();
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * 设置marketView数据
     */
    public void invalidMarkView() {
        // Only the first chart entity feeds the marker here, even when more series are drawn.
        markerEntries.clear();
        int valueType = chartEntities.get(0).getValueType();
        List<ChartEntity.NodesBean> nodes = chartEntities.get(0).getNodes();
        // An index past the end of the node list is pulled back to the last node.
        if (selectedIndex > nodes.size()) {
            selectedIndex = nodes.size() - 1;
        }
        // For dateType "0" the node date is an hour and gets ":00" appended (for example "9"
        // becomes "9:00"); for "8" and "-1" the last three characters are cut off and "月" is
        // added; every other period shows the date unchanged.
        String dateString = dateType.equals(String.valueOf(0)) ? nodes.get(selectedIndex).getDate() + ":00" : (dateType.equals(String.valueOf(8)) || dateType.equals(String.valueOf(-1))) ? nodes.get(selectedIndex).getDate().substring(0, nodes.get(selectedIndex).getDate().length() - 3) + "月" : nodes.get(selectedIndex).getDate();
        // Money values (valueType 1) go through formatMoney, anything else uses the numeric value
        // with thousands separators; the series index is always 0 here.
        markerEntries.add(new MarkerViewEntity(dateString, 0, chartEntities.get(0).getNodeName(), valueType == 1 ? NumberUtil.formatMoney(nodes.get(selectedIndex).getNodeValue()) : NumberUtil.formatWithCommas("" + nodes.get(selectedIndex).getNodeNumValue())));
        ((NewMyMarkerView) mChart.getMarker()).setEntries(markerEntries);
    }

    @Override
    public void dialogOnClick(int position, FilterDialog dialog) {
        // Positions follow the option order set in onViewClick: 0 今日, 1 近7日, 2 近30日, 3 month
        // picker, anything else 累计数据.
        dialog.dismiss();
        if (position == 0) {//今日
            dateType = String.valueOf(0);
            doRequest(true);
            tvFilter.setText("今日");
            specificTime = "";
            llSaleTrend.setVisibility(View.GONE);
        } else if (position == 1) {//近七日
            dateType = String.valueOf(1);
            doRequest(true);
            tvFilter.setText("近7日");
            specificTime = "";
            llSaleTrend.setVisibility(View.VISIBLE);
        } else if (position == 2) {//近三十日
            dateType = String.valueOf(3);
            doRequest(true);
            tvFilter.setText("近30日");
            specificTime = "";
            llSaleTrend.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            // The month picker is built on first use and reused; its own callback sets dateType
            // and sends the request, so position 3 sends nothing here.
            if (startTimePicker == null) {
                initStartTimePicker();
            }
            startTimePicker.show();
        } else {//累计数据
            // Cumulative mode clears yearIndexMap so the year prefixes are worked out again for
            // the new data.
            llSaleTrend.setVisibility(View.VISIBLE);
            dateType = String.valueOf(-1);
            doRequest(true);
            tvFilter.setText("累计数据");
            yearIndexMap.clear();
        }
    }

    /**
     * 平台c2m商品详情接口请求成功
     *
     * @param commodityDetailEntity
     */
    @Override
    public void getPlatformC2MGoodsDetailsSuccess(PlatC2MCommodityDetailEntity commodityDetailEntity) {
        // A null response leaves every view and the chart as they were.
        if (commodityDetailEntity != null) {
            tvGoodsName.setText(TextViewUtils.emptyIfNull(commodityDetailEntity.getCommodityName()));
            tvGoodsPrice.setText("¥ " + TextViewUtils.zeroIfNull(commodityDetailEntity.getPrice()));
            ImageLoader.loadRoundedCorners(this, TextViewUtils.emptyIfNull(commodityDetailEntity.getCommodityPic()), R.drawable.list_loading_goods, ivGoodsPic, DensityUtil.dp2px(6.0f));
            tvSaleAmount.setText(TextViewUtils.zeroIfNull(commodityDetailEntity.getSaleAmount()));
            tvSaleNum.setText(TextViewUtils.zeroIfNull(commodityDetailEntity.getSaleNum()));
            tvCommissionTotalValue.setText(TextViewUtils.zeroIfNull(commodityDetailEntity.getCommissionTotal()));
            tvGoodsBand.setText(TextViewUtils.emptyIfNull(commodityDetailEntity.getBrand()));
            tvGoodsType.setText(TextViewUtils.emptyIfNull(commodityDetailEntity.getCategory()));
            tvGoodsCommission.setText(TextViewUtils.zeroIfNull(commodityDetailEntity.getCommission()));
            // Create date, stock and turnover rate show "--" when empty, while the numeric fields
            // fall back through zeroIfNull.
            tvAddTime.setText(TextViewUtils.isEmptyOrNull(commodityDetailEntity.getCommodityCreateDate()) ? "--" : commodityDetailEntity.getCommodityCreateDate());
            tvStockNum.setText(TextViewUtils.isEmptyOrNull(commodityDetailEntity.getStock()) ? "--" : commodityDetailEntity.getStock());
            tvSalesRate.setText(TextViewUtils.isEmptyOrNull(commodityDetailEntity.getTurnoverRate()) ? "--" : commodityDetailEntity.getTurnoverRate());
            // chartEntities is replaced before the dateType "0" early return, so the marker source
            // updates even when the chart is not redrawn.
            chartEntities = commodityDetailEntity.getChart();
            // The "今日" period hides the trend section, so the chart is not rebuilt for it.
            if (dateType.equals(String.valueOf(0))) {
                return;
            }
            // Assumes the response holds at least one chart entity; only its nodes supply the x
            // labels and the axis length.
            List<ChartEntity.NodesBean> nodes = commodityDetailEntity.getChart().get(0).getNodes();
            if (nodes != null && nodes.size() > 0) {
                xLabels.clear();
                for (int i = 0; i < nodes.size(); i++) {
                    xLabels.add(nodes.get(i).getDate());
                }
                // For 近7日 the axis is fixed to x 0 through 6, seven slots whatever the node count;
                // otherwise it ends at the last node, so 30 nodes give a maximum of 29.
                if (dateType.equals(String.valueOf(1))) {
                    mChart.getXAxis().setAxisMaximum(6);
                } else {
                    mChart.getXAxis().setAxisMaximum(nodes.size() - 1);
                }
                // The axis change is announced before refreshChart sets the new data and
                // highlights.
                mChart.notifyDataSetChanged();
                refreshChart();
            }
        }
    }

    /**
     * 获取可选的channel列表
     *
     * @param channelEntityList
     */
    @Override
    public void getRoleListSuccess(List<RoleListEntity> channelEntityList) {
        // A null list hides the arrow, so the title no longer offers a dropdown; an empty but
        // non-null list still gets the "全部" entry.
        if (channelEntityList != null) {
            // A synthetic "全部" entry with id "" is inserted at the front of the received list,
            // marked selected, and that list becomes roleList.
            RoleListEntity entity = new RoleListEntity();
            entity.setSelected(true);
            entity.setName("全部");
            entity.setId("");
            channelEntityList.add(0, entity);
            roleList = channelEntityList;
            // Only a load started by a title tap opens the popup, and if a popup is already
            // showing, this closes it instead.
            if (!showRoleOnLoad && !dismissRolePopupIfShowing()) {
                showRolePopup();
            }
        } else {
            ivPull.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化月份选择器
     */
    private void initStartTimePicker() {
        // Month picker: the selectable range runs from startDate to the current moment, and
        // Calendar months are zero-based, so the month argument 1 is the second month.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, 1, 1);
        TimePickerBuilder startPickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A month pick switches to dateType "6", stores "yyyy-MM", shows the trend section
                // and requests before the label is set; a failing label format is only logged.
                dateType = String.valueOf(6);
                specificTime = DateUtil.formatDate(date, "yyyy-MM");
                llSaleTrend.setVisibility(View.VISIBLE);
                doRequest(true);
                try {
                    tvFilter.setText(DateUtil.formatYearMonthChinese(specificTime));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        startPickerView.setContentTextSize(18);
        // The flags switch on the year and month columns only, in the order year, month, day,
        // hour, minute, second.
        startPickerView.setType(new boolean[]{true, true, false, false, false, false});//只显示年月
        startPickerView.setLabel("年", "月", "日", "时", "分", "秒");//默认设置为年月日时分秒
        startPickerView.setLineSpacingMultiplier(2.0f);
        // Year and month columns are pushed 50 apart horizontally; the other columns are hidden
        // anyway.
        startPickerView.setTextXOffset(50, -50, 0, 0, 0, 0);
        startPickerView.setOutSideCancelable(true);
        //.日期分割线颜色
        startPickerView.setDividerColor(0xFF24AD9D);
        startPickerView.setBgColor(0x00000000);
        //.设置选中的时间
        startPickerView.setDate(selectedDate);
        //.设置选择的时间范围
        startPickerView.setRangeDate(startDate, selectedDate);
        // The custom layout's confirm button calls returnData and then dismisses; the picked date
        // arrives in onTimeSelect above.
        startPickerView.setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
            @Override
            public void customLayout(View v) {
                View btConfirm = v.findViewById(R.id.tv_confirm);
                btConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startTimePicker.returnData();
                        startTimePicker.dismiss();
                    }
                });
            }
        });
        startTimePicker = startPickerView.build();
    }

    /**
     * 初始化年份选择器
     */
    private void initEndTimePicker() {
        // Year picker: the range starts at the set date (month index 11 is the twelfth month) and
        // ends now; it is opened only when dateType is "8".
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 11, 31);
        Calendar selectedDate = Calendar.getInstance();
        TimePickerBuilder endPickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only specificTime changes; dateType stays "8", and the request uses the picked
                // year.
                specificTime = DateUtil.getYear(date);
                try {
                    tvFilter.setText(specificTime + "年");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                doRequest(true);
            }
        });
        endPickerView.setContentTextSize(18);
        endPickerView.setType(new boolean[]{true, false, false, false, false, false});//只显示年
        endPickerView.setLabel("年", "月", "日", "时", "分", "秒");//默认设置为年月日时分秒
        endPickerView.setLineSpacingMultiplier(2.0f);
        endPickerView.setTextXOffset(0, 0, 0, 0, 0, 0);
        endPickerView.setOutSideCancelable(true);
        //.日期分割线颜色
        endPickerView.setDividerColor(0xFF24AD9D);
        endPickerView.setBgColor(0x00000000);
        //.设置选中的时间
        endPickerView.setDate(selectedDate);
        //.设置选择的时间范围
        endPickerView.setRangeDate(startDate, selectedDate);
        endPickerView.setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
            @Override
            public void customLayout(View v) {
                View btConfirm = v.findViewById(R.id.tv_confirm);
                btConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endTimePicker.returnData();
                        endTimePicker.dismiss();
                    }
                });
            }
        });
        // The change listener is empty, so scrolling the wheel sends no request; only the confirm
        // button does.
        endPickerView.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        });
        endTimePicker = endPickerView.build();
        // The shown date is set again after build, so the wheel starts at the current year.
        endTimePicker.setDate(Calendar.getInstance());
    }

    @Override
    public void init() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        setStatusBarDarkText();
        Intent intent = getIntent();
        // Without an intent, the method returns before the chart, the filter dialog and both
        // requests are set up.
        if (intent == null) {
            return;
        }
        channelId = intent.getStringExtra("channelId");
        // A "0" channel id is treated the same as the "全部" entry.
        if (channelId.equals("0")) {
            channelId = "";
        }
        isChannel = intent.getBooleanExtra("isChannel", false);
        ivPull.setVisibility(isChannel ? View.VISIBLE : View.GONE);
        commodityId = intent.getStringExtra("commodityId");
        specificTime = intent.getStringExtra("specificTime");
        dateType = intent.getStringExtra("dateType");
        channelName = intent.getStringExtra("channelName");
        tvTitle.setText(TextViewUtils.isEmptyOrNull(channelName) ? "商品详情" : channelName);
        // Sets the filter label and trend visibility to match the incoming period; a dateType not
        // listed leaves both as the layout defines them.
        if (dateType.equals(String.valueOf(6))) {
            tvFilter.setText(specificTime);
            llSaleTrend.setVisibility(View.VISIBLE);
        } else if (dateType.equals(String.valueOf(3))) {
            tvFilter.setText("近30日");
            llSaleTrend.setVisibility(View.VISIBLE);
        } else if (dateType.equals(String.valueOf(8))) {
            tvFilter.setText(specificTime + "年");
            llSaleTrend.setVisibility(View.VISIBLE);
        } else if (dateType.equals(String.valueOf(1))) {
            tvFilter.setText("近7日");
            llSaleTrend.setVisibility(View.VISIBLE);
        } else if (dateType.equals(String.valueOf(0))) {
            tvFilter.setText("今日");
            llSaleTrend.setVisibility(View.GONE);
        } else if (dateType.equals(String.valueOf(-1))) {
            tvFilter.setText("累计数据");
            llSaleTrend.setVisibility(View.VISIBLE);
        }
        // The chart, its marker and its formatters must exist before doRequest, because the
        // response callback draws into them.
        initChart();
        filterDialog = new FilterDialog(this);
        filterDialog.setListener(this);
        // This first role list load does not pop up, because showRoleOnLoad is still true.
        getPresenter().loadRoleList(commodityId);
        // false keeps existing presenter subscriptions, as nothing has been requested before this
        // point.
        doRequest(false);
    }

    /**
     * 初始化折线图样式
     */
    private void initChart() {
        //图表设置
        mChart.setDescription(null);
        mChart.setNoDataText("暂无数据");
        mChart.getAxisRight().setEnabled(false);
        mChart.getLegend().setEnabled(false);
        //禁止缩放
        mChart.setScaleEnabled(false);
        //允许拖动线图
        mChart.setHighlightPerDragEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        //调整统计图表内容偏移量
        mChart.setExtraOffsets(10f, 0, 5, 5);
        // create a custom MarkerView (extend MarkerView) and specify the layout
        NewMyMarkerView mv = new NewMyMarkerView(this, R.layout.my_marker_view);
        // The marker needs the chart reference, and the chart must hold the marker before
        // changeMarkerViewDirection reads it back.
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv);
        mv.setDensity(ScreenUtils.getDensity(this));
        changeMarkerViewDirection();
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴在图表的下方
        xAxis.setYOffset(10f);
        xAxis.setDrawGridLines(false);
        //自定义X值显示
        xAxis.setValueFormatter(new XAxisValueFormatter(DateUtil.getCurrentMonth() + ""));
        xAxis.setTextColor(Color.parseColor("#999999"));
        // The true flag forces exactly seven evenly spaced x labels whatever the node count.
        xAxis.setLabelCount(7, true);
        YAxis leftAxis = mChart.getAxisLeft();
        // The y axis starts at zero, in step with money values at or below zero being drawn as 0.
        leftAxis.setAxisMinimum(0);
        leftAxis.setGridColor(Color.parseColor("#ececec"));
        leftAxis.setDrawZeroLine(true);
        leftAxis.setXOffset(5);
        leftAxis.setValueFormatter(new LeftAxisValueFormatter());
        leftAxis.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * X轴值格式化处理类
     */
    class XAxisValueFormatter extends ValueFormatter {


        /**
         * The argument is not stored, so the formatter reads dateType and xLabels from the
         * activity on every call.
         */
        public XAxisValueFormatter(String currentMonth) {
        }

        @Override
        public String getAxisLabel(float v, AxisBase axis) {
            // The axis value is truncated to an index into xLabels, so 3.8 reads the label at
            // index 3.
            int index = (int) v;
            List<Integer> textColorPart = new ArrayList<>();
            // Every label call installs a new MultiColorXAxisRenderer: two light colors and 0 for
            // dateType "5" or "6", light then dark and 1 for other periods.
            if (dateType.equals(String.valueOf(5)) || dateType.equals(String.valueOf(6))) {
                textColorPart.add(getResources().getColor(R.color.light_text_color));
                textColorPart.add(getResources().getColor(R.color.light_text_color));
                mChart.setXAxisRenderer(new MultiColorXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT), textColorPart, 0));
            } else {
                textColorPart.add(getResources().getColor(R.color.light_text_color));
                textColorPart.add(getResources().getColor(R.color.dark_text_color));
                mChart.setXAxisRenderer(new MultiColorXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT), textColorPart, 1));
            }
            // No labels yet, as before the first response, means blank axis text.
            if (xLabels == null || xLabels.size() <= 0) return "";
            // Any exception, such as an index past xLabels or a date shorter than seven
            // characters, is logged and the label becomes "".
            try {
                if (dateType.equals(String.valueOf(0))) {//自然日
                    // Hourly data: the node date is an hour number and is shown with ":00".
                    return xLabels.get(index) + ":00";
                }
                // Year mode shows characters 5 to 6 of the date as the month, with "月" added only
                // on the first label.
                if (dateType.equals(String.valueOf(8))) {//自然年
                    if (index == 0) {
                        return TextViewUtils.zeroIfNull(xLabels.get(index).substring(5, 7)) + "月";
                    } else {
                        return xLabels.get(index).substring(5, 7);
                    }
                }
                // Cumulative mode: a label carries "年" only at index 0 or at the first index seen
                // for its year; with indices 0 to 11 in one year and 12 onward in the next, only 0
                // and 12 get the year, and revisiting a stored index keeps its prefix.
                if (dateType.equals(String.valueOf(-1))) {//累计数据需要展示年份信息
                    String year = xLabels.get(index).substring(0, 4);
                    if (index == 0) {
                        yearIndexMap.put(year, index);
                        return year + "年" + TextViewUtils.zeroIfNull(xLabels.get(index).substring(5, 7)) + "月";
                    } else {
                        if (!yearIndexMap.containsKey(year) || Integer.valueOf(index).equals(yearIndexMap.get(year))) {
                            yearIndexMap.put(year, index);
                            return year + "年" + TextViewUtils.zeroIfNull(xLabels.get(index).substring(5, 7)) + "月";
                        } else {
                            return TextViewUtils.zeroIfNull(xLabels.get(index).substring(5, 7)) + "月";
                        }
                    }
                } else {//其余情况
                    // Other periods show a full month-day at index 0 and just the day of month
                    // after that.
                    if (index == 0) {
                        return DateUtil.formatMonthDayChinese(xLabels.get(0));
                    } else {
                        if (index + 1 >= 28) {
                            return DateUtil.getDayOfMonth(xLabels.get(index));
                        } else {
                            return DateUtil.getDayOfMonth(xLabels.get(index));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    }

    /**
     * 左边Y轴值格式化处理类
     **/
    class LeftAxisValueFormatter extends ValueFormatter {

        @Override
        public String getAxisLabel(float v, AxisBase axis) {
            // Runs on every label: five labels, and a data maximum under 6 pins the axis top to 6
            // so small counts such as 2 still spread over 0 to 6; larger data lets the axis size
            // itself.
            mChart.getAxisLeft().setLabelCount(5);
            if (mChart.getYMax() < 6) {
                //固定Y坐标，使其完整的显示
                mChart.getAxisLeft().setAxisMaximum(6);
            } else {
                //重置所有限制
                mChart.getAxisLeft().resetAxisMaximum();
            }

            // Labels are truncated to integers, so 12.7 shows as "12".
            return (int) v + "";
        }
    }

    /**
     * 添加线图
     **/
    private void addLineDataSet(int index, int valueType, List<ChartEntity.NodesBean> nodes) {
        // Each node becomes an entry whose x is its list index, so skipped nodes leave a gap on
        // the axis instead of shifting later points left.
        ArrayList<Entry> entries = new ArrayList<>();
        int size = nodes.size();
        for (int i = 0; i < size; i++) {
            ChartEntity.NodesBean nodesBean = nodes.get(i);
            // One null node ends the method, so no data set at all is added for that series.
            if (nodesBean == null) {
                return;
            }
            //具体数据控制
            try {
                if (dateType == String.valueOf(0)) {//自然日的数据,只取0~当前小时的数据
                    Calendar calendar = new GregorianCalendar();
                    int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                    // In this branch the node date is parsed as an hour, and only hours up to the
                    // current one get a point.
                    if (NumberUtils.toInt(nodesBean.getDate()) <= currentHour) {
                        // Money values at or below zero are drawn as 0, keeping the line at or
                        // above the axis minimum.
                        if (valueType == 1) {//金额类型,非正值按0处理
                            if (NumberUtils.toDouble(nodesBean.getNodeValue()) <= 0) {
                                entries.add(new Entry(i, 0));
                            } else {
                                entries.add(new Entry(i, (float) NumberUtils.toDouble(nodesBean.getNodeValue())));
                            }
                        } else if (valueType == 2) {//数值类型
                            entries.add(new Entry(i, nodesBean.getNodeNumValue()));
                        }
                    }
                } else {//除自然日外，只取不晚于今天的数据
                    // Dates are compared as strings against today, so only node date formats that
                    // sort like dates filter correctly.
                    if (nodesBean.getDate().compareTo(DateUtil.getToday()) <= 0) {
                        if (valueType == 1) {//金额类型,非正值按0处理
                            if (NumberUtils.toDouble(nodesBean.getNodeValue()) <= 0) {
                                entries.add(new Entry(i, 0));
                            } else {
                                entries.add(new Entry(i, (float) NumberUtils.toDouble(nodesBean.getNodeValue())));
                            }
                        } else if (valueType == 2) {//数值类型
                            entries.add(new Entry(i, nodesBean.getNodeNumValue()));
                        }
                    }
                }

            } catch (Exception e) {
                // A failing node is logged and skipped; the remaining nodes are still added.
                LogUtil.logError("DataChart创建数据点 value转换异常");
            }
        }
        // Entries from all series pile up here until the next refreshChart clears them.
        allEntries.addAll(entries);
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setDrawFilled(true);//设置折线图填充
        //设置从图顶部到底部的渐变色（阴影部分）
        lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.bg_linechart_gradient));
        // Line and circle take the same color, chosen by series index modulo the palette size.
        lineDataSet.setCircleColor(getResources().getColor(lineColors[index % lineColors.length]));
        lineDataSet.setLineWidth(4f);
        lineDataSet.setDrawValues(false);//不显示数值
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setColor(getResources().getColor(lineColors[index % lineColors.length]));
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawCircles(false);
        //设置平滑系数
        lineDataSet.setCubicIntensity(0.2f);
        //取消点击单个数据点后的横向及纵向虚线
        lineDataSet.setHighLightColor(Color.parseColor("#dcdcdc"));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        // With one entry, a line cannot be drawn, so the circle makes the lone point visible.
        if (entries.size() == 1) {//只有一个点的时候绘制圆点,避免因一个数据不绘制,仅展示阴影部分
            lineDataSet.setDrawCircles(true);
        } else {
            lineDataSet.setDrawCircles(false);
        }
        lineDataSets.add(lineDataSet);
    }

    /**
     * 设置折线图数据
     **/
    private void refreshChart() {
        // Previous sets, entries and marker text are cleared so series from an earlier period do
        // not stay on the chart.
        allEntries.clear();
        lineDataSets.clear();
        markerEntries.clear();
        //加载第一项
        chartEntities.get(0).isSelect = true;
        for (int i = 0; i < chartEntities.size(); i++) {
            if (chartEntities.get(i).isSelect) {
                int valueType = chartEntities.get(i).getValueType();//当前节点值类型 1:金额类型  2:数值类型
                List<ChartEntity.NodesBean> nodes = chartEntities.get(i).getNodes();
                addLineDataSet(i, valueType, nodes);
                //矫正选中点
                if (nodes != null && nodes.size() > 0 && selectedIndex >= nodes.size()) {
                    selectedIndex = nodes.size() - 1;
                }
                if (nodes != null && nodes.size() > 0 && nodes.size() - 1 >= selectedIndex) {
                    String dateString = nodes.get(selectedIndex).getDate();
                    // These marker entries hold the raw value text; invalidMarkView replaces them
                    // with formatted values on the next tap.
                    markerEntries.add(new MarkerViewEntity(dateString,
                            i, chartEntities.get(i).getNodeName(),
                            valueType == 1 ? nodes.get(selectedIndex).getNodeValue() : nodes.get(selectedIndex).getNodeNumValue() + ""));
                }
            } else {
                new ArrayList<>();
            }
        }
        // All selected series go into one LineData and replace the chart's data.
        LineData lineData = new LineData(lineDataSets);
        mChart.setData(lineData);
        mChart.animateX(800);
        int dataCount = allEntries.size();
        // The total entry count is passed as x and visibleOffset as the data set index.
        mChart.highlightValue(dataCount, visibleOffset);
        mChart.invalidate();
        mChart.notifyDataSetChanged();
    }

    public void startTime() {
        // Emits two ticks one second apart and then completes, so the loading dialog closes about
        // one second after the call; an error closes it too.
        rx.Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(new rx.functions.Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        // The mapped values (1 then 0) reach onNext, which ignores them; only
                        // completion matters.
                        return 1 - aLong;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        if (null != loadingDialog) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != loadingDialog) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(Long aLong) {
                    }
                });
    }

    /**
     * 请求详情数据
     *
     * @param showLoading 是否先清除之前的订阅
     */
    private void doRequest(boolean showLoading) {
        // When true, the presenter's earlier subscriptions are cleared before the new request, as
        // the Javadoc describes.
        if (showLoading) {
            getPresenter().clearDisposables();
        }
        // The dialog shown here is closed through restartLoadingTimer when the presenter reports
        // onComplete or netError.
        loadingDialog.show("加载中", 0);
        getPresenter().loadPlatC2MGoodsDetails(channelId, commodityId, dateType, specificTime);
    }

    @Override
    protected PlatC2MGoodsView createMvpView() {
        // The activity itself is the view the presenter reports to.
        return getActivityView();
    }

    protected PlatC2MGoodsView getActivityView() {
        return this;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_c2m_goods_details;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }


    @Override
    public void error(int code, boolean showToast, String errStr) {

    }

    @Override
    public void netError() {
        // A network failure closes the loading dialog the same way a finished request does.
        restartLoadingTimer();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onComplete() {
        restartLoadingTimer();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        // Both pickers are dismissed and dropped so none stays open after the activity is
        // destroyed.
        super.onDestroy();
        if (endTimePicker != null) {
            endTimePicker.dismiss();
            endTimePicker = null;
        }
        if (startTimePicker != null) {
            startTimePicker.dismiss();
            startTimePicker = null;
        }
    }

    @Override
    public void onDismiss() {
        // Closing the role popup disables the title for 200 ms and turns the arrow back.
        startDismissTimer();
        rotateArrow(false);
    }

    /**
     * 设置角色列表弹窗
     */
    private void showRolePopup() {
        // The popup is built once, and roleList is handed to it only at that moment.
        if (rolePopup == null) {
            rolePopup = new RoleListPopup(PlatformC2MGoodsDetailsActivity.this);
            rolePopup.setListener(new RoleListPopup.OnRoleSelectListener() {
                @Override
                public void onSelect(RoleListEntity entity) {
                    // A chosen role replaces the title, channelId and channelName, then requests
                    // again with old subscriptions cleared.
                    tvTitle.setText(entity.getName());
                    channelId = entity.getId();
                    channelName = entity.getName();
                    doRequest(true);
                }
            });
            rolePopup.setRoles(roleList);
        }
        // The dismiss listener is set on every show, so onDismiss runs each time the popup closes.
        rolePopup.setOnDismissListener(this);
        rolePopup.showAsDropDown(llTitle);
        // The title is disabled for 200 ms right after showing, so the same tap cannot reach it
        // again.
        startShowTimer();
        rotateArrow(true);
    }

    /**
     * 记录Popup消失的时间，用于主标题点击时延缓再次弹出Popup的时间
     */
    private void startDismissTimer() {
        if (dismissTimer == null) {
            // Lasts 200 ms with 6 ms ticks; every tick disables the title and the finish enables
            // it again, so a tap that closes the popup cannot reopen it at once.
            dismissTimer = new CountDownTimer(200, 6) {
                @Override
                public void onTick(long millisUntilFinished) {
                    llTitle.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    llTitle.setEnabled(true);

                }
            };
        }
        // The timer is created once and restarted on every dismiss.
        dismissTimer.start();
    }

    /**
     * 记录Popup显示时的时间，用于主标题点击时延缓再次显示Popup的时间
     */
    private void startShowTimer() {
        if (showTimer == null) {
            // Same 200 ms lockout as the dismiss timer, started when the popup is shown.
            showTimer = new CountDownTimer(200, 6) {
                @Override
                public void onTick(long millisUntilFinished) {
                    llTitle.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    llTitle.setEnabled(true);

                }
            };
        }
        showTimer.start();
    }

    // 旋转箭头动画
    private void rotateArrow(boolean show) {
        // Rotates around the arrow's center: 0 to -180 degrees when opening, -180 back to 0 when
        // closing, over 200 ms; fillAfter keeps the final angle.
        float pivotX = 0.5f;
        float pivotY = 0.5f;
        float fromDegrees = 0f;
        float toDegrees = 0f;
        if (show) {
            fromDegrees = 0f;
            toDegrees = -180f;
        } else {
            fromDegrees = -180f;
            toDegrees = 0f;
        }
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, pivotX,
                Animation.RELATIVE_TO_SELF, pivotY);
        animation.setDuration(200);
        animation.setFillAfter(true);
        ivPull.startAnimation(animation);
    }

    @OnClick({R.id.ibt_back, R.id.ll_title, R.id.tv_filter})
    public void onViewClick(View view) {
        // Back first closes an open role popup and only finishes on a later press; the title
        // toggles the popup; the filter opens a picker or the dialog.
        switch (view.getId()) {
            case R.id.ibt_back:
                if (!dismissRolePopupIfShowing()) {//关闭title切换popup
                    finishAnimation();
                }
                break;
            case R.id.ll_title:
                // Without the channel flag, title taps do nothing.
                if (!isChannel)
                    return;
                // An empty role list is loaded first, and the response opens the popup because
                // showRoleOnLoad is set false.
                if (roleList == null || roleList.size() == 0) {
                    showRoleOnLoad = false;
                    getPresenter().loadRoleList(commodityId);
                    return;
                }
                if (!dismissRolePopupIfShowing()) {//关闭title切换popup
                    showRolePopup();
                }
                break;
            case R.id.tv_filter:
                // Year mode offers only a year picker; the option order set below is the one
                // dialogOnClick's positions follow.
                if (dateType.equals(String.valueOf(8))) {
                    if (endTimePicker == null) {
                        initEndTimePicker();
                    }
                    endTimePicker.show();
                } else {
                    filterDialog.setFirstOption("今日");
                    filterDialog.setSecondOption("近7日");
                    filterDialog.setThirdOption("近30日");
                    filterDialog.setFourthOption("月度数据");
                    filterDialog.setFifthOption("累计数据");
                    filterDialog.show();
                }
                break;
        }
    }
}
