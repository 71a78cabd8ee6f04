/*
 * Lets the user create or edit a role book entry made of a short word field and a longer info
 * field. Its contract getters expose the trimmed texts, the entry id, the vcid extra and a toggle
 * flag. initData chooses edit mode from an intent extra and prefills the fields, either from that
 * extra's JSON or, in create mode, from a draft stored by SPHelper. initView then brings the
 * counters and submit colour in line with that text, and text watchers keep them current on each
 * edit. Leaving with text in either field opens a dialog that keeps or clears the draft, and
 * delete goes through a confirm dialog to the presenter.
 */
package com.teltero.human.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.human.UserHumanRoleItem;
import com.teltero.constans.VariableConfig;
import com.teltero.human.R;
import com.teltero.human.R2;
import com.teltero.human.clicklisten.CreateRoleBookEntryActClickRestriction;
import com.teltero.human.contract.CreateRoleBookEntryActContract;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.impl.MsgCenterHideDialog;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.CreateRoleBookEntryPresenter;

/**
 * 创建角色记忆界面
 */
@Route(path = "/human_create_role_book_entry/teltero/activity/")
@SuppressLint("NonConstantResourceId")
public class CreateRoleBookEntryActivity extends CreateRoleBookEntryActContract.View {
    /**
     * Filled by activityInjector.inject(this) in inject. getPresenter returns this instance, and
     * initOnClicked hands it to the click restriction singleton.
     */
    @Inject
    protected CreateRoleBookEntryPresenter presenter;

    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;

    @BindView(R2.id.title_bar_left_new_tv)
    TELTEROTextView titleBarLeftTv;
    /**
     * The title bar's right text view serves as the submit control. Its text colour is the only
     * validity cue set here: grey when invalid, highlighted when isInputValid passes.
     */
    @BindView(R2.id.title_bar_right_new_tv)
    TELTEROTextView tv_submit;

    @BindView(R2.id.create_role_book_entry_layout_ll)
    LinearLayout ll_layout;
    @BindView(R2.id.create_role_book_entry_layout_base_ll)
    LinearLayout ll_baseLayout;
    @BindView(R2.id.create_role_book_entry_word_title_num_tv)
    TextView tv_wordTitleNum;
    @BindView(R2.id.create_role_book_entry_word_et)
    TELTEROEditText et_word;
    @BindView(R2.id.create_role_book_entry_info_title_num_tv)
    TextView tv_infoTitleNum;
    @BindView(R2.id.create_role_book_entry_info_et)
    TELTEROEditText et_info;
    @BindView(R2.id.create_role_book_entry_nswf_open_iv)
    ImageView iv_nswfOpen;
    @BindView(R2.id.create_role_book_entry_delete_tv)
    TextView tv_delelte;

    /**
     * Set once in initData. It decides whether the delete view is shown and whether the exit
     * dialog callbacks touch the stored draft.
     */
    private boolean isEditMode = false;
    /**
     * Kept current by updateWordCount and updateInfoCount. isInputValid reads these flags instead
     * of measuring the lengths again.
     */
    private boolean isWordOverLimit = false;
    private boolean isInfoOverLimit = false;
    /**
     * Written only by the global layout listener in observeKeyboardVisibility.
     */
    private boolean isKeyboardVisible = false; // 键盘可见性标志

    /**
     * Stays empty in create mode. Edit mode fills it only when the parsed item has a non-empty id.
     */
    private String roleId = ""; // 对应的role Id
    private String vcid = "";
    /**
     * Starts false on each new activity and is not prefilled from the edited item. Only toggleNsfw
     * changes it.
     */
    private boolean isNswfOpen = false;

