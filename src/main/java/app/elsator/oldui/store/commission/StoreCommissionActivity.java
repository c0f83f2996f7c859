/*
 * Shows a store's commission figures. init sets the title and asks the presenter for the
 * commission info, and the answer arrives in getStoreCommissionInfoSuccess, which fills three
 * bound TextViews. The back icon closes the screen, and either tip icon opens a one-button dialog
 * with an explanatory message. The loading, error and network callbacks of the view interface are
 * left empty here.
 */
package app.elsator.oldui.store.commission;

import android.view.View;
import android.widget.TextView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.bean.StoreMonthCommissionEntity;
import app.elsator.utils.StringUtil;
import app.elsator.view.CommonDialog;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The activity acts as its own MVP view, as createMvpView shows, so presenter callbacks land
 * directly in the methods below.
 */
public class StoreCommissionActivity extends BaseMvpActivity<StoreCommissionView, StoreCommissionPresenter> implements StoreCommissionView {

    /**
     * These four TextViews are assigned by StoreCommissionActivity_ViewBinding, and its unbind
     * sets them back to null.
     */
    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.can_withdraw_commission)
    TextView canWithdrawCommissionTv;
    @BindView(R.id.total_commission)
    TextView totalCommissionTv;
    @BindView(R.id.wait_settle_commission)
    TextView waitSettleCommissionTv;

    @Override
    public int setLayoutActionBar() {
        return R.layout.title_default;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_store_commission;
    }

    @Override
    protected StoreCommissionView createMvpView() {
        return this;
    }

    @Override
    protected StoreCommissionPresenter createPresenter() {
        return new StoreCommissionPresenter();
    }

    @Override
    public void init() {
        title.setText("门店佣金");
        // The result of this request comes back through getStoreCommissionInfoSuccess.
        getPresenter().getStoreCommissionInfo();
    }

    @OnClick({R.id.back_iv, R.id.can_withdraw_commission_tips, R.id.wait_settle_commission_tips})
    public void onViewClicked(View view) {
        // Both tip ids show the same message text. Ids not listed in @OnClick never reach this
        // method.
        switch (view.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.can_withdraw_commission_tips:
                showTipsDialog("您将获得你的顾客商品订单的分成佣金，佣金需要在顾客发货后28天可转为提现佣金");
                break;
            case R.id.wait_settle_commission_tips:
                showTipsDialog("您将获得你的顾客商品订单的分成佣金，佣金需要在顾客发货后28天可转为提现佣金");
                break;
        }
    }

    /**
     * 显示tips
     */
    private void showTipsDialog(String tipString) {
        // The listener is attached after showDialog. Its only action is to dismiss the same dialog
        // instance, which is captured as final.
        final CommonDialog dialog = new CommonDialog(this, 1);
        dialog.setButtonText("知道了");
        dialog.setContent(tipString);
        dialog.showDialog();
        dialog.setOnCommonDialogClickListener(new CommonDialog.CommonDialogClickListener() {
            @Override
            public void onDialogClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    @Override
    public void getStoreCommissionInfoSuccess(StoreMonthCommissionEntity entity) {
        // A null entity is ignored, so the views keep whatever text they already had.
        if (entity != null) {
            showCommissionInfo(entity);
        }
    }

    private void showCommissionInfo(StoreMonthCommissionEntity entity) {
        // Each value is written only when StringUtil.isEmpty rejects it as empty. An empty value
        // never blanks a view. For example, canWithdraw "12.50" with total "" updates only the
        // first view.
        if (!StringUtil.isEmpty(entity.getCanWithdrawCommission())){
            canWithdrawCommissionTv.setText(entity.getCanWithdrawCommission());
        }

        if (!StringUtil.isEmpty(entity.getTotalApplyCommission())){
            totalCommissionTv.setText(entity.getTotalApplyCommission());
        }

        if (!StringUtil.isEmpty(entity.getAwaitCommission())){
            waitSettleCommissionTv.setText(entity.getAwaitCommission());
        }

    }

    /**
     * Error, loading, network and completion callbacks do nothing, so no failure state is shown on
     * this screen.
     */
    @Override
    public void error(int errorCode, boolean showToast, String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void netError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showLoading() {

    }

}
