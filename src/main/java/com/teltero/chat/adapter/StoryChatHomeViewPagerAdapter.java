/*
 * Pages a fixed list of chat fragments in a ViewPager, taking the page count and page content
 * straight from the list given to the constructor.
 */
package com.teltero.chat.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.teltero.chat.base.view.BaseChatFragment;

import java.util.List;

public class StoryChatHomeViewPagerAdapter extends FragmentPagerAdapter {
    private List<BaseChatFragment> fragments;//存放的fragment

    public StoryChatHomeViewPagerAdapter(FragmentManager fragmentManager, List<BaseChatFragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the existing fragment instance at that index rather than creating one; position
        // must lie within the list.
        return fragments.get(position);
    }
}
