/*
 * Runs a story chat screen: it reads a plot from intent JSON, shows its goal panel, then steps
 * through a list of story entries one at a time. User actions are handed to the injected presenter
 * through one shared click-listener singleton. The presenter calls back through the view methods,
 * such as showMessageList, onSocketMessage, showNextScene and showUserLine. dataList and
 * currentIndex decide which entry is on screen. Which panels are visible decides what goToNextStep
 * and getResultTextView do. initView creates the list and adapter before refreshTargetPanel runs,
 * and onNewIntent clears that state before reading the new intent.
 */
package com.teltero.chat.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.database.been.SIYAStoryChatDataEntity;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.chat.CheckPlotViewEntity;
import com.teltero.been.chat.StoryChatCreateEntity;
import com.teltero.been.chat.StoryChatSocketEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.chat.R;
import com.teltero.chat.R2;
import com.teltero.chat.adapter.StoryChatRecommendListAdapter;
import com.teltero.chat.clicklisten.StoryChatMainActClickRestriction;
import com.teltero.chat.contract.StoryChatMainActContract;
import com.teltero.chat.tools.StoryChatLoadingTools;
import com.teltero.src.widget.CustomTextView;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROFitLinearLayout;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.impl.MsgCenterStoryDialog;

import toast.ToastUtils;
import presenter.StoryChatMainPresenter;
import com.teltero.api.dagger.component.ActivityComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * @Description: 故事主界面
 */
@Route(path = "/story_chat_main/teltero/activity/")
public class StoryChatMainActivity extends StoryChatMainActContract.View {

