/*
 * Shows a per-channel list of store guide statistics that the user can re-sort through a drop-down
 * ranking popup. init reads the channel id and name from the launching intent, builds the eight
 * ranking options and the list adapter, then calls autoRefresh, which leads to onRefresh asking
 * the presenter for data with the current channelId, tagType and sortOrder. setGuideAnalysisShop
 * and error both end the refresh and switch the tips overlay between content, empty and failed
 * states. onSelectListener derives new tagType and sortOrder values from the popup choice and
 * refreshes again, so those two fields are the shared state that every request reads.
 */
package app.elsator.oldui.store.guidermanage;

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
import app.elsator.base.MvpView;
import app.elsator.bean.ProxyBean;
import app.elsator.bean.SelectGuideModel;
import app.elsator.view.SelectGuidePop;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StoreGuiderMangeActivity extends BaseMvpRefreshActivity<StoreGuiderMangePresenter> implements StoreGuiderMangeView,OnRefreshListener, SelectGuidePop.OnGuideSelectListener{

    /**
     * Intent extra keys, written by startActivity and read back in init.
     */
    public static final String CHANNELNAME = "channelname";
    public static final String CHANNELID = "channelid";
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_List)
    RecyclerView rvList;
    @BindView(R.id.img_type)
    ImageView img_type;
    @BindView(R.id.txt_type_name)
    TextView txt_type_name;
    @BindView(R.id.view_translucent)
    View view_translucent;
    private StoreGuiderMangeAdapter guiderAdapter;
    private String channelId = "";
    private String channelName = "";
    private SelectGuidePop selectGuidePop;
    private List<SelectGuideModel> selectGuideModels;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Tag type sent with every request; onSelectListener replaces it with the chosen option's own
     * tag type.
     */
    private int tagType = 1;
    /**
     * Sort order sent with every request; onSelectListener maps popup order 0 to 2 and any other
     * order to 1, so the starting 2 matches the order 0 that initGuideModels gives the first
     * option.
     */
    private int sortOrder = 2;

    @Override
    protected StoreGuiderMangePresenter createPresenter() {
        return new StoreGuiderMangePresenter();
    }

    /**
     * Both values travel as intent extras, so init reads null for either one if a caller passes
     * null.
     */
    public static void startActivity(Context context, String channelId,String channelName){
        Intent intent = new Intent(context, StoreGuiderMangeActivity.class);
        intent.putExtra(CHANNELID,channelId);
        intent.putExtra(CHANNELNAME,channelName);
        context.startActivity(intent);
    }

    @Override
    protected MvpView getBaseView() {
        getView();
        return this;
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingEnabled(true);
        builder.setFailedEnabled(true);
        builder.setEmptyEnabled(false);
        return builder.build(this);
    }

    @Override
    public void error(int i, boolean b, String s) {
        mTipsHelper.hideLoading();
        finishRefresh(srlRefresh);
        mTipsHelper.showFailed(b, "网络错误");
    }

    @Override
    public void hideLoading() {
        mTipsHelper.hideLoading();
    }

    @Override
    public void init() {
        // Extras are read only when an intent exists; otherwise channelId and channelName keep
        // their empty-string defaults.
        Intent intent = getIntent();
        if(null != intent){
            channelId = intent.getStringExtra(CHANNELID);
            channelName = intent.getStringExtra(CHANNELNAME);
        }
        tv_title.setText(channelName);
        initGuideModels();
        // The adapter starts with no data; rows arrive later through setGuideAnalysisShop.
        guiderAdapter = new StoreGuiderMangeAdapter(this,null);
        guiderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The position indexes the adapter's current data, which each refresh replaces, so
                // the row opened is the one on screen.
                ProxyBean customer = (ProxyBean) guiderAdapter.getData().get(i);
                StoreGuideDetailActivity.startActivity(StoreGuiderMangeActivity.this, customer.getId(), customer.getName());
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(guiderAdapter);
        // Load-more is off, so there is no paging; every refresh replaces the whole list.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshListener(this);
        // autoRefresh fires onRefresh, which makes the first request.
        srlRefresh.autoRefresh();
    }

    /**
     * Builds the popup's eight options in display order; an option's list index is the typeName
     * value that onSelectListener receives, and only the first option is given order 0 here.
     */
    private void initGuideModels() {
        selectGuideModels = new ArrayList<SelectGuideModel>();
        SelectGuideModel selectGuideModel = new SelectGuideModel("导购总数",1);
        selectGuideModel.setOrder(0);
        SelectGuideModel selectGuideModel2 = new SelectGuideModel("门店导购",2);
        SelectGuideModel selectGuideModel3 = new SelectGuideModel("社区团长",3);
        SelectGuideModel selectGuideModel4 = new SelectGuideModel("会员数",4);
        SelectGuideModel selectGuideModel5 = new SelectGuideModel("销售额",5);
        SelectGuideModel selectGuideModel6 = new SelectGuideModel("订单数",6);
        SelectGuideModel selectGuideModel7 = new SelectGuideModel("服务佣金",7);
        SelectGuideModel selectGuideModel8 = new SelectGuideModel("分销佣金",8);
        selectGuideModels.add(selectGuideModel);
        selectGuideModels.add(selectGuideModel2);
        selectGuideModels.add(selectGuideModel3);
        selectGuideModels.add(selectGuideModel4);
        selectGuideModels.add(selectGuideModel5);
        selectGuideModels.add(selectGuideModel6);
        selectGuideModels.add(selectGuideModel7);
        selectGuideModels.add(selectGuideModel8);
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_guidermanager;
    }

    protected StoreGuiderMangeView getView() {
        return this;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Jumps back to the top first so the reloaded list is shown from its first row.
        if (rvList != null) {
            rvList.scrollToPosition(0);
        }
        ((StoreGuiderMangePresenter) getPresenter()).getGuideAnalysisShop(channelId,tagType,sortOrder);
    }

    @Override
    public void setGuideAnalysisShop(List<ProxyBean> list) {
        // Success path: clears both the loading and the failed tip and stops the refresh before
        // choosing between the empty and content states.
        mTipsHelper.hideLoading();
        mTipsHelper.hideFailed();
        finishRefresh(srlRefresh);
        // A null or empty result clears the adapter's rows before returning.
        if (list == null || list.size() == 0) {
            guiderAdapter.setNewData(new ArrayList<ProxyBean>());
            mTipsHelper.showEmpty();
            return ;
        }
        mTipsHelper.showContent();
        guiderAdapter.setNewData(list);
    }

    @Override
    public void onSelectListener(int typeName, int tagType) {
        if(null != selectGuideModels){
            txt_type_name.setText(selectGuideModels.get(typeName).getTypeName());
            if(tagType == 0){
                img_type.setImageResource(R.drawable.arrow_down);
            }else if(tagType == 1){
                img_type.setImageResource(R.drawable.arrow_up);
            }
            // Gives only the chosen option the requested order and resets every other option to
            // -1, while converting the local tagType into a sort order: 0 becomes 2 and anything
            // else becomes 1. Example: (4, 0) labels the header with option 4, shows the down
            // arrow, sets option 4's order to 0 and sortOrder to 2.
            for (int i = 0;i < selectGuideModels.size();i++){
                if(i == typeName) {
                    // setOrder runs before the conversion, so the option keeps the raw popup
                    // order; the conversion happens once because only one index matches.
                    selectGuideModels.get(i).setOrder(tagType);
                    if(tagType == 0){
                        tagType = 2;
                    }else {
                        tagType = 1;
                    }
                }else{
                    selectGuideModels.get(i).setOrder(-1);
                }
            }
        }
        sortOrder = tagType;
        // Unlike the parameter, the field takes the chosen option's own tag type, and the refresh
        // then requests with both new values.
        this.tagType = selectGuideModels.get(typeName).getTagType();
        srlRefresh.autoRefresh();
    }

    @OnClick({R.id.iv_back, R.id.layout_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.layout_rank:
                // The popup is created once and reused; its dismiss listener hides the dimming
                // overlay however the popup closes.
                if(selectGuidePop == null){
                    selectGuidePop = new SelectGuidePop(this);
                    selectGuidePop.setOnGuideSelectListener(this);
                    selectGuidePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            view_translucent.setVisibility(View.GONE);
                        }
                    });
                }
                // Options are handed over on every open so the popup reflects the orders written
                // by onSelectListener.
                selectGuidePop.setGuideModels(selectGuideModels);
                // A second tap on the rank header closes an open popup instead of reopening it.
                if (selectGuidePop.isShowing()){
                    selectGuidePop.dismiss();
                }else {
                    view_translucent.setVisibility(View.VISIBLE);
                    selectGuidePop.showAsDropDown(view);
                    selectGuidePop.setFocusable(true);
                }
                break;
            default:
        }
    }

    @Override
    public void showLoading() {
        mTipsHelper.showLoading(true);
    }

    @Override
    public void onTipClick(View view, int viewId) {
        super.onTipClick(view, viewId);
        switch (viewId) {
            case 2:
                mTipsHelper.showLoading(true);
                ((StoreGuiderMangePresenter) getPresenter()).getGuideAnalysisShop(channelId,tagType,sortOrder);
                break;
            default:
        }
    }
}
