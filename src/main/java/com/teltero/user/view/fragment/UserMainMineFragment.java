/*
 * Lists the user's own items in a pull-to-refresh RecyclerView, first from a list cached as JSON
 * in shared preferences and then through the injected presenter. initView builds the adapter from
 * that cache, posts its total as an EventMineNum when a cache exists, and attaches a scroll
 * listener bound to the presenter, and initOnClicked routes clicks and refresh gestures to one
 * shared handler. Each resume or unhide reparses the cached user and, while visible with a user
 * present, asks the presenter to load the list. Results arrive through showMineList, which
 * replaces the rows, and appendMineList, which adds to them.
 */
package com.teltero.user.view.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.event.EventMineNum;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.been.user.UserSiyaEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.user.adapter.UserMainMineListAdp;
import com.teltero.user.clicklisten.UserMainMineFrgClickRestriction;
import com.teltero.user.clicklisten.UserMainMineFrgEndScrollListener;
import com.teltero.user.contract.UserMainMineFrgContract;
import com.teltero.users.R;
import com.teltero.users.R2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import presenter.UserMainMinePresenter;
import com.teltero.api.dagger.component.ActivityComponent;

/**
 * 主界面-个人
 */
@Route(path = "/user_main_mine/teltero/fragment/")
@SuppressLint("NonConstantResourceId")
public class UserMainMineFragment extends UserMainMineFrgContract.View {
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.title_bar_left_new_tv)
    TELTEROTextView titleBarLeftTv;
    /**
     * Used as the add button: initView shows it and sets its icon, and initOnClicked sends its
     * clicks to the shared handler.
     */
    @BindView(R2.id.story_chat_main_reset_iv)
    ImageView iv_add;
    @BindView(R2.id.user_main_mine_list)
    RecyclerView userMainMineList;
    @BindView(R2.id.user_main_mine_null_layout)
    RelativeLayout userMainMineNullLayout;
    @BindView(R2.id.user_main_mine_refresh_layout)
    SwipeRefreshLayout userMainMineRefreshLayout;

    /**
     * Filled by inject through the activity component, and read by initOnClicked, initMineList and
     * refreshUserInfo.
     */
    @Inject
    protected UserMainMinePresenter presenter;
    /**
     * Reparsed from the cached user JSON by refreshUserInfo and onMineLoadFailed, null when no
     * user string is cached, and returned by getUserInfo.
     */
    private UserInfoEntity userInfo;
    /**
     * Created in initMineList, and initOnClicked calls it directly, so initMineList must already
     * have run.
     */
    private UserMainMineListAdp listAdapter;
    private UserMainMineFrgEndScrollListener scrollListener;

    @Override
    public int bindLayoutId() {
        return R.layout.user_main_mine_fragment;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * The singleton receives the presenter before it is registered for item clicks, the back
     * button, the add button and pull-to-refresh, so each of those events has a presenter to
     * reach.
     */
    @Override
    protected void initOnClicked() {
        UserMainMineFrgClickRestriction.getInstance().initPresenter(presenter);
        listAdapter.setItemClickListener(UserMainMineFrgClickRestriction.getInstance());
        baseTitleBackImg.setOnClickListener(UserMainMineFrgClickRestriction.getInstance());
        iv_add.setOnClickListener(UserMainMineFrgClickRestriction.getInstance());
        userMainMineRefreshLayout.setOnRefreshListener(UserMainMineFrgClickRestriction.getInstance());
    }

    @Override
    protected void initView(View rootView) {
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        titleBarLeftTv.setVisibility(View.VISIBLE);
        titleBarLeftTv.setText(getContext().getResources().getString(R.string.user_main_mine_virtual_title_tv));
        //添加
        iv_add.setVisibility(View.VISIBLE);
        iv_add.setImageResource(R.mipmap.user_mine_virtual_list_add);
        initMineList();
    }

    @Override
    protected void initData() {

    }

    private void initMineList() {
        // With no cached list the adapter starts empty and no count is posted; otherwise the
        // cached rows fill the adapter and the cached total is posted.
        String listStr = getDataManager().getSharePreferenceHelper().getUserDataList();
        if (TextUtils.isEmpty(listStr)) {
            listAdapter = new UserMainMineListAdp(new ArrayList<>());
        } else {
            // The parse result is used without a null check, so the cached string must hold a
            // UserSiyaEntity object.
            UserSiyaEntity entity = GsonTools.getInstance().fromJson(listStr, UserSiyaEntity.class);
            listAdapter = new UserMainMineListAdp(entity.getRows());
            //刷新数据数量
            EventBus.getDefault().post(new EventMineNum(entity.getTotal()));
        }
        // Handler() binds to the looper of the thread running this method.
        listAdapter.setHandler(new Handler());
        //列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Paging is driven by this listener through the presenter. showMineList resets it on
        // every full reload.
        scrollListener = new UserMainMineFrgEndScrollListener(layoutManager).setPresenter(presenter);
        userMainMineList.setLayoutManager(layoutManager);
        userMainMineList.setAdapter(listAdapter);
        userMainMineList.addOnScrollListener(scrollListener);
    }

    //刷新用户信息
    public void refreshUserInfo() {
        // Runs on every resume and unhide. A hidden fragment still updates userInfo but skips the
        // load until onHiddenChanged reports it shown.
        String userStr = getDataManager().getSharePreferenceHelper().getUserData();
        if (!TextUtils.isEmpty(userStr)) {
            userInfo = GsonTools.getInstance().fromJson(userStr, UserInfoEntity.class);
            if (!isHidden()) {
                presenter.loadMineList(userInfo);
            }
        } else {
            userInfo = null;
        }
    }

    /**
     * 屏幕隐藏变化
     *
     * @param hidden hiddenChanged为true时，表示frgment隐藏，
     *               hiddenChanged为false时，表示fragment显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            refreshUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新用户信息
        refreshUserInfo();
        reloadState();
    }

    private void reloadState() {
    }

    @Override
    public void appendMineList(List<UserSiyaEntity.RowsDTO> mineList) {
        // Adds to the current rows, unlike showMineList, which replaces them.
        userMainMineRefreshLayout.setRefreshing(false);
        // The empty-state layout is left as it is here; only showMineList changes it.
        listAdapter.addData(mineList);
    }

    /**
     * Never less than 20, and it also stores the value read by getMinePageSize. Example: 7 rows gives
     * 20, 35 rows gives 35.
     */
    @Override
    public int getMineReloadSize() {
        pageSize = Math.max(listAdapter.getData().size(), 20);
        return Math.max(listAdapter.getData().size(), 20);
    }

    @Override
    public UserSiyaEntity.RowsDTO getMineItem(int position) {
        // position must lie within the adapter's current rows, or the list lookup throws.
        return listAdapter.getData().get(position);
    }

    @Override
    public int getMinePageSize() {
        // Returns 20 until getMineReloadSize has been called, then its last result.
        return pageSize;
    }

    @Override
    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    /**
     * Starts at 20 and is changed only by getMineReloadSize.
     */
    int pageSize = 20;

    @Override
    public void showMineList(List<UserSiyaEntity.RowsDTO> mineList, Integer total) {
        userMainMineRefreshLayout.setRefreshing(false);
        // Null and empty lists both show the empty-state layout, but refresh still receives the
        // list as given, and total is posted unchanged.
        if (mineList == null) {
            userMainMineNullLayout.setVisibility(View.VISIBLE);
        } else if (mineList.size() == 0) {
            userMainMineNullLayout.setVisibility(View.VISIBLE);
        } else {
            userMainMineNullLayout.setVisibility(View.GONE);
        }
        scrollListener.reset();
        listAdapter.refresh(mineList);
        //刷新数据数量
        EventBus.getDefault().post(new EventMineNum(total));
    }

    @Override
    public void showEmptyMine() {
        // Keeps the base behaviour and also stops the refresh spinner, as showMineList and
        // appendMineList do.
        super.showEmptyMine();
        userMainMineRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onMineLoadFailed() {
        // Re-reads the cached user the same way refreshUserInfo does, but requests no load and
        // leaves the list and spinner as they are.
        String userStr = getDataManager().getSharePreferenceHelper().getUserData();
        if (!TextUtils.isEmpty(userStr)) {
            userInfo = GsonTools.getInstance().fromJson(userStr, UserInfoEntity.class);
        } else {
            userInfo = null;
        }
        reloadState();
    }

    @Override
    public UserMainMinePresenter getPresenter() {
        return presenter;
    }
}
