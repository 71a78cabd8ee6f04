/*
 * Runs the first step of a character guide, where the user types a name and picks gender 0, 1 or
 * 2; gender 2 also takes custom text. Each choice is written at once into the shared
 * GuideCharacterEntity.guideInstance().getBasic() object, and Next saves the trimmed name before
 * calling presenter.requestGuideStep(false, 2). A global layout listener keeps keyboardShown
 * current, and most taps only dismiss the keyboard while it is up. The custom gender panel is
 * opened by showCustomGenderInput in resize mode and closed in pan mode by applyGender or
 * confirmCustomGender, which both end by clearing the input.
 */
package com.teltero.login.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.been.create.GuideCharacterEntity;
import com.teltero.login.R;
import com.teltero.login.R2;
import com.teltero.login.clicklisten.GuideHomeActClickRestriction;
import com.teltero.login.contract.GuideHomeActContract;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROFitLinearLayout;
import com.teltero.src.widget.TELTEROFlowLayout;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.api.dagger.component.ActivityComponent;
import presenter.GuideHomePresenter;

import java.util.Objects;

import javax.inject.Inject;

/**
 * Registered with ARouter under the path below so other modules can open it by path; the activity
 * is its own click listener for every view wired in initOnClicked.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/login_guide_home/teltero/activity/")
public class GuideHomeActivity extends GuideHomeActContract.View implements View.OnClickListener {

    /**
     * These fields are filled by GuideHomeActivity_ViewBinding and set back to null by its unbind,
     * so code that can run after unbinding has to check for null.
     */
    @BindView(R2.id.guide_home_close_img)
    TELTEROImageView iv_close;
    @BindView(R2.id.guide_home_name_et)
    EditText et_name;
    @BindView(R2.id.guide_home_next_iv)
    ImageView iv_next;
    @BindView(R2.id.guide_home_line_tv)
    TextView tv_line;
    @BindView(R2.id.guide_home_base_layout_ll)
    LinearLayout ll_baseLayout;
    @BindView(R2.id.guide_home_man_img)
    TELTEROImageView humanMaskManImg;
    @BindView(R2.id.guide_home_man_tv)
    TELTEROShadeTextView humanMaskManTv;
    @BindView(R2.id.guide_home_man_layout)
    RelativeLayout humanMaskManLayout;
    @BindView(R2.id.guide_home_girl_img)
    TELTEROImageView humanMaskGirlImg;
    @BindView(R2.id.guide_home_girl_tv)
    TELTEROShadeTextView humanMaskGirlTv;
    @BindView(R2.id.guide_home_girl_layout)
    RelativeLayout humanMaskGirlLayout;
    @BindView(R2.id.guide_home_more_img)
    TELTEROImageView humanMaskMoreImg;
    @BindView(R2.id.guide_home_custom_tv)
    TELTEROShadeTextView humanMaskCustomTv;
    @BindView(R2.id.guide_home_more_layout)
    RelativeLayout humanMaskMoreLayout;
    /**
     * humanMaskDufLayout holds this input and the send image, and is always shown or hidden
     * together with humanMaskDufCoverImg.
     */
    @BindView(R2.id.guide_home_duf_send_ed)
    TELTEROEditText humanMaskDufSendEd;
    @BindView(R2.id.guide_home_duf_send_tv)
    TELTEROImageView humanMaskDufSendTv;
    @BindView(R2.id.guide_home_duf_layout)
    TELTEROFitLinearLayout humanMaskDufLayout;
    @BindView(R2.id.guide_home_duf_cover_img)
    TELTEROImageView humanMaskDufCoverImg;
    @BindView(R2.id.guide_home_prefs_fl)
    TELTEROFlowLayout fl_layout;

    /**
     * Set only by the global layout listener on transitions; onClick reads it through
     * isKeyboardShown to decide whether a tap just closes the keyboard.
     */
    private boolean keyboardShown = false;
    /**
     * Set the first time Next passes the keyboard check and never reset here, so from then on the
     * close button asks the presenter for step 1 instead of finishing.
     */
    private boolean nextClicked = false;
    @Inject
    protected GuideHomePresenter presenter;

    /**
     * 构建自定义性别输入框的长度过滤器。
     *
     * 说明：
     * - `maxLength >= minLength` 时，按 `maxLength` 做上限截断；
     * - 当 `maxLength` 更小时，以 `minLength` 作为上限。
     */
    private InputFilter[] buildLengthFilters(int minLength, int maxLength) {
        // For the call buildLengthFilters(20, 0), 0 >= 20 is false, so a single LengthFilter(20)
        // is returned and input is capped at 20 characters.
        return maxLength >= minLength ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)} : new InputFilter[]{new InputFilter.LengthFilter(minLength)};
    }

    /**
     * 应用性别选择 UI。
     *
     * 该方法会同时更新：
     * - 收起自定义性别输入框并清空其内容；
     * - 三个性别按钮（男/女/自定义）的选中态图标与文字颜色；
     * - 选中“自定义性别”时，把按钮文案同步为已保存的自定义性别。
     */
    private void applyGender(int genderId) {
        // The window pans rather than resizes once the custom
        // input is closed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Closes the custom panel; the focus set just after is removed again by clearCustomGender,
        // which also empties the text and hides the keyboard.
        humanMaskDufLayout.setVisibility(View.GONE);
        humanMaskDufCoverImg.setVisibility(View.GONE);
        focusEditText(humanMaskDufSendEd);
        clearCustomGender();
        // The gender is stored before the UI switch, so the entity holds the value even for an id
        // the switch does not handle.
        GuideCharacterEntity.guideInstance().getBasic().setGender(genderId);
        // Only 0, 1 and 2 are handled; any other id leaves all three icons, colours and labels as
        // they were.
        switch (genderId) {
            case 0:
                humanMaskManTv.setDraw(false);
                humanMaskGirlTv.setDraw(false);
                humanMaskCustomTv.setDraw(false);
                // The selected label gets its own two-value colour array and the other two share a
                // second one; the same pattern repeats in each case.
                humanMaskManTv.setTextColor(new int[]{-1, -8816263});
                humanMaskGirlTv.setTextColor(new int[]{452984831, 452984831});
                humanMaskCustomTv.setTextColor(new int[]{452984831, 452984831});
                humanMaskManImg.setImageResource(R.mipmap.create_ic_siya_man_select);
                humanMaskGirlImg.setImageResource(R.mipmap.create_ic_siya_girl_unselect);
                humanMaskMoreImg.setImageResource(R.mipmap.create_ic_siya_more_unselect);
                break;
            case 1:
                humanMaskManTv.setDraw(false);
                humanMaskGirlTv.setDraw(false);
                humanMaskCustomTv.setDraw(false);
                humanMaskGirlTv.setTextColor(new int[]{-1, -8816263});
                humanMaskManTv.setTextColor(new int[]{452984831, 452984831});
                humanMaskCustomTv.setTextColor(new int[]{452984831, 452984831});
                humanMaskGirlImg.setImageResource(R.mipmap.create_ic_siya_girl_select);
                humanMaskManImg.setImageResource(R.mipmap.create_ic_siya_man_unselect);
                humanMaskMoreImg.setImageResource(R.mipmap.create_ic_siya_more_unselect);
                break;
            case 2:
                humanMaskManTv.setDraw(false);
                humanMaskGirlTv.setDraw(false);
                humanMaskCustomTv.setDraw(false);
                humanMaskCustomTv.setTextColor(new int[]{-1, -8816263});
                humanMaskManTv.setTextColor(new int[]{452984831, 452984831});
                humanMaskGirlTv.setTextColor(new int[]{452984831, 452984831});
                humanMaskMoreImg.setImageResource(R.mipmap.create_ic_siya_more_select);
                humanMaskManImg.setImageResource(R.mipmap.create_ic_siya_man_unselect);
                humanMaskGirlImg.setImageResource(R.mipmap.create_ic_siya_girl_unselect);
                // A null or empty saved value shows the placeholder string; otherwise the custom
                // label shows the saved text.
                String custom = GuideCharacterEntity.guideInstance().getBasic().getCustomizeGender();
                if (TextUtils.isEmpty(custom)) {
                    humanMaskCustomTv.setText(getString(R.string.dialog_gender_custom_tv));
                    break;
                } else {
                    humanMaskCustomTv.setText(custom);
                    break;
                }
        }
    }

    /**
     * Both focusable flags are set first because requestFocus does nothing on a view that is not
     * focusable, and in touch mode it also needs focusableInTouchMode.
     */
    private void focusEditText(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    private void showCustomGenderInput() {
        // The layout shrinks above the keyboard and the input
        // row stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        humanMaskDufSendTv.setTag(1);
        humanMaskDufSendEd.setHint(getString(R.string.dialog_gender_custom_node_tv));
        // A null value is turned into "" so the input and showDufInput always get a non-null
        // string.
        String custom = GuideCharacterEntity.guideInstance().getBasic().getCustomizeGender();
        if (TextUtils.isEmpty(custom)) {
            custom = "";
        }
        humanMaskDufSendEd.setText(custom);
        // Per buildLengthFilters this caps the custom gender at 20 characters.
        humanMaskDufSendEd.setFilters(buildLengthFilters(20, 0));
        humanMaskDufLayout.setVisibility(View.VISIBLE);
        humanMaskDufCoverImg.setVisibility(View.VISIBLE);
        focusEditText(humanMaskDufSendEd);
        // Sets the same text again, focuses the input and asks for the keyboard; SHOW_IMPLICIT is
        // only a request, so the system may not show it.
        showDufInput(custom);
    }

    private boolean isKeyboardShown() {
        return keyboardShown;
    }

    /**
     * Uses the name field's window token; since all views share this window, this hides the
     * keyboard whichever input opened it. Any exception is swallowed so the tap goes on.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    /**
     * 根据自定义输入框的内容，同步更新“发送按钮”的可用态与图标态。
     *
     * - input 为空：按钮置灰且不可点击；
     * - input 不为空：按钮可点击，用户可确认并回填自定义性别。
     */
    private void updateSendButton(String input) {
        humanMaskDufSendTv.setImageResource(TextUtils.isEmpty(input) ? R.mipmap.create_ic_siya_send_unselect : R.mipmap.create_ic_siya_send_select);
        humanMaskDufSendTv.setEnabled(!TextUtils.isEmpty(input));
    }

    /**
     * 填充自定义性别输入框并弹出软键盘。
     */
    public void showDufInput(String content) {
        // The null check skips the work once unbind has cleared the field.
        if (humanMaskDufSendEd != null) {
            humanMaskDufSendEd.setText(content);
            humanMaskDufSendEd.requestFocus();
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(humanMaskDufSendEd, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void injectComponent(ActivityComponent component) {
        // Fills the injected presenter, which initOnClicked then hands to
        // GuideHomeActClickRestriction.
        component.inject(this);
    }

    /**
     * 注册页面内交互：关闭/下一步、性别切换、键盘弹出检测（键盘收起时显示分割线）、
     * 昵称输入监听（控制下一步按钮态与埋点）以及自定义性别输入监听（控制发送按钮态）。
     */
    @Override
    protected void initOnClicked() {
        GuideHomeActClickRestriction.getInstance().initPresenter(presenter);
        iv_close.setOnClickListener(this);
        iv_next.setOnClickListener(this);
        // A tap on the background layout only hides the keyboard, per onClick.
        ll_baseLayout.setOnClickListener(this);
        humanMaskManLayout.setOnClickListener(this);
        humanMaskGirlLayout.setOnClickListener(this);
        humanMaskMoreLayout.setOnClickListener(this);
        humanMaskDufSendTv.setOnClickListener(this);
        // Runs on every layout pass of the window tree, not only when the name field changes.
        et_name.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                try {
                    Rect r = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                    // diff is the screen height hidden below the visible frame; with a root height
                    // of 2000 and a visible bottom of 1200, diff is 800 > 400, so the keyboard
                    // counts as shown, while a bottom of 1900 gives 100 and counts as hidden.
                    int diff = screenHeight - r.bottom;
                    if (diff > (screenHeight / 5)) {
                        // State and the divider change only on a transition, not on every layout
                        // pass.
                        if (!keyboardShown) {
                            keyboardShown = true;
                            tv_line.setVisibility(View.GONE);
                        }
                    } else if (keyboardShown) {
                        keyboardShown = false;
                        tv_line.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ignored) {
                }
            }
        });
        et_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // This event is sent once each time the name field gains focus.
                if (hasFocus) {
                    AdjustTools.eventAdjust(ApiApplication.getApplication(), "GU-0001名字-光标移入输入框");
                }
            }
        });
        et_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Trimmed, so a name of only spaces keeps Next disabled.
                String input = charSequence.toString().trim();
                if (TextUtils.isEmpty(input) || input.length() <= 0) {
                    iv_next.setImageResource(R.mipmap.guide_home_next_un_img);
                    iv_next.setEnabled(false);
                } else {
                    iv_next.setImageResource(R.mipmap.guide_home_next_img);
                    iv_next.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        humanMaskDufSendEd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed here, so spaces alone leave the send button disabled.
                updateSendButton(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 初始化页面：预填昵称与性别 UI 状态（默认男性）。
     */
    @Override
    protected void initView() {
        // The base setup runs before any bound view is touched.
        super.initView();
        tv_line.setVisibility(View.VISIBLE);
        String name = GuideCharacterEntity.guideInstance().getBasic().getName();
        if (!TextUtils.isEmpty(name)) {
            et_name.setText(name);
            if (TextUtils.isEmpty(name)) {
                iv_next.setImageResource(R.mipmap.guide_home_next_un_img);
                iv_next.setEnabled(false);
            } else {
                iv_next.setImageResource(R.mipmap.guide_home_next_img);
                iv_next.setEnabled(true);
            }
        }
        // Each run resets the UI and the stored gender to 0, overwriting any gender already in the
        // entity.
        applyGender(0);
    }

    /**
     * 处理页面点击事件（关闭/下一步/性别切换/自定义输入确认）。
     */
    @Override
    public void onClick(View view) {
        // Dispatches by view id; the background, close, Next, man and girl branches first check
        // the keyboard, so while it is up a tap only hides it.
        int id = view.getId();
        if (id == R.id.guide_home_base_layout_ll) {
            if (isKeyboardShown()) {
                hideKeyboard();
            }
        } else if (id == R.id.guide_home_close_img) {
            if (isKeyboardShown()) {
                hideKeyboard();
            } else if (nextClicked) {
                presenter.requestGuideStep(false, 1);
            } else {
                ActivityHelper.getInstance().finishActivity(GuideHomeActivity.class);
            }
        } else if (id == R.id.guide_home_next_iv) {
            if (isKeyboardShown()) {
                hideKeyboard();
                return;
            }
            nextClicked = true;
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "GU-0002名字-下一步");
            String name = et_name.getText().toString().trim();
            int gender = GuideCharacterEntity.guideInstance().getBasic().getGender();
            String customGender = GuideCharacterEntity.guideInstance().getBasic().getCustomizeGender();
            // Gender 2 with no saved text reopens the custom input instead of advancing, and the
            // name is not saved on this path.
            if (gender == 2 && TextUtils.isEmpty(customGender)) {
                showCustomGenderInput();
            } else {
                // The trimmed name is written to the entity just before the presenter is asked for
                // step 2.
                GuideCharacterEntity.guideInstance().getBasic().setName(name);
                presenter.requestGuideStep(false, 2);
            }
        } else if (id == R.id.guide_home_girl_layout) {
            if (isKeyboardShown()) {
                hideKeyboard();
                return;
            }
            applyGender(1);
        } else if (id == R.id.guide_home_man_layout) {
            if (isKeyboardShown()) {
                hideKeyboard();
                return;
            }
            applyGender(0);
        } else if (id == R.id.guide_home_more_layout) {
            // No keyboard check here; applyGender(2) resets and hides the panel, then
            // showCustomGenderInput reopens it in resize mode with the saved text.
            applyGender(2);
            showCustomGenderInput();
        } else if (id == R.id.guide_home_duf_send_tv) {
            confirmCustomGender();
        }
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    public void finishGuide() {
        // The base class runs first, then this screen is closed through ActivityHelper.
        super.finishGuide();
        // The guide was saved: this screen closes.
        ActivityHelper.getInstance().finishActivity(GuideHomeActivity.class);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_guide_home;
    }

    /**
     * 清除自定义输入框的焦点与已输入内容，并收起软键盘。
     */
    public void clearCustomGender() {
        if (humanMaskDufSendEd != null) {
            humanMaskDufSendEd.clearFocus();
            // Emptying the text fires the input's TextWatcher, which sets the send button back to
            // its disabled state.
            humanMaskDufSendEd.setText("");
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(humanMaskDufSendEd.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 确认自定义性别：
     * - 输入为空：清空自定义性别并回退到默认占位文案；
     * - 输入不为空：保存自定义性别并显示到“自定义”按钮文案；
     * 同时复位输入框 UI（隐藏/清空/收起键盘）。
     */
    public void confirmCustomGender() {
        // requireNonNull throws NullPointerException if the input has no Editable; the text is
        // trimmed, so spaces alone count as empty.
        String custom = Objects.requireNonNull(humanMaskDufSendEd.getText()).toString().trim();
        if (TextUtils.isEmpty(custom)) {
            humanMaskCustomTv.setText(getString(R.string.dialog_gender_custom_tv));
            // An empty entry is stored as "", so with gender 2 the next press of Next opens the
            // input again.
            GuideCharacterEntity.guideInstance().getBasic().setCustomizeGender("");
        } else {
            humanMaskCustomTv.setText(custom);
            GuideCharacterEntity.guideInstance().getBasic().setCustomizeGender(custom);
        }
        // Same closing order as applyGender: pan mode, hide the panel and cover, then clear the
        // input and hide the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        humanMaskDufLayout.setVisibility(View.GONE);
        humanMaskDufCoverImg.setVisibility(View.GONE);
        focusEditText(humanMaskDufSendEd);
        clearCustomGender();
    }
}
