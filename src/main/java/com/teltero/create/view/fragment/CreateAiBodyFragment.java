/*
 * Lets the user build a character's body image, either from a picked photo or from a typed
 * description plus chosen body and face styles. State lives in two shared singletons:
 * CreateSiyaCharacterEntity holds the description, and CreateSiyaImgListEntity holds the image map
 * keyed by type strings, which this fragment and its presenter both read and write. initData loads
 * the style lists from preferences, initView builds the adapters, and each onResume refreshes the
 * presenter, the image, the AI layout and the saved description in that order. Clicks go to one
 * shared click handler that holds the presenter, and the presenter calls back into the view
 * overrides here to update lists, images, loading state and the confirm button.
 */
package com.teltero.create.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.common.reflect.TypeToken;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.net.SiyaAIGeneratorStreamCall;
import com.teltero.api.permission.hal.PermissionHelper;
import com.teltero.api.utils.FileUtils;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.api.utils.UCropUtils;
import com.teltero.been.create.CreateSiyaBodyStyleEntity;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaFaceStyleEntity;
import com.teltero.been.create.CreateSiyaImgListEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.create.R;
import com.teltero.create.R2;
import com.teltero.create.adapter.CreateAiSiyaBodyPaintingListAdp;
import com.teltero.create.adapter.CreateAiSiyaFacePaintingListAdp;
import com.teltero.create.clicklisten.CreateAiBodyFrgClickRestriction;
import com.teltero.create.contract.CreateAiBodyFrgContract;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.impl.CreateAiBodyFaceAddDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.wang.avi.AVLoadingIndicatorView;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.CreateAiBodyFrgPresenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Registered under this path so the router can create the fragment from the string alone.
 */
@Route(path = "/create_ai_body/teltero/fragment/")
public class CreateAiBodyFragment extends CreateAiBodyFrgContract.View {
    @BindView(R2.id.create_ai_siya_body_img)
    TELTEROImageView createAiSiyaBodyImg;
    @BindView(R2.id.create_ai_siya_body_clear)
    TELTEROImageView createAiSiyaBodyClear;
    @BindView(R2.id.iv_faceAdd)
    ImageView iv_faceAdd;
    @BindView(R2.id.create_ai_siya_body_tv)
    TELTEROEditText createAiSiyaBodyTv;
    @BindView(R2.id.tv_createAiSiyaBodyNumTv)
    TELTEROTextView createAiSiyaBodyNumTv;
    @BindView(R2.id.ll_createAiSiyaBodyDescribeLayout)
    LinearLayout createAiSiyaBodyDescribeLayout;
    @BindView(R2.id.create_ai_siya_body_painting_layout)
    LinearLayout createAiSiyaBodyPaintingLayout;
    @BindView(R2.id.create_ai_siya_body_nodes_layout)
    TELTEROTextView createAiSiyaBodyNodesLayout;
    @BindView(R2.id.create_ai_siya_body_affirm_tv)
    TELTEROTextView createAiSiyaBodyAffirmTv;
    @BindView(R2.id.create_ai_siya_body_style_list)
    RecyclerView createAiSiyaBodyStyleList;
    @BindView(R2.id.create_ai_siya_face_style_list)
    RecyclerView createAiSiyaFaceStyleList;


    /**
     * 文本编辑框最大输入
     */
    int maxDescribeLength = 75;
    @BindView(R2.id.create_ai_siya_body_try_layout)
    LinearLayout createAiSiyaBodyTryLayout;
    @BindView(R2.id.create_ai_siya_body_try_img)
    TELTEROImageView createAiSiyaBodyTryImg;
    @BindView(R2.id.create_ai_siya_body_try_loading_layout)
    RelativeLayout createAiSiyaBodyTryLoadingLayout;
    @BindView(R2.id.create_ai_siya_body_try_loading)
    AVLoadingIndicatorView createAiSiyaBodyTryLoading;
    /**
     * Filled by inject() through the ActivityComponent; it is null until then, and the click
     * handler and the list callbacks all depend on it.
     */
    @Inject
    protected CreateAiBodyFrgPresenter presenter;

