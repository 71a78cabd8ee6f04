/*
 * Shows the post draft held in the shared CreateSiyaCharacterEntity instance for editing, then
 * writes the edits back to it. initView loads the text, the visibility choice and the media grid
 * from the draft. If the draft has no media, it falls back to one cached image. It also fills the
 * publisher header when the draft has basic data. The visibility choice lives only in the Boolean
 * tags of the three selector images: the three scope setters write them and getVisibleScope reads
 * them. Every click goes to one shared CreateResetPostClickRestriction instance that holds the
 * presenter, and the overridden contract methods are the screen's interface to that presenter.
 */
package com.teltero.create.view.activity;

import android.annotation.SuppressLint;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.GenderSwitchTools;
import com.teltero.api.utils.IsVoiceTools;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaImgListEntity;
import com.teltero.create.R;
import com.teltero.create.R2;
import com.teltero.create.adapter.CreatePostImgListAdp;
import com.teltero.create.clicklisten.CreateResetPostClickRestriction;
import com.teltero.create.contract.CreateAIResetPostActContract;
import com.teltero.create.tools.CreateDynamicItemTouchHelper;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.CreateResetPostPresenter;

/**
 * Edits the post draft held in the shared CreateSiyaCharacterEntity instance: text, visibility and
 * media. Edits go back to that instance only in savePostAndFinish, which then closes the screen.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/create_reset_post/teltero/activity/")
public class CreateResetPostActivity extends CreateAIResetPostActContract.View {
    /**
     * Filled by inject, which passes this activity to the ActivityComponent; initOnClicked and
     * onResume both use it, so it has to be set before either runs.
     */
    @Inject
    protected CreateResetPostPresenter presenter;
    @BindView(R2.id.create_reset_post_all_layout)
    LinearLayout dynamicIssueAllLayout;
    @BindView(R2.id.create_reset_post_subscription_layout)
    LinearLayout dynamicIssueSubscriptionLayout;
    @BindView(R2.id.create_reset_post_mine_layout)
    LinearLayout dynamicIssueMineLayout;
    @BindView(R2.id.create_reset_post_all_img)
    TELTEROImageView dynamicIssueAllImg;
    @BindView(R2.id.create_reset_post_subscription_img)
    TELTEROImageView dynamicIssueSubscriptionImg;
    @BindView(R2.id.create_reset_post_mine_img)
    TELTEROImageView dynamicIssueMineImg;
    @BindView(R2.id.create_reset_post_note_layout)
    LinearLayout dynamicIssueNoteLayout;
    @BindView(R2.id.create_reset_post_list)
    RecyclerView dynamicIssueList;
    @BindView(R2.id.create_reset_post_name_tv)
    TELTEROTextView dynamicIssueNameTv;
    @BindView(R2.id.create_reset_post_id_tv)
    TELTEROTextView dynamicIssueIdTv;
    @BindView(R2.id.create_reset_post_icon_img)
    TELTERORoundImageView dynamicIssueIconImg;
    @BindView(R2.id.create_reset_post_ed)
    TELTEROEditText dynamicIssueEd;
    @BindView(R2.id.create_reset_post_tv)
    TELTEROTextView dynamicIssueTv;
    @BindView(R2.id.create_reset_post_sex_img)
    TELTEROImageView dynamicIssueSexImg;
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;
    @BindView(R2.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;
    /**
     * Created empty in setupImgList and then filled by refresh; it holds the media shown in the
     * grid, with the add button as its footer.
     */
    private CreatePostImgListAdp imgListAdapter;
    /**
     * Built in initView over imgListAdapter; the long-click listener starts drags through it.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * Add button inflated in setupImgList and attached as the adapter footer, so it exists only
     * after setupImgList has run.
     */
    private TELTEROImageView footerImg;
    /**
     * Publisher data from the draft; when the draft has none it stays null and initView skips the
     * header.
     */
    private CreateSiyaCharacterEntity.BasicDTO basic;

    @Override
    public CreateResetPostPresenter getPresenter() {
        return presenter;
    }

    /**
     * Checks the tags in the order all, subscription, mine and returns the first one that is true
     * as 0, 1 or 2, or 0 when none is. Each scope setter leaves exactly one tag true. Example:
     * after setMineScope the first two tags are false, so the result is 2.
     */
    public Integer getVisibleScope() {
        if ((Boolean) dynamicIssueAllImg.getTag()) {
            return 0;
        } else if ((Boolean) dynamicIssueSubscriptionImg.getTag()) {
            return 1;
        } else if ((Boolean) dynamicIssueMineImg.getTag()) {
            return 2;
        }
        return 0;
    }

    @Override
    protected void initOnClicked() {
        // The same shared listener handles every click below, so it gets the presenter before any
        // view can be clicked; footerImg and imgListAdapter must already exist from setupImgList.
        CreateResetPostClickRestriction.getInstance().initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(CreateResetPostClickRestriction.getInstance());
        footerImg.setOnClickListener(CreateResetPostClickRestriction.getInstance());
        dynamicIssueNoteLayout.setOnClickListener(CreateResetPostClickRestriction.getInstance());
        dynamicIssueAllLayout.setOnClickListener(CreateResetPostClickRestriction.getInstance());
        dynamicIssueSubscriptionLayout.setOnClickListener(CreateResetPostClickRestriction.getInstance());
        dynamicIssueMineLayout.setOnClickListener(CreateResetPostClickRestriction.getInstance());
        dynamicIssueTv.setOnClickListener(CreateResetPostClickRestriction.getInstance());
        imgListAdapter.setItemClickListener(CreateResetPostClickRestriction.getInstance());
        // A long press hands the item's holder to itemTouchHelper, which starts a drag using the
        // callback built in initView.
        imgListAdapter.setItemLongClickListener(new BaseRecycleAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position, View itemView) {
                itemTouchHelper.startDrag(viewHolder);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarCenterTv.setText(getString(R.string.create_true_dynamic_tv));
        //设置ed可编输入长度
        dynamicIssueEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        //设置默认值
        CreateSiyaCharacterEntity entity = CreateSiyaCharacterEntity.createSiyaInstance();
        // TextUtils.isEmpty covers both null and empty, so an empty draft never overwrites the
        // field's layout text.
        if (!TextUtils.isEmpty(entity.getPost().getContent())) {
            dynamicIssueEd.setText(entity.getPost().getContent());
        }
        // Codes 0, 1 and 2 select all, subscription and mine, and any other value falls back to
        // all. Every branch also sets all three tags, which getVisibleScope depends on.
        switch (entity.getPost().getVisibility()) {
            case 0:
                setPublicScope();
                break;
            case 1:
                setSubscriberScope();
                break;
            case 2:
                setMineScope();
                break;
            default:
                setPublicScope();
                break;
        }
        //设置照片
        setupImgList();
        //长按拖拽
        CreateDynamicItemTouchHelper helper = new CreateDynamicItemTouchHelper(imgListAdapter);
        // The callback was built from imgListAdapter, so setupImgList must run before it;
        // otherwise the callback would get null.
        itemTouchHelper = new ItemTouchHelper(helper);
        itemTouchHelper.attachToRecyclerView(dynamicIssueList);
        //设置发布者
        basic = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        // Without publisher data the method ends here, so dynamicIssueTv is not enabled by this
        // code and the name, ID, gender and avatar views keep their layout values.
        if (basic == null) return;
        // Reached only with publisher data; the avatar then loads through Glide, showing
        // base_ic_default_avr if loading fails.
        dynamicIssueTv.setEnabled(true);
        //图片 名字 性别 ID
        Glide.with(dynamicIssueIconImg.getContext()).load(basic.getAvatarUrl())
                .error(R.mipmap.base_ic_default_avr).into(dynamicIssueIconImg);
        dynamicIssueNameTv.setText(basic.getName());
        GenderSwitchTools.getInstance().init(dynamicIssueSexImg, basic.getGender());
        // Example: a siyaId of 123 is shown as ID:123.
        dynamicIssueIdTv.setText("ID:" + basic.getSiyaId());

    }


    @Override
    public void inject(ActivityComponent fragmentComponent) {
        // Hands this activity to the component so that the injected presenter field gets filled.
        fragmentComponent.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both presenter calls run on every resume, not only on the first one.
        presenter.onResumeLoad();
        presenter.onResumeRefresh();
    }

    @Override
    public void removeMedia(int position) {
        // Works on a new list copied from the adapter data, removes the item at position and hands
        // the result to refresh; a position outside 0 to size-1 makes ArrayList.remove throw
        // IndexOutOfBoundsException.
        ArrayList<LocalMedia> list = new ArrayList<>(imgListAdapter.getData());
        list.remove(position);
        imgListAdapter.refresh(list);
    }

    @Override
    public String getPostContent() {
        // Objects.requireNonNull throws NullPointerException if the field returns null text; an
        // empty field gives an empty string.
        return Objects.requireNonNull(dynamicIssueEd.getText()).toString();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.create_reset_post_activity;
    }

    @Override
    public List<LocalMedia> getMediaList() {
        // Returns the adapter's getData result, whose contents setMediaList and removeMedia
        // replace through refresh.
        return imgListAdapter.getData();
    }

    @Override
    public void setMediaList(ArrayList<LocalMedia> list) {
        imgListAdapter.refresh(list);
    }

    /**
     * 保存动态的内容、可见范围和媒体地址 然后关闭activity
     */
    @Override
    public void savePostAndFinish(ArrayList<String> imgList, Integer multimediaType) {
        // The scope is read from the selector tags and the text from the edit field at save time.
        // A null imgList is stored as an empty list, so this method never writes null urls. The
        // screen is finished only after all four draft fields are written.
        CreateSiyaCharacterEntity.createSiyaInstance().getPost().setMultimediaType(multimediaType);
        CreateSiyaCharacterEntity.createSiyaInstance().getPost().setVisibility(getVisibleScope());
        CreateSiyaCharacterEntity.createSiyaInstance().getPost().setContent(Objects.requireNonNull(dynamicIssueEd.getText()).toString());
        if (imgList != null) {
            CreateSiyaCharacterEntity.createSiyaInstance().getPost().setMultimediaUrls(imgList);
        } else {
            CreateSiyaCharacterEntity.createSiyaInstance().getPost().setMultimediaUrls(new ArrayList<>());
        }
        ActivityHelper.getInstance().finishActivity(CreateResetPostActivity.this);
    }

    /**
     * 选中“全部”可见范围
     */
    @Override
    public void setPublicScope() {
        // Each view gets its tag first and then its background, chosen from that same tag: the
        // selected view gets dynamic_shape_select_round and the others go transparent. After this
        // call only the all tag is true.
        dynamicIssueMineImg.setTag(false);
        dynamicIssueMineImg.setBackgroundResource((Boolean) dynamicIssueMineImg.getTag() ? R.drawable.dynamic_shape_select_round : R.color.transparent_color);
        dynamicIssueSubscriptionImg.setTag(false);
        dynamicIssueSubscriptionImg.setBackgroundResource((Boolean) dynamicIssueSubscriptionImg.getTag() ? R.drawable.dynamic_shape_select_round : R.color.transparent_color);
        dynamicIssueAllImg.setTag(true);
        dynamicIssueAllImg.setBackgroundResource((Boolean) dynamicIssueAllImg.getTag() ? R.drawable.dynamic_shape_select_round : R.color.transparent_color);
    }

    /**
     * 选中“我的”可见范围
     */
    @Override
    public void setMineScope() {
        // Same pattern as setPublicScope, with only the mine tag left true, which getVisibleScope
        // reads as 2.
        dynamicIssueMineImg.setTag(true);
        dynamicIssueMineImg.setBackgroundResource((Boolean) dynamicIssueMineImg.getTag() ? R.drawable.dynamic_shape_select_round : R.color.transparent_color);
        dynamicIssueSubscriptionImg.setTag(false);
        dynamicIssueSubscriptionImg.setBackgroundResource((Boolean) dynamicIssueSubscriptionImg.getTag() ? R.drawable.dynamic_shape_select_round : R.color.transparent_color);
        dynamicIssueAllImg.setTag(false);
        dynamicIssueAllImg.setBackgroundResource((Boolean) dynamicIssueAllImg.getTag() ? R.drawable.dynamic_shape_select_round : R.color.transparent_color);
    }

    /**
     * 选中“订阅”可见范围
     */
    @Override
    public void setSubscriberScope() {
        // Only the subscription tag ends true here, which getVisibleScope reads as 1.
        dynamicIssueMineImg.setTag(false);
        dynamicIssueMineImg.setBackgroundResource((Boolean) dynamicIssueMineImg.getTag() ? R.drawable.dynamic_shape_select_round : R.color.transparent_color);
        dynamicIssueSubscriptionImg.setTag(true);
        dynamicIssueSubscriptionImg.setBackgroundResource((Boolean) dynamicIssueSubscriptionImg.getTag() ? R.drawable.dynamic_shape_select_round : R.color.transparent_color);
        dynamicIssueAllImg.setTag(false);
        dynamicIssueAllImg.setBackgroundResource((Boolean) dynamicIssueAllImg.getTag() ? R.drawable.dynamic_shape_select_round : R.color.transparent_color);
    }

    /**
     * 设置图片列表
     */
    private void setupImgList() {
        // Turns each saved URL into a LocalMedia, typed video when IsVoiceTools.isVoice says so
        // and image otherwise; a null URL list gives an empty list.
        ArrayList<LocalMedia> list = new ArrayList<>();
        if (CreateSiyaCharacterEntity.createSiyaInstance().getPost().getMultimediaUrls() != null) {
            for (String picPath : CreateSiyaCharacterEntity.createSiyaInstance().getPost().getMultimediaUrls()) {
                LocalMedia media = new LocalMedia();
                media.setPath(picPath);
                if (IsVoiceTools.getIsVoiceTools().isVoice(picPath)) {
                    media.setMimeType("video");
                } else {
                    media.setMimeType("image");
                }
                list.add(media);
            }
        }
        // Adds a cached image only when the draft gave no media.
        addCachedMedia(list);
        // The adapter starts empty and gets its data by refresh only after the footer has been
        // added.
        imgListAdapter = new CreatePostImgListAdp(new ArrayList<>());
        // Three items per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        dynamicIssueList.setLayoutManager(manager);
        dynamicIssueList.setAdapter(imgListAdapter);
        // Inflated with no parent; its image view becomes footerImg, the add button that
        // initOnClicked wires to the shared listener.
        View view = LayoutInflater.from(asActivity()).inflate(R.layout.create_reset_post_img_item, null);
        footerImg = view.findViewById(R.id.create_reset_post_img);
        imgListAdapter.addFooterView(view);
        imgListAdapter.refresh(list);
    }

    /**
     * 添加已缓存的媒体
     */
    private static void addCachedMedia(ArrayList<LocalMedia> list) {
        // Runs only for a non-null, empty list, so it adds at most one item and never adds to
        // media already loaded from the draft.
        if (list != null && list.size() == 0) {
            // The entry under CREATE_SIYA_IMG_BODY_AI_TYPE wins; CREATE_SIYA_IMG_BODY_TYPE is read
            // only when that entry is missing.
            CreateSiyaImgListEntity.CreateImgEntity entity = (CreateSiyaImgListEntity.CreateImgEntity) CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_BODY_AI_TYPE");
            if (entity == null)
                entity = (CreateSiyaImgListEntity.CreateImgEntity) CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_BODY_TYPE");
            if (entity != null) {
                // Prefers the local path and uses the upload URL when the local one is null or
                // empty.
                String path = TextUtils.isEmpty(entity.getLocalPicUrl()) ? entity.getUpLoadPicUrl() : entity.getLocalPicUrl();
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                if (IsVoiceTools.getIsVoiceTools().isVoice(path)) {
                    media.setMimeType("video");
                } else {
                    media.setMimeType("image");
                }
                list.add(media);
            }
        }
    }
}
