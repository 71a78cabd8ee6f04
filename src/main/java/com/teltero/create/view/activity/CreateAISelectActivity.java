/*
 * Runs one selection screen for building an AI character, which the presenter switches into one of
 * several modes: a greeting or introduction text editor, a language-style tag picker, a
 * sun/moon/rising sign wheel, or paged MBTI choices. The presenter drives the screen by calling
 * the show, select and confirm methods here. The button and label clicks, the main text watcher
 * and the sign picker listener all go to one shared CreateAISelectActClickRestriction instance
 * bound to that presenter. Progress is kept in view tags: the picker tag holds the sign step, the
 * roll list tag the MBTI page, the greeting label tag the greeting-or-introduction mode and the
 * counter tag the length limit. Confirmed results are written into the shared
 * CreateSiyaCharacterEntity instance, and then the activity finishes itself through
 * ActivityHelper.
 */
package com.teltero.create.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.net.SiyaAIGeneratorStreamCall;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.create.R;
import com.teltero.create.adapter.CreateSelectListAdapter;
import com.teltero.create.clicklisten.CreateAISelectActClickRestriction;
import com.teltero.create.contract.CreateAISelectActContract;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROFlowLayout;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERONumberWhitePicker;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.loopview.LoopView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import me.jessyan.autosize.utils.AutoSizeUtils;
import presenter.CreateAISelectPresenter;
import toast.ToastUtils;

@SuppressLint("NonConstantResourceId")
@Route(path = "/create_select/teltero/activity/")
public class CreateAISelectActivity extends CreateAISelectActContract.View {

    /**
     * A single edit box is shared by the greeting and introduction modes; its text is copied into
     * greetingText or overviewText depending on the greeting label's tag.
     */
    @BindView(R.id.create_select_ed)
    TELTEROEditText createSelectEd;
    /**
     * The tag holds the current length limit as a string ("100" or "300"), which the counter code
     * appends after the slash when it rebuilds the "n/limit" text.
     */
    @BindView(R.id.create_select_num_tv)
    TELTEROTextView createSelectNumTv;
    /**
     * The presenter is filled in by attachView through the injector, and initData, initView and
     * initOnClicked all use it.
     */
    @Inject
    protected CreateAISelectPresenter presenter;
    @BindView(R.id.create_select_more_title_tv)
    TELTEROTextView createSelectMoreTitleTv;
    @BindView(R.id.create_select_more_img)
    TELTEROImageView createSelectMoreImg;
    @BindView(R.id.create_select_more_ed)
    TELTEROEditText createSelectMoreEd;
    @BindView(R.id.create_ai_select_cancel)
    TELTEROTextView createAiSelectCancel;
    @BindView(R.id.create_ai_select_confirm)
    TELTEROTextView createAiSelectConfirm;
    @BindView(R.id.create_ai_select_bt_layout)
    LinearLayout createAiSelectBtLayout;
    /**
     * getCandidateTagLayout hands this layout to the presenter.
     */
    @BindView(R.id.create_select_more_select_list)
    TELTEROFlowLayout createSelectMoreSelectList;
    @BindView(R.id.create_select_more_select_num)
    TELTEROTextView createSelectMoreSelectNum;
    /**
     * getSelectedTagLayout hands this layout to the presenter.
     */
    @BindView(R.id.create_select_more_list)
    TELTEROFlowLayout createSelectMoreList;
    @BindView(R.id.create_select_edGreeting_tv)
    TELTEROShadeTextView createSelectEdGreetingTv;
    @BindView(R.id.create_select_edIntroduction_tv)
    TELTEROShadeTextView createSelectEdIntroductionTv;
    @BindView(R.id.create_select_edIntroduction_note_tv)
    TELTEROTextView createSelectEdIntroductionNoteTv;
    @BindView(R.id.create_select_edLayout)
    LinearLayout createSelectEdLayout;
    @BindView(R.id.create_ai_select_moon_tv)
    TELTEROTextView createAiSelectMoonTv;
    @BindView(R.id.create_ai_select_rise_tv)
    TELTEROTextView createAiSelectRiseTv;
    @BindView(R.id.create_ai_select_sun_tv)
    TELTEROTextView createAiSelectSunTv;
    @BindView(R.id.create_ai_select_aspect_tv)
    TELTEROTextView createAiSelectAspectTv;
    @BindView(R.id.create_select_more_layout)
    LinearLayout createSelectMoreLayout;
    /**
     * The Integer tag holds the sign step: 0 for sun, 1 for moon, 2 for rising. confirmSign and
     * showSignDescription switch on it.
     */
    @BindView(R.id.create_select_radio_picker)
    TELTERONumberWhitePicker createSelectRadioPicker;
    @BindView(R.id.create_select_radio_loop)
    LoopView createSelectRadioLoop;
    @BindView(R.id.create_select_radio_layout)
    LinearLayout createSelectRadioLayout;
    /**
     * The Integer tag holds the current MBTI page index, and showRollPage uses it to pick the
     * group to show. showCandidateTags and showMbtiPages each attach their own adapter to this
     * same list.
     */
    @BindView(R.id.create_select_roll_list)
    RecyclerView createSelectRollList;
    @BindView(R.id.create_select_roll_title_tv)
    TELTEROTextView createSelectRollTitleTv;
    /**
     * Shows MBTI paging progress: the max is the number of groups and the progress is the page
     * index plus one.
     */
    @BindView(R.id.create_select_roll_seek)
    SeekBar createSelectRollSeek;
    @BindView(R.id.create_select_roll_layout)
    LinearLayout createSelectRollLayout;
    @BindView(R.id.create_ai_select_try_layout)
    LinearLayout createAiSelectTryLayout;
    /**
     * Created by showCandidateTags.
     */
    private CreateSelectListAdapter moreListAdapter;
    /**
     * Created by showMbtiPages, so showMbtiPages must run before confirmMbti or stepMbtiPage read
     * the selection.
     */
    private CreateSelectListAdapter rollAdapter;
    /**
     * A null value means the text has not yet been loaded from the character entity. The
     * show*Input methods load it only once, so edits are kept when the user switches between the
     * greeting and introduction tabs.
     */
    String overviewText = null;
    String greetingText = null;

