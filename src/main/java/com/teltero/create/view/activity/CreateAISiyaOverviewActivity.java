/*
 * Drives the screen where the user writes or generates a character overview, keeping the edit box,
 * the overview stored in CreateSiyaCharacterEntity and the confirm view in step. Each resume asks
 * the presenter to load data, copies the stored overview into the edit box and, when none is
 * stored, asks the presenter to generate one. Pausing clears the SiyaAIGeneratorStreamCall stream.
 * The presenter reports back through setOverviewText, setTryLoading and setOverviewEnabled, which
 * write the text, switch the try image and hint, and lock the edit box while a loading layout
 * shows. Every text change, typed or set in code, passes through the TextWatcher into the entity
 * and then into updateAffirmEnabled.
 */
package com.teltero.create.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.net.SiyaAIGeneratorStreamCall;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.create.R2;
import com.teltero.create.R;
import com.teltero.create.clicklisten.CreateAISiyaOverviewActClickRestriction;
import com.teltero.create.contract.CreateAISiyaOverviewActContract;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.wang.avi.AVLoadingIndicatorView;

import presenter.CreateAISiyaOverviewActPresenter;
import com.teltero.api.dagger.component.ActivityComponent;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
@Route(path = "/create_siya_overview/teltero/activity/")
public class CreateAISiyaOverviewActivity extends CreateAISiyaOverviewActContract.View {

    @BindView(R2.id.create_ai_siya_overview_try_img)
    TELTEROImageView createAiSiyaOverviewTryImg;
    @BindView(R2.id.create_ai_siya_body_affirm_tv)
    TELTEROTextView createAiSiyaBodyAffirmTv;
    @BindView(R2.id.create_ai_siya_overview_try_loading)
    AVLoadingIndicatorView createAiSiyaOverviewTryLoading;
    @BindView(R2.id.create_ai_siya_overview_try_loading_layout)
    RelativeLayout createAiSiyaOverviewTryLoadingLayout;
    @BindView(R2.id.create_ai_siya_overview_try_layout)
    LinearLayout createAiSiyaOverviewTryLayout;
    @BindView(R2.id.create_ai_siya_overview_launcher_tv)
    TELTEROTextView createAiSiyaOverviewLauncherTv;
    @BindView(R2.id.create_ai_siya_overview_ed)
    TELTEROEditText createAiSiyaOverviewEd;
    @BindView(R2.id.create_ai_siya_overview_ed_layout)
    LinearLayout createAiSiyaOverviewEdLayout;
    /**
     * Filled by builder.inject(this) in injectComponent and null until that call, yet
     * initOnClicked and onResume both use it.
     */
    @Inject
    protected CreateAISiyaOverviewActPresenter presenter;

    @Override
    public void injectComponent(ActivityComponent builder) {
        builder.inject(this);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.create_ai_siya_overview_activity;
    }

    @Override
    protected void initOnClicked() {
        // The click handler is one shared instance, so it is given this presenter first and then
        // serves as the listener for both the try image and the confirm view.
        CreateAISiyaOverviewActClickRestriction.getInstance().initPresenter(presenter);
        createAiSiyaOverviewTryImg.setOnClickListener(CreateAISiyaOverviewActClickRestriction.getInstance());
        createAiSiyaBodyAffirmTv.setOnClickListener(CreateAISiyaOverviewActClickRestriction.getInstance());
        createAiSiyaOverviewEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Whitespace-only text is stored as "", so "   " keeps the confirm view disabled.
                // Any other text is stored as typed, untrimmed, so " hi " stays " hi ".
                if (TextUtils.isEmpty(s.toString().trim())) {
                    CreateSiyaCharacterEntity.createSiyaInstance().setOverview("");
                } else {
                    CreateSiyaCharacterEntity.createSiyaInstance().setOverview(s.toString());
                }

                // Must follow the entity update, because updateAffirmEnabled reads the overview
                // back from the entity rather than from s.
                updateAffirmEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        super.initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen clears the generator stream. onResume may start a new one through
        // restoreOverview when the overview is still empty.
        SiyaAIGeneratorStreamCall.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // loadData is called before restoreOverview, so any generateOverview request comes after
        // it.
        presenter.loadData();
        restoreOverview();
    }

    @Override
    public void setOverviewText(String title) {
        super.setOverviewText(title);
        // super.setOverviewText() still runs for null or empty titles. Only the edit box is left
        // untouched.
        if (title == null) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // The filters go in before setText so the cap already covers the new text. A 350-character
        // title gets a 350 cap and is kept whole, while a 120-character one gets the usual 300.
        createAiSiyaOverviewEd.setFilters(buildLengthFilters(300, title.length()));
        createAiSiyaOverviewEd.setText(title);
        updateAffirmEnabled();
    }

    @Override
    public void setTryLoading(boolean isLoading) {
        super.setTryLoading(isLoading);
        // While loading, the try image shows the not-try icon and ignores clicks, and the hint
        // shows the generating note. Otherwise the hint is blank.
        createAiSiyaOverviewTryImg.setImageResource(isLoading ? R.mipmap.create_ai_update_call_not_try : R.mipmap.create_ai_update_call_try);
        createAiSiyaOverviewTryImg.setEnabled(!isLoading);
        createAiSiyaOverviewEd.setHint(isLoading ? getString(R.string.create_overview_ing_notes_tv) : "");
    }

    @Override
    public void setOverviewEnabled(boolean isEnabled) {
        super.setOverviewEnabled(isEnabled);
        createAiSiyaOverviewEd.setEnabled(isEnabled);
        // A disabled edit box shows the loading layout. Enabling it sets the layout to GONE, so it
        // takes no space.
        createAiSiyaOverviewTryLoadingLayout.setVisibility(!isEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public CreateAISiyaOverviewActPresenter getPresenter() {
        return presenter;
    }

    /**
     * Null or empty becomes "", so length() and setText always get a string.
     */
    private void restoreOverview() {
        String overview = CreateSiyaCharacterEntity.createSiyaInstance().getOverview();
        if (TextUtils.isEmpty(overview)) {
            overview = "";
        }
        createAiSiyaOverviewEd.setFilters(buildLengthFilters(300, overview.length()));
        // Like setOverviewText, this goes through onTextChanged and writes the text back into the entity
        // and the button state.
        createAiSiyaOverviewEd.setText(overview);

        // Only an empty overview starts generation, so a resume with stored text keeps that text
        // and makes no request.
        if (TextUtils.isEmpty(overview)) {
            presenter.generateOverview();
        }
    }

    /**
     * Enabled only when the entity holds a non-empty overview. Because onTextChanged stores
     * whitespace as "", spaces alone keep it off.
     */
    private void updateAffirmEnabled() {
        String overview = CreateSiyaCharacterEntity.createSiyaInstance().getOverview();
        createAiSiyaBodyAffirmTv.setEnabled(!TextUtils.isEmpty(overview));
    }

    /**
     * Returns one LengthFilter capped at maxLength, raised to len when the text is already that
     * long. With 300, len 299 gives 300, len 300 gives 300 and len 412 gives 412. A raised cap
     * stays until the filters are set again.
     */
    private static InputFilter[] buildLengthFilters(int maxLength, int len) {
        return len >= maxLength
                ? new InputFilter[]{new InputFilter.LengthFilter(len)}
                : new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
    }
}
