/*
 * Shows and edits the stored user's profile: photo, owner ID, nickname, gender, age, occupation
 * and affective state. initData and reloadSavedProfile parse the user JSON from shared preferences
 * into userInfo. initView then copies it into the bound widgets and sets the 20-character limits
 * and the "n/20" counters. One shared UserProfileActClickRestriction instance, handed the
 * presenter, receives the clicks and the name and ID text changes. The contract callbacks such as
 * showPhoto, showGender, showIdError and updateSaveEnabled update the widgets, and the getters
 * hand the edited values back, with gender and customizeGender holding the current gender choice
 * between them.
 */
package com.teltero.user.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.FileUtils;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.user.clicklisten.UserProfileActClickRestriction;
import com.teltero.user.contract.UserProfileActContract;
import com.teltero.users.R;
import com.teltero.users.R2;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Objects;

import javax.inject.Inject;

import presenter.UserProfilePresenter;
import com.teltero.api.dagger.component.ActivityComponent;

/**
 * ARouter target for the path below and the view side of UserProfileActContract; the presenter
 * field is filled by Dagger through injectComponent.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/user_config/teltero/activity/")
public class UserProfileActivity extends UserProfileActContract.View {

    //通用TitleBar
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;
    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;
    @BindView(R2.id.title_bar_tv)
    TELTEROTextView titleBarTv;
    @BindView(R2.id.title_bar_left_tv)
    TELTEROTextView titleBarLeftTv;
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R2.id.title_bar_submit_img)
    TELTEROImageView titleBarSubmitImg;
    //父布局
    @BindView(6228)
    LinearLayout ll_baseLayout;
    /**
     * Its clicks go to the same shared click handler as the root layout.
     */
    @BindView(6238)
    LinearLayout baseGuideLl;
    //添加照片
    @BindView(R2.id.user_profile_icon_img)
    TELTERORoundImageView userProfileIconImg;
    @BindView(R2.id.user_profile_clear_img)
    TELTEROImageView userProfileClearImg;

    @BindView(R2.id.user_profile_title_tv)
    TELTEROTextView userProfileTitleTv;
    /**
     * Owner ID input; initView and reloadSavedProfile enable it only when userInfo allows changing
     * the ID, and getOwnerId returns "" while it is disabled.
     */
    @BindView(6240)
    TELTEROEditText userProfileIdEd;
    /**
     * Hint line under the ID input; showIdPrompt and showIdError swap its text and colour between
     * the normal prompt and an error message.
     */
    @BindView(6242)
    TELTEROTextView userProfileIdTv;

    @BindView(R2.id.user_profile_name_ed)
    TELTEROEditText userProfileNameEd;

    @BindView(R2.id.user_profile_gender_layout)
    LinearLayout userProfileGenderLayout;
    @BindView(R2.id.user_profile_gender_tv)
    TELTEROTextView userProfileGenderTv;
    @BindView(R2.id.user_profile_gender_img)
    TELTEROImageView userProfileGenderImg;

    @BindView(R2.id.user_profile_age_layout)
    LinearLayout userProfileAgeLayout;
    /**
     * Its tag holds the length limit as text ("20"), which both the input filter and the counter
     * read.
     */
    @BindView(R2.id.user_profile_age_ed)
    TELTEROEditText userProfileAgeEd;
    @BindView(R2.id.user_profile_age_num_tv)
    TELTEROTextView userProfileAgeNumTv;

    @BindView(R2.id.user_profile_job_ed)
    TELTEROEditText userProfileJobEd;
    @BindView(R2.id.user_profile_job_num_tv)
    TELTEROTextView userProfileJobNumTv;

    @BindView(R2.id.user_profile_feeling_layout)
    LinearLayout userProfileFeelingLayout;
    @BindView(R2.id.user_profile_feeling_ed)
    TELTEROEditText userProfileFeelingEd;
    @BindView(R2.id.user_profile_feeling_num_tv)
    TELTEROTextView userProfileFeelingNumTv;

    @BindView(R2.id.user_profile_bt)
    TELTEROButton userProfileBt;
    @BindView(R2.id.user_profile_cancel_bt)
    TELTEROButton userProfileCancelBt;

    @Inject
    protected UserProfilePresenter presenter;
    /**
     * Parsed copy of the stored user JSON, assigned only in initData and reloadSavedProfile.
     */
    private UserInfoEntity userInfo;
    /**
     * Current gender choice: 0 and 1 map to the two fixed labels, and 2 means the free-text value
     * in customizeGender.
     */
    private int gender;
    private String customizeGender;
    /**
     * Written only by the layout listener from setKeyboardListener and read through
     * isKeyboardShown.
     */
    private boolean keyboardShown = false;

    /**
     * Watches every layout pass of the root layout to tell whether the soft keyboard covers the
     * window, without reacting to any particular input field.
     */
    private void setKeyboardListener() {
        ll_baseLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    Rect r = new Rect();
                    UserProfileActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    // Keyboard counts as shown when the hidden strip below the visible frame is
                    // over a fifth of the root height, e.g. height 2000 and r.bottom 1200 gives
                    // 800 > 400, so shown; r.bottom 1950 gives 50, so hidden.
                    int height = getWindow().getDecorView().getRootView().getHeight();
                    // 键盘是否展示
                    if (height - r.bottom > height / 5) {
                        if (!keyboardShown) {
                            keyboardShown = true;
                        }

                    } else if (keyboardShown) {
                        keyboardShown = false;

                    }
                } catch (Exception e) {

                }
            }

        });
    }

    /**
     * 0 and 1 show the fixed strings, and any other value shows customizeGender as given. The
     * Integer is unboxed for the comparisons, so callers check for null before calling.
     */
    private void setGenderText(Integer gender, String customizeGender) {
        if (gender==0){
            userProfileGenderTv.setText(getString(R.string.create_man_tv));
        }else if (gender==1){
            userProfileGenderTv.setText(getString(R.string.create_girl_tv));
        }else {
            userProfileGenderTv.setText(customizeGender);
        }
    }

    /**
     * 创建输入框的长度校验器
     *
     * @param defaultLength   默认输入框长度
     * @param maxLength       最大输入长度
     * @return 长度校验器
     */
    private static InputFilter[] createLengthFilters(int defaultLength, int maxLength) {
        // Always returns a single LengthFilter set to the larger of the two lengths; initView
        // passes (20, 0), so the limit comes out as 20.
        InputFilter[] filters;
        if (maxLength >= defaultLength) {
            filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(maxLength);
        } else {
            filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(defaultLength);
        }
        return filters;
    }

    /**
     * Restores the normal ID prompt text and colour, replacing any error shown by showIdError.
     */
    private void showIdPrompt() {
        userProfileIdEd.setBackgroundResource(R.drawable.base_edit_selected_violet_bg2);
        userProfileIdTv.setTextColor(getResources().getColor(R.color.tv_theme_fine_color));
        userProfileIdTv.setText(getString(R.string.user_prompt_owner_id_tv));
    }

    @Override
    public void updateSaveEnabled() {
        // The clear icon appears only while the nickname field has text.
        userProfileClearImg.setVisibility(!TextUtils.isEmpty(
                Objects.requireNonNull(userProfileNameEd.getText()).toString()) ? View.VISIBLE
                : View.GONE);

        // Runs on every call, so an ID error message stays only until the next update.
        showIdPrompt();
        try {
            // Save is enabled only when both the ID and the nickname are non-empty; any exception
            // here, such as requireNonNull on null text, leaves the button disabled.
            userProfileBt.setEnabled(!TextUtils.isEmpty(
                    Objects.requireNonNull(userProfileIdEd.getText()).toString())
                    && !TextUtils.isEmpty(userProfileNameEd.getText().toString())
                    && !TextUtils.isEmpty(userProfileIdEd.getText().toString()));
        } catch (Exception e) {
            userProfileBt.setEnabled(false);
        }
    }

    @Override
    public void showPhoto(String imgPath) {
        // Loads the picked image path into the round avatar; no error placeholder, unlike the
        // initial load.
        Glide.with(UserProfileActivity.this).load(imgPath).into(userProfileIconImg);
    }

    @Override
    public void reloadSavedProfile() {
        // Repeats the userInfo-to-widget copy from initData and initView, but leaves the age, job
        // and feeling fields and their counters untouched.
        super.reloadSavedProfile();
        String ownerJson = getActivityComponent().dataManager().getSharePreferenceHelper().getUserData();
        // Without stored user data the screen closes and returns before userInfo is touched.
        if (TextUtils.isEmpty(ownerJson)) {
            ActivityHelper.getInstance().finishActivity(this);
            return;
        } else {
            userInfo = GsonTools.getInstance().fromJson(ownerJson, UserInfoEntity.class);
        }
        // Editing the ID is allowed only when the stored profile permits it, with a transparent
        // background when it does not.
        userProfileIdEd.setEnabled(userInfo.isCanModifyOwnerId());
        userProfileIdEd.setBackgroundResource(!userInfo.isCanModifyOwnerId() ?
                R.color.transparent_color : R.drawable.base_edit_selected_violet_bg2);
        userProfileIdEd.setText(userInfo.getOwnerId());
        userProfileNameEd.setText(userInfo.getNickname());
        Glide.with(UserProfileActivity.this).load(userInfo.getPhoto())
                .error(R.mipmap.base_ic_default_avr).into(userProfileIconImg);
        // The tag keeps the current photo URL alongside the loaded image.
        userProfileIconImg.setTag(userInfo.getPhoto());
        // A null gender skips setGenderText, whose unboxing would throw, and defaults the choice
        // to 0 with no custom text.
        if (userInfo.getGender()!=null){
            userProfileGenderLayout.setEnabled(true);
            setGenderText(userInfo.getGender(),userInfo.getCustomizeGender());
            presenter.loadGender(null);
            userProfileGenderImg.setVisibility(View.VISIBLE);
            gender = userInfo.getGender();
            // Custom text is kept only for gender 2, so getCustomGender returns "" for the fixed
            // choices.
            if (userInfo.getGender() == 2) {
                customizeGender = userInfo.getCustomizeGender();
            } else {
                customizeGender="";
            }
        }else {
            userProfileGenderLayout.setEnabled(true);
            userProfileGenderImg.setVisibility(View.VISIBLE);
            gender = 0;
            customizeGender="";
        }
    }

    @Override
    public void showGender(int gender, String CustomizeGender) {
        // Stores the choice first so the getters see it even if the label is not changed.
        this.gender = gender;
        this.customizeGender = CustomizeGender;
        switch (gender) {
            case 0:
                userProfileGenderTv.setText(getString(R.string.create_man_tv));
                break;
            case 1:
                userProfileGenderTv.setText(getString(R.string.create_girl_tv));
                break;
            case 2:
                // This tests the field just assigned; with empty custom text the previous label
                // stays on screen.
                if (!TextUtils.isEmpty(customizeGender)) {
                    userProfileGenderTv.setText(CustomizeGender);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void showIdError(String errorTip) {
        // Sends an analytics event through AdjustTools before showing the error text in the error
        // colour.
        AdjustTools.eventAdjust(ApiApplication.getApplication(),
                "SI-0029\u521b\u5efa\u786e\u6743ID\uff0c\u89e6\u53d1ID\u4e0d\u5408\u89c4\u63d0\u793a");
        userProfileIdEd.setBackgroundResource(R.drawable.base_edit_selected_violet_bg2);
        userProfileIdTv.setText(errorTip);
        userProfileIdTv.setTextColor(getResources().getColor(R.color.error_color));
    }


    @Override
    public UserProfilePresenter getPresenter() {
        return presenter;
    }

    /**
     * Fills the optional fields and their counters; a null entity leaves everything as initView
     * set it.
     */
    public void fillUserInfo(UserInfoEntity userInfo) {
        if (userInfo == null) {
            return;
        }
        userProfileAgeEd.setText(userInfo.getAge());
        userProfileJobEd.setText(userInfo.getOccupation());
        userProfileFeelingEd.setText(userInfo.getAffectiveState());
        // Refreshes the clear icon, the ID prompt and the save button after the fields are filled.
        updateSaveEnabled();
        //填充输入框数字提示数据
        if (!TextUtils.isEmpty(userInfo.getAge())) {
            // Counter shows typed length over the tag limit, e.g. age "25" gives "2/20"; empty
            // values give "0/20".
            userProfileAgeNumTv.setText(userInfo.getAge().length() + "/" + userProfileAgeEd.getTag().toString());
        } else {
            userProfileAgeNumTv.setText("0/" + userProfileAgeEd.getTag().toString());
        }
        if (!TextUtils.isEmpty(userInfo.getOccupation())) {
            userProfileJobNumTv.setText(("" + userInfo.getOccupation()).length() + "/" + userProfileJobEd.getTag().toString());
        } else {
            userProfileJobNumTv.setText("0/" + userProfileJobEd.getTag().toString());
        }
        if (!TextUtils.isEmpty(userInfo.getAffectiveState())) {
            userProfileFeelingNumTv.setText(("" + userInfo.getAffectiveState()).length() + "/" + userProfileFeelingEd.getTag().toString());
        } else {
            userProfileFeelingNumTv.setText("0/" + userProfileFeelingEd.getTag().toString());
        }
    }

    @Override
    public void injectComponent(ActivityComponent activityComponent) {
        // Lets Dagger fill the @Inject presenter field.
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads and parses the stored user JSON; initView and the getters rely on userInfo set
        // here.
        String ownerJson = getActivityComponent().dataManager().getSharePreferenceHelper().getUserData();
        if (TextUtils.isEmpty(ownerJson)) {
            ActivityHelper.getInstance().finishActivity(this);
            return;
        } else {
            userInfo = GsonTools.getInstance().fromJson(ownerJson, UserInfoEntity.class);
        }
    }

    @Override
    protected void initOnClicked() {
        // The click handler is a shared singleton, so it is handed this presenter before any
        // listener is attached.
        UserProfileActClickRestriction.getInstance().initPresenter(presenter);
        userProfileBt.setOnClickListener(UserProfileActClickRestriction.getInstance());
        baseTitleBackImg.setOnClickListener(UserProfileActClickRestriction.getInstance());
        userProfileIconImg.setOnClickListener(UserProfileActClickRestriction.getInstance());
        userProfileClearImg.setOnClickListener(UserProfileActClickRestriction.getInstance());
        userProfileNameEd.addTextChangedListener(UserProfileActClickRestriction.getInstance());
        userProfileIdEd.addTextChangedListener(UserProfileActClickRestriction.getInstance());
        userProfileCancelBt.setOnClickListener(UserProfileActClickRestriction.getInstance());
        userProfileGenderLayout.setOnClickListener(UserProfileActClickRestriction.getInstance());
        baseGuideLl.setOnClickListener(UserProfileActClickRestriction.getInstance());
        ll_baseLayout.setOnClickListener(UserProfileActClickRestriction.getInstance());
        // Logs an analytics event on each touch-down; returning false lets the field still take
        // focus and place the cursor.
        userProfileIdEd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AdjustTools.eventAdjust(ApiApplication.getApplication(),
                            "SI-0028\u70b9\u51fb\u786e\u6743ID\u8f93\u5165\u6846");
                }
                return false;
            }
        });

        userProfileAgeEd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the counter from the current text on every change, e.g. typing a
                // fifth character gives "5/20".
                userProfileAgeNumTv.setText(s.length() + "/" + userProfileAgeEd.getTag().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        userProfileJobEd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                userProfileJobNumTv.setText(s.length() + "/" + userProfileJobEd.getTag().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        userProfileFeelingEd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                userProfileFeelingNumTv.setText(s.length() + "/" + userProfileFeelingEd.getTag().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected int setLayoutResourceID() {
        // Layout inflated for this screen.
        return R.layout.user_profile_activity;
    }

    @Override
    protected void initView() {
        //TitleBar ---start
        titleBarLeftTv.setText(getString(R.string.user_profile_title_tv));
        titleBarLeftTv.setTextColor(getResources().getColor(R.color.white_color));
        // Looked up by id into a local rather than through the bound field, then given the white
        // back icon.
        TELTEROImageView baseTitleBackImgSrc = findViewById(R.id.base_title_back_img_src);
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        // Registered once here; each layout pass after this updates keyboardShown.
        setKeyboardListener();
        //TitleBar ---end
        userProfileIdEd.setEnabled(userInfo.isCanModifyOwnerId());
        userProfileIdEd.setBackgroundResource(!userInfo.isCanModifyOwnerId() ?
                R.color.transparent_color : R.drawable.base_edit_selected_violet_bg2);
        userProfileIdEd.setText(userInfo.getOwnerId());
        userProfileNameEd.setText(userInfo.getNickname());
        Glide.with(UserProfileActivity.this).load(userInfo.getPhoto())
                .error(R.mipmap.base_ic_default_avr).into(userProfileIconImg);
        userProfileIconImg.setTag(userInfo.getPhoto());
        if (userInfo.getGender()!=null){
            userProfileGenderLayout.setEnabled(true);
            setGenderText(userInfo.getGender(),userInfo.getCustomizeGender());
            presenter.loadGender(null);
            userProfileGenderImg.setVisibility(View.VISIBLE);
            gender = userInfo.getGender();
            if (userInfo.getGender() == 2) {
                customizeGender = userInfo.getCustomizeGender();
            } else {
                customizeGender="";
            }
        }else {
            userProfileGenderLayout.setEnabled(true);
            userProfileGenderImg.setVisibility(View.VISIBLE);
            gender = 0;
            customizeGender="";
        }
        // The hint colour also reflects whether the ID can be edited.
        userProfileIdTv.setTextColor(!userInfo.isCanModifyOwnerId() ?
                getResources().getColor(R.color.tv_theme_color) :
                getResources().getColor(R.color.tv_theme_fine_color));

        // Tags are set before the filters and counters because both parse or print them.
        userProfileAgeEd.setTag("20");
        userProfileJobEd.setTag("20");
        userProfileFeelingEd.setTag("20");
        // Integer.parseInt("20") leads to createLengthFilters(20, 0), which caps the field at 20
        // characters.
        userProfileAgeEd.setFilters(createLengthFilters(Integer.parseInt(userProfileAgeEd.getTag().toString()), 0));
        userProfileJobEd.setFilters(createLengthFilters(Integer.parseInt(userProfileJobEd.getTag().toString()), 0));
        userProfileFeelingEd.setFilters(createLengthFilters(Integer.parseInt(userProfileFeelingEd.getTag().toString()), 0));
        userProfileAgeNumTv.setText("0/" + userProfileAgeEd.getTag().toString());
        userProfileJobNumTv.setText("0/" + userProfileJobEd.getTag().toString());
        userProfileFeelingNumTv.setText("0/" + userProfileFeelingEd.getTag().toString());
        // Runs last so its real counts replace the "0/20" set just above.
        fillUserInfo(userInfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album and camera results become an image path for the presenter; any other request code
        // is passed to the presenter unchanged.
        switch (requestCode) {
            case OpenSystemIntent.REQUEST_ALBUM:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    if (data.getData() == null) {
                        return;
                    }
                    //获取选中图片的路径
                    Uri uri = data.getData();
                    // The chosen content URI is turned into a file path before the presenter gets
                    // it.
                    String imagePath = FileUtils.getRealPathFromUri(this, uri);
                    presenter.handleSelectedImage(imagePath);
                }
                break;
            // Request 18 ignores data and reads the capture file instead. It proceeds only on
            // RESULT_OK and if that file exists.
            case OpenSystemIntent.REQUEST_CAMERA:
                if (resultCode != RESULT_OK || !FileUtils.isFileExists(OpenSystemIntent.getTakeImageFile())) {
                    return;
                }
                // Wraps the capture file in LocalMedia and hands its available path to the same
                // presenter method as the album result.
                LocalMedia media = LocalMedia.generateLocalMedia(this, OpenSystemIntent.getTakeImageFile().getPath());
                presenter.handleSelectedImage(media.getAvailablePath());
                break;
            default:
                presenter.handleActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Tells the presenter the view has resumed each time the screen returns to the foreground.
        presenter.onViewResume(true);
    }


    @Override
    public void clearName() {
        // Setting empty text also fires the name field's TextWatcher, which is the shared click
        // handler.
        userProfileNameEd.setText("");
    }


    @Override
    public String getCustomGender() {
        // "" unless gender 2 was chosen with custom text.
        return customizeGender;
    }

    @Override
    public int getGenderIndex() {
        return gender;
    }

    @Override
    public String getAffectiveState() {
        // Returned as typed, untrimmed, unlike getNickname.
        return userProfileFeelingEd.getText().toString();
    }

    @Override
    public String getOccupation() {
        return userProfileJobEd.getText().toString();
    }

    @Override
    public String getAge() {
        return userProfileAgeEd.getText().toString();
    }

    @Override
    public String getOwnerId() {
        // A disabled ID field always yields "", whatever its text.
        if (!userProfileIdEd.isEnabled()) {
            return "";
        }
        // An unchanged ID also yields "": with stored ID "abc", text "abc" returns "" and text
        // "abd" returns "abd".
        return Objects.requireNonNull(userProfileIdEd.getText()).toString().equals(userInfo.getOwnerId()
        ) ? "" : Objects.requireNonNull(userProfileIdEd.getText()).toString();
    }

    @Override
    public String getNickname() {
        // Leading and trailing spaces are stripped, so "  Ann " returns "Ann".
        String nickName = Objects.requireNonNull(userProfileNameEd.getText())
                .toString();
        nickName = nickName.trim();
        return nickName;
    }

    @Override
    public boolean isKeyboardShown() {
        // Value from the layout listener; false until the first layout pass detects the keyboard.
        return keyboardShown;
    }

    @Override
    public void hideKeyboard() {
        // Hides the keyboard using the nickname field's window token after the base class runs,
        // and ignores any exception.
        super.hideKeyboard();
        try {
            InputMethodManager imm = (InputMethodManager) UserProfileActivity.this.
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(userProfileNameEd.getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

}
