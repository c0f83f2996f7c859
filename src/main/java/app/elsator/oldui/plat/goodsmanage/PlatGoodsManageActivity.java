/*
 * Shows a paged, sortable list of goods records for one account, filtered by a channel tab, a date
 * range, a sort button and a role. A filter change resets `pageIndex` to 1, scrolls to the top and
 * calls `doRequest`. The triggers are a tab, the filter dialog, the month picker, a sort button,
 * the role popup and a pull refresh. `doRequest` cancels pending presenter requests and asks the
 * presenter for that page, which answers through `setCommodityList` or `error`. `channelType`,
 * `dateRange`, `selectedMonth`, `sortField`, `sortOrder`, `roleId` and `pageIndex` are shared
 * state, read by `doRequest` and by the search launch. The role list loads once in `init`, and the
 * title opens a role popup over it. Two 200 ms timers disable the title while the popup opens or
 * closes.
 */
package app.elsator.oldui.plat.goodsmanage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpRefreshActivity;
import app.elsator.base.MvpView;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.bean.RoleListEntity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.StringUtil;
import app.elsator.oldui.plat.goodsmanage.search.SearchActivity;
import app.elsator.ui.channel.goodsmanage.detail.StandardGoodsDetailActivity;
import app.elsator.view.DrawableCenterButton;
import app.elsator.view.FilterDialog;
import app.elsator.view.dateorcitychoose.DateChooseDialog;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.elsator.view.window.RolePopupWindow;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Acts as the MVP view for `PlatGoodsManagePresenter`, the refresh and load-more listener for
 * `srlRefresh`, the filter dialog callback and the role popup's dismiss listener.
 */
