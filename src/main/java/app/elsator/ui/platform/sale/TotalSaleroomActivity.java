/*
 * Lists the platform's sale records for one date range, channel type and delivery tab, with an
 * optional product-name or order-number search. Each filter change (intent extras, the date dialog
 * or month picker, the radio group, the tabs, submitting or cancelling a search) goes through
 * refreshList to doRequest. doRequest asks SaleDetailPresenter for a page, and the answer returns
 * through getSalesDetails, getSearchSalesDetailsSuccess or error. Those callbacks replace or
 * append the adapter data, switch the tip views and turn load-more on or off. The shared pageIndex
 * is reset to 1 by refreshes, raised by load-more and lowered again when a later page fails.
 */
package app.elsator.ui.platform.sale;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpRefreshActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.SaleDetailListEntity;
import app.elsator.bean.TextStringBean;
import app.elsator.ui.sale.SaleListAdapter;
import app.elsator.ui.sale.sale_details.SaleDetailsActivity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.ToastUtils;
import app.elsator.view.DrawableTextView;
import app.elsator.view.FilterDialog;
import app.elsator.view.TabEntity2;
import app.elsator.view.picker.builder.TimePickerBuilder;
import app.elsator.view.picker.listener.OnTimeLayoutListener;
import app.elsator.view.picker.listener.OnTimeSelectChangeListener;
import app.elsator.view.picker.listener.OnTimeSelectListener;
import app.elsator.view.pickerview.view.TimePickerView;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.elsator.view.window.TextListPopup;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 平台总销售额详情
 */
