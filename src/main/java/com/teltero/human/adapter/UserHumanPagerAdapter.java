/*
 * Passes a list of fragments and their titles straight to the base pager adapter, with no
 * behaviour of its own.
 */
package com.teltero.human.adapter;

import androidx.fragment.app.FragmentActivity;

import com.teltero.api.adapter.BasePagerAdapter;
import com.teltero.api.base.view.fragment.BaseFragment;

import java.util.List;

public class UserHumanPagerAdapter extends BasePagerAdapter<List<BaseFragment>> {

    public UserHumanPagerAdapter(FragmentActivity fragment,List<BaseFragment> fragmentsList, List<String> title) {
        super(fragment,fragmentsList, title);
    }

}
