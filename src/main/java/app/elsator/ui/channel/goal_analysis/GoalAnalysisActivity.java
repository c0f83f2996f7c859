/*
 * Shows goal progress as a vertical list of bars with pull-to-refresh and load-more, plus an
 * animated circle. init creates the adapter with no data, then fills it with eight entries built
 * in place and wires the refresh layout to this activity. onLoadMore appends another eight entries
 * and ends the load-more state.
 */
package app.elsator.ui.channel.goal_analysis;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseActivity;
import app.elsator.bean.GoalAnalysisEntity;
import app.elsator.view.AnimationCircleBar;
import app.seller.quanqiuwa.R;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GoalAnalysisActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.rv_progressList)
    RecyclerView rvProgressList;
    @BindView(R.id.srf_refresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.acb_salePercent)
    AnimationCircleBar mAnimateCircle;
    /**
     * Created in init and shared with onLoadMore, which appends to the rows it already holds.
     */
    private GoalAnalysisAdapter adapter;

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_goal_analysis;
    }

    @Override
    public void init() {
        // Starts with a null list, and the entries built below replace it through setNewData.
        adapter = new GoalAnalysisAdapter(this, null);
        rvProgressList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvProgressList.setAdapter(adapter);
        List<GoalAnalysisEntity> goalBeans = new ArrayList<>();
        GoalAnalysisEntity bean = new GoalAnalysisEntity();
        bean.setGoalName("ggggg");
        bean.setGoalSaleAmountValue("500000");
        bean.setSaleAmountValue("400000");
        bean.setSaleAmount("50万");
        bean.setGoalSaleAmount("40万");
        GoalAnalysisEntity bean1 = new GoalAnalysisEntity();
        bean1.setGoalName("qqqqqqq");
        bean1.setGoalSaleAmountValue("1000000");
        bean1.setSaleAmountValue("500000");
        bean1.setSaleAmount("100万");
        bean1.setGoalSaleAmount("50万");
        // The same object is added four times, so those four rows share one entity and any change
        // to it shows in all of them.
        goalBeans.add(bean);
        goalBeans.add(bean);
        goalBeans.add(bean);
        goalBeans.add(bean);
        goalBeans.add(bean1);
        goalBeans.add(bean1);
        goalBeans.add(bean1);
        goalBeans.add(bean1);
        adapter.setNewData(goalBeans);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        initAnimateCircle();
    }

    protected void initAnimateCircle() {
        // The label "95" and the sweep angle of 66 are fixed values and are not derived from the
        // list data.
        mAnimateCircle.setText("95");
        mAnimateCircle.setSweepAngle(66f);
        mAnimateCircle.startAnim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the base onCreate, the system bars are colored white.
        ImmersionBar.with(this)
                .barColor(R.color.white).init();
    }

    /**
     * The body is empty, so a refresh does no work and does not call finishRefresh on the layout.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        List<GoalAnalysisEntity> goalBeans = new ArrayList<>();
        GoalAnalysisEntity bean = new GoalAnalysisEntity();
        bean.setGoalName("111111");
        bean.setGoalSaleAmountValue("500000");
        bean.setSaleAmountValue("400000");
        bean.setSaleAmount("50万");
        bean.setGoalSaleAmount("40万");
        GoalAnalysisEntity bean1 = new GoalAnalysisEntity();
        bean1.setGoalName("88888");
        bean1.setGoalSaleAmountValue("1000000");
        bean1.setSaleAmountValue("500000");
        bean1.setSaleAmount("100万");
        bean1.setGoalSaleAmount("50万");
        goalBeans.add(bean);
        goalBeans.add(bean);
        goalBeans.add(bean);
        goalBeans.add(bean);
        goalBeans.add(bean1);
        goalBeans.add(bean1);
        goalBeans.add(bean1);
        goalBeans.add(bean1);
        // addData appends to the existing rows instead of replacing them, and finishLoadMore ends
        // the loading footer so that another load-more can begin.
        adapter.addData(goalBeans);
        refreshLayout.finishLoadMore();
    }
}
