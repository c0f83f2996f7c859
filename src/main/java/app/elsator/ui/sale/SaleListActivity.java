/*
 * Shows a paged, pull-to-refresh list of sales filtered by channel and time range. The filter
 * state (storeId, dateType, specificTime) arrives through the launch intent and changes through
 * the title drop-down popup, the filter dialog or the month picker. Each change resets pageIndex
 * to 1 and calls doRequest, which hands those fields to SaleListPresenter. The presenter answers
 * through the SaleListView callbacks: getSaleListSuccess replaces or appends rows in
 * SaleListAdapter, error rolls back a failed page, and getRoleListSuccess caches the channel list
 * for the popup. Tapping a row opens the sale details screen by trade id.
 */
package app.elsator.ui.sale;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpRefreshActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.RoleListEntity;
import app.elsator.bean.SaleDetailListEntity;
import app.elsator.ui.sale.sale_details.SaleDetailsActivity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.FilterDialog;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.elsator.view.window.RoleListPopup;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.List;

/**
 * 销售列表页
 */
public class SaleListActivity extends BaseMvpRefreshActivity<SaleListView, SaleListPresenter> implements SaleListView, OnRefreshLoadMoreListener, FilterDialog.FilterDialogListener {
    @BindView(R.id.iv_back)
    ImageButton ivBack;//返回
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;//标题
    @BindView(R.id.statusBarView)
    View statusBarView;//状态栏
    @BindView(R.id.tv_chartName)
    TextView tvChartName;//渠道名称
    @BindView(R.id.iv_pull)
    ImageView ivPull;//下拉图标
    @BindView(R.id.ll_chartName)
    LinearLayout llChartTitleName;//下拉标题选择按钮
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;//筛选按钮
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;//刷新

    private SaleListAdapter saleListAdapter;//销售列表适配器
    private int dateType;//时间类型
    private FilterDialog filterDialog;//筛选弹窗
    private int pageIndex = 1;//页码
    private TextView emptyTextView;//空页面文字
    private ImageView emptyImageView;//空页面图片
    private String specificTime;//时间
    private String storeId;//渠道ID
    private String storeName;//渠道名称

    private List<RoleListEntity> roleLists;//下拉列表
    private RoleListPopup chartPopup;//渠道列表弹窗
    private String lastEntityId;//上个页面选中的渠道ID
    private boolean pendingChartShow = true;

    private CountDownTimer showDelayTimer;//弹窗显示后短暂禁用标题按钮
    private CountDownTimer dismissDelayTimer;//弹窗关闭后短暂禁用标题按钮

