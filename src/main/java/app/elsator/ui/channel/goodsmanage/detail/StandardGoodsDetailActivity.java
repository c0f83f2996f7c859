/*
 * Shows one commodity's summary figures and a per-channel grid sortable by column. The commodity,
 * channel, period and a display type arrive as intent extras, which startActivity packs. init
 * turns them into fields, wires the grid adapter and period filter, and makes the first load.
 * Every later change goes through doRequest, which reloads with the current fields: period choices
 * from the filter dialog or month picker, sort taps from the grid header, and error-tip taps.
 * Results come back in setGoodsDetail, which fills the header views, gives the sale list to the
 * adapter and refreshes the grid.
 */
package app.elsator.ui.channel.goodsmanage.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.Commodity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.view.FilterDialog;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.elsator.view.scrollablepanel.ScrollablePanel;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Description: 商品明细
 */
public class StandardGoodsDetailActivity extends BaseMvpActivity<GoodsDetailView2, GoodsDetailPresenter2> implements GoodsDetailView2, FilterDialog.FilterDialogListener {
    /**
     * Extra keys shared by startActivity and init; the display type uses the literal key "type"
     * instead.
     */
    public final static String COMMODITYID = "commodityId";
    public final static String CHANNELID = "channelId";
    public final static String CHANNELNAME = "channelName";
    public final static String DATETYPE = "dateType";
    public final static String SPECIFICTIME = "specificTime";

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_total_sales)
    TextView tvTotalSales;
    @BindView(R.id.tv_gross_sales)
    TextView tvGrossSales;
    @BindView(R.id.tv_average_price)
    TextView tvAveragePrice;
    @BindView(R.id.scrollable_panel)
    ScrollablePanel scrollablePanel;

    private GoodsDetailPanelAdapter panelAdapter;
    private FilterDialog filterDialog;

    private String commodityId;
    private String channelId;
    /**
     * Period code: -1 cumulative, 0 today, 1 last 7 days, 3 last 30 days, 6 one month named by
     * specificTime.
     */
    private int dateType = 1;
    /**
     * These start equal to the adapter's initial sort state ("1" and "2"), so the first request
     * and the first arrows agree.
     */
    private String orderBy = "1";
    private String sortOrder = "2";
    /**
     * Filled as year-month by the month picker, or from the intent; sent with every request.
     */
    private String specificTime = "";
    private int type = 0;

    /**
     * Every argument goes into the intent under the keys above, which init reads back.
     */
    public static void startActivity(int type, Context context, String commodityId, String channelId, String channelName, int dateType, String specificTime) {
        Intent intent = new Intent(context, StandardGoodsDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra(COMMODITYID, commodityId);
        intent.putExtra(CHANNELID, channelId);
        intent.putExtra(CHANNELNAME, channelName);
        intent.putExtra(DATETYPE, dateType);
        intent.putExtra(SPECIFICTIME, specificTime);
        context.startActivity(intent);
    }

    @Override
    protected GoodsDetailPresenter2 createPresenter() {
        return new GoodsDetailPresenter2();
    }

    @Override
    public void init() {
        //沉浸式
        ImmersionBar.with(this).init();
        // Under the immersive bar, content draws beneath the status bar; sizing this spacer to the
        // bar's height keeps the header below it.
        statusBarView.getLayoutParams().height = getStatusBarHeight();


        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            commodityId = intent.getStringExtra(COMMODITYID);
            channelId = intent.getStringExtra(CHANNELID);
            intent.getStringExtra(CHANNELNAME);
            // Without the extra, the screen opens on the last-7-days period.
            dateType = intent.getIntExtra(DATETYPE, 1);
            specificTime = intent.getStringExtra(SPECIFICTIME);
            // Codes not listed here leave the filter label as it is in the layout. Code 6 shows
            // the month string itself.
            switch (dateType) {
                case -1:
                    // 累计数据
                    tvFiltrate.setText("累计数据");
                    break;
                case 0:
                    // 今日
                    tvFiltrate.setText("今日");
                    break;
                case 1:
                    // 近七日
                    tvFiltrate.setText("近7日");
                    break;
                case 3:
                    // 近三十日
                    tvFiltrate.setText("近30日");
                    break;
                case 6:
                    // 月度数据
                    tvFiltrate.setText(specificTime);
                    break;
            }
        }

        panelAdapter = new GoodsDetailPanelAdapter();
        // Must be set before the adapter goes to the panel, since every name-cell bind reads it.
        panelAdapter.setType(type);
        // A sort tap copies the adapter's new state into the request fields and reloads.
        panelAdapter.setOnTitleSortClickListener(new GoodsDetailPanelAdapter.OnTitleSortClickListener() {
            @Override
            public void onSortChanged(String sortField, String sortOrder) {
                orderBy = sortField;
                // Qualified because the parameter shadows the sortOrder field.
                StandardGoodsDetailActivity.this.sortOrder = sortOrder;
                doRequest();
            }
        });
        scrollablePanel.setPanelAdapter(panelAdapter);
        filterDialog = new FilterDialog(this);
        filterDialog.setListener(this);

        // First load, made after the adapter is attached so setGoodsDetail has a grid to fill.
        doRequest();

    }


    @OnClick({R.id.iv_back, R.id.tv_filtrate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;

            // The option order fixes the indices that dialogOnClick receives: 0 today, 1 7 days, 2
            // 30 days, 3 monthly, 4 cumulative.
            case R.id.tv_filtrate:
                filterDialog.setFirstOption("今日");
                filterDialog.setSecondOption("近7日");
                filterDialog.setThirdOption("近30日");
                filterDialog.setFourthOption("月度数据");
                filterDialog.setFifthOption("累计数据");
                filterDialog.show();
                break;
        }
    }

    @Override
    public void error(int requestType, boolean showTip, String msg) {
        // The arguments are ignored; every failure shows the same error tip, and tapping it
        // retries through onTipClick.
        mTipsHelper.showError(true, "网络错误！");
    }

    /**
     * Sort taps, filter changes and retries all reload through here, each with the current field
     * values.
     */
    private void doRequest() {
        getPresenter().clearDisposables();
        getPresenter().loadGoodsDetailList(type, dateType, channelId, commodityId, orderBy, sortOrder, specificTime);
    }



    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        // Tips cover only llContent. Loading and error states are on and the empty state is off.
        builder.setTargetView(llContent);
        builder.setOnTipClickListener(this);
        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingLayout(R.layout.tips_loading);

        builder.setLoadingEnabled(true);
        builder.setErrorEnabled(true);
        builder.setEmptyEnabled(false);

        return builder.build(this);
    }

    @Override
    public void setGoodsDetail(Commodity commodity) {
        // A null result returns early, so the previous figures and grid stay on screen.
        if (commodity == null) {
            return;
        }
        Glide.with(this)
                .load(commodity.getCommodityPic())
                .into(ivGoodsPic);
        tvGoodsName.setText(commodity.getCommodityName());
        // Missing figures fall back through zeroIfNull; the price gets a yuan sign in front.
        tvGoodsPrice.setText("¥" + TextViewUtils.zeroIfNull(commodity.getPrice()));
        tvTotalSales.setText(TextViewUtils.zeroIfNull(commodity.getSaleAmount()));
        tvGrossSales.setText(TextViewUtils.zeroIfNull(commodity.getSaleNum()));
        tvAveragePrice.setText(TextViewUtils.zeroIfNull(commodity.getAveragePrice()));
        // The adapter does not redraw itself, so refresh is needed to show the new rows and the
        // updated sort arrows.
        panelAdapter.setCommodityDetails(commodity.getSaleList());
        scrollablePanel.refresh();
    }

    @Override
    public void dialogOnClick(int i, FilterDialog dialog) {
        if (i == 0) {
            dateType = 0;
            tvFiltrate.setText("今日");
            doRequest();
        } else if (i == 1) {
            dateType = 1;
            tvFiltrate.setText("近7日");
            doRequest();
        } else if (i == 2) {
            // Index 2 means 30 days, whose period code is 3, not 2.
            dateType = 3;
            tvFiltrate.setText("近30日");
            doRequest();
        } else if (i == 3) {
            showMonthPicker();
        } else {
            dateType = -1;
            tvFiltrate.setText("累计数据");
            doRequest();
        }
        dialog.dismiss();
    }

    @Override
    public void showLoading() {
        mTipsHelper.showLoading(true);
    }

    @Override
    public void hideLoading() {
        mTipsHelper.hideLoading();
    }

    private void showMonthPicker() {
        // Offers months from 2017 up to the current year, starting at month 8 of 2017, with the
        // current year and month preselected.
        MonthPickerDialog monthPickerDialog = new MonthPickerDialog(StandardGoodsDetailActivity.this,
                R.style.FullScreenDialog, true, 2017, DateUtil.getCurrentYear());
        monthPickerDialog.setStartYear(2017);
        monthPickerDialog.setStartMonth(8);
        monthPickerDialog.setTitleText("选择月份");
        String colorStr = "#5D6AFE";
        monthPickerDialog.setTitleColor(Color.parseColor(colorStr));
        monthPickerDialog.setSelectedYear(DateUtil.getCurrentYear());
        monthPickerDialog.setSelectedMonth(DateUtil.getCurrentMonth());
        monthPickerDialog.setListener(new MonthPickerDialog.MonthPickerListener() {
            @Override
            public void onCancel(MonthPickerDialog dialog) {

                dialog.dismiss();
            }

            @Override
            public void onConfirm(String flag, MonthPickerDialog dialog) {

                LogUtil.logErrorTag(TAG, "GetChannelStoreAnalysis " + "当前选择年月=" + dialog.getSelectedYear() + "年" + dialog.getSelectedMonth() + "月");

                String year = dialog.getSelectedYear();
                String month = dialog.getSelectedMonth();
                // Pads single-digit months, so month "3" of year Y becomes "Y-03".
                if (NumberUtils.toInt(month) < 10) {
                    month = "0" + month;
                }
                // Code 6 pairs with specificTime, as in init, and the label shows the month
                // string.
                dateType = 6;
                specificTime = year + "-" + month;
                tvFiltrate.setText(specificTime);

                dialog.dismiss();
                doRequest();

            }

        });
        // Shows the picker as a full-width sheet at the bottom of the screen with no decor
        // padding.
        Window win = monthPickerDialog.getWindow();
        win.setWindowAnimations(R.style.PopupAnimation);
        win.setGravity(Gravity.BOTTOM);
        win.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        monthPickerDialog.show();
    }

    /**
     * The activity is its own MVP view.
     */
    protected GoodsDetailView2 getViewInstance() {
        return this;
    }

    @Override
    protected GoodsDetailView2 createMvpView() {
        return getViewInstance();
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_standard_goods_detail;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public void onTipClick(View view, int type) {
        super.onTipClick(view, type);
        // Only error and empty tips trigger a reload; other tip types just take the base handling.
        if (type == TipsHelper.TIP_ERROR || type == TipsHelper.TIP_EMPTY) {
            doRequest();
        }
    }

}
