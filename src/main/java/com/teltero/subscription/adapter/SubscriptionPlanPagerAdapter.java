/*
 * Passes a list of fragments and tab titles to the base pager adapter unchanged. The only override
 * is destroyItem, which does nothing, so pages that scroll out of view are not destroyed by this
 * adapter.
 */
package com.teltero.subscription.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.teltero.api.adapter.BasePagerAdapter;
import com.teltero.api.base.view.fragment.BaseFragment;

import java.util.List;

/**
 * 订阅计划页面适配器
 */
public class SubscriptionPlanPagerAdapter extends BasePagerAdapter<List<BaseFragment>> {

    /**
     * 构造函数
     *
     * @param fragments 切换显示的Fragment集合
     * @param title     tab标题
     */
    public SubscriptionPlanPagerAdapter(FragmentActivity fragmentActivity, List<BaseFragment> fragments, List<String> title) {
        super(fragmentActivity, fragments, title);
    }

    /**
     * The superclass is not called here, so no page is removed when the pager asks for one to be
     * destroyed.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 空实现：不销毁页面
    }
}