    /**
     * Supplied by injectComponent2. Every presenter call below depends on that injection having
     * run first.
     */
    @Inject
    protected StoryChatMainPresenter presenter;

    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.story_chat_main_bg_iv)
    TELTEROImageView iv_bg;
    @BindView(R2.id.story_chat_main_select_iv)
    ImageView iv_select;
    @BindView(R2.id.story_chat_main_select_ll)
    LinearLayout ll_select;
    @BindView(R2.id.story_chat_main_reset_iv)
    ImageView iv_reset;
    @BindView(R2.id.story_chat_main_content_rl)
    RelativeLayout rl_layout;
    @BindView(R2.id.story_chat_main_base_ll)
    TELTEROFitLinearLayout ll_baseLayout;
    @BindView(R2.id.story_chat_main_chat_content_rl)
    RelativeLayout rl_chatContent;
    @BindView(R2.id.story_chat_main_target_content_rl)
    RelativeLayout rl_targetContent;
    @BindView(R2.id.story_chat_main_target_ll)
    LinearLayout ll_target;
    @BindView(R2.id.story_chat_main_target_tag_ll)
    LinearLayout ll_targetTag;
    @BindView(R2.id.story_chat_main_target_fold_iv)
    ImageView iv_fold;
    @BindView(R2.id.story_chat_main_target_next_iv)
    ImageView iv_targetNext;
    @BindView(R2.id.story_chat_main_result_ll)
    LinearLayout ll_resultTitle;
    @BindView(R2.id.story_chat_main_title_tv)
    TextView tv_targetTitle;
    @BindView(R2.id.story_chat_main_desc_tv)
    TextView tv_targetDesc;
    @BindView(R2.id.story_chat_main_recommend_title_tv)
    TextView tv_recommendTitle;
    @BindView(R2.id.story_chat_main_recommend_rv)
    RecyclerView rv_recommendList;
    @BindView(R2.id.story_chat_main_recommend_ll)
    LinearLayout ll_recommendContent;
    @BindView(R2.id.story_chat_main_loading_rl)
    RelativeLayout rl_loadingContent;
    @BindView(R2.id.story_chat_main_pb)
    ProgressBar pb_progress;
    @BindView(R2.id.story_chat_main_loading_ll)
    LinearLayout ll_loading;
    @BindView(R2.id.story_chat_main_loading_num_tv)
    TextView tv_loadingNum;
    @BindView(R2.id.story_chat_main_user_result_rl)
    RelativeLayout rl_userResult;
    @BindView(R2.id.story_chat_main_user_result_header_iv)
    TELTERORoundImageView iv_userHeader;
    @BindView(R2.id.story_chat_main_user_result_tv)
    CustomTextView tv_userResult;
    @BindView(R2.id.story_chat_main_result_rl)
    RelativeLayout rl_result;
    @BindView(R2.id.story_chat_main_result_next_iv)
    ImageView iv_resultNext;
    @BindView(R2.id.story_chat_main_result_title_tv)
    TextView tv_resultTitle;
    @BindView(R2.id.story_chat_main_result_tv)
    CustomTextView tv_result;
    @BindView(R2.id.story_chat_main_result_virtual_rl)
    RelativeLayout rl_virtualResult;
    @BindView(R2.id.story_chat_main_result_virtual_header_iv)
    TELTERORoundImageView iv_virtualHeader;
    @BindView(R2.id.story_chat_main_result_virtual_title)
    LinearLayout ll_virtualTitle;
    @BindView(R2.id.story_chat_main_result_virtual_title_tv)
    TextView tv_virtualTitle;
    @BindView(R2.id.story_chat_main_result_virtual_tv)
    CustomTextView tv_virtualResult;
    @BindView(R2.id.story_chat_main_end_ll)
    LinearLayout ll_end;
    @BindView(R2.id.story_chat_main_complete_title_tv)
    TextView tv_completeTitle;
    @BindView(R2.id.story_chat_main_complete_desc_tv)
    TextView tv_completeDesc;
    @BindView(R2.id.story_chat_main_complete_rl)
    RelativeLayout rl_completeContent;
    @BindView(R2.id.story_chat_main_complete_level_iv)
    ImageView iv_completeLevel;
    @BindView(R2.id.story_chat_main_input_ll)
    LinearLayout ll_input;
    @BindView(R2.id.story_chat_main_save_history_tv)
    TextView tv_saveHistory;
    @BindView(R2.id.story_chat_main_send_iv)
    ImageView iv_send;
    @BindView(R2.id.story_chat_input_gray_tv)
    TextView tv_inputGray;
    @BindView(R2.id.story_chat_main_send_et)
    TELTEROEditText et_send;
    @BindView(R2.id.story_chat_main_tips_in_center_tv)
    TextView tv_showTips;
    @BindView(R2.id.story_chat_main_virtual_iv)
    TELTERORoundImageView iv_virtual;
    @BindView(R2.id.story_chat_main_virtual_switch_ll)
    LinearLayout ll_changeVirtual;
    @BindView(R2.id.story_chat_main_virtual_name_tv)
    TELTEROTextView tv_virtual;

    /**
     * Not read anywhere in the code shown here.
     */
    private final String logTag = "StoryChatMainActivity";
    /**
     * Parsed by loadPlotInfo and stays null if the extra is missing or parsing fails.
     * showPlotCheckResult writes its goals, and the ended branch of onSocketMessage reads its
     * title.
     */
    private StoryChatCreateEntity.PlotDTO plot;
    /**
     * Entries the presenter delivers through showMessageList, shown one at a time starting at
     * currentIndex. It is created once in initView and cleared in place, so other methods may keep
     * the reference.
     */
    private List<SIYAStoryChatDataEntity> dataList;
    private StoryChatRecommendListAdapter recommendAdapter;
    /**
     * Latest message from onSocketMessage, or null after onNewIntent. showPerformanceTip reads its
     * metric changes.
     */
    private StoryChatSocketEntity socketEntity;
    /**
     * Message code the tips handler reacts to. Any other code is ignored.
     */
    private final int hideTipsMsgWhat = 20001;
    /**
     * Position in dataList of the entry on screen. showMessageList and onNewIntent set it to 0,
     * and showNextScene moves it up by one.
     */
    private int currentIndex = 0;
    /**
     * Backs isPlotChecked and the iv_select icon. It starts true here and onNewIntent sets it true
     * again. toggleSaveHistorySelected flips it.
     */
    private boolean endSelected = true;
    /**
     * Copied from the main character by showPlotCheckResult and reported through
     * isVirtualSwitchAllowed. onNewIntent sets it back to false.
     */
    private boolean allowVirtualSwitch = false;
    /**
     * Created with the activity on the main thread, so hide messages run there. The isFinishing
     * check keeps a late message from touching views once the screen is closing.
     */
    private Handler tipsHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == hideTipsMsgWhat && !isFinishing()) {
                tv_showTips.setText("");
                tv_showTips.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected int setLayoutResourceID() {
        return R.layout.story_chat_main_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the input row at the bottom
        // stays in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        baseTitleBackImgSrc.setBackgroundResource(R.mipmap.base_ic_back_white_side);
        iv_reset.setVisibility(View.VISIBLE);
        dataList = new ArrayList<SIYAStoryChatDataEntity>();
        // endSelected is always true at this point, so the selected icon is the one set. The else
        // branch mirrors toggleSaveHistorySelected.
        if (endSelected) {
            iv_select.setImageResource(R.mipmap.story_chat_main_end_selected);
        } else {
            iv_select.setImageResource(R.mipmap.story_chat_main_end_un_selected);
        }
        // Loads the plot before the list and watcher are set up, so the background, title, goal
        // and tags appear as early as possible.
        loadPlotInfo();
        initRecommendList();

        et_send.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trims before checking, so text made only of spaces, for example "  ", still
                // leaves the send button disabled.
                if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                    updateSendButton(true);
                } else {
                    updateSendButton(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Runs last so dataList, the adapter and all bound views already exist when it resets
        // panels or asks the presenter to restore.
        refreshTargetPanel();
    }

    public boolean isFirstPlot() {
        // Defaults to true when the caller set no extra, so a plain launch is treated as a first
        // plot.
        return getIntent().getBooleanExtra("INTENT_FIRST_PLOT_KEY", true);
    }

    /**
     * 重置结果
     */
    private void resetResultViews() {
        rl_targetContent.setVisibility(View.GONE);
        ll_end.setVisibility(View.GONE);
        rl_completeContent.setVisibility(View.GONE);
        rl_chatContent.setVisibility(View.GONE);
        ll_resultTitle.setVisibility(View.GONE);
        rl_userResult.setVisibility(View.GONE);
        rl_result.setVisibility(View.GONE);
        iv_resultNext.setVisibility(View.GONE);
        rl_virtualResult.setVisibility(View.GONE);
        ll_recommendContent.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tv_userResult.getText().toString().trim())) {
            rl_userResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 目标标签
     */
    private void showTargetTags(List<String> tags) {
        // A null or empty list returns without hiding or clearing the tag row, so any tags already
        // there stay on screen.
        if (tags != null && tags.size() > 0) {
            ll_targetTag.setVisibility(View.VISIBLE);
            // Removes earlier tags so a second call, for example from onNewIntent, replaces them
            // instead of adding more.
            ll_targetTag.removeAllViews();
            if (tags.size() > 0) {
                for (int i = 0; i < tags.size(); i++) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(AutoSizeUtils.dp2px(this, 2), AutoSizeUtils.dp2px(this, 2), AutoSizeUtils.dp2px(this, 2), AutoSizeUtils.dp2px(this, 2));
                    // The view is inflated with no parent, so its own layout params are dropped.
                    // The 2dp-margin params built above are passed to addView instead.
                    View view = LayoutInflater.from(this).inflate(R.layout.story_chat_main_target_tag_layout, null);
                    TELTEROTextView attrTitleTV = view.findViewById(R.id.story_chat_main_target_tag_attr_title_tv);
                    attrTitleTV.setText(tags.get(i));
                    // Children are not clickable, so taps fall through to ll_targetTag, which has
                    // the shared click listener.
                    view.setClickable(false);
                    attrTitleTV.setClickable(false);
                    ll_targetTag.addView(view,layoutParams);
                }
            }
        }
    }

    private void refreshTargetPanel() {
        // A first plot only needs the goal panel. Otherwise the presenter's restorePlot decides
        // what to show.
        if (isFirstPlot()) {
            resetResultViews();
            rl_targetContent.setVisibility(View.VISIBLE);
        } else {
            presenter.restorePlot();
        }
    }

    private void initRecommendList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((SimpleItemAnimator) rv_recommendList.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_recommendList.setItemAnimator(null);
        rv_recommendList.setHasFixedSize(true);
        rv_recommendList.setLayoutManager(linearLayoutManager);
        // Starts with an empty list. onSocketMessage later fills it through setData.
        recommendAdapter = new StoryChatRecommendListAdapter(this, new ArrayList<>());
        rv_recommendList.setAdapter(recommendAdapter);
        // Item taps go to the same singleton as the other views, which initOnClicked connects to
        // the presenter.
        recommendAdapter.setItemClickListener(StoryChatMainActClickRestriction.getInstance());
    }

    private void loadPlotInfo() {
        // Shows the loading container but hides the spinner row. isLoadingShown looks only at
        // ll_loading, so it reports false after this call.
        rl_loadingContent.setVisibility(View.VISIBLE);
        ll_loading.setVisibility(View.GONE);
        String plotString = getIntent().getStringExtra("INTENT_PLOT_INFO_KEY");
        if (!TextUtils.isEmpty(plotString)) {
            try {
                // A parse error is caught and ignored below. plot then keeps its old value, which
                // is null on the first launch.
                plot = GsonTools.getInstance().fromJson(plotString, StoryChatCreateEntity.PlotDTO.class);
                if (plot != null) {
                    Glide.with(this).load(plot.getCoverImgUrl()).transition(new DrawableTransitionOptions().crossFade()).into(iv_bg);
                    // Title and goal text are replaced only when the new values are not empty. An
                    // empty field leaves the previous text on screen, for example after
                    // onNewIntent.
                    if (!TextUtils.isEmpty(plot.getTitle())) {
                        tv_targetTitle.setText(plot.getTitle());
                    }
                    if (!TextUtils.isEmpty(plot.getPlotGoals())) {
                        tv_targetDesc.setText(getString(R.string.stroy_chat_main_target_desc_title_tv) + plot.getPlotGoals());
                    }
                    showTargetTags(plot.getKeywords());
                }
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public StoryChatMainPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initOnClicked() {
        // The singleton must get this presenter before any listener is attached, so that its
        // clicks reach this screen's presenter.
        StoryChatMainActClickRestriction.getInstance().initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(StoryChatMainActClickRestriction.getInstance());
        iv_fold.setOnClickListener(StoryChatMainActClickRestriction.getInstance());
        ll_changeVirtual.setOnClickListener(StoryChatMainActClickRestriction.getInstance());
        iv_reset.setOnClickListener(StoryChatMainActClickRestriction.getInstance());
        tv_inputGray.setOnClickListener(StoryChatMainActClickRestriction.getInstance());
        rl_result.setOnClickListener(StoryChatMainActClickRestriction.getInstance());
        tv_result.setOnClickListener(StoryChatMainActClickRestriction.getInstance());
        iv_resultNext.setOnClickListener(StoryChatMainActClickRestriction.getInstance());
        iv_send.setOnClickListener(StoryChatMainActClickRestriction.getInstance());
        tv_saveHistory.setOnClickListener(StoryChatMainActClickRestriction.getInstance());
        ll_target.setOnClickListener(StoryChatMainActClickRestriction.getInstance());
        tv_targetTitle.setOnClickListener(StoryChatMainActClickRestriction.getInstance());
        tv_targetDesc.setOnClickListener(StoryChatMainActClickRestriction.getInstance());
        iv_targetNext.setOnClickListener(StoryChatMainActClickRestriction.getInstance());
        ll_targetTag.setOnClickListener(StoryChatMainActClickRestriction.getInstance());
        rl_virtualResult.setOnClickListener(StoryChatMainActClickRestriction.getInstance());
        tv_virtualResult.setOnClickListener(StoryChatMainActClickRestriction.getInstance());
        ll_baseLayout.setOnClickListener(StoryChatMainActClickRestriction.getInstance());
        ll_select.setOnClickListener(StoryChatMainActClickRestriction.getInstance());
        // The same singleton also watches layout changes around the input field, for example when
        // the keyboard opens or closes.
        et_send.getViewTreeObserver().addOnGlobalLayoutListener(StoryChatMainActClickRestriction.getInstance());
    }

    @Override
    public void injectComponent2(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending hide-tips message and nulls the handler, so no message is handled
        // after the activity is destroyed.
        if (tipsHandler != null) {
            tipsHandler.removeCallbacksAndMessages(null);
            tipsHandler = null;
        }
        // Releases the shared loading helper that setInputVisible and showCurrentData start and
        // stop on rl_layout.
        StoryChatLoadingTools.getInstance().release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the presenter alone decides whether to
            // leave, for example by calling showLeaveDialog.
            presenter.handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Clears the old story state before replaceIntent. loadPlotInfo and refreshTargetPanel
        // then read the new extras through getIntent.
        dataList.clear();
        currentIndex = 0;
        socketEntity = null;
        // Clearing both texts stops resetResultViews from showing the old user line again.
        tv_userResult.setText("");
        tv_result.setText("");
        endSelected = true;
        allowVirtualSwitch = false;
        iv_select.setImageResource(R.mipmap.story_chat_main_end_selected);
        // Must come before loadPlotInfo and refreshTargetPanel, which both read getIntent().
        replaceIntent(intent);
        loadPlotInfo();
        refreshTargetPanel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first start after initView.
        presenter.refreshPlotView();
        presenter.refreshConnection();
    }

    @Override
    public void goToNextStep() {
        super.goToNextStep();
        // The goal panel is checked first, so while it is visible a tap always means leaving the
        // goal panel. Otherwise either visible result panel inside the chat area moves on to the
        // next result.
        if (rl_targetContent.getVisibility() == View.VISIBLE) {
            presenter.handleTargetNext();
        } else if (rl_chatContent.getVisibility() == View.VISIBLE && rl_result.getVisibility() == View.VISIBLE) {
            presenter.handleResultNext();
        } else if (rl_chatContent.getVisibility() == View.VISIBLE && rl_virtualResult.getVisibility() == View.VISIBLE) {
            presenter.handleResultNext();
        }
    }

    @Override
    public void toggleSaveHistorySelected() {
        super.toggleSaveHistorySelected();
        endSelected = !endSelected;
        if (endSelected) {
            iv_select.setImageResource(R.mipmap.story_chat_main_end_selected);
        } else {
            iv_select.setImageResource(R.mipmap.story_chat_main_end_un_selected);
        }
    }

    @Override
    public List<String> getOptionList() {
        if (recommendAdapter == null) {
            // Never returns null. Without an adapter or its data the caller gets a new empty list.
            return new ArrayList<String>();
        }
        if (recommendAdapter.getData() == null) {
            return new ArrayList<String>();
        }
        return recommendAdapter.getData();
    }

    @Override
    public boolean isPlotChecked() {
        return endSelected;
    }

    @Override
    public boolean isVirtualSwitchAllowed() {
        return allowVirtualSwitch;
    }

    @Override
    public String getInputText() {
        // Trimmed, so input made only of spaces comes back as an empty string.
        return et_send.getText().toString().trim();
    }

    @Override
    public void setInputVisible(boolean visible) {
        super.setInputVisible(visible);
        // Resets panels, then shows the chat area. The branch below then shows either the spinner
        // or an entry.
        resetResultViews();
        rl_chatContent.setVisibility(View.VISIBLE);
        if (visible) {
            // A non-zero index with visible set to true, as showUserLine does, shows the spinner
            // in rl_result and starts the loading animation. At index 0 the current entry is shown
            // instead, or the spinner when the list is empty.
            if (currentIndex != 0) {
                rl_result.setVisibility(View.VISIBLE);
                ll_resultTitle.setVisibility(View.GONE);
                rl_loadingContent.setVisibility(View.GONE);
                ll_loading.setVisibility(View.VISIBLE);
                StoryChatLoadingTools.getInstance().startLoading(rl_layout);
            } else {
                showCurrentData();
            }
        } else {
            showCurrentData();
        }
    }

    @Override
    public void setSendEnabled(boolean enabled) {

    }

    @Override
    public CustomTextView getResultTextView() {
        // The standard result panel is checked first. When neither result panel is visible this
        // returns null, so callers must check for it.
        if (rl_result.getVisibility() == View.VISIBLE) {
            return tv_result;
        } else if (rl_virtualResult.getVisibility() == View.VISIBLE) {
            return tv_virtualResult;
        }
        return null;
    }

    @Override
    public boolean isLoadingShown() {
        // Only the spinner row counts. rl_loadingContent being visible does not make this true.
        return ll_loading.getVisibility() == View.VISIBLE;
    }

    @Override
    public String getSessionId() {
        return getIntent().getStringExtra("INTENT_SESSION_ID_KEY");
    }

    @Override
    public String getHumanId() {
        return getIntent().getStringExtra("INTENT_HUMAN_ID_KEY");
    }

    @Override
    public boolean hasMainCharacter() {
        // True once showPlotCheckResult has set a name that is not blank.
        if (!TextUtils.isEmpty(tv_virtual.getText().toString().trim())) {
            return true;
        }
        return false;
    }

    @Override
    public String getPlotId() {
        return getIntent().getStringExtra("INTENT_PLOT_ID_KEY");
    }

    @Override
    public StoryChatSocketEntity getSocketEntity() {
        return socketEntity;
    }

    @Override
    public void hideInputPanel() {
        super.hideInputPanel();
        ll_input.setVisibility(View.GONE);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the edit field's window token to close the keyboard opened by openInputPanel.
        inputMethodManager.hideSoftInputFromWindow(et_send.getWindowToken(), 0);
    }

    @Override
    public void onRegenerateClick() {
        super.onRegenerateClick();
        try {
            Rect localRect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
            int heightDifference = getWindow().getDecorView().getRootView().getHeight() / 5;
        } catch (Exception e) {
        }
    }

    private void showCurrentData() {
        // The empty-list branch shows the spinner instead of an entry.
        if (dataList.size() > 0) {
            // currentIndex must be below dataList.size(). showNextScene only calls this after
            // checking that bound, and showMessageList resets the index to 0.
            SIYAStoryChatDataEntity currentData = dataList.get(currentIndex);
            // Type "0" fills rl_result with a title, a next button and animated text, and stops
            // the spinner. Type "2" fills rl_virtualResult with the character name and avatar. Any
            // other type leaves the panels as resetResultViews left them.
            if (currentData.getTYPE().equals("0")) {
                rl_result.setVisibility(View.VISIBLE);
                iv_resultNext.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(currentData.getTITLE())) {
                    ll_resultTitle.setVisibility(View.VISIBLE);
                    tv_resultTitle.setText(currentData.getTITLE());
                } else {
                    ll_resultTitle.setVisibility(View.GONE);
                }
                // Puts the loading container back and hides the spinner, so isLoadingShown becomes
                // false once an entry is on screen.
                rl_loadingContent.setVisibility(View.VISIBLE);
                ll_loading.setVisibility(View.GONE);
                StoryChatLoadingTools.getInstance().stopLoading();
                tv_result.animateText(currentData.getCONTENT());
            }
            if (currentData.getTYPE().equals("2")) {
                rl_virtualResult.setVisibility(View.VISIBLE);
                tv_virtualResult.animateText(currentData.getCONTENT());
                // The title row is hidden by default and shown only when the entry names a
                // character.
                ll_virtualTitle.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(currentData.getCHARACTER())) {
                    ll_virtualTitle.setVisibility(View.VISIBLE);
                    tv_virtualTitle.setText(currentData.getCHARACTER().toString().trim());
                }
                // Falls back to the default role image when the avatar URL fails to load.
                Glide.with(this).load(currentData.getAVATARURL()).error(R.mipmap.guide_home_role_type_default).into(iv_virtualHeader);
            }
        } else {
            rl_result.setVisibility(View.VISIBLE);
            ll_resultTitle.setVisibility(View.GONE);
            rl_loadingContent.setVisibility(View.GONE);
            ll_loading.setVisibility(View.VISIBLE);
            StoryChatLoadingTools.getInstance().startLoading(rl_layout);
        }
    }

    @Override
    public void showNextScene() {
        super.showNextScene();
        // Example with three entries: index 1 shows entry 1, and index 2 is the last entry, so the
        // tip shows first. Index 3 is not below the size of 3, so the recommended options appear
        // instead.
        currentIndex = currentIndex + 1;
        if (currentIndex < dataList.size()) {
            if (currentIndex == dataList.size() - 1) {
                // The performance tip appears only with the last entry of the current list.
                showPerformanceTip();
            }
            setInputVisible(false);
        } else {
            showRecommendOptions();
        }
    }

    @Override
    public void showPlotCheckResult(CheckPlotViewEntity checkPlotView) {
        super.showPlotCheckResult(checkPlotView);
        if (checkPlotView != null) {
            if (!TextUtils.isEmpty(checkPlotView.getPlotGoals())) {
                // Updates the plot in memory as well as the label, so plot and screen show the
                // same goal.
                plot.setPlotGoals(checkPlotView.getPlotGoals());
                tv_targetDesc.setText(getString(R.string.stroy_chat_main_target_desc_title_tv) + checkPlotView.getPlotGoals());
            }
            if (checkPlotView.getMainCharacter() != null) {
                Glide.with(this).load(checkPlotView.getMainCharacter().getAvatarUrl()).error(R.mipmap.guide_home_role_type_default).into(iv_virtual);
                tv_virtual.setText(checkPlotView.getMainCharacter().getName());
                // Stored for isVirtualSwitchAllowed.
                allowVirtualSwitch = checkPlotView.getMainCharacter().isAllowSwitch();
            }
        }
    }

    @Override
    public void showMessageList(List<SIYAStoryChatDataEntity> dataList) {
        super.showMessageList(dataList);
        // Replaces the list in place and goes back to the first entry.
        this.dataList.clear();
        currentIndex = 0;
        this.dataList.addAll(dataList);
        // Only when the spinner is waiting does the first entry appear at once. Otherwise the list
        // is kept until setInputVisible or showNextScene shows it.
        if (isLoadingShown()) {
            setInputVisible(false);
        }
    }

    /**
     * 替换意图
     */
    private void replaceIntent(Intent intent) {
        try {
            // Makes later getIntent calls, such as getPlotId and isFirstPlot, return the new
            // intent's extras.
            setIntent(intent);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSocketMessage(StoryChatSocketEntity socketEntity, boolean isEnd) {
        super.onSocketMessage(socketEntity, isEnd);
        this.socketEntity = socketEntity;
        List<String> otherRecommendList = new ArrayList<>();
        // Clears the title first, so a message with no decision task leaves it blank. The adapter
        // keeps its earlier options.
        tv_recommendTitle.setText("");
        if (this.socketEntity.getDecisionTask() != null) {
            if (!TextUtils.isEmpty(this.socketEntity.getDecisionTask().getTaskDescription())) {
                tv_recommendTitle.setText(this.socketEntity.getDecisionTask().getTaskDescription());
            }
            // Options A to C are added only when not empty, and a fixed input entry always goes
            // last. Example: A and C set and B empty gives [A, C, input], so the list holds one to
            // four items.
            if (!TextUtils.isEmpty(this.socketEntity.getDecisionTask().getOptionA())) {
                otherRecommendList.add(this.socketEntity.getDecisionTask().getOptionA());
            }
            if (!TextUtils.isEmpty(this.socketEntity.getDecisionTask().getOptionB())) {
                otherRecommendList.add(this.socketEntity.getDecisionTask().getOptionB());
            }
            if (!TextUtils.isEmpty(this.socketEntity.getDecisionTask().getOptionC())) {
                otherRecommendList.add(this.socketEntity.getDecisionTask().getOptionC());
            }
            otherRecommendList.add(getString(R.string.stroy_chat_main_recommend_input_tv));
            if (recommendAdapter != null) {
                recommendAdapter.setData(otherRecommendList);
            }
        }
        // An ended story replaces the chat with the completion panel. Clearing the user line keeps
        // resetResultViews from showing it again later.
        if (socketEntity.isEnded()) {
            resetResultViews();
            rl_loadingContent.setVisibility(View.VISIBLE);
            ll_loading.setVisibility(View.GONE);
            tv_userResult.setText("");
            rl_userResult.setVisibility(View.GONE);
            ll_end.setVisibility(View.VISIBLE);
            rl_completeContent.setVisibility(View.VISIBLE);
            tv_completeTitle.setText(plot.getTitle());
            String desc = "";
            if (this.socketEntity.getEvaluation() != null) {
                // The ending text and the rating are read only when an evaluation exists. Without
                // one, the default completion text is shown and the level image is hidden.
                desc = this.socketEntity.getEvaluation().getEndingDescription().trim();
            }
            if (!TextUtils.isEmpty(desc)) {
                tv_completeDesc.setText(desc);
            } else {
                tv_completeDesc.setText(getString(R.string.stroy_chat_main_complete_desc_tv));
            }
            String level = "";
            if (this.socketEntity.getEvaluation() != null) {
                level = this.socketEntity.getEvaluation().getRating().trim();
            }
            if (!TextUtils.isEmpty(level)) {
                // Upper-cased first, so "ss" matches "SS". A rating outside A to D, S, SS and SSS
                // leaves the image visible with whatever image it already had.
                String levelValue = level.toUpperCase();
                iv_completeLevel.setVisibility(View.VISIBLE);
                if (levelValue.equals("A")) {
                    iv_completeLevel.setImageResource(R.mipmap.story_history_status_a);
                }
                if (levelValue.equals("B")) {
                    iv_completeLevel.setImageResource(R.mipmap.story_history_status_b);
                }
                if (levelValue.equals("C")) {
                    iv_completeLevel.setImageResource(R.mipmap.story_history_status_c);
                }
                if (levelValue.equals("D")) {
                    iv_completeLevel.setImageResource(R.mipmap.story_history_status_d);
                }
                if (levelValue.equals("S")) {
                    iv_completeLevel.setImageResource(R.mipmap.story_history_status_s);
                }
                if (levelValue.equals("SS")) {
                    iv_completeLevel.setImageResource(R.mipmap.story_history_status_ss);
                }
                if (levelValue.equals("SSS")) {
                    iv_completeLevel.setImageResource(R.mipmap.story_history_status_sss);
                }
            } else {
                iv_completeLevel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showLeaveDialog() {
        super.showLeaveDialog();
        // The cancel callback shows a toast and then finishes this activity through the helper.
        new MsgCenterStoryDialog(this) {
            @Override
            public void callBackCancel() {
                super.callBackCancel();
                ToastUtils.show(StoryChatMainActivity.this.getString(R.string.stroy_chat_main_back_toast_tv));
                ActivityHelper.getInstance().finishActivity(StoryChatMainActivity.this);
            }
        }.setDialogBg(R.drawable.base_shape_dialog_gray_theme).setContent(getString(R.string.stroy_chat_main_save_history_dialog_title_tv)).setNextBtTv(getString(R.string.stroy_chat_main_save_history_dialog_next_tv)).show();
    }

    @Override
    public void openInputPanel() {
        super.openInputPanel();
        ll_input.setVisibility(View.VISIBLE);
        et_send.requestFocus();
        // Clearing the text sets off the watcher in initView, which disables the send button until
        // the user types.
        et_send.setText("");
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it. The field needs focus first,
        // which is why requestFocus comes before this line.
        inputMethodManager.showSoftInput(et_send, InputMethodManager.SHOW_IMPLICIT);
    }

    private void updateSendButton(boolean isEnabled) {
        // Called from the text watcher. The icon and the enabled state always change together.
        iv_send.setImageResource(isEnabled ? R.mipmap.create_ic_siya_send_select : R.mipmap.create_ic_siya_send_unselect);
        iv_send.setEnabled(isEnabled);
    }

    @Override
    public void showRecommendOptions() {
        super.showRecommendOptions();
        resetResultViews();
        // Hidden explicitly because resetResultViews shows the user line again whenever it has
        // text.
        rl_userResult.setVisibility(View.GONE);
        ll_recommendContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResetDialog() {
        super.showResetDialog();
        new MsgCenterStoryDialog(this) {
            @Override
            public void callBackCancel() {
                super.callBackCancel();
                // Only the dialog's cancel callback starts the reset. The presenter carries it
                // out.
                presenter.resetPlot();
            }
        }.setDialogBg(R.drawable.base_shape_dialog_gray_theme).setContent(getString(R.string.stroy_chat_main_reset_dialog_title_tv)).setNextBtTv(getString(R.string.base_ok_tv)).setCancelBt(getString(R.string.base_cancel_tv)).show();
    }

    @Override
    public void showUserLine(String line) {
        super.showUserLine(line);
        resetResultViews();
        rl_userResult.setVisibility(View.VISIBLE);
        tv_userResult.setText(line);
        // Reads the stored user JSON from shared preferences for the avatar, falling back to the
        // default role image on a load error.
        UserInfoEntity userInfo = GsonTools.getInstance().fromJson(ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData(), UserInfoEntity.class);
        Glide.with(this).load(userInfo.getPhoto()).error(R.mipmap.guide_home_role_type_default).into(iv_userHeader);
        // Passes true, so after the first entry the spinner shows in the result panel while the
        // next entries are awaited.
        setInputVisible(true);
    }

    /**
     * 开始游戏
     */
    @Override
    public void onStartSocket() {
        super.onStartSocket();
        resetResultViews();
        rl_targetContent.setVisibility(View.VISIBLE);
        // Sends the fixed start text through the presenter with type "TEXT" and no first argument.
        // The goal panel stays visible meanwhile.
        presenter.sendMessage(null, getString(R.string.stroy_chat_main_start_socket_tv), "TEXT");
    }

    private void showPerformanceTip() {
        // Only the first metric change is shown. A null or empty list, null metrics or a zero
        // change shows nothing.
        if(socketEntity.getPerformanceMetricsChanges() == null){
            return;
        }
        if(socketEntity.getPerformanceMetricsChanges().size() > 0){
            StoryChatSocketEntity.PerformanceMetricschangeDTO changeDTO = socketEntity.getPerformanceMetricsChanges().get(0);
            if(changeDTO.getMetrics() == null){
                return;
            }
            if (changeDTO.getMetrics().getChange() != 0) {
                tv_showTips.setVisibility(View.VISIBLE);
                if(changeDTO.getMetrics().getChange() > 0){
                    //增加
                    tv_showTips.setText(changeDTO.getPerformanceMetric() + "+" + changeDTO.getMetrics().getChange());
                }else{
                    // A negative change already carries its minus sign, so -2 shows as the metric
                    // followed by "-2". A positive 3 shows as the metric followed by "+3" through
                    // the branch above.
                    tv_showTips.setText(changeDTO.getPerformanceMetric() + changeDTO.getMetrics().getChange());
                }
                // Removes any earlier hide message, so each new tip gets a full 2000 ms before the
                // handler hides it.
                tipsHandler.removeCallbacksAndMessages(null);
                tipsHandler.sendEmptyMessageDelayed(hideTipsMsgWhat, 2000);
            }
        }
    }
}
