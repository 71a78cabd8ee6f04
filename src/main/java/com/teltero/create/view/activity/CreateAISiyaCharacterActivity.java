/*
 * Edits the character section of a creation draft that lives in the shared
 * CreateSiyaCharacterEntity.createSiyaInstance() object, which other screens also read and write.
 * The text watchers write each keystroke straight into that object. onResume re-reads it to
 * rebuild every field, chip and tag, so edits made elsewhere show up on return. Taps go to one
 * shared CreateAISiyaCharacterActClickRestriction instance that is handed the injected presenter,
 * and the presenter drives the screen back through the contract methods (setInstructText,
 * setTryLoading, showEditState, showLanguageList and the rest). updateConfirmEnabled is the only
 * place that enables or disables the confirm button. onPause uses lastCharacterSetting to detect a
 * changed inner setting and clears the generated content that depended on it.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.net.SiyaAIGeneratorStreamCall;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaImgListEntity;
import com.teltero.been.create.CreateSiyaLauncherEntity;
import com.teltero.been.create.RoleTypeEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.create.R;
import com.teltero.create.R2;
import com.teltero.create.clicklisten.CreateAISiyaCharacterActClickRestriction;
import com.teltero.create.contract.CreateAISiyaCharacterActContract;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROFitLinearLayout;
import com.teltero.src.widget.TELTEROFlowLayout;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import presenter.CreateAISiyaCharacterPresenter;
import com.teltero.api.dagger.component.ActivityComponent;
import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * ARouter path under which this screen is registered for navigation.
 */
