/*
 * Shows the guides of one shop, sorted by a chosen member category and direction. The caller
 * launches it with startActivity, which puts the shop id and name in the intent. init reads them,
 * sets up the list and calls autoRefresh. That fires onRefresh, which asks GuiderListPresenter for
 * the list using shopId, tagType and sortOrder, and the result comes back through
 * setGuideAnalysisGuide. Tapping the rank layout opens a SelectGuidePop over guideModels. Its
 * onSelectListener callback changes tagType, sortOrder and the stored orders, then refreshes
 * again, so these fields are the state shared between the popup and the loads.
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
import app.elsator.base.BaseView;
import app.elsator.bean.ProxyBean;
import app.elsator.bean.SelectGuideModel;
import app.elsator.view.SelectGuidePop;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StoreGuideDetailActivity extends BaseMvpRefreshActivity<GuiderListView, GuiderListPresenter> implements GuiderListView, OnRefreshListener, SelectGuidePop.OnSelectListener {

    /**
     * Intent extra keys shared by startActivity, which writes them, and init, which reads them.
     */
    public static final String SHOPNAME = "shopname";
    public static final String SHOPID = "shopid";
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
    private SelectGuidePop guidePopup;

    private List<SelectGuideModel> guideModels;
    private StoreDetailAdapter adapter;
    /**
     * Replaced in init by getStringExtra, which yields null if the extra was not put.
     */
    private String shopId="";
    private String shopName="";
    /**
     * Starts at 1, the tag type of the first category model ("普通会员"), which matches the initial
     * label set in init.
     */
    private int tagType = 1;
    /**
     * Starts at 2, the value onSelectListener derives from popup order 0, which is the order given
     * to the initially selected normal-members model.
     */
    private int sortOrder = 2;

    public static void startActivity(Context context, String shopid,String shopName) {
        Intent intent = new Intent(context, StoreGuideDetailActivity.class);
        intent.putExtra(SHOPID, shopid);
        intent.putExtra(SHOPNAME, shopName);
        context.startActivity(intent);
    }


    /**
     * The passed message is ignored and a fixed "网络错误" tip is shown. Stopping the refresh
     * animation keeps the pull-to-refresh header from spinning forever.
     */
    @Override
    public void error(int code, boolean showTips, String str) {
        mTipsHelper.hideLoading();
        finishRefresh(srlRefresh);
        mTipsHelper.showError(showTips, "网络错误");
    }

    /**
     * The tips overlay covers srlRefresh and reports taps to this activity, which is how a retry
     * reaches onTipClick.
     */
    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingEnabled(true);
        builder.setEmptyEnabled(true);
        return builder.build(this);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_guidermanager;
    }

    @Override
    public void hideLoading() {
        mTipsHelper.hideLoading();

    }

    @Override
    public void init() {
        setStatusBarColor();
        setStatusBarDarkText();
        txt_type_name.setText("普通会员");
        Intent intent = getIntent();
        // The extras are read only when an intent exists. Otherwise shopId and shopName keep their
        // empty defaults.
        if (intent != null)
        {
            shopId= intent.getStringExtra(SHOPID);
            shopName=intent.getStringExtra(SHOPNAME);
        }
        tv_title.setText(shopName);
        //设置排序信息
        initGuideModels();
        // A null list gives the adapter an empty list to start with. Rows arrive later through
        // setNewData.
        adapter = new StoreDetailAdapter(StoreGuideDetailActivity.this, null);
        rvList.setLayoutManager(new LinearLayoutManager(StoreGuideDetailActivity.this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
        // Load-more is off because each refresh fetches the whole list in one request, with no
        // paging.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshListener(this);
        // autoRefresh triggers onRefresh, which performs the first load.
        srlRefresh.autoRefresh();
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getPresenter().loadGuideList(shopId, tagType, sortOrder);
    }

    protected GuiderListView getView() {
        return this;
    }

    @Override
    protected GuiderListView createMvpView() {
        return getView();
    }

    /**
     * A model's position in this list is the value index the popup reports. Tag types 1 to 5 are
     * the categories sent to the presenter.
     */
    private void initGuideModels() {
        guideModels = new ArrayList<>();
        SelectGuideModel normalMembers = new SelectGuideModel("普通会员", 1);
        normalMembers.setOrder(0);
        SelectGuideModel platinumMembers = new SelectGuideModel("白金会员", 2);
        SelectGuideModel blackGoldMembers = new SelectGuideModel("黑金会员", 3);
        SelectGuideModel c2mDistribution = new SelectGuideModel("C2M分销", 4);
        SelectGuideModel o2oDistribution = new SelectGuideModel("O2O分销", 5);
        guideModels.add(normalMembers);
        guideModels.add(platinumMembers);
        guideModels.add(blackGoldMembers);
        guideModels.add(c2mDistribution);
        guideModels.add(o2oDistribution);
    }

    @Override
    protected GuiderListPresenter createPresenter() {
        return new GuiderListPresenter();
    }

    /**
     * 选择导购回调
     */
    @Override
    public void onSelectListener(int value, int order) {
        // value is a zero-based index into guideModels, and popup order 0 shows the down arrow
        // while 1 shows the up arrow.
        if (guideModels != null) {
            txt_type_name.setText(guideModels.get(value).getTypeName());
            if (order == 0) {
                img_type.setImageResource(R.drawable.arrow_down);
            }else if (order ==1)
            {
                img_type.setImageResource(R.drawable.arrow_up);
            }
            // The selected model stores the popup's order and every other model gets -1, so the
            // popup shows only one active sort. Inside the loop, order is remapped for the
            // request: 0 becomes 2 and anything else becomes 1. For example, value 1 with order 1
            // stores 1 on the platinum model, then sends tagType 2 with sortOrder 1.
            for (int i = 0; i < guideModels.size(); i++) {
                if (i == value) {
                    guideModels.get(i).setOrder(order);
                    if (order == 0) {
                        order = 2;
                    } else {
                        order = 1;
                    }
                } else {
                    guideModels.get(i).setOrder(-1);
                }

            }

        }
        // order holds the remapped request value here, not the popup value.
        sortOrder = order;
        tagType = guideModels.get(value).getTagType();
        srlRefresh.autoRefresh();
    }

    @Override
    public void onTipClick(View view, int type) {
        super.onTipClick(view, type);

        // 2: retry tapped on the failed tips
        if (type == TipsHelper.TIP_ERROR) {
            // The tip's retry skips autoRefresh, so it shows the overlay loading state and calls
            // the presenter directly.
            mTipsHelper.showLoading(true);
            getPresenter().loadGuideList(shopId, tagType, sortOrder);
        }
    }
    @Override
    public void showLoading() {
        mTipsHelper.showLoading(true);
    }

    @Override
    public void setGuideAnalysisGuide(List<ProxyBean> guides) {
        mTipsHelper.hideLoading();
        mTipsHelper.hideError();
        finishRefresh(srlRefresh);
        if (guides != null && guides.size() != 0) {
            mTipsHelper.hideEmpty();
            adapter.setNewData(guides);
        } else {
            mTipsHelper.showEmpty();
        }

    }
    @OnClick({R.id.iv_back, R.id.layout_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.layout_rank:
                if (guidePopup == null) {
                    guidePopup = new SelectGuidePop(this);
                    guidePopup.setOnSelectListener(this);
                    guidePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            view_translucent.setVisibility(View.GONE);
                        }
                    });
                }
                guidePopup.setData(guideModels);
                if (guidePopup.isShowing()) {
                    guidePopup.dismiss();
                } else {
                    view_translucent.setVisibility(View.VISIBLE);
                    guidePopup.showAsDropDown(view);
                    guidePopup.setFocusable(true);
                }
                break;
        }
    }
}
