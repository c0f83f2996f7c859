/*
 * Binds the merchant manager screen's views to fields of a MerChantManagerActivity and sends
 * clicks on seven of them to its single onViewClicked(View) handler. The constructor looks up each
 * view by resource id inside the given root, casts it and stores it on the target. It also keeps
 * each clickable view in its own field so the listener can be removed later. unbind() reverses
 * that work once: it clears every field it set on the activity, then detaches and drops each
 * listener. The constructor needs a source that already holds every id it reads, and it runs on
 * the UI thread.
 */
package app.elsator.ui.channel.merchant_manager;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MerChantManagerActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind(); unbind() sets it to null and uses that null to
     * detect a second call.
     */
    private MerChantManagerActivity target;

    /**
     * Kept apart from the activity's own fields so unbind() can still reach each clickable view
     * after those fields are set to null.
     */
    private View llSortView;
    private View ivBackView;
    private View tvFiltrateView;
    private View llSalesamountView;
    private View llOrderNumView;
    private View llVipnumView;
    private View llSearchView;

    @UiThread
    public MerChantManagerActivity_ViewBinding(final MerChantManagerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is absent from source. A layout missing any of these ids therefore fails here rather
        // than later with a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
        // Clickable views are looked up untyped first so the same View can be cast for the field,
        // saved for unbind() and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
        target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        llSortView = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
        // thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same handler, so onViewClicked must branch on
                // p0's id to tell the sort, back, filtrate, row and search views apart.
                target.onViewClicked(p0);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onViewClicked'");
        target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
        tvFiltrateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // statusBarView is stored as a plain View with no cast, so any view type with that id is
        // accepted.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        // Each of the salesamount, orderNum and vipnum groups binds a TextView, a plain View and a
        // clickable LinearLayout; only the LinearLayout gets a listener.
        target.tvSalesamount = Utils.findRequiredViewAsType(source, R.id.tv_salesamount, "field 'tvSalesamount'", TextView.class);
        target.vSalesamount = Utils.findRequiredView(source, R.id.v_salesamount, "field 'vSalesamount'");
        view = Utils.findRequiredView(source, R.id.ll_salesamount, "field 'llSalesamount' and method 'onViewClicked'");
        target.llSalesamount = Utils.castView(view, R.id.ll_salesamount, "field 'llSalesamount'", LinearLayout.class);
        llSalesamountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);
        target.vOrderNum = Utils.findRequiredView(source, R.id.v_orderNum, "field 'vOrderNum'");
        view = Utils.findRequiredView(source, R.id.ll_orderNum, "field 'llOrderNum' and method 'onViewClicked'");
        target.llOrderNum = Utils.castView(view, R.id.ll_orderNum, "field 'llOrderNum'", LinearLayout.class);
        llOrderNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVipnum = Utils.findRequiredViewAsType(source, R.id.tv_vipnum, "field 'tvVipnum'", TextView.class);
        target.vVipnum = Utils.findRequiredView(source, R.id.v_vipnum, "field 'vVipnum'");
        view = Utils.findRequiredView(source, R.id.ll_vipnum, "field 'llVipnum' and method 'onViewClicked'");
        target.llVipnum = Utils.castView(view, R.id.ll_vipnum, "field 'llVipnum'", LinearLayout.class);
        llVipnumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MerChantManagerActivity target = this.target;
        // A second unbind() call ends here, because the first call set this.target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so the binding no longer references the activity
        // once this method returns.
        this.target = null;

        // Nulling the activity's view fields releases its hold on the views; any activity code
        // that reads them after unbind() gets null.
        target.tvTitle = null;
        target.tvSort = null;
        target.ivSort = null;
        target.llSort = null;
        target.rvList = null;
        target.ivBack = null;
        target.tvFiltrate = null;
        target.statusBarView = null;
        target.tvSalesamount = null;
        target.vSalesamount = null;
        target.llSalesamount = null;
        target.tvOrderNum = null;
        target.vOrderNum = null;
        target.llOrderNum = null;
        target.tvVipnum = null;
        target.vVipnum = null;
        target.llVipnum = null;
        target.llSearch = null;

        // Listeners are removed through the saved views, because the activity fields were just
        // nulled. Each anonymous listener captures the activity, so leaving it set would keep the
        // activity reachable from the view.
        llSortView.setOnClickListener(null);
        llSortView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvFiltrateView.setOnClickListener(null);
        tvFiltrateView = null;
        llSalesamountView.setOnClickListener(null);
        llSalesamountView = null;
        llOrderNumView.setOnClickListener(null);
        llOrderNumView = null;
        llVipnumView.setOnClickListener(null);
        llVipnumView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
    }
}
