/*
 * Shows discover chats as a vertical ViewPager2 inside a pull-to-refresh layout, with each page
 * hosting a ChatMainActivity fragment. initView sets up the refresh header and an empty pager,
 * then shows chats cached in SPHelper if there are any, or else asks the presenter to load them.
 * Presenter callbacks such as showDiscoverChats, showEmptyView, showLoading and the follow,
 * unfollow and like ones rebuild, extend or redraw the pages. A page-change callback loads more
 * when the pager rests five pages before the end, and it tracks settling to decide when to show
 * the end-of-list toast. Pull-to-refresh reaches reloadData through a delayed handler message,
 * which onDestroyView cancels.
 */
package com.teltero.human.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.common.reflect.TypeToken;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.event.EventChatSCroll;
import com.teltero.been.event.EventClickBackChatEditStatus;
import com.teltero.been.event.EventHideSoftInput;
import com.teltero.been.human.HumanDiscoverChatEntity;
import com.teltero.chat.view.fragment.ChatMainActivity;
import com.teltero.human.R;
import com.teltero.human.R2;
import com.teltero.human.clicklisten.HumanDiscoverVerFrgClickRestriction;
import com.teltero.human.contract.HumanDiscoverVerFrgContract;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.adapter.SmartViewPager2Adapter;

import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.HumanDiscoverVerPresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import toast.ToastUtils;

@SuppressLint("NonConstantResourceId")
@Route(path = "/human_discover_ver/teltero/fragment/")
public class HumanDiscoverVerFragment extends HumanDiscoverVerFrgContract.View {
    private final String tag=HumanDiscoverVerFragment.class.getSimpleName();

    @BindView(R2.id.human_discover_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.human_discover_pager)
    ViewPager2 humanHomePager;
    @BindView(R2.id.human_discover_layout)
    RelativeLayout humanHomeLayout;

    /**
     * Replaced by a new adapter on every full reload in initAdapter; every other method works on
     * whichever adapter is current.
     */
    private  SmartViewPager2Adapter<HumanDiscoverChatEntity> pagerAdapter;

    @Inject
    protected HumanDiscoverVerPresenter presenter;

    // Set once the pager has come to rest; cleared when the user starts dragging
    private boolean scrollSettled;

    /**
     * Handles only message 10001, which the refresh listener posts, and turns it into a reload;
     * the no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    Handler  refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10001) {
                reloadData();
            }
        }
    };

    /**
     * Holds the last value passed to showLoading.
     */
    boolean inputLocked = false;

    private void setupRefreshAndPager() {
        final MaterialHeader header = new MaterialHeader(getContext());
        header.setColorSchemeColors(-14540254, -10066330, -10053376, -5609780, -30720);
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(false);
        // The header closes after 1500 ms and the reload message uses the same delay, so a pull at
        // t=0 closes the header and calls reloadData at about t=1500 ms.
        smartRefreshLayout.setOnRefreshListener(refreshLayout->{
                    refreshLayout.finishRefresh(1500);
                    Message message = Message.obtain();
                    message.what = 10001;
                    refreshHandler.sendMessageDelayed(message, 1500);
                });

        final SmartViewPager2Adapter.Builder<HumanDiscoverChatEntity> pagerBuilder = new SmartViewPager2Adapter.Builder<>(this);
        // This first adapter has one fragment type and no data; initAdapter replaces it once chats
        // arrive.
        pagerAdapter = pagerBuilder.addFragment(0, ChatMainActivity.class).build(humanHomePager);

        humanHomePager.setPageTransformer(new MarginPageTransformer(0));
        humanHomePager.setAdapter(pagerAdapter);

        // Enables swiping and pull-to-refresh from the start and posts an EventChatSCroll with its
        // second flag false.
        showRefreshState(true, true);
    }

    @Override
    public HumanDiscoverVerPresenter getPresenter() {
        return presenter;
    }

