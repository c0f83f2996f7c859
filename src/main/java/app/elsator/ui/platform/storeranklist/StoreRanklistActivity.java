/*
 * Shows a ranked list of channels for one selected year, with keyword search, three sortable
 * column headers and a year picker. Every change to the filter state (year, keyword, sort column,
 * direction) goes through doRequest, which reads the fields and asks StoreRanklistPresenter for
 * the list. Results come back through getDataSuccess or error into StoreRanklistAdapter and the
 * tips overlay. The type chosen at launch fixes the title, the middle column and which screen an
 * item tap opens. init must run before any request, because initSortViews at its end issues the
 * first one.
 */
package app.elsator.ui.platform.storeranklist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpRefreshActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.StoreRanklistBean;
import app.elsator.ui.ordermanage.OrderManagerActivity;
import app.elsator.ui.platform.goodsmanage.PlatGoodsManageActivity;
import app.elsator.utils.DateUtil;
import app.elsator.view.RecycleViewDivider;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.picker.builder.TimePickerBuilder;
import app.elsator.view.picker.listener.OnTimeLayoutListener;
import app.elsator.view.picker.listener.OnTimeSelectChangeListener;
import app.elsator.view.picker.listener.OnTimeSelectListener;
import app.elsator.view.pickerview.view.TimePickerView;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StoreRanklistActivity extends BaseMvpRefreshActivity<StoreRanklistView, StoreRanklistPresenter> implements StoreRanklistView, OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.dcb_storecount)
    TextView dcbStorecount;
    @BindView(R.id.dcb_salesvolume)
    TextView dcbSalesvolume;
    @BindView(R.id.dcb_proportion)
    TextView dcbProportion;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ib_clear)
    ImageButton ibClear;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private StoreRanklistAdapter adapter;
    /**
     * Sent to the presenter on every request as its pageSize argument; load-more is disabled, so
     * no further pages are ever asked for.
     */
    private int pageSize = 8;
    private TimePickerView timePicker;
    /**
     * Holds the year filter as a four-digit string once one is picked in initTimePicker. It starts
     * as the launch extra, which getStringExtra returns as null when the caller left it out.
     */
    private String specificTime = "";      // 筛选时间;
    /**
     * Stays 0 only until initSortViews selects column 1.
     */
    private int orderBy = 0;        //1门店数量，2-订单数量/销售额，3-占比
    private int sortOrder = 2;        //排序类型(1-升序，2-降序)
    /**
     * Each column keeps its own direction flag, and a header click flips that flag before applying
     * it. Store count starts true and is applied as-is at startup, so its first click turns it
     * ascending; the other two start false, so their first click turns them descending.
     */
    private boolean storeCountDesc = true;   //门店数量降序
    private boolean salesVolumeDesc = false;       //订单数量降序
    private boolean proportionDesc = false;       //占比降序
    private int type = 1;    //1为订单数-其他为销售额
    /**
     * Last submitted search text. It changes only on send/Enter or cancel, not while the user
     * types.
     */
    private String keyword = "";

    /**
     * A type of 1 selects order-count mode and any other value selects sales mode. specificTime
     * becomes both the initial year filter and the filter label.
     */
    public static void startStoreRanklistActivity(Context context, int type, String specificTime) {
        Intent intent = new Intent(context, StoreRanklistActivity.class);
        intent.putExtra("specificTime", specificTime);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected StoreRanklistPresenter createPresenter() {
        return new StoreRanklistPresenter();
    }

    @Override
    protected StoreRanklistView createMvpView() {
        getStoreRanklistView();
        return this;
    }

    protected StoreRanklistView getStoreRanklistView() {
        return this;
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_storeranklist;
    }

    @Override
    public void init() {

        setStatusBarColor();
        setStatusBarDarkText();

        // The whole ranking arrives in a single response, so only pull-to-refresh is enabled.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 1);
            specificTime = intent.getStringExtra("specificTime");
            tvFiltrate.setText(specificTime);
        }

        // Type 1 relabels the middle column to order count; other types keep the header text from
        // the layout.
        if (type == 1) {
            dcbSalesvolume.setText("订单数");
            tvTitle.setText("商户订单数");
        } else {
            tvTitle.setText("商户销售额");
        }

        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts empty and is filled by getDataSuccess. It receives type so that its
        // middle column shows order count or sales, matching the header.
        adapter = new StoreRanklistAdapter(this, null, type);
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#e0e0e0")));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read from the field adapter, which is the same instance as the
                // parameter. A tap forwards the channel name, channel id and current year to the
                // order list when type is 1, or to the goods screen otherwise.
                StoreRanklistBean bean = (StoreRanklistBean) StoreRanklistActivity.this.adapter.getData().get(position);
                if (type == 1) {
                    OrderManagerActivity.startOrderManagerActivity(StoreRanklistActivity.this, bean.getChannelName(),bean.getChannelId(), specificTime);
                } else {
                    PlatGoodsManageActivity.startPlatGoodsManageActivity(StoreRanklistActivity.this, bean.getChannelName(), bean.getChannelId(), specificTime, 1);
                }

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Submits on the keyboard's send action or on a hardware Enter key. Returning
                // false lets the editor keep its default handling.
                if ((actionId == EditorInfo.IME_ACTION_SEND)
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    keyword = etSearch.getText().toString().trim();
                    // Cancel is visible only while a non-empty keyword is applied, so it also
                    // signals that the list is filtered.
                    tvCancel.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
                    hideSoftInput(etSearch);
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
                // The clear button tracks the live text, whether or not a keyword has been
                // submitted.
                ibClear.setVisibility(TextUtils.isEmpty(etSearch.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });

        initSortViews();
    }

    /**
     * Draws the default header state, with store count highlighted by a down arrow and the other
     * two neutral. It then selects store count descending, which also sends the first request.
     */
    private void initSortViews() {
        boolean below17 = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1;
        // On API 17 and above the relative setter places the icon at the end and sizes it from its
        // intrinsic bounds. Older versions use setCompoundDrawables, which needs explicit bounds,
        // so setBounds is called first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_sort_down);
            dcbStorecount.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                    null, drawable, null);
            dcbStorecount.setTextColor(Color.parseColor("#5D6AFE"));

            drawable = getResources().getDrawable(R.drawable.ic_sort);
            dcbSalesvolume.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                    null, drawable, null);
            dcbSalesvolume.setTextColor(Color.parseColor("#333333"));

            drawable = getResources().getDrawable(R.drawable.ic_sort);
            dcbProportion.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                    null, drawable, null);
            dcbProportion.setTextColor(Color.parseColor("#333333"));
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_sort_down);
            if (below17) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                dcbStorecount.setCompoundDrawables(null, null, drawable, null);
            }
            dcbStorecount.setTextColor(Color.parseColor("#5D6AFE"));
            drawable = getResources().getDrawable(R.drawable.ic_sort);
            if (below17) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                dcbSalesvolume.setCompoundDrawables(null, null, drawable, null);
            }
            dcbSalesvolume.setTextColor(Color.parseColor("#333333"));
            drawable = getResources().getDrawable(R.drawable.ic_sort);
            if (below17) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                dcbProportion.setCompoundDrawables(null, null, drawable, null);
            }
            dcbProportion.setTextColor(Color.parseColor("#333333"));
        }
        selectSortColumn(dcbStorecount, true, 1);
    }

    /**
     * Reads type, pageSize, specificTime, keyword, orderBy and sortOrder at call time, so callers
     * must update those fields before calling. The presenter's disposables are cleared before the
     * new subscription, and the loading tip stays up until getDataSuccess or error hides it.
     */
    private void doRequest() {
        getPresenter().clearDisposables();
        showLoading();
        getPresenter().requestRanklist(type, pageSize, specificTime, keyword, orderBy, sortOrder);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        doRequest();
    }

    @OnClick({R.id.iv_back, R.id.tv_filtrate, R.id.dcb_storecount, R.id.dcb_salesvolume,
            R.id.dcb_proportion, R.id.ib_clear, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            // The picker is built on the first tap and reused after that.
            case R.id.tv_filtrate:
                if (timePicker == null) {
                    initTimePicker();
                }

                timePicker.show();

                break;
            case R.id.dcb_storecount:
                // Flips this column's own direction and makes it the active sort column;
                // selectSortColumn sends the request. Scrolling back to position 0 keeps the newly
                // ordered first rows in view.
                storeCountDesc = !storeCountDesc;
                selectSortColumn(dcbStorecount, storeCountDesc, 1);
                if (rvList != null) {
                    rvList.scrollToPosition(0);
                }
                break;
            case R.id.dcb_salesvolume:
                salesVolumeDesc = !salesVolumeDesc;
                selectSortColumn(dcbSalesvolume, salesVolumeDesc, 2);
                if (rvList != null) {
                    rvList.scrollToPosition(0);
                }
                break;
            case R.id.dcb_proportion:
                proportionDesc = !proportionDesc;
                selectSortColumn(dcbProportion, proportionDesc, 3);
                if (rvList != null) {
                    rvList.scrollToPosition(0);
                }
                break;
            // Only empties the box. The applied keyword and the list stay as they are until the
            // user submits again or taps cancel.
            case R.id.ib_clear:
                etSearch.setText("");
                break;
            // Removes the keyword filter entirely and reloads the unfiltered list.
            case R.id.tv_cancel:
                etSearch.setText("");
                keyword = "";
                tvCancel.setVisibility(View.GONE);
                hideSoftInput(etSearch);
                doRequest();
                break;
        }
    }

    /**
     * Resets all three headers, highlights tv and sends a new request. When desc is true,
     * sortOrder becomes 2 with a down arrow; otherwise it becomes 1 with an up arrow. columnIndex
     * becomes orderBy. Example: the first tap on proportion flips proportionDesc from false to
     * true, which gives orderBy=3 and sortOrder=2.
     */
    private void selectSortColumn(TextView tv, boolean desc, int columnIndex) {
        clearSortDrawables();

        orderBy = columnIndex;

        boolean below17 = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1;
        // These bounded copies are used only on the pre-17 path. The 17+ path loads fresh
        // drawables, which the relative setter sizes itself.
        Drawable drawableDown = getResources().getDrawable(R.drawable.ic_sort_down);
        Drawable drawableUp = getResources().getDrawable(R.drawable.ic_sort_up);
        if (below17) {
            drawableDown.setBounds(0, 0, drawableDown.getIntrinsicWidth(), drawableDown.getIntrinsicHeight());
            drawableUp.setBounds(0, 0, drawableUp.getIntrinsicWidth(), drawableUp.getIntrinsicHeight());
        }
        if (desc) {
            sortOrder = 2;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.ic_sort_down), null);
            } else {
                tv.setCompoundDrawables(null, null, drawableDown, null);
            }
            tv.setTextColor(Color.parseColor("#5D6AFE"));
        } else {
            sortOrder = 1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.ic_sort_up), null);
            } else {
                tv.setCompoundDrawables(null, null, drawableUp, null);
            }
            tv.setTextColor(Color.parseColor("#5D6AFE"));
        }
        // Every call reissues the request, so the initial selection and each header tap each make
        // one network call.
        doRequest();
    }

    /**
     * Returns all three headers to the neutral sort icon and grey text, so that only the column
     * selectSortColumn marks next stands out.
     */
    private void clearSortDrawables() {
        boolean below17 = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            dcbProportion.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.ic_sort),
                    null);
            dcbSalesvolume.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.ic_sort),
                    null);
            dcbStorecount.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.ic_sort), null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_sort);
            if (below17) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            dcbSalesvolume.setCompoundDrawables(null, null, drawable, null);
            drawable = getResources().getDrawable(R.drawable.ic_sort);
            if (below17) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            dcbStorecount.setCompoundDrawables(null, null, drawable, null);
            drawable = getResources().getDrawable(R.drawable.ic_sort);
            if (below17) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            dcbProportion.setCompoundDrawables(null, null, drawable, null);
        }

        dcbProportion.setTextColor(Color.parseColor("#333333"));
        dcbSalesvolume.setTextColor(Color.parseColor("#333333"));
        dcbStorecount.setTextColor(Color.parseColor("#333333"));
    }

    @Override
    public void getDataSuccess(List<StoreRanklistBean> list) {
        hideLoading();
        mTipsHelper.showContent();
        adapter.setNewData(list);
        if (list != null && list.size() != 0) {
            mTipsHelper.showContent();
        } else {
            mTipsHelper.showEmpty();
        }
        srlRefresh.finishRefresh();
    }

    @Override
    public void error(int requestType, boolean firstPage, String msg) {
        hideLoading();
        srlRefresh.finishRefresh();
        mTipsHelper.showError(firstPage, "网络异常");
    }

    @Override
    public void showLoading() {
        mTipsHelper.showLoading(true);
    }

    @Override
    public void hideLoading() {
        mTipsHelper.hideLoading();
    }


    @Override
    public void onTipClick(View tip, int type) {
        super.onTipClick(tip, type);
        if (type == TipsHelper.TIP_ERROR || type == TipsHelper.TIP_EMPTY) {
            doRequest();
        }
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingLayout(R.layout.tips_loading);
        builder.setLoadingEnabled(true);
        builder.setErrorEnabled(true);
        builder.setEmptyEnabled(false);
        return builder.build(this);
    }

    /**
     * Builds a year-only picker whose range runs from a fixed start up to the current moment, with
     * the current moment preselected. A confirmed choice is formatted as yyyy, stored in
     * specificTime, shown on the filter label and requested at once.
     */
    private void initTimePicker() {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based. Because only the year column is shown, only the year
        // part of this lower bound limits the selection.
        startDate.set(2017, 1, 1);
        //时间选择器 ，自定义布局

        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {

                Log.e(TAG, "onTimeSelect:" + DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
                // Only the year is kept: any moment picked within a year yields that four-digit
                // year as the filter.
                specificTime = DateUtil.formatDate(date, "yyyy");
                tvFiltrate.setText(specificTime);
                doRequest();

            }
        });
        // only the year column is shown
        builder.setContentTextSize(18);
        builder.setType(new boolean[]{true, false, false, false, false, false});
        builder.setLabel("年", "月", "日", "时", "分", "秒");

        builder.setLineSpacingMultiplier(2.0f);
        builder.setTextXOffset(0, 0, 0, 0, 0, 0);
        builder.setCenterLabel(true);
        builder.setDividerColor(0xFF24AD9D);

        builder.setBgColor(0);
        builder.setDate(selectedDate);
        builder.setRangeDate(startDate, selectedDate);
        builder.setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
            @Override
            public void customLayout(View v) {
                View confirmBtn = v.findViewById(R.id.tv_confirm);
                // The confirm button in the custom layout calls returnData and then dismiss.
                // timePicker is assigned by build at the end of this method, before the picker can
                // be shown or tapped.
                confirmBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
            }
        });
        // Scrolling the wheels does nothing here; the filter changes only in onTimeSelect.
        builder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {

            @Override
            public void onTimeSelectChanged(Date date) {
            }
        });
        timePicker = builder.build();

    }
}
