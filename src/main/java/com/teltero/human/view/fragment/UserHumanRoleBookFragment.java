/*
 * Shows a user's role book in a vertical RecyclerView fed by RoleBookPresenter: showUserInfo
 * stores the profile details, showRoleList filters and replaces the rows, and toggleRoleExpanded
 * flips a row's expanded state. isOwner compares the stored logged-in user with the profile owner.
 * Its result decides the add button, the adapter's edit mode, whether rows with nsfw status 1 are
 * listed and whether rows that are not visible can be expanded. Clicks on the add button go to a
 * shared handler that gets the presenter in initOnClicked.
 */
package com.teltero.human.view.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.human.UserHumanRoleItem;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.human.R;
import com.teltero.human.R2;
import com.teltero.human.adapter.UserHumanRoleBookListAdp;
import com.teltero.human.clicklisten.UserHumanRoleBookFrgClickRestriction;
import com.teltero.human.contract.UserHumanRoleBookFrgContract;
import com.teltero.src.widget.dialog.impl.MsgCenterHideDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.RoleBookPresenter;
import toast.ToastUtils;

@SuppressLint("NonConstantResourceId")
@Route(path = "/user_role_book/teltero/fragment/")
public class UserHumanRoleBookFragment extends UserHumanRoleBookFrgContract.View{

    @Inject
    protected RoleBookPresenter presenter;

    @BindView(R2.id.user_role_book_list)
    RecyclerView rv_list;
    @BindView(R2.id.user_role_book_notdata)
    LinearLayout tv_notdata;
    @BindView(R2.id.user_role_book_add_ll)
    LinearLayout ll_add;

    private UserHumanRoleBookListAdp adapter;
    /**
     * Null until showUserInfo runs, so isOwner returns false before then.
     */
    private UserHumanDetailsEntity userHumanDetails;
    private UserInfoEntity userInfo;
    @Override
    public int bindLayoutId() {
        return R.layout.user_human_role_book_fragment;
    }

    @Override
    protected void initData() {

            // A parse failure is swallowed and leaves userInfo null, so the viewer counts as not
            // the owner.
            try {
                userInfo= GsonTools.getInstance().fromJson(ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData(), UserInfoEntity.class);
            }catch (Exception e){}
    }

    @Override
    protected void initOnClicked() {
        UserHumanRoleBookFrgClickRestriction.getInstance().initPresenter(presenter);
        ll_add.setOnClickListener(UserHumanRoleBookFrgClickRestriction.getInstance());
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
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    private void setupList() {
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(manager);
        ((SimpleItemAnimator)rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_list.setItemAnimator(null);
        rv_list.setHasFixedSize(true);
        adapter = new UserHumanRoleBookListAdp(getContext(),new ArrayList<>());
        rv_list.setAdapter(adapter);
        // Ownership is read only here. If the details have not arrived yet, the add button stays
        // hidden and edit mode stays off, because nothing else in this class sets them again.
        if(isOwner()){
            ll_add.setVisibility(View.VISIBLE);
        }else{
            ll_add.setVisibility(View.GONE);
        }
        adapter.setEditMode(isOwner());
    }

    @Override
    public void showPrivateDialog() {
        super.showPrivateDialog();
        MsgCenterHideDialog msgCenterDialog=new MsgCenterHideDialog(getContext());
        msgCenterDialog.setDialogBg(R.drawable.base_shape_dialog_gray_theme);
        msgCenterDialog.setContent(getString(R.string.human_detail_role_private_dialog_desc_tv));
        msgCenterDialog.setNextIsVisible(false);
        msgCenterDialog.setCancelBt(getString(R.string.dialog_memory_content_bt));
        msgCenterDialog.setCancelBtColor(R.color.user_invite_desc_tips_color);
        msgCenterDialog.show();
        msgCenterDialog.setContentVisible(false);
    }

    @Override
    public void toggleRoleExpanded(int pos) {
        super.toggleRoleExpanded(pos);
        if(isOwner()){
            /*切换角色展开状态*/
            if (pos < 0 || pos >= adapter.getData().size()) return;
            UserHumanRoleItem userHumanRoleItem = adapter.getData().get(pos);
            if (userHumanRoleItem.isExpendStatus()){
                userHumanRoleItem.setExpendStatus(false);
            }else{
                userHumanRoleItem.setExpendStatus(true);
            }
            adapter.notifyItemChanged(pos);
        }else{
            if (pos < 0 || pos >= adapter.getData().size()) return;
            UserHumanRoleItem userHumanRoleItem = adapter.getData().get(pos);
            // Non-owners can toggle only rows whose visibility is exactly 1; a null or any other
            // value shows a hint toast instead.
            if(userHumanRoleItem.getVisibility()!=null&&userHumanRoleItem.getVisibility()==1) {
                if (userHumanRoleItem.isExpendStatus()){
                    userHumanRoleItem.setExpendStatus(false);
                }else{
                    userHumanRoleItem.setExpendStatus(true);
                }
                adapter.notifyItemChanged(pos);
            }else{
                ToastUtils.show(getString(R.string.human_detail_role_list_item_click_hint2));
            }
        }
    }

    @Override
    public List<UserHumanRoleItem> getRoleList() {
        return adapter.getData();
    }

    @Override
    public void showUserInfo(UserHumanDetailsEntity userDetailsInfo) {
        super.showUserInfo(userDetailsInfo);
        this.userHumanDetails=userDetailsInfo;
    }

    @Override
    public void showRoleList(List<UserHumanRoleItem> roleItemList) {
        super.showRoleList(roleItemList);
        List<UserHumanRoleItem> realRoleItemList=new ArrayList<>();
        // Owners see every row, while others skip rows with nsfw status 1; statuses [0, 1, 0]
        // leave two rows.
        if(isOwner()){
            for(UserHumanRoleItem item:roleItemList){
                realRoleItemList.add(item);
            }
        }else {
            for(UserHumanRoleItem item:roleItemList){
                if(item.getNsfwStatus()==1){
                    continue;
                }
                realRoleItemList.add(item);
            }
        }
        adapter.replaceData(realRoleItemList);
        // The empty view follows the filtered count, so a non-owner whose rows are all nsfw sees
        // it.
        if(adapter.getData().size()>0){
            tv_notdata.setVisibility(View.GONE);
        }else{
            tv_notdata.setVisibility(View.VISIBLE);
        }
    }

    public Boolean isOwner(){
        if(userInfo==null){return false;}
        if(userHumanDetails==null){return false;}
        return userInfo.getOwnerId().equals(userHumanDetails.getOwnedOwnerId());
    }

    @Override
    public RoleBookPresenter getPresenter() {
        return presenter;
    }
}
