/*
 * Shows one customer's profile and a pie chart of their purchase categories. init reads the
 * customer ID from the launching intent and asks CustomerInfoPresenter to load it. The presenter
 * calls back getCustomerInfoSuccess, which fills the text fields, builds up to seven slices (six
 * categories plus one combined slice for the rest) and wires a touch listener. Touching a slice
 * shows its percentage in the chart centre and lists the matching categories through
 * CustomerInfoAdapter. The label strings set on both categories and slices are what tie the two
 * together.
 */
package app.elsator.ui.customer;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.bean.CustomerInfoEntity;
import app.elsator.chartstyle.ChartStyler;
import app.elsator.ui.ordermanage.OrderManagerActivity;
import app.elsator.utils.ImageLoader;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.StatusBarUtils;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 顾客详情
 */
public class CustomerInfoActivity extends BaseMvpActivity<CustomerInfoView,CustomerInfoPresenter> implements CustomerInfoView{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_userHeaderImg)
    ImageView ivCustomerImg;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.iv_userLevelLable)
    ImageView ivCustomerLevel;
    @BindView(R.id.tv_registerDate)
    TextView tvRegisterDate;
    @BindView(R.id.tv_totalSaleAmount)
    TextView tvTotalSaleAmount;
    @BindView(R.id.tv_shoppingTime)
    TextView tvShoppingTime;
    @BindView(R.id.tv_unitPrice)
    TextView tvUnitPrice;
    @BindView(R.id.pc_repurchaseVipChart)
    PieChartView pieChartView;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.tv_recentCenterValue)
    TextView tvRecentCenterValue;
    @BindView(R.id.tv_daysBetweenOrderValue)
    TextView tvDaysBetweenOrderValue;
    @BindView(R.id.tv_channelNameValue)
    TextView tvChannelNameValue;
    @BindView(R.id.tv_storeNameValue)
    TextView tvStoreNameValue;
    @BindView(R.id.rl_title)
    RelativeLayout rlTltle;
    /**
     * Chart model styled once in init and refilled on every successful load; the touch listener
     * also writes its centre text.
     */
    private PieChartData pieData;
    //饼状图的 数据
    private List<SliceValue> pieValues;
    private String customerId;
    /**
     * Color resource IDs indexed by slice position, where index 6 is the combined other slice;
     * CustomerInfoAdapter holds the same colors in the same order, so a row's icon matches its
     * slice.
     */
    private int[] sliceColors =  {
            R.color.color_fe8c5a,
            R.color.color_5d6afe,
            R.color.color_08deb4,
            R.color.color_fc3411,
            R.color.color_f63cda,
            R.color.color_f6bb3c,
            R.color.color_b6b6b6
    };
    /**
     * Created with no data; rows are only set later by the pie touch listener.
     */
    private CustomerInfoAdapter categoryAdapter;

    /**
     * Copies of the first six categories keyed by their slice label "0" to "5"; the listener uses
     * this map to tell that a touched slice is a single category.
     */
    HashMap<String, CustomerInfoEntity.CategoryListEntity> categoryByLabel = new HashMap<>();
    /**
     * Holds the list of categories past the sixth under the label "6". The put runs on every pass,
     * so before the seventh entry the same list is stored under the empty label; both keys share
     * one list.
     */
    HashMap<String, List<CustomerInfoEntity.CategoryListEntity>> categoryListByLabel = new HashMap<>();
    /**
     * Percentage for the other slice: 100 minus the sum of the first six rates. It is only
     * recomputed when at least seven categories arrive; otherwise it keeps the value from the
     * previous load.
     */
    private float otherRate = 0;


    /**
     * The extra key "customerId" must match the key init reads back.
     */
    public static void goCustomerInfoActivity(Context context,String customerId) {
        Intent intent = new Intent(context, CustomerInfoActivity.class);
        intent.putExtra("customerId",customerId);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_customer_info;
    }

    @Override
    public void init() {
        setStatusBarColor();
        setStatusBarDarkText();
        rlTltle.setBackgroundColor(getResources().getColor(R.color.white));
        tvTitle.setText("用户详情");
        customerId = getIntent().getStringExtra("customerId");
        pieValues = new ArrayList<>();

        pieData = new PieChartData();
        ChartStyler.getInstance().styleLineData(pieData, this);//饼图样式

        categoryAdapter = new CustomerInfoAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvItem.setLayoutManager(layoutManager);
        rvItem.setAdapter(categoryAdapter);

        // With an empty or missing ID no request is made, and the views keep their layout
        // defaults.
        if (!TextViewUtils.isEmptyOrNull(customerId)){
            getPresenter().loadCustomerInfo(customerId);
        }
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
    }

    @Override
    public void onNetError() {
        ToastUtils.showToast(this,"网络异常");
    }

    /**
     * Back closes the screen through finishAnimation; the details area opens the order list
     * filtered by this customer's ID.
     */
    @OnClick({R.id.ibt_back,R.id.fl_goDetails})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.fl_goDetails:
                OrderManagerActivity.startOrderManagerByCustomerId(this,customerId);
                break;
        }
    }


    @Override
    protected CustomerInfoView createMvpView() {
        // Goes through getCustomerInfoView so a subclass can supply a different view; by default
        // that view is this activity.
        return getCustomerInfoView();
    }

    @Override
    protected CustomerInfoPresenter createPresenter() {
        return new CustomerInfoPresenter();
    }

    @Override
    public void getCustomerInfoSuccess(CustomerInfoEntity customerInfoEntity) {
        // The presenter passes the response data as it is, so a null result leaves the screen
        // unchanged.
        if (customerInfoEntity == null){
            return;
        }
        ImageLoader.loadCenterCrop(this,TextViewUtils.emptyIfNull(customerInfoEntity.getCustomerLogo()),R.drawable.ic_user_head,ivCustomerImg);
        // Falls back to fixed placeholder text when the name is empty. The last-order time and
        // channel name below do the same, while the zeroIfNull fields show zero.
        tvNickName.setText(TextViewUtils.isEmptyOrNull(customerInfoEntity.getCustomerName())?"普通用户":customerInfoEntity.getCustomerName());
        tvRegisterDate.setText(TextViewUtils.emptyIfNull(customerInfoEntity.getRegisterDate()));
        // Type "0" shows the normal badge; any other value, null included, shows the platinum one.
        ivCustomerLevel.setImageResource("0".equals(customerInfoEntity.getCustomerType())?R.drawable.icon_customer_level_normal:R.drawable.icon_customer_level_platinum);
        tvTotalSaleAmount.setText(TextViewUtils.emptyIfNull(customerInfoEntity.getCustomerSaleAmount()));
        tvShoppingTime.setText(TextViewUtils.zeroIfNull(customerInfoEntity.getTotalOrderNum()));
        tvUnitPrice.setText(TextViewUtils.zeroIfNull(customerInfoEntity.getCustomerPenUnitPrice()));
        tvRecentCenterValue.setText(TextViewUtils.isEmptyOrNull(customerInfoEntity.getOrderCreateTime())?"--":customerInfoEntity.getOrderCreateTime());
        tvDaysBetweenOrderValue.setText(TextViewUtils.zeroIfNull(customerInfoEntity.getSevenDayOrderNum()));
        tvChannelNameValue.setText(TextViewUtils.isEmptyOrNull(customerInfoEntity.getChannelName())?"示例超市":customerInfoEntity.getChannelName());
        tvStoreNameValue.setText(TextViewUtils.emptyIfNull(customerInfoEntity.getStoreName()));

        // Reset first so that a reload does not keep the previous slices or centre text.
        String otherLabel = "";
        pieData.setCenterText1("");
        pieValues.clear();
        if (customerInfoEntity.getCategoryList() != null && customerInfoEntity.getCategoryList().size() > 0){
            for (int i=0;i<customerInfoEntity.getCategoryList().size();i++){
                // Tags each category with its slice label: positions 0 to 5 get their own index,
                // and every later one gets "6" so that all of them map to the single combined
                // slice.
                if (customerInfoEntity.getCategoryList().size() > 0 && i < 6){
                    customerInfoEntity.getCategoryList().get(i).setLabel(String.valueOf(i));
                }else {
                    customerInfoEntity.getCategoryList().get(i).setLabel(String.valueOf(6));
                }
            }
            // Running sum of the first six parsed rates; a rate that cannot be parsed counts as 0.
            float rate = 0f;
            for (int i=0;i<customerInfoEntity.getCategoryList().size();i++){
                // At the seventh entry one slice takes what remains of 100, and the loop stops.
                // Example: rates 30, 20, 10, 10, 5, 5 sum to 80, so the other slice is 20, drawn
                // in sliceColors[6]. With six or fewer categories this branch never runs.
                if (customerInfoEntity.getCategoryList().size() > 0 && i == 6){
                    otherRate = 100-rate;
                    SliceValue sliceValue = new SliceValue(otherRate,getResources().getColor(sliceColors[i%sliceColors.length]));
                    sliceValue.setLabel(String.valueOf(i));
                    pieValues.add(sliceValue);
                    break;
                }
                rate = rate + NumberUtils.parseFloatOrDefault(0f,customerInfoEntity.getCategoryList().get(i).getRate());
                SliceValue sliceValue = new SliceValue(NumberUtils.parseFloatOrDefault(0f,customerInfoEntity.getCategoryList().get(i).getRate()),getResources().getColor(sliceColors[i%sliceColors.length]));
                sliceValue.setLabel(String.valueOf(i));
                pieValues.add(sliceValue);
            }

            // Rebuilds the label lookups the touch listener reads, using copies that hold only
            // name, rate and amount.
            categoryByLabel.clear();
            categoryListByLabel.clear();
            List<CustomerInfoEntity.CategoryListEntity> data = new ArrayList<>();
            for (int i=0;i<customerInfoEntity.getCategoryList().size();i++){
                CustomerInfoEntity.CategoryListEntity entity = new CustomerInfoEntity.CategoryListEntity();
                entity.setCategoryName(customerInfoEntity.getCategoryList().get(i).getCategoryName());
                entity.setRate(customerInfoEntity.getCategoryList().get(i).getRate());
                entity.setTotalAmount(customerInfoEntity.getCategoryList().get(i).getTotalAmount());
                if (i<6){
                    categoryByLabel.put(String.valueOf(i), entity);
                }else {
                    data.add(entity);
                    otherLabel = String.valueOf(6);
                }
                categoryListByLabel.put(otherLabel, data);
            }
        }else{
            // With no categories a single full placeholder slice is drawn. Its label "-1" matches
            // no category, so touching it changes nothing.
            SliceValue sliceValue = new SliceValue(1f, getResources().getColor(sliceColors[0]));
            sliceValue.setLabel(String.valueOf(-1));
            pieValues.add(sliceValue);
        }
        pieData.setValues(pieValues);

        pieChartView.setPieChartData(pieData);
        pieChartView.setZoomEnabled(false);
        pieChartView.setValueSelectionEnabled(true);

        // 设置饼图点击事件
        pieChartView.setOnValueTouchListener(new PieChartOnValueSelectListener() {
            //圆弧块点击
            @Override
            public void onValueSelected(int arcIndex, SliceValue value) {
                // 无分类数据时只有占位圆弧
                if (customerInfoEntity.getCategoryList() != null){

                    List<CustomerInfoEntity.CategoryListEntity> data = new ArrayList<>();
                    // Labels set above are single characters, so this matches one character
                    // against each category label; for "6" every tail category matches, and the
                    // same list is shown each time.
                    for(int i=0; i<value.getLabelAsChars().length;i++){
                        for(int j=0; j<customerInfoEntity.getCategoryList().size();j++){
                            String label = String.valueOf(value.getLabelAsChars()[i]);
                            if (customerInfoEntity.getCategoryList().get(j).getLabel().equals(label)){
                                // The other slice shows the computed remainder to two decimals; a
                                // single category shows its rate string as received.
                                if (label.equals("6")){
                                    pieData.setCenterText1(NumberUtil.formatFloatTwoDecimals(otherRate) + "%");
                                }else {
                                    pieData.setCenterText1(customerInfoEntity.getCategoryList().get(j).getRate() + "%");
                                }
                                // For a single category the list holds just that category, and its
                                // color index j equals the slice's color index.
                                if (categoryByLabel.containsKey(label)){
                                    data.add(customerInfoEntity.getCategoryList().get(j));
                                    categoryAdapter.selectIndex(j);
                                    categoryAdapter.setNewData(data);
                                }else if (categoryListByLabel.containsKey(label)){
                                    categoryAdapter.setSelectAll(true);
                                    categoryAdapter.setNewData(categoryListByLabel.get("6"));
                                }
                            }
                        }
                    }
                }
            }

            // 饼图空白处点击
            @Override
            public void onValueDeselected() {
                // Touching blank chart space clears the centre text and empties the list.
                pieData.setCenterText1("");
                categoryAdapter.setNewData(null);
            }
        });
        // Preselects the first slice and fires the listener for it, so after a load the first
        // category, or the placeholder, is shown without a touch.
        pieChartView.getSelectedValue().setFirstIndex(0);
        pieChartView.getSelectedValue().setSecondIndex(0);
        pieChartView.callTouchListener();
    }

    /**
     * @return 当前页面的MvpView实现
     */
    protected CustomerInfoView getCustomerInfoView() {
        // The activity itself implements CustomerInfoView.
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(int requestType, boolean showTip, String msg) {

    }

    @Override
    public int setLayoutActionBar() {
        return R.layout.title_default2;
    }


}
