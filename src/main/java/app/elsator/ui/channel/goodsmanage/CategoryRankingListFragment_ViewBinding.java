/*
 * Connects CategoryRankingListFragment to its layout. The constructor finds six required views in
 * the source view by id, casts each to its field's type and stores it in the fragment. unbind
 * nulls those fields and the target, and a second call throws because the target is already gone.
 */
package app.elsator.ui.channel.goodsmanage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lecho.lib.hellocharts.view.PieChartView;

public class CategoryRankingListFragment_ViewBinding implements Unbinder {
  private CategoryRankingListFragment target;

  @UiThread
  public CategoryRankingListFragment_ViewBinding(CategoryRankingListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field if an id is missing or its view has
    // another type, so the layout must hold all six views.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    target.tvTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tvTotalmoney'", TextView.class);
    target.pcvChart = Utils.findRequiredViewAsType(source, R.id.pcv_chart, "field 'pcvChart'", PieChartView.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.rvCategorydetail = Utils.findRequiredViewAsType(source, R.id.rv_categorydetail, "field 'rvCategorydetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryRankingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.llCategory = null;
    target.tvTotalmoney = null;
    target.pcvChart = null;
    target.rvCategory = null;
    target.rvCategorydetail = null;
  }
}