    @Override
    public CreateRoleBookEntryPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.create_role_book_entry_activity;
    }

    @Override
    public void inject(ActivityComponent activityInjector) {
        activityInjector.inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // A non-empty data extra switches the screen to edit mode. getStringExtra returns null
        // when an extra is absent, so vcid can be null, and getVcId will then return null.
        String extraData = getIntent().getStringExtra("SIYA_HUMAN_ROLE_BOOK_DATA_KEY");
        vcid = getIntent().getStringExtra("SIYA_HUMAN_ROLE_BOOK_VCID_KEY");
        // A missing or empty extra means create mode.
        if(!TextUtils.isEmpty(extraData)){
            isEditMode = true;
            try {
                // If parsing throws, the catch below leaves isEditMode true with both fields empty
                // and roleId still "".
                UserHumanRoleItem userHumanRoleItem = GsonTools.getInstance().fromJson(extraData, UserHumanRoleItem.class);
                if(userHumanRoleItem != null){
                    // 预填充数据
                    if(!TextUtils.isEmpty(userHumanRoleItem.getItemName())){
                        et_word.setText(userHumanRoleItem.getItemName().trim());
                    }
                    if(!TextUtils.isEmpty(userHumanRoleItem.getDesc())){
                        et_info.setText(userHumanRoleItem.getDesc().trim());
                    }
                    if(!TextUtils.isEmpty(userHumanRoleItem.getId())){
                        // An item without an id leaves roleId as "", the same as in create mode.
                        roleId = userHumanRoleItem.getId();
                    }
                }
            }catch (Exception e){
                // JSON解析失败,忽略
            }
        } else {
            isEditMode = false;
        }

        // 更新删除按钮的显示状态
        if(isEditMode){
            tv_delelte.setVisibility(View.VISIBLE);
        } else {
            tv_delelte.setVisibility(View.GONE);
            // 创建模式下加载本地草稿
            String json = SPHelper.getCreateUserRoleBookInfo();
            if (!TextUtils.isEmpty(json)){
                try {
                    // Only the name and description are restored from a draft. roleId stays empty,
                    // so the screen still creates a new entry.
                    UserHumanRoleItem userHumanRoleItem = GsonTools.getInstance().fromJson(json, UserHumanRoleItem.class);
                    if(userHumanRoleItem != null){
                        // 预填充数据
                        if(!TextUtils.isEmpty(userHumanRoleItem.getItemName())){
                            et_word.setText(userHumanRoleItem.getItemName().trim());
                        }
                        if(!TextUtils.isEmpty(userHumanRoleItem.getDesc())){
                            et_info.setText(userHumanRoleItem.getDesc().trim());
                        }
                    }
                }catch (Exception e){
                    // JSON解析失败,忽略
                }
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        titleBarLeftTv.setVisibility(View.VISIBLE);
        titleBarLeftTv.setText(getResources().getString(R.string.human_detail_create_role_title_tv));
        // 确保确认按钮在UI初始化时就可见，并且初始颜色为灰色
        tv_submit.setVisibility(View.VISIBLE);
        tv_submit.setTextColor(getResources().getColor(R.color.thirty_white)); // 确保初始状态为灰色

        // The two count updates must run before isInputValid, because it reads the over-limit
        // flags they set. Together they bring the counters and submit colour in line with any text
        // prefilled in initData.
        observeKeyboardVisibility();
        updateWordCount(); // 初始化时更新字符计数
        updateInfoCount(); // 初始化时更新字符计数
        // The boolean result is ignored. The call is made only to set tv_submit's starting colour.
        isInputValid();
    }

    @Override
    protected void initOnClicked() {
        // The presenter is handed to the shared singleton before that singleton is registered as
        // the click listener on the five views below.
        CreateRoleBookEntryActClickRestriction.getInstance().initPresenter(this.presenter);
        baseTitleBackImg.setOnClickListener(CreateRoleBookEntryActClickRestriction.getInstance());
        tv_submit.setOnClickListener(CreateRoleBookEntryActClickRestriction.getInstance());
        iv_nswfOpen.setOnClickListener(CreateRoleBookEntryActClickRestriction.getInstance());
        tv_delelte.setOnClickListener(CreateRoleBookEntryActClickRestriction.getInstance());
        ll_baseLayout.setOnClickListener(CreateRoleBookEntryActClickRestriction.getInstance());

        et_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed length, so surrounding spaces are not counted. For example, "  abc "
                // counts as 3, the same as in updateWordCount.
                int editorCurIndex = s.toString().trim().length();
                // The limit is 60 when APP_LANGUAGE contains "en" and 30 otherwise, the same rule
                // updateWordCount uses.
                int editStart = VariableConfig.APP_LANGUAGE.contains("en") ? 60 : 30;
                // updateWordCount must run before isInputValid so that isWordOverLimit is
                // already current when the submit state is computed.
                updateWordCount(); // 更新字符计数
                isInputValid(); // 更新确认按钮状态
                // A length equal to the limit keeps the normal colour. With limit 30, 30 trimmed
                // characters stay normal and 31 switch the text to the error colour.
                if(editorCurIndex <= editStart){
                    et_word.setTextColor(getResources().getColor(R.color.eight_white));
                } else {
                    et_word.setTextColor(getResources().getColor(R.color.error_deep_color));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_word.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The id check keeps this listener acting only for the word field.
                if (v.getId() == R.id.create_role_book_entry_word_et) {
                    // When the text needs more lines than maxLines, the parent is asked not to
                    // intercept the gesture, so the field can scroll its own text. ACTION_UP hands
                    // interception back.
                    if (isTextOverflowing(et_word)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false lets the EditText still handle the touch itself, for example
                // cursor placement and scrolling.
                return false;
            }
        });

        et_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int editorCurIndex = s.toString().trim().length();
                // The info limit is 600 or 300, ten times the word limit, chosen by the same
                // language test.
                int editStart = VariableConfig.APP_LANGUAGE.contains("en") ? 600 : 300;
                // Runs before isInputValid, as in the word watcher, so isInfoOverLimit is current
                // when the submit state is computed.
                updateInfoCount(); // 更新字符计数
                isInputValid(); // 更新确认按钮状态
                if(editorCurIndex <= editStart){
                    et_info.setTextColor(getResources().getColor(R.color.eight_white));
                } else {
                    et_info.setTextColor(getResources().getColor(R.color.error_deep_color));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.create_role_book_entry_info_et) {
                    if (isTextOverflowing(et_info)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });

    }

    /**
     * 键盘监听兼容
     */
    private void observeKeyboardVisibility() {
        // The listener runs on every global layout pass of ll_layout's view tree, which includes
        // the keyboard opening or closing.
        ll_layout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Any exception while measuring is swallowed, leaving isKeyboardVisible
                        // unchanged.
                        try {
                            // 判断键盘是否弹起
                            Rect r = new Rect();
                            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                            int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                            // The height between the bottom of the visible frame and the bottom of
                            // the screen is taken as the keyboard height. With a 2400 px screen
                            // and a visible bottom of 1500, 900 > 480, so the flag becomes true.
                            // With a visible bottom of 2300, 100 is not above 480, so it becomes
                            // false.
                            int keypadHeight = screenHeight - r.bottom;
                            // 更新键盘可见性标志
                            if (keypadHeight > screenHeight / 5) {
                                if (!isKeyboardVisible) {
                                    isKeyboardVisible = true;
                                }
                            } else if (isKeyboardVisible) {
                                isKeyboardVisible = false;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
        );
    }

    /**
     * The back key is always consumed and routed through confirmExit, which decides whether to
     * finish at once or to ask first. Returning true stops the default finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听返回键点击事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 开始退出的时候需要判断输入框是否有值，有值得话显示提示语
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void confirmExit() {
        super.confirmExit();
        // Both values are trimmed, so fields holding only spaces count as empty and the screen
        // closes without a dialog.
        String itemName = et_word.getText().toString().trim();
        String itemDesc = et_info.getText().toString().trim();
        // With both fields empty the activity finishes at once, and the stored draft is left as it
        // was.
        if(TextUtils.isEmpty(itemName) && TextUtils.isEmpty(itemDesc)){
            ActivityHelper.getInstance().finishActivity(this);
        } else {
            UserHumanRoleItem userHumanRoleItem = new UserHumanRoleItem();
            userHumanRoleItem.setItemName(itemName);
            userHumanRoleItem.setDesc(itemDesc);
            // In create mode, callBackCancel stores the trimmed name and description as the draft
            // that initData reads in create mode, and dialogCancel stores "", which initData skips,
            // so the next create screen opens blank. Both paths then finish the activity.
            MsgCenterHideDialog msgCenterHideDialog = new MsgCenterHideDialog(this) {
                @Override
                public void callBackCancel() {
                    super.callBackCancel();
                    if(!isEditMode){
                        SPHelper.saveCreateUserRoleBookInfo(GsonTools.getInstance().toJson(userHumanRoleItem));
                    }
                    ActivityHelper.getInstance().finishActivity(CreateRoleBookEntryActivity.this);
                }

                @Override
                public void dialogCancel() {
                    super.dialogCancel();
                    if(!isEditMode){
                        SPHelper.saveCreateUserRoleBookInfo("");
                    }
                    ActivityHelper.getInstance().finishActivity(CreateRoleBookEntryActivity.this);
                }
            };
            // Both dialog buttons finish the activity. The next button is labelled save and the
            // cancel button uses the create-role back text.
            msgCenterHideDialog.setDialogBg(R.drawable.base_shape_dialog_gray_theme);//自定义设置菜单背景
            msgCenterHideDialog.setContent(getString(R.string.human_detail_create_role_back_title_tv));
            msgCenterHideDialog.setNextBtTv(getString(R.string.base_save_tv));
            msgCenterHideDialog.setCancelBt(getString(R.string.human_detail_create_role_back_cancel_tv));
            msgCenterHideDialog.setCancelBtColor(R.color.white_color);
            msgCenterHideDialog.setNextBtColor(R.color.tv_theme_violet_thin_color);
            msgCenterHideDialog.show();
            msgCenterHideDialog.setContentVisible(false);
        }
    }

    private boolean isTextOverflowing(AppCompatEditText text) {
        // True when the laid-out text needs more lines than the field may show, for example 7
        // lines against maxLines 5. The touch listeners use it to keep the gesture inside the
        // field.
        return text.getLineCount() > text.getMaxLines();
    }

    /**
     * 更新字符计数和颜色 (针对 word 输入框)
     */
    private void updateWordCount() {
        int maxLength = VariableConfig.APP_LANGUAGE.contains("en") ? 60 : 30; // 根据语言动态设置最大字符数
        int currentLength = et_word.getText().toString().trim().length();
        // Shows the trimmed length over the limit, for example "(12/30)".
        tv_wordTitleNum.setText("(" + currentLength + "/" + maxLength + ")");

        // Strictly greater, so a length equal to the limit is still valid.
        if (currentLength > maxLength) {
            // isInputValid reads this flag, so it must be updated before the submit state is
            // recomputed.
            isWordOverLimit = true;
            tv_wordTitleNum.setTextColor(getResources().getColor(R.color.error_deep_color));
        } else {
            isWordOverLimit = false;
            tv_wordTitleNum.setTextColor(getResources().getColor(R.color.five_white));
        }
    }

    /**
     * 更新字符计数和颜色 (针对 info 输入框)
     */
    private void updateInfoCount() {
        int maxLength = VariableConfig.APP_LANGUAGE.contains("en") ? 600 : 300; // 根据语言动态设置最大字符数
        // Trimmed, matching the watcher and getRoleDesc, so the count agrees with the text that is
        // returned.
        int currentLength = et_info.getText().toString().trim().length();
        tv_infoTitleNum.setText("(" + currentLength + "/" + maxLength + ")");

        if (currentLength > maxLength) {
            // isInputValid reads this flag, in the same way as isWordOverLimit.
            isInfoOverLimit = true;
            tv_infoTitleNum.setTextColor(getResources().getColor(R.color.error_deep_color));
        } else {
            isInfoOverLimit = false;
            tv_infoTitleNum.setTextColor(getResources().getColor(R.color.five_white));
        }
    }

    @Override
    public void showDeleteDialog() {
        super.showDeleteDialog();
        // Only callBackCancel is overridden here, and it only calls presenter.deleteEntry. This
        // method does not finish the activity.
        MsgCenterHideDialog msgCenterSetDialog = new MsgCenterHideDialog(this) {
            @Override
            public void callBackCancel() {
                super.callBackCancel();
                presenter.deleteEntry();
            }
        };
        msgCenterSetDialog.setDialogBg(R.drawable.base_shape_dialog_gray_theme);//自定义设置菜单背景
        // 删除提示
        msgCenterSetDialog.setContent(getString(R.string.user_confirm_deletion_tv));
        msgCenterSetDialog.setNextBtTv(getString(R.string.base_delete_tv));
        msgCenterSetDialog.setCancelBt(getString(R.string.base_cancel_tv));
        msgCenterSetDialog.setCancelBtColor(R.color.white_color);
        msgCenterSetDialog.setNextBtColor(R.color.dialog_next_delete_color);
        msgCenterSetDialog.show();
        msgCenterSetDialog.setContentVisible(false);
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        // Any failure is swallowed, including a missing input method service.
        try{
            // 同时需要隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Both fields share one window, so the token from et_word also hides a keyboard opened
            // from et_info.
            imm.hideSoftInputFromWindow(et_word.getWindowToken(), 0);
        }catch (Exception e){
        }
    }

    @Override
    public void toggleNsfw() {
        // Each call flips isNswfOpen and swaps the icon to match, so two calls restore the
        // starting state. isNsfwOpen returns this flag.
        super.toggleNsfw();
        if(isNswfOpen){
            isNswfOpen = false;
            iv_nswfOpen.setImageResource(R.mipmap.chat_main_setting_chat_close);
        } else {
            isNswfOpen = true;
            iv_nswfOpen.setImageResource(R.mipmap.chat_main_setting_chat_open);
        }
    }

    @Override
    public String getVcId() {
        return vcid;
    }

    @Override
    public String getRoleDesc() {
        // Trimmed, matching what updateInfoCount measures.
        return et_info.getText().toString().trim();
    }

    @Override
    public boolean isNsfwOpen() {
        return isNswfOpen;
    }

    @Override
    public String getRoleName() {
        // Trimmed, matching what updateWordCount measures.
        return et_word.getText().toString().trim();
    }

    @Override
    public String getRoleId() {
        // Empty in create mode, or when the edit data had no id or could not be parsed.
        return roleId;
    }

    @Override
    public boolean isEditMode() {
        return isEditMode;
    }

    @Override
    public boolean isInputValid() {
        // Both fields must be filled and within their length limits
        boolean hasText = !TextUtils.isEmpty(et_word.getText().toString().trim())
                && !TextUtils.isEmpty(et_info.getText().toString().trim())
                && !isWordOverLimit
                && !isInfoOverLimit;

        // Update tv_submit appearance based on all conditions
        if (hasText) {
            tv_submit.setTextColor(getColor(R.color.user_invite_desc_tips_color));
        } else {
            tv_submit.setTextColor(getColor(R.color.thirty_white));
        }

        return hasText;
    }

    @Override
    public boolean isKeyboardShown() {
        // Whether the soft keyboard is currently shown
        return isKeyboardVisible;
    }
}
