/*
 * Drives the screen where a user edits a mask made of a name, an age, a gender choice and a
 * free-text description, shown over a human's avatar; HumanMaskPresenter holds the data and this
 * activity renders it. Startup runs through initView (intent extras, hints, avatar), initData
 * (cached user JSON, then presenter.requestData) and the presenter's callbacks fillUserInfo,
 * showGravityData and refreshGenderView. Text watchers copy each edit into the presenter's
 * HumanGravityEntity and flag it changed, while clicks go to the shared
 * HumanMaskActClickRestriction singleton. Custom gender text is entered in a pop-up input row and
 * stored on the shared CreateSiyaCharacterEntity instance, which onDestroy clears.
 */
package com.teltero.human.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.UserDataJurisdictionUtils;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.human.HumanGravityEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.human.R;
import com.teltero.human.R2;
import com.teltero.human.clicklisten.HumanMaskActClickRestriction;
import com.teltero.human.contract.HumanMaskActContract;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROFitLinearLayout;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;

import java.util.Objects;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.HumanMaskPresenter;

/**
 * Routed by path and bound to views by ButterKnife, so the R2 ids in the field annotations must
 * match human_mask_activity.
 */
@Route(path = "/human_mask/teltero/activity/")
@SuppressLint("NonConstantResourceId")
public class HumanMaskActivity extends HumanMaskActContract.View {

