/*
 * Drives an Android screen that edits an existing character profile held in the process-wide
 * CreateSiyaCharacterEntity instance. initView asks the presenter to load, and showCharacterData,
 * the view callback that fills the form, copies that entity into the widgets. From then on the
 * text watchers, the date picker and the nickname and voice choices write their values straight
 * back into the same entity. Touch listeners record the active long text field in isTextEditing
 * and currentEditIndex, and a global layout listener tracks the soft keyboard; together they
 * decide whether the insert bar or the next button shows. isFormValid and getCharacterType read
 * the entity plus the too-long flags kept by the count updaters.
 */
package com.teltero.create.view.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.reflect.TypeToken;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.ait.AitEditText;
import com.teltero.api.ait.AitpeopleUtil;
import com.teltero.api.ait.UserBean;
import com.teltero.api.utils.ConvertUtils;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaCharacterTempEntity;
import com.teltero.been.create.CreateVirtualTagEntity;
import com.teltero.been.create.IntroMentionItem;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserSiyaEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.create.R;
import com.teltero.create.R2;
import com.teltero.create.adapter.HumanVoiceListAdapter;
import com.teltero.create.clicklisten.CreateVirtualUpdateActClickRestriction;
import com.teltero.create.contract.CreateVirtualUpdateActContract;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.datepicker.MyDateFormatter;
import com.teltero.src.widget.dialog.impl.CreateAiErrorDialog;
import com.teltero.src.widget.dialog.impl.CreateAiErrorLoadingDialog;
import com.teltero.src.widget.dialog.impl.CreateBirthdayDialog;
import com.teltero.src.widget.dialog.impl.CreateNicknameBottomDialog;
import com.teltero.src.widget.dialog.impl.CreateVisibleBottomDialog;
import com.teltero.src.widget.dialog.impl.MsgCenterHideDialog;

import com.teltero.api.dagger.component.ActivityComponent;
import dialogue.DialogueSampleAdapter;
import presenter.CreateVirtualListPresenter;
import presenter.CreateVirtualUpdatePresenter;
import toast.ToastUtils;
import com.teltero.api.utils.ActivityHelper;
import helper.ConstellationHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Registered with ARouter under this path, so other screens open it by path string; this screen
 * opens the character list and tag pages the same way further down.
 */
@Route(path = "/create_virtual_update/teltero/activity/")
public class CreateVirtualUpdateActivity extends CreateVirtualUpdateActContract.View implements OnDatePickedListener {


