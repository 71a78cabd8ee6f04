/*
 * Drives a character setup screen where a gender, a role type and a role property are picked from
 * flow lists and a name is typed, all stored in the character entity returned by
 * CreateSiyaCharacterEntity.createSiyaInstance(). Clicks go through one shared
 * CreateAISiyaDufActClickRestriction listener that is handed the injected presenter, and the
 * overridden contract methods below redraw each section or open and close the bottom text input.
 * That single input field serves three modes: custom type, custom gender and custom property. The
 * integer tag on the send button records which mode is active. Custom type and property text is
 * stored in the entity and merged under id 5 into the static VariableConfig arrays, from which the
 * flow lists are rebuilt. The confirm button is enabled only when roles, a property id, a gender
 * and a name of at most 20 characters are all present.
 */
package com.teltero.create.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.RoleTypeEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.create.R;
import com.teltero.create.clicklisten.CreateAISiyaDufActClickRestriction;
import com.teltero.create.contract.CreateAISiyaDufActContract;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROFitLinearLayout;
import com.teltero.src.widget.TELTEROFlowLayout;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import me.jessyan.autosize.utils.AutoSizeUtils;
import presenter.CreateAISiyaDufPresenter;
import toast.ToastUtils;

@Route(path = "/create_duf/teltero/activity/")
@SuppressLint({"NonConstantResourceId"})
public class CreateAISiyaDufActivity extends CreateAISiyaDufActContract.View {
    private final String TAG = "CreateAISiyaDufActivity";
    // Filled by activityComponent.inject(this) in setupComponent. getPresenter returns it, and
    // initOnClicked passes it to the shared click listener before any listener is attached.
    @Inject
    protected CreateAISiyaDufPresenter presenter;
    @BindView(6100)
    TELTEROImageView titleBarIcon;
    @BindView(6099)
    TELTEROTextView titleBarCenterTv;
    @BindView(6101)
    TELTEROTextView titleBarLeftTv;
    @BindView(6106)
    TELTEROShadeTextView titleBarTv;
    @BindView(6105)
    TELTEROTextView titleBarSubmitTv;
    @BindView(6104)
    TELTEROImageView titleBarSubmitImg;
    @BindView(5109)
    TELTEROImageView baseTitleBackImg;
    @BindView(5110)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(5111)
    LinearLayout baseTitleBarGroup;
    @BindView(5284)
    RelativeLayout createAiSiyaManLayout;
    @BindView(5283)
    TELTEROImageView createAiSiyaManImg;
    @BindView(5285)
    TELTEROShadeTextView createAiSiyaManTv;
    @BindView(5276)
    TELTEROShadeTextView createAiSiyaGirlTv;
    @BindView(5274)
    TELTEROImageView createAiSiyaGirlImg;
    @BindView(5275)
    RelativeLayout createAiSiyaGirlLayout;
    @BindView(5287)
    RelativeLayout createAiSiyaMoreLayout;
    @BindView(5286)
    TELTEROImageView createAiSiyaMoreImg;
    @BindView(5269)
    TELTEROShadeTextView createAiSiyaCustomTv;
    @BindView(5290)
    TELTEROEditText createAiSiyaNameTv;
    // Bottom input panel. showTypeInput, showPropertyInput and showCustomGenderInput make it
    // visible. closeInput, hideInputLayout and confirmCustomGender hide it, and each swap the
    // confirm button's visibility the other way.
    @BindView(5271)
    TELTEROFitLinearLayout createAiSiyaDufLayout;
    // One text field reused by all three input modes. Its hint, text and length filter are reset
    // each time a mode is prepared.
    @BindView(5272)
    TELTEROEditText createAiSiyaDufSendEd;
    // Its tag is an Integer set to 0 by prepareTypeInput, 2 by preparePropertyInput and 1 by
    // showCustomGenderInput, so it carries which input mode is open. Its image and enabled state
    // follow the input text through updateSendButton.
    @BindView(5273)
    TELTEROImageView createAiSiyaDufSendTv;
    @BindView(5270)
    TELTEROImageView createAiSiyaDufCoverImg;
    // Besides showing the count, its tag holds a Boolean that is true while the trimmed name is at
    // most 20 characters. updateAffirmEnabled and updateNameCount cast that tag to boolean.
    @BindView(5289)
    TELTEROTextView createAiSiyaNameNumTv;
    @BindView(5288)
    TELTEROTextView createAiSiyaNameAffirmTv;
    @BindView(5307)
    LinearLayout createAiSiyaTypeHelperLayout;
    // Drawn highlighted by refreshRoleLists when any selected role has role type 1, and gray
    // otherwise.
    @BindView(5411)
    LinearLayout createSiyaItemLayout;
    @BindView(5412)
    TELTEROTextView createSiyaItemTv;
    @BindView(5310)
    TELTEROTextView createAiSiyaTypeMoreList;
    @BindView(5308)
    TELTEROTextView createAiSiyaTypeHelperTv;
    @BindView(5309)
    TELTEROFlowLayout createAiSiyaTypeList;
    // Its tag is a Boolean seeded false in initView and flipped by toggleTypeFold. When it is true
    // the type list is clipped to 38dp.
    @BindView(5311)
    TELTEROImageView createAiSiyaTypeUnfold;
    @BindView(5304)
    TELTEROTextView createAiSiyaPropertyMoreList;
    @BindView(5303)
    TELTEROFlowLayout createAiSiyaPropertyList;
    // Same Boolean-tag scheme as createAiSiyaTypeUnfold, flipped by togglePropertyFold for the
    // property list.
    @BindView(5305)
    TELTEROImageView createAiSiyaPropertyUnfold;

