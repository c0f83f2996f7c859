/*
 * Runs the order management screen: a five-tab pager whose first three pages are OrderListFragment
 * instances and whose last two are OrderReBackListFragment instances, each given its tab index as
 * its order status. The title bar's right button opens a FilterDialog. The choice is turned into
 * an order type code ("1", "2", or "3" plus a year-month) and posted as an OrderFilterEvent on the
 * default EventBus. Pages subscribed there reload with it. init builds the pager and the dialog,
 * so the filter button relies on init having created filterDialog.
 */
package app.elsator.oldui.store.ordermanage;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.elsator.base.BaseActivity;
import app.elsator.event.OrderFilterEvent;
import app.elsator.utils.DateUtil;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.Logger;
import app.elsator.utils.StringUtil;
import app.elsator.view.FilterDialog;
import app.elsator.view.PagerSlidingTabStrip;
import app.elsator.view.dateorcitychoose.DateChooseDialog;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单列表
 */
public class OrderManagerActivity extends BaseActivity implements FilterDialog.FilterDialogListener {
    @BindView(R.id.ibt_back)
    ImageButton ibtBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.activity_orders_tabstrip)
    PagerSlidingTabStrip customerOrderStrip;
    @BindView(R.id.activity_orders_viewpager)
    ViewPager customerOrderViewPager;
    @BindView(R.id.ll_online_order_container)
    LinearLayout llOnlineOrderContainer;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * Tabs in page order: all, awaiting shipment, shipped, return orders, refund orders. The array
     * length sets the page count, and indices 3 and 4 are the pages served by
     * OrderReBackListFragment.
     */
    private String[] tabTitles = new String[]{"全部", "待发货", "已发货", "退货单", "退款单"};
    private FilterDialog filterDialog;
    /**
     * Last filter type posted: "1" for the first option, "2" for the second, and "3" after a month
     * is confirmed in the picker.
     */
    private String orderType ="1";
    /**
     * Year and zero-padded month from the last confirmed pick, joined with "-" into the event's
     * date string.
     */
    private String selectedYear;
    private String selectedMonth;


    @Override
    public int setLayoutResId() {
        return R.layout.activity_orders;
    }

    @Override
    public int setLayoutActionBar() {
        return R.layout.title_default2;
    }

    @Override
    public void init() {
        tvTitle.setText("订单管理");

        tvRightBtn.setVisibility(View.VISIBLE);
        tvRightBtn.setText("筛选");

        setupViewPager();
        setupFilterDialog();
    }

    private void setupFilterDialog() {
        filterDialog = new FilterDialog(this);
        filterDialog.setOnDialogClickListener(this);

    }

    private void setupViewPager() {
        // One colour is shared by the selected tab text and the indicator.
        int currentColor = Color.parseColor("#23b4f3");
        customerOrderStrip.setCurrentTabTextColor(currentColor);
        customerOrderStrip.setIndicatorColor(currentColor);
        // 14dp is converted to pixels for the current screen density before it is given to the
        // strip.
        customerOrderStrip.setTextSize(DensityUtil.dp2px(this, 14.0F));

        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager());
        customerOrderViewPager.setAdapter(adapter);
        // Attached after setAdapter, so the pager already has its five pages when the strip links
        // to it.
        customerOrderStrip.setViewPager(customerOrderViewPager);
        customerOrderViewPager.setCurrentItem(0);
        // With five pages, a limit of 4 keeps every page alive whichever tab is shown. Every
        // return/refund page therefore keeps its view and its EventBus registration and reloads on
        // each filter event, not just the visible one.
        customerOrderViewPager.setOffscreenPageLimit(4);
    }

    /**
     * Back finishes with the base activity's animation. The filter button sets the three option
     * labels again each time and then shows the dialog.
     */
    @OnClick({R.id.ibt_back, R.id.tv_rightBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.tv_rightBtn:
                filterDialog.setFirstOptionText("近7日");
                filterDialog.setSecondOptionText("近30日");
                filterDialog.setThirdOptionText("月度数据");
                filterDialog.show();
                break;
        }
    }

    private class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0–2 go to the general order list and 3–4 to the return/refund list. The
            // position itself becomes the order status: for example, tab 4 (refund orders) creates
            // OrderReBackListFragment with order status 4.
            if (position < 3) {
                return OrderListFragment.newInstance(position);
            } else {
                return OrderReBackListFragment.newInstance(position);
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    public void dialogOnClick(int position, FilterDialog dialog) {
        // The dialog is dismissed first, so the month picker opened below never sits on top of it.
        dialog.dismiss();

        // Positions 0 and 1 post at once with an empty date. Any other position posts nothing
        // here; the post happens only when a month is confirmed.
        if (position == 0) {
            orderType = "1";
            EventBus.getDefault().post(new OrderFilterEvent(orderType, ""));
        } else if (position == 1) {
            orderType = "2";
            EventBus.getDefault().post(new OrderFilterEvent(orderType, ""));
        } else {
            showMonthPicker();
        }
    }

    private void showMonthPicker() {
        // Years range from 2017 to the current year, and the current year and month are
        // preselected below.
        final DateChooseDialog dialog = new DateChooseDialog(this, R.style.FullScreenDialog, true, 2017, DateUtil.getCurrentYear());
        dialog.setStartYear(2017);
        dialog.setDayVisibility(8);
        dialog.setTitleText("选择月份");
        dialog.setThemeColor(Color.parseColor("#5D6AFE"));
        dialog.setSelectedYear(DateUtil.getCurrentYear());
        dialog.setSelectedMonth(DateUtil.getCurrentMonth());
        dialog.setOnDateChooseListener(new DateChooseDialog.DateChooseListener() {
            @Override
            public void onCancel(DateChooseDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(String dateStr, DateChooseDialog dialog) {
                Logger.d(TAG, "GetChannelStoreAnalysis 当前选择年月=" + dialog.getSelectedYear() + "年" + dialog.getSelectedMonth() + "月");

                // Kept in fields so the padded month and the year can be joined after this
                // callback's checks.
                selectedYear = dialog.getSelectedYear();
                selectedMonth = dialog.getSelectedMonth();

                // 月份补足两位
                if (StringUtil.toInt(selectedMonth) < 10) {
                    // For instance, "3" becomes "03" while "12" is left alone, giving a date
                    // string shaped like "<year>-03".
                    selectedMonth = "0" + selectedMonth;
                }

                // Type "3" is the only type posted with a non-empty date. Receiving fragments
                // store that string as their date filter.
                orderType = "3";
                EventBus.getDefault().post(new OrderFilterEvent(orderType, selectedYear + "-" + selectedMonth));

                dialog.dismiss();
            }
        });

        // The window is set up before show: bottom gravity, full width, wrapped height and no
        // decor padding. The picker therefore appears as a sheet along the screen's bottom edge,
        // using the popup animation.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
    }
}
