/*
 * Shows one channel's stores with their guide, member, sales and commission figures, and lets the
 * user re-sort the list. startActivity passes the channel id and name as intent extras. init wires
 * the adapter and triggers an automatic pull-to-refresh, and onRefresh then asks
 * ShopGuiderPresenter for data using the current orderBy and sort fields. Results come back
 * through setGuideAnalysisShop or error, which update the tips overlay and end the refresh.
 * Picking a column in the SelectGuidePop dropdown calls onSelectListener, which rewrites orderBy
 * and sort and starts another refresh.
 */
package app.elsator.ui.store.guidermanage;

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
 * 门店导购管理
 */
public class StoreGuiderMangeActivity extends
        BaseMvpRefreshActivity<ShopGuiderView, ShopGuiderPresenter>
        implements ShopGuiderView, OnRefreshListener,
        SelectGuidePop.OnSelectListener {

    /**
     * These extra keys are written by startActivity and read back in init.
     */
    public static final String CHANNELID = "channelid";
    public static final String CHANNELNAME = "channelname";
    @BindView(R.id.tv_title)
    TextView tv_title;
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
    private String channelId = "";
    private String channelName = "";
    /**
     * The default sort 2 with orderBy 1 is sent as given until onSelectListener replaces both.
     */
    private int sort=2;
    /**
     * orderBy holds the tagType of the chosen column; 1 matches the first entry built in
     * initGuideModels.
     */
    private int orderBy=1;
    private StoreGuiderMangeAdapter adapter;
    /**
     * These are the popup's sort options. A row's index here is the position passed back to
     * onSelectListener, and its order field records the chosen row's direction, or -1 for rows not
     * chosen.
     */
    private List<SelectGuideModel> guideModels;
    /**
     * The popup is created on the first tap of the rank header and reused after that.
     */
    private SelectGuidePop guidePop;

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_guidermanager;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    protected ShopGuiderView createMvpView() {
        return this.getShopView();
    }

    @Override
    protected ShopGuiderPresenter createPresenter() {
        return new ShopGuiderPresenter();
    }

    @Override
    public void init() {

        setStatusBarColor();
        setStatusBarDarkText();
        Intent intent = getIntent();
        // If the extras are missing, getStringExtra returns null, so channelId and channelName can
        // end up null despite their "" defaults.
        if (intent != null) {
            channelId = intent.getStringExtra(CHANNELID);
            channelName = intent.getStringExtra(CHANNELNAME);
        }

        tv_title.setText(channelName);
        initGuideModels();
        // The adapter starts with no data; rows arrive only through setNewData in
        // setGuideAnalysisShop.
        adapter = new StoreGuiderMangeAdapter(this, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap opens the detail screen for the tapped store's id and name.
                ProxyBean proxyBean = (ProxyBean) StoreGuiderMangeActivity.this.adapter.getData().get(position);
                StoreGuideDetailActivity.startActivity(StoreGuiderMangeActivity.this, proxyBean.getId(), proxyBean.getName());
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
        // Only pull-to-refresh is used; there is no paging, and each load replaces the whole list.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshListener(this);
        // autoRefresh fires onRefresh, which performs the first load.
        srlRefresh.autoRefresh();
    }

    private void initGuideModels() {
        guideModels = new ArrayList<>();
        // The second argument becomes the tagType sent as orderBy. totalGuides gets order 0 as the
        // initially selected column.
        SelectGuideModel totalGuides = new SelectGuideModel("导购总数", 1);
        totalGuides.setOrder(0);
        SelectGuideModel storeGuides = new SelectGuideModel("门店导购", 2);
        SelectGuideModel communityLeaders = new SelectGuideModel("社区团长", 3);
        SelectGuideModel members = new SelectGuideModel("会员数", 4);
        SelectGuideModel sales = new SelectGuideModel("销售额", 5);
        SelectGuideModel orders = new SelectGuideModel("订单数", 6);
        SelectGuideModel serviceCommission = new SelectGuideModel("服务佣金", 7);
        SelectGuideModel distributionCommission = new SelectGuideModel("分销佣金", 8);
        guideModels.add(totalGuides);
        guideModels.add(storeGuides);
        guideModels.add(communityLeaders);
        guideModels.add(members);
        guideModels.add(sales);
        guideModels.add(orders);
        guideModels.add(serviceCommission);
        guideModels.add(distributionCommission);
    }

    protected ShopGuiderView getShopView() {
        return this;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (rvList != null) {
            // Jumping to the top ensures the reloaded list is not shown from an old scroll offset.
            rvList.scrollToPosition(0);
        }
        getPresenter().loadShopGuiders(channelId, orderBy, sort);
    }

    @Override
    public void onTipClick(View v, int type) {
        super.onTipClick(v, type);
        // Only the error tip triggers a retry. The loading overlay is shown first because no
        // refresh animation runs on this path.
        if (type == TipsHelper.TIP_ERROR) {
            mTipsHelper.showLoading(true);
            getPresenter().loadShopGuiders(channelId, orderBy, sort);
        }
    }

    @Override
    public void setGuideAnalysisShop(List<ProxyBean> proxyBeans) {
        mTipsHelper.hideLoading();
        mTipsHelper.hideError();
        finishRefresh(srlRefresh);
        // A null or empty result clears the old rows before the empty tip is shown, so stores from
        // an earlier sort are not left on screen.
        if (proxyBeans == null || proxyBeans.size() == 0) {
            adapter.setNewData(new ArrayList<ProxyBean>());
            mTipsHelper.showEmpty();
        } else {
            mTipsHelper.showContent();
            adapter.setNewData(proxyBeans);
        }
    }

    @Override
    public void showLoading() {
        mTipsHelper.showLoading(true);
    }

    @Override
    public void hideLoading() {
        mTipsHelper.hideLoading();
    }

    /**
     * The message is always the fixed network-error text; requestType and msg are ignored.
     */
    @Override
    public void error(int requestType, boolean firstPage, String msg) {
        mTipsHelper.hideLoading();
        // The refresh is finished here too, so the header does not keep spinning after a failure.
        finishRefresh(srlRefresh);
        mTipsHelper.showError(firstPage, "网络错误");
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        // The tips overlay covers the refresh layout, and taps on the failed layout come back
        // through onTipClick.
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingEnabled(true);
        builder.setErrorEnabled(true);
        builder.setEmptyEnabled(false);
        return builder.build(this);
    }

    public static void startActivity(Context context, String channelId, String channelName) {
        Intent intent = new Intent(context, StoreGuiderMangeActivity.class);
        intent.putExtra(CHANNELID, channelId);
        intent.putExtra(CHANNELNAME, channelName);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.layout_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.layout_rank:
                // The dismiss listener hides the translucent backdrop however the popup closes,
                // whether by the toggle below or by a touch outside it.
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
                // The data is passed again on every tap so the popup reflects the order values
                // last written by onSelectListener.
                guidePop.setData(guideModels);

                // A second tap on the header closes the open popup instead of reopening it.
                if (guidePop.isShowing()) {
                    guidePop.dismiss();
                } else {
                    view_translucent.setVisibility(View.VISIBLE);
                    guidePop.showAsDropDown(view);
                    guidePop.setFocusable(true);
                }
                break;
        }
    }


    @Override
    public void onSelectListener(int position, int sort) {
        if (guideModels != null) {
            txt_type_name.setText(guideModels.get(position).getTypeName());
            if (sort == 0) {
                img_type.setImageResource(R.drawable.arrow_down);
            } else if (sort == 1) {
                img_type.setImageResource(R.drawable.arrow_up);
            }
            for (int i = 0; i < guideModels.size(); i++) {
                if (i == position) {
                    guideModels.get(i).setOrder(sort);
                    // The parameter is converted only after the raw value is stored on the chosen
                    // row, and the converted value is what reaches this.sort below.
                    sort = sort == 0 ? 2 : 1;
                } else {
                    guideModels.get(i).setOrder(-1);
                }
            }
        }
        this.sort=sort;
        this.orderBy=guideModels.get(position).getTagType();
        // autoRefresh triggers onRefresh, which reloads with the new orderBy and sort.
        srlRefresh.autoRefresh();
    }

}
