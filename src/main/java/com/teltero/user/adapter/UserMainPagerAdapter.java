/*
 * Pager adapter over a list of BaseFragment pages with matching tags, built entirely by
 * BasePagerAdapter.
 */
package com.teltero.user.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.teltero.api.adapter.BasePagerAdapter;
import com.teltero.api.base.view.fragment.BaseFragment;

import java.util.List;

public class UserMainPagerAdapter extends BasePagerAdapter<List<BaseFragment>> {
    public UserMainPagerAdapter(FragmentActivity context, List<BaseFragment> fragmentList, List<String> tagList) {
        super(context, fragmentList, tagList);
    }

    /**
     * The body is empty and does not call super, so nothing is removed when the pager releases a
     * position.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
