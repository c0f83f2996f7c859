/*
 * Shows a refreshable list of PerformanceBean rows that the user can filter by a date range, sort
 * by one of three columns and narrow with a search text. Each user action updates activity state
 * (dateType, dateValue, sortField, sortOrder, searchText) and then calls doRequest, which asks the
 * presenter for data using that state. Results come back through setAbideByTheContract and
 * failures through error; both end the refresh and update the loading, error or empty tips. init
 * must run before any request, because it creates the filter dialog and the adapter that the
 * callbacks use.
 */
package app.elsator.ui.platform.honouragreement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpRefreshActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.PerformanceBean;
import app.elsator.utils.DateUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.view.DrawableCenterButton;
import app.elsator.view.FilterDialog;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public  class HonourAgreementActivity extends BaseMvpRefreshActivity<HonourAgreementView, HonourAgreementPresenter> implements HonourAgreementView,FilterDialog.FilterDialogListener ,OnRefreshLoadMoreListener {

    @BindView(R.id.tv_filter)
    TextView tvFilter;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @BindView(R.id.rv_List)
    RecyclerView rvList;

    @BindView(R.id.shop_analysis_saleroom_sort_btn)
    DrawableCenterButton saleroomBtn;

    @BindView(R.id.shop_analysis_order_sort_btn)
    DrawableCenterButton orderBtn;

    @BindView(R.id.shop_analysis_member_sort_btn)
    DrawableCenterButton memberBtn;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.ib_clear)
    ImageButton ibClear;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.vip_analysis_group)
    RadioGroup vipAnalysisGroup;
    /**
     * tvFilter shows the short label of the active date range and tvFiltertext the longer
     * sentence; both are rewritten on every date choice.
     */
    @BindView(R.id.tv_filtertext)
    TextView tvFiltertext;

    /**
     * Created once in init and reused for every filter tap; this activity is its listener, so the
     * user's choices arrive in dialogOnClick.
     */
    private FilterDialog filterDialog;
    /**
     * Date range code sent to the presenter: 0 for today, 1 for the last 7 days, 3 for the last 30
     * days and 6 for a chosen month. It starts at 1.
     */
    private int dateType=1;
    /**
     * The month chosen in the picker, stored as year-dash-two-digit-month. It is sent only when
     * dateType is 6; otherwise an empty string goes out.
     */
    private String dateValue="";
    /**
     * Created in init without data; setAbideByTheContract replaces its rows on every successful
     * load.
     */
    private HonourAgreementAdapter adapter;

    @Override
    protected HonourAgreementPresenter createPresenter() {
        return new HonourAgreementPresenter();
    }

    protected HonourAgreementView getHonourView() {
        return this;
    }
    @Override
    protected HonourAgreementView createMvpView() {
        getHonourView();
        return this;
    }
    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_honouragreement;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    /**
     * The dialog is dismissed first in every case. Indexes 0 to 2 set dateType and both labels and
     * reload at once, with index 2 sending code 3. Index 3 opens the month picker instead, which
     * reloads only when a month is confirmed.
     */
    @Override
    public void dialogOnClick(int index, FilterDialog filterDialog) {
        filterDialog.dismiss();
        switch (index)
        {
            case 0:
                dateType=0;
                tvFiltertext.setText("以下为今日数据");
                tvFilter.setText("今日");
                doRequest();
                break;
            case 1:
                dateType=1;
                tvFiltertext.setText("以下为近7日数据");
                tvFilter.setText("近7日");
                doRequest();
                break;
            case 2:
                dateType=3;
                tvFiltertext.setText("以下为近30日数据");
                tvFilter.setText("近30日");
                doRequest();
                break;
            case 3:
                showDatePicker();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the startup sort state. The revenue button is checked and given an icon, and the other
     * two get the neutral icon. Then updateSortButton(saleroomBtn, true, 1) resets all three icons
     * again and leaves revenue bold with ic_sort_down and sortOrder 2.
     */
    private void initSortButtons() {
        // 初始化时只有销售额按钮显示升序图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            saleroomBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_sort_up), null);
            orderBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_sort), null);
            memberBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_sort), null);
        }else {
            // Below API 17 the relative variant is unavailable, so each drawable gets explicit
            // bounds from its intrinsic size; setCompoundDrawables does not size drawables itself.
            Drawable orderDrawable = getResources().getDrawable(R.drawable.ic_sort_down);
            orderDrawable.setBounds(0, 0, orderDrawable.getIntrinsicWidth(),orderDrawable.getIntrinsicHeight());
            saleroomBtn.setCompoundDrawables(null, null, orderDrawable, null);

            Drawable orderBtnDrawable = getResources().getDrawable(R.drawable.ic_sort);
            orderBtnDrawable.setBounds(0, 0, orderBtnDrawable.getIntrinsicWidth(),orderBtnDrawable.getIntrinsicHeight());
            orderBtn.setCompoundDrawables(null, null, orderBtnDrawable, null);

            Drawable memberBtnDrawable = getResources().getDrawable(R.drawable.ic_sort);
            memberBtnDrawable.setBounds(0, 0, memberBtnDrawable.getIntrinsicWidth(),memberBtnDrawable.getIntrinsicHeight());
            memberBtn.setCompoundDrawables(null, null, memberBtnDrawable, null);

        }
        saleroomBtn.setChecked(true);

        // 默认销售额为降序
        updateSortButton(saleroomBtn, true, 1);
    }

    // 重置所有排序按钮的状态和图标
    private void resetSortButtons() {
        // 清除所有按钮的加粗状态
        saleroomBtn.setTypeface(null, android.graphics.Typeface.NORMAL);
        orderBtn.setTypeface(null, android.graphics.Typeface.NORMAL);
        memberBtn.setTypeface(null, android.graphics.Typeface.NORMAL);

        // 重置所有按钮的图标为默认排序箭头
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            saleroomBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_sort), null);
            orderBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_sort), null);
            memberBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_sort), null);
        } else {
            Drawable saleroomDrawable = getResources().getDrawable(R.drawable.ic_sort);
            saleroomDrawable.setBounds(0, 0, saleroomDrawable.getIntrinsicWidth(), saleroomDrawable.getIntrinsicHeight());
            saleroomBtn.setCompoundDrawables(null, null, saleroomDrawable, null);

            Drawable orderDrawable = getResources().getDrawable(R.drawable.ic_sort);
            orderDrawable.setBounds(0, 0, orderDrawable.getIntrinsicWidth(), orderDrawable.getIntrinsicHeight());
            orderBtn.setCompoundDrawables(null, null, orderDrawable, null);

            Drawable memberDrawable = getResources().getDrawable(R.drawable.ic_sort);
            memberDrawable.setBounds(0, 0, memberDrawable.getIntrinsicWidth(), memberDrawable.getIntrinsicHeight());
            memberBtn.setCompoundDrawables(null, null, memberDrawable, null);
        }
    }

    /**
     * The direction last applied to each column. A tap flips only that column's flag, so returning
     * to a column toggles from where it was left. For example, the first revenue tap turns true
     * into false and sends sortOrder 1, while the first order tap turns false into true and sends
     * sortOrder 2.
     */
    private boolean saleroomAscending = true;
    private boolean orderAscending = false;
    private boolean memberAscending = false;

    /**
     * Column code sent to the presenter: 1 for revenue, 2 for orders, 3 for members.
     */
    private int sortField = 1;
    /**
     * Direction code sent to the presenter, starting at 2. Only updateSortButton writes it: 2 when
     * ascending is true (ic_sort_down shown) and 1 when it is false (ic_sort_up shown).
     */
    private int sortOrder = 2;

    /**
     * Makes one button the active sort. It resets every button to normal weight and the neutral
     * icon, then bolds this button and sets sortOrder and its arrow from ascending. The sortField
     * field is not changed here, so callers set it before calling.
     */
    private void updateSortButton(DrawableCenterButton button, boolean ascending, int sortField) {
        // 先重置所有按钮的状态
        resetSortButtons();

        // 对当前点击的按钮设置加粗和图标
        button.setTypeface(null, android.graphics.Typeface.BOLD);

        if (ascending) {
            sortOrder = 2;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_sort_down), null);
            }else {
                Drawable orderDrawable = getResources().getDrawable(R.drawable.ic_sort_down);
                orderDrawable.setBounds(0, 0, orderDrawable.getIntrinsicWidth(),orderDrawable.getIntrinsicHeight());
                button.setCompoundDrawables(null, null, orderDrawable, null);
            }
        } else {
            sortOrder = 1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(  null,null,  getResources().getDrawable(R.drawable.ic_sort_up), null);
            }else {
                Drawable orderDrawable = getResources().getDrawable(R.drawable.ic_sort_up);
                orderDrawable.setBounds(0, 0, orderDrawable.getIntrinsicWidth(),orderDrawable.getIntrinsicHeight());
                button.setCompoundDrawables(null, null, orderDrawable, null);
            }
        }
    }


    /**
     * Opens a month picker that starts on the current month. Confirming switches to dateType 6 and
     * reloads; cancelling only dismisses the picker, so the previous filter stays in effect.
     */
    private void showDatePicker() {

        final MonthPickerDialog monthPicker = new MonthPickerDialog(this,R.style.FullScreenDialog,true, 2017, DateUtil.getCurrentMonth());
        monthPicker.setStartYear(2017);
        monthPicker.setStartMonth(8);
        monthPicker.setTitleText("选择月份");
        monthPicker.setTitleColor(Color.parseColor("#23b4f3"));
        monthPicker.setSelectedMonth(DateUtil.getCurrentMonth());
        monthPicker.setSelectedYear(DateUtil.getCurrentYear());
        monthPicker.setListener(new MonthPickerDialog.MonthPickerListener() {
            @Override
            public void onCancel(MonthPickerDialog dialog) {
                dialog.dismiss();
            }
            @Override
            public void onConfirm(String selectDate, MonthPickerDialog dialog) {
                String year = dialog.getSelectedYear() ;
                String month = dialog.getSelectedMonth();
                String monthResult = "";

                // Pads single-digit months so that dateValue always has a two-digit month: month 3
                // becomes 03, and month 11 stays 11.
                if (NumberUtils.toInt(month)<10)
                {
                    monthResult ="0"+month;
                }else
                {
                    monthResult =month;
                }
                // dateType is set before doRequest so the request carries dateValue instead of an
                // empty string.
                dateType=6;
                dateValue=year+"-"+monthResult;
                tvFiltertext.setText(year+"年"+monthResult+"月数据");
                tvFilter.setText(dateValue);
                doRequest();
                dialog.dismiss();

            }
        });
        // The window is adjusted before show: slide animation, bottom gravity, zero padding and
        // full width, so the picker opens anchored along the bottom edge.
        final Window window = monthPicker.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0,0,0,0);
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        monthPicker.show();
    }
    /**
     * The trimmed query last submitted from the search box, or cleared by cancel. Typing alone
     * does not change it; only the send or Enter action does.
     */
    private String searchText="";


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, HonourAgreementActivity.class);
        context.startActivity(intent);
    }

    /**
     * Each sort case sets sortField, flips that column's own direction flag and passes it to
     * updateSortButton before reloading. The other columns keep their flags.
     */
    @OnClick({R.id.iv_back, R.id.tv_filter,R.id.shop_analysis_saleroom_sort_btn, R.id.shop_analysis_order_sort_btn, R.id.shop_analysis_member_sort_btn, R.id.tv_cancel, R.id.ib_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.tv_filter:
                // The four option labels are set again before every show; their order matches the
                // indexes handled in dialogOnClick.
                filterDialog.setFirstOption("今日");
                filterDialog.setSecondOption("近7日");
                filterDialog.setThirdOption("近30日");
                filterDialog.setFourthOption("月度数据");
                filterDialog.show();
                break;

            case R.id.shop_analysis_saleroom_sort_btn: // 销售额
                sortField = 1;
                if (!saleroomAscending) {
                    saleroomAscending = true;
                } else {
                    saleroomAscending = false;
                }
                updateSortButton((DrawableCenterButton) view, saleroomAscending, 1);
                doRequest();
                break;
            case R.id.shop_analysis_order_sort_btn: // 下单
                sortField = 2;
                if (!orderAscending) {
                    orderAscending = true;
                } else {
                    orderAscending = false;
                }
                updateSortButton((DrawableCenterButton) view, orderAscending, 2);
                doRequest();
                break;
            case R.id.shop_analysis_member_sort_btn: // 会员数
                sortField = 3;
                if (!memberAscending) {
                    memberAscending = true;
                } else {
                    memberAscending = false;
                }
                updateSortButton((DrawableCenterButton) view, memberAscending, 3);
                doRequest();
                break;
            // Cancel clears both the box and the submitted searchText, then reloads. ib_clear only
            // empties the box, so the list keeps the last submitted search until the user sends a
            // new query or taps cancel.
            case R.id.tv_cancel:
                etSearch.setText("");
                tvCancel.setVisibility(View.GONE);
                searchText = "";
                hideSoftInput(etSearch);
                if (rvList != null) {
                    rvList.scrollToPosition(0);
                }
                doRequest();
                break;
            case R.id.ib_clear:
                etSearch.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Every reload goes through here: scroll to the top, call the presenter's clearDisposables,
     * then load with the current state. With dateType 1 the call is loadPerformanceData(1, "",
     * sortField, sortOrder, searchText); with dateType 6 the month string is the second argument.
     */
    public void doRequest() {
        if (rvList != null) {
            rvList.scrollToPosition(0);
        }
        getPresenter().clearDisposables();
        getPresenter().loadPerformanceData( dateType,dateType==6?dateValue:"",sortField,sortOrder,searchText);
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        setStatusBarDarkText();
    }

    /**
     * Tips overlay the refresh layout, and this activity is the tip-click listener, so tapping the
     * failed layout reaches onTipClick.
     */
    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder tipsBuilder = new TipsHelper.TipsBuilder();
        tipsBuilder.setTargetView(srlRefresh);
        tipsBuilder.setOnTipClickListener(this);
        tipsBuilder.setFailedLayout(R.layout.tips_loading_failed);
        tipsBuilder.setLoadingEnabled(true);
        tipsBuilder.setErrorEnabled(true);
        tipsBuilder.setEmptyEnabled(false);
        return tipsBuilder.build(this);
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
     * Stops the loading tip and the pull-to-refresh spinner, then shows a fixed network-error tip
     * whatever requestType, showTip and msg hold.
     */
    @Override
    public void error(int requestType, boolean showTip, String msg) {
        mTipsHelper.hideLoading();
        finishRefresh(srlRefresh);
        mTipsHelper.showError(true, "网络异常");
    }

    /**
     * Only an error tip triggers a retry: the loading tip is shown again, and doRequest reloads
     * with the unchanged filters.
     */
    @Override
    public void onTipClick(View view, int tipType) {
        super.onTipClick(view, tipType);
        if (tipType == TipsHelper.TIP_ERROR) {
            mTipsHelper.showLoading(true);
            doRequest();
        }
    }

    /**
     * The order here matters. The filter dialog and adapter exist before any request can run.
     * autoRefresh comes last, so the first onRefresh-to-doRequest call sees the default sort state
     * that initSortButtons sets. Load-more is switched off, so only refresh reloads the list.
     */
    @Override
    public void init() {
        setStatusBarColor();
        setStatusBarDarkText();
        filterDialog = new FilterDialog(this);
        filterDialog.setListener(this);
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshLoadMoreListener(this);
        adapter = new HonourAgreementAdapter(this, null);
        rvList.setLayoutManager(new  LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));

        rvList.setAdapter(adapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME send action or an Enter key event submits the search. Returning
                // false leaves the event unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchText = etSearch.getText().toString().trim();
                    // The cancel button is visible only while a non-empty query is submitted.
                    tvCancel.setVisibility(TextUtils.isEmpty(searchText) ? View.GONE : View.VISIBLE);
                    hideSoftInput(etSearch);
                    if (rvList != null) {
                        rvList.scrollToPosition(0);
                    }
                    doRequest();
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button follows the live text: it is hidden when the text is empty or
                // whitespace only.
                ibClear.setVisibility(TextUtils.isEmpty(etSearch.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });

        // 初始化排序按钮
        initSortButtons();
        // 加载数据
        srlRefresh.autoRefresh();
    }

    /**
     * Handles a successful load. Loading, refresh and error are cleared first. A null or empty
     * list empties the adapter and shows the empty tip; otherwise the content is shown and the
     * list replaces the adapter's data.
     */
    @Override
    public void setAbideByTheContract(List<PerformanceBean> bean) {
        mTipsHelper.hideLoading();
        finishRefresh(srlRefresh);
        mTipsHelper.hideError();
        if (bean == null || bean.size() == 0) {
            adapter.setNewData(null);
            mTipsHelper.showEmpty();
            return;
        }
        mTipsHelper.showContent();
        adapter.setNewData(bean);
    }

    /**
     * Empty because load-more is disabled in init.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        doRequest();
    }
}
