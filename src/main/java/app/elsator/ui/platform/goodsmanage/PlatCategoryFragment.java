/*
 * Shows sales statistics by goods category for one merchant: a total amount, a pie chart of each
 * category's share, a category list and a tappable path of the categories drilled into. Loading is
 * lazy: lazyLoad reads the fragment arguments and wires the views, then either fetches the
 * merchant list (whose success opens a picker popup) or calls loadCategoryData. loadCategoryData
 * builds a presenter request from shared fields (channelId, timeType, specificTime, sort key and
 * order, selectedCategory), and the presenter answers through setCategoryList or error. Merchant
 * and time changes are exchanged with sibling screens as EventBus RoleBinding events: this
 * fragment posts ids 1 and 3 and reacts to ids 0 and 2. The bus registration made in onCreateView
 * is undone in onDestroyView.
 */
package app.elsator.ui.platform.goodsmanage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseActivity;
import app.elsator.base.BaseLazyLoadFragment;
import app.elsator.base.BaseView;
import app.elsator.bean.Category;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.bean.RoleListEntity;
import app.elsator.bean.TotalCategory;
import app.elsator.event.RoleBinding;
import app.elsator.ui.channel.goodsmanage.CategoryDetailAdapter;
import app.elsator.ui.channel.goodsmanage.CategoryListAdapter;
import app.elsator.ui.channel.goodsmanage.GoodsManagePresenter;
import app.elsator.ui.channel.goodsmanage.GoodsManageView;
import app.elsator.ui.channel.goodsmanage.guid.GuideGoodsManageActivity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.PrefsUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.FilterDialog;
import app.elsator.view.RecycleViewDivider;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.elsator.view.picker.builder.TimePickerBuilder;
import app.elsator.view.picker.listener.OnTimeLayoutListener;
import app.elsator.view.picker.listener.OnTimeSelectChangeListener;
import app.elsator.view.picker.listener.OnTimeSelectListener;
import app.elsator.view.pickerview.view.TimePickerView;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.elsator.view.window.RoleListPopup;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类别统计
 */