    /**
     * Null until initAdapters runs, which is why every method that uses an adapter checks it for
     * null first.
     */
    private CreateAiSiyaBodyPaintingListAdp bodyStyleAdapter;
    private CreateAiSiyaFacePaintingListAdp faceStyleAdapter;


    /**
     * Holds the image URL passed in the launching intent; clearImages resets it to empty.
     */
    private String avatarUrl = "";
    /**
     * While true, refreshBodyImage leaves the avatar loaded in initView on screen instead of
     * redrawing from the shared image map.
     */
    private boolean fromAvatarIntent = false;

    /**
     * 显示 Ai创建的层
     */
    private void showAiLayout() {
        if (!isAdded()) {
            return;
        }
        //AI 创建类型
        CreateSiyaCharacterEntity characterEntity = CreateSiyaCharacterEntity.createSiyaInstance();
        // Each resume resets the image type to the AI type, so updateAffirmState then takes its AI
        // branch.
        CreateSiyaImgListEntity.createSiyaImgInstance().setCreateSiyaImgType("CREATE_SIYA_IMG_AI_TYPE");
        createAiSiyaBodyDescribeLayout.setVisibility(View.VISIBLE);
        createAiSiyaBodyPaintingLayout.setVisibility(View.VISIBLE);
        createAiSiyaBodyNodesLayout.setVisibility(View.VISIBLE);
        createAiSiyaBodyAffirmTv.setText(getString(R.string.create_true_birth_tv));

        TextUtils.isEmpty(characterEntity.getBasic().getName());
    }

    /**
     * 恢复已经写好的描述
     */
    private void restoreBodyDescribe() {
        if (!isAdded()) {
            return;
        }

        CreateSiyaCharacterEntity characterEntity = CreateSiyaCharacterEntity.createSiyaInstance();
        String bodyDescribe = characterEntity.getBodyDescribe();
        if (!TextUtils.isEmpty(bodyDescribe)) {
            // Raises the length limit to at least the restored text's length so setText does not
            // cut it: an 80-character description gets a limit of 80, and a 40-character one keeps
            // 75.
            createAiSiyaBodyTv.setFilters(lengthFilters(75, bodyDescribe.length()));
            createAiSiyaBodyTv.setText(bodyDescribe);
        }
    }

    /**
     * 刷新AI图片缓存
     */
    private void refreshBodyImage() {
        if (!isAdded()) {
            return;
        }

        CreateSiyaImgListEntity listEntity = CreateSiyaImgListEntity.createSiyaImgInstance();
        // The head entry is read before the avatar check; it is used only when no intent avatar is
        // showing.
        CreateSiyaImgListEntity.CreateImgEntity headEntity = listEntity.getHashMap().get("CREATE_SIYA_IMG_HEAD_TYPE");
        if (fromAvatarIntent) {
            return;
        }

        if (headEntity != null) {
            // Prefers the local file path and falls back to the uploaded URL when the local one is
            // empty.
            showBodyInfo("CREATE_SIYA_IMG_BODY_TYPE", TextUtils.isEmpty(headEntity.getLocalPicUrl()) ? headEntity.getUpLoadPicUrl() : headEntity.getLocalPicUrl());
        } else {
            // With no head entry, shows the grey "add" placeholder and hides the clear button.
            createAiSiyaBodyImg.setImageResource(R.mipmap.base_ic_add_gray_img);
            createAiSiyaBodyClear.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapters() {
        if (!isAdded()) {
            return;
        }

        //构建适配器1
        bodyStyleAdapter = new CreateAiSiyaBodyPaintingListAdp(VariableConfig.CREATE_BODY_STYLE_LIST);
        // Both style lists scroll horizontally.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        createAiSiyaBodyStyleList.setLayoutManager(linearLayoutManager1);
        createAiSiyaBodyStyleList.setAdapter(bodyStyleAdapter);
        bodyStyleAdapter.setItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The click only reports the position to the presenter; the highlight changes only
                // when selectBodyStyle is called.
                presenter.onBodyStyleClick(position);
            }
        });

