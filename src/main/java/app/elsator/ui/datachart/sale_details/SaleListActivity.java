/*
 * Shows a paged list of sale records for a channel and store over a date range. The user can
 * refresh, load more pages, switch between the last seven days and a chosen month, and open an
 * order's detail. Callers launch it with startSaleListActivity; init reads those extras, creates
 * the presenter and requests page 1, and SaleListPresenter answers through getSaleListSuccess,
 * onComplete or netError. The shared pageIndex drives paging: refresh resets it to 1, load-more
 * raises it before requesting, and a failed request rolls it back.
 */
package app.elsator.ui.datachart.sale_details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseRefreshActivity;
import app.elsator.bean.SaleDetailListEntity;
import app.elsator.ui.ordermanage.detail.OrderDetailActivity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.view.BaseDecoration;
import app.elsator.view.DecorationFooter;
import app.elsator.view.FilterDialog;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.elsator.view.tips.ITipsHelper;
import app.elsator.view.tips.TipsHelper;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @function 销售明细页面
 */
public class SaleListActivity extends BaseRefreshActivity implements SaleListView, OnRefreshLoadMoreListener,FilterDialog.FilterDialogListener {

    /**
     * Intent extra keys shared by startSaleListActivity and init.
     */
    public static final String CHANNELID = "channelid";
    public static final String STOREID = "storeid";
    public static final String INCOME_TYPE = "income_type";

    public static final String DATE_TYPE = "dateType";
    public static final String SPECIFICTIME = "specificTime";

    /**
     * Page most recently requested. Page 1's result replaces the list, and any higher page is
     * appended.
     */
    private int pageIndex = 1;

    /**
     * Replaced in init by the launching intent's value, which itself falls back to 1 when the
     * extra is absent.
     */
    private int incomeType = 1;

