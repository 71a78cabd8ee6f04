/*
 * Shows the list of users the current user follows, with an empty-state layout and a scroll
 * listener tied to the presenter. initView first fills the adapter from a cached JSON copy in
 * shared preferences and posts the cached total on EventBus. Whenever the fragment resumes or is
 * shown again, refreshUserData reads the stored user data and asks the presenter to reload for
 * that user. showAttentionList then replaces the rows, resets the scroll listener and posts the
 * new total, while appendAttentionList adds later pages. The getters let the presenter read
 * current rows and page sizes.
 */
package com.teltero.user.view.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.event.EventAttentionNum;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.been.user.UserSiyaEntity;
import com.teltero.user.adapter.UserMainAttentionListAdp;
import com.teltero.user.clicklisten.UserMainAttentionFrgClickRestriction;
import com.teltero.user.clicklisten.UserMainAttentionFrgEndScrollListener;
import com.teltero.user.contract.UserMainAttentionFrgContract;
import com.teltero.users.R;
import com.teltero.users.R2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenters.UserMainAttentionPresenter;

@SuppressLint("NonConstantResourceId")
@Route(path = "/user_main_attention/teltero/fragment/")
public class UserMainAttentionFragment extends UserMainAttentionFrgContract.View {

    @BindView(R2.id.user_main_attention_list)
    RecyclerView userMainAttentionList;
    @BindView(R2.id.user_main_attention_null_layout)
    RelativeLayout userMainAttentionNull;

    @Inject
    protected UserMainAttentionPresenter presenter;

    /**
     * Created only in initAttentionList; initOnClicked and every list callback dereference it, so
     * they need initView to have run first.
     */
    private UserMainAttentionListAdp adapter;
    /**
     * Reset in showAttentionList each time the rows are replaced.
     */
    private UserMainAttentionFrgEndScrollListener endScrollListener;

    /**
     * Parsed from the stored user data JSON; null when nothing is stored.
     */
    private UserInfoEntity userInfo;

    @Override
    public int bindLayoutId() {
        return R.layout.user_main_attention_fragment;
    }
    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectMainAttention(this);
    }
    @Override
    protected void initOnClicked() {
        UserMainAttentionFrgClickRestriction.getInstance().initPresenter(presenter);
        adapter.setItemClickListener(UserMainAttentionFrgClickRestriction.getInstance());
    }
    @Override
    protected void initView(View contentView) {
        initAttentionList();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only reloads when the fragment is shown again; hiding it triggers nothing.
        if (!hidden) {
            refreshUserData();
        }
    }
    @Override
    protected void initData() {
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume; onUserInfoLoaded has an empty body.
        refreshUserData();
        onUserInfoLoaded();
    }

    private void initAttentionList() {
        String attentionUserData = getDataManager().getSharePreferenceHelper().getAttentionUserDataList();
        // An empty or missing cache starts the adapter with an empty list and posts no count.
        if (TextUtils.isEmpty(attentionUserData)){
            adapter = new UserMainAttentionListAdp(new ArrayList<UserSiyaEntity.RowsDTO>());
        }else {
            // The cached JSON's rows go straight into the adapter, and its total is posted so
            // listeners get a count before the presenter reloads.
            UserSiyaEntity entity = GsonTools.getInstance().fromJson(attentionUserData, UserSiyaEntity.class);
            adapter = new UserMainAttentionListAdp(entity.getRows());
            EventBus.getDefault().post(new EventAttentionNum(entity.getTotal()));
        }
        // The Handler is bound to the looper of the thread running initView.
        adapter.setHandler(new Handler());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // The scroll listener gets the same layout manager as the list, plus the presenter.
        endScrollListener = new UserMainAttentionFrgEndScrollListener(manager).setPresenter(presenter);
        userMainAttentionList.setLayoutManager(manager);
        userMainAttentionList.setAdapter(adapter);
        userMainAttentionList.addOnScrollListener(endScrollListener);
    }

    @Override
    public void appendAttentionList(List<UserSiyaEntity.RowsDTO> rows) {
        // Appends after the current rows; the empty layout is not changed here.
        adapter.addData(rows);
    }

    @Override
    public int getAttentionReloadSize() {
        // Never below 20: 7 loaded rows give 20, 35 give 35. The value also becomes pageSize for
        // getAttentionPageSize.
        pageSize = Math.max(adapter.getData().size(),20);
        return Math.max(adapter.getData().size(),20);
    }

    @Override
    public UserSiyaEntity.RowsDTO getAttentionItem(int index) {
        // No bounds check: index must lie within the adapter's current rows.
        return adapter.getData().get(index);
    }
    /**
     * Starts at 20 and is changed only by getAttentionReloadSize.
     */
    int pageSize = 20;
    @Override
    public int getAttentionPageSize() {
        return pageSize;
    }
    @Override
    public void showAttentionList(List<UserSiyaEntity.RowsDTO> rows, Integer total) {
        // Null and empty rows both show the empty layout; the rows still go to adapter.refresh
        // either way, and total is posted unchanged.
        if (rows == null) {
            userMainAttentionNull.setVisibility(View.VISIBLE);
        } else if (rows.size() == 0){
            userMainAttentionNull.setVisibility(View.VISIBLE);
        } else {
            userMainAttentionNull.setVisibility(View.GONE);
        }
        endScrollListener.reset();
        adapter.refresh(rows);
        EventBus.getDefault().post(new EventAttentionNum(total));
    }

    @Override
    public void onAttentionLoadFailed() {
        // Re-reads or clears userInfo from the stored user data but starts no reload, unlike
        // refreshUserData.
        String userData = getDataManager().getSharePreferenceHelper().getUserData();
        if (!TextUtils.isEmpty(userData)) {
            userInfo = GsonTools.getInstance().fromJson(userData, UserInfoEntity.class);
        } else {
            userInfo = null;
        }
        onUserInfoLoaded();
    }

    @Override
    public UserMainAttentionPresenter getPresenter() {
        return presenter;
    }

    public void refreshUserData() {
        String userData = getDataManager().getSharePreferenceHelper().getUserData();
        if (!TextUtils.isEmpty(userData)) {
            userInfo = GsonTools.getInstance().fromJson(userData, UserInfoEntity.class);
            // A hidden fragment only updates userInfo; the load waits until onHiddenChanged
            // reports it shown.
            if (!isHidden()) {
                presenter.loadAttentionList(userInfo);
            }
        } else {
            // With no stored user data, userInfo is cleared and no load is requested.
            userInfo = null;
        }
    }

    private void onUserInfoLoaded() {
    }
}
