/*
 * Shows a paged list of goods rankings that can be filtered by channel, category, brand and goods
 * type, and sorted by several measures. The filters live in this fragment's fields. The radio
 * group, the category and sort popups, a CategoryChangedEvent, pull-to-refresh, load-more and tip
 * clicks each update those fields and call requestGoodsList, which hands the whole set to the
 * presenter. The presenter answers through setCommodityList or error. Categories are fetched only
 * when first needed; getCategoryListSuccess builds their popup. initView registers on EventBus and
 * starts the first refresh, and onDestroyView unregisters.
 */
package app.elsator.ui.channel.goodsmanage;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpFragment;
import app.elsator.bean.Category;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.bean.RoleListEntity;
import app.elsator.bean.SortTypeBean;
import app.elsator.bean.TotalCategory;
import app.elsator.event.CategoryChangedEvent;
import app.elsator.utils.StringUtil;
import app.elsator.ui.channel.goodsmanage.detail.GoodsDetailActivity;
import app.elsator.ui.channel.goodsmanage.detail.StandardGoodsDetailActivity;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.elsator.view.window.CategoryPopup;
import app.elsator.view.window.GoodsSearchPopup;
import app.elsator.view.window.SortTypePopup;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsRankingListFragment extends BaseMvpFragment<GoodsManageView, GoodsManagePresenter> implements GoodsManageView, OnRefreshLoadMoreListener {
    @BindView(R.id.ll_allcategory)
    LinearLayout llAllcategory;
    @BindView(R.id.tv_allcategory)
    TextView tvAllcategory;
    @BindView(R.id.iv_allcategory)
    ImageView ivAllcategory;
    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.acrb_o2o)
    AppCompatRadioButton acrbO2o;
    @BindView(R.id.acrb_c2m)
    AppCompatRadioButton acrbC2m;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private GoodsRankingListAdapter adapter;
    private CategoryPopup categoryPopup;
    /**
     * Stays "0" until a CategoryChangedEvent supplies a brand; it is also the brand passed to
     * loadCategoryList.
     */
    private String brandId = "0";
    /**
     * "0" with level 1 is the unfiltered state; the radio listener resets to it and shows 全部分类.
     */
    private String categoryId = "0";
    private int categoryLevel = 1;
    /**
     * "2" is set by the O2O radio button and "1" by the C2M one.
     */
    private String channelType = "2";
    private SortTypePopup sortPopup;
    /**
     * Parsed with Integer.valueOf when a detail screen opens, so it must stay numeric.
     */
    private String goodsType = String.valueOf(1);
    /**
     * Sent to the presenter only while goodsType is "6"; otherwise an empty string goes instead.
     */
    private String extraFilter = "";
    /**
     * The default orderType "1" with index "2" matches the first sort entry, 销量由高到低.
     */
    private String orderType = "1";
    private String orderTypeIndex = "2";
    private GoodsSearchPopup searchPopup;
    /**
     * One-based page counter: set to 1 for every fresh query, raised by onLoadMore, lowered again
     * when a later page fails.
     */
    private int pageNo = 1;

    /**
     * 显示 搜索 弹窗
     */
    private void showSearchPopup() {
        // The popup is created once and reused, but its parameters are reset on every show so it
        // always carries the current filters.
        if (searchPopup == null) {
            searchPopup = new GoodsSearchPopup(this);
        }
        searchPopup.setSearchParams(channelType, goodsType, extraFilter, orderType, orderTypeIndex, categoryId, brandId, categoryLevel);
        searchPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 显示 排序分类 下拉框
     */
    private void showSortPopup() {
        // The list and listeners are set up only on first use; the listeners read and write the
        // fragment's fields, so later filter changes still apply.
        if (sortPopup == null) {
            sortPopup = new SortTypePopup(getActivity());
            List<SortTypeBean> list = new ArrayList<>();
            // Each measure appears twice with the same second argument; the labels show that the
            // third argument "2" means high to low and "1" means low to high.
            list.add(new SortTypeBean("销量由高到低", "1", "2"));
            list.add(new SortTypeBean("销量由低到高", "1", "1"));
            list.add(new SortTypeBean("销售额由高到低", "2", "2"));
            list.add(new SortTypeBean("销售额由低到高", "2", "1"));
            list.add(new SortTypeBean("库存数由高到低", "3", "2"));
            list.add(new SortTypeBean("库存数由低到高", "3", "1"));
            list.add(new SortTypeBean("动销率由高到低", "4", "2"));
            list.add(new SortTypeBean("动销率由低到高", "4", "1"));
            sortPopup.setData(list);
            sortPopup.setListener(new SortTypePopup.OnSortTypeSelectListener() {
                /**
                 * 分类排序选择事件处理
                 */
                @Override
                public void onSortSelect(SortTypeBean bean) {
                    Log.e(TAG, "onTypeSelected:"
                            + bean.getName() + " OrderType:" + bean.getOrderType() + " OrderTypeIndex:" + bean.getOrderTypeIndex());
                    // A choice with orderType "4" is ignored while the C2M channel ("1") is
                    // selected, leaving the sort fields and the list unchanged.
                    if (bean.getOrderType().equals("4") && channelType.equals("1")) {
                        return;
                    }
                    orderType = bean.getOrderType();
                    orderTypeIndex = bean.getOrderTypeIndex();
                    if (rvList != null) {
                        // Scrolls back to the top so the reloaded first page is seen from its
                        // start.
                        rvList.scrollToPosition(0);
                    }
                    pageNo = 1;
                    requestGoodsList();
                }
            });
            sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Closing the popup restores the header's idle look: arrow hidden, text grey.
                    ivRank.setVisibility(View.GONE);
                    tvRank.setTextColor(Color.parseColor("#666666"));
                }
            });
        }
        // Highlights the header before the dropdown opens; the dismiss listener undoes this.
        ivRank.setVisibility(View.VISIBLE);
        tvRank.setTextColor(Color.parseColor("#5D6AFE"));
        sortPopup.showAsDropDown(llRank);
    }

    @Override
    protected GoodsManagePresenter createPresenter() {
        return new GoodsManagePresenter();
    }

    public void requestGoodsList() {
        // Every load first calls clearDisposables on the presenter. pageNo == 1 marks a first
        // page, and the isFirstPage flags in setCommodityList and error choose replace or append,
        // and refresh or load-more.
        getPresenter().clearDisposables();
        getPresenter().loadCommodityList(pageNo == 1, channelType, goodsType,
                goodsType.equals(String.valueOf(6)) ? extraFilter : "", orderType, orderTypeIndex,
                categoryId, categoryLevel, String.valueOf(pageNo), brandId, "");
    }

    /**
     * The popup is built only once and only from a non-null list. Later calls while it exists do
     * nothing, so categories loaded for the first brand stay in place. After building, it opens at
     * once to finish the click that started the load.
     */
    public void showCategories(List<Category> list) {
        if (categoryPopup == null && list != null) {
            categoryPopup = new CategoryPopup(getActivity());
            categoryPopup.classifyCategories(list);
            categoryPopup.setListener(new CategoryPopup.OnCategorySelectListener() {
                @Override
                public void onCategorySelect(Category category) {    // 选中品牌下面的分类
                    // The chosen category's id and level become the filter, and its name replaces
                    // the header text.
                    categoryId = category.getCategoryId();
                    categoryLevel = category.getCategoryLevel();
                    if (rvList != null) {
                        rvList.scrollToPosition(0);
                    }
                    tvAllcategory.setText(category.getCategoryName());
                    pageNo = 1;
                    requestGoodsList();
                }
            });
            categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ivAllcategory.setVisibility(View.GONE);
                    tvAllcategory.setTextColor(Color.parseColor("#666666"));
                }
            });
            showCategoryPopup();
        }
    }

    /**
     * 显示 分类 弹窗
     */
    public void showCategoryPopup() {
        // With no popup yet, this only asks the presenter for the current brand's categories; the
        // popup opens later through getCategoryListSuccess and showCategories.
        if (categoryPopup == null) {
            getPresenter().loadCategoryList(brandId);
        } else {
            ivAllcategory.setVisibility(View.VISIBLE);
            tvAllcategory.setTextColor(Color.parseColor("#5D6AFE"));
            // Root categories are refreshed for the current channel before every show, so a
            // channel switch is reflected.
            categoryPopup.showRootCategories(channelType);
            categoryPopup.showAsDropDown(llAllcategory);
        }
    }

    @Override
    public void error(int errType, boolean isFirstPage, String msg) {
        // Only errType 2 updates the refresh layout and shows an error tip; other types just
        // dismiss the loading dialog.
        if (errType == 2) {
            if (isFirstPage) {
                srlRefresh.finishRefresh();
            } else {
                srlRefresh.finishLoadMore();
                // No tip covers the rows, so the failed page is asked for again next time.
                pageNo--;
            }
            // The flag tells the tips helper whether the failure was on the first page.
            tipsHelper.showError(isFirstPage, "网络异常");
        }
        hideLoading();
    }

    @Override
    public void getCategoryListSuccess(List<Category> categoryList) {
        showCategories(categoryList);
    }

    @Override
    public void getRoleListSuccess(List<RoleListEntity> roleList) {
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void initView() {
        super.initView();
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        // Starts with no data; setCommodityList fills it.
        adapter = new GoodsRankingListAdapter(getActivity(), null);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's commodityType picks the detail screen: "O2O" and "C2M" each open their
                // own screen, and any other value does nothing.
                GoodsManageBeanNew data = (GoodsManageBeanNew) GoodsRankingListFragment.this.adapter.getData().get(position);
                if ("O2O".equals(data.getCommodityType())) {
                    GoodsDetailActivity.startActivity(getActivity(), data.getCommodityId(), data.getChannelId(),
                            Integer.valueOf(goodsType), extraFilter);
                } else if ("C2M".equals(data.getCommodityType())) {
                    StandardGoodsDetailActivity.startActivity(0, getActivity(), data.getCommodityId(), data.getChannelId(),
                            data.getChannelName(), Integer.valueOf(goodsType), extraFilter);
                }

            }
        });
        srlRefresh.setOnRefreshLoadMoreListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        // Load-more stays off until setCommodityList receives a full page.
        srlRefresh.setEnableLoadMore(false);
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching channel resets the category to all and reloads from page 1; sort
                // order, brand and goods type are kept.
                switch (checkedId) {
                    case R.id.acrb_o2o:
                        channelType = "2";
                        break;
                    case R.id.acrb_c2m:
                        channelType = "1";
                        break;
                    default:
                        break;
                }
                categoryId = "0";
                categoryLevel = 1;
                tvAllcategory.setText("全部分类");
                // The adapter is told to show the turnover rate only for the O2O channel.
                adapter.setShowTurnoverRate(channelType == "2");
                if (rvList != null) {
                    rvList.scrollToPosition(0);
                }
                pageNo = 1;
                requestGoodsList();
            }
        });
        // autoRefresh fires onRefresh, which loads page 1.
        srlRefresh.autoRefresh();   // 进入界面自动触发一次刷新
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.createView(inflater, container, R.layout.fragment_new_goodsrankinglist, false, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check avoids unregistering when initView never registered this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CategoryChangedEvent event) {
        // Goods type and brand always come from the event, but an empty extraFilter keeps the
        // previous one. The category selection and an already-built category popup are left as
        // they were.
        goodsType = event.getGoodsType();
        if (!StringUtil.isEmpty(event.getExtraFilter())) {
            extraFilter = event.getExtraFilter();
        }
        this.brandId = event.getBrandId();
        pageNo = 1;
        requestGoodsList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request; if it fails, error lowers it again.
        pageNo++;
        requestGoodsList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (rvList != null) {
            rvList.scrollToPosition(0);
        }
        pageNo = 1;
        requestGoodsList();
    }

    @Override
    public void onTipClick(View view, int type) {
        // Retries at the current pageNo without resetting it; after a first-page failure that is
        // still 1.
        if (type == TipsHelper.TIP_ERROR
                || type == TipsHelper.TIP_EMPTY) {
            requestGoodsList();
        }
    }

    @OnClick({R.id.btn_search, R.id.ll_allcategory, R.id.ll_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                showSearchPopup();
                break;
            case R.id.ll_allcategory:
                // Each header click toggles its popup: it closes it when showing, and otherwise
                // opens it.
                if (categoryPopup != null && categoryPopup.isShowing()) {
                    categoryPopup.dismiss();
                } else {
                    showCategoryPopup();
                }
                break;
            case R.id.ll_rank:
                if (sortPopup != null && sortPopup.isShowing()) {
                    sortPopup.dismiss();
                } else {
                    showSortPopup();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setCategoryList(TotalCategory shouldNode, Category selectedCategory) {
    }

    @Override
    public void setCommodityList(boolean isFirstPage, List<GoodsManageBeanNew> list) {
        // Both spinners are stopped whatever kind of page arrived.
        tipsHelper.hideLoading();
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        // A first page replaces the data, and an empty one shows the empty tip. A later page is
        // appended only when it has rows. For example, pages of 10, 10 and 3 rows add up to 23,
        // and load-more turns off after the third.
        if (isFirstPage) {
            if (list != null && list.size() != 0) {
                tipsHelper.hideEmpty();
            } else {
                tipsHelper.showEmpty();
            }
            adapter.setNewData(list);
        } else {
            if (list != null && list.size() != 0) {
                adapter.addData(list);
            }
        }
        // 10 is the presenter's page size. Only a list of exactly 10 passes true; a null, empty or
        // short page passes false.
        srlRefresh.setEnableLoadMore(list != null && list.size() == 10);
    }

    @Override
    public void showLoading() {
        loadingDialog.show("加载中", 0);
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        // Tips overlay the refresh layout and send clicks to onTipClick; empty and error tips are
        // on, the loading tip is off.
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setLoadingLayout(R.layout.tips_loading);
        builder.setEmptyEnabled(true);
        builder.setErrorEnabled(true);
        builder.setLoadingEnabled(false);
        return builder.build(getActivity());
    }

    @Override
    protected GoodsManageView createMvpView() {
        // Returns this fragment by default; because getRankingView is protected, a subclass can
        // supply a different view.
        return getRankingView();
    }

    protected GoodsManageView getRankingView() {
        return this;
    }
}