    /**
     * A title tap with no cached channel list fetches one and clears pendingChartShow, so
     * getRoleListSuccess opens the popup when the data arrives. Otherwise the tap toggles the
     * popup, closing it when open and opening it when closed.
     */
    @OnClick({R.id.iv_back, R.id.ll_chartName, R.id.tv_filtrate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.ll_chartName://标题选择按钮
                if (roleLists == null || roleLists.size() == 0) {
                    pendingChartShow = false;
                    getPresenter().requestRoleList();
                } else if (!dismissChartPopupIfShowing()) {
                    showChartPopup();
                }
                break;
            case R.id.tv_filtrate://筛选按钮
                // The option labels are reset before each show, and dialogOnClick maps tapped
                // positions 0 to 3 onto these labels.
                filterDialog.setFirstOption("今日");
                filterDialog.setSecondOption("近7日");
                filterDialog.setThirdOption("近30日");
                filterDialog.setFourthOption("月度数据");
                filterDialog.show();
                break;
        }
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_channel_salelist;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public void init() {
        ImmersionBar.with(this).init();
        // ImmersionBar lets content draw under the status bar, so this spacer view is sized to the
        // status bar height to keep the title below it.
        statusBarView.getLayoutParams().height=getStatusBarHeight();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults dateType to 1, the 近7日 range.
            dateType = intent.getIntExtra("dateType", 1);
            storeName = intent.getStringExtra("storeName");
            specificTime = intent.getStringExtra("specificTime");
            storeId = intent.getStringExtra("storeId");
            lastEntityId = intent.getStringExtra("lastEntityId");
            // This may be null when the caller passed no list; the title tap then fetches one.
            roleLists = (List<RoleListEntity>) intent.getSerializableExtra("roleLists");
            tvChartName.setText(TextViewUtils.isEmptyOrNull(storeName)?"全部":storeName);

            // Maps dateType codes to the filter label: -1 is all-time, 0 today, 1 the last 7 days,
            // 3 the last 30 days, 5 this month, and 6 a chosen month shown as specificTime. Any
            // other code leaves the label unchanged.
            switch (dateType) {
                case -1:
                    tvFiltrate.setText("累计数据");
                    break;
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
        // The adapter starts with no data; rows arrive from getSaleListSuccess.
        saleListAdapter = new SaleListAdapter(this, null);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(saleListAdapter);
        // The empty view's image and text are kept so getSaleListSuccess can make them visible
        // when page 1 comes back empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_default_empty, null, false);
        emptyTextView = emptyView.findViewById(R.id.tv_empty);
        emptyImageView = emptyView.findViewById(R.id.iv_empty);
        saleListAdapter.setEmptyView(emptyView);
        saleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data, so the tapped row maps to the order
                // whose trade id opens SaleDetailsActivity.
                SaleDetailListEntity.ListBean listBean = (SaleDetailListEntity.ListBean) saleListAdapter.getData().get(position);
                SaleDetailsActivity.startSaleDetailsActivity(SaleListActivity.this, listBean.getTradeId());
            }
        });
        filterDialog = new FilterDialog(this);
        filterDialog.setListener(this);
        srlRefresh.setOnRefreshLoadMoreListener(this);
        // autoRefresh triggers onRefresh, which makes the first page-1 request; there is no
        // separate initial request.
        srlRefresh.autoRefresh();
    }

    /**
     * Returns true when it closed an open popup, which lets callers treat the tap as a close
     * instead of an open.
     */
    private boolean dismissChartPopupIfShowing() {
        if (chartPopup != null && chartPopup.isShowing()) {
            chartPopup.dismiss();
            return true;
        }

        return false;
    }

    /**
     * When up is true the arrow turns from 0 to -180 degrees, and false turns it back. fillAfter
     * keeps the final angle after the 200 ms animation, so the arrow stays flipped while the popup
     * is open.
     */
    private void rotateArrow(boolean up) {
        RotateAnimation rotateAnimation = new RotateAnimation(
                up ? 0f : -180f,
                up ? -180f : 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        ivPull.startAnimation(rotateAnimation);
    }

    /**
     * 月度选择日期
     */
    private void showMonthPicker() {
        // The picker starts from 2017 and the current month, and the selected year and month
        // default to the current ones.
        MonthPickerDialog dialog = new MonthPickerDialog(this, R.style.FullScreenDialog, true, 2017, DateUtil.getCurrentMonth());
        dialog.setStartYear(2017);//最小的年份
        dialog.setStartMonth(8);//起始月份
        dialog.setTitleText("选择月份");//对话框标题
        dialog.setTitleColor(Color.parseColor("#5D6AFE"));//标题颜色
        dialog.setSelectedMonth(DateUtil.getCurrentMonth());//默认选中月份
        dialog.setSelectedYear(DateUtil.getCurrentYear());//设置默认年份
        dialog.setListener(new MonthPickerDialog.MonthPickerListener() {
            @Override
            public void onCancel(MonthPickerDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(String result, MonthPickerDialog dialog) {//确认选择后监听，提供选中回调
                LogUtil.logErrorTag(TAG, "GetChannelStoreAnalysis 当前选择年月="+ dialog.getSelectedYear()+"年" + dialog.getSelectedMonth()+"月");
                String currentYear = dialog.getSelectedYear();
                String currentMonth = dialog.getSelectedMonth();
                // Single-digit months get a leading zero: month 8 becomes 08, so specificTime
                // reads year-08, the same form shown on the filter label.
                if (NumberUtils.toInt(currentMonth) < 10) {
                    currentMonth = "0" + currentMonth;
                }
                // dateType 6 marks a chosen month, and specificTime carries which month to the
                // request.
                dateType = 6;
                specificTime = currentYear + "-" + currentMonth;
                tvFiltrate.setText(specificTime);
                dialog.dismiss();
                pageIndex = 1;
                doRequest();
            }
        });
        // The dialog window is stretched to full width and pinned to the bottom with no decor
        // padding, and it slides in with PopupAnimation.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        dialog.show();
    }

    @Override
    protected SaleListPresenter createPresenter() {
        return new SaleListPresenter();
    }

    @Override
    protected SaleListView createMvpView() {
        asSaleListView();
        return this;
    }

    @Override
    public void showLoading() {
        loadingDialog.show("加载中", 0);
    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and the load-more indicators as well as the dialog, since it runs
        // after every sale request whichever gesture started it.
        finishRefreshAndLoadMore(srlRefresh);
        loadingDialog.dismiss();
    }

    @Override
    public void error(int code, boolean show, String msg) {
        hideLoading();
        // A failed load-more undoes its increment: if loading page 3 fails, pageIndex goes back to
        // 2, so the next load-more asks for page 3 again. Page 1 is never lowered.
        if (pageIndex > 1) {
            pageIndex--;
        }
        ToastUtils.showToast(this, msg);
    }

    protected SaleListView asSaleListView() {
        return this;
    }

    @Override
    public void dialogOnClick(int position, FilterDialog dialog) {//筛选按钮点击
        if (position == 0) {//今日
            dateType = 0;
            tvFiltrate.setText("今日");
            pageIndex = 1;
            doRequest();

        } else if (position == 1) {//近7日
            dateType = 1;
            tvFiltrate.setText("近7日");
            pageIndex = 1;
            doRequest();

        } else if (position == 2) {//近30日
            dateType = 3;
            tvFiltrate.setText("近30日");
            pageIndex = 1;
            doRequest();

        } else if (position == 3) {//时间选择
            showMonthPicker();

        } else {//累计数据
            dateType = -1;
            tvFiltrate.setText("累计数据");
            pageIndex = 1;
            doRequest();
        }
        dialog.dismiss();
    }

    @Override
    public void getSaleListSuccess(SaleDetailListEntity saleListEntity) {//获取销售列表回调
        if (saleListEntity == null) return;
        // Page 1 replaces all rows and later pages append. The empty-page visuals are only
        // switched on here.
        if (saleListEntity.getPageIndex() == 1) {
            if (saleListEntity.getList() == null || saleListEntity.getList().size() == 0) {
                emptyImageView.setVisibility(View.VISIBLE);
                emptyTextView.setVisibility(View.VISIBLE);
            }
            saleListAdapter.setNewData(saleListEntity.getList());
        } else {
            saleListAdapter.addData(saleListEntity.getList());
        }
        // Load-more stays enabled while the returned page is below the page count: with pages at
        // 3, responses for pages 1 and 2 keep it on and page 3 turns it off.
        srlRefresh.setEnableLoadMore(saleListEntity.getPageIndex() < saleListEntity.getPages());
    }

    /**
     * 获取渠道角色列表失败回调
     *
     * @param msg
     */
    @Override
    public void getRoleListFailed(String msg) {

    }

    /**
     * 获取渠道列表成功回调
     *
     * @param list
     */
    @Override
    public void getRoleListSuccess(List<RoleListEntity> list) {
        if (list == null || list.size() == 0) return;
        // Prepends a pre-selected 全部 entry with an empty id, so choosing it clears storeId. The
        // received list is modified in place and must accept add.
        RoleListEntity firstItem = new RoleListEntity();
        firstItem.setSelected(true);
        firstItem.setName("全部");
        firstItem.setId("");
        list.add(0, firstItem);
        roleLists = list;

        // 仅在点击标题触发请求后自动弹出
        if (pendingChartShow) {
            return;
        }
        // pendingChartShow starts true, so a response not caused by a title tap only caches the
        // list. Once a tap has cleared the flag, the response opens the popup, or closes it if one
        // is already showing.
        if (!dismissChartPopupIfShowing()) {
            showChartPopup();
        }
    }

    /**
     * The popup is built once; its select listener, role list and preselection from lastEntityId
     * are set only on that first build, and later calls reuse it. The dismiss listener is set
     * again on every show.
     */
    private void showChartPopup() {
        if (chartPopup == null) {
            chartPopup = new RoleListPopup(this);
            chartPopup.setListener(new RoleListPopup.OnRoleSelectListener() {
                @Override
                public void onSelect(RoleListEntity entity) {
                    // Selecting a channel updates the title, switches storeId and reloads from
                    // page 1.
                    tvChartName.setText(entity.getName());
                    storeId = entity.getId();
                    pageIndex = 1;
                    doRequest();
                }
            });
            chartPopup.setRoles(roleLists);
            chartPopup.presetSelectionById(lastEntityId);
        }
        chartPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the popup locks the title briefly and turns the arrow back down.
                startDismissDelayTimer();
                rotateArrow(false);
            }
        });
        chartPopup.showAsDropDown(rlTitle);
        // The title button stays disabled for 200 ms after showing, so a quick second tap does not
        // toggle the popup again at once.
        startShowDelayTimer();
        rotateArrow(true);
    }

    private void startDismissDelayTimer() {
        if (dismissDelayTimer == null) {
            // Runs 200 ms with 6 ms ticks. Each tick keeps the title disabled and onFinish
            // re-enables it. The timer is created once, and start restarts it from the full 200
            // ms.
            dismissDelayTimer = new CountDownTimer(200, 6) {
                @Override
                public void onTick(long millisUntilFinished) {
                    llChartTitleName.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    llChartTitleName.setEnabled(true);
                }
            };
        }
        dismissDelayTimer.start();
    }

    private void startShowDelayTimer() {
        if (showDelayTimer == null) {
            // This is the same 200 ms lock as the dismiss timer but a separate instance, so
            // starting one does not cancel the other.
            showDelayTimer = new CountDownTimer(200, 6) {
                @Override
                public void onTick(long millisUntilFinished) {
                    llChartTitleName.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    llChartTitleName.setEnabled(true);
                }
            };
        }
        showDelayTimer.start();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {//刷新
        pageIndex = 1;
        doRequest();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//加载更多
        // Increments before requesting; error rolls the increment back if the page fails.
        ++pageIndex;
        doRequest();
    }

    private void doRequest() {
        // Clears the presenter's held subscriptions, then requests pageIndex with the current
        // channel, dateType (sent as a string) and month.
        getPresenter().clearDisposables();
        getPresenter().requestSaleList(storeId, String.valueOf(dateType), specificTime, pageIndex);
    }

    /**
     * 页面跳转
     *
     * @param context
     */
    public static void startSaleListActivity(Context context, List<RoleListEntity> list, String lastEntityId, String storeName, String storeId, int dateType, String specificTime) {
        Intent intent = new Intent(context, SaleListActivity.class);
        // The list is cast to Serializable, so it must be a serializable implementation such as
        // ArrayList or the cast throws ClassCastException. init reads it back under the same key.
        intent.putExtra("roleLists", (Serializable) list);
        intent.putExtra("lastEntityId", lastEntityId);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("dateType", dateType);
        intent.putExtra("specificTime", specificTime);
        context.startActivity(intent);
    }
}
