/*
 * Shows goods sales broken down by category: a ring chart of each category's share, a total
 * amount, two lists of the categories and a breadcrumb row for drilling into subcategories. Every
 * change of period, sort order or category ends in doRequest, which cancels pending work and asks
 * the presenter for data using the shared fields sortField, sortOrder, filterType, selectedMonth,
 * categoryId and selectedCategory. The presenter answers through setCategoryList or error;
 * setCategoryList fills the adapters, then redraws the chart and the breadcrumb. init must run
 * first, since it creates the dialog and adapters these paths use, and it starts the first load
 * through autoRefresh.
 */
package app.elsator.ui.channel.goodsmanage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.Category;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.bean.RoleListEntity;
import app.elsator.bean.TotalCategory;
import app.elsator.ui.channel.goodsmanage.guid.GuideGoodsManageActivity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.PrefsUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.RecycleViewDivider;
import app.elsator.view.FilterDialog;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 商品分析
 */

public class GoodsManageActivity extends BaseMvpActivity<GoodsManageView, GoodsManagePresenter> implements GoodsManageView, FilterDialog.FilterDialogListener, OnRefreshListener {

  @BindView(R.id.statusBarView)
  View statusBarView;
  @BindView(R.id.iv_back)
  ImageButton ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_filtrate)
  TextView tvFiltrate;
  @BindView(R.id.ll_category)
  LinearLayout llCategory;

  @BindView(R.id.srl_refresh)
  SmartRefreshLayout srlRefresh;

  @BindView(R.id.tv_totalmoney)
  TextView tvTotalmoney;

  @BindView(R.id.pcv_chart)
  PieChartView pcvChart;
  @BindView(R.id.tv_rate)
  TextView tvRate;
  @BindView(R.id.iv_saleroom)
  ImageView ivSaleroom;
  @BindView(R.id.tv_saleroom)
  TextView tvSaleroom;
  @BindView(R.id.iv_saleNum)
  ImageView ivSaleNum;
  @BindView(R.id.tv_saleNum)
  TextView tvSaleNum;
  @BindView(R.id.rv_category)
  RecyclerView rvCategory;
  @BindView(R.id.rv_categorydetail)
  RecyclerView rvCategorydetail;

  private FilterDialog filterDialog;
  private CategoryDetailAdapter categoryDetailAdapter;
  private CategoryListAdapter categoryListAdapter;
  private Category selectedCategory;// 选中的分类，用来请求子分类数据；未选中时，为null

  //分类颜色，按顺序循环使用
  private String[] colors = new String[]{"#F6AF39", "#A9A9A9", "#F06A11", "#FE8C5A", "#ECA52E",
      "#FBEA18", "#6FE7DC", "#AC9BDC", "#1725D6", "#5D6AFE", "#5F8985", "#1BB2A4",
      "#BF4E09", "#0E8D6E", "#B826B6", "#08DEB4", "#CDC942", "#26B826", "#5A5A5A", "#F47FED",
      "#127AF0", "#FC3411", "#E82C87", "#5AA7FE", "#F56468", "#000000", "#3CF13C", "#F63CDA",
      "#D03E42", "#8B9F08"};

  private String categoryId = "0";
  /**
   * Period code sent to the presenter: 0 today, 1 last 7 days, 3 last 30 days, 6 a chosen month,
   * -1 cumulative, as set by dialogOnClick and showMonthPicker.
   */
  private int filterType = 0;
  private String sortField = "2";//1:销量 2：销售额
  private String sortOrder = "2";//1：正序 2：倒序
  /**
   * Only sent while filterType is 6; otherwise an empty string goes in its place.
   */
  private String selectedMonth = "";//月度筛选选中的年月

  /**
   * Starts the screen with a plain intent and no extras, so the first load uses the field
   * defaults: today, sorted by sales amount descending, at the top category level.
   */
  public static void startGoodsManageActivity(Context context) {
    Intent intent = new Intent(context, GoodsManageActivity.class);
    context.startActivity(intent);
  }

  /**
   * Writes the total amount and rebuilds the ring chart from the category list. A null list leaves
   * the previous chart on screen.
   */
  private void updateChart(TotalCategory totalCategory) {
    if (!TextUtils.isEmpty(totalCategory.getTotalAmount())) {
      SpannableString ss = new SpannableString("¥" + TextViewUtils.zeroIfNull(totalCategory.getTotalAmount()));
      // The size 18 with dip set to true applies only to the first character, the currency sign,
      // at 18dp; the number keeps the TextView's own size.
      AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18, true);
      ss.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      tvTotalmoney.setText(ss);
    }

    if (totalCategory.getList() != null) {
      PieChartData data = new PieChartData();
      data.setHasLabelsOutside(false);
      data.setHasCenterCircle(true);
      data.setCenterCircleColor(Color.WHITE);
      data.setCenterCircleScale(0.71f);
      data.setSlicesSpacing(0);
      data.setHasLabelsOnlyForSelected(false);

      List<SliceValue> list = new ArrayList<>();
      for (int i = 0; i < totalCategory.getList().size(); i++) {
        Category item = totalCategory.getList().get(i);
        // The color is set on every category before the rate checks. A category with no usable
        // rate still gets the color of its position, so later colors stay aligned with list order.
        // These are the same Category objects given to both adapters in setCategoryList.
        item.setColor(colors[i % colors.length]);

        String rate = item.getRate();
        // Empty or "---" rates produce no slice, so the ring shows only categories that have a
        // number.
        if (TextUtils.isEmpty(rate) || rate.equals("---")) {
          continue;
        }
        // A rate such as "12.5%" becomes "12.5" and then the slice value 12.5f.
        if (rate.contains("%")) {
          rate = rate.replaceAll("%", "");
        }
        // A rate that is still not a number after stripping "%" makes Float.valueOf throw; the
        // catch drops that slice and the loop goes on.
        try {
          SliceValue value = new SliceValue(Float.valueOf(rate), Color.parseColor(item.getColor()));
          value.setLabel(item.getCategoryName());
          list.add(value);
        } catch (NumberFormatException e) {
        }
      }
      data.setValues(list);
      pcvChart.setPieChartData(data);
    }
  }

  /**
   * Keeps the breadcrumb row in step with the category whose children are shown. Each button's tag
   * is its Category, and only the last button is enabled. The new category's level is compared
   * with the last button's: an equal level leaves the row unchanged, a lower one means one step
   * back, and a higher one means drilling down. Null clears the row.
   */
  private void updateCategoryPath(Category selectedCategory) {
    if (selectedCategory == null) {
      llCategory.removeAllViews();
      llCategory.setVisibility(View.GONE);
      return;
    }
    if (llCategory.getChildCount() > 0) {
      View lastButton = llCategory.getChildAt(llCategory.getChildCount() - 1);
      Category tag = (Category) lastButton.getTag();
      if (tag.getCategoryLevel() == selectedCategory.getCategoryLevel()) {//同级

      } else if (tag.getCategoryLevel() > selectedCategory.getCategoryLevel()) {//上一级
        // Going up removes only the last button, which matches the one-step back a breadcrumb tap
        // requests. The button that is now last is re-enabled and gets its close icon back.
        llCategory.removeView(lastButton);
        if (llCategory.getChildCount() > 0) {
          TextView bottomButton = (TextView) llCategory.getChildAt(llCategory.getChildCount() - 1);
          bottomButton.setEnabled(true);
          Drawable close = AppCompatResources.getDrawable(this, R.drawable.btn_close_manage);
          // Bounds must be set explicitly, because setCompoundDrawables, unlike its
          // WithIntrinsicBounds variant, draws nothing for a drawable without bounds.
          close.setBounds(0, 0, close.getIntrinsicWidth(),
              close.getIntrinsicHeight());
          bottomButton.setCompoundDrawables(null, null, close, null);
        } else {
          llCategory.setVisibility(View.GONE);
        }
      } else {//下一级
        addCategoryButton(selectedCategory);
      }
    } else {
      addCategoryButton(selectedCategory);
    }
  }

  private void showMonthPicker() {
    // The picker gets a start of year 2017, month 8, and preselects the current year and month.
    MonthPickerDialog monthPickerDialog = new MonthPickerDialog(this, R.style.FullScreenDialog, true, 2017, DateUtil.getCurrentMonth());
    monthPickerDialog.setStartYear(2017);
    monthPickerDialog.setStartMonth(8);
    monthPickerDialog.setTitleText("选择月份");
    monthPickerDialog.setTitleColor(Color.parseColor("#5D6AFE"));
    monthPickerDialog.setSelectedMonth(DateUtil.getCurrentMonth());              //设置默认选择月份
    monthPickerDialog.setSelectedYear(DateUtil.getCurrentYear());                    //设置默认选择年份
    monthPickerDialog.setListener(new MonthPickerDialog.MonthPickerListener() {
      @Override
      public void onCancel(MonthPickerDialog monthPickerDialog) {
        monthPickerDialog.dismiss();
      }

      @Override
      public void onConfirm(String selectedTime, MonthPickerDialog monthPickerDialog) {
        LogUtil.logErrorTag(TAG, "GetChannelStoreAnalysis 当前选择年月="
            + monthPickerDialog.getSelectedYear() + "年" + monthPickerDialog.getSelectedMonth() + "月");

        String year = monthPickerDialog.getSelectedYear();
        String month = monthPickerDialog.getSelectedMonth();
        // A single-digit month is zero-padded, so "3" becomes "03" and selectedMonth reads as the
        // year, a dash and "03".
        if (NumberUtils.toInt(month) < 10) {
          month = "0" + month;
        }
        // filterType changes only when a month is confirmed. Cancelling leaves the previous filter
        // and label in place.
        filterType = 6;
        selectedMonth = (year + "-" + month);
        tvFiltrate.setText(selectedMonth);

        monthPickerDialog.dismiss();
        doRequest();
      }
    });
    // Places the dialog at the bottom edge, full screen width and only as tall as its content. The
    // decor padding is removed so the dialog reaches the sides.
    final Window window = monthPickerDialog.getWindow();
    window.setWindowAnimations(R.style.PopupAnimation);
    window.setGravity(Gravity.BOTTOM);//显示在底部
    window.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lp);
    monthPickerDialog.show();
  }

  @Override
  protected GoodsManagePresenter createPresenter() {
    return new GoodsManagePresenter();
  }

  @Override
  protected GoodsManageView createMvpView() {
    getGoodsManageView();
    return this;
  }

  protected GoodsManageView getGoodsManageView() {
    return this;
  }

  /**
   * Loading and empty tips are drawn over the refresh layout, and taps on them come back to
   * onTipClick.
   */
  @Override
  protected TipsHelper2 createTipsHelper() {
    TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
    builder.setTargetView(srlRefresh);
    builder.setOnTipClickListener(this);
    builder.setLoadingLayout(R.layout.tips_loading);
    builder.setLoadingEnabled(true);
    builder.setEmptyEnabled(true);
    builder.setErrorEnabled(false);
    return builder.build(this);
  }

  @Override
  public void init() {
    ImmersionBar.with(this).init();
    // Sizes the placeholder view to the status bar height so the content starts below the status
    // bar once ImmersionBar is applied.
    statusBarView.getLayoutParams().height = getStatusBarHeight();

    filterDialog = new FilterDialog(this);
    filterDialog.setListener(this);
    // Only pull-to-refresh is used; there is no paging here.
    srlRefresh.setEnableLoadMore(false);
    srlRefresh.setOnRefreshListener(this);

    categoryDetailAdapter = new CategoryDetailAdapter(this, null);
    //设置RecyclerView管理器
    rvCategorydetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    rvCategorydetail.setAdapter(categoryDetailAdapter);
    rvCategorydetail.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, Color.parseColor("#E0E0E0")));

    categoryListAdapter = new CategoryListAdapter(this, null);

    // Tapping a category that has a nextLevelId drills into it: the category becomes
    // selectedCategory and its children are requested. Without one, a toast says there are no more
    // subcategories and nothing is requested.
    categoryDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (TextUtils.isEmpty(categoryDetailAdapter.getData().get(position).getNextLevelId())) {
          ToastUtils.showToast(GoodsManageActivity.this, "无更多子级分类");
        } else {
          selectedCategory = categoryDetailAdapter.getData().get(position);
          doRequest();
        }
      }
    });

    rvCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    rvCategory.setAdapter(categoryListAdapter);

    pcvChart.setViewportCalculationEnabled(true);
    pcvChart.setChartRotationEnabled(false);//旋转

    // autoRefresh fires onRefresh, which performs the first doRequest.
    srlRefresh.autoRefresh();//自动刷新
  }

  /**
   * 刷新布局监听器
   */
  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    doRequest();
  }

  @OnClick({R.id.iv_back, R.id.tv_filtrate,
      R.id.ll_saleNum, R.id.ll_saleroom})
  public void onViewClicked(View view) {
    // Back, the period filter and the two sort headers share this handler; tapping the same sort
    // header again flips its order.
    switch (view.getId()) {
      case R.id.iv_back:
        finishAnimation();
        break;
      case R.id.tv_filtrate:
        // The options are set before each show. Their positions 0 to 4 are the values
        // dialogOnClick receives as which.
        filterDialog.setFirstOption("今日");
        filterDialog.setSecondOption("近7日");
        filterDialog.setThirdOption("近30日");
        filterDialog.setFourthOption("月度数据");
        filterDialog.setFifthOption("累计数据");
        filterDialog.show();
        break;
      case R.id.ll_saleroom:
        tvRate.setText("销售额占比");
        switchOrder("2");
        break;
      case R.id.ll_saleNum:
        tvRate.setText("销量占比");
        switchOrder("1");
        break;
      default:
        break;
    }
  }

  /**
   * 切换排序状态
   */
  private void switchOrder(String field) {
    // Same field: flip between ascending "1" and descending "2". New field: switch to it and start
    // descending. For example, from amount descending, tapping the amount header gives amount
    // ascending; tapping the quantity header then gives quantity descending.
    if (sortField.equals(field)) {//切换order
      if (sortOrder.equals("2")) {//1：正序 2：倒序
        sortOrder = "1";
      } else {
        sortOrder = "2";
      }
    } else {
      sortField = field;
      sortOrder = "2";
      //初始化排序状态
      tvSaleNum.setTextColor(field.equals("1") ? Color.parseColor("#5d6afe") : Color.parseColor("#666666"));
      tvSaleroom.setTextColor(sortField.equals("1") ? Color.parseColor("#666666") : Color.parseColor("#5d6afe"));
    }
    // The active header shows an up or down arrow for the order, and the other shows a neutral
    // sort icon.
    if (sortField.equals("1")) {
      ivSaleNum.setImageResource(sortOrder.equals("2") ? R.drawable.ic_sort_down : R.drawable.ic_sort_up);
      ivSaleroom.setImageResource(R.drawable.ic_sort);
    } else {
      ivSaleNum.setImageResource(R.drawable.ic_sort);
      ivSaleroom.setImageResource(sortOrder.equals("2") ? R.drawable.ic_sort_down : R.drawable.ic_sort_up);
    }
    // Every sort change reloads and keeps the current period and category.
    doRequest();
  }

  @Override
  public void dialogOnClick(int which, FilterDialog dialog) {
    // Option positions map to period codes as 0→0, 1→1, 2→3, and 4 or any other→-1. Position 3
    // opens the month picker and leaves filterType to its confirm callback.
    if (which == 0) {//今日
      filterType = 0;
      tvFiltrate.setText("今日");
      doRequest();
    } else if (which == 1) {//近七天
      filterType = 1;
      tvFiltrate.setText("近7日");
      doRequest();
    } else if (which == 2) {//近30天
      filterType = 3;
      tvFiltrate.setText("近30日");
      doRequest();
    } else if (which == 3) {//月度数据
      showMonthPicker();
    } else {
      filterType = -1;
      tvFiltrate.setText("累计数据");
      doRequest();
    }
    // The filter dialog closes in every branch, including the one that opens the month picker.
    dialog.dismiss();
  }

  /**
   * Appends a breadcrumb button for item and makes it the only enabled one; the earlier buttons
   * lose their close icon and stop responding.
   */
  private void addCategoryButton(Category item) {
    llCategory.setVisibility(View.VISIBLE);
    //将其他按钮设为不可用
    for (int i = 0; i < llCategory.getChildCount(); i++) {
      TextView button = (TextView) llCategory.getChildAt(i);
      button.setEnabled(false);
      button.setCompoundDrawables(null, null, null, null);
    }

    // The button is inflated without a parent, so it has no layout params until addView assigns
    // LinearLayout ones. The margins below can only be set after that.
    final TextView button = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_btn_category, null);
    button.setText(item.getCategoryName());
    button.setTag(item);
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {//若为第一个，则重新请求一级分类；否则请求上一级的分类
        // Disabled buttons take no taps, so this runs only for the last button and means one step
        // back. With one button left, the top level is requested with a null category; otherwise
        // the category of the button before it is requested.
        if (llCategory.getChildCount() <= 1) {
          selectedCategory = null;
          doRequest();
        } else {
          final Category tag = (Category) llCategory.getChildAt(llCategory.getChildCount() - 2).getTag();
          selectedCategory = tag;
          doRequest();
        }
      }
    });
    llCategory.addView(button);
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
    layoutParams.leftMargin = DensityUtil.dp2px(5.0f);
    layoutParams.rightMargin = DensityUtil.dp2px(5.0f);
    layoutParams.topMargin = DensityUtil.dp2px(20.0f);
    layoutParams.bottomMargin = DensityUtil.dp2px(20.0f);
  }

  @Override
  public void showLoading() {
    loadingDialog.show("加载中", 0);
  }

  @Override
  public void hideLoading() {
    loadingDialog.dismiss();
  }

  @Override
  public int setLayoutActionBar() {
    return 0;
  }

  @Override
  public int setLayoutResId() {
    return R.layout.acitvity_goodsmanage;
  }

  @Override
  public void error(int requestType, boolean firstPage, String msg) {
    // Ends the pull animation and hides the loading dialog that doRequest opened.
    srlRefresh.finishRefresh();
    mTipsHelper.showError(firstPage, "网络异常");
    hideLoading();
  }

  @Override
  public void getRoleListSuccess(List<RoleListEntity> result) {

  }

  @Override
  public void getCategoryListSuccess(List<Category> result) {

  }

  /**
   * Receives the result together with a category, and that parameter, not the field, drives the
   * breadcrumb.
   */
  @Override
  public void setCategoryList(TotalCategory result, Category selectedCategory) {

    mTipsHelper.hideLoading();
    mTipsHelper.hideEmpty();

    // A null or empty result shows the empty tip and leaves the lists, chart and breadcrumb as
    // they were.
    if (result == null || result.getList() == null || result.getList().size() == 0) {
      mTipsHelper.showEmpty();
      srlRefresh.finishRefresh();
    } else {
      List<Category> list = result.getList();

      categoryDetailAdapter.setNewData(list);

      // The category list gets a copy of the categories plus one extra Category of item type 1 at
      // the end. The detail list gets the categories alone.
      List<Category> data = new ArrayList<>();
      if (list != null && list.size() > 0) {
        for (Category category : list) {
          data.add(category);
        }
        Category addBean = new Category();
        addBean.setItemType(1);
        data.add(addBean);
      }
      categoryListAdapter.setNewData(data);

      // The chart is updated after the adapters are filled, and updateChart sets the colors on
      // these same objects.
      updateChart(result);
      updateCategoryPath(selectedCategory);

      srlRefresh.finishRefresh();

      // The guide opens only on the first successful non-empty load: the flag defaults to true and
      // is stored as false right after.
      if (PrefsUtils.getBoolean(this, "goods_tips", true)) {
        startActivity(new Intent(this, GuideGoodsManageActivity.class));
        PrefsUtils.putBoolean(this, "goods_tips", false);
      }
    }

  }

  @Override
  public void setCommodityList(boolean isBottomPage, List<GoodsManageBeanNew> list) {

  }

  @Override
  public void onTipClick(View view, int type) {
    // Only the error and empty tips trigger a retry.
    if (type == TipsHelper.TIP_ERROR || type == TipsHelper.TIP_EMPTY) {
      showLoading();
      doRequest();
    }
  }

  public void doRequest() {
    // The presenter's pending work is cleared first so that an older response cannot arrive later
    // and overwrite the result of this request.
    getPresenter().clearDisposables();//取消之前的请求
    showLoading();
    // categoryId is sent unchanged. selectedCategory is null at the top level, and otherwise names
    // the category whose children are wanted.
    getPresenter().loadTotalCategory(sortField,
        sortOrder, String.valueOf(filterType), filterType == 6 ? selectedMonth : "",
        categoryId, selectedCategory);
  }
}
