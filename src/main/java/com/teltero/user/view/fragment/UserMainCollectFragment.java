/*
 * Shows the user's collected items in a three-column grid with pull-to-refresh and paging at the
 * end of the list. The grid is first filled from a JSON cache in shared preferences, then from the
 * presenter. On each resume, or when the fragment is shown again, it re-reads the stored user JSON
 * and, if visible, asks the presenter to reload. The presenter answers through showCollectingList,
 * which replaces all rows, or appendCollectingList, which adds a page. initOnClicked uses the
 * adapter, so it depends on initView having built it first.
 */
package com.teltero.user.view.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.event.EventCollectNum;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.been.user.UserNFTListEntity;
import com.teltero.user.adapter.UserMainCollectListAdp;
import com.teltero.user.clicklisten.UserMainCollectFrgClickRestriction;
import com.teltero.user.clicklisten.UserMainCollectFrgEndScrollListener;
import com.teltero.user.contract.UserMainCollectingFrgContract;
import com.teltero.users.R;
import com.teltero.users.R2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import presenter.UserMainCollectPresenter;
import com.teltero.api.dagger.component.ActivityComponent;

/**
 * Registered under this ARouter path so the fragment can be created by path lookup.
 */
@Route(path = "/user_main_collect/teltero/fragment/")
@SuppressLint("NonConstantResourceId")
public class UserMainCollectFragment extends UserMainCollectingFrgContract.View {
    @BindView(R2.id.user_main_collect_list)
    RecyclerView userMainCollectList;
    @BindView(R2.id.user_main_frg_layout)
    RelativeLayout userMainFrgLayout;
    @BindView(R2.id.user_main_collect_refresh_layout)
    SwipeRefreshLayout userMainCollectRefreshLayout;
    @Inject
    protected UserMainCollectPresenter presenter;
    private UserMainCollectListAdp adapter;
    private UserInfoEntity userInfo;
    private UserMainCollectFrgEndScrollListener scrollListener;
    /**
     * Starts at 1000 and is overwritten each time getCollectingReloadSize runs;
     * getCollectingPageSize returns whatever was stored last.
     */
    int pageSize = 1000;//一页加载总数量

    @Override
    public int bindLayoutId() {
        return R.layout.user_main_collect_fragment;
    }

    @Override
    public void inject(ActivityComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void initOnClicked() {
        // The shared click-restriction instance gets the presenter before it is registered, so
        // item taps and pull-to-refresh reach this fragment's presenter.
        UserMainCollectFrgClickRestriction.getInstance().initPresenter(presenter);
        adapter.setItemClickListener(UserMainCollectFrgClickRestriction.getInstance());
        userMainCollectRefreshLayout.setOnRefreshListener(UserMainCollectFrgClickRestriction.getInstance());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        setupCollectList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible; hiding it leaves the current rows in
        // place.
        if (!hidden) {
            loadUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
        refreshState();
    }

    /**
     * An empty stored string clears userInfo and sends no request.
     */
    public void loadUserInfo() {
        String userData = getDataManager().getSharePreferenceHelper().getUserData();
        if (!TextUtils.isEmpty(userData)) {
            userInfo = GsonTools.getInstance().fromJson(userData, UserInfoEntity.class);
            // A resume while hidden still refreshes userInfo but skips the network reload.
            if (!isHidden()) {
                presenter.loadCollectingList(userInfo);
            }
        } else {
            userInfo = null;
        }
    }

    private void refreshState() {

    }

    @Override
    public void appendCollectingList(List<UserNFTListEntity.RowsDTO> data) {
        // The spinner is stopped before the null check, so a null or empty page still ends the
        // refresh animation.
        userMainCollectRefreshLayout.setRefreshing(false);
        if (data == null) {
            return;
        }
        // An empty page means there are no more rows, so nothing is added.
        if (data.size() == 0) {// 说明已经数据结束了
            return;
        } else {
            adapter.addData(data);
        }
    }

    @Override
    public int getCollectingReloadSize() {
        // Side effect: also stores the result in pageSize, which getCollectingPageSize returns. The
        // floor is 1000, so 40 rows gives 1000 and 1200 rows gives 1200.
        pageSize = Math.max(adapter.getData().size(), 1000);
        return Math.max(adapter.getData().size(), 1000);
    }

    @Override
    public List<UserNFTListEntity.RowsDTO> getCollectingList() {
        return adapter.getData();
    }

    @Override
    public int getCollectingPageSize() {
        return pageSize;
    }

    @Override
    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    @Override
    public void showCollectingList(List<UserNFTListEntity.RowsDTO> data, Integer total) {
        userMainCollectRefreshLayout.setRefreshing(false);
        // The total is posted even when data is null, so count listeners update on every full
        // load.
        EventBus.getDefault().post(new EventCollectNum(total));
        if (data == null) {
            // A null list becomes an empty one, so refresh clears the grid instead of keeping
            // stale rows.
            data = new ArrayList<>();
        }
        // Resetting the end-of-scroll listener before replacing the rows lets paging start over
        // from the new list.
        scrollListener.reset();
        adapter.refresh(data);
    }

    @Override
    public void showEmptyCollecting() {
        super.showEmptyCollecting();
        userMainCollectRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onCollectingLoadFailed() {
        // Re-reads the user record like loadUserInfo but does not ask the presenter to reload.
        String userData = getDataManager().getSharePreferenceHelper().getUserData();
        if (!TextUtils.isEmpty(userData)) {
            userInfo = GsonTools.getInstance().fromJson(userData, UserInfoEntity.class);
        } else {
            userInfo = null;
        }
        refreshState();
    }

    @Override
    public UserMainCollectPresenter getPresenter() {
        return presenter;
    }

    private void setupCollectList() {
        // Cached rows are shown before any network result; the cached total is posted only when
        // the rows are non-null.
        String collectUserDataList = getDataManager().getSharePreferenceHelper().getCollectUserDataList();
        ArrayList<UserNFTListEntity.RowsDTO> arrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(collectUserDataList)) {//NFT数据缓存
            UserNFTListEntity userNFTListEntity = GsonTools.getInstance().fromJson(collectUserDataList, UserNFTListEntity.class);
            if (userNFTListEntity.getRows() != null) {
                // This cast relies on Gson's default of deserializing List fields as ArrayList.
                arrayList = (ArrayList<UserNFTListEntity.RowsDTO>) userNFTListEntity.getRows();
                EventBus.getDefault().post(new EventCollectNum(userNFTListEntity.getTotal()));
            }
        }
        adapter = new UserMainCollectListAdp(arrayList);
        // The Handler is bound to the looper of the thread running initView.
        adapter.setHandler(new Handler());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3);
        // The scroll listener reads the same layout manager that is set on the list, and it gets
        // the presenter for further pages.
        scrollListener = new UserMainCollectFrgEndScrollListener(gridLayoutManager).setPresenter(presenter);
        userMainCollectList.setLayoutManager(gridLayoutManager);
        userMainCollectList.setAdapter(adapter);
        userMainCollectList.addOnScrollListener(scrollListener);
    }
}
