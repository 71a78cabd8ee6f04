/*
 * Shows a two-page ViewPager with two tab labels above it that switch between the pages. initView
 * gets both page fragments through ARouter and gives them to the pager adapter, and a page
 * listener recolors the labels when the shown page changes. A tap on a label logs an Adjust event,
 * posts an EventSessionPage carrying the page index on the EventBus, and then moves the pager,
 * which in turn triggers the recoloring.
 */
package com.teltero.chat.view.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.been.event.EventSessionPage;
import com.teltero.chat.R;
import com.teltero.chat.R2;
import com.teltero.chat.adapter.StoryChatHomeViewPagerAdapter;
import com.teltero.chat.base.view.BaseChatFragment;
import com.teltero.chat.clicklisten.ChatMainHomeFrgClickRestriction;
import com.teltero.chat.contract.ChatMainHomeFrgContract;
import com.teltero.src.widget.TELTEROTextView;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.ChatMainHomeFrgPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this ARouter path so it can be created by path, the same way initView creates
 * its own pages.
 */
@Route(path = "/chat_main_home/teltero/fragment/")
@SuppressLint("NonConstantResourceId")
public class ChatMainHomeFragment extends ChatMainHomeFrgContract.View implements View.OnClickListener {
    @BindView(R2.id.chat_main_home_hot_tv)
    TELTEROTextView tv_hot;
    @BindView(R2.id.chat_main_home_use_tv)
    TELTEROTextView tv_use;
    @BindView(R2.id.chat_main_home_vp_pager)
    ViewPager vp_pager;
    @BindView(R2.id.chat_main_home_icon_iv)
    ImageView iv_siay;

    /**
     * Filled by activityComponent.inject in inject(), and null before that call.
     */
    @Inject
    protected ChatMainHomeFrgPresenter presenter;//依赖注入

    @Override
    public int bindLayoutId() {
        return R.layout.chat_main_home_fragment;
    }

    /**
     * Passes the injected presenter to the click-restriction singleton, so this relies on inject
     * having already run.
     */
    @Override
    protected void initOnClicked() {
        //Prevent rapid clicks
        ChatMainHomeFrgClickRestriction.getInstance().initPresenter(presenter);
        tv_hot.setOnClickListener(this);
        tv_use.setOnClickListener(this);
        iv_siay.setOnClickListener(this);
    }

    @Override
    protected void initView(View view) {
        List<BaseChatFragment> baseChatFragmentList = new ArrayList<>();
        // List order fixes the page index: position 0 is the fragment at /chat_main, and position
        // 1 is the follow fragment. These match the indices used in onPageSelected and onClick.
        baseChatFragmentList.add((BaseChatFragment) ARouter.getInstance().build("/chat_main/teltero/fragment/").navigation());
        baseChatFragmentList.add((BaseChatFragment) ARouter.getInstance().build("/chat_main_follow/teltero/fragment/").navigation());
        vp_pager.setAdapter(new StoryChatHomeViewPagerAdapter(getChildFragmentManager(), baseChatFragmentList));
        vp_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Runs only when the page changes, not for the page shown first, so the labels'
            // starting state comes from the layout. Any index other than 0 is treated as the
            // second page, which with two pages means index 1.
            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    tv_hot.setSelected(true);
                    tv_use.setSelected(false);
                    // Selected and color are set together for both labels, so each label's look
                    // matches the page.
                    tv_hot.setTextColor(getContext().getResources().getColor(R.color.white_color));
                    tv_use.setTextColor(getContext().getResources().getColor(R.color.thirty_white));
                } else {
                    tv_hot.setSelected(false);
                    tv_use.setSelected(true);
                    tv_hot.setTextColor(getContext().getResources().getColor(R.color.thirty_white));
                    tv_use.setTextColor(getContext().getResources().getColor(R.color.white_color));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Clicks on the icon also arrive here; only the two label ids have branches.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.chat_main_home_hot_tv) {
            AdjustTools.eventAdjust(ApiApplication.getApplication(),
                    "CH-0022\u70b9\u51fb\u7b5b\u9009\u9879\u5168\u90e8");
            // Posted before setCurrentItem, so subscribers receive the index even when the pager
            // is already on that page and no page change follows.
            EventBus.getDefault().post(new EventSessionPage(0));
            vp_pager.setCurrentItem(0);
        } else if (id == R.id.chat_main_home_use_tv) {
            AdjustTools.eventAdjust(ApiApplication.getApplication(),
                    "CH-0023\u70b9\u51fb\u7b5b\u9009\u9879\u8ba2\u9605");
            EventBus.getDefault().post(new EventSessionPage(1));
            vp_pager.setCurrentItem(1);
        }

    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * Returns the injected instance, or null if inject has not run.
     */
    @Override
    public ChatMainHomeFrgPresenter getPresenter() {
        return presenter;
    }
}
