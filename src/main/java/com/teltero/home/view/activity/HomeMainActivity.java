/*
 * Hosts the main screen: a ViewPager2 with three router-loaded fragments and a custom bottom tab
 * bar, with discover at page 0, messages at 1 and moment at 2. HomeMainPresenter, injected through
 * inject, drives the data and calls back into the select*Tab, refreshUnReadCount,
 * hideFirstOpenLayout and startSocketService methods. initData records the login state from the
 * stored user JSON, and initView then builds the pager between the presenter's beforeInitView and
 * afterInitView hooks. onResume refreshes presenter data and the unread badge each time the screen
 * returns, and results from album, camera and crop intents go to the discover-page fragment.
 */
package com.teltero.home.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.common.reflect.TypeToken;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.view.fragment.BaseFragment;
import com.teltero.api.service.impl.view.SocketService;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.chat.ChatUnReadEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.home.R;
import com.teltero.home.R2;
import com.teltero.home.adapter.HomePagerAdapter;
import com.teltero.home.clicklisten.HomeMainActClickRestriction;
import com.teltero.home.contract.HomeMainActContract;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.HomeMainPresenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
@Route(path = "/home_main/teltero/activity/")
public class HomeMainActivity extends HomeMainActContract.View {
    /**
     * Filled by activityComponent.inject inside inject, and it stays null until that call has run.
     */
    @Inject
    protected HomeMainPresenter presenter;
    @BindView(R2.id.home_view_pager)
    ViewPager2 homeViewPager;
    @BindView(R2.id.home_main_first_open_close_tv)
    TELTEROTextView homeMainFirstOpenCloseTv;
    @BindView(R2.id.home_main_first_open_layout)
    RelativeLayout homeMainFirstOpenLayout;

    @BindView(R2.id.home_table_discover_img)
    TELTEROImageView homeTableDiscoverImg;
    @BindView(R2.id.home_table_discover_tv)
    TELTEROTextView homeTableDiscoverTv;
    @BindView(R2.id.home_table_discover_layout)
    LinearLayout homeTableDiscoverLayout;
    @BindView(R2.id.home_table_msg_img)
    TELTEROImageView homeTableMsgImg;
    @BindView(R2.id.home_table_msg_tv)
    TELTEROTextView homeTableMsgTv;
    @BindView(R2.id.home_table_msg_layout)
    RelativeLayout homeTableMsgLayout;
    @BindView(R2.id.home_table_moment_img)
    TELTEROImageView homeTableMomentImg;
    @BindView(R2.id.home_table_moment_tv)
    TELTEROTextView homeTableMomentTv;
    @BindView(R2.id.home_table_moment_layout)
    LinearLayout homeTableMomentLayout;
    @BindView(R2.id.home_table_msg_read_tv)
    TELTEROTextView homeTableMsgReadTv;

    /**
     * 未读信息总报文
     **/
    private ArrayList<ChatUnReadEntity> unReadList = new ArrayList<>();


    /**
     * fragment对象
     */
    private List<BaseFragment> fragments;
    private HomePagerAdapter pagerAdapter;

    //搜索首页
    private BaseFragment homeSearchFragment;
    //对话页面
    private BaseFragment chatMainFragment;
    //Moment页面
    private BaseFragment userMainFragment;