        // 选中第一个风格（如果有）
        selectDefaultBodyStyle();

        // 画风列表适配器 - 水平滚动
        faceStyleAdapter = new CreateAiSiyaFacePaintingListAdp(VariableConfig.CREATE_FACE_STYLE_LIST);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        createAiSiyaFaceStyleList.setLayoutManager(linearLayoutManager2);
        createAiSiyaFaceStyleList.setAdapter(faceStyleAdapter);
        faceStyleAdapter.setItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                presenter.onFaceStyleClick(position);
            }
        });

        selectDefaultFaceStyle();
    }

    private void selectDefaultBodyStyle() {
        if (!isAdded()) {
            return;
        }

        if (bodyStyleAdapter == null) {
            return;
        }

        if (bodyStyleAdapter.getData() == null) {
            return;
        }

        // 选中第一个风格（如果有）
        if (bodyStyleAdapter.getSelectedStyle() == null) {
            // Selects index 0 only when nothing is selected yet, so a later list refresh keeps the
            // user's earlier choice.
            bodyStyleAdapter.selectStyle(0);
        }

        // The body style selection is one input of the AI-branch confirm check, so the button
        // state is recomputed here.
        updateAffirmState();
    }

    private void selectDefaultFaceStyle() {
        if (!isAdded()) {
            return;
        }

        if (faceStyleAdapter == null) {
            return;
        }

        if (faceStyleAdapter.getData() == null) {
            return;
        }

        faceStyleAdapter.getSelectedStyle();

        updateAffirmState();
    }

    private void startCrop(Intent data) {
        // Hands the picked image URI to the shared crop helper, with the crop title taken from
        // resources.
        UCropUtils.getInstance().init(getActivity(), data.getData(), 1, 1, getString(R.string.base_crop_head_tv), true);
    }

    private void updateNumText() {
        if (!isAdded()) {
            return;
        }

        try {
            String content = createAiSiyaBodyTv.getText().toString();
            // The counter shows length over the limit, e.g. 30 characters gives "30/75". The tag
            // is true while within the limit, so a restored 80-character text shows "80/75" with a
            // false tag.
            int sum = 0;
            if (!TextUtils.isEmpty(content)) {
                sum = content.length();
            }
            createAiSiyaBodyNumTv.setText(sum + "/" + maxDescribeLength);
            createAiSiyaBodyNumTv.setTag(sum <= maxDescribeLength);
        } catch (Exception e) {

        }
    }

    /**
     * 恢复确认状态
     */
    private void updateAffirmState() {
        if (!isAdded()) {
            return;
        }
        // All three values are read from the singleton on every call, so any change the presenter
        // or an upload makes is picked up right away.
        CreateSiyaImgListEntity.CreateImgEntity bodyEntity = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_BODY_TYPE");
        CreateSiyaImgListEntity.CreateImgEntity headEntity = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_HEAD_TYPE");
        String type = CreateSiyaImgListEntity.createSiyaImgInstance().getCreateSiyaImgType();
        switch (type) {
            case "CREATE_SIYA_IMG_UPLOAD_TYPE":
                // In upload mode, confirm is enabled only when both a body entry and a head entry
                // exist in the map.
                createAiSiyaBodyAffirmTv.setEnabled(!(bodyEntity == null || headEntity == null));
                break;
            case "CREATE_SIYA_IMG_AI_TYPE":
                // In AI mode, confirm needs non-empty text in the box, a selected body style, and
                // a non-empty stored description; the face style is not part of the check.
                createAiSiyaBodyAffirmTv.setEnabled(!TextUtils.isEmpty(createAiSiyaBodyTv.getText().toString()) && (bodyStyleAdapter.getSelectedStyle() != null) && !TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBodyDescribe()));
                break;
            default:

                // Any other type leaves the button's enabled state as it was.
                break;
        }
    }

    /**
     * 设置字符串最大长度-txt
     */
    private static InputFilter[] lengthFilters(int max, int currentLength) {
        InputFilter inputFilter;

        // Text already longer than the limit sets the limit to its own length, e.g. max 75 with
        // current length 90 gives a 90-character filter.
        if (currentLength >= max) {//以防 已有内容长度 大于 设置的最大容量
            inputFilter = new InputFilter.LengthFilter(currentLength);
        } else {
            inputFilter = new InputFilter.LengthFilter(max);
        }

        return new InputFilter[]{inputFilter};
    }


    @Override
    public CreateAiBodyFrgPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int bindLayoutId() {
        return R.layout.create_ai_body_fragment;
    }

    @Override
    protected void initData() {
        //读取本地缓存数据
        String bodyString = getDataManager().getSharePreferenceHelper().getBodyStyle();
        String faceString = getDataManager().getSharePreferenceHelper().getFaceStyle();
        if (!TextUtils.isEmpty(bodyString)) {
            // Parses the cached JSON into the global list the adapters read. An empty preference
            // string leaves the existing global value in place, and a null parse result becomes an
            // empty list.
            VariableConfig.CREATE_BODY_STYLE_LIST = GsonTools.getInstance().fromJson(bodyString, new TypeToken<List<CreateSiyaBodyStyleEntity.ListDTO>>() {
            }.getType());
            if (VariableConfig.CREATE_BODY_STYLE_LIST == null) {
                VariableConfig.CREATE_BODY_STYLE_LIST = new ArrayList<>();
            }
        }

        if (!TextUtils.isEmpty(faceString)) {
            VariableConfig.CREATE_FACE_STYLE_LIST = GsonTools.getInstance().fromJson(faceString, new TypeToken<List<CreateSiyaFaceStyleEntity.ListDTO>>() {
            }.getType());
            if (VariableConfig.CREATE_FACE_STYLE_LIST == null) {
                VariableConfig.CREATE_FACE_STYLE_LIST = new ArrayList<>();
            }
        }
    }

    @Override
    protected void initOnClicked() {
        if (!isAdded()) {
            return;
        }

        // One click handler instance serves all five views, and it must be given the presenter
        // before any click reaches it.
        CreateAiBodyFrgClickRestriction.getInstance().initPresenter(presenter);
        createAiSiyaBodyImg.setOnClickListener(CreateAiBodyFrgClickRestriction.getInstance());
        createAiSiyaBodyTryImg.setOnClickListener(CreateAiBodyFrgClickRestriction.getInstance());
        createAiSiyaBodyAffirmTv.setOnClickListener(CreateAiBodyFrgClickRestriction.getInstance());
        createAiSiyaBodyClear.setOnClickListener(CreateAiBodyFrgClickRestriction.getInstance());
        iv_faceAdd.setOnClickListener(CreateAiBodyFrgClickRestriction.getInstance());

        createAiSiyaBodyTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //存储一份 到描述
                if (!TextUtils.isEmpty(s.toString())) {
                    // Every edit is mirrored into the shared description, which
                    // restoreBodyDescribe puts back on resume and the AI confirm check reads.
                    CreateSiyaCharacterEntity.createSiyaInstance().setBodyDescribe(s.toString());
                } else {
                    CreateSiyaCharacterEntity.createSiyaInstance().setBodyDescribe("");
                }
                // The counter is updated before the confirm check, which reads the same text.
                updateNumText();
                updateAffirmState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initView(View view) {
        AdjustTools.eventAdjust(ApiApplication.getApplication(), "CR-0018\u8fdb\u5165\u5f62\u8c61\u9875");
        if (!isAdded()) {
            return;
        }

        //当前由身体跳转过来
        if (getActivity().getIntent() != null && getActivity().getIntent().hasExtra("INTENT_HUMAN_AVATARURL_ID_KEY")) {
            fromAvatarIntent = true;
            avatarUrl = getActivity().getIntent().getStringExtra("INTENT_HUMAN_AVATARURL_ID_KEY");
            if (!TextUtils.isEmpty(avatarUrl)) {
                // Shows the intent avatar in the body image slot with a cross-fade and offers the
                // clear button.
                Glide.with(this).load(avatarUrl).transition(new DrawableTransitionOptions().crossFade()).into(createAiSiyaBodyImg);
                createAiSiyaBodyClear.setVisibility(View.VISIBLE);
            }
        }
        // The adapters are built whether or not an avatar was passed.
        initAdapters();
    }

    @Override
    public void inject(ActivityComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isAdded()) {
            return;
        }
        // Request code 16 submits only when the result code is also 16 and the presenter reports
        // it can submit.
        if (requestCode == 16) {
            if (resultCode != 16) {
                return;
            }
            if (!presenter.canSubmit()) {
                return;
            }
            presenter.submit();
        } else if (requestCode == OpenSystemIntent.REQUEST_ALBUM) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return;
                }
                if (data.getData() == null) {
                    return;
                }
                //恢复上传图片
                CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().clear();
                // The picked image is first uploaded as the body entry, whatever its type.
                presenter.uploadImage("CREATE_SIYA_IMG_BODY_TYPE", FileUtils.getRealPathFromUri(getActivity(), data.getData()), data.getData());
                if (data.getData() == null) {
                    return;
                }
                File file = FileUtils.getFileByUri(getActivity(), data.getData());
                if (file == null) {
                    return;
                }
                LocalMedia localMedia = LocalMedia.generateLocalMedia(getActivity(), file.getAbsolutePath());
                String mimeType = localMedia.getMimeType();
                // A GIF is uploaded directly as the head entry; any other type goes to the crop
                // screen first.
                if (mimeType.contains("gif")) {
                    presenter.uploadImage("CREATE_SIYA_IMG_HEAD_TYPE", FileUtils.getRealPathFromUri(getActivity(), data.getData()), data.getData());
                } else {
                    //-- 显示裁切框
                    startCrop(data);
                }
            }
        } else {
            // Every other request code is handled by the presenter.
            presenter.handleActivityResult(requestCode, resultCode, data);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clears the static stream call state whenever the fragment pauses.
        SiyaAIGeneratorStreamCall.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The image type is set in showAiLayout, which runs after refreshBodyImage.
        presenter.refreshData();
        //加载之前的数据
        refreshBodyImage();
        //恢复保存AI数据
        showAiLayout();
        //恢复身体描述
        restoreBodyDescribe();
    }

    @Override
    public void setDescribeText(String type) {
        super.setDescribeText(type);
        if (!isAdded()) {
            return;
        }

        if (type == null) {
            return;
        }

        if (TextUtils.isEmpty(type)) {
            return;
        }
        // Uses the same limit rule as restoring, so text longer than 75 from the presenter is kept
        // whole.
        createAiSiyaBodyTv.setFilters(lengthFilters(75, type.length()));
        createAiSiyaBodyTv.setText(type);
        updateAffirmState();
    }

    @Override
    public void showBodyLoading(boolean loading) {
        super.showBodyLoading(loading);
        if (!isAdded()) {
            return;
        }

        // While loading, the "try" image shows its inactive icon and ignores taps.
        createAiSiyaBodyTryImg.setImageResource(loading ? R.mipmap.create_ai_update_call_not_try : R.mipmap.create_ai_update_call_try);
        createAiSiyaBodyTryImg.setEnabled(!loading);
    }

    @Override
    public void setBodySaveEnabled(boolean enabled) {
        super.setBodySaveEnabled(enabled);
        if (!isAdded()) {
            return;
        }

        createAiSiyaBodyTv.setEnabled(enabled);
        // Disabling the description box also shows the loading overlay, and enabling it hides the
        // overlay.
        createAiSiyaBodyTryLoadingLayout.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void clearImages() {
        super.clearImages();
        //重制缓存数据
        if (!isAdded()) {
            return;
        }
        // Leaving avatar mode lets refreshBodyImage fall back to the placeholder when it runs
        // next.
        if (fromAvatarIntent) {
            fromAvatarIntent = false;
            avatarUrl = "";
        }
        CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().clear();
        // Calls onResume directly to rerun the whole refresh chain, including
        // presenter.refreshData, against the now-empty image map.
        onResume();
    }

    @Override
    public String getHumanId() {
        // A non-empty human id from the intent wins; otherwise the base class value is returned.
        if (getActivity().getIntent() != null && getActivity().getIntent().hasExtra("INTENT_HUMAN_ID_KEY")) {
            String humanId = getActivity().getIntent().getStringExtra("INTENT_HUMAN_ID_KEY");
            if (!TextUtils.isEmpty(humanId)) {
                return humanId;
            }
        }
        return super.getHumanId();
    }

    @Override
    public boolean checkReadPermission() {
        // Checks read permission, requests it if missing, then checks again and returns that
        // second result.
        String[] permissionArray = PermissionConfig.getReadPermissionArray(getContext(), 0);

        if (!PermissionHelper.getInstance().jurisdictionDetection(getContext(), permissionArray)) {
            PermissionHelper.getInstance().jurisdictionApply(permissionArray).submit(getContext());
        }

        return PermissionHelper.getInstance().jurisdictionDetection(getContext(), permissionArray);
    }

    @Override
    public void showBodyStyles(List<CreateSiyaBodyStyleEntity.ListDTO> list) {
        super.showBodyStyles(list);
        if (!isAdded()) {
            return;
        }

        if (bodyStyleAdapter == null) {
            return;
        }
        // Replaces the list contents, then selects the first style only if nothing is selected
        // yet.
        bodyStyleAdapter.refresh(list);

        // 选中第一个风格（如果有）
        selectDefaultBodyStyle();
    }

    @Override
    public void showFaceAddDialog() {
        super.showFaceAddDialog();

        // A new dialog is created on every call.
        new CreateAiBodyFaceAddDialog(getContext()).show();
    }

    @Override
    public void selectBodyStyle(int position) {
        super.selectBodyStyle(position);
        if (!isAdded()) {
            return;
        }

        if (bodyStyleAdapter == null) {
            return;
        }

        bodyStyleAdapter.selectStyle(position);
        updateAffirmState();
    }

    @Override
    public void selectFaceStyle(int position) {
        super.selectFaceStyle(position);
        if (!isAdded()) {
            return;
        }

        if (faceStyleAdapter == null) {
            return;
        }

        faceStyleAdapter.selectStyle(position);
        updateAffirmState();
    }

    @Override
    public void showBodyInfo(String index, String path) {
        if (!isAdded()) {
            return;
        }

        super.showBodyInfo(index, path);

        // The displayed image comes from the head entry in the shared map, not from the index or
        // path arguments.
        CreateSiyaImgListEntity.CreateImgEntity headEntity = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_HEAD_TYPE");
        if (headEntity != null) {
            // Same local-first, upload-URL-fallback choice as refreshBodyImage.
            Glide.with(createAiSiyaBodyImg.getContext()).load(TextUtils.isEmpty(headEntity.getLocalPicUrl()) ? headEntity.getUpLoadPicUrl() : headEntity.getLocalPicUrl()).transition(new DrawableTransitionOptions().crossFade()).into(createAiSiyaBodyImg);
            createAiSiyaBodyClear.setVisibility(View.VISIBLE);
        } else {
            createAiSiyaBodyImg.setImageResource(R.mipmap.base_ic_add_gray_img);
            createAiSiyaBodyClear.setVisibility(View.GONE);
        }

        updateAffirmState();
    }

    @Override
    public void onBodyUploaded(String index, String localPath, String remotePath, Uri uri, boolean fromRemote) {
        // Builds a fresh entry and stores it under the given index, replacing any earlier entry
        // for that key. It has no isAdded guard, so it still records the upload after the fragment
        // is detached. fromRemote sets the entry's upload-succeeded flag.
        CreateSiyaImgListEntity.CreateImgEntity headEntity = new CreateSiyaImgListEntity.CreateImgEntity();
        headEntity.setLocalPicUrl(localPath);
        headEntity.setLocalPicUri(uri);
        headEntity.setUpLoadPicUrl(remotePath);
        headEntity.setUpSucceed(fromRemote);
        CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().put(index, headEntity);
    }
}
