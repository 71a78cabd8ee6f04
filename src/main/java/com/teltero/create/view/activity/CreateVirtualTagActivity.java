/*
 * Runs the screen where the user edits a character's tag list: a top flow layout of chosen tags
 * plus three pools of candidate tags (the character's earlier tags, recommended tags and composite
 * tags). initData seeds selectedTags from the shared CreateSiyaCharacterEntity instance and a JSON
 * intent extra, draws them, then asks the presenter to load the pools, which arrive through
 * showTagLists. Each chip stores its entity as JSON in its view tag, and the tag callbacks parse
 * that JSON back and match pool entries by type, local type and value to flip their select flags.
 * The local type string routes each entity: "1" character pool, "2" recommended, "3" composite,
 * "0" the create-tag entry, "4" entries that are only ever removed from the chosen list.
 * selectedTags is the shared state that every callback edits and redraws, and it keeps the
 * create-tag entry as its last element.
 */
package com.teltero.create.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.common.reflect.TypeToken;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateVirtualTagEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.create.R;
import com.teltero.create.R2;
import com.teltero.create.clicklisten.CreateVirtualTagActClickRestriction;
import com.teltero.create.contract.CreateVirtualTagActContract;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROFlowLayout;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.impl.MsgCenterTagHintDialog;

import toast.ToastUtils;
import presenter.CreateVirtualTagPresenter;
import com.teltero.api.dagger.component.ActivityComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

@Route(path = "/create_virtual_tag/teltero/activity/")
public class CreateVirtualTagActivity extends CreateVirtualTagActContract.View {
    private final String logTag = "CreateVirtualTagActivity";

    // 标签输入类型，0：默认
    private int inputType = 0;

    // 本页面添加的标签
    private List<CreateVirtualTagEntity> selectedTags;
    // 角色设定的标签（老的标签）
    private List<CreateVirtualTagEntity> characterTags;
    // 系统推荐的标签
    private List<CreateVirtualTagEntity> recommendTags;
    // 复合标签
    private List<CreateVirtualTagEntity> specialTags;


    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;

    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;

    @BindView(R2.id.fl_charactersetting_layout)
    TELTEROFlowLayout fl_charactersettingLayout;

    @BindView(R2.id.fl_recommend_layout)
    TELTEROFlowLayout fl_recommendLayout;

    @BindView(R2.id.fl_selected_layout)
    TELTEROFlowLayout fl_selectedLayout;

    @BindView(R2.id.fl_special_layout)
    TELTEROFlowLayout fl_specialLayout;

    @BindView(R2.id.iv_send)
    TELTEROImageView iv_send;

    @BindView(R2.id.ll_sendLayout)
    LinearLayout ll_sendLayout;

    @BindView(R2.id.et_send)
    TELTEROEditText et_send;

    @BindView(R2.id.tv_sendNull)
    TextView tv_sendNull;

    @BindView(R2.id.tv_submit)
    TELTEROTextView tv_submit;

    @BindView(R2.id.title_bar_left_tv)
    TELTEROTextView titleBarLeftTv;

    /**
     * Filled by injectComponent3; initData and initOnClicked both dereference it, so injection has
     * to happen before either runs.
     */
    @Inject
    protected CreateVirtualTagPresenter presenter;
    @Override
    public CreateVirtualTagPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void injectComponent3(ActivityComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.create_virtual_tag_activity;
    }