    /**
     * Reads the page index from the list's tag, so the caller must set that tag first. Example:
     * with 4 groups and tag 2, the max is 4, the progress is 3 and the adapter shows groups[2]. An
     * index outside the array throws.
     */
    private void showRollPage(String[][] groups) {
        createSelectRollSeek.setMax(groups.length);
        createSelectRollSeek.setProgress((int) createSelectRollList.getTag() + 1);
        rollAdapter.refresh(Arrays.asList(groups[(int) createSelectRollList.getTag()]));
    }

    @Override
    public CreateAISelectPresenter getPresenter() {
        return presenter;
    }

    /**
     * Returns a single length filter whose limit is the larger of the two values, so existing text
     * longer than the normal limit is not cut off. Example: limit 100 and text 130 give a filter
     * of 130; limit 100 and text 40 give 100.
     */
    private static InputFilter[] lengthFilters(int maxLength, int textLength) {
        return textLength >= maxLength ? new InputFilter[]{new InputFilter.LengthFilter(textLength)} : new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
    }

    @Override
    protected void initData() {
        super.initData();
        // Asks the presenter to load data after the base class has finished its own setup.
        presenter.loadData();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.create_ai_select_activity;
    }

    @Override
    public void attachView(ActivityComponent fragmentComponent) {
        // Injection fills the @Inject presenter field that the other lifecycle methods rely on.
        fragmentComponent.inject(this);

    }

