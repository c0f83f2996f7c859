/*
 * Shows a channel's overall score, five sub-scores (each with a progress bar and a signed change
 * rate) and a store ranking list that can be viewed in three orders. init builds the list, its
 * empty view and a three-tab indicator, then sends the first request. Each tab tap stores the tab
 * index and the orderBy derived from it, then requests again. The presenter answers through
 * getScoreDataSuccess, which fills the header and bars, swaps the list data and picks the empty
 * message from the tab index. currentOrderBy and currentTabIndex are the state shared by the tab
 * clicks and the callbacks, so they must be set before doRequest runs.
 */
package app.elsator.ui.channel.score_analysis;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpRefreshActivity;
import app.elsator.bean.ScoreAnalysisEntity;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.ImageLoader;
import app.elsator.utils.TextViewUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.RecycleViewDivider;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 渠道评分分析
 */
public class ScoreAnalysisActivity extends BaseMvpRefreshActivity<ScoreAnalysisView, ScoreAnalysisPresenter> implements ScoreAnalysisView {

    @BindView(R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_channelPic)
    ImageView ivChannelPic;
    @BindView(R.id.tv_channelName)
    TextView tvChannelName;
    @BindView(R.id.tv_channelScore)
    TextView tvChannelScore;

    @BindView(R.id.mi_sortFilter)
    MagicIndicator miSortFilter;
    @BindView(R.id.rv_storeSort)
    RecyclerView rvStoreSort;
    @BindView(R.id.tv_storeNum)
    TextView tvStoreNum;


    @BindView(R.id.view_status)
    View viewStatus;


    @BindView(R.id.pb_package)
    ProgressBar pbPackage;
    @BindView(R.id.tv_packagescore)
    TextView tvPackagescore;
    @BindView(R.id.tv_packagerate)
    TextView tvPackagerate;
    @BindView(R.id.pb_environment)
    ProgressBar pbEnvironment;
    @BindView(R.id.tv_environmentcore)
    TextView tvEnvironmentcore;
    @BindView(R.id.tv_environmentrate)
    TextView tvEnvironmentrate;
    @BindView(R.id.pb_service)
    ProgressBar pbService;
    @BindView(R.id.tv_servicescore)
    TextView tvServicescore;
    @BindView(R.id.tv_servicerate)
    TextView tvServicerate;
    @BindView(R.id.pb_speed)
    ProgressBar pbSpeed;
    @BindView(R.id.tv_speedscore)
    TextView tvSpeedscore;
    @BindView(R.id.tv_speedrate)
    TextView tvSpeedrate;
    @BindView(R.id.pb_comment)
    ProgressBar pbComment;
    @BindView(R.id.tv_commentscore)
    TextView tvCommentscore;
    @BindView(R.id.tv_commentrate)
    TextView tvCommentrate;


    /**
     * Created in init with no data, then refilled wholesale from each successful response.
     */
    private ScoreAnalysisAdapter adapter;
    /**
     * Tab labels in display order: overall ranking, falling stores, rising stores. The tab
     * listener turns a label's position in this array into orderBy.
     */
    private String[] sortTitles = new String[]{"综合排序", "下降门店", "上升门店"};
    /**
     * Server sort mode sent with each request. It is the tab position plus one, so it ranges from
     * 1 to 3. The initial 1 matches tab 0, so the first request from init asks for the overall
     * ranking.
     */
    private int currentOrderBy = 1;
    /**
     * Selected tab position, 0 to 2. getScoreDataSuccess reads it back to choose which empty
     * message to show.
     */
    private int currentTabIndex = 0;

    /**
     * Both views belong to the adapter's empty view inflated in init, so they stay null until init
     * has run.
     */
    private TextView emptyText;
    private ImageView emptyImage;


    /**
     * Reloads with the current sort mode. The presenter's disposables are cleared before it
     * subscribes again, so a request still pending for an earlier tab is not left running
     * alongside the new one.
     */
    private void doRequest() {
        getPresenter().clearDisposables();
        getPresenter().requestScoreData(currentOrderBy);
    }

    @Override
    protected ScoreAnalysisView createMvpView() {
        return this;
    }

    @Override
    protected ScoreAnalysisPresenter createPresenter() {
        return new ScoreAnalysisPresenter();
    }