    /**
     * Clears focus before clearing the text, then hides the keyboard with flag 2, which is
     * InputMethodManager.HIDE_NOT_ALWAYS. A null et_send means the binding has not happened yet,
     * and the call then does nothing.
     */
    public void resetInput(){
        if (et_send != null) {
            et_send.clearFocus();
            et_send.setText("");
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_send.getWindowToken(), 2);
        }
    }

    /**
     * Mirrors resetInput. It sets the text, takes focus, and asks for the keyboard with
     * SHOW_IMPLICIT. Focus has to be requested before showSoftInput, because the keyboard attaches
     * to the focused view.
     */
    public void showInputWithText(final String text){
        if (et_send != null){
            et_send.setText(text);
            et_send.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(et_send, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Builds all four lists before anything else touches them, because every later callback
     * iterates them without null checks. Both branches fill selectedTags from the singleton's
     * tags, overwrite character tags with their original names from the JSON extra, append the
     * create-tag entry, and request the pools. The only differences are which id goes to loadTags
     * and whether an empty singleton skips the merge.
     */
    @Override
    protected void initData() {
        super.initData();

        selectedTags = new ArrayList<>();
        characterTags = new ArrayList<>();
        recommendTags = new ArrayList<>();
        specialTags = new ArrayList<>();

        // 输入类型
        inputType = getIntent().getIntExtra("INTENT_TAG_INPUT_KEY", 0);

        // Input type 1 is the only value that passes an id to loadTags; any other value, including
        // the default 0 when the extra is absent, takes the else branch below.
        if (inputType == 1){
            String humanID = getIntent().getStringExtra("INTENT_HUMAN_ID_KEY");
            // 选择的标签
            ArrayList<CreateSiyaCharacterEntity.CreateSiyaCharacterTags> selectTags = CreateSiyaCharacterEntity.createSiyaInstance().getTag();
            if (selectTags != null) {
                for (CreateSiyaCharacterEntity.CreateSiyaCharacterTags tagsBean : selectTags) {
                    CreateVirtualTagEntity entity = new CreateVirtualTagEntity();
                    // The singleton stores the type as a String. A non-numeric value makes
                    // parseInt throw here, and no catch around this loop absorbs it.
                    entity.setType(Integer.parseInt(tagsBean.getType()));
                    entity.setValue(tagsBean.getValue());
                    entity.setDisplayText(tagsBean.getDisplayText());
                    entity.setSelect(true);
                    // Maps the server type to the local type used for routing: "6" becomes "4",
                    // "7" becomes "2", "8" becomes "3", and anything else is treated as a
                    // character tag "1". For example, a tag of type "7" lands in the recommended
                    // branch and counts against that pool's cap of 2.
                    if (tagsBean.getType().equals("6")){
                        entity.setLocalType("4");
                    } else if (tagsBean.getType().equals("7")){
                        entity.setLocalType("2");   // 系统推荐标签不能超过2个
                    } else if (tagsBean.getType().equals("8")){
                        entity.setLocalType("3");
                    } else {
                        entity.setLocalType("1");
                    }

                    selectedTags.add(entity);
                }
            }

            // 用角色设定的标签内容更新已选的标签
            String characterTagsJson = getIntent().getStringExtra("INTENT_TAG_LOCAL_KEY");
            // The extra holds a JSON array of the character's earlier tags. Any parse failure is
            // swallowed by the empty catch, leaving the singleton's values in place.
            if (!TextUtils.isEmpty(characterTagsJson)) {
                try {
                    List<CreateVirtualTagEntity> oldTags = GsonTools.getInstance().fromJson(characterTagsJson, new TypeToken<ArrayList<CreateVirtualTagEntity>>() {
                    }.getType());
                    if (oldTags != null) {
                        // 选中的展示原名字
                        for (CreateVirtualTagEntity newEntity : selectedTags) {
                            for (CreateVirtualTagEntity oldEntity : oldTags) {
                                // Only character tags are renamed, and the match is on type alone,
                                // ignoring value. When several old tags share a type, the last one
                                // in oldTags wins.
                                if (newEntity.getLocalType().equals("1")) {
                                    if (newEntity.getType() == oldEntity.getType()) {
                                        newEntity.setValue(oldEntity.getValue());
                                        newEntity.setDisplayText(oldEntity.getDisplayText());
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e){}
            }

            // hasCreateButton always returns false, so the create-tag entry is always appended
            // here as the last element. The insert-before-last logic elsewhere relies on it being
            // last.
            if (!hasCreateButton()) {
                selectedTags.add(new CreateVirtualTagEntity("0", 6, "25", getResources().getString(R.string.create_virtual_tag_create_tag)));
            }
            // humanID comes straight from the intent and is null when the extra is missing.
            presenter.loadTags(humanID);
        } else {
            ArrayList<CreateSiyaCharacterEntity.CreateSiyaCharacterTags> selectTags = CreateSiyaCharacterEntity.createSiyaInstance().getTag();
            // With no tags in the singleton there is nothing to merge, so the list holds only the
            // create-tag entry. Character tags are then selected in bulk later, in showTagLists.
            if (selectTags == null) {
                // 默认添加一个创建标签按钮
                selectedTags.add(new CreateVirtualTagEntity("0", 6, "25", getResources().getString(R.string.create_virtual_tag_create_tag)));
                presenter.loadTags("");
            } else {
                for (CreateSiyaCharacterEntity.CreateSiyaCharacterTags tagsBean : selectTags) {
                    CreateVirtualTagEntity entity = new CreateVirtualTagEntity();
                    entity.setType(Integer.parseInt(tagsBean.getType()));
                    entity.setValue(tagsBean.getValue());
                    entity.setDisplayText(tagsBean.getDisplayText());
                    entity.setSelect(true);
                    if (tagsBean.getType().equals("6")){
                        entity.setLocalType("4");
                    } else if (tagsBean.getType().equals("7")){
                        entity.setLocalType("2");
                    } else if (tagsBean.getType().equals("8")){
                        entity.setLocalType("3");
                    } else {
                        entity.setLocalType("1");
                    }

                    selectedTags.add(entity);
                }
                // 用角色设定的标签内容更新已选的标签
                String characterTagsJson = getIntent().getStringExtra("INTENT_TAG_LOCAL_KEY");
                if (!TextUtils.isEmpty(characterTagsJson)) {
                    try {
                        List<CreateVirtualTagEntity> oldTags = GsonTools.getInstance().fromJson(characterTagsJson, new TypeToken<ArrayList<CreateVirtualTagEntity>>(){}.getType());
                        if (oldTags != null){
                            // 选中的展示原名字
                            for (CreateVirtualTagEntity newEntity : selectedTags){
                                for (CreateVirtualTagEntity oldEntity : oldTags){
                                    if (newEntity.getLocalType().equals("1")){
                                        if (newEntity.getType() == oldEntity.getType()){
                                            newEntity.setValue(oldEntity.getValue());
                                            newEntity.setDisplayText(oldEntity.getDisplayText());
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e){}
                }

                if (!hasCreateButton()) {
                    selectedTags.add(new CreateVirtualTagEntity("0", 6, "25", getResources().getString(R.string.create_virtual_tag_create_tag)));
                }
                presenter.loadTags("");
            }
        }

        // Draws the chosen tags right away; the three pools are drawn only when showTagLists
        // delivers them.
        fillSelectedTags(fl_selectedLayout, selectedTags);
    }

    @Override
    protected void initOnClicked() {
        // Every clickable view shares one singleton listener, so it must receive the presenter
        // before any view can be clicked.
        CreateVirtualTagActClickRestriction.getInstance().initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(CreateVirtualTagActClickRestriction.getInstance());
        tv_submit.setOnClickListener(CreateVirtualTagActClickRestriction.getInstance());
        tv_sendNull.setOnClickListener(CreateVirtualTagActClickRestriction.getInstance());
        iv_send.setOnClickListener(CreateVirtualTagActClickRestriction.getInstance());

        // 创建标签输入框的输入监听
        et_send.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trims before checking, so whitespace-only input leaves the send button disabled.
                String inputStr = s.toString().trim();
                updateSendButton(inputStr);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        baseTitleBackImgSrc.setBackgroundResource(R.mipmap.base_ic_back_white_side);
        titleBarLeftTv.setVisibility(View.VISIBLE);
        titleBarLeftTv.setText(getResources().getString(R.string.create_virtual_tag_title));
        tv_submit.setVisibility(View.VISIBLE);
        tv_submit.setTextColor(getResources().getColor(R.color.story_item_tag_item_tv));
        tv_submit.setText(getResources().getString(R.string.base_save_tv));
        // English builds allow 60 characters per custom tag and every other language allows 20,
        // matched by substring, so a value such as "en_US" also counts as English.
        int maxLength = VariableConfig.APP_LANGUAGE.contains("en") ? 60 : 20;
        et_send.setInputMaxLength(maxLength);
        // ADJUST_RESIZE shrinks the layout so the input row stays visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // focusEditText makes the field focusable in touch mode, and resetInput then drops the
        // focus and hides the keyboard. This order lets the page open with no keyboard while later
        // requestFocus calls still work.
        focusEditText(et_send);
        resetInput();
    }

    @Override
    public void onTagSelected(final String value) {
        // Handles a tap on a pool chip; value is the JSON stored in that chip's view tag by
        // fillOtherTags.
        super.onTagSelected(value);

        try {
            if (!TextUtils.isEmpty(value)) {
                // The parsed entity is a new object, so the pool's own element is found by
                // comparing fields, not by reference.
                CreateVirtualTagEntity entity = GsonTools.getInstance().fromJson(value, CreateVirtualTagEntity.class);
                // A chip serialized as selected parses with isSelect true and is ignored, so a
                // second tap on a chosen pool tag does nothing.
                if (entity != null && !entity.isSelect()) {
                    if (entity.getLocalType().equals("1")) {     // 原设置的标签
                        // 实现选中效果
                        for (CreateVirtualTagEntity tagEntity : characterTags) {
                            // Matches on type, local type and value. Every equal entry in the pool
                            // is flagged, not just the first.
                            if (entity.getType() == tagEntity.getType() && entity.getLocalType().equals(tagEntity.getLocalType()) && entity.getValue().equals(tagEntity.getValue())) {
                                tagEntity.setSelect(true);
                            }
                        }

                        // 实现选中效果后，将选中的标签移动到上面的属性标签框
                        if (!containsTag(entity, selectedTags)) {
                            // The check runs before adding, so the list may grow to 16 entries
                            // including the create-tag entry. At size 15 the tag is added, making
                            // 16; at size 16 the toast is shown.
                            if (selectedTags.size() <= 15) {  // 不能超过15个
                                // hasCreateButton is always false, so the insert at size()-1
                                // always runs and the new tag goes just before the create-tag
                                // entry.
                                if (hasCreateButton()) {
                                    selectedTags.add(entity);
                                } else {
                                    selectedTags.add(selectedTags.size() - 1, entity);
                                }
                                fillSelectedTags(fl_selectedLayout, selectedTags);
                            } else {
                                ToastUtils.show(getResources().getString(R.string.create_virtual_tag_max_hint));
                            }
                        }
                        fillOtherTags(fl_charactersettingLayout, characterTags);
                    } else if (entity.getLocalType().equals("2")) {      // 系统推荐的标签
                        // 实现选中效果
                        int selectCount = countSelected(recommendTags);
                        // Counts flags on the recommended pool itself, not on selectedTags. With
                        // two recommended tags already flagged, a third tap only shows the toast.
                        if (selectCount < 2) {
                            for (CreateVirtualTagEntity tagEntity : recommendTags) {
                                if (entity.getType() == tagEntity.getType() && entity.getLocalType().equals(tagEntity.getLocalType()) && entity.getValue().equals(tagEntity.getValue())) {
                                    tagEntity.setSelect(true);
                                }
                            }

                            // 实现选中效果后，将选中的标签移动到上面的属性标签框
                            if (!containsTag(entity, selectedTags)) {
                                if (selectedTags.size() <= 15) {  // 不能超过15个
                                    if (hasCreateButton()) {
                                        selectedTags.add(entity);
                                    } else {
                                        selectedTags.add(selectedTags.size() - 1, entity);
                                    }
                                    fillSelectedTags(fl_selectedLayout, selectedTags);
                                } else {
                                    ToastUtils.show(getResources().getString(R.string.create_virtual_tag_max_hint));
                                }
                            }
                            fillOtherTags(fl_recommendLayout, recommendTags);
                        } else {
                            ToastUtils.show(getResources().getString(R.string.create_virtual_tag_recommend_max_hint));
                        }
                    } else if (entity.getLocalType().equals("3")) {      // 复合标签
                        // Composite tags are not selected at once. The flagging and moving all
                        // happen inside callBackCancel, so nothing changes unless the dialog
                        // invokes that callback.
                        MsgCenterTagHintDialog dialog = new MsgCenterTagHintDialog(CreateVirtualTagActivity.this) {
                            @Override
                            public void callBackCancel() {
                                super.callBackCancel();
                                // 实现选中效果
                                for (CreateVirtualTagEntity tagEntity : specialTags) {
                                    // entity is final so this anonymous subclass can use it after
                                    // onTagSelected has returned.
                                    if (entity.getType() == tagEntity.getType() && entity.getLocalType().equals(tagEntity.getLocalType()) && entity.getValue().equals(tagEntity.getValue())) {
                                        tagEntity.setSelect(true);
                                    }
                                }

                                // 实现选中效果后，将选中的标签移动到上面的属性标签框
                                if (!containsTag(entity, selectedTags)) {
                                    if (selectedTags.size() <= 15) {  // 不能超过15个
                                        if (hasCreateButton()) {
                                            selectedTags.add(entity);
                                        } else {
                                            selectedTags.add(selectedTags.size() - 1, entity);
                                        }
                                        fillSelectedTags(fl_selectedLayout, selectedTags);
                                    } else {
                                        ToastUtils.show(CreateVirtualTagActivity.this.getResources().getString(R.string.create_virtual_tag_max_hint));
                                    }
                                }
                                fillOtherTags(fl_specialLayout, specialTags);
                            }
                        };
                        dialog.show();
                    }
                }
            }
        } catch (Exception e){}
    }

    @Override
    public void onTagRemoved(final String value) {
        super.onTagRemoved(value);
        try {
            if (!TextUtils.isEmpty(value)) {
                // Any parse error or null local type or value is caught by the empty catch below,
                // and the tap is dropped.
                CreateVirtualTagEntity entity = GsonTools.getInstance().fromJson(value, CreateVirtualTagEntity.class);
                if (entity != null) {
                    if (entity.getLocalType().equals("1")) {     // 原设置的标签
                        // 实现取消选中效果
                        for (CreateVirtualTagEntity tagEntity : characterTags) {
                            if (entity.getType() == tagEntity.getType() && entity.getLocalType().equals(tagEntity.getLocalType()) && entity.getValue().equals(tagEntity.getValue())) {
                                tagEntity.setSelect(false);
                            }
                        }

                        // 实现取消选中效果后，将取消的标签从上面的属性标签框中移除
                        if (containsTag(entity, selectedTags)) {
                            // List.remove(Object) matches by equals, and entity is a fresh object
                            // parsed from JSON. Whether it removes the stored element therefore
                            // depends on how CreateVirtualTagEntity defines equals, not on the
                            // field match containsTag just did.
                            selectedTags.remove(entity);
                            fillSelectedTags(fl_selectedLayout, selectedTags);
                        }
                        fillOtherTags(fl_charactersettingLayout, characterTags);
                    } else if (entity.getLocalType().equals("2")) {      // 系统推荐的标签
                        // 实现取消选中效果
                        for (CreateVirtualTagEntity tagEntity : recommendTags) {
                            if (entity.getType() == tagEntity.getType() && entity.getLocalType().equals(tagEntity.getLocalType()) && entity.getValue().equals(tagEntity.getValue())) {
                                tagEntity.setSelect(false);
                            }
                        }
                        // 实现取消选中效果后，将取消的标签从上面的属性标签框中移除
                        if (containsTag(entity, selectedTags)) {
                            selectedTags.remove(entity);
                            fillSelectedTags(fl_selectedLayout, selectedTags);
                        }
                        fillOtherTags(fl_recommendLayout, recommendTags);
                    } else if (entity.getLocalType().equals("3")) {      // 复合标签
                        // 实现取消选中效果
                        for (CreateVirtualTagEntity tagEntity : specialTags) {
                            if (entity.getType() == tagEntity.getType() && entity.getLocalType().equals(tagEntity.getLocalType()) && entity.getValue().equals(tagEntity.getValue())) {
                                tagEntity.setSelect(false);
                            }
                        }
                        // 实现取消选中效果后，将取消的标签从上面的属性标签框中移除
                        if (containsTag(entity, selectedTags)) {
                            selectedTags.remove(entity);
                            fillSelectedTags(fl_selectedLayout, selectedTags);
                        }
                        fillOtherTags(fl_specialLayout, specialTags);
                    } else if (entity.getLocalType().equals("4")) {
                        // 将取消的标签从上面的属性标签框中移除
                        if (containsTag(entity, selectedTags)) {
                            // Local type "4" has no pool to unflag, so only the chosen list and
                            // its layout are updated. Local type "0" has no branch, so the
                            // create-tag entry cannot be removed here.
                            selectedTags.remove(entity);
                            fillSelectedTags(fl_selectedLayout, selectedTags);
                        }
                    }
                }
            }
        } catch (Exception e){}
    }

    /**
     * Shows the input row, then focuses the field and opens the keyboard with an empty text.
     */
    private void showSendLayout() {
        ll_sendLayout.setVisibility(View.VISIBLE);
        focusEditText(et_send);
        showInputWithText("");
    }

    /**
     * 点击创建标签按钮时显示输入框
     */
    @Override
    public void showTagError(final String value) {
        super.showTagError(value);
        try {
            if (!TextUtils.isEmpty(value)) {
                CreateVirtualTagEntity entity = GsonTools.getInstance().fromJson(value, CreateVirtualTagEntity.class);
                if (entity != null) {
                    // Only the create-tag entry, local type "0", opens the input row; every other
                    // value is ignored.
                    if (entity.getLocalType().equals("0")) {
                        showSendLayout();
                    }
                }
            }
        } catch (Exception e){}
    }

    /**
     * 隐藏输入框
     */
    @Override
    public void showTagLoading() {
        super.showTagLoading();
        // Clears the text and keyboard before hiding the row, so a later hideTagLoading finds an
        // empty field and adds nothing.
        resetInput();
        ll_sendLayout.setVisibility(View.GONE);
    }

    /**
     * 将输入的内容添加为自定义标签
     */
    @Override
    public void hideTagLoading() {
        super.hideTagLoading();
        // 获取输入内容，作为标签显示在上面
        String inputStr = et_send.getText().toString().trim();
        // Empty or whitespace-only input returns early and leaves the input row open.
        if (!TextUtils.isEmpty(inputStr)) {
            resetInput();
            ll_sendLayout.setVisibility(View.GONE);
            // Uses the same limit as pool taps: the tag is accepted at size 15 and refused at 16.
            // The row is already hidden and the text cleared, so a refused tag is lost.
            if (selectedTags.size() <= 15) {
                // 创建自定义的标签实体
                CreateVirtualTagEntity entity = new CreateVirtualTagEntity("4", 6, inputStr, inputStr);
                // The entity is built with local type "4" and the trimmed text as both value and
                // display text. The insert at size()-1 keeps the create-tag entry last, because
                // initData appends it on every path and onTagRemoved never removes local type "0".
                selectedTags.add(selectedTags.size() - 1, entity);
                fillSelectedTags(fl_selectedLayout, selectedTags);
            } else {
                ToastUtils.show(getResources().getString(R.string.create_virtual_tag_max_hint));
            }
        }
    }

    /**
     * 获取标签输入类型
     */
    @Override
    public int getTagLimit() {
        // Returns the input type read in initData, 0 when the intent had no extra.
        return inputType;
    }

    /**
     * 获取选中的标签
     */
    @Override
    public List<CreateVirtualTagEntity> getSelectedTags() {
        // Returns the live list, create-tag entry included, so callers see and can change the same
        // object this screen edits.
        return selectedTags;
    }

    /**
     * 显示标签的列表
     */
    @Override
    public void showTagLists(List<CreateVirtualTagEntity> characterList, List<CreateVirtualTagEntity> recommendList, List<CreateVirtualTagEntity> specialList) {
        super.showTagLists(characterList, recommendList, specialList);
        // 设置角色的标签
        ArrayList<CreateSiyaCharacterEntity.CreateSiyaCharacterTags> selectTags = CreateSiyaCharacterEntity.createSiyaInstance().getTag();
        String characterTagsJson = getIntent().getStringExtra("INTENT_TAG_LOCAL_KEY");
        if (!TextUtils.isEmpty(characterTagsJson)){
            try {
                // Clears inside the JSON check, so with an empty extra the character pool keeps
                // whatever it held before and is not redrawn.
                characterTags.clear();
                List<CreateVirtualTagEntity> localEntityList;
                localEntityList = GsonTools.getInstance().fromJson(characterTagsJson, new TypeToken<ArrayList<CreateVirtualTagEntity>>(){}.getType());
                if (localEntityList != null){
                    for (CreateVirtualTagEntity entity : localEntityList){
                        entity.setLocalType("1");
                        // Only in the default input type with no singleton tags, the path where
                        // selectedTags holds just the create-tag entry. Every character tag is
                        // then preselected and inserted ahead of that entry. For example, three
                        // parsed tags turn [create] into [a, b, c, create].
                        if (inputType == 0 && selectTags == null) {
                            entity.setSelect(true);
                            selectedTags.add(selectedTags.size() - 1, entity);
                        }
                        characterTags.add(entity);
                    }
                }
                // 标记已选中的
                for (CreateVirtualTagEntity entity : characterTags){
                    for (CreateVirtualTagEntity select : selectedTags){
                        // Sets flags only and never clears them, so a pool entry that was already
                        // flagged stays flagged even when nothing in selectedTags matches it.
                        if (entity.getType() == select.getType() && entity.getLocalType().equals(select.getLocalType()) && entity.getValue().equals(select.getValue())){
                            entity.setSelect(true);
                        }
                    }
                }

                fillOtherTags(fl_charactersettingLayout, characterTags);
                fillSelectedTags(fl_selectedLayout, selectedTags);
            } catch (Exception e){}
        }

        // 设置系统推荐的标签
        recommendTags.clear();
        // A null list simply leaves the pool empty after the clear above.
        if (recommendList  != null) {
            for (CreateVirtualTagEntity entity : recommendList) {
                // The presenter's entity objects are relabelled in place and kept by reference, so
                // changes to their flags here are visible through the caller's list.
                entity.setLocalType("2");
                recommendTags.add(entity);
            }
        }

        // 标记已选中的
        for (CreateVirtualTagEntity entity : recommendTags){
            // This is how recommended tags already in the singleton's data appear selected:
            // initData gave them local type "2", which matches the relabelled pool entries.
            for (CreateVirtualTagEntity select : selectedTags){
                if (entity.getType() == select.getType() && entity.getLocalType().equals(select.getLocalType()) && entity.getValue().equals(select.getValue())){
                    entity.setSelect(true);
                }
            }
        }
        fillOtherTags(fl_recommendLayout, recommendTags);

        // 设置复合标签
        specialTags.clear();
        if (specialList  != null) {
            for (CreateVirtualTagEntity entity : specialList) {
                entity.setLocalType("3");
                specialTags.add(entity);
            }
        }

        // 标记已选中的
        for (CreateVirtualTagEntity entity : specialTags){
            for (CreateVirtualTagEntity select : selectedTags){
                if (entity.getType() == select.getType() && entity.getLocalType().equals(select.getLocalType()) && entity.getValue().equals(select.getValue())){
                    entity.setSelect(true);
                }
            }
        }
        fillOtherTags(fl_specialLayout, specialTags);
    }

    /**
     * Constant false, so every caller takes the insert-before-last path.
     */
    private boolean hasCreateButton(){
        return false;
    }

    // 统计有选中标签的数量
    private int countSelected(List<CreateVirtualTagEntity> tags){
        // Counts only the flags of the given list; the recommended branch uses this to enforce its
        // cap of 2.
        int count = 0;
        for (CreateVirtualTagEntity entity : tags){
            if (entity.isSelect()){
                count++;
            }
        }

        return count;
    }

    // 填充可选标签到界面
    private void fillOtherTags(TELTEROFlowLayout otherLayout, List<CreateVirtualTagEntity> otherList) {
        // Rebuilds every chip on each call, so the layout always reflects the current flags and
        // order of the list.
        otherLayout.removeAllViews();
        if (otherList == null) {
            return;
        }

        for (int i = 0; i < otherList.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(AutoSizeUtils.dp2px(this, 4.0f),
                    AutoSizeUtils.dp2px(this, 4.0f),
                    AutoSizeUtils.dp2px(this, 4.0f),
                    AutoSizeUtils.dp2px(this, 4.0f));

            // Inflated with a null root; the margins come from params, which are applied when the
            // view is added below.
            View view = LayoutInflater.from(this).inflate(R.layout.create_virtual_other_tag_item_layout, null);

            LinearLayout ll_layout = (LinearLayout) view.findViewById(R.id.create_virtual_other_tag_item_layout_ll);
            TELTEROTextView tv_title = (TELTEROTextView) view.findViewById(R.id.create_virtual_other_tag_item_title_tv);

            if (otherList.get(i).isSelect()) {
                ll_layout.setBackgroundResource(R.drawable.create_virtual_other_tag_item_selected_shape);
                tv_title.setTextColor(getResources().getColor(R.color.thirty_white));
            } else{
                ll_layout.setBackgroundResource(R.drawable.create_virtual_other_tag_item_default_shape);
                tv_title.setTextColor(getResources().getColor(R.color.white_color));
            }

            // The chip carries a JSON snapshot of the entity, including its current select flag.
            // onTagSelected reads that flag back, so a redraw is needed after any flag change.
            ll_layout.setTag(GsonTools.getInstance().toJson(otherList.get(i)));
            ll_layout.setOnClickListener(CreateVirtualTagActClickRestriction.getInstance());
            // Falls back to the value when there is no display text; the + "" turns the value into
            // a String for setText.
            if (!TextUtils.isEmpty(otherList.get(i).getDisplayText())){
                tv_title.setText(otherList.get(i).getDisplayText());
            } else {
                tv_title.setText(otherList.get(i).getValue() + "");
            }

            otherLayout.addView(view, params);
        }
    }

    // 填充已选标签到界面
    private void fillSelectedTags(TELTEROFlowLayout selectedLayout, List<CreateVirtualTagEntity> selectedList) {
        // Same rebuild approach as fillOtherTags, but it shows an icon on one side per chip and
        // attaches the listener to two views.
        selectedLayout.removeAllViews();
        if (selectedList == null) {
            return;
        }

        for (int i = 0; i < selectedList.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(AutoSizeUtils.dp2px(this, 4.0f),
                    AutoSizeUtils.dp2px(this, 4.0f),
                    AutoSizeUtils.dp2px(this, 4.0f),
                    AutoSizeUtils.dp2px(this, 4.0f));

            View view = LayoutInflater.from(this).inflate(R.layout.create_virtual_selected_tag_item_layout, null);

            LinearLayout ll_layout = (LinearLayout) view.findViewById(R.id.create_virtual_selected_tag_item_layout_ll);
            TELTEROTextView tv_title = (TELTEROTextView) view.findViewById(R.id.create_virtual_selected_tag_item_title_tv);
            ImageView iv_left = (ImageView) view.findViewById(R.id.create_virtual_selected_tag_item_left_iv);
            ImageView iv_right = (ImageView) view.findViewById(R.id.create_virtual_selected_tag_item_right_iv);

            // 默认不显示任何图标
            iv_left.setVisibility(View.GONE);
            iv_right.setVisibility(View.GONE);

            // 创建标签按钮只显示左侧图标，其余标签只显示右侧图标
            if (selectedList.get(i).getLocalType().equals("0")){
                // The create-tag entry shows only the left icon and every other tag only the right
                // icon; the GONE calls just above are overwritten by this branch on both paths.
                iv_left.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.GONE);
            } else {
                iv_left.setVisibility(View.GONE);
                iv_right.setVisibility(View.VISIBLE);
            }

            // The right icon and the container hold the same JSON and share the same listener, so
            // either tap reaches the listener with the same entity.
            iv_right.setTag(GsonTools.getInstance().toJson(selectedList.get(i)));
            ll_layout.setTag(GsonTools.getInstance().toJson(selectedList.get(i)));
            iv_right.setOnClickListener(CreateVirtualTagActClickRestriction.getInstance());
            ll_layout.setOnClickListener(CreateVirtualTagActClickRestriction.getInstance());
            if (!TextUtils.isEmpty(selectedList.get(i).getDisplayText())){
                tv_title.setText(selectedList.get(i).getDisplayText());
            } else {
                tv_title.setText(selectedList.get(i).getValue() + "");
            }

            selectedLayout.addView(view, params);
        }
    }

    // 判断是否有重复标签
    private boolean containsTag(CreateVirtualTagEntity entity, List<CreateVirtualTagEntity> list){
        for (CreateVirtualTagEntity existTag : list){
            // A duplicate must also match the display text, which the select-flag matching
            // elsewhere ignores. A null display text is allowed; a null local type or value
            // throws, and the callers' catch blocks swallow it.
            if (entity.getType() == existTag.getType() && entity.getLocalType().equals(existTag.getLocalType()) && entity.getValue().equals(existTag.getValue()) && TextUtils.equals(entity.getDisplayText(), existTag.getDisplayText())){
                return true;
            }
        }
        return false;
    }

    private void updateSendButton(String inputText) {
        // Empty input shows the unselected icon and disables the button; any other input shows the
        // selected icon and enables it.
        iv_send.setImageResource(TextUtils.isEmpty(inputText) ? R.mipmap.create_ic_siya_send_unselect : R.mipmap.create_ic_siya_send_select);
        iv_send.setEnabled(!TextUtils.isEmpty(inputText));
    }

    private void focusEditText(EditText editText) {
        // Setting both flags before requestFocus lets the field take focus from code even when no
        // touch has occurred.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }
}
