/*
 * Shows an editing screen for a fetter record with three free-text fields, live character
 * counters, a character avatar and title bar actions, while an injected HumanFetterPresenter owns
 * the data, drafts and click actions. Intent extras supply the character as JSON and an enable
 * flag. That flag decides whether the enable button shows and which event string is reported. Text
 * typed into each field is written straight into the presenter's fetter entity and marks the
 * content as changed. The presenter calls back into showFetterDraftIcon, showFetterData and
 * resetContentChanged to update the screen.
 */
package com.teltero.human.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.human.HumanGravityEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.human.R;
import com.teltero.human.R2;
import com.teltero.human.clicklisten.HumanFetterActClickRestriction;
import com.teltero.human.contract.HumanFetterActContract;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROFitLinearLayout;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.HumanFetterPresenter;

import javax.inject.Inject;

/**
 * The route path registers this screen with the router, so other modules can open it by this
 * string instead of by class.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/human_fetter/teltero/activity/")
public class HumanFetterActivity extends HumanFetterActContract.View {
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;
    @BindView(R2.id.title_bar_left_tv)
    TELTEROTextView titleBarLeftTv;
    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R2.id.title_bar_submit_img)
    TELTEROImageView titleBarSubmitImg;
    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;
    @BindView(R2.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.human_fetter_first_tv)
    TELTEROEditText humanFetterFirstTv;
    @BindView(R2.id.human_fetter_undergo_tv)
    TELTEROEditText humanFetterUndergoTv;
    @BindView(R2.id.human_fetter_more_tv)
    TELTEROEditText humanFetterMoreTv;
    @BindView(R2.id.human_fetter_duf_send_ed)
    TELTEROEditText humanFetterDufSendEd;
    @BindView(R2.id.human_fetter_duf_send_tv)
    TELTEROImageView humanFetterDufSendTv;
    @BindView(R2.id.human_fetter_duf_layout)
    TELTEROFitLinearLayout humanFetterDufLayout;
    @BindView(R2.id.human_fetter_release_bt)
    TELTEROButton humanFetterReleaseBt;
    @BindView(R2.id.human_fetter_duf_cover_img)
    TELTEROImageView humanFetterDufCoverImg;
    @BindView(R2.id.human_fetter_result_img)
    TELTERORoundImageView humanFetterResultImg;
    @BindView(R2.id.human_fetter_result_ed)
    TELTEROEditText humanFetterResultEd;
    @BindView(R2.id.human_fetter_result_layout)
    LinearLayout humanFetterResultLayout;
    @BindView(R2.id.human_fetter_first_num_tv)
    TELTEROTextView humanFetterFirstNumTv;
    @BindView(R2.id.human_fetter_undergo_num_tv)
    TELTEROTextView humanFetterUndergoNumTv;
    @BindView(R2.id.human_fetter_more_num_tv)
    TELTEROTextView humanFetterMoreNumTv;
    @BindView(R2.id.human_fetter_enable_bt)
    TextView humanFetterEnableBt;
    /**
     * Filled by inject. Layout setup, data loading and click wiring all dereference it.
     */
    @Inject
    protected HumanFetterPresenter presenter;
    /**
     * Copied from the intent in initView and used twice: for the enable button visibility, and as
     * the flag handed to the click handler in initOnClicked, so initView must run before
     * initOnClicked for the handler to get the real value.
     */
    private boolean humanEnabled;
    /**
     * Set by loadUserInfo from the stored user JSON; null when nothing is stored.
     */
    private UserInfoEntity currentUser;

    @Override
    public void inject(ActivityComponent activityInjector) {
        activityInjector.inject(this);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.human_fetter_activity;
    }

    @Override
    protected void initView() {
        // Window settings are applied before the base initView: the layout resizes when the
        // keyboard opens, so lower fields stay reachable, and the navigation bar is painted black.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setNavigationBarColor(Color.BLACK);
        super.initView();
        baseTitleBackImgSrc.setBackgroundResource(R.mipmap.base_ic_back_white_side);
        titleBarLeftTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
        titleBarLeftTv.setText(getString(R.string.human_bond_title_tv));

        // The character arrives as a JSON string; a missing enable extra counts as false, which
        // shows the enable button.
        String humanData = getIntent().getStringExtra("INTENT_HUMAN_DATA_KEY");
        humanEnabled = getIntent().getBooleanExtra("INTENT_HUMAN_DATA_ENABLE_KEY", false);

        // The enable button is only shown when the user lacks the permission
        if (humanEnabled) {
            humanFetterEnableBt.setVisibility(View.GONE);
            // Reports one of two fixed event strings through AdjustTools depending on the flag,
            // once each time initView runs.
            AdjustTools.eventAdjust(ApiApplication.getApplication(),
                    "VF-0009\u4fdd\u5b58\u7f81\u7eca\uff0c\u6709\u6743\u9650");
        } else {
            humanFetterEnableBt.setVisibility(View.VISIBLE);
            AdjustTools.eventAdjust(ApiApplication.getApplication(),
                    "VF-0010\u4fdd\u5b58\u7f81\u7eca\uff0c\u6ca1\u6709\u6743\u9650");
        }
        // Parsed with the shared Gson helper. Only the avatar URL is used, which Glide loads into
        // the round image, showing the default avatar if loading fails.
        UserHumanDetailsEntity userHumanDetailsEntity = GsonTools.getInstance().fromJson(humanData, UserHumanDetailsEntity.class);
        Glide.with(this).load(userHumanDetailsEntity.getAvatarUrl())
                .error(R.mipmap.base_ic_default_avr)
                .into(humanFetterResultImg);
        // The presenter is initialised only after all views above are configured.
        presenter.init();
    }

    @Override
    protected void initData() {
        super.initData();
        // User info is read from preferences before the presenter starts loading its data.
        loadUserInfo();
        presenter.loadData();
    }

    @Override
    protected void initOnClicked() {
        // The handler from getInstance() receives the presenter and the enable flag before it is
        // attached as listener to the submit icon, back arrow and release button.
        HumanFetterActClickRestriction.getInstance().initPresenter(presenter);
        HumanFetterActClickRestriction.getInstance().setFlag(humanEnabled);
        titleBarSubmitImg.setOnClickListener(HumanFetterActClickRestriction.getInstance());
        baseTitleBackImgSrc.setOnClickListener(HumanFetterActClickRestriction.getInstance());
        humanFetterReleaseBt.setOnClickListener(HumanFetterActClickRestriction.getInstance());

        humanFetterFirstTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows typed length over the label limit, e.g. 37 characters gives
                // "37/200". The text is then copied into the entity's howMeet field and the
                // content is flagged as changed, so each keystroke keeps the entity current.
                humanFetterFirstNumTv.setText(s.length() + "/200");
                presenter.getFetterEntity().setHowMeet(s.toString());
                presenter.setContentChanged(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        humanFetterUndergoTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same pattern for the eventTogether field, with a 200 label.
                humanFetterUndergoNumTv.setText(s.length() + "/200");
                presenter.getFetterEntity().setEventTogether(s.toString());
                presenter.setContentChanged(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        humanFetterMoreTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same pattern for moreCustomize, but its label uses 500, e.g. 120 characters
                // shows "120/500".
                humanFetterMoreNumTv.setText(s.length() + "/500");
                presenter.getFetterEntity().setMoreCustomize(s.toString());
                presenter.setContentChanged(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is notified only after the base onResume has run.
        presenter.onResume();
    }

    @Override
    public void showFetterDraftIcon(HumanGravityEntity humanGravityEntity) {
        super.showFetterDraftIcon(humanGravityEntity);
        // The draft icon replaces whatever the submit image showed, and the image is made visible.
        titleBarSubmitImg.setImageResource(R.mipmap.human_ic_gravity_draft);
        titleBarSubmitImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFetterData(HumanGravityEntity humanGravityEntity) {
        super.showFetterData(humanGravityEntity);
        // setText fires the TextWatchers registered in initOnClicked, so filling the fields also
        // writes the values back into the presenter entity and sets contentChanged to true.
        // Appending "" turns each value into a String for setText.
        humanFetterFirstTv.setText(humanGravityEntity.getHowMeet() + "");
        humanFetterUndergoTv.setText(humanGravityEntity.getEventTogether() + "");
        humanFetterMoreTv.setText(humanGravityEntity.getMoreCustomize() + "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The presenter is notified after the base onPause, mirroring onResume.
        presenter.onPause();
    }

    @Override
    public void resetContentChanged() {
        super.resetContentChanged();
        // Clears the changed flag that the text watchers set, including when setText in
        // showFetterData set it.
        presenter.setContentChanged(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the entity held by the shared CreateSiyaCharacterEntity instance so it does not
        // carry over past this screen.
        CreateSiyaCharacterEntity.createSiyaInstance().setCreateSiyaCharacterEntity(null);
    }

    @Override
    public HumanFetterPresenter getPresenter() {
        return presenter;
    }

    public void loadUserInfo() {
        // TextUtils.isEmpty treats null and "" alike, so either case leaves currentUser null
        // instead of being passed to Gson.
        String userData = getDataManager().getSharePreferenceHelper().getUserData();
        if (!TextUtils.isEmpty(userData)) {
            currentUser = GsonTools.getInstance().fromJson(userData, UserInfoEntity.class);
        } else {
            currentUser = null;
        }
    }
}
