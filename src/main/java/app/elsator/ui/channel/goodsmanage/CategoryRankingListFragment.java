/*
 * Shows a category ranking: a total amount, a pie chart of category shares, two lists fed the same
 * data, and a breadcrumb row of the categories drilled into. Every load goes through loadCategory,
 * which sends the current filters and the category being opened (null for the top level) to
 * GoodsManagePresenter. setCategoryList then fills the lists, chart and breadcrumb.
 * Pull-to-refresh, the error tip and CategoryChangedEvent posts all reload from the top. Tapping a
 * detail row opens it, and tapping the last breadcrumb steps back one level.
 */
package app.elsator.ui.channel.goodsmanage;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpFragment;
import app.elsator.bean.Category;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.bean.RoleListEntity;
import app.elsator.bean.TotalCategory;
import app.elsator.event.CategoryChangedEvent;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.StringUtil;
import app.elsator.utils.ToastUtils;
import app.elsator.view.RecycleViewDivider;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryRankingListFragment extends BaseMvpFragment<GoodsManageView, GoodsManagePresenter> implements GoodsManageView, OnRefreshListener {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.tv_totalmoney)
    TextView tvTotalmoney;
    @BindView(R.id.pcv_chart)
    PieChartView pcvChart;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.rv_categorydetail)
    RecyclerView rvCategorydetail;

    private CategoryDetailAdapter detailAdapter;
    private CategoryListAdapter categoryAdapter;

    /**
     * Thirty slice colours; category i takes chartColors[i % 30], so the 31st category (i = 30)
     * reuses the first colour.
     */
    private String[] chartColors = new String[]{
            "#F6AF39", "#A9A9A9", "#F06A11", "#FE8C5A", "#ECA52E", "#FBEA18",
            "#6FE7DC", "#AC9BDC", "#1725D6", "#5D6AFE", "#5F8985", "#1BB2A4",
            "#BF4E09", "#0E8D6E", "#B826B6", "#08DEB4", "#CDC942", "#26B826",
            "#5A5A5A", "#F47FED", "#127AF0", "#FC3411", "#E82C87", "#5AA7FE",
            "#F56468", "#000000", "#3CF13C", "#F63CDA", "#D03E42", "#8B9F08"};

    /**
     * Filter values sent with every load and replaced by CategoryChangedEvent; extraParam is only
     * sent when dateType is "6".
     */
    private String rankType = "0";
    private String dateType = String.valueOf(1);
    private String extraParam = "";
    //当前展开分类的级别
    private int categoryLevel = 1;
    //当前展开分类的ID
    private String parentCategoryId = "";


    /**
     * Runs on the main thread. An empty extra parameter keeps the previous one, and the list
     * always reloads from the top level with a null category.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CategoryChangedEvent event) {
        dateType = event.getDateType();
        if (!StringUtil.isEmpty(event.getExtraParam())) {
            extraParam = event.getExtraParam();
        }
        rankType = event.getRankType();
        loadCategory(null);
    }

    @Override
    public void initView() {
        super.initView();

        // Registered here and unregistered in onDestroyView, so events only arrive while the view
        // exists.
        EventBus.getDefault().register(this);

        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshListener(this);

        detailAdapter = new CategoryDetailAdapter(getActivity(), null);
        rvCategorydetail.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvCategorydetail.setAdapter(detailAdapter);
        rvCategorydetail.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.HORIZONTAL,
                2,
                Color.parseColor("#eeeeee")));

        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Category category = detailAdapter.getData().get(position);
                // A row without a next-level id cannot be opened and only shows a toast; otherwise
                // the tapped category is loaded, one level deeper.
                if (TextUtils.isEmpty(category.getNextLevelId())) {
                    ToastUtils.showToast(getActivity(), "无更多子级分类");
                    return;
                }

                categoryLevel = category.getCategoryLevel() + 1;
                parentCategoryId = category.getCategoryId();
                loadCategory(category);
            }
        });

        categoryAdapter = new CategoryListAdapter(getActivity(), null);
        rvCategory.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvCategory.setAdapter(categoryAdapter);

        pcvChart.setViewportCalculationEnabled(true);
        pcvChart.setChartRotationEnabled(false);

        // autoRefresh makes SmartRefreshLayout call onRefresh, which performs the first load from
        // the top level.
        srlRefresh.autoRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.createView(inflater, container, R.layout.fragment_categoryrankinglist, false, true);
    }

    @Override
    protected GoodsManageView createMvpView() {
        getGoodsView();
        return this;
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        return new TipsHelper.TipsBuilder()
                .setTargetView(srlRefresh)
                .setOnTipClickListener(this)
                .setLoadingLayout(R.layout.tips_loading)
                .setErrorEnabled(true)
                .setLoadingEnabled(true)
                .setEmptyEnabled(false)
                .build(getActivity());
    }

    @Override
    protected GoodsManagePresenter createPresenter() {
        return new GoodsManagePresenter();
    }

    protected GoodsManageView getGoodsView() {
        return this;
    }

    @Override
    public void hideLoading() {
        // Only ends the pull-to-refresh animation; showLoading below does nothing.
        srlRefresh.finishRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void error(int code, boolean isShow, String msg) {
        // code and msg are ignored; isShow is passed through and the text is fixed.
        tipsHelper.showError(isShow, "网络异常");
    }

    @Override
    public void setCategoryList(TotalCategory totalCategory, Category category) {
        // A null result leaves the lists, chart and breadcrumb as they were.
        if (totalCategory == null)
            return;

        // Both adapters get the same list, and updatePieChart then stores a colour on each of its
        // categories.
        detailAdapter.setNewData(totalCategory.getList());
        categoryAdapter.setNewData(totalCategory.getList());
        updatePieChart(totalCategory);
        updateCategoryPath(category);
    }

    private void updatePieChart(TotalCategory totalCategory) {
        // The amount text is only replaced when a total is given; the span sizes only the first
        // character, the ¥ sign, to 18 dp.
        if (!TextUtils.isEmpty(totalCategory.getTotalAmount())) {
            SpannableString str = new SpannableString("¥" + NumberUtil.formatMoney(totalCategory.getTotalAmount()));
            str.setSpan(new AbsoluteSizeSpan(18, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTotalmoney.setText(str);
        }

        // Without a list, the chart keeps its previous data.
        if (totalCategory.getList() == null) {
            return;
        }

        PieChartData pieChartData = new PieChartData();
        pieChartData.setHasLabelsOutside(false);
        pieChartData.setHasCenterCircle(true);
        pieChartData.setCenterCircleColor(Color.WHITE);
        pieChartData.setCenterCircleScale(0.71f);
        pieChartData.setSlicesSpacing(0);
        pieChartData.setHasLabelsOnlyForSelected(false);

        List<SliceValue> values = new ArrayList<SliceValue>();
        for (int i = 0; i < totalCategory.getList().size(); i++) {
            Category category = totalCategory.getList().get(i);
            // The colour is stored on the category even when its rate below yields no slice, so
            // each colour follows the category's position in the list.
            category.setColor(chartColors[i % chartColors.length]);
            String rate = category.getRate();
            // Empty or "---" rates give no slice. "12.5%" becomes 12.5. Any other non-numeric text
            // makes Float.parseFloat throw NumberFormatException.
            if (TextUtils.isEmpty(rate) || rate.equals("---")) {
                continue;
            }
            if (rate.contains("%")) {
                rate = rate.replaceAll("%", "");
            }
            // The slice value is the percentage number itself; the chart sizes slices relative to
            // their sum, so the rates need not add up to 100.
            SliceValue sliceValue = new SliceValue(Float.parseFloat(rate), Color.parseColor(category.getColor()));
            sliceValue.setLabel(category.getCategoryName());
            values.add(sliceValue);
        }
        pieChartData.setValues(values);
        pcvChart.setPieChartData(pieChartData);
    }

    /**
     * Matches the breadcrumb row to the category just loaded, and null clears every button. If the
     * last button's level is equal to or above the new category's level, the load was a step back.
     * Only that last button is removed, and the new last one is re-enabled with the close icon, or
     * the row hides when none remain. Otherwise the category is appended. Example: with buttons A
     * (level 1) and B (level 2), tapping B loads A; since 2 >= 1, B is removed and A becomes
     * tappable.
     */
    private void updateCategoryPath(Category category) {
        if (category == null) {
            llCategory.removeAllViews();
            llCategory.setVisibility(View.GONE);
            return;
        }

        //当前路径级别比之前大，添加进去
        if (llCategory.getChildCount() > 0) {
            //获取最后一个
            View lastView = llCategory.getChildAt(llCategory.getChildCount() - 1);
            Category lastCategory = (Category) lastView.getTag();

            if (lastCategory.getCategoryLevel() >= category.getCategoryLevel()) {
                llCategory.removeView(lastView);

                if (llCategory.getChildCount() > 0) {
                    TextView textView = (TextView) llCategory.getChildAt(llCategory.getChildCount() - 1);
                    textView.setEnabled(true);
                    Drawable closeDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_close_white_999);
                    closeDrawable.setBounds(0, 0, closeDrawable.getIntrinsicWidth(), closeDrawable.getIntrinsicHeight());
                    textView.setCompoundDrawables(null, null, closeDrawable, null);
                } else {
                    llCategory.setVisibility(View.GONE);
                }
                return;
            }
        }
        addCategoryButton(category);
    }

    /**
     * Disables the earlier buttons and strips their icons, so only the newest button responds to
     * taps.
     */
    private void addCategoryButton(Category category) {
        llCategory.setVisibility(View.VISIBLE);
        for (int i = 0; i < llCategory.getChildCount(); i++) {
            TextView tvCategory = (TextView) llCategory.getChildAt(i);
            tvCategory.setEnabled(false);
            tvCategory.setCompoundDrawables(null, null, null, null);
        }

        TextView tvCategory = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_btn_category, null);
        tvCategory.setText(category.getCategoryName());
        tvCategory.setTag(category);
        tvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the newest button goes back one level. With one button it reloads the
                // top level; otherwise it reloads the category of the button before it, which
                // updateCategoryPath then makes the last button.
                if (llCategory.getChildCount() <= 1) {
                    categoryLevel = 1;
                    parentCategoryId = "";
                    loadCategory(null);
                } else {
                    Category newCurCategory = (Category) llCategory.getChildAt(llCategory.getChildCount() - 2).getTag();
                    categoryLevel = newCurCategory.getCategoryLevel() + 1;
                    parentCategoryId = newCurCategory.getCategoryId();
                    loadCategory(newCurCategory);
                }
            }
        });
        llCategory.addView(tvCategory);

        // The view was inflated without a parent, so it has LinearLayout parameters only after
        // addView; that is why the margins are set afterwards.
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) tvCategory.getLayoutParams();
        layoutParams.leftMargin = DensityUtil.dp2px(7.5f);
        layoutParams.rightMargin = DensityUtil.dp2px(7.5f);
        layoutParams.topMargin = DensityUtil.dp2px(20);
        layoutParams.bottomMargin = DensityUtil.dp2px(20);
    }

    @Override
    public void getRoleListSuccess(List<RoleListEntity> list) {

    }

    @Override
    public void setCommodityList(boolean isNeedClear, List<GoodsManageBeanNew> data) {

    }

    @Override
    public void getCategoryListSuccess(List<Category> list) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Every pull-to-refresh starts over at the top level.
        categoryLevel = 1;
        parentCategoryId = "";
        loadCategory(null);
    }

    public void loadCategory(Category newCurCategory) {
        // Clears the presenter's disposables before each new request. The two literal arguments
        // are sent unchanged, and extraParam is sent only when dateType is "6"; for example,
        // dateType "1" sends an empty string.
        getPresenter().clearDisposables();
        getPresenter().loadTotalCategory(rankType, "2",
                dateType,
                dateType.equals(String.valueOf(6))
                        ? extraParam : "",
                "0",
                newCurCategory);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onTipClick(View view, int tipType) {
        // Error and empty tips both show loading and trigger a refresh, which reloads from the top
        // level.
        if (tipType == TipsHelper.TIP_ERROR || tipType == TipsHelper.TIP_EMPTY) {
            tipsHelper.showLoading(true);
            srlRefresh.autoRefresh();
        }
    }
}
