/*
 * Search screen that looks up activities of one status, taken from the "status" intent extra, by a
 * keyword the user submits with the send action or the Enter key. Each load shows a loading
 * dialog, scrolls to the top and asks the presenter for that status and keyword. Results fill an
 * ActivityCenterAdapter, and empty or failed results show tips that retry when tapped.
 * Pull-to-refresh repeats the last submitted keyword. Unlike the list pages, this screen posts no
 * EventBus events and keeps no refresh time.
 */
package app.elsator.ui.activitycenter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.ActivityBean;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ActivityCenterSearchActivity extends BaseMvpActivity<ActivityListView, ActivityListPresenter> implements ActivityListView, OnRefreshListener {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.ib_clear)
    ImageButton ibClear;

    private ActivityCenterAdapter adapter;
    /**
     * Changes only when a search is submitted. Editing the text without submitting does not alter
     * what a refresh or tip retry sends, and the first load uses "".
     */
    private String keyword="";
    /**
     * Read from the intent in init, falling back to the underway state when the extra is absent.
     */
    private int status = ActivityBean.STATUS_UNDERWAY;// 活动类型 0:进行中 1：未开始 2：已结束

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_activitycentersearch;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    /**
     * The status is passed as an int extra under "status", the key that init reads back.
     */
    public static void startActivityCenterSearchActivity(Context context, int status) {
        final Intent intent = new Intent(context, ActivityCenterSearchActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @OnClick
    public void onClick(View v) {
        // Back and cancel both close the screen. Clear only empties the input: the text watcher
        // then hides the clear button, but the keyword and the shown results stay as they are.
        switch (v.getId()) {
            case R.id.ib_back:
            case R.id.tv_cancel:
                finishAnimation();
                break;
            case R.id.ib_clear:
                etInput.setText("");
                break;

        }
    }


    private void loadData() {
        // The dialog is shown before the request, and the error path dismisses it.
        showLoading();
        if (rvList != null)
            rvList.scrollToPosition(0);
        // Pending presenter work is cleared before the new request for the current status and
        // keyword.
        getPresenter().clearDisposables();
        getPresenter().loadActivityList(status, keyword);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onTipClick(View v, int tipType) {
        // Only the error and empty tips trigger a retry, and the retry uses the last submitted
        // keyword.
        if (tipType == TipsHelper.TIP_ERROR || tipType == TipsHelper.TIP_EMPTY) {
            loadData();
        }
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        // The tips overlay the refresh layout, and the loading tip is off because loading is shown
        // by the dialog instead.
        final TipsHelper.TipsBuilder tipsBuilder = new TipsHelper.TipsBuilder();
        tipsBuilder.setTargetView(srlRefresh);
        tipsBuilder.setOnTipClickListener(this);
        tipsBuilder.setLoadingLayout(R.layout.tips_loading);
        tipsBuilder.setErrorEnabled(true);
        tipsBuilder.setEmptyEnabled(true);
        tipsBuilder.setLoadingEnabled(false);
        return tipsBuilder.build(this);
    }

    @Override
    public void getDataSuccess(List<ActivityBean> activityBeans, int status) {
        // The tips are reset, and the empty tip returns only for a null or empty list. The list is
        // still handed to the adapter so earlier results are replaced.
        mTipsHelper.hideLoading();
        mTipsHelper.hideError();
        mTipsHelper.hideEmpty();
        if (activityBeans == null || activityBeans.size() == 0) {
            mTipsHelper.showEmpty();
        }
        adapter.setNewData(activityBeans);
        srlRefresh.finishRefresh();
    }

    @Override
    public void showLoading() {
        loadingDialog.show("加载中", 0);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void error(int requestType, boolean firstPage, String msg) {
        // The page flag picks which of the two calls ends the animation. The error tip shows a
        // fixed message, and then the dialog is dismissed.
        if (firstPage) {
            srlRefresh.finishRefresh();
        } else {
            srlRefresh.finishLoadMore();
        }
        mTipsHelper.showError(firstPage, "网络异常");
        hideLoading();
    }

    @Override
    public void init() {
        // Sets a white status bar with dark icons.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        setStatusBarDarkText();
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to the underway state if the caller sent no status.
            status = intent.getIntExtra("status", ActivityBean.STATUS_UNDERWAY);
        }
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshListener(this);
        adapter = new ActivityCenterAdapter(this, null);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        rvList.setAdapter(adapter);
        // The status is set while the adapter is still empty, so every result row binds with the
        // right colours.
        adapter.setStatus(status);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The details screen gets the promotion's own status and this screen's status
                // separately, with -1 as the first argument.
                ActivityBean bean = (ActivityBean) ActivityCenterSearchActivity.this.adapter.getData().get(position);
                EventDetailsActivity.goEventDetailsActivity(ActivityCenterSearchActivity.this, String.valueOf(-1), bean.getPromotionId(), bean.getPromotionType(), bean.getPromotionDate(), bean.getPromotionName(), bean.getStatus(), status);
            }
        });

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是发送键或回车键
                if (actionId == EditorInfo.IME_ACTION_SEND || (event!=null&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    keyword= etInput.getText().toString().trim();
                    loadData();
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visible only when the trimmed text is non-empty; input made of spaces alone
                // keeps it hidden.
                ibClear.setVisibility(TextUtils.isEmpty(etInput.getText().toString().trim())?View.GONE:View.VISIBLE);
            }
        });
    }

    @Override
    protected ActivityListPresenter createPresenter() {
        return new ActivityListPresenter();
    }

    @Override
    protected ActivityListView createMvpView() {
        // The activity itself acts as the view that the presenter reports to.
        return getView();
    }

    protected ActivityListView getView() {
        return this;
    }
}