    @BindView(R.id.back_iv)
    ImageButton backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_line_v)
    View titleLineV;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.rv_saleList)
    RecyclerView rvSaleList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Current query values, all taken from the intent. The filter dialog later overwrites dateType
     * with "1" and an empty specificTime, and the month picker with "6" and a year-month
     * specificTime.
     */
    private String dateType, specificTime, channelId ,storeId;

    private SaleListPresenter presenter;
    private SaleListAdapter adapter;
    private FilterDialog chooseDialog;

    /**
     * Sends the current incomeType, channelId and storeId with the given filter and page. The
     * full-screen loading tip appears only for page 1, so load-more relies on the footer. Nothing
     * is sent while the presenter is null.
     */
    private void requestSaleList(String dateType, String specificTime, int page) {
        if (presenter != null) {
            if (page == 1) {
                mTipsHelper.showLoading(true);
            }
            presenter.loadSaleList(incomeType,channelId,storeId,dateType,specificTime, page);
        }
    }

    /**
     * Launches this screen. init reads the extras back with the same keys.
     */
    public static void startSaleListActivity(Context context, String channelId, String storeId, String dateType, String specificTime,int incomeType) {
        Intent intent = new Intent(context, SaleListActivity.class);
        intent.putExtra(DATE_TYPE, dateType);
        intent.putExtra(SPECIFICTIME, specificTime);
        intent.putExtra(CHANNELID, channelId);
        intent.putExtra(STOREID, storeId);
        intent.putExtra(INCOME_TYPE, incomeType);
        context.startActivity(intent);
    }

    /**
     * Built once at the end of init. The chosen option comes back to this activity through
     * dialogOnClick.
     */
    private void initChooseDialog(){
        chooseDialog = new FilterDialog(this);
        chooseDialog.setListener(this);
    }

    /**
     * 月度
     */
    private void showDatePicker() {
        // Years range from 2017 to the current year, with 2017 starting at month 8. The current
        // year and month are preselected.
        final MonthPickerDialog monthPickerDialog = new MonthPickerDialog(this,
                R.style.FullScreenDialog, true, 2017, DateUtil.getCurrentYear());
        monthPickerDialog.setStartYear(2017);
        monthPickerDialog.setStartMonth(8);
        monthPickerDialog.setTitleText("选择月份");
        monthPickerDialog.setTitleColor(Color.parseColor("#5D6AFE"));
        monthPickerDialog.setSelectedYear(DateUtil.getCurrentYear());
        monthPickerDialog.setSelectedMonth(DateUtil.getCurrentMonth());
        monthPickerDialog.setListener(new MonthPickerDialog.MonthPickerListener() {
            @Override
            public void onCancel(MonthPickerDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(String selectedDate, MonthPickerDialog dialog) {
                LogUtil.logErrorTag(TAG, "GetChannelStoreAnalysis 当前选择年月=" + dialog.getSelectedYear() + "年" + dialog.getSelectedMonth() + "月");
                String month = dialog.getSelectedMonth();

                // Pads single-digit months so specificTime always has two month digits; a selected
                // month of "3" becomes "03".
                if (NumberUtils.toInt(month) < 10) {
                    month = "0" + month;
                }

                specificTime = dialog.getSelectedYear() + "-" + month;
                // Month mode. dateType is set together with specificTime so the next request
                // carries both.
                dateType = "6";
                dialog.dismiss();
                // autoRefresh goes through onRefresh, which resets pageIndex to 1 before
                // requesting the new period.
                srlRefresh.autoRefresh();
            }
        });
        // Shows the dialog at the bottom, full width, with no decor padding and the popup
        // animation.
        Window window = monthPickerDialog.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attr);
        monthPickerDialog.show();
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_salelist;
    }

    @Override
    public int setLayoutActionBar() {
        return R.layout.title_default;
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_f8f8f8));
    }

    /**
     * Tips are laid over the refresh layout, with loading and empty states enabled. Taps on a tip
     * come back to onTipClick.
     */
    @Override
    protected ITipsHelper createTipsHelper() {
        TipsHelper.TipsBuilder tipsBuilder = new TipsHelper.TipsBuilder();
        tipsBuilder.setTargetView(srlRefresh);
        tipsBuilder.setOnTipClickListener(this);
        tipsBuilder.setFailedLayout(R.layout.tips_loading_failed);
        tipsBuilder.setLoadingEnabled(true);
        tipsBuilder.setEmptyEnabled(true);
        tipsBuilder.setErrorEnabled(false);
        return tipsBuilder.build(this);
    }

    @Override
    public void init() {
        setStatusBarColor();
        setStatusBarDarkText();
        titleTv.setText("销售详情");
        titleTv.setTypeface(null, Typeface.BOLD);
        titleRightTv.setVisibility(View.GONE);
        titleLineV.setVisibility(View.GONE);

        // Extras are read before the first request because requestSaleList uses these fields.
        Intent intent = getIntent();
        if (intent != null) {
            dateType = intent.getStringExtra(DATE_TYPE);
            specificTime = intent.getStringExtra(SPECIFICTIME);
            channelId = intent.getStringExtra(CHANNELID);
            storeId = intent.getStringExtra(STOREID);
            incomeType=intent.getIntExtra(INCOME_TYPE,1);
        }

        // The presenter must exist before the first request, since requestSaleList skips sending
        // while it is null.
        presenter = new SaleListPresenter(this);
        srlRefresh.setOnRefreshLoadMoreListener(this);
        srlRefresh.setEnableRefresh(true);
        srlRefresh.setEnableLoadMore(true);

        // The adapter starts with no data; the first successful page fills it through setNewData.
        adapter = new SaleListAdapter(this,null);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSaleList.setLayoutManager(gridLayoutManager);

        BaseDecoration decoration = new BaseDecoration(3, DensityUtil.dp2px(10.0F));
        decoration.setIncludeEdge(true);
        rvSaleList.setAdapter(adapter);

        srlRefresh.setRefreshFooter(new DecorationFooter(this));

        // First load: page 1 with the intent's filter.
        requestSaleList(dateType, specificTime, pageIndex);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position indexes the adapter's data, whose items are ListBean. tradeId is
                // turned into a string by concatenation for the order detail screen.
                SaleDetailListEntity.ListBean bean =  (SaleDetailListEntity.ListBean) adapter.getData().get(position);

                OrderDetailActivity.startNewOrderDetail(SaleListActivity.this,bean.getTradeId()+"");
            }
        });

        initChooseDialog();
    }

    @Override
    public void getSaleListSuccess(SaleDetailListEntity bean) {
        mTipsHelper.hideLoading();
        mTipsHelper.hideEmpty();
        // Acts only when both the result and its list are present. Page 1 replaces the data and
        // ends the refresh, showing the empty tip when there are no rows; later pages are appended
        // and end load-more.
        if (bean != null && bean.getList() != null) {
            if (pageIndex==1) {
                if (bean.getList().size() == 0){
                    mTipsHelper.showEmpty();
                }
                adapter.setNewData(bean.getList());
                srlRefresh.finishRefresh();
            } else {
                adapter.addData(bean.getList());
                srlRefresh.finishLoadMore();
            }

            // Load-more stays on while the server's page index is below its page count. Page 2 of
            // 5 keeps it enabled, and page 5 of 5 turns it off.
            srlRefresh.setEnableLoadMore(!(bean.getPageIndex() >= bean.getPages()));
        }
    }

    @Override
    public void onComplete() {
        mTipsHelper.hideError();
        mTipsHelper.hideLoading();
    }

    /**
     * Shows the error tip and ends both the refresh and the load-more animation, whichever one was
     * running.
     */
    @Override
    public void netError(String msg) {
        mTipsHelper.showError(true, "网络异常");
        mTipsHelper.hideLoading();
        if (pageIndex > 1) {
            // The requested page was not loaded, so the next load-more asks for it again.
            pageIndex -= 1;
        }
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Back to the first page and the top of the list, so the result replaces the existing
        // rows.
        pageIndex = 1;
        if (rvSaleList!=null){
            rvSaleList.scrollToPosition(0);
        }
        requestSaleList(dateType, specificTime, pageIndex);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Raised before the request so getSaleListSuccess sees a page above 1 and appends.
        // netError undoes this if the request fails.
        pageIndex += 1;
        requestSaleList(dateType, specificTime, pageIndex);
    }

    @Override
    public void onTipClick(View v, int type) {
        super.onTipClick(v, type);
        // Retrying from the error tip asks again for the current pageIndex, which netError has
        // already rolled back.
        if (type == TipsHelper.TIP_ERROR) {
            mTipsHelper.showLoading(true);
            requestSaleList(dateType, specificTime, pageIndex);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter's requests are disposed once the activity is destroyed.
        super.onDestroy();
        if (presenter != null) {
            presenter.disposeAll();
        }
    }

    /**
     * Handles both title views bound by ButterKnife. The right title is hidden in init, and the
     * filter dialog opens only once initChooseDialog has built it.
     */
    @OnClick({R.id.back_iv,R.id.title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.title_right_tv:
                if (chooseDialog!=null){
                    chooseDialog.setFirstOption("近7日");
                    chooseDialog.setSecondOption("月度数据");
                    chooseDialog.show();
                }
                break;
        }
    }

    @Override
    public void dialogOnClick(int type, FilterDialog dialog) {
        dialog.dismiss();
        // Option 0 is the seven-day range and needs no specific time. Any other option opens the
        // month picker, and the filter changes only when that picker is confirmed.
        if (type==0){//近7日
            dateType = "1";
            specificTime = "";
            srlRefresh.autoRefresh();
        }else {
            showDatePicker();
        }
    }
}