    /**
     * Injected through injectComponent; every watcher and lifecycle hook below calls it, so it
     * must be set before initView and initOnClicked run.
     */
    @Inject
    protected HumanMaskPresenter presenter;

    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;
    @BindView(R2.id.title_bar_left_tv)
    TELTEROTextView titleBarLeftTv;
    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R2.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;
    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;
    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R2.id.title_bar_submit_img)
    TELTEROImageView titleBarSubmitImg;
    @BindView(R2.id.human_mask_result_img)
    TELTERORoundImageView humanMaskResultImg;
    @BindView(R2.id.human_mask_name_tv)
    TELTEROEditText humanMaskNameTv;
    @BindView(R2.id.human_mask_age_tv)
    TELTEROEditText humanMaskAgeTv;
    @BindView(R2.id.human_mask_man_img)
    TELTEROImageView humanMaskManImg;
    @BindView(R2.id.human_mask_man_tv)
    TELTEROShadeTextView humanMaskManTv;
    @BindView(R2.id.human_mask_man_layout)
    RelativeLayout humanMaskManLayout;
    @BindView(R2.id.human_mask_girl_img)
    TELTEROImageView humanMaskGirlImg;
    @BindView(R2.id.human_mask_girl_tv)
    TELTEROShadeTextView humanMaskGirlTv;
    @BindView(R2.id.human_mask_girl_layout)
    RelativeLayout humanMaskGirlLayout;
    @BindView(R2.id.human_mask_more_img)
    TELTEROImageView humanMaskMoreImg;
    @BindView(R2.id.human_mask_custom_tv)
    TELTEROShadeTextView humanMaskCustomTv;
    @BindView(R2.id.human_mask_more_layout)
    RelativeLayout humanMaskMoreLayout;
    @BindView(R2.id.human_mask_result_layout)
    LinearLayout humanMaskResultLayout;
    @BindView(R2.id.human_mask_result_ed)
    TELTEROEditText humanMaskResultEd;
    @BindView(R2.id.human_mask_more_tv)
    TELTEROEditText humanMaskMoreTv;
    @BindView(R2.id.human_mask_more_num_tv)
    TELTEROTextView humanMaskMoreNumTv;
    @BindView(R2.id.human_mask_release_bt)
    TELTEROButton humanMaskReleaseBt;
    @BindView(R2.id.human_mask_dufSend_tv)
    TELTEROImageView humanMaskDufSendTv;
    @BindView(R2.id.human_mask_dufSend_ed)
    TELTEROEditText humanMaskDufSendEd;
    @BindView(R2.id.human_mask_dufLayout)
    TELTEROFitLinearLayout humanMaskDufLayout;
    @BindView(R2.id.human_mask_dufCover_img)
    TELTEROImageView humanMaskDufCoverImg;
    @BindView(R2.id.human_mask_enable_bt)
    TextView humanMaskEnableBt;

    /**
     * Parsed from the cached user JSON in loadLocalUserInfo; stays null when nothing is cached,
     * and the gender fallbacks then do nothing.
     */
    private UserInfoEntity userInfo;
    /**
     * Read from the intent in initView and handed to the click handler's flag in initOnClicked, so
     * the value the handler sees is whatever this holds when initOnClicked runs.
     */
    private boolean enablePermission;

    @Override
    public HumanMaskPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void injectComponent(ActivityComponent activityInjector) {
        activityInjector.inject(this);
    }

    /**
     * Highlights one of three gender options from the user profile: 0 selects the man option, 1
     * the girl option and 2 the custom option. Any other value, a null entity or a null gender
     * leaves the views unchanged.
     */
    private void updateGenderView(UserInfoEntity userInfoEntity) {
        if (userInfoEntity == null || userInfoEntity.getGender() == null) {
            return;
        }

        int gender = userInfoEntity.getGender();
        switch (gender) {
            case 2:
                humanMaskManTv.setDraw(false);
                humanMaskGirlTv.setDraw(false);
                humanMaskCustomTv.setDraw(false);

                // The first pair styles the selected label; the 0x1affffff pair is white at alpha
                // 0x1a, roughly 10% opacity, used for the two unselected labels.
                int[] colorsDefault = new int[]{0xffffffff, 0xff797979};
                humanMaskCustomTv.setTextColor(colorsDefault);

                int[] colors0 = new int[]{0x1affffff, 0x1affffff};
                humanMaskManTv.setTextColor(colors0);
                humanMaskGirlTv.setTextColor(colors0);

                humanMaskMoreImg.setImageResource(R.mipmap.create_ic_siya_more_select);
                humanMaskManImg.setImageResource(R.mipmap.create_ic_siya_man_unselect);
                humanMaskGirlImg.setImageResource(R.mipmap.create_ic_siya_girl_unselect);

                // For the custom option the label shows the profile's own custom gender text and
                // falls back to the generic label string when that text is empty.
                String customizeGender = userInfoEntity.getCustomizeGender();
                if (TextUtils.isEmpty(customizeGender)) {
                    humanMaskCustomTv.setText(getString(R.string.dialog_gender_custom_tv));
                } else {
                    humanMaskCustomTv.setText(customizeGender);
                }
                break;
            case 1:
                humanMaskManTv.setDraw(false);
                humanMaskGirlTv.setDraw(false);
                humanMaskCustomTv.setDraw(false);

                int[] colors1 = new int[]{0xffffffff, 0xff797979};
                humanMaskGirlTv.setTextColor(colors1);

                int[] colors2 = new int[]{0x1affffff, 0x1affffff};
                humanMaskManTv.setTextColor(colors2);
                humanMaskCustomTv.setTextColor(colors2);

                humanMaskGirlImg.setImageResource(R.mipmap.create_ic_siya_girl_select);
                humanMaskManImg.setImageResource(R.mipmap.create_ic_siya_man_unselect);
                humanMaskMoreImg.setImageResource(R.mipmap.create_ic_siya_more_unselect);
                break;
            case 0:
                humanMaskManTv.setDraw(false);
                humanMaskGirlTv.setDraw(false);
                humanMaskCustomTv.setDraw(false);

                int[] colors = new int[]{0xffffffff, 0xff797979};
                humanMaskManTv.setTextColor(colors);

                int[] colors3 = new int[]{0x1affffff, 0x1affffff};
                humanMaskGirlTv.setTextColor(colors3);
                humanMaskCustomTv.setTextColor(colors3);

                humanMaskManImg.setImageResource(R.mipmap.create_ic_siya_man_select);
                humanMaskGirlImg.setImageResource(R.mipmap.create_ic_siya_girl_unselect);
                humanMaskMoreImg.setImageResource(R.mipmap.create_ic_siya_more_unselect);
                break;

        }
    }

    /**
     * Called by the pop-up input's watcher on every change, so the send icon and its enabled state
     * track whether any text is present; an empty field cannot be submitted.
     */
    private void updateSendButton(String text) {
        boolean hasContent = !TextUtils.isEmpty(text);
        humanMaskDufSendTv.setImageResource(hasContent ? R.mipmap.create_ic_siya_send_select : R.mipmap.create_ic_siya_send_unselect);
        humanMaskDufSendTv.setEnabled(hasContent);
    }

    /**
     * Returns a single LengthFilter of the larger of the two limits; for example (20, 0) gives a
     * 20-character limit, while (20, 30) would give 30.
     */
    private static InputFilter[] buildLengthFilters(int defaultMax, int max) {
        if (max >= defaultMax) {
            return new InputFilter[]{new InputFilter.LengthFilter(max)};
        }
        return new InputFilter[]{new InputFilter.LengthFilter(defaultMax)};
    }

    /**
     * Makes the field focusable in both modes before requesting focus, because requestFocus has no
     * effect on a view that cannot take focus.
     */
    private void focusEditText(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * Reloads userInfo from shared preferences and sets it to null on an empty string, so an
     * earlier value never survives a cleared cache.
     */
    public void loadLocalUserInfo() {
        String userData = getDataManager().getSharePreferenceHelper().getUserData();
        if (!TextUtils.isEmpty(userData)) {
            userInfo = GsonTools.getInstance().fromJson(userData, UserInfoEntity.class);
        } else {
            userInfo = null;
        }
    }

    /**
     * Setting the text fires the send-button watcher, so the send icon already matches the text
     * when the keyboard opens; SHOW_IMPLICIT asks for the keyboard without forcing it.
     */
    public void showInputWithText(String text) {
        if (humanMaskDufSendEd != null) {
            humanMaskDufSendEd.setText(text);
            humanMaskDufSendEd.requestFocus();   // 让输入框获取焦点
            // 显示键盘
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(humanMaskDufSendEd, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Loads the cached profile before asking the presenter for data, so fillUserInfo and
     * showGravityData can find userInfo when the presenter calls back.
     */
    @Override
    protected void initData() {
        super.initData();
        loadLocalUserInfo();
        presenter.requestData();
    }

    /**
     * One click-handler singleton serves all seven clickable views and must tell them apart
     * itself; it is given the presenter and the permission flag before the listeners are attached.
     */
    @Override
    protected void initOnClicked() {
        // The handler is a process-wide singleton, so each new screen re-points it at this
        // activity's presenter.
        HumanMaskActClickRestriction.getInstance().initPresenter(presenter);
        HumanMaskActClickRestriction.getInstance().setFlag(enablePermission);
        titleBarSubmitImg.setOnClickListener(HumanMaskActClickRestriction.getInstance());
        humanMaskDufSendTv.setOnClickListener(HumanMaskActClickRestriction.getInstance());
        humanMaskReleaseBt.setOnClickListener(HumanMaskActClickRestriction.getInstance());
        humanMaskGirlLayout.setOnClickListener(HumanMaskActClickRestriction.getInstance());
        humanMaskManLayout.setOnClickListener(HumanMaskActClickRestriction.getInstance());
        humanMaskMoreLayout.setOnClickListener(HumanMaskActClickRestriction.getInstance());
        baseTitleBackImgSrc.setOnClickListener(HumanMaskActClickRestriction.getInstance());

        humanMaskNameTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, including one made by a setText call in this class, writes
                // straight into the presenter's entity and marks it dirty.
                presenter.getGravityEntity().setAlias(s.toString());
                presenter.setDataChanged(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        humanMaskAgeTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.getGravityEntity().setAge(s.toString());
                presenter.setDataChanged(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        humanMaskMoreTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the running length against 200; for example 57 typed characters reads
                // "57/200".
                humanMaskMoreNumTv.setText(s.length() + "/200");
                presenter.getGravityEntity().setMoreMask(s.toString());
                presenter.setDataChanged(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        humanMaskDufSendEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only this watcher leaves the presenter alone: the pop-up text is committed to
                // the model only in confirmCustomGender.
                updateSendButton(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initView() {
        // Sets the navigation bar colour before the base class builds the view.
        getWindow().setNavigationBarColor(Color.WHITE);
        super.initView();

        UserDataJurisdictionUtils userDataJurisdictionUtils = UserDataJurisdictionUtils.getInstance();
        // Hints for age and name come from the user data helper, so empty fields show the profile
        // values without filling them in.
        UserInfoEntity userInfoEntity = userDataJurisdictionUtils.initUserData();
        if (userInfoEntity != null) {
            humanMaskAgeTv.setHint(userInfoEntity.getAge()+"");
            humanMaskNameTv.setHint(userInfoEntity.getNickname());
        }

        baseTitleBackImgSrc.setBackgroundResource(R.mipmap.base_ic_back_white_side);
        titleBarLeftTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
        titleBarLeftTv.setText(getString(R.string.human_mask_title_tv));

        // Both extras are optional: missing data parses to a null entity and a missing flag reads
        // as false.
        String humanData = getIntent().getStringExtra("INTENT_HUMAN_DATA_KEY");
        enablePermission = getIntent().getBooleanExtra("INTENT_HUMAN_DATA_ENABLE_KEY", false);

        // With permission the enable button is hidden; without it the button shows. Each branch
        // logs its own event through AdjustTools.
        if (enablePermission) {
            humanMaskEnableBt.setVisibility(View.GONE);
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "VF-0006保存面具，有权限");
        } else {
            humanMaskEnableBt.setVisibility(View.VISIBLE);
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "VF-0007保存面具，没有权限");
        }

        // A null or unparsable extra gives a null entity, so the hint falls back to an empty name
        // and Glide loads null, which shows the default avatar through error().
        UserHumanDetailsEntity userHumanDetailsEntity = GsonTools.getInstance().fromJson(humanData, UserHumanDetailsEntity.class);
        new StringBuilder().append("查看用户数据：").append(GsonTools.getInstance().toJson(userHumanDetailsEntity));
        // Puts the human's name in place of the "[XXX]" placeholder in the description hint.
        humanMaskMoreTv.setHint(getString(R.string.human_mask_more_hint_tv).replace("[XXX]", userHumanDetailsEntity != null ? userHumanDetailsEntity.getName() : ""));
        Glide.with(this)
                .load(userHumanDetailsEntity != null ? userHumanDetailsEntity.getAvatarUrl() : null)
                .error(R.mipmap.base_ic_default_avr)
                .into(humanMaskResultImg);
        // The presenter is told the view is ready, and the gender row is then drawn from whatever
        // entity it holds at that moment.
        presenter.onViewInit();
        refreshGenderView();
    }

    /**
     * Fills name and age from the cached profile only when they are non-empty, then draws the
     * profile's gender.
     */
    @Override
    public void fillUserInfo() {
        super.fillUserInfo();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getAge())) {
                humanMaskAgeTv.setText(userInfo.getAge());
            }
            if (!TextUtils.isEmpty(userInfo.getNickname())) {
                humanMaskNameTv.setText(userInfo.getNickname());
            }

            // A missing gender defaults to "0", so the man option is shown as selected.
            if (userInfo.getGender() == null) {
                userInfo.setGender("0");
            }
            updateGenderView(userInfo);
        }
        // Must come last: the setText calls above trigger the watchers, which mark the data
        // changed, and this clears that flag so prefilled values do not count as edits.
        presenter.setDataChanged(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.human_mask_activity;
    }

    /**
     * Commits the pop-up text as the custom gender, then closes the pop-up in the same way
     * refreshGenderView does.
     */
    @Override
    public void confirmCustomGender() {
        super.confirmCustomGender();
        // The text must be read before hideInput, which empties the field; surrounding whitespace
        // is trimmed, so input of only spaces counts as empty.
        String trim = Objects.requireNonNull(humanMaskDufSendEd.getText()).toString().trim();
        if (TextUtils.isEmpty(trim)) {
            humanMaskCustomTv.setText(getString(R.string.dialog_gender_custom_tv));
            CreateSiyaCharacterEntity.createSiyaInstance().getBasic().setCustomizeGender("");
        } else {
            humanMaskCustomTv.setText(trim);
            CreateSiyaCharacterEntity.createSiyaInstance().getBasic().setCustomizeGender(trim);
        }

        // Switches back to pan mode, undoing the resize mode that showCustomGenderInput sets while
        // the input row is open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        humanMaskDufLayout.setVisibility(View.GONE); // 隐藏布局
        humanMaskDufCoverImg.setVisibility(View.GONE);
        humanMaskReleaseBt.setVisibility(View.VISIBLE);
        // 设置光标
        focusEditText(humanMaskDufSendEd);
        // Clears focus, empties the field and hides the keyboard, and the emptied field disables
        // the send icon through its watcher.
        hideInput();
    }

    /**
     * Opens the input row for a custom gender, prefilled with the value already on the shared
     * character entity.
     */
    @Override
    public void showCustomGenderInput() {
        super.showCustomGenderInput();
        // Resize mode lets the window shrink for the keyboard so the input row stays visible above
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        humanMaskDufSendTv.setTag(1);
        humanMaskDufSendEd.setHint(getString(R.string.dialog_gender_custom_node_tv));
        // Null is normalised to an empty string so setText and showInputWithText get a usable
        // value.
        String trim = CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getCustomizeGender();
        if (TextUtils.isEmpty(trim)) {
            trim = "";
        }

        humanMaskDufSendEd.setText(trim);

        // buildLengthFilters(20, 0) yields a 20-character limit; the filter is set after setText,
        // so it does not cut down the prefilled text.
        humanMaskDufSendEd.setFilters(buildLengthFilters(20, 0));

        humanMaskDufLayout.setVisibility(View.VISIBLE); // 显示布局

        humanMaskDufCoverImg.setVisibility(View.VISIBLE);
        humanMaskReleaseBt.setVisibility(View.GONE);
        // 设置光标
        focusEditText(humanMaskDufSendEd);
        // Sets the same text again, requests focus and asks for the keyboard.
        showInputWithText(trim);  // 参数为要显示的内容
    }

    /**
     * Copies the presenter's entity into the three text fields, which also fires their watchers
     * and marks the data changed.
     */
    @Override
    public void showGravityData(HumanGravityEntity entity) {
        super.showGravityData(entity);
        humanMaskAgeTv.setText(entity.getAge() + "");
        humanMaskNameTv.setText(entity.getAlias());
        humanMaskMoreTv.setText(entity.getMoreMask());
        // Without a gender on the entity, the profile gender is shown instead and defaults to "0";
        // with no profile, nothing is redrawn.
        if (entity.getGender() == null) {
            if (userInfo != null) {
                if (userInfo.getGender() == null) {
                    userInfo.setGender("0");
                }
                updateGenderView(userInfo);
            }
        } else {
            refreshGenderView();
        }
    }

    /**
     * Shows the draft icon in the title bar at 20dp high with 5dp left padding, converted through
     * AutoSizeUtils.
     */
    @Override
    public void showGravityDraftIcon(HumanGravityEntity entity) {
        super.showGravityDraftIcon(entity);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBarSubmitImg.getLayoutParams();
        // The right margin is 0dp, so dp2px gives 0 and the icon sits flush with the right edge.
        layoutParams.setMargins(0, 0, AutoSizeUtils.dp2px(this, 0), 0);
        layoutParams.height = AutoSizeUtils.dp2px(this, 20);
        titleBarSubmitImg.setLayoutParams(layoutParams);
        titleBarSubmitImg.setPadding(AutoSizeUtils.dp2px(this, 5), 0, 0, 0);
        titleBarSubmitImg.setImageResource(R.mipmap.human_ic_gravity_draft);
        titleBarSubmitImg.setVisibility(View.VISIBLE);
    }

    /**
     * Closes any open custom input and redraws the gender row from the presenter's entity; unlike
     * updateGenderView it also resets every option when there is no entity or gender.
     */
    @Override
    public void refreshGenderView() {
        super.refreshGenderView();
        // Field focus is requested and then cleared again by hideInput, which also empties the
        // field and hides the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        humanMaskDufLayout.setVisibility(View.GONE); // 隐藏布局
        humanMaskDufCoverImg.setVisibility(View.GONE);
        humanMaskReleaseBt.setVisibility(View.VISIBLE);
        // 设置光标
        focusEditText(humanMaskDufSendEd);
        hideInput();

        // A null entity or null gender dims all three options and marks none selected.
        HumanGravityEntity entity = presenter.getGravityEntity();
        if (entity == null) {
            humanMaskManTv.setDraw(false);
            humanMaskGirlTv.setDraw(false);
            humanMaskCustomTv.setDraw(false);

            humanMaskManImg.setImageResource(R.mipmap.create_ic_siya_man_unselect);
            humanMaskGirlImg.setImageResource(R.mipmap.create_ic_siya_girl_unselect);
            humanMaskMoreImg.setImageResource(R.mipmap.create_ic_siya_more_unselect);

            int[] colors = new int[]{0x1affffff, 0x1affffff};
            humanMaskCustomTv.setTextColor(colors);
            humanMaskManTv.setTextColor(colors);
            humanMaskGirlTv.setTextColor(colors);
            return;
        }
        // A gender outside 0 to 2 matches no case, so the row keeps whatever state it had before.
        if (entity.getGender() == null) {
            humanMaskManTv.setDraw(false);
            humanMaskGirlTv.setDraw(false);
            humanMaskCustomTv.setDraw(false);

            humanMaskManImg.setImageResource(R.mipmap.create_ic_siya_man_unselect);
            humanMaskGirlImg.setImageResource(R.mipmap.create_ic_siya_girl_unselect);
            humanMaskMoreImg.setImageResource(R.mipmap.create_ic_siya_more_unselect);

            int[] colors = new int[]{0x1affffff, 0x1affffff};
            humanMaskCustomTv.setTextColor(colors);
            humanMaskManTv.setTextColor(colors);
            humanMaskGirlTv.setTextColor(colors);
        } else {
            int gender = entity.getGender();
            switch (gender) {
                case 2:
                    humanMaskManTv.setDraw(false);
                    humanMaskGirlTv.setDraw(false);
                    humanMaskCustomTv.setDraw(false);

                    int[] colorsDefault = new int[]{0xffffffff, 0xff797979};
                    humanMaskCustomTv.setTextColor(colorsDefault);

                    int[] colors0 = new int[]{0x1affffff, 0x1affffff};
                    humanMaskManTv.setTextColor(colors0);
                    humanMaskGirlTv.setTextColor(colors0);

                    humanMaskMoreImg.setImageResource(R.mipmap.create_ic_siya_more_select);
                    humanMaskManImg.setImageResource(R.mipmap.create_ic_siya_man_unselect);
                    humanMaskGirlImg.setImageResource(R.mipmap.create_ic_siya_girl_unselect);

                    // Unlike updateGenderView, the custom label here comes from the shared
                    // character entity, which confirmCustomGender writes.
                    String customizeGender = CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getCustomizeGender();
                    if (TextUtils.isEmpty(customizeGender)) {
                        humanMaskCustomTv.setText(getString(R.string.dialog_gender_custom_tv));
                    } else {
                        humanMaskCustomTv.setText(customizeGender);
                    }
                    break;
                case 1:
                    humanMaskManTv.setDraw(false);
                    humanMaskGirlTv.setDraw(false);
                    humanMaskCustomTv.setDraw(false);

                    int[] colors1 = new int[]{0xffffffff, 0xff797979};
                    humanMaskGirlTv.setTextColor(colors1);

                    int[] colors2 = new int[]{0x1affffff, 0x1affffff};
                    humanMaskManTv.setTextColor(colors2);
                    humanMaskCustomTv.setTextColor(colors2);

                    humanMaskGirlImg.setImageResource(R.mipmap.create_ic_siya_girl_select);
                    humanMaskManImg.setImageResource(R.mipmap.create_ic_siya_man_unselect);
                    humanMaskMoreImg.setImageResource(R.mipmap.create_ic_siya_more_unselect);
                    break;
                case 0:
                    humanMaskManTv.setDraw(false);
                    humanMaskGirlTv.setDraw(false);
                    humanMaskCustomTv.setDraw(false);

                    int[] colors = new int[]{0xffffffff, 0xff797979};
                    humanMaskManTv.setTextColor(colors);

                    int[] colors3 = new int[]{0x1affffff, 0x1affffff};
                    humanMaskGirlTv.setTextColor(colors3);
                    humanMaskCustomTv.setTextColor(colors3);

                    humanMaskManImg.setImageResource(R.mipmap.create_ic_siya_man_select);
                    humanMaskGirlImg.setImageResource(R.mipmap.create_ic_siya_girl_unselect);
                    humanMaskMoreImg.setImageResource(R.mipmap.create_ic_siya_more_unselect);
                    break;

            }
        }
    }

    /**
     * Clears the shared character entity, so a custom gender typed on this screen does not carry
     * over to the next one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CreateSiyaCharacterEntity.createSiyaInstance().setCreateSiyaCharacterEntity(null);
    }

    /**
     * Clears focus and text as well as hiding the keyboard, so callers that need the typed text
     * must read it first.
     */
    public void hideInput() {
        if (humanMaskDufSendEd != null) {
            humanMaskDufSendEd.clearFocus();   // 让输入框失去焦点
            humanMaskDufSendEd.setText("");
            // 隐藏键盘
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown explicitly, and the field's
            // window token identifies the window whose keyboard is hidden.
            imm.hideSoftInputFromWindow(humanMaskDufSendEd.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
