/*
 * Connects the activity-center fragment to its layout: it finds the status spacer, tab strip,
 * pager and time label by id and stores them in the fragment's fields. It also routes clicks on
 * the more, search and sort views to the fragment's onClick. unbind reverses this by clearing the
 * fields and listeners, and a second call throws.
 */
package app.elsator.ui.activitycenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

public class ActivityCenterFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ActivityCenterFragment target;

    /**
     * The click views are kept so that unbind can detach their listeners after the fragment's
     * fields are gone.
     */
    private View viewIbMore;

    private View viewTvSearch;

    private View viewTvSort;

    @UiThread
    public ActivityCenterFragment_ViewBinding(final ActivityCenterFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when the layout lacks the id, so a layout change fails here
        // and not later as a null field.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.ctTab = Utils.findRequiredViewAsType(source, R.id.ct_tab, "field 'ctTab'", SlidingTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_more, "method 'onClick'");
        viewIbMore = view;
        // A debouncing listener drops a second click that arrives within the same frame, so a
        // double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort, "method 'onClick'");
        viewTvSort = view;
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
        ActivityCenterFragment target = this.target;
        // Guards against double unbinding: the target is cleared first, so a second call sees null
        // and fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarView = null;
        target.ctTab = null;
        target.vpContent = null;
        target.tvTime = null;

        // Removing the listeners drops their references to the fragment, which is no longer
        // reachable through this object.
        viewIbMore.setOnClickListener(null);
        viewIbMore = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewTvSort.setOnClickListener(null);
        viewTvSort = null;
    }
}
