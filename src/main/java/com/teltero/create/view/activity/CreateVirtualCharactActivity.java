/*
 * Runs the form screen for creating a virtual character. Edits in the bound fields are copied into
 * the shared CreateSiyaCharacterEntity returned by createSiyaInstance(), and counters show
 * per-field length and over-limit colouring. Clicks go through a click-restriction singleton to
 * the injected presenter, which calls back into the overridden view methods (gender, type,
 * visibility, voice, dialogs) to render results. focusIndex, editingContent and keyboardVisible
 * together decide when the {char}/{user} insertion bar replaces the next button. initView loads
 * saved entity data before calling presenter.onViewCreated(), and isFormValid, getCharacterType
 * and openTagPage read the collected state when the user moves on.
 */
package com.teltero.create.view.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.ait.AitEditText;
import com.teltero.api.ait.UserBean;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.ConvertUtils;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.create.CreateSelectTypeEntity;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateVirtualTagEntity;
import com.teltero.been.create.IntroMentionItem;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserSiyaEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.create.R;
import com.teltero.create.adapter.CreateTypeDialogListAdapter;
import com.teltero.create.adapter.HumanVoiceListAdapter;
import com.teltero.create.clicklisten.CreateVirtualCharactActClickRestriction;
import com.teltero.create.contract.CreateVirtualCharactActContract;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.datepicker.MyDateFormatter;
import com.teltero.src.widget.dialog.impl.CreateAiErrorDialog;
import com.teltero.src.widget.dialog.impl.CreateAiErrorLoadingDialog;
import com.teltero.src.widget.dialog.impl.CreateBirthdayDialog;
import com.teltero.src.widget.dialog.impl.CreateGenderBottomDialog;
import com.teltero.src.widget.dialog.impl.CreateNicknameBottomDialog;
import com.teltero.src.widget.dialog.impl.CreateTypeBottomDialog;
import com.teltero.src.widget.dialog.impl.CreateVisibleBottomDialog;
import com.teltero.src.widget.dialog.impl.MsgCenterHideDialog;

import com.teltero.api.dagger.component.ActivityComponent;
import dialogue.DialogueSampleAdapter;
import helper.ConstellationHelper;
import helper.PageStyleHelper;
import presenter.CreateVirtualCharactPresenter;
import presenter.CreateVirtualListPresenter;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * 创建虚拟角色页面
 */
@Route(path = "/create_virtual_charact/teltero/activity/")
public class CreateVirtualCharactActivity extends CreateVirtualCharactActContract.View implements OnDatePickedListener {
    private final String tag = "CreateVirtualCharactActivity";
    @BindView(5336)
    TELTEROImageView baseTitleBackImgSrc;//返回图片
    @BindView(5337)
    LinearLayout ll_baseTitleLayout;//title背景布局
    @BindView(6261)
    TELTEROTextView tv_title;//title文本

    //左侧BaseLayout
    @BindView(5575)
    LinearLayout ll_baseLayout;//baseLayout布局
    @BindView(5564)
    TELTEROImageView iv_header;//头像
    @BindView(5589)
    TextView tv_nameTitle;//name title
    @BindView(5588)
    TELTEROEditText et_name;//name
    @BindView(5566)
    TextView tv_idTitle;//id title
    @BindView(5565)
    TELTEROEditText et_id;//id
    @BindView(5558)
    LinearLayout ll_gender;//性别布局
    @BindView(5560)
    TextView tv_genderTitle;//性别title
    @BindView(5559)
    TextView tv_genderStatus;//性别status
    @BindView(5607)
    LinearLayout ll_visible;//可见布局
    @BindView(5609)
    TextView tv_visibleTitle;//可见titie
    @BindView(5608)
    TextView tv_visibleStatus;//可见status
    @BindView(5581)
    LinearLayout ll_mbti;//mbti布局
    @BindView(5585)
    TextView tv_mbtiTitle;//mbti title
    @BindView(5584)
    TextView tv_mbtiStatus;//mbti status
    @BindView(5577)
    ImageView iv_mbtiDesc;//mbti desc
    @BindView(5599)
    TextView tv_settingTitleNum;//setting title num
    @BindView(5598)
    TextView tv_settingTitleNum2;//setting title num2
    @BindView(5578)
    TELTEROEditText et_mbti;//mbti setting edit text
    @BindView(5580)
    TextView tv_mbtiLine2;//mbti line2
    @BindView(5579)
    TELTEROEditText et_mbti2;//mbti two edit text
    @BindView(5583)
    TextView tv_mbtiMax;//人设最大值提示
    @BindView(5582)
    TextView tv_mbtiMaxLine;//人设最大值提示线

    //基础设置按钮
    @BindView(5540)
    ImageView iv_advanceSettingFold;//基础设置折叠图片
    @BindView(5539)
    LinearLayout ll_advanceSettingContent;//基础设置折叠内容布局
    @BindView(5541)
    LinearLayout ll_advanceSetting;//基础设置展开布局
    @BindView(5538)
    TextView tv_advanceClose;//基础设置tv
    @BindView(5590)
    LinearLayout ll_nickname;//nickname
    @BindView(5591)
    TextView tv_nicknameStatus;//nickname status
    @BindView(5604)
    LinearLayout ll_type;//type布局
    @BindView(5553)
    LinearLayout ll_customType;//自定义type ll
    @BindView(5552)
    TELTEROEditText et_customType;//自定义type et
    @BindView(5606)
    TextView tv_typeTitle;//type title
    @BindView(5605)
    TextView tv_typeStatus;//type status
    @BindView(5549)
    LinearLayout ll_constellation;//星座布局
    @BindView(5602)
    TELTEROTextView tv_sun;//太阳星座 title
    @BindView(5601)
    LinearLayout ll_sun;//太阳星座布局
    @BindView(5544)
    TELTEROTextView tv_asc;//上升星座tv
    @BindView(5543)
    LinearLayout ll_asc;//上升星座布局
    @BindView(5587)
    TELTEROTextView tv_moon;//月亮星座 title
    @BindView(5586)
    LinearLayout ll_moon;//月亮星座布局
    @BindView(5542)
    TELTEROTextView tv_next;//next
    /**
     * Root layout whose view-tree observer is used by setupKeyboardListener to detect the soft
     * keyboard appearing and disappearing.
     */
    @BindView(5576)
    RelativeLayout rl_layout;
    @BindView(5555)
    LinearLayout ll_dialogueList;//对话列表布局
    @BindView(5554)
    ImageView iv_dialogueAdd;//对话添加image
    @BindView(5557)
    TextView tv_dialogueMax;//对话超出最大值提示
    @BindView(5556)
    TextView tv_dialogueMaxLine;//对话超出最大值提示线
    //声音部分
    @BindView(5610)
    LinearLayout ll_voice;//添加声音布局
    @BindView(5614)
    TELTEROTextView tv_voice;//声音 tv
    @BindView(5611)
    RecyclerView rv_voice;//声音rv
    @BindView(5612)
    TELTEROTextView tv_voiceNull;//请选择声音tv
    //自定义性别部分
    @BindView(5551)
    LinearLayout ll_customGender;//自定义性别ll
    @BindView(5550)
    TELTEROEditText et_customGender;//自定义性别et
    //提示最大值
    @BindView(5593)
    TextView tv_overviewMax;//简介最大值提示
    @BindView(5594)
    TextView tv_overviewTitleNum;//简介标题后显示字符个数
    @BindView(5592)
    TELTEROEditText et_overview;//简介输入
    @BindView(5563)
    TextView tv_greetingTitleNum;//欢迎语标题后显示字符个数
    @BindView(5562)
    TextView tv_greetingMax;//欢迎语最大值提示
    @BindView(5561)
    TELTEROEditText et_greeting;//欢迎语输入
    @BindView(5572)
    TextView tv_introductionTitleNum;//介绍标题后显示字符个数
    @BindView(5571)
    AitEditText et_introduction;//介绍输入
    @BindView(5545)
    LinearLayout ll_birthday;//生日布局
    @BindView(5546)
    TextView tv_birthday;//生日状态
    //职业部分
    @BindView(5573)
    TELTEROEditText et_job;//职业编辑
    @BindView(5603)
    LinearLayout ll_tag;//标签布局

    @BindView(5567)
    LinearLayout ll_inputBottom;//input布局
    @BindView(5569)
    LinearLayout ll_inputUser;//用户user拼接
    @BindView(5568)
    LinearLayout ll_inputChar;//用户char拼接
    @BindView(5570)
    LinearLayout ll_inputVirtual;//虚拟
    //第二段人设
    @BindView(5596)
    ImageView iv_addSetting;//添加设置
    @BindView(5595)
    TextView tv_addSettingDesc;//添加设置

    @BindView(5548)
    ImageView iv_close;//关闭


    //Presenter
    @Inject
    protected CreateVirtualCharactPresenter presenter;

    private HumanVoiceListAdapter voiceAdapter;//声音adapter
    /**
     * Tracks the last keyboard state seen by the global layout listener, so
     * updateInputBottomVisibility only reruns when the state flips.
     */
    private boolean keyboardVisible = false;
    private int focusIndex = 0;//0:introduction,1:overview,2:greeting,3:setting,4:setting2,-1:其他输入框
    /**
     * Index chosen in the nickname dialog; updateNicknameStatus maps 0 to hidden and every other
     * value to shown, and writes showOwner accordingly.
     */
    private int nicknameState = 0;//nickname状态
    /**
     * Rebuilt on every onResume by setupDialogueList, so addDialogue, checkDialogueLength and the
     * selection forwarders all null-check it.
     */
    private DialogueSampleAdapter dialogueAdapter;
    private UserHumanDetailsEntity humanDetails;
    /**
     * Current open/closed state of the advanced-settings section; only setSubmitEnabled(false)
     * flips it, while setSubmitEnabled(true) just redraws the current state.
     */
    private boolean advanceExpanded = false;

