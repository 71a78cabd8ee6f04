/*
 * Pager adapter over a list of fragments and their titles, built on BasePagerAdapter. It overrides
 * destroyItem with an empty body, so this adapter does nothing when a page is removed.
 */
package com.teltero.subscription.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.teltero.api.adapter.BasePagerAdapter;
import com.teltero.api.base.view.fragment.BaseFragment;

import java.util.List;

public class SubscriptionDotPlanPagerAdapter extends BasePagerAdapter<List<BaseFragment>> {
    public SubscriptionDotPlanPagerAdapter(FragmentActivity activity, List<BaseFragment> list, List<String> titles) {
        super(activity, list, titles);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}
