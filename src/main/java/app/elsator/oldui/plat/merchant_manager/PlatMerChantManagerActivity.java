/*
 * Shows a paged, sortable list of sales figures for channels or for stores, and the intent built
 * by startMerChantManagerActivity picks which one and which channel it covers. Pull-to-refresh,
 * load-more, the three sort buttons and the time-range choice all end in requestList. requestList
 * hands the shared filter fields (analysisType, selectedDate, channelId, sortField, sortOrder,
 * page) to the presenter. Results come back through the PlatMerChantManagerView callbacks
 * getListSuccess, netError and onComplete, which replace or extend the adapter data and drive the
 * tips overlay. The page field links both sides: fresh queries reset it to 1, and only onLoadMore
 * raises it.
 */
package app.elsator.oldui.plat.merchant_manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseRefreshActivity;
import app.elsator.bean.MerChantListEntity;
import app.elsator.bean.MerChantManagerEntity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.StringUtil;
import app.elsator.utils.StringUtils;
import app.elsator.ui.agencyAnalysis.AgentAnalysisDetailActivity;
import app.elsator.view.DecorationFooter;
import app.elsator.view.DrawableCenterButton;
import app.elsator.view.FilterDialog;
import app.elsator.view.dateorcitychoose.DateChooseDialog;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 商户管理（平台端）
 */
