/*
 * Container with two bottom tabs, a home page and an activity center page. initView builds the tab
 * bar from the parallel title and icon arrays and a pager over the two fragments. It then links
 * them both ways: picking a tab moves the pager, and a page change highlights the tab. A tab index
 * and a pager position are the same number, so the fragment list order must match the order of
 * titles.
 */
package app.elsator.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.elsator.base.BaseFragment;
import app.elsator.ui.activitycenter.ActivityCenterFragment;
import app.elsator.view.DefaultTransformer;
import app.elsator.view.NoScrollViewPager;
import app.elsator.view.TabEntity2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ChannelFragment extends BaseFragment {

    @BindView(R.id.ctl_tablayout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.ncv_content)
    NoScrollViewPager nsvViewpager;

    /**
     * For each index i, titles[i], selectedIcons[i] and unselectedIcons[i] describe the same tab.
     * Both icon arrays must be at least as long as titles, or the loop throws.
     */
    private String[] titles = {"首页", "活动中心"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();

    private int[] unselectedIcons = {
            R.drawable.icon_index_gray,
            R.drawable.icon_index_task_center_gray,

    };

    private int[] selectedIcons = {
            R.drawable.icon_index,
            R.drawable.icon_index_task_center
    };

    private CommonPagerAdapter pagerAdapter;

    @Override
    public void initView() {
        super.initView();

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ChannelHomeFragment());
        fragmentList.add(new ActivityCenterFragment());

        for (int i = 0; i < titles.length; i++) {
            // Two titles give two TabEntity2 entries; for example, index 1 pairs the second title
            // with icon_index_task_center and icon_index_task_center_gray.
            tabEntities.add(new TabEntity2(titles[i], selectedIcons[i], unselectedIcons[i]));
        }
        commonTabLayout.setTabData(tabEntities);

        // Uses the child fragment manager because the pages live inside this fragment.
        pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), fragmentList);

        nsvViewpager.setAdapter(pagerAdapter);
        // A limit equal to the page count (2) keeps both pages created while either one is shown.
        nsvViewpager.setOffscreenPageLimit(fragmentList.size());
        // true makes ViewPager draw the pages in reverse order.
        nsvViewpager.setPageTransformer(true, new DefaultTransformer());

        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Smooth scroll. The onPageSelected that follows calls setCurrentTab with the same
                // index, which is already current.
                nsvViewpager.setCurrentItem(position, true);
            }
        });

        nsvViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the page changes by some other means than a tab
                // tap.
                commonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // BaseFragment.createView inflates fragment_channel; both false flags are passed through
        // unchanged.
        return super.createView(inflater, container, R.layout.fragment_channel, false, false);
    }


    @Override
    public void onTipClick(View v, int tipType) {

    }


}
