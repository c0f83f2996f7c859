/*
 * Shows one order's details: reads order_id from the launching intent, asks OrderDetailPresenter
 * for that order and fills the status, receiver, item, amount, store and delivery fields from the
 * reply. The order number can be copied to the clipboard by long-pressing it or by tapping the
 * copy control, and the shipping-info row opens the customer screen for the order's customer. A
 * dialog shows while loading; after completion or a network error it is closed by a short timer,
 * and an error tip offers a retry. The presenter's subscriptions are disposed when the activity is
 * destroyed.
 */
package app.elsator.ui.sale.sale_details;

import android.content.Context;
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

import app.elsator.App;
import app.elsator.base.BaseActivity;
import app.elsator.bean.OrderDetailEntity;
import app.elsator.ui.customer.CustomerInfoActivity;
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
 * 支付订单详情
 */
public class SaleDetailsActivity extends BaseActivity implements OrderDetailView, View.OnLongClickListener {
    /**
     * Read from the order_id extra; when it is empty or null, no request is made.
     */
    private String orderId;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_orderStatus)
    TextView tvOrderStatus;
    @BindView(R.id.tv_orderTime)
    TextView tvOrderTime;
    @BindView(R.id.tv_orderNum)
    TextView tvOrderNo;
    @BindView(R.id.tv_receiverLocation)
    TextView tvReceiverLocation;
    @BindView(R.id.tv_receiverName)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiverPhone)
    TextView tvReceiverPhone;
    @BindView(R.id.tv_totalGoodsNum)
    TextView tvTotalGoodsNum;
    @BindView(R.id.orderGoodsLv)
    ExactlyListView orderGoodsLv;
    @BindView(R.id.tv_goodsTotalMoney)
    TextView tvGoodsTotalMoney;
    @BindView(R.id.tv_goodsShipping)
    TextView tvGoodsShipping;
    @BindView(R.id.tv_realPayment)
    TextView tvRealPayment;
    @BindView(R.id.tv_channeName)
    TextView tvChanneName;
    @BindView(R.id.ll_channeName)
    LinearLayout llChanneName;
    @BindView(R.id.tv_storeName)
    TextView tvStoreName;
    @BindView(R.id.tv_storeArea)
    TextView tvStoreArea;
    @BindView(R.id.tv_orderSource)
    TextView tvOrderSource;
    @BindView(R.id.tv_orderDelivery)
    TextView tvOrderDelivery;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.ll_shippingInfo)
    LinearLayout llShippingInfo;
    private OrderDetailPresenter presenter;
    private OrderDetailEntity orderDetail;
    @BindView(R.id.tv_copyOrderNum)
    TextView tvCopyOrderNum;
    /**
     * Filled from the detail reply; until one arrives it is null, and the shipping-info click
     * passes that null on.
     */
    private String customerId;

    /**
     * Also stores a type extra, but init reads only order_id.
     */
    public static void startSaleDetailsActivity(Context context, String orderId,int type) {
        Intent intent = new Intent(context, SaleDetailsActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * The presenter is created on first use so that retries reuse it; with no orderId neither the
     * dialog nor the request starts.
     */
    private void doRequest() {
        if (presenter == null) {
            presenter = new OrderDetailPresenter(this);
        }
        if (!TextViewUtils.isEmptyOrNull(orderId)) {
            loadingDialog.show("加载中...", 0);
            presenter.loadOrderDetail(orderId);
        }
    }

    public static void startSaleDetailsActivity(Context context, String orderId) {
        Intent intent = new Intent(context, SaleDetailsActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(nsvContent);
        builder.setOnTipClickListener(this);
        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingEnabled(true);
        builder.setErrorEnabled(true);
        return builder.build(this);
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailEntity data) {
        if (data != null) {
            orderDetail = data;
            //订单状态
            tvOrderStatus.setText(TextViewUtils.emptyIfNull(data.getStatusDesc()));
            //下单时间
            tvOrderTime.setText(TextViewUtils.emptyIfNull(data.getPayTime()));
            //订单号
            tvOrderNo.setText(TextViewUtils.emptyIfNull(data.getOrderNo()));
            //收货人地址
            if (TextViewUtils.isEmptyOrNull(data.getReceiverAddress())) {
                tvReceiverLocation.setVisibility(View.GONE);
            } else {
                tvReceiverLocation.setVisibility(View.VISIBLE);
                tvReceiverLocation.setText(data.getReceiverAddress());
            }
            //收获人姓名
            tvReceiverName.setText(TextViewUtils.emptyIfNull(data.getReceiverName()));
            //收货人电话
            tvReceiverPhone.setText(TextViewUtils.emptyIfNull(data.getReceiverMobile()));
            //订单商品数量
            tvTotalGoodsNum.setText("共" + TextViewUtils.emptyIfNull(data.getTotalItemNum()) + "件商品");
            //订单商品
            OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(this, data.getItemList());
            orderGoodsLv.setAdapter(orderGoodsAdapter);
            //商品总金额
            String goodsTotalMoney = "\u00A5" + TextViewUtils.zeroIfNull(data.getActualMoney());
            // The span covers only index 0 to 1, so only the leading ¥ is drawn at 11dp: "¥12.50"
            // shows a small ¥ with 12.50 at the view's own size.
            SpannableString spanString = new SpannableString(goodsTotalMoney);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(11, true);
            spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvGoodsTotalMoney.setText(spanString);

            tvOrderNo.setOnLongClickListener(this);

            // Empty postage, or postage text that contains Chinese characters, shows the
            // free-shipping label instead of an amount.
            if (TextViewUtils.isEmptyOrNull(data.getPostage()) || TextViewUtils.containsChinese(data.getPostage())) {
                tvGoodsShipping.setText("免运费");
            } else {
                String postage = "\u00A5" + TextViewUtils.zeroIfNull(data.getPostage());
                SpannableString spanString1 = new SpannableString(postage);
                AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(11, true);
                spanString1.setSpan(span1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvGoodsShipping.setText(spanString1);
            }
            //实际支付
            String realPayment = "\u00A5" + TextViewUtils.zeroIfNull(data.getTotalMoney());
            SpannableString spanString2 = new SpannableString(realPayment);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(11, true);
            spanString2.setSpan(span2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvRealPayment.setText(spanString2);
            //渠道商名称
            tvChanneName.setText(TextViewUtils.emptyIfNull(data.getChannelName()));
            //门店名称
            tvStoreName.setText(TextViewUtils.emptyIfNull(data.getStoreName()));
            //门店所在地区
            tvStoreArea.setText(TextViewUtils.emptyIfNull(data.getArea()));
            //订单来源
            tvOrderSource.setText(TextViewUtils.emptyIfNull(data.getTypeDesc()));
            //配送方式
            tvOrderDelivery.setText(TextViewUtils.emptyIfNull(data.getDeliveryTypeDesc()));
            //客户id
            customerId = TextViewUtils.emptyIfNull(data.getCustomerId());
        }
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        setStatusBarDarkText();
        orderId = intent.getStringExtra("order_id");
        //渠道商(登录角色为1时显示)
        llChanneName.setVisibility(App.getApplication().getLogin_role() == 1 ? View.VISIBLE : View.GONE);
        doRequest();

    }

    @Override
    public void netError() {
        // The dialog is closed through the timer, and the error tip is shown in its place.
        restartTimerIfShowing();
        mTipsHelper.showError(true, "网络异常");
    }

    @Override
    public void onComplete() {
        // Hides the tip's loading state and, if the loading dialog is still up, closes it after
        // the timer.
        mTipsHelper.hideLoading();
        restartTimerIfShowing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Disposes the presenter's outstanding detail requests; the presenter exists only if
            // doRequest has run.
            presenter.disposeAll();
        }

    }

    @Override
    public boolean onLongClick(View view) {
        // Copies the order number and shows a toast; returning false reports the long press as not
        // consumed.
        if (orderDetail != null) {
            String num = "" + orderDetail.getOrderNo();
            if (!TextViewUtils.isEmptyOrNull(num)) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setText(num);
                ToastUtils.showToast(this, "复制订单编号成功");
            }
        }
        return false;
    }

    @Override
    public void onTipClick(View v, int clickType) {
        // The base handler runs first; only the error tip triggers a new request.
        super.onTipClick(v, clickType);
        if (clickType == TipsHelper.TIP_ERROR) {
            doRequest();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_shippingInfo, R.id.tv_copyOrderType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.ll_shippingInfo:
                CustomerInfoActivity.goCustomerInfoActivity(this, customerId);
                break;
            case R.id.tv_copyOrderType:
                if (null != orderDetail) {
                    //是否重复点击
                    if (fastClickAvoider != null && !fastClickAvoider.isRapidClick()) {
                        String orderType = "" + orderDetail.getOrderNo();
                        if (!TextViewUtils.isEmptyOrNull(orderType)) {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            clipboard.setText(orderType);
                            ToastUtils.showToast(this, "复制订单编号成功");
                        }
                    }
                }
        }

    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_sale_details;
    }

    private void restartTimerIfShowing() {
        // A timer starts only while the dialog is showing, so a completion that arrives after it
        // closed starts nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            startTime();
        }
    }

    public void startTime() {
        //每秒发射一次，共两次，结束后关闭加载框
        rx.Observable.interval(0L, 1L, TimeUnit.SECONDS).take(2)
                .map(new rx.functions.Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return (1 - aLong);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                //转换到主线程,因为要更新界面上的视图
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<Long>() {
                    /**
                     * 回调读秒
                     * @param time
                     */
                    @Override
                    public void onNext(Long time) {

                    }

                    /**
                     * 读秒结束
                     */
                    @Override
                    public void onCompleted() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A timer failure also closes the dialog, so it is not left on screen.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }
}