public class TotalSaleroomActivity extends BaseMvpRefreshActivity<SaleDetailView, SaleDetailPresenter> implements SaleDetailView, OnRefreshLoadMoreListener, FilterDialog.FilterDialogListener {
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rb_group)
    RadioGroup rgGroup;
    @BindView(R.id.acrb_all)
    AppCompatRadioButton acrbAll;
    @BindView(R.id.acrb_app)
    AppCompatRadioButton acrbApp;
    @BindView(R.id.acrb_applet)
    AppCompatRadioButton acrbApplet;
    @BindView(R.id.ctab_tab)
    CommonTabLayout ctTab;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_searchType)
    DrawableTextView tvSearchType;

    //搜索
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ib_clear)
    ImageButton ibClear;

    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;

    private SaleListAdapter saleListAdapter;
    private FilterDialog filterDialog;
    private TimePickerView timePicker;

    /**
     * Position in ctTab, from 0 to 3 in the order of the four tabs added in init, sent to the
     * presenter unchanged.
     */
    private int tabIndex = 0;//tab选中
    private int channelType = 0; //渠道类别 0全部 1APP 2小程序
    /**
     * Codes as labelled in init and dialogOnClick: 0 today, 1 last 7 days, 3 last 30 days, 5 this
     * month, 6 the month held in specificTime. A non-null launch intent replaces this default with
     * the extra, or with 0 if the extra is missing.
     */
    private int dateType = 1;
    /**
     * May become null after init, because getStringExtra returns null for a missing extra.
     */
    private String channelId = "";
    private String specificTime = "";

    /**
     * 1-based page number; page 1 means a fresh list that replaces the adapter data.
     */
    private int pageIndex = 1;

    private TextListPopup searchTypePopup;
    /**
     * 0 searches by product name and 1 by order number, matching the popup order; it decides which
     * search argument gets the keyword.
     */
    private int searchType = 0;
    /**
     * The committed keyword changes only when a search is submitted or cancelled, so typing alone
     * does not alter the query.
     */
    private String searchKeyword = "";

    public static void startTotalSaleroomActivity(Context mContext, int dateType, String specificTime, String channelId) {
        Intent intent = new Intent(mContext, TotalSaleroomActivity.class);
        intent.putExtra("dateType", dateType);
        intent.putExtra("specificTime", specificTime);
        intent.putExtra("channelId", channelId);
        mContext.startActivity(intent);
    }

    @Override
    public void init() {
        ImmersionBar.with(this).init();
        statusBarView.getLayoutParams().height = getStatusBarHeight();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to 0, so the label shows the today option.
            dateType = intent.getIntExtra("dateType", 0);
            specificTime = intent.getStringExtra("specificTime");
            channelId = intent.getStringExtra("channelId");

            // Codes without a case here, such as 2 or 4, leave tvFiltrate with the text from the
            // layout.
            switch (dateType) {
                case 0:
                    tvFiltrate.setText("今日");
                    break;
                case 1:
                    tvFiltrate.setText("近7日");
                    break;
                case 3:
                    tvFiltrate.setText("近30日");
                    break;
                case 5:
                    tvFiltrate.setText("本月");
                    break;
                case 6:
                    tvFiltrate.setText(specificTime);
                    break;
            }
        }

        //初始化tab
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity2("全部"));
        tabEntities.add(new TabEntity2("到家配送"));
        tabEntities.add(new TabEntity2("到店自提"));
        tabEntities.add(new TabEntity2("快递配送"));
        ctTab.setTabData(tabEntities);
        // Choosing another tab reloads from page 1; choosing the current tab again does nothing.
        ctTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                tabIndex = i;
                refreshList();
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        //初始化chanelType
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                // An unknown id leaves channelType unchanged, but the list is still refreshed.
                switch (id) {
                    case R.id.acrb_all://全部
                        channelType = 0;
                        break;
                    case R.id.acrb_app://APP
                        channelType = 1;
                        break;
                    case R.id.acrb_applet://小程序
                        channelType = 2;
                        break;
                    default:
                        break;
                }
                refreshList();
            }
        });

        // Starts with no data; the first response fills it through setNewData.
        saleListAdapter = new SaleListAdapter(this, null);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(saleListAdapter);
        saleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are SaleDetailListEntity.ListBean, and the click opens the details screen
                // for that trade id with the fixed argument 1.
                SaleDetailListEntity.ListBean item = (SaleDetailListEntity.ListBean) saleListAdapter.getData().get(position);
                SaleDetailsActivity.startSaleDetailsActivity(TotalSaleroomActivity.this, item.getTradeId(), 1);
            }
        });
        // Load-more stays off until a response reports more pages (see getSalesDetails).
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshLoadMoreListener(this);

        filterDialog = new FilterDialog(this);
        filterDialog.setListener(this);
        //搜索监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // IME actions often arrive with a null KeyEvent, so the null check lets
                // IME_ACTION_SEND work while a hardware Enter is still accepted; returning false
                // keeps the default editor handling.
                if (i == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchKeyword = etSearch.getText().toString().trim();
                    // The cancel button is shown only while a non-empty keyword is in force.
                    tvCancel.setVisibility(TextUtils.isEmpty(searchKeyword) ? View.GONE : View.VISIBLE);
                    hideSoftInput(etSearch);
                    refreshList();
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
            public void afterTextChanged(Editable editable) {
                // The clear button follows the typed text, not the committed keyword.
                ibClear.setVisibility(TextUtils.isEmpty(etSearch.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });

        // autoRefresh fires onRefresh, which loads page 1 with the filters read above.
        srlRefresh.autoRefresh();
    }

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_totalsaleroom;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @OnClick({R.id.iv_back, R.id.tv_filtrate, R.id.tv_searchType, R.id.ib_clear, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.tv_filtrate:
                // The labels are set again each time before showing; the fourth option opens the
                // month picker instead of setting a range directly.
                filterDialog.setFirstOption("今日");
                filterDialog.setSecondOption("近7日");
                filterDialog.setThirdOption("近30日");
                filterDialog.setFourthOption("月度数据");
                filterDialog.show();
                break;
            case R.id.tv_searchType:
                showSearchTypePopup();
                break;
            case R.id.ib_clear:
                // Only the input text is cleared; the keyword in force stays until a new search is
                // submitted or cancel is tapped.
                etSearch.setText("");
                break;
            case R.id.tv_cancel:
                // Cancelling drops the keyword and reloads page 1 without a search.
                etSearch.setText("");
                searchKeyword = "";
                hideSoftInput(etSearch);
                tvCancel.setVisibility(View.GONE);
                refreshList();
                break;
        }
    }

    /**
     * Dialog positions map to date codes as 0 to 0, 1 to 1 and 2 to 3, so code 2 is never produced
     * here. Position 3 does not refresh by itself; the reload waits for a month to be picked in
     * the picker.
     */
    @Override
    public void dialogOnClick(int position, FilterDialog dialog) {
        if (position == 0) {
            dateType = 0;
            tvFiltrate.setText("今日");
            refreshList();
        } else if (position == 1) {
            dateType = 1;
            tvFiltrate.setText("近7日");
            refreshList();
        } else if (position == 2) {
            dateType = 3;
            tvFiltrate.setText("近30日");
            refreshList();
        } else if (position == 3) {
            // The picker is built on first use and reused after that, so the range's upper bound
            // stays at the moment it was first built.
            if (timePicker == null) {
                initTimePicker();
            }
            timePicker.show();
        }
        dialog.dismiss();
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        // The current time is both the initial choice and the latest selectable value.
        Calendar selectDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month argument 1 here is the second month of the
        // year.
        startDate.set(2017, 1, 1);

        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e(TAG, "onTimeSelect:" + DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
                // Picking a month switches to code 6 and keeps only year and month, formatted
                // yyyy-MM, as both the request value and the label.
                dateType = 6;
                specificTime = DateUtil.formatDate(date, "yyyy-MM");
                tvFiltrate.setText(specificTime);
                refreshList();
            }
        });
        builder.setContentTextSize(18);
        // Only the year and month wheels are shown.
        builder.setType(new boolean[]{true, true, false, false, false, false});
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.setLineSpacingMultiplier(2f);
        builder.setTextXOffset(50, -50, 0, 0, 0, 0);
        builder.setCenterLabel(true);
        builder.setDividerColor(0xFF24AD9D);
        builder.setBgColor(0);
        builder.setDate(selectDate);
        builder.setRangeDate(startDate, selectDate);
        builder.setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
            @Override
            public void customLayout(View v) {
                View tvConfirm = v.findViewById(R.id.tv_confirm);
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // timePicker is read when the button is clicked, after build() below has
                        // assigned it, so it is not null here.
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
            }
        });
        builder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        });
        timePicker = builder.build();
    }

    private void showSearchTypePopup() {
        // The popup is created once; the list order fixes searchType as position 0 for product
        // name and 1 for order number.
        if (searchTypePopup == null) {
            searchTypePopup = new TextListPopup(this);
            List<TextStringBean> list = new ArrayList<>();
            list.add(new TextStringBean("商品名称", true));
            list.add(new TextStringBean("订单号", false));

            searchTypePopup.setData(list);
            searchTypePopup.setListener(new TextListPopup.OnTextSelectListener() {
                @Override
                public void onSelect(int position, TextStringBean item) {
                    // Changing the type alone does not reload; the next submit or load uses it.
                    searchType = position;
                    tvSearchType.setText(item.getText());
                    etSearch.setHint(searchType == 0 ? "输入商品名称" : "输入订单号");
                }
            });
        }
        // The dropdown is shifted left and down by the dp_5 dimension from the anchor.
        searchTypePopup.showAsDropDown(tvSearchType, -(int) getResources().getDimension(R.dimen.dp_5), (int) getResources().getDimension(R.dimen.dp_5));
    }

    /**
     * firstPage true means a first-page failure: the error tip is shown and the list is cleared.
     * Otherwise only a toast appears.
     */
    @Override
    public void error(int requestType, boolean firstPage, String msg) {
        // Both the loading dialog and any refresh or load-more animation are stopped first, so the
        // layout is not left spinning.
        hideLoading();
        finishRefreshAndLoadMore(srlRefresh);
        if (firstPage) {
            // The tip shows the fixed text, not msg.
            mTipsHelper.showError(true, "网络错误！");
            saleListAdapter.setNewData(null);
        } else {
            // This undoes the increment made by onLoadMore, so the next load-more asks for the
            // same page again; for example, a failed page 3 sets pageIndex back to 2, and the
            // retry requests 3. The guard keeps it at 1 or more.
            if (pageIndex > 1) pageIndex--;
            ToastUtils.showToast(this, msg);
        }
    }

    @Override
    public void getSalesDetails(boolean isrefresh, SaleDetailListEntity response) {
        // The isrefresh flag chooses between replacing the list and appending a page; the empty
        // tip is decided only on a refresh, so an empty later page just adds nothing.
        mTipsHelper.hideLoading();
        hideLoading();
        if (isrefresh) {
            if (response.list == null || response.list.size() == 0) {
                mTipsHelper.showEmpty("暂无商品");
            } else {
                mTipsHelper.showContent();
            }
            saleListAdapter.setNewData(response.getList());
        } else {
            saleListAdapter.addData(response.getList());
        }
        finishRefreshAndLoadMore(srlRefresh);
        // Load-more stays on while pages remain: page 2 of 5 enables it, page 5 of 5 disables it.
        // An error leaves it as it was.
        srlRefresh.setEnableLoadMore(response.getPageIndex() < response.getPages());
    }

    @Override
    public void getSearchSalesDetailsSuccess(int pageIndex, SaleDetailListEntity response) {
        hideLoading();
        mTipsHelper.hideLoading();
        if (pageIndex == 1) {
            if (response.list == null || response.list.size() == 0) {
                mTipsHelper.showEmpty("暂无商品");
            } else {
                mTipsHelper.showContent();
            }
            saleListAdapter.setNewData(response.getList());
        } else {
            saleListAdapter.addData(response.getList());
        }
        finishRefreshAndLoadMore(srlRefresh);
        srlRefresh.setEnableLoadMore(response.getPageIndex() < response.getPages());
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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Unlike refreshList, a pull-to-refresh does not scroll to the top, since the user is
        // already there.
        pageIndex = 1;
        doRequest();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request; error lowers it again on failure.
        pageIndex++;
        doRequest();
    }

    private void refreshList() {
        // The null check covers calls made when the view is not bound.
        if (rvList != null)
            rvList.scrollToPosition(0);
        pageIndex = 1;
        doRequest();
    }

    private void doRequest() {
        // Pending presenter work is cleared before every request, including load-more, so each new
        // filter starts from one outstanding call.
        getPresenter().clearDisposables();
        if (pageIndex == 1) {
            showLoading();
        }
        // With no committed keyword the plain listing is used; otherwise the keyword goes to
        // exactly one of the last two arguments, and the other gets an empty string.
        if (TextUtils.isEmpty(searchKeyword)) {
            getPresenter().loadSalesDetails(channelId, dateType, specificTime, channelType, tabIndex, pageIndex);
        } else {
            getPresenter().searchSalesDetails(channelId, dateType, specificTime, channelType, tabIndex, pageIndex, searchType == 0 ? searchKeyword : "", searchType == 1 ? searchKeyword : "");
        }
    }

    @Override
    protected SaleDetailPresenter createPresenter() {
        return new SaleDetailPresenter();
    }

    @Override
    protected SaleDetailView createMvpView() {
        // The activity itself serves as the MVP view.
        return getActivityView();
    }

    protected SaleDetailView getActivityView() {
        return this;
    }

    @Override
    public void onTipClick(View view, int type) {
        super.onTipClick(view, type);
        // 点击提示页时重新请求
        if (type == TipsHelper.TIP_ERROR || type == TipsHelper.TIP_EMPTY) {
            doRequest();
        }
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        // Tips cover the refresh layout; the loading tip is off because loading is shown with the
        // dialog in showLoading instead.
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setLoadingLayout(R.layout.tips_loading);
        builder.setEmptyEnabled(true);
        builder.setErrorEnabled(true);
        builder.setLoadingEnabled(false);
        return builder.build(this);
    }
}
