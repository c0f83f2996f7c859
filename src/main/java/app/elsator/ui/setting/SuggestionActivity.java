/*
 * Screen for typing and submitting feedback. A commit tap trims the input and toasts a prompt if
 * it is empty. Otherwise it shows the loading dialog and passes the text and the app version name
 * to FeedbackPresenter. The presenter answers through userFeedbackSuccess, which closes the
 * dialog, toasts and finishes, or through error, which closes the dialog and toasts.
 */
package app.elsator.ui.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.utils.DeviceUtil;
import app.elsator.utils.ToastUtils;
import app.elsator.view.StatusBarUtils;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 意见反馈
 */
public class SuggestionActivity extends BaseMvpActivity<FeedbackView, FeedbackPresenter> implements FeedbackView {


    @BindView(R.id.et_input)
    EditText etInput;

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    /**
     * Returns the activity itself, so the activity serves as its own FeedbackView for the
     * presenter.
     */
    protected FeedbackView provideView() {
        return this;
    }

    @Override
    protected FeedbackView createMvpView() {
        return this.provideView();
    }

    @Override
    public void init() {
        StatusBarUtils.setStatusBarColor(this, this.getResources().getColor(R.color.white));
        setStatusBarDarkText();
    }


    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_suggestion;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }


    @OnClick({R.id.ib_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finishAnimation();
                break;
            case R.id.btn_commit:
                // Trimming means whitespace-only input such as three spaces counts as empty and is
                // rejected with the prompt toast.
                String string = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(string)) {
                    ToastUtils.showToast(this, "请输入你的反馈意见！");
                } else {
                    // The dialog must be shown here because FeedbackPresenter only hides it, in
                    // its onComplete and through error.
                    showLoading();
                    getData(string);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show("加载中", 0);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Every request failure closes the dialog and shows the same network message, whatever
     * requestType or msg arrive.
     */
    @Override
    public void error(int requestType, boolean showTip, String msg) {
        hideLoading();
        ToastUtils.showToast(this, "网络错误！");
    }

    /**
     * 函数功能点:提交反馈内容.
     */
    public void getData(String string) {
        // The presenter's held subscriptions are cleared before a new submission starts.
        getPresenter().clearDisposables();
        String version = DeviceUtil.getVersionName(this);
        getPresenter().submitFeedback(string, version);
    }

    @Override
    public void userFeedbackSuccess() {
        hideLoading();
        ToastUtils.showToast(this, "提交成功！");
        // The screen finishes right after the success toast, so the user returns to the previous
        // screen.
        finishAnimation();
    }
}
