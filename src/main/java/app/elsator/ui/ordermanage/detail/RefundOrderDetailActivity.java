/*
 * Screen showing a single money-refund record, built like RefundGoodsOrderDetailActivity but with
 * its own layout ids, labels and status images. init reads the "MONEY_ID" extra, shows a loading
 * tip and asks RefundDetailPresenter for the record. Success stores it in refundOrder and
 * fillViews writes each field; an error shows a tip whose tap repeats the request. onDestroy
 * disposes the presenter's subscriptions.
 */
package app.elsator.ui.ordermanage.detail;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.elsator.base.BaseActivity;
import app.elsator.bean.OrderReBackEntity;
import app.elsator.ui.ordermanage.OrderGoodsAdapter;
import app.elsator.utils.TextViewUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;

public class RefundOrderDetailActivity extends BaseActivity implements View.OnClickListener,
        View.OnLongClickListener, RefundDetailView{

    /**
     * Target of the loading and error tips; set by RefundOrderDetailActivity_ViewBinding.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private ScrollView scrollView;
    /**
     * Null until getReBackDetailSuccess stores a result; everything that reads it runs from
     * fillViews or from the long-click listener fillViews attaches.
     */
    private OrderReBackEntity refundOrder;

    private RefundDetailPresenter presenter;

    /**
     * Id from the "MONEY_ID" extra, sent as the orderBackId and reused by the retry tap.
     */
    private String moneyId = "";

    @Override
    public int setLayoutResId() {
        return R.layout.activity_refund_order_detail;
    }

    @Override
    public int setLayoutActionBar() {
        return R.layout.title_default;
    }

    @Override
    public void init() {
        initTitleBar();
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_f8f8f8));
        setStatusBarDarkText();
        scrollView = findViewById(R.id.order_detail_sv);
        moneyId = getIntent().getStringExtra("MONEY_ID");
        // The loading tip is shown before the request, and onComplete removes it.
        mTipsHelper.showLoading(true);
        presenter = new RefundDetailPresenter(this);
        presenter.loadRefundDetail(moneyId);
    }

    private void fillViews() {
        showStatusIcon(refundOrder.getStatus());
        showStatusDesc();
        showReason();
        showRemark();
        showApplyTime();
        showOrderBackNo();
        showGoodsList();
        showGoodsNum();
        showMoney();
        showReceiverName();
        showReceiverPhone();
        showReceiverAddress();
        // Deferred by 100 ms so the reset to the top runs after the new texts and list have gone
        // to layout, not while they are being filled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        }, 100);
    }

    private void initTitleBar() {
        TextView tv = findViewById(R.id.title_tv);
        tv.setText("退款详情");
        findViewById(R.id.back_iv).setOnClickListener(this);
    }

    /**
     * Refund status image: -1 and 0 show ic_to_be_refunded, 1 and 2 ic_refund, 3
     * ic_to_be_returned; other values keep the layout's image. The same codes map to different
     * images on the goods-return screen.
     */
    private void showStatusIcon(int status) {
        ImageView iv = findViewById(R.id.refund_order_detail_status_iv);
        if (status == -1) iv.setImageResource(R.drawable.ic_to_be_refunded);
        else if (status == 0) iv.setImageResource(R.drawable.ic_to_be_refunded);
        else if (status == 1) iv.setImageResource(R.drawable.ic_refund);
        else if (status == 2) iv.setImageResource(R.drawable.ic_refund);
        else if (status == 3) iv.setImageResource(R.drawable.ic_to_be_returned);
    }

    private void showStatusDesc() {
        TextView tv = findViewById(R.id.refund_order_detail_status_tv);
        tv.setText(refundOrder.getStatusDesc());
    }

    private void showReason() {
        TextView tvDes = findViewById(R.id.refund_order_detail_reason_des_tv);
        TextView tv = findViewById(R.id.refund_order_detail_reason_tv);
        tvDes.setText("退款原因：");
        // A null reason shows as empty text through emptyIfNull.
        tv.setText(TextViewUtils.emptyIfNull(refundOrder.getBackReason()));
    }

    private void showRemark() {
        TextView tvDes = findViewById(R.id.refund_order_detail_remark_des_tv);
        TextView tvRemark = findViewById(R.id.refund_order_detail_remark_tv);
        tvDes.setText("退款说明：");
        tvRemark.setText(TextViewUtils.emptyIfNull(refundOrder.getBackRemark()));
    }

    private void showApplyTime() {
        TextView tvApplyTime = findViewById(R.id.refund_order_detail_apply_time_tv);
        tvApplyTime.setText(TextViewUtils.emptyIfNull(refundOrder.getApplyTime()));
    }

    private void showOrderBackNo() {
        TextView tvOrderBackNo = findViewById(R.id.refund_order_detail_num_tv);
        tvOrderBackNo.setText("退款单号：" + TextViewUtils.emptyIfNull(refundOrder.getOrderBackNo()));
        tvOrderBackNo.setOnLongClickListener(this);
    }

    private void showMoney() {
        TextView tvMoney = findViewById(R.id.refund_order_detail_money_tv);
        // Shows getTotalBackMoney, not getBackMoney as on the goods-return screen, appended after
        // ¥ by concatenation, so 30 gives "¥30".
        tvMoney.setText("¥" + refundOrder.getTotalBackMoney());
    }

    private void showReceiverName() {
        TextView tv = findViewById(R.id.refund_order_detail_receiver_name_tv);

        // Hidden only when name and mobile are both empty; a mobile without a name still shows the
        // 收货人： label with nothing after it.
        if (TextViewUtils.isEmptyOrNull(refundOrder.getReceiverName()) &&
                TextViewUtils.isEmptyOrNull(refundOrder.getReceiverMobile())) {
            tv.setVisibility(View.GONE);
        } else {
            String s = TextViewUtils.emptyIfNull(refundOrder.getReceiverName());
            tv.setText("收货人：" + s);
        }
    }

    private void showReceiverPhone() {
        TextView tv = findViewById(R.id.refund_order_detail_receiver_phone_tv);

        if (TextViewUtils.isEmptyOrNull(refundOrder.getReceiverMobile())) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(TextViewUtils.emptyIfNull(refundOrder.getReceiverMobile()));
        }
    }

    private void showReceiverAddress() {
        TextView tv = findViewById(R.id.refund_order_detail_receiver_address_tv);
        // The address is trimmed only for the emptiness test: "   " hides the row and the
        // vw_bottom_line divider, while " 12 " is shown untrimmed.
        String address = refundOrder.getReceiverAddress() == null? "" : refundOrder.getReceiverAddress().trim();
        if (address.equals("")) {
            tv.setVisibility(View.GONE);
            findViewById(R.id.vw_bottom_line).setVisibility(View.GONE);
        } else {
            tv.setText(TextViewUtils.emptyIfNull(refundOrder.getReceiverAddress()));
        }
    }

    private void showGoodsList() {
        ListView lvItems = findViewById(R.id.refund_order_detail_goods_lv);
        lvItems.setAdapter(new OrderGoodsAdapter(this, refundOrder.getItemList()));
    }

    private void showGoodsNum() {
        TextView tvGoodsNum = findViewById(R.id.refund_order_detail_goods_num_tv);
        // With a count of 3 this reads "共3件商品".
        tvGoodsNum.setText("共" + refundOrder.getTotalItemNum() + "件商品");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.refund_order_detail_num_tv) {
            ClipboardManager c = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            c.setText(refundOrder.getOrderBackNo());
            ToastUtils.showToast(this, "复制成功");
        }
        return false;
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(llContent);
        builder.setOnTipClickListener(this);
        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingEnabled(true);
        builder.setErrorEnabled(true);
        return builder.build(this);
    }

    @Override
    public void onTipClick(View v, int tag) {
        super.onTipClick(v, tag);
        // tag 2: the "loading failed" tip was tapped, retry
        if (tag == TipsHelper.TIP_ERROR) {
            // Loading is shown again and the request repeated with the same moneyId.
            mTipsHelper.showLoading(true);
            if (presenter != null) {
                presenter.loadRefundDetail(moneyId);
            }
        }
    }

    @Override
    public void getReBackDetailSuccess(OrderReBackEntity refundOrder) {
        this.refundOrder = refundOrder;
        fillViews();
    }

    @Override
    public void getReBackDetailError(String msg) {
        mTipsHelper.showError(true, "网络异常");
    }

    @Override
    public void onComplete() {
        mTipsHelper.showContent();
        mTipsHelper.hideLoading();
    }

    @Override
    protected void onDestroy() {
        // presenter is set only in init, so the null check covers a destroy before init ran.
        super.onDestroy();
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}
