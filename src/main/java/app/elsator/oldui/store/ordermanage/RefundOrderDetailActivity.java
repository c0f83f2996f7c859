/*
 * Shows one refund's detail screen. init sets up the title bar, reads the refund id from the
 * MONEY_ID intent extra, shows a loading tip and asks RefundDetailPresenter for the detail.
 * Results come back through the RefundDetailView callbacks. On success the entity is stored in
 * backDetail and bindDetail fills every section. On error a tip appears that can be tapped to
 * repeat the request with the same id. onComplete hides the tips, and onDestroy detaches the view
 * from the presenter.
 */
package app.elsator.oldui.store.ordermanage;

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
import app.elsator.utils.StringUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;

public class RefundOrderDetailActivity extends BaseActivity implements View.OnClickListener,
    View.OnLongClickListener, RefundDetailView {

  private ScrollView scrollView;

  /**
   * Refund id sent to the presenter; init replaces it with the MONEY_ID extra, which is null if
   * the intent lacks it.
   */
  private String moneyId = "";

  /**
   * Null until getReBackDetailSuccess; every show method reads it, so they may only run after a
   * successful load.
   */
  private OrderReBackEntity backDetail;

  private RefundDetailPresenter presenter;

  @BindView(R.id.ll_content)
  LinearLayout llContent;

  /**
   * 显示退款金额
   */
  private void showMoney() {
    TextView tvFee = findViewById(R.id.refund_order_detail_money_tv);
    tvFee.setText("¥" + backDetail.getTotalBackMoney());
  }

  private void showOrderNo() {
    TextView tvOrderNo = findViewById(R.id.refund_order_detail_num_tv);
    tvOrderNo.setText("退款单号：" + StringUtils.nullToEmpty(backDetail.getOrderBackNo()));
    // The long-click listener is attached only here, after backDetail has been set, so onLongClick
    // never reads a null backDetail.
    tvOrderNo.setOnLongClickListener(this);
  }

  private void showReason() {
    TextView tvReasonDes = findViewById(R.id.refund_order_detail_reason_des_tv);
    TextView tvReason = findViewById(R.id.refund_order_detail_reason_tv);
    tvReasonDes.setText("退款原因：");
    tvReason.setText(StringUtils.nullToEmpty(backDetail.getBackReason()));
  }

  private void showRemark() {
    TextView tvRemarkDes = findViewById(R.id.refund_order_detail_remark_des_tv);
    TextView tvRemark = findViewById(R.id.refund_order_detail_remark_tv);
    tvRemarkDes.setText("退款说明：");
    tvRemark.setText(StringUtils.nullToEmpty(backDetail.getBackRemark()));
  }

  private void showStatusIcon(int iStatus) {
    ImageView ivIcon = findViewById(R.id.refund_order_detail_status_iv);
    // -1 and 0 share one icon, 1 and 2 share another, and 3 uses a third; any other value leaves
    // the image view unchanged.
    if (iStatus == -1) {
      ivIcon.setImageResource(R.drawable.ic_to_be_refunded);
    } else if (iStatus == 0) {
      ivIcon.setImageResource(R.drawable.ic_to_be_refunded);
    } else if (iStatus == 1) {
      ivIcon.setImageResource(R.drawable.ic_refund);
    } else if (iStatus == 2) {
      ivIcon.setImageResource(R.drawable.ic_refund);
    } else if (iStatus == 3) {
      ivIcon.setImageResource(R.drawable.ic_to_be_returned);
    }
  }

  /**
   * Fills every section from backDetail. It then posts a scroll to the top 100 ms later through a
   * Handler on the calling thread's looper, so the scroll comes after the views just filled,
   * including the goods list, have had time to lay out.
   */
  private void bindDetail() {
    showStatusIcon(backDetail.getStatus());
    showStatus();
    showReason();
    showRemark();
    showApplyTime();
    showOrderNo();
    showGoods();
    showGoodsNum();
    showMoney();
    showReceiverName();
    showReceiverPhone();
    showReceiverAddress();
    // scroll to top
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        scrollView.scrollTo(0, 0);
      }
    }, 100);
  }

  private void initTitleBar() {
    TextView tvTitle = findViewById(R.id.title_tv);
    tvTitle.setText("退款详情");
    findViewById(R.id.back_iv).setOnClickListener(this);
  }

  private void showApplyTime() {
    TextView tvTime = findViewById(R.id.refund_order_detail_apply_time_tv);
    tvTime.setText(StringUtils.nullToEmpty(backDetail.getApplyTime()));
  }

  private void showGoods() {
    ListView lvGoods = findViewById(R.id.refund_order_detail_goods_lv);
    // A new adapter is set on each load, so a retried load replaces the list content instead of
    // adding to it.
    lvGoods.setAdapter(new RefundGoodsAdapter(this, backDetail.getItemList()));
  }

  private void showGoodsNum() {
    TextView tvGoodsNum = findViewById(R.id.refund_order_detail_goods_num_tv);
    tvGoodsNum.setText("共" + backDetail.getTotalItemNum() + "件商品");
  }

  private void showStatus() {
    TextView tvStatus = findViewById(R.id.refund_order_detail_status_tv);
    tvStatus.setText(backDetail.getStatusDesc());
  }

  private void showReceiverAddress() {
    TextView tvReceiverAddress = findViewById(R.id.refund_order_detail_receiver_address_tv);
    // The trimmed value only decides visibility. An address made only of spaces hides both the
    // text and the bottom divider, while a non-blank address is shown untrimmed.
    String address = backDetail.getReceiverAddress() == null ? "" : backDetail.getReceiverAddress().trim();
    if (address.equals("")) {
      tvReceiverAddress.setVisibility(View.GONE);
      findViewById(R.id.vw_bottom_line).setVisibility(View.GONE);
    } else {
      tvReceiverAddress.setText(StringUtils.nullToEmpty(backDetail.getReceiverAddress()));
    }
  }

  private void showReceiverName() {
    TextView tvReceiver = findViewById(R.id.refund_order_detail_receiver_name_tv);
    // The name line hides only when both name and mobile are empty; with just a mobile it still
    // shows the label with an empty name.
    if (StringUtils.isEmpty(backDetail.getReceiverName()) && StringUtils
        .isEmpty(backDetail.getReceiverMobile())) {
      tvReceiver.setVisibility(View.GONE);
    } else {
      tvReceiver.setText("收货人：" + StringUtils.nullToEmpty(backDetail.getReceiverName()));
    }
  }

  private void showReceiverPhone() {
    TextView tvPhone = findViewById(R.id.refund_order_detail_receiver_phone_tv);
    if (StringUtils.isEmpty(backDetail.getReceiverMobile())) {
      tvPhone.setVisibility(View.GONE);
    } else {
      tvPhone.setText(StringUtils.nullToEmpty(backDetail.getReceiverMobile()));
    }
  }

  @Override
  protected TipsHelper2 createTipsView() {
    return new TipsHelper.TipsBuilder()
        .setTargetView(llContent)
        .setTipClickListener(this)
        .setErrorLayout(R.layout.tips_loading_failed)
        .setErrorEnabled(true)
        .setLoadingEnabled(true)
        .setEmptyEnabled(false)
        .build(this);
  }

  @Override
  public void getReBackDetailError(String msg) {
    // The presenter's message is ignored; the error tip always shows the same fixed text.
    mTipsHelper.showError(true, "网络异常");
  }

  @Override
  public void getReBackDetailSuccess(OrderReBackEntity backEntity) {
    backDetail = backEntity;
    bindDetail();
  }

  @Override
  public void init() {
    initTitleBar();
    scrollView = findViewById(R.id.order_detail_sv);
    moneyId = getIntent().getStringExtra("MONEY_ID");
    mTipsHelper.showLoading(true);
    presenter = new RefundDetailPresenter(this);
    presenter.getReBackDetail(moneyId);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back_iv:
        finishAnimation();
        break;

      default:
        break;
    }
  }

  @Override
  public void onComplete() {
    mTipsHelper.hideTips();
    mTipsHelper.hideLoading();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (null != presenter) {
      // The null check covers an activity destroyed before init created the presenter.
      presenter.detachView();
    }
  }

  @Override
  public boolean onLongClick(View v) {
    switch (v.getId()) {
      case R.id.refund_order_detail_num_tv:
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the raw refund number, without the label prefix that the text view shows.
        clipboardManager.setText(backDetail.getOrderBackNo());
        ToastUtils.showToast(this, "复制成功");
        break;

      default:
        break;
    }

    return false;
  }

  @Override
  public void onTipClick(View view, int tipType) {
    super.onTipClick(view, tipType);

    // Tip type 2 shows loading again and repeats the request with the stored moneyId; other tip
    // types only get the base handling.
    if (tipType == 2) {
      mTipsHelper.showLoading(true);
      //异步请求数据
      if (null != presenter) {
        presenter.getReBackDetail(moneyId);
      }
    }
  }

  // 设置标题部分布局文件
  @Override
  public int setLayoutActionBar() {
    return R.layout.title_default;
  }

  @Override
  public int setLayoutResId() {
    return R.layout.activity_refund_order_detail;
  }
}
