/*
 * Implements the screen for editing an existing character's persona: the MBTI, sun, moon and
 * rising signs, role type, property type, language styles and a long instruction text. Every view
 * reads and writes the shared CreateSiyaCharacterEntity returned by createSiyaInstance(), and the
 * option rows are drawn from static arrays in VariableConfig, which this activity also rewrites
 * when a custom entry is added. initView empties those statics and asks the injected presenter to
 * load data, and initOnClicked routes every click to the single
 * CreateAISiyaUpdateActClickRestriction instance after giving it the presenter. View-contract
 * overrides such as showCharacterData, refreshCharacter and showLanguageList rebuild the views
 * from the shared entity. One bottom input panel serves three entry points, and the send button's
 * tag tells them apart.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.net.SiyaAIGeneratorStreamCall;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaCharacterEntity.BasicDTO;
import com.teltero.been.create.CreateSiyaCharacterEntity.CharacterDTO;
import com.teltero.been.create.CreateSiyaLauncherEntity;
import com.teltero.been.create.RoleTypeEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.create.R;
import com.teltero.create.R2;
import com.teltero.create.clicklisten.CreateAISiyaUpdateActClickRestriction;
import com.teltero.create.contract.CreateAISiyaUpdateActContract;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROFitLinearLayout;
import com.teltero.src.widget.TELTEROFlowLayout;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import me.jessyan.autosize.utils.AutoSizeUtils;
import presenter.CreateAISiyaUpdatePresenter;

/**
 * 创建AI SIYA 角色更新页面.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/create_siya_update/teltero/activity/")
public class CreateAISiyaUpdateActivity extends CreateAISiyaUpdateActContract.View {


    /**
     * Filled by attachView through activityComponent.inject(this). It stays null until then, and
     * both initView (loadData) and initOnClicked (initPresenter) dereference it.
     */
    @Inject
    protected CreateAISiyaUpdatePresenter presenter;

    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;
    @BindView(R2.id.create_ai_siya_character_instruct_title_tv)
    TELTEROTextView createAiSiyaCharacterInstructTitleTv;
    @BindView(R2.id.create_ai_siya_character_instruct_layout)
    LinearLayout createAiSiyaCharacterInstructLayout;
    @BindView(R2.id.create_ai_siya_character_language_layout)
    LinearLayout createAiSiyaCharacterLanguageLayout;
    @BindView(R2.id.create_ai_siya_character_position_ed)
    TELTEROEditText createAiSiyaCharacterPositionEd;
    @BindView(R2.id.create_ai_siya_character_position_layout)
    LinearLayout createAiSiyaCharacterPositionLayout;
    @BindView(R2.id.create_ai_siya_character_icon_img)
    TELTERORoundImageView createAiSiyaCharacterIconImg;
    @BindView(R2.id.create_ai_siya_character_ID_tv)
    TELTEROTextView createAiSiyaCharacterIDTv;
    @BindView(R2.id.create_ai_siya_character_name_tv)
    TELTEROTextView createAiSiyaCharacterNameTv;
    @BindView(R2.id.create_ai_siya_character_notes_tv)
    TELTEROTextView createAiSiyaCharacterNotesTv;
    /**
     * Long persona text box. Its length cap is 1600, or the current text length when that is
     * larger, so loaded text is never cut.
     */
    @BindView(R2.id.create_ai_siya_character_instruct_ed)
    TELTEROEditText createAiSiyaCharacterInstructEd;
    @BindView(R2.id.create_ai_siya_character_launcher_title_tv)
    TELTEROTextView createAiSiyaCharacterLauncherTitleTv;
    @BindView(R2.id.create_ai_siya_update_language_more_list)
    TELTEROTextView createAiSiyaUpdateLanguageMoreList;
    @BindView(R2.id.create_ai_siya_update_cover_img)
    TELTEROImageView createAiSiyaUpdateCoverImg;
    /**
     * Language chip row. showLanguageList clears it and refills it from
     * VariableConfig.LANGUAGE_TYPE on every call.
     */
    @BindView(R2.id.create_ai_siya_language_type_list)
    TELTEROFlowLayout createAiSiyaLanguageTypeList;
    /**
     * Bottom input panel. It is shown together with the cover image while a custom value is typed,
     * and the confirm button is hidden meanwhile.
     */
    @BindView(R2.id.create_ai_siya_character_layout)
    TELTEROFitLinearLayout createAiSiyaCharacterLayout;
    /**
     * Send control for the bottom input. Its tag is set to 0, 1 or 2 by the method that opened the
     * panel, and it is enabled only while the trimmed input is non-blank.
     */
    @BindView(R2.id.create_ai_siya_character_send_tv)
    TELTEROImageView createAiSiyaCharacterSendTv;
    /**
     * Shared custom-value input. Each opener resets it to an empty 20-character field.
     */
    @BindView(R2.id.create_ai_siya_character_send_ed)
    TELTEROEditText createAiSiyaCharacterSendEd;
    @BindView(R2.id.create_ai_siya_character_tag_layout)
    LinearLayout createAiSiyaCharacterTagLayout;
    @BindView(R2.id.create_ai_siya_character_mbti_tv)
    TELTEROTextView createAiSiyaCharacterMbtiTv;
    @BindView(R2.id.create_ai_siya_character_mbti_layout)
    LinearLayout createAiSiyaCharacterMbtiLayout;
    @BindView(R2.id.create_ai_siya_character_ascendant_tv)
    TELTEROTextView createCharacterAscTv;
    @BindView(R2.id.create_ai_siya_character_ascendant_layout)
    LinearLayout createCharacterAscLayout;
    @BindView(R2.id.create_ai_siya_character_sun_tv)
    TELTEROTextView createCharacterSunTv;
    @BindView(R2.id.create_ai_siya_character_sun_layout)
    LinearLayout createCharacterSunLayout;
    @BindView(R2.id.create_ai_siya_character_moon_tv)
    TELTEROTextView createCharacterMoonTv;
    @BindView(R2.id.create_ai_siya_character_moon_layout)
    LinearLayout createCharacterMoonLayout;
    @BindView(R2.id.create_ai_siya_character_constellation_layout)
    LinearLayout createAiSiyaCharacterConstellationLayout;
    @BindView(R2.id.create_ai_siya_character_try_layout)
    LinearLayout createAiSiyaCharacterTryLayout;
    @BindView(R2.id.create_ai_siya_character_confirm)
    TELTEROTextView createAiSiyaCharacterConfirm;
    @BindView(R2.id.create_ai_siya_update_type_helper_tv)
    TELTEROTextView createAiSiyaUpdateTypeHelperTv;
    @BindView(R2.id.create_ai_siya_update_type_helper_layout)
    LinearLayout createAiSiyaUpdateTypeHelperLayout;
    /**
     * Overlay shown whenever setInstructEnabled(false) disables the persona text box.
     */
    @BindView(R2.id.create_ai_siya_character_try_loading_layout)
    RelativeLayout createAiSiyaCharacterTryLoadingLayout;
    @BindView(R2.id.create_ai_siya_character_try_loading)
    AVLoadingIndicatorView createAiSiyaCharacterTryLoading;
    @BindView(R2.id.create_ai_siya_character_try_img)
    TELTEROImageView createAiSiyaCharacterTryImg;
    /**
     * Standalone chip that rebuildTagViews highlights when the role list contains an entry of role
     * type 1. The helper text below it is toggled the same way.
     */
    @BindView(R2.id.create_siya_item_layout)
    LinearLayout createSiyaItemLayout;
    @BindView(R2.id.create_siya_item_tv)
    TELTEROTextView createSiyaItemTv;
    @BindView(R2.id.create_ai_siya_type_more_list)
    TELTEROTextView createAiSiyaTypeMoreList;
    /**
     * Role type chip row, rebuilt from VariableConfig.ROLE_TYPE_SIYA.
     */
    @BindView(R2.id.create_ai_siya_type_list)
    TELTEROFlowLayout createAiSiyaCharacterTypeList;

    @BindView(R2.id.create_ai_siya_property_more_list)
    TELTEROTextView createAiSiyaPropertyMoreList;
    @BindView(R2.id.title_bar_right_submit_img)
    TELTEROImageView titleBarSubmitImg;
    @BindView(R2.id.title_bar_right_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R2.id.title_bar_left_tv)
    TELTEROTextView titleBarLeftTv;
    @BindView(R2.id.title_bar_center_title_icon)
    TELTEROImageView titleBarIcon;
    @BindView(R2.id.title_bar_center_title_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R2.id.title_bar_center_title)
    TELTEROShadeTextView titleBarTv;
    /**
     * Property chip row, rebuilt from VariableConfig.ROLE_PROPERTY_SIYA.
     */
    @BindView(R2.id.create_ai_siya_character_property_list)
    TELTEROFlowLayout createAiSiyaCharacterPropertyList;
    /**
     * Persona text recorded at the previous onPause. It is compared with the current text to
     * decide whether generated content must be discarded.
     */
    String lastCharacterSetting = null;


    /**
     * 填充人物介绍
     */
    private void fillPosition() {
        // Copies the stored position into its edit box. An empty or null position blanks the field
        // so no previous text remains.
        CharacterDTO characterDTO = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        if (!TextUtils.isEmpty(characterDTO.getPosition())) {
            createAiSiyaCharacterPositionEd.setText(characterDTO.getPosition());
        } else {
            createAiSiyaCharacterPositionEd.setText("");
        }
    }

    /**
     * Switches the screen to display layout only once a property type id exists; with a null
     * typeId nothing changes.
     */
    private void applyTypeState() {
        CharacterDTO characterDTO = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        BasicDTO basicDTO = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        if (characterDTO.getTypeId() == null) {
            return;
        }
        createAiSiyaCharacterPositionLayout.setVisibility(View.GONE);
        createAiSiyaCharacterInstructTitleTv.setText(getString(R.string.create_ai_siya_intrinsic_setting_title_tv));
        createAiSiyaCharacterConstellationLayout.setVisibility(View.VISIBLE);
        createAiSiyaCharacterMbtiLayout.setVisibility(View.VISIBLE);
        createAiSiyaCharacterLauncherTitleTv.setText(getString(R.string.create_ai_siya_character_language_title_tv));
        // The hint template's [XXX] marker is replaced with the character name. If the name is
        // empty, the hint keeps whatever it held before.
        if (!TextUtils.isEmpty(basicDTO.getName())) {
            createAiSiyaCharacterInstructEd.setHint(getString(R.string.create_ai_siya_character_instruct_hint_tv).replace("[XXX]", basicDTO.getName()));
        }
    }

    /**
     * Same layout switch as applyTypeState, but keyed on the role list being non-null; an empty
     * list still triggers it. refreshCharacter and showCharacterData run both methods, so either
     * condition is enough.
     */
    private void applyRoleListState() {
        CharacterDTO characterDTO = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        BasicDTO basicDTO = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        if (characterDTO.getRoleList() == null) {
            return;
        }
        createAiSiyaCharacterPositionLayout.setVisibility(View.GONE);
        createAiSiyaCharacterInstructTitleTv.setText(getString(R.string.create_ai_siya_intrinsic_setting_title_tv));
        createAiSiyaCharacterConstellationLayout.setVisibility(View.VISIBLE);
        createAiSiyaCharacterMbtiLayout.setVisibility(View.VISIBLE);
        createAiSiyaCharacterLauncherTitleTv.setText(getString(R.string.create_ai_siya_character_language_title_tv));
        createAiSiyaCharacterInstructEd.setHint(getString(R.string.create_ai_siya_character_instruct_hint_tv).replace("[XXX]", basicDTO.getName()));
    }

    /**
     * 未选择时默认选中第一项
     */
    private void applyDefaultOptions() {
        // 类型
        ArrayList<RoleTypeEntity> mRoleTypeList = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getRoleList();
        // Falls back to the first configured entry only when nothing is chosen. It does nothing
        // while the static arrays are empty, as they are right after initView and onDestroy.
        if (mRoleTypeList == null || mRoleTypeList.size() <= 0) {
            // The first entry is handed over whole, in its "id:label" form, which is the same
            // format the chips carry in their tags.
            String[] arrays = VariableConfig.ROLE_TYPE_SIYA;
            if (arrays != null && arrays.length > 0) {
                presenter.selectRoleType(arrays[0]);
            }
        }
        // Independently of the role fallback, a null typeId selects the first property entry.
        if (CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getTypeId() == null) {
            String[] arrays = VariableConfig.ROLE_PROPERTY_SIYA;
            if (arrays != null && arrays.length > 0) {
                presenter.selectRoleProperty(arrays[0]);
            }
        }
    }

    /**
     * Each sign is stored as an index into VariableConfig.CONSTELLATION_TYPE; for example, sunSign
     * 2 displays CONSTELLATION_TYPE[2]. A set sign gets the white outline and theme text colour,
     * and an unset one gets the gray outline, the thirty_white colour and a prompt string.
     */
    private void bindConstellationViews() {
        CharacterDTO characterDTO = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        String sunTextValue;
        if (characterDTO.getSunSign() != null) {
            sunTextValue = VariableConfig.CONSTELLATION_TYPE[characterDTO.getSunSign()];
            createCharacterSunLayout.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_white);
            createCharacterSunTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
        } else {
            sunTextValue = getString(R.string.create_ai_select_sun_tv);
            createCharacterSunLayout.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_gray);
            createCharacterSunTv.setTextColor(getResources().getColor(R.color.thirty_white));
        }
        String moonTextValue;
        if (characterDTO.getMoonSign() != null) {
            moonTextValue = VariableConfig.CONSTELLATION_TYPE[characterDTO.getMoonSign()];
            createCharacterMoonLayout.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_white);
            createCharacterMoonTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
        } else {
            moonTextValue = getString(R.string.create_ai_select_moon_tv);
            createCharacterMoonLayout.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_gray);
            createCharacterMoonTv.setTextColor(getResources().getColor(R.color.thirty_white));
        }
        String rizeTextValue;
        if (characterDTO.getAscendant() != null) {
            rizeTextValue = VariableConfig.CONSTELLATION_TYPE[characterDTO.getAscendant()];
            createCharacterAscLayout.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_white);
            createCharacterAscTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
        } else {
            rizeTextValue = getString(R.string.create_ai_select_rise_tv);
            createCharacterAscLayout.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_gray);
            createCharacterAscTv.setTextColor(getResources().getColor(R.color.thirty_white));
        }
        // The texts are applied only after all three branches, so each view gets exactly one label
        // per call.
        createCharacterSunTv.setText(sunTextValue);
        createCharacterMoonTv.setText(moonTextValue);
        createCharacterAscTv.setText(rizeTextValue);
    }

    /**
     * The null-to-empty normalisation is written into the DTO itself, which keeps the length()
     * call below from failing and leaves later readers a non-null value.
     */
    private void bindCharacterSetting() {
        CharacterDTO characterDTO = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        if (TextUtils.isEmpty(characterDTO.getCharacterSetting())) {
            characterDTO.setCharacterSetting("");
        }
        // The filter is set before setText. With 1700 stored characters the cap becomes 1700, so
        // setText does not truncate; with 300 it stays 1600.
        createAiSiyaCharacterInstructEd.setFilters(buildLengthFilters(1600, characterDTO.getCharacterSetting().length()));
        // setText also fires the instruct watcher from initOnClicked, which writes the same text
        // back into the DTO.
        createAiSiyaCharacterInstructEd.setText(characterDTO.getCharacterSetting());
        updateConfirmButton();
    }

    /**
     * Shows the stored MBTI. Otherwise it shows a prompt with the name substituted for [XXX], and
     * if both are empty it leaves the previous text.
     */
    private void bindMbtiText() {
        CharacterDTO characterDTO = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        if (!TextUtils.isEmpty(characterDTO.getMbti())) {
            createAiSiyaCharacterMbtiTv.setText(characterDTO.getMbti());
        } else if (!TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getName())) {
            createAiSiyaCharacterMbtiTv.setText(getString(R.string.create_ai_siya_update_mbti_tv).replace("[XXX]", CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getName()));
        }
    }

    private void refreshConfirmButton() {
        updateConfirmButton();
    }

    /**
     * showLanguageList closes the input panel, clears the input and redraws the language chips
     * before the confirm state is re-evaluated.
     */
    private void refreshLanguageAndConfirm() {
        showLanguageList();
        updateConfirmButton();
    }

    /**
     * Fills the header from the basic info. A null BasicDTO skips the avatar, texts and the
     * confirm check.
     */
    private void bindBasicInfo() {
        BasicDTO basicDTO = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        if (basicDTO != null) {
            // Glide loads the avatar URL asynchronously with a cross-fade into the round image
            // view.
            com.bumptech.glide.Glide
                    .with(createAiSiyaCharacterIconImg.getContext())
                    .load(basicDTO.getAvatarUrl())
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(createAiSiyaCharacterIconImg);
            createAiSiyaCharacterNameTv.setText(basicDTO.getName());
            createAiSiyaCharacterIDTv.setText("ID:" + basicDTO.getSiyaId());
            if (!TextUtils.isEmpty(basicDTO.getName())) {
                // The notes line is only rewritten when a name exists, so an empty name leaves the
                // layout's default text.
                createAiSiyaCharacterNotesTv.setText(getString(R.string.create_ai_siya_update_notes_tv).replace("[XXX]", basicDTO.getName()));
            }
            updateConfirmButton();
        }
    }

    /**
     * 将输入内容保存为自定义类型, 输入为空时返回 false
     */
    private boolean submitRoleFromInput() {
        // Replaces the whole role list with a single custom entry of role type 5 holding the
        // trimmed input. For example, "  Detective " becomes RoleTypeEntity(5, "Detective") and
        // any earlier selection is dropped. It then appends that entry to the static option list
        // through mergeCustomRoleType.
        CharacterDTO characterDTO = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        String roleDesc = createAiSiyaCharacterSendEd.getText().toString().trim();
        if (TextUtils.isEmpty(roleDesc)) {
            return false;
        }
        ArrayList<RoleTypeEntity> roleList = characterDTO.getRoleList();
        if (roleList == null) {
            // A missing list is created here; an existing list object is reused and cleared.
            roleList = new ArrayList<>();
        }
        roleList.clear();
        roleList.add(new RoleTypeEntity(5, roleDesc));
        characterDTO.setRoleList(roleList);
        mergeCustomRoleType(characterDTO);
        return true;
    }

    /**
     * Swaps the send icon between its selected and unselected images and enables the control to
     * match, so the icon and the clickability always agree.
     */
    private void setSendButtonState(boolean enabled) {
        createAiSiyaCharacterSendTv.setImageResource(enabled
                ? R.mipmap.create_ic_siya_send_select
                : R.mipmap.create_ic_siya_send_unselect);
        createAiSiyaCharacterSendTv.setEnabled(enabled);
    }

    /**
     * 长度上限取 maxLength 与当前长度中的较大值
     */
    private static InputFilter[] buildLengthFilters(int maxLength, int currentLength) {
        // Worked example: maxLength 20 and currentLength 0 give LengthFilter(20); maxLength 1600
        // and currentLength 1600 give LengthFilter(1600), the same value either way.
        if (currentLength >= maxLength) {
            return new InputFilter[]{new InputFilter.LengthFilter(currentLength)};
        }
        return new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
    }

    /**
     * Runs on every onResume and after a custom role is confirmed.
     */
    private void refreshTypeMoreVisibility() {
        ArrayList<RoleTypeEntity> list = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getRoleList();
        // A null role list counts as empty. Both branches leave the "more" entry visible.
        if (list != null && list.contains(new RoleTypeEntity(5, ""))) {
            createAiSiyaTypeMoreList.setVisibility(View.VISIBLE);
        } else {
            createAiSiyaTypeMoreList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the field focusable in both modes before requesting focus, so the request is not
     * ignored.
     */
    private void focusEditText(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /***********************************************自定义Type**********************************************/

    @Override
    public void mergeCustomRoleType(CharacterDTO characterDTO) {
        // Merges the custom role type 5 entry into VariableConfig.ROLE_TYPE_SIYA. A role list
        // without a type-5 entry leaves the static array untouched.
        ArrayList<RoleTypeEntity> originRoleList = characterDTO.getRoleList();
        if (originRoleList == null) {
            originRoleList = new ArrayList<>();
        }
        if (!originRoleList.contains(new RoleTypeEntity(5, ""))) {
            return;
        }

        // Picks the first entry whose role type is 5. Its description becomes the label of option
        // "5".
        int roleIndex = -1;
        for (int i = 0; i < originRoleList.size(); i++) {
            if (originRoleList.get(i).getRoleType() == 5) {
                roleIndex = i;
                break;
            }
        }
        if (roleIndex >= 0) {
            RoleTypeEntity originRoleBean = originRoleList.get(roleIndex);
            String[] arrays = VariableConfig.ROLE_TYPE_SIYA;
            // A LinkedHashMap keyed by id keeps the configured order, and replaces rather than
            // duplicates an existing "5" key. Example: ["1:A", "2:B"] plus (5, "Spy") becomes
            // ["1:A", "2:B", "5:Spy"]; merging (5, "Chef") next gives ["1:A", "2:B", "5:Chef"].
            Map<String, String> mapList = new LinkedHashMap<>();
            for (String item : arrays) {
                // Each entry must contain a colon, or str[1] throws. Only the text before the
                // second colon, if there is one, is kept as the label.
                String[] str = item.split(":");
                mapList.put(str[0], str[1]);
            }
            String id = "";
            id += originRoleBean.getRoleType();
            mapList.put(id, originRoleBean.getRoleDesc());

            ArrayList<String> strList = new ArrayList<>();
            Set<String> keys = mapList.keySet();
            for (String key : keys) {
                strList.add(key + ":" + mapList.get(key));
            }
            // Writes back to a static field that initView and onDestroy both empty, so the custom
            // entry only lasts while this screen is alive.
            VariableConfig.ROLE_TYPE_SIYA = strList.toArray(new String[]{});

            // Sets the "more" entry's tag to Boolean.FALSE after the merge. The shared click
            // handler receives this same view.
            createAiSiyaTypeMoreList.setTag(Boolean.FALSE);
        }
    }

    @Override
    public CreateAISiyaUpdatePresenter getPresenter() {
        // Exposes the injected presenter to the contract base class.
        return presenter;
    }

    /**
     * 清空输入框并收起键盘
     */
    public void clearSendInput() {
        // Skips everything while the field is not bound. Otherwise it empties the input, drops
        // focus and asks the input method to hide the keyboard with HIDE_NOT_ALWAYS.
        if (createAiSiyaCharacterSendEd != null) {
            createAiSiyaCharacterSendEd.setText("");
            createAiSiyaCharacterSendEd.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(createAiSiyaCharacterSendEd.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void confirmTypeInput() {
        super.confirmTypeInput();
        // super.confirmTypeInput runs first. The input panel is only closed and cleared when a non-blank
        // role was actually stored; otherwise it stays open.
        boolean roleSubmitted = submitRoleFromInput();
        if (roleSubmitted) {
            refreshTypeMoreVisibility();
            hideInputLayout();
            clearSendInput();
        }
    }

    /***********************************************自定义property**********************************************/

    /**
     * 自定义展示
     */
    @Override
    public void mergeCustomProperty(CharacterDTO characterDTO) {

        // Merges the custom property into VariableConfig.ROLE_PROPERTY_SIYA, but only when the
        // selected property id is exactly the string "5"; a null or other id returns at once.
        String TypeNameId = characterDTO.getTypeId();
        if (!"5".equals(TypeNameId)) {
            return;
        }

        String[] arrays = VariableConfig.ROLE_PROPERTY_SIYA;

        //构造数据结构
        Map<String, String> mapList = new LinkedHashMap<String, String>();
        // Same id-keyed LinkedHashMap merge as for roles. An existing "5" entry keeps its position
        // and only its label changes, e.g. ["1:A", "5:Old"] becomes ["1:A", "5:New"].
        for (String item : arrays) {
            String[] str = item.split(":");
            mapList.put(str[0], str[1]);
        }

        // 添加到下方
        String id = "";
        id += characterDTO.getTypeId();
        // The description may be empty here, because showPropertyInput resets it and
        // savePropertyDescription stores empty input as "".
        String kiname = characterDTO.getRolePropertyDesc();
        mapList.put(id, kiname);

        //保存
        ArrayList<String> strList = new ArrayList<String>();
        Set<String> keys = mapList.keySet();
        for (String key : keys) {
            //保存
            strList.add(key + ":" + mapList.get(key));
        }
        VariableConfig.ROLE_PROPERTY_SIYA = strList.toArray(new String[strList.size()]);
        createAiSiyaPropertyMoreList.setTag(Boolean.FALSE);
    }

    /**
     * 自定义保存
     */
    public void savePropertyDescription() {

        // Stores the raw input as the property description. Unlike submitRoleFromInput, it does
        // not trim and does not reject empty text; an empty field is stored as "".
        CharacterDTO characterDTO = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        String characterName = createAiSiyaCharacterSendEd.getText().toString();
        if (TextUtils.isEmpty(characterName)) {
            characterName = "";
        }
        characterDTO.setRolePropertyDesc(characterName);

        mergeCustomProperty(characterDTO);
    }

    /**
     * 自定义结束
     */
    @Override
    public void confirmPropertyInput() {

        // The panel is always closed and cleared here, even when the input was empty and an empty
        // description was stored.
        super.confirmTypeInput();
        savePropertyDescription();

        hideInputLayout();
        clearSendInput();
    }

    /**
     * Opens the bottom panel for a custom role type. The field is reset to an empty 20-character
     * input, the confirm button is hidden and the keyboard is raised.
     */
    @Override
    public void showTypeInput() {
        super.showTypeInput();
        createAiSiyaCharacterSendEd.setText("");
        createAiSiyaCharacterSendEd.setFilters(buildLengthFilters(20, 0));
        // The send button's tag differs per entry point: 0 here, 1 in showEditState, 2 in
        // showPropertyInput. The shared click handler receives the same view in each case.
        createAiSiyaCharacterSendTv.setTag(0);
        createAiSiyaCharacterLayout.setVisibility(View.VISIBLE);
        createAiSiyaUpdateCoverImg.setVisibility(View.VISIBLE);
        createAiSiyaCharacterConfirm.setVisibility(View.GONE);

        focusEditText(createAiSiyaCharacterSendEd);
        // showSendInputKeyboard empties the field once more before requesting focus, so no text
        // survives into the new panel.
        showSendInputKeyboard();
    }


    @Override
    public void showPropertyInput() {
        // Opens the bottom panel for a custom property. It also resets the stored property
        // description to "" before editing, so an earlier custom label is not carried into this
        // session.
        super.showPropertyInput();
        createAiSiyaCharacterSendEd.setText("");
        createAiSiyaCharacterSendEd.setFilters(buildLengthFilters(20, 0));
        CharacterDTO characterDTO = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        characterDTO.setRolePropertyDesc("");
        createAiSiyaCharacterSendTv.setTag(2);
        createAiSiyaCharacterLayout.setVisibility(View.VISIBLE);
        createAiSiyaUpdateCoverImg.setVisibility(View.VISIBLE);
        createAiSiyaCharacterConfirm.setVisibility(View.GONE);
        focusEditText(createAiSiyaCharacterSendEd);
        showSendInputKeyboard();
    }

    /**
     * @param isShow True 编辑状态  false  展示数据
     */
    @Override
    public void setEditable(boolean isShow) {
        // Toggles between the edit layout (position box shown, constellation and MBTI hidden) and
        // the display layout (the reverse). rebuildTagViews always calls this with false.
        super.setEditable(isShow);

        if (isShow) {
            //编辑状态
            createAiSiyaCharacterPositionLayout.setVisibility(View.VISIBLE);
            createAiSiyaCharacterConstellationLayout.setVisibility(View.GONE);
            createAiSiyaCharacterMbtiLayout.setVisibility(View.GONE);

        } else {
            //展示状态
            createAiSiyaCharacterPositionLayout.setVisibility(View.GONE);
            createAiSiyaCharacterConstellationLayout.setVisibility(View.VISIBLE);
            createAiSiyaCharacterMbtiLayout.setVisibility(View.VISIBLE);


        }

    }

    /**
     * 刷新数据
     */
    @Override
    public void refreshCharacter() {
        // Defaults are applied first, so the chips drawn next already show a selection. The chips,
        // the tag list, the layout state and the confirm button follow in that order.
        super.refreshCharacter();
        applyDefaultOptions();
        rebuildTagViews();
        CreateSiyaCharacterEntity siyaCharacterEntity = CreateSiyaCharacterEntity.createSiyaInstance();
        buildTags(siyaCharacterEntity);
        applyRoleListState();
        applyTypeState();
        updateConfirmButton();
    }

    /**
     * 重置类型和属性列表展示
     */
    public void rebuildTagViews() {
        // 种类
        ArrayList<RoleTypeEntity> languageStyle = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getRoleList();
        // A null role list is treated as empty, so the contains checks below never dereference
        // null.
        if (languageStyle == null) {
            languageStyle = new ArrayList<>();
        }

        String TypeNameID = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getTypeId();

        // Looks for a role of type 1 to drive the standalone chip and its helper text.
        boolean isExist = false;
        for (RoleTypeEntity item : languageStyle) {
            int typeStatus = item.getRoleType();
            if (typeStatus == 1) {
                isExist = true;
                break;
            }
        }

        setEditable(false);
        if (isExist) {
            createSiyaItemLayout.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_white);
            createSiyaItemTv.setTextColor(createSiyaItemTv.getContext().getResources().getColor(R.color.tv_theme_color));
            createAiSiyaUpdateTypeHelperTv.setVisibility(View.VISIBLE);
        } else {
            createSiyaItemLayout.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_gray);
            createSiyaItemTv.setTextColor(createSiyaItemTv.getContext().getResources().getColor(R.color.thirty_white));
            createAiSiyaUpdateTypeHelperTv.setVisibility(View.INVISIBLE);
        }


        // Both chip rows are cleared and fully re-inflated on every call. Chips are never updated
        // in place, so any listener or tag change must be made here.
        createAiSiyaCharacterTypeList.removeAllViews();
        if (VariableConfig.ROLE_TYPE_SIYA != null) {
            for (int i = 0; i < VariableConfig.ROLE_TYPE_SIYA.length; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4));
                // Inflated without a parent; the margins come from the LayoutParams passed to
                // addView. Each margin is 4dp, converted by AutoSizeUtils.
                View view = LayoutInflater.from(this).inflate(R.layout.create_siya_item_layout, null);
                TELTEROTextView tvLanguageTypeItem = view.findViewById(R.id.create_siya_item_tv);
                // Each entry must read "number:label". A missing colon throws here, and a
                // non-numeric id throws in Integer.parseInt below.
                String languageStyleItemID = VariableConfig.ROLE_TYPE_SIYA[i].split(":")[0];
                String languageStyleItemText = VariableConfig.ROLE_TYPE_SIYA[i].split(":")[1];
                // Role chips carry their entry under tag_first and null under tag_second; property
                // chips do the reverse. The shared click handler receives both kinds of chip view.
                view.findViewById(R.id.create_siya_item_layout).setTag(R.id.tag_first, VariableConfig.ROLE_TYPE_SIYA[i]);
                view.findViewById(R.id.create_siya_item_layout).setTag(R.id.tag_second, null);
                view.findViewById(R.id.create_siya_item_layout).setOnClickListener(CreateAISiyaUpdateActClickRestriction.getInstance());
                // A role chip is highlighted when the role list contains a RoleTypeEntity built
                // from this chip's id and label.
                if (languageStyle.contains(new RoleTypeEntity(Integer.parseInt(languageStyleItemID), languageStyleItemText))) {

                    view.findViewById(R.id.create_siya_item_layout).setBackgroundResource(R.drawable.base_shape_attr_hollow_round_white);
                    tvLanguageTypeItem.setTextColor(tvLanguageTypeItem.getContext().getResources().getColor(R.color.tv_theme_color));

                } else {
                    view.findViewById(R.id.create_siya_item_layout).setBackgroundResource(R.drawable.base_shape_attr_hollow_round_gray);
                    tvLanguageTypeItem.setTextColor(tvLanguageTypeItem.getContext().getResources().getColor(R.color.thirty_white));
                }
                tvLanguageTypeItem.setText(languageStyleItemText);
                createAiSiyaCharacterTypeList.addView(view, params);
            }
        }

        createAiSiyaCharacterPropertyList.removeAllViews();
        if (VariableConfig.ROLE_PROPERTY_SIYA != null) {
            for (int i = 0; i < VariableConfig.ROLE_PROPERTY_SIYA.length; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4));
                View view = LayoutInflater.from(this).inflate(R.layout.create_siya_item_layout, null);
                TELTEROTextView tvLanguageTypeItem = view.findViewById(R.id.create_siya_item_tv);
                String languageStyleItemID = VariableConfig.ROLE_PROPERTY_SIYA[i].split(":")[0];
                String languageStyleItemText = VariableConfig.ROLE_PROPERTY_SIYA[i].split(":")[1];
                view.findViewById(R.id.create_siya_item_layout).setTag(R.id.tag_first, null);
                view.findViewById(R.id.create_siya_item_layout).setTag(R.id.tag_second, VariableConfig.ROLE_PROPERTY_SIYA[i]);
                view.findViewById(R.id.create_siya_item_layout).setOnClickListener(CreateAISiyaUpdateActClickRestriction.getInstance());
                // Concatenating with "" turns a null typeId into the text "null", so the
                // comparison cannot throw.
                if (("" + TypeNameID).equals("" + languageStyleItemID)) {

                    view.findViewById(R.id.create_siya_item_layout).setBackgroundResource(R.drawable.base_shape_attr_hollow_round_white);
                    tvLanguageTypeItem.setTextColor(tvLanguageTypeItem.getContext().getResources().getColor(R.color.tv_theme_color));

                } else {
                    view.findViewById(R.id.create_siya_item_layout).setBackgroundResource(R.drawable.base_shape_attr_hollow_round_gray);
                    tvLanguageTypeItem.setTextColor(tvLanguageTypeItem.getContext().getResources().getColor(R.color.thirty_white));

                }
                tvLanguageTypeItem.setText(languageStyleItemText);
                createAiSiyaCharacterPropertyList.addView(view, params);
            }
        }

    }

    /**
     * 按钮是否可以点击判断
     */
    public void updateConfirmButton() {

        CharacterDTO characterDTO = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        BasicDTO basicDTO = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        boolean hasLanguage = characterDTO.getLanguageStyle() != null && characterDTO.getLanguageStyle().size() > 0;
        createAiSiyaCharacterConfirm.setEnabled(
                !TextUtils.isEmpty(basicDTO.getSiyaId())
                        && !TextUtils.isEmpty(characterDTO.getCharacterSetting())
                        && hasLanguage
                        && characterDTO.getRoleList() != null
                        && characterDTO.getRoleList().size() > 0
        );
    }


    @Override
    protected void initOnClicked() {

        // The click handler is a shared singleton, so it must be given this screen's presenter
        // before any listener can fire.
        CreateAISiyaUpdateActClickRestriction.getInstance().initPresenter(presenter);
        createAiSiyaCharacterConstellationLayout.setOnClickListener(CreateAISiyaUpdateActClickRestriction.getInstance());
        createAiSiyaCharacterMbtiLayout.setOnClickListener(CreateAISiyaUpdateActClickRestriction.getInstance());
        createAiSiyaTypeMoreList.setOnClickListener(CreateAISiyaUpdateActClickRestriction.getInstance());
        createAiSiyaPropertyMoreList.setOnClickListener(CreateAISiyaUpdateActClickRestriction.getInstance());
        createAiSiyaCharacterSendTv.setOnClickListener(CreateAISiyaUpdateActClickRestriction.getInstance());
        createAiSiyaCharacterTryImg.setOnClickListener(CreateAISiyaUpdateActClickRestriction.getInstance());
        createAiSiyaUpdateTypeHelperLayout.setOnClickListener(CreateAISiyaUpdateActClickRestriction.getInstance());
        createAiSiyaCharacterConfirm.setOnClickListener(CreateAISiyaUpdateActClickRestriction.getInstance());
        baseTitleBackImg.setOnClickListener(CreateAISiyaUpdateActClickRestriction.getInstance());
        createAiSiyaUpdateLanguageMoreList.setOnClickListener(CreateAISiyaUpdateActClickRestriction.getInstance());
        createAiSiyaUpdateCoverImg.setOnClickListener(CreateAISiyaUpdateActClickRestriction.getInstance());
        // Mirrors every change of the persona text into the DTO and re-checks confirm. This
        // includes programmatic setText calls from bindCharacterSetting and setInstructText.
        createAiSiyaCharacterInstructEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CharacterDTO characterDTO = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
                if (!TextUtils.isEmpty(s.toString())) {
                    characterDTO.setCharacterSetting(s.toString());
                } else {
                    characterDTO.setCharacterSetting("");
                }
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Drives the send button from the trimmed text, so input made only of spaces keeps it
        // disabled.
        createAiSiyaCharacterSendEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    setSendButtonState(true);
                } else {
                    setSendButtonState(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Mirrors the position box into the DTO, storing "" rather than null when it is emptied.
        createAiSiyaCharacterPositionEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CharacterDTO characterDTO = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
                if (!TextUtils.isEmpty(s.toString())) {
                    characterDTO.setPosition(s.toString());
                } else {
                    characterDTO.setPosition("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.create_ai_siya_update_activity;
    }

    @Override
    public void attachView(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void initView() {
        // Adjust-resize keeps the bottom input panel above the soft keyboard.
        super.initView();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setNavigationBarColor(Color.BLACK);

        //清空标签
        VariableConfig.LANGUAGE_TYPE = new ArrayList<>();
        VariableConfig.ROLE_TYPE_SIYA = new ArrayList<>().toArray(new String[]{});

        //应用后缀
        createAiSiyaTypeMoreList.setText(Html.fromHtml(getString(R.string.create_ai_siya_more_tv).replace("[XXX]", "<font color=#B8ADF0>" + getString(R.string.base_type_more_custom_tv) + "</font>")));
        createAiSiyaPropertyMoreList.setText(Html.fromHtml(getString(R.string.create_ai_siya_more_tv).replace("[XXX]", "<font color=#B8ADF0>" + getString(R.string.base_type_more_custom_tv) + "</font>")));
        createAiSiyaUpdateLanguageMoreList.setText(Html.fromHtml(getString(R.string.create_ai_siya_more_tv).replace("[XXX]", "<font color=#B8ADF0>" + getString(R.string.base_type_more_custom_tv) + "</font>")));
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);

        // Starts loading last, after the window and labels are prepared.
        presenter.loadData();
    }


    @Override
    protected void onPause() {
        super.onPause();

        // The first pause only records a baseline. Later pauses compare against it. Example: the
        // baseline is "A", the user edits to "B", the next pause sees the mismatch, clears the
        // greeting, overview, instant replies and post, and stores "B". While the baseline is null
        // or empty, a pause only records, so the first edit away from an empty persona discards
        // nothing.
        if (TextUtils.isEmpty(lastCharacterSetting)) {
            lastCharacterSetting = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getCharacterSetting();
        } else {
            if (!lastCharacterSetting.equals(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getCharacterSetting())) {
                // 人设变化后清空已生成的内容
                CreateSiyaCharacterEntity.createSiyaInstance().setGreeting(null);
                CreateSiyaCharacterEntity.createSiyaInstance().setOverview(null);
                CreateSiyaCharacterEntity.createSiyaInstance().setInstantReplies(new ArrayList<>());
                CreateSiyaCharacterEntity.createSiyaInstance().setPost(new CreateSiyaCharacterEntity.CreateSiyaPost());
            }
            lastCharacterSetting = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getCharacterSetting();
        }

        // Runs on every pause, whichever branch was taken.
        SiyaAIGeneratorStreamCall.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the "more" entry visibility after returning to the screen.
        refreshTypeMoreVisibility();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared character entity and the static lists when the screen is destroyed.
        // Anything that still reads them afterwards sees empty state.
        CreateSiyaCharacterEntity.createSiyaInstance().setCreateSiyaCharacterEntity(null);
        VariableConfig.LANGUAGE_TYPE = new ArrayList<>();
        VariableConfig.ROLE_TYPE_SIYA = new ArrayList<>().toArray(new String[]{});
    }


    /**
     * SIYA 输入框显示
     */
    public void showSendInputKeyboard() {
        // Empties the field, requests focus and asks for the keyboard with SHOW_IMPLICIT. Each
        // call wipes any text already typed.
        if (createAiSiyaCharacterSendEd != null) {
            createAiSiyaCharacterSendEd.setText("");
            createAiSiyaCharacterSendEd.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(createAiSiyaCharacterSendEd, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    /**
     * 填充人设内容
     *
     * @param title 人设内容
     */
    @Override
    public void setInstructText(String title) {
        // Null or empty text is ignored, leaving the current persona text untouched. Otherwise the
        // cap is raised to fit, e.g. a 2000-character title gets a 2000 limit, so setText keeps it
        // whole.
        super.setInstructText(title);
        if (title == null) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            return;
        }
        createAiSiyaCharacterInstructEd.setFilters(buildLengthFilters(1600, title.length()));
        createAiSiyaCharacterInstructEd.setText(title);
        updateConfirmButton();
    }

    /**
     * 设置加载样式
     * True 加载中
     * False 加载结束
     *
     * @param enable True 加载中
     *               False 加载结束
     */
    @Override
    public void setTryLoading(boolean enable) {
        // While loading, the try button shows its inactive image and is disabled, so it cannot be
        // pressed again until loading ends.
        super.setTryLoading(enable);

        createAiSiyaCharacterTryImg.setImageResource(enable
                ? R.mipmap.create_ai_update_call_not_try
                : R.mipmap.create_ai_update_call_try);
        createAiSiyaCharacterTryImg.setEnabled(!enable);
    }

    /**
     * 设置按钮的点击
     *
     * @param enable True 可点击
     *               False 不可点击
     */
    @Override
    public void setInstructEnabled(boolean enable) {
        // Disabling the persona box also shows the loading overlay over it; enabling hides the
        // overlay.
        super.setInstructEnabled(enable);
        createAiSiyaCharacterInstructEd.setEnabled(enable);
        createAiSiyaCharacterTryLoadingLayout.setVisibility(enable ? View.GONE : View.VISIBLE);
    }

    /**
     * 获取输入框内容
     *
     * @return 去除首尾空白后的输入内容
     */
    @Override
    public String getSendText() {
        // Returns the trimmed input, so leading and trailing spaces never reach the caller.
        return createAiSiyaCharacterSendEd.getText().toString().trim();
    }

    @Override
    public void showLoading() {
        // Closes the input panel, brings back the confirm button and empties the input.
        super.showLoading();
        createAiSiyaCharacterConfirm.setVisibility(View.VISIBLE);
        createAiSiyaCharacterLayout.setVisibility(View.GONE);
        createAiSiyaUpdateCoverImg.setVisibility(View.GONE);
        //清空输入框
        clearSendInput();
    }

    @Override
    public void hideInputLayout() {
        // Only toggles visibility and leaves the input text alone; callers follow it with
        // clearSendInput.
        createAiSiyaCharacterLayout.setVisibility(View.GONE);
        createAiSiyaUpdateCoverImg.setVisibility(View.GONE);
        createAiSiyaCharacterConfirm.setVisibility(View.VISIBLE);
    }

    /**
     * @param bean 设置标签展示
     */
    @Override
    public void buildTags(CreateSiyaCharacterEntity bean) {
        // Rebuilds the entity's tag list from scratch in a fixed order: role (type "3", the first
        // role's numeric type), MBTI (type "1") and sun sign (type "2", its index). Example: roles
        // [(5, "Spy")], MBTI "INTJ" and sunSign 3 give ["3":"5", "1":"INTJ", "2":"3"]. Moon and
        // rising signs are not included.
        ArrayList<CreateSiyaCharacterEntity.CreateSiyaCharacterTags> list = new ArrayList<>();
        if (bean.getCharacter().getRoleList() != null && bean.getCharacter().getRoleList().size() > 0) {
            CreateSiyaCharacterEntity.CreateSiyaCharacterTags tag = new CreateSiyaCharacterEntity.CreateSiyaCharacterTags();
            tag.setType("3");
            tag.setValue(bean.getCharacter().getRoleList().get(0).getRoleType() + "");
            list.add(tag);
        }
        if (!TextUtils.isEmpty(bean.getCharacter().getMbti())) {
            CreateSiyaCharacterEntity.CreateSiyaCharacterTags tag = new CreateSiyaCharacterEntity.CreateSiyaCharacterTags();
            tag.setType("1");
            tag.setValue((bean.getCharacter().getMbti()));
            list.add(tag);
        }
        if (bean.getCharacter().getSunSign() != null) {
            CreateSiyaCharacterEntity.CreateSiyaCharacterTags tag = new CreateSiyaCharacterEntity.CreateSiyaCharacterTags();
            tag.setType("2");
            tag.setValue(bean.getCharacter().getSunSign() + "");
            list.add(tag);
        }
        bean.setTag(list);
    }

    /**
     * 保存
     */
    @Override
    public void showCharacterData() {
        super.showCharacterData();

        // Order matters here. bindCharacterSetting turns a null setting into "" before its length
        // is used. refreshLanguageAndConfirm goes through showLanguageList, which also closes the input
        // panel and rebuilds the language chips.
        applyRoleListState();
        applyTypeState();
        bindBasicInfo();
        refreshConfirmButton();
        bindCharacterSetting();
        refreshLanguageAndConfirm();
        bindConstellationViews();
        // bindMbtiText runs after the role and type states, which make the MBTI row visible when
        // either is set.
        bindMbtiText();

        CreateSiyaCharacterEntity entity = CreateSiyaCharacterEntity.createSiyaInstance();
        buildTags(entity);

        // The position box is filled last; its watcher copies the shown text back into the DTO.
        fillPosition();

    }

    /**
     * 删除
     */
    @Override
    public void showEditState() {
        // Opens the bottom panel in the mode tagged 1, with the same reset, 20-character cap,
        // focus and keyboard steps as the other two openers.
        super.showEditState();
        createAiSiyaCharacterSendEd.setText("");
        createAiSiyaCharacterSendEd.setFilters(buildLengthFilters(20, 0));

        createAiSiyaCharacterConfirm.setVisibility(View.GONE);
        createAiSiyaCharacterLayout.setVisibility(View.VISIBLE);
        createAiSiyaUpdateCoverImg.setVisibility(View.VISIBLE);
        createAiSiyaCharacterSendTv.setTag(1);

        focusEditText(createAiSiyaCharacterSendEd);
        showSendInputKeyboard();
    }

    /**
     * 取消
     */
    @Override
    public void showLanguageList() {
        // Closes the input panel, then redraws the language chips from
        // VariableConfig.LANGUAGE_TYPE, marking an option selected when the character's chosen
        // languages hold an entry with an equal value.
        super.showLanguageList();

        createAiSiyaCharacterConfirm.setVisibility(View.VISIBLE);
        createAiSiyaCharacterLayout.setVisibility(View.GONE);
        createAiSiyaUpdateCoverImg.setVisibility(View.GONE);
        clearSendInput();
        ArrayList<CreateSiyaLauncherEntity> mLanguageList = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getLanguageStyle();
        createAiSiyaLanguageTypeList.removeAllViews();
        // With a null option list, the method returns before updateConfirmButton runs.
        if (VariableConfig.LANGUAGE_TYPE == null) {
            return;
        } else {
            for (int i = 0; i < VariableConfig.LANGUAGE_TYPE.size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4));
                View view = LayoutInflater.from(this).inflate(R.layout.create_siya_update_language_item_layout, null);
                TELTEROTextView tvLanguageTypeItem = view.findViewById(R.id.create_siya_update_language_item_tv);
                // Each chip carries its option serialised to JSON as its tag, and the shared click
                // handler receives this view.
                view.findViewById(R.id.create_siya_update_language_item_layout).setTag(GsonTools.getInstance().toJson(VariableConfig.LANGUAGE_TYPE.get(i)));
                view.findViewById(R.id.create_siya_update_language_item_layout).setOnClickListener(CreateAISiyaUpdateActClickRestriction.getInstance());
                createAiSiyaLanguageTypeList.addView(view, params);
                boolean isExist = false;
                if (mLanguageList != null) {
                    for (CreateSiyaLauncherEntity entity : mLanguageList) {
                        // Each chosen language must have a non-null value, since equals is called
                        // on it.
                        if (entity.getValue().equals(VariableConfig.LANGUAGE_TYPE.get(i).getValue())) {
                            // 获取选择列表中的language数据
                            isExist = true;
                            break;
                        }
                    }
                }
                if (isExist) {
                    view.findViewById(R.id.create_siya_update_language_item_layout).setBackgroundResource(R.drawable.base_shape_attr_hollow_round_white);
                    tvLanguageTypeItem.setTextColor(tvLanguageTypeItem.getContext().getResources().getColor(R.color.tv_theme_color));
                } else {
                    view.findViewById(R.id.create_siya_update_language_item_layout).setBackgroundResource(R.drawable.base_shape_attr_hollow_round_gray);
                    tvLanguageTypeItem.setTextColor(tvLanguageTypeItem.getContext().getResources().getColor(R.color.thirty_white));
                }
                // Records a true or false entry, keyed by the option object, for every rendered
                // option, so the presenter's map matches the chips just drawn.
                presenter.getLanguageSelectMap().put(VariableConfig.LANGUAGE_TYPE.get(i), isExist);
                tvLanguageTypeItem.setText(VariableConfig.LANGUAGE_TYPE.get(i).getName());
            }
        }
        updateConfirmButton();

    }

}
