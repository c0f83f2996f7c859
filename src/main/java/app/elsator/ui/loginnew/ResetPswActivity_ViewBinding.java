/*
 * Connects the reset-password screen's back button, two password fields, show-password checkbox
 * and next button to ResetPswActivity fields. Clicks on back and next go to its onViewClicked. The
 * constructor finds and casts each view by id, and unbind clears the target once, nulls the fields
 * and detaches both listeners.
 */
package app.elsator.ui.loginnew;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetPswActivity_ViewBinding implements Unbinder {
    private ResetPswActivity target;
    private View ivBackView;
    private View btnNextView;

    @UiThread
    public ResetPswActivity_ViewBinding(final ResetPswActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, so a missing view fails
        // when binding instead of later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two text fields and the checkbox get their listeners in the activity's init, not
        // here, so they are bound without keeping a reference for unbind.
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etConfirm = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'etConfirm'", EditText.class);
        target.cbCodehint = Utils.findRequiredViewAsType(source, R.id.cb_codehint, "field 'cbCodehint'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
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
        ResetPswActivity target = this.target;
        // Nulling this.target first makes a repeated unbind throw instead of running on views that
        // are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.etPassword = null;
        target.etConfirm = null;
        target.cbCodehint = null;
        target.btnNext = null;

        // Removing both listeners drops their captured reference to the activity once the binding
        // is released.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
