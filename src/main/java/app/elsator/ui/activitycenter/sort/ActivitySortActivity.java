/*
 * Screen that loads the promotions for one status, lets the user reorder them, and saves the new
 * order. init reads the status extra, wires the RecyclerView, adapter and ItemTouchHelper, then
 * asks the presenter for the list, which getDataSuccess puts into the adapter. Tapping an item's
 * top button moves it to the head of the list. Saving turns the adapter's current order into
 * numbered entries sent through the presenter; on success the activity posts an IdHolder(-1) event
 * and closes.
 */
package app.elsator.ui.activitycenter.sort;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.ActivityBean;
import app.elsator.event.IdHolder;
import app.elsator.utils.ItemTouchHelperCallback;
import app.elsator.utils.ToastUtils;
import app.elsator.view.RecycleViewDivider;
import app.elsator.view.StatusBarUtils;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActivitySortActivity extends BaseMvpActivity<ActivitySortView, ActivitySortPresenter> implements ActivitySortView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private ActivitySortAdapter adapter;
    /**
     * Used both as the load query and as the promotionStatus sent on save, so both requests cover
     * the same set of promotions.
     */
    private int status;

    /**
     * The status passed here is read back under the "status" extra in init.
     */
    public static void startActivitySortActivity(Context context, int status) {
        Intent intent = new Intent(context, ActivitySortActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }


    @Override
    protected ActivitySortPresenter createPresenter() {
        return new ActivitySortPresenter();
    }

    @Override
    protected ActivitySortView createMvpView() {
        return getActivityView();
    }

    protected ActivitySortView getActivityView() {
        return this;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_activitysort;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public void init() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        setStatusBarDarkText();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to ActivityBean.STATUS_UNDERWAY; if the intent itself is
            // null, status keeps its default of 0.
            status = intent.getIntExtra("status", ActivityBean.STATUS_UNDERWAY);
        }
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with null data and is filled later by getDataSuccess.
        adapter = new ActivitySortAdapter(this, null);
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new RecycleViewDivider(
                this, 0, 1, Color.parseColor("#f5f5f5")));
        // The callback receives the same adapter, so touch moves act on the list that
        // saveRankOrder later reads.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelperCallback(adapter));
        touchHelper.attachToRecyclerView(rvList);
        // Child clicks come from the iv_top view that ActivitySortAdapter.convert registers on
        // each row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Move the tapped item to the top of the list
                List<ActivityBean> data = ActivitySortActivity.this.adapter.getData();
                // For example, tapping the button on position 3 of [A, B, C, D] gives [D, A, B,
                // C].
                ActivityBean item = data.get(position);
                data.remove(item);
                data.add(0, item);
                // A full refresh is used because every item between 0 and the tapped position
                // shifts down by one.
                ActivitySortActivity.this.adapter.notifyDataSetChanged();
                ActivitySortActivity.this.rvList.scrollToPosition(0);
            }
        });
        getPresenter().getActivityList(status);
    }

    @OnClick({R.id.ib_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finishAnimation();
                break;
            case R.id.tv_save:
                saveRankOrder();
                break;
            default:
                break;
        }
    }

    private void saveRankOrder() {
        // The dialog opened here is closed by the presenter's onComplete, by error, or by the
        // success callback.
        showLoading();
        List<ActivityBean> data = adapter.getData();
        // Each new bean holds the 1-based position i + 1 and the promotion id, so three items
        // become 1, 2 and 3 in on-screen order.
        List<ActivityBean> list = new ArrayList<>(data.size());
        for (int i = 0; i < data.size(); i++) {
            list.add(new ActivityBean(i + 1, data.get(i).getPromotionId()));
        }
        getPresenter().saveRankOrder(status, list);
    }

    @Override
    public void userSetPromotionRankSuccess() {
        hideLoading();
        ToastUtils.showToast(this, "保存成功！");
        // The event is posted before finishing, so any subscriber registered on the default bus
        // hears of the save.
        EventBus.getDefault().post(new IdHolder(-1));
        finishAnimation();
    }

    @Override
    public void getDataSuccess(List<ActivityBean> beans, int status) {
        adapter.setNewData(beans);
    }

    @Override
    public void showLoading() {
        loadingDialog.show("请稍等！", 0);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void error(int code, boolean needEmpty, String message) {
        hideLoading();
    }
}