    @Override
    protected void initOnClicked() {
        // Binds the shared listener to this screen's presenter before it is registered, so its
        // callbacks go to the current presenter.
        CreateAISelectActClickRestriction.getInstance().initPresenter(presenter);
        createAiSelectCancel.setOnClickListener(CreateAISelectActClickRestriction.getInstance());
        createAiSelectConfirm.setOnClickListener(CreateAISelectActClickRestriction.getInstance());
        createSelectMoreImg.setOnClickListener(CreateAISelectActClickRestriction.getInstance());
        createAiSelectSunTv.setOnClickListener(CreateAISelectActClickRestriction.getInstance());
        createAiSelectMoonTv.setOnClickListener(CreateAISelectActClickRestriction.getInstance());
        createAiSelectRiseTv.setOnClickListener(CreateAISelectActClickRestriction.getInstance());
        createSelectEdGreetingTv.setOnClickListener(CreateAISelectActClickRestriction.getInstance());
        createSelectEdIntroductionTv.setOnClickListener(CreateAISelectActClickRestriction.getInstance());
        createAiSelectTryLayout.setOnClickListener(CreateAISelectActClickRestriction.getInstance());
        // The main edit box reports its changes to the same shared instance, unlike the tag search
        // box below, which has its own watcher.
        createSelectEd.addTextChangedListener(CreateAISelectActClickRestriction.getInstance());

        createSelectMoreEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Switches the search icon to the selected image while the search box has text, and
            // back to the unselected image when it is empty.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    createSelectMoreImg.setImageResource(R.mipmap.base_ic_selected_right);
                } else {
                    createSelectMoreImg.setImageResource(R.mipmap.base_ic_unselect_right);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void saveGreetingAndFinish() {
        // A null or empty greetingText is stored as "" in the entity, so the entity never gets
        // null from this screen.
        if (!TextUtils.isEmpty(greetingText)) {
            CreateSiyaCharacterEntity.createSiyaInstance().setGreeting(greetingText);
        } else {
            CreateSiyaCharacterEntity.createSiyaInstance().setGreeting("");
        }
        ActivityHelper.getInstance().finishActivity(this);
    }

    @Override
    protected void initView() {
        // Set before super.initView so the window resizes for the soft keyboard and the input and
        // buttons stay above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.initView();
        // The presenter decides which mode to show and calls back into the matching show method.
        presenter.initSelectType();
        // This requires the "2" extra to be present. When it contains "Mbti", confirm starts
        // hidden until stepMbtiPage reaches page 3.
        if (getIntent().getStringExtra("2").contains("Mbti")) {
            createAiSelectConfirm.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips the Activity's default key handling, so this
        // method gives no back navigation. The screen is left through the cancel and confirm paths
        // instead.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the shared stream call state each time the screen pauses.
        SiyaAIGeneratorStreamCall.clear();
    }

    @Override
    public void confirmMbti() {
        CreateSiyaCharacterEntity.CharacterDTO characterDTO = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter();
        // An MBTI result must be exactly four characters. Example: "INTJ" is saved and the screen
        // closes; "INT" shows the input-full toast and the screen stays open.
        if (rollAdapter.getSelectedText().length() != 4) {
            ToastUtils.show(getString(R.string.base_input_full_tv));
            return;
        }
        characterDTO.setMbti(rollAdapter.getSelectedText());
        ActivityHelper.getInstance().finishActivity(this);
    }

    @Override
    public void showLanguageStyles() {
        createSelectMoreLayout.setVisibility(View.VISIBLE);
        // Resets the tag list before loading it, in that order.
        presenter.initTagList();
        presenter.loadTagList();
    }

    @Override
    public void showGreetingInput() {
        // Turns off the custom drawing on both labels; the active label then gets 16sp with the
        // two-color text, and the other gets 14sp grey.
        createSelectEdGreetingTv.setDraw(false);
        createSelectEdIntroductionTv.setDraw(false);
        // This tag marks greeting mode (true) versus introduction mode (false). isGreetingMode,
        // isGreetingTab and saveInputText cast it to boolean, so this method or showIntroductionInput must
        // run first.
        createSelectEdGreetingTv.setTag(true);
        createSelectEdIntroductionTv.setTag(false);
        createSelectEdGreetingTv.setTextSize(16);
        createSelectEdIntroductionTv.setTextSize(14);
        createSelectEdGreetingTv.setTextColor(new int[]{0xFFB389FE, 0xFFA0C2FD});
        createSelectEdIntroductionTv.setTextColor(new int[]{0xff999999, 0xff999999});
        createSelectEdLayout.setVisibility(View.VISIBLE);
        // Narrows the button bar to 250dp with a 15dp bottom margin while the text editor is
        // visible.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) createAiSelectBtLayout.getLayoutParams();
        layoutParams1.width = AutoSizeUtils.dp2px(this, 250);
        layoutParams1.bottomMargin = AutoSizeUtils.dp2px(this, 15);
        createAiSelectBtLayout.setLayoutParams(layoutParams1);
        if (greetingText == null) {
            greetingText = CreateSiyaCharacterEntity.createSiyaInstance().getGreeting();
        }
        if (overviewText == null) {
            overviewText = CreateSiyaCharacterEntity.createSiyaInstance().getOverview();
        }
        // Resets the counter to "（0/100）". If the restored text is not empty, updateCountText
        // replaces it with "n/100", for example "42/100" for a 42-character greeting.
        createSelectNumTv.setTag("100");
        createSelectNumTv.setText("（0/100）");
        if (TextUtils.isEmpty(greetingText)) {
            // With no saved greeting the limit is 100; otherwise lengthFilters keeps a longer
            // saved greeting whole.
            createSelectEd.setFilters(lengthFilters(100, 100));
        } else {
            createSelectEd.setFilters(lengthFilters(100, greetingText.length()));
        }
        if (!TextUtils.isEmpty(greetingText)) {
            createSelectEd.setText(greetingText);
        } else {
            createSelectEd.setText("");
        }
        if (!TextUtils.isEmpty(createSelectEd.getText())) {
            updateCountText(createSelectEd.getText().length());
        }
    }

    @Override
    public void showIntroductionInput() {
        createSelectEdIntroductionTv.setDraw(false);
        createSelectEdGreetingTv.setDraw(false);
        // Tags the labels for introduction mode so saveInputText and setInputText write into
        // overviewText.
        createSelectEdGreetingTv.setTag(false);
        createSelectEdIntroductionTv.setTag(true);
        createSelectEdIntroductionTv.setTextSize(16);
        createSelectEdGreetingTv.setTextSize(14);
        createSelectEdIntroductionTv.setTextColor(new int[]{0xFFB389FE, 0xFFA0C2FD});
        createSelectEdGreetingTv.setTextColor(new int[]{0xff999999, 0xff999999});
        createSelectEdLayout.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) createAiSelectBtLayout.getLayoutParams();
        layoutParams1.width = AutoSizeUtils.dp2px(this, 250);
        layoutParams1.bottomMargin = AutoSizeUtils.dp2px(this, 15);
        createAiSelectBtLayout.setLayoutParams(layoutParams1);
        if (greetingText == null) {
            greetingText = CreateSiyaCharacterEntity.createSiyaInstance().getGreeting();
        }
        if (overviewText == null) {
            overviewText = CreateSiyaCharacterEntity.createSiyaInstance().getOverview();
        }
        // Same counter reset as the greeting mode but with a limit of 300; for example, a
        // 120-character overview shows "120/300".
        createSelectNumTv.setTag("300");
        createSelectNumTv.setText("（0/300）");
        if (TextUtils.isEmpty(overviewText)) {
            createSelectEd.setFilters(lengthFilters(300, 300));
        } else {
            createSelectEd.setFilters(lengthFilters(300, overviewText.length()));
        }
        if (!TextUtils.isEmpty(overviewText)) {
            createSelectEd.setText(overviewText);
        } else {
            createSelectEd.setText("");
        }
        if (!TextUtils.isEmpty(createSelectEd.getText())) {
            // Builds the counter inline, with the same result as updateCountText.
            String num = String.valueOf(createSelectEd.getText().length());
            createSelectNumTv.setText(createSelectNumTv.getText().toString().replace("0/", num + "/"));
            createSelectNumTv.setText(num + "/" + createSelectNumTv.getTag().toString());
        }
    }


    @Override
    public void saveOverviewAndFinish() {
        // Like saveGreetingAndFinish, null or empty text is stored as "".
        if (!TextUtils.isEmpty(overviewText)) {
            CreateSiyaCharacterEntity.createSiyaInstance().setOverview(overviewText);
        } else {
            CreateSiyaCharacterEntity.createSiyaInstance().setOverview("");
        }
        ActivityHelper.getInstance().finishActivity(this);
    }

    @Override
    public void confirmSign(int index) {

        // Branches on the current sign step, not on index; index is the picked value to store for
        // that step.
        switch ((int) createSelectRadioPicker.getTag()) {
            //下列语句根据已选点出颜色
            case 0:
                // Example: step 0 with index 5 stores sunSign 5, highlights the moon label, moves
                // the step to 1 and shows the moon description.
                CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().setSunSign(index);
                createAiSelectSunTv.setTextSize(14);
                createAiSelectMoonTv.setTextSize(20);
                createAiSelectRiseTv.setTextSize(14);
                createAiSelectSunTv.setTextColor(getResources().getColor(R.color.tv_theme_fine_color));
                createAiSelectMoonTv.setTextColor(getResources().getColor(R.color.tv_theme_violet_light_color));
                createAiSelectRiseTv.setTextColor(getResources().getColor(R.color.tv_theme_fine_color));
                createAiSelectSunTv.setTypeface(Typeface.DEFAULT);
                createAiSelectMoonTv.setTypeface(Typeface.DEFAULT_BOLD);
                createAiSelectRiseTv.setTypeface(Typeface.DEFAULT);
                //存储取值count，用于后续判断所滚动[][]中类型
                createSelectRadioPicker.setTag((int) createSelectRadioPicker.getTag() + 1);
                // The description uses the presenter's selected index rather than the index
                // argument.
                showSignDescription(presenter.getSelectedIndex());
                break;
            case 1:
                // Stores the moon sign, moves the highlight to the rising label and the step to 2.
                CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().setMoonSign(index);
                createAiSelectSunTv.setTextSize(14);
                createAiSelectMoonTv.setTextSize(14);
                createAiSelectRiseTv.setTextSize(20);
                createAiSelectSunTv.setTextColor(getResources().getColor(R.color.tv_theme_fine_color));
                createAiSelectMoonTv.setTextColor(getResources().getColor(R.color.tv_theme_fine_color));
                createAiSelectRiseTv.setTextColor(getResources().getColor(R.color.tv_theme_violet_light_color));
                createAiSelectSunTv.setTypeface(Typeface.DEFAULT);
                createAiSelectMoonTv.setTypeface(Typeface.DEFAULT);
                createAiSelectRiseTv.setTypeface(Typeface.DEFAULT_BOLD);
                createSelectRadioPicker.setTag((int) createSelectRadioPicker.getTag() + 1);
                showSignDescription(presenter.getSelectedIndex());
                break;
            default:
                // Any step of 2 or more stores the ascendant and closes the screen, ending the
                // sun, moon, rising sequence.
                CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().setAscendant(index);
                ActivityHelper.getInstance().finishActivity(this);
        }

    }

    @Override
    public String getKeyword() {
        // Returns the tag search box text as the presenter's keyword.
        return createSelectMoreEd.getTextStr();
    }

    @Override
    public TELTEROFlowLayout getSelectedTagLayout() {
        return createSelectMoreList;
    }

    @Override
    public TELTEROFlowLayout getCandidateTagLayout() {
        return createSelectMoreSelectList;
    }

    @Override
    public void showSelectedTag(String text) {
        createSelectRollTitleTv.setText(text);
    }

    @Override
    public boolean isGreetingTab() {
        // Reads the same greeting-mode tag as isGreetingMode.
        return (boolean) createSelectEdGreetingTv.getTag();
    }

    @Override
    public void showTagCount(int count) {
        // Shows the count out of 5, for example 3 gives "(3/5)"; this method only displays the
        // number.
        createSelectMoreSelectNum.setText("(" + count + "/5)");
    }

    /*
  滚轮切换
 */

    @Override
    public void showSignPicker(String[] values) {
        // Starts at the sun step, which must be set before showSignDescription switches on the
        // tag.
        createSelectRadioPicker.setTag(0);
        showSignDescription(presenter.getSelectedIndex());
        createSelectRollLayout.setVisibility(View.VISIBLE);
        createSelectRadioPicker.setDisplayedValues(values);
        // The values run from 1 to values.length, so picker value v shows values[v-1] and the
        // range matches the displayed array exactly.
        createSelectRadioPicker.setMinValue(1);
        createSelectRadioPicker.setMaxValue(values.length);
        createSelectRadioPicker.setValue(1);
        createSelectRadioPicker.setWrapSelectorWheel(true);
        // Blocks focus on the picker's inner input so the wheel can only be scrolled, not typed
        // into.
        createSelectRadioPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        createSelectRadioPicker.setOnValueChangedListener(CreateAISelectActClickRestriction.getInstance());
    }

    @Override
    public void saveInputText(int length) {
        // The greeting tag decides the target: true saves into greetingText, false into
        // overviewText.
        if ((boolean) createSelectEdGreetingTv.getTag()) {
            greetingText = createSelectEd.getText().toString();
        } else {
            overviewText = createSelectEd.getText().toString();
        }
        createSelectNumTv.setText(createSelectNumTv.getText().toString().replace("0/", length + "/"));
        // The counter ends as "length/limit", for example 12 in introduction mode gives "12/300".
        createSelectNumTv.setText(length + "/" + createSelectNumTv.getTag().toString());
    }

    @Override
    public void stepMbtiPage(String[][] groups, int count) {
        // count is the step to take, such as -1 for back or +1 for forward. Stepping before page 0
        // closes the screen without saving.
        if ((int) createSelectRollList.getTag() + count < 0) {
            ActivityHelper.getInstance().finishActivity(this);
            return;
        } else if ((int) createSelectRollList.getTag() + count > groups.length - 1) {
            if (rollAdapter.getSelectedText().length() != 4) {
                ToastUtils.show(getString(R.string.base_input_full_tv));
                return;
            }
            return;
        }
        // The title and button states use the target page, computed before the tag is updated.
        createSelectRollTitleTv.setText(presenter.getRollTitle((int) createSelectRollList.getTag() + count));
        // Page 0 shows the cancel label on the left button; later pages show a different string.
        if ((int) createSelectRollList.getTag() + count == 0) {
            createAiSelectCancel.setText(getString(R.string.base_cancel_tv));
        } else {
            createAiSelectCancel.setText(getString(R.string.base_problem_tv));
        }

        // The confirm button appears only on page 3. Example: with tag 2 and count 1, the confirm
        // button shows and the seek progress becomes 4.
        if ((int) createSelectRollList.getTag() + count == 3) {
            createAiSelectConfirm.setVisibility(View.VISIBLE);
        } else {
            createAiSelectConfirm.setVisibility(View.INVISIBLE);
        }
        // The tag must be updated before showRollPage, which reads it to choose the group.
        createSelectRollList.setTag((int) createSelectRollList.getTag() + count);
        showRollPage(groups);
    }

    private void setInputText(String text) {
        // Empty text is ignored, so a blank hint never clears what the user typed.
        if (TextUtils.isEmpty(text)) return;
        boolean isGreeting = isGreetingMode();
        if (isGreeting) {
            greetingText = text;
            createSelectNumTv.setTag("100");
            // Example: a 120-character greeting gets a filter of 120, the tag "100" and the
            // counter "120/100", and the text is stored in greetingText.
            createSelectEd.setFilters(lengthFilters(100, text.length()));
        } else {
            overviewText = text;
            createSelectNumTv.setTag("300");
            createSelectEd.setFilters(lengthFilters(300, text.length()));
        }
        createSelectEd.setText(text);
        createSelectNumTv.setText(createSelectNumTv.getText().toString().replace("0/", text.length() + "/"));
        createSelectNumTv.setText(text.length() + "/" + createSelectNumTv.getTag().toString());
    }

    /**
     * The counter ends as the length, a slash and the tag's limit, for example 42 with tag "100"
     * gives "42/100".
     */
    private void updateCountText(int length) {
        createSelectNumTv.setText(createSelectNumTv.getText().toString().replace("0/", length + "/"));
        createSelectNumTv.setText(length + "/" + createSelectNumTv.getTag().toString());
    }

    /**
     * Highlights the sun label with 20sp, bold and violet, and sets the other two labels to 14sp,
     * regular and the fine color.
     */
    @Override
    public void selectSunTab() {
        createAiSelectSunTv.setTextSize(20);
        createAiSelectMoonTv.setTextSize(14);
        createAiSelectRiseTv.setTextSize(14);
        createAiSelectSunTv.setTypeface(Typeface.DEFAULT_BOLD);
        createAiSelectMoonTv.setTypeface(Typeface.DEFAULT);
        createAiSelectRiseTv.setTypeface(Typeface.DEFAULT);
        createAiSelectSunTv.setTextColor(getResources().getColor(R.color.tv_theme_violet_light_color));
        createAiSelectMoonTv.setTextColor(getResources().getColor(R.color.tv_theme_fine_color));
        createAiSelectRiseTv.setTextColor(getResources().getColor(R.color.tv_theme_fine_color));
        // The tag must match the highlighted label before showSignDescription reads it.
        createSelectRadioPicker.setTag(0);
        showSignDescription(presenter.getSelectedIndex());
    }

    @Override
    public void selectMoonTab() {
        createAiSelectSunTv.setTextSize(14);
        createAiSelectMoonTv.setTextSize(20);
        createAiSelectRiseTv.setTextSize(14);
        createAiSelectSunTv.setTypeface(Typeface.DEFAULT);
        createAiSelectMoonTv.setTypeface(Typeface.DEFAULT_BOLD);
        createAiSelectRiseTv.setTypeface(Typeface.DEFAULT);
        createAiSelectSunTv.setTextColor(getResources().getColor(R.color.tv_theme_fine_color));
        createAiSelectMoonTv.setTextColor(getResources().getColor(R.color.tv_theme_violet_light_color));
        createAiSelectRiseTv.setTextColor(getResources().getColor(R.color.tv_theme_fine_color));
        // Sets the step to moon sign so that showSignDescription and later confirmSign calls act on the
        // moon value.
        createSelectRadioPicker.setTag(1);
        showSignDescription(presenter.getSelectedIndex());
    }

    @Override
    public void selectRiseTab() {
        createAiSelectSunTv.setTextSize(14);
        createAiSelectMoonTv.setTextSize(14);
        createAiSelectRiseTv.setTextSize(20);
        createAiSelectSunTv.setTypeface(Typeface.DEFAULT);
        createAiSelectMoonTv.setTypeface(Typeface.DEFAULT);
        createAiSelectRiseTv.setTypeface(Typeface.DEFAULT_BOLD);
        createAiSelectSunTv.setTextColor(getResources().getColor(R.color.tv_theme_fine_color));
        createAiSelectMoonTv.setTextColor(getResources().getColor(R.color.tv_theme_fine_color));
        createAiSelectRiseTv.setTextColor(getResources().getColor(R.color.tv_theme_violet_light_color));
        // Sets the step to rising sign, so the next confirmSign call stores the ascendant and
        // closes the screen.
        createSelectRadioPicker.setTag(2);
        showSignDescription(presenter.getSelectedIndex());
    }

    @Override
    public void showHint(String text) {
        // After the base handling, the same text is put into the active input; setInputText skips
        // it when it is empty.
        super.showHint(text);
        setInputText(text);
    }

    @Override
    public void showSignDescription(int index) {
        // picker tag: 0 = sun sign, 1 = moon sign, 2 = rising sign
        switch ((int) createSelectRadioPicker.getTag()) {
            case 0:
                createAiSelectAspectTv.setText(Html.fromHtml("<font color=#999999>" + VariableConfig.CONSTELLATION_SUN_TYPE[index].split(",")[1] + "</font>"));
                break;
            case 1:
                createAiSelectAspectTv.setText(Html.fromHtml("<font color=#999999>" + VariableConfig.CONSTELLATION_MOON_TYPE[index].split(",")[1] + "</font>"));
                break;
            case 2:
                createAiSelectAspectTv.setText(Html.fromHtml("<font color=#999999>" + VariableConfig.CONSTELLATION_RISE_TYPE[index].split(",")[1] + "</font>"));
                break;
            // Any other step leaves the description unchanged.
            default:
        }
    }

    @Override
    public void showCandidateTags(List<String> mbti) {
        // Puts the candidate list on the same RecyclerView that showMbtiPages uses, so whichever
        // method runs last owns the list.
        createSelectRadioLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        createSelectRollList.setLayoutManager(manager);
        moreListAdapter = new CreateSelectListAdapter(mbti);
        createSelectRollList.setAdapter(moreListAdapter);
        moreListAdapter.setItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clicking an item selects it by its text.
                moreListAdapter.setSelectedFromText(moreListAdapter.getData().get(position));
            }
        });
    }

    @Override
    public void showMbtiPages(String[][] groups) {
        // Sets up MBTI paging: the seek bar, the page-0 title and the page tag 0, which must be
        // set before showRollPage reads it.
        createSelectRollSeek.setVisibility(View.VISIBLE);
        createSelectRollTitleTv.setText(presenter.getRollTitle(0));
        createSelectRollList.setTag(0);
        createSelectRadioLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        createSelectRollList.setLayoutManager(manager);
        // The adapter starts empty, and showRollPage fills it with groups[0].
        rollAdapter = new CreateSelectListAdapter(new ArrayList<>());
        createSelectRollList.setAdapter(rollAdapter);
        rollAdapter.setItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Updates the selection first, then notifies the presenter of the click.
                rollAdapter.setSelectedFromText(rollAdapter.getData().get(position));
                presenter.onRollItemClick();
            }
        });
        showRollPage(groups);
    }

    /**
     * Casts the greeting label's tag, so a show*Input method must have set it.
     */
    public boolean isGreetingMode() {
        return (boolean) createSelectEdGreetingTv.getTag();
    }


}
