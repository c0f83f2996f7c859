/*
 * Shows a paged list of online sales, filtered by date range, order channel and delivery type, and
 * opens a sale's details when a row is tapped. The filter state lives in this activity's fields.
 * Each change to a tab, radio button, date option or month resets pageIndex to 1 and calls
 * doRequest, which passes every field to OnlineSaleListPresenter. The presenter answers through
 * getSalesDetails, hideLoading and error. These fill or extend the adapter, stop the refresh
 * animations and keep load-more on while pages remain. init must run first, because it builds the
 * adapter, the dialog and the listeners that every later step uses.
 */
package app.elsator.ui.sale.online;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpRefreshActivity;
import app.elsator.bean.SaleDetailListEntity;
import app.elsator.ui.ordermanage.ordersearch.OrderSearchActivity;
import app.elsator.ui.sale.SaleListAdapter;
import app.elsator.ui.sale.sale_details.SaleDetailsActivity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.FilterDialog;
import app.elsator.view.TabEntity2;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 线上销售 列表
 */

public class OnlineSaleListActivity extends BaseMvpRefreshActivity<OnlineSaleListView, OnlineSaleListPresenter> implements OnlineSaleListView, OnRefreshLoadMoreListener, FilterDialog.FilterDialogListener {

    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.ct_tab)
    CommonTabLayout ctTab;
    @BindView(R.id.acrb_all)
    AppCompatRadioButton acrbAll;
    @BindView(R.id.acrb_app)
    AppCompatRadioButton acrbApp;
    @BindView(R.id.acrb_applet)
    AppCompatRadioButton acrbApplet;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private int deliveryType = 0;//     配送类型 ：全部传0，0.全部。1.到家配送 2.到店自提 3.快递
    private int orderType = 0;//     订单类型：全部:0  APP下单:1  小程序下单:2
    private int dateType = 1;//   0今日 1最近7天 3最近30天 5本月 6指定月份
    private String specificTime = "";//  日期月份
    /**
     * One-based page number sent with each request. Filter changes and pull-to-refresh reset it to
     * 1, load-more raises it, and a failed later page lowers it again.
     */
    private int pageIndex = 1;

    private SaleListAdapter saleListAdapter;
    private FilterDialog filterDialog;

    /**
     * Sent only when non-empty, because the presenter leaves storeId out for an empty or null
     * value.
     */
    private String storeId = "";

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_salelist_online;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public void init() {
        ImmersionBar.with(this).init();
        Intent intent = getIntent();
        if (intent != null) {
            // An intent without this extra yields 0, so the field's initial value of 1 is replaced
            // by today.
            dateType = intent.getIntExtra("dateType", 0);
            specificTime = intent.getStringExtra("specificTime");
            storeId = intent.getStringExtra("storeId");

            // Sets the filter label to match the incoming range. A dateType other than 0, 1, 3, 5
            // or 6 leaves the label unchanged.
            switch (dateType) {
                case 0://今日
                    tvFiltrate.setText("今日");
                    break;
                case 1: //最近7天
                    tvFiltrate.setText("近7日");
                    break;
                case 3: //最近30天
                    tvFiltrate.setText("近30日");
                    break;
                case 5://本月
                    tvFiltrate.setText("本月");
                    break;
                case 6://指定月份
                    tvFiltrate.setText(specificTime);
                    break;
            }
        }

        // Sizes the placeholder view to the status bar height so the screen content starts below
        // the bar.
        statusBarView.getLayoutParams().height = getStatusBarHeight();
        // Tab order must match the deliveryType codes, because onTabSelect stores the tab position
        // directly: position 2 sends deliveryType 2, in-store pickup.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity2("全部"));
        tabEntities.add(new TabEntity2("到家配送"));
        tabEntities.add(new TabEntity2("到店自提"));
        tabEntities.add(new TabEntity2("快递配送"));
        ctTab.setTabData(tabEntities);
        ctTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                deliveryType = position;
                pageIndex = 1;
                // Scrolls back to the top so the new first page is not shown at the old scroll
                // offset.
                if (rvList != null) rvList.scrollToPosition(0);
                doRequest();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                pageIndex = 1;
                if (rvList != null) rvList.scrollToPosition(0);
                // Maps the checked button to orderType: all gives 0, app gives 1 and applet gives
                // 2. Any other id keeps the previous value.
                switch (checkedId) {
                    case R.id.acrb_all:
                        orderType = 0;
                        break;
                    case R.id.acrb_app:
                        orderType = 1;
                        break;
                    case R.id.acrb_applet:
                        orderType = 2;
                        break;
                }

                doRequest();
            }
        });

        // Starts with no rows. getSalesDetails later replaces or appends them.
        saleListAdapter = new SaleListAdapter(this, null);

        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(saleListAdapter);
        saleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's own data so the position matches what is on
                // screen, then opens the details by its trade id.
                SaleDetailListEntity.ListBean saleList = saleListAdapter.getData().get(position);
                SaleDetailsActivity.startSaleDetailsActivity(OnlineSaleListActivity.this, saleList.getTradeId());
            }
        });

        // Load-more stays off until a response reports more pages than the current one.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshLoadMoreListener(this);

        filterDialog = new FilterDialog(this);
        filterDialog.setListener(this);

        // Triggers onRefresh, which loads page 1 with the filters read from the intent.
        srlRefresh.autoRefresh();
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        // Overlays the loading and error states on the refresh layout, with the empty state turned
        // off. Taps on a tip come back through onTipClick.
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setLoadingLayout(R.layout.tips_loading);   //加载布局
        builder.setLoadingEnabled(true);
        builder.setErrorEnabled(true);
        builder.setEmptyEnabled(false);
        return builder.build(this);
    }

    @Override
    protected OnlineSaleListPresenter createPresenter() {
        return new OnlineSaleListPresenter();
    }

    @Override
    protected OnlineSaleListView createMvpView() {
        return this;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        doRequest();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the next page. If it fails, error steps pageIndex back.
        pageIndex++;
        doRequest();
    }

    @Override
    public void onTipClick(View v, int type) {
        // Retries with the current filters and page number after showing the loading tip.
        if (type == TipsHelper.TIP_ERROR || type == TipsHelper.TIP_EMPTY) {
            mTipsHelper.showLoading(true);
            doRequest();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_filtrate, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Passes the current date range to the search screen. The last two arguments are
                // left empty.
                OrderSearchActivity.startOrderSearchActivity(this, dateType, specificTime, "", "");
                break;
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.tv_filtrate:
                // Option labels are set again on every open. Their positions, 0 to 3, are what
                // dialogOnClick receives.
                filterDialog.setFirstOption("今日");
                filterDialog.setSecondOption("近7日");
                filterDialog.setThirdOption("近30日");
                filterDialog.setFourthOption("月度数据");
                filterDialog.show();
                break;
        }
    }

    @Override
    public void dialogOnClick(int position, FilterDialog dialog) {
        // Positions map to dateType 0, 1 and 3, so position 2 (30 days) sends 3, not 2. Position 3
        // only opens the month picker, and the request waits for its confirm. The filter dialog is
        // dismissed in every case.
        if (position == 0) {
            dateType = 0;
            tvFiltrate.setText("今日");
            pageIndex = 1;
            doRequest();
        } else if (position == 1) {
            dateType = 1;
            pageIndex = 1;
            tvFiltrate.setText("近7日");
            doRequest();
        } else if (position == 2) {
            dateType = 3;
            pageIndex = 1;
            tvFiltrate.setText("近30日");
            doRequest();
        } else if (position == 3) {
            showDateChooser();
        }
        dialog.dismiss();
    }

    // 展示日期选择器
    private void showDateChooser() {
        // Offers months from the start year and month set below, and preselects the current year
        // and month.
        final MonthPickerDialog monthDialog = new MonthPickerDialog(this, R.style.FullScreenDialog, true, 2017,
                DateUtil.getCurrentMonth());
        monthDialog.setStartYear(2017);
        monthDialog.setStartMonth(8);
        monthDialog.setTitleText("选择月份");
        monthDialog.setTitleColor(Color.parseColor("#5D6AFE"));
        monthDialog.setSelectedMonth(DateUtil.getCurrentMonth());
        monthDialog.setSelectedYear(DateUtil.getCurrentYear());
        monthDialog.setListener(new MonthPickerDialog.MonthPickerListener() {
            @Override
            public void onCancel(MonthPickerDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(String city, MonthPickerDialog dialog) {
                LogUtil.logErrorTag(TAG, "GetChannelStoreAnalysis 当前选择年月=" + dialog.getSelectedYear() + "年" + dialog.getSelectedMonth() + "月");
                String selectedYear = dialog.getSelectedYear();
                String selectedMonth = dialog.getSelectedMonth();

                // Pads single-digit months so specificTime takes the yyyy-MM form: month "7"
                // becomes "07", while "11" stays as it is.
                String realSelectedMonth = NumberUtils.toInt(selectedMonth) < 10 ? ("0" + selectedMonth) : selectedMonth;
                // dateType 6 is the specific-month mode, in which specificTime carries the chosen
                // month.
                dateType = 6;
                specificTime = selectedYear + "-" + realSelectedMonth;
                tvFiltrate.setText(specificTime);

                dialog.dismiss();
                pageIndex = 1;
                doRequest();
            }
        });

        // Shows the picker as a full-width sheet anchored to the bottom, with no decor padding and
        // a popup animation.
        Window window = monthDialog.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        monthDialog.show();
    }

    @Override
    public void getSalesDetails(boolean isFrash, SaleDetailListEntity salesDetail) {
        mTipsHelper.showContent();
        // isFrash is true for page 1, whose rows replace the list. Rows from later pages are
        // appended.
        if (isFrash) {
            if (salesDetail.list == null || salesDetail.list.size() == 0) {
                mTipsHelper.showEmpty("暂无商品");
            } else {
                mTipsHelper.showContent();
            }
            saleListAdapter.setNewData(salesDetail.getList());
        } else {
            saleListAdapter.addData(salesDetail.getList());
        }
        // Load-more stays on while pages remain: page 2 of 3 enables it, and page 3 of 3 disables
        // it.
        srlRefresh.setEnableLoadMore(salesDetail.getPageIndex() < salesDetail.getPages());
    }

    /**
     * Every refresh, page change, filter change and retry runs through here, so each request
     * carries all the current filter fields. Pending presenter subscriptions are cleared before
     * the new load.
     */
    private void doRequest() {
        getPresenter().clearDisposables();
        getPresenter().loadSalesDetails(dateType, specificTime, orderType, deliveryType, pageIndex, storeId);
    }

    @Override
    public void error(int requestType, boolean firstPage, String msg) {
        hideLoading();
        // A failed first page clears the list and shows the error tip; a failed later page shows
        // a toast, keeps the loaded rows and steps pageIndex back so that page is requested again.
        if (firstPage) {
            mTipsHelper.showError(true, "网络错误！");
            saleListAdapter.setNewData(null);
        } else {
            pageIndex--;
            ToastUtils.showToast(this, msg);
        }
    }

    @Override
    public void showLoading() {
        // The presenter calls this only for page 1.
        loadingDialog.show("加载中", 0);
    }

    @Override
    public void hideLoading() {
        // Called from the presenter's onComplete and from error, so the refresh or load-more
        // animation and the dialog end after success and after failure.
        finishRefreshAndLoadMore(srlRefresh);
        loadingDialog.dismiss();
    }

    /**
     * The extra keys here must match the ones init reads.
     */
    public static void startOnlineSaleListActivity(Context mContext, int dateType, String specificTime, String storeId) {
        Intent intent = new Intent(mContext, OnlineSaleListActivity.class);
        intent.putExtra("dateType", dateType);
        intent.putExtra("specificTime", specificTime);
        intent.putExtra("storeId", storeId);
        mContext.startActivity(intent);
    }
}
