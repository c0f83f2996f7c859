/*
 * Connects the find-password screen's widgets to FindPasswordActivity fields and sends clicks on
 * the back, clear, get-code and next controls to its one onViewClicked handler. The constructor
 * looks up each view by id in the source view, casts it to the field's type and keeps the four
 * clickable views here so unbind can detach their listeners later. unbind clears the target
 * reference first, so a second call throws, and then nulls every field and removes each listener.
 */
package app.elsator.ui.loginnew;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FindPasswordActivity_ViewBinding implements Unbinder {
    private FindPasswordActivity target;
    private View ivBackView;
    private View ibClearView;
    private View btnGetcodeView;
    private View btnNextView;

    @UiThread
    public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, and the text names the
        // field and method in that error. A missing id therefore fails at bind time, not later as
        // a null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
        ivBackView = view;
        // A debouncing listener ignores further clicks until the current one has been handled, so
        // a fast double tap calls onViewClicked once. All four clickable views forward to the same
        // handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain fields with no click handler are looked up and cast in one typed call and are not
        // kept for unbind.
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
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
        target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", Button.class);
        btnGetcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCodehint = Utils.findRequiredViewAsType(source, R.id.tv_codehint, "field 'tvCodehint'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPasswordActivity target = this.target;
        // The check and the nulling of this.target happen before anything else, so unbind works
        // only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.etAccount = null;
        target.ibClear = null;
        target.etCode = null;
        target.btnGetcode = null;
        target.btnNext = null;
        target.tvCodehint = null;
        target.tvTitle = null;

        // Removing the anonymous listeners drops their captured reference to the activity, so the
        // views stop keeping it reachable after unbinding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ibClearView.setOnClickListener(null);
        ibClearView = null;
        btnGetcodeView.setOnClickListener(null);
        btnGetcodeView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
