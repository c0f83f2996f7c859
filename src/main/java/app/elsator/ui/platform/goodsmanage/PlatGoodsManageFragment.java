/*
 * Shows a paged list of platform goods and refilters it by commodity type tab, time period,
 * channel (role), search keyword and sort field and order. Every filter change sets pageNum back
 * to 1 and calls loadGoodsList, which picks a presenter request by sourceType and passes the
 * current filter fields. The presenter answers through setCommodityList or error, and those two
 * methods also settle the refresh layout's state. Period and channel changes made here are posted
 * on EventBus as RoleBinding events, and events with ids 1 and 3 are applied from outside.
 * lazyLoad must run before any click or callback, because it creates the dialog, adapter and tab
 * listeners that the other methods use.
 */
package app.elsator.ui.platform.goodsmanage;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseActivity;
import app.elsator.base.BaseLazyLoadFragment;
import app.elsator.base.BaseView;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.bean.RoleListEntity;
import app.elsator.event.RoleBinding;
import app.elsator.ui.platform.goods_details.PlatformC2MGoodsDetailsActivity;
import app.elsator.ui.platform.goods_details.PlatformO2OGoodsDetailsActivity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.view.FilterDialog;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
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
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName PlatGoodsManageFragment
 * @Description 平台商品管理
 */
