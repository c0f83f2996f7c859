/*
 * Shows a swipeable row of full-screen guide images that leads to the login screen. init picks
 * three drawables, or four when the system_type string resource equals "7", and hands them to an
 * inner PagerAdapter that inflates one ImageView per page. Only the last page gets a click
 * listener, which starts LoginActivity and finishes this activity.
 */
package app.elsator.ui.start;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.elsator.base.BaseActivity;
import app.elsator.ui.loginnew.LoginActivity;
import app.elsator.utils.ImageLoader;
import app.seller.quanqiuwa.R;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    public void init() {
        ImmersionBar.with(this).init();
        List<Integer> pages = new ArrayList<>();
        // The extra image goes first. With "7" the pager holds four pages and the last index is 3;
        // otherwise it holds three pages and the last index is 2.
        if (getString(R.string.system_type).equals("7")) {
            pages.add(R.drawable.ic_guide_zero);
        }
        pages.add(R.drawable.ic_guide_one);
        pages.add(R.drawable.ic_guide_two);
        pages.add(R.drawable.ic_guide_three);
        viewPager.setAdapter(new GuidePagerAdapter(pages, this));
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    /**
     * The adapter is a non-static inner class, so its click handler can call the activity's
     * startActivity and finishAnimation.
     */
    private class GuidePagerAdapter extends PagerAdapter {
        private List<Integer> pages;
        private Context context;

        public GuidePagerAdapter(List<Integer> pages, Context context) {
            this.pages = pages;
            this.context = context;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are keyed by the view itself, since instantiateItem returns the same ImageView
            // it adds to the container.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The view is inflated with a null parent and added by hand below. The layout's root
            // must be an ImageView or this cast throws.
            ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_guide, null);
            ImageLoader.loadResId(context, pages.get(position), imageView);
            // This check runs each time a page is recreated after being destroyed offscreen. With
            // three pages, only position 2 ever gets the listener.
            if (position == pages.size() - 1) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(context, LoginActivity.class));
                        finishAnimation();
                    }
                });
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the ImageView that instantiateItem added, which arrives here as object.
            container.removeView((View) object);
        }
    }
}
