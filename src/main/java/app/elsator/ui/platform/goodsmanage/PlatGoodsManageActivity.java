/*
 * Hosts a two-page pager for platform goods management, with PlatGoodsManageFragment at page 0 and
 * PlatCategoryFragment at page 1. Both pages get the channel name, channel id, time and type that
 * arrived in the launching Intent. Callers start the activity through the static helper, so the
 * extras use the expected keys. Tapping either footer tab switches pages, and swiping restyles the
 * tabs through a page-change listener; both paths end in updateTabStyle.
 */
package app.elsator.ui.platform.goodsmanage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.elsator.base.BaseActivity;
import app.elsator.ui.home.CommonPagerAdapter;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class PlatGoodsManageActivity extends BaseActivity {

    /**
     * These keys name both the Intent extras and the fragment argument Bundle entries, so renaming
     * one changes both.
     */
    public static final String CHANNELNAME = "channelName";
    public static final String CHANNELID = "channelId";
    public static final String SPECIFICTIME = "specificTime";
    public static final String TYPE = "type";
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.ll_footer)
    LinearLayout llFooter;
    @BindView(R.id.tv_commodity)
    TextView tvCommodity;
    @BindView(R.id.tv_category)
    TextView tvCategory;

    private String channelName;
    private String channelId;
    private String specificTime;
    private int type;

    @Override
    public int setLayoutResId() {
        return R.layout.activity_plat_goodsmanage;
    }

    /**
     * Packs the four values under the shared keys. A null string is stored as null and read back
     * as null in init.
     */
    public static void startPlatGoodsManageActivity(Context context, String channelName, String channelId, String specificTime, int type) {
        Intent i = new Intent(context, PlatGoodsManageActivity.class);
        i.putExtra(CHANNELNAME, channelName);
        i.putExtra(CHANNELID, channelId);
        i.putExtra(SPECIFICTIME, specificTime);
        i.putExtra(TYPE, type);
        context.startActivity(i);
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public void init() {
        // Sets up immersive system bars for this activity through ImmersionBar.
        ImmersionBar.with(this).init();

        Intent intent = getIntent();
        channelName = intent.getStringExtra(CHANNELNAME);
        channelId = intent.getStringExtra(CHANNELID);
        specificTime = intent.getStringExtra(SPECIFICTIME);
        // A missing type extra falls back to 0.
        type = intent.getIntExtra(TYPE, 0);
        // Both fragments are given this one Bundle, so they start from identical channel, time and
        // type values.
        Bundle bundle = new Bundle();
        bundle.putString(CHANNELNAME, channelName);
        bundle.putString(CHANNELID, channelId);
        bundle.putString(SPECIFICTIME, specificTime);
        bundle.putInt(TYPE, type);
        // The order of this list fixes the page indices: 0 is the goods list and 1 the category
        // view. onViewClicked and updateTabStyle rely on these positions.
        List<Fragment> fragments = new ArrayList<>();
        Fragment reportSaleroomFragment = new PlatGoodsManageFragment();
        reportSaleroomFragment.setArguments(bundle);
        fragments.add(reportSaleroomFragment);
        Fragment reportRefundFragment = new PlatCategoryFragment();
        reportRefundFragment.setArguments(bundle);
        fragments.add(reportRefundFragment);
        CommonPagerAdapter adapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        vpContent.setAdapter(adapter);
        // Keeps the tab styling in step when the user swipes instead of tapping. init itself never
        // calls updateTabStyle, so until the first page change the tabs keep the style they were
        // inflated with.
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);
            }
        });

    }

    @OnClick({R.id.tv_commodity, R.id.tv_category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commodity:
                // Tapping the tab of the page already shown returns early and leaves the pager and
                // the styles untouched.
                if (vpContent.getCurrentItem() == 0) {
                    return;
                }
                // The direct call styles the tab at once. setCurrentItem also fires
                // onPageSelected, which applies the same style again.
                vpContent.setCurrentItem(0);
                updateTabStyle(0);
                break;
            case R.id.tv_category:
                if (vpContent.getCurrentItem() == 1) {
                    return;
                }
                vpContent.setCurrentItem(1);
                updateTabStyle(1);
                break;
        }
    }

    /**
     * Gives the tab at tabPosition the highlight text color, the tinted background and bold
     * weight, and resets the other tab to the plain colors and normal weight. Any position other
     * than 0 or 1 changes nothing.
     */
    private void updateTabStyle(int tabPosition) {
        switch (tabPosition) {
            case 0:
                tvCommodity.setTextColor(Color.parseColor("#5F6CFE"));
                tvCommodity.setBackgroundColor(Color.parseColor("#165F6CFE"));
                tvCommodity.setTypeface(null, Typeface.BOLD);
                tvCategory.setTextColor(Color.parseColor("#999999"));
                tvCategory.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvCategory.setTypeface(null, Typeface.NORMAL);
                break;
            case 1:
                tvCategory.setTextColor(Color.parseColor("#5F6CFE"));
                tvCategory.setBackgroundColor(Color.parseColor("#165F6CFE"));
                tvCategory.setTypeface(null, Typeface.BOLD);
                tvCommodity.setTextColor(Color.parseColor("#999999"));
                tvCommodity.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvCommodity.setTypeface(null, Typeface.NORMAL);
                break;
        }
    }
}
