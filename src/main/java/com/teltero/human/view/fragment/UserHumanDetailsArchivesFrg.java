/*
 * Lists a virtual character's chapters in a vertical RecyclerView over a background image.
 * initView asks the presenter for details and then builds the list, seeding it from the chapter
 * list cached in shared preferences under the character id, but only if showUserDetails has
 * already set humanDetails. appendChapterList replaces the rows and writes them back to that
 * cache, and showChapterList appends rows. initOnClicked and onResume use the adapter and scroll
 * listener that initView creates, so they need initView to have run first.
 */
package com.teltero.human.view.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.common.reflect.TypeToken;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.human.HumanChapterListEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.human.R;
import com.teltero.human.R2;
import com.teltero.human.adapter.HumanChapterListAdp;
import com.teltero.human.clicklisten.UserHumanChapterEndScrollListener;
import com.teltero.human.clicklisten.UserHumanDetailClickRestriction;
import com.teltero.human.contract.UserHumanDetailsArchivesFrgContract;
import com.teltero.src.widget.TELTEROImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.UserHumanPresenter;

/**
 * 虚拟人详情档案页
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/user_details_archives/teltero/fragment/")
public class UserHumanDetailsArchivesFrg extends UserHumanDetailsArchivesFrgContract.View {

    @Inject
    protected UserHumanPresenter presenter;

    @BindView(R2.id.user_human_details_bg)
    TELTEROImageView userHumanDetailsBg ;

    @BindView(R2.id.user_human_details_recyclerView)
    RecyclerView userHumanDetailsRecyclerView ;

    private HumanChapterListAdp adapter ;

    private UserInfoEntity userInfo ;

    private UserHumanDetailsEntity humanDetails ;

    private UserHumanChapterEndScrollListener scrollListener;

    /**
     * Starts at 20 and is overwritten each time getChapterCount runs.
     */
    int pageSize = 20 ;

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        userHumanDetailsRecyclerView.setLayoutManager(layoutManager);

        java.util.ArrayList<HumanChapterListEntity.RowsDTO> tempData = new java.util.ArrayList<>();
        if(humanDetails != null){
            String cachedChapterList = ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper()
                    .getChapterList(humanDetails.getVirtualCharacterId());
            // A null parse result, as for a missing cache entry, leaves the list empty.
            java.util.ArrayList<HumanChapterListEntity.RowsDTO> chapterListCache = GsonTools.getInstance()
                    .fromJson(cachedChapterList, new TypeToken<java.util.ArrayList<HumanChapterListEntity.RowsDTO>>(){}.getType());
            if (chapterListCache != null) {
                tempData = chapterListCache;
            }
        }
        adapter = new HumanChapterListAdp(tempData);
        if (humanDetails != null){
            adapter.setHumanDetails(humanDetails);
        }
        adapter.setUserInfo(userInfo);
        userHumanDetailsRecyclerView.setAdapter(adapter);

        // Kept in a field so onResume can reset its paging state.
        scrollListener = new UserHumanChapterEndScrollListener(layoutManager).setPresenter(presenter);

        userHumanDetailsRecyclerView.addOnScrollListener(scrollListener);

    }

    @Override
    public int bindLayoutId() {
        return R.layout.user_human_details_fragment;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public UserHumanPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initData() {
        String userDataStr = ApiApplication.getApp().getAppComponent().getDataManager().
                getSharePreferenceHelper().getUserData();
        if(TextUtils.isEmpty(userDataStr)){
            return ;
        }
        userInfo = GsonTools.getInstance().fromJson(userDataStr, UserInfoEntity.class) ;

    }

    @Override
    protected void initOnClicked() {
        UserHumanDetailClickRestriction.getInstance().initPresenter(presenter);
        adapter.setItemClickListener(UserHumanDetailClickRestriction.getInstance());
    }

    @Override
    protected void initView(View rootView) {
        presenter.loadDetails();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        // Each resume requests page 1 again and resets the scroll listener's paging.
        super.onResume();
        presenter.loadChapters(1);
        scrollListener.resetPaging();
    }

    @Override
    public void showChapterList(List<HumanChapterListEntity.RowsDTO> datas) {
        super.showChapterList(datas);
        if (adapter == null) {
            return;
        }
        adapter.addData(datas);
        adapter.setHumanDetails(humanDetails);
    }

    @Override
    public int getChapterCount() {
        pageSize = Math.max(adapter.getData().size(), 20);
        return pageSize ;

    }

    @Override
    public String getChapterTitle(int position) {
        return GsonTools.getInstance().toJson(adapter.getData().get(position));
    }

    @Override
    public String getChapterPrice(int position) {
        final HumanChapterListEntity.RowsDTO chapterListData = adapter.getData().get(position);
        return chapterListData.getChapterId();
    }

    @Override
    public int getSelectedIndex() {
        return adapter.getData().size() ;
    }


    @Override
    public void showUserDetails(UserHumanDetailsEntity entity) {
        super.showUserDetails(entity);
        humanDetails = entity;
    }

    @Override
    public void appendChapterList(List<HumanChapterListEntity.RowsDTO> datas) {
        super.appendChapterList(datas);
        if (adapter == null) {
            return;
        }

        adapter.refresh(datas);
        adapter.setHumanDetails(humanDetails);

        if (humanDetails != null) {
            List<HumanChapterListEntity.RowsDTO> data = datas == null ? new ArrayList<>() : datas;
            ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().saveChapterList(humanDetails.getVirtualCharacterId(), data);
        }
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        super.setSelectedIndex(selectedIndex);
    }
}
