/*
 * Shows one user's posts in a RecyclerView that PostArchivesPresenter fills through the contract's
 * view callbacks. showPostsWithUser replaces the list and resets paging, and showPosts appends a
 * page; the end-scroll listener is given the presenter as its listener. Profile details arrive
 * through showUserHeader and the logged-in user is parsed from shared preferences in initData.
 * Each onResume patches in a like change left in the static VariableConfig.CHANGE_POST_DETAIL_LIKE
 * before calling presenter.resume(). The adapter built in setupList holds the posts that the
 * getters, lookups and like handling read and change.
 */
package com.teltero.human.view.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.human.HumanPostEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.human.R;
import com.teltero.human.R2;
import com.teltero.human.adapter.UserHumanListAdp;
import com.teltero.human.clicklisten.UserHumanPostEndScrollListener;
import com.teltero.human.clicklisten.UserHumanPostFrgClickRestriction;
import com.teltero.human.contract.UserHumanPostArchivesFrgContract;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.PostArchivesPresenter;

/**
 * 用户人类动态列表
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/user_post_archives/teltero/fragment/")
public class UserHumanPostArchivesFrg extends UserHumanPostArchivesFrgContract.View {
    /**
     * Injected by injectDependencies; it has to be set before initView, which calls
     * presenter.start().
     */
    @Inject
    protected PostArchivesPresenter presenter;

    @BindView(R2.id.user_archives_dynamic_list)
    RecyclerView userArchivesDynamicList;
    @BindView(R2.id.user_archives_dynamic_notdata)
    TextView tv_notdata;
    /**
     * Set only by showUserHeader and null until then, which makes hasMore return false and
     * getArchiveUser return null.
     */
    private UserHumanDetailsEntity userHumanDetails;
    private UserInfoEntity userInfo;

    private UserHumanPostEndScrollListener endScrollListener;
    private UserHumanListAdp adapter;
    /**
     * Overwritten by getPageSize with the same value that method returns.
     */
    int pageSize=20;

    @Override
    public int bindLayoutId() {
        return R.layout.user_human_att_archives_fragment;
    }

    @Override
    protected void initData() {
        // Parses the stored user JSON; hasMore compares this user's owner id with the profile
        // owner.
        userInfo= GsonTools.getInstance().fromJson(ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData(), UserInfoEntity.class);
    }

    @Override
    protected void initOnClicked() {
        // The shared handler gets the presenter before it becomes the item listener; adapter is
        // created in setupList, so this relies on initView having run first.
        UserHumanPostFrgClickRestriction.getInstance().initPresenter(presenter);
        adapter.setItemClickListener(UserHumanPostFrgClickRestriction.getInstance());
    }

    @Override
    protected void initView(View view) {
        presenter.start();
        setupList();
    }

    @Override
    public void injectDependencies(ActivityComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public PostArchivesPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before presenter.resume(), so a pending like change is written into the current
        // rows first.
        applyPostLikeChange();
        presenter.resume();
    }
    private void setupList() {

        List<HumanPostEntity.RowsDTO> items = new ArrayList<>();
        // Falls back to an empty list when the details, their post entity or its rows are missing,
        // so the adapter never gets null rows.
        if(userHumanDetails!=null){
            HumanPostEntity postEntity = userHumanDetails.getHumanPostEntity();
            if(postEntity!=null){ if(postEntity.getRows()!=null){
                items = postEntity.getRows();
            }}
        }
        adapter = new UserHumanListAdp(items, requireActivity(),userHumanDetails);
        adapter.setHandler(new Handler());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        userArchivesDynamicList.setLayoutManager(layoutManager);
        userArchivesDynamicList.setAdapter(adapter);
        // The scroll listener works from this layout manager; showPostsWithUser resets it whenever
        // the list is replaced.
        endScrollListener = new UserHumanPostEndScrollListener(layoutManager).setListener(presenter);
        userArchivesDynamicList.addOnScrollListener(endScrollListener);
    }

    /**
     * 根据帖子ID查找帖子
     * @param circlePostId 帖子ID
     * @return  若存在返回帖子实体对象，若不存在返回NULL
     */
    public HumanPostEntity.RowsDTO findPostById(String circlePostId){
        if(adapter==null){return null;}
        return adapter.findPostById(circlePostId);
    }

    private void applyPostLikeChange() {
        try{
            // Returns at once unless a change is pending; any exception in the patch below is
            // swallowed.
            if(VariableConfig.CHANGE_POST_DETAIL_LIKE==null){return;}
            List<HumanPostEntity.RowsDTO> postList = getPostList();
            if(postList==null){return;}
            //遍历帖子ID 获取帖子列表中的索引值
            int index=-1;
            // The loop does not stop at a match, so the last matching row wins: ids [a, b, a] with
            // target a give index 2.
            for(int i=0;i<postList.size();i++){
                String postId = postList.get(i).getPostId();
                if(postId!=null && postId.equals(VariableConfig.CHANGE_POST_DETAIL_LIKE.getPostId())){
                    index=i;
                }
            }
            if(index==-1){return;}
            if(index>postList.size()){return;}

            // Only non-null fields are copied, so a change carrying just a like count leaves the
            // like flag and visibility as they were.
            if(VariableConfig.CHANGE_POST_DETAIL_LIKE.getLikeType()!=null){
                getPostList().get(index).setLike(VariableConfig.CHANGE_POST_DETAIL_LIKE.getLikeType());
            }
            if(VariableConfig.CHANGE_POST_DETAIL_LIKE.getLikeNum()!=null){
                getPostList().get(index).setLikeCount(VariableConfig.CHANGE_POST_DETAIL_LIKE.getLikeNum());
            }
            if(VariableConfig.CHANGE_POST_DETAIL_LIKE.getVisibility()!=null){
                getPostList().get(index).setVisibility(VariableConfig.CHANGE_POST_DETAIL_LIKE.getVisibility());
            }


            // Notifies adapter position index + 1, one past the row's index in getData().
            adapter.notifyItemChanged(index+1);
        }catch (Exception e){

        }
    }
    @Override
    public void showPosts(List<HumanPostEntity.RowsDTO> posts) {
        // Visibility is decided after this page is appended.
        adapter.addData(posts);
        if(adapter.getData().size()>0){
            tv_notdata.setVisibility(View.GONE);
        }else{
            tv_notdata.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public List<HumanPostEntity.RowsDTO> getPostList() {
        if(adapter==null){return null;}
        return adapter.getData();
    }
    @Override
    public int getPageSize() {
        // Never below 20: 35 loaded rows give 35, and 5 loaded rows give 20.
        pageSize=Math.max(adapter.getData().size(),20);
        return Math.max(adapter.getData().size(),20);
    }
    @Override
    public UserHumanDetailsEntity getArchiveUser() {
        // Without profile details there is nothing to attach posts to, so null is returned.
        if(userHumanDetails==null){return null;}
        if(adapter!=null){
            if(adapter.getData()!=null){
                HumanPostEntity humanPostEntity=new HumanPostEntity();
                if(adapter!=null){
                    if(adapter.getData()!=null){
                        List<HumanPostEntity.RowsDTO> list=new ArrayList<>();
                        // Stores a copy of at most the first 20 loaded rows in the details,
                        // replacing any post entity they held; 35 loaded rows give 20 rows with
                        // total 20.
                        if(adapter.getData().size()>20){
                            list=new ArrayList<>(adapter.getData().subList(0,20));
                        }else{
                            list=new ArrayList<>(adapter.getData());
                        }
                        humanPostEntity.setRows(list);
                        humanPostEntity.setTotal(list.size());
                    }}
                userHumanDetails.setHumanPostEntity(humanPostEntity);
            }}
        return userHumanDetails;
    }
    @Override
    public UserHumanDetailsEntity getCurrentUser() {
        return userHumanDetails;
    }
    @Override
    public Boolean hasMore() {
        // True only when both users are known and the owner ids match; every other case returns
        // false.
        if(userInfo==null){return false;}
        if(userHumanDetails==null){return false;}
        return userInfo.getOwnerId().equals(userHumanDetails.getOwnedOwnerId());
    }
    @Override
    public void showUserHeader(UserHumanDetailsEntity userDetailsInfo) {
        super.showUserHeader(userDetailsInfo);
        this.userHumanDetails=userDetailsInfo;
    }
    @Override
    public void showPostsWithUser(List<HumanPostEntity.RowsDTO> posts, UserHumanDetailsEntity userDetailsInfo) {
        // Paging restarts for the new list before the adapter's data is replaced.
        endScrollListener.reset();
        adapter.setHumanDetails(userDetailsInfo);
        adapter.setUserInfo(userInfo);
        adapter.refresh(posts);
        if(adapter.getData().size()>0){tv_notdata.setVisibility(View.GONE);}else{tv_notdata.setVisibility(View.VISIBLE);}
    }

    @Override
    public void bindLikeLayout(LinearLayout layout) {
        // The layout's tag carries the post id, which is used to find both the row and its index.
        HumanPostEntity.RowsDTO postByPosition = adapter.findPostById(layout.getTag().toString());
        // The new count is read after the flag is flipped. When findPostById returns that same
        // row, a post going from unliked to liked gains one and the reverse loses one.
        int index=adapter.indexOfPost(layout.getTag().toString());
        (( adapter.getData().get(index))).setLike(!postByPosition.getLike());
        (( adapter.getData().get(index))).setLikeCount(postByPosition.getLike()?postByPosition.getLikeCount()+1:postByPosition.getLikeCount()-1);
        HumanPostEntity.RowsDTO rowsDTO = adapter.findPostById(layout.getTag().toString());

        TELTEROTextView like_tv = (TELTEROTextView) layout.findViewById(R.id.user_archives_item_like_tv);
        ImageView like_img = (TELTEROImageView) layout.findViewById(R.id.user_archives_item_like_img);
        // Only the views inside this layout are updated, with no adapter notify; the icon follows
        // the new like flag.
        Glide.with(like_img.getContext()).load(rowsDTO.getLike()?R.mipmap.dynamic_ic_liked:R.mipmap.dynamic_ic_un_like).into(like_img);
        like_tv.setText(""+rowsDTO.getLikeCount());
    }
    @Override
    public void updateItemState(String postId, int state) {
        super.updateItemState(postId, state);


        // An unknown id changes no row, but the whole list is still redrawn.
        HumanPostEntity.RowsDTO item = findPostById(postId);
        if(item!=null){
            item.setVisibility(state);
        }
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }


}
