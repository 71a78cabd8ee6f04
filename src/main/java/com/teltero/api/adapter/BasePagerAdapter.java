/*
 * Pager adapter that serves a list of fragments with matching titles and can drive a horizontal
 * RecyclerView tab strip built from the same titles. bindTableLayout creates the strip's adapter,
 * and the styling and selection methods do nothing before that call. Tapping a tab marks it
 * selected and passes its position to the registered ISelectPagerCallBack. The update methods
 * replace the lists by reference and notify both the strip and the pager.
 */
package com.teltero.api.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltero.api.base.view.fragment.BaseFragment;

import java.util.List;

public abstract class BasePagerAdapter<T> extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;
    private List<String> titles;
    private BasePagerTableAdapter basePagerTableAdapter;
    private ISelectPagerCallBack iSelectPagerCallBack;
    private final FragmentManager fragmentManager;

    /**
     * Fragments and titles must be the same length, because getCount uses the fragment list while
     * getPageTitle indexes the title list by the same position.
     */
    public BasePagerAdapter(@NonNull FragmentActivity fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm.getSupportFragmentManager());
        this.fragmentManager = fm.getSupportFragmentManager();
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * 绑定选中背景资源
     */
    public void bindSelectBgStyle(int item, int selectID) {
        if (basePagerTableAdapter != null) {
            basePagerTableAdapter.bindSelectBgStyle(item, selectID);
        }
    }

    /**
     * 绑定选中颜色
     */
    public void bindSelectColorStyle(int item, int selectID) {
        if (basePagerTableAdapter != null) {
            basePagerTableAdapter.bindSelectColorStyle(item, selectID);
        }
    }

    public interface ISelectPagerCallBack {
        void selectPager(int position);
    }

    /**
     * Each call replaces the strip adapter with a new one that starts at position 0, so any
     * styling set earlier through this class is lost and must be applied again.
     */
    public void bindTableLayout(RecyclerView viewById) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(viewById.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewById.setLayoutManager(linearLayoutManager);
        basePagerTableAdapter = new BasePagerTableAdapter(titles);
        viewById.setAdapter(basePagerTableAdapter);
        basePagerTableAdapter.setItemClickListener(position -> {
            basePagerTableAdapter.setSelect(position);
            if (iSelectPagerCallBack != null) {
                iSelectPagerCallBack.selectPager(position);
            }
        });
    }

    /**
     * Pages leaving the offscreen range are not detached and keep their fragments; only fragments
     * no longer in the list are removed.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Together with getItemPosition, this lets updateFragments drop pages. A fragment missing
        // from the new list gets POSITION_NONE and is removed here, while one that is still listed
        // stays attached even when scrolled off screen.
        if (!fragments.contains(object)) {
            fragmentManager.beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        // For example, after updateFragments with a list that lacks fragment F, indexOf(F) is -1,
        // so the pager treats F as gone. A fragment that moved from index 2 to 0 reports 0 and is
        // repositioned.
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void setCurrentItem(int position) {
        if (basePagerTableAdapter != null) {
            basePagerTableAdapter.setSelect(position);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateFragments(List<BaseFragment> fragments) {
        this.fragments = fragments;
        if (basePagerTableAdapter != null) {
            // Only the strip is redrawn here and its titles stay the same, so updateTitles is also
            // needed when the page names change.
            basePagerTableAdapter.notifyDataSetChanged();
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateTitles(List<String> titles) {
        this.titles = titles;
        if (basePagerTableAdapter != null) {
            basePagerTableAdapter.refresh(titles);
        }
        notifyDataSetChanged();
    }

    public void setISelectPagerCallBack(ISelectPagerCallBack iSelectPagerCallBack) {
        this.iSelectPagerCallBack = iSelectPagerCallBack;
    }

    public void setItemTextSize(float textSize) {
        if (basePagerTableAdapter != null) {
            basePagerTableAdapter.setItemTextSize(textSize);
        }
    }

    public void setUnderline(boolean setUnderline) {
        if (basePagerTableAdapter != null) {
            basePagerTableAdapter.setUnderline(setUnderline);
        }
    }
}
