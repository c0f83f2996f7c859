/*
 * Serves a fixed list of caller-built fragments to a ViewPager by position, with the page count
 * taken from that list.
 */
package app.elsator.ui.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommonPagerAdapter
        extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public CommonPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, 0);
        // Keeps the caller's list reference; getCount and getItem read it on each call.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // No bounds check; an out-of-range position makes List.get throw.
        return fragments.get(position);
    }

}
