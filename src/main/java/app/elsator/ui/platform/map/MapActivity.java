/*
 * Shows a China map of merchant or store counts per province, with a sortable list below it, and
 * lets the user drill into a province, pick a month and, in store mode, filter by role. Every
 * change of province, month, role or sort column goes through doRequest, which shows the loading
 * dialog and asks the presenter for one of two data sets chosen by mapType. The presenter answers
 * through getChannelMapInfoSuccess, onComplete or netError. A response recolours the map regions,
 * fills the summary text and the list, and when no province is selected it is cached in mapList,
 * so a later province click can show that province's totals at once. Flags such as
 * refreshChinaMap, filteredByRole and provinceHasStores carry state from the action that started a
 * request to the handler of its response.
 */
package app.elsator.ui.platform.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.MapEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.ui.platform.map.shoplist.ShopListActivity;
import app.elsator.ui.platform.map.storelist.StoreListActivity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.picker.builder.TimePickerBuilder;
import app.elsator.view.picker.listener.OnTimeLayoutListener;
import app.elsator.view.picker.listener.OnTimeSelectListener;
import app.elsator.view.pickerview.view.TimePickerView;
import app.elsator.view.window.RoleListPopup;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MapActivity extends BaseMvpActivity<MapView, ChannelMapPresenter> implements MapView, PopupWindow.OnDismissListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.myMapView)
    MyMapView myMapView;
    @BindView(R.id.tv_storeNum)
    TextView tvStoreNum;
    @BindView(R.id.iv_pull)
    ImageView ivPull;
    @BindView(R.id.tv_chartName)
    TextView tvChartName;
    @BindView(R.id.iv_storeNum)
    ImageView ivStoreNum;
    @BindView(R.id.iv_rate)
    ImageView ivRate;
    @BindView(R.id.ll_chartName)
    LinearLayout llChartTitleName;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_listTitle)
    TextView tvListTitle;
    @BindView(R.id.tv_provinceName)
    TextView tvProvinceName;
    @BindView(R.id.tv_storeInfo)
    TextView tvStoreInfo;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_storeNumName)
    TextView tvStoreNumName;
    @BindView(R.id.clChartHead)
    ConstraintLayout clChartHead;
    @BindView(R.id.viewBg)
    View viewBg;
    /**
     * Read from the web_map_type extra in init, defaulting to 1. Value 1 selects merchant data and
     * the shop list, 2 selects channel data and the store list.
     */
    private int mapType;
    private TimePickerView timePicker;
    /**
     * Sent as a string with every request and passed to the detail lists. It starts at 5 and
     * becomes 6 once a month is picked, with that month held in selectedMonth.
     */
    private int timeType = 5;
    /**
     * Empty means the whole country. Otherwise it holds the province name from the map, and
     * responses are then handled as that province's city list.
     */
    private String selectedProvince = "";
    private String selectedMonth = "";
    /**
     * Stays true until the title is tapped before any roles arrived. So the role list loaded from
     * init is only stored, while a list loaded from that tap opens the popup.
     */
    private boolean initialLoad = true;
    private RoleListPopup rolePopup;
    /**
     * After a successful load this begins with a "全部" entry whose id is empty.
     */
    private List<RoleListEntity> roleList = new ArrayList<>();
    /**
     * Empty means all roles; it is sent only in the non-merchant request and to the store list.
     */
    private String selectedRoleId = "";
    private MapListAdapter mapListAdapter;
    /**
     * Last country-wide response, used to look up a province's totals when it is clicked and again
     * when its city list arrives.
     */
    List<MapEntity> mapList = new ArrayList<>();
    /**
     * Sort column: "1" is the count column and "2" the rate column. Order "2" shows the down icon
     * and "1" the up icon; a newly chosen column always starts at "2".
     */
    private String sortKey = "1";
    private String sortOrder = "2";
    /**
     * Set when a month is picked while a province is selected, so that response leaves the region
     * values as they are. Cleared after the next non-null response.
     */
    private boolean refreshChinaMap = false;
    /**
     * Last province tapped on the map. It survives a role change so the response can check whether
     * that province still has data, and it is cleared when a country-wide response arrives.
     */
    private String clickedProvince = "";
    private boolean provinceHasStores = false;
    private boolean filteredByRole = false;

    /**
     * Zeros the value index and clears the selection on every region of the map model in place.
     * Callers do this before a country-wide request so that regions missing from the next response
     * show 0 instead of stale counts.
     */
    private void resetChinaMapRegions() {
        MapRegion chinaMapModel = myMapView.getChinaMapModel();
        List<MapRegion2> list = chinaMapModel.getPoints();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIndex(0);
            list.get(i).setSelected(false);
        }
    }
    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 关闭角色列表 PopupWindow。
     * @return true 表示弹窗原本是显示状态，现已关闭；false 表示并未打开
     */
    private boolean dismissRolePopup() {
        if (rolePopup != null && rolePopup.isShowing()) {
            rolePopup.dismiss();
            return true;
        }
        return false;
    }

    /**
     * 切换角色选择箭头的旋转方向。
     * @param expanded true - 从 0° 转到 -180°；false - 从 -180° 转回 0°
     */
    private void animatePullIcon(boolean expanded) {
        RotateAnimation animator = new RotateAnimation(
                expanded ? 0 : -180,
                expanded ? -180 : 0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animator.setDuration(200);
        // Keeps the final angle after the 200 ms run, so the arrow stays where it ended rather
        // than snapping back.
        animator.setFillAfter(true);
        ivPull.startAnimation(animator);
    }

    /**
     * Builds the year-month picker once; onViewClicked calls it lazily before the first show.
     */
    private void initTimePicker() {
        Calendar currentDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        // 可选日期的起点
        maxDate.set(2016, 11, 31);

        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Picking a month switches the request mode to 6 and stores the month as yyyy-MM,
                // which every later request and detail list carries.
                timeType = 6;
                selectedMonth = DateUtil.formatDate(date, "yyyy-MM");

                // Without a province the regions are cleared and recoloured for the picked month;
                // with one, the next response (its cities) skips the region recolouring.
                if (TextViewUtils.isEmptyOrNull(selectedProvince)) {
                    resetChinaMapRegions();
                } else {
                    refreshChinaMap = true;
                }
                // A month change is not a role filter, so the response skips the missing-store
                // check.
                provinceHasStores = false;
                filteredByRole = false;
                doRequest();
                // The request has already been sent, so a failure while formatting the label only
                // leaves the old filter text in place.
                try {
                    tvFilter.setText(DateUtil.formatYearMonthChinese(selectedMonth));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //文字大小
        pickerBuilder.setContentTextSize(18);
        //年月日时分秒的显示与否
        pickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
        //年月日时分秒的单位
        pickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        //行间距
        pickerBuilder.setLineSpacingMultiplier(2f);
        pickerBuilder.setTextXOffset(50, -50, 0, 0, 0, 0);
        //是否循环滚动
        pickerBuilder.setCyclic(true);
        //分割线颜色
        pickerBuilder.setDividerColor(0xFF24AD9D);
        //滚轮拾取器背景颜色
        pickerBuilder.setBgColor(0);
        //默认选中当前时间
        pickerBuilder.setDate(currentDate);
        //设置起止日期
        pickerBuilder.setRangeDate(maxDate, currentDate);
        //自定义布局
        pickerBuilder.setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
            @Override
            public void customLayout(View v) {
                // returnData hands the wheel's date to onTimeSelect before the picker closes.
                v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
            }
        });
        timePicker = pickerBuilder.build();
    }

    /**
     * In merchant mode (1) the role dropdown is disabled and its arrow hidden, because roles only
     * filter the channel request.
     */
    private void updateChartTitles() {
        // 区分不同地图展示样式
        tvChartName.setText(mapType == 1 ? "商户分布" : "全部商户");
        tvStoreNumName.setText(mapType == 1 ? "商户数" : "门店数");
        llChartTitleName.setEnabled(mapType != 1);
        ivPull.setVisibility(mapType == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置排序按钮点击事件
     */
    private void changeSort(String type) {
        // Tapping the active column flips the order between "2" and "1". Tapping the other column
        // resets the old column's icon and colour and makes the new one active in descending
        // order. Example: with key "1" and order "2", tapping "1" gives order "1" and the up icon;
        // tapping "2" next gives key "2" and order "2". Every tap sends a new request.
        int defaultOrderImg = R.drawable.ic_sort;
        if (sortKey.equals(type)) {
            if (sortOrder.equals("2")) {
                sortOrder = "1";
                // 升序
                setSortIcon(type, R.drawable.ic_sort_up);
            } else {
                sortOrder = "2";
                // 降序
                setSortIcon(type, R.drawable.ic_sort_down);
            }
        } else {
            // 恢复默认
            setSortIcon(sortKey, defaultOrderImg);
            highlightSortLabel(sortKey, false);
            // 降序
            sortOrder = "2";
            sortKey = type;
            setSortIcon(type, R.drawable.ic_sort_down);
            highlightSortLabel(type, true);
        }
        doRequest();
    }

    /**
     * 排序类型对应文字变色
     */
    private void highlightSortLabel(String type, boolean sort) {
        switch (type) {
            case "1":
                tvStoreNumName.setTextColor(sort ? Color.parseColor("#5D6AFE") : Color.parseColor("#666666"));
                tvStoreNumName.setTypeface(null, sort ? Typeface.BOLD : Typeface.NORMAL);
                break;
            case "2":
                tvRate.setTextColor(sort ? Color.parseColor("#5D6AFE") : Color.parseColor("#666666"));
                tvRate.setTypeface(null, sort ? Typeface.BOLD : Typeface.NORMAL);
                break;
        }
    }

    /**
     * 设置排序按钮样式
     */
    private void setSortIcon(String type, int icon) {
        switch (type) {
            case "1":
                ivStoreNum.setImageResource(icon);
                break;
            case "2":
                ivRate.setImageResource(icon);
                break;
        }
    }

    /**
     * 显示角色列表下拉弹窗。
     */
    private void showRolePopup() {
        // The popup is built once, and roleList is handed to it only at that moment.
        if (rolePopup == null) {
            rolePopup = new RoleListPopup(this);
            rolePopup.setListener(new RoleListPopup.OnRoleSelectListener() {
                @Override
                public void onSelect(RoleListEntity roleList) {
                    // Choosing a role returns to the country view. The selection and province are
                    // cleared, regions are zeroed, and filteredByRole is set so the response
                    // checks whether the last clicked province still has stores.
                    tvChartName.setText(roleList.getName());
                    selectedRoleId = roleList.getId();
                    myMapView.resetSelection();
                    selectedProvince = "";
                    filteredByRole = true;
                    provinceHasStores = false;
                    resetChinaMapRegions();
                    doRequest();
                }
            });
            rolePopup.setRoles(roleList);
        }
        // This activity's onDismiss turns the arrow back and briefly blocks the title.
        rolePopup.setOnDismissListener(this);
        rolePopup.showAsDropDown(viewBg);

        // Blocks the title for 200 ms so a quick second tap cannot toggle the popup straight back.
        startShowTimer();
        animatePullIcon(true);
    }

    private CountDownTimer dismissTimer;
    /**
     * 弹框关闭后短暂禁止下拉点击
     */
    private void startDismissTimer() {
        if (dismissTimer == null) {
            dismissTimer = new CountDownTimer(200, 6) {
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
        dismissTimer.start();
    }

    private CountDownTimer showTimer;
    /**
     * 弹框打开时短暂禁止下拉点击
     */
    private void startShowTimer() {
        if (showTimer == null) {
            showTimer = new CountDownTimer(200, 6) {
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
        showTimer.start();
    }

    /**
     * From the country list it passes the province only; from a province list it passes the
     * province plus the city. The month mode and month always travel along, and the role id goes
     * only to the store list. mapType values other than 1 and 2 open nothing.
     */
    private void openDetailList(String provinceName, String cityName) {
        if (mapType == 1) {
            ShopListActivity.startShopListActivity(this, provinceName, cityName, timeType, selectedMonth);
        } else if (mapType == 2) {
            StoreListActivity.startStoreListActivity(this, provinceName, cityName, timeType, selectedMonth, selectedRoleId);
        }
    }

    /**
     * Shows the loading dialog, which onComplete or netError hides again. mapType 1 requests
     * without a role id; any other value uses the channel call with selectedRoleId.
     */
    private void doRequest() {
        loadingDialog.show("加载中...", 0);
        if (mapType == 1)
            getPresenter().loadMapInfo(String.valueOf(timeType), selectedProvince, selectedMonth, sortKey, sortOrder);
        else
            getPresenter().loadChannelMapInfo(String.valueOf(timeType), selectedProvince, selectedMonth, selectedRoleId, sortKey, sortOrder);
    }


    /**
     * Entry point; mapType goes in the web_map_type extra that init reads.
     */
    public static void goMapWebActivity(Context context, int mapType) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("web_map_type", mapType);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_map_web;
    }

    @Override
    protected ChannelMapPresenter createPresenter() {
        return new ChannelMapPresenter();
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected MapView createMvpView() {
        return asMapView();
    }

    /**
     * createMvpView returns this activity through here as the presenter's view.
     */
    protected MapView asMapView() {
        return this;
    }


    @Override
    public void onComplete() {
        // Map touch stays disabled from init until a request completes or fails.
        myMapView.setEnableTouch(true);
        hideLoadingDialog();
    }

    @Override
    public void error(int errorType, boolean is_refresh, String message) {

    }

    @Override
    public void netError() {
        myMapView.setEnableTouch(true);
        ToastUtils.showToast(this, "网络异常");
        hideLoadingDialog();
    }


    @Override
    public void getChannelMapInfoSuccess(List<MapEntity> list) {
        // A null list is ignored entirely, leaving refreshChinaMap and the list untouched.
        if (list != null) {
            // While refreshChinaMap is set after picking a month in a province, this response
            // leaves the region counts untouched. The flag is cleared below after any non-null
            // list.
            if (!refreshChinaMap) {
                // After a role change, checks by substring match whether the previously clicked
                // province appears in the new country-wide list. If it does not, the user is told
                // the whole distribution was reloaded.
                if (filteredByRole && !TextViewUtils.isEmptyOrNull(clickedProvince)) {
                    for (int i = 0; i < list.size(); i++) {
                        if ((list.get(i).getName().contains(clickedProvince))) {
                            provinceHasStores = true;
                        }
                    }
                    if (!provinceHasStores) {
                        ToastUtils.showToast(this, "当前所选省份无门店，\n已重新加载此商户门店分布信息");
                    }
                }

                MapRegion chinaMapModel = myMapView.getChinaMapModel();
                List<MapRegion2> points = chinaMapModel.getPoints();
                // Each region takes the total of any list entry whose name contains the region
                // name, and the last match wins. Regions with no match keep their previous index,
                // which is why callers zero them first.
                for (int j = 0; j < points.size(); j++) {
                    for (int i = 0; i < list.size(); i++) {
                        if ((list.get(i).getName().contains(points.get(j).getName()))) {
                            points.get(j).setIndex(NumberUtils.toInt(0, list.get(i).getTotalNum()));
                        }
                    }
                }
                chinaMapModel.setPoints(points);
                myMapView.setChinaMapModel(chinaMapModel);
            }
            // 区分全国地图的数据包和省的数据包，并展示和缓存
            if (!TextViewUtils.isEmptyOrNull(selectedProvince)) {
                // Sums the new counts over the city entries, but takes the totals from the cached
                // country-wide entry for the selected province. Example: a cached entry of 12
                // merchants, with cities adding 2 and 1 new merchants, gives "商户数：12 新增：3".
                int cIncreaseNum = 0 , cIncreaseStoreNum = 0;
                for (int i = 0; i < list.size(); i++) {
                    cIncreaseNum += NumberUtils.toInt(0, TextViewUtils.zeroIfNull(list.get(i).getIncreaseNum()));
                    cIncreaseStoreNum += NumberUtils.toInt(0, TextViewUtils.zeroIfNull(list.get(i).getIncreaseStoreNum()));
                }

                String tmpStoreInfo = "", tmpStoreNum = "";
                for (int i = 0; i < mapList.size(); i++) {
                    if (mapList.get(i).getName().contains(selectedProvince)) {
                        tmpStoreInfo = "商户数：" + mapList.get(i).getTotalNum();
                        tmpStoreNum = "门店数：" + mapList.get(i).getTotalStoreNum();
                        break;
                    }
                }
                if (cIncreaseNum > 0) tmpStoreInfo += " 新增：" + cIncreaseNum;
                if (cIncreaseStoreNum > 0) tmpStoreNum += " 新增：" + cIncreaseStoreNum;

                // Falls back to zero text only when both the lookup and the increase left the
                // string empty.
                tvStoreInfo.setText(TextUtils.isEmpty(tmpStoreInfo) ? "商户数：0" : tmpStoreInfo);
                tvStoreNum.setText(TextUtils.isEmpty(tmpStoreNum) ? "门店数：0" : tmpStoreNum);
            } else {
                // A country-wide response replaces the cache and forgets the clicked province.
                mapList = list;
                clickedProvince = "";

                int totalNum = 0 , increaseNum = 0;
                int totalStoreNum = 0 , increaseStoreNum = 0;
                tvProvinceName.setText("区域：全国");
                // Totals and increases are summed over all provinces. Example: two entries of 10
                // and 5 merchants with 2 new give "商户数：15 新增：2".
                for (int i = 0; i < list.size(); i++) {
                    totalNum += NumberUtils.toInt(0, TextViewUtils.zeroIfNull(list.get(i).getTotalNum()));
                    totalStoreNum += NumberUtils.toInt(0, TextViewUtils.zeroIfNull(list.get(i).getTotalStoreNum()));

                    increaseNum += NumberUtils.toInt(0, TextViewUtils.zeroIfNull(list.get(i).getIncreaseNum()));
                    increaseStoreNum += NumberUtils.toInt(0, TextViewUtils.zeroIfNull(list.get(i).getIncreaseStoreNum()));
                }
                if (increaseNum > 0)
                    tvStoreInfo.setText("商户数：" + totalNum + " 新增：" + increaseNum);
                else
                    tvStoreInfo.setText("商户数：" + totalNum);
                // Only the branch with a store increase formats the total with thousands
                // separators.
                if (increaseStoreNum > 0)
                    tvStoreNum.setText("门店数：" + NumberUtil.formatWithCommas(String.valueOf(totalStoreNum)) + " 新增：" + increaseStoreNum);
                else
                    tvStoreNum.setText("门店数：" + totalStoreNum);
            }
            refreshChinaMap = false;

            // The list shows provinces or cities, whichever this response held.
            mapListAdapter.setNewData(list);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getRoleListSuccess(List<RoleListEntity> list) {
        // An empty list is dropped, so roleList stays empty and the next title tap requests the
        // roles again. Otherwise a selected "全部" entry with an empty id is put first, and the list
        // replaces roleList.
        if (list != null) {
            if (list.size() == 0) return;
            RoleListEntity allRole = new RoleListEntity();
            allRole.setSelected(true);
            allRole.setName("全部");
            allRole.setId("");
            list.add(0, allRole);
            roleList = list;
            // Only a load started from a title tap toggles the popup.
            if (!initialLoad) {
                if (!dismissRolePopup()) {
                    showRolePopup();
                }
            }
        }
    }

    @Override
    public void getRoleListFailed(String message) {

    }

    @Override
    public void init() {
        mapType = getIntent().getIntExtra("web_map_type",1);
        updateChartTitles();
        mapListAdapter = new MapListAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvList.setAdapter(mapListAdapter);
        mapListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items come from the adapter's current data, so they are provinces or cities
                // depending on the last response.
                MapEntity mapEntity = (MapEntity) mapListAdapter.getData().get(position);
                // 未选省份时传省份名、城市为空；已选省份时传省份和城市名
                if (TextViewUtils.isEmptyOrNull(selectedProvince)) {
                    openDetailList(mapEntity.getName(), "");
                } else {
                    openDetailList(selectedProvince, mapEntity.getName());
                }
            }
        });
        // Roles are loaded up front while initialLoad is still true, so they are only stored.
        getPresenter().loadRoleList();
        myMapView.setScaleMax(4);
        myMapView.setScaleMin(1);
        // Touch is turned back on in onComplete or netError, once the first request ends.
        myMapView.setEnableTouch(false);
        myMapView.setOnProvinceClickLisener(new MyMapView.OnProvinceClickListener() {
            @Override
            public void onProvinceClick(String cityname) {
                clickedProvince = cityname;
                // Tapping the selected province again returns to the country view: region values
                // are zeroed and a country-wide request is sent.
                if (cityname.equals(selectedProvince)) {
                    selectedProvince = cityname;
                    myMapView.resetSelection();
                    selectedProvince = "";
                    resetChinaMapRegions();
                    filteredByRole = false;
                    doRequest();
                    tvListTitle.setText("省份");
                } else {
                    // Shows the province totals from the cached country list right away, before
                    // its city list arrives. Matching is by substring, and every match overwrites
                    // the text.
                    tvProvinceName.setText("省份：" + TextViewUtils.emptyIfNull(cityname));
                    selectedProvince = cityname;
                    tvListTitle.setText("城市");
                    boolean isExists = false;
                    String tmpStoreInfo = "", tmpStoreNum = "";
                    for (int i = 0; i < mapList.size(); i++) {
                        if (mapList.get(i).getName().contains(cityname)) {
                            int increaseNum = NumberUtils.toInt(0, TextViewUtils.zeroIfNull(mapList.get(i).getIncreaseNum()));
                            int increaseStoreNum = NumberUtils.toInt(0, TextViewUtils.zeroIfNull(mapList.get(i).getIncreaseStoreNum()));
                            tmpStoreInfo = "商户数：" + mapList.get(i).getTotalNum();
                            tmpStoreNum = "门店数：" + mapList.get(i).getTotalStoreNum();
                            if (increaseNum > 0) tmpStoreInfo += " 新增：" + increaseNum;
                            if (increaseStoreNum > 0) tmpStoreNum += " 新增：" + increaseStoreNum;

                            tvStoreInfo.setText(tmpStoreInfo);
                            tvStoreNum.setText(tmpStoreNum);
                            isExists = true;
                        }
                    }
                    // With no cached entry for the province, zero totals are shown, but the city
                    // request is still sent.
                    if (!isExists) {
                        tvStoreNumName.setText(mapType == 1 ? "商户数" : "门店数");
                        tvStoreInfo.setText("商户数：0");
                        tvStoreNum.setText("门店数：0");
                        ToastUtils.showToast(MapActivity.this, "该省份暂无入驻商户");
                    }
                    filteredByRole = false;
                    doRequest();
                }
            }
        });
        // First country-wide request; its response fills mapList, which province clicks depend on.
        filteredByRole = false;
        doRequest();
    }

    @OnClick({R.id.iv_back, R.id.ll_storeTotalNum, R.id.ll_rate, R.id.ll_chartName, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back first closes an open role popup, and only when none is showing does it
                // leave the screen.
                if (!dismissRolePopup()) {
                    finishAnimation();
                }
                break;
            case R.id.ll_storeTotalNum:
                changeSort("1");
                break;
            case R.id.ll_rate:
                changeSort("2");
                break;
            case R.id.ll_chartName:
                // With no roles yet, it requests them and lets getRoleListSuccess open the popup.
                if (roleList == null || roleList.size() == 0) {
                    initialLoad = false;
                    getPresenter().loadRoleList();
                    return;
                }
                if (!dismissRolePopup()) {
                    showRolePopup();
                }
                break;
            case R.id.tv_filter:
                if (timePicker == null)
                    initTimePicker();
                timePicker.show();
                break;
        }
    }

    @Override
    public void onDismiss() {
        startDismissTimer();
        animatePullIcon(false);
    }

    // 倒计时逻辑
    public void startTime() {
        // interval starts at 0 and ticks every second, and take(2) keeps only 0 and 1, which are
        // mapped to 1 and 0 as a countdown. The values are ignored. The loading dialog is
        // dismissed on the main thread when the sequence completes after about a second, or when
        // it fails.
        rx.Observable.interval(0, 1, TimeUnit.SECONDS).take(2).map(new rx.functions.Func1<Long, Long>() {
            @Override
            public Long call(Long aLong) {
                return 1 - aLong;
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer<Long>() {
            @Override
            public void onCompleted() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onNext(Long aLong) {
            }
        });
    }
}
