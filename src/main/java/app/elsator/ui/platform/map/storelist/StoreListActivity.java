/*
 * Shows one province's stores grouped by channel in an expandable list and reloads them whenever
 * the month filter changes. The filter state lives in the province, city, dateType, specificTime
 * and channelId fields. It is seeded from the launch intent in init, changed by the filter dialog
 * or the month picker, and sent to the presenter through doRequest on every load. The presenter
 * calls back showLoading, setData, hideLoading or error. setData fills the same list instance the
 * adapter reads from, and then refreshes the adapter.
 */
package app.elsator.ui.platform.map.storelist;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.MerChantManagerEntity;
import app.elsator.bean.ShopListEntity;
import app.elsator.utils.DateUtil;
import app.elsator.view.FilterDialog;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.picker.builder.TimePickerBuilder;
import app.elsator.view.picker.listener.OnTimeLayoutListener;
import app.elsator.view.picker.listener.OnTimeSelectListener;
import app.elsator.view.pickerview.view.TimePickerView;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.elsator.view.tips.TipsHelper.TipsBuilder;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StoreListActivity extends BaseMvpActivity<StoreListView, StoreListPresenter> implements StoreListView, FilterDialog.FilterDialogListener {

    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.elv_list)
    ExpandableListView elvList;
    private List<ShopListEntity> shopList;
    private StoreListAdapter adapter;
    private FilterDialog dialog;
    private String province;
    private int dateType = 5;
    private String specificTime;
    private String channelId;
    private String city;
    private TimePickerView timePicker;

    /**
     * Builds the month picker the first time it is needed; dialogOnClick calls this only while
     * timePicker is still null. Only the year and month columns are enabled, which matches the
     * yyyy-MM value written on selection. The fixed date in endDate is passed as the first range
     * bound and the current time as the second, so despite its name endDate is the earliest month
     * shown.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2016, Calendar.DECEMBER, 31);
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.e(TAG, "onTimeSelect:" + DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
                // Picking a month switches to dateType 6 with specificTime as "yyyy-MM". The
                // request goes out before the label changes, so a formatting exception below only
                // leaves the old label in place.
                dateType = 6;
                specificTime = DateUtil.formatDate(date, "yyyy-MM");
                doRequest();
                try {
                    tvFiltrate.setText(DateUtil.formatYearMonthChinese(specificTime));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        pvTime.setContentTextSize(18);
        pvTime.setType(new boolean[]{true, true, false, false, false, false});
        pvTime.setLabel("年", "月", "日", "时", "分", "秒");
        pvTime.setLineSpacingMultiplier(2F);
        pvTime.setTextXOffset(50, -50, 0, 0, 0, 0);
        pvTime.setCenterLabel(true);
        pvTime.setDividerColor(0xFF24AD9D);
        pvTime.setBgColor(0);
        pvTime.setDate(selectedDate);
        pvTime.setRangeDate(endDate, selectedDate);
        pvTime.setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
            @Override
            public void customLayout(View v) {
                v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the chosen date to onTimeSelect before the
                        // picker closes.
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
            }
        });
        // The confirm listener reads timePicker when it is clicked, which is only after this
        // assignment.
        timePicker = pvTime.build();
    }

    /**
     * Every load (init, filter dialog, month picker, tip retry) passes through here with the
     * current field values. Clearing the presenter's disposables first keeps one load tied to this
     * screen at a time.
     */
    private void doRequest() {
        getPresenter().clearDisposables();
        getPresenter().loadStoreList(province, city, dateType, specificTime, channelId);
    }

    /**
     * The extra keys must match the ones read in init; if dateType is absent it falls back to 5
     * there.
     */
    public static void startStoreListActivity(Context context, String province, String city, int dateType, String specificTime, String channelId) {
        Intent intent = new Intent(context, StoreListActivity.class);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("dateType", dateType);
        intent.putExtra("specificTime", specificTime);
        intent.putExtra("channelId", channelId);
        context.startActivity(intent);
    }

    @Override
    public void dialogOnClick(int position, FilterDialog filterDialog) {
        // Option 0 restores dateType 5 and reloads at once, but specificTime keeps its last value
        // and is still sent. Option 1 loads nothing here; the load waits until a month is
        // confirmed in the picker. Any other position only closes the dialog.
        if (position == 0) {
            dateType = 5;
            tvFiltrate.setText("本月");
            doRequest();
        } else if (position == 1) {
            if (timePicker == null) {
                initTimePicker();
            }
            timePicker.show();
        }
        filterDialog.dismiss();
    }

    @Override
    public void error(int requestType, boolean showTip, String msg) {
        // The presenter hides loading only in onComplete, so the failure path hides it here. A
        // fixed message is shown in place of msg.
        hideLoading();
        mTipsHelper.showError(true, "网络错误！");
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsBuilder builder = new TipsBuilder();
        builder.setTargetView(elvList);
        builder.setOnTipClickListener(this);
        builder.setLoadingLayout(R.layout.tips_loading);
        builder.setErrorEnabled(true);
        builder.setEmptyEnabled(true);
        builder.setLoadingEnabled(false);
        return builder.build(this);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void init() {
        setStatusBarColor();
        setStatusBarDarkText();
        Intent intent = getIntent();
        // Without an intent, the field defaults stay, including dateType 5 and null strings.
        if (intent != null) {
            dateType = intent.getIntExtra("dateType", 5);
            specificTime = intent.getStringExtra("specificTime");
            channelId = intent.getStringExtra("channelId");
            province = intent.getStringExtra("province");
            city = intent.getStringExtra("city");
        }
        // For any non-default dateType, the filter label shows specificTime as passed, not in the
        // Chinese year-month format the picker writes.
        if (dateType != 5) {
            tvFiltrate.setText(specificTime);
        }
        tvTitle.setText(province + "门店列表");
        // The adapter keeps this same list instance, so later updates must clear and refill it
        // rather than replace it.
        shopList = new ArrayList<>();
        adapter = new StoreListAdapter(shopList, this);
        elvList.setAdapter(adapter);
        dialog = new FilterDialog(this);
        dialog.setListener(this);
        doRequest();
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public void onTipClick(View view, int flag) {
        super.onTipClick(view, flag);
        // Tapping the error or empty tip retries the load with the unchanged filter.
        if (flag == TipsHelper.TIP_ERROR || flag == TipsHelper.TIP_EMPTY) {
            doRequest();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_filtrate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.tv_filtrate:
                // The options are set again on each open. The third is left empty, and
                // dialogOnClick acts only on positions 0 and 1.
                dialog.setFirstOption("本月");
                dialog.setSecondOption("选择月份");
                dialog.setThirdOption("");
                dialog.show();
                break;
        }
    }

    @Override
    protected StoreListView createMvpView() {
        getStoreListView();
        return this;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_storelist;
    }

    @Override
    public void setData(List<ShopListEntity> list) {
        // This changes the caller's entities: each group's store list must be non-null and
        // mutable, and it gains a type 1 entry at index 0 that the adapter draws as the column
        // header. A null list just empties the display.
        if (list != null) {
            for (ShopListEntity entity : list) {
                // header row shown above the stores of each group
                entity.getStoreList().add(0, new MerChantManagerEntity(1));
            }
        }
        shopList.clear();
        if (list != null) {
            shopList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // A single group, for example one channel, is expanded at once so its stores show without
        // a tap.
        if (shopList.size() == 1) {
            elvList.expandGroup(0);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show("加载中", 0);
    }

    @Override
    protected StoreListPresenter createPresenter() {
        return new StoreListPresenter();
    }

    protected StoreListView getStoreListView() {
        return this;
    }
}