public class PlatMerChantManagerActivity extends BaseRefreshActivity implements OnRefreshLoadMoreListener, FilterDialog.FilterDialogListener, PlatMerChantManagerView {
    @BindView(R.id.ibt_back)
    ImageButton ibtBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.shop_analysis_saleroom_sort_btn)
    DrawableCenterButton saleroomBtn;
    @BindView(R.id.shop_analysis_order_sort_btn)
    DrawableCenterButton orderBtn;
    @BindView(R.id.shop_analysis_member_sort_btn)
    DrawableCenterButton memberBtn;
    @BindView(R.id.vip_analysis_group)
    RadioGroup vipAnalysisGroup;
    @BindView(R.id.shop_analysis_day_tv)
    TextView shopAnalysisDayTv;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Each sort button keeps its own direction flag, so going back to a field resumes from that
     * field's last direction. This one starts true because initSortIcons first shows sales as
     * descending, so the first click on sales flips it to ascending.
     */
    private boolean saleroomSortDesc = true;

    private FilterDialog chooseDialog;
    /**
     * Only onConfirm in showYearMonthPicker assigns this. Until then requests send null, and after
     * a switch back to the 30-day range it still holds the last picked month.
     */
    private String selectedDate; //选择的日期，yyyy-MM形式
    private String selectedYear; //选择的年份 格式是 yyyy
    private String selectedMonth; //选择的月份，格式为 MM
    /**
     * Time-range code sent with every request: it starts at "5", the first filter option sets "3"
     * and a confirmed month sets "6".
     */
    private String analysisType = "5";
    /**
     * 1-based page of 20 rows; getListSuccess compares it with the page count in the response to
     * decide whether load-more stays on.
     */
    private int page = 1;
    private boolean orderSortDesc;
    private boolean memberSortDesc;
    private String channelId; //渠道id
    private String channelName; //渠道名字
    /**
     * Holds the direction last drawn by updateSortIcon (see the comment on requestList) and is
     * sent as text. It starts at 2, which matches the descending icon initSortIcons leaves on
     * sales.
     */
    private int sortOrder = 2;
    private int sortField = 1;

    private PlatMerChantManagerPresenter presenter;
    private PlatMerChartAdapter listAdapter;
    private boolean loadMoreFailed; //上一次加载更多请求失败，页码未取到

    //是否是渠道列表
    public static void startMerChantManagerActivity(Context context, boolean isChannel, String channelId, String channelName) {
        Intent intent = new Intent(context, PlatMerChantManagerActivity.class);
        intent.putExtra("is_channel", isChannel);
        if (!StringUtils.isEmpty(channelId)) {
            intent.putExtra("channel_id", channelId);
        }
        intent.putExtra("channel_name", channelName);
        context.startActivity(intent);
    }

    @Override
    public void dialogOnClick(int which, FilterDialog dialog) {
        // Option 0 switches to the 30-day range and calls autoRefresh, which leads to onRefresh
        // and so to page 1. Any other option opens the month picker, and the range changes only if
        // a month is confirmed there.
        dialog.dismiss();
        if (which == 0) {
            setDayText("以下为近30日的销售数据");
            tvRightBtn.setText("近30日");
            analysisType = "3";
            srlRefresh.autoRefresh();
        } else {
            showYearMonthPicker();
        }
    }

    /**
     * Clears all three buttons to the neutral icon, then draws the ascending or descending arrow
     * on the given button and stores the matching sortOrder for the next requestList. The caller
     * must pass the button that matches the sortField it just set.
     */
    private void updateSortIcon(DrawableCenterButton view, boolean desc, int sortField) {
        clearSortIcons();
        if (desc) {
            sortOrder = 2;
            // setCompoundDrawablesRelativeWithIntrinsicBounds exists from API 17. Below that,
            // setCompoundDrawables is used, and it needs the drawable's bounds set by hand, hence
            // the setBounds to the intrinsic size.
            if (Build.VERSION.SDK_INT >= 17) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.analysis_descending), null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.analysis_descending);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                view.setCompoundDrawables(null, null, drawable, null);
            }
        } else {
            sortOrder = 1;
            if (Build.VERSION.SDK_INT >= 17) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.analysis_ascending), null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.analysis_ascending);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                view.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    //sortField 1:销售额   2:订单数  3：会员数
    //sortOrder 1：升序    2:降序
    private void requestList(String analysisType, String selectedDate, String channelId, String sortField, String sortOrder) {
        // Nothing is requested while presenter is null, which is only before init creates it. The
        // full loading tip is shown only for page 1, because load-more uses the footer instead.
        // Any current request is cancelled through the presenter before the new one starts.
        if (presenter != null) {
            if (page == 1) {
                mTipsHelper.showLoading(true);
            }
            presenter.cancelRequest();
            // The presenter takes channelId first, a different order from this method's
            // parameters, with a fixed page size of 20.
            presenter.getMerChantList(channelId, analysisType, selectedDate, sortField, sortOrder, page, 20);
        }
    }

    /**
     * Whatever is drawn first, the closing updateSortIcon call redraws all three buttons. On every
     * API level this ends with sales descending, the other two neutral, and sortOrder at 2.
     */
    private void initSortIcons() {
        if (Build.VERSION.SDK_INT >= 17) {
            Drawable drawable = getResources().getDrawable(R.drawable.analysis_ascending);
            saleroomBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            drawable = getResources().getDrawable(R.drawable.analysis_order_none);
            orderBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            drawable = getResources().getDrawable(R.drawable.analysis_order_none);
            memberBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.analysis_descending);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            saleroomBtn.setCompoundDrawables(null, null, drawable, null);
            drawable = getResources().getDrawable(R.drawable.analysis_order_none);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            orderBtn.setCompoundDrawables(null, null, drawable, null);
            drawable = getResources().getDrawable(R.drawable.analysis_order_none);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            memberBtn.setCompoundDrawables(null, null, drawable, null);
        }
        saleroomBtn.setChecked(true);
        updateSortIcon(saleroomBtn, true, 1);
    }

    private void initChooseDialog() {
        chooseDialog = new FilterDialog(this);
        chooseDialog.setOnDialogClickListener(this);
    }

    /**
     * Resets all three buttons so that only the button updateSortIcon marks afterwards shows an
     * arrow.
     */
    private void clearSortIcons() {
        if (Build.VERSION.SDK_INT >= 17) {
            saleroomBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.analysis_order_none), null);
            orderBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.analysis_order_none), null);
            memberBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.analysis_order_none), null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.analysis_order_none);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            saleroomBtn.setCompoundDrawables(null, null, drawable, null);
            drawable = getResources().getDrawable(R.drawable.analysis_order_none);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            orderBtn.setCompoundDrawables(null, null, drawable, null);
            drawable = getResources().getDrawable(R.drawable.analysis_order_none);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            memberBtn.setCompoundDrawables(null, null, drawable, null);
        }
    }

    //设置查询时间 文案
    private void setDayText(String day) {
        shopAnalysisDayTv.setText(day);
    }

    private void showYearMonthPicker() {
        // Months can be picked from August 2017 up to the current year and month, as given by
        // DateUtil.
        DateChooseDialog dialog = new DateChooseDialog(this, R.style.FullScreenDialog, true, 2017, DateUtil.getCurrentYear());
        dialog.setStartYear(2017);
        dialog.setStartMonth(8);
        dialog.setTitleText("选择月份");
        dialog.setTitleColor(Color.parseColor("#5D6AFE"));
        dialog.setEndYear(DateUtil.getCurrentYear());
        dialog.setEndMonth(DateUtil.getCurrentMonth());
        dialog.setOnDateChooseListener(new DateChooseDialog.DateChooseListener() {
            @Override
            public void onCancel(DateChooseDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(String text, DateChooseDialog dialog) {
                Log.e(TAG, "GetChannelStoreAnalysis 当前选择年月=" + dialog.getSelectedYear() + "年" + dialog.getSelectedMonth() + "月");
                selectedYear = dialog.getSelectedYear();
                selectedMonth = dialog.getSelectedMonth();
                // A one-digit month is padded: picking 8 in 2017 gives "08", so selectedDate
                // becomes "2017-08". Months 10 to 12 pass through unchanged.
                if (StringUtil.toInt(selectedMonth) < 10) {
                    selectedMonth = "0" + selectedMonth;
                }
                // The type and date are set together before autoRefresh, so the request made
                // through onRefresh already uses the picked month, from page 1.
                analysisType = "6";
                selectedDate = selectedYear + "-" + selectedMonth;
                tvRightBtn.setText(selectedDate);
                setDayText("以下为" + selectedYear + "年" + selectedMonth + "月的销售数据");
                dialog.dismiss();
                srlRefresh.autoRefresh();
            }
        });
        // The picker slides in at the bottom, full width, with the window's default padding
        // removed.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        // The tips are attached to the refresh layout and this activity is their click listener,
        // so a tap on the failed layout arrives at onTipClick.
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(srlRefresh);
        builder.setTipClickListener(this);
        builder.setFailedLayoutRes(R.layout.tips_loading_failed);
        builder.setLoadingEnabled(true);
        builder.setEmptyEnabled(true);
        builder.setOverlay(false);

        return builder.build(this);
    }

    @Override
    public void onComplete() {
        finishRefreshAndLoadMore(srlRefresh);
        mTipsHelper.hideFailed();
        mTipsHelper.hideLoading();
    }

    @Override
    public void netError() {
        // Marks whether the failure happened during load-more. For example, if page 3 fails the
        // flag becomes true, and the next onLoadMore asks for page 3 again instead of 4. A page 1
        // failure leaves it false.
        loadMoreFailed = page > 1;
        finishRefreshAndLoadMore(srlRefresh);
        mTipsHelper.hideLoading();
        mTipsHelper.hideEmpty();
        mTipsHelper.showFailed(true, "网络异常");
    }

    @Override
    public void getListSuccess(MerChantListEntity entity) {
        // Any success clears the retry flag, including one reached through the failed-tip retry.
        loadMoreFailed = false;
        if (page == 1) {
            // An empty or null first page clears the list, shows the empty tip and marks no more
            // data, so the footer will not ask for page 2.
            if (entity == null || entity.getList() == null || entity.getList().size() == 0) {
                listAdapter.setNewData(null);
                mTipsHelper.showEmpty();
                srlRefresh.finishLoadMoreWithNoMoreData();
            } else {
                // A non-empty first page turns load-more back on after an earlier empty or final
                // result. The page count is not checked here, so a one-page result still allows
                // one load-more, which then ends through the empty branch or the page-count check
                // below.
                srlRefresh.resetNoMoreData();
                listAdapter.setNewData(entity.getList());
            }
        } else {
            if (entity == null || entity.getList() == null || entity.getList().size() == 0) {
                srlRefresh.finishLoadMoreWithNoMoreData();//全部加载完成
            } else {
                // With pages = 3: after page 2, load-more stays on; after page 3, everything is
                // marked loaded. The rows are appended in both cases.
                if (entity.getPages() > page) {
                    srlRefresh.resetNoMoreData();
                } else {
                    srlRefresh.finishLoadMoreWithNoMoreData();//全部加载完成
                }
                listAdapter.addData(entity.getList());
            }
        }
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_plat_merchant_manager;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        channelId = StringUtils.nullToEmpty(intent.getStringExtra("channel_id"));
        boolean isChannel = intent.getBooleanExtra("is_channel", false);
        channelName = intent.getStringExtra("channel_name");

        tvRightBtn.setVisibility(View.VISIBLE);
        tvRightBtn.setText("本月");
        presenter = new PlatMerChantManagerPresenter(this);

        srlRefresh.setOnRefreshLoadMoreListener(this);
        srlRefresh.setRefreshFooter(new DecorationFooter(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        if (StringUtils.isEmpty(channelName)) {
            tvTitle.setText("商户管理");
        } else {
            tvTitle.setText(channelName);
        }
        // The isChannel flag becomes the adapter's showOutletName, so channel lists show channel
        // names and store lists show store names.
        listAdapter = new PlatMerChartAdapter(isChannel, null);
        rvList.setAdapter(listAdapter);
        initChooseDialog();
        initSortIcons();
        srlRefresh.autoRefresh();
        // In a channel list, tapping a row reopens this activity for that channel with isChannel
        // false. In a store list, it opens the store detail for the tapped store.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List list = adapter.getData();
                if (isChannel) {
                    startMerChantManagerActivity(PlatMerChantManagerActivity.this, false, ((MerChantManagerEntity) list.get(position)).getChannelId(), ((MerChantManagerEntity) list.get(position)).getChannelName());
                } else {
                    AgentAnalysisDetailActivity.startAgentAnalysisDetailActivity(PlatMerChantManagerActivity.this, ((MerChantManagerEntity) list.get(position)).getStoreId(), ((MerChantManagerEntity) list.get(position)).getStoreName());
                }
            }
        });
    }

    @OnClick({R.id.ibt_back, R.id.tv_rightBtn, R.id.shop_analysis_saleroom_sort_btn, R.id.shop_analysis_order_sort_btn, R.id.shop_analysis_member_sort_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.tv_rightBtn:
                // One dialog instance serves every time-range choice. Its texts are set again on
                // each open, with the third option left empty.
                chooseDialog.setFirstText("近30日");
                chooseDialog.setSecondText("月度数据");
                chooseDialog.setThirdText("");
                chooseDialog.show();
                break;
            case R.id.shop_analysis_saleroom_sort_btn:
                // Each sort case sets the field, flips that field's flag, redraws the icons,
                // scrolls to the top, resets to page 1 and requests directly rather than through
                // autoRefresh. For example, orderSortDesc starts false, so the first order click
                // makes it true and sends sortOrder 2.
                sortField = 1;
                if (!saleroomSortDesc) {
                    saleroomSortDesc = true;
                } else {
                    saleroomSortDesc = false;
                }
                updateSortIcon((DrawableCenterButton) view, saleroomSortDesc, 1);
                if (rvList != null) {
                    rvList.scrollToPosition(0);
                }
                page = 1;
                requestList(analysisType, selectedDate, channelId, "" + sortField, "" + sortOrder);
                break;
            case R.id.shop_analysis_order_sort_btn:
                sortField = 2;
                if (!orderSortDesc) {
                    orderSortDesc = true;
                } else {
                    orderSortDesc = false;
                }
                updateSortIcon((DrawableCenterButton) view, orderSortDesc, 2);
                if (rvList != null) {
                    rvList.scrollToPosition(0);
                }
                page = 1;
                requestList(analysisType, selectedDate, channelId, "" + sortField, "" + sortOrder);
                break;
            case R.id.shop_analysis_member_sort_btn:
                sortField = 3;
                if (!memberSortDesc) {
                    memberSortDesc = true;
                } else {
                    memberSortDesc = false;
                }
                updateSortIcon((DrawableCenterButton) view, memberSortDesc, 3);
                if (rvList != null) {
                    rvList.scrollToPosition(0);
                }
                page = 1;
                requestList(analysisType, selectedDate, channelId, "" + sortField, "" + sortOrder);
                break;
        }
    }

    @Override
    public int setLayoutActionBar() {
        return R.layout.title_default2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaches this view from the presenter when the activity is destroyed.
            presenter.detachView();
        }
    }

    @Override
    public void onTipClick(View v, int which) {
        // The base class handles the tap first. Case 2 shows the loading tip and repeats the
        // request with the current filters and page, so a failed load-more is retried on the same
        // page.
        super.onTipClick(v, which);

        switch (which) {
            case 2:
                mTipsHelper.showLoading(true);
                requestList(analysisType, selectedDate, channelId, "" + sortField, "" + sortOrder);
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, so requestList asks for the next page. After a
        // failed load-more the same page is asked for again.
        if (!loadMoreFailed) {
            page++;
        }
        loadMoreFailed = false;
        requestList(analysisType, selectedDate, channelId, "" + sortField, "" + sortOrder);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh scrolls to the top and starts over at page 1. requestList then shows the
        // loading tip, and getListSuccess replaces the data instead of appending it.
        if (rvList != null) {
            rvList.scrollToPosition(0);
        }
        page = 1;
        requestList(analysisType, selectedDate, channelId, "" + sortField, "" + sortOrder);
    }
}