public class PlatGoodsManageActivity extends BaseMvpRefreshActivity<GoodsManageView, PlatGoodsManagePresenter> implements GoodsManageView, OnRefreshLoadMoreListener, FilterDialog.FilterDialogListener, PopupWindow.OnDismissListener {


    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.iv_back)
    ImageButton iv_back;
    @BindView(R.id.tv_filtrate)
    TextView tv_filtrate;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ivPull)
    ImageView ivPull;
    @BindView(R.id.rg_group)
    RadioGroup rg_group;
    @BindView(R.id.dcb_saleroom)
    DrawableCenterButton dcb_saleroom;
    @BindView(R.id.dcb_salesvolume)
    DrawableCenterButton dcb_salesvolume;
    @BindView(R.id.dcb_inventory)
    DrawableCenterButton dcb_inventory;

    @BindView(R.id.rvGoodsList)
    RecyclerView rvGoodsList;
    @BindView(R.id.srlRefresh)
    SmartRefreshLayout srlRefresh;


    /**
     * Starts at "0", the id of the "全部" entry that `getRoleListSuccess` puts first, so the first
     * request covers all roles.
     */
    private String roleId = "0";

    private FilterDialog filterDialog;
    public static final String LOGINNAME = "loginname";
    /**
     * Holds the tag of the selected tab: "2" for the O2O tab, selected in `init`, or "1" for C2M.
     */
    private String channelType = "2";

    private PlatGoodsManageAdapter goodsAdapter;
    /**
     * Codes set by this class are 1 for 近7日, 3 for 近30日, 6 for a chosen month and -1 for 累计数据. The
     * value goes to the presenter, the detail screen and the search screen.
     */
    private int dateRange = 1;
    /**
     * `sortField` is "1" for `dcb_saleroom`, "2" for `dcb_salesvolume` and "3" for
     * `dcb_inventory`. `sortOrder` is "2" when the descending icon shows and "1" for ascending.
     */
    private String sortField = "1";
    private String sortOrder = "2";
    /**
     * Holds "year-month" with a two-digit month. `doRequest` and the search launch send it only
     * while `dateRange` is 6, although it stays set after another range is picked.
     */
    private String selectedMonth = "";

    /**
     * Page 1 means a refresh that replaces the list; any higher page appends to it.
     */
    private int pageIndex = 1;
    /**
     * Also acts as the threshold for paging: a returned page shorter than 10 items turns load-more
     * off.
     */
    private int pageSize = 10;

    private View.OnClickListener sortClickListener;


    // 计时器 延迟按钮可点击
    private CountDownTimer hideTitleTimer;
    /**
     * Each timer is created on first use and restarted on later uses.
     */
    private CountDownTimer showTitleTimer;
    private List<RoleListEntity> roleList;

    private RolePopupWindow rolePopup;

    /**
     * While true, an arriving role list is only stored. After a title tap finds no roles this is
     * false, so the reloaded list opens the popup at once.
     */
    private boolean firstLoad = true; // 是否第一次加载角色列表


    /**
     * The login name, when not empty, becomes the title text, and the title is then disabled.
     */
    public static void startActivity(Context context, String loginName) {
        Intent intent = new Intent(context, PlatGoodsManageActivity.class);
        intent.putExtra(LOGINNAME, loginName);
        context.startActivity(intent);
    }


    protected PlatGoodsManageActivity getSelf() {
        return this;
    }

    @Override
    protected MvpView getBaseView() {
        return getSelf();
    }

    @Override
    protected PlatGoodsManagePresenter createPresenter() {
        return new PlatGoodsManagePresenter();
    }

    /**
     * Type 0 sets range 1, type 1 sets range 3, any type other than 0–2 sets range -1, and each of
     * these reloads page 1. Type 2 only opens the month picker, which reloads later if a month is
     * chosen. The filter dialog is dismissed in every case.
     */
    @Override
    public void dialogOnClick(int type, FilterDialog dialog) {
        if (type == 0) {
            dateRange = 1;
            tv_filtrate.setText("近7日");
            showLoading();
            pageIndex = 1;
            if (rvGoodsList != null) {
                rvGoodsList.scrollToPosition(0);
            }
            doRequest();
        } else if (type == 1) {
            dateRange = 3;
            tv_filtrate.setText("近30日");
            showLoading();
            pageIndex = 1;
            if (rvGoodsList != null) {
                rvGoodsList.scrollToPosition(0);
            }
            doRequest();
        } else if (type == 2) {
            showMonthPicker();
        } else {
            dateRange = -1;
            tv_filtrate.setText("累计数据");
            showLoading();
            pageIndex = 1;
            if (rvGoodsList != null) {
                rvGoodsList.scrollToPosition(0);
            }
            doRequest();
        }
        dialog.dismiss();
    }
    /**
     * Builds the helper that swaps `srlRefresh` for the loading, error and empty layouts; a tap on
     * the error layout retries.
     */
    @Override
    protected TipsHelper2 createTipsView() {
        TipsHelper.TipsBuilder tipsbuilder = new TipsHelper.TipsBuilder();
        tipsbuilder.setContent(srlRefresh);                               //content
        tipsbuilder.setContainer(this);                                   //container 必须设置
        tipsbuilder.setErrorLayout(R.layout.tips_loading_failed);         //error
        tipsbuilder.setLoadingLayout(R.layout.tips_loading);              //loading
        tipsbuilder.setRetryOnError(true);                                //点击错误布局内容是否刷新
        tipsbuilder.setErrorAnimated(true);                               //loading failed是否有动画
        tipsbuilder.setStatusBarPadding(false);                           //是否设置顶部 状态栏的内边距 如果有toolbar 可以不设置
        return tipsbuilder.build(this);
    }
    /**
     * Ignores `msg` and always shows the fixed 网络异常 text. It ends both the refresh and the
     * load-more states, so neither indicator keeps spinning.
     */
    @Override
    public void error(int requestCode, boolean isTips, String msg) {
        mTipsHelper.hideLoading();
        finishRefreshAndLoadMore(srlRefresh);
        mTipsHelper.showFailed(isTips, "网络异常");
    }

    /**
     * 获取角色成功
     */
    @Override
    public void getRoleListSuccess(List<RoleListEntity> list) {
        // Inserts a selected "全部" entry with id "0" at the head of the passed list and keeps that
        // same list. A null or empty list leaves `roleList` unchanged, so the next title tap
        // reloads it. After the first load the result toggles the popup: a visible popup is
        // closed, otherwise it is shown.
        if (list != null && list.size() != 0) {
            RoleListEntity roleListEntity = new RoleListEntity();
            roleListEntity.setSelected(true);
            roleListEntity.setName("全部");
            roleListEntity.setId("0");

            list.add(0, roleListEntity);
            roleList = list;

            if (!firstLoad) {
                if (!dismissRolePopup()) {
                    showRolePopup();
                }
            }
        }
    }

    /**
     * Hides the loading tip and returns to the content view.
     */
    @Override
    public void hideLoading() {
        mTipsHelper.hideLoading();
        mTipsHelper.showContent();
        mTipsHelper.dismissTips();
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            String loginname = intent.getStringExtra(LOGINNAME);
            if (!TextUtils.isEmpty(loginname)) {
                tv_title.setText(loginname);
                tv_title.setEnabled(false);
            }
        }
        filterDialog = new FilterDialog(this);
        filterDialog.setListener(this);
        goodsAdapter = new PlatGoodsManageAdapter(this,null);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsManageBeanNew gmbn = goodsAdapter.getData().get(position);
                // Clicks on O2O records do nothing; other records open the detail screen with the
                // current title, range and month.
                if ("O2O".equals(gmbn.getCommodityType())) {//O2O暂不支持
                } else {
                    StandardGoodsDetailActivity.startActivity(1, PlatGoodsManageActivity.this, gmbn.getCommodityId(), gmbn.getChannelId(), tv_title.getText().toString().trim(), dateRange, selectedMonth);
                }
            }
        });
        rvGoodsList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvGoodsList.setAdapter(goodsAdapter);

        srlRefresh.setOnRefreshLoadMoreListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        // Load-more stays off until `setCommodityList` receives a full page.
        srlRefresh.setEnableLoadMore(false);

        TabLayout.Tab item1 = tab_layout.newTab().setText("O2O");
        item1.setTag("2");
        item1.select();
        tab_layout.addTab(item1);
        TabLayout.Tab item2 = tab_layout.newTab().setText("C2M");
        item2.setTag("1");
        tab_layout.addTab(item2);
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reads the tab's tag, "2" or "1", as the channel sent with the request.
                channelType = (String) tab.getTag();
                showLoading();
                pageIndex = 1;
                if (rvGoodsList != null) {
                    rvGoodsList.scrollToPosition(0);
                }
                doRequest();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Each sort button's tag is a Boolean meaning "descending", and a click flips only that
        // button's tag. For example, `dcb_saleroom` starts true, so its first click makes it false
        // and sends field "1" with order "1". A later click on `dcb_salesvolume` (tag false) turns
        // it true and sends field "2" with order "2". The other buttons keep their tags, so going
        // back to one reverses its last direction.
        sortClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dcb_salesvolume:
                        // The cast is safe from null because `init` sets all three tags before the
                        // click listeners are attached.
                        dcb_salesvolume.setTag(!((boolean) dcb_salesvolume.getTag()));
                        updateSortButton(dcb_salesvolume, (Boolean) dcb_salesvolume.getTag(), "2");
                        break;
                    case R.id.dcb_saleroom:
                        dcb_saleroom.setTag(!((boolean) dcb_saleroom.getTag()));
                        updateSortButton(dcb_saleroom, (Boolean) dcb_saleroom.getTag(), "1");
                        break;
                    case R.id.dcb_inventory:
                        dcb_inventory.setTag(!((boolean) dcb_inventory.getTag()));
                        updateSortButton(dcb_inventory, (Boolean) dcb_inventory.getTag(), "3");
                        break;
                }
                showLoading();
                pageIndex = 1;
                if (rvGoodsList != null) {
                    rvGoodsList.scrollToPosition(0);
                }
                doRequest();
            }
        };

        dcb_saleroom.setChecked(true);
        dcb_saleroom.setTag(true);
        dcb_saleroom.setOnClickListener(sortClickListener);
        dcb_salesvolume.setTag(false);
        dcb_salesvolume.setOnClickListener(sortClickListener);
        dcb_inventory.setTag(false);
        dcb_inventory.setOnClickListener(sortClickListener);
        updateSortButton(dcb_saleroom, true, "1");

        firstLoad = true;
        getPresenter().loadRoleList();

        showLoading();
        srlRefresh.autoRefresh();
    }

    /**
     * Clears all three icons and then marks only `b`. It records `type` as the sort field and maps
     * `desc` true to order "2" and false to order "1".
     */
    private void updateSortButton(DrawableCenterButton b, boolean desc, String type) {
        resetSortIcons();
        sortField = type;
        if (desc) {
            sortOrder = "2";
            // On API 17 and later the relative call sizes the drawable itself. Older versions need
            // `setBounds` first, because `setCompoundDrawables` draws with whatever bounds the
            // drawable already has.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                b.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.analysis_descending), null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.analysis_descending);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                b.setCompoundDrawables(null, null, drawable, null);
            }
        } else {
            sortOrder = "1";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                b.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.analysis_ascending), null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.analysis_ascending);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                b.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    /**
     * Returns true only when it closed a visible popup, which lets `getRoleListSuccess` use it as
     * a toggle.
     */
    private boolean dismissRolePopup() {
        if (rolePopup != null && rolePopup.isShowing()) {
            rolePopup.dismiss();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opening turns the arrow from 0 to -180 degrees and closing turns it back; `setFillAfter`
     * keeps the end angle after 200 ms.
     */
    private void rotatePullIcon(boolean open) {
        RotateAnimation mShowAnim = new RotateAnimation(open ? 0F : -180F, open ? -180F : 0F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mShowAnim.setDuration(200);
        mShowAnim.setFillAfter(true);
        ivPull.startAnimation(mShowAnim);
    }

    /**
     * The back, filter, search and title clicks are wired here; the sort buttons use
     * `sortClickListener` instead.
     */
    @OnClick({R.id.iv_back, R.id.tv_filtrate, R.id.rl_search, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finishAnimation();
                break;
            case R.id.tv_filtrate:
                filterDialog.setFirstOption("近7日");
                filterDialog.setSecondOption("近30日");
                filterDialog.setMonthOption("月度数据");
                filterDialog.setTotalOption("累计数据");
                filterDialog.show();
                break;
            case R.id.rl_search:
                // Passes the current filters so the search screen runs with the same channel,
                // range, sort and role; the month goes only with range 6.
                SearchActivity.startActivity(this, channelType, dateRange, dateRange == 6 ? selectedMonth : "", sortField, sortOrder, roleId);
                break;
            case R.id.tv_title:
                // With no roles stored, the tap only reloads them; clearing `firstLoad` makes the
                // reply open the popup.
                if (roleList == null || roleList.size() == 0) {
                    firstLoad = false;
                    // 角色列表为空时重新加载
                    getPresenter().loadRoleList();
                } else {
                    // `fastClickAvoider` comes from the base class; if it is null, or the tap is
                    // too fast, the popup does not open.
                    if (null != fastClickAvoider) {
                        if (!fastClickAvoider.isFastClick()) {
                            showRolePopup();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Puts the neutral icon on all three buttons so that only the button `updateSortButton` marks
     * shows a direction. Each button gets its own drawable on older APIs, because each needs its
     * bounds set.
     */
    private void resetSortIcons() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            dcb_saleroom.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.analysis_order_none), null);
            dcb_salesvolume.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.analysis_order_none), null);
            dcb_inventory.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.analysis_order_none), null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.analysis_order_none);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            dcb_saleroom.setCompoundDrawables(null, null, drawable, null);

            drawable = getResources().getDrawable(R.drawable.analysis_order_none);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            dcb_salesvolume.setCompoundDrawables(null, null, drawable, null);

            drawable = getResources().getDrawable(R.drawable.analysis_order_none);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            dcb_inventory.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * On a refresh, an empty or null list shows the empty tip, and the adapter data is replaced.
     * Otherwise the list is appended and the load-more state ends. With `pageSize` 10, a page of
     * 10 keeps load-more on, and a page of 7 turns it off.
     */
    @Override
    public void setCommodityList(boolean refresh, List<GoodsManageBeanNew> list) {
        mTipsHelper.hideLoading();
        if (refresh) {
            if (list == null || list.size() == 0) {
                mTipsHelper.showEmpty();
            } else {
                mTipsHelper.showContent();
            }
            goodsAdapter.setNewData(list);
            finishRefresh(srlRefresh);
        } else {
            goodsAdapter.addData(list);
            finishLoadMore(srlRefresh);
        }
        if (list == null || list.size() == 0 || list.size() < pageSize) {
            srlRefresh.setEnableLoadMore(false);
        } else {
            srlRefresh.setEnableLoadMore(true);
        }
    }

    /**
     * Offers years from 2017 to the current year and starts on the current year and month. Picking
     * a month sets range 6 and reloads page 1.
     */
    private void showMonthPicker() {
        DateChooseDialog dateChooseDialog = new DateChooseDialog(
                this,
                R.style.FullScreenDialog, true, 2017, DateUtil.getCurrentYear());
        dateChooseDialog.setStartYear(2017);//设置起始年份
        dateChooseDialog.setVisibleItemCount(8);
        dateChooseDialog.setTitle("选择月份");
        dateChooseDialog.setTitleColor(Color.parseColor("#5D6AFE"));  // 设置标题颜色

        dateChooseDialog.setSelectedYear(DateUtil.getCurrentYear()); // 设置初始化年
        dateChooseDialog.setSelectedMonth(DateUtil.getCurrentMonth());//设置初始化月

        dateChooseDialog.setListener(new DateChooseDialog.DateChooseListener() {
            @Override
            public void onDateSelected(String top, DateChooseDialog dialog) {
                Log.e(TAG, "GetChannelStoreAnalysis 当前选择年月=" + dialog.getSelectedYear() + "年" + dialog.getSelectedMonth() + "月");
                String month = dialog.getSelectedMonth();
                String year = dialog.getSelectedYear();
                // Pads single-digit months, so month 3 becomes "03" and `selectedMonth` reads
                // "year-03".
                if (StringUtil.toInt(month) < 10) {
                    month = "0" + month;
                }

                dateRange = 6;
                selectedMonth = year + "-" + month;
                tv_filtrate.setText(selectedMonth);
                showLoading();
                pageIndex = 1;
                if (rvGoodsList != null) {
                    rvGoodsList.scrollToPosition(0);
                }
                doRequest();
                dialog.dismiss();
            }

            @Override
            public void onCancel(DateChooseDialog dialog) {
                dialog.dismiss();
            }
        });
        // Shows the dialog full width at the bottom of the screen, with no padding and with the
        // popup animation.
        Window window = dateChooseDialog.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation); //添加动画
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.getDecorView().setPadding(0, 0, 0, 0); // 设置边距为0
        WindowManager.LayoutParams params = window.getAttributes(); // 获取对话框当前的参数值
        params.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度设置为全屏
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度设置为内容的高度
        window.setAttributes(params);
        dateChooseDialog.show();
    }

    /**
     * A pull refresh always goes back to page 1 with the current filters.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        showLoading();
        pageIndex = 1;
        if (rvGoodsList != null) {
            rvGoodsList.scrollToPosition(0);
        }
        doRequest();
    }

    /**
     * Moves to the next page under the same filters; `setCommodityList` appends it because the
     * refresh flag is false.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex = pageIndex + 1;
        doRequest();
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_plat_goodsmanage;
    }

    /**
     * The popup is built once, and it receives `roleList` only then. Picking a role stores its id,
     * puts its name in the title and reloads page 1. Each show resets the dismiss listener,
     * disables the title for 200 ms and turns the arrow.
     */
    private void showRolePopup() {
        if (rolePopup == null) {
            rolePopup = new RolePopupWindow(this);
            rolePopup.setRoleSelectListener(new RolePopupWindow.RoleSelectListener() {
                @Override
                public void onRoleSelected(RoleListEntity roleListEntity) {
                    // 角色改变 刷新
                    roleId = roleListEntity.getId();
                    tv_title.setText(roleListEntity.getName());
                    pageIndex = 1;
                    if (rvGoodsList != null) {
                        rvGoodsList.scrollToPosition(0);
                    }
                    doRequest();
                }

            });

            rolePopup.setRoleList(roleList);
        }
        rolePopup.showAsDropDown(tv_title);
        rolePopup.setOnDismissListener(this);
        startShowTitleTimer();
        rotatePullIcon(true);
    }

    @Override
    public void onDismiss() {
        // Closing the popup also disables the title briefly, so the tap that closed it cannot
        // reopen it at once.
        startHideTitleTimer();
        rotatePullIcon(false);
    }

    /**
     * Counts down 200 ms with 6 ms ticks; each tick keeps the title disabled and the finish
     * enables it again.
     */
    private void startHideTitleTimer() {
        if (hideTitleTimer == null) {
            hideTitleTimer = new CountDownTimer(200, 6) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_title.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    tv_title.setEnabled(true);
                }
            };
        }
        hideTitleTimer.start();
    }

    /**
     * Works the same as `startHideTitleTimer`, but for opening the popup, with its own
     * `CountDownTimer` instance.
     */
    private void startShowTitleTimer() {
        if (showTitleTimer == null) {
            showTitleTimer = new CountDownTimer(200, 6) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_title.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    tv_title.setEnabled(true);
                }
            };
        }
        showTitleTimer.start();
    }

    /**
     * Tip types 2 and 3 retry the request for the current `pageIndex` without resetting it.
     */
    @Override
    public void onTipClick(View v, int type) {
        super.onTipClick(v, type);
        if (type == 2) {
            showLoading();
            doRequest();
        } else if (type == 3) {
            showLoading();
            doRequest();
        }
    }

    /**
     * Cancels requests still in flight so that an older reply cannot overwrite the new filters.
     * The arguments are the refresh flag (page 1), channel, range, the month only for range 6, an
     * empty string, sort field and order, page, size and role.
     */
    private void doRequest() {
        getPresenter().cancelPendingRequests();
        if (pageIndex == 1) {
            showLoading();
        }
        getPresenter().loadGoodsList(
                pageIndex == 1,
                this.channelType,
                dateRange,
                dateRange == 6 ? selectedMonth : "",
                "",
                this.sortField,
                this.sortOrder,
                String.valueOf(pageIndex),
                String.valueOf(pageSize),
                roleId);
    }
    /**
     * Called from many paths; `doRequest` also calls it on page 1, so repeat calls are expected.
     */
    @Override
    public void showLoading() {
        mTipsHelper.showLoadingTips(true);
    }
}
