/*
 * Shows the details of one customer order. init reads the order_id extra and asks a new presenter
 * to load it; results arrive through the view callbacks getOrderDetailSuccess, netError and
 * onComPlete, which fill the views or switch the tips layer over the scroll view between error and
 * content. The loaded detail and its customer id are kept in fields so the copy button, long press
 * and shipping-info row can use them later. A tap on the error tip reloads the same order, and
 * onDestroy has the presenter dispose its work.
 */
package app.elsator.ui.ordermanage.detail;

import android.content.Intent;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.elsator.base.BaseActivity;
import app.elsator.bean.OrderDetailEntity;
import app.elsator.ui.customer.CustomerInfoActivity;
import app.elsator.ui.ordermanage.OrderGoodsAdapter;
import app.elsator.utils.TextViewUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.ExactlyListView;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.concurrent.TimeUnit;

/**
 * 顾客订单详情
 */

public class OrderDetailActivity extends BaseActivity implements OrderDetailView, View.OnLongClickListener {


    //返回按钮
    @BindView(R.id.iv_back)
    ImageView ivBack;
    //滚动布局
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    //订单状态
    @BindView(R.id.tv_orderStatus)
    TextView tvOrderStatus;
    //订单时间
    @BindView(R.id.tv_orderTime)
    TextView tvOrderTime;
    //订单编号
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    //收货人姓名
    @BindView(R.id.tv_receiverName)
    TextView tvReceiverName;
    //收货人电话
    @BindView(R.id.tv_receiverPhone)
    TextView tvReceiverPhone;
    //收货人地址
    @BindView(R.id.tv_receiverLocation)
    TextView tvReceiverLocation;
    //物流详情
    @BindView(R.id.ll_shippingInfo)
    LinearLayout llShippingInfo;
    //商品
    @BindView(R.id.order_goods_lv)
    ExactlyListView orderGoodsLv;
    //总商品金额
    @BindView(R.id.tv_goodsTotalMoney)
    TextView tvGoodsTotalMoney;
    //运费
    @BindView(R.id.tv_goodsShipping)
    TextView tvGoodsShipping;
    //实付款
    @BindView(R.id.tv_realPayment)
    TextView tvRealPayment;
    //渠道名称布局
    @BindView(R.id.ll_channeName)
    LinearLayout llChanneName;
    //渠道名称
    @BindView(R.id.tv_channeName)
    TextView tvChanneName;
    //门店名称
    @BindView(R.id.tv_storeName)
    TextView tvStoreName;
    //门店地区
    @BindView(R.id.tv_storeArea)
    TextView tvStoreArea;
    //订单来源
    @BindView(R.id.tv_order_source)
    TextView tvOrderSource;
    //配送方式
    @BindView(R.id.tv_orderDelivery)
    TextView tvOrderDelivery;
    //复制订单编号
    @BindView(R.id.tv_copyOrderType)
    TextView tvCopyOrderNum;
    //商品总数量
    @BindView(R.id.tv_totalGoodsNum)
    TextView tvTotalGoodsNum;

    /**
     * Created in init, so it is null before init runs; onDestroy and the error-tip reload check
     * for that.
     */
    private OrderDetailPresenter presenter;
    /**
     * Id read from the intent extra in init and reused for every reload.
     */
    private String orderId;
    /**
     * Last non-null detail received; null until the first one arrives, which the copy and
     * long-press handlers check.
     */
    private OrderDetailEntity orderDetail;
    /**
     * Null until a detail loads; then the detail's customer id passed through emptyIfNull.
     */
    private String customerId;

    /**
     * Closes a still-showing loading dialog after the one-second timer in startTime rather than at
     * once.
     */
    private void startTimerIfLoading() {
        //加载框仍在显示时，启动定时器将其关闭
        if (loadingDialog != null && loadingDialog.isShowing()) {
            startTime();
        }
    }

    /**
     * The id is stored as a string extra under "order_id", the key init reads; a null id becomes
     * the text "null".
     */
    public static void startNewOrderDetail(BaseActivity activity, String orderId) {
        Intent intent = new Intent();
        intent.setClass(activity, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId + "");
        activity.startActivity(intent);
    }

    /**
     * The tips layer covers the scroll view, with loading and error states on and the empty state
     * off, and reports tip taps to this activity's onTipClick.
     */
    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();