@Route(path = "/create_siya_character/teltero/activity/")
@SuppressLint("NonConstantResourceId")
public class CreateAISiyaCharacterActivity extends CreateAISiyaCharacterActContract.View {
    /**
     * Views below are bound by ButterKnife from the layout that setLayoutResourceID returns. The
     * R2 ids are used because annotation arguments must be compile-time constants.
     */
    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;
    @BindView(R2.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;
    @BindView(R2.id.title_bar_left_tv)
    TELTEROTextView titleBarLeftTv;
    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R2.id.title_bar_submit_img)
    TELTEROImageView titleBarSubmitImg;
    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.create_ai_siya_character_layout)
    TELTEROFitLinearLayout createAiSiyaCharacterLayout;
    @BindView(R2.id.create_ai_siya_character_name_tv)
    TELTEROTextView createAiSiyaCharacterNameTv;
    @BindView(R2.id.create_ai_siya_character_icon_img)
    TELTERORoundImageView createAiSiyaCharacterIconImg;
    /**
     * An editable field despite its suffix. Its text mirrors basic.siyaId in both directions: the
     * watcher in initOnClicked writes it, and refreshSiyaId reads it back.
     */
    @BindView(R2.id.create_ai_siya_character_id_tv)
    TELTEROEditText createAiSiyaCharacterIdTv;
    @BindView(R2.id.create_ai_siya_character_position_layout)
    LinearLayout createAiSiyaCharacterPositionLayout;
    @BindView(R2.id.create_ai_siya_character_position_ed)
    TELTEROEditText createAiSiyaCharacterPositionEd;
    @BindView(R2.id.create_ai_siya_character_instruct_layout)
    LinearLayout createAiSiyaCharacterInstructLayout;
    @BindView(R2.id.create_ai_siya_character_instruct_ed)
    TELTEROEditText createAiSiyaCharacterInstructEd;
    @BindView(R2.id.create_ai_siya_character_instruct_title_tv)
    TELTEROTextView createAiSiyaCharacterInstructTitleTv;
    @BindView(R2.id.create_ai_siya_character_try_layout)
    LinearLayout createAiSiyaCharacterTryLayout;
    @BindView(R2.id.create_ai_siya_character_try_img)
    TELTEROImageView createAiSiyaCharacterTryImg;
    /**
     * Overlay made visible by setInstructEnabled(false) while the inner setting field is locked.
     */
    @BindView(R2.id.create_ai_siya_character_try_loading_layout)
    RelativeLayout createAiSiyaCharacterTryLoadingLayout;
    @BindView(R2.id.create_ai_siya_character_try_loading)
    AVLoadingIndicatorView createAiSiyaCharacterTryLoading;
    @BindView(R2.id.create_ai_siya_character_language_layout)
    LinearLayout createAiSiyaCharacterLanguageLayout;
    @BindView(R2.id.create_ai_siya_character_launcher_title_tv)
    TELTEROTextView createAiSiyaCharacterLauncherTitleTv;
    @BindView(R2.id.create_ai_siya_character_type_list)
    TELTEROFlowLayout createAiSiyaCharacterTypeList;
    @BindView(R2.id.create_ai_siya_type_more_list)
    TELTEROTextView createAiSiyaTypeMoreList;
    @BindView(R2.id.create_ai_siya_character_constellation_layout)
    LinearLayout createAiSiyaCharacterConstellationLayout;
    @BindView(R2.id.create_character_sun_layout)
    LinearLayout createCharacterSunLayout;
    @BindView(R2.id.create_character_sun_tv)
    TELTEROTextView createCharacterSunTv;
    @BindView(R2.id.create_character_moon_layout)
    LinearLayout createCharacterMoonLayout;
    @BindView(R2.id.create_character_moon_tv)
    TELTEROTextView createCharacterMoonTv;
    @BindView(R2.id.create_character_asc_layout)
    LinearLayout createCharacterAscLayout;
    @BindView(R2.id.create_character_asc_tv)
    TELTEROTextView createCharacterAscTv;
    @BindView(R2.id.create_ai_siya_character_notes_tv)
    TELTEROTextView createAiSiyaCharacterNotesTv;
    @BindView(R2.id.create_ai_siya_character_mbti_layout)
    LinearLayout createAiSiyaCharacterMbtiLayout;
    @BindView(R2.id.create_ai_siya_character_mbti_tv)
    TELTEROTextView createAiSiyaCharacterMbtiTv;
    @BindView(R2.id.create_ai_siya_character_tag_layout)
    LinearLayout createAiSiyaCharacterTagLayout;
    @BindView(R2.id.create_ai_siya_character_confirm)
    TELTEROTextView createAiSiyaCharacterConfirm;
    @BindView(R2.id.create_ai_siya_character_cover_img)
    TELTEROImageView createAiSiyaCharacterCoverImg;
    /**
     * Image view that acts as the send button. Its icon and enabled flag change only through
     * updateSendButton.
     */
    @BindView(R2.id.create_ai_siya_character_send_tv)
    TELTEROImageView createAiSiyaCharacterSendTv;
    /**
     * Input cleared by showKeyboard, showEditState and hideKeyboard. showEditState limits it to 20
     * characters.
     */
    @BindView(R2.id.create_ai_siya_character_send_ed)
    TELTEROEditText createAiSiyaCharacterSendEd;
    @BindView(R2.id.create_ai_siya_id_notes_tv)
    TELTEROTextView createAiSiyaIdNotesTv;
    /**
     * Injected through injectComponent. initView, initOnClicked, onResume and showLanguageList all
     * dereference it.
     */
    @Inject
    protected CreateAISiyaCharacterPresenter presenter;

    /**
     * Inner setting recorded at the previous onPause. It is null until the first pause and serves
     * only to detect a change between pauses.
     */
    String lastCharacterSetting = null;

    /**
     * setText fires the position watcher, which writes the value back into the entity, so a null
     * position is stored as "" after this runs.
     */
    private void restorePosition() {
        CreateSiyaCharacterEntity.CharacterDTO byDTO =
                CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        if (!TextUtils.isEmpty(byDTO.getPosition())) {
            createAiSiyaCharacterPositionEd.setText(byDTO.getPosition());
        } else {
            createAiSiyaCharacterPositionEd.setText("");
        }
    }

    @Override
    public CreateAISiyaCharacterPresenter getPresenter() {
        return presenter;
    }

    /**
     * Sets static labels and hints that embed the character name. The basic name must be non-null
     * here, because String.replace throws on a null replacement.
     */
    private void updateBasicTexts() {
        CreateSiyaCharacterEntity.BasicDTO basic = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();

        /* position field is hidden */
        createAiSiyaCharacterPositionLayout.setVisibility(View.GONE);

        createAiSiyaCharacterInstructTitleTv.setText(getString(R.string.create_ai_siya_intrinsic_setting_title_tv));

        /* constellation and MBTI rows are shown */
        createAiSiyaCharacterConstellationLayout.setVisibility(View.VISIBLE);
        createAiSiyaCharacterMbtiLayout.setVisibility(View.VISIBLE);

        createAiSiyaCharacterLauncherTitleTv.setText(getString(R.string.create_ai_siya_character_language_title_tv));

        createAiSiyaCharacterInstructEd.setHint(getString(R.string.create_ai_siya_character_instruct_hint_tv).replace("[XXX]", basic.getName()));
        createAiSiyaCharacterNotesTv.setText(getString(R.string.create_ai_siya_update_notes_tv).replace("[XXX]", basic.getName()));
    }

    /**
     * Each of the three signs is an optional Integer index into CONSTELLATION_TYPE. For example, a
     * sunSign of 3 shows CONSTELLATION_TYPE[3] with the white outline and theme colour, while null
     * shows the select prompt in gray. Any index that is set must be within that array's bounds.
     */
    private void updateConstellationViews() {
        CreateSiyaCharacterEntity.CharacterDTO character =
                CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        /* default labels show when not set; selected style when value present */
        String sunLabel;
        if (character.getSunSign() != null) {
            sunLabel = VariableConfig.CONSTELLATION_TYPE[character.getSunSign()];
            createCharacterSunLayout.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_white);
            createCharacterSunTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
        } else {
            sunLabel = getString(R.string.create_ai_select_sun_tv);
            createCharacterSunLayout.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_gray);
            createCharacterSunTv.setTextColor(getResources().getColor(R.color.thirty_white));
        }
        String moonLabel;
        if (character.getMoonSign() != null) {
            moonLabel = VariableConfig.CONSTELLATION_TYPE[character.getMoonSign()];
            createCharacterMoonLayout.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_white);
            createCharacterMoonTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
        } else {
            moonLabel = getString(R.string.create_ai_select_moon_tv);
            createCharacterMoonLayout.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_gray);
            createCharacterMoonTv.setTextColor(getResources().getColor(R.color.thirty_white));
        }
        String ascLabel;
        if (character.getAscendant() != null) {
            ascLabel = VariableConfig.CONSTELLATION_TYPE[character.getAscendant()];
            createCharacterAscLayout.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_white);
            createCharacterAscTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
        } else {
            ascLabel = getString(R.string.create_ai_select_rise_tv);
            createCharacterAscLayout.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_gray);
            createCharacterAscTv.setTextColor(getResources().getColor(R.color.thirty_white));
        }

        // Labels are applied once, after all three styles are chosen.
        createCharacterSunTv.setText(sunLabel);
        createCharacterMoonTv.setText(moonLabel);
        createCharacterAscTv.setText(ascLabel);
    }

    /**
     * A null inner setting is normalised to "" in the entity first, so the length() call below
     * cannot fail on null.
     */
    private void updateInstructInput() {
        CreateSiyaCharacterEntity.CharacterDTO byDTO =
                CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();

        if (TextUtils.isEmpty(byDTO.getCharacterSetting())) {
            byDTO.setCharacterSetting("");
        }
        // The filter is installed before setText because TextView applies input filters to setText
        // too. Stored text of 10500 characters gets a 10500 limit instead of being cut to 10000.
        createAiSiyaCharacterInstructEd.setFilters(createLengthFilters(
                10000, byDTO.getCharacterSetting().length()));
        // This setText also fires the setting watcher, which stores the same value again and
        // recomputes the confirm state.
        createAiSiyaCharacterInstructEd.setText(byDTO.getCharacterSetting());
        updateConfirmEnabled();
    }

    /**
     * Shows the stored MBTI, or a name-filled placeholder when it is null or empty.
     */
    private void updateMbti() {
        CreateSiyaCharacterEntity.CharacterDTO characterEntity =
                CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        if (!TextUtils.isEmpty(characterEntity.getMbti())) {
            createAiSiyaCharacterMbtiTv.setText(characterEntity.getMbti());
        } else {
            createAiSiyaCharacterMbtiTv.setText(getString(R.string.create_ai_siya_update_mbti_tv).replace("[XXX]", CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getName()));
        }
    }

    /**
     * Only recomputes the confirm button. Named separately so onResume reads as a sequence of
     * refresh steps.
     */
    private void refreshState() {
        updateConfirmEnabled();
    }

    /**
     * showLanguageList already ends with updateConfirmEnabled, except when LANGUAGE_TYPE is null
     * and it returns early. The explicit call here covers that case.
     */
    private void refreshLanguageState() {
        showLanguageList();
        updateConfirmEnabled();
    }

    /**
     * The avatar comes from the cropped-head entry in the shared image map: the local path when it
     * is non-empty, otherwise the uploaded URL. With no entry, Glide is not called and the view
     * keeps whatever it showed before.
     */
    private void updateCharacterHeader() {
        CreateSiyaImgListEntity.CreateImgEntity createImgEntity =
                (CreateSiyaImgListEntity.CreateImgEntity) CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_HEAD_CROP_TYPE");
        CreateSiyaCharacterEntity.BasicDTO basicDTO =
                CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        if (createImgEntity != null) {
            Glide.with(createAiSiyaCharacterIconImg.getContext()).load(TextUtils.isEmpty(createImgEntity.getLocalPicUrl()) ? createImgEntity.getUpLoadPicUrl() : createImgEntity.getLocalPicUrl()).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(createAiSiyaCharacterIconImg);
        }
        createAiSiyaCharacterNameTv.setText(basicDTO.getName());
        createAiSiyaIdNotesTv.setText(getString(R.string.create_siya_id_describe_tv).replace("[XXX]", basicDTO.getName()));
        updateConfirmEnabled();
    }

    /**
     * Rebuilds the tag list from the character fields in a fixed order: role as type "3" (first
     * role only), MBTI as "1", then sun sign as "2". It stores the list on the entity and renders
     * it, so for example a draft with only an MBTI yields one tag.
     */
    private void buildTags(CreateSiyaCharacterEntity createSiyaCharacterEntity) {

        ArrayList<CreateSiyaCharacterEntity.CreateSiyaCharacterTags> createSiyaCharacterTags = new ArrayList<>();
        if (createSiyaCharacterEntity.getCharacter().getRoleList() != null && createSiyaCharacterEntity.getCharacter().getRoleList().size() > 0) {
            CreateSiyaCharacterEntity.CreateSiyaCharacterTags tags = new CreateSiyaCharacterEntity.CreateSiyaCharacterTags();
            tags.setType("3");
            tags.setValue(createSiyaCharacterEntity.getCharacter().getRoleList().get(0).getRoleType() + "");
            createSiyaCharacterTags.add(tags);
        }
        if (!TextUtils.isEmpty(createSiyaCharacterEntity.getCharacter().getMbti())) {
            CreateSiyaCharacterEntity.CreateSiyaCharacterTags tags = new CreateSiyaCharacterEntity.CreateSiyaCharacterTags();
            tags.setType("1");
            tags.setValue(createSiyaCharacterEntity.getCharacter().getMbti());
            createSiyaCharacterTags.add(tags);
        }
        if (createSiyaCharacterEntity.getCharacter().getSunSign() != null) {
            CreateSiyaCharacterEntity.CreateSiyaCharacterTags tags = new CreateSiyaCharacterEntity.CreateSiyaCharacterTags();
            tags.setType("2");
            tags.setValue(createSiyaCharacterEntity.getCharacter().getSunSign() + "");
            createSiyaCharacterTags.add(tags);
        }
        createSiyaCharacterEntity.setTag(createSiyaCharacterTags);
        renderTags(createSiyaCharacterTags);
    }

    /**
     * Updates the send button icon and enabled state.
     */
    private void updateSendButton(boolean enabled) {
        // The icon and the enabled flag always change together, so a disabled button never shows
        // the selected icon.
        createAiSiyaCharacterSendTv.setImageResource(enabled ? R.mipmap.create_ic_siya_send_select : R.mipmap.create_ic_siya_send_unselect);
        createAiSiyaCharacterSendTv.setEnabled(enabled);
    }

    /**
     * Returns a single length filter. The limit is maxLength, or currentLength when the existing
     * text already reaches or exceeds it. For example, (20, 0) gives 20 and (10000, 10500) gives
     * 10500: oversized text survives, and it can be shortened but not extended past its current
     * length.
     */
    private static InputFilter[] createLengthFilters(int maxLength, int currentLength) {
        if (currentLength >= maxLength) {
            return new InputFilter[]{new InputFilter.LengthFilter(currentLength)};
        }
        return new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
    }

    /**
     * 关闭键盘
     */
    public void hideKeyboard(TELTEROEditText editText) {
        if (editText != null) {
            // Only the send input loses its text on hide. The other fields keep their content
            // because their watchers mirror it into the entity.
            if (editText.getId() == R.id.create_ai_siya_character_send_ed) {
                editText.setText("");
            }
            editText.clearFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 渲染tags layout
     */
    public void renderTags(ArrayList<CreateSiyaCharacterEntity.CreateSiyaCharacterTags> lists) {
        // Starts from an empty layout, so repeated calls from buildTags never duplicate chips.
        createAiSiyaCharacterTagLayout.removeAllViews();
        /* add the voice launcher tag when a voice is set */
        if (CreateSiyaCharacterEntity.createSiyaInstance().getVoice() != null && !TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getVoice().getVoiceId())) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4),
                    AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4));
            View launcherView = LayoutInflater.from(this).inflate(R.layout.create_human_attr_launcher_layout, null);
            createAiSiyaCharacterTagLayout.addView(launcherView, layoutParams);
        }
        if (lists == null) {
            return;
        }
        for (int i = 0; i < lists.size(); i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4),
                    AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4));
            View view = LayoutInflater.from(this).inflate(R.layout.create_attr_item_true_layout, null);
            TELTEROTextView textView = (TELTEROTextView) view.findViewById(R.id.create_attr_true_tv);
            view.findViewById(R.id.create_attr_item_true_layout).setBackgroundResource(R.drawable.base_shape_attr_hollow_new_gray);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.thirty_white));
            // Types are matched with contains, not equals, and in this order. For example, type
            // "1" (MBTI) matches none of the branches and falls through to the else branch, which
            // shows the raw value. A type containing "0" must have a value present in
            // CHAT_LAUNCHER_VALUE, because its index picks the label from CHAT_LAUNCHER.
            if (lists.get(i).getType().contains("0")) {
                List arrayList = Arrays.asList(VariableConfig.CHAT_LAUNCHER_VALUE);
                textView.setText(VariableConfig.CHAT_LAUNCHER[arrayList.indexOf(lists.get(i).getValue())]);
                createAiSiyaCharacterTagLayout.addView(view, layoutParams);
            } else if (lists.get(i).getType().contains("2")) {
                // The sun sign value is the decimal index written by buildTags and must parse as
                // an int within CONSTELLATION_TYPE.
                textView.setText(VariableConfig.CONSTELLATION_TYPE[Integer.parseInt(lists.get(i).getValue())]);
                createAiSiyaCharacterTagLayout.addView(view, layoutParams);
            } else if (lists.get(i).getType().contains("3")) {
                // The role label comes from the entity's first role, not from the tag value. The
                // chip is skipped when there are no roles.
                ArrayList<RoleTypeEntity> roles =
                        CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getRoleList();
                if (roles == null) {
                    roles = new ArrayList<>();
                }
                if (roles.size() > 0) {
                    textView.setText(roles.get(0).getRoleDesc());
                    createAiSiyaCharacterTagLayout.addView(view, layoutParams);
                }
            } else {
                textView.setText(lists.get(i).getValue());
                createAiSiyaCharacterTagLayout.addView(view, layoutParams);
            }
        }
    }


    /**
     * 打开键盘
     */
    public void showKeyboard(TELTEROEditText editText) {
        if (editText != null) {
            // Any field passed here is emptied before gaining focus. Only the send input is passed
            // in this class.
            editText.setText("");
            editText.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks the input method to show the keyboard, but it may decline.
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    @Override
    public void injectComponent(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.create_ai_siya_character_activity;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initView() {
        super.initView();
        // ADJUST_RESIZE shrinks the window while the keyboard is up instead of panning it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setNavigationBarColor(Color.BLACK);
        AdjustTools.eventAdjust(ApiApplication.getApplication(), "CR-0020" + "进入人设页");
        // Inserts the custom-type string into the placeholder as an HTML font span, so only that
        // part is drawn in the accent colour.
        createAiSiyaTypeMoreList.setText(Html.fromHtml(getString(R.string.create_ai_siya_more_tv).replace("[XXX]", "<font color=" + "#B8ADF0>" + getString(R.string.base_type_more_custom_tv) + "</font>")));
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        // Runs after the views above are configured, so presenter callbacks find them ready.
        presenter.initData();
    }

    /**
     * 点击
     */
    @Override
    protected void initOnClicked() {
        // The click handler is a shared instance, so it is re-pointed at this activity's presenter
        // before any listener can fire.
        CreateAISiyaCharacterActClickRestriction.getInstance().initPresenter(presenter);
        createAiSiyaCharacterConstellationLayout.setOnClickListener(CreateAISiyaCharacterActClickRestriction.getInstance());
        createAiSiyaCharacterMbtiLayout.setOnClickListener(CreateAISiyaCharacterActClickRestriction.getInstance());
        createAiSiyaTypeMoreList.setOnClickListener(CreateAISiyaCharacterActClickRestriction.getInstance());
        createAiSiyaCharacterSendTv.setOnClickListener(CreateAISiyaCharacterActClickRestriction.getInstance());
        createAiSiyaCharacterTryImg.setOnClickListener(CreateAISiyaCharacterActClickRestriction.getInstance());
        createAiSiyaCharacterConfirm.setOnClickListener(CreateAISiyaCharacterActClickRestriction.getInstance());
        // The ID field reports both editor actions and focus changes to the same handler.
        createAiSiyaCharacterIdTv.setOnEditorActionListener(CreateAISiyaCharacterActClickRestriction.getInstance());
        createAiSiyaCharacterIdTv.setOnFocusChangeListener(CreateAISiyaCharacterActClickRestriction.getInstance());
        baseTitleBackImg.setOnClickListener(CreateAISiyaCharacterActClickRestriction.getInstance());
        createAiSiyaCharacterCoverImg.setOnClickListener(CreateAISiyaCharacterActClickRestriction.getInstance());

        // Mirrors the position text into the entity on every change. An empty field stores "".
        createAiSiyaCharacterPositionEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CreateSiyaCharacterEntity.CharacterDTO characterDTO = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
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

        // Stores the ID on every change and records a tracking event for each non-empty change, so
        // typing a six-character ID sends six events. It does not call updateConfirmEnabled; that
        // call comes from refreshSiyaId.
        createAiSiyaCharacterIdTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CreateSiyaCharacterEntity.BasicDTO basicDTO = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
                if (!TextUtils.isEmpty(s.toString())) {
                    AdjustTools.eventAdjust(ApiApplication.getApplication(), "CR-0021" + "人设页，输入ID");
                    basicDTO.setSiyaId(s.toString());
                } else {
                    basicDTO.setSiyaId("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Stores the inner setting, records a tracking event when it is non-empty, and recomputes
        // the confirm button on every edit.
        createAiSiyaCharacterInstructEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CreateSiyaCharacterEntity.CharacterDTO byDTO =
                        CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
                if (!TextUtils.isEmpty(s.toString())) {
                    AdjustTools.eventAdjust(ApiApplication.getApplication(), "CR-0022" + "人设页，输入内在设定");
                    byDTO.setCharacterSetting(s.toString());
                } else {
                    byDTO.setCharacterSetting("");
                }
                updateConfirmEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /* send button state follows the input */
        createAiSiyaCharacterSendEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means whitespace-only input keeps the send button disabled.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    updateSendButton(true);
                } else {
                    updateSendButton(false);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // On the first pause, or while the recorded setting is empty, the value is only recorded.
        // On later pauses a changed setting clears the generated greeting, overview, instant
        // replies and post. For example, recording "A" and then pausing after editing it to "B"
        // clears all four.
        if (TextUtils.isEmpty(lastCharacterSetting)) {
            lastCharacterSetting = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getCharacterSetting();
        } else {
            if (!lastCharacterSetting.equals(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getCharacterSetting())) {
                CreateSiyaCharacterEntity.createSiyaInstance().setGreeting(null);
                CreateSiyaCharacterEntity.createSiyaInstance().setOverview(null);
                CreateSiyaCharacterEntity.createSiyaInstance().setInstantReplies(new ArrayList<>());
                CreateSiyaCharacterEntity.createSiyaInstance().setPost(new CreateSiyaCharacterEntity.CreateSiyaPost());
            }
            // Re-recorded after the comparison, so each pause compares against the previous pause
            // only.
            lastCharacterSetting = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getCharacterSetting();
        }
        // Every input loses focus and the keyboard. The send input is also emptied by
        // hideKeyboard.
        hideKeyboard(createAiSiyaCharacterIdTv);
        hideKeyboard(createAiSiyaCharacterPositionEd);
        hideKeyboard(createAiSiyaCharacterInstructEd);
        hideKeyboard(createAiSiyaCharacterSendEd);
        // Stops any in-flight streamed generation when the screen leaves the foreground.
        SiyaAIGeneratorStreamCall.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // presenter.refreshData runs before the update steps below re-read the entity.
        presenter.refreshData();
        updateBasicTexts();
        updateCharacterHeader();
        /*siya id tips */
        refreshSiyaId();
        refreshState();
        updateInstructInput();
        refreshLanguageState();
        updateConstellationViews();
        updateMbti();

        // Tags are rebuilt after MBTI and sign views so they reflect the same entity snapshot.
        buildTags(CreateSiyaCharacterEntity.createSiyaInstance());
        /* restore position from entity */
        restorePosition();
    }

    @Override
    public void setInstructText(String instructText) {
        super.setInstructText(instructText);
        // Null or empty text leaves the field and the entity untouched.
        if (instructText == null) {
            return;
        }
        if (TextUtils.isEmpty(instructText)) {
            return;
        }
        // Widens the limit to the incoming length when it exceeds 10000, the same rule as
        // updateInstructInput. setText then fires the setting watcher, which stores the text in
        // the entity.
        createAiSiyaCharacterInstructEd.setFilters(createLengthFilters(
                10000, instructText.length()));
        createAiSiyaCharacterInstructEd.setText(instructText);
        updateConfirmEnabled();
    }

    @Override
    public void setTryLoading(boolean tryLoading) {
        super.setTryLoading(tryLoading);
        // While loading, the try button shows the inactive icon and ignores taps.
        createAiSiyaCharacterTryImg.setImageResource(tryLoading ? R.mipmap.create_ai_update_call_not_try : R.mipmap.create_ai_update_call_try);
        createAiSiyaCharacterTryImg.setEnabled(!tryLoading);
    }

    @Override
    public void setInstructEnabled(boolean enable) {
        super.setInstructEnabled(enable);
        createAiSiyaCharacterInstructEd.setEnabled(enable);
        // Locking the field shows the loading overlay, and unlocking hides it.
        createAiSiyaCharacterTryLoadingLayout.setVisibility(!enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getSendText() {
        // Trimmed, so surrounding whitespace never reaches the presenter.
        return createAiSiyaCharacterSendEd.getText().toString().trim();
    }

    @Override
    public void showConfirmState() {
        // Opposite of showEditState: the confirm button is shown while the edit panel and cover
        // are hidden and the send input is cleared.
        super.showConfirmState();
        createAiSiyaCharacterConfirm.setVisibility(View.VISIBLE);
        createAiSiyaCharacterLayout.setVisibility(View.GONE);
        createAiSiyaCharacterCoverImg.setVisibility(View.GONE);
        hideKeyboard(createAiSiyaCharacterSendEd);
    }

    @Override
    public void refreshSiyaId() {
        CreateSiyaCharacterEntity.BasicDTO basicDTO =
                CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        createAiSiyaCharacterIdTv.setText(basicDTO.getSiyaId());
        updateConfirmEnabled();
    }

    @Override
    public void updateConfirmEnabled() {
        CreateSiyaCharacterEntity.CharacterDTO mCharacterDTO =
                CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        CreateSiyaCharacterEntity.BasicDTO mBasicDTO =
                CreateSiyaCharacterEntity.createSiyaInstance().getBasic();

        boolean languageComplete = mCharacterDTO.getLanguageStyle() != null && mCharacterDTO.getLanguageStyle().size() > 0;

        createAiSiyaCharacterConfirm.setEnabled(
                !TextUtils.isEmpty(mBasicDTO.getSiyaId())
                        && !TextUtils.isEmpty(mCharacterDTO.getCharacterSetting())
                        && languageComplete);
    }

    @Override
    public void showEditState() {
        super.showEditState();
        // The input is cleared and limited to 20 characters before the keyboard opens.
        // showKeyboard clears the text once more.
        createAiSiyaCharacterSendEd.setText("");
        createAiSiyaCharacterSendEd.setFilters(createLengthFilters(20, 0));
        createAiSiyaCharacterConfirm.setVisibility(View.GONE);
        createAiSiyaCharacterLayout.setVisibility(View.VISIBLE);
        createAiSiyaCharacterCoverImg.setVisibility(View.VISIBLE);
        showKeyboard(createAiSiyaCharacterSendEd);
    }

    @Override
    public void showLanguageList() {
        super.showLanguageList();
        createAiSiyaCharacterConfirm.setVisibility(View.VISIBLE);
        createAiSiyaCharacterLayout.setVisibility(View.GONE);
        createAiSiyaCharacterCoverImg.setVisibility(View.GONE);
        hideKeyboard(createAiSiyaCharacterSendEd);

        ArrayList<CreateSiyaLauncherEntity> lists = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getLanguageStyle();
        createAiSiyaCharacterTypeList.removeAllViews();
        if (VariableConfig.LANGUAGE_TYPE == null) {
            return;
        }
        for (int i = 0; i < VariableConfig.LANGUAGE_TYPE.size(); i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4),
                    AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4));
            View view = LayoutInflater.from(this).inflate(R.layout.create_siya_item_layout, null);
            TELTEROTextView textView = (TELTEROTextView) view.findViewById(R.id.create_siya_item_tv);
            // Each chip carries its language type serialized as JSON in its view tag, alongside
            // the shared click handler.
            view.findViewById(R.id.create_siya_item_layout).setTag(GsonTools.getInstance().toJson(VariableConfig.LANGUAGE_TYPE.get(i)));
            view.findViewById(R.id.create_siya_item_layout).setOnClickListener(CreateAISiyaCharacterActClickRestriction.getInstance());
            createAiSiyaCharacterTypeList.addView(view, layoutParams);
            // selected when the current language style already contains this type
            boolean state = false;
            if (lists != null) {
                for (int j = 0; j < lists.size(); j++) {
                    // Matching is by value string. Every languageStyle entry must have a non-null
                    // value.
                    if (lists.get(j).getValue().equals(VariableConfig.LANGUAGE_TYPE.get(i).getValue())) {
                        state = true;
                        break;
                    }
                }
            }
            if (state) {
                view.findViewById(R.id.create_siya_item_layout).setBackgroundResource(R.drawable.base_shape_attr_hollow_round_white);
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.tv_theme_color));
            } else {
                view.findViewById(R.id.create_siya_item_layout).setBackgroundResource(R.drawable.base_shape_attr_hollow_round_gray);
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.thirty_white));
            }
            // Writes every type's current state into the presenter's map. Keys are the
            // LANGUAGE_TYPE objects, so each rebuild overwrites the earlier states.
            presenter.getLanguageSelectMap().put(VariableConfig.LANGUAGE_TYPE.get(i), state);
            textView.setText(VariableConfig.LANGUAGE_TYPE.get(i).getName());
        }
        // Reached only when LANGUAGE_TYPE is non-null, after all chips are built.
        updateConfirmEnabled();
    }

}
