/*
 * Supplies ViewPager2 with pages from a fixed list of fragments given by the caller. The page
 * count is the list size, and page n is the nth fragment, returning the same instances on each
 * call rather than building new ones.
 */
package com.teltero.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.teltero.api.base.view.fragment.BaseFragment;

import java.util.List;

public class HomePagerAdapter extends FragmentStateAdapter {

    private List<BaseFragment> fragments;

    public HomePagerAdapter(FragmentActivity fragmentActivity,List<BaseFragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
