/*
 * Shows a paged, sortable list of merchant sales figures, filtered by a date range and by a chosen
 * channel or role. Each change of filter, sort column or role resets pageNum to 1 and ends in
 * doRequest, which sends the current channelId, dateFilterType, selectedMonth, sortType, sortOrder
 * and pageNum to the presenter. Results come back through getListSuccess or error. Pull-to-refresh
 * and load-more drive pageNum through the SmartRefreshLayout callbacks. The role list is fetched
 * at startup and cached, and tapping the title opens it as a dropdown popup, with short timers
 * disabling the title while the popup opens and closes.
 */
package app.elsator.ui.platform.merchantmanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.BasePageResult;
import app.elsator.bean.MerChantManagerEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.ui.channel.merchant_manager.MerChantManagerActivity;
import app.elsator.ui.channel.merchant_manager.new_store.ChannelStoreDetailsActivity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.view.DecorationFooter;
import app.elsator.view.FilterDialog;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.elsator.view.window.RoleListPopup;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

//商户管理
public class PlatMerChantManagerActivity extends BaseMvpActivity<MerchantManagerView, MerchantManagerPresenter>
        implements MerchantManagerView,
        FilterDialog.FilterDialogListener, OnRefreshLoadMoreListener, PopupWindow.OnDismissListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_filter)
    TextView tvFilter;

    @BindView(R.id.tv_saleroom)
    TextView tvSaleroom;
    @BindView(R.id.iv_saleroom)
    ImageView ivSaleroom;
    @BindView(R.id.ll_saleroom)
    LinearLayout llSaleroom;

    @BindView(R.id.tv_orderNum)
    TextView tvOrderNum;
    @BindView(R.id.iv_orderNum)
    ImageView ivOrderNum;
    @BindView(R.id.ll_orderNum)
    LinearLayout llOrderNum;

    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.iv_member)
    ImageView ivMember;
    @BindView(R.id.ll_member)
    LinearLayout llMember;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @BindView(R.id.iv_pull)
    ImageView ivPull;

    private PlatMerChartAdapter adapter;
    /**
     * Channel whose merchants are listed. init replaces it with the intent extra, and the role
     * popup replaces it with the chosen role's id; the added all-merchants entry sets it to an
     * empty string.
     */
    private String channelId = "0";
    /**
     * Decides both the adapter's mode and where a tapped row leads: store details when true, the
     * channel's merchant screen otherwise.
     */
    private boolean isChannel = false;
    private FilterDialog filterDialog;
    /**
     * Date filter sent with each request: 0 today, 1 last 7 days, 3 last 30 days, 5 this month
     * (the default), 6 a month chosen in the picker. updateFilterLabel and the item click rely on
     * these same codes.
     */
    private int dateFilterType = 5;
    /**
     * Assigned only by the month picker and null until then, yet still passed with every request
     * and to the merchant screen.
     */
    private String selectedMonth; // 选中的月份 yyyy-MM

    private String sortType = "1";// 1金额 2订单数量 3 会员
    private String sortOrder = "2"; // 1=升序  2=降序
    /**
     * Page to request next. onRefresh and every filter or sort change reset it to 1, and
     * onLoadMore increments it.
     */
    private int pageNum = 1;
    private RoleListPopup rolePopup;
    private List<RoleListEntity> roleList;
    /**
     * True while the only role-list load is the one started in init, so its reply is cached
     * without opening the popup. A title tap with no cached roles clears it, so the reply then
     * opens the popup.
     */
    private boolean firstLoad = true;

    /**
     * Timers that keep the title disabled for 200 ms after the popup hides or shows; onDestroy
     * cancels both.
     */
    private CountDownTimer hideTimer;
    private CountDownTimer showTimer;

    /**
     * channel_id is added only when non-empty, so a null or empty id leaves the extra absent and
     * init reads null for it.
     */
    public static void startActivity(Context mContext, boolean isChannel, String channelId, String channelName) {
        Intent intent = new Intent(mContext, PlatMerChantManagerActivity.class);
        intent.putExtra("is_channel", isChannel);
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            intent.putExtra("channel_id", channelId);
        }
        intent.putExtra("channel_name", channelName);
        mContext.startActivity(intent);
    }

    @Override
    protected MerchantManagerPresenter createPresenter() {
        return new MerchantManagerPresenter();
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        setStatusBarDarkText();
        // Without an intent, channelId keeps its default "0" and the title keeps the layout's
        // text.
        if (intent != null) {
            channelId = TextViewUtils.emptyIfNull(intent.getStringExtra("channel_id"));
            isChannel = intent.getBooleanExtra("is_channel", false);
            String channelName = intent.getStringExtra("channel_name");
            if (!TextViewUtils.isEmptyOrNull(channelName)) {
                tvTitle.setText(channelName);
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        // The adapter starts with no data; rows arrive through getListSuccess.
        adapter = new PlatMerChartAdapter(isChannel, null);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter's current data, so positions match what
                // was last set or appended.
                List<MerChantManagerEntity> list = adapter.getData();
                if (isChannel) {
                    ChannelStoreDetailsActivity.goChannelStoreDetailsActivity(PlatMerChantManagerActivity.this,
                            list.get(position).getChannelId(), list.get(position).getStoreId(),
                            list.get(position).getStoreName(), 2);
                } else {
                    // The current date filter and chosen month are forwarded so the next screen
                    // opens on the same period.
                    MerChantManagerActivity.startMerChantManagerActivity(PlatMerChantManagerActivity.this, false,
                            list.get(position).getChannelId(), list.get(position).getChannelName(), dateFilterType,
                            selectedMonth);
                }
            }
        });
        srlRefresh.setOnRefreshLoadMoreListener(this);
        srlRefresh.setRefreshFooter(new DecorationFooter(this));
        filterDialog = new FilterDialog(this);
        // After this the role list is requested while firstLoad is still true, so its reply is
        // only cached, and autoRefresh fires onRefresh to load page 1.
        filterDialog.setListener(this);

        // 加载角色列表
        getPresenter().loadRoleList();
        // 主动刷新
        srlRefresh.autoRefresh();
    }

    @Override
    protected MerchantManagerView createMvpView() {
        return this.asView();
    }

    /**
     * Returns the view handed to the presenter. createMvpView goes through this hook rather than
     * returning this directly, so a subclass can supply a different view.
     */
    protected MerchantManagerView asView() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops a running countdown from calling back into tvTitle after the screen is
        // destroyed.
        if (hideTimer != null) {
            hideTimer.cancel();
        }

        if (showTimer != null) {
            showTimer.cancel();
        }
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_platmerchantmanager;
    }

    @Override
    public void showLoading() {
        loadingDialog.show("加载中", 0);


    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void getListSuccess(BasePageResult<MerChantManagerEntity> entity) {
        // A null result returns before any tip or list state is changed.
        if (entity == null) {
            return;
        }
        // Loading, error and empty tips are hidden first, so only the outcome of this page is
        // shown.
        mTipsHelper.hideLoading();
        mTipsHelper.hideError();
        mTipsHelper.hideEmpty();
        //下拉刷新
        if (entity.getPageNum() == 1) {
            // Page 1 either replaces the list or shows the empty tip when it has no rows; later
            // pages are appended.
            if (entity.getList() == null || entity.getList().size() == 0) {//无数据
                mTipsHelper.showEmpty();
            } else {//有数据
                adapter.setNewData(entity.getList());

            }
            srlRefresh.finishRefresh();
        } else {   // 上拉加载
            adapter.addData(entity.getList());
            srlRefresh.finishLoadMore();

        }

        // Load-more stays enabled only while pages remain. With 3 pages, page 2 enables it and
        // page 3 disables it.
        srlRefresh.setEnableLoadMore(entity.getPages() > entity.getPageNum());

    }

    @Override
    public void error(int tag, boolean isEmpty, String message) {
        // Both refresh and load-more are finished because the failed request may have been either
        // one. The error tip's retry goes through onTipClick.
        hideLoading();
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        mTipsHelper.showError(true, "网络错误！");

    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        // The tips overlay the refresh layout, and the loading tip is disabled, so no loading tip
        // is drawn over the list.
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setLoadingLayout(R.layout.tips_loading);
        builder.setEmptyLayout(R.layout.layout_tip_empty);
        builder.setEmptyEnabled(true);
        builder.setErrorEnabled(true);
        builder.setLoadingEnabled(false);
        return builder.build(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        doRequest();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before the request, and getListSuccess appends any page other
        // than 1.
        pageNum += 1;
        doRequest();
    }

    @Override
    public void onTipClick(View view, int tag) {
        super.onTipClick(view, tag);
        // Tapping the error or empty tip repeats the request with the current filters and pageNum.
        switch (tag) {
            case TipsHelper.TIP_ERROR:
            case TipsHelper.TIP_EMPTY:
                doRequest();
                break;
        }
    }

    @Override
    public void dialogOnClick(int type, FilterDialog dialog) {
        dialog.dismiss();
        // Option indices 0 to 3 map to filter codes 0, 1, 3 and 5, so index 2 becomes 3 and index
        // 3 becomes 5. Any other index, such as the fifth option, opens the month picker and
        // leaves the filter unchanged until a month is confirmed.
        switch (type) {
            case 0:
                this.dateFilterType = 0;
                updateFilterLabel();
                pageNum = 1;
                doRequest();
                break;
            case 1:
                this.dateFilterType = 1;
                updateFilterLabel();
                pageNum = 1;
                doRequest();
                break;
            case 2:
                this.dateFilterType = 3;
                updateFilterLabel();
                pageNum = 1;
                doRequest();
                break;
            case 3:
                this.dateFilterType = 5;
                updateFilterLabel();
                pageNum = 1;
                doRequest();
                break;
            default:
                showMonthPicker();
                break;
        }
    }

    private void updateFilterLabel() {
        // A code with no case here, such as 2 or 4, leaves the label and hint unchanged.
        switch (dateFilterType) {
            case 0: { // 今日
                setHintText("以下为今日的销售数据");
                tvFilter.setText("今日");
                break;
            }
            case 1: { // 近7日
                setHintText("以下为近7日的销售数据");
                tvFilter.setText("近7日");
                break;
            }
            case 3: { // 近30日
                setHintText("以下为近30日的销售数据");
                tvFilter.setText("近30日");
                break;
            }
            case 5: { // 本月
                setHintText("以下为本月的销售数据");
                tvFilter.setText("本月");
                break;
            }
            case 6: { // 月份
                // Shows the month in its yyyy-MM form, while the picker's onConfirm writes the
                // hint with separate year and month wording instead.
                setHintText(String.format("以下为%s的销售数据", selectedMonth));
                tvFilter.setText(selectedMonth);
                break;
            }
        }
    }

    private void setHintText(String text) {
        tvHint.setText(text);
    }

    /**
     * Opens a full-width month picker at the bottom, preselected on the current year and month.
     * Nothing is reloaded unless a month is confirmed.
     */
    private void showMonthPicker() {
        int currentMonth = DateUtil.getCurrentMonth();
        MonthPickerDialog monthPickerDialog = new MonthPickerDialog(
                this, R.style.FullScreenDialog, true,
                2017, currentMonth);
        monthPickerDialog.setStartYear(2017);
        monthPickerDialog.setStartMonth(8);
        monthPickerDialog.setTitleText("选择月份");
        monthPickerDialog.setTitleColor(Color.parseColor("#5D6AFE"));
        monthPickerDialog.setSelectedMonth(DateUtil.getCurrentMonth());
        monthPickerDialog.setSelectedYear(DateUtil.getCurrentYear());

        monthPickerDialog.setListener(new MonthPickerDialog.MonthPickerListener() {
            @Override
            public void onCancel(MonthPickerDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(String info, MonthPickerDialog dialog) {
                String chooseYear = dialog.getSelectedYear();
                String chooseMonth = dialog.getSelectedMonth();
                // Single-digit months get a leading zero so selectedMonth keeps the yyyy-MM form:
                // a month of 3 becomes 03, while 11 stays as it is.
                if (NumberUtils.toInt(chooseMonth) < 10) {
                    chooseMonth = "0" + chooseMonth;
                }
                // Filter code 6 plus selectedMonth is what the request uses. The autoRefresh below
                // runs onRefresh, which also resets pageNum to 1.
                dateFilterType = 6;
                selectedMonth = chooseYear + "-" + chooseMonth;
                tvFilter.setText(selectedMonth);
                setHintText("以下为" + chooseYear + "年" + chooseMonth + "月的销售数据");
                dialog.dismiss();

                // 主动刷新数据
                srlRefresh.autoRefresh();
            }
        });

        // The window is adjusted before show so the dialog slides in at the bottom and spans the
        // screen width.
        Window window = monthPickerDialog.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        monthPickerDialog.show();
    }

    @OnClick({R.id.iv_back, R.id.tv_filter, R.id.ll_saleroom, R.id.ll_orderNum, R.id.ll_member, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.tv_filter:
                // The five labels are set before each show, and their order matches the indices
                // handled in dialogOnClick.
                filterDialog.setFirstOption("今日");
                filterDialog.setSecondOption("近7日");
                filterDialog.setThirdOption("近30日");
                filterDialog.setFourthOption("本月");
                filterDialog.setFifthOption("月度数据");
                filterDialog.show();
                break;
            case R.id.ll_saleroom:
                switchOrder("1");
                break;
            case R.id.ll_orderNum:
                switchOrder("2");
                break;
            case R.id.ll_member:
                switchOrder("3");
                break;
            case R.id.tv_title:
                // With no cached roles, clearing firstLoad makes getRoleListSuccess open the popup
                // once the list arrives. Otherwise the popup opens directly unless
                // fastClickAvoider rejects the click, and not at all when that helper is null.
                if (roleList == null || roleList.size() == 0) {
                    firstLoad = false;
                    getPresenter().loadRoleList();
                } else {
                    if (this.fastClickAvoider != null && !this.fastClickAvoider.isRapidClick()) {
                        showRolePopup();
                    }
                }
                break;
        }
    }

    /**
     * 排序，"1","2","3"对应金额，订单，会员
     */
    public void switchOrder(String type) {
        // Tapping the active column flips between ascending "1" and descending "2"; tapping
        // another column starts it descending. Example: from amount descending, tapping amount
        // gives ascending with the up icon; tapping order count next gives order count descending
        // with the down icon.
        if (type.equals(sortType)) {//点击相同直接改变排序
            sortOrder = sortOrder.equals("1") ? "2" : "1";
        } else {//点击不同要调成默认排序规则
            sortOrder = "2";
        }
        sortType = type;
        int drawable_ic_sort_up = R.drawable.ic_sort_up;
        int drawable_ic_sort_down = R.drawable.ic_sort_down;
        int drawable_ic_sort = R.drawable.ic_sort;
        // Only the active column is coloured and bold, and its icon shows the direction; the other
        // two get the neutral icon.
        switch (sortType) {
            case "1":
                tvSaleroom.setTextColor(Color.parseColor("#5D6AFE"));
                tvOrderNum.setTextColor(Color.parseColor("#666666"));
                tvMember.setTextColor(Color.parseColor("#666666"));
                tvSaleroom.setTypeface(null, Typeface.BOLD);
                tvOrderNum.setTypeface(null, Typeface.NORMAL);
                tvMember.setTypeface(null, Typeface.NORMAL);
                ivSaleroom.setImageResource(sortOrder.equals("1") ? drawable_ic_sort_up : drawable_ic_sort_down);
                ivOrderNum.setImageResource(drawable_ic_sort);
                ivMember.setImageResource(drawable_ic_sort);
                break;
            case "2":
                tvOrderNum.setTextColor(Color.parseColor("#5D6AFE"));
                tvSaleroom.setTextColor(Color.parseColor("#666666"));
                tvMember.setTextColor(Color.parseColor("#666666"));
                tvOrderNum.setTypeface(null, Typeface.BOLD);
                tvSaleroom.setTypeface(null, Typeface.NORMAL);
                tvMember.setTypeface(null, Typeface.NORMAL);
                ivOrderNum.setImageResource(sortOrder.equals("1") ? drawable_ic_sort_up : drawable_ic_sort_down);
                ivSaleroom.setImageResource(drawable_ic_sort);
                ivMember.setImageResource(drawable_ic_sort);
                break;
            case "3":
                tvMember.setTextColor(Color.parseColor("#5D6AFE"));
                tvOrderNum.setTextColor(Color.parseColor("#666666"));
                tvSaleroom.setTextColor(Color.parseColor("#666666"));
                tvMember.setTypeface(null, Typeface.BOLD);
                tvOrderNum.setTypeface(null, Typeface.NORMAL);
                tvSaleroom.setTypeface(null, Typeface.NORMAL);
                ivMember.setImageResource(sortOrder.equals("1") ? drawable_ic_sort_up : drawable_ic_sort_down);
                ivOrderNum.setImageResource(drawable_ic_sort);
                ivSaleroom.setImageResource(drawable_ic_sort);
                break;
        }
        // Any sort change reloads from page 1.
        pageNum = 1;
        doRequest();
    }

    @Override
    public void getRoleListSuccess(List<RoleListEntity> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        //添加全部商户选项
        RoleListEntity roleListEntity = new RoleListEntity();
        // An all-merchants entry with an empty id is inserted first in the received list and
        // marked selected, so choosing it sends an empty channelId.
        roleListEntity.setSelected(true);
        roleListEntity.setName("全部商户");
        roleListEntity.setId("");
        data.add(0, roleListEntity);
        this.roleList = data;
        // After a title-triggered load the popup is shown, unless one is already open, in which
        // case that one is only dismissed.
        if (!firstLoad && !hidePopupIfShowing()) {
            // 显示渠道
            showRolePopup();
        }
    }

    private boolean hidePopupIfShowing() {
        if (rolePopup != null && rolePopup.isShowing()) {
            rolePopup.dismiss();
            return true;
        }
        return false;
    }

    private void showRolePopup() {
        // The popup and its listener are built once, and the roles are handed over only at that
        // point; later calls reuse that popup.
        if (rolePopup == null) {
            rolePopup = new RoleListPopup(this);
            rolePopup.setListener(new RoleListPopup.OnRoleSelectListener() {
                @Override
                public void onSelect(RoleListEntity entity) {
                    // Choosing a role switches channelId and the title, then reloads page 1 from
                    // the top of the list.
                    channelId = entity.getId();
                    tvTitle.setText(entity.getName());
                    pageNum = 1;
                    if (rvList != null) {
                        rvList.scrollToPosition(0);
                    }
                    doRequest();
                }
            });
            rolePopup.setRoles(roleList);
        }
        rolePopup.showAsDropDown(tvTitle);
        // This activity is the dismiss listener, so onDismiss starts the hide timer and turns the
        // arrow back.
        rolePopup.setOnDismissListener(this);
        startShowTimer();
        rotatePullIcon(true);
    }

    @Override
    public void onDismiss() {
        startHideTimer();
        rotatePullIcon(false);
    }

    private void rotatePullIcon(boolean open) {
        // Opening turns the arrow from 0 to -180 degrees about its centre, and closing turns it
        // back. fillAfter keeps the end angle, and the 200 ms duration matches the timers.
        RotateAnimation rotate = new RotateAnimation(open ? 0f : -180f, open ? -180f : 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200L);
        rotate.setFillAfter(true);
        ivPull.startAnimation(rotate);
    }

    private void startHideTimer() {
        if (hideTimer == null) {
            // The 200 ms countdown disables the title on each 6 ms tick and re-enables it at the
            // end, so title taps are ignored while the popup closes.
            hideTimer = new CountDownTimer(200, 6) {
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
        hideTimer.start();
    }

    private void startShowTimer() {
        if (showTimer == null) {
            // Same 200 ms title lock as startHideTimer, kept as a separate timer for the opening
            // side.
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

    private void doRequest() {
        //请求商户列表
        getPresenter().clearDisposables();
        // Every list load goes through here. The presenter's held disposables are cleared first,
        // then the current channel, date filter, month, sort and page are sent together.
        getPresenter().loadMerchantList(channelId, dateFilterType, selectedMonth,
                sortType, sortOrder, pageNum);
    }
}
