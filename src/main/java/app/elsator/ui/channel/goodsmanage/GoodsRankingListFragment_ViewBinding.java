/*
 * Binds each field of the ranking fragment to its view by id, and routes clicks on the category
 * header, the sort header and the search button to onViewClicked. The constructor must run on an
 * inflated layout that holds every id, because required lookups throw when a view is missing or of
 * the wrong type. unbind clears the fields and click listeners and may run only once.
 */
package app.elsator.ui.channel.goodsmanage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsRankingListFragment_ViewBinding implements Unbinder {
  private GoodsRankingListFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View allCategoryView;

  private View rankView;

  private View searchView;

  @UiThread
  public GoodsRankingListFragment_ViewBinding(final GoodsRankingListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.ll_allcategory, "field 'llAllcategory' and method 'onViewClicked'");
    target.llAllcategory = Utils.castView(view, R.id.ll_allcategory, "field 'llAllcategory'", LinearLayout.class);
    allCategoryView = view;
    // The debouncing listener drops a further click that comes before the first one has been
    // handled, so a double tap does not toggle a popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvAllcategory = Utils.findRequiredViewAsType(source, R.id.tv_allcategory, "field 'tvAllcategory'", TextView.class);
    target.ivAllcategory = Utils.findRequiredViewAsType(source, R.id.iv_allcategory, "field 'ivAllcategory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_rank, "field 'llRank' and method 'onViewClicked'");
    target.llRank = Utils.castView(view, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.acrbO2o = Utils.findRequiredViewAsType(source, R.id.acrb_o2o, "field 'acrbO2o'", AppCompatRadioButton.class);
    target.acrbC2m = Utils.findRequiredViewAsType(source, R.id.acrb_c2m, "field 'acrbC2m'", AppCompatRadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRankingListFragment target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeat call fails at the check above.
    this.target = null;

    target.llAllcategory = null;
    target.tvAllcategory = null;
    target.ivAllcategory = null;
    target.llRank = null;
    target.tvRank = null;
    target.ivRank = null;
    target.rgGroup = null;
    target.acrbO2o = null;
    target.acrbC2m = null;
    target.btnSearch = null;
    target.rvList = null;
    target.srlRefresh = null;

    // Removing the listeners stops these views from calling back into the fragment after
    // unbinding.
    allCategoryView.setOnClickListener(null);
    allCategoryView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
