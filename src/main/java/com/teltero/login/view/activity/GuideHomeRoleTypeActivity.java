/*
 * Shows a two-column grid of role types loaded through the injected presenter and lets the user
 * toggle them, keeping the chosen ids in the shared GuideCharacterEntity basic data. initView
 * reads the IS_SETTING flag, builds the grid and asks the presenter to load types. The presenter
 * answers through showRoleTypes, which copies the types into roleTypeList and marks those already
 * stored. Each tap updates both the stored id list and the entry's select status, and the next
 * button is enabled only while at least one id is stored. The close and next buttons ask the
 * presenter to save a guide step, and finishGuide then closes this screen and the earlier guide
 * screens.
 */
package com.teltero.login.view.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.been.create.GuideCharacterEntity;
import com.teltero.been.event.EventGuideHomeRefresh;
import com.teltero.been.login.VirtualcharacterTypeEntity;
import com.teltero.login.R;
import com.teltero.login.R2;
import com.teltero.login.adapter.GuideHomeRoleTypeListAdp;
import com.teltero.login.contract.GuideHomeRoleTypeActContract;
import com.teltero.src.widget.TELTEROImageView;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.GuideHomeRoleTypePresenter;
import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
@Route(path = "/login_guide_home_role_type/teltero/activity/")
public class GuideHomeRoleTypeActivity extends GuideHomeRoleTypeActContract.View implements View.OnClickListener, BaseRecycleAdapter.OnItemClickListener {


    private final String tag = "GuideHomeRoleTypeActivity";
    @Inject
    protected GuideHomeRoleTypePresenter presenter;

    @BindView(R2.id.guide_home_role_type_close_img)
    TELTEROImageView iv_close;
    @BindView(R2.id.guide_home_role_type_next_iv)
    ImageView iv_next;
    @BindView(R2.id.guide_home_role_type_list)
    RecyclerView rv_list;


    /**
     * Read from the IS_SETTING intent extra and passed to every saveGuideStep call; on success it
     * also decides which toast is shown and whether a refresh event is posted.
     */
    private boolean isSetting;


    private GuideHomeRoleTypeListAdp adapter;
    /**
     * Local copy of the loaded role types. Select status is changed in place on its entries, with
     * "0" for a chosen type and "1" for an unchosen one, and item-click positions index into it.
     */
    private List<VirtualcharacterTypeEntity> roleTypeList;
    //是否已经点击过完成按钮
    private boolean hasConfirmed = false;


