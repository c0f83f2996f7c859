/*
 * Shows one commodity's sales detail for a channel. init reads the commodity, channel, type and
 * date filter from the launching Intent, labels the filter, sets up the terminal list and filter
 * dialog, then asks GoodsDetailPresenter2 to load. The presenter answers through setGoodsDetail,
 * which fills the header, terminal list and two progress circles, or through error, which shows
 * the failure tip. Picking a filter in FilterDialog or confirming a month in MonthPickerDialog
 * rewrites dateType and specificTime and calls doRequest again. Those two fields, together with
 * type, channelId and commodityId, are the state that every request reads.
 */
package app.elsator.ui.channel.goodsmanage.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.Commodity;
import app.elsator.bean.SaleType;
import app.elsator.bean.Terminal;
import app.elsator.utils.DateUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.view.AnimationCircleBar;
import app.elsator.view.FilterDialog;
import app.elsator.view.RecycleViewDivider;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * description: c2m商品详情
 */
public class C2MGoodsDetailActivity extends BaseMvpActivity<GoodsDetailView2, GoodsDetailPresenter2> implements GoodsDetailView2, FilterDialog.FilterDialogListener {

    /**
     * Extra keys read in init. startC2MGoodsDetailActivity writes the same names as string
     * literals, and the type extra has no constant, so a renamed key must be changed in both
     * places.
     */
    public static final String CHANNELID = "channelId";
    public static final String CHANNELNAME = "channelName";
    public static final String COMMODITYID = "commodityId";
    public static final String DATETYPE = "dateType";
    public static final String SPECIFICTIME = "specificTime";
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
    @BindView(R.id.iv_type)
    ImageView ivType;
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