    /**
     * Each fragment is fetched by its router path once and cached in its field, so a repeated call
     * reuses the same instances but builds a new list and a new adapter. The order of the list
     * fixes the page indexes that the three select*Tab methods hard-code.
     */
    private void initFragments() {
        if (homeSearchFragment == null) {
            homeSearchFragment = (BaseFragment) ARouter.getInstance().build("/home_search_fragment/teltero/fragment/").navigation();
        }

        if (chatMainFragment == null) {
            chatMainFragment = (BaseFragment) ARouter.getInstance().build("/chat_main_home/teltero/fragment/").navigation();
        }

        if (userMainFragment == null) {
            userMainFragment = (BaseFragment) ARouter.getInstance().build("/user_main/teltero/fragment/").navigation();
        }

        fragments = new ArrayList<>();
        fragments.add(homeSearchFragment);
        fragments.add(chatMainFragment);
        fragments.add(userMainFragment);

        pagerAdapter = new HomePagerAdapter(this, fragments);

        homeViewPager.setAdapter(pagerAdapter);
        // Swiping is disabled, so pages change only through the tab bar and the select*Tab calls.
        homeViewPager.setUserInputEnabled(false);

        selectDiscoverTab();
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * presenter.prepareData runs before any user is set. A non-empty stored user JSON is parsed,
     * given to the presenter and marks the app as logged in. An empty one marks it as logged out,
     * which onResume later reads through SPHelper.isLogin.
     */
    @Override
    protected void initData() {
        super.initData();

        String user = getActivityComponent().dataManager().getSharePreferenceHelper().getUserData();
        presenter.prepareData();
        if (!TextUtils.isEmpty(user)) {
            presenter.setUserInfo(GsonTools.getInstance().fromJson(user, UserInfoEntity.class));
            SPHelper.changeLogin(this, true);
        } else {
            SPHelper.changeLogin(this, false);
        }
    }

    @Override
    protected void initOnClicked() {
        // One shared click handler instance serves all three tabs. It receives the presenter
        // before it is attached, so tab clicks reach the presenter rather than this activity.
        HomeMainActClickRestriction.getInstance().initPresenter(presenter);
        homeTableDiscoverLayout.setOnClickListener(HomeMainActClickRestriction.getInstance());
        homeTableMsgLayout.setOnClickListener(HomeMainActClickRestriction.getInstance());
        homeTableMomentLayout.setOnClickListener(HomeMainActClickRestriction.getInstance());

        homeMainFirstOpenCloseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homeMainFirstOpenLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The presenter's hooks bracket initFragments. beforeInitView therefore runs while the pager
     * has no fragments, and afterInitView runs after the discover tab is selected.
     */
    @Override
    protected void initView() {
        //设置底部导航栏黑色
        this.getWindow().setNavigationBarColor(Color.BLACK);

        presenter.beforeInitView();
        initFragments();
        presenter.afterInitView();
    }

    /**
     * The album result is forwarded only on RESULT_OK with a non-null content URI. The camera
     * result and every other request code are forwarded whatever the result code, with data
     * possibly null, so the fragment's camera and crop handlers also receive cancelled results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 17: 相册, 18: 相机, 其余: 裁剪
        if (requestCode == OpenSystemIntent.REQUEST_ALBUM) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return;
                }
                if (data.getData() == null) {
                    return;
                }

                homeSearchFragment.onActivityResultAlbum(data, requestCode, resultCode);
            }
        } else if (requestCode == OpenSystemIntent.REQUEST_CAMERA) {
            homeSearchFragment.onActivityResultCamera(data, requestCode, resultCode);
        } else {
            homeSearchFragment.onActivityResultCrop(data, requestCode, resultCode);
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.home_main_activity;
    }

    /**
     * Back sends the app to the home screen through goToIdle instead of closing it. super is never
     * called, and false is returned for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goToIdle();
        }
        return false;
    }

    /**
     * An incoming intent with "SIYA_GUIDE_HOME_REFRESH" set to true switches to the messages tab;
     * without it, the current tab stays.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean isRefresh = intent.getBooleanExtra("SIYA_GUIDE_HOME_REFRESH", false);
        if (isRefresh) {
            selectMsgTab();
        }
    }

    /**
     * refreshLoginData runs only for a logged-in user, while refreshOnResume and the badge recount
     * run on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (SPHelper.isLogin()) {
            presenter.refreshLoginData();
        }

        presenter.refreshOnResume();

        refreshUnReadCount();
    }

    /**
     * Each select*Tab method jumps without animation to its page, gives its own tab the checked
     * icon and highlight color, and resets the other two tabs to unchecked. selectDiscoverTab also
     * logs an Adjust event.
     */
    @Override
    public void selectMomentTab() {
        homeViewPager.setCurrentItem(2, false);
        homeTableMomentImg.setImageResource(R.mipmap.home_ic_moment_checked);
        homeTableMomentTv.setTextColor(getResources().getColor(R.color.story_item_tag_item_tv));

        homeTableDiscoverImg.setImageResource(R.mipmap.home_ic_discover_uncheck);
        homeTableMsgImg.setImageResource(R.mipmap.home_ic_msg_uncheck);
        homeTableMsgTv.setTextColor(getResources().getColor(R.color.five_white));
        homeTableDiscoverTv.setTextColor(getResources().getColor(R.color.five_white));
    }

    @Override
    public void selectDiscoverTab() {
        homeViewPager.setCurrentItem(0, false);
        homeTableDiscoverImg.setImageResource(R.mipmap.home_ic_discover_checked);
        homeTableDiscoverTv.setTextColor(getResources().getColor(R.color.story_item_tag_item_tv));

        homeTableMsgImg.setImageResource(R.mipmap.home_ic_msg_uncheck);
        homeTableMsgTv.setTextColor(getResources().getColor(R.color.five_white));
        homeTableMomentImg.setImageResource(R.mipmap.home_ic_moment_uncheck);
        homeTableMomentTv.setTextColor(getResources().getColor(R.color.five_white));

        //埋点设置
        AdjustTools.eventAdjust(ApiApplication.getApplication(), "ME-0005\u8fdb\u5165\u5947\u9047\u9875");
    }

    @Override
    public void selectMsgTab() {
        homeViewPager.setCurrentItem(1, false);
        homeTableMsgImg.setImageResource(R.mipmap.home_ic_msg_checked);
        homeTableMsgTv.setTextColor(getResources().getColor(R.color.story_item_tag_item_tv));

        homeTableDiscoverImg.setImageResource(R.mipmap.home_ic_discover_uncheck);
        homeTableDiscoverTv.setTextColor(getResources().getColor(R.color.five_white));
        homeTableMomentImg.setImageResource(R.mipmap.home_ic_moment_uncheck);
        homeTableMomentTv.setTextColor(getResources().getColor(R.color.five_white));
    }

    /**
     * The empty override makes finish() do nothing for this activity, whether it is called here or
     * by inherited code, so the screen stays open.
     */
    @Override
    public void finish() {

    }

    @Override
    public HomeMainPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void hideFirstOpenLayout() {
        super.hideFirstOpenLayout();
        homeMainFirstOpenLayout.setVisibility(View.GONE);
    }

    /**
     * Reloads the stored unread list when the stored string is non-empty, and otherwise keeps the
     * list from the previous call. It then sums UN_READ_ITEM over the entries whose USER_ID equals
     * the stored user's ownerId. Example: entries (A,2), (B,5) and (A,1) with current owner A give
     * 3, so the badge shows. With no stored user, the total stays 0 and the badge is hidden.
     */
    @Override
    public void refreshUnReadCount() {
        String localUnRead = ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUnRead();
        if (!TextUtils.isEmpty(localUnRead)) {
            unReadList = GsonTools.getInstance().fromJson(localUnRead, new TypeToken<List<ChatUnReadEntity>>() {
            }.getType());
        }
        String localUserInfo = ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData();
        int allUnRead = 0;
        if (unReadList != null && !TextUtils.isEmpty(localUserInfo)) {
            UserInfoEntity currentUser = TextUtils.isEmpty(localUserInfo) ? null : GsonTools.getInstance().fromJson(localUserInfo, UserInfoEntity.class);
            if (unReadList != null && currentUser != null) {
                for (ChatUnReadEntity unReadEntity : unReadList) {
                    if (unReadEntity.getUSER_ID().equals(currentUser.getOwnerId())) {
                        allUnRead += unReadEntity.getUN_READ_ITEM();
                    }
                }
            }
        }

        // Only the badge's visibility is set here; the count itself is not written to the view.
        homeTableMsgReadTv.setVisibility(allUnRead == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Starts SocketService as a started service, so repeated calls are delivered to the running
     * instance rather than creating another one.
     */
    @Override
    public void startSocketService() {
        Intent intent = new Intent(this, SocketService.class);
        startService(intent);
    }
}
