/*
 * Shows a paged, sortable, searchable list of goods ranked by sales, filtered by a year and a
 * channel, and opens a goods detail screen when a row is tapped. Every filter change (year picker,
 * channel popup, sort buttons, search box) writes into the shared fields specificTime, channelId,
 * sortType, sortOrder and searchKeyword, resets pageIndex to 1 and calls doRequest, which passes
 * all of them to the presenter. Results come back through setCommodityList, which replaces or
 * appends rows, or through error, which rolls back a failed page. The channel list is fetched
 * lazily on the first title tap, and two short timers block the title while the popup opens or
 * closes.
 */
package app.elsator.ui.platform.goodssaleranklist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpRefreshActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.bean.RoleListEntity;
import app.elsator.ui.platform.goods_details.PlatformC2MGoodsDetailsActivity;
import app.elsator.utils.DateUtil;
import app.elsator.view.DrawableCenterButton;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.picker.builder.TimePickerBuilder;
import app.elsator.view.picker.listener.OnTimeLayoutListener;
import app.elsator.view.picker.listener.OnTimeSelectChangeListener;
import app.elsator.view.picker.listener.OnTimeSelectListener;
import app.elsator.view.pickerview.view.TimePickerView;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.elsator.view.window.RoleListPopup;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 商品销量排行榜
 */