public class PlatCategoryFragment extends BaseLazyLoadFragment<GoodsManageView, GoodsManagePresenter> implements GoodsManageView, FilterDialog.FilterDialogListener, OnRefreshListener, PopupWindow.OnDismissListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_pull)
    ImageView ivPull;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_saleNum)
    TextView tvSaleNum;
    @BindView(R.id.iv_saleNum)
    ImageView ivSaleNum;
    @BindView(R.id.tv_saleroom)
    TextView tvSaleroom;
    @BindView(R.id.iv_saleroom)
    ImageView ivSaleroom;
    /**
     * Pie chart of category shares; showTotalAndChart rebuilds its data on every successful load.
     */
    @BindView(R.id.pcv_chart)
    PieChartView pcvChart;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    /**
     * Right-hand list of the current level's categories; tapping a row drills into it.
     */
    @BindView(R.id.rv_categorydetail)
    RecyclerView rvCategorydetail;
    /**
     * Time filter dialog used when filterType is 0; created in lazyLoad and reused.
     */
    private FilterDialog filterDialog;
    /**
     * Merchant list, set only by getRoleListSuccess with a non-empty list; while null, a title tap
     * fetches it again.
     */
    private List<RoleListEntity> roleList;
    /**
     * Merchant picker, built on first show and reused; its roles are set only at that moment.
     */
    private RoleListPopup channelPopup;
    /**
     * Disables the title for 200 ms after the popup is shown; see startPopupTimer.
     */
    private CountDownTimer popupTimer;
    /**
     * Same as popupTimer, but started when the popup is dismissed.
     */
    private CountDownTimer dismissTimer;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_totalmoney)
    TextView tvTotalmoney;

    /**
     * 图表饼图的颜色
     */
    private String[] chartColors = new String[]{"#F6AF39", "#A9A9A9", "#F06A11", "#FE8C5A", "#ECA52E", "#FBEA18", "#6FE7DC", "#AC9BDC", "#1725D6", "#5D6AFE",
            "#5F8985", "#1BB2A4", "#BF4E09", "#0E8D6E", "#B826B6", "#08DEB4", "#CDC942", "#26B826", "#5A5A5A", "#F47FED",
            "#127AF0", "#FC3411", "#E82C87", "#5AA7FE", "#F56468", "#000000", "#3CF13C", "#F63CDA", "#D03E42", "#8B9F08"};

    /**
     * Empty or "0" means no merchant is chosen, in which case loadCategoryData only shows the
     * empty tip.
     */
    private String channelId = "";//商户id
    /**
     * Values used here: -1 cumulative, 0 today, 1 last 7 days, 3 last 30 days, 6 a chosen month, 8
     * a chosen year. Only 6 and 8 send specificTime to the presenter.
     */
    private int timeType = 1;//时间段的类型
    private String saleSortKey = "2";//销售排序的key1-销量，2-销售额
    private String saleSortOrder = "2";//排序方式1-升序，2-降序
    /**
     * "yyyy-MM" when timeType is 6, "yyyy" when it is 8.
     */
    private String specificTime = "";//选中时间
    /**
     * Set at the end of lazyLoad; events that arrive earlier only update fields and do not trigger
     * a load.
     */
    private boolean dataLoaded = false;//页面数据是否被加载
    /**
     * Once an event has set the time, lazyLoad stops overwriting specificTime and timeType from
     * the arguments.
     */
    private boolean fromEvent = false;//是否使用event赋值过
    private TimePickerView timePicker;//自定义时间选择器
    /**
     * Non-zero switches the filter button from the dialog to the year-only picker.
     */
    private int filterType = 0;//筛选框的样式，0为默认，其它为选择年份
    private CategoryDetailAdapter categoryDetailAdapter;//二级分类的
    private CategoryListAdapter categoryListAdapter;//左边分类的
    /**
     * Null means the top level. It is sent with each request and comes back in setCategoryList,
     * where it drives the path bar.
     */
    private Category selectedCategory;//选中的分类
    /**
     * Path bar: one TextView per drilled category, each carrying that Category as its tag.
     */
    @BindView(R.id.ll_category)
    LinearLayout llCategory;

    @Override
    protected GoodsManagePresenter createPresenter() {
        return new GoodsManagePresenter();
    }

    @Override
    protected GoodsManageView createMvpView() {
        return getContractView();
    }

    /**
     * createMvpView returns this, so the fragment itself receives the presenter's callbacks.
     */
    protected GoodsManageView getContractView() {
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.createView(inflater, container, R.layout.fragment_plat_category, false, false);
        //解决状态栏与之重叠
        ImmersionBar.with(this);
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        //解决状态栏与之重叠
        ImmersionBar.with(this).init();
        // Sizes the placeholder view to the status bar height so content starts below it.
        statusBarView.getLayoutParams().height = getStatusBarHeight();
    }

    /**
     * 添加一个分类
     *
     * @param category
     */
    private void addCategoryTag(Category category) {
        // Appends a tag for the newly selected category. Every earlier tag is disabled and loses
        // its icon, so only the newest tag reacts to taps.
        llCategory.setVisibility(View.VISIBLE);
        //改变前一个控件的图标和文本颜色
        for (int i = 0; i < llCategory.getChildCount(); i++) {
            TextView tvChild = (TextView) llCategory.getChildAt(i);
            tvChild.setEnabled(false);
            tvChild.setCompoundDrawables(null, null, null, null);
        }
        // Inflated without a parent, so the tag has no layout params until addView; the margins
        // are therefore set after it is added.
        TextView tvCategory = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_btn_category, null);
        tvCategory.setText(category.getCategoryName());
        tvCategory.setTag(category);

        // Tapping the newest tag goes up one level. With tags A and B, tapping B reloads with A;
        // when A then comes back through setCategoryList, updateCategoryPath drops B. With a
        // single tag, the selection is cleared and the top level reloads.
        tvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llCategory.getChildCount() <= 1) {//回到第一级
                    selectedCategory = null;
                    loadCategoryData();
                    return;
                }
                Category category = (Category) llCategory.getChildAt(llCategory.getChildCount() - 2).getTag();
                selectedCategory = category;
                loadCategoryData();
            }
        });

        llCategory.addView(tvCategory);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvCategory.getLayoutParams();
        params.leftMargin = DensityUtil.dp2px(5.0F);
        params.rightMargin = DensityUtil.dp2px(5.0F);
        params.topMargin = DensityUtil.dp2px(20.0F);
        params.bottomMargin = DensityUtil.dp2px(20.0F);
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        // Loading tips are off because the activity's loading dialog is used instead. Error and
        // empty tips are shown over the refresh layout and their taps reach onTipClick.
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setLoadingLayout(R.layout.tips_loading);
        builder.setErrorEnabled(true);
        builder.setEmptyEnabled(true);
        builder.setLoadingEnabled(false);
        return builder.build(getActivity());
    }

    @Override
    public void lazyLoad() {
        // Arguments may preset the merchant, its name, a time and the filter style.
        Bundle bundle = getArguments();
        //判断bundle是否为空
        if (bundle != null) {
            String channelName = bundle.getString("channelName");
            // A merchant picked on the goods page before this page first showed is kept.
            if (TextUtils.isEmpty(channelId)) {
                channelId = bundle.getString("channelId");
            }
            if (!fromEvent) {
                specificTime = bundle.getString("specificTime");
            }
            // With a non-zero type and a preset time that no event has replaced, the page starts
            // in year mode (timeType 8) showing that time.
            filterType = bundle.getInt("type", 0);
            //只有选择显示年这样的数据
            if (filterType != 0 && !TextUtils.isEmpty(specificTime) && !fromEvent) {
                timeType = 8;
                tvFiltrate.setText(specificTime);
            }
            //判断是否有传递
            if (!TextUtils.isEmpty(channelName) && !TextUtils.isEmpty(channelId)) {
                tvTitle.setText(channelName);
                tvTitle.setEnabled(false);
                ivPull.setVisibility(View.GONE);
            }
        }
        filterDialog = new FilterDialog(getActivity());
        filterDialog.setListener(this);
        //设置刷新的形式
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshListener(this);

        //右边二级目录
        categoryDetailAdapter = new CategoryDetailAdapter(getActivity(), null);
        rvCategorydetail.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvCategorydetail.setAdapter(categoryDetailAdapter);
        rvCategorydetail.addItemDecoration(new RecycleViewDivider(getActivity(), 0, 2, Color.parseColor("#E0E0E0")));
        //左边一级分类
        categoryListAdapter = new CategoryListAdapter(getActivity(), null);

        categoryDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row with no next-level id is a leaf, so a toast is shown and the current level
                // stays.
                if (TextUtils.isEmpty(categoryDetailAdapter.getData().get(position).getNextLevelId())) {
                    ToastUtils.showToast(getActivity(), "无更多子级分类");
                    return;
                }
                selectedCategory = categoryDetailAdapter.getData().get(position);
                loadCategoryData();
            }
        });

        rvCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvCategory.setAdapter(categoryListAdapter);

        //饼图
        pcvChart.setViewportCalculationEnabled(true);//重新计算视区域
        pcvChart.setChartRotationEnabled(false);//设置饼图不可以滑动

        //判断是否第一次进入，如果有id说明是跳转过来的,没有直接跳转到选择商户界面
        tipsHelper.showEmpty("还未选择商户");
        // Without a merchant, the merchant list is fetched and its success opens the picker.
        // Otherwise category data loads straight away.
        if (TextUtils.isEmpty(channelId) || "0".equals(channelId)) {
            getPresenter().loadRoleList();
        } else {
            showLoading();
            loadCategoryData();
        }
        // Set on both paths, so later events also reload while the page is still waiting for a
        // merchant.
        dataLoaded = true;
    }

    /**
     * 展示总金额，饼图
     *
     * @param totalCategory
     */
    private void showTotalAndChart(TotalCategory totalCategory) {
        //显示总金额
        if (!TextUtils.isEmpty(totalCategory.getTotalAmount())) {
            SpannableString spannableStringPrice = new SpannableString("¥" + TextViewUtils.zeroIfNull(totalCategory.getTotalAmount()));
            spannableStringPrice.setSpan(new AbsoluteSizeSpan(18, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTotalmoney.setText(spannableStringPrice);
        }
        //饼图
        if (totalCategory.getList() != null) {
            PieChartData lineData = new PieChartData();
            lineData.setHasLabelsOutside(false);
            lineData.setHasCenterCircle(true);
            lineData.setCenterCircleColor(Color.WHITE);
            lineData.setCenterCircleScale(0.71f);
            lineData.setSlicesSpacing(0);
            lineData.setHasLabelsOnlyForSelected(false);
            List<SliceValue> values = new ArrayList<>();
            for (int i = 0; i < totalCategory.getList().size(); i++) {
                Category category = totalCategory.getList().get(i);
                // The colour is set before the skip checks, so categories keep the colour of their
                // index even when they get no slice, and colours stay in step with list positions.
                category.setColor(chartColors[i % chartColors.length]);
                String rate = category.getRate();
                // Missing rates and "---" give no slice.
                if (TextUtils.isEmpty(rate) || rate.equals("---")) {
                    continue;
                }
                // A rate such as "12.5%" becomes "12.5", which parses as the slice value 12.5.
                if (rate.contains("%")) {
                    rate = rate.replaceAll("%", "");
                }
                try {
                    SliceValue sliceValue = new SliceValue(Float.valueOf(rate),
                            Color.parseColor(category.getColor()));
                    sliceValue.setLabel(category.getCategoryName());
                    values.add(sliceValue);
                } catch (NumberFormatException e) {
                    // 无法解析的占比不加入饼图
                }
            }
            lineData.setValues(values);
            pcvChart.setPieChartData(lineData);
        }
    }

    /**
     * 刷新分类路径
     */
    private void updateCategoryPath(Category selected) {
        // Null is the top level: the path bar is cleared and hidden.
        if (selected == null) {
            llCategory.removeAllViews();
            llCategory.setVisibility(View.GONE);
            return;
        }
        // The path bar is matched against the selection by category level. Same level as the last
        // tag (for example after a re-sort or a pull refresh): unchanged. Last tag deeper: that
        // one tag is removed. Otherwise: a new tag is added.
        if (llCategory.getChildCount() > 0) {
            View lastChild = llCategory.getChildAt(llCategory.getChildCount() - 1);
            Category lastCategory = (Category) lastChild.getTag();
            if (lastCategory.getCategoryLevel() == selected.getCategoryLevel()) {
                return;
            } else if (lastCategory.getCategoryLevel() > selected.getCategoryLevel()) {
                llCategory.removeView(lastChild);
                // The tag that is now last becomes tappable again and shows the close icon.
                if (llCategory.getChildCount() > 0) {
                    TextView tvLastChild = (TextView) llCategory.getChildAt(llCategory.getChildCount() - 1);
                    tvLastChild.setEnabled(true);
                    Drawable drawable = AppCompatResources.getDrawable(getActivity(), R.drawable.btn_close_manage);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so its
                    // intrinsic size is applied first.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tvLastChild.setCompoundDrawables(null, null, drawable, null);
                } else {
                    llCategory.setVisibility(View.GONE);
                }
                return;
            }
        }
        addCategoryTag(selected);
    }

    /**
     * 根据时间类型显示筛选文字
     *
     * @param timeType
     */
    private void showFiltrateLabel(int timeType, String specificTime) {
        // Used when a time change comes from an event. Unknown types leave the label unchanged,
        // and types 6 and 8 show the chosen time text.
        switch (timeType) {
            default:
                break;
            case -1:
                tvFiltrate.setText("累计数据");
                break;
            case 0:
                tvFiltrate.setText("今日");
                break;
            case 1:
                tvFiltrate.setText("近7日");
                break;
            case 3:
                tvFiltrate.setText("近30日");
                break;
            case 6://精确到月
                tvFiltrate.setText(specificTime);
                break;
            case 8://精确到年
                tvFiltrate.setText(specificTime);
                break;
        }
    }

    /**
     * 选择月份
     */
    private void showMonthPicker() {
        // Opens the month filter with the current month preselected. Confirming switches to month
        // mode and reloads; cancelling only closes the dialog.
        MonthPickerDialog mpd = new MonthPickerDialog(getActivity(), R.style.FullScreenDialog, true, 2017, DateUtil.getCurrentMonth());
        mpd.setStartYear(2017);
        mpd.setStartMonth(8);
        mpd.setTitleText("选择月份");
        mpd.setTitleColor(Color.parseColor("#5D6AFE"));
        mpd.setSelectedMonth(DateUtil.getCurrentMonth());
        mpd.setSelectedYear(DateUtil.getCurrentYear());
        mpd.setListener(new MonthPickerDialog.MonthPickerListener() {
            @Override
            public void onCancel(MonthPickerDialog pd) {
                pd.dismiss();
            }

            @Override
            public void onConfirm(String result, MonthPickerDialog pd) {
                LogUtil.logErrorTag(TAG, "GetChannelStoreAnalysis 当前选择年月=" + pd.getSelectedYear() + "年" + pd.getSelectedMonth() + "月");
                //这里的格式化需要单独处理一下
                String year = pd.getSelectedYear();
                String month = pd.getSelectedMonth();
                // The picker returns the month without a leading zero, so "3" becomes "03", giving
                // "yyyy-03".
                if (NumberUtils.toInt(month) < 10) {
                    month = "0" + month;
                }
                //把数据上传出去
                timeType = 6;
                specificTime = year + "-" + month;
                tvFiltrate.setText(specificTime);
                // Id 3 tells sibling pages about the new time; this fragment's own onEvent ignores
                // id 3, so it does not reload twice.
                EventBus.getDefault().post(new RoleBinding(3, null, timeType, specificTime));
                pd.dismiss();
                loadCategoryData();
            }
        });
        // Shown as a full-width sheet at the bottom of the screen with the popup animation.
        Window window = mpd.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        mpd.show();
    }

    /**
     * 时间选择器(自定义)
     */
    private void initTimePicker() {
        //当前时间，作为最大的时间
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, 1, 1);
        //时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e(TAG, "onTimeSelect:" + DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
                specificTime = DateUtil.formatDate(date, "yyyy");
                timeType = 8;
                //一般显示在按钮上边
                tvFiltrate.setText(specificTime);
                EventBus.getDefault().post(new RoleBinding(3, null, timeType, specificTime));
                loadCategoryData();
            }
        });
        pvTime.setContentTextSize(18);
        //年月日时分秒 的显示与否
        pvTime.setType(new boolean[]{true, false, false, false, false, false});
        pvTime.setLabel("年", "月", "日", "时", "分", "秒");
        pvTime.setLineSpacingMultiplier(2.0f);
        pvTime.setTextXOffset(0, 0, 0, 0, 0, 0);
        pvTime.setCenterLabel(true);
        //文字颜色
        pvTime.setDividerColor(0xFF24AD9D);
        //背景色，可为0
        pvTime.setBgColor(0);
        pvTime.setDate(selectedDate);
        //设置起始和结束时间
        pvTime.setRangeDate(startDate, selectedDate);
        pvTime.setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
            @Override
            public void customLayout(View v) {
                //确认
                v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
            }

        });
        pvTime.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        });
        //获得弹框对象
        timePicker = pvTime.build();
    }

    /**
     * 选择渠道的弹框
     */
    private void showChannelPopup() {
        // Choosing a different merchant resets the category path, reloads and posts id 1 with the
        // merchant for sibling pages. Choosing the current merchant does nothing.
        if (channelPopup == null) {
            channelPopup = new RoleListPopup(getActivity());
            channelPopup.setListener(new RoleListPopup.OnRoleSelectListener() {
                @Override
                public void onSelect(RoleListEntity roleListEntity) {
                    if (roleListEntity.getId().equals(channelId)) {
                        return;
                    }
                    channelId = roleListEntity.getId();
                    tvTitle.setText(roleListEntity.getName());
                    //渠道切换，分类重置
                    selectedCategory = null;
                    llCategory.removeAllViews();
                    llCategory.setVisibility(View.GONE);
                    loadCategoryData();
                    //把channelID传给其他fragment，改变后重新加载数据
                    EventBus.getDefault().post(new RoleBinding(1, roleListEntity, timeType, ""));
                }
            });
            channelPopup.setRoles(roleList);
        }
        // Each show sets the dismiss listener, briefly blocks title taps and turns the arrow up.
        channelPopup.showAsDropDown(tvTitle);
        channelPopup.setOnDismissListener(this);
        startPopupTimer();
        rotatePullIcon(true);
    }

    @Override
    public void dialogOnClick(int position, FilterDialog dialog) {
        if (position == 0) {
            timeType = 0;
            tvFiltrate.setText("今日");
            EventBus.getDefault().post(new RoleBinding(3, null, timeType, ""));
            loadCategoryData();
        } else if (position == 1) {
            timeType = 1;
            tvFiltrate.setText("近7日");
            EventBus.getDefault().post(new RoleBinding(3, null, timeType, ""));
            loadCategoryData();
        } else if (position == 2) {
            timeType = 3;
            tvFiltrate.setText("近30日");
            EventBus.getDefault().post(new RoleBinding(3, null, timeType, ""));
            loadCategoryData();
        } else if (position == 3) {
            showMonthPicker();
        } else {
            timeType = -1;
            tvFiltrate.setText("累计数据");
            EventBus.getDefault().post(new RoleBinding(3, null, timeType, ""));
            loadCategoryData();
        }
        dialog.dismiss();
    }

    /**
     * One timer is kept and restarted. Ticks every 6 ms over 200 ms keep the title disabled, and
     * onFinish enables it again, so title taps in that window are not handled.
     */
    private void startPopupTimer() {
        if (popupTimer == null) {
            popupTimer = new CountDownTimer(200, 6) {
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
        popupTimer.start();
    }

    @Override
    public void onDismiss() {
        startDismissTimer();
        rotatePullIcon(false);
    }

    private void startDismissTimer() {
        if (dismissTimer == null) {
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
     * 旋转图标
     *
     * @param popupShown
     */
    private void rotatePullIcon(boolean popupShown) {
        // Showing turns the arrow from 0 to -180 degrees, and dismissing turns it back. fillAfter
        // keeps the final angle after the animation ends.
        RotateAnimation rotateAnimation = new RotateAnimation(popupShown ? 0 : -180, popupShown ? -180 : 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        ivPull.startAnimation(rotateAnimation);
    }

    /**
     * 加载分类数据
     */
    public void loadCategoryData() {
        // Single entry point for every reload. Without a merchant it only shows the empty tip and
        // ends any running refresh.
        if (TextUtils.isEmpty(channelId) || "0".equals(channelId)) {
            tipsHelper.showEmpty("还未选择商户");
            hideLoading();
            srlRefresh.finishRefresh();
        } else {
            // The presenter's pending work is cleared before each new request.
            getPresenter().clearDisposables();
            showLoading();
            // The time text is sent only for month (6) or year (8) mode. For example, timeType 1
            // sends "1" with an empty time.
            getPresenter().loadTotalCategory(saleSortKey, saleSortOrder, String.valueOf(timeType), timeType == 6 || timeType == 8 ? specificTime : "", channelId, selectedCategory);

        }
    }

    @Override
    public void error(int requestType, boolean firstPage, String msg) {
        // Ends the pull refresh and hides the dialog. The error tip receives firstPage as the
        // presenter reported it.
        srlRefresh.finishRefresh();
        tipsHelper.showError(firstPage, "网络异常");
        hideLoading();
    }

    @Override
    public void getRoleListSuccess(List<RoleListEntity> roleListEntities) {
        hideLoading();
        // An empty result leaves roleList unset, so the next title tap fetches the list again.
        if (roleListEntities == null || roleListEntities.size() == 0) {
            return;
        }
        roleList = roleListEntities;
        // Marks the current merchant as selected in the list before the popup shows it.
        if (!TextUtils.isEmpty(channelId)) {
            for (RoleListEntity roleListEntity : roleListEntities) {
                if (channelId.equals(roleListEntity.getId())) {
                    roleListEntity.setSelected(true);
                    break;
                }
            }
        }
        showChannelPopup();
    }

    @Override
    public void setCategoryList(TotalCategory totalCategory, Category selectedCategory) {
        hideLoading();
        tipsHelper.hideLoading();
        tipsHelper.hideEmpty();
        //二级列表
        List<Category> rightCategoryList = totalCategory.getList();
        categoryDetailAdapter.setNewData(rightCategoryList);
        //一级列表
        List<Category> leftCategoryList = new ArrayList<>();
        // The left list copies the categories and adds one trailing Category of item type 1, but
        // only when there is at least one category.
        if (rightCategoryList != null && rightCategoryList.size() > 0) {
            for (Category cat : rightCategoryList) {
                leftCategoryList.add(cat);
            }
            Category category = new Category();
            category.setItemType(1);
            leftCategoryList.add(category);
        }
        categoryListAdapter.setNewData(leftCategoryList);

        showTotalAndChart(totalCategory);//显示饼图和总金额
        updateCategoryPath(selectedCategory);
        srlRefresh.finishRefresh();
        // The guide screen opens once, after the first successful load; the flag defaults to true
        // and is set false right after.
        boolean showTip = PrefsUtils.getBoolean(getActivity(), "goods_tips", true);
        if (showTip) {
            Intent intent = new Intent(getActivity(), GuideGoodsManageActivity.class);
            startActivity(intent);
            PrefsUtils.putBoolean(getActivity(), "goods_tips", false);
        }
    }

    @Override
    public void setCommodityList(boolean refresh, List<GoodsManageBeanNew> goodsManageBeanNewList) {

    }

    @Override
    public void getCategoryListSuccess(List<Category> categoryList) {

    }

    @Override
    public void onTipClick(View v, int type) {
        // Tapping the error or empty tip retries the load.
        if (type == TipsHelper.TIP_ERROR || type == TipsHelper.TIP_EMPTY) {
            showLoading();
            loadCategoryData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadCategoryData();
    }

    @Override
    public void showLoading() {
        ((BaseActivity) getActivity()).loadingDialog.show("加载中", 0);
    }

    @Override
    public void hideLoading() {
        ((BaseActivity) getActivity()).loadingDialog.dismiss();
    }

    //eventbus接收数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoleBinding roleBinding) {
        RoleListEntity roleListEntity = roleBinding.getRole();
        //过滤自己发出的数据
        if (roleBinding.getId() == 1 || roleBinding.getId() == 3) {
            return;
        }
        // Set before the checks, so later arguments cannot overwrite the time even if this event
        // causes no reload.
        fromEvent = true;
        if (roleBinding.getId() == 0) {
            //商户id相同时不需要刷新
            if (roleListEntity.getId().equals(channelId)) {
                return;
            }
            channelId = roleListEntity.getId();
            tvTitle.setText(roleListEntity.getName());
            //更新roleList
            if (channelPopup != null) {
                channelPopup.selectRole(roleListEntity);
            }
            //渠道切换，分类重置
            selectedCategory = null;
            llCategory.removeAllViews();
            llCategory.setVisibility(View.GONE);
        } else if (roleBinding.getId() == 2) {
            // For id 2, the count carries the time type and the name carries the specific time.
            timeType = roleBinding.getCount();
            specificTime = roleBinding.getName();
            //后赋值
            showFiltrateLabel(timeType, specificTime);
        }

        //更新数据
        if (dataLoaded) {
            loadCategoryData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);//取消注册
        // Both timers are cancelled so onFinish cannot touch the title after the view is gone.
        if (popupTimer != null) {
            popupTimer.cancel();
        }
        if (dismissTimer != null) {
            dismissTimer.cancel();
        }
    }

    /**
     * 销量或是销售额的排序
     *
     * @param sortType
     */
    private void sortBySale(String sortType) {
        // Tapping the active column flips the order. Tapping the other column switches the key,
        // resets to descending ("2") and recolours both headers. Starting from key "2" order "2":
        // saleroom gives order "1", then sales count gives key "1" order "2".
        if (saleSortKey.equals(sortType)) {//再次被点击的时候
            saleSortOrder = saleSortOrder.equals("2") ? "1" : "2";
        } else {//点击
            saleSortKey = sortType;
            saleSortOrder = "2";
            //设置字体颜色
            tvSaleNum.setTextColor(sortType.equals("1") ? Color.parseColor("#5d6afe") : Color.parseColor("#666666"));
            tvSaleroom.setTextColor(saleSortKey.equals("1") ? Color.parseColor("#666666") : Color.parseColor("#5d6afe"));
        }
        //设置排序图标
        if (saleSortKey.equals("1")) {
            ivSaleNum.setImageResource(saleSortOrder.equals("2") ? R.drawable.ic_sort_down : R.drawable.ic_sort_up);
            ivSaleroom.setImageResource(R.drawable.ic_sort);
        } else {
            ivSaleNum.setImageResource(R.drawable.ic_sort);
            ivSaleroom.setImageResource(saleSortOrder.equals("2") ? R.drawable.ic_sort_down : R.drawable.ic_sort_up);
        }
        loadCategoryData();
    }

    @OnClick({R.id.tv_title, R.id.tv_filtrate, R.id.ll_saleNum, R.id.ll_saleroom, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ((BaseActivity) getActivity()).finishAnimation();
                break;
            case R.id.tv_title:
                // Without a merchant list, tapping the title fetches it; the popup opens in
                // getRoleListSuccess.
                if (roleList == null || roleList.size() == 0) {
                    showLoading();
                    getPresenter().loadRoleList();
                } else {
                    showChannelPopup();
                }
                break;
            case R.id.tv_filtrate:
                // The default style uses the five-option dialog handled in dialogOnClick.
                // Otherwise the year picker is built on first use and reused.
                if (filterType == 0) {
                    filterDialog.setFirstOption("");
                    filterDialog.setSecondOption("近7日");
                    filterDialog.setThirdOption("近30日");
                    filterDialog.setFourthOption("月度数据");
                    filterDialog.setFifthOption("累计数据");
                    filterDialog.show();
                } else {
                    if (timePicker == null) {
                        initTimePicker();
                    }
                    timePicker.show(); //弹出自定义的时间弹框
                }
                break;
            case R.id.ll_saleNum:
                // The share header text follows the chosen sort column.
                tvRate.setText("销量占比");
                sortBySale("1");
                break;
            case R.id.ll_saleroom:
                tvRate.setText("销售额占比");
                sortBySale("2");
                break;
            default:
                break;
        }
    }
}
