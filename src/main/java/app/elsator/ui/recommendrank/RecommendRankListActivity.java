/*
 * Shows a paged, sortable ranking of goods with a date filter. The user picks one of three sort
 * columns and a date range (a preset, or a month from a year-month picker). Each change resets to
 * page 1 and asks RecommendRankListPresenter for data. The presenter answers through
 * getListSuccess or error. The activity's own fields (orderBy, sort, pageIndex, dateType,
 * specificTime) are the single source of query state, and every load reads them through doRequest.
 */
package app.elsator.ui.recommendrank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpRefreshActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.utils.DateUtil;
import app.elsator.view.FilterDialog;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.picker.builder.TimePickerBuilder;
import app.elsator.view.picker.listener.OnTimeLayoutListener;
import app.elsator.view.picker.listener.OnTimeSelectListener;
import app.elsator.view.pickerview.view.TimePickerView;
import app.elsator.view.tips.TipsHelper2;
import app.elsator.view.tips.TipsHelper;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RecommendRankListActivity extends BaseMvpRefreshActivity<RecommendRankListView, RecommendRankListPresenter> implements RecommendRankListView, FilterDialog.FilterDialogListener, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_filter)
    TextView tvFiltrate;
    @BindView(R.id.ll_title1)
    LinearLayout llTitle1;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.iv_title1)
    ImageView ivTitle1;
    @BindView(R.id.ll_title2)
    LinearLayout llTitle2;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.iv_title2)
    ImageView ivTitle2;
    @BindView(R.id.ll_title3)
    LinearLayout llTitle3;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.iv_title3)
    ImageView ivTitle3;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private FilterDialog filterDialog;

    private RecommendRankListAdapter adapter;
    private int orderBy = 1; //1 佣金  2 销售额  3 销量
    private String sort = "2";// 1 升序  2 降序

    /**
     * 1-based page number. The presenter treats pageIndex 1 as a refresh that replaces the list,
     * and any higher value as an append.
     */
    private int pageIndex = 1;
    private int dateType = 0; //时间:0今日,1近7日,3近30日,5本月,6指定月份

    /**
     * Built lazily on first use by showTimePicker, then reused.
     */
    private TimePickerView timePicker;
    /**
     * Holds a "yyyy-MM" month once the picker confirms. It is sent to the server only while
     * dateType is 6, and may become null when init reads a missing extra.
     */
    private String specificTime = "";


    /**
     * Configures a year-month-only picker bounded from a fixed lower date up to now. Confirming a
     * month switches the filter to dateType 6 and reloads from page 1.
     */
    private void initTimePicker() {
        //控制时间范围
        Calendar startDate = Calendar.getInstance();//起始时间
        Calendar endDate = Calendar.getInstance();//终止时间
        // Calendar months are zero-based, so the month argument 1 here selects the second month of
        // that year.
        startDate.set(2017, 1, 1);
        //时间选择器
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.e(TAG, "onTimeSelect:" + DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
                // dateType and specificTime must both be set before switchCondition, because
                // doRequest reads these fields when it builds the query.
                dateType = 6;
                specificTime = DateUtil.formatDate(date, "yyyy-MM");
                switchCondition();
                try {
                    // The label is updated after the reload starts. If formatting throws, the
                    // catch leaves the previous filter text on screen.
                    tvFiltrate.setText(DateUtil.formatYearMonthChinese(specificTime));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        timePickerBuilder.setContentTextSize(18);
        // Only the first two columns (year and month) are shown. The remaining label and offset
        // entries apply to hidden columns.
        timePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
        timePickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        timePickerBuilder.setLineSpacingMultiplier(2f);

        timePickerBuilder.setTextXOffset(50, -50, 0, 0, 0, 0);

        timePickerBuilder.setCenterLabel(true);
        timePickerBuilder.setDividerColor(0xFF24ad9d);
        timePickerBuilder.setBgColor(0);
        // Preselects the current moment, which is also the upper bound passed by setRangeDate, so
        // future months cannot be chosen.
        timePickerBuilder.setDate(endDate);
        timePickerBuilder.setRangeDate(startDate, endDate);
        timePickerBuilder.setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
            @Override
            public void customLayout(View v) {
                View tvSubmit = v.findViewById(R.id.tv_confirm);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // timePicker is read inside the click handler, which runs only after
                        // build() below has assigned the field.
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
            }
        });
        timePicker = timePickerBuilder.build();
    }


    /**
     * Maps dateType to the filter label. Values outside 0, 1, 3, 5 and 6 leave the text unchanged.
     */
    private void updateFiltrateText() {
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
            // Shows the stored "yyyy-MM" string as-is. The picker callback relabels with
            // formatYearMonthChinese instead.
            case 6:
                tvFiltrate.setText(specificTime);
                break;
        }
    }

    private void showTimePicker() {
        if (timePicker == null) {
            initTimePicker();
        }
        timePicker.show();
    }


    /**
     * Clicking the active column flips sort between "1" and "2". Clicking another column starts it
     * at "2". Example: with orderBy 1 and sort "2", tapping column 1 gives sort "1", and tapping
     * column 2 next gives orderBy 2 with sort "2".
     */
    private void sortBy(int orderBy) {
        if (this.orderBy == orderBy) {
            if (sort.equals("1")) {
                sort = "2";
            } else {
                sort = "1";
            }
        } else {
            sort = "2";
        }
        // The field is overwritten only after the comparison above, which needs the previous
        // column.
        this.orderBy = orderBy;
        // Highlights the chosen column and shows its up or down arrow. The other two columns
        // return to the neutral icon and normal style.
        switch (orderBy) {
            case 1: //1 佣金
                tvTitle1.setTextColor(Color.parseColor("#5D6AFE"));
                tvTitle2.setTextColor(Color.parseColor("#666666"));
                tvTitle3.setTextColor(Color.parseColor("#666666"));

                tvTitle1.setTypeface(null, Typeface.BOLD);
                tvTitle2.setTypeface(null, Typeface.NORMAL);
                tvTitle3.setTypeface(null, Typeface.NORMAL);

                ivTitle1.setImageResource(sort.equals("1") ? R.drawable.ic_sort_up : R.drawable.ic_sort_down);
                ivTitle2.setImageResource(R.drawable.ic_sort);
                ivTitle3.setImageResource(R.drawable.ic_sort);
                break;
            case 2: //2 销售额
                tvTitle1.setTextColor(Color.parseColor("#666666"));
                tvTitle2.setTextColor(Color.parseColor("#5D6AFE"));
                tvTitle3.setTextColor(Color.parseColor("#666666"));

                tvTitle1.setTypeface(null, Typeface.NORMAL);
                tvTitle2.setTypeface(null, Typeface.BOLD);
                tvTitle3.setTypeface(null, Typeface.NORMAL);

                ivTitle1.setImageResource(R.drawable.ic_sort);
                ivTitle2.setImageResource(sort.equals("1") ? R.drawable.ic_sort_up : R.drawable.ic_sort_down);
                ivTitle3.setImageResource(R.drawable.ic_sort);

                break;
            case 3:
                tvTitle1.setTextColor(Color.parseColor("#666666"));
                tvTitle2.setTextColor(Color.parseColor("#666666"));
                tvTitle3.setTextColor(Color.parseColor("#5D6AFE"));

                tvTitle1.setTypeface(null, Typeface.NORMAL);
                tvTitle2.setTypeface(null, Typeface.NORMAL);
                tvTitle3.setTypeface(null, Typeface.BOLD);

                ivTitle1.setImageResource(R.drawable.ic_sort);
                ivTitle2.setImageResource(R.drawable.ic_sort);
                ivTitle3.setImageResource(sort.equals("1") ? R.drawable.ic_sort_up : R.drawable.ic_sort_down);
                break;
            default:
                break;
        }
        // A new sort changes the whole ordering, so the list reloads from page 1 rather than
        // appending.
        switchCondition();
    }

    /**
     * Shared reset for every condition change (sort, date filter, pull-to-refresh). It forces page
     * 1 and scrolls to the top so the replaced list is seen from its start.
     */
    public void switchCondition() {
        pageIndex = 1;
        if (rvList != null) {
            rvList.scrollToPosition(0);
        }
        doRequest();
    }

    /**
     * Launch helper. The extras are read back in init and override the default dateType 0.
     */
    public static void startRecommendRankListActivity(Context context, int dateType, String specificTime) {
        Intent intent = new Intent(context, RecommendRankListActivity.class);
        intent.putExtra("dateType", dateType);
        intent.putExtra("specificTime", specificTime);
        context.startActivity(intent);
    }

    protected RecommendRankListView getListView() {
        return this;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_normal_list;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    protected RecommendRankListPresenter createPresenter() {
        return new RecommendRankListPresenter();
    }

    /**
     * Every load path funnels here: sort, filter, refresh, load-more and error retry. It sends the
     * current query fields to the presenter.
     */
    private void doRequest() {
        getPresenter().clearDisposables();
        getPresenter().loadList(orderBy, sort, pageIndex, dateType, specificTime);
    }

    @Override
    public void init() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        setStatusBarDarkText();

        tvTitle.setText("热推榜单");
        tvTitle1.setText("累计佣金");
        tvTitle2.setText("销售额");
        tvTitle3.setText("销量");


        // Extras are applied before updateFiltrateText so the label matches the incoming filter.
        // getStringExtra yields null when the extra is absent.
        Intent intent = getIntent();
        if (intent != null) {
            dateType = intent.getIntExtra("dateType", 0);
            specificTime = intent.getStringExtra("specificTime");
        }
        updateFiltrateText();

        // Starts with no data; the first page arrives through getListSuccess.
        adapter = new RecommendRankListAdapter(this, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);

        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadMoreListener(this);

        filterDialog = new FilterDialog(this);
        filterDialog.setListener(this);
        // autoRefresh fires onRefresh, which makes the first request via switchCondition. No
        // separate initial load exists.
        srlRefresh.autoRefresh();
    }

    @Override
    public void dialogOnClick(int position, FilterDialog dialog) {
        if (position == 0) {//今日
            dateType = 0;
            updateFiltrateText();
            switchCondition();
        } else if (position == 1) {//近七日
            dateType = 1;
            updateFiltrateText();
            switchCondition();
        } else if (position == 2) {//本月
            dateType = 5;
            updateFiltrateText();
            switchCondition();
        } else if (position == 3) {//月度数据
            showTimePicker();
        }
        // Runs for every position, including 3, so the filter dialog closes before the picker is
        // used.
        dialog.dismiss();
    }

    @Override
    public void getListSuccess(boolean isRefresh, List<GoodsManageBeanNew> bean) {
        mTipsHelper.hideError();
        finishRefreshAndLoadMore(srlRefresh);
        if (isRefresh) {
            if (bean == null || bean.size() == 0) {
                mTipsHelper.showEmpty();
            } else {
                mTipsHelper.hideEmpty();
            }
            adapter.setNewData(bean);
        } else {
            if (bean != null && bean.size() != 0) {
                adapter.addData(bean);
            }
        }
        // Load-more stays enabled only when a full page of 10 came back, matching the presenter's
        // pageSize. For example, 7 items end paging. Exactly 10 allows one more request, and if
        // that returns nothing, paging is disabled.
        srlRefresh.setEnableLoadMore(bean != null && bean.size() == 10);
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
    public void error(int action, boolean isRefresh, String error) {
        finishRefreshAndLoadMore(srlRefresh);
        mTipsHelper.hideLoading();
        mTipsHelper.hideEmpty();
        mTipsHelper.showError(true, "网络异常");
    }

    @Override
    public void onTipClick(View view, final int tipType) {
        super.onTipClick(view, tipType);
        // Only tip type 2 re-requests, repeating the current page with the same filters.
        if (tipType == TipsHelper.TIP_ERROR) {
            // The presenter shows loading itself only for page 1, so this keeps the indicator
            // visible when a later page is retried.
            mTipsHelper.showLoading(true);
            doRequest();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_filter, R.id.ll_title1, R.id.ll_title2, R.id.ll_title3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finishAnimation();
                break;
            case R.id.tv_filter://筛选
                // Option texts are reset on every open. Their order must match the positions
                // handled in dialogOnClick.
                filterDialog.setFirstOption("今日");
                filterDialog.setSecondOption("近7日");
                filterDialog.setThirdOption("本月");
                filterDialog.setFourthOption("月度数据");
                filterDialog.show();
                break;

            case R.id.ll_title1:
                sortBy(1);
                break;
            case R.id.ll_title2:
                sortBy(2);
                break;
            case R.id.ll_title3:
                sortBy(3);
                break;

            default:
                break;
        }
    }

    /**
     * The loading and error overlays wrap srlRefresh, and taps on them come back to onTipClick.
     */
    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingEnabled(true);
        builder.setErrorEnabled(true);
        builder.setEmptyEnabled(false);
        return builder.build(this);
    }

    @Override
    protected RecommendRankListView createMvpView() {
        return getListView();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        switchCondition();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page without scrolling or resetting filters, so the presenter treats the
        // result as an append.
        pageIndex += 1;
        doRequest();
    }
}