    /**
     * Builds a new adapter holding chatData and installs it on the pager, dropping the previous
     * adapter and its pages; both branches build and install it the same way.
     */
    protected void initAdapter(List<HumanDiscoverChatEntity> chatData, boolean refresh) {
        final SmartViewPager2Adapter.Builder<HumanDiscoverChatEntity> pagerBuilder = new SmartViewPager2Adapter.Builder<>(this);
        if (!refresh) {
            pagerAdapter = pagerBuilder.addFragment(0, ChatMainActivity.class).build(humanHomePager).addData(chatData);

            humanHomePager.setPageTransformer(new MarginPageTransformer(0));
            humanHomePager.setAdapter(pagerAdapter);
        }
        else {
            pagerAdapter = pagerBuilder.addFragment(0, ChatMainActivity.class).build(humanHomePager).addData(chatData);

            humanHomePager.setPageTransformer(new MarginPageTransformer(0));
            humanHomePager.setAdapter(pagerAdapter);
            new StringBuilder().append("initAdapter count: ").append(pagerAdapter.getItemCount());
        }
    }

    /**
     * Returns true when SPHelper reports no login, or when the stored user data string is null or
     * empty; it returns false only when both checks pass.
     */
    public boolean isLoginRequired() {
        if (!SPHelper.isLogin()) {
            return true;
        }
        else {
            String userData = ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData();
            if (TextUtils.isEmpty(userData)) {
                return true ;
            }
        }
        return false ;
    }

