/*
 * Shows one order's full details, loaded by id. startNewOrderDetail puts the id in the intent, and
 * init reads it, creates the presenter, shows the loading tip and requests the order. Results come
 * back through the view callbacks getOrderDetailSuccess, netError and onComPlete, and
 * getOrderDetailSuccess stores the entity so that a long press on the order number can copy it.
 * The failed tip's retry reuses the same id, and onDestroy detaches the presenter.
 */
package app.elsator.oldui.store.ordermanage;

import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.elsator.base.BaseActivity;
import app.elsator.bean.OrderDetailEntity;
import app.elsator.utils.SpanUtils;
import app.elsator.utils.StringUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.ExactlyListView;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 描述：订单详情
 */

public class OrderDetailActivity extends BaseActivity implements OrderDetailView, View.OnLongClickListener {

    //门店名称
    @BindView(R.id.order_detail_store_name_des_tv)
    TextView orderDetailStoreNameDesTv;
    //下单时间
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    //收货人
    @BindView(R.id.receiver_name_tv)
    TextView receiverNameTv;
    //收货人手机号
    @BindView(R.id.receiver_phone_tv)
    TextView receiverPhoneTv;
    //收货人地址
    @BindView(R.id.receiver_address_tv)
    TextView receiverAddressTv;
    @BindView(R.id.order_detail_receiver_rl)
    RelativeLayout orderDetailReceiverRl;
    //订单编号
    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    //订单状态
    @BindView(R.id.order_status_tv)
    TextView orderStatusTv;
    //订单详情列表
    @BindView(R.id.order_goods_lv)
    ExactlyListView orderGoodsLv;
    //商品数量总计
    @BindView(R.id.total_goods_num_tv)
    TextView totalGoodsNumTv;
    //商品总额
    @BindView(R.id.goods_total_price_tv)
    TextView goodsTotalPriceTv;
    //运费
    @BindView(R.id.order_transport_amount_tv)
    TextView orderTransportAmountTv;
    //实付款
    @BindView(R.id.real_payment_tv)
    TextView realPaymentTv;
    @BindView(R.id.customer_order_wallet_payment_tv)
    TextView customerOrderWalletPaymentTv;
    @BindView(R.id.iBBack)
    ImageButton iBBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.activity_order_detail_receiver_top_border_view)
    View activityOrderDetailReceiverTopBorderView;
    @BindView(R.id.SoildLine002)
    View SoildLine002;
    @BindView(R.id.SoildLine003)
    View SoildLine003;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.order_detail_store_name_border_view)
    View orderDetailStoreNameBorderView;
    @BindView(R.id.order_detail_store_name_tv)
    TextView orderDetailStoreNameTv;
    @BindView(R.id.order_detail_store_name_ll)
    LinearLayout orderDetailStoreNameLl;
    /**
     * 收货人身份证姓名
     */
    @BindView(R.id.activity_order_detail_receiver_idcard_name_tv)
    TextView activityOrderDetailReceiverIdcardNameTv;
    /**
     * 收货人身份证号码
     */
    @BindView(R.id.activity_order_detail_receiver_idcard_tv)
    TextView activityOrderDetailReceiverIdcardTv;
    /**
     * 收货人身份证信息Linearlayout
     */
    @BindView(R.id.activity_order_detail_receiver_idcard_ll)
    LinearLayout activityOrderDetailReceiverIdcardLl;
    @BindView(R.id.ll_Content)
    LinearLayout llContent;
    @BindView(R.id.sv_Detail)
    ScrollView svDetail;
    /**
     * 订单类型
     */
    @BindView(R.id.order_type_tv)
    TextView orderTypeTv;
    @BindView(R.id.order_from_tv)
    TextView orderFromTv;
    @BindView(R.id.tv_store_channel_value_name)
    TextView tvStoreChannelValueName;
    /**
     * Set once in init from the intent and reused by the retry tip.
     */
    private String orderId;
    /**
     * Last loaded order; it stays null until the first successful load, so onLongClick copies
     * nothing before then.
     */
    private OrderDetailEntity orderDetail;

    private OrderDetailPresenter presenter;

    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(svDetail);
        builder.setOnTipClickListener(this);
        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingEnabled(true);
        builder.setFailedEnabled(true);
        builder.setEmptyEnabled(false);
        return builder.build(this);
    }

    @OnClick({R.id.back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            default:
                break;
        }
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_customer_order_detail;
    }

    @Override
    public void onTipClick(View v, int viewId) {
        super.onTipClick(v, viewId);
        switch (viewId) {
            case 2:
                mTipsHelper.showLoading(true);
                if (presenter != null) {
                    presenter.getOrderDetail(orderId);
                }
                break;
            default:
        }
    }

    public static void startNewOrderDetail(BaseActivity activity, String orderId) {
        Intent intent = new Intent();
        intent.setClass(activity, OrderDetailActivity.class);
        // String concatenation turns a null orderId into the text "null", so the extra itself is
        // never null.
        intent.putExtra("order_id", "" + orderId);
        activity.startActivity(intent);
    }

    @Override
    public int setLayoutActionBar() {
        return R.layout.title_default;
    }

    @Override
    public void init() {
        orderId = getIntent().getStringExtra("order_id");
        // The presenter must exist before the request below, and the loading tip covers the screen
        // until a callback arrives.
        presenter = new OrderDetailPresenter(this);
        mTipsHelper.showLoading(true);
        presenter.getOrderDetail(orderId);
        orderDetailStoreNameLl.setVisibility(View.VISIBLE);
        tvTitle.setText("订单详情");
    }


    @Override
    public void netError() {
        mTipsHelper.hideLoading();
        mTipsHelper.showFailed(true, "网络异常");
    }

    @Override
    public void onComPlete() {
        mTipsHelper.hideFailed();
        mTipsHelper.hideLoading();
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailEntity orderDetailEntity) {
        // A null entity leaves the screen and orderDetail unchanged.
        if (orderDetailEntity == null) return;
        // Kept for onLongClick, which copies the order number from it.
        orderDetail = orderDetailEntity;
        orderStatusTv.setText(StringUtils.nullToEmpty(orderDetailEntity.getStatusDesc()));
        orderTimeTv.setText(StringUtils.nullToEmpty(orderDetailEntity.getPayTime()));
        orderNumberTv.setText("订单编号: "+ StringUtils.nullToEmpty(orderDetailEntity.getOrderNo()));
        // The long-press listener is attached only after data has loaded.
        orderNumberTv.setOnLongClickListener(this);
        receiverNameTv.setText(StringUtils.nullToEmpty(orderDetailEntity.getReceiverName()));
        receiverPhoneTv.setText(StringUtils.nullToEmpty(orderDetailEntity.getReceiverMobile()));

        // The address line is hidden when the address is empty, so the label never shows alone.
        if(StringUtils.isEmpty(orderDetailEntity.getReceiverAddress())){
            receiverAddressTv.setVisibility(View.GONE);
        }else{
            receiverAddressTv.setVisibility(View.VISIBLE);
            receiverAddressTv.setText("收货地址：" + StringUtils.nullToEmpty(orderDetailEntity.getReceiverAddress()));
        }

        totalGoodsNumTv.setText("共" + StringUtils.nullToEmpty(orderDetailEntity.getTotalItemNum()) + "件商品");
        // A new adapter is built on each success, replacing any earlier item list.
        RefundGoodsAdapter goodsAdapter = new RefundGoodsAdapter(this, orderDetailEntity.getItemList());
        orderGoodsLv.setAdapter(goodsAdapter);
        goodsTotalPriceTv.setText("¥" + StringUtils.nullToEmpty(orderDetailEntity.getActualMoney()));
        // Empty postage shows the free-shipping text; otherwise the raw postage string is shown,
        // without a currency sign.
        orderTransportAmountTv.setText(StringUtils.isEmpty(orderDetailEntity.getPostage()) ? "免运费" : orderDetailEntity.getPostage());

        realPaymentTv.setText(SpanUtils.colorText("实付款：¥" + StringUtils.nullToEmpty(orderDetailEntity.getTotalMoney()), "#f25d56", 4));

        orderDetailStoreNameTv.setText(StringUtils.nullToEmpty(orderDetailEntity.getStoreName()));
        tvArea.setText(StringUtils.nullToEmpty(orderDetailEntity.getArea()));

        orderTypeTv.setText(StringUtils.nullToEmpty(orderDetailEntity.getDeliveryTypeDesc()));
        orderFromTv.setText(StringUtils.nullToEmpty(orderDetailEntity.getTypeDesc()));

        tvStoreChannelValueName.setText(StringUtils.nullToEmpty(orderDetailEntity.getChannelName()));
    }

    @Override
    public boolean onLongClick(View view) {
        if (orderDetail != null) {
            // A null order number becomes an empty string, which the check below skips, so nothing
            // is copied or announced.
            String orderNo = orderDetail.getOrderNo() == null ? "" : orderDetail.getOrderNo() + "";
            if (StringUtils.isEmpty(orderNo) == false) {
                // This is the android.text ClipboardManager, whose setText stores plain text.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(orderNo);
                ToastUtils.show(this, "复制订单编号成功");
            }
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached when the screen is destroyed; the null check covers a destroy
        // before init has run.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
