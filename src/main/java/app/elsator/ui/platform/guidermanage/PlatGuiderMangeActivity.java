/*
 * Shows guide statistics for one channel, opened from the channel list with the channel's id and
 * name in the intent. It follows the same refresh, sort popup and tip flow as the channel screen,
 * but its requests carry channelId, pageIndex and sortOrder, and tapping a row opens
 * StoreGuiderMangeActivity for that entry. The selected metric's tag type is stored in pageIndex
 * by onSelectListener.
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
import app.elsator.ui.store.guidermanage.StoreGuiderMangeActivity;
import app.elsator.view.SelectGuidePop;
import app.elsator.view.StatusBarUtils;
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

public class PlatGuiderMangeActivity extends BaseMvpRefreshActivity<GuideAnalysisShopView, GuideAnalysisShopPresenter>
  implements GuideAnalysisShopView, OnRefreshListener, SelectGuidePop.OnSelectListener {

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
  @BindView(R.id.tv_title)
  TextView tv_title;
  private ChannelGuiderManagerAdapter adapter;
  private SelectGuidePop guidePop;
  private List<SelectGuideModel> guideModels;
  /**
   * Replaced in init by the CHANNELID extra, which is null when the extra was not set.
   */
  private String channelId = "";

  /**
   * Extra keys written by startActivity and read back in init.
   */
  public static final String CHANNELID = "channelid";
  public static final String CHANNELNAME = "channelname";

  /**
   * Starts at 1 and is overwritten with the chosen metric's tag type (1 to 8) in onSelectListener;
   * it is sent as the second argument of loadGuideAnalysisShop.
   */
  private int pageIndex =1;

  private int sortOrder =2;  //2：降序，1：升序

  /**
   * Same eight options as the channel screen, with the first marked order 0 to match the initial
   * sortOrder of 2.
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

  /**
   * Callers pass the channel id and name; the name becomes the screen title.
   */
  public static void startActivity(Context context, String channelId, String channelName) {
    Intent intent = new Intent(context, PlatGuiderMangeActivity.class);
    intent.putExtra(CHANNELID, channelId);
    intent.putExtra(CHANNELNAME, channelName);
    context.startActivity(intent);
  }

  /**
   * Shows a fixed network-error text regardless of errorMsg, after ending the refresh animation.
   */
  @Override
  public void error(int reqType, boolean isLoadMore, String errorMsg) {
    mTipsHelper.hideLoading();
    finishRefresh(srlRefresh);
    mTipsHelper.showError(isLoadMore, "网络错误");
  }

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

  @Override
  public void init() {
    // The status bar is set before the extras are read; setStatusBarColor is overridden here to
    // use the color_f8f8f8 resource.
    setStatusBarColor();
    setStatusBarDarkText();

    Intent intent = getIntent();
    if (null != intent) {
      channelId = intent.getStringExtra(CHANNELID);
      // A missing name extra sets null text, which TextView shows as empty.
      tv_title.setText(intent.getStringExtra(CHANNELNAME));
    }
    initGuideModels();
    // Reuses the channel adapter, since the shop rows are bound from the same ProxyBean fields.
    adapter = new ChannelGuiderManagerAdapter(this, null);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProxyBean item = PlatGuiderMangeActivity.this.adapter.getData().get(position);
        // Drills down one level further, passing the tapped entry's id and name.
        StoreGuiderMangeActivity.startActivity(PlatGuiderMangeActivity.this, item.getId(), item.getName());
      }
    });
    rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    rvList.setAdapter(adapter);
    srlRefresh.setEnableLoadMore(false);
    srlRefresh.setOnRefreshListener(this);
    // Load-more stays off, so autoRefresh and the error retry are the only request paths.
    srlRefresh.autoRefresh();
  }

  @Override
  protected void setStatusBarColor() {
    StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.color_f8f8f8));
  }

  /**
   * Each refresh sends the stored channel, pageIndex and sort code to the presenter.
   */
  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    getPresenter().loadGuideAnalysisShop(channelId,pageIndex,sortOrder);
  }

  /**
   * Same mapping as the channel screen: tag 0 gives sort code 2 and any other tag gives 1.
   * Example: pos 2, tag 1 shows 社区团长 with an up arrow, sets order 1 on model 2 and -1 elsewhere,
   * sortOrder 1 and pageIndex 3, then refreshes.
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
          tag = tag==0 ? 2 :1;
        }else{
          guideModels.get(i).setOrder(-1);
        }
      }
    }

    // Reads tag after the loop has converted it to the request sort code.
    this.sortOrder = tag;
    pageIndex = guideModels.get(pos).getTagType();
    srlRefresh.autoRefresh();
  }

  @Override
  public void onTipClick(View v, int which) {
    super.onTipClick(v, which);
    //重新加载
    if (which == TipsHelper.TIP_ERROR) {
      // A retry repeats the last request with the same channel, pageIndex and sort.
      mTipsHelper.showLoading(true);
      getPresenter().loadGuideAnalysisShop(channelId,pageIndex,sortOrder);
    }
  }

  @OnClick({R.id.iv_back, R.id.layout_rank})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.layout_rank:
        // Created once; the dismiss listener hides the dim overlay however the popup closes.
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
  public void setGuideAnalysisShop(List<ProxyBean> commodityList) {
    mTipsHelper.hideLoading();
    mTipsHelper.hideError();
    finishRefresh(srlRefresh);
    // Empty or null data shows the empty tip and leaves the adapter's current rows untouched.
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
  protected GuideAnalysisShopView createMvpView() {
    return asView();
  }

  @Override
  protected GuideAnalysisShopPresenter createPresenter() {
    return new GuideAnalysisShopPresenter();
  }

  @Override
  public int setLayoutActionBar() {
    return 0;
  }

  @Override
  public int setLayoutResId() {
    return R.layout.acitvity_guidermanager;
  }
  /**
   * Lets createMvpView hand this activity to the presenter as its view.
   */
  protected GuideAnalysisShopView asView() {
    return this;
  }
}
