/*
 * Hosts a screen with a row of three tab labels that swaps fragments into one container. initView
 * styles the title bar, builds the fragments through ARouter and then calls selectInitialTab.
 * selectInitialTab opens the showroom tab when stored showroom entries still point at non-empty
 * files on disk, and the AI tab otherwise. The back image and the three labels share one listener
 * singleton, which is first given the injected presenter. showBodyCount keeps selectedTab so that
 * a repeated index does no work, and it recolours the labels so only the chosen one is
 * highlighted.
 */
package com.teltero.create.view.activity;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.common.reflect.TypeToken;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.create.SPImageShowRoomEntity;
import com.teltero.create.R;
import com.teltero.create.R2;
import com.teltero.create.clicklisten.CreateVirtualBodyActClickRestriction;
import com.teltero.create.contract.CreateVirtualBodyActContract;
import com.teltero.create.view.fragment.CreateAiBodyFragment;
import com.teltero.create.view.fragment.CreateBodyTrueFragment;
import com.teltero.create.view.fragment.CreateShowRoomFragment;
import com.teltero.create.view.fragment.CreateUploadFragment;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.CreateVirtualBodyActPresenter;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/create_virtual_body/teltero/activity/")
public class CreateVirtualBodyActivity extends CreateVirtualBodyActContract.View {
    private final String tag = "CreateVirtualBodyActivity";
    @BindView(R2.id.create_virtual_body_title_showroom_tv)
    TextView tv_showRoom;
    @BindView(R2.id.create_virtual_body_title_ai_tv)
    TextView tv_ai;
    @BindView(R2.id.create_virtual_body_title_upload_tv)
    TextView tv_upload;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R2.id.create_virtual_body_fragment_layout)
    FrameLayout fl_layout;

    /**
     * Each fragment is built once in initView and reused on every tab switch. showBodyCount and
     * selectBodyTab pass these fields to replace, so they must be set before either method runs.
     */
    private CreateShowRoomFragment showRoomFragment;
    private CreateAiBodyFragment aiBodyFragment;
    private CreateUploadFragment uploadFragment;
    private CreateBodyTrueFragment bodyTrueFragment;

    /**
     * Holds the index last shown by showBodyCount. Starting at -1, which no tab uses, makes the
     * first call always run its transaction.
     */
    private int selectedTab = -1;

    /**
     * Dagger fills this field through inject, and it is null before that. initOnClicked hands this
     * value to the listener singleton.
     */
    @Inject
    protected CreateVirtualBodyActPresenter presenter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.create_virtual_body_activity;
    }

    /**
     * 有本地展厅图片时默认展示展厅，否则展示 AI 页
     */
    private void selectInitialTab() {
        // Only the size of this list is used. It collects the stored entries whose local file is
        // still usable.
        List<SPImageShowRoomEntity> currentSPList = new ArrayList<>();
        String SPModelJsonStr = SPHelper.getImageShowRoomList();
        // An empty or missing stored string skips parsing and goes straight to the AI tab.
        if (!TextUtils.isEmpty(SPModelJsonStr)) {
            List<SPImageShowRoomEntity> modelList = new ArrayList<>();

            // A parse failure is swallowed and leaves modelList as the empty list created above,
            // so bad JSON also selects the AI tab. The null check below covers a null result from
            // fromJson.
            try {
                modelList = GsonTools.getInstance().fromJson(SPModelJsonStr, new TypeToken<List<SPImageShowRoomEntity>>() {
                }.getType());
            } catch (Exception e) {
            }
            if (modelList != null) {
                if (modelList.size() > 0) {
                    // An entry counts only if its path is non-empty and names an existing regular
                    // file longer than zero bytes. For example, take two entries, one pointing at
                    // a deleted file and one at a 0-byte file: the list stays empty and tab 1
                    // opens.
                    for (SPImageShowRoomEntity userProUserEntity : modelList) {
                        if (!TextUtils.isEmpty(userProUserEntity.getLocalPath())) {
                            File file = new File(userProUserEntity.getLocalPath());
                            if (file.exists()) {
                                if (file.isFile() && file.length() > 0) {
                                    currentSPList.add(userProUserEntity);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Index 0 is the showroom tab and 1 is the AI tab, matching the branches in showBodyCount.
        if (currentSPList.size() > 0) {
            showBodyCount(0);
        } else {
            showBodyCount(1);
        }
    }

    /**
     * 事件初始化及类初始化
     */
    @Override
    protected void initOnClicked() {
        // The presenter is passed to the shared singleton before the singleton is attached as a
        // listener. The same instance serves the back image and all three tab labels.
        CreateVirtualBodyActClickRestriction.getInstance().initPresenter(this.presenter);

        baseTitleBackImg.setOnClickListener(CreateVirtualBodyActClickRestriction.getInstance());

        tv_showRoom.setOnClickListener(CreateVirtualBodyActClickRestriction.getInstance());
        tv_ai.setOnClickListener(CreateVirtualBodyActClickRestriction.getInstance());
        tv_upload.setOnClickListener(CreateVirtualBodyActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();

        baseTitleBackImgSrc.setBackgroundResource(R.mipmap.base_ic_back_white_side);
        titleBarCenterTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
        titleBarCenterTv.setText(getString(R.string.create_ai_siya_body_new_tv));

        // The navigation results are cast to the concrete fragment classes. Only the showroom
        // fragment receives arguments: the two intent extras, copied under the same keys.
        showRoomFragment = (CreateShowRoomFragment) ARouter.getInstance().build("/create_show_room/teltero/fragment/").withString("INTENT_HUMAN_ID_KEY", getIntent().getStringExtra("INTENT_HUMAN_ID_KEY")).withString("INTENT_HUMAN_AVATARURL_ID_KEY", getIntent().getStringExtra("INTENT_HUMAN_AVATARURL_ID_KEY")).navigation();
        aiBodyFragment = (CreateAiBodyFragment) ARouter.getInstance().build("/create_ai_body/teltero/fragment/").navigation();
        uploadFragment = (CreateUploadFragment) ARouter.getInstance().build("/create_upload/teltero/fragment/").navigation();

        // This fragment is built with no arguments and is used only by selectBodyTab.
        bodyTrueFragment = (CreateBodyTrueFragment) ARouter.getInstance().build("/create_body_true/teltero/fragment/").navigation();

        // This call must stay after the fragment lookups, because showBodyCount hands those fields
        // to replace.
        selectInitialTab();
    }

    @Override
    public void inject(ActivityComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void selectBodyTab(int index) {
        // Unlike showBodyCount, this method keeps no selected state and changes no label colours.
        // Indices 0, 1 and 2 each put bodyTrueFragment into the container, and any other index
        // commits a transaction with no operation in it.
        super.selectBodyTab(index);
        FragmentManager fragmentManager;
        FragmentTransaction transaction;
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        if (index == 0) {
            transaction.replace(R.id.create_virtual_body_fragment_layout, bodyTrueFragment);
        } else if (index == 1) {
            transaction.replace(R.id.create_virtual_body_fragment_layout, bodyTrueFragment);
        } else if (index == 2) {
            transaction.replace(R.id.create_virtual_body_fragment_layout, bodyTrueFragment);
        }

        transaction.commit();
    }

    @Override
    public void showBodyCount(int index) {
        super.showBodyCount(index);

        // Repeating the current index returns before any transaction, so tapping the active tab
        // does not re-add its fragment.
        if (selectedTab == index) {
            return;
        }
        // The index is stored before the branches. So an index outside 0..2 is still recorded,
        // leaves all three labels dimmed and commits an empty transaction.
        selectedTab = index;

        FragmentManager fragmentManager;
        FragmentTransaction transaction;
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();

        // Every label is reset to the dim colour first, and then only the chosen one is switched
        // to the highlight colour below.
        tv_showRoom.setTextColor(getColor(R.color.five_white));
        tv_ai.setTextColor(getColor(R.color.five_white));
        tv_upload.setTextColor(getColor(R.color.five_white));

        if (index == 0) {
            // replace removes the fragments in the container and adds this one. For example,
            // showBodyCount(2) after 0 swaps the showroom fragment for the upload fragment and
            // whitens only tv_upload.
            transaction.replace(R.id.create_virtual_body_fragment_layout, showRoomFragment);
            tv_showRoom.setTextColor(getColor(R.color.white_color));
        } else if (index == 1) {
            transaction.replace(R.id.create_virtual_body_fragment_layout, aiBodyFragment);
            tv_ai.setTextColor(getColor(R.color.white_color));
        } else if (index == 2) {
            transaction.replace(R.id.create_virtual_body_fragment_layout, uploadFragment);
            tv_upload.setTextColor(getColor(R.color.white_color));
        }

        // commit schedules the transaction rather than running it at once, and it throws if the
        // activity has already saved its state.
        transaction.commit();
    }

    @Override
    public CreateVirtualBodyActPresenter getPresenter() {
        // Returns the injected field, so the result is null until inject has run.
        return presenter;
    }
}