    @BindView(R.id.rv_terminal)
    RecyclerView rvTerminal;//终端售卖列表
    @BindView(R.id.acb_normal)
    AnimationCircleBar acbNormal;//自然销售进度
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.acb_expand)
    AnimationCircleBar acbExpand;//推广销售进度
    @BindView(R.id.tv_expand)
    TextView tvExpand;

    /**
     * Date filter code sent with each request: 0 is today, 1 the last 7 days, 3 the last 30 days,
     * 6 one chosen month given by specificTime, and -1 cumulative. It defaults to 1 when the
     * Intent carries no value.
     */
    private int dateType = 1;

    /**
     * Fixed category values that are passed unchanged on every load; nothing in this class alters
     * them.
     */
    private String firstCategory = "1";

    private String secondCategory = "2";

    private FilterDialog filterDialog;

    private TerminalSellAdapter terminalAdapter;
    /**
     * Year-month string that only matters with dateType 6. It is set from the Intent or by the
     * month picker as a year, a dash and a two-digit month.
     */
    private String specificTime = "";

    private String commodityId;
    private String channelId;
    /**
     * Passed from the Intent straight through to the presenter; defaults to 0.
     */
    private int type = 0;

    @Override
    protected GoodsDetailView2 createMvpView() {
        // Delegates to getGoodsDetailView, so a subclass can hand the presenter a different view
        // by overriding that one method.
        return getGoodsDetailView();
    }

    /**
     * 选择月度后的弹窗
     */
    private void showMonthPicker() {
        // Starts the selectable range at year 2017, month 8, and preselects the current year and
        // month.
        MonthPickerDialog monthPickerDialog = new MonthPickerDialog(this, R.style.FullScreenDialog, true, 2017, DateUtil.getCurrentMonth());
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
            public void onConfirm(String date, MonthPickerDialog dialog) {
                LogUtil.logErrorTag(TAG, "GetChannelStoreAnalysis " + "当前选择年月=" + dialog.getSelectedYear() + "年" + dialog.getSelectedMonth() + "月");

                String year = dialog.getSelectedYear();
                String month = dialog.getSelectedMonth();
                // Pads single-digit months, so a selected month of 5 becomes 05 and specificTime
                // keeps the year-dash-two-digit-month layout that init shows for dateType 6.
                month = NumberUtils.toInt(month) < 10 ? "0" + month : month;
                // dateType switches to 6 only on confirm; cancelling leaves the previous filter
                // and label as they were.
                dateType = 6;
                specificTime = year + "-" + month;
                tvFiltrate.setText(specificTime);
                dialog.dismiss();
                doRequest();
            }
        });
        // Docks the dialog to the bottom at full width with no decor padding, using the popup
        // animation.
        Window window = monthPickerDialog.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        monthPickerDialog.show();
    }

    /**
     * 请求接口
     */
    private void doRequest() {
        // Pending work held by the presenter is cleared first, then a new load is issued with the
        // current filter fields. Every filter change and tip retry goes through this one method.
        getPresenter().clearDisposables();
        getPresenter().loadGoodsDetail(type, dateType, channelId, commodityId, firstCategory, secondCategory, specificTime);
    }

    /**
     * Hook used by createMvpView; returns this activity by default.
     */
    protected GoodsDetailView2 getGoodsDetailView() {
        return this;
    }

    /**
     * 启动C2M商品详情页
     *
     * @param type          类型
     * @param content       context
     * @param commodityId   商品id
     * @param channelId     渠道id
     * @param channelName   渠道名称 可以为空
     * @param dateType      0->今日;1->近7日;3->近30日;6->月度数据;-1->累计数据
     * @param specificTime  当月时间 格式（"2017-05"）
     */
    public static void startC2MGoodsDetailActivity(int type, Context content, String commodityId, String channelId, String channelName, int dateType, String specificTime) {
        // Each value lands in an extra that init reads back. With dateType 6, specificTime becomes
        // both the filter label and the request month.
        Intent intent = new Intent(content, C2MGoodsDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("commodityId", commodityId);
        intent.putExtra("channelId", channelId);
        intent.putExtra("channelName", channelName);
        intent.putExtra("dateType", dateType);
        intent.putExtra("specificTime", specificTime);
        content.startActivity(intent);
    }

    @Override
    public void dialogOnClick(int position, FilterDialog dialog) {
        // Positions follow the option order set in onViewClicked: 0 is today, 1 the last 7 days, 2
        // the last 30 days, 3 monthly, and anything else cumulative. Position 3 only opens the
        // month picker; dateType and the request change later, in its onConfirm.
        if (position == 0) {
            dateType = 0;
            tvFiltrate.setText("今日");
            doRequest();
        } else if (position == 1) {
            dateType = 1;
            tvFiltrate.setText("近7日");
            doRequest();
        } else if (position == 2) {
            dateType = 3;
            tvFiltrate.setText("近30日");
            doRequest();
        } else if (position == 3) {
            showMonthPicker();
        } else {
            dateType = -1;
            tvFiltrate.setText("累计数据");
            doRequest();
        }
        // The filter dialog closes in every branch, including before the month picker has been
        // confirmed.
        dialog.dismiss();
    }

    @Override
    public void setGoodsDetail(Commodity commodity) {
        // A null result leaves the screen unchanged.
        if (commodity == null) {
            return;
        }
        // 设置商品详情
        Glide.with(this)
                .load(commodity.getCommodityPic())
                .into(ivGoodsPic);
        tvGoodsName.setText(commodity.getCommodityName());
        // Each value goes through zeroIfNull, so a missing field still shows as zero. The three
        // totals below share the same two-size spannable.
        tvGoodsPrice.setText(TextViewUtils.zeroIfNull(commodity.getPrice()));
        tvTotalSales.setText(TextViewUtils.createSizedSpannable(new int[]{18, 11}, TextViewUtils.zeroIfNull(commodity.getSaleAmount())));
        tvGrossSales.setText(TextViewUtils.createSizedSpannable(new int[]{18, 11}, TextViewUtils.zeroIfNull(commodity.getSaleNum())));
        tvAveragePrice.setText(TextViewUtils.createSizedSpannable(new int[]{18, 11}, TextViewUtils.zeroIfNull(commodity.getAveragePrice())));

        // 设置终端售卖列表
        List<Terminal> terminalList = commodity.getTerminalList();
        // Replaces the whole terminal list. This relies on terminalAdapter having been created in
        // init before the first request.
        terminalAdapter.setNewData(terminalList);

        // 更新proportion自然销售推广销售进度条
        List<SaleType> salePie = commodity.getSalePie();
        // Both circles share one total: the sum of every entry's num, including entries whose name
        // matches neither branch below. For example, nums of 300 and 100 give a total of 400, and
        // each circle then receives its own num through setSweepAngle.
        int numSum = 0;
        for (SaleType saleType : salePie) {
            numSum = numSum + saleType.getNum();
        }
        acbNormal.setTotal(numSum);
        acbExpand.setTotal(numSum);
        for (SaleType saleType : salePie) {
            // Entries are matched by exact name. The label shows num divided by 100 with integer
            // division, so 12345 becomes 123 before comma formatting. The circle text is
            // proportionNum times 100, so 0.25 gives 25.0.
            if ("自然销售".equals(saleType.getName())) {
                tvNormal.setText(NumberUtil.formatWithCommas(String.valueOf(saleType.getNum() / 100)));
                acbNormal.setText(String.valueOf(saleType.getProportionNum() * 100.0F));
                acbNormal.setSweepAngle(saleType.getNum());
            } else if ("推广销售".equals(saleType.getName())) {
                tvExpand.setText(NumberUtil.formatWithCommas(String.valueOf(saleType.getNum() / 100)));
                acbExpand.setText(String.valueOf(saleType.getProportionNum() * 100.0F));
                acbExpand.setSweepAngle(saleType.getNum());
            }
        }
        // Animations start only after totals, text and sweeps are set for both circles.
        acbNormal.startAnim();
        acbExpand.startAnim();
    }

    @Override
    public void error(int requestType, boolean showTip, String msg) {
        // Ignores requestType, showTip and msg, and always shows the same network error tip
        // through the helper built in createTipsHelper.
        mTipsHelper.showError(true, "网络错误！");
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected GoodsDetailPresenter2 createPresenter() {
        return new GoodsDetailPresenter2();
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        // Tips overlay llContent with loading and failure layouts and no empty state. Taps on a
        // tip reach onTipClick because this activity is the listener.
        TipsHelper.TipsBuilder tipsBuilder = new TipsHelper.TipsBuilder();
        tipsBuilder.setTargetView(llContent);
        tipsBuilder.setOnTipClickListener(this);
        tipsBuilder.setFailedLayout(R.layout.tips_loading_failed);
        tipsBuilder.setLoadingLayout(R.layout.tips_loading);
        tipsBuilder.setLoadingEnabled(true);
        tipsBuilder.setErrorEnabled(true);
        tipsBuilder.setEmptyEnabled(false);
        return tipsBuilder.build(this);
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_c2m_goodsdetail;
    }

    @Override
    public void init() {
        ImmersionBar.with(this).init();
        // Sizes the spacer view to the status bar height after ImmersionBar setup, which keeps the
        // content below the status bar.
        statusBarView.getLayoutParams().height = getStatusBarHeight();
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            commodityId = intent.getStringExtra(COMMODITYID);
            channelId = intent.getStringExtra(CHANNELID);
            intent.getStringExtra(CHANNELNAME);
            // A missing dateType extra falls back to 1. An unknown code matches no case below and
            // leaves the filter label untouched.
            dateType = intent.getIntExtra(DATETYPE, 1);
            specificTime = intent.getStringExtra(SPECIFICTIME);
            switch (dateType) {
                case 0:
                    tvFiltrate.setText("今日");
                    break;
                case 1:
                    tvFiltrate.setText("近7日");
                    break;
                case 3:
                    tvFiltrate.setText("近30日");
                    break;
                case -1:
                    tvFiltrate.setText("累计数据");
                    break;
                case 6:
                    tvFiltrate.setText(specificTime);
                    break;
            }
        }

        // The adapter starts with no data, and setGoodsDetail supplies the list later. It must
        // exist before the doRequest call at the end of init.
        terminalAdapter = new TerminalSellAdapter(this, null);
        rvTerminal.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvTerminal.setAdapter(terminalAdapter);
        rvTerminal.addItemDecoration(new RecycleViewDivider(this, 0, 2, Color.parseColor("#EDEDED")));
        // The dialog reports picks to dialogOnClick through this activity.
        filterDialog = new FilterDialog(this);
        filterDialog.setListener(this);

        ivType.setImageResource(R.drawable.img_c2m_details);
        doRequest();
    }

    @Override
    public void onTipClick(View view, int tipType) {
        super.onTipClick(view, tipType);
        // Tip types 2 and 3 both reload with the current filter. Other types get only the
        // base handling.
        switch (tipType) {
            case TipsHelper.TIP_ERROR: {
                doRequest();
                break;
            }
            case TipsHelper.TIP_EMPTY: {
                doRequest();
                break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_filtrate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.tv_filtrate:
                // Options are reset before every show, in the order that dialogOnClick decodes by
                // position, so reordering them here means changing that mapping too.
                filterDialog.setFirstOption("今日");
                filterDialog.setSecondOption("近7日");
                filterDialog.setThirdOption("近30日");
                filterDialog.setFourthOption("月度数据");
                filterDialog.setFifthOption("累计数据");
                filterDialog.show();
                break;
        }
    }
}
