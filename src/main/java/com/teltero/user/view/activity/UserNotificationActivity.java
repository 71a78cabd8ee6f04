/*
 * Shows the user's notifications in a pull-to-refresh list that can load more pages while
 * scrolling. initView builds the list, its endless-scroll listener with the presenter as load-more
 * listener, and an empty adapter. initOnClicked then wires item clicks, the back icon and
 * pull-to-refresh to one shared listener that holds the presenter. Each resume resets the scroll
 * listener and asks the presenter to refresh. The presenter answers with showNotificationList to
 * replace the rows, appendNotificationList to add some, or onLoadFailed, and reads sizes and items
 * back through the getters.
 */
package com.teltero.user.view.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.been.user.UserNotificationEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORecyclerView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.user.adapter.UserNotificationAdapter;
import com.teltero.user.clicklisten.DefaultEndLessOnScrollListener;
import com.teltero.user.clicklisten.UserNotificationActClickRestriction;
import com.teltero.user.contract.UserNotificationActContract;
import com.teltero.users.R;
import com.teltero.users.R2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.UserNotificationPresenter;

/**
 * 通知消息.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/user_notification/teltero/activity/")
public class UserNotificationActivity extends UserNotificationActContract.View {
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.title_bar_left_new_tv)
    TELTEROTextView titleBarLeftTv;
    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R2.id.title_bar_tv)
    TELTEROTextView titleBarTv;
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;
    @BindView(R2.id.user_notification_recycler)
    TELTERORecyclerView userNotificationRecycler;
    @BindView(R2.id.user_notification_swipe)
    SwipeRefreshLayout userNotificationSwipe;

    /**
     * Holds the scroll paging state; it is reset in onResume and again in onRefreshComplete.
     */
    private DefaultEndLessOnScrollListener scrollListener;
    /**
     * Created empty in initView; its data list is what getNotification and the size getters read.
     */
    private UserNotificationAdapter adapter;

    /**
     * Starts at 20 and is overwritten each time getNotificationReloadSize is called.
     */
    int pageSize = 20;

    @Inject
    protected UserNotificationPresenter presenter;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectUserNotificationActivity(this);
    }

    @Override
    protected void initOnClicked() {
        // The adapter is created in initView, so this must run after initView, or
        // setItemClickListener is called on null.
        UserNotificationActClickRestriction.getInstance().initPresenter(presenter);
        adapter.setItemClickListener(UserNotificationActClickRestriction.getInstance());
        baseTitleBackImg.setOnClickListener(UserNotificationActClickRestriction.getInstance());
        userNotificationSwipe.setOnRefreshListener(UserNotificationActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        titleBarLeftTv.setVisibility(View.VISIBLE);
        titleBarLeftTv.setText(getResources().getString(R.string.user_notification_title_tv));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Scroll paging requests go straight to the presenter, not through the shared click
        // listener.
        scrollListener = new DefaultEndLessOnScrollListener(layoutManager).setLoadMoreListener(presenter);
        userNotificationRecycler.setLayoutManager(layoutManager);
        userNotificationRecycler.addOnScrollListener(scrollListener);
        adapter = new UserNotificationAdapter(new ArrayList<>());
        userNotificationRecycler.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scroll listener is reset before the refresh is requested, so the reply meets a
        // cleared paging state.
        scrollListener.reset();
        presenter.refreshNotifications();
    }

    /**
     * Calls addData and leaves the swipe spinner as it is. showNotificationList is the one that
     * calls refresh and stops the spinner.
     */
    @Override
    public void appendNotificationList(List<UserNotificationEntity> entityList) {
        adapter.addData(entityList);
    }


    /**
     * For example, 0 loaded items gives 20, and 35 loaded items gives 35 and sets pageSize to 35.
     * getNotificationPageSize returns whatever the last call here stored.
     */
    @Override
    public int getNotificationReloadSize() {
        // Remembers the loaded count as page size, never below 20.
        pageSize = Math.max(adapter.getData().size(), 20);
        return Math.max(adapter.getData().size(), 20);
    }

    /**
     * position must be below the number of loaded items, which can be less than the value returned
     * by getNotificationReloadSize().
     */
    @Override
    public UserNotificationEntity getNotification(int position) {
        return adapter.getData().get(position);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.user_notification_activity;
    }

    @Override
    public UserNotificationPresenter getPresenter() {
        return presenter;
    }

    /**
     * Before getNotificationReloadSize is first called, this returns 20.
     */
    @Override
    public int getNotificationPageSize() {
        return pageSize;
    }

    @Override
    public void onRefreshComplete() {
        scrollListener.reset();
    }

    @Override
    public void showNotificationList(List<UserNotificationEntity> entityList) {
        // Stops the spinner and replaces all rows, whereas appendNotificationList only adds to
        // them.
        userNotificationSwipe.setRefreshing(false);
        adapter.refresh(entityList);
    }

    @Override
    public void onLoadFailed() {
        // Only stops the spinner; the rows already shown stay in place.
        userNotificationSwipe.setRefreshing(false);
    }
}