    private final String logTag = CreateVirtualUpdateActivity.class.getSimpleName();


    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.ll_base_title_layout)
    LinearLayout ll_baseTitleLayout;
    @BindView(R2.id.create_virtual_update_rl_layout)
    RelativeLayout rl_layout;
    @BindView(R2.id.create_virtual_update_ll_baseLayout)
    LinearLayout ll_baseLayout;
    @BindView(R2.id.create_virtual_update_iv_close)
    ImageView iv_close;
    @BindView(R2.id.create_virtual_update_iv_header)
    TELTEROImageView iv_header;
    @BindView(R2.id.create_virtual_update_tv_id)
    TELTEROTextView tv_id;
    @BindView(R2.id.create_virtual_update_ll_asc)
    LinearLayout ll_asc;
    @BindView(R2.id.create_virtual_update_tv_asc)
    TELTEROTextView tv_asc;
    @BindView(R2.id.create_virtual_update_ll_moon)
    LinearLayout ll_moon;
    @BindView(R2.id.create_virtual_update_tv_moon)
    TELTEROTextView tv_moon;
    @BindView(R2.id.create_virtual_update_ll_sun)
    LinearLayout ll_sun;
    @BindView(R2.id.create_virtual_update_tv_sun)
    TELTEROTextView tv_sun;
    /**
     * Main character setting field: its watcher stores the text as characterSetting and measures
     * it against getSettingMaxLength, so its limit moves with the role type held in the entity.
     */
    @BindView(R2.id.create_virtual_update_et_mbti)
    TELTEROEditText et_mbti;
    /**
     * Second setting field, stored as characterSettingExtra under the same limit; it starts hidden
     * behind iv_addSetting and is revealed by fillFormData when saved extra text exists, or by
     * resetForm.
     */
    @BindView(R2.id.create_virtual_update_et_mbti2)
    TELTEROEditText et_mbti2;
    @BindView(R2.id.create_virtual_update_tv_setting_title_num)
    TextView tv_settingTitleNum;
    @BindView(R2.id.create_virtual_update_tv_setting_title_num2)
    TextView tv_settingTitleNum2;


    @BindView(R2.id.create_virtual_update_ll_mbti)
    LinearLayout ll_mbti;
    @BindView(R2.id.create_virtual_update_tv_mbti_status)
    TextView tv_mbtiStatus;
    @BindView(R2.id.create_virtual_update_iv_mbti_desc)
    ImageView iv_mbtiDesc;
    /**
     * Its visibility is state as well as display: isFormValid treats the form as invalid while
     * this tip is anything other than GONE.
     */
    @BindView(R2.id.create_virtual_update_jtv_max_tips_title)
    TextView tv_mbtiMax;
    @BindView(R2.id.create_virtual_update_jtv_max_tips_title_line)
    TextView tv_mbtiMaxLine;
    @BindView(R2.id.create_virtual_update_tv_mbti_line2)
    TextView tv_mbtiLine2;
    /**
     * Reveals the second setting field; fillFormData and resetForm hide this button and its
     * description once et_mbti2 is visible.
     */
    @BindView(R2.id.create_virtual_update_iv_add_settting)
    ImageView iv_addSetting;
    @BindView(R2.id.create_virtual_update_tv_mbti_title)
    TextView tv_mbtiTitle;
    @BindView(R2.id.create_virtual_update_ll_visible)
    LinearLayout ll_visible;
    @BindView(R2.id.create_virtual_update_tv_visible_status)
    TextView tv_visibleStatus;
    @BindView(R2.id.create_virtual_update_ll_advance_setting)
    LinearLayout ll_advanceSetting;
    @BindView(R2.id.create_virtual_update_iv_advance_setting_fold)
    ImageView iv_advanceSettingFold;
    /**
     * Next button; updateInputLayoutVisibility hides it while the keyboard is up so the insert bar
     * can take its place, and shows it again when the keyboard goes away.
     */
    @BindView(R2.id.create_virtual_update_tv_next)
    TELTEROTextView tv_next;
    /**
     * Body of the advanced section; setSubmitEnabled shows or hides it, together with
     * tv_advanceClose, from the advanceFolded flag.
     */
    @BindView(R2.id.create_virtual_update_ll_advance_setting_content)
    LinearLayout ll_advanceSettingContent;
    @BindView(R2.id.create_virtual_update_tv_advance_close)
    TextView tv_advanceClose;
    @BindView(R2.id.create_virtual_update_ll_birthday)
    LinearLayout ll_birthday;
    @BindView(R2.id.create_virtual_update_tv_birthday)
    TextView tv_birthday;
    @BindView(R2.id.create_virtual_update_et_job)
    TELTEROEditText et_job;
    @BindView(R2.id.create_virtual_update_ll_constellation)
    LinearLayout ll_constellation;
    @BindView(R2.id.create_virtual_update_ll_dialogue_list)
    LinearLayout ll_dialogueList;
    @BindView(R2.id.create_virtual_update_tv_dialogue_max_line)
    TextView tv_dialogueMaxLine;
    @BindView(R2.id.create_virtual_update_iv_dialogue_add)
    ImageView iv_dialogueAdd;
    /**
     * The visibility of this tip doubles as the dialogue over-limit state: checkDialogueLength
     * sets it, and isFormValid and getCharacterType read it instead of keeping a separate flag.
     */
    @BindView(R2.id.create_virtual_update_tv_dialogue_max)
    TextView tv_dialogueMax;
    @BindView(R2.id.create_virtual_update_ll_gender)
    LinearLayout ll_gender;
    @BindView(R2.id.create_virtual_update_tv_gender_status)
    TextView tv_genderStatus;
    @BindView(R2.id.create_virtual_update_greeting_et)
    TELTEROEditText et_greeting;
    @BindView(R2.id.create_virtual_update_tv_greeting_max)
    TextView tv_greetingMax;
    @BindView(R2.id.create_virtual_update_tv_greeting_title_num)
    TextView tv_greetingTitleNum;

    /**
     * Mention-aware editor for the introduction: it receives UserBean mentions through insertText,
     * and isFormValid parses its getUploadFormatText2 output as a JSON list of IntroMentionItem.
     */
    @BindView(R2.id.create_virtual_update_introduction_et)
    AitEditText et_introduction;
    @BindView(R2.id.create_virtual_update_tv_introduction_title_num)
    TextView tv_introductionTitleNum;

    /**
     * Insert bar shown above the keyboard while a tag-capable field is being edited; its three
     * buttons ll_inputUser, ll_inputChar and ll_inputVirtual go to the shared click handler.
     */
    @BindView(R2.id.create_virtual_update_ll_inputBottom)
    LinearLayout ll_inputBottom;
    @BindView(R2.id.create_virtual_update_ll_input_user)
    LinearLayout ll_inputUser;
    @BindView(R2.id.create_virtual_update_ll_input_char)
    LinearLayout ll_inputChar;
    @BindView(R2.id.create_virtual_update_ll_input_virtual)
    LinearLayout ll_inputVirtual;

    @BindView(R2.id.create_virtual_update_iv_nickname_status)
    TextView tv_nicknameStatus;
    /**
     * Shows the role type; updateTypeStatus makes it editable only when roleType is 5, and
     * isFormValid then requires non-empty text there and copies it into roleDesc.
     */
    @BindView(R2.id.create_virtual_update_et_type_status)
    TELTEROEditText et_typeStatus;
    @BindView(R2.id.create_virtual_update_ll_nickname)
    LinearLayout ll_nickname;
    @BindView(R2.id.create_virtual_update_et_name)
    TELTEROEditText et_name;
    @BindView(R2.id.create_virtual_update_tv_name_title)
    TextView tv_nameTitle;
    @BindView(R2.id.create_virtual_update_tv_overview_max)
    TextView tv_overviewMax;
    @BindView(R2.id.create_virtual_update_overview_et)
    TELTEROEditText et_overview;
    @BindView(R2.id.create_virtual_update_ll_tag)
    LinearLayout ll_tag;
    @BindView(R2.id.create_virtual_update_tv_overview_title_num)
    TextView tv_overviewTitleNum;
    @BindView(R2.id.create_virtual_update_tv_add_setting_desc)
    TextView tv_addSettingDesc;
    @BindView(R2.id.create_virtual_update_tv_type_title)
    TextView tv_typeTitle;
    @BindView(R2.id.create_virtual_update_ll_voice)
    LinearLayout ll_voice;
    @BindView(R2.id.create_virtual_update_tv_voice)
    TELTEROTextView tv_voice;
    @BindView(R2.id.create_virtual_update_tv_voice_null)
    TELTEROTextView tv_voiceNull;
    /**
     * Voice picker list; it closes when ll_voice is touched, when an enabled voice is picked,
     * through isPrivateVisible, or when showVoiceList receives an update.
     */
    @BindView(R2.id.create_virtual_update_rv_voice)
    RecyclerView rv_voice;

    /**
     * Stays null until initDialogueList runs from showCharacterData, which is why addDialogue,
     * checkDialogueLength, showTypeSelected and selectDialogueIndex check for null first.
     */
    private DialogueSampleAdapter dialogueListAdapter;

    /**
     * Filled by Dagger in injectComponent4; initOnClicked also hands it to the click restriction
     * singleton, so clicks reach the presenter through that object.
     */
    @Inject
    protected CreateVirtualUpdatePresenter presenter;
    @BindView(R2.id.base_title_tv)
    TELTEROTextView tv_title;
    /**
     * Built with an empty list in initVoiceList during initView; showVoiceList refills it, and
     * selectVoice reads items from it by tapped position.
     */
    private HumanVoiceListAdapter voiceAdapter;
    /**
     * Kept so it can be dismissed later by hideSaveLoading or onDestroy; showLoadingDialog builds
     * a new one only when this is null or not showing.
     */
    private CreateAiErrorLoadingDialog loadingDialog;
    /**
     * Kept for dismissal in onDestroy; showErrorDialog replaces it only when no error dialog is
     * currently showing.
     */
    private CreateAiErrorDialog errorDialog;
    private UserHumanDetailsEntity humanDetails;
    /**
     * Last keyboard state seen by the layout listener; it changes only on a transition, so
     * updateInputLayoutVisibility runs once per show or hide instead of on every layout pass.
     */
    private boolean isKeyboardVisible = false;
    /**
     * True after one of the introduction, overview, greeting or setting fields was touched;
     * touching name or job, or focusing a dialogue sample input, sets it back to false.
     */
    private boolean isTextEditing = false;

    /**
     * Set on ACTION_DOWN by the field touch listeners and read by updateInputLayoutVisibility,
     * insertCharTag, insertUserTag and openVirtualList to pick the target field.
     */
    private int currentEditIndex = 0; // 0=introduction, 1=overview, 2=greeting, 3=mbti, 4=mbti2, -1=none

    /**
     * 0 maps to showOwner false and 1 to true in updateNicknameStatus; showCharacterData derives
     * it from the saved showOwner, and getNicknameState exposes it.
     */
    private int nicknameSelect = 0;
    /**
     * When true, setSubmitEnabled shows the advanced content with the fold icon; each
     * setSubmitEnabled(false) call flips it.
     */
    private boolean advanceFolded = true;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.create_virtual_update_activity;
    }


    /**
     * Detects the soft keyboard by comparing the visible window frame with the root view height on
     * each global layout pass. Example: a 2000 px root with a visible bottom at 1100 leaves a 900
     * px gap, above 2000 / 5 = 400, so the keyboard counts as shown; a 100 px gap from a system
     * bar stays below the cutoff.
     */
    private void setupKeyboardListener() {
        rl_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    Rect r = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                    int keypadHeight = screenHeight - r.bottom;
                    boolean isKeyboardNowVisible = keypadHeight > screenHeight / 5;
                    // Acting only on a change of state keeps the visibility updates, which
                    // themselves cause new layout passes, from being reapplied in a loop.
                    if (isKeyboardNowVisible) {
                        if (!isKeyboardVisible) {
                            isKeyboardVisible = true;
                            updateInputLayoutVisibility();
                        }
                    } else {
                        if (isKeyboardVisible) {
                            isKeyboardVisible = false;
                            updateInputLayoutVisibility();
                        }
                    }
                } catch (Exception exception) {
                }
            }
        });
    }

    /**
     * Recomputes the bottom area from scratch: first the defaults (insert bar hidden, next button
     * shown only without a keyboard, three insert buttons visible), then the active field's
     * overrides. Among editing states, index 0 alone keeps ll_inputVirtual, matching
     * openVirtualList, which acts only for the introduction; indexes 1 to 4 hide it. With index
     * -1, no editing or no keyboard, the defaults stand.
     */
    private void updateInputLayoutVisibility() {
        // Reset before the branch so switching fields cannot leave the previous field's layout
        // showing.
        ll_inputBottom.setVisibility(View.GONE);
        if (!isKeyboardVisible) {
            tv_next.setVisibility(View.VISIBLE);
        }else{
            tv_next.setVisibility(View.GONE);
        }
        ll_inputUser.setVisibility(View.VISIBLE);
        ll_inputChar.setVisibility(View.VISIBLE);
        ll_inputVirtual.setVisibility(View.VISIBLE);
        if (isTextEditing && isKeyboardVisible) {
            if (currentEditIndex == 0) {
                // introduction 编辑中
                ll_inputBottom.setVisibility(View.VISIBLE);
                tv_next.setVisibility(View.GONE);
            } else  if (currentEditIndex == 1) {
                //overview 编辑中
                ll_inputBottom.setVisibility(View.VISIBLE);
                tv_next.setVisibility(View.GONE);
                ll_inputVirtual.setVisibility(View.GONE);
            } else  if (currentEditIndex == 2) {
                //greeting 编辑中
                ll_inputBottom.setVisibility(View.VISIBLE);
                tv_next.setVisibility(View.GONE);
                ll_inputVirtual.setVisibility(View.GONE);
            } else  if (currentEditIndex == 3) {
                //MBTI 编辑中
                ll_inputBottom.setVisibility(View.VISIBLE);
                tv_next.setVisibility(View.GONE);
                ll_inputVirtual.setVisibility(View.GONE);
            } else  if (currentEditIndex == 4) {
                //MBTI2 编辑中
                ll_inputBottom.setVisibility(View.VISIBLE);
                tv_next.setVisibility(View.GONE);
                ll_inputVirtual.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initOnClicked() {
        // The presenter must be set on the shared instance before any of these listeners can fire,
        // because that instance dispatches every click below.
        CreateVirtualUpdateActClickRestriction.getInstance().initPresenter(presenter);
        iv_close.setOnClickListener(CreateVirtualUpdateActClickRestriction.getInstance());
        iv_header.setOnClickListener(CreateVirtualUpdateActClickRestriction.getInstance());
        ll_mbti.setOnClickListener(CreateVirtualUpdateActClickRestriction.getInstance());
        iv_mbtiDesc.setOnClickListener(CreateVirtualUpdateActClickRestriction.getInstance());
        ll_visible.setOnClickListener(CreateVirtualUpdateActClickRestriction.getInstance());
        ll_advanceSetting.setOnClickListener(CreateVirtualUpdateActClickRestriction.getInstance());
        ll_constellation.setOnClickListener(CreateVirtualUpdateActClickRestriction.getInstance());
        iv_dialogueAdd.setOnClickListener(CreateVirtualUpdateActClickRestriction.getInstance());
        ll_voice.setOnClickListener(CreateVirtualUpdateActClickRestriction.getInstance());
        tv_voiceNull.setOnClickListener(CreateVirtualUpdateActClickRestriction.getInstance());
        tv_next.setOnClickListener(CreateVirtualUpdateActClickRestriction.getInstance());
        ll_inputUser.setOnClickListener(CreateVirtualUpdateActClickRestriction.getInstance());
        ll_inputChar.setOnClickListener(CreateVirtualUpdateActClickRestriction.getInstance());
        ll_inputVirtual.setOnClickListener(CreateVirtualUpdateActClickRestriction.getInstance());
        ll_baseLayout.setOnClickListener(CreateVirtualUpdateActClickRestriction.getInstance());
        ll_baseTitleLayout.setOnClickListener(CreateVirtualUpdateActClickRestriction.getInstance());
        iv_addSetting.setOnClickListener(CreateVirtualUpdateActClickRestriction.getInstance());
        ll_birthday.setOnClickListener(CreateVirtualUpdateActClickRestriction.getInstance());

        ll_nickname.setOnClickListener(CreateVirtualUpdateActClickRestriction.getInstance());
        ll_tag.setOnClickListener(CreateVirtualUpdateActClickRestriction.getInstance());

        // Touching the voice row closes an open voice list; returning false lets the event
        // continue to the row's click listener.
        ll_voice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (rv_voice.getVisibility() == View.VISIBLE) {
                    rv_voice.setVisibility(View.GONE);
                }
                if (rv_voice.getVisibility() == View.VISIBLE) {
                    rv_voice.setVisibility(View.GONE);
                }

                if (rv_voice.getVisibility() == View.VISIBLE) {
                    rv_voice.setVisibility(View.GONE);
                }
                return false;
            }
        });

        // Writes the trimmed name into basic on each change, or an empty string when only
        // whitespace remains, then re-runs the 20 character check. The title color is set back to
        // white for non-empty text here; isFormValid is what turns it red.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CreateSiyaCharacterEntity.BasicDTO basic = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    tv_nameTitle.setTextColor(getResources().getColor(R.color.white_color));
                    basic.setName(s.toString().trim());
                } else {
                    basic.setName("");
                }
                updateNameValidation();
                enableNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_mbti.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text within the limit is stored as characterSetting; text over the limit only
                // sets isSettingTooLong and the error color, so the entity keeps the last value
                // that was within the limit. Example with a 500 limit: reaching 501 characters
                // flags the field while the entity still holds the earlier text.
                int currentLength = s.toString().length();
                int maxLength = getSettingMaxLength();
                // updateMbtiCount also refreshes the second field's counter, so both counters stay
                // in step with the current limit.
                updateMbtiCount();
                if (currentLength <= maxLength) {
                    isSettingTooLong = false;
                    updateStatusPlaceholder();
                    et_mbti.setTextColor(getResources().getColor(R.color.eight_white));
                    CreateSiyaCharacterEntity.CharacterDTO character = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
                    if (!TextUtils.isEmpty(s.toString())) {
                        character.setCharacterSetting(s.toString());
                    } else {
                        character.setCharacterSetting("");
                    }
                    enableNextButton();
                } else {
                    isSettingTooLong = true;
                    updateStatusPlaceholder();
                    et_mbti.setTextColor(getResources().getColor(R.color.error_deep_color));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same rule as the first setting field, but for characterSettingExtra and
        // isSettingExtraTooLong; getCharacterType reports either setting flag as type 1.
        et_mbti2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int currentLength = s.toString().length();
                int maxLength = getSettingMaxLength();
                updateMbtiCount();
                if (currentLength <= maxLength) {
                    isSettingExtraTooLong = false;
                    updateStatusPlaceholder();
                    et_mbti2.setTextColor(getResources().getColor(R.color.eight_white));
                    CreateSiyaCharacterEntity.CharacterDTO character = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
                    if (!TextUtils.isEmpty(s.toString())) {
                        character.setCharacterSettingExtra(s.toString());
                    } else {
                        character.setCharacterSettingExtra("");
                    }
                    enableNextButton();
                } else {
                    isSettingExtraTooLong = true;
                    updateStatusPlaceholder();
                    et_mbti2.setTextColor(getResources().getColor(R.color.error_deep_color));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Stores the overview while it is within 500 characters in English or 200 otherwise;
        // longer text only turns red. isOverviewTooLong, set inside updateOverviewCount, is what
        // blocks the form.
        et_overview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int currentLength = s.toString().length();
                // APP_LANGUAGE containing "en" selects the larger limit; the same test picks every
                // length limit in this class.
                int maxLength = VariableConfig.APP_LANGUAGE.contains("en") ? 500 : 200;
                updateOverviewCount();
                if (currentLength <= maxLength) {
                    et_overview.setTextColor(getResources().getColor(R.color.eight_white));
                    CreateSiyaCharacterEntity entity = CreateSiyaCharacterEntity.createSiyaInstance();

                    if (!TextUtils.isEmpty(s.toString())) {
                        if (entity != null) {
                            entity.setOverview((s.toString()));
                        }
                    } else {
                        if (entity != null) {
                            entity.setOverview("");
                        }
                    }
                } else {
                    et_overview.setTextColor(getResources().getColor(R.color.error_deep_color));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Greeting follows the overview rule with the same 500 or 200 limit; isGreetingTooLong is
        // set inside updateGreetingCount.
        et_greeting.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int currentLength = s.toString().length();
                int maxLength = VariableConfig.APP_LANGUAGE.contains("en") ? 500 : 200;
                updateGreetingCount();
                if (currentLength <= maxLength) {
                    et_greeting.setTextColor(getResources().getColor(R.color.eight_white));
                    CreateSiyaCharacterEntity entity = CreateSiyaCharacterEntity.createSiyaInstance();

                    if (!TextUtils.isEmpty(s.toString())) {
                        if (entity != null) {
                            entity.setGreeting((s.toString()));
                        }
                    } else {
                        if (entity != null) {
                            entity.setGreeting("");
                        }
                    }
                } else {
                    et_greeting.setTextColor(getResources().getColor(R.color.error_deep_color));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Stores the trimmed occupation with no length check here; the field itself is capped at
        // 30 or 20 characters by initInputLimits.
        et_job.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CreateSiyaCharacterEntity entity = CreateSiyaCharacterEntity.createSiyaInstance();

                if (!TextUtils.isEmpty(s.toString().trim())) {
                    if (entity != null && entity.getBasic() != null) {
                        entity.getBasic().setOccupation((s.toString().trim()));
                    }
                } else {
                    if (entity != null && entity.getBasic() != null) {
                        entity.getBasic().setOccupation("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_introduction.addTextChangedListener(new TextWatcher() {
            // Before an edit replaces text, passes whenDelText the replaced range (start to start
            // + count) and the net length change (after - count). Example: deleting one character
            // at offset 10 gives whenDelText(10, 11, -1). Edits starting at the end of the text,
            // such as typing at the end, are skipped by the guard.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (start < et_introduction.getText().length()) {

                    et_introduction.whenDelText(start, start + count, after - count);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Limit is 3000 in English and 2000 otherwise; as with the other fields, over-long
                // text is colored but not written to the entity.
                int overviewCurrentLength = s.toString().length();
                int overviewMaxLength = VariableConfig.APP_LANGUAGE.contains("en") ? 3000 : 2000;
                updateIntroductionCount();
                if (overviewCurrentLength <= overviewMaxLength) {
                    et_introduction.setTextColor(getResources().getColor(R.color.eight_white));
                    CreateSiyaCharacterEntity entity = CreateSiyaCharacterEntity.createSiyaInstance();

                    if (!TextUtils.isEmpty(s.toString())) {
                        if (entity != null && entity.getBasic() != null) {
                            entity.getBasic().setIntro((s.toString()));
                        }
                    } else {
                        if (entity != null && entity.getBasic() != null) {
                            entity.getBasic().setIntro("");
                        }
                    }
                } else {
                    et_introduction.setTextColor(getResources().getColor(R.color.error_deep_color));
                }
                // A single typed '@' is deleted right away, so a mention can only enter this field
                // through insertText in insertMention, never as plain typed text.
                if (count == 1 && !TextUtils.isEmpty(s)) {
                    // The typed character sits just before the cursor, so delete(position - 1,
                    // position) removes it; that delete re-enters this watcher with count 0 and
                    // does not repeat. An '@' inside pasted text arrives with count above 1 and
                    // stays.
                    char c = s.toString().charAt(start);
                    int position = et_introduction.getSelectionStart();
                    if (c == '@') {
                        Editable editable = et_introduction.getText();
                        editable.delete(position - 1, position);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // 针对 et_overview 和 et_introduction 添加触摸监听
        et_introduction.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the text needs more lines than the field shows, the parent is told not to
                // intercept, so a drag scrolls inside the field rather than the page; ACTION_UP
                // releases the hold.
                if (v.getId() == R.id.create_virtual_update_introduction_et && isTextOverflowing(et_introduction)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // ACTION_DOWN records which field is being edited. insertCharTag,
                // insertUserTag and the insert bar all rely on that index. Returning false
                // keeps the normal EditText touch handling.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    et_introduction.requestFocus();
                    isTextEditing = true;
                    currentEditIndex = 0;
                    // The first-use dialog can open from the introduction, overview or greeting
                    // fields, whichever is touched first.
                    showFirstUserDialog();
                    updateInputLayoutVisibility();
                }
                return false;
            }
        });

        // Same scroll handling and edit tracking as the introduction, with index 1.
        et_overview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.create_virtual_update_overview_et && isTextOverflowing(et_overview)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    et_overview.requestFocus();
                    isTextEditing = true;
                    currentEditIndex = 1;
                    showFirstUserDialog();
                    updateInputLayoutVisibility();
                }
                return false;
            }
        });
        // Same scroll handling and edit tracking as the introduction, with index 2.
        et_greeting.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.create_virtual_update_greeting_et && isTextOverflowing(et_greeting)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    et_greeting.requestFocus();
                    isTextEditing = true;
                    currentEditIndex = 2;
                    showFirstUserDialog();
                    updateInputLayoutVisibility();
                }
                return false;
            }
        });
        // Name and job are plain fields: touching them clears isTextEditing and sets index -1,
        // which hides the insert bar and makes insertCharTag and insertUserTag do nothing.
        et_name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    et_name.requestFocus();
                    isTextEditing = false;
                    currentEditIndex = -1;
                    updateInputLayoutVisibility();
                }
                return false;
            }
        });
        // The setting fields set indexes 3 and 4 but, unlike the three long fields, neither open
        // the first-use dialog nor have the overflow scroll handling.
        et_mbti.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    et_mbti.requestFocus();
                    isTextEditing = true;
                    currentEditIndex = 3;
                    updateInputLayoutVisibility();
                }
                return false;
            }
        });
        et_mbti2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    et_mbti2.requestFocus();
                    isTextEditing = true;
                    currentEditIndex = 4;
                    updateInputLayoutVisibility();
                }
                return false;
            }
        });

        // Same as the name field: editing the job ends tag editing.
        et_job.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    et_job.requestFocus();
                    isTextEditing = false;
                    currentEditIndex = -1;
                    updateInputLayoutVisibility();
                }
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        baseTitleBackImgSrc.setVisibility(View.GONE);
        iv_close.setVisibility(View.VISIBLE);
        tv_title.setTypeface(Typeface.DEFAULT);
        tv_title.setTextColor(getResources().getColor(R.color.white_color));
        tv_title.setText(getString(R.string.create_true_update_title_new_tv));

        ActivityHelper.getInstance().addActivity(this);
        // Clears the stored update data and the temporary entity before loading, so this session
        // starts without them.
        SPHelper.setUpdateVirtualData("");
        CreateSiyaCharacterTempEntity.createSiyaInstance().destoryCharacterEntity();

        initInputLimits();
        updateIntroductionCount();
        updateOverviewCount();
        updateGreetingCount();
        updateInputLayoutVisibility();
        setupKeyboardListener();
        initVoiceList();
        presenter.loadData();
        presenter.loadExtraData();
        presenter.loadList(true);
        // Run after the load requests, so the setting counters use getSettingMaxLength with the
        // role type the entity holds at this point; later edits recompute it.
        updateMbtiCount();

    }

    @Override
    public void injectComponent4(ActivityComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAvatar();
        updateMbtiStatus();
        updateConstellationViews();
    }

    @Override
    public CreateVirtualUpdatePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void addDialogue() {
        super.addDialogue();
        if (dialogueListAdapter != null) {
            dialogueListAdapter.addItem();
            iv_dialogueAdd.setVisibility(dialogueListAdapter.getDialogues().size() >= 3 ? View.GONE : View.VISIBLE);
            if (dialogueListAdapter.getDialogues().size() >= 3) {
                ToastUtils.show(getString(R.string.create_dialogue_max_tv));
                return;
            }
        }
    }

    @Override
    public void insertMention(UserSiyaEntity.RowsDTO userSiya) {
        super.insertMention(userSiya);
        UserBean userBean = new UserBean(userSiya.getVirtualCharacterId(), userSiya.getName());
        et_introduction.insertText(userBean);
        Message message = Message.obtain();
        message.what = 20001;
        uiHandler.sendMessageDelayed(message, 700);
    }

    /**
     * Handler created with the activity, so it runs on the main thread; its one message, 20001,
     * reopens the soft keyboard and is posted by insertMention and by the first-use dialog's
     * cancel.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 20001) {
                showSoftInput();
            }
        }
    };

    /**
     * Forces the keyboard open through the toggle call; any exception is ignored.
     */
    private void showSoftInput() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
        }
    }

    /**
     * True when the laid-out text needs more lines than maxLines, meaning the field scrolls
     * internally. Example: 8 lines of text in a field capped at 6 returns true; before layout the
     * line count is 0, so it returns false.
     */
    private boolean isTextOverflowing(AppCompatEditText editText) {
        int lineCount = editText.getLineCount();
        int maxLines = editText.getMaxLines();
        return lineCount > maxLines;
    }

    /**
     * 获取字段最大字数限制（支持多语言）
     */
    private int getSettingMaxLength() {
        // Role types 25 and 5, or a missing character or role, get 1000 in English and 500
        // otherwise; every other role gets 3000 or 1500. Example: roleType 3 with a non-English
        // language gives 1500.
        CreateSiyaCharacterEntity.CharacterDTO character = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        if (character == null || character.getRoleType() == null) {
            return VariableConfig.APP_LANGUAGE.contains("en") ? 1000 : 500;
        }
        int roleType = character.getRoleType();
        if (roleType == 25 || roleType == 5) {
            return VariableConfig.APP_LANGUAGE.contains("en") ? 1000 : 500;
        } else {
            return VariableConfig.APP_LANGUAGE.contains("en") ? 3000 : 1500;
        }
    }

    /**
     * Writes "(current/max)" and sets isIntroTooLong, which isFormValid and getCharacterType read;
     * the watcher calls it on each change, so the flag follows the live text. Example: 2001
     * characters against 2000 shows (2001/2000) in the error color.
     */
    private void updateIntroductionCount() {
        int maxLength = VariableConfig.APP_LANGUAGE.contains("en") ? 3000 : 2000;
        int currentLength = et_introduction.getText().toString().length();
        tv_introductionTitleNum.setText("(" + currentLength + "/" + maxLength + ")");
        if (currentLength > maxLength) {
            isIntroTooLong = true;
            tv_introductionTitleNum.setTextColor(getResources().getColor(R.color.error_deep_color));
        } else {
            isIntroTooLong = false;
            tv_introductionTitleNum.setTextColor(getResources().getColor(R.color.five_white));
        }
    }

    /**
     * Same pattern for the overview against 500 or 200, driving isOverviewTooLong.
     */
    private void updateOverviewCount() {
        int maxLength = VariableConfig.APP_LANGUAGE.contains("en") ? 500 : 200;
        int currentLength = et_overview.getText().toString().length();
        tv_overviewTitleNum.setText("(" + currentLength + "/" + maxLength + ")");
        if (currentLength > maxLength) {
            isOverviewTooLong = true;
            tv_overviewTitleNum.setTextColor(getResources().getColor(R.color.error_deep_color));
        } else {
            isOverviewTooLong = false;
            tv_overviewTitleNum.setTextColor(getResources().getColor(R.color.five_white));
        }
    }

    /**
     * Same pattern for the greeting against 500 or 200, driving isGreetingTooLong.
     */
    private void updateGreetingCount() {
        int maxLength = VariableConfig.APP_LANGUAGE.contains("en") ? 500 : 200;
        int currentLength = et_greeting.getText().toString().length();
        tv_greetingTitleNum.setText("(" + currentLength + "/" + maxLength + ")");
        if (currentLength > maxLength) {
            isGreetingTooLong = true;
            tv_greetingTitleNum.setTextColor(getResources().getColor(R.color.error_deep_color));
        } else {
            isGreetingTooLong = false;
            tv_greetingTitleNum.setTextColor(getResources().getColor(R.color.five_white));
        }
    }

    /**
     * Counter for the first setting; it chains into updateMbti2Count, so a change to either field
     * refreshes both counters against the current role limit.
     */
    private void updateMbtiCount() {
        int maxLength = getSettingMaxLength();
        int currentLength = et_mbti.getText().toString().length();
        tv_settingTitleNum.setText("(" + currentLength + "/" + maxLength + ")");
        if (currentLength > maxLength) {
            tv_settingTitleNum.setTextColor(getResources().getColor(R.color.error_deep_color));
        } else {
            tv_settingTitleNum.setTextColor(getResources().getColor(R.color.five_white));
        }
        updateMaxTipsText();
        updateMbti2Count();
    }

    private void updateMbti2Count() {
        int maxLength = getSettingMaxLength();
        int currentLength = et_mbti2.getText().toString().length();
        tv_settingTitleNum2.setText("(" + currentLength + "/" + maxLength + ")");
        if (currentLength > maxLength) {
            tv_settingTitleNum2.setTextColor(getResources().getColor(R.color.error_deep_color));
        } else {
            tv_settingTitleNum2.setTextColor(getResources().getColor(R.color.five_white));
        }
        updateMaxTipsText();
    }

    /**
     * Fills the overview and greeting tips by replacing the XXX placeholder with their 500 or 200
     * limit; although the setting counters call it, it touches just those two tips.
     */
    private void updateMaxTipsText() {
        if (VariableConfig.APP_LANGUAGE.contains("en")) {
            tv_overviewMax.setText(getString(R.string.create_virtual_et_input_max_tips_tv).replace("XXX", "500"));
            tv_greetingMax.setText(getString(R.string.create_virtual_et_input_max_tips_tv).replace("XXX", "500"));
        } else {
            tv_overviewMax.setText(getString(R.string.create_virtual_et_input_max_tips_tv).replace("XXX", "200"));
            tv_greetingMax.setText(getString(R.string.create_virtual_et_input_max_tips_tv).replace("XXX", "200"));
        }
    }

    /**
     * Too-long flags read by getCharacterType. isFormValid reads only the intro, overview and
     * greeting flags, which the count updaters set; the two setting flags are set by the watchers
     * and fillFormData.
     */
    private boolean isSettingTooLong = false;
    private boolean isSettingExtraTooLong = false;
    private boolean isIntroTooLong = false;
    private boolean isOverviewTooLong = false;
    private boolean isGreetingTooLong = false;

    private void initInputLimits() {
        // The job field allows 30 characters in English and 20 otherwise. The dialogue tip text
        // uses the same 1000 or 500 as the checkDialogueLength threshold.
        if (VariableConfig.APP_LANGUAGE.contains("en")) {
            et_job.setInputMaxLength(30);
            tv_dialogueMax.setText(getString(R.string.create_virtual_dialogue_max_tips_title).replace("XXX", "1000"));
        } else {
            et_job.setInputMaxLength(20);
            tv_dialogueMax.setText(getString(R.string.create_virtual_dialogue_max_tips_title).replace("XXX", "500"));
        }
    }

    /**
     * 首次使用时显示说明弹窗（只弹一次）
     */
    private void showFirstUserDialog() {
        if (SPHelper.isShowFirstUserDialog()) {
            SPHelper.setShowFirstUserDialog(this, false);
            MsgCenterHideDialog dialog = new MsgCenterHideDialog(this) {
                @Override
                public void dialogCancel() {
                    super.dialogCancel();
                    Message message = Message.obtain();
                    message.what = 20001;
                    uiHandler.sendMessageDelayed(message, 700);
                }
            };
            dialog.setDialogBg(R.drawable.base_shape_dialog_gray_theme);
            dialog.setTitleTv(getString(R.string.create_virtual_first_user_desc_dialog_title));
            dialog.setContent(getString(R.string.create_virtual_first_user_desc_dialog_content));
            dialog.setNextIsVisible(false);
            dialog.setCancelBt(getString(R.string.dialog_memory_content_bt));
            dialog.setCancelBtColor(R.color.user_invite_desc_tips_color);
            dialog.show();
            dialog.setContentVisible(false);
        }
    }

    /**
     * 加载头像
     */
    private void loadAvatar() {
        CreateSiyaCharacterEntity.BasicDTO basicEntity = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        if (!TextUtils.isEmpty(basicEntity.getAvatarUrl())) {
            iv_header.setTag(basicEntity.getAvatarUrl());
            Glide.with(this).load(basicEntity.getAvatarUrl()).transition(new DrawableTransitionOptions().crossFade())
                    .error(R.mipmap.guide_home_role_type_default).into(iv_header);
        }
    }

    /**
     * 填充表单数据
     */
    private void fillFormData() {
        CreateSiyaCharacterEntity.BasicDTO basicEntity = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        if (TextUtils.isEmpty(basicEntity.getName())) {
            basicEntity.setName("");
        }
        et_name.setText(basicEntity.getName().trim());
        updateNameValidation();

        if (!TextUtils.isEmpty(basicEntity.getSiyaId())) {
            tv_id.setText(basicEntity.getSiyaId());
        }

        updateGenderStatus();
        updateTypeStatus();

        CreateSiyaCharacterEntity.CharacterDTO characterEntity = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        // The second setting field is revealed only when saved extra text exists; otherwise it
        // stays behind the add button.
        if (!TextUtils.isEmpty(characterEntity.getCharacterSettingExtra())) {
            et_mbti2.setVisibility(View.VISIBLE);
            tv_mbtiLine2.setVisibility(View.VISIBLE);
            iv_addSetting.setVisibility(View.GONE);
            tv_addSettingDesc.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(characterEntity.getCharacterSetting())) {
            characterEntity.setCharacterSetting("");
        }
        if (TextUtils.isEmpty(characterEntity.getCharacterSettingExtra())) {
            characterEntity.setCharacterSettingExtra("");
        }

        et_mbti.setText(characterEntity.getCharacterSetting());
        et_mbti2.setText(characterEntity.getCharacterSettingExtra());

        // Flags and colors are reset after setText because the watchers may already have set them;
        // the stored text is then rechecked against the current role's limit, so a role loaded
        // with long text is flagged at once.
        isSettingTooLong = false;
        isSettingExtraTooLong = false;
        et_mbti.setTextColor(getResources().getColor(R.color.eight_white));
        et_mbti2.setTextColor(getResources().getColor(R.color.eight_white));

        if (characterEntity.getCharacterSetting().length() > getSettingMaxLength()) {
            isSettingTooLong = true;
            updateStatusPlaceholder();
            et_mbti.setTextColor(getResources().getColor(R.color.error_deep_color));
        }
        if (characterEntity.getCharacterSettingExtra().length() > getSettingMaxLength()) {
            isSettingExtraTooLong = true;
            updateStatusPlaceholder();
            et_mbti2.setTextColor(getResources().getColor(R.color.error_deep_color));
        }

        // Cursor at the start so long loaded text shows its beginning.
        et_mbti.setSelection(0);

        CreateSiyaCharacterEntity dialogueEntity = CreateSiyaCharacterEntity.createSiyaInstance();
        // The introduction is rebuilt with its stored mentions through AitpeopleUtil.showSpStr2,
        // so mention entries come back as mentions instead of plain text; a null mention list is
        // treated as empty.
        if (dialogueEntity != null && dialogueEntity.getBasic() != null && !TextUtils.isEmpty(dialogueEntity.getBasic().getIntro())) {
            String introduction = dialogueEntity.getBasic().getIntro();
            List<IntroMentionItem> userBeans = dialogueEntity.getBasic().getIntroMentions();
            if (dialogueEntity.getBasic().getIntroMentions() == null) {
                userBeans = new ArrayList<>();
            } else {
                userBeans = dialogueEntity.getBasic().getIntroMentions();
            }
            SpannableString spannableString = AitpeopleUtil.showSpStr2(et_introduction, introduction, userBeans, this);
            et_introduction.setText(spannableString);
            updateIntroductionCount();
            et_introduction.setTextColor(getResources().getColor(R.color.eight_white));
            // The color follows the stored intro length against 3000 or 2000, the same rule the
            // watcher applies.
            if (VariableConfig.APP_LANGUAGE.contains("en")) {
                if (dialogueEntity.getBasic().getIntro().length() > 3000) {
                    et_introduction.setTextColor(getResources().getColor(R.color.error_deep_color));
                }
            } else {
                if (dialogueEntity.getBasic().getIntro().length() > 2000) {
                    et_introduction.setTextColor(getResources().getColor(R.color.error_deep_color));
                }
            }
            et_introduction.setSelection(0);
        }

        // Overview and greeting are loaded only when non-empty, and loading one hides its max tip.
        if (dialogueEntity != null && !TextUtils.isEmpty(dialogueEntity.getOverview())) {
            et_overview.setText(dialogueEntity.getOverview());
            updateOverviewCount();
            tv_overviewMax.setVisibility(View.GONE);
            et_overview.setTextColor(getResources().getColor(R.color.eight_white));
            if (VariableConfig.APP_LANGUAGE.contains("en")) {
                if (dialogueEntity.getOverview().length() > 500) {
                    et_overview.setTextColor(getResources().getColor(R.color.error_deep_color));
                }
            } else {
                if (dialogueEntity.getOverview().length() > 200) {
                    et_overview.setTextColor(getResources().getColor(R.color.error_deep_color));
                }
            }
            et_overview.setSelection(0);
        }

        if (dialogueEntity != null && !TextUtils.isEmpty(dialogueEntity.getGreeting())) {
            et_greeting.setText(dialogueEntity.getGreeting());
            updateGreetingCount();
            tv_greetingMax.setVisibility(View.GONE);
            et_greeting.setTextColor(getResources().getColor(R.color.eight_white));
            if (VariableConfig.APP_LANGUAGE.contains("en")) {
                if (dialogueEntity.getGreeting().length() > 500) {
                    et_greeting.setTextColor(getResources().getColor(R.color.error_deep_color));
                }
            } else {
                if (dialogueEntity.getGreeting().length() > 200) {
                    et_greeting.setTextColor(getResources().getColor(R.color.error_deep_color));
                }
            }
            et_greeting.setSelection(0);
        }

        // The stored birthday is split at the first space, and the date part at its dashes;
        // exactly three parts are joined with slashes for the label. Any other shape leaves the
        // label unchanged.
        if (dialogueEntity.getBasic() != null && !TextUtils.isEmpty(dialogueEntity.getBasic().getBirthday())) {
            String birthday = dialogueEntity.getBasic().getBirthday().toString().trim();
            String[] birthdaySplit = birthday.split(" ");
            if (birthdaySplit != null && birthdaySplit.length > 0) {
                String ymdStr = birthdaySplit[0];
                if (!TextUtils.isEmpty(ymdStr)) {
                    String[] ymdStrs = ymdStr.split("-");
                    if (ymdStrs != null && ymdStrs.length == 3) {
                        tv_birthday.setText(ymdStrs[0] + "/" + ymdStrs[1] + "/" + ymdStrs[2]);
                    }
                }
            }
        }

        if (dialogueEntity.getBasic() != null && !TextUtils.isEmpty(dialogueEntity.getBasic().getOccupation())) {
            et_job.setText(dialogueEntity.getBasic().getOccupation());
        }

        // setSubmitEnabled(true) only applies the current advanceFolded state to the advanced
        // section, without flipping it.
        updateVisibleStatus();
        setSubmitEnabled(true);

        // ---- 语音设置 ----
        CreateSiyaCharacterEntity.VoiceDTO selectedVoice = CreateSiyaCharacterEntity.createSiyaInstance().getVoice();
        // Marks the saved voice in the list; if the list has not been filled yet, showVoiceList
        // marks the saved voice itself when it runs.
        if (selectedVoice != null) {
            if (!TextUtils.isEmpty(selectedVoice.getVoiceName())) {
                tv_voice.setTextOrNull(selectedVoice.getVoiceName());
            }
            if (voiceAdapter != null) {
                voiceAdapter.setSelectedVoice(selectedVoice);
            }
        }
        // ---- 语音设置结束 ----

        enableNextButton();

    }

    /**
     * Allows up to 20 trimmed characters and stores the result as a Boolean view tag, which
     * isFormValid reads later; an over-long name turns red and shows a toast on each change while
     * it stays too long. Example: 21 characters sets the tag to false. Exceptions are swallowed.
     */
    private void updateNameValidation() {
        try {
            String name = Objects.requireNonNull(et_name.getText()).toString().trim();
            int charCount = 0;
            if (!TextUtils.isEmpty(name)) {
                charCount = name.length();
            }
            boolean isValid = charCount <= 20;
            et_name.setTag(isValid);
            int color = (boolean) et_name.getTag() ? getResources().getColor(R.color.eight_white) : getResources().getColor(R.color.color_red);
            et_name.setTextColor(color);
            if (!(boolean) et_name.getTag()) {
                // The XX placeholder in the message is replaced with the 20 limit.
                ToastUtils.show(getString(R.string.human_chapter_input_num_tv).replace("XX", 20 + ""));
            }
        } catch (Exception e) {
        }
    }

    private void enableNextButton() {
        tv_next.setEnabled(true);
    }

    private void updateStatusPlaceholder() {

    }

    /**
     * 更新 MBTI 状态显示
     */
    private void updateMbtiStatus() {
        CreateSiyaCharacterEntity.CharacterDTO characterEntity = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        if (!TextUtils.isEmpty(characterEntity.getMbti())) {
            tv_mbtiStatus.setVisibility(View.VISIBLE);
            tv_mbtiStatus.setText(characterEntity.getMbti());
        } else {
            tv_mbtiStatus.setVisibility(View.VISIBLE);
            tv_mbtiStatus.setText("");
        }
        enableNextButton();
    }

    /**
     * Maps gender 0, 1 and 2 to their string resources; for 2 a non-empty customizeGender replaces
     * the generic label. A null gender blanks the label, and other values leave it unchanged.
     */
    private void updateGenderStatus() {
        CreateSiyaCharacterEntity.BasicDTO basicEntity = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        if (basicEntity == null) {
            return;
        }
        if (basicEntity.getGender() == null) {
            tv_genderStatus.setText("");
            return;
        }
        int gender = basicEntity.getGender();
        switch (gender) {
            case 0:
                tv_genderStatus.setVisibility(View.VISIBLE);
                tv_genderStatus.setText(getString(R.string.create_man_tv));
                break;
            case 1:
                tv_genderStatus.setVisibility(View.VISIBLE);
                tv_genderStatus.setText(getString(R.string.create_girl_tv));
                break;
            case 2:
                tv_genderStatus.setVisibility(View.VISIBLE);
                tv_genderStatus.setText(getString(R.string.dialog_gender_custom_tv));
                if (!TextUtils.isEmpty(basicEntity.getCustomizeGender())) {
                    tv_genderStatus.setText(basicEntity.getCustomizeGender());
                }
                break;
        }
    }

    /**
     * 更新星座显示
     */
    private void updateConstellationViews() {
        CreateSiyaCharacterEntity.CharacterDTO characterEntity = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();

        String ascText, moonText, sunText;

        if (characterEntity.getSunSign() != null) {
            sunText = VariableConfig.CONSTELLATION_TYPE[characterEntity.getSunSign()];
            ll_sun.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_white);
            tv_sun.setTextColor(getResources().getColor(R.color.tv_theme_color));
        } else {
            sunText = getString(R.string.create_ai_select_sun_tv);
            ll_sun.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_gray);
            tv_sun.setTextColor(getResources().getColor(R.color.thirty_white));
        }

        if (characterEntity.getMoonSign() != null) {
            moonText = VariableConfig.CONSTELLATION_TYPE[characterEntity.getMoonSign()];
            ll_moon.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_white);
            tv_moon.setTextColor(getResources().getColor(R.color.tv_theme_color));
        } else {
            moonText = getString(R.string.create_ai_select_moon_tv);
            ll_moon.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_gray);
            tv_moon.setTextColor(getResources().getColor(R.color.thirty_white));
        }

        if (characterEntity.getAscendant() != null) {
            ascText = VariableConfig.CONSTELLATION_TYPE[characterEntity.getAscendant()];
            ll_asc.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_white);
            tv_asc.setTextColor(getResources().getColor(R.color.tv_theme_color));
        } else {
            ascText = getString(R.string.create_ai_select_rise_tv);
            ll_asc.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_gray);
            tv_asc.setTextColor(getResources().getColor(R.color.thirty_white));
        }

        tv_sun.setText(sunText);
        tv_moon.setText(moonText);
        tv_asc.setText(ascText);
    }


    /**
     * Starts empty; showVoiceList fills it later, and taps pass the tapped position to
     * selectVoice.
     */
    private void initVoiceList() {
        voiceAdapter = new HumanVoiceListAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_voice.setLayoutManager(layoutManager);
        rv_voice.setAdapter(voiceAdapter);
        voiceAdapter.setItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                selectVoice(pos);
            }
        });
    }


    @Override
    public void openVirtualList() {
        super.openVirtualList();
        if (isTextEditing && currentEditIndex == 0) {
            ARouter.getInstance().build("/create_virtual_list/teltero/activity/").navigation(this, REQUEST_VIRTUAL_LIST);
        }
    }

    private static final int REQUEST_VIRTUAL_LIST = 20002;

    /** The character picked on the list is mentioned in the introduction. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked character arrives as JSON under
        // CreateVirtualListPresenter.RESULT_VIRTUAL_KEY; a cancelled pick or missing data is
        // ignored.
        if (requestCode == REQUEST_VIRTUAL_LIST && resultCode == RESULT_OK && data != null) {
            insertMention(GsonTools.getInstance().fromJson(data.getStringExtra(CreateVirtualListPresenter.RESULT_VIRTUAL_KEY), UserSiyaEntity.RowsDTO.class));
        }
    }

    @Override
    public void hideSaveLoading() {
        super.hideSaveLoading();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void selectVoice(int position) {
        // A voice with enable == 0 is ignored, and the list stays open. A valid pick is stored on
        // the shared entity, and only the voice label and list selection are refreshed.
        CreateSiyaCharacterEntity.VoiceDTO selectedVoice = voiceAdapter.getData().get(position);
        // 禁用的语音不可选择
        if (selectedVoice.getEnable() == 0) {
            return;
        }
        CreateSiyaCharacterEntity.createSiyaInstance().setVoice(selectedVoice);
        rv_voice.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(selectedVoice.getVoiceName())) {
            tv_voice.setTextOrNull(selectedVoice.getVoiceName());
        }
        voiceAdapter.setSelectedVoice(selectedVoice);
        enableNextButton();
    }


    @Override
    public void showNicknameDialog() {
        super.showNicknameDialog();
        CreateNicknameBottomDialog dialog = new CreateNicknameBottomDialog(this) {
            @Override
            public void callSelect(int dialogSelect) {
                super.callSelect(dialogSelect);
                nicknameSelect = dialogSelect;
                updateNicknameStatus();
            }
        };
        dialog.show();
        dialog.setSelectView(nicknameSelect);
    }

    /**
     * 0 hides the owner (showOwner false) and any other value shows it; the entity is written on
     * each call, including the call from showCharacterData.
     */
    private void updateNicknameStatus() {
        if (nicknameSelect == 0) {
            tv_nicknameStatus.setText(getResources().getString(R.string.create_virtual_nickname_dialog_hide));
        } else {
            tv_nicknameStatus.setText(getResources().getString(R.string.create_virtual_nickname_dialog_show));
        }
        boolean isShowOwner = nicknameSelect == 0 ? false : true;
        CreateSiyaCharacterEntity.createSiyaInstance().getBasic().setShowOwner(isShowOwner);
    }

    @Override
    public void openTagPage() {
        super.openTagPage();
        List<CreateVirtualTagEntity> list = new ArrayList<>();
        if (!TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getRoleDesc())) {
            CreateVirtualTagEntity entity1 = new CreateVirtualTagEntity();
            entity1.setLocalType("1");
            entity1.setType(3);
            entity1.setValue(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getRoleType() + "");
            entity1.setDisplayText(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getRoleDesc());
            list.add(entity1);
        }

        if (!TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getMbti())) {
            CreateVirtualTagEntity entity1 = new CreateVirtualTagEntity();
            entity1.setLocalType("1");
            entity1.setType(1);
            entity1.setValue(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getMbti() + "");
            entity1.setDisplayText(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getMbti());
            list.add(entity1);
        }

        if (CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getSunSign() != null) {
            CreateVirtualTagEntity entity1 = new CreateVirtualTagEntity();
            entity1.setLocalType("1");
            entity1.setType(2);
            entity1.setValue(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getSunSign() + "");
            entity1.setDisplayText(VariableConfig.CONSTELLATION_TYPE[CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getSunSign()]);
            list.add(entity1);
        }

        if (!TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getBirthday())) {
            CreateVirtualTagEntity entity1 = new CreateVirtualTagEntity();
            entity1.setLocalType("1");
            entity1.setType(4);
            // Both the value and the display text parse the birthday with the "yyyy-MM-dd
            // HH:mm:ss" pattern, using date2TimeStamp and date2TimeStampAge.
            entity1.setValue(ConvertUtils.date2TimeStamp(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getBirthday(), "yyyy-MM-dd HH:mm:ss"));
            entity1.setDisplayText(ConvertUtils.date2TimeStampAge(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getBirthday(), "yyyy-MM-dd HH:mm:ss"));
            list.add(entity1);
        }

        if (!TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getOccupation())) {
            CreateVirtualTagEntity entity1 = new CreateVirtualTagEntity();
            entity1.setLocalType("1");
            entity1.setType(5);
            entity1.setValue(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getOccupation());
            entity1.setDisplayText(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getOccupation());
            list.add(entity1);
        }

        ARouter.getInstance().build("/create_virtual_tag/teltero/activity/")
                .withString("INTENT_HUMAN_ID_KEY", getIntent().getStringExtra("INTENT_HUMAN_ID_KEY"))
                .withInt("INTENT_TAG_INPUT_KEY", 1)
                .withString("INTENT_TAG_LOCAL_KEY", GsonTools.getInstance().toJson(list))
                .navigation();

    }

    @Override
    public int getNicknameState() {
        return nicknameSelect;
    }

    @Override
    public boolean isKeyboardVisible() {
        return isKeyboardVisible;
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        try {
            InputMethodManager imm2 = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
            imm2.hideSoftInputFromWindow(et_name.getWindowToken(), 0);
        } catch (Exception exception) {
        }
    }

    @Override
    public boolean isPrivateVisible() {
        boolean isShowVoice = rv_voice.getVisibility() == View.VISIBLE ? true : false;
        if (isShowVoice) {
            rv_voice.setVisibility(View.GONE);
        }
        return isShowVoice;
    }

    @Override
    public void showVoiceList(boolean isUpdate, List<CreateSiyaCharacterEntity.VoiceDTO> data) {
        super.showVoiceList(isUpdate, data);
        if (voiceAdapter != null) {
            if (isUpdate) {
                CreateSiyaCharacterEntity.VoiceDTO voiceDTO = new CreateSiyaCharacterEntity.VoiceDTO();
                voiceDTO.setVoiceId("000");
                voiceDTO.setVoiceName(getString(R.string.human_cultivate_voice_default_item_tv));
                voiceDTO.setEnable(1);
                voiceDTO.setClearVoice(true);
                data.add(0, voiceDTO);
                CreateSiyaCharacterEntity.VoiceDTO chosen = CreateSiyaCharacterEntity.createSiyaInstance().getVoice();
                voiceAdapter.setSelectedVoice(chosen != null ? chosen : voiceDTO);
            }
            voiceAdapter.refresh(data);
        }
        if (isUpdate) {
            rv_voice.setVisibility(View.GONE);
        } else {
            rv_voice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setVoiceEnabled(boolean enabled) {
        super.setVoiceEnabled(enabled);
        if (enabled) {
            ll_voice.setVisibility(View.GONE);
            tv_voiceNull.setVisibility(View.VISIBLE);
        } else {
            ll_voice.setVisibility(View.VISIBLE);
            tv_voiceNull.setVisibility(View.GONE);
        }
    }

    @Override
    public void checkDialogueLength(int content) {
        if (content > (VariableConfig.APP_LANGUAGE.contains("en") ? 1000 : 500)) {
            tv_dialogueMaxLine.setVisibility(View.VISIBLE);
            tv_dialogueMax.setVisibility(View.VISIBLE);
            if (dialogueListAdapter != null) {
                dialogueListAdapter.setOverLimit(true);
            }
        } else {
            tv_dialogueMaxLine.setVisibility(View.GONE);
            tv_dialogueMax.setVisibility(View.GONE);
            if (dialogueListAdapter != null) {
                dialogueListAdapter.setOverLimit(false);
            }
        }
    }

    @Override
    public void showCharacterData() {
        super.showCharacterData();
        fillFormData();
        loadAvatar();
        updateMbtiStatus();
        updateConstellationViews();
        initDialogueList();
        Boolean showOwner = CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getShowOwner();
        if (showOwner != null) {
            nicknameSelect = showOwner ? 1 : 0;
        }
        updateNicknameStatus();
    }

    @Override
    public void showTypeSelected(int dialogSelect) {
        super.showTypeSelected(dialogSelect);
        if (dialogueListAdapter != null) {
            dialogueListAdapter.setSelectedType(dialogSelect);
        }
    }

    @Override
    public void selectDialogueIndex(int pos) {
        super.selectDialogueIndex(pos);
        if (dialogueListAdapter != null) {
            dialogueListAdapter.setSelectedIndex(pos);
        }
    }

    @Override
    public void updateTypeStatus() {
        super.updateTypeStatus();
        CreateSiyaCharacterEntity.CharacterDTO characterEntity = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        et_typeStatus.setText("");
        et_typeStatus.setEnabled(false);
        et_typeStatus.setTextColor(getResources().getColor(R.color.thirty_white));
        if (characterEntity != null && characterEntity.getRoleType() != null) {
            if (characterEntity.getRoleType() == 5) {
                et_typeStatus.setEnabled(true);
                et_typeStatus.setTextColor(getResources().getColor(R.color.white_color));
                if (!TextUtils.isEmpty(characterEntity.getRoleDesc())) {
                    et_typeStatus.setText(characterEntity.getRoleDesc());
                } else {
                    et_typeStatus.setText("");
                }
            } else {
                if (!TextUtils.isEmpty(characterEntity.getRoleName())) {
                    et_typeStatus.setText(characterEntity.getRoleName());
                }
            }
        }
        enableNextButton();
    }

    @Override
    public void updateVisibleStatus() {
        super.updateVisibleStatus();
        CreateSiyaCharacterEntity.BasicDTO basicEntity = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        if (basicEntity == null) {
            return;
        }
        if (TextUtils.isEmpty(basicEntity.getVisibility())) {
            basicEntity.setVisibility("0");
            tv_visibleStatus.setText(getString(R.string.human_cultivate_visible_item_sub_tv));
            return;
        }
        String visibility = basicEntity.getVisibility();
        if (visibility.equals("0")) {
            tv_visibleStatus.setText(getString(R.string.human_cultivate_visible_item_sub_tv));
        } else if (visibility.equals("1")) {
            tv_visibleStatus.setText(getString(R.string.human_cultivate_invisible_item_sub_tv));
        }
        enableNextButton();
    }

    @Override
    public void showErrorDialog(String title, String content) {
        super.showErrorDialog(title, content);
        if (errorDialog == null || !errorDialog.isShowing()) {
            errorDialog = new CreateAiErrorDialog(this) {
                @Override
                public void callBackCancel() {
                    super.callBackCancel();
                    dismiss();
                }
            };
            errorDialog.setTitleTv(title);
            errorDialog.show();
            errorDialog.setDialogMessageContentBelowTv(content);
        }
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new CreateAiErrorLoadingDialog(this);
            loadingDialog.show();
        }
    }

    /**
     * The entity's sample list is copied into a new list before reaching the adapter, so adding or
     * removing rows does not change the entity's list directly. The adapter renders into
     * ll_dialogueList, and focusing one of its inputs clears the edit index so the insert bar
     * hides.
     */
    public void initDialogueList() {
        ArrayList dialogueSample = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getDialogueSample();
        ArrayList list = new ArrayList<>(dialogueSample);
        dialogueListAdapter = new DialogueSampleAdapter(list, humanDetails);
        dialogueListAdapter.attachTo(ll_dialogueList);
        dialogueListAdapter.setOnInputFocusListener(new DialogueSampleAdapter.OnInputFocusListener() {
            @Override
            public void onInputFocused() {
                isTextEditing = false;
                currentEditIndex = -1;
                updateInputLayoutVisibility();
            }
        });
        // Loaded samples that already reach three hide the add button, the same cap addDialogue
        // applies.
        iv_dialogueAdd.setVisibility(dialogueListAdapter.getDialogues().size() >= 3 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void resetForm() {
        super.resetForm();
        if (tv_mbtiLine2.getVisibility() == View.GONE) {
            tv_mbtiLine2.setVisibility(View.VISIBLE);
            et_mbti2.setVisibility(View.VISIBLE);
            iv_addSetting.setVisibility(View.GONE);
            tv_addSettingDesc.setVisibility(View.GONE);
            updateMbtiCount();
        }
    }

    @Override
    public void insertCharTag() {
        super.insertCharTag();
        if (isTextEditing) {
            if (currentEditIndex == 0) {
                // introduction
                int cursorPosition = et_introduction.getSelectionStart();
                Editable editable = et_introduction.getEditableText();
                if (cursorPosition >= 0 && cursorPosition <= editable.length()) {
                    String symbolText = "{char}";
                    editable.insert(cursorPosition, symbolText);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B8ADF0")); // 设置颜色
                    editable.setSpan(colorSpan, cursorPosition, cursorPosition + symbolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    String symbolText = "{char}";
                    editable.append(symbolText);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B8ADF0")); // 设置颜色
                    editable.setSpan(colorSpan, 0, symbolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (currentEditIndex == 1) {
                // Overview
                int cursorPosition = et_overview.getSelectionStart();
                Editable editable = et_overview.getEditableText();
                if (cursorPosition >= 0 && cursorPosition <= editable.length()) {
                    String symbolText = "{char}";
                    editable.insert(cursorPosition, symbolText);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B8ADF0")); // 设置颜色
                    editable.setSpan(colorSpan, cursorPosition, cursorPosition + symbolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    String symbolText = "{char}";
                    editable.append(symbolText);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B8ADF0")); // 设置颜色
                    editable.setSpan(colorSpan, 0, symbolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            if (currentEditIndex == 2) {
                // Greeting
                int cursorPosition = et_greeting.getSelectionStart();
                Editable editable = et_greeting.getEditableText();
                if (cursorPosition >= 0 && cursorPosition <= editable.length()) {
                    String symbolText = "{char}";
                    editable.insert(cursorPosition, symbolText);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B8ADF0")); // 设置颜色
                    editable.setSpan(colorSpan, cursorPosition, cursorPosition + symbolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    String symbolText = "{char}";
                    editable.append(symbolText);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B8ADF0")); // 设置颜色
                    editable.setSpan(colorSpan, 0, symbolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            if (currentEditIndex == 3) {
                // MBTI
                int cursorPosition = et_mbti.getSelectionStart();
                Editable editable = et_mbti.getEditableText();
                if (cursorPosition >= 0 && cursorPosition <= editable.length()) {
                    String symbolText = "{char}";
                    editable.insert(cursorPosition, symbolText);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B8ADF0")); // 设置颜色
                    editable.setSpan(colorSpan, cursorPosition, cursorPosition + symbolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    String symbolText = "{char}";
                    editable.append(symbolText);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B8ADF0")); // 设置颜色
                    editable.setSpan(colorSpan, 0, symbolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (currentEditIndex == 4) {
                // MBTI2
                int cursorPosition = et_mbti2.getSelectionStart();
                Editable editable = et_mbti2.getEditableText();
                if (cursorPosition >= 0 && cursorPosition <= editable.length()) {
                    String symbolText = "{char}";
                    editable.insert(cursorPosition, symbolText);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B8ADF0")); // 设置颜色
                    editable.setSpan(colorSpan, cursorPosition, cursorPosition + symbolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    String symbolText = "{char}";
                    editable.append(symbolText);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B8ADF0")); // 设置颜色
                    editable.setSpan(colorSpan, 0, symbolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    @Override
    public void insertUserTag() {
        super.insertUserTag();
        if (isTextEditing) {
            if (currentEditIndex == 0) {
                // introduction
                int cursorPosition = et_introduction.getSelectionStart();
                Editable editable = et_introduction.getEditableText();
                if (cursorPosition >= 0 && cursorPosition <= editable.length()) {
                    String symbolText = "{user}";
                    editable.insert(cursorPosition, symbolText);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B8ADF0")); // 设置颜色
                    editable.setSpan(colorSpan, cursorPosition, cursorPosition + symbolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    String symbolText = "{user}";
                    editable.append(symbolText);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B8ADF0")); // 设置颜色
                    editable.setSpan(colorSpan, 0, symbolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (currentEditIndex == 1) {
                // Overview
                int cursorPosition = et_overview.getSelectionStart();
                Editable editable = et_overview.getEditableText();
                if (cursorPosition >= 0 && cursorPosition <= editable.length()) {
                    String symbolText = "{user}";
                    editable.insert(cursorPosition, symbolText);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B8ADF0")); // 设置颜色
                    editable.setSpan(colorSpan, cursorPosition, cursorPosition + symbolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    String symbolText = "{user}";
                    editable.append(symbolText);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B8ADF0")); // 设置颜色
                    editable.setSpan(colorSpan, 0, symbolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            if (currentEditIndex == 2) {
                // Greeting
                int cursorPosition = et_greeting.getSelectionStart();
                Editable editable = et_greeting.getEditableText();
                if (cursorPosition >= 0 && cursorPosition <= editable.length()) {
                    String symbolText = "{user}";
                    editable.insert(cursorPosition, symbolText);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B8ADF0")); // 设置颜色
                    editable.setSpan(colorSpan, cursorPosition, cursorPosition + symbolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    String symbolText = "{user}";
                    editable.append(symbolText);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B8ADF0")); // 设置颜色
                    editable.setSpan(colorSpan, 0, symbolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            if (currentEditIndex == 3) {
                // MBTI
                int cursorPosition = et_mbti.getSelectionStart();
                Editable editable = et_mbti.getEditableText();
                if (cursorPosition >= 0 && cursorPosition <= editable.length()) {
                    String symbolText = "{user}";
                    editable.insert(cursorPosition, symbolText);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B8ADF0")); // 设置颜色
                    editable.setSpan(colorSpan, cursorPosition, cursorPosition + symbolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    String symbolText = "{user}";
                    editable.append(symbolText);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B8ADF0")); // 设置颜色
                    editable.setSpan(colorSpan, 0, symbolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            if (currentEditIndex == 4) {
                // MBTI2
                int cursorPosition = et_mbti2.getSelectionStart();
                Editable editable = et_mbti2.getEditableText();
                if (cursorPosition >= 0 && cursorPosition <= editable.length()) {
                    String symbolText = "{user}";
                    editable.insert(cursorPosition, symbolText);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B8ADF0")); // 设置颜色
                    editable.setSpan(colorSpan, cursorPosition, cursorPosition + symbolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    String symbolText = "{user}";
                    editable.append(symbolText);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B8ADF0")); // 设置颜色
                    editable.setSpan(colorSpan, 0, symbolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    @Override
    public void showVisibleDialog() {
        super.showVisibleDialog();
        CreateVisibleBottomDialog createVisibleBottomDialog = new CreateVisibleBottomDialog(this) {
            @Override
            public void callSelect(int dialogSelect) {
                super.callSelect(dialogSelect);
                Boolean ifJoinSkolaPlain = CreateSiyaCharacterEntity.createSiyaInstance().getJoinSkolaPlain();
                if (ifJoinSkolaPlain != null && ifJoinSkolaPlain && dialogSelect == 1) {
                    ToastUtils.show(getResources().getString(R.string.human_star_plan_private_click_hint2));
                } else {
                    presenter.updateVisibility(dialogSelect);
                }
            }
        };
        createVisibleBottomDialog.show();

        if (!TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getVisibility())) {
            createVisibleBottomDialog.setDialogSelect(Integer.parseInt(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getVisibility()));
        } else {
            createVisibleBottomDialog.setDialogSelect(0);
        }
    }

    @Override
    public void showBirthdayPicker() {
        super.showBirthdayPicker();
        DatePicker picker = new DatePicker(this);
        picker.setBackgroundColor(getResources().getColor(R.color.m_black));
        TextView tv1 = picker.getTitleView();
        tv1.setText(getResources().getString(R.string.create_virtual_birthday_picker_title));
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv1.setTypeface(Typeface.DEFAULT_BOLD);
        tv1.setTextColor(getResources().getColor(R.color.ninety_white));

        TextView tv2 = picker.getCancelView();
        tv2.setText(getResources().getString(R.string.base_cancel_tv));
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv2.setTextColor(getResources().getColor(R.color.five_white));

        TextView tv3 = picker.getOkView();
        tv3.setText(getResources().getString(R.string.base_ok_tv));
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv3.setTextColor(getResources().getColor(R.color.user_invite_desc_tips_color));
        picker.getTopLineView().setBackgroundColor(getResources().getColor(R.color.black));

        DateWheelLayout beginDwl = picker.getWheelLayout();
        beginDwl.setBackgroundColor(getResources().getColor(R.color.m_black));
        beginDwl.setDateMode(0);
        beginDwl.setDateFormatter(new MyDateFormatter(this));
        // Yesterday is taken from the device clock at the moment the picker opens.
        Calendar yesterdayCalendar = Calendar.getInstance();
        yesterdayCalendar.add(Calendar.DAY_OF_MONTH, -1);
        beginDwl.setRange(DateEntity.target(1, 1, 1), DateEntity.target(yesterdayCalendar), DateEntity.target(yesterdayCalendar));
        beginDwl.setCurtainEnabled(true);
        beginDwl.setCurtainColor(getResources().getColor(R.color.ten_white));
        beginDwl.setIndicatorEnabled(true);
        beginDwl.setIndicatorColor(getResources().getColor(R.color.transparent_color));
        // Sizes are converted to pixels with density for the indicator and scaledDensity for the
        // text, giving 2 dp and 16 sp.
        beginDwl.setIndicatorSize(2 * getResources().getDisplayMetrics().density);
        beginDwl.setTextColor(getResources().getColor(R.color.thirty_white));
        beginDwl.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        beginDwl.setSelectedTextColor(getResources().getColor(R.color.ninety_white));

        picker.setOnDatePickedListener(this);
        picker.getWheelLayout().setResetWhenLinkage(false);
        picker.show();
    }

    /**
     * Stores the date as "year-month-day 00:00:00" without zero padding and derives the sun sign.
     * An unset sign, or one equal to the derived sign, is updated at once with the highlighted
     * style; a different existing sign is replaced only when the user confirms in
     * CreateBirthdayDialog, which shows the derived sign's name.
     */
    @Override
    public void onDatePicked(int year, int month, int day) {
        CreateSiyaCharacterEntity entity = CreateSiyaCharacterEntity.createSiyaInstance();
        if(entity!=null){
            if(entity.getBasic()!=null){
                entity.getBasic().setBirthday(year + "-" + month + "-" + day + " 00:00:00");
                tv_birthday.setText(year + "/" + month + "/" + day);
            }

            int sunSign = ConstellationHelper.getSunSign(month,day);
            if(entity.getCharacter().getSunSign() == null || entity.getCharacter().getSunSign() == sunSign){
                entity.getCharacter().setSunSign(sunSign);
                ll_sun.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_white);
                tv_sun.setTextColor(getResources().getColor(R.color.tv_theme_color));
                tv_sun.setText(VariableConfig.CONSTELLATION_TYPE[entity.getCharacter().getSunSign()]);
            }else{
                new CreateBirthdayDialog(this) {
                    @Override
                    public void callBackCancel() {
                        super.callBackCancel();

                    }

                    @Override
                    public void callBackNext() {
                        super.callBackNext();
                        // Confirming updates the stored index and the label text; the highlighted
                        // style is left as updateConstellationViews set it for the earlier sign.
                        entity.getCharacter().setSunSign(sunSign);
                        tv_sun.setText(VariableConfig.CONSTELLATION_TYPE[entity.getCharacter().getSunSign()]);
                    }
                }.setContent(VariableConfig.CONSTELLATION_TYPE[sunSign]).show();
            }
        }
    }

    @Override
    public boolean isFormValid() {
        boolean isValid = true;

        if(!TextUtils.isEmpty(et_introduction.getText().toString())){
            // getUploadFormatText2 is parsed as JSON into a list of IntroMentionItem.
            List<IntroMentionItem> mentions = GsonTools.getInstance().fromJson(et_introduction.getUploadFormatText2(), new TypeToken<List<IntroMentionItem>>() {
            }.getType());
            CreateSiyaCharacterEntity.createSiyaInstance().getBasic().setIntroMentions(mentions);
        }

        if (TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getName())) {
            isValid = false;
            tv_nameTitle.setTextColor(getResources().getColor(R.color.error_deep_color));
        } else {
            tv_nameTitle.setTextColor(getResources().getColor(R.color.white_color));
        }

        // A missing role type fails the form without changing the type title color.
        if (CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getRoleType() != null) {
            if (CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getRoleType() == 5) {
                String enterCategory = et_typeStatus.getText().toString().trim();
                if (TextUtils.isEmpty(enterCategory)) {
                    isValid = false;
                    tv_typeTitle.setTextColor(getResources().getColor(R.color.error_deep_color));
                } else {
                    tv_typeTitle.setTextColor(getResources().getColor(R.color.white_color));
                    CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().setRoleDesc(enterCategory);
                }
            } else {
                tv_typeTitle.setTextColor(getResources().getColor(R.color.white_color));
            }
        } else {
            isValid = false;
        }

        // MBTI, setting, overview and greeting only change colors here; whether they block submit
        // is decided in the combined check below.
        if (TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getMbti())) {
            tv_mbtiTitle.setTextColor(getResources().getColor(R.color.error_deep_color));
        } else {
            tv_mbtiTitle.setTextColor(getResources().getColor(R.color.white_color));
        }


        if (TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getCharacterSetting()) &&
                TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getCharacterSettingExtra())) {
            et_mbti.setHintTextColor(getResources().getColor(R.color.error_deep_color));
        } else {
            et_mbti.setHintTextColor(getResources().getColor(R.color.five_white));
        }
        if (TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getOverview())) {
            et_overview.setHintTextColor(getResources().getColor(R.color.error_deep_color));
        } else {
            et_overview.setHintTextColor(getResources().getColor(R.color.thirty_white));
        }

        if (TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getGreeting())) {
            et_greeting.setHintTextColor(getResources().getColor(R.color.error_deep_color));
        } else {
            et_greeting.setHintTextColor(getResources().getColor(R.color.thirty_white));
        }

        // In Java && binds tighter than ||, so the two setting emptiness tests form one term that
        // fails only when both settings are empty. A visible tv_mbtiMax or tv_dialogueMax tip also
        // fails the form.
        if (TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getName()) ||
                et_name.getTag() == null || !(boolean) et_name.getTag() ||
                CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getGender() == null
                || TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getSiyaId()) ||
                TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getMbti()) || tv_mbtiMax.getVisibility() != View.GONE ||
                tv_dialogueMax.getVisibility() != View.GONE || isIntroTooLong || isOverviewTooLong || isGreetingTooLong || TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getCharacterSetting()) &&
                TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getCharacterSettingExtra()) || TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getVisibility()) || TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getOverview()) ||
                TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getGreeting()) || !isValid) {
            isValid = false;
        }

        return isValid;
    }

    @Override
    public int getCharacterType() {
        if(isSettingTooLong||isSettingExtraTooLong) {
            return 1;
        }
        if(tv_dialogueMax.getVisibility() == View.VISIBLE) {
            return 2;
        }
        if(isIntroTooLong) {
            return 3;
        }
        if(isOverviewTooLong) {
            return 4;
        }
        if(isGreetingTooLong) {
            return 5;
        }
        return 0;
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        super.setSubmitEnabled(enabled);
        if (!enabled) {
            advanceFolded = advanceFolded ? false : true;
        }
        if (advanceFolded) {
            iv_advanceSettingFold.setImageResource(R.mipmap.create_ic_siya_type_fold);
            ll_advanceSettingContent.setVisibility(View.VISIBLE);
            tv_advanceClose.setVisibility(View.GONE);
        } else {
            iv_advanceSettingFold.setImageResource(R.mipmap.create_ic_siya_type_unfold);
            ll_advanceSettingContent.setVisibility(View.GONE);
            tv_advanceClose.setVisibility(View.VISIBLE);
        }
    }
}
