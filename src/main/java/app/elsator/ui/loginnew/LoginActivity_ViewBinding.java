/*
 * Connects the login screen's views to LoginActivity fields and sends clicks on six controls,
 * namely guide, clear, find-password, login and the two agreement texts, to its one onViewClicked
 * handler. The constructor finds each view by id in the source view and casts it to the field's
 * type. It keeps each clickable view here so unbind can remove its listener. unbind works once: it
 * clears the target reference, nulls all fourteen fields, then detaches the six listeners.
 */
package app.elsator.ui.loginnew;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    private View btnGuideView;
    private View ibClearView;
    private View btnFindpswView;
    private View btnLoginView;
    private View tvPrivacyAgreementView;
    private View tvRegisterAgreementView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Views that only receive state are looked up and cast in one typed call. If the id is
        // missing or the view has the wrong type, binding throws with the named field in the
        // message.
        target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
        // Clickable views are found first as plain views, so the same instance can be cast into
        // the field, kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_guide, "field 'btnGuide' and method 'onViewClicked'");
        target.btnGuide = Utils.castView(view, R.id.btn_guide, "field 'btnGuide'", Button.class);
        btnGuideView = view;
        // The debouncing listener ignores clicks that arrive while one is still being handled, so
        // a double tap does not start two actions. Each listener forwards to the same
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llGuide and llLogin are the two panels that onViewClicked swaps when the guide button is
        // tapped.
        target.llGuide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'llGuide'", LinearLayout.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ib_clear, "field 'ibClear' and method 'onViewClicked'");
        target.ibClear = Utils.castView(view, R.id.ib_clear, "field 'ibClear'", ImageButton.class);
        ibClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_findpsw, "field 'btnFindpsw' and method 'onViewClicked'");
        target.btnFindpsw = Utils.castView(view, R.id.btn_findpsw, "field 'btnFindpsw'", Button.class);
        btnFindpswView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The login button's enabled state is set by checkInput. While it is disabled its listener
        // receives no clicks.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
        // cbAgreement has no listener here, and its checked state is only read when login is
        // submitted.
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_privacyAgreement, "field 'tvPrivacyAgreement' and method 'onViewClicked'");
        target.tvPrivacyAgreement = Utils.castView(view, R.id.tv_privacyAgreement, "field 'tvPrivacyAgreement'", TextView.class);
        tvPrivacyAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_registerAgreement, "field 'tvRegisterAgreement' and method 'onViewClicked'");
        target.tvRegisterAgreement = Utils.castView(view, R.id.tv_registerAgreement, "field 'tvRegisterAgreement'", TextView.class);
        tvRegisterAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Clearing this.target before anything else makes a second unbind throw instead of running
        // again on nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity no longer refers to the views after unbinding.
        target.nsvScroll = null;
        target.tvTime = null;
        target.ivGuide = null;
        target.btnGuide = null;
        target.llGuide = null;
        target.etAccount = null;
        target.ibClear = null;
        target.etPassword = null;
        target.btnFindpsw = null;
        target.btnLogin = null;
        target.llLogin = null;
        target.cbAgreement = null;
        target.tvPrivacyAgreement = null;
        target.tvRegisterAgreement = null;

        // Detaching each listener breaks the link from the view back to the activity that every
        // anonymous listener holds through target.
        btnGuideView.setOnClickListener(null);
        btnGuideView = null;
        ibClearView.setOnClickListener(null);
        ibClearView = null;
        btnFindpswView.setOnClickListener(null);
        btnFindpswView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvPrivacyAgreementView.setOnClickListener(null);
        tvPrivacyAgreementView = null;
        tvRegisterAgreementView.setOnClickListener(null);
        tvRegisterAgreementView = null;
    }
}
