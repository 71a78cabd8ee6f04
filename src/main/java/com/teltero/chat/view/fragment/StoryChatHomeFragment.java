/*
 * Shows a two-page pager, with the hot list at index 0 and the use list at index 1, under a title
 * bar that has a back button and two toggle controls. A tap on a toggle posts an
 * EventStoryChatHomePage with that page index on the default EventBus and then moves the pager to
 * that page. The page-change listener restyles both toggles on each page selection, so a tap and a
 * swipe end in the same look. The back button finishes the activity through ActivityHelper. The
 * presenter arrives through inject(ActivityComponent), and initOnClicked passes it to the shared
 * click-restriction instance.
 */
package com.teltero.chat.view.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.been.event.EventStoryChatHomePage;
import com.teltero.chat.R;
import com.teltero.chat.R2;
import com.teltero.chat.adapter.StoryChatHomeViewPagerAdapter;
import com.teltero.chat.base.view.BaseChatFragment;
import com.teltero.chat.clicklisten.StoryChatHomeFrgClickRestriction;
import com.teltero.chat.contract.StoryChatHomeFrgContract;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

import org.greenrobot.eventbus.EventBus;

import presenter.StoryChatHomeFrgPresenter;

import com.teltero.api.dagger.component.ActivityComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 首页
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/story_chat_home/teltero/fragment/")
public class StoryChatHomeFragment extends StoryChatHomeFrgContract.View implements View.OnClickListener {

    /**
     * 顶部返回按钮.
     */
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    /**
     * 顶部返回按钮.
     */
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    /**
     * 顶部标题.
     */
    @BindView(R2.id.title_bar_left_new_tv)
    TELTEROTextView titleBarLeftTv;
    /**
     * hot、use切换控件.
     */
    @BindView(R2.id.story_chat_home_hot_ll)
    LinearLayout ll_hot;
    /**
     * hot.
     */
    @BindView(R2.id.story_chat_home_hot_icon_iv)
    ImageView iv_hot;
    /**
     * hot文案.
     */
    @BindView(R2.id.story_chat_home_hot_tv)
    TELTEROTextView tv_hot;
    /**
     * use文案.
     */
    @BindView(R2.id.story_chat_home_use_tv)
    TELTEROTextView tv_use;
    /**
     * 内容.
     */
    @BindView(R2.id.story_chat_home_vp_pager)
    ViewPager vp_pager;

    /**
     * Filled in when inject runs; getPresenter returns it and initOnClicked passes it to
     * StoryChatHomeFrgClickRestriction.
     */
    @Inject
    protected StoryChatHomeFrgPresenter presenter;

    @Override
    public int bindLayoutId() {
        return R.layout.story_chat_home_fragment;
    }

    @Override
    protected void initView(View view) {
        // The icon is set on baseTitleBackImgSrc, while the click listener in initOnClicked is
        // attached to baseTitleBackImg.
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        titleBarLeftTv.setVisibility(View.VISIBLE);
        titleBarLeftTv.setText(getContext().getResources().getString(R.string.story_chat_home_fragment_title));
        // The order of this list fixes the page indices that onPageSelected and onClick depend on:
        // the hot list is page 0 and the use list is page 1.
        List<BaseChatFragment> fragments = new ArrayList<>();
        fragments.add(new StoryChatHotListFragment());
        fragments.add(new StoryChatUseListFragment());
        StoryChatHomeViewPagerAdapter pagerAdapter = new StoryChatHomeViewPagerAdapter(getChildFragmentManager(), fragments);
        vp_pager.setAdapter(pagerAdapter);
        vp_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only position 0 counts as the hot page, and every other position is styled as
                // the use page. Each branch sets the selected state, background and text colour on
                // both toggles and swaps the hot icon, so neither toggle keeps the previous page's
                // style.
                if (position == 0) {
                    ll_hot.setSelected(true);
                    tv_use.setSelected(false);
                    ll_hot.setBackgroundResource(R.drawable.chat_shape_hot_selected_round);
                    tv_hot.setTextColor(getContext().getResources().getColor(R.color.user_invite_desc_tips_color));
                    iv_hot.setImageResource(R.mipmap.story_chat_home_hot_selected);
                    tv_use.setBackgroundResource(R.drawable.chat_shape_hot_unselected_round);
                    tv_use.setTextColor(getContext().getResources().getColor(R.color.five_white));
                } else {
                    ll_hot.setSelected(false);
                    tv_use.setSelected(true);
                    ll_hot.setBackgroundResource(R.drawable.chat_shape_hot_unselected_round);
                    tv_hot.setTextColor(getContext().getResources().getColor(R.color.five_white));
                    iv_hot.setImageResource(R.mipmap.story_chat_home_hot_unselect);
                    tv_use.setBackgroundResource(R.drawable.chat_shape_hot_selected_round);
                    tv_use.setTextColor(getContext().getResources().getColor(R.color.user_invite_desc_tips_color));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClicked() {
        // The click listeners below are this fragment, not the restriction instance; the instance
        // only receives the presenter.
        StoryChatHomeFrgClickRestriction.getInstance().initPresenter(presenter);
        ll_hot.setOnClickListener(this);
        tv_use.setOnClickListener(this);
        baseTitleBackImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The toggles and the back image are matched by view id, and taps on any other view do
        // nothing.
        int id = v.getId();
        if (id == R.id.story_chat_home_hot_ll) {
            // The event is posted before the pager moves. For example, tapping hot while page 1 is
            // showing posts index 0 and then selects page 0, which triggers onPageSelected and
            // restyles the toggles. Tapping it while page 0 is already showing still posts the
            // event, but the ViewPager does not report a page change.
            EventBus.getDefault().post(new EventStoryChatHomePage(0));
            vp_pager.setCurrentItem(0);
        } else if (id == R.id.story_chat_home_use_tv) {
            EventBus.getDefault().post(new EventStoryChatHomePage(1));
            vp_pager.setCurrentItem(1);
        } else if (id == R.id.base_title_back_img) {
            // This leaves the whole host activity through the ActivityHelper singleton rather than
            // just popping this fragment.
            ActivityHelper.getInstance().finishActivity();
        }
    }

    @Override
    public void inject(ActivityComponent processor) {
        // The component fills the @Inject presenter field, so presenter stays null until this has
        // run.
        processor.inject(this);
    }

    @Override
    public StoryChatHomeFrgPresenter getPresenter() {
        return presenter;
    }
}
