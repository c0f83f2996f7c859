/*
 * Screen showing a single goods-return record. init reads the "GOODS_ID" extra, shows a loading
 * tip and asks RefundDetailPresenter for the record; the presenter answers through
 * getReBackDetailSuccess, getReBackDetailError or onComplete. On success the record is kept in
 * refundOrder and fillViews writes each field into the layout. A failed load shows an error tip
 * whose tap repeats the request with the same id, and onDestroy disposes the presenter's
 * subscriptions.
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

public class RefundGoodsOrderDetailActivity extends BaseActivity implements View.OnClickListener,
        View.OnLongClickListener, RefundDetailView {

    /**
     * Container the loading and error tips cover; set by
     * RefundGoodsOrderDetailActivity_ViewBinding.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private ScrollView scrollView;
    /**
     * Null until the first successful load. fillViews runs only from getReBackDetailSuccess, and
     * the long-click listener that reads this field is attached inside fillViews, so both see a
     * loaded record.
     */
    private OrderReBackEntity refundOrder;

    private RefundDetailPresenter presenter;

    /**
     * Id from the "GOODS_ID" extra, sent to the presenter as the orderBackId; kept so a retry
     * reuses it.
     */
    private String goodsId = "";

    @Override
    public int setLayoutResId() {
        return R.layout.activity_refund_goods_order_detail;
    }

    @Override
    public int setLayoutActionBar() {
        return R.layout.title_default;
    }

    @Override
    public void init() {
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.color_f8f8f8));
        setStatusBarDarkText();
        initTitleBar();
        scrollView = findViewById(R.id.order_detail_sv);
        goodsId = getIntent().getStringExtra("GOODS_ID");
        // The loading tip goes up before the request starts; onComplete takes it down.
        mTipsHelper.showLoading(true);
        presenter = new RefundDetailPresenter(this);
        presenter.loadRefundDetail(goodsId);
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
        // The scroll to the top is posted with a 100 ms delay instead of done at once, so it runs
        // after this method returns and the new texts and list have gone to layout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        }, 100);
    }

    /**
     * Picks the status image: -1 and 3 both show ic_refund, 0 ic_to_be_refunded, 1
     * ic_to_be_returned, 2 ic_returned_goods; any other value leaves the layout's image unchanged.
     */
    private void showStatusIcon(int status) {
        ImageView iv = findViewById(R.id.refund_goods_order_detail_status_iv);
        if (status == -1) iv.setImageResource(R.drawable.ic_refund);
        else if (status == 0) iv.setImageResource(R.drawable.ic_to_be_refunded);
        else if (status == 1) iv.setImageResource(R.drawable.ic_to_be_returned);
        else if (status == 2) iv.setImageResource(R.drawable.ic_returned_goods);
        else if (status == 3) iv.setImageResource(R.drawable.ic_refund);
    }

    private void showStatusDesc() {
        TextView tv = findViewById(R.id.refund_goods_order_detail_status_tv);
        tv.setText(TextViewUtils.emptyIfNull(refundOrder.getStatusDesc()));
    }

    private void showReason() {
        TextView tv = findViewById(R.id.refund_goods_order_detail_reason_tv);
        tv.setText(TextViewUtils.emptyIfNull(refundOrder.getBackReason()));
    }

    private void showRemark() {
        TextView tvRemark = findViewById(R.id.refund_goods_order_detail_remark_tv);
        tvRemark.setText(TextViewUtils.emptyIfNull(refundOrder.getBackRemark()));
    }

    private void showApplyTime() {
        TextView tvApplyTime = findViewById(R.id.refund_goods_order_detail_apply_time_tv);
        tvApplyTime.setText(TextViewUtils.emptyIfNull(refundOrder.getApplyTime()));
    }

    private void showOrderBackNo() {
        TextView tvOrderBackNo = findViewById(R.id.refund_goods_order_detail_num_tv);
        tvOrderBackNo.setText("退货单号：" + TextViewUtils.emptyIfNull(refundOrder.getOrderBackNo()));
        tvOrderBackNo.setOnLongClickListener(this);
    }

    private void showMoney() {
        TextView tvMoney = findViewById(R.id.refund_goods_order_detail_money_tv);
        // getBackMoney goes in through %s as its string form, so "12.5" becomes "¥12.5".
        tvMoney.setText(String.format("¥%s", refundOrder.getBackMoney()));
    }

    private void showReceiverName() {
        TextView tv = findViewById(R.id.refund_goods_order_detail_receiver_name_tv);

        // The row is hidden only when name and mobile are both empty; with a mobile but no name it
        // still shows, reading just the 收货人： label.
        if (TextViewUtils.isEmptyOrNull(refundOrder.getReceiverName()) &&
                TextViewUtils.isEmptyOrNull(refundOrder.getReceiverMobile())) {
            tv.setVisibility(View.GONE);
        } else {
            String s = TextViewUtils.emptyIfNull(refundOrder.getReceiverName());
            tv.setText(String.format("收货人：%s", s));
        }
    }

    private void showReceiverPhone() {
        TextView tv = findViewById(R.id.refund_goods_order_detail_receiver_phone_tv);

        if (TextViewUtils.isEmptyOrNull(refundOrder.getReceiverMobile())) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(TextViewUtils.emptyIfNull(refundOrder.getReceiverMobile()));
        }
    }

    private void showReceiverAddress() {
        TextView tv = findViewById(R.id.refund_goods_order_detail_receiver_address_tv);

        // An empty address also hides the divider vw_bottom_line.
        if (TextViewUtils.isEmptyOrNull(refundOrder.getReceiverAddress())) {
            tv.setVisibility(View.GONE);
            findViewById(R.id.vw_bottom_line).setVisibility(View.GONE);
        } else {
            tv.setText(TextViewUtils.emptyIfNull(refundOrder.getReceiverAddress()));
        }
    }

    private void showGoodsList() {
        ListView lvItems = findViewById(R.id.refund_goods_order_detail_goods_lv);
        lvItems.setAdapter(new OrderGoodsAdapter(this, refundOrder.getItemList()));
    }

    private void showGoodsNum() {
        TextView tvGoodsNum = findViewById(R.id.refund_goods_order_detail_goods_num_tv);
        // With a count of 3 this reads "共3件商品".
        tvGoodsNum.setText("共" + TextViewUtils.emptyIfNull(refundOrder.getTotalItemNum() + "件商品"));
    }

    private void initTitleBar() {
        TextView tv = findViewById(R.id.title_tv);
        tv.setText("退货详情");
        findViewById(R.id.back_iv).setOnClickListener(this);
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
        if (v.getId() == R.id.refund_goods_order_detail_num_tv) {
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
            // The loading tip comes back before the repeated request, which uses the same goodsId
            // as the first.
            mTipsHelper.showLoading(true);
            if (presenter != null) {
                presenter.loadRefundDetail(goodsId);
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
        // presenter is assigned only in init, so the null check covers a destroy before init ran.
        super.onDestroy();
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}