public class PlatGoodsManageFragment extends BaseLazyLoadFragment<GoodsManageView, GoodsManagePresenter> implements GoodsManageView, OnRefreshLoadMoreListener,
        FilterDialog.FilterDialogListener, PopupWindow.OnDismissListener {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_goodsList)
    RecyclerView rvGoodsList;
    @BindView(R.id.iv_pull)
    ImageView ivPull;
    @BindView(R.id.iv_back)
    ImageButton iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_filtrate)
    TextView tv_filtrate;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ib_clear)
    ImageButton ibClear;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_saleroom)
    LinearLayout llSaleroom;
    @BindView(R.id.tv_saleroom)
    TextView tvSaleroom;
    @BindView(R.id.iv_saleroom)
    ImageView ivSaleroom;
    @BindView(R.id.ll_orderNum)
    LinearLayout llOrderNum;
    @BindView(R.id.ll_member)
    LinearLayout llMember;
    @BindView(R.id.iv_orderNum)
    ImageView ivOrderNum;
    @BindView(R.id.iv_member)
    ImageView ivMember;
    @BindView(R.id.tv_orderNum)
    TextView tvOrderNum;
    @BindView(R.id.tv_member)
    TextView tvMember;

    private PlatGoodsManageAdapter adapter;
    /**
     * Holds the tag of the selected tab, "1" or "2". The default "2" equals the tag of the O2O tab
     * added first in lazyLoad.
     */
    private String commodityType = "2"; //1C2M，2O2O
    /**
     * Period code sent to the presenter, using the codes listed above dialogOnClick. Only 6 and 8
     * also send dateValue. The default 1 is the code that updateFilterLabel shows as 近7日.
     */
    private int dateType = 1;
    private String sortType = "1"; //1销售额，2下单数，3购买人数
    /**
     * Holds "1" or "2". "1" shows the up arrow and "2" the down arrow on the active sort field.
     * Tapping the same field again flips it, and choosing a new field resets it to "2".
     */
    private String sortOrder = "2";

    /**
     * For dateType 6 this holds "yyyy-MM" from the month picker. For 8 it holds "yyyy" from the
     * year picker, or the specificTime argument.
     */
    private String dateValue = "";
    /**
     * One-based page index. onLoadMore increases it, and error steps it back when a load-more
     * fails.
     */
    private int pageNum = 1;

    private String channelName = "";
    /**
     * The default "0" equals the id given to the 全部 entry that getRoleListSuccess inserts.
     */
    private String channelId = "0";
    /**
     * While true, a role list reply is only stored and the popup stays closed. Only a title tap on
     * an empty list sets it to false.
     */
    private boolean silentRoleLoad = true;
    private String searchKeyword = "";

    private FilterDialog optionDialog;
    /**
     * Comes from the "type" argument. 0 uses the five-option FilterDialog and loadCommodityList;
     * any other value uses the year picker and loadCommodityListByGet.
     */
    private int sourceType;

    // 角色弹窗显示/关闭后短暂禁用标题点击
    private CountDownTimer showTimer;
    /**
     * Created on the first dismissal and restarted on each later one.
     */
    private CountDownTimer dismissTimer;

    //角色列表及弹窗
    private List<RoleListEntity> roleList;  //角色选择列表
    /**
     * Built once by showRoleWindow. setRoles and selectById run only when it is first created.
     */
    private RoleListPopup roleWindow;
    /**
     * Built on the first filter tap when sourceType is not 0, then reused.
     */
    private TimePickerView timePicker;    //年份选择

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // EventBus registration here is paired with the unregister call in onDestroyView, so each
        // view creation registers once.
        View view = super.createView(inflater, container, R.layout.fragment_plat_goodsmanage, false, false);
        ImmersionBar.with(this).init();
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected GoodsManageView createMvpView() {
        // Goes through getGoodsView, so a subclass can supply a different view object.
        return getGoodsView();
    }

    @Override
    protected GoodsManagePresenter createPresenter() {
        return new GoodsManagePresenter();
    }

    protected GoodsManageView getGoodsView() {
        return this;
    }

    @Override
    public void lazyLoad() {
        // Sizes the spacer view to the status bar height so the header sits below it.
        statusBarView.getLayoutParams().height = getStatusBarHeight();
        Bundle args = getArguments();
        if (args != null) {
            channelName = args.getString("channelName");
            channelId = args.getString("channelId");
            sourceType = args.getInt("type", 0);
            dateValue = args.getString("specificTime", "");
            // A non-zero source with a specificTime starts in period 8, so the first load sends
            // that value and the filter label shows it.
            if (sourceType != 0 && !TextUtils.isEmpty(dateValue)) {
                dateType = 8;
                tv_filtrate.setText(dateValue);
            }
            // When both channel name and id are given, the channel is fixed. The title is disabled
            // and the arrow hidden, so the role popup cannot be opened.
            if (!TextUtils.isEmpty(channelName) && !TextUtils.isEmpty(channelId)) {
                tv_title.setText(channelName);
                tv_title.setEnabled(false);
                ivPull.setVisibility(View.GONE);
            }
        }
        optionDialog = new FilterDialog(getActivity());
        optionDialog.setListener(this);

        // The adapter starts with no data; setCommodityList fills or extends it.
        adapter = new PlatGoodsManageAdapter(getActivity(), null, sourceType);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items of type "O2O" open the O2O details with the item's own channel and stock.
                // Every other type opens the C2M details with the fragment's current channelId and
                // channelName.
                GoodsManageBeanNew goods = PlatGoodsManageFragment.this.adapter.getData().get(position);
                if ("O2O".equals(goods.getCommodityType())) {
                    PlatformO2OGoodsDetailsActivity.goPlatformO2OGoodsDetailsActivity(getActivity(),
                            true,
                            goods.getCommodityId(),
                            String.valueOf(dateType),
                            dateValue,
                            goods.getChannelId(),
                            goods.getChannelName(),
                            goods.getStock());
                } else {
                    PlatformC2MGoodsDetailsActivity.goPlatformC2MGoodsDetailsActivity(getActivity(),
                            true,
                            goods.getCommodityId(),
                            String.valueOf(dateType),
                            dateValue, channelId, channelName);
                }
            }
        });
        rvGoodsList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvGoodsList.setAdapter(adapter);
        srlRefresh.setOnRefreshLoadMoreListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        // Load-more starts disabled. setCommodityList enables it only after a page of at least 10
        // items.
        srlRefresh.setEnableLoadMore(false);
        TabLayout.Tab tabO2O = tab_layout.newTab().setText("O2O");
        tabO2O.setTag("2");
        // The tab listener is attached only after both tabs exist, so this initial selection does
        // not load. The first load comes from autoRefresh at the end of lazyLoad.
        tabO2O.select();
        tab_layout.addTab(tabO2O);
        TabLayout.Tab tabC2M = tab_layout.newTab().setText("C2M");
        tabC2M.setTag("1");
        tab_layout.addTab(tabC2M);
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's tag, "2" for O2O or "1" for C2M, becomes the commodityType sent with
                // every later request.
                commodityType = (String) tab.getTag();
                pageNum = 1;
                if (rvGoodsList != null) {
                    rvGoodsList.scrollToPosition(0);
                }
                loadGoodsList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {  // 软键盘回车键点击
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Both the IME send action and an Enter key event apply the typed text as the
                // keyword. Returning false lets the default handling continue.
                if (i == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchKeyword = etSearch.getText().toString().trim();
                    // The cancel button is shown only while a non-empty keyword is applied.
                    tvCancel.setVisibility(TextUtils.isEmpty(searchKeyword) ? View.GONE : View.VISIBLE);
                    hideSoftInput(etSearch);
                    pageNum = 1;
                    if (rvGoodsList != null) {
                        rvGoodsList.scrollToPosition(0);
                    }
                    loadGoodsList();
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
                // The clear button follows the typed text, not the applied keyword. Clearing the
                // field does not reload the list; only Enter or cancel does.
                ibClear.setVisibility(TextUtils.isEmpty(etSearch.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });

        // Loads the roles silently in advance so a later title tap can open the popup at once.
        silentRoleLoad = true;
        getPresenter().loadRoleList();  // 预先加载下角色数据
        // autoRefresh leads to onRefresh, which makes the first page-1 request.
        srlRefresh.autoRefresh();
    }

    @OnClick(value = {R.id.iv_back, R.id.tv_title, R.id.tv_filtrate, R.id.ib_clear, R.id.tv_cancel,
            R.id.ll_saleroom, R.id.ll_orderNum, R.id.ll_member})
    public void onViewClicked(View view) {
        // The host activity must be a BaseActivity, because back and the loading dialog cast to
        // it.
        switch (view.getId()) {
            case R.id.iv_back:
                ((BaseActivity) getActivity()).finishAnimation();
                break;
            case R.id.tv_title:
                // If the roles are not loaded yet, this loads them with the popup enabled, so
                // getRoleListSuccess opens it when the data arrives.
                if (roleList == null || roleList.size() == 0) {
                    silentRoleLoad = false;
                    showLoading();
                    getPresenter().loadRoleList();
                } else {
                    showRoleWindow();
                }
                break;
            case R.id.tv_filtrate: //筛选时间
                // A choice in this dialog comes back through dialogOnClick, and a year from the
                // picker comes back through onTimeSelect.
                if (sourceType == 0) {
                    optionDialog.setFirstOption("");
                    optionDialog.setSecondOption("近7日");
                    optionDialog.setThirdOption("近30日");
                    optionDialog.setFourthOption("月度数据");
                    optionDialog.setFifthOption("累计数据");
                    optionDialog.show();
                } else {
                    if (timePicker == null) {
                        initTimePicker();
                    }
                    timePicker.show();
                }
                break;
            case R.id.ib_clear:
                // Only empties the field. The applied keyword stays until Enter or cancel changes
                // it.
                etSearch.setText("");
                break;
            case R.id.tv_cancel:
                // Drops the applied keyword as well as the text, then reloads from page 1.
                etSearch.setText("");
                searchKeyword = "";
                tvCancel.setVisibility(View.GONE);
                hideSoftInput(etSearch);
                pageNum = 1;
                if (rvGoodsList != null) {
                    rvGoodsList.scrollToPosition(0);
                }
                loadGoodsList();
                break;
            case R.id.ll_saleroom:
                selectSortField("1");
                break;
            case R.id.ll_orderNum:
                selectSortField("2");
                break;
            case R.id.ll_member:
                selectSortField("3");
                break;
        }
    }

    /**
     * 点击选择排序字段
     *
     * @param sortType 排序字段 1销售额 2下单数 3购买人数
     */
    public void selectSortField(String sortType) {
        // Example: with sortType "1" and sortOrder "2", tapping ll_saleroom gives "1" and an up
        // arrow. Tapping ll_orderNum next gives sortType "2", sortOrder "2" and a down arrow.
        if (sortType.equals(this.sortType)) {
            this.sortOrder = this.sortOrder.equals("1") ? "2" : "1";
        } else {
            this.sortOrder = "2";
        }
        this.sortType = sortType;
        // The active field gets white bold text and a direction arrow. The other two get
        // translucent white normal text and the neutral sort icon.
        switch (sortType) {
            case "1": // 销售额
                // Set the text
                tvSaleroom.setTextColor(Color.WHITE);
                tvOrderNum.setTextColor(Color.parseColor("#e0ffffff"));
                tvMember.setTextColor(Color.parseColor("#e0ffffff"));

                // Set typeface
                tvSaleroom.setTypeface(null, Typeface.BOLD);
                tvOrderNum.setTypeface(null, Typeface.NORMAL);
                tvMember.setTypeface(null, Typeface.NORMAL);

                // Change the flags
                ivSaleroom.setImageResource(sortOrder.equals("1") ? R.drawable.ic_sort_white_up : R.drawable.ic_sort_white_down);
                ivOrderNum.setImageResource(R.drawable.ic_sort);
                ivMember.setImageResource(R.drawable.ic_sort);
                break;
            case "2": // 下单数
                // Set the text
                tvOrderNum.setTextColor(Color.WHITE);
                tvSaleroom.setTextColor(Color.parseColor("#e0ffffff"));
                tvMember.setTextColor(Color.parseColor("#e0ffffff"));

                // Set typeface
                tvOrderNum.setTypeface(null, Typeface.BOLD);
                tvSaleroom.setTypeface(null, Typeface.NORMAL);
                tvMember.setTypeface(null, Typeface.NORMAL);

                // Change the flags
                ivOrderNum.setImageResource(sortOrder.equals("1") ? R.drawable.ic_sort_white_up : R.drawable.ic_sort_white_down);
                ivSaleroom.setImageResource(R.drawable.ic_sort);
                ivMember.setImageResource(R.drawable.ic_sort);
                break;
            case "3": // 购买人数
                // Set the text
                tvMember.setTextColor(Color.WHITE);
                tvSaleroom.setTextColor(Color.parseColor("#e0ffffff"));
                tvOrderNum.setTextColor(Color.parseColor("#e0ffffff"));

                // Set typeface
                tvMember.setTypeface(null, Typeface.BOLD);
                tvSaleroom.setTypeface(null, Typeface.NORMAL);
                tvOrderNum.setTypeface(null, Typeface.NORMAL);

                // Change the flags
                ivMember.setImageResource(sortOrder.equals("1") ? R.drawable.ic_sort_white_up : R.drawable.ic_sort_white_down);
                ivOrderNum.setImageResource(R.drawable.ic_sort);
                ivSaleroom.setImageResource(R.drawable.ic_sort);
                break;
        }   // end of switch
        // Any sort change restarts from page 1 at the top of the list.
        pageNum = 1;
        if (rvGoodsList != null) {
            rvGoodsList.scrollToPosition(0);
        }
        loadGoodsList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page. If that request fails, error steps pageNum back.
        pageNum++;
        loadGoodsList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh and autoRefresh both come here and restart from page 1.
        pageNum = 1;
        if (rvGoodsList != null) {
            rvGoodsList.scrollToPosition(0);
        }
        loadGoodsList();
    }

    private void loadGoodsList() {
        // Every request, including load-more, first calls clearDisposables on the presenter.
        getPresenter().clearDisposables();
        // The loading dialog is shown only for page 1 and is hidden again in setCommodityList or
        // error. Load-more relies on the refresh layout's footer.
        if (pageNum == 1) {
            showLoading();
        }
        // Both presenter calls take the same arguments. The first one, pageNum == 1, returns as
        // isRefresh in setCommodityList and decides whether the data replaces or extends the list.
        // dateValue is sent only for types 6 and 8: with dateType 3 an empty string is sent, even
        // if dateValue still holds an earlier month.
        if (sourceType == 0) {
            getPresenter().loadCommodityList(
                    pageNum == 1,
                    commodityType,
                    dateType,
                    dateType == 6 || dateType == 8 ? dateValue : "",
                    searchKeyword,
                    sortType,
                    sortOrder,
                    String.valueOf(pageNum),
                    channelId);
        } else {
            getPresenter().loadCommodityListByGet(
                    pageNum == 1,
                    commodityType,
                    dateType,
                    dateType == 6 || dateType == 8 ? dateValue : "",
                    searchKeyword,
                    sortType,
                    sortOrder,
                    String.valueOf(pageNum),
                    channelId);
        }
    }

    /**
     * 旋转下拉箭头
     *
     * @param show 弹窗是否显示
     */
    private void rotatePullIcon(boolean show) {
        // Opening turns the arrow from 0 to -180 degrees and closing turns it back, about the
        // view's center, over 200 ms. fillAfter keeps the final angle, so the arrow stays flipped
        // while the popup is open.
        Animation animation = new RotateAnimation(show ? 0f : -180f, show ? -180f : 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        ivPull.startAnimation(animation);
    }

    /**
     * 初始化时间选择器
     * 当前作为年选择器
     */
    private void initTimePicker() {
        // The range runs from the start calendar to now, and the picker opens at now. Calendar
        // months are zero-based, so the month argument 1 is the second month.
        Calendar end = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        start.set(2017, 1, 1);

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.e(TAG, "onTimeSelect:" + DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
                // Only the year is kept, formatted as "yyyy", and dateType 8 makes loadGoodsList send it.
                dateValue = DateUtil.formatDate(date, "yyyy");
                dateType = 8;
                tv_filtrate.setText(dateValue);
                // Posts the new period as id 2. onEvent here ignores id 2, so this post does not
                // cause a second load.
                EventBus.getDefault().post(new RoleBinding(2, null, dateType, dateValue));
                pageNum = 1;
                loadGoodsList();
            }
        });

        // The boolean array shows only the year column, so a selection carries just the year.
        timePickerBuilder.setContentTextSize(18)
                .setType(new boolean[]{true, false, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setCenterLabel(true)
                .setDividerColor(0xFF24AD9D)
                .setBgColor(0)
                .setDate(end)
                .setRangeDate(start, end)
                .setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom confirm button calls returnData, which fires onTimeSelect,
                        // then dismisses. timePicker is already set by build() before any click
                        // can happen.
                        v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                });
        timePicker = timePickerBuilder.build();
    }

    //日期类型 今日-0,近7天-1,近30天-3,月度-6,指定时间-8,累计--1
    @Override
    public void dialogOnClick(int which, FilterDialog dialog) {
        // Cases 0, 1, 2 and 4 each set the code and label, reset to page 1, post a RoleBinding
        // with id 2 and an empty value, then load. Case 3 hands off to the month picker, which
        // does the same on confirm. The dialog is closed for every choice, including unknown ones.
        switch (which) {
            case 0: //今日数据
                dateType = 0;
                tv_filtrate.setText("今日");
                pageNum = 1;
                if (rvGoodsList != null) {
                    rvGoodsList.scrollToPosition(0);
                }

                // Other subscribers receive the new period through this post; onEvent in this
                // fragment returns early for id 2.
                EventBus.getDefault().post(new RoleBinding(2, null, dateType, ""));
                loadGoodsList();
                break;
            case 1: //近7日数据
                dateType = 1;
                tv_filtrate.setText("近7日");
                pageNum = 1;
                if (rvGoodsList != null) {
                    rvGoodsList.scrollToPosition(0);
                }

                EventBus.getDefault().post(new RoleBinding(2, null, dateType, ""));
                loadGoodsList();
                break;
            case 2: //近30日
                dateType = 3;
                tv_filtrate.setText("近30日");
                pageNum = 1;
                if (rvGoodsList != null) {
                    rvGoodsList.scrollToPosition(0);
                }

                EventBus.getDefault().post(new RoleBinding(2, null, dateType, ""));
                loadGoodsList();
                break;
            case 3: //月度数据
                showMonthPicker();
                break;
            case 4: //累计数据
                dateType = -1;
                tv_filtrate.setText("累计数据");
                pageNum = 1;
                if (rvGoodsList != null) {
                    rvGoodsList.scrollToPosition(0);
                }

                EventBus.getDefault().post(new RoleBinding(2, null, dateType, ""));
                loadGoodsList();
                break;
            default:
                break;
        }
        dialog.dismiss();
    }

    /**
     * 显示月份选择器
     */
    private void showMonthPicker() {

        // Opens with the current month and year preselected.
        MonthPickerDialog monthPickerDialog = new MonthPickerDialog(getActivity(), R.style.FullScreenDialog, true, 2017,
                DateUtil.getCurrentMonth());
        monthPickerDialog.setStartYear(2017);
        monthPickerDialog.setStartMonth(8);
        monthPickerDialog.setTitleText("选择月份");
        monthPickerDialog.setTitleColor(Color.parseColor("#5D6AFE"));
        monthPickerDialog.setSelectedMonth(DateUtil.getCurrentMonth());
        monthPickerDialog.setSelectedYear(DateUtil.getCurrentYear());
        monthPickerDialog.setListener(new MonthPickerDialog.MonthPickerListener() {
            @Override
            public void onCancel(MonthPickerDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(String title, MonthPickerDialog dialog) {
                Log.e(TAG, "GetChannelStoreAnalysis 当前选择年月=" + dialog.getSelectedYear() + "年" + dialog.getSelectedMonth() + "月");
                String year = dialog.getSelectedYear();
                String month = dialog.getSelectedMonth();
                // Pads one-digit months so dateValue is always "yyyy-MM". For example, year Y with
                // month "3" gives "Y-03".
                if (NumberUtils.toInt(month) < 10) {
                    month = "0" + month;
                }
                // Code 6 is one of the two codes for which loadGoodsList sends dateValue.
                dateType = 6;
                dateValue = year + "-" + month;
                tv_filtrate.setText(dateValue);
                pageNum = 1;
                if (rvGoodsList != null) {
                    rvGoodsList.scrollToPosition(0);
                }

                EventBus.getDefault().post(new RoleBinding(2, null, dateType, dateValue));
                loadGoodsList();
                dialog.dismiss();
            }
        });
        // Shows the dialog at the bottom, full width, with no decor padding and the popup
        // animation.
        Window window = monthPickerDialog.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        monthPickerDialog.show();
    }

    @Override
    public void getRoleListSuccess(List<RoleListEntity> data) {
        // On a null or empty reply only the loading dialog is hidden. roleList stays empty, so the
        // next title tap asks again.
        if (data == null || data.size() == 0) {
            hideLoading();
            return;
        }
        // Inserts a 全部 entry with id "0", already selected, at index 0 of the received list
        // itself.
        RoleListEntity defaultRole = new RoleListEntity();
        defaultRole.setSelected(true);
        defaultRole.setName("全部");
        defaultRole.setId("0");
        data.add(0, defaultRole);
        roleList = data;
        // A non-silent reply opens the popup only if it was not already showing. If it was
        // showing, dismissRoleWindow closes it instead.
        if (!silentRoleLoad && !dismissRoleWindow()) {
            showRoleWindow();
        }
        hideLoading();
    }

    private void showRoleWindow() {
        // The popup and its select listener are built only once. A selection switches channelId
        // and channelName, reloads from page 1 and posts a RoleBinding with id 0 carrying the
        // chosen role.
        if (roleWindow == null) {
            roleWindow = new RoleListPopup(getActivity());
            roleWindow.setListener(new RoleListPopup.OnRoleSelectListener() {
                @Override
                public void onSelect(RoleListEntity moduleSelectData) {
                    channelId = moduleSelectData.getId();
                    tv_title.setText(moduleSelectData.getName());
                    channelName = moduleSelectData.getName();
                    pageNum = 1;
                    if (rvGoodsList != null) {
                        rvGoodsList.scrollToPosition(0);
                    }
                    loadGoodsList();

                    // onEvent here ignores id 0, so this post does not reload a second time.
                    EventBus.getDefault().post(new RoleBinding(0, moduleSelectData, dateType, ""));
                }
            });
            roleWindow.setRoles(roleList);
            // Marks the current channel, either from the arguments or the default "0", as
            // selected.
            if (!TextUtils.isEmpty(channelId)) {
                roleWindow.selectById(channelId);
            }
        }
        roleWindow.showAsDropDown(tv_title);
        // onDismiss below receives the close, starts the dismiss timer and turns the arrow back.
        roleWindow.setOnDismissListener(this);
        // Keeps the title disabled for about 200 ms after opening, so a fast second tap cannot
        // reach it.
        startShowTimer();
        rotatePullIcon(true);
    }

    /**
     * 尝试关闭角色列表弹窗
     *
     * @return 弹窗原本是否正在显示
     */
    private boolean dismissRoleWindow() {
        if (roleWindow != null && roleWindow.isShowing()) {
            roleWindow.dismiss();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDismiss() {
        // Disabling the title briefly after a close keeps the tap that closed the popup from
        // opening it again.
        startDismissTimer();
        rotatePullIcon(false);
    }

    private void startDismissTimer() {
        if (dismissTimer == null) {
            // A 200 ms countdown that ticks every 6 ms. Each tick keeps the title disabled and the
            // finish enables it again. Calling start on the reused timer restarts the countdown.
            dismissTimer = new CountDownTimer(200, 6) {
                @Override
                public void onTick(long l) {
                    tv_title.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    tv_title.setEnabled(true);
                }
            };
        }
        dismissTimer.start();
    }

    private void startShowTimer() {
        if (showTimer == null) {
            // Same 200 ms disable window as the dismiss timer, started when the popup opens.
            showTimer = new CountDownTimer(200, 6) {
                @Override
                public void onTick(long l) {
                    tv_title.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    tv_title.setEnabled(true);
                }
            };
        }
        showTimer.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoleBinding event) {
        RoleListEntity data = event.getRole();
        // Ids 0 and 2 are the ids this fragment posts, so ignoring them stops its own posts from
        // reloading the list twice.
        if (event.getId() == 0 || event.getId() == 2) return;
        if (event.getId() == 1) {
            // Id 1 changes channel unless the event names the channel already shown. The event's
            // role must be non-null here.
            if (data.getId().equals(channelId)) {
                return;
            }
            channelId = data.getId();
            tv_title.setText(data.getName());
            channelName = data.getName();

            // Keeps the popup's selection in line with the channel chosen elsewhere.
            if (roleWindow != null) {
                roleWindow.selectRole(data);
            }

            pageNum = 1;
            if (rvGoodsList != null) {
                rvGoodsList.scrollToPosition(0);
            }
        } else if (event.getId() == 3) { //切换数据周期
            this.dateType = event.getCount();
            this.dateValue = event.getName();

            updateFilterLabel(this.dateType, this.dateValue);
            pageNum = 1;
        }
        // Ids 1 and 3 reload from page 1 here. Any other id except 0 and 2 also reloads, but keeps
        // the current pageNum.
        loadGoodsList();
    }

    private void updateFilterLabel(int dateType, String dateValue) {
        // Uses the same labels as dialogOnClick. Codes 6 and 8 show the value itself, and unknown
        // codes leave the label unchanged.
        switch (dateType) {
            case 0:
                tv_filtrate.setText("今日");
                break;
            case 1:
                tv_filtrate.setText("近7日");
                break;
            case 3:
                tv_filtrate.setText("近30日");
                break;
            case 6:
                tv_filtrate.setText(dateValue);
                break;
            case 8:
                tv_filtrate.setText(dateValue);
                break;
            case -1:
                tv_filtrate.setText("累计数据");
                break;
            default:
                break;
        }
    }

    @Override
    public void setCommodityList(boolean isRefresh, List<GoodsManageBeanNew> list) {
        hideLoading();
        // isRefresh is the page-1 flag that loadGoodsList passed to the presenter.
        if (isRefresh) {  // 刷新
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
            // Replaces all rows, so a page-1 reply discards the previously loaded pages.
            adapter.setNewData(list);
            if (list == null || list.size() == 0) {
                // The empty view is built only once. Tapping it reloads with the current pageNum,
                // which is 1 at that point.
                if (adapter.getEmptyView() == null) {   //显示空布局
                    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.tips_empty, null, false);
                    emptyView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadGoodsList();
                        }
                    });
                    adapter.setEmptyView(emptyView);
                }
            }
        } else {  //加载更多
            // Appends a later page below the rows already shown.
            adapter.addData(list);
            srlRefresh.finishLoadMore();
        }

        // A page of at least 10 items enables load-more; a shorter or empty page counts as the
        // last one. For example, 10 items enable it and 7 disable it.
        if (list != null && list.size() != 0 && list.size() >= 10) {
            srlRefresh.setEnableLoadMore(true);
        } else {
            srlRefresh.setEnableLoadMore(false);
        }
    }

    @Override
    public void error(int requestType, boolean firstPage, String msg) {
        hideLoading();
        // Only a failed load-more past page 1 rolls pageNum back. For example, if loading page 3
        // fails, pageNum returns to 2 and the next pull asks for page 3 again.
        if (srlRefresh.getState() == RefreshState.Loading && pageNum > 1) {
            pageNum--;
        }
        srlRefresh.finishLoadMore();
        srlRefresh.finishRefresh();
        // tipsHelper comes from the base class. firstPage is passed through unchanged.
        tipsHelper.showError(firstPage, "网络异常");
    }

    /**
     * Both loading methods use the host BaseActivity's shared loadingDialog.
     */
    @Override
    public void showLoading() {
        ((BaseActivity) getActivity()).loadingDialog.show("加载中", 0);
    }

    @Override
    public void hideLoading() {
        ((BaseActivity) getActivity()).loadingDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling both timers keeps their callbacks from touching tv_title after the view is
        // gone.
        EventBus.getDefault().unregister(this);
        if (dismissTimer != null) {
            dismissTimer.cancel();
        }
        if (showTimer != null) {
            showTimer.cancel();
        }
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        // Error and loading tips cover the refresh layout. Empty tips are off here because an
        // empty list uses the adapter's empty view. Tip clicks reach onTipClick.
        return new TipsHelper.TipsBuilder()
                .setTargetView(srlRefresh)
                .setOnTipClickListener(this)
                .setFailedLayout(R.layout.tips_loading_failed)
                .setLoadingLayout(R.layout.tips_loading)
                .setErrorEnabled(true)
                .setLoadingEnabled(true)
                .setEmptyEnabled(false)
                .build(getActivity());
    }

    @Override
    public void onTipClick(View view, int confirmTipType) {
        // Retries with the current pageNum and filters unchanged.
        if (confirmTipType == TipsHelper.TIP_ERROR || confirmTipType == TipsHelper.TIP_EMPTY) {
            loadGoodsList();
        }
    }
}
