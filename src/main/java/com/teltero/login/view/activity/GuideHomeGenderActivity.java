/*
 * Guide step where the user picks their own gender from three options; the third option takes free
 * text typed into a pop-up input panel. Each pick is written straight into the shared
 * GuideCharacterEntity.guideInstance().getBasic() record. initView reads that same record back, so
 * a reopened screen shows the earlier pick. All clicks go through onClick, which redraws the
 * options, handles the panel's send and cover views, and either starts GuideHomeRoleGenderActivity
 * or hands closing to the injected presenter. initOnClicked and initView use the bound views
 * directly, so they rely on binding having run first.
 */
package com.teltero.login.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.been.create.GuideCharacterEntity;
import com.teltero.login.R;
import com.teltero.login.R2;
import com.teltero.login.contract.GuideHomeGenderActContract;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROFitLinearLayout;
import com.teltero.src.widget.TELTEROImageView;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.GuideGenderPresenter;

import javax.inject.Inject;

/**
 * 介绍界面
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/login_guide_home_gender/teltero/activity/")
public class GuideHomeGenderActivity extends GuideHomeGenderActContract.View implements View.OnClickListener {
    @Inject
    protected GuideGenderPresenter presenter;

    @BindView(R2.id.guide_home_gender_close_img)
    TELTEROImageView iv_close;
    @BindView(R2.id.guide_home_gender_man_ll)
    LinearLayout ll_man;
    @BindView(R2.id.guide_home_gender_man_iv)
    ImageView iv_man;
    @BindView(R2.id.guide_home_gender_man_tv)
    TextView tv_man;

    @BindView(R2.id.guide_home_gender_girl_ll)
    LinearLayout ll_gril;
    @BindView(R2.id.guide_home_gender_girl_iv)
    ImageView iv_gril;
    @BindView(R2.id.guide_home_gender_girl_tv)
    TextView tv_gril;

    @BindView(R2.id.guide_home_gender_custom_ll)
    LinearLayout ll_custom;
    @BindView(R2.id.guide_home_gender_custom_iv)
    ImageView iv_custom;
    @BindView(R2.id.guide_home_gender_custom_tv)
    TextView tv_custom;
    @BindView(R2.id.guide_home_gender_next_iv)
    ImageView iv_next;


    @BindView(R2.id.guide_home_gender_duf_layout)
    TELTEROFitLinearLayout ll_moreLayout;
    @BindView(R2.id.guide_home_gender_duf_send_ed)
    TELTEROEditText et_send;
    @BindView(R2.id.guide_home_gender_duf_send_tv)
    TELTEROImageView tv_send;
    @BindView(R2.id.guide_home_gender_duf_cover_img)
    TELTEROImageView iv_cover;

    /**
     * Set by Next and never cleared. It decides the step number that close passes to
     * presenter.navigate: 2 after Next, 1 before it.
     */
    private boolean hasClickedNext = false;

    /**
     * Empty text shows the unselect icon and disables the button; any other text shows the select
     * icon and enables it. The check uses untrimmed text, so input of only spaces enables the
     * button, but the send handler trims it and then does nothing.
     */
    private void updateSendButton(String s) {
        tv_send.setImageResource(TextUtils.isEmpty(s) ? R.mipmap.create_ic_siya_send_unselect : R.mipmap.create_ic_siya_send_select);
        tv_send.setEnabled(!TextUtils.isEmpty(s));
    }

    /**
     * Resets all three options to the unselected icon and color and hides the custom panel. It
     * then highlights only the option matching gender and writes that value to the record. Only 0,
     * 1 and 2 match, so a stored 5 leaves everything unselected and the record untouched.
     */
    private void updateGenderSelection(int gender) {
        iv_man.setImageResource(R.mipmap.guide_ic_un_man);
        iv_gril.setImageResource(R.mipmap.guide_ic_un_girl);
        iv_custom.setImageResource(R.mipmap.guide_ic_un_custom);
        tv_man.setTextColor(Color.parseColor("#33FFFFFF"));
        tv_gril.setTextColor(Color.parseColor("#33FFFFFF"));
        tv_custom.setTextColor(Color.parseColor("#33FFFFFF"));
        ll_moreLayout.setVisibility(View.GONE);
        iv_cover.setVisibility(View.GONE);
        if (gender == 0) {
            iv_man.setImageResource(R.mipmap.guide_ic_man);
            tv_man.setTextColor(Color.parseColor("#D8FFFFFF"));
            GuideCharacterEntity.guideInstance().getBasic().setGender(0);
        }
        if (gender == 1) {
            iv_gril.setImageResource(R.mipmap.guide_ic_girl);
            tv_gril.setTextColor(Color.parseColor("#D8FFFFFF"));
            GuideCharacterEntity.guideInstance().getBasic().setGender(1);
        }
        if (gender == 2) {
            iv_custom.setImageResource(R.mipmap.guide_ic_custom);
            tv_custom.setTextColor(Color.parseColor("#D8FFFFFF"));
            GuideCharacterEntity.guideInstance().getBasic().setGender(2);
            // The label serves two roles here: it becomes the stored custom text and the input's
            // starting text, so the panel opens showing what was last saved. An empty label leaves
            // the stored custom text as it was.
            String genderText = tv_custom.getText().toString().trim();
            if (!TextUtils.isEmpty(genderText)) {
                GuideCharacterEntity.guideInstance().getBasic().setCustomizeGender(genderText);
            }
            ll_moreLayout.setVisibility(View.VISIBLE);
            iv_cover.setVisibility(View.VISIBLE);
            focusEditText(et_send);
            fillSendInput(genderText);
        }
    }

    /**
     * Makes the view focusable in touch mode before asking for focus, because requestFocus has no
     * effect on a view that cannot take focus.
     */
    private void focusEditText(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    @Override
    public void injectComponent(ActivityComponent appComponent) {
        appComponent.injectGenderActivity(this);
    }

    @Override
    protected void initOnClicked() {
        iv_close.setOnClickListener(this);
        iv_next.setOnClickListener(this);
        ll_man.setOnClickListener(this);
        ll_gril.setOnClickListener(this);
        ll_custom.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        iv_cover.setOnClickListener(this);
        et_send.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSendButton(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void initView() {
        super.initView();
        // Pan mode shifts the window so the focused custom input stays visible when the keyboard
        // opens, instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        iv_next.setImageResource(R.mipmap.guide_home_next_img);
        // The label is restored before updateGenderSelection runs. For a stored gender of 2, that
        // method reads the label to prefill the input.
        if (!TextUtils.isEmpty(GuideCharacterEntity.guideInstance().getBasic().getCustomizeGender())) {
            tv_custom.setText(GuideCharacterEntity.guideInstance().getBasic().getCustomizeGender());
        }
        updateGenderSelection(GuideCharacterEntity.guideInstance().getBasic().getGender());
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_guide_home_gender;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close calls the presenter with false as the first argument and a step of 2 once Next has
        // been pressed, or 1 before that.
        if (id == R.id.guide_home_gender_close_img) {
            if (hasClickedNext) {
                presenter.navigate(false, 2); // 如果 hasClickedNext 为 true，调用另一个逻辑
            } else {
                presenter.navigate(false, 1);
            }
            return;
        }
        if (id == R.id.guide_home_gender_next_iv) {
            // Next passes no extras, so the role screen reads its IS_SETTING flag as false.
            hasClickedNext = true;
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "GU-0004性别-下一步");
            startActivity(new Intent(this, GuideHomeRoleGenderActivity.class));
            return;
        }
        if (id == R.id.guide_home_gender_man_ll) {
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "GU-0003性别-选中任意性别");
            updateGenderSelection(0);
            return;
        }
        if (id == R.id.guide_home_gender_girl_ll) {
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "GU-0003性别-选中任意性别");
            updateGenderSelection(1);
            return;
        }
        if (id == R.id.guide_home_gender_custom_ll) {
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "GU-0003性别-选中任意性别");
            updateGenderSelection(2);
            return;
        }
        if (id == R.id.guide_home_gender_duf_send_tv) {
            // Only trimmed, non-empty text is accepted. It stores gender 2 with that text, shows
            // it on the custom label, closes the panel, then clears the input and hides the
            // keyboard through clearSendInput. Whitespace-only input leaves the panel open.
            String text = et_send.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                GuideCharacterEntity.guideInstance().getBasic().setGender(2);
                GuideCharacterEntity.guideInstance().getBasic().setCustomizeGender(text);
                tv_custom.setText(text);
                ll_moreLayout.setVisibility(View.GONE);
                iv_cover.setVisibility(View.GONE);
                focusEditText(et_send);
                clearSendInput();
            }
            return;
        }
        // The cover closes the panel without writing to the record, which already holds gender 2
        // from when the panel opened.
        if (id == R.id.guide_home_gender_duf_cover_img) {
            ll_moreLayout.setVisibility(View.GONE);
            iv_cover.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * After the base finishGuide runs, closes this screen and the one registered as
     * GuideHomeActivity through ActivityHelper.
     */
    @Override
    public void finishGuide() {
        super.finishGuide();
        ActivityHelper.getInstance().finishActivity(GuideHomeGenderActivity.class);
        ActivityHelper.getInstance().finishActivity("GuideHomeActivity");
    }

    /**
     * The null check covers the state left after the binding's unbind sets et_send to null.
     * Otherwise it drops focus, empties the text and asks the input method manager to hide the
     * keyboard for this window.
     */
    public void clearSendInput() {
        if (et_send != null) {
            et_send.clearFocus();
            et_send.setText("");
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_send.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Counterpart to clearSendInput: fills the input with text, focuses it and asks for the
     * keyboard with the implicit show flag.
     */
    public void fillSendInput(String text) {
        if (et_send != null) {
            et_send.setText(text);
            et_send.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(et_send, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
