/*
 * Shows per-channel guide statistics in a refreshable list that the user can sort by one of eight
 * metrics. A pull or auto refresh asks the presenter for data using the current tagType and
 * sortOrder; results come back through setGuideAnalysisChannel and failures through error. The
 * sort popup reports a choice through onSelectListener, which updates the header, the models'
 * order marks and both sort fields, then triggers a refresh. Tapping a row opens
 * PlatGuiderMangeActivity for that channel.
 */
package app.elsator.ui.platform.guidermanage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpRefreshActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.ProxyBean;
import app.elsator.bean.SelectGuideModel;
import app.elsator.view.SelectGuidePop;
import app.elsator.view.tips.TipsHelper2;
import app.elsator.view.tips.TipsHelper;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:导购管理
 */


public class ChannelGuiderManagerActivity extends BaseMvpRefreshActivity<GuideAnalysisChannelView, GuideAnalysisChannelPresenter>
  implements GuideAnalysisChannelView, OnRefreshListener, SelectGuidePop.OnSelectListener {

  @BindView(R.id.txt_type_name)
  TextView txt_type_name;
  @BindView(R.id.img_type)
  ImageView img_type;
  @BindView(R.id.rv_List)
  RecyclerView rvList;
  @BindView(R.id.srl_refresh)
  SmartRefreshLayout srlRefresh;
  @BindView(R.id.view_translucent)
  View view_translucent;
  private ChannelGuiderManagerAdapter adapter;
  private SelectGuidePop guidePop;
  private List<SelectGuideModel> guideModels;
  /**
   * Tag type of the selected metric sent to the presenter; 1 matches the first model, which is the
   * choice on open.
   */
  private int tagType =1;

  private int sortOrder =2;  //2：降序，1：升序

  /**
   * Eight sort options with tag types 1 to 8; only the first starts with order 0, matching the
   * initial tagType 1 and descending sortOrder 2.
   */
  private void initGuideModels() {
    guideModels = new ArrayList<>();
    SelectGuideModel totalGuides = new SelectGuideModel("导购总数",1);
    totalGuides.setOrder(0);
    SelectGuideModel storeGuides = new SelectGuideModel("门店导购",2);
    SelectGuideModel communityLeaders = new SelectGuideModel("社区团长",3);
    SelectGuideModel members = new SelectGuideModel("会员数",4);
    SelectGuideModel sales = new SelectGuideModel("销售额",5);
    SelectGuideModel orders = new SelectGuideModel("订单数",6);
    SelectGuideModel serviceCommission = new SelectGuideModel("服务佣金",7);
    SelectGuideModel distributionCommission = new SelectGuideModel("分销佣金",8);
    guideModels.add(totalGuides);
    guideModels.add(storeGuides);
    guideModels.add(communityLeaders);
    guideModels.add(members);
    guideModels.add(sales);
    guideModels.add(orders);
    guideModels.add(serviceCommission);
    guideModels.add(distributionCommission);

  }

  public static void startActivity(Context context) {
    context.startActivity(new Intent(context, ChannelGuiderManagerActivity.class));
  }

  /**
   * The server message is ignored and a fixed network-error text is shown; the refresh is finished
   * first so the header stops spinning.
   */
  @Override
  public void error(int reqType, boolean isLoadMore, String errorMsg) {
    mTipsHelper.hideLoading();
    finishRefresh(srlRefresh);
    mTipsHelper.showError(isLoadMore, "网络错误");
  }

  /**
   * Tips cover the refresh layout; loading and empty tips are enabled, and clicks on a tip come
   * back to onTipClick.
   */
  @Override
  protected TipsHelper2 createTipsHelper() {
    TipsHelper.TipsBuilder tipsBuilder = new TipsHelper.TipsBuilder();
    tipsBuilder.setTargetView(srlRefresh);
    tipsBuilder.setOnTipClickListener(this);
    tipsBuilder.setFailedLayout(R.layout.tips_loading_failed);
    tipsBuilder.setLoadingEnabled(true);
    tipsBuilder.setEmptyEnabled(true);
    tipsBuilder.setErrorEnabled(false);
    return tipsBuilder.build(this);
  }

  @Override
  public void hideLoading() {
    mTipsHelper.hideLoading();
  }

  /**
   * The adapter starts with no data. Load-more is disabled, so onRefresh and the error retry are
   * the only paths to a request, and autoRefresh fires the first one.
   */
  @Override
  public void init() {
    initGuideModels();
    adapter = new ChannelGuiderManagerAdapter(this, null);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProxyBean item = ChannelGuiderManagerActivity.this.adapter.getData().get(position);
        PlatGuiderMangeActivity.startActivity(ChannelGuiderManagerActivity.this, item.getId(), item.getName());
      }
    });
    rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    rvList.setAdapter(adapter);
    srlRefresh.setEnableLoadMore(false);
    srlRefresh.setOnRefreshListener(this);
    srlRefresh.autoRefresh();
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    getPresenter().loadGuideAnalysisChannel(tagType,sortOrder);
  }

  /**
   * pos indexes guideModels and tag is the popup's direction, 0 for the down arrow and 1 for the
   * up arrow. Example: pos 4, tag 0 gives header text 销售额, a down arrow, order 0 on model 4 and -1
   * on the rest, sortOrder 2 and tagType 5, then a refresh.
   */
  @Override
  public void onSelectListener(int pos,int tag) {
    if(guideModels!=null){
      txt_type_name.setText(guideModels.get(pos).getTypeName());
      if(tag==0){
        img_type.setImageResource(R.drawable.arrow_down);
      }else if(tag==1){
        img_type.setImageResource(R.drawable.arrow_up);
      }
      for(int i=0;i<guideModels.size();i++){
        if(i==pos){
          guideModels.get(i).setOrder(tag);
          // Translates the popup tag into the request's sort code: 0 becomes 2 (descending),
          // anything else becomes 1 (ascending).
          tag = tag==0 ? 2 :1;
        }else{
          guideModels.get(i).setOrder(-1);
        }
      }
    }

    // Uses the translated tag, since the loop rewrote it when it reached pos.
    this.sortOrder = tag;
    tagType = guideModels.get(pos).getTagType();
    srlRefresh.autoRefresh();
  }

  /**
   * A retry from the error tip reuses the last selected metric and direction.
   */
  @Override
  public void onTipClick(View v, int which) {
    super.onTipClick(v, which);
    //重新加载
    if (which == TipsHelper.TIP_ERROR) {
      mTipsHelper.showLoading(true);
      getPresenter().loadGuideAnalysisChannel(tagType,sortOrder);
    }
  }

  @OnClick({R.id.iv_back, R.id.layout_rank})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      //筛选
      case R.id.layout_rank:
        // The popup is built once and reused; its dismiss listener hides the dim overlay however
        // the popup closes.
        if (guidePop == null) {
          guidePop = new SelectGuidePop(this);
          guidePop.setOnSelectListener(this);
          guidePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
              view_translucent.setVisibility(View.GONE);
            }
          });
        }
        // Data is set again on every tap so the popup shows the order marks written by the last
        // selection.
        guidePop.setData(guideModels);
        if (guidePop.isShowing()) {
          guidePop.dismiss();

        } else {
          view_translucent.setVisibility(View.VISIBLE);
          guidePop.showAsDropDown(view);
          guidePop.setFocusable(true);
        }

        break;
      case R.id.iv_back:
        finishAnimation();
        break;
    }
  }

  @Override
  public void setGuideAnalysisChannel(List<ProxyBean> commodityList) {
    mTipsHelper.hideLoading();
    mTipsHelper.hideError();
    finishRefresh(srlRefresh);
    // On a null or empty result only the empty tip is shown and the adapter keeps whatever rows it
    // had.
    if (commodityList == null || commodityList.size() == 0) {
      mTipsHelper.showEmpty();
    } else {
      mTipsHelper.hideEmpty();
      adapter.setNewData(commodityList);
    }
  }

  @Override
  public void showLoading() {
    mTipsHelper.showLoading(true);
  }

  @Override
  protected GuideAnalysisChannelView createMvpView() {
    return asView();
  }

  @Override
  protected GuideAnalysisChannelPresenter createPresenter() {
    return new GuideAnalysisChannelPresenter();
  }

  @Override
  public int setLayoutActionBar() {
    return 0;
  }

  @Override
  public int setLayoutResId() {
    return R.layout.acitvity_guidermanager;
  }

  protected GuideAnalysisChannelView asView() {
    return this;
  }
}
