/*
 * Shows customer analytics for an agent: the member total, a purchase-count share pie with two
 * lists, and a pie splitting ordinary and platinum members. The launching intent's "role" extra
 * decides whether the title can open a role picker. The role, member type, date type and month
 * filter live in fields that the date tabs, month picker, cumulative filter, role popup and radio
 * group change, and each change ends in doRequest. doRequest starts two presenter loads, whose
 * results come back through setAgentCustomerBean and setCustomerBuyBean, or through error, which
 * shows a retry tip. The role list is loaded once in init, but the popup opens only after a tap.
 */
package app.elsator.ui.platform.customeranalysis;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.elsator.App;
import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.AgentCustomerBean;
import app.elsator.bean.CustomerBuyBean;
import app.elsator.bean.CustomerBuyListBean;
import app.elsator.bean.RoleListEntity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.PrefsUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.view.BottomListHelper;
import app.elsator.view.ExactlyListView;
import app.elsator.view.FilterDialog;
import app.elsator.view.MyChartPageTitleView;
import app.elsator.view.PercentListHelper;
import app.elsator.view.PieChartHelper;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.elsator.view.window.RoleListPopup;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 顾客分析
 */
public class AgentCustomerAnalysisActivity
    extends BaseMvpActivity<CustomerView, CustomerPresenter>
    implements CustomerView, FilterDialog.FilterDialogListener, PopupWindow.OnDismissListener {

  @BindView(R.id.status_bar_view) View statusBarView;
  @BindView(R.id.iv_back) ImageButton iv_back;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.iv_pull) ImageView ivPull;
  @BindView(R.id.lavLoading_pre) LottieAnimationView lavLoadingPre;
  @BindView(R.id.nsvScroll)
  NestedScrollView nsvScroll;

  @BindView(R.id.customer_total_tv) TextView customerTotalTv; //持有会员总数
  @BindView(R.id.pieChartView) PieChartView pieChartView; //消费次数占比图
  @BindView(R.id.percent_ely) ExactlyListView percentEly; //消费次数占比列表
  @BindView(R.id.bottom_ely) ExactlyListView bottomEly; //消费频次区域占比列表

  /**
   * 会员类型
   */
  @BindView(R.id.rg_vip) RadioGroup rgVip;
  @BindView(R.id.tv_normal_customer) TextView tvNormalCustomer; //普通顾客总数
  @BindView(R.id.tv_pt_customer) TextView tvPtCustomer; //白金顾客总数
  @BindView(R.id.pcv_vip) PieChartView pcvVip; //顾客类型占比

  @BindView(R.id.tv_filtrate) TextView tvFiltrate; //筛选
  @BindView(R.id.mi_date) MagicIndicator miDate; //近7日、本月、近30日
  @BindView(R.id.filter_date) TextView filterDate; //筛选日期
  @BindView(R.id.rl_date_all)
  RelativeLayout rlDateAll;

  /**
   * Created on the first setAgentCustomerBean call and reused on later calls, as bottomHelper is.
   */
  private PercentListHelper percentHelper;
  private RoleListPopup rolePopup;
  private FilterDialog filterDialog;

  /**
   * The tab index maps to dateType as 0→1, 1→5 and 2→3; switchMiDate applies the reverse mapping
   * to highlight a tab.
   */
  private String[] dateTabTitles = {"近7日", "本月", "近30日"};
  /**
   * Read from the "role" intent extra in init. Only for 0 is the title clickable and roleId sent
   * to loadAgentCustomers; otherwise an empty string is sent in its place.
   */
  private int roleType = 0; //0:全部顾客(列表选择) 非0：各级代理商
  /**
   * "0" matches the id of the synthetic "全部" entry that getRoleListSuccess puts at the head of the
   * list. loadCustomerBuys receives this value whatever roleType is.
   */
  private String roleId = "0";
  private int vipType = 1; //1:普通  2：铂金
  /**
   * Values 6 and -1 hide the tab bar and show the date bar instead; switchMiDate leaves the tab
   * highlight unchanged for both.
   */
  private int dateType = 1; //时间类型 1近7日，3近30日，5本月，6指定月份，-1累计
  /**
   * 筛选日期选择的年月
   */
  private String selectedYear;
  /**
   * Zero-padded to two digits in the month picker, so month 3 becomes "03".
   */
  private String selectedMonth;
  /**
   * Empty for every dateType except 6, where it holds the picked year and month joined by "-", for
   * example year Y and month 3 give "Y-03".
   */
  private String dateFilterValue = "";
  private List<RoleListEntity> roleList;

  private PieChartHelper pieChartHelper;
  private BottomListHelper bottomHelper;
  /**
   * Built lazily and restarted on each use; each timer keeps tvTitle disabled for 200 ms, then
   * enables it.
   */
  private CountDownTimer titleEnableTimer;
  private CountDownTimer titleDisableTimer;
  /**
   * Stays true after init so the first role-list response does not pop the list open; a tap on an
   * empty list sets it to false so the next response opens the popup.
   */
  private boolean showRolePopupOnLoad = true;

  /**
   * Returns true only when it actually closed an open popup, which lets getRoleListSuccess treat a
   * repeated response as a toggle.
   */
  private boolean dismissRolePopupIfShowing() {
    if (rolePopup != null && rolePopup.isShowing()) {
      rolePopup.dismiss();
      return true;
    }
    return false;
  }

  /**
   * true turns the arrow from 0° to -180° around its centre and false turns it back; fillAfter
   * keeps the final angle instead of snapping back.
   */
  private void rotatePullIcon(boolean pulledUp) {
    RotateAnimation rotateAnimation = new RotateAnimation((
        pulledUp ? 0f : -180f), (
        pulledUp ? -180f : 0f), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    rotateAnimation.setDuration(200);// 动画持续时间200毫秒
    rotateAnimation.setFillAfter(true);// 保持动画结束后的状态
    ivPull.startAnimation(rotateAnimation);
  }

  /**
   * Builds the three-tab indicator. There is no pager behind it, so each tab click moves the
   * indicator itself and then requests data.
   */
  private void setupDateTabs() {
    CommonNavigator commonNavigator = new CommonNavigator(this);
    commonNavigator.setAdjustMode(true);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override public int getCount() {
        return dateTabTitles == null ? 0 : dateTabTitles.length;
      }

      @Override public IPagerIndicator getIndicator(
          Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(DensityUtil.dp2px(15f));
        indicator.setColors(Color.parseColor("#FFFFFF"));
        indicator.setRoundRadius(5);
        indicator.setYOffset(DensityUtil.dp2px(4f));
        return indicator;
      }

      @Override public IPagerTitleView getTitleView(
          Context context, int index) {
        MyChartPageTitleView titleView = new MyChartPageTitleView(context);
        titleView.setNormalColor(Color.parseColor("#CCFFFFFF"));
        titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
        titleView.setTextSize(15);
        titleView.setText(dateTabTitles[index]);
        titleView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // A tab always means a relative range, so any month filter left from the picker is
            // cleared before the request.
            dateFilterValue = "";
            // Calling onPageSelected and onPageScrolled with zero offset is what moves the
            // highlight and the line indicator to the clicked tab.
            miDate.onPageSelected(index);
            miDate.onPageScrolled(index, 0, 0);
            switch (index) {
              case 0:
                dateType = 1;
                break;
              case 1:
                dateType = 5;
                break;
              case 2:
                dateType = 3;

                break;
            }
            // Resets the filter label that the month picker or the cumulative option may have
            // changed.
            tvFiltrate.setText("筛选");
            doRequest();
          }
        });
        return titleView;
      }
    });
    miDate.setNavigator(commonNavigator);

    // dateType is 1 on first setup, so tab 0 (近7日) starts highlighted.
    switchMiDate();
  }

  /**
   * Opens a bottom-anchored month picker. Confirming switches to dateType 6 with a "year-month"
   * filter, swaps the tab bar for the date bar and requests data.
   */
  private void showMonthPicker() { //时间选取
    final MonthPickerDialog monthPickerDialog =
        new MonthPickerDialog(this, R.style.FullScreenDialog,
            true, 2014, DateUtil.getCurrentMonth());
    monthPickerDialog.setStartYear(2014);//初始年份
    monthPickerDialog.setStartMonth(8);
    monthPickerDialog.setTitleText("选择月份");
    monthPickerDialog.setTitleColor(Color.parseColor("#5D6AFE"));
    monthPickerDialog.setSelectedMonth(DateUtil.getCurrentMonth());
    monthPickerDialog.setSelectedYear(DateUtil.getCurrentYear());
    monthPickerDialog.setListener(new MonthPickerDialog.MonthPickerListener() {
      @Override public void onCancel(MonthPickerDialog dialog) {
        dialog.dismiss();
      }

      @Override public void onConfirm(String date, MonthPickerDialog monthPicker) {
        LogUtil.logErrorTag(TAG,
            "GetChannelStoreAnalysis 当前选择年月="+monthPicker.getSelectedYear() +"年"+monthPicker.getSelectedMonth() +"月");
        selectedYear = monthPicker.getSelectedYear();
        selectedMonth = monthPicker.getSelectedMonth();
        // Integer.valueOf throws if the picker returns a non-numeric month; a value of 10 or more
        // is kept as it came.
        int month = Integer.valueOf(selectedMonth);
        if(month < 10) {
          selectedMonth = "0" + month;
        }
        dateType = 6;
        dateFilterValue = selectedYear + "-" + selectedMonth;
        tvFiltrate.setText(dateFilterValue);
        rlDateAll.setVisibility(View.VISIBLE);
        miDate.setVisibility(View.GONE);
        filterDate.setText(dateFilterValue);
        doRequest();
        monthPicker.dismiss();
      }
    });
    // The window is styled before show(); its width is stretched to the screen and its padding
    // removed so the dialog spans the bottom edge.
    Window dialogWindow = monthPickerDialog.getWindow();
    dialogWindow.setWindowAnimations(R.style.PopupAnimation);
    dialogWindow.setGravity(Gravity.BOTTOM); //设置显示位置
    dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
    lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
    dialogWindow.setAttributes(lp);
    monthPickerDialog.show();
  }

  /**
   * The popup is built once and only receives roleList at that moment, so later changes to
   * roleList do not reach an existing popup. Picking a role sets the title and roleId and reloads.
   */
  private void showRolePopup() { //选择器
    if (rolePopup == null) {
      rolePopup = new RoleListPopup(this);
      rolePopup.setListener(new RoleListPopup.OnRoleSelectListener() {
        @Override public void onSelect(RoleListEntity role) {
          tvTitle.setText(role.getName());
          roleId = role.getId();
          doRequest();
        }
      });
      rolePopup.setRoles(roleList);
    }
    rolePopup.showAsDropDown(tvTitle);
    // onDismiss in this class runs when the popup closes; it re-enables the title after a delay
    // and turns the arrow back.
    rolePopup.setOnDismissListener(this);
    // onTick fires about every 6 ms and keeps re-disabling the title until onFinish enables it 200
    // ms later.
    disableTitleBriefly();
    rotatePullIcon(true);
  }

  @Override public void onDismiss() {
    enableTitleBriefly();
    rotatePullIcon(false);
  }

  private void enableTitleBriefly() {
    if (titleEnableTimer == null) {
      titleEnableTimer = new CountDownTimer(200, 6) {
        @Override public void onTick(long millisUntilFinished) {
          tvTitle.setEnabled(false);
        }

        @Override public void onFinish() {
          tvTitle.setEnabled(true);
        }
      };
    }
    titleEnableTimer.start();
  }

  private void disableTitleBriefly() {
    if (titleDisableTimer == null) {
      titleDisableTimer = new CountDownTimer(200, 6) {
        @Override public void onTick(long millisUntilFinished) {
          tvTitle.setEnabled(false);
        }

        @Override public void onFinish() {
          tvTitle.setEnabled(true);
        }
      };
    }
    titleDisableTimer.start();
  }

  //获取顾客列表跳转
  public static void startActivity(Context context, int role) {
    Intent intent = new Intent(context, AgentCustomerAnalysisActivity.class);
    intent.putExtra("role", role);
    context.startActivity(intent);
  }

  @Override protected CustomerPresenter createPresenter() {
    return new CustomerPresenter( );
  }

  protected CustomerView asAgentView() {
    return this;
  }

  @Override protected CustomerView createMvpView() {
    return asAgentView( );
  }

  /**
   * The tip overlay covers the scroll view and shows only loading and error layouts, because empty
   * is disabled; the activity handles tip clicks in onTipClick.
   */
  @Override protected TipsHelper2 createTipsHelper() {
    TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder( );
    builder.setTargetView(nsvScroll);
    builder.setOnTipClickListener(this);
    builder.setFailedLayout(R.layout.tips_loading_failed);
    builder.setLoadingLayout(R.layout.tips_loading);
    builder.setLoadingEnabled(true);
    builder.setErrorEnabled(true);
    builder.setEmptyEnabled(false);
    return builder.build(this);
  }

  @Override public int setLayoutActionBar() {
    return 0;
  }

  @Override public int setLayoutResId() {
    return R.layout.activity_agent_customer_analysis;
  }

  /**
   * The role extra must be read before the title and clickability are set, and pieChartHelper must
   * exist before doRequest, because setAgentCustomerBean uses it without a null check.
   */
  @Override public void init() {
    ImmersionBar.with(this).init( );
    statusBarView.getLayoutParams().height = getStatusBarHeight( );
    Intent intent = getIntent( );
    if (intent != null) {
      roleType = intent.getIntExtra("role", 0);
    }

    if (roleType == 0) {
      tvTitle.setText("全部顾客");
    } else {
      // Uses the "title_name" preference when it is non-empty, otherwise the fixed shop name.
      String titleName =
          !TextUtils.isEmpty(PrefsUtils.getString(App.getApplication( ), "title_name")) ?
              PrefsUtils.getString(App.getApplication( ), "title_name") : "示例商城";
      tvTitle.setText(titleName);
    }
    // When roleType is not 0, the title is disabled and the pull arrow is hidden, so the role
    // popup cannot be opened.
    tvTitle.setEnabled(roleType == 0);
    ivPull.setVisibility(roleType == 0 ? View.VISIBLE : View.GONE);

    // selectedYear starts at the current year; only the month picker overwrites it.
    Time time = new Time();
    time.setToNow( );
    selectedYear = String.valueOf(time.year);

    filterDialog = new FilterDialog(this);
    filterDialog.setListener(this);
    if (pieChartHelper == null) {
      pieChartHelper = new PieChartHelper(this, pieChartView);
    }

    showRolePopupOnLoad = true;
    setupDateTabs( );
    rgVip.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only these two button ids trigger a reload; any other checked id changes nothing.
        switch (group.getCheckedRadioButtonId( )) {
          case R.id.rb_vip_normal: //普通,全部
            vipType = 1;
            doRequest( );
            break;
          case R.id.rb_vip_pt: //铂金
            vipType = 2;
            doRequest( );
            break;
        }
      }
    });
    // The role list loads alongside the first data request; showRolePopupOnLoad being true keeps
    // the popup closed when it arrives.
    getPresenter( ).loadRoleList( );
    doRequest( );
  }

  @Override protected void onDestroy() {
    super.onDestroy( );
    if (null != lavLoadingPre) {
      lavLoadingPre.pauseAnimation();
    }
  }

  /**
   * 请求数据
   */
  public void doRequest() {
    showLoading( );
    getPresenter( ).clearDisposables( );
    // dateType goes to the first load as a string and to the second as an int; both loads get the
    // same dateFilterValue.
    getPresenter( ).loadAgentCustomers(roleType == 0 ? roleId : "", vipType, dateType + "",
        dateFilterValue);
    getPresenter( ).loadCustomerBuys(dateType, dateFilterValue, roleId);
  }

  @Override public void error(int requestType, boolean firstPage, String msg) {
    hideLoading( );
    // Every failure shows the same fixed text; the server message in msg is not displayed.
    mTipsHelper.showError(firstPage, "网络错误");
  }

  /**
   * A null or empty response leaves roleList unset, so the next title tap asks for the list again.
   * Otherwise a selected "全部" entry with id "0" is inserted at index 0 of the list it received.
   */
  @Override public void getRoleListSuccess(List<RoleListEntity> roleEntity) {
    if (roleEntity == null || roleEntity.size( ) == 0) { return; }
    RoleListEntity role = new RoleListEntity( );
    role.setSelected(true);
    role.setName("全部");
    role.setId("0");
    roleEntity.add(0, role);
    this.roleList = roleEntity;
    // This opens the popup only after a tap that found no roles; if the popup is already open, the
    // response closes it instead.
    if (!showRolePopupOnLoad) {
      if (!dismissRolePopupIfShowing( )) {
        showRolePopup( );
      }
    }
  }

  /**
   * Paired with onEnd, which hides and pauses the same Lottie view.
   */
  @Override public void onLoadingPrepare() {
    lavLoadingPre.setVisibility(View.VISIBLE);
    lavLoadingPre.playAnimation();
  }

  @OnClick({ R.id.iv_back, R.id.tv_title, R.id.iv_pull, R.id.tv_filtrate, R.id.close_date_bar })
  public void onViewClicked(View v) {
    switch (v.getId( )) {
      case R.id.iv_back: //返回
        finishAnimation( );
        break;
      case R.id.iv_pull:
      case R.id.tv_title: //选择顾客层级
        // With no roles yet, the tap only triggers a reload; getRoleListSuccess then opens the
        // popup.
        if (roleList == null || roleList.size( ) == 0) {
          showRolePopupOnLoad = false;
          getPresenter( ).loadRoleList( );
        } else if (fastClickAvoider != null && !fastClickAvoider.isRapidClick( )) {
          showRolePopup( );
        }
        break;
      case R.id.tv_filtrate: //筛选
        // Option 0 (月度数据) opens the month picker and any other option selects cumulative data, as
        // dialogOnClick handles them.
        filterDialog.setFirstOption("月度数据");
        filterDialog.setSecondOption("累计数据");
        filterDialog.show( );
        break;
      case R.id.close_date_bar: //关闭另一个日期列表
        // Closing the date bar always falls back to the 7-day range and its tab, not to whichever
        // tab was active before.
        dateType = 1;
        dateFilterValue = "";
        switchMiDate( );
        tvFiltrate.setText("筛选");
        rlDateAll.setVisibility(View.GONE);
        miDate.setVisibility(View.VISIBLE);
        doRequest( );
        break;
    }
  }

  @Override
  public void dialogOnClick(int id, FilterDialog filterDialog) {
    switch (id) {
      case 0://月度数据
        showMonthPicker( );
        break;
      default://累计数据
        // -1 requests cumulative data with no month filter and shows "累计数据" in both the filter
        // label and the date bar.
        dateType = -1;
        dateFilterValue = "";
        tvFiltrate.setText("累计数据");
        rlDateAll.setVisibility(View.VISIBLE);
        miDate.setVisibility(View.GONE);
        filterDate.setText("累计数据");
        doRequest( );
        break;
    }
    filterDialog.dismiss( );
  }

  @Override public void onTipClick(View view, int tag) {
    super.onTipClick(view, tag);
    // Only error and empty tips retry; the same doRequest call reloads both data sets.
    if (tag == TipsHelper.TIP_ERROR || tag == TipsHelper.TIP_EMPTY) {
      showLoading( );
      doRequest( );
    }
  }

  @Override public void setAgentCustomerBean(AgentCustomerBean customerBean) {
    mTipsHelper.showContent( );
    hideLoading( );
    // The title text has "会员总数" stripped out, and a null title becomes an empty string before
    // replace.
    customerTotalTv.setText(
        TextViewUtils.emptyIfNull(customerBean.getTotalCustomerNumTitle( )).replace("会员总数",
            ""));

    // One list feeds the percentage list, the count-share pie and the frequency list, so all three
    // always show the same data.
    List<CustomerBuyListBean> bean = customerBean.getCustomerBuyTimesAnalysisList( );
    //消费次数占比图
    if (percentHelper == null) {
      percentHelper = new PercentListHelper(this, percentEly);
    }
    percentHelper.setData(bean);
    pieChartHelper.setData(bean, "", true);

    //顾客消费频次区域占比图
    if (bottomHelper == null) {
      bottomHelper = new BottomListHelper(this, bottomEly);
    }
    bottomHelper.setData(bean);
  }

  /**
   * Only entries named "普通会员" or "白金会员" produce a total and a slice; other names are skipped.
   * Slices follow the input order, and each uses its proportion as both value and animation
   * target.
   */
  @Override public void setCustomerBuyBean(List<CustomerBuyBean> customerBuyBean) {
    List<SliceValue> values = new ArrayList<>();
    for (CustomerBuyBean buyBean : customerBuyBean) {
      if ("普通会员".equals(buyBean.getName( ))) {
        tvNormalCustomer.setText(NumberUtil.formatWithCommas(String.valueOf(buyBean.getNum( ))));

        SliceValue sliceValue =
            new SliceValue(buyBean.getProportionNum( ), Color.parseColor("#5D6AFE"));
        sliceValue.setTarget(buyBean.getProportionNum( ));
        values.add(sliceValue);
      } else if ("白金会员".equals(buyBean.getName( ))) {
        tvPtCustomer.setText(NumberUtil.formatWithCommas(String.valueOf(buyBean.getNum( ))));

        SliceValue sliceValue =
            new SliceValue(buyBean.getProportionNum( ), Color.parseColor("#FFAA76"));
        sliceValue.setTarget(buyBean.getProportionNum( ));
        values.add(sliceValue);
      }
    }

    final PieChartData pieData =
        new PieChartData(values);
    pieData.setHasLabels(false);
    pieData.setHasLabelsOnlyForSelected(false);
    pieData.setHasLabelsOutside(false);
    pieData.setHasCenterCircle(true);
    // The font is loaded from assets on each call; the Roboto-Bold.ttf asset must exist or
    // creation fails.
    pieData.setCenterText1Typeface(Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf"));
    // The dimension resource is in pixels, while the chart expects sp, so it is converted with the
    // screen's scaled density.
    pieData.setCenterText1FontSize(
        lecho.lib.hellocharts.util.ChartUtils.px2sp(getResources( ).getDisplayMetrics( ).scaledDensity,
            (int) getResources( ).getDimension(R.dimen.pie_chart_text1_size)));

    pcvVip.setValueSelectionEnabled(true);
    // 选中扇区时显示其占比百分比，取消选中时清空
    pcvVip.setOnValueTouchListener(new PieChartOnValueSelectListener() {
      @Override public void onValueDeselected() {
        pieData.setCenterText1("");
      }

      @Override public void onValueSelected(int arcIndex, SliceValue value) {
        Log.e("AgentCustomerAnalysis",
            "arcIndex:" + arcIndex + "  value:" + value.getValue( ));
        // The float proportion is scaled to a percentage and rounded half-up to two places: 0.3456
        // gives about 34.5600013, which shows as "34.56%".
        BigDecimal percent = new BigDecimal(value.getValue( ) * 100);
        pieData.setCenterText1(percent.setScale(2, BigDecimal.ROUND_HALF_UP) + "%");
      }
    });

    pcvVip.setPieChartData(pieData);
  }

  /**
   * Called by doRequest and onTipClick before each reload; hideLoading closes it when data or an
   * error arrives.
   */
  @Override public void showLoading() {
    loadingDialog.show("加载中", 0);
  }

  /**
   * Points the tab highlight at dateType's tab: 1→0, 5→1, 3→2. Any other value leaves the
   * indicator where it is.
   */
  public void switchMiDate() {
    switch (dateType) {
      case 1://近7日

        miDate.onPageSelected(0);
        miDate.onPageScrolled(0, 0, 0);
        break;
      case 3://近30天
        miDate.onPageSelected(2);
        miDate.onPageScrolled(2, 0, 0);
        break;
      case 5: //本月
        miDate.onPageSelected(1);
        miDate.onPageScrolled(1, 0, 0);
        break;
    }
  }

  /**
   * Guards against a null dialog and skips dismiss when it is not showing, since both result
   * callbacks and error call this method.
   */
  @Override public void hideLoading() {
    if (loadingDialog != null) {
      if (loadingDialog.isShowing( )) {
        loadingDialog.dismiss( );
      }
    }
  }

  /**
   * Hides the preparation animation and pauses it; onDestroy pauses it too if the view still
   * exists.
   */
  @Override public void onEnd() {
    lavLoadingPre.setVisibility(View.GONE);
    lavLoadingPre.pauseAnimation();
  }
}
