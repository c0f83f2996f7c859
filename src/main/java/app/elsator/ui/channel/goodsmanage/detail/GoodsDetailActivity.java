/*
 * Shows one product's sales data for a channel: a base-info header, a per-store sales list and a
 * per-terminal list. The data is re-queried whenever the date filter, the online/offline tab or
 * the sort column changes. startActivity puts the product id, channel id, date type and specific
 * time into the Intent, and init reads them back, builds the adapters, the filter dialog and the
 * tabs, then fires the first doRequest. The fields dateType, specificTime, onlineFlag, sortField
 * and sortOrder form the shared query state: every handler changes one or more of them before
 * calling doRequest, and each request sends all of them. Results come back through setGoodsDetail,
 * and failures through error, which switches the tips overlay over nsvScroll.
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.GoodsDetailBean;
import app.elsator.bean.Terminal;
import app.elsator.utils.DateUtil;
import app.elsator.utils.ImageLoader;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.view.FilterDialog;
import app.elsator.view.RecycleViewDivider;
import app.elsator.view.TabEntity2;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：全渠道商品数据（商品详情）
 */
public class GoodsDetailActivity extends BaseMvpActivity<GoodsDetailView,
        GoodsDetailPresenter> implements GoodsDetailView, FilterDialog.FilterDialogListener {
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;//筛选
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;//商品图片
    @BindView(R.id.iv_type)
    ImageView ivType;//多渠道类型图片
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;//商品名称
    @BindView(R.id.tv_unit)
    TextView tvUnit;//规格单位
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;//商品价格
    @BindView(R.id.tv_total_sales)
    TextView tvTotalSales;//销售总额
    @BindView(R.id.tv_gross_sales)
    TextView tvGrossSales;//销售总量
    @BindView(R.id.tv_average_price)
    TextView tvAveragePrice;
    @BindView(R.id.ll_baseinfo)
    LinearLayout llBaseinfo;//基本信息
    @BindView(R.id.tv_total_spread)
    TextView tvTotalSpread;//分享次数
    @BindView(R.id.tv_salesreturn)
    TextView tvSalesreturn;//销售退货率
    @BindView(R.id.tv_inventory)
    TextView tvInventory;//库存
    @BindView(R.id.tv_storename)
    TextView tvStorename;//门店名称(x)
    @BindView(R.id.tv_saleAmount)
    TextView tvSaleAmount;//销售额
    @BindView(R.id.tv_saleNum)
    TextView tvSaleNum;//销售量
    @BindView(R.id.ll_c2minfo)
    LinearLayout llC2minfo;
    @BindView(R.id.ct_tab)
    CommonTabLayout ctTab;//tablayout
    @BindView(R.id.rv_terminal)
    RecyclerView rvTerminal;//终端信息
    @BindView(R.id.rl_selldetail_online)
    LinearLayout rlSelldetailOnline;
    @BindView(R.id.iv_saleNum)
    ImageView ivSaleNum;//销售量排序
    @BindView(R.id.ll_saleNum)
    LinearLayout llSaleNum;//销售量排序
    @BindView(R.id.iv_saleAmount)
    ImageView ivSaleAmount;//销售额排序
    @BindView(R.id.ll_saleAmount)
    LinearLayout llSaleAmount;//销售额排序
    @BindView(R.id.rv_store)
    RecyclerView rvStore;//门店列表信息
    @BindView(R.id.nsv_scroll)
    NestedScrollView nsvScroll;

    //门店销售列表
    private TerminalStoreAdapter storeAdapter;
    //终端销售商品列表
    private TerminalSellAdapter sellAdapter;
    //筛选弹窗
    private FilterDialog filterDialog;
    /**
     * Replaced in init by the "channelId" extra whenever an Intent is present.
     */
    private String channelId = "0";
    private String commodityId = "0";
    /**
     * Date codes used in this file are -1 accumulated, 0 today, 1 last 7 days, 3 last 30 days and
     * 6 a single month held in specificTime. The default of 1 matches the fallback used when
     * reading the Intent.
     */
    private int dateType = 1;
    /**
     * Set by the month picker as year, "-" and a two-digit month. It is not cleared when another
     * date option is picked, so it is still sent with those requests.
     */
    private String specificTime = "";
    // 1 线上  0 线下
    private int onlineFlag = 1;
    //排序字段 1:销售额 2:销售量
    private String sortField = "2";
    //排序类型 1:升序 2:降序
    private String sortOrder = "2";

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_goodsdetail;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter();
    }

    /**
     * The activity implements GoodsDetailView itself, so getView just hands back this instance.
     */
    @Override
    protected GoodsDetailView createMvpView() {
        return getView();
    }

    protected GoodsDetailView getView() {
        return this;
    }

    /**
     * The loading and failed overlays cover nsvScroll, so the header and both lists are hidden
     * together. Taps on a tip are routed to this activity's onTipClick.
     */
    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(nsvScroll);
        builder.setOnTipClickListener(this);
        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingLayout(R.layout.tips_loading);
        builder.setErrorEnabled(true);
        builder.setLoadingEnabled(true);
        return builder.build(GoodsDetailActivity.this);
    }

    //商品详情数据
    @Override
    public void setGoodsDetail(GoodsDetailBean goodsDetailBean) {
        if (goodsDetailBean == null) {
            return;
        }
        ImageLoader.loadWithPlaceholder(GoodsDetailActivity.this, goodsDetailBean.getCommodityPic(), R.drawable.img_goods_error, ivGoodsPic);
        tvGoodsName.setText(goodsDetailBean.getCommodityName());
        tvGoodsPrice.setText(TextViewUtils.zeroIfNull(goodsDetailBean.getPrice()));
        // Sales amount, sales count and share count are built as spannables with the size pair 18
        // and 11. Price and stock are set as plain text.
        tvTotalSales.setText(TextViewUtils.createSizedSpannable(new int[] { 18, 11 }, TextViewUtils.zeroIfNull(goodsDetailBean.getSaleAmount())));
        tvGrossSales.setText(TextViewUtils.createSizedSpannable(new int[] { 18, 11 }, TextViewUtils.zeroIfNull(goodsDetailBean.getSaleNum())));
        tvAveragePrice.setText(TextViewUtils.emptyIfNull(goodsDetailBean.getTurnoverRate()));
        tvTotalSpread.setText(TextViewUtils.createSizedSpannable(new int[] { 18, 11 }, TextViewUtils.zeroIfNull(goodsDetailBean.getShareTimes())));
        tvSalesreturn.setText(TextViewUtils.emptyIfNull(goodsDetailBean.getRefundRate()));
        tvInventory.setText(TextViewUtils.zeroIfNull(goodsDetailBean.getStock()));
        // The header shows the number of store rows. For example, a sale list of 3 entries shows
        // "门店名称(3)".
        tvStorename.setText(String.format("门店名称(%d)", goodsDetailBean.getSaleList().size()));
        storeAdapter.setNewData(goodsDetailBean.getSaleList());
        List<Terminal> terminalList = goodsDetailBean.getTerminalList();
        // With a null or empty terminal list the terminal list is cleared and the method returns,
        // so no rows from the previous query remain.
        if (terminalList == null || terminalList.size() == 0) {
            sellAdapter.setNewData(new ArrayList<Terminal>());
            return;
        }
        // Only the last terminal gets showTop true. With 3 terminals, indices 0 and 1 get false
        // and index 2 gets true.
        for (int i = 0; i < terminalList.size(); i++) {
            Terminal terminal = terminalList.get(i);
            terminal.setShowTop(i == terminalList.size() - 1);
        }
        sellAdapter.setNewData(terminalList);
    }

    /* 筛选 */
    //月份选择器
    private void showMonthPicker(){
        // The picker starts at 2017, month 8, and opens on the current year and month. Nothing
        // changes unless the user confirms.
        MonthPickerDialog monthPickerDialog = new MonthPickerDialog(this, R.style.FullScreenDialog, true, 2017, DateUtil.getCurrentMonth());
        monthPickerDialog.setStartYear(2017);
        monthPickerDialog.setStartMonth(8);
        monthPickerDialog.setTitleText("选择月份");
        monthPickerDialog.setTitleColor(Color.parseColor("#5D6AFE"));
        monthPickerDialog.setSelectedMonth(DateUtil.getCurrentMonth());
        monthPickerDialog.setSelectedYear(DateUtil.getCurrentYear());
        monthPickerDialog.setListener(new MonthPickerDialog.MonthPickerListener() {
            @Override
            public void onConfirm(String value,MonthPickerDialog dialog) {
                String str = dialog.getSelectedYear();
                LogUtil.logErrorTag(TAG,"GetChannelStoreAnalysis 当前选择年月="+ str +"年" + dialog.getSelectedMonth()+"月");
                String year = dialog.getSelectedYear();
                String month = dialog.getSelectedMonth();
                // The month is padded to two digits, so year Y with month "7" becomes "Y-07" and
                // month "11" stays "Y-11".
                if(NumberUtils.toInt(month) < 10){
                    month = "0"+month;
                }
                // dateType 6 tells the request to use specificTime, and the label shows the chosen
                // month instead of a fixed phrase.
                dateType = 6;
                specificTime = year+"-"+ month;
                dialog.dismiss();
                tvFiltrate.setText(specificTime);
                doRequest();
            }

            @Override
            public void onCancel(MonthPickerDialog dialog) {
                dialog.dismiss();
            }
        });
        // The picker sits at the bottom of the screen, spans the full width, has no decor padding
        // and uses the popup animation.
        Window window = monthPickerDialog.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.getDecorView().setPadding(0, 0, 0, 0); // 消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        monthPickerDialog.show();
    }
    @Override
    public void dialogOnClick(int index, FilterDialog dialog) {
        if(index == 0){
            dateType = 0;
            tvFiltrate.setText("今日");
            doRequest();
        }else if(index == 1){
            dateType = 1;
            tvFiltrate.setText("近7日");
            doRequest();
        }else if(index == 2){
            dateType = 3;
            tvFiltrate.setText("近30日");
            doRequest();
        }else if(index == 3){
            showMonthPicker();
        }else{
            dateType = -1;
            tvFiltrate.setText("累计数据");
            doRequest();
        }
        dialog.dismiss();
    }

    //请求网络
    private void doRequest(){
        // All query state is sent as strings. For example, the last-30-days option on the offline
        // tab sends dateType "3" and online flag "0", together with the current sort field and
        // order.
        getPresenter().requestGoodsDetail(commodityId,channelId,String.valueOf(dateType),specificTime,String.valueOf(onlineFlag),sortField,sortOrder);
    }

    @Override
    public void showLoading() {
        mTipsHelper.showLoading(true);
    }

    @Override
    public void hideLoading() {
        mTipsHelper.hideLoading();
    }

    //进入当前界面
    public static void startActivity(Context context,String commodityId,String channelId,int dateType,String specificTime){
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("commodityId",commodityId);
        intent.putExtra("channelId",channelId);
        intent.putExtra("dateType",dateType);
        intent.putExtra("specificTime",specificTime);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        ImmersionBar.with(this).init();
        statusBarView.getLayoutParams().height = getStatusBarHeight();

        // A missing "dateType" extra falls back to 1. A code outside the switch leaves the filter
        // label with its layout text, while the code is still sent with each request.
        Intent intentG = getIntent();
        if(intentG!=null){
            commodityId = intentG.getStringExtra("commodityId");
            channelId = intentG.getStringExtra("channelId");
            specificTime = intentG.getStringExtra("specificTime");
            dateType = intentG.getIntExtra("dateType", 1);
            switch (dateType){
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
                case 6:
                    tvFiltrate.setText(specificTime);
                    break;
                default:
                    break;
            }
        }

        //初始化线下门店销售列表
        storeAdapter = new TerminalStoreAdapter(this,null);
        rvStore.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvStore.setAdapter(storeAdapter);
        rvStore.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, Color.parseColor("#EDEDED")));

        //初始化线下终端商品列表
        sellAdapter = new TerminalSellAdapter(this,null);
        rvTerminal.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvTerminal.setAdapter(sellAdapter);
        rvTerminal.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, Color.parseColor("#EDEDED")));

        //初始化筛选视图
        filterDialog = new FilterDialog(this);
        filterDialog.setListener(this);

        // The channel-type image is fixed here and does not depend on the response.
        ivType.setImageResource(R.drawable.img_o2o_details);
        //Tablayout
        ctTab.setVisibility(View.VISIBLE);
        //tab数据
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity2("线上"));
        tabEntities.add(new TabEntity2("线下"));
        ctTab.setTabData(tabEntities);
        // Tab position 0 selects online (flag 1), and any other position selects offline (flag 0).
        // Each switch re-queries with the current date and sort state.
        ctTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if(position == 0){
                    onlineFlag = 1;
                }else{
                    onlineFlag = 0;
                }
                doRequest();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The first request is sent only after the adapters, the dialog and the tabs exist, so
        // setGoodsDetail can fill the lists.
        doRequest();
    }

    @Override
    public void error(int method, boolean isShow, String msg) {
        mTipsHelper.showError(isShow,"网络错误");
    }

    @Override
    public void onTipClick(View v, int tipType) {
        // The base class handles the tap first. The extra reload below runs only for the error and
        // empty tips.
        super.onTipClick(v, tipType);
        // Only tip types 2 and 3 reload. Loading is shown here explicitly because the tips
        // helper does not show it on a tap by itself.
        if (tipType == TipsHelper.TIP_ERROR || tipType == TipsHelper.TIP_EMPTY) {
            mTipsHelper.showLoading(true);
            doRequest();
        }
    }

    /**
     * Each sort click re-queries. Clicking the column already sorting flips its order between "2"
     * (descending) and "1" (ascending) and swaps its arrow. Clicking the other column makes it the
     * sort field with order "2", resets the old column's arrow to neutral and swaps the highlight
     * colours. For example, starting from field "2" and order "2", one tap on sales amount gives
     * "1"/"2" and a second tap gives "1"/"1".
     */
    @OnClick({R.id.iv_back, R.id.tv_filtrate, R.id.ll_saleNum, R.id.ll_saleAmount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.ll_saleNum://销售量排序
                if(sortField == "2"){
                    if(sortOrder == "2"){
                        sortOrder = "1";
                        ivSaleNum.setImageResource(R.drawable.ic_sort_up);
                    }else{
                        sortOrder = "2";
                        ivSaleNum.setImageResource(R.drawable.ic_sort_down);
                    }
                }else{
                    sortField = "2";
                    sortOrder = "2";
                    ivSaleAmount.setImageResource(R.drawable.ic_sort);
                    ivSaleNum.setImageResource(R.drawable.ic_sort_down);
                    tvSaleNum.setTextColor(Color.parseColor("#5D6AFE"));
                    tvSaleAmount.setTextColor(Color.parseColor("#666666"));
                }
                doRequest();
                break;
            case R.id.ll_saleAmount://销售额排序
                if(sortField == "1"){
                    if(sortOrder == "2"){
                        sortOrder = "1";
                        ivSaleAmount.setImageResource(R.drawable.ic_sort_up);
                    }else{
                        sortOrder = "2";
                        ivSaleAmount.setImageResource(R.drawable.ic_sort_down);
                    }
                }else{
                    sortField = "1";
                    sortOrder = "2";
                    ivSaleAmount.setImageResource(R.drawable.ic_sort_down);
                    ivSaleNum.setImageResource(R.drawable.ic_sort);
                    tvSaleAmount.setTextColor(Color.parseColor("#5D6AFE"));
                    tvSaleNum.setTextColor(Color.parseColor("#666666"));
                }
                doRequest();
                break;
            case R.id.tv_filtrate:
                //设置筛选弹窗各项文字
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