    private void initRecyclerView() {
        adapter = new GuideHomeRoleTypeListAdp(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    //刷新选中状态
    private void refreshSelectedState() {
        // The stored ids live in the shared guide entity; this local variable shadows the field,
        // so the field is reached through this.
        List<String> roleTypeList = GuideCharacterEntity.guideInstance().getBasic().getRoleType();
        if (roleTypeList == null) {
            roleTypeList = new ArrayList<>();
        }
        if (roleTypeList.size() > 0) {
            iv_next.setEnabled(true);
            iv_next.setImageResource(R.mipmap.guide_home_finish_img);
        } else {
            iv_next.setEnabled(false);
            iv_next.setImageResource(R.mipmap.guide_home_un_finish_img);
        }
        // Compares every loaded entry with every stored id and marks matches as chosen; entries
        // that match nothing keep the status they arrived with.
        for (int i = 0; i < this.roleTypeList.size(); i++) {
            for (int j = 0; j < roleTypeList.size(); j++) {
                if (this.roleTypeList.get(i).getId().equals(roleTypeList.get(j))) {
                    this.roleTypeList.get(i).setSelectStatus("0");
                }
            }
        }
        adapter.addData(this.roleTypeList);
    }

    private void selectRoleType(int position) {
        List<String> roleTypeList = GuideCharacterEntity.guideInstance().getBasic().getRoleType();
        if (roleTypeList == null) {
            roleTypeList = new ArrayList<>();
        }
        // Positions beyond the loaded list are ignored here, but the item and the button state are
        // still refreshed below.
        if (this.roleTypeList != null && this.roleTypeList.size() > position) {
            String typeId = this.roleTypeList.get(position).getId();
            // A second tap on a stored id removes it. A new id is added only while two or fewer
            // are stored, so at most three can be chosen: with three stored, a tap on a fourth
            // type changes nothing.
            if (roleTypeList.contains(typeId)) {
                roleTypeList.remove(typeId);
                this.roleTypeList.get(position).setSelectStatus("1");
            } else if (roleTypeList.size() <= 2) {
                roleTypeList.add(typeId);
                this.roleTypeList.get(position).setSelectStatus("0");
            }
            // Writes the list back, which also stores the fresh list made above when the entity
            // held null.
            GuideCharacterEntity.guideInstance().getBasic().setRoleType(roleTypeList);
        }
        adapter.notifyItemChanged(position);
        if (GuideCharacterEntity.guideInstance().getBasic().getRoleType().size() > 0) {
            iv_next.setEnabled(true);
            iv_next.setImageResource(R.mipmap.guide_home_finish_img);
        } else {
            iv_next.setEnabled(false);
            iv_next.setImageResource(R.mipmap.guide_home_un_finish_img);
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_guide_home_role_type;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void initOnClicked() {
        iv_close.setOnClickListener(this);
        iv_next.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        roleTypeList = new ArrayList<>();
        isSetting = getIntent().getBooleanExtra("IS_SETTING", false);
        initRecyclerView();
        presenter.loadRoleTypes();
    }

    @Override
    public void onClick(View v) {
        int key = v.getId();
        if (key == R.id.guide_home_role_type_close_img) {
            // Once the next button has been pressed, closing saves step 4 instead of 3; both close
            // paths pass false, unlike the next button.
            if (hasConfirmed) {
                presenter.saveGuideStep(isSetting,4, false);
            } else {
                presenter.saveGuideStep(isSetting,3, false);
            }
        } else if (key == R.id.guide_home_role_type_next_iv) {
            hasConfirmed = true;
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "GU-0008\u5174\u8da3\u89d2\u8272-\u5b8c\u6210");
            presenter.saveGuideStep(isSetting,4, true);
        }

    }

    @Override
    public void onItemClick(int position) {
        AdjustTools.eventAdjust(ApiApplication.getApplication(), "GU-0007\u5174\u8da3\u89d2\u8272-\u9009\u4e2d\u4efb\u610f\u9879");
        selectRoleType(position);
    }

    @Override
    public void finishGuide(boolean finished) {
        super.finishGuide(finished);
        if (finished) {
            if (isSetting){
                ToastUtils.show(getString(R.string.create_update_true_toast_tv));
                EventBus.getDefault().post(new EventGuideHomeRefresh());
            }else {
                ToastUtils.show(getString(R.string.base_guide_home_success_desc_tv));
            }
        }
        // Closes this screen and the earlier guide screens, whether or not the guide finished.
        ActivityHelper.getInstance().finishActivity(GuideHomeRoleTypeActivity.class);
        ActivityHelper.getInstance().finishActivity("GuideHomeRoleGenderActivity");
        ActivityHelper.getInstance().finishActivity("GuideHomeGenderActivity");
        ActivityHelper.getInstance().finishActivity("GuideHomeActivity");

    }

    @Override
    public void showRoleTypes(List<VirtualcharacterTypeEntity> roleType) {
        super.showRoleTypes(roleType);
        // Replaces the local list with the loaded types, so later taps index the same entries the
        // grid shows.
        if (this.roleTypeList != null) {
            this.roleTypeList.clear();
            this.roleTypeList.addAll(roleType);
        }
        if (adapter != null) {
            adapter.addData(roleType);
            // Marks the types already stored in the guide entity and sets the next button state to
            // match.
            refreshSelectedState();
        }
    }
}
