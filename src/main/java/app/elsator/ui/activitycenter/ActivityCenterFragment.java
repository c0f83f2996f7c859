/*
 * Hosts three activity lists (underway, not started, finished) in a ViewPager under a sliding tab
 * strip, and shows a refresh-time label above them. The label is updated in two ways: by
 * TextHolder events that a list posts after each successful load, and by reading the selected
 * page's getRefreshTime when the user switches pages. Because every page stays attached and any
 * page can post, the label shows whichever load finished last until the next page switch. The
 * fragment registers on EventBus in initViewAndData and unregisters in onDestroyView. The search
 * and sort buttons pass the current page index on as the status.
 */
package app.elsator.ui.activitycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.elsator.base.BaseFragment;
import app.elsator.bean.ActivityBean;
import app.elsator.event.TextHolder;
import app.elsator.ui.activitycenter.sort.ActivitySortActivity;
import app.elsator.ui.home.CommonPagerAdapter;
import app.elsator.ui.setting.SettingAcitivity;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description ：活动中心
 */
public class ActivityCenterFragment extends BaseFragment {

    @BindView(R.id.ct_tab)
    SlidingTabLayout ctTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.statusBarView)
    View statusBarView;
    /**
     * The order must match the order in which the three list pages are added in initViewAndData,
     * because the tab strip pairs titles with pages by index.
     */
    private String[] tabTitles = {"进行中", "未开始", "已结束"}; // 标题集合


    /**
     * Called from both the event handler and the page listener, so the label always holds the most
     * recent of those two sources.
     */
    public void showTime(String time) {
        tvTime.setText(time);
    }


    @OnClick
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_more:
                startActivity(new Intent(getActivity(), SettingAcitivity.class));
                break;
            case R.id.tv_search:
                // The page index (0, 1 or 2) is passed as the status, which works only while the
                // pages stay in status order.
                ActivityCenterSearchActivity.startActivityCenterSearchActivity(getActivity(),vpContent.getCurrentItem());
                break;
            case R.id.tv_sort:
                ActivitySortActivity.startActivitySortActivity(getActivity(),vpContent.getCurrentItem());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.createView(inflater, container, R.layout.fragment_activitycenter, false, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check keeps a view teardown without a matching registration from calling unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so the TextView can be set directly from any list's post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextHolder textHolder) {
        showTime(textHolder.getText());
    }

    @Override
    public void onTipClick(View v, int tipType) {
    }

    @Override
    public void initViewAndData() {
        super.initViewAndData();
        // Paired with the unregister in onDestroyView, so the fragment can register again when its
        // view is recreated.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        // Sizes the spacer view to the status bar height so the tabs start below the bar.
        statusBarView.getLayoutParams().height = getStatusBarHeight();
        final List<BaseFragment> fragments = new ArrayList<>();
        // Each page reads its status from its arguments. Adding the pages in underway, not-started
        // and finished order keeps the index equal to the status that the search and sort screens
        // receive.
        ActivityCenterListFragment ongoingList = ActivityCenterListFragment.newInstance(ActivityBean.STATUS_UNDERWAY);
        ActivityCenterListFragment notStartedList = ActivityCenterListFragment.newInstance(ActivityBean.STATUS_NOTSTARTED);
        ActivityCenterListFragment endedList = ActivityCenterListFragment.newInstance(ActivityBean.STATUS_FINISHED);
        fragments.add(ongoingList);
        fragments.add(notStartedList);
        fragments.add(endedList);

        // The adapter gets a copy, and the local list stays in use by the page listener below to
        // find the fragment for a position.
        final CommonPagerAdapter adapter = new CommonPagerAdapter(getChildFragmentManager(), new ArrayList<>(fragments));
        vpContent.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps every page attached. Their loaded data and
        // refresh times survive tab switches, and their EventBus subscriptions stay live.
        vpContent.setOffscreenPageLimit(3);
        ctTab.setViewPager(vpContent, tabTitles);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cast holds because every element added above is a list fragment. A page that
                // has not loaded yet returns "", which blanks the label.
                final ActivityCenterListFragment activitycenterListFragment = (ActivityCenterListFragment) fragments.get(position);
                showTime(activitycenterListFragment.getRefreshTime());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


}