    /**
     * Runs from the delayed refresh message and hands the reload to the presenter.
     */
    public void reloadData() {
        presenter.refreshDiscoverList();
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int bindLayoutId() {
        return R.layout.human_discover_ver_fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOnClicked() {
        // The shared click-restriction instance gets the presenter first, then serves as the click
        // listener for both the pager and the outer layout.
        HumanDiscoverVerFrgClickRestriction.getInstance().initPresenter(presenter);
        humanHomePager.setOnClickListener(HumanDiscoverVerFrgClickRestriction.getInstance());

        humanHomePager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Reached only when the pager comes to rest; with 20 items back_index is 15,
                    // so arriving on page 15 loads more, and with fewer than 5 items back_index is
                    // negative and nothing loads.
                    final int itemCount = pagerAdapter.getItemCount();
                    final int currentItem = humanHomePager.getCurrentItem();
                    final int  back_index = itemCount - 5;
                    if (itemCount > 0 && back_index >= 0&& currentItem == back_index) {
                        presenter.loadMoreDiscoverList();
                    }

                    // Logs the analytics event each time the pager comes to rest while login is
                    // required.
                    if (isLoginRequired()) {
                        AdjustTools.eventAdjust(ApiApplication.getApplication(), "SI-0033未登录时，在奇遇页切换下一个虚拟人");
                    }
                    // From page 10 onward every resting point calls loadDiscoverChats, which opens
                    // the login screen only when isLoginRequired is true.
                    if (currentItem >= 10) {
                        loadDiscoverChats();
                    }

                    // The flag is still false only if this idle state followed a drag with no
                    // settling phase, as when the user drags on the last page and it cannot move;
                    // then the end-of-list toast shows, but not on page 0.
                    if (!scrollSettled) {
                        if (currentItem > 0 && currentItem == itemCount - 1) {
                            final String tips = getString(R.string.home_chat_bottom_tips_tv);
                            ToastUtils.show(tips);
                        }
                    }
                    scrollSettled = true;
                }

                if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                    scrollSettled = true;
                }

                // Starting a drag clears the flag for the toast check and posts an event that
                // hides the soft keyboard.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    scrollSettled = false;
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventHideSoftInput());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        humanHomeLayout.setOnClickListener(HumanDiscoverVerFrgClickRestriction.getInstance());
    }

    @Override
    protected void initView(View view) {
        setupRefreshAndPager();

        String humanData = SPHelper.getHumanData();
        if (!TextUtils.isEmpty(humanData)) {
            List<HumanDiscoverChatEntity> builtinChats = GsonTools.getInstance().fromJson(humanData, new TypeToken<List<HumanDiscoverChatEntity>>() {
            }.getType());
            if (builtinChats != null && builtinChats.size() > 0) {
                presenter.setDiscoverList(builtinChats);
                initAdapter(builtinChats, false);
                return;
            }
        }
        presenter.loadDiscoverList();
    }

    @Override
    public void onActivityResultAlbum(Intent data, int requestCode, int resultCode) {
        super.onActivityResultAlbum(data, requestCode, resultCode);
    }

    @Override
    public void onActivityResultCamera(Intent data, int requestCode, int resultCode) {
        super.onActivityResultCamera(data, requestCode, resultCode);
    }

    @Override
    public void onActivityResultCrop(Intent data, int requestCode, int resultCode) {
        super.onActivityResultCrop(data, requestCode, resultCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only while the fragment is visible and the app language differs from the
        // language stored for the home chats.
        if (getUserVisibleHint()) {
            new StringBuilder().append("okhttp onResume: ").append(SPHelper.getAppLanguage()).append("  ").append(SPHelper.getHomeChatTempLanguage());
            if (!SPHelper.getAppLanguage().equals(SPHelper.getHomeChatTempLanguage())) {
                presenter.refreshDiscoverList();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Drops any pending reload message so reloadData cannot run after the views are gone.
        refreshHandler.removeMessages(10001);
        super.onDestroyView();
    }

    /**
     * Swiping is disabled for as long as loading is shown and enabled again when it ends.
     */
    @Override
    public void showLoading(boolean show) {
        super.showLoading(show);
        inputLocked = show ;
        if (inputLocked) {
            humanHomePager.setUserInputEnabled(false);
        } else {
            humanHomePager.setUserInputEnabled(true);
        }
    }

    @Override
    public void showRefreshState(boolean isViewPagerOpen, boolean isViewPagerOpen2) {
        new StringBuilder().append("openViewPagerScroll : ").append(isViewPagerOpen).append("  isViewPagerOpen: ").append(isViewPagerOpen2);
        if (isViewPagerOpen2) {
            humanHomePager.setUserInputEnabled(true);
            smartRefreshLayout.setEnableRefresh(true);
            smartRefreshLayout.setEnableLoadMore(false);

            EventChatSCroll eventChatSCroll = new EventChatSCroll(isViewPagerOpen, false);
            org.greenrobot.eventbus.EventBus.getDefault().post(eventChatSCroll);
        } else {
            humanHomePager.setUserInputEnabled(false);
            smartRefreshLayout.setEnableRefresh(false);
            smartRefreshLayout.setEnableLoadMore(false);

            EventChatSCroll eventChatSCroll = new EventChatSCroll(isViewPagerOpen, true);
            org.greenrobot.eventbus.EventBus.getDefault().post(eventChatSCroll);
        }
    }

    @Override
    public void showDiscoverChats(List<HumanDiscoverChatEntity> chatData, boolean refresh, boolean trimmed) {
        super.showDiscoverChats(chatData, refresh, trimmed);
        if (refresh) {
            initAdapter(chatData, trimmed);
        } else {
            pagerAdapter.addData(chatData);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventClickBackChatEditStatus());
        }
    }

    @Override
    public void loadDiscoverChats() {
        if (isLoginRequired()) {
            ARouter.getInstance().build("/login_main/teltero/activity/").navigation();
        }
    }

    @Override
    public void onFollowError(int position, String backgroundImageUrl) {
        super.onFollowError(position, backgroundImageUrl);

        // Only positions 0 through count-1 are touched. Out-of-range positions are
        // ignored.
        if (position >= 0 && position < pagerAdapter.getItemCount()) {
            HumanDiscoverChatEntity chat = pagerAdapter.getItem(position);
            chat.setChatBackgroundImgUrl(backgroundImageUrl);
            pagerAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onUnfollowError(int position, String sessionId) {
        super.onUnfollowError(position, sessionId);

        if (position >= 0 && position < pagerAdapter.getItemCount()) {
            HumanDiscoverChatEntity chat = pagerAdapter.getItem(position);
            chat.setSessionId(sessionId);
            pagerAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void updateLikeState(int position, boolean onrLike) {
        super.updateLikeState(position, onrLike);

        if (position >= 0 && position < pagerAdapter.getItemCount()) {
            pagerAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showEmptyView(boolean isEmpty) {
        super.showEmptyView(isEmpty);

        showRefreshState(true, true);

        final int currentItem = humanHomePager.getCurrentItem();
        final int itemCount = pagerAdapter.getItemCount();

        if (isEmpty && currentItem > 0) {
            humanHomePager.setCurrentItem(currentItem - 1);
        }
        else if (!isEmpty && itemCount > 0 && currentItem + 1 < itemCount) {
            humanHomePager.setCurrentItem(currentItem + 1);
        }
    }
}