public class GoodsSaleRankListActivity extends BaseMvpRefreshActivity<GoodsSaleRankListView, GoodsSaleRankListPresenter> implements GoodsSaleRankListView, OnRefreshLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_pull)
    ImageView ivPull;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.dcb_commission)
    DrawableCenterButton dcbCommission;
    @BindView(R.id.dcb_saleroom)
    DrawableCenterButton dcbSaleroom;
    @BindView(R.id.dcb_salesvolume)
    DrawableCenterButton dcbSalesvolume;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ib_clear)
    ImageButton ibClear;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private GoodsSaleRankListAdapter adapter;
    private List<RoleListEntity> roleList;//角色列表
    private RoleListPopup rolePopup;
    private CountDownTimer dismissTimer;
    private CountDownTimer showTimer;
    private TimePickerView timePicker;//时间控件
    /**
     * "0" is the value that means all channels: init falls back to it, and the prepended "全部"
     * entry uses it.
     */
    private String channelId = "0";//渠道ID
    private String channelName = "";//渠道名称
    /**
     * Sent as the request page size, and also passed to the details screen as a string.
     */
    private int pageSize = 8;
    /**
     * Holds a four-digit year string produced with the "yyyy" pattern, both here and in init.
     */
    private String specificTime = "";//时间周期yyyy
    private String sortType = "1";//排序标识:渠道销售额：2，渠道销量：3，渠道佣金金额：1
    private String sortOrder = "2";//排序标识:升序：1，降序：2
    /**
     * One-based page index; 1 means a fresh load that replaces the list, and a higher value means
     * an appended page.
     */
    private int pageIndex = 1;//加载页数
    private String searchKeyword = "";//搜索关键字
    /**
     * The extras are read back in init under the same keys, so the key strings here and there must
     * match.
     */
    public static void startGoodsSaleRankListActivity(Context context, String specificTime,String channelId,String channelName) {
        Intent intent = new Intent(context, GoodsSaleRankListActivity.class);
        intent.putExtra("specificTime", specificTime);
        intent.putExtra("channelId", channelId);
        intent.putExtra("channelName", channelName);
        context.startActivity(intent);
    }

    @Override
    protected GoodsSaleRankListPresenter createPresenter() {
        return new GoodsSaleRankListPresenter();
    }

    /**
     * Returns the activity itself as the view; the getRankListView result is not used.
     */
    @Override
    protected GoodsSaleRankListView createMvpView() {
        getRankListView();
        return this;
    }

    protected GoodsSaleRankListView getRankListView() {
        return this;
    }

    /**
     * When a load-more request (action 1, not a refresh) fails, pageIndex is stepped back so the
     * next load-more asks for the same page again. For example, if page 3 fails, pageIndex goes
     * back to 2 and the next onLoadMore raises it to 3 again.
     */
    @Override
    public void error(int action, boolean isRefresh, String msgText) {
        if (action == 1 && !isRefresh && pageIndex > 1) {
            pageIndex--;
        }
        mTipsHelper.hideLoading();
        finishRefreshAndLoadMore(srlRefresh);
        mTipsHelper.showError(isRefresh, "网络异常");
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder tipsBuilder = new TipsHelper.TipsBuilder();
        tipsBuilder.setTargetView(srlRefresh);//设置Tips内容所在View
        tipsBuilder.setOnTipClickListener(this);//设置Tips点击监听器
        tipsBuilder.setFailedLayout(R.layout.tips_loading_failed);//添加加载失败的提示布局
        tipsBuilder.setLoadingLayout(R.layout.tips_loading);//设置加载中的提示布局
        tipsBuilder.setLoadingEnabled(true);
        tipsBuilder.setErrorEnabled(true);
        tipsBuilder.setEmptyEnabled(false);
        return tipsBuilder.build(this);
    }

    @Override
    public void getRoleListSuccess(List<RoleListEntity> roles) {
        if (roles != null && roles.size() != 0) {
            RoleListEntity allRole = new RoleListEntity();//添加全部
            allRole.setSelected(true);
            allRole.setName("全部");
            allRole.setId("0");
            roles.add(0, allRole);
            this.roleList = roles;
            if (!dismissPopupIfShowing()) {
                showRolePopup();
            }
        }
    }

    @Override
    public void hideLoading() {
        mTipsHelper.hideLoading();
        mTipsHelper.hideEmpty();
        mTipsHelper.hideError();
    }

    // 排序按钮显示箭头
    private void showSortArrow(DrawableCenterButton btn) {
        // On API 17 and above the icon goes in the end (relative) slot with intrinsic bounds.
        // Older versions use the right slot, and setCompoundDrawables needs the bounds set by
        // hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            btn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(sortOrder.equals("2") ? R.drawable.ic_sort_down : R.drawable.ic_sort_up), null);
        } else {
            Drawable img = getResources().getDrawable(sortOrder.equals("2") ? R.drawable.ic_sort_down : R.drawable.ic_sort_up);
            img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
            btn.setCompoundDrawables(null, null, img, null);
        }
    }

    // 排序按钮取消箭头
    private void resetSortArrow(DrawableCenterButton btn) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            btn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_sort), null);
        } else {
            Drawable img = getResources().getDrawable(R.drawable.ic_sort);
            img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
            btn.setCompoundDrawables(null, null, img, null);
        }
    }

    /**
     * Returns true only if it actually closed a visible popup, which lets callers use it as a
     * toggle.
     */
    private boolean dismissPopupIfShowing() {
        if (rolePopup != null && rolePopup.isShowing()) {
            rolePopup.dismiss();
            return true;
        } else {
            return false;
        }
    }

    private void rotatePullIcon(boolean down) {
        // Opening turns the arrow from 0 to -180 degrees around its centre, and closing turns it
        // back. setFillAfter keeps the final angle after the 200 ms animation ends.
        RotateAnimation rotateAnim = new RotateAnimation(down ? 0 : -180, down ? -180 : 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(200);
        rotateAnim.setFillAfter(true);
        ivPull.startAnimation(rotateAnim);
    }
    //设置时间选择器样式
    private void initTimePicker() {
        // The current time is both the default selection and the upper end of the range, so no
        // later year can be picked.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this sets the lower bound's month index to 1 on the
        // 1st day.
        startDate.set(2017, 1, 1);
        //时间选择器
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Fires after confirm calls returnData. It stores the chosen year, shows it, and
                // reloads from page 1 without scrolling the list to the top.
                specificTime = DateUtil.formatDate(date, "yyyy");
                tvFiltrate.setText(specificTime);
                pageIndex = 1;
                doRequest();
            }
        });
        timePickerBuilder.setContentTextSize(18);
        // The first flag enables only the year column; the month to second columns stay hidden.
        timePickerBuilder.setType(new boolean[]{true, false, false, false, false, false}); // 只显示年
        timePickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        timePickerBuilder.setLineSpacingMultiplier(2f);
        timePickerBuilder.setTextXOffset(0, 0, 0, 0, 0, 0);
        timePickerBuilder.setOutSideCancelable(true);
        timePickerBuilder.setDividerColor(0xff24ad9d);
        timePickerBuilder.setBgColor(0);
        timePickerBuilder.setDate(selectedDate);//设置日期---当前时间
        timePickerBuilder.setRangeDate(startDate, selectedDate);
        timePickerBuilder.setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout's confirm button has to push the selection out with returnData
                // before dismissing, or onTimeSelect never runs.
                v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
            }
        });
        timePickerBuilder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        });
        timePicker = timePickerBuilder.build();
    }

    /**
     * The popup is built and given its roles only on the first call. Later calls reuse it and just
     * show it again, so roles fetched later are not passed to it.
     */
    private void showRolePopup() {
        if (rolePopup == null) {
            rolePopup = new RoleListPopup(this);
            rolePopup.setListener(new RoleListPopup.OnRoleSelectListener() {
                @Override
                public void onSelect(RoleListEntity role) {
                    // The chosen role's id and name become the channel filter and the title. The
                    // list then goes back to the top and reloads page 1.
                    channelId = role.getId();
                    channelName = role.getName();
                    tvTitle.setText(role.getName());
                    pageIndex = 1;
                    if (rvList != null) {
                        rvList.scrollToPosition(0);
                    }
                    doRequest();
                }
            });
            rolePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // On close the title is disabled for the dismiss timer's 200 ms, so a touch on
                    // the title in that window does nothing.
                    startDismissTimer();
                    rotatePullIcon(false);
                }
            });
            rolePopup.setRoles(roleList);
        }
        rolePopup.showAsDropDown(tvTitle);
        startShowTimer();
        rotatePullIcon(true);
    }

    private void startDismissTimer() {
        if (dismissTimer == null) {
            // Counts down 200 ms and ticks about every 6 ms, disabling the title on each tick and
            // enabling it in onFinish. Calling start again on the same instance restarts the
            // countdown.
            dismissTimer = new CountDownTimer(200, 6) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvTitle.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    tvTitle.setEnabled(true);
                }
            };
        }
        dismissTimer.start();
    }

    private void startShowTimer() {
        if (showTimer == null) {
            // Works the same way as the dismiss timer but runs while the popup opens, so the title
            // cannot be tapped again during the opening animation.
            showTimer = new CountDownTimer(200, 6) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvTitle.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    tvTitle.setEnabled(true);
                }
            };
        }
        showTimer.start();
    }

    private void doRequest() {
        // Asks the presenter to clear its pending work before each new load, so a reply to an
        // earlier filter or page is not mixed into the new one.
        getPresenter().clearDisposables();
        if (pageIndex == 1) {
            showLoading();
        }
        // The pageIndex == 1 flag is the refresh flag that returns as isRefresh in
        // setCommodityList and error, choosing between replacing and appending.
        getPresenter().loadGoodsList(pageIndex == 1, pageSize, specificTime, searchKeyword, sortType, sortOrder, pageIndex, channelId);
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_goodssaleranklist;
    }

    @Override
    public void init() {
        setStatusBarColor();//设置状态栏颜色
        setStatusBarDarkText();
        Intent intent = getIntent();
        // If there is no intent the defaults stay, and specificTime is then the empty string
        // rather than the current year.
        if (intent != null) {
            specificTime = intent.getStringExtra("specificTime");
            channelId = intent.getStringExtra("channelId");
            channelName = intent.getStringExtra("channelName");
            // A missing channel id falls back to "0" (all channels) and the title keeps its layout
            // text. A channel name is shown only when an id was also given.
            if (TextUtils.isEmpty(channelId)) {
                channelId = "0";
            } else if (!TextUtils.isEmpty(channelName)) {
                tvTitle.setText(channelName);
            }
            // Without a year from the caller, the current year is used, in the same "yyyy" form
            // the picker writes.
            if (TextUtils.isEmpty(specificTime)) {
                Date date = Calendar.getInstance().getTime();
                specificTime = DateUtil.formatDate(date, "yyyy");
            }
            tvFiltrate.setText(specificTime);
        }

        adapter = new GoodsSaleRankListAdapter(this, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row through the activity's own adapter field, and forwards the current
                // year and channel with the goods id.
                GoodsManageBeanNew goods = GoodsSaleRankListActivity.this.adapter.getData().get(position);
                PlatformC2MGoodsDetailsActivity.goPlatformC2MGoodsDetailsActivity(GoodsSaleRankListActivity.this, true, goods.getCommodityId(),String.valueOf(pageSize),specificTime,channelId,channelName);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);

        srlRefresh.setOnRefreshLoadMoreListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        // Load-more stays off until setCommodityList sees a page it treats as full.
        srlRefresh.setEnableLoadMore(false);
        // 搜索引擎监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int action_id, KeyEvent event) {
                // Accepts the keyboard's send action or a hardware Enter key. The event can be
                // null for IME actions, so it is checked first.
                if (action_id == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {// 判定是软键盘发送还是回车
                    // The search keyword changes only here and in tv_cancel. Typing alone, or the
                    // clear button, does not change the active search.
                    searchKeyword = etSearch.getText().toString().trim();
                    tvCancel.setVisibility(TextUtils.isEmpty(searchKeyword) ? View.GONE : View.VISIBLE);
                    hideSoftInput(etSearch);
                    showLoading();
                    pageIndex = 1;
                    if (rvList != null) {
                        rvList.scrollToPosition(0);
                    }
                    doRequest();
                }
                // Returns false so the system's default handling of the action still runs after
                // the search starts.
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
                // Only shows or hides the clear button from the trimmed text; it does not start a
                // search.
                String etSearchStr = etSearch.getText().toString().trim();
                ibClear.setVisibility(TextUtils.isEmpty(etSearchStr) ? View.GONE : View.VISIBLE);//有文字则显示清除按钮
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each sort button passes its sort code (2 sales amount, 3 sales volume, 1
                // commission) to switchOrder. The list is then reloaded from page 1 at the top.
                switch (v.getId()) {
                    //渠道销售额排序
                    case R.id.dcb_saleroom:
                        switchOrder("2");
                        break;
                    //渠道销量排序
                    case R.id.dcb_salesvolume:
                        switchOrder("3");
                        break;
                    //渠道佣金排序
                    case R.id.dcb_commission:
                        switchOrder("1");
                        break;
                }
                showLoading();
                pageIndex = 1;
                if (rvList != null) {
                    rvList.scrollToPosition(0);
                }
                doRequest();
            }
        };
        dcbCommission.setOnClickListener(listener);
        dcbSaleroom.setOnClickListener(listener);
        dcbSalesvolume.setOnClickListener(listener);

        // autoRefresh calls onRefresh, which issues the first page-1 request with the values set
        // above.
        showLoading(); // 先用 loading 加载界面显示
        srlRefresh.autoRefresh();
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setStatusBarColor(this, this.getResources().getColor(R.color.white));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running countdown so its callbacks do not touch tvTitle after the activity is
        // gone.
        if (dismissTimer != null) {
            dismissTimer.cancel();
        }
        if (showTimer != null) {
            showTimer.cancel();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number goes up before the request; error steps it back if this page fails.
        pageIndex++;
        doRequest();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        showLoading();
        pageIndex = 1;
        if (rvList != null) {
            rvList.scrollToPosition(0);
        }
        doRequest();
    }

    @Override
    public void onTipClick(View v, int type) {
        super.onTipClick(v, type);
        // Retries with the current pageIndex, so a failed page 1 is loaded again from the start.
        if (type == TipsHelper.TIP_ERROR || type == TipsHelper.TIP_EMPTY) {
            doRequest();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_title, R.id.tv_filtrate, R.id.ib_clear, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回按钮
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.tv_title: //渠道选择框
                // On the first tap the roles are fetched, and getRoleListSuccess opens the popup
                // when they arrive. Once they are cached, the popup opens directly unless the base
                // class's fastClickAvoider reports a rapid repeat tap.
                if (roleList == null || roleList.size() == 0) {
                    getPresenter().loadRoleList();
                } else {
                    if (this.fastClickAvoider != null && !this.fastClickAvoider.isRapidClick()) {
                        showRolePopup();
                    }
                }
                break;
            case R.id.tv_filtrate://筛选按钮
                // The picker is built on the first tap and kept for later taps.
                if (timePicker == null) { //初始化时间选择器
                    initTimePicker();
                }
                timePicker.show();
                break;
            case R.id.ib_clear://清除搜索框内容
                // Clears only the text box; the last submitted keyword stays in effect until a new
                // search or cancel.
                etSearch.setText("");
                break;
            case R.id.tv_cancel:
                // Cancel drops the active keyword, hides itself and the keyboard, and reloads page
                // 1 without the search filter.
                etSearch.setText("");
                searchKeyword = "";
                tvCancel.setVisibility(View.GONE);
                hideSoftInput(etSearch);
                showLoading();
                pageIndex = 1;
                if (rvList != null) {
                    rvList.scrollToPosition(0);
                }
                doRequest();
                break;
        }
    }

    @Override
    public void setCommodityList(boolean isRefresh, List<GoodsManageBeanNew> list) {
        mTipsHelper.hideError();
        mTipsHelper.hideLoading();
        // On a refresh, a null or empty list shows the empty tip and replaces the rows. Otherwise
        // the rows are appended.
        if (isRefresh) {
            if (list == null || list.size() == 0) {
                mTipsHelper.showEmpty();
            } else {
                mTipsHelper.hideEmpty();
            }
            adapter.setNewData(list);
            finishRefresh(srlRefresh);
        } else {
            adapter.addData(list);
            finishLoadMore(srlRefresh);
        }
        // Load-more is enabled only when this batch holds exactly 10 items; any other size, or
        // null, is treated as the last page.
        srlRefresh.setEnableLoadMore(list != null && list.size() == 10);
    }

    @Override
    public void showLoading() {
        mTipsHelper.showLoading(true);
    }

    //排序方法
    private void switchOrder(String type) {
        if (sortType.equals(type)) {
            sortOrder = sortOrder.equals("2") ? "1" : "2";//排序标识:升序：1，降序：2
        } else {
            sortType = type;
            sortOrder = "2";
            dcbSaleroom.setTextColor(type.equals("2") ? Color.parseColor("#5d6afe") : Color.parseColor("#666666"));
            dcbSalesvolume.setTextColor(sortType.equals("3") ? Color.parseColor("#5d6afe") : Color.parseColor("#666666"));
            dcbCommission.setTextColor(sortType.equals("1") ? Color.parseColor("#5d6afe") : Color.parseColor("#666666"));
        }
        // Runs after sortOrder is updated, so the active button's arrow shows the new direction
        // and the other two get the neutral icon.
        switch (sortType) { // 渠道销售额：2，渠道销量：3，渠道佣金金额：1
            case "2": //渠道销售额
                showSortArrow(dcbSaleroom);
                resetSortArrow(dcbSalesvolume);
                resetSortArrow(dcbCommission);
                break;
            case "3"://渠道销量
                showSortArrow(dcbSalesvolume);
                resetSortArrow(dcbSaleroom);
                resetSortArrow(dcbCommission);
                break;
            case "1"://渠道佣金金额
                showSortArrow(dcbCommission);
                resetSortArrow(dcbSalesvolume);
                resetSortArrow(dcbSaleroom);
                break;
            default:
                break;
        }
    }
}
