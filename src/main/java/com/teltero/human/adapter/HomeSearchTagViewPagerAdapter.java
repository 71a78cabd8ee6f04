package com.teltero.human.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.teltero.human.view.fragment.HomeSearchTagFragment;

import java.util.List;

/**
 * Pages are the fragments in list order. The list is held, not copied, so later changes to it
 * change what getCount and getItem return.
 */
public class HomeSearchTagViewPagerAdapter extends FragmentPagerAdapter {
    private List<HomeSearchTagFragment> fragments;

    /**
     * Instantiates a new tag view pager adapter.
     *
     * @param fm        the fm
     * @param fragments the fragments
     */
    public HomeSearchTagViewPagerAdapter(FragmentManager fm, List<HomeSearchTagFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * Gets count.
     *
     * @return the count
     */
    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Gets item.
     *
     * @param position the position
     * @return the item
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Each page fragment gets its own id, so a pager rebuilt with a new tag list shows the new
     * pages instead of the fragments the manager still holds under the same position.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }
}
