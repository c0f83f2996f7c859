/*
 * Lists the guides of one shop, identified by the shop id and name passed in the intent, ranked by
 * a category chosen from a dropdown popup. Each refresh asks the presenter with shopId, pageIndex
 * and orderType, and the results arrive in setGuideAnalysisGuide. A selection in SelectGuidePop
 * updates the label, the arrow, the order mark of each model, orderType and pageIndex, then calls
 * autoRefresh. Load-more is never enabled, so every response replaces the whole list.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/***
 * 单个门店下导购列表
 */


public class StoreGuideDetailActivity extends BaseMvpRefreshActivity<StoreGuideDetailView, StoreGuideDetailPresenter> implements StoreGuideDetailView, OnRefreshListener, SelectGuidePop.OnGuideSelectListener {

    /**
     * Intent extra keys written by startActivity and read in init.
     */
    public static final String SHOPID = "shopid";
    public static final String SHOPNAME = "shopname";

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

    private SelectGuidePop guidePop;
    private StoreDetailAdapter adapter;
    /**
     * Five categories in the order built by initGuideModels. onSelectListener indexes this list by
     * the selected position. Each model's order is the selected direction for the chosen one and
     * -1 for all the others.
     */
    private List<SelectGuideModel> guideModels;
    private String shopId = "";
    private String shopName = "";
    /**
     * Sent as the second request argument. It starts at 1 and is set to the chosen model's tag
     * type; picking the fourth entry, for example, sends 4.
     */
    private int pageIndex = 1;
    /**
     * onSelectListener maps popup order 0 to 2 and any other order to 1.
     */
    private int orderType = 2; //2代表倒序，1代表升序


    public static void startActivity(Context context, String shopId, String shopName) {
        Intent intent = new Intent(context, StoreGuideDetailActivity.class);
        intent.putExtra(SHOPID, shopId);
        intent.putExtra(SHOPNAME, shopName);
        context.startActivity(intent);
    }


    @Override
    protected MvpView createView() {
        return getBaseView();
    }

    @Override
    protected StoreGuideDetailPresenter createPresenter() {
        return new StoreGuideDetailPresenter();
    }


    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_guidermanager;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    protected StoreGuideDetailView getBaseView() {
        return this;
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
     * Only the refresh animation is stopped, since load-more is never enabled here.
     */
    @Override
    public void error(int i, boolean showToast, String message) {
        mTipsHelper.hideLoading();
        finishRefresh(srlRefresh);
        mTipsHelper.showError(showToast, "网络错误");
    }

    /**
     * The label starts on the first category, which initGuideModels marks with order 0, matching
     * the initial orderType of 2.
     */
    @Override
    public void init() {
        txt_type_name.setText("普通会员");
        Intent intent = getIntent();
        if (intent != null) {
            shopId = intent.getStringExtra(SHOPID);
            shopName = intent.getStringExtra(SHOPNAME);
        }
        // A missing extra makes getStringExtra return null, which replaces the empty default.
        tv_title.setText(shopName);
        initGuideModels();
        adapter = new StoreDetailAdapter(this, null);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.autoRefresh();
    }

    //提供给 TipsHelper 使用（多种状态下的帮助类）
    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setLoadingFailedLayout(R.layout.tips_loading_failed);
        builder.setErrorTipEnabled(true);
        builder.setEmptyTipEnabled(true);
        builder.setCoverTarget(false);
        return builder.build(this);
    }

    /**
     * An empty or null result shows the empty tip but leaves the earlier rows in the adapter.
     */
    @Override
    public void setGuideAnalysisGuide(List<ProxyBean> data) {
        mTipsHelper.hideLoading();
        mTipsHelper.hideError();
        finishRefresh(srlRefresh);
        if (data == null || data.size() == 0) {
            mTipsHelper.showEmpty();
        } else {
            mTipsHelper.hideEmpty();
            adapter.setNewData(data);
        }
    }

    /**
     * type == 1 普通会员排序
     * type == 4 c2m
     * type == 5 o2o
     */
    private void initGuideModels() {
        // Tag types 1 to 5 are each one more than the model's list position. Only the first model
        // gets order 0, so the popup first shows it as selected in descending order.
        guideModels = new ArrayList<>();
        SelectGuideModel m1 = new SelectGuideModel("普通会员", 1);
        m1.setOrder(0);
        SelectGuideModel m2 = new SelectGuideModel("白金会员", 2);
        SelectGuideModel m3 = new SelectGuideModel("黑金会员", 3);
        SelectGuideModel m4 = new SelectGuideModel("C2M分销", 4);
        SelectGuideModel m5 = new SelectGuideModel("O2O分销", 5);
        guideModels.add(m1);
        guideModels.add(m2);
        guideModels.add(m3);
        guideModels.add(m4);
        guideModels.add(m5);
    }

    /**
     * pageIndex is not reset here, so a refresh reuses the last selected tag type.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getPresenter().getGuideAnalysisGuide(shopId, pageIndex, orderType);
    }

    @OnClick({R.id.iv_back, R.id.layout_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.layout_rank:
                // The popup is built once and reused. Its dismiss listener hides the translucent
                // overlay, whichever way it closes.
                if (guidePop == null) {
                    guidePop = new SelectGuidePop(this);
                    guidePop.setOnGuideSelectListener(this);
                    guidePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            view_translucent.setVisibility(View.GONE);
                        }
                    });
                }
                // The same list is passed each time, so the popup shows the order marks set by the
                // last selection.
                guidePop.setGuideModels(guideModels);
                // A click while the popup is open closes it; otherwise the overlay appears and the
                // popup drops down from the rank row.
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

    /**
     * Only tag 2 retries, with the current shop, tag type and order.
     */
    @Override
    public void onTipClick(View view, int tag) {
        super.onTipClick(view, tag);
        switch (tag) {
            case 2:
                mTipsHelper.showLoading(true);
                getPresenter().getGuideAnalysisGuide(shopId, pageIndex, orderType);
                break;
        }
    }

    /**
     * type is a position in guideModels from 0 to 4. For example, type 2 with order 1 sets the
     * label to the third name and shows the up arrow, sets the other four models to -1, and leaves
     * orderType 1 and pageIndex 3.
     */
    @Override
    public void onSelectListener(int type, int order) {
        if (guideModels != null) {
            txt_type_name.setText(guideModels.get(type).getTypeName());

            // An order other than 0 or 1 leaves the arrow unchanged but still sets orderType to 1.
            if (order == 0) {
                img_type.setImageResource(R.drawable.arrow_down);
            } else if (order == 1) {
                img_type.setImageResource(R.drawable.arrow_up);
            }


            for (int i = 0; i < guideModels.size(); i++) {
                if (i == type) {
                    guideModels.get(i).setOrder(order);
                    if (order == 0) {
                        orderType = 2;
                    } else {
                        orderType =1;
                    }
                } else {
                    guideModels.get(i).setOrder(-1);
                }
            }
        }
        // This runs after the null check, so guideModels must already be built by init.
        pageIndex = guideModels.get(type).getTagType();
        srlRefresh.autoRefresh();
    }
}