    /**
     * Loading and error tips cover the scroll view. The empty tip is turned off; an empty store
     * list is shown through the adapter's empty view instead.
     */
    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder tipsBuilder = new TipsHelper.TipsBuilder();

        tipsBuilder.setTargetView(nsvScroll);
        tipsBuilder.setOnTipClickListener(this);
        tipsBuilder.setLoadingLayout(R.layout.tips_loading);
        tipsBuilder.setLoadingEnabled(true);
        tipsBuilder.setErrorEnabled(true);
        tipsBuilder.setEmptyEnabled(false);
        return tipsBuilder.build(this);
    }

    /**
     * A null payload leaves every view unchanged, so the previous content stays on screen.
     */
    @Override
    public void getScoreDataSuccess(ScoreAnalysisEntity data) {
        if (data != null) {

            // Null strings become empty text, or zero for counts and scores, so setText is not
            // handed null. The image falls back to the error drawable as its placeholder.
            ImageLoader.loadWithPlaceholder(this, TextViewUtils.emptyIfNull(data.getChannelPic()), R.drawable.img_goods_error, ivChannelPic);
            tvChannelName.setText(TextViewUtils.emptyIfNull(data.getChannelName()));
            // A store count of 12, for example, reads "门店数 12".
            tvStoreNum.setText("门店数 " + TextViewUtils.zeroIfNull(data.getStoreNum()));
            tvChannelScore.setText(TextViewUtils.zeroIfNull(data.getCombined()));

            // Bars are scaled by ten and truncated by the int cast, so a sub-score of 4.56 sets
            // progress 45. The four bars below use the same scaling.
            pbPackage.setProgress((int) (data.getCommodityPackage() * 10));
            tvPackagescore.setText(TextViewUtils.zeroIfNull(String.valueOf(data.getCommodityPackage())));
            tvPackagerate.setText(TextViewUtils.emptyIfNull(data.getCommodityPackageRate()));
            // The rate colour is picked from the sign of the rate string; the same call follows
            // each of the other four rates.
            setRateTextColor(data.getCommodityPackageRate(), tvPackagerate);


            pbComment.setProgress((int) (data.getCommodityComment() * 10));
            tvCommentscore.setText(TextViewUtils.zeroIfNull(String.valueOf(data.getCommodityComment())));
            tvCommentrate.setText(TextViewUtils.emptyIfNull(data.getCommodityCommentRate()));
            setRateTextColor(data.getCommodityCommentRate(), tvCommentrate);


            pbEnvironment.setProgress((int) (data.getStoreEnvironment() * 10));
            tvEnvironmentcore.setText(TextViewUtils.zeroIfNull(String.valueOf(data.getStoreEnvironment())));
            tvEnvironmentrate.setText(TextViewUtils.emptyIfNull(data.getStoreEnvironmentRate()));
            setRateTextColor(data.getStoreEnvironmentRate(), tvEnvironmentrate);


            pbService.setProgress((int) (data.getService() * 10));
            tvServicescore.setText(TextViewUtils.zeroIfNull(String.valueOf(data.getService())));
            tvServicerate.setText(TextViewUtils.emptyIfNull(data.getServiceRate()));
            setRateTextColor(data.getServiceRate(), tvServicerate);

            pbSpeed.setProgress((int) (data.getDeliverySpeed() * 10));
            tvSpeedscore.setText(TextViewUtils.zeroIfNull(String.valueOf(data.getDeliverySpeed())));
            tvSpeedrate.setText(TextViewUtils.emptyIfNull(data.getDeliverySpeedRate()));
            setRateTextColor(data.getDeliverySpeedRate(), tvSpeedrate);


            // Replaces the whole list. The per-store rate column is shown only for orderBy 2 and
            // 3, the falling and rising tabs, and is hidden for the overall ranking.
            adapter.setNewData(data.getCombinedList());
            adapter.setShowRate(currentOrderBy != 1);


            // When the list is empty, the adapter displays its empty view. Its text follows
            // currentTabIndex: tab 2, for example, shows 暂无上升门店.
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                emptyText.setVisibility(View.VISIBLE);
                emptyImage.setVisibility(View.VISIBLE);
                switch (currentTabIndex) {
                    case 0:
                        emptyText.setText("暂无综合排序");
                        break;
                    case 1:
                        emptyText.setText("暂无下降门店");
                        break;
                    case 2:
                        emptyText.setText("暂无上升门店");
                        break;
                }
            }
        }
    }

    /**
     * The presenter calls this both when a request completes and when it fails.
     */
    @Override
    public void hideLoading() {
        mTipsHelper.hideLoading();
    }


    @Override
    public void error(int requestType, boolean showTip, String msg) {

    }

    /**
     * Only shows a network-error toast; the loading tip is hidden separately through hideLoading.
     */
    @Override
    public void netError() {
        ToastUtils.showToast(this, "网络异常");
    }


    /**
     * The presenter calls this at the start of every request, whether it comes from init, a tab
     * tap or a tip click.
     */
    @Override
    public void showLoading() {
        mTipsHelper.showLoading(true);
    }

    /**
     * Only tip types 2 and 3 send a new request, and it reuses the current orderBy. Other types
     * are ignored.
     */
    @Override
    public void onTipClick(View clickView, int tipType) {
        switch (tipType) {
            case TipsHelper.TIP_ERROR:
            case TipsHelper.TIP_EMPTY:
                //点击提示后重新请求
                mTipsHelper.showLoading(true);
                doRequest();
                break;
        }
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_score_analysis;
    }

    @Override
    public void init() {
        // Starts with null data; getScoreDataSuccess later fills both the list and the empty view.
        adapter = new ScoreAnalysisAdapter(this, null);
        rvStoreSort.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvStoreSort.setAdapter(adapter);

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        setStatusBarDarkText();

        // Inflated without a parent because the adapter attaches it. Its text and image views are
        // kept in fields so getScoreDataSuccess can change them.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_default_empty, null, false);
        emptyText = emptyView.findViewById(R.id.tv_empty);
        emptyImage = emptyView.findViewById(R.id.iv_empty);
        adapter.setEmptyView(emptyView);
        // Draws a separator between store rows.
        rvStoreSort.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, Color.parseColor("#EDEDED")));

        // Adjust mode spreads the tab titles evenly across the indicator's width.
        CommonNavigator tabNavigator = new CommonNavigator(this);
        tabNavigator.setAdjustMode(true);
        tabNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return sortTitles == null ? 0 : sortTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //设置indicator为矩形
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //设置矩形的宽度
                indicator.setLineWidth(DensityUtil.dp2px(22));
                indicator.setColors(Color.parseColor("#5D6AFE"));
                indicator.setRoundRadius(5);
                //设置矩形上下边距
                indicator.setYOffset(DensityUtil.dp2px(5));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(sortTitles[position]);
                titleView.setNormalColor(Color.parseColor("#805D6AFE"));
                titleView.setSelectedColor(Color.parseColor("#5D6AFE"));
                titleView.setTextSize(15);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tab state is stored before doRequest so the reply is rendered for this
                        // tab. Position 1, for example, gives currentOrderBy 2 and the
                        // falling-stores empty message.
                        currentTabIndex = position;
                        // No ViewPager drives this indicator, so a tap has to move the selection
                        // and the underline itself through onPageSelected and onPageScrolled.
                        miSortFilter.onPageSelected(position);
                        miSortFilter.onPageScrolled(position, 0, 0);

                        currentOrderBy = position + 1;
                        // Clears the previous tab's empty message while the new request is in
                        // flight.
                        emptyText.setText("");
                        doRequest();
                    }
                });
                return titleView;
            }
        });
        miSortFilter.setNavigator(tabNavigator);


        // First load, using the initial orderBy 1 and tab 0.
        doRequest();
    }

    /**
     * The back arrow closes the screen through the base class's finishAnimation.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finishAnimation();
    }


    /**
     * 按涨跌符号设置文字颜色
     */
    public void setRateTextColor(String rate, TextView tv) {
        // A null or empty rate returns early, so the view keeps whatever colour it already had.
        if (TextUtils.isEmpty(rate)) {
            return;
        }
        // Only the first character decides the colour: "+3.2%" gets the first colour, "-1.0%" the
        // second, and anything else, such as "0%", the neutral one.
        if (rate.startsWith("+")) {
            tv.setTextColor(Color.parseColor("#EF4E33"));
        } else if (rate.startsWith("-")) {
            tv.setTextColor(Color.parseColor("#23B501"));
        } else {
            tv.setTextColor(Color.parseColor("#333333"));
        }
    }


}