        builder.setTargetView(nsvContent);
        builder.setOnTipClickListener(this);


        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingEnabled(true);
        builder.setErrorEnabled(true);
        builder.setEmptyEnabled(false);
        return builder.build(this);
    }

    @OnClick({R.id.iv_back, R.id.ll_shippingInfo, R.id.tv_copyOrderType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.ll_shippingInfo:
                // customerId is null if this row is tapped before any detail has loaded.
                CustomerInfoActivity.goCustomerInfoActivity(this,customerId);
                break;
            case R.id.tv_copyOrderType:
                //复制编号到剪切板
                if (orderDetail == null) {
                    break;
                }
                // Copying needs a loaded detail and a click the base class's fastClickAvoider does
                // not count as rapid; with no avoider nothing is copied.
                if (fastClickAvoider != null && !fastClickAvoider.isRapidClick()) {
                    String orderNo = orderDetail.getOrderNo() + "";
                    if (!TextViewUtils.isEmptyOrNull(orderNo)) {
                        ClipboardManager c = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        c.setText(orderDetail.getOrderNo() + "");
                        ToastUtils.showToast(this, "复制订单编号成功");
                    }
                }
                break;
        }
    }

    @Override
    public void init() {
        setStatusBarColor();
        setStatusBarDarkText();
        // Read before the presenter is built, since both the first load and later reloads use this
        // id.
        orderId = getIntent().getStringExtra("order_id");
        presenter = new OrderDetailPresenter(this);
        presenter.loadOrderDetail(orderId);
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_customer_order_detail;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }


    @Override
    public void netError() {
        // Both outcomes first schedule the loading dialog's dismissal; then netError shows the
        // error tip and onComPlete shows the content.
        startTimerIfLoading();
        mTipsHelper.showError(true, "网络异常");
    }

    @Override
    public void onComPlete() {
        startTimerIfLoading();
        mTipsHelper.showContent();
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailEntity orderDetail) {
        // A null detail is ignored, so the fields and views keep whatever an earlier load set.
        if (orderDetail == null) {
            return;
        }
        this.orderDetail = orderDetail;
        //订单状态
        tvOrderStatus.setText(TextViewUtils.emptyIfNull(orderDetail.getStatusDesc()));
        tvOrderTime.setText(TextViewUtils.emptyIfNull(orderDetail.getPayTime()));
        tvOrderNo.setText(TextViewUtils.emptyIfNull(orderDetail.getOrderNo()));

        // The address row is hidden when the address is empty instead of showing a blank line.
        if (TextViewUtils.isEmptyOrNull(orderDetail.getReceiverAddress())) {
            tvReceiverLocation.setVisibility(View.GONE);
        } else {
            tvReceiverLocation.setVisibility(View.VISIBLE);
            tvReceiverLocation.setText(orderDetail.getReceiverAddress());
        }
        tvReceiverName.setText(TextViewUtils.emptyIfNull(orderDetail.getReceiverName()));
        tvReceiverPhone.setText(TextViewUtils.emptyIfNull(orderDetail.getReceiverMobile()));
        tvTotalGoodsNum.setText("共" + TextViewUtils.emptyIfNull(orderDetail.getTotalItemNum()) + "件商品");
        OrderGoodsAdapter adapter = new OrderGoodsAdapter(this, orderDetail.getItemList());
        orderGoodsLv.setAdapter(adapter);
        //商品总金额
        String actualMoney = "¥" + TextViewUtils.zeroIfNull(orderDetail.getActualMoney());
        SpannableString actualMoneyString = new SpannableString(actualMoney);
        actualMoneyString.setSpan(new AbsoluteSizeSpan(11, true),
                0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGoodsTotalMoney.setText(actualMoneyString);
        //运费
        tvOrderNo.setOnLongClickListener(this);
        // Postage is shown as an amount only when it is non-empty and has no Chinese characters;
        // for example "8" shows as ¥8, while empty or Chinese text shows 免运费.
        if (!TextViewUtils.isEmptyOrNull(orderDetail.getPostage()) && !TextViewUtils.containsChinese(orderDetail.getPostage())) {
            String postage = "¥" + TextViewUtils.zeroIfNull(orderDetail.getPostage());
            SpannableString postageString = new SpannableString(postage);
            postageString.setSpan(new AbsoluteSizeSpan(11, true),
                    0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvGoodsShipping.setText(postageString);
        } else {
            tvGoodsShipping.setText("免运费");
        }

        //实付款
        String totalMoney = "¥" + TextViewUtils.zeroIfNull(orderDetail.getTotalMoney());
        SpannableString totalMoneyString = new SpannableString(totalMoney);
        totalMoneyString.setSpan(new AbsoluteSizeSpan(11, true),
                0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRealPayment.setText(totalMoneyString);

        //渠道信息
        tvChanneName.setText(TextViewUtils.emptyIfNull(orderDetail.getChannelName()));
        tvStoreName.setText(TextViewUtils.emptyIfNull(orderDetail.getStoreName()));
        tvStoreArea.setText(TextViewUtils.emptyIfNull(orderDetail.getArea()));
        //订单来源
        tvOrderSource.setText(TextViewUtils.emptyIfNull(orderDetail.getTypeDesc()));
        tvOrderDelivery.setText(TextViewUtils.emptyIfNull(orderDetail.getDeliveryTypeDesc()));
        customerId=TextViewUtils.emptyIfNull(orderDetail.getCustomerId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null if init never ran, hence the check before disposeAll.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }

    @Override
    public void onTipClick(View v, int tipType) {
        super.onTipClick(v, tipType);
        //重新加载
        if (tipType == TipsHelper.TIP_ERROR) {
            if (presenter != null) {
                presenter.loadOrderDetail(orderId);
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Same copy as the copy button, but without the rapid-click check.
        if (orderDetail == null) {
            return false;
        }
        String orderNo = orderDetail.getOrderNo() + "";
        if (!TextViewUtils.isEmptyOrNull(orderNo)) {
            ClipboardManager c = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            c.setText(orderDetail.getOrderNo() + "");
            ToastUtils.showToast(this, "复制订单编号成功");
        }
        // Returning false reports the long press as not consumed, so other long-press handling can
        // still run.
        return false;
    }


    //启动定时器,1秒执行完毕
    public void startTime() {
        // interval(0, 1 s).take(2) emits 0 at once and 1 a second later, then completes; the map
        // turns these into the countdown 1 and 0, which onNext ignores. The dialog is dismissed in
        // onCompleted, about one second after the call, on the main thread because of observeOn.
        rx.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(2)//参数为想要多少个输出
                .map(new rx.functions.Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return 1 - aLong;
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
                        // An error also dismisses the dialog, so the dialog cannot stay on screen.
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
