/*
 * Connects a StoreSearchActivity to the views in its layout and removes those connections again.
 * The constructor looks up each view by id in the source view, casts it and stores it in the
 * matching activity field. Each clickable view is also kept here and given a listener that
 * forwards the click to the activity's onViewClick. unbind nulls every activity field, detaches
 * every listener and clears the activity reference, so a second unbind throws. The constructor
 * must run before unbind, and unbind at most once.
 */
package app.elsator.ui.platform.goods_details;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreSearchActivity_ViewBinding implements Unbinder {

    /**
     * Bound activity. It becomes null after unbind, which is how a repeat unbind is detected.
     */
    private StoreSearchActivity activity;
    /**
     * The tv_add view, kept so unbind can remove its listener. The other View fields do the same
     * for their own views.
     */
    private View filterView;
    private View saleRoomView;
    private View saleNumView;
    private View movableSalesRateView;
    private View clearView;
    private View cancelView;
    /**
     * Back button view. It is the only clickable view that has no field on the activity.
     */
    private View backView;

    @UiThread
    public StoreSearchActivity_ViewBinding(final StoreSearchActivity target, View source) {
        this.activity = target;

        // findRequiredViewAsType fails with the quoted description if the id is missing or has the
        // wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Reused for each clickable view, because it must be kept and given a listener after the
        // cast.
        View view;
        // The layout id tv_add is bound to the activity's tvFilter field.
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvFilter' and method 'onViewClick'");
        target.tvFilter = Utils.castView(view, R.id.tv_add, "field 'tvFilter'", TextView.class);
        this.filterView = view;
        // The debouncing listener ignores clicks that come in rapid succession. All seven
        // listeners call the same onViewClick with the clicked view, so the handler must tell them
        // apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The sales-amount row is clickable, while its text and icon below are bound as plain
        // fields.
        view = Utils.findRequiredView(source, R.id.ll_saleroom, "field 'llSaleRoom' and method 'onViewClick'");
        target.llSaleRoom = Utils.castView(view, R.id.ll_saleroom, "field 'llSaleRoom'", LinearLayout.class);
        this.saleRoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvSaleRoom = Utils.findRequiredViewAsType(source, R.id.tv_saleroom, "field 'tvSaleRoom'", TextView.class);
        target.ivSaleRoom = Utils.findRequiredViewAsType(source, R.id.iv_saleroom, "field 'ivSaleRoom'", ImageView.class);
        // Sales-count row, wired the same way as the sales-amount row.
        view = Utils.findRequiredView(source, R.id.ll_saleNum, "field 'llSaleNum' and method 'onViewClick'");
        target.llSaleNum = Utils.castView(view, R.id.ll_saleNum, "field 'llSaleNum'", LinearLayout.class);
        this.saleNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_saleNum, "field 'tvSaleNum'", TextView.class);
        target.ivSaleNum = Utils.findRequiredViewAsType(source, R.id.iv_saleNum, "field 'ivSaleNum'", ImageView.class);
        // Turnover-rate row, the third sortable column, bound like the other two rows.
        view = Utils.findRequiredView(source, R.id.ll_movableSalesRate, "field 'llMovableSalesRate' and method 'onViewClick'");
        target.llMovableSalesRate = Utils.castView(view, R.id.ll_movableSalesRate, "field 'llMovableSalesRate'", LinearLayout.class);
        this.movableSalesRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvMovableSalesRate = Utils.findRequiredViewAsType(source, R.id.tv_movableSalesRate, "field 'tvMovableSalesRate'", TextView.class);
        target.ivMovableSalesRate = Utils.findRequiredViewAsType(source, R.id.iv_movableSalesRate, "field 'ivMovableSalesRate'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // The clear icon beside the search box forwards to the same click handler.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClick'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        this.clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // The cancel text is both a field and a click source.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goodsPic, "field 'ivGoodsPic'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsPrice, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsAddedTime = Utils.findRequiredViewAsType(source, R.id.tv_addTime, "field 'tvGoodsAddedTime'", TextView.class);
        // Only the click is bound here, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.ibt_back, "method 'onViewClick'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreSearchActivity target = this.activity;
        // The activity reference doubles as the bound flag, so a second call reaches this branch.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is cleared first, so a later call fails even though the field clearing
            // below has nothing to undo.
            this.activity = null;
            target.tvTitle = null;
            target.tvFilter = null;
            target.llSaleRoom = null;
            target.tvSaleRoom = null;
            target.ivSaleRoom = null;
            target.llSaleNum = null;
            target.tvSaleNum = null;
            target.ivSaleNum = null;
            target.llMovableSalesRate = null;
            target.tvMovableSalesRate = null;
            target.ivMovableSalesRate = null;
            target.etSearch = null;
            target.ivClear = null;
            target.refreshLayout = null;
            target.rvList = null;
            target.rlTitle = null;
            target.tvCancel = null;
            target.ivGoodsPic = null;
            target.tvGoodsName = null;
            target.tvGoodsPrice = null;
            target.tvGoodsAddedTime = null;
            // Each stored click view has its listener removed before the reference is dropped, so
            // no listener keeps the activity reachable.
            this.filterView.setOnClickListener(null);
            this.filterView = null;
            this.saleRoomView.setOnClickListener(null);
            this.saleRoomView = null;
            this.saleNumView.setOnClickListener(null);
            this.saleNumView = null;
            this.movableSalesRateView.setOnClickListener(null);
            this.movableSalesRateView = null;
            this.clearView.setOnClickListener(null);
            this.clearView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
