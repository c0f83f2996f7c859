/*
 * Shows an "active members" line chart with a matching list, filtered by a week or month tab, a
 * picked month and an optional role. init reads the launch extras, builds the chart, tabs and
 * list, and asks ChannelChartPresenter for the role list and chart data. doRequest sends the
 * shared filter state (dateType, selectedMonth, roleId) to the presenter, which answers through
 * getNormalChartDataSuccess or getRoleListSuccess. The chart callback keeps earlier line
 * selections, sets the x-axis range and calls refreshChart, which builds one data set per entity.
 * Tapping a point updates selectedIndex, and invalidMarkView then rebuilds the marker text from
 * that same state.
 */
package app.elsator.ui.datachart.channel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.MarkerViewEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.ScreenUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.utils.ToastUtils;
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HotVipChartActivity extends BaseMvpActivity<ChannelChartView, ChannelChartPresenter> implements ChannelChartView, PopupWindow.OnDismissListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.close_date_bar)
    ImageView closeDateBar;
    @BindView(R.id.filter_date)
    TextView filterDate;
    @BindView(R.id.rl_dateAll)
    RelativeLayout rlDateAll;
    @BindView(R.id.rv_hotVip)
    RecyclerView rvHotVip;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_topTips)
    LinearLayout llTopTips;
    @BindView(R.id.nsl_parent)
    NestedScrollView nslParent;
    @BindView(R.id.clChartHead)
    ConstraintLayout clChartHead;
    @BindView(R.id.ll_hotVip)
    LinearLayout llHotVip;
    @BindView(R.id.mc)
    MagicIndicator miDate;
    @BindView(R.id.chart)
    LineChart mChart;
    @BindView(R.id.tv_chartName)
    TextView tvChartName;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.ll_chartName)
    LinearLayout llChartName;
    @BindView(R.id.iv_pull)
    ImageView ivPull;
    @BindView(R.id.view_bg)
    View viewBg;
    /**
     * Tab order matters: the tab click handler maps index 0 to dateType 10 and index 1 to dateType
     * 5.
     */
    private String[] dateTabs = new String[]{"本周", "本月"};
    /**
     * dateType goes to the presenter as a string: 10 and 5 come from the tabs and 6 from the month
     * picker. A roleType of 3 selects loadChannelChart, and any other value selects
     * loadChannelChartById.
     */
    private int dateType = 0, roleType;
    private TimePickerView timePicker;
    /**
     * Picked with position % length, so a ninth entity reuses the first color.
     */
    private int[] lineColors = new int[]{R.color.color_ef4e33, R.color.color_6375fe, R.color.color_07deb4, R.color.color_ff9a23, R.color.color_4d93fd, R.color.color_7bb439, R.color.color_f5bc21, R.color.color_1fbaad};
    private int[] markerIcons = new int[]{R.drawable.icon_marker_point_01, R.drawable.icon_marker_point_02, R.drawable.icon_marker_point_03, R.drawable.icon_marker_point_04, R.drawable.icon_marker_point_05, R.drawable.icon_marker_point_06, R.drawable.icon_marker_point_07, R.drawable.icon_marker_point_08};
    /**
     * Only the first icon is ever assigned here, and onValueSelected passes it to the marker.
     */
    private int markerDrawable = markerIcons[0];
    private List<String> dateLabels = new ArrayList<>();
    /**
     * Restored into dateType when the month bar is closed, and updated whenever a tab is tapped.
     */
    private int defaultDateType;
    /**
     * Empty unless a month was picked, in which case it holds the month formatted as yyyy-MM.
     */
    private String selectedMonth = "";
    private List<MarkerViewEntity> markerEntries = new ArrayList<>();
    private List<ChartEntity> chartEntities = new ArrayList<>();
    private List<ChartEntity> previousChartEntities = new ArrayList<>();
    /**
     * selectedIndex is the x index of the tapped point and is clamped to each line's node count
     * before use. selectedCount is the number of selected entities, and addDataSet reads it to
     * decide whether to fill.
     */
    private int selectedIndex = 0, selectedCount = 1;
    /**
     * Holds one data set per chartEntities element, in the same order, including empty sets for
     * unselected entities, so a data set index equals an entity index.
     */
    ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();
    /**
     * Index of the first selected entity; refreshChart uses it as the data set to highlight.
     */
    private int highlightIndex = 0;
    /**
     * While true, a role list that arrives does not open the popup. A chart-name tap made while
     * the list is still empty sets it to false.
     */
    private boolean firstLoad = true;
    private HotVipAdapter adapter;
    private List<RoleListEntity> roleList = new ArrayList<>();
    private String roleId = "";
    private RoleListPopup rolePopup;
    private CountDownTimer dismissTimer;
    private CountDownTimer showTimer;
    /**
     * Collects the points of every data set during one refreshChart pass; only its size is used
     * afterwards.
     */
    private ArrayList<Entry> entries = new ArrayList();

    /**
     * 开始倒计时
     */
    private void startTimeIfLoading() {
        // The auto-dismiss countdown only starts when a loading dialog is actually on screen.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            startTime();
        }
    }

    /**
     * Returns whether it closed the popup, so callers can toggle: close if it is open, otherwise
     * open it or go back.
     */
    private boolean dismissRolePopup() {
        if (rolePopup != null && rolePopup.isShowing()) {
            rolePopup.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Turns one entity's nodes into a line whose x is the node index. Nodes dated after today add
     * no point, so the line stops at today while the axis still spans every node. valueType 1
     * reads the string value, valueType 2 reads the numeric value, and any other type
     * (refreshChart passes -1) yields an empty set.
     */
    private void addDataSet(int position, int valueType, List<ChartEntity.NodesBean> values) {
        ArrayList<Entry> entries = new ArrayList<>();
        int length = values.size();
        for (int i = 0; i < length; i++) {
            ChartEntity.NodesBean node = values.get(i);
            if (node == null) {
                return;
            }
            try {

                // Compares the date strings as text, so this cut-off depends on both strings using
                // the same sortable date format.
                if (node.getDate().compareTo(DateUtil.getToday()) <= 0) {
                    if (valueType == 1) {
                        // Zero and negative money values are drawn at 0, matching the left axis
                        // minimum of 0; for example "-3.5" becomes 0 and "12.5" stays 12.5.
                        if (NumberUtils.toDouble(node.getNodeValue()) <= 0) {
                            entries.add(new Entry(i, 0f));
                        } else {
                            entries.add(new Entry(i, (float) NumberUtils.toDouble(node.getNodeValue())));

                        }
                    } else if (valueType == 2) {
                        entries.add(new Entry(i, node.getNodeNumValue()));

                    }
                }
            } catch (Exception e) {
                // A value that fails to convert drops only that node's point; the loop moves on to
                // the next node.
                LogUtil.logError("DataChart创建数据点 value转换异常");
            }
        }
        this.entries.addAll(entries);

        LineDataSet dataSet = new LineDataSet(entries, "");
        // Only a single selected line gets the gradient fill, because with several lines the fills
        // would cover each other.
        if (selectedCount == 1) {
            dataSet.setDrawFilled(true);
            dataSet.setFillDrawable(getResources().getDrawable(R.drawable.bg_linechart_gradient));
        } else {
            dataSet.setDrawFilled(false);
        }
        dataSet.setCircleColor(getResources().getColor(lineColors[position % lineColors.length]));
        dataSet.setLineWidth(4f);
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setColor(getResources().getColor(lineColors[position % lineColors.length]));
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawCircles(false);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setHighLightColor(Color.parseColor("#dcdcdc"));
        dataSet.setDrawHorizontalHighlightIndicator(false);
        // Overrides the setting a few lines up when exactly one point is drawn.
        if (entries.size() == 1) {
            dataSet.setDrawCircles(true);
        } else {
            dataSet.setDrawCircles(false);
        }
        // Appended in call order, which keeps the data set index equal to the entity index.
        dataSets.add(dataSet);
    }

    /**
     * Runs two passes because addDataSet reads selectedCount: the count and the first selected
     * index must be known before any set is built. The second pass also resets the marker entries
     * to the current selectedIndex.
     */
    private void refreshChart() {
        selectedCount = 0;
        dataSets.clear();
        markerEntries.clear();
        entries.clear();
        for (int i = 0; i < chartEntities.size(); i++) {
            if (chartEntities.get(i).isSelect) {
                selectedCount++;
                if (selectedCount == 1) {
                    highlightIndex = i;
                }
            }
        }
        for (int i = 0; i < chartEntities.size(); i++) {
            if (chartEntities.get(i).isSelect) {
                int valueType = chartEntities.get(i).getValueType();
                List<ChartEntity.NodesBean> nodes = chartEntities.get(i).getNodes();
                addDataSet(i, valueType, nodes);
                // Keeps the previously tapped x inside a shorter series. For example, index 30
                // with 28 nodes becomes 27, and an empty list gives -1, which the next check then
                // skips.
                if (selectedIndex >= nodes.size()) {
                    selectedIndex = nodes.size() - 1;
                }
                if (selectedIndex >= 0 && nodes.size() - 1 >= selectedIndex) {
                    markerEntries.add(new MarkerViewEntity(nodes.get(selectedIndex).getDate(), i, chartEntities.get(i).getNodeName(), valueType == 1 ? nodes.get(selectedIndex).getNodeValue() : (nodes.get(selectedIndex).getNodeNumValue()) + ""));
                }
            } else {
                // Unselected entities still get an empty set so that later sets keep their
                // indexes.
                addDataSet(i, -1, new ArrayList<ChartEntity.NodesBean>());
            }
        }
        LineData lineData = new LineData(dataSets);
        mChart.setData(lineData);
        mChart.animateX(800);
        int size = entries.size();
        // Passes the total point count as the x value and the first selected entity's set as the
        // data set to highlight.
        mChart.highlightValue(size, highlightIndex);
    }

    /**
     * 旋转下拉图标
     *
     * @param clock true 转到 -180°，false 转回 0°
     */
    private void rotatePullIcon(boolean clock) {
        // Rotates around the icon's center. setFillAfter keeps the final angle, so the arrow stays
        // flipped until the reverse rotation runs.
        RotateAnimation animation = new RotateAnimation(clock ? 0f : -180f, clock ? -180f : 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        ivPull.startAnimation(animation);
    }

    /**
     * Created lazily on the first filter tap. Picking a month switches to dateType 6, stores the
     * month, shows the date bar and reloads.
     */
    private void initTimePicker() {
        Calendar now = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, 1, 1);
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e(TAG, "onTimeSelect:" + DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
                dateType = 6;
                selectedMonth = DateUtil.formatDate(date, "yyyy-MM");
                rlDateAll.setVisibility(View.VISIBLE);
                doRequest(true);
                try {
                    // If formatting fails, the trace is printed and the bar stays visible with its
                    // previous text.
                    filterDate.setText(DateUtil.formatYearMonthChinese(selectedMonth));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setContentTextSize(18);
        // Only the year and month wheels are shown.
        builder.setType(new boolean[]{true, true, false, false, false, false});
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.setLineSpacingMultiplier(2f);
        builder.setTextXOffset(50, -50, 0, 0, 0, 0);
        builder.setCenterLabel(true);
        builder.setDividerColor(0xFF24AD9D);
        builder.setBgColor(Color.TRANSPARENT);
        builder.setDate(now);
        // Ends the range at the current time, so future months cannot be picked.
        builder.setRangeDate(startDate, now);
        builder.setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout's confirm button asks the picker to return the chosen date and
                // then closes it.
                v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
            }
        });
        timePicker = builder.build();
    }

    /**
     * Must run before changeMarkerViewDirection, because that method reads the marker set here.
     * Scaling is turned off, while both tapping and dragging move the highlight.
     */
    private void setupChart() {
        mChart.setDescription(null);
        mChart.setNoDataText("暂无数据");
        mChart.getAxisRight().setEnabled(false);
        mChart.getLegend().setEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setHighlightPerDragEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setExtraOffsets(0, 0, 0, 5);
        NewMyMarkerView mv = new NewMyMarkerView(this, R.layout.my_marker_view);
        mv.setChartView(mChart);
        mChart.setMarker(mv);
        mv.setDensity(ScreenUtils.getDensity(this));
        changeMarkerViewDirection();
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setYOffset(10f);
        xAxis.setDrawGridLines(false);
        // The constructor ignores the tag argument; the labels come from dateLabels and dateType.
        xAxis.setValueFormatter(new DateAxisValueFormatter("" + DateUtil.getCurrentMonth()));
        xAxis.setTextColor(Color.parseColor("#999999"));
        // Forces exactly 7 evenly spaced labels whatever the number of points.
        xAxis.setLabelCount(7, true);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setAxisMinimum(0);
        leftAxis.setGridColor(Color.parseColor("#ececec"));
        leftAxis.setDrawZeroLine(true);
        leftAxis.setValueFormatter(new LeftAxisValueFormatter());
        leftAxis.setTextColor(Color.parseColor("#999999"));
        // Draws a light line at y = 1 on the left axis.
        LimitLine limitLine = new LimitLine(1, "");
        limitLine.setLineColor(Color.parseColor("#ececec"));
        limitLine.setLineWidth(1.5f);
        leftAxis.addLimitLine(limitLine);
    }

    /**
     * Builds the two tabs without a ViewPager, so both the clicks and the first highlight move the
     * indicator by calling onPageSelected and onPageScrolled directly.
     */
    private void setupDateTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return dateTabs == null ? 0 : dateTabs.length;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(DensityUtil.dp2px(15.f));
                indicator.setColors(Color.parseColor("#FFFFFF"));
                indicator.setRoundRadius(5);
                indicator.setYOffset(DensityUtil.dp2px(4));
                return indicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                MyChartPageTitleView simplePagerTitleView = new MyChartPageTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#CCFFFFFF"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(dateTabs[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Choosing a tab drops any picked month and hides its bar before reloading
                        // with that tab's dateType.
                        rlDateAll.setVisibility(View.GONE);
                        selectedMonth = "";
                        miDate.onPageSelected(index);
                        miDate.onPageScrolled(index, 0.0F, 0);
                        switch (index) {
                            case 0:
                                dateType = 10;
                                defaultDateType = 10;
                                break;
                            case 1:
                                dateType = 5;
                                defaultDateType = 5;
                                break;
                        }
                        doRequest(true);
                    }
                });

                return simplePagerTitleView;
            }
        });
        miDate.setNavigator(commonNavigator);
        // The first highlighted tab follows the dateType from the intent: 10 本周, 5 本月. Values with
        // no case here highlight none.
        switch (dateType) {
            case 10:
                miDate.onPageSelected(0);
                miDate.onPageScrolled(0, 0.0F, 0);
                break;
            case 5:
                miDate.onPageSelected(1);
                miDate.onPageScrolled(1, 0.0F, 0);
                break;
        }
    }

    /**
     * The popup and its select listener are built once, and the roles are given to it only then.
     * The dismiss listener is set again on each show.
     */
    private void showRolePopup() {
        if (rolePopup == null) {
            rolePopup = new RoleListPopup(this);
            rolePopup.setListener(new RoleListPopup.OnRoleSelectListener() {
                @Override
                public void onSelect(RoleListEntity role) {
                    // Choosing a role updates the title and roleId; an empty id comes from the
                    // "全部" entry.
                    tvChartName.setText(role.getName());
                    roleId = role.getId();
                    doRequest(true);
                }
            });
            rolePopup.setRoles(roleList);
        }
        rolePopup.setOnDismissListener(this);
        rolePopup.showAsDropDown(viewBg);
        // Disables the chart-name row for about 200 ms right after the popup opens.
        startShowDelay();
        rotatePullIcon(true);
    }

    private void startDismissDelay() {
        if (dismissTimer == null) {
            // A 200 ms timer that disables the row on every 6 ms tick and enables it on finish; it
            // is reused and restarted on each call.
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
        }
        dismissTimer.start();
    }

    private void startShowDelay() {
        if (showTimer == null) {
            // Same 200 ms disable window as the dismiss timer, used when showing.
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
        }
        showTimer.start();
    }

    /**
     * Passing true asks the presenter to clear its disposables before the new load; init passes
     * false.
     */
    private void doRequest(boolean clearDisposable) {
        if (clearDisposable) {
            getPresenter().clearDisposables();
        }
        // The dialog opened here is closed by startTime's completion or by netError.
        loadingDialog.show("加载中...", 0);
        if (roleType == 3) {
            getPresenter().loadChannelChart(dateType + "", selectedMonth, roleId);
        } else {
            getPresenter().loadChannelChartById(dateType + "", selectedMonth, roleId);
        }
    }


    /**
     * The extra keys must match the ones init reads.
     */
    public static void goHotVipChartActivity(Context from, int type, int dateType, int roleType) {
        Intent intent = new Intent(from, HotVipChartActivity.class);
        intent.putExtra("chart_type", type);
        intent.putExtra("chart_date_type", dateType);
        intent.putExtra("ROLE_TYPE", roleType);
        from.startActivity(intent);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_active_custormer_chart;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    protected ChannelChartPresenter createPresenter() {
        return new ChannelChartPresenter();
    }

    /**
     * 设置选中监听，选中点时刷新 markerView
     */
    public void changeMarkerViewDirection() {
        // The listener records the tapped x as selectedIndex and gives the marker the chart's
        // size, then rebuilds the marker entries for every selected line at that x.
        NewMyMarkerView markerView = (NewMyMarkerView) mChart.getMarker();
        mChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, com.github.mikephil.charting.highlight.Highlight highlight) {
                markerView.setDrawCirclesColor(markerDrawable);
                selectedIndex = (int) entry.getX();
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
    public void getNormalChartDataSuccess(List<ChartEntity> data) {
        dateLabels.clear();
        if (data != null && data.size() > 0) {
            nslParent.scrollTo(0, 0);
            nslParent.requestLayout();
            List<ChartEntity.NodesBean> nodes = data.get(0).getNodes();
            if (nodes == null || nodes.size() <= 0) {
                return;
            }
            for (int i = 0; i < nodes.size(); i++) {
                dateLabels.add(nodes.get(i).getDate());
            }
            // When the new list has the same size as the old one, each entity keeps its old
            // selection flag by index. Otherwise only the first entity is marked selected.
            if (chartEntities != null && chartEntities.size() > 0) {
                previousChartEntities = chartEntities;
                chartEntities = data;
                for (int i = 0; i < chartEntities.size(); i++) {
                    if (previousChartEntities.size() == chartEntities.size()) {
                        if (previousChartEntities.get(i) == null) {
                            // A null old entry ends the method here, before the chart is redrawn.
                            return;
                        }
                        chartEntities.get(i).isSelect = previousChartEntities.get(i).isSelect;
                    } else {
                        chartEntities = data;
                        data.get(0).isSelect = true;
                    }
                }
            } else {
                chartEntities = data;
                data.get(0).isSelect = true;
            }
            // dateType 1 fixes seven x slots (0 to 6). Other types use one slot per node; for
            // example 31 nodes give a maximum of 30.
            if (dateType == 1) {
                mChart.getXAxis().setAxisMaximum(6);
            } else {
                mChart.getXAxis().setAxisMaximum(nodes.size() - 1);
            }
            mChart.invalidate();//刷新
            mChart.notifyDataSetChanged();
            refreshChart();
            // The list below the chart always shows the first entity's nodes.
            adapter.setNewData(data.get(0).getNodes());
        }
    }

    @Override
    public void getRoleListSuccess(List<RoleListEntity> roles) {
        // Inserts a selected "全部" entry with an empty id at the top of the received list itself.
        RoleListEntity all = new RoleListEntity();
        all.setSelected(true);
        all.setName("全部");
        all.setId("");
        roles.add(0, all);
        roleList = roles;
        // Opens or closes the popup only when this response answers a chart-name tap made while
        // the list was empty.
        if (!firstLoad) {
            if (!dismissRolePopup()) {
                showRolePopup();
            }
        }
    }

    @Override
    public void getRoleListFailed(String message) {

    }

    /**
     * 自定义横坐标刻度
     */
    class DateAxisValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
        /**
         * The tag parameter is not stored.
         */
        public DateAxisValueFormatter(String tag) {

        }

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            // Also replaces the x-axis renderer on every call: month types 5 and 6 get two light
            // colors with 0, and other types get light and dark with 1.
            int index = (int) value;
            List<Integer> integers = new ArrayList<>();
            if (dateType == 5 || dateType == 6) {
                integers.add(getResources().getColor(R.color.light_text_color));
                integers.add(getResources().getColor(R.color.light_text_color));
                mChart.setXAxisRenderer(new MultiColorXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(),
                        mChart.getTransformer(YAxis.AxisDependency.LEFT), integers, 0));
            } else {
                integers.add(getResources().getColor(R.color.light_text_color));
                integers.add(getResources().getColor(R.color.dark_text_color));
                mChart.setXAxisRenderer(new MultiColorXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(),
                        mChart.getTransformer(YAxis.AxisDependency.LEFT), integers, 1));
            }
            if (dateLabels != null && dateLabels.size() > 0) {
                try {
                    if (dateType == 0) {
                        // Hour labels: the stored value followed by ":00".
                        return dateLabels.get(index) + ":00";
                    } else if (dateType == 8) {
                        if (index == 0) {
                            // Takes the characters at positions 5 and 6 of the date; only the
                            // first label gets the "月" suffix.
                            return TextViewUtils.zeroIfNull(dateLabels.get(index).substring(5, 7)) + "月";
                        } else {
                            return dateLabels.get(index).substring(5, 7);
                        }
                    } else {
                        // Other types: the first label shows month and day in Chinese and the rest
                        // show the day of the month. Both branches below return the same value.
                        if (index == 0) {
                            return DateUtil.formatMonthDayChinese(dateLabels.get(0));
                        } else if (index + 1 >= 28) {
                            return DateUtil.getDayOfMonth(dateLabels.get(index));
                        } else {

                            return DateUtil.getDayOfMonth(dateLabels.get(index));

                        }
                    }
                } catch (Exception e) {
                    // An index past the labels or a short date string ends here, and the label
                    // falls back to "".
                    e.printStackTrace();
                }
            }
            return "";
        }
    }

    /**
     * 自定义左边纵坐标
     */
    class LeftAxisValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {


        public LeftAxisValueFormatter() {

        }
        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            // When the data peaks below 6, the axis is fixed at 6 so small counts still get a
            // visible scale; otherwise the maximum is automatic again.
            if (mChart.getYMax() < 6f) {
                mChart.getAxisLeft().setAxisMaximum(6);
            } else {
                mChart.getAxisLeft().resetAxisMaximum();
            }
            return "  " + (int) value;
        }
    }

    @Override
    public void init() {
        ImmersionBar.with(this).init();
        Intent intent = getIntent();
        intent.getIntExtra("chart_type", 1);
        dateType = intent.getIntExtra("chart_date_type", 0);
        roleType = intent.getIntExtra("ROLE_TYPE", 3);
        defaultDateType = dateType;

        rlDateAll.setVisibility(View.GONE);
        setupChart();
        setupDateTabs();
        tvChartName.setText("活跃会员");
        adapter = new HotVipAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHotVip.setLayoutManager(manager);
        rvHotVip.setAdapter(adapter);
        // The role pull arrow is shown only for roles other than 3.
        ivPull.setVisibility(roleType != 3 ? View.VISIBLE : View.GONE);
        getPresenter().loadRoleList();
        doRequest(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The listener exists on API 23 and up. Once the scroll passes the top block's height,
            // the pinned tips bar appears.
            nslParent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int height = llTop.getMeasuredHeight();
                    if (scrollY < height) {
                        llTopTips.setVisibility(View.GONE);
                    } else {
                        llTopTips.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void initOnComplete() {
        startTimeIfLoading();
    }

    /**
     * Unlike refreshChart, this formats each value: money with formatMoney and counts with commas.
     * It also rebuilds the x text per dateType: 0 adds ":00", 8 cuts the last three characters and
     * adds "月", and other types use the date as is.
     */
    public void invalidMarkView() {
        markerEntries.clear();
        String xValue;
        for (int i = 0; i < chartEntities.size(); i++) {
            if (chartEntities.get(i).isSelect) {
                int valueType = chartEntities.get(i).getValueType();
                List<ChartEntity.NodesBean> nodes = chartEntities.get(i).getNodes();
                // Clamps a tapped x that lies beyond a shorter series to that series' last node.
                if (selectedIndex >= nodes.size()) {
                    selectedIndex = nodes.size() - 1;
                }
                xValue = dateType == 0 ? nodes.get(selectedIndex).getDate() + ":00" : (dateType == 8 ?
                        nodes.get(selectedIndex).getDate().substring(0, nodes.get(selectedIndex).getDate().length() - 3) + "月" : nodes.get(selectedIndex).getDate());
                markerEntries.add(new MarkerViewEntity(xValue, i, chartEntities.get(i).getNodeName(), valueType == 1 ? NumberUtil.formatMoney(nodes.get(selectedIndex).getNodeValue()) : NumberUtil.formatWithCommas(nodes.get(selectedIndex).getNodeNumValue() + "")));
            }
        }
        ((NewMyMarkerView) mChart.getMarker()).setEntries(markerEntries);
    }

    @Override
    public void error(int requestType, boolean showTip, String msg) {

    }

    @Override
    protected ChannelChartView createMvpView() {
        return getView();
    }

    @Override
    public void netError() {
        // Besides the toast, this closes any open loading dialog, because no data callback will
        // arrive.
        ToastUtils.showToast(HotVipChartActivity.this, "网络异常");
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected ChannelChartView getView() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDismiss() {
        startDismissDelay();
        rotatePullIcon(false);

    }

    @OnClick({R.id.iv_back, R.id.close_date_bar, R.id.tv_filter, R.id.ll_chartName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back first closes an open role popup; only a second press leaves the screen.
                if (!dismissRolePopup()) {
                    finishAnimation();
                }
                break;
            case R.id.close_date_bar:
                // Closing the month bar restores the tab's dateType and reloads. The labels are
                // cleared at once, so the axis shows no dates until the new data arrives.
                rlDateAll.setVisibility(View.GONE);
                selectedMonth = "";
                dateType = defaultDateType;
                doRequest(true);
                dateLabels.clear();
                mChart.invalidate();
                mChart.notifyDataSetChanged();
                break;
            case R.id.tv_filter:
                if (timePicker == null) {
                    initTimePicker();
                }
                timePicker.show();
                break;
            case R.id.ll_chartName:
                // With no roles loaded yet, this fetches them, and getRoleListSuccess opens the
                // popup once they arrive.
                if (roleList == null || roleList.size() == 0) {
                    firstLoad = false;
                    getPresenter().loadRoleList();
                    return;
                }
                if (!dismissRolePopup()) {
                    showRolePopup();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rx定时器
     */
    public void startTime() {
        rx.Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(new rx.functions.Func1<Long, Long>() {
                    @Override
                    public Long call(Long sec) {
                        return (long) (1 - sec);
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
}
