/*
 * Connects the search activity to its layout: it finds the input, refresh layout, list and clear
 * button by id and stores them in the activity's fields. It also routes clicks on the clear, back
 * and cancel views to the activity's onClick. The clear button is both a field and a click target,
 * so it is looked up once and then cast to ImageButton. unbind clears the fields, detaches the
 * three listeners and throws if called twice.
 */
package app.elsator.ui.activitycenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityCenterSearchActivity_ViewBinding implements Unbinder {
    private ActivityCenterSearchActivity target;

    /**
     * The three click views are kept so that unbind can remove their listeners.
     */
    private View viewIbClear;

    private View viewIbBack;

    private View viewTvCancel;

    @UiThread
    public ActivityCenterSearchActivity_ViewBinding(final ActivityCenterSearchActivity target, View source) {
        this.target = target;

        View view;
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // One lookup serves both the ibClear field and the click wiring, and the description names
        // both uses for the error message.
        view = Utils.findRequiredView(source, R.id.ib_clear, "field 'ibClear' and method 'onClick'");
        target.ibClear = Utils.castView(view, R.id.ib_clear, "field 'ibClear'", ImageButton.class);
        viewIbClear = view;
        // The debouncing listener drops a repeat click within the same frame before calling
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
        viewIbBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityCenterSearchActivity target = this.target;
        // The target is cleared first, so a second unbind sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput = null;
        target.srlRefresh = null;
        target.rvList = null;
        target.ibClear = null;

        // Detaching the listeners drops their references to the activity once the fields are
        // cleared.
        viewIbClear.setOnClickListener(null);
        viewIbClear = null;
        viewIbBack.setOnClickListener(null);
        viewIbBack = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
