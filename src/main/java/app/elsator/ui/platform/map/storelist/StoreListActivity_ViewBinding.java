/*
 * Wires StoreListActivity's annotated fields to views in the given source and sends clicks on the
 * back button and the filter label to onViewClicked through debouncing listeners. The constructor
 * must run before the activity touches those fields. unbind reverses the work once: it nulls the
 * fields and removes the two listeners.
 */
package app.elsator.ui.platform.map.storelist;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreListActivity_ViewBinding implements Unbinder {
    private StoreListActivity target;

    private View ivBackView;
    private View tvFiltrateView;

    @UiThread
    public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, with the description used
        // in the message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
        // The view is kept only so that unbind can remove its click listener later.
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onViewClicked'");
        target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
        tvFiltrateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.elvList = Utils.findRequiredViewAsType(source, R.id.elv_list, "field 'elvList'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreListActivity target = this.target;
        // A second unbind fails fast, because target was nulled on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvFiltrate = null;
        target.elvList = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvFiltrateView.setOnClickListener(null);
        tvFiltrateView = null;
    }
}
