/*
 * Stand-in for SmartViewPager2Adapter (com.smart.adapter), a ViewPager2 adapter of fragments over a list of data,
 * which Maven Central does not serve. Written from the app's calls: a builder made with the host fragment or
 * activity registers the page fragment class, and the adapter makes one such fragment per item, handing the item
 * to a page that implements callback.SmartDataListener.
 */
package com.smart.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import callback.SmartDataListener;

public class SmartViewPager2Adapter<T> extends FragmentStateAdapter {
    private final Map<Integer, Class<? extends Fragment>> pages;
    private final List<T> items = new ArrayList<>();

    private SmartViewPager2Adapter(Builder<T> builder) {
        super(builder.fragment != null ? builder.fragment.getChildFragmentManager() : builder.activity.getSupportFragmentManager(),
                builder.fragment != null ? builder.fragment.getLifecycle() : builder.activity.getLifecycle());
        this.pages = builder.pages;
    }

    /** Adds items after those shown. */
    public SmartViewPager2Adapter<T> addData(List<T> data) {
        if (data != null && !data.isEmpty()) {
            int start = items.size();
            items.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
        return this;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Fragment createFragment(int position) {
        Class<? extends Fragment> type = pages.containsKey(0) ? pages.get(0) : pages.values().iterator().next();
        Fragment page;
        try {
            page = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make page " + type.getName(), e);
        }
        if (page instanceof SmartDataListener) {
            ((SmartDataListener<T>) page).initSmartFragmentData(items.get(position));
        }
        return page;
    }

    public static class Builder<T> {
        private final Fragment fragment;
        private final FragmentActivity activity;
        private final Map<Integer, Class<? extends Fragment>> pages = new LinkedHashMap<>();
        private ViewPager2 pager;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
            this.activity = null;
        }

        public Builder(FragmentActivity activity) {
            this.fragment = null;
            this.activity = activity;
        }

        /** The fragment class that shows pages of {@code type}. */
        public Builder<T> addFragment(int type, Class<? extends Fragment> page) {
            pages.put(type, page);
            return this;
        }

        public Builder<T> bindViewPager2(ViewPager2 pager) {
            this.pager = pager;
            return this;
        }

        /** The adapter for {@code pager}, with no items yet. */
        public SmartViewPager2Adapter<T> build(ViewPager2 pager) {
            this.pager = pager;
            return new SmartViewPager2Adapter<>(this);
        }

        /** The adapter for the pager bound, showing {@code data}. */
        public SmartViewPager2Adapter<T> build(List<T> data) {
            return new SmartViewPager2Adapter<T>(this).addData(data);
        }
    }
}