    /**
     * 基础设置展开布局
     *
     * @param expanded 为 false 时切换展开状态
     */
    @Override
    public void setSubmitEnabled(boolean expanded) {
        // When expanded is false the state is toggled before drawing, so each click-driven call
        // opens or closes the section. loadSiyaData passes true, which redraws the initial closed
        // state without toggling it.
        super.setSubmitEnabled(expanded);
        if (!expanded) {
            advanceExpanded = !advanceExpanded;
        }
        // The fold icon, the content layout and the collapsed hint are always switched together,
        // so exactly one of the content layout and tv_advanceClose is visible.
        if (advanceExpanded) {
            iv_advanceSettingFold.setImageResource(R.mipmap.create_ic_siya_type_fold);
            ll_advanceSettingContent.setVisibility(View.VISIBLE);
            tv_advanceClose.setVisibility(View.GONE);
        } else {
            iv_advanceSettingFold.setImageResource(R.mipmap.create_ic_siya_type_unfold);
            ll_advanceSettingContent.setVisibility(View.GONE);
            tv_advanceClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示生日面板
     */
    @Override
    public void showBirthdayPicker() {
        super.showBirthdayPicker();

        // Builds a fresh wheel date picker on every call, styled to match the dark page, and
        // registers this activity as its OnDatePickedListener.
        DatePicker picker = new DatePicker(this);
        picker.setBackgroundColor(getResources().getColor(R.color.m_black));

        TextView tv_eventDate = picker.getTitleView();
        tv_eventDate.setText(getResources().getString(R.string.create_virtual_birthday_picker_title));//时间选择
        tv_eventDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_eventDate.setTypeface(Typeface.DEFAULT_BOLD);
        tv_eventDate.setTextColor(getResources().getColor(R.color.ninety_white));

        TextView tv_eventCancel = picker.getCancelView();
        tv_eventCancel.setText(getResources().getString(R.string.base_cancel_tv));//取消
        tv_eventCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_eventCancel.setTextColor(getResources().getColor(R.color.five_white));


        TextView tv_eventSure = picker.getOkView();
        tv_eventSure.setText(getResources().getString(R.string.base_ok_tv));//确定
        tv_eventSure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_eventSure.setTextColor(getResources().getColor(R.color.user_invite_desc_tips_color));

        View topLineView = picker.getTopLineView();
        topLineView.setBackgroundColor(getResources().getColor(R.color.black));
        DateWheelLayout dateWheel = picker.getWheelLayout();

        dateWheel.setBackgroundColor(getResources().getColor(R.color.m_black));
        dateWheel.setDateMode(0);
        dateWheel.setDateFormatter(new MyDateFormatter(this));//监听

        // The latest selectable date is yesterday. Subtracting one day from today's Calendar also
        // crosses month and year boundaries, so on the first of a month the limit falls on the
        // last day of the previous month.
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DAY_OF_MONTH, -1);  // 昨天
        // The range runs from year 1, month 1, day 1 to yesterday, and the third argument makes
        // yesterday the initially selected date.
        dateWheel.setRange(
                DateEntity.target(1, 1, 1),
                DateEntity.target(today),
                DateEntity.target(today)
        );

        dateWheel.setCurtainEnabled(true);
        dateWheel.setCurtainColor(getResources().getColor(R.color.ten_white));

        dateWheel.setIndicatorEnabled(true);
        dateWheel.setIndicatorColor(getResources().getColor(R.color.transparent_color));
        // The indicator size and text size are given in pixels, so dp and sp values are scaled by
        // the display density. For example, a text size of 16 at scaledDensity 3.0 becomes 48 px.
        dateWheel.setIndicatorSize(2 * getResources().getDisplayMetrics().density);
        dateWheel.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        dateWheel.setTextColor(getResources().getColor(R.color.thirty_white));

        dateWheel.setSelectedTextColor(getResources().getColor(R.color.ninety_white));
        picker.setOnDatePickedListener(this);
        picker.getWheelLayout().setResetWhenLinkage(false);
        picker.show();
    }

    /**
     * 生日选择回调，同步太阳星座
     */
    @Override
    public void onDatePicked(int year, int month, int day) {
        // Birthday and sun sign are written to the shared entity rather than kept in the activity,
        // so other screens and openTagPage can read them.
        CreateSiyaCharacterEntity siyaEntity = CreateSiyaCharacterEntity.createSiyaInstance();
        if (siyaEntity != null) {
            if (siyaEntity.getBasic() != null) {
                // Month and day are not zero-padded. Picking 2001, 3, 7 stores "2001-3-7 00:00:00"
                // and shows "2001/3/7". openTagPage later parses this string with the pattern
                // yyyy-MM-dd HH:mm:ss.
                siyaEntity.getBasic().setBirthday(year + "-" + month + "-" + day + " 00:00:00");
                tv_birthday.setText(year + "/" + month + "/" + day);
            }
            // The sun sign is derived only from month and day through ConstellationHelper and is
            // used as an index into VariableConfig.CONSTELLATION_TYPE.
            int sunSign = ConstellationHelper.getSunSign(month, day);
            // If a sun sign was already chosen and the birthday implies a different one, the user
            // is asked before it is overwritten. The birthday itself has already been stored at
            // this point, whichever answer is given.
            if (siyaEntity.getCharacter().getSunSign() != null && siyaEntity.getCharacter().getSunSign() != sunSign) {
                new CreateBirthdayDialog(this) {
                    @Override
                    public void callBackCancel() {
                        super.callBackCancel();
                    }

                    @Override
                    public void callBackNext() {
                        // Only the confirm path replaces the stored sign and the label. The
                        // outline style is left alone because an existing sign means it was
                        // already drawn in the selected style.
                        super.callBackNext();
                        siyaEntity.getCharacter().setSunSign(sunSign);
                        CreateVirtualCharactActivity.this.tv_sun.setText(
                                VariableConfig.CONSTELLATION_TYPE[siyaEntity.getCharacter().getSunSign()]);
                    }
                }.setContent(VariableConfig.CONSTELLATION_TYPE[sunSign]).show();
            } else {
                // No sign was set yet, or the new sign matches the old one, so it is stored
                // directly and the sun chip is drawn in its selected style.
                siyaEntity.getCharacter().setSunSign(sunSign);
                ll_sun.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_white);
                tv_sun.setTextColor(getResources().getColor(R.color.tv_theme_color));
                tv_sun.setText(VariableConfig.CONSTELLATION_TYPE[siyaEntity.getCharacter().getSunSign()]);
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initOnClicked() {
        // The click-restriction singleton must receive the presenter before any listener below can
        // fire, because it forwards clicks to that presenter.
        CreateVirtualCharactActClickRestriction.getInstance().initPresenter(presenter);

        iv_close.setOnClickListener(CreateVirtualCharactActClickRestriction.getInstance());
        iv_header.setOnClickListener(CreateVirtualCharactActClickRestriction.getInstance());
        ll_gender.setOnClickListener(CreateVirtualCharactActClickRestriction.getInstance());
        ll_mbti.setOnClickListener(CreateVirtualCharactActClickRestriction.getInstance());
        iv_mbtiDesc.setOnClickListener(CreateVirtualCharactActClickRestriction.getInstance());
        ll_visible.setOnClickListener(CreateVirtualCharactActClickRestriction.getInstance());
        ll_advanceSetting.setOnClickListener(CreateVirtualCharactActClickRestriction.getInstance());
        ll_type.setOnClickListener(CreateVirtualCharactActClickRestriction.getInstance());
        ll_constellation.setOnClickListener(CreateVirtualCharactActClickRestriction.getInstance());
        iv_dialogueAdd.setOnClickListener(CreateVirtualCharactActClickRestriction.getInstance());
        ll_voice.setOnClickListener(CreateVirtualCharactActClickRestriction.getInstance());
        tv_voiceNull.setOnClickListener(CreateVirtualCharactActClickRestriction.getInstance());
        tv_next.setOnClickListener(CreateVirtualCharactActClickRestriction.getInstance());
        ll_inputUser.setOnClickListener(CreateVirtualCharactActClickRestriction.getInstance());
        ll_inputChar.setOnClickListener(CreateVirtualCharactActClickRestriction.getInstance());
        ll_inputVirtual.setOnClickListener(CreateVirtualCharactActClickRestriction.getInstance());
        ll_baseLayout.setOnClickListener(CreateVirtualCharactActClickRestriction.getInstance());
        ll_baseTitleLayout.setOnClickListener(CreateVirtualCharactActClickRestriction.getInstance());
        iv_addSetting.setOnClickListener(CreateVirtualCharactActClickRestriction.getInstance());
        ll_birthday.setOnClickListener(CreateVirtualCharactActClickRestriction.getInstance());
        ll_nickname.setOnClickListener(CreateVirtualCharactActClickRestriction.getInstance());
        ll_tag.setOnClickListener(CreateVirtualCharactActClickRestriction.getInstance());

        // Editor actions and focus changes on the ID field also go to the shared singleton, which
        // lets the presenter react when ID entry finishes.
        et_id.setOnEditorActionListener(CreateVirtualCharactActClickRestriction.getInstance());
        et_id.setOnFocusChangeListener(CreateVirtualCharactActClickRestriction.getInstance());

        // Any touch on the voice row collapses an open voice list. Returning false lets the row's
        // click listener still receive the tap.
        ll_voice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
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

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The name is stored trimmed, and blank input is stored as "". The title only
                // turns white here; isFormValid is what paints it red when the name is missing.
                CreateSiyaCharacterEntity.BasicDTO basic = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    tv_nameTitle.setTextColor(getResources().getColor(R.color.white_color));
                    basic.setName(s.toString().trim());
                } else {
                    basic.setName("");
                }
                // validateNameLength runs on every change so the et_name tag, which isFormValid
                // reads, always matches the current length.
                validateNameLength();
                enableNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });
        et_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CreateSiyaCharacterEntity.BasicDTO basic = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    tv_idTitle.setTextColor(getResources().getColor(R.color.white_color));
                    // The ID is stored trimmed, and an analytics event is sent through AdjustTools
                    // on every change that leaves non-blank text, so each keystroke sends one
                    // event.
                    basic.setSiyaId(s.toString().trim());
                    AdjustTools.eventAdjust(ApiApplication.getApplication(), "CR-0021人设页，输入ID");
                } else {
                    basic.setSiyaId("");
                }
                enableNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });

        et_customGender.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Holds the free-text gender that is used only when gender code 2 is chosen.
                // updateGenderStatus clears it again when 0 or 1 is picked.
                CreateSiyaCharacterEntity.BasicDTO basic = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    basic.setCustomizeGender(s.toString().trim());
                } else {
                    basic.setCustomizeGender("");
                }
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
                // The length counted here is untrimmed, so spaces count towards the limit.
                String trimmedInput = s.toString();
                int currentLength = trimmedInput.length();
                // The limit depends on the role type and the app language (see getMbtiMaxLength).
                // For example, with a custom type (5) in a non-English build it is 500.
                int maxAllowed = getMbtiMaxLength();
                updateMbtiCount();
                // Text within the limit is copied into characterSetting. Text over the limit is
                // not stored, so the entity keeps the last valid value while the field turns red
                // and mbtiOverLimit makes getCharacterType report 1.
                if (currentLength <= maxAllowed) {
                    mbtiOverLimit = false;
                    reserved();
                    et_mbti.setTextColor(getResources().getColor(R.color.eight_white));
                    CreateSiyaCharacterEntity.CharacterDTO character =
                            CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
                    if (!TextUtils.isEmpty(s.toString())) {
                        character.setCharacterSetting(s.toString());
                    } else {
                        character.setCharacterSetting("");
                    }
                    enableNextButton();
                } else {
                    mbtiOverLimit = true;
                    reserved();
                    et_mbti.setTextColor(getResources().getColor(R.color.error_deep_color));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_mbti2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the first setting watcher for the second input, writing
                // characterSettingExtra and driving mbti2OverLimit with the same limit.
                String trimmedInput = s.toString();
                int currentLength = trimmedInput.length();
                int maxAllowed = getMbtiMaxLength();
                updateMbtiCount();
                if (currentLength <= maxAllowed) {
                    mbti2OverLimit = false;
                    reserved();
                    et_mbti2.setTextColor(getResources().getColor(R.color.eight_white));
                    CreateSiyaCharacterEntity.CharacterDTO character =
                            CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
                    if (!TextUtils.isEmpty(s.toString())) {
                        character.setCharacterSettingExtra(s.toString());
                    } else {
                        character.setCharacterSettingExtra("");
                    }
                    enableNextButton();
                } else {
                    mbti2OverLimit = true;
                    reserved();
                    et_mbti2.setTextColor(getResources().getColor(R.color.error_deep_color));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_customType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Custom type text is only written to roleDesc while roleType is 5. For other
                // types roleDesc holds the chosen type's description and must not be overwritten.
                CreateSiyaCharacterEntity.CharacterDTO character = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    if (character != null && character.getRoleType() == 5) {
                        character.setRoleDesc(s.toString().trim());
                    }
                } else {
                    if (character != null && character.getRoleType() == 5) {
                        character.setRoleDesc("");
                    }
                }
                enableNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_overview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Overview limit: 500 characters when APP_LANGUAGE contains "en", otherwise 200.
                // updateOverviewCount sets overviewOverLimit, which isFormValid checks.
                int currentLength = s.toString().length();
                int maxLength = VariableConfig.APP_LANGUAGE.contains("en") ? 500 : 200;
                updateOverviewCount();
                // Text over the limit is only coloured red and not copied, so the entity keeps the
                // last text that fit. For example, in a non-English build the 201st character
                // leaves the stored overview at its 200-character version.
                if (currentLength <= maxLength) {
                    et_overview.setTextColor(getResources().getColor(R.color.eight_white));
                    CreateSiyaCharacterEntity siyaEntity = CreateSiyaCharacterEntity.createSiyaInstance();
                    if (!TextUtils.isEmpty(s.toString())) {
                        if (siyaEntity != null) {
                            siyaEntity.setOverview(s.toString());
                        }
                    } else {
                        if (siyaEntity != null) {
                            siyaEntity.setOverview("");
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

        et_greeting.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Greeting follows the same 500/200 rule as the overview. updateGreetingCount
                // keeps greetingOverLimit in step.
                int currentLength = s.toString().length();
                int maxLength = VariableConfig.APP_LANGUAGE.contains("en") ? 500 : 200;
                updateGreetingCount();
                if (currentLength <= maxLength) {
                    et_greeting.setTextColor(getResources().getColor(R.color.eight_white));
                    CreateSiyaCharacterEntity siyaEntity = CreateSiyaCharacterEntity.createSiyaInstance();
                    if (!TextUtils.isEmpty(s.toString())) {
                        if (siyaEntity != null) {
                            siyaEntity.setGreeting(s.toString());
                        }
                    } else {
                        if (siyaEntity != null) {
                            siyaEntity.setGreeting("");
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

        et_job.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Occupation has no length check here because updateJobLimit caps the input itself
                // (30 or 20 characters). It is stored trimmed and feeds the occupation tag in
                // openTagPage.
                CreateSiyaCharacterEntity siyaEntity = CreateSiyaCharacterEntity.createSiyaInstance();
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    if (siyaEntity != null && siyaEntity.getBasic() != null) {
                        siyaEntity.getBasic().setOccupation(s.toString().trim());
                    }
                } else {
                    if (siyaEntity != null && siyaEntity.getBasic() != null) {
                        siyaEntity.getBasic().setOccupation("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 提及功能
        et_introduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Before an edit inside the existing text, the replaced range (start to
                // start+count) and the net length change (after-count) are passed to
                // AitEditText.whenDelText. Appends at the very end skip this call.
                if (start < et_introduction.getText().length()) {
                    et_introduction.whenDelText(start, start + count, after - count);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int currentLength = s.toString().length();
                // Introduction limit: 3000 characters for English builds, otherwise 2000.
                // Over-limit text is shown in red and not stored.
                int maxLength = VariableConfig.APP_LANGUAGE.contains("en") ? 3000 : 2000;
                updateIntroCount();
                if (currentLength <= maxLength) {
                    et_introduction.setTextColor(getResources().getColor(R.color.eight_white));
                    CreateSiyaCharacterEntity siyaEntity = CreateSiyaCharacterEntity.createSiyaInstance();
                    if (!TextUtils.isEmpty(s.toString())) {
                        if (siyaEntity != null && siyaEntity.getBasic() != null) {
                            siyaEntity.getBasic().setIntro(s.toString());
                        }
                    } else {
                        if (siyaEntity != null && siyaEntity.getBasic() != null) {
                            siyaEntity.getBasic().setIntro("");
                        }
                    }
                } else {
                    et_introduction.setTextColor(getResources().getColor(R.color.error_deep_color));
                }

                // When a single character is typed and it is '@', the character just before the
                // cursor is removed again, so a typed '@' never stays in the text. Mentions are
                // added through insertMention instead.
                if (count == 1 && !TextUtils.isEmpty(s)) {
                    char enteredChar = s.toString().charAt(start);
                    int cursor = et_introduction.getSelectionStart();
                    if (enteredChar == '@') {
                        et_introduction.getText().delete(cursor - 1, cursor);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_introduction.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //处理嵌套滑动的问题
                if (view.getId() == R.id.create_virtual_charact_introduction_et) {
                    // When the text has more lines than maxLines, the parent is told not to
                    // intercept the touch so the field can scroll its own content. Interception is
                    // handed back on ACTION_UP.
                    if (isTextOverflow(et_introduction)) {//判断EditText文本行数是否超出最大行数
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP)) {//抬起时交还父控件拦截
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // On press, the introduction becomes the insertion target (focusIndex 0), which is
                // the only target that also shows the virtual-character button. Returning false
                // keeps the EditText's own cursor handling.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    et_introduction.requestFocus();
                    editingContent = true;
                    focusIndex = 0; // 标记正在编辑介绍
                    showFirstUserDialog();
                    updateInputBottomVisibility();
                }
                return false;
            }
        });
        et_overview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //处理嵌套滑动的问题
                if (view.getId() == R.id.create_virtual_charact_overview_et) {
                    if (isTextOverflow(et_overview)) {//判断EditText文本行数是否超出最大行数
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP)) {//抬起时交还父控件拦截
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Pressing the overview selects target 1. Like the greeting it can take
                // {char}/{user} tags, but the virtual-character button is hidden for it.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    et_overview.requestFocus();
                    editingContent = true;
                    focusIndex = 1; // 标记正在编辑简介
                    showFirstUserDialog();
                    updateInputBottomVisibility();
                }
                return false;
            }
        });
        et_greeting.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //处理嵌套滑动的问题
                if (view.getId() == R.id.create_virtual_charact_greeting_et) {
                    if (isTextOverflow(et_greeting)) {//判断EditText文本行数是否超出最大行数
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP)) {//抬起时交还父控件拦截
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    et_greeting.requestFocus();
                    editingContent = true;
                    focusIndex = 2; // 标记正在编辑欢迎语
                    showFirstUserDialog();
                    updateInputBottomVisibility();
                }
                return false;
            }
        });

        et_name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Plain fields set editingContent to false and focusIndex to -1, so the insertion
                // bar is hidden while they have focus and insertCharTag/insertUserTag do nothing.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    et_name.requestFocus();
                    editingContent = false;
                    focusIndex = -1; //其他输入框
                    updateInputBottomVisibility();
                }
                return false;
            }
        });
        et_id.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    et_id.requestFocus();
                    editingContent = false;
                    focusIndex = -1; //其他输入框
                    updateInputBottomVisibility();
                }
                return false;
            }
        });
        et_customGender.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    et_customGender.requestFocus();
                    editingContent = false;
                    focusIndex = -1; //其他输入框
                    updateInputBottomVisibility();
                }
                return false;
            }
        });
        et_customType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    et_customType.requestFocus();
                    editingContent = false;
                    focusIndex = -1; //其他输入框
                    updateInputBottomVisibility();
                }
                return false;
            }
        });
        et_mbti.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The setting inputs enable tag insertion (targets 3 and 4) but, unlike
                // introduction, overview and greeting, do not trigger the first-use dialog.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    et_mbti.requestFocus();
                    editingContent = true;
                    focusIndex = 3; //mbti
                    updateInputBottomVisibility();
                }
                return false;
            }
        });
        et_mbti2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    et_mbti2.requestFocus();
                    editingContent = true;
                    focusIndex = 4; //mbti
                    updateInputBottomVisibility();
                }
                return false;
            }
        });
        et_job.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    et_job.requestFocus();
                    editingContent = false;
                    focusIndex = -1; //其他输入框
                    updateInputBottomVisibility();
                }
                return false;
            }
        });
    }

    //标记是否正在编辑可插入 {char}/{user} 的内容框
    private boolean editingContent = false;

    // 检查文本行数是否超出最大行数
    private boolean isTextOverflow(AppCompatEditText editText) {
        // Compares the laid-out line count with the configured maximum. If the text wraps to more
        // lines than maxLines, the touch handlers let the field scroll itself.
        return editText.getLineCount() > editText.getMaxLines();
    }

    // 在介绍中插入提及的角色
    @Override
    public void insertMention(UserSiyaEntity.RowsDTO userInfo) {
        super.insertMention(userInfo);
        // The mention is built from the picked character's id and name and inserted at the
        // introduction's cursor by AitEditText.
        UserBean userBean = new UserBean(userInfo.getVirtualCharacterId(), userInfo.getName());
        et_introduction.insertText(userBean);
        // Message 20001 is handled by the handler field, which shows the keyboard 700 ms later so
        // typing can continue after returning from the list.
        Message msg = Message.obtain();
        msg.what = 20001;
        handler.sendMessageDelayed(msg, 700);
    }

    /**
     * 示例对话列表
     */
    public void setupDialogueList() {
        // The adapter receives a new ArrayList holding the same elements as the entity's dialogue
        // samples.
        ArrayList dialogues = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getDialogueSample();
        ArrayList list = new ArrayList<>(dialogues);
        dialogueAdapter = new DialogueSampleAdapter(list, this.humanDetails);
        dialogueAdapter.attachTo(this.ll_dialogueList);
        // Focus inside a dialogue row counts as a plain field, so the {char}/{user} insertion bar
        // is hidden.
        dialogueAdapter.setOnInputFocusListener(new DialogueSampleAdapter.OnInputFocusListener() {
            @Override
            public void onInputFocused() {
                editingContent = false;
                focusIndex = -1; //其他输入框
                updateInputBottomVisibility();
            }
        });
        // At most 3 samples: the add button is hidden once the list holds 3 or more.
        iv_dialogueAdd.setVisibility(dialogueAdapter.getDialogues().size() >= 3 ? View.GONE : View.VISIBLE);
    }

    /**
     * 添加示例对话，最多3条
     */
    @Override
    public void addDialogue() {
        super.addDialogue();
        if (dialogueAdapter != null) {
            // After adding a row the add button is hidden again when the count reaches 3, and a
            // toast tells the user the maximum is reached.
            dialogueAdapter.addItem();
            iv_dialogueAdd.setVisibility(dialogueAdapter.getDialogues().size() >= 3 ? View.GONE : View.VISIBLE);
            if (dialogueAdapter.getDialogues().size() >= 3) {
                ToastUtils.show(getString(R.string.create_dialogue_max_tv));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Open dialogs are dismissed and released so they do not outlive the destroyed activity
        // window.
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
        // Each resume redraws the parts other screens may have changed in the shared entity
        // (avatar, MBTI, signs, dialogues, voice). The voice adapter is built before
        // requestVoiceList so showVoiceList has an adapter to fill.
        presenter.onViewResumed();
        loadAvatar();
        refreshMbti();
        refreshConstellation();
        setupDialogueList();
        initVoiceAdapter();

        presenter.requestVoiceList(true);
    }

    /**
     * mbti
     */
    private void refreshMbti() {
        CreateSiyaCharacterEntity.CharacterDTO character= CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        // The status view is visible in both branches; with no MBTI it is emptied instead of
        // hidden.
        if (!TextUtils.isEmpty(character.getMbti())) {
            tv_mbtiStatus.setVisibility(View.VISIBLE);
            tv_mbtiStatus.setText(character.getMbti());
            tv_mbtiTitle.setTextColor(getResources().getColor(R.color.white_color));
        } else {
            tv_mbtiStatus.setVisibility(View.VISIBLE);
            tv_mbtiStatus.setText("");
        }
        enableNextButton();
    }

    /**
     * 星座
     */
    private void refreshConstellation() {
        CreateSiyaCharacterEntity.CharacterDTO character = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        String sunResult;
        // Each sign is an index into VariableConfig.CONSTELLATION_TYPE. null shows a prompt string
        // with a gray outline, and a set index shows the sign name with a white outline.
        if (character.getSunSign() != null) {
            sunResult = VariableConfig.CONSTELLATION_TYPE[character.getSunSign()];
            ll_sun.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_white);
            tv_sun.setTextColor(getResources().getColor(R.color.tv_theme_color));
        } else {
            sunResult = getString(R.string.create_ai_select_sun_tv);
            ll_sun.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_gray);
            tv_sun.setTextColor(getResources().getColor(R.color.thirty_white));
        }
        String ascResult;
        if (character.getAscendant() != null) {
            ascResult = VariableConfig.CONSTELLATION_TYPE[character.getAscendant()];
            ll_asc.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_white);
            tv_asc.setTextColor(getResources().getColor(R.color.tv_theme_color));
        } else {
            ascResult = getString(R.string.create_ai_select_rise_tv);
            ll_asc.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_gray);
            tv_asc.setTextColor(getResources().getColor(R.color.thirty_white));
        }
        String moonResult;
        if (character.getMoonSign() != null) {
            moonResult = VariableConfig.CONSTELLATION_TYPE[character.getMoonSign()];
            ll_moon.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_white);
            tv_moon.setTextColor(getResources().getColor(R.color.tv_theme_color));
        } else {
            moonResult = getString(R.string.create_ai_select_moon_tv);
            ll_moon.setBackgroundResource(R.drawable.base_shape_attr_hollow_round_gray);
            tv_moon.setTextColor(getResources().getColor(R.color.thirty_white));
        }
        tv_sun.setText(sunResult);
        tv_moon.setText(moonResult);
        tv_asc.setText(ascResult);
    }

    /**
     * 头像
     */
    private void loadAvatar() {
        // The gray placeholder is set first, which also clears the red placeholder isFormValid
        // uses for a missing avatar. The image then loads with a cross-fade and falls back to the
        // gray placeholder on error.
        iv_header.setImageResource(R.mipmap.base_ic_add_gray_img);
        CreateSiyaCharacterEntity.BasicDTO basic = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        if (basic != null) {
            if (!TextUtils.isEmpty(basic.getAvatarUrl())) {
                Glide.with(this).load(basic.getAvatarUrl()).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).error(R.mipmap.base_ic_add_gray_img).into(iv_header);
            }
        }
        enableNextButton();
    }

    /**
     * 初始化声音列表
     */
    private void initVoiceAdapter() {
        // 初始化适配器
        voiceAdapter = new HumanVoiceListAdapter(new ArrayList<>());

        // 设置RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_voice.setLayoutManager(layoutManager);
        rv_voice.setAdapter(voiceAdapter);

        // 设置点击监听
        voiceAdapter.setItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position passed here indexes voiceAdapter.getData(), which onVoiceSelected
                // reads.
                onVoiceSelected(position);
            }
        });
    }

    /**
     * 全局监听键盘显示/隐藏
     */
    private void setupKeyboardListener() {
        rl_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    Rect r = new Rect();
                    // The keyboard height is estimated as the root view height minus the bottom of
                    // the visible window frame. For example, a root height of 2400 px with a
                    // visible bottom of 1500 px gives 900 px, which is above 2400/5 = 480, so the
                    // keyboard counts as shown.
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                    int keypadHeight = screenHeight - r.bottom;
                    boolean isKeyboardShown = keypadHeight > screenHeight / 5;
                    // The toolbar is only recomputed when the state actually changes, because
                    // global layout callbacks fire on every layout pass.
                    if (isKeyboardShown) {
                        if (!keyboardVisible) {
                            keyboardVisible = true;
                            updateInputBottomVisibility();
                        }
                    } else {
                        if (keyboardVisible) {
                            keyboardVisible = false;
                            updateInputBottomVisibility();
                        }
                    }
                } catch (Exception e) {
                    // 忽略异常
                }
            }
        });
    }

    /**
     * 更新输入底部布局
     */
    private void updateInputBottomVisibility() {
        // Starts from the default (bar hidden, all three insert buttons visible), then opens the
        // bar only when a content field is being edited and the keyboard is up.
        ll_inputBottom.setVisibility(View.GONE);
        if (!keyboardVisible) {
            tv_next.setVisibility(View.VISIBLE);//非键盘
        } else {
            tv_next.setVisibility(View.GONE);//键盘显示
        }
        ll_inputUser.setVisibility(View.VISIBLE);
        ll_inputChar.setVisibility(View.VISIBLE);
        ll_inputVirtual.setVisibility(View.VISIBLE);
        if (editingContent && keyboardVisible) {
            // Only the introduction (0) keeps the virtual-character button. Targets 1 to 4 show
            // the bar without it, and -1 keeps the bar hidden.
            if (focusIndex == 0) {
                ll_inputBottom.setVisibility(View.VISIBLE);
                tv_next.setVisibility(View.GONE);
            }
            if (focusIndex == 1) {
                ll_inputBottom.setVisibility(View.VISIBLE);
                tv_next.setVisibility(View.GONE);
                ll_inputVirtual.setVisibility(View.GONE);
            }
            if (focusIndex == 2) {
                ll_inputBottom.setVisibility(View.VISIBLE);
                tv_next.setVisibility(View.GONE);
                ll_inputVirtual.setVisibility(View.GONE);
            }

            if (focusIndex == 3) {
                ll_inputBottom.setVisibility(View.VISIBLE);
                tv_next.setVisibility(View.GONE);
                ll_inputVirtual.setVisibility(View.GONE);
            }
            if (focusIndex == 4) {
                ll_inputBottom.setVisibility(View.VISIBLE);
                tv_next.setVisibility(View.GONE);
                ll_inputVirtual.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新昵称显示状态
     * 0 隐藏，其他 显示
     */
    private void updateNicknameStatus() {
        if (nicknameState == 0) {
            tv_nicknameStatus.setText(getResources().getString(R.string.create_virtual_nickname_dialog_hide));
        } else {
            tv_nicknameStatus.setText(getResources().getString(R.string.create_virtual_nickname_dialog_show));
        }
        // showOwner is true for every non-zero index, matching the label chosen above.
        boolean bool = (nicknameState != 0);
        CreateSiyaCharacterEntity.createSiyaInstance().getBasic().setShowOwner(bool);
    }

    /**
     * 处理声音选择
     *
     * @param position 选中的位置
     */
    private void onVoiceSelected(int position) {
        CreateSiyaCharacterEntity.VoiceDTO item = voiceAdapter.getData().get(position);
        // Items with enable 0 cannot be picked, and the tap is ignored without collapsing the
        // list.
        if (item.getEnable() == 0) {
            return;
        }
        // The whole voice item is stored on the entity. The list collapses and the label shows the
        // voice name when it has one.
        CreateSiyaCharacterEntity.createSiyaInstance().setVoice(item);
        rv_voice.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getVoiceName())) {
            tv_voice.setTextOrNull(item.getVoiceName());
        }
        voiceAdapter.setSelectedVoice(item);
        enableNextButton();
    }

    /**
     * 将已填写的数据回显到页面
     */
    private void loadSiyaData() {
        CreateSiyaCharacterEntity.BasicDTO basic = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        // Missing name and ID are replaced with "" so the trim() calls below cannot fail on null.
        // setText also fires the text watchers, which write the values back.
        if (TextUtils.isEmpty(basic.getName())) {
            basic.setName("");
        }
        et_name.setText(basic.getName().trim());
        validateNameLength();
        if (TextUtils.isEmpty(basic.getSiyaId())) {
            basic.setSiyaId("");
        }
        et_id.setText(basic.getSiyaId().trim());
        refreshRoleDesc();

        CreateSiyaCharacterEntity.CharacterDTO character = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        // Empty settings are normalised to "" so the length checks below can run. The over-limit
        // flags and colours are reset and then set again from the loaded lengths.
        if (TextUtils.isEmpty(character.getCharacterSetting())) {
            character.setCharacterSetting("");
        }
        if (TextUtils.isEmpty(character.getCharacterSettingExtra())) {
            character.setCharacterSettingExtra("");
        }

        et_mbti.setText(character.getCharacterSetting());
        et_mbti2.setText(character.getCharacterSettingExtra());
        mbtiOverLimit = false;
        mbti2OverLimit = false;
        et_mbti.setTextColor(getResources().getColor(R.color.eight_white));
        et_mbti2.setTextColor(getResources().getColor(R.color.eight_white));

        // Saved text longer than the current limit is marked over-limit at load. For example, 600
        // characters of setting with a 500 limit turns the field red and sets mbtiOverLimit.
        if (character.getCharacterSetting().length() > getMbtiMaxLength()) {
            mbtiOverLimit = true;
            reserved();
            et_mbti.setTextColor(getResources().getColor(R.color.error_deep_color));
        }

        if (character.getCharacterSettingExtra().length() > getMbtiMaxLength()) {
            mbti2OverLimit = true;
            reserved();
            et_mbti2.setTextColor(getResources().getColor(R.color.error_deep_color));
        }
        // With no saved visibility, "1" is used, which updateVisibleStatus renders with the
        // invisible-item label.
        if (TextUtils.isEmpty(basic.getVisibility())) {
            basic.setVisibility("1");
        }
        updateVisibleStatus();

        // Passing true only redraws the advanced section in its current state without toggling it.
        setSubmitEnabled(true);

        CreateSiyaCharacterEntity.VoiceDTO item = CreateSiyaCharacterEntity.createSiyaInstance().getVoice();
        if (item != null) {
            if (!TextUtils.isEmpty(item.getVoiceName())) {
                tv_voice.setTextOrNull(item.getVoiceName());
            }
            // Re-selects the saved voice in the adapter so the list highlights it once it is
            // filled.
            voiceAdapter.setSelectedVoice(item);
        }
        enableNextButton();
    }

    /**
     * 验证名称长度
     */
    private void validateNameLength() {
        try {
            // More than 20 trimmed characters make the name invalid. The tag stores the result as
            // a Boolean, which isFormValid casts back, so this must run before the first
            // validation; loadSiyaData calls it during initView.
            String name = Objects.requireNonNull(et_name.getText()).toString().trim();
            int length = !TextUtils.isEmpty(name) ? name.length() : 0;

            if (length > 20) {
                et_name.setTag(false);
            } else {
                et_name.setTag(true);
            }
            et_name.setTextColor((boolean) et_name.getTag() ? getResources().getColor(R.color.eight_white) : getResources().getColor(R.color.color_red));
            if (!(boolean) et_name.getTag()) {
                // The toast text replaces the XX placeholder with 20. For example, a 21-character
                // name turns red and shows this toast on every further keystroke while it stays
                // over 20.
                String string = getString(R.string.human_chapter_input_num_tv).replace("XX", 20 + "");
                ToastUtils.show(string);
            }
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * 显示角色类型描述
     */
    private void refreshRoleDesc() {
        CreateSiyaCharacterEntity.CharacterDTO character = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        // The status is cleared first so a missing roleDesc leaves it blank instead of showing a
        // previous value.
        tv_typeStatus.setText("");
        if (character != null) {
            if (!TextUtils.isEmpty(character.getRoleDesc())) {
                tv_typeStatus.setText(character.getRoleDesc());
            }
        }
    }

    /**
     * 使能下一步
     */
    private void enableNextButton() {
        // Turns the next button on unconditionally. Required fields and limits are checked by
        // isFormValid, not here.
        tv_next.setEnabled(true);
    }

    /**
     * 设置声音开关
     *
     * @param disabled 是否禁用
     */
    @Override
    public void setVoiceEnabled(boolean disabled) {
        super.setVoiceEnabled(disabled);
        // A true argument hides the voice row and shows the "choose a voice" prompt; false does
        // the reverse.
        if (disabled) {
            ll_voice.setVisibility(View.GONE);
            tv_voiceNull.setVisibility(View.VISIBLE);
        } else {
            ll_voice.setVisibility(View.VISIBLE);
            tv_voiceNull.setVisibility(View.GONE);
        }
    }

    /**
     * 显示声音列表
     *
     * @param last   为 true 时插入默认声音并收起列表
     * @param voices 声音列表
     */
    @Override
    public void showVoiceList(boolean last, List<CreateSiyaCharacterEntity.VoiceDTO> voices) {
        super.showVoiceList(last, voices);
        if (voiceAdapter != null) {
            // When last is true, a default entry with id "000" and enable 1 is put at the front of
            // the passed list, so the caller's list is changed. The stored voice is selected if
            // present, otherwise this default.
            if (last) {
                CreateSiyaCharacterEntity.VoiceDTO defaultVoice = new CreateSiyaCharacterEntity.VoiceDTO();
                defaultVoice.setVoiceId("000");
                defaultVoice.setVoiceName(getString(R.string.human_cultivate_voice_default_item_tv));
                defaultVoice.setEnable(1);
                voices.add(0, defaultVoice);
                CreateSiyaCharacterEntity.VoiceDTO chosen = CreateSiyaCharacterEntity.createSiyaInstance().getVoice();
                voiceAdapter.setSelectedVoice(chosen != null ? chosen : defaultVoice);
            }
            voiceAdapter.refresh(voices);
        }
        // last also decides whether the list is shown: true collapses it and false expands it for
        // picking.
        if (last) {
            rv_voice.setVisibility(View.GONE);
        } else {
            rv_voice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示性别状态
     */
    @Override
    public void updateGenderStatus() {
        super.updateGenderStatus();
        CreateSiyaCharacterEntity.BasicDTO basic = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        if (basic == null) {
            return;
        }
        // Gender codes: 0 and 1 show fixed labels and clear any custom text, 2 shows the custom
        // input. Any other value leaves the views unchanged apart from enabling next.
        if (basic.getGender() == null) {
            tv_genderStatus.setText("");
            ll_customGender.setVisibility(View.GONE);
            return;
        }
        switch (basic.getGender()) {
            case 0:
                tv_genderStatus.setVisibility(View.VISIBLE);
                tv_genderStatus.setText(getString(R.string.create_man_tv));
                ll_customGender.setVisibility(View.GONE);
                basic.setCustomizeGender("");
                break;
            case 1:
                tv_genderStatus.setVisibility(View.VISIBLE);
                tv_genderStatus.setText(getString(R.string.create_girl_tv));
                ll_customGender.setVisibility(View.GONE);
                basic.setCustomizeGender("");
                break;
            case 2:
                tv_genderStatus.setVisibility(View.VISIBLE);
                tv_genderStatus.setText(getString(R.string.dialog_gender_custom_tv));
                ll_customGender.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(basic.getCustomizeGender())) {
                    et_customGender.setText(basic.getCustomizeGender());
                } else {
                    et_customGender.setText("");
                }
                break;
        }
        enableNextButton();
    }

    /**
     * 显示可见性状态
     */
    @Override
    public void updateVisibleStatus() {
        super.updateVisibleStatus();
        CreateSiyaCharacterEntity.BasicDTO basic = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        if (basic == null) {
            return;
        }
        if (TextUtils.isEmpty(basic.getVisibility())) {
            tv_visibleStatus.setText("");
            return;
        }
        // Visibility is stored as a string. "0" and "1" map to the visible and invisible labels,
        // and any other value keeps the previous text.
        switch (basic.getVisibility()) {
            case "0":
                tv_visibleStatus.setText(getString(R.string.human_cultivate_visible_item_sub_tv));
                break;
            case "1":
                tv_visibleStatus.setText(getString(R.string.human_cultivate_invisible_item_sub_tv));
                break;
            default:
                break;
        }

        enableNextButton();
    }

    /**
     * 显示可见性选择弹窗
     */
    @Override
    public void showVisibleDialog() {
        super.showVisibleDialog();
        // The dialog's choice goes to the presenter, which stores it and calls back to
        // updateVisibleStatus.
        CreateVisibleBottomDialog visibleDialog = new CreateVisibleBottomDialog(this) {
            @Override
            public void callSelect(int index) {
                super.callSelect(index);
                presenter.selectVisibility(index);
            }
        };
        visibleDialog.show();
        // The saved visibility string is parsed to an int to pre-select the dialog row. An empty
        // value selects row 0. The selection is applied after show().
        if (!TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getVisibility())) {
            visibleDialog.setDialogSelect(Integer.parseInt(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getVisibility()));
        } else {
            visibleDialog.setDialogSelect(0);
        }
    }

    /**
     * 显示角色类型状态
     */
    @Override
    public void updateTypeStatus() {
        super.updateTypeStatus();
        // Clears the label and hides the custom input, then fills them from the stored role type.
        // Type 5 (custom) shows the catalogue name of the custom entry as its label, and the
        // user's own text goes in the input.
        CreateSiyaCharacterEntity.CharacterDTO character = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        tv_typeStatus.setText("");
        ll_customType.setVisibility(View.GONE);
        if (character != null) {
            if (character.getRoleType() != null) {
                tv_typeStatus.setText(character.getRoleDesc());
                if (character.getRoleType() == 5) {
                    tv_typeStatus.setText(getCustomRoleName());
                    ll_customType.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(character.getRoleDesc())) {
                        et_customType.setText(character.getRoleDesc());
                    } else {
                        et_customType.setText("");
                    }
                }
            }
        }
        // The setting limit depends on role type, so counters are refreshed whenever the type
        // changes.
        updateMbtiCount();
        enableNextButton();
    }

    /**
     * 自定义类型（value 为 "5"）的名称
     */
    private String getCustomRoleName() {
        if (roleTypeList != null) {
            // Looks up the catalogue entry whose value is "5" and returns its name, or "" when the
            // list has no such entry.
            for (CreateSelectTypeEntity entity : roleTypeList) {
                if (entity.getValue().equals("5")) {
                    return entity.getName();
                }
            }
        }
        return "";
    }

    /**
     * 设置角色类型列表
     */
    @Override
    public void setRoleTypeList(List<CreateSelectTypeEntity> list) {
        super.setRoleTypeList(list);
        // roleTypeList is replaced in place, not reassigned, so code holding it sees the new
        // entries. The labels are then redrawn from it.
        roleTypeList.clear();
        roleTypeList.addAll(list);
        updateTypeStatus();
        updateMbtiCount();
    }

    /**
     * 同步到示例对话列表
     *
     * @param selected 选择的值
     */
    @Override
    public void showTypeSelected(int selected) {
        super.showTypeSelected(selected);
        if (dialogueAdapter != null) {
            // The selected type is passed to the dialogue adapter so its rows can reflect it.
            dialogueAdapter.setSelectedType(selected);
        }
    }

    /**
     * 对话字数超出上限时显示提示
     *
     * @param length 当前对话字数
     */
    @Override
    public void checkDialogueLength(int length) {
        // Dialogue limit: 1000 characters for English builds, otherwise 500. A visible
        // tv_dialogueMax is what isFormValid and getCharacterType treat as over the limit.
        int maxLength = VariableConfig.APP_LANGUAGE.contains("en") ? 1000 : 500;
        if (length > maxLength) {
            tv_dialogueMaxLine.setVisibility(View.VISIBLE);
            tv_dialogueMax.setVisibility(View.VISIBLE);
            if (dialogueAdapter != null) {
                dialogueAdapter.setOverLimit(true);
            }
        } else {
            tv_dialogueMaxLine.setVisibility(View.GONE);
            tv_dialogueMax.setVisibility(View.GONE);
            if (dialogueAdapter != null) {
                dialogueAdapter.setOverLimit(false);
            }
        }
    }

    /**
     * 同步到示例对话列表
     *
     * @param selected 选择的值
     */
    @Override
    public void selectDialogueIndex(int selected) {
        super.selectDialogueIndex(selected);
        if (dialogueAdapter != null) {
            dialogueAdapter.setSelectedIndex(selected);
        }
    }

    /**
     * 性别选择弹窗
     */
    @Override
    public void showGenderDialog() {
        super.showGenderDialog();
        CreateGenderBottomDialog createGenderBottomDialog = new CreateGenderBottomDialog(this) {
            @Override
            public void callSelect(int index) {
                super.callSelect(index);
                presenter.selectGender(index);
            }
        };
        createGenderBottomDialog.show();
        createGenderBottomDialog.setDialogSelect(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getGender());
    }

    /**
     * 昵称显示选择弹窗
     */
    @Override
    public void showNicknameDialog() {
        super.showNicknameDialog();
        CreateNicknameBottomDialog nicknameDialog = new CreateNicknameBottomDialog(this) {
            @Override
            public void callSelect(int index) {
                super.callSelect(index);
                // The chosen index is kept in the activity and written to the entity through
                // updateNicknameStatus. When the dialog reopens it pre-selects the same index.
                nicknameState = index;
                updateNicknameStatus();
            }
        };
        nicknameDialog.show();
        nicknameDialog.setSelectView(nicknameState);
    }

    /**
     * 编辑介绍时跳转虚拟角色列表
     */
    @Override
    public void openVirtualList() {
        super.openVirtualList();
        // The picker only opens while the introduction is the insertion target, because only the
        // introduction accepts mentions.
        if (editingContent && focusIndex == 0) {
            ARouter.getInstance().build("/create_virtual_list/teltero/activity/").navigation(this, REQUEST_VIRTUAL_LIST);
        }
    }

    /**
     * Request code that links the character picker's result back to onActivityResult.
     */
    private static final int REQUEST_VIRTUAL_LIST = 20002;

    /** The character picked on the list is mentioned in the introduction. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the selected character as JSON under the presenter's result key. It
        // is parsed into a RowsDTO and inserted as a mention.
        if (requestCode == REQUEST_VIRTUAL_LIST && resultCode == RESULT_OK && data != null) {
            insertMention(GsonTools.getInstance().fromJson(data.getStringExtra(CreateVirtualListPresenter.RESULT_VIRTUAL_KEY), UserSiyaEntity.RowsDTO.class));
        }
    }

    /**
     * 汇总已填写信息并跳转标签页
     */
    @Override
    public void openTagPage() {
        super.openTagPage();
        // Each tag is added only when its source value is set. All tags use localType "1", with
        // types 3 for role, 1 for MBTI, 2 for sun sign, 4 for birthday and 5 for occupation.
        List<CreateVirtualTagEntity> list = new ArrayList<>();
        if (!TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getRoleDesc())) {
            CreateVirtualTagEntity entity = new CreateVirtualTagEntity();
            entity.setLocalType("1");
            entity.setType(3);
            entity.setValue("" + CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getRoleType());
            entity.setDisplayText(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getRoleDesc());
            list.add(entity);
        }
        if (!TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getMbti())) {
            CreateVirtualTagEntity entity = new CreateVirtualTagEntity();
            entity.setLocalType("1");
            entity.setType(1);
            entity.setValue("" + CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getMbti());
            entity.setDisplayText(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getMbti());
            list.add(entity);
        }
        if (CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getSunSign() != null) {
            CreateVirtualTagEntity entity = new CreateVirtualTagEntity();
            entity.setLocalType("1");
            entity.setType(2);
            // Sun sign tags carry the index as the value and the sign name as the text. For
            // example, index 3 gives value "3" and CONSTELLATION_TYPE[3] as the text.
            entity.setValue("" + CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getSunSign());
            entity.setDisplayText(VariableConfig.CONSTELLATION_TYPE[CreateSiyaCharacterEntity.createSiyaInstance()
                    .getCharacter().getSunSign()]);
            list.add(entity);
        }
        if (!TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getBirthday())) {
            CreateVirtualTagEntity entity = new CreateVirtualTagEntity();
            entity.setLocalType("1");
            entity.setType(4);
            // The stored birthday string is turned into a timestamp value, and the display text is
            // an age computed by ConvertUtils with the same pattern.
            entity.setValue(ConvertUtils.date2TimeStamp(CreateSiyaCharacterEntity.createSiyaInstance().getBasic()
                    .getBirthday(), "yyyy-MM-dd HH:mm:ss"));
            entity.setDisplayText(ConvertUtils.date2TimeStampAge(CreateSiyaCharacterEntity.createSiyaInstance()
                    .getBasic().getBirthday(), "yyyy-MM-dd HH:mm:ss"));
            list.add(entity);
        }
        if (!TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getOccupation())) {
            CreateVirtualTagEntity entity = new CreateVirtualTagEntity();
            entity.setLocalType("1");
            entity.setType(5);
            entity.setValue(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getOccupation());
            entity.setDisplayText(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getOccupation());
            list.add(entity);
        }
        // The collected tags are passed as JSON, with an empty human id and tag input mode 0.
        ARouter.getInstance().build("/create_virtual_tag/teltero/activity/").withString("INTENT_HUMAN_ID_KEY", "").withInt("INTENT_TAG_INPUT_KEY", 0)
                .withString("INTENT_TAG_LOCAL_KEY", GsonTools.getInstance().toJson(list)).navigation();
    }

    /**
     * 延时弹出软键盘
     */
    private Handler handler = new Handler() {
        // Only message 20001 is handled. It is posted with a 700 ms delay by insertMention and by
        // the first-use dialog to bring the keyboard back.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 20001:
                    showSoftInput();
                    break;
            }
        }
    };

    /**
     * Both dialogs are kept in fields so repeated show calls reuse an open one and onDestroy can
     * dismiss them.
     */
    private CreateAiErrorLoadingDialog loadingDialog;
    private CreateAiErrorDialog errorDialog;

    /**
     * 显示加载弹窗
     */
    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
        // A new loading dialog is created only when none is showing, so repeated calls do not
        // stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new CreateAiErrorLoadingDialog(CreateVirtualCharactActivity.this);
            loadingDialog.show();
        }
    }

    /**
     * 关闭加载弹窗
     */
    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        // Dismissing also drops the reference, so the next showLoadingDialog builds a new
        // instance.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public int getNicknameState() {
        return nicknameState;
    }

    @Override
    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    /**
     * 弹出软键盘
     */
    private void showSoftInput() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED toggles the keyboard open regardless of which field has focus.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * 收起软键盘
     */
    @Override
    public void hideSoftInput() {
        super.hideSoftInput();
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any view's window token identifies this window, so et_name's token is enough to hide
            // the keyboard for the whole page.
            inputMethodManager.hideSoftInputFromWindow(et_name.getWindowToken(), 0);
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * 回显角色ID
     */
    @Override
    public void refreshSiyaId() {
        CreateSiyaCharacterEntity.BasicDTO basic = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        // setText fires the ID watcher, which stores the trimmed value back in the entity.
        et_id.setText(basic.getSiyaId());
        enableNextButton();
    }

    /**
     * Starts empty and is filled only by setRoleTypeList. showTypeDialog does nothing while it is
     * empty, and getCustomRoleName returns "".
     */
    private List<CreateSelectTypeEntity> roleTypeList = new ArrayList<>();

    /**
     * 显示类型列表
     */
    @Override
    public void showTypeDialog() {
        super.showTypeDialog();
        // The stored role type is passed to the adapter as the selected position.
        if (roleTypeList != null && roleTypeList.size() > 0) {
            CreateTypeBottomDialog typeDialog = new CreateTypeBottomDialog(this);
            typeDialog.show();
            CreateTypeDialogListAdapter dialogListAdapter = new CreateTypeDialogListAdapter(CreateVirtualCharactActivity.this, roleTypeList);

            CreateSiyaCharacterEntity.CharacterDTO character = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
            if (character != null && character.getRoleType() != null) {
                dialogListAdapter.setSelectedPosition(character.getRoleType());
            }
            typeDialog.setAdapter(dialogListAdapter);
            dialogListAdapter.setItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // A tap closes the dialog and sends the chosen catalogue entry to the
                    // presenter, which calls back through updateTypeStatus.
                    if(typeDialog != null){
                        typeDialog.dismiss();
                    }
                    presenter.selectRoleType(roleTypeList.get(position));
                }
            });
        }
    }

    /**
     * The two setting flags are set by the setting watchers and loadSiyaData. The other three are
     * set by the update count methods. isFormValid and getCharacterType read them.
     */
    private boolean mbtiOverLimit = false, mbti2OverLimit = false, introOverLimit = false, overviewOverLimit = false, greetingOverLimit = false;

    /**
     * 展开第二段人设输入
     */
    @Override
    public void resetForm() {
        super.resetForm();
        // Opening the second setting input is one-way: once visible, further calls do nothing, and
        // the add button and its hint stay hidden.
        if (tv_mbtiLine2.getVisibility() == View.GONE) {
            tv_mbtiLine2.setVisibility(View.VISIBLE);
            et_mbti2.setVisibility(View.VISIBLE);
            iv_addSetting.setVisibility(View.GONE);
            tv_addSettingDesc.setVisibility(View.GONE);
            updateMbtiCount();
        }
    }

    private void reserved() {
    }

    /**
     * 角色类型加载失败提示，确认后关闭页面
     */
    @Override
    public void showTypeListError() {
        super.showTypeListError();
        // The loading-failure dialog has only its cancel button, relabelled as OK, and that button
        // finishes the current activity through ActivityHelper.
        MsgCenterHideDialog MsgCenterHideDialog = new MsgCenterHideDialog(CreateVirtualCharactActivity.this) {
            @Override
            public void dialogCancel() {
                super.dialogCancel();
                ActivityHelper.getInstance().finishActivity();
            }
        };
        MsgCenterHideDialog.setDialogBg(R.drawable.base_shape_dialog_gray_theme);
        MsgCenterHideDialog.setContent(getString(R.string.create_virtual_type_list_error_tv));
        MsgCenterHideDialog.setNextIsVisible(false);
        MsgCenterHideDialog.setCancelBt(getString(R.string.base_ok_tv));
        MsgCenterHideDialog.setCancelBtColor(R.color.user_invite_desc_tips_color);
        MsgCenterHideDialog.show();
        MsgCenterHideDialog.setContentVisible(false);
    }

    /**
     * 声音列表展开时将其收起，返回是否收起
     */
    @Override
    public boolean isPrivateVisible() {
        // Collapses an open voice list and reports whether it was open, so the caller can treat
        // the action as handled.
        boolean isRvVisible = rv_voice.getVisibility() == View.VISIBLE;
        if (isRvVisible) {
            rv_voice.setVisibility(View.GONE);
        }
        return isRvVisible;
    }

    /**
     * 显示错误弹窗
     *
     * @param title    标题
     * @param content 内容
     */
    @Override
    public void showErrorDialog(String title, String content) {
        super.showErrorDialog(title, content);
        // A new error dialog is built only when none is showing, so an error that arrives while
        // one is open is not shown.
        if (errorDialog == null || !errorDialog.isShowing()) {
            errorDialog = new CreateAiErrorDialog(CreateVirtualCharactActivity.this) {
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

    /**
     * 校验表单，并标红未填写的项
     *
     * @return true 通过
     */
    @Override
    public boolean isFormValid() {
        // Before checking, the introduction's mention markup from getUploadFormatText2 is parsed
        // as a JSON list of IntroMentionItem and stored on the entity.
        if (!TextUtils.isEmpty(et_introduction.getText().toString())) {
            String text = et_introduction.getUploadFormatText2();
            CreateSiyaCharacterEntity.createSiyaInstance().getBasic().setIntroMentions(GsonTools.getInstance().fromJson(text, new TypeToken<List<IntroMentionItem>>() {}.getType()));
        }
        // The avatar counts as set only when avatarUrl is non-empty. Otherwise the placeholder
        // turns red, and loadAvatar restores the gray one.
        int avatarIsPass = 0;
        CreateSiyaCharacterEntity.BasicDTO basic = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        if (basic != null) {
            if (!TextUtils.isEmpty(basic.getAvatarUrl())) {
                avatarIsPass = 1;
            } else {
                iv_header.setImageResource(R.mipmap.base_ic_add_red_img);
            }
        } else {
            iv_header.setImageResource(R.mipmap.base_ic_add_red_img);
        }

        // Each block recolours a title or hint red when its value is missing and back to normal
        // when present, so one call marks every gap at once.
        if (TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getName())) {
            tv_nameTitle.setTextColor(getResources().getColor(R.color.error_deep_color));
        } else {
            tv_nameTitle.setTextColor(getResources().getColor(R.color.white_color));
        }

        if (TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getSiyaId())) {
            tv_idTitle.setTextColor(getResources().getColor(R.color.error_deep_color));
        } else {
            tv_idTitle.setTextColor(getResources().getColor(R.color.white_color));
        }

        if (CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getGender() != null) {
            if (CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getGender() == 2) {
                if (!TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getCustomizeGender())) {
                    et_customGender.setHintTextColor(getResources().getColor(R.color.five_white));
                } else {
                    et_customGender.setHintTextColor(getResources().getColor(R.color.error_deep_color));
                }
            } else {
                et_customGender.setHintTextColor(getResources().getColor(R.color.five_white));
            }
        }
        if (ll_customType.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(et_customType.getText().toString().trim())) {
                et_customType.setHintTextColor(getResources().getColor(R.color.five_white));
            } else {
                et_customType.setHintTextColor(getResources().getColor(R.color.error_deep_color));
            }
        } else {
            et_customType.setHintTextColor(getResources().getColor(R.color.five_white));
        }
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

        // Gender passes when a code is chosen. With code 2, custom gender text is also required,
        // so gender 2 with empty text fails.
        boolean isPass = (CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getGender() != null);
        if (isPass && CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getGender() == 2) {
            isPass = !TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getCustomizeGender());
        }

        // When the custom type input is visible (role type 5), blank text fails the type check.
        int typeIsPass = 1;
        if (ll_customType.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(et_customType.getText().toString().trim())) {//类型
                typeIsPass = 0;
            }
        }


        // Fails on the first missing or invalid item: name and its length tag, gender, role type,
        // ID, MBTI, an over-limit tip or flag, both settings empty, visibility, custom type, or
        // avatar. For example, everything filled but the second setting over the limit still
        // passes here, because only tv_mbtiMax visibility is checked, not mbti2OverLimit.
        if (TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getName())
                || !(boolean) et_name.getTag() ||
                CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getGender() == null
                || !isPass
                || CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getRoleType() == null
                || TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getSiyaId())
                || TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getMbti())
                || tv_mbtiMax.getVisibility() != View.GONE || tv_dialogueMax.getVisibility() != View.GONE
                || introOverLimit || overviewOverLimit || greetingOverLimit
                ||( TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getCharacterSetting()) &&
                TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getCharacterSettingExtra()))
                || TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getVisibility())
                || typeIsPass == 0
                || avatarIsPass == 0) {
            return false;
        }
        return true;
    }

    /**
     * 超出字数限制的输入项，0 表示无
     */
    @Override
    public int getCharacterType() {
        // Reports the first over-limit field in fixed priority: settings 1, dialogue 2,
        // introduction 3, overview 4, greeting 5, none 0. With both settings and introduction over
        // the limit, 1 is returned.
        if (mbtiOverLimit || mbti2OverLimit) {
            return 1;
        } else {
            if (tv_dialogueMax.getVisibility() == View.VISIBLE) {
                return 2;
            } else if (introOverLimit) {
                return 3;
            } else if (overviewOverLimit) {
                return 4;
            } else if (greetingOverLimit) {
                return 5;
            } else return 0;
        }
    }

    /**
     * 更新MBTI字符计数
     */
    private void updateMbtiCount() {
        // Shows "(length/limit)" after the title, for example "(12/500)", red when over the limit.
        // It then refreshes the limit tips and the second setting counter so both counters always
        // share the current limit.
        int maxWords = getMbtiMaxLength();
        int length = et_mbti.getText().toString().length();
        tv_settingTitleNum.setText("(" + length + "/" + maxWords + ")");
        if (length > maxWords) {
            tv_settingTitleNum.setTextColor(getResources().getColor(R.color.error_deep_color));
        } else {
            tv_settingTitleNum.setTextColor(getResources().getColor(R.color.five_white));
        }
        updateMaxTips();
        updateMbti2Count();
    }

    /**
     * 更新MBTI字符计数
     */
    private void updateMbti2Count() {
        // Same counter for the second setting field. It is also called from updateMbtiCount, so
        // updating the first refreshes both.
        int maxWords = getMbtiMaxLength();
        int length = et_mbti2.getText().toString().length();
        tv_settingTitleNum2.setText("(" + length + "/" + maxWords + ")");
        if (length > maxWords) {
            tv_settingTitleNum2.setTextColor(getResources().getColor(R.color.error_deep_color));
        } else {
            tv_settingTitleNum2.setTextColor(getResources().getColor(R.color.five_white));
        }
        updateMaxTips();
    }

    private int getMbtiMaxLength() {
        // Role types 5 and 25, and an unset role type, allow 1000 characters for English builds
        // and 500 otherwise. Every other type allows 3000 or 1500. For example, type 3 in a
        // non-English build gives 1500.
        int maxLength = 1000;
        CreateSiyaCharacterEntity.CharacterDTO character = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        if (character != null && character.getRoleType() != null) {
            if (character.getRoleType() == 25 || character.getRoleType() == 5) {
                return VariableConfig.APP_LANGUAGE.contains("en") ? maxLength : 500;
            }
        } else {
            return VariableConfig.APP_LANGUAGE.contains("en") ? maxLength : 500;
        }
        maxLength = VariableConfig.APP_LANGUAGE.contains("en") ? 3000 : 1500;
        return maxLength;
    }

    private void updateMaxTips() {
        // The overview and greeting tips take the same limits their watchers use, 500 for English
        // builds and 200 otherwise, substituted for the XXX placeholder.
        if (VariableConfig.APP_LANGUAGE.contains("en")) {
            tv_overviewMax.setText(getString(R.string.create_virtual_et_input_max_tips_tv).replace("XXX", "500"));
            tv_greetingMax.setText(getString(R.string.create_virtual_et_input_max_tips_tv).replace("XXX", "500"));
        } else {
            tv_overviewMax.setText(getString(R.string.create_virtual_et_input_max_tips_tv).replace("XXX", "200"));
            tv_greetingMax.setText(getString(R.string.create_virtual_et_input_max_tips_tv).replace("XXX", "200"));
        }
    }

    /**
     * 职业输入长度与对话最大值提示
     */
    private void updateJobLimit() {
        // The job input is capped at 30 characters for English and 20 otherwise. The dialogue tip
        // gets the limit checkDialogueLength uses, 1000 or 500.
        if (VariableConfig.APP_LANGUAGE.contains("en")) {
            et_job.setInputMaxLength(30);
            tv_dialogueMax.setText(getString(R.string.create_virtual_dialogue_max_tips_title).replace("XXX", "1000"));
        } else {
            et_job.setInputMaxLength(20);
            tv_dialogueMax.setText(getString(R.string.create_virtual_dialogue_max_tips_title).replace("XXX", "500"));
        }
    }

    private void updateOverviewCount() {
        // Updates the overview counter and overviewOverLimit together. For example, 201 characters
        // in a non-English build shows "(201/200)" in red and sets the flag.
        int maxWords = VariableConfig.APP_LANGUAGE.contains("en") ? 500 : 200;
        int length = et_overview.getText().toString().length();
        tv_overviewTitleNum.setText("(" + length + "/" + maxWords + ")");
        if (length > maxWords) {
            overviewOverLimit = true;
            tv_overviewTitleNum.setTextColor(getResources().getColor(R.color.error_deep_color));
        } else {
            overviewOverLimit = false;
            tv_overviewTitleNum.setTextColor(getResources().getColor(R.color.five_white));
        }
    }

    private void updateGreetingCount() {
        // Greeting counter and greetingOverLimit, with the same 500/200 limits as the overview.
        int maxWords = VariableConfig.APP_LANGUAGE.contains("en") ? 500 : 200;
        int length = et_greeting.getText().toString().length();
        tv_greetingTitleNum.setText("(" + length + "/" + maxWords + ")");
        if (length > maxWords) {
            greetingOverLimit = true;
            tv_greetingTitleNum.setTextColor(getResources().getColor(R.color.error_deep_color));
        } else {
            greetingOverLimit = false;
            tv_greetingTitleNum.setTextColor(getResources().getColor(R.color.five_white));
        }
    }

    private void updateIntroCount() {
        // Introduction counter and introOverLimit. For example, 2001 characters in a non-English
        // build shows "(2001/2000)" and sets the flag.
        int maxWords = VariableConfig.APP_LANGUAGE.contains("en") ? 3000 : 2000;
        int length = et_introduction.getText().toString().length();
        tv_introductionTitleNum.setText("(" + length + "/" + maxWords + ")");
        if (length > maxWords) {
            introOverLimit = true;
            tv_introductionTitleNum.setTextColor(getResources().getColor(R.color.error_deep_color));
        } else {
            introOverLimit = false;
            tv_introductionTitleNum.setTextColor(getResources().getColor(R.color.five_white));
        }
    }

    /**
     * 在当前输入框插入 {char}
     */
    @Override
    public void insertCharTag() {
        super.insertCharTag();
        // Nothing is inserted unless a content field is the current target. focusIndex chooses
        // which of the five fields gets the {char} token.
        if (editingContent) {
            if (focusIndex == 0) {
                int cursor = et_introduction.getSelectionStart();
                Editable text = et_introduction.getEditableText();
                // With a valid cursor the token is inserted there and coloured over exactly its
                // six characters. For example, cursor 4 colours 4 to 10. Exclusive span flags keep
                // text typed at either edge uncoloured.
                if (cursor >= 0 && cursor <= text.length()) {
                    text.insert(cursor, "{char}");
                    text.setSpan(new ForegroundColorSpan(Color.parseColor("#B8ADF0")), cursor, cursor + "{char}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    text.append("{char}");
                    text.setSpan(new ForegroundColorSpan(Color.parseColor("#B8ADF0")), 0, "{char}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (focusIndex == 1) {
                int cursor = et_overview.getSelectionStart();
                Editable text = et_overview.getEditableText();
                if (cursor >= 0 && cursor <= text.length()) {
                    text.insert(cursor, "{char}");
                    text.setSpan(new ForegroundColorSpan(Color.parseColor("#B8ADF0")), cursor, cursor + "{char}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    text.append("{char}");
                    text.setSpan(new ForegroundColorSpan(Color.parseColor("#B8ADF0")), 0, "{char}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (focusIndex == 2) {
                int cursor = et_greeting.getSelectionStart();
                Editable text = et_greeting.getEditableText();
                if (cursor >= 0 && cursor <= text.length()) {
                    text.insert(cursor, "{char}");
                    text.setSpan(new ForegroundColorSpan(Color.parseColor("#B8ADF0")), cursor, cursor + "{char}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    text.append("{char}");
                    text.setSpan(new ForegroundColorSpan(Color.parseColor("#B8ADF0")), 0, "{char}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (focusIndex == 3) {
                int cursor = et_mbti.getSelectionStart();
                Editable text = et_mbti.getEditableText();
                if (cursor >= 0 && cursor <= text.length()) {
                    text.insert(cursor, "{char}");
                    text.setSpan(new ForegroundColorSpan(Color.parseColor("#B8ADF0")), cursor, cursor + "{char}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    text.append("{char}");
                    text.setSpan(new ForegroundColorSpan(Color.parseColor("#B8ADF0")), 0, "{char}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (focusIndex == 4) {
                int cursor = et_mbti2.getSelectionStart();
                Editable text = et_mbti2.getEditableText();
                if (cursor >= 0 && cursor <= text.length()) {
                    text.insert(cursor, "{char}");
                    text.setSpan(new ForegroundColorSpan(Color.parseColor("#B8ADF0")), cursor, cursor + "{char}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    text.append("{char}");
                    text.setSpan(new ForegroundColorSpan(Color.parseColor("#B8ADF0")), 0, "{char}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * 在当前输入框插入 {user}
     */
    @Override
    public void insertUserTag() {
        super.insertUserTag();
        // Same routing as insertCharTag, but the inserted and coloured token is {user}.
        if (editingContent) {
            if (focusIndex == 0) {
                int cursor = et_introduction.getSelectionStart();
                Editable text = et_introduction.getEditableText();
                if (cursor >= 0 && cursor <= text.length()) {
                    text.insert(cursor, "{user}");
                    text.setSpan(new ForegroundColorSpan(Color.parseColor("#B8ADF0")), cursor, cursor + "{user}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    text.append("{user}");
                    text.setSpan(new ForegroundColorSpan(Color.parseColor("#B8ADF0")), 0, "{user}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (focusIndex == 1) {
                int cursor = et_overview.getSelectionStart();
                Editable text = et_overview.getEditableText();
                if (cursor >= 0 && cursor <= text.length()) {
                    text.insert(cursor, "{user}");
                    text.setSpan(new ForegroundColorSpan(Color.parseColor("#B8ADF0")), cursor, cursor + "{user}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    text.append("{user}");
                    text.setSpan(new ForegroundColorSpan(Color.parseColor("#B8ADF0")), 0, "{user}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (focusIndex == 2) {
                int cursor = et_greeting.getSelectionStart();
                Editable text = et_greeting.getEditableText();
                if (cursor >= 0 && cursor <= text.length()) {
                    text.insert(cursor, "{user}");
                    text.setSpan(new ForegroundColorSpan(Color.parseColor("#B8ADF0")), cursor, cursor + "{user}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    text.append("{user}");
                    text.setSpan(new ForegroundColorSpan(Color.parseColor("#B8ADF0")), 0, "{user}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (focusIndex == 3) {
                int cursor = et_mbti.getSelectionStart();
                Editable text = et_mbti.getEditableText();
                if (cursor >= 0 && cursor <= text.length()) {
                    text.insert(cursor, "{user}");
                    text.setSpan(new ForegroundColorSpan(Color.parseColor("#B8ADF0")), cursor, cursor + "{user}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    text.append("{user}");
                    text.setSpan(new ForegroundColorSpan(Color.parseColor("#B8ADF0")), 0, "{user}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (focusIndex == 4) {
                int cursor = et_mbti2.getSelectionStart();
                Editable text = et_mbti2.getEditableText();
                if (cursor >= 0 && cursor <= text.length()) {
                    text.insert(cursor, "{user}");
                    text.setSpan(new ForegroundColorSpan(Color.parseColor("#B8ADF0")), cursor, cursor + "{user}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    text.append("{user}");
                    text.setSpan(new ForegroundColorSpan(Color.parseColor("#B8ADF0")), 0, "{user}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * 首次编辑时显示说明弹窗
     */
    private void showFirstUserDialog() {
        // The preference is cleared before the dialog is built, so the explanation appears only
        // once even if the user leaves without closing it.
        if (SPHelper.isShowFirstUserDialog()) {
            SPHelper.setShowFirstUserDialog(CreateVirtualCharactActivity.this, false);
            MsgCenterHideDialog MsgCenterHideDialog = new MsgCenterHideDialog(CreateVirtualCharactActivity.this) {
                @Override
                public void dialogCancel() {
                    super.dialogCancel();
                    Message msg = Message.obtain();
                    msg.what = 20001;
                    // Closing the dialog posts message 20001, which reopens the keyboard after 700
                    // ms for the field that was pressed.
                    handler.sendMessageDelayed(msg, 700);
                }
            };
            MsgCenterHideDialog.setDialogBg(R.drawable.base_shape_dialog_gray_theme);
            MsgCenterHideDialog.setTitleTv(getString(R.string.create_virtual_first_user_desc_dialog_title));
            MsgCenterHideDialog.setContent(getString(R.string.create_virtual_first_user_desc_dialog_content));
            MsgCenterHideDialog.setNextIsVisible(false);//隐藏
            MsgCenterHideDialog.setCancelBt(getString(R.string.dialog_memory_content_bt));
            MsgCenterHideDialog.setCancelBtColor(R.color.user_invite_desc_tips_color);
            MsgCenterHideDialog.show();
            MsgCenterHideDialog.setContentVisible(false);
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.create_virtual_charact_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        baseTitleBackImgSrc.setVisibility(View.GONE);
        iv_close.setVisibility(View.VISIBLE);
        tv_title.setTypeface(Typeface.DEFAULT);
        tv_title.setTextColor(getResources().getColor(R.color.white_color));
        tv_title.setText(getString(R.string.create_virtual_charact_title_tv));
        PageStyleHelper.apply(CreateVirtualCharactActivity.this);
        // Order matters: the input limits and counters are set up before loadSiyaData fills the
        // fields. The keyboard listener is attached before any focus change can occur.
        updateJobLimit();

        updateIntroCount();
        updateOverviewCount();
        updateGreetingCount();
        updateInputBottomVisibility();
        updateNicknameStatus();
        setupKeyboardListener();

        // Saved entity data is loaded into the views before the presenter starts. The MBTI counter
        // is refreshed last because the presenter may change the role type, which changes the
        // limit.
        loadSiyaData();
        updateGenderStatus();
        updateTypeStatus();
        presenter.onViewCreated();
        updateMbtiCount();
    }

    @Override
    public void injectComponent(ActivityComponent fragmentComponent) {
        // Dagger fills the @Inject presenter field here. initOnClicked and initView both depend on
        // that field being set.
        fragmentComponent.inject(this);
    }

    @Override
    public CreateVirtualCharactPresenter getPresenter() {
        return presenter;
    }


}