    @Override
    public void setupComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.create_ai_siya_duf_activity;
    }

    @Override
    protected void initView() {
        // ADJUST_RESIZE makes the window shrink when the keyboard opens, which keeps the bottom
        // input panel reachable above it. It is set before super.initView runs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setNavigationBarColor(Color.BLACK);
        super.initView();
        AdjustTools.eventAdjust(ApiApplication.getApplication(), "CR-0016进入命名页");
        // Both fold tags must hold a Boolean before the first toggle, because the toggles cast
        // getTag() straight to boolean and a null tag would fail.
        createAiSiyaTypeUnfold.setTag(false);
        createAiSiyaPropertyUnfold.setTag(false);
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        //更多期待
        createAiSiyaTypeMoreList.setText(Html.fromHtml(getString(R.string.create_ai_siya_more_tv).replace("[XXX]", "<font color=#B8ADF0>" + getString(R.string.base_type_more_custom_tv) + "</font>")));
        createAiSiyaPropertyMoreList.setText(Html.fromHtml(getString(R.string.create_ai_siya_more_tv).replace("[XXX]", "<font color=#B8ADF0>" + getString(R.string.base_type_more_custom_tv) + "</font>")));
        //初始化 控件
        createAiSiyaNameNumTv.setTag(false);


    }


    @Override
    protected void initOnClicked() {
        // The singleton listener is given the presenter first, so any click arriving afterwards
        // already has a presenter to forward to. The same instance is then attached to every
        // clickable view, including the flow-list items created in refreshRoleLists.
        CreateAISiyaDufActClickRestriction.getInstance().initPresenter(presenter);
        createAiSiyaGirlLayout.setOnClickListener(CreateAISiyaDufActClickRestriction.getInstance());
        createAiSiyaManLayout.setOnClickListener(CreateAISiyaDufActClickRestriction.getInstance());
        createAiSiyaMoreLayout.setOnClickListener(CreateAISiyaDufActClickRestriction.getInstance());
        createAiSiyaDufSendTv.setOnClickListener(CreateAISiyaDufActClickRestriction.getInstance());
        createAiSiyaTypeHelperLayout.setOnClickListener(CreateAISiyaDufActClickRestriction.getInstance());
        createAiSiyaTypeMoreList.setOnClickListener(CreateAISiyaDufActClickRestriction.getInstance());
        createAiSiyaNameAffirmTv.setOnClickListener(CreateAISiyaDufActClickRestriction.getInstance());
        createAiSiyaTypeUnfold.setOnClickListener(CreateAISiyaDufActClickRestriction.getInstance());
        createAiSiyaPropertyMoreList.setOnClickListener(CreateAISiyaDufActClickRestriction.getInstance());
        createAiSiyaPropertyUnfold.setOnClickListener(CreateAISiyaDufActClickRestriction.getInstance());
        baseTitleBackImg.setOnClickListener(CreateAISiyaDufActClickRestriction.getInstance());
        createAiSiyaDufCoverImg.setOnClickListener(CreateAISiyaDufActClickRestriction.getInstance());
        createAiSiyaNameTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit writes the trimmed name straight into the shared entity, and
                // whitespace-only input becomes "". The count and confirm state are then
                // recomputed from the new text.
                CreateSiyaCharacterEntity.BasicDTO basic = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    basic.setName(s.toString().trim());
                } else {
                    basic.setName("");
                }
                updateNameCount();
                updateAffirmEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only toggles the send button. The text is stored when a confirm method reads it, not on
        // each keystroke.
        createAiSiyaDufSendEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSendButton(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    public CreateAISiyaDufPresenter getPresenter() {
        return presenter;
    }

    // Each time the screen returns to the foreground, it asks the presenter to reload the
    // character, types and properties, then redraws every section from the current entity state.
    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadCharacterInfo();
        presenter.loadRoleTypes();
        presenter.loadRoleProperties();
        refreshCharacter();
        refreshGender();
        refreshBasicName();
        updateTypeMoreVisibility();
    }

    /**
     * 数量统计
     */
    private void updateNameCount() {
        // Example: a trimmed name of 21 characters shows "21/20", sets the tag to false and turns
        // both the counter and the name red. A toast then fires on every further change while the
        // name stays over 20. Any exception thrown here is swallowed, so the screen keeps running.
        try {
            String trim = createAiSiyaNameTv.getText().toString().trim();
            int length = TextUtils.isEmpty(trim) ? 0 : trim.length();
            createAiSiyaNameNumTv.setText(length + "/" + 20 + "");
            createAiSiyaNameNumTv.setTag(length <= 20);
            createAiSiyaNameNumTv.setTextColor((boolean) createAiSiyaNameNumTv.getTag() ? (getResources().getColor(R.color.tv_theme_fine_color)) : (getResources().getColor(R.color.color_red)));
            createAiSiyaNameTv.setTextColor((boolean) createAiSiyaNameNumTv.getTag() ? (getResources().getColor(R.color.tv_theme_color)) : (getResources().getColor(R.color.color_red)));
            if (!(boolean) createAiSiyaNameNumTv.getTag()) {
                ToastUtils.show(getString(R.string.human_chapter_input_num_tv).replace("XX", 20 + ""));
            }
        } catch (Exception e) {

        }
    }

    /**
     * 类型信息
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void refreshCharacter() {
        // Defaults are picked before the lists are drawn, so refreshRoleLists and
        // updateAffirmEnabled read the state after any default selection.
        super.refreshCharacter();
        ensureDefaultRoles();
        refreshRoleLists();
        updateAffirmEnabled();
    }

    /**
     * 基础信息
     */
    @Override
    public void refreshGender() {
        // Gender 0, 1 and 2 select the man, girl and custom options. Each case brightens one label
        // with a two-colour array and swaps its icon to the selected image, while the other two
        // are dimmed to 0x1AFFFFFF. A null basic or a null gender returns early, and a null gender
        // also resets all three options to unselected without touching the confirm button.
        super.refreshGender();
        CreateSiyaCharacterEntity.BasicDTO basic = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        if (basic == null) return;
        if (basic.getGender() == null) {
            createAiSiyaManTv.setDraw(false);
            createAiSiyaGirlTv.setDraw(false);
            createAiSiyaCustomTv.setDraw(false);
            createAiSiyaManImg.setImageResource(R.mipmap.create_ic_siya_man_unselect);
            createAiSiyaGirlImg.setImageResource(R.mipmap.create_ic_siya_girl_unselect);
            createAiSiyaMoreImg.setImageResource(R.mipmap.create_ic_siya_more_unselect);
            createAiSiyaCustomTv.setTextColor(new int[]{0x1AFFFFFF, 0x1AFFFFFF});
            createAiSiyaManTv.setTextColor(new int[]{0x1AFFFFFF, 0x1AFFFFFF});
            createAiSiyaGirlTv.setTextColor(new int[]{0x1AFFFFFF, 0x1AFFFFFF});
            return;
        } else {
            switch (basic.getGender().intValue()) {
                case 0:
                    createAiSiyaManTv.setDraw(false);
                    createAiSiyaGirlTv.setDraw(false);
                    createAiSiyaCustomTv.setDraw(false);
                    createAiSiyaManTv.setTextColor(new int[]{0xFFFFFFFF, 0xFF797979});
                    createAiSiyaGirlTv.setTextColor(new int[]{0x1AFFFFFF, 0x1AFFFFFF});
                    createAiSiyaCustomTv.setTextColor(new int[]{0x1AFFFFFF, 0x1AFFFFFF});
                    createAiSiyaManImg.setImageResource(R.mipmap.create_ic_siya_man_select);
                    createAiSiyaGirlImg.setImageResource(R.mipmap.create_ic_siya_girl_unselect);
                    createAiSiyaMoreImg.setImageResource(R.mipmap.create_ic_siya_more_unselect);
                    break;
                case 1:
                    createAiSiyaManTv.setDraw(false);
                    createAiSiyaGirlTv.setDraw(false);
                    createAiSiyaCustomTv.setDraw(false);
                    createAiSiyaGirlTv.setTextColor(new int[]{0xFFFFFFFF, 0xFF797979});
                    createAiSiyaManTv.setTextColor(new int[]{0x1AFFFFFF, 0x1AFFFFFF});
                    createAiSiyaCustomTv.setTextColor(new int[]{0x1AFFFFFF, 0x1AFFFFFF});
                    createAiSiyaGirlImg.setImageResource(R.mipmap.create_ic_siya_girl_select);
                    createAiSiyaManImg.setImageResource(R.mipmap.create_ic_siya_man_unselect);
                    createAiSiyaMoreImg.setImageResource(R.mipmap.create_ic_siya_more_unselect);
                    break;
                case 2:
                    createAiSiyaManTv.setDraw(false);
                    createAiSiyaGirlTv.setDraw(false);
                    createAiSiyaCustomTv.setDraw(false);
                    createAiSiyaCustomTv.setTextColor(new int[]{0xFFFFFFFF, 0xFF797979});
                    createAiSiyaManTv.setTextColor(new int[]{0x1AFFFFFF, 0x1AFFFFFF});
                    createAiSiyaGirlTv.setTextColor(new int[]{0x1AFFFFFF, 0x1AFFFFFF});
                    createAiSiyaMoreImg.setImageResource(R.mipmap.create_ic_siya_more_select);
                    createAiSiyaManImg.setImageResource(R.mipmap.create_ic_siya_man_unselect);
                    createAiSiyaGirlImg.setImageResource(R.mipmap.create_ic_siya_girl_unselect);
                    // For the custom gender, the label shows the stored custom text, or the
                    // default custom label when that text is null or empty.
                    String customizeGender = CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getCustomizeGender();
                    if (TextUtils.isEmpty(customizeGender)) {
                        createAiSiyaCustomTv.setText(getString(R.string.dialog_gender_custom_tv));
                    } else {
                        createAiSiyaCustomTv.setText(customizeGender);
                    }
                    break;

            }
        }
        // Reached for any non-null gender, including values other than 0 to 2 that leave the
        // visuals unchanged.
        updateAffirmEnabled();
    }

    /**
     * 基础名字
     */
    private void refreshBasicName() {
        // A null name is normalised to "" so the trim below cannot fail. setText then fires the
        // name watcher, which writes the trimmed value back to the entity.
        CreateSiyaCharacterEntity.BasicDTO basic = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        if (TextUtils.isEmpty(basic.getName())) {
            basic.setName("");
        }
        createAiSiyaNameTv.setText(basic.getName().trim());
        updateNameCount();
        updateAffirmEnabled();
    }

    /**
     * 确定按钮
     */
    private void updateAffirmEnabled() {
        // Every condition must hold: a non-empty role list, a non-null property type id, a
        // non-null gender, a non-empty name and a count tag of true. If any one fails, the button
        // is disabled.
        boolean enabled = !(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getRoleList() == null ||
                CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getRoleList().size() <= 0 ||
                CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getTypeId() == null ||
                CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getGender() == null ||
                TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getName()) ||
                !(boolean) createAiSiyaNameNumTv.getTag());
        createAiSiyaNameAffirmTv.setEnabled(enabled);
    }

    /**
     * 更新类型、属性列表，自定义之后，立即刷新。
     */
    private void refreshRoleLists() {
        // A null role list is treated as empty, so nothing is highlighted and the custom item
        // stays gray.
        ArrayList<RoleTypeEntity> selectedRoles = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getRoleList();
        if (selectedRoles == null) {
            selectedRoles = new ArrayList<>();
        }
        String propertyTypeId = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getTypeId();
        boolean isCustomSelected = false;
        for (RoleTypeEntity entity : selectedRoles) {
            if (entity.getRoleType() == 1) {
                isCustomSelected = true;
                break;
            }
        }
        if (isCustomSelected) {
            createSiyaItemLayout.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_white);
            createSiyaItemTv.setTextColor(createSiyaItemTv.getContext().getResources().getColor(R.color.tv_theme_color));
            createAiSiyaTypeHelperTv.setVisibility(View.VISIBLE);
        } else {
            createSiyaItemLayout.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_gray);
            createSiyaItemTv.setTextColor(createSiyaItemTv.getContext().getResources().getColor(R.color.thirty_white));
            createAiSiyaTypeHelperTv.setVisibility(View.INVISIBLE);
        }

        // Both flow lists are cleared and rebuilt from the static arrays on every call, so entries
        // merged in by updateRoleTypeList or updateRolePropertyList show up on the next refresh.
        createAiSiyaTypeList.removeAllViews();
        if (VariableConfig.ROLE_TYPE_SIYA != null) {
            new StringBuilder().append("initAttributesList: ").append(GsonTools.getInstance().toJson(VariableConfig.ROLE_TYPE_SIYA));
            for (int j = 0; j < VariableConfig.ROLE_TYPE_SIYA.length; j++) {
                LinearLayout.LayoutParams layoutParams_item = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams_item.setMargins(AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4));
                View childAt = LayoutInflater.from(this).inflate(R.layout.create_siya_item_layout, null);
                TELTEROTextView typeTv = childAt.findViewById(R.id.create_siya_item_tv);
                // Entries are expected as "id:desc", and entries with no colon are skipped. Text
                // is needed after the colon, because split drops trailing empty strings and index
                // 1 is read. Only the part before a second colon would be shown.
                if (VariableConfig.ROLE_TYPE_SIYA[j].contains(":")) {
                    String typeId = VariableConfig.ROLE_TYPE_SIYA[j].split(":")[0];
                    String desc = VariableConfig.ROLE_TYPE_SIYA[j].split(":")[1];

                    // Type items carry their raw entry in tag_first and null in tag_second.
                    // Property items do the reverse, so the one shared listener can tell which
                    // list an item came from and which entry it is.
                    childAt.findViewById(R.id.create_siya_item_layout).setTag(R.id.tag_first, VariableConfig.ROLE_TYPE_SIYA[j]);
                    childAt.findViewById(R.id.create_siya_item_layout).setTag(R.id.tag_second, null);
                    childAt.findViewById(R.id.create_siya_item_layout).setOnClickListener(CreateAISiyaDufActClickRestriction.getInstance());

                    RoleTypeEntity entity2 = new RoleTypeEntity(Integer.parseInt(typeId), desc);
                    // The highlight depends on the role list containing a RoleTypeEntity built
                    // from this entry's id and text, so the result follows RoleTypeEntity's
                    // equality.
                    if (selectedRoles.contains(entity2)) {
                        childAt.findViewById(R.id.create_siya_item_layout).setBackgroundResource(R.drawable.base_shape_attr_hollow_round_white);
                        typeTv.setTextColor(typeTv.getContext().getResources().getColor(R.color.tv_theme_color));
                    } else {
                        childAt.findViewById(R.id.create_siya_item_layout).setBackgroundResource(R.drawable.base_shape_attr_hollow_round_gray);
                        typeTv.setTextColor(typeTv.getContext().getResources().getColor(R.color.thirty_white));
                    }
                    typeTv.setText(desc);
                    createAiSiyaTypeList.addView(childAt, layoutParams_item);
                }
            }
        }

        createAiSiyaPropertyList.removeAllViews();
        if (VariableConfig.ROLE_PROPERTY_SIYA != null) {
            new StringBuilder().append("initAttributesList ROLE_PROPERTY_SIYA : ").append(GsonTools.getInstance().toJson(VariableConfig.ROLE_PROPERTY_SIYA));
            for (int j = 0; j < VariableConfig.ROLE_PROPERTY_SIYA.length; j++) {
                LinearLayout.LayoutParams layoutParams_item = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams_item.setMargins(AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4));
                View childAt = LayoutInflater.from(this).inflate(R.layout.create_siya_item_layout, null);
                TELTEROTextView propTv = childAt.findViewById(R.id.create_siya_item_tv);
                if (VariableConfig.ROLE_PROPERTY_SIYA[j].contains(":")) {
                    String propId = VariableConfig.ROLE_PROPERTY_SIYA[j].split(":")[0];
                    String desc = VariableConfig.ROLE_PROPERTY_SIYA[j].split(":")[1];

                    childAt.findViewById(R.id.create_siya_item_layout).setTag(R.id.tag_first, null);
                    childAt.findViewById(R.id.create_siya_item_layout).setTag(R.id.tag_second, VariableConfig.ROLE_PROPERTY_SIYA[j]);
                    childAt.findViewById(R.id.create_siya_item_layout).setOnClickListener(CreateAISiyaDufActClickRestriction.getInstance());

                    // Prefixing both sides with "" compares them as strings and turns a null type
                    // id into "null" instead of throwing. Example: type id "3" matches the entry
                    // "3:x", so that item is drawn white.
                    if (("" + propertyTypeId).equals("" + propId)) {
                        childAt.findViewById(R.id.create_siya_item_layout).setBackgroundResource(R.drawable.base_shape_attr_hollow_round_white);
                        propTv.setTextColor(propTv.getContext().getResources().getColor(R.color.tv_theme_color));
                    } else {
                        childAt.findViewById(R.id.create_siya_item_layout).setBackgroundResource(R.drawable.base_shape_attr_hollow_round_gray);
                        propTv.setTextColor(propTv.getContext().getResources().getColor(R.color.thirty_white));
                    }
                    propTv.setText(desc);
                    createAiSiyaPropertyList.addView(childAt, layoutParams_item);
                }
            }
        }
    }

    private void ensureDefaultRoles() {
        // When no role is chosen, the first type entry is passed to the presenter. When the
        // property id is null, the first property entry is passed the same way. Empty or null
        // arrays leave the selection untouched.
        ArrayList<RoleTypeEntity> selectedRoles = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getRoleList();
        if (selectedRoles == null || selectedRoles.size() <= 0) {
            String[] roles = VariableConfig.ROLE_TYPE_SIYA;
            if (roles != null && roles.length > 0) {
                presenter.selectRoleType(roles[0]);
            }
        }
        String propertyTypeId = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getTypeId();
        if (propertyTypeId == null) {
            String[] properties = VariableConfig.ROLE_PROPERTY_SIYA;
            if (properties != null && properties.length > 0) {
                presenter.selectRoleProperty(properties[0]);
            }
        }
    }

    /**
     * 提交
     */

    private boolean submitTypeInput() {
        // Empty trimmed input returns false, and confirmTypeInput then keeps the panel open.
        // Otherwise the selection is replaced by a single role of type 5 holding the typed text,
        // then merged into the static type list.
        CreateSiyaCharacterEntity.CharacterDTO characterDTO = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        String trim = createAiSiyaDufSendEd.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) return false;
        ArrayList<RoleTypeEntity> selectedRoles = characterDTO.getRoleList();
        if (selectedRoles == null) {
            selectedRoles = new ArrayList<>();
        }
        selectedRoles.clear();
        RoleTypeEntity newEntity = new RoleTypeEntity(5, trim);
        selectedRoles.add(newEntity);
        characterDTO.setRoleList(selectedRoles);
        updateRoleTypeList(characterDTO, newEntity);
        return true;
    }

    private void submitPropertyInput() {
        // Empty input leaves the stored property text unchanged. Otherwise the text is stored and
        // merged into the property list, which only happens when the type id is "5".
        CreateSiyaCharacterEntity.CharacterDTO characterDTO = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        String trim = createAiSiyaDufSendEd.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) return;
        characterDTO.setRolePropertyDesc(trim);
        updateRolePropertyList(characterDTO);
    }

    /**
     * 发送控件 切换
     */
    private void updateSendButton(String inputText) {
        // The image and enabled state both track whether the trimmed text is empty. hideInput's
        // setText("") therefore also disables the button through the watcher.
        createAiSiyaDufSendTv.setImageResource(TextUtils.isEmpty(inputText) ? R.mipmap.create_ic_siya_send_unselect : R.mipmap.create_ic_siya_send_select);
        createAiSiyaDufSendTv.setEnabled(!TextUtils.isEmpty(inputText));
    }

    // Setting the text also fires the send-field watcher. SHOW_IMPLICIT asks for the keyboard
    // without forcing it.
    public void showInput(String text) {
        if (createAiSiyaDufSendEd != null) {
            createAiSiyaDufSendEd.setText(text);
            createAiSiyaDufSendEd.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(createAiSiyaDufSendEd, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // Clears focus and text before hiding the keyboard, so the next mode opens on an empty field.
    public void hideInput() {
        if (createAiSiyaDufSendEd != null) {
            createAiSiyaDufSendEd.clearFocus();
            createAiSiyaDufSendEd.setText("");
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(createAiSiyaDufSendEd.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 长度控制
     */
    private static InputFilter[] lengthFilters(int max, int min) {
        // With the calls made here, lengthFilters(20, 0) returns a single LengthFilter(20). The
        // min value is used only when it is at least max.
        if (min >= max) {
            return new InputFilter[]{new InputFilter.LengthFilter(min)};
        }
        return new InputFilter[]{new InputFilter.LengthFilter(max)};
    }

    /**
     * 获取 更多类型 按钮
     */
    private void updateTypeMoreVisibility() {
        // Reads the role list without a null check, so it expects a non-null list by the time
        // onResume or confirmTypeInput calls it.
        if (CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getRoleList().contains(new RoleTypeEntity(5, ""))) {
            createAiSiyaTypeMoreList.setVisibility(View.VISIBLE);
        } else {
            createAiSiyaTypeMoreList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 焦点触发
     */
    private void focusEditText(EditText editText) {
        // Re-enables focus in both touch and non-touch modes before requesting it, so the request
        // can take effect.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

    }

    public void updateRoleTypeList(CreateSiyaCharacterEntity.CharacterDTO character, RoleTypeEntity entity) {
        // Returns without change unless the list contains a probe entity of type 5 with empty
        // text. Whether that matches the entity added by submitTypeInput depends on
        // RoleTypeEntity's equality.
        ArrayList<RoleTypeEntity> selectedRoles = character.getRoleList();
        if (selectedRoles == null) {
            selectedRoles = new ArrayList<>();
        }
        if (!selectedRoles.contains(new RoleTypeEntity(5, ""))) {
            return;
        }
        String[] typeSiyaReference = VariableConfig.ROLE_TYPE_SIYA;
        // The LinkedHashMap keeps the array order while keying by id, so the custom entry replaces
        // an existing entry with the same id in place, or is appended if it is new. Example:
        // ["1:a","5:b"] with (5,"c") becomes ["1:a","5:c"].
        Map<String, String> typeMap = new LinkedHashMap<>();
        for (String s : typeSiyaReference) {
            String[] split = s.split(":");
            typeMap.put(split[0], split[1]);
        }
        typeMap.put("" + entity.getRoleType(), entity.getRoleDesc());

        ArrayList<String> list = new ArrayList<>();
        Set<String> keys = typeMap.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            list.add(key + ":" + typeMap.get(key));
        }
        VariableConfig.ROLE_TYPE_SIYA = list.toArray(new String[0]);
        // Resets both more-list tags to false after the array changes.
        createAiSiyaTypeMoreList.setTag(false);
        createAiSiyaPropertyMoreList.setTag(false);
    }

    public void updateRolePropertyList(CreateSiyaCharacterEntity.CharacterDTO character) {
        // Only a selected type id of "5" is merged. The entry is then keyed "5" with the stored
        // property text, using the same in-place-or-append merge as the type list.
        if (!"5".equals(character.getTypeId())) return;
        String[] typeSiyaReference = VariableConfig.ROLE_PROPERTY_SIYA;
        Map<String, String> typeMap = new LinkedHashMap<>();
        for (String s : typeSiyaReference) {
            String[] split = s.split(":");
            typeMap.put(split[0], split[1]);
        }
        typeMap.put("" + character.getTypeId(), character.getRolePropertyDesc());

        ArrayList<String> list = new ArrayList<>();
        Set<String> keys = typeMap.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            list.add(key + ":" + typeMap.get(key));
        }
        VariableConfig.ROLE_PROPERTY_SIYA = list.toArray(new String[0]);
        createAiSiyaPropertyMoreList.setTag(false);
    }

    /**
     * 展示 输入框
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showTypeInput() {
        super.showTypeInput();
        createAiSiyaDufLayout.setVisibility(View.VISIBLE);
        createAiSiyaDufCoverImg.setVisibility(View.VISIBLE);
        createAiSiyaNameAffirmTv.setVisibility(View.GONE);
        //获取焦点
        focusEditText(createAiSiyaDufSendEd);
        //查看是否有值展示
        showInput("");
    }

    /**
     * 展示属性输入框
     */
    @Override
    public void showPropertyInput() {
        super.showPropertyInput();
        // Clears any earlier custom property text before the input opens empty.
        CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().setRolePropertyDesc("");
        createAiSiyaDufLayout.setVisibility(View.VISIBLE);
        createAiSiyaDufCoverImg.setVisibility(View.VISIBLE);
        createAiSiyaNameAffirmTv.setVisibility(View.GONE);
        //获取焦点
        focusEditText(createAiSiyaDufSendEd);
        //查看是否有值展示
        showInput("");
    }

    /**
     * 基础设置发送
     */
    @Override
    public void prepareTypeInput() {
        // Tag 0 marks custom-type mode. The field is emptied and capped at 20 characters before
        // showTypeInput displays it.
        super.prepareTypeInput();
        createAiSiyaDufSendTv.setTag(0);
        createAiSiyaDufSendEd.setHint(getString(R.string.create_siya_duf_type_hint_tv));
        createAiSiyaDufSendEd.setText("");
        createAiSiyaDufSendEd.setFilters(lengthFilters(20, 0));
    }

    /**
     * 属性设置发送
     */
    @Override
    public void preparePropertyInput() {
        super.preparePropertyInput();
        // Tag 2 marks custom-property mode, using the same hint and 20-character cap as the type
        // mode.
        createAiSiyaDufSendTv.setTag(2);
        createAiSiyaDufSendEd.setHint(getString(R.string.create_siya_duf_type_hint_tv));
        createAiSiyaDufSendEd.setText("");
        createAiSiyaDufSendEd.setFilters(lengthFilters(20, 0));
    }

    /**
     * 自定义性别
     */
    @Override
    public void showCustomGenderInput() {
        super.showCustomGenderInput();
        // Tag 1 marks custom-gender mode. The field is prefilled with any stored custom gender so
        // it can be edited, and showInput sets that same text again when opening the keyboard.
        createAiSiyaDufSendTv.setTag(1);
        createAiSiyaDufSendEd.setHint(getString(R.string.dialog_gender_custom_node_tv));
        String passVar = CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getCustomizeGender();
        if (TextUtils.isEmpty(passVar)) {
            passVar = "";
        }
        createAiSiyaDufSendEd.setText(passVar);
        createAiSiyaDufSendEd.setFilters(lengthFilters(20, 0));
        createAiSiyaDufLayout.setVisibility(View.VISIBLE);
        createAiSiyaDufCoverImg.setVisibility(View.VISIBLE);
        createAiSiyaNameAffirmTv.setVisibility(View.GONE);
        //获取焦点
        focusEditText(createAiSiyaDufSendEd);
        //查看是否有值展示
        showInput(passVar);
    }

    /**
     * 自定义性别未填写时展示输入框
     */
    @Override
    public boolean checkCustomGender() {
        // The null check comes first because comparing the Integer gender with 2 unboxes it.
        // Returns true only after opening the input for a custom gender with no text yet.
        // Otherwise it returns false and nothing is shown.
        if (CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getGender() != null
                && CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getGender() == 2) {
            if (TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getCustomizeGender())) {
                showCustomGenderInput();
                return true;
            }
        }
        return false;
    }

    /**
     * 性别更多
     */
    @Override
    public void confirmCustomGender() {
        super.confirmCustomGender();
        //更新
        String trim = createAiSiyaDufSendEd.getText().toString().trim();
        // Blank input clears the stored custom gender to "" and restores the default label.
        // Otherwise the trimmed text becomes both the label and the stored value.
        if (TextUtils.isEmpty(trim)) {
            createAiSiyaCustomTv.setText(getString(R.string.dialog_gender_custom_tv));
            CreateSiyaCharacterEntity.createSiyaInstance().getBasic().setCustomizeGender("");
        } else {
            createAiSiyaCustomTv.setText(trim);
            CreateSiyaCharacterEntity.createSiyaInstance().getBasic().setCustomizeGender(trim);
        }
        //隐藏
        createAiSiyaDufLayout.setVisibility(View.GONE);
        createAiSiyaDufCoverImg.setVisibility(View.GONE);
        createAiSiyaNameAffirmTv.setVisibility(View.VISIBLE);
        //获取焦点
        focusEditText(createAiSiyaDufSendEd);
        // hideInput runs after focusEditText and clears that focus, so the panel closes with the
        // field unfocused, empty and the keyboard hidden.
        hideInput();
    }

    /**
     * 类型更多
     */
    @Override
    public void confirmTypeInput() {
        super.confirmTypeInput();
        // The panel and keyboard close only after a successful submit. Blank input leaves them
        // open.
        if (submitTypeInput()) {
            updateTypeMoreVisibility();
            hideInputLayout();
            hideInput();
        }
    }

    /**
     * 属性更多
     */
    @Override
    public void confirmPropertyInput() {
        super.confirmPropertyInput();
        // Unlike the type mode, the panel closes even when the input was blank and nothing was
        // stored.
        submitPropertyInput();
        hideInputLayout();
        hideInput();
    }

    /**
     * 类型展开收起
     */
    @Override
    public void toggleTypeFold() {
        super.toggleTypeFold();
        // Example: starting from false, the first toggle sets the tag to true, shows the unfold
        // icon and clips the list to 38dp. The next toggle restores WRAP_CONTENT and the fold
        // icon.
        createAiSiyaTypeUnfold.setTag(!(boolean) createAiSiyaTypeUnfold.getTag());
        createAiSiyaTypeUnfold.setImageResource(!(boolean) createAiSiyaTypeUnfold.getTag() ? R.mipmap.create_ic_siya_type_fold : R.mipmap.create_ic_siya_type_unfold);
        LinearLayout.LayoutParams paramsType = (LinearLayout.LayoutParams) createAiSiyaTypeList.getLayoutParams();
        //收缩状态
        if ((boolean) createAiSiyaTypeUnfold.getTag()) {
            paramsType.height = AutoSizeUtils.dp2px(this, 38);
        } else {//展开状态
            paramsType.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        createAiSiyaTypeList.setLayoutParams(paramsType);
    }

    /**
     * 属性展开收起
     */
    @Override
    public void togglePropertyFold() {
        super.togglePropertyFold();
        // Same flip as toggleTypeFold, applied to the property list and its own Boolean tag.
        createAiSiyaPropertyUnfold.setTag(!(boolean) createAiSiyaPropertyUnfold.getTag());
        createAiSiyaPropertyUnfold.setImageResource(!(boolean) createAiSiyaPropertyUnfold.getTag() ? R.mipmap.create_ic_siya_type_fold : R.mipmap.create_ic_siya_type_unfold);
        LinearLayout.LayoutParams paramsType = (LinearLayout.LayoutParams) createAiSiyaPropertyList.getLayoutParams();
        //收缩状态
        if ((boolean) createAiSiyaPropertyUnfold.getTag()) {
            paramsType.height = AutoSizeUtils.dp2px(this, 38);
        } else {//展开状态
            paramsType.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        createAiSiyaPropertyList.setLayoutParams(paramsType);
    }

    /**
     * 关闭输入弹窗
     */
    @Override
    public void closeInput() {
        // Unlike hideInputLayout, this also calls the base method and clears the field, drops its
        // focus and hides the keyboard.
        super.closeInput();
        createAiSiyaDufLayout.setVisibility(View.GONE);
        createAiSiyaDufCoverImg.setVisibility(View.GONE);
        createAiSiyaNameAffirmTv.setVisibility(View.VISIBLE);
        hideInput();
    }

    /**
     * 弹窗隐藏
     */
    @Override
    public void hideInputLayout() {
        // Only swaps visibility. The field text and keyboard are left as they are, so callers pair
        // it with hideInput.
        createAiSiyaDufLayout.setVisibility(View.GONE);
        createAiSiyaDufCoverImg.setVisibility(View.GONE);
        createAiSiyaNameAffirmTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
