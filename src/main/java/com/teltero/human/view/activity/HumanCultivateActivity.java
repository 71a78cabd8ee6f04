/*
 * Runs the screen where a user works through a character's cultivation tasks, picks a voice, chat
 * model and visibility, and edits dialogue samples. onResume rebuilds the list adapters and then
 * asks the presenter to load data. The presenter answers through the overridden show, notify and
 * refresh callbacks, which fill the views. Every pick is written into the shared object returned
 * by CreateSiyaCharacterEntity.createSiyaInstance(), and refreshBasicInfo reads it back into the
 * labels. Three drop-down RecyclerViews (voice, chat model, privacy) are opened and closed by
 * visibility alone, and all clicks go to one singleton click handler that holds the presenter.
 */
package com.teltero.human.view.activity;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.HumanChatModelEntity;
import com.teltero.been.create.HumanCultivateEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.human.R;
import com.teltero.human.adapter.HumanChatModelListAdapter;
import com.teltero.human.adapter.HumanPrivacyListAdapter;
import com.teltero.human.adapter.HumanVoiceListAdapter;
import com.teltero.human.clicklisten.HumanCultivateActClickRestriction;
import com.teltero.human.contract.HumanCultivateActContract;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;

import com.teltero.api.dagger.component.ActivityComponent;
import dialogue.DialogueSampleAdapter;
import presenter.HumanCultivatePresenter;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The view side of HumanCultivateActContract. The base class calls inject, initData, initView,
 * initOnClicked and setLayoutResourceID, and the presenter calls the other public overrides.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/human_cultivate/teltero/activity/")
public class HumanCultivateActivity extends HumanCultivateActContract.View {


    /**
     * ButterKnife fills each annotated field with the view of the given resource id. That view
     * must exist in the layout from setLayoutResourceID, because a required binding with no
     * matching view fails at bind time.
     */
    @BindView(5281)
    TELTEROImageView baseTitleBackImg;

    @BindView(5282)
    TELTEROImageView baseTitleBackImgSrc;

    @BindView(6513)
    TELTEROShadeTextView titleBarTv;

    @BindView(6504)
    TELTEROTextView titleBarCenterTv;

    @BindView(6505)
    TELTEROImageView titleBarIcon;

    @BindView(6507)
    TELTEROTextView titleBarLeftTv;

    @BindView(5283)
    LinearLayout baseTitleBarGroup;

    @BindView(6511)
    TELTEROImageView titleBarSubmitImg;

    @BindView(6512)
    TELTEROTextView titleBarSubmitTv;
    /**
     * Shows progress as completed/total, set in showCultivateTasks.
     */
    @BindView(5920)
    TELTEROTextView humanCultivateNumTv;
    @BindView(5936)
    TELTEROImageView humanCultivateXImg;
    @BindView(5924)
    TELTEROImageView humanCultivateTiktokImg;
    @BindView(5905)
    TELTEROImageView humanCultivateInsImg;
    @BindView(5903)
    TELTEROImageView humanCultivateDiscordImg;
    @BindView(5904)
    TELTEROImageView humanCultivateFacebookImg;
    /**
     * This and the other *StyleImg fields each show a checked or unchecked icon for one task,
     * chosen in showCultivateTasks.
     */
    @BindView(5933)
    TELTEROImageView humanCultivateVoiceStyleImg;
    @BindView(5930)
    LinearLayout humanCultivateVoiceLayout;
    @BindView(5934)
    LinearLayout humanCultivateVoiceStyleLayout;
    @BindView(5900)
    TELTEROImageView humanCultivateChapterStyleImg;
    @BindView(5899)
    TELTEROImageView humanCultivateChapterEdImg;
    @BindView(5898)
    LinearLayout humanCultivateChapterAddLayout;
    @BindView(5918)
    TELTEROImageView humanCultivateMomentStyleImg;
    @BindView(5915)
    TELTEROImageView humanCultivateMomentAddImg;
    @BindView(5916)
    LinearLayout humanCultivateMomentAddLayout;
    @BindView(5919)
    LinearLayout humanCultivateMomentStyleLayout;
    @BindView(5912)
    TELTEROImageView humanCultivateModelStyleImg;
    @BindView(5914)
    TELTEROTextView humanCultivateModelTv;
    @BindView(5913)
    RelativeLayout humanCultivateModelStyleLayout;
    @BindView(5908)
    LinearLayout humanCultivateModelLayout;
    @BindView(5928)
    TELTEROImageView humanCultivateVisibleStyleImg;
    @BindView(5901)
    TELTEROImageView humanCultivateDialogueStyleImg;
    @BindView(5911)
    TELTEROImageView humanCultivateModelSaveImg;
    /**
     * Drop-down of chat models. showChatModelList opens it, and a pick, hideChatModelList,
     * showPrivacyList or a touch on the root layout closes it.
     */
    @BindView(5909)
    RecyclerView humanCultivateModelList;
    /**
     * Drop-down of voices, filled by showVoiceList. It closes on a valid pick, on hideVoiceList,
     * on a root touch, or when showVoiceList gets an error.
     */
    @BindView(5925)
    RecyclerView humanCultivateVideoList;
    /**
     * Drop-down of visibility options. It only opens through showPrivacyList, which also closes
     * the chat model list.
     */
    @BindView(5922)
    RecyclerView humanCultivatePrivacyList;
    /**
     * Container that DialogueSampleAdapter.attachTo fills with the dialogue sample rows.
     */
    @BindView(5907)
    LinearLayout humanCultivateList;
    @BindView(5902)
    LinearLayout humanCultivateDialogueStyleLayout;
    /**
     * Root layout. Its touch listener, set in initOnClicked, closes all three drop-downs.
     */
    @BindView(5906)
    RelativeLayout humanCultivateLayout;
    @BindView(5927)
    TELTEROImageView humanCultivateVisibleSaveImg;
    @BindView(5921)
    LinearLayout humanCultivatePrivacyLayout;
    @BindView(5923)
    TELTEROTextView humanCultivatePrivacyTv;
    @BindView(5932)
    TELTEROImageView humanCultivateVoiceSaveImg;
    @BindView(5896)
    TELTEROImageView humanCultivateAddSaveImg;
    @BindView(5917)
    TELTEROTextView humanCultivateMomentNoteTv;
    @BindView(5935)
    TELTEROTextView humanCultivateVoiceTv;
    @BindView(5931)
    TELTEROTextView humanCultivateVoiceNotesTv;
    /**
     * Add-sample button. It is visible only while there are fewer than 5 dialogue samples.
     */
    @BindView(5897)
    TELTEROTextView humanCultivateAddTv;

    /**
     * Set by Dagger when inject runs. onResume and initOnClicked depend on it already being set.
     */
    @Inject
    protected HumanCultivatePresenter presenter;

    /**
     * All four adapters are created again on every onResume, so presenter callbacks always reach
     * the newest instances.
     */
    private HumanVoiceListAdapter voiceAdapter;
    private HumanChatModelListAdapter chatModelAdapter;
    private HumanPrivacyListAdapter privacyAdapter;
    private DialogueSampleAdapter dialogueSampleAdapter;

    /**
     * Parsed from the intent in initData. onResume reads its name, and setupDialogueList passes it
     * to the dialogue adapter, so it must be set before the first onResume.
     */
    private UserHumanDetailsEntity humanDetails;

    @Override
    public HumanCultivatePresenter getPresenter() {
        return this.presenter;
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The adapters are set up before any load call, so callbacks such as showVoiceList and
     * showChatModels find a non-null adapter to refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setupVoiceList();
        setupChatModelList();
        setupPrivacyList();
        setupDialogueList();
        presenter.loadCultivateTasks();
        presenter.loadVoices();
        // Replaces the [XXX] token in the moment note with the character's name. This throws if
        // humanDetails was not filled in initData.
        humanCultivateMomentNoteTv.setText(getString(R.string.human_cultivate_moment_notes_one_tv).replace("[XXX]", humanDetails.getName()));
        presenter.loadBasicInfo();
        presenter.loadVoiceList(true);
    }

    /**
     * Starts with an empty list, which showVoiceList fills later. A tap is routed through
     * onVoiceSelected to selectVoice.
     */
    private void setupVoiceList() {
        voiceAdapter = new HumanVoiceListAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        humanCultivateVideoList.setLayoutManager(layoutManager);
        humanCultivateVideoList.setAdapter(voiceAdapter);
        voiceAdapter.setItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HumanCultivateActivity.this.onVoiceSelected(position);
            }
        });
    }

    /**
     * Same pattern as the voice list. A tap goes to onChatModelSelected.
     */
    private void setupChatModelList() {
        chatModelAdapter = new HumanChatModelListAdapter(new ArrayList<>(), null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        humanCultivateModelList.setLayoutManager(layoutManager);
        humanCultivateModelList.setAdapter(chatModelAdapter);
        chatModelAdapter.setItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HumanCultivateActivity.this.onChatModelSelected(position);
            }
        });
    }

    /**
     * The position indexes the adapter's current data. The entry's name and id are both stored on
     * the shared basic info, and refreshBasicInfo then shows the new name.
     */
    private void onChatModelSelected(int position) {
        humanCultivateModelList.setVisibility(View.GONE);
        CreateSiyaCharacterEntity.createSiyaInstance().getBasic().setChatModel(chatModelAdapter.getData().get(position).getChatModelName());
        CreateSiyaCharacterEntity.createSiyaInstance().getBasic().setChatModelId(chatModelAdapter.getData().get(position).getChatModelId());
        refreshBasicInfo();
    }

    /**
     * Same pattern again. A tap goes to onPrivacySelected.
     */
    private void setupPrivacyList() {
        privacyAdapter = new HumanPrivacyListAdapter(this, new ArrayList<>(), null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        humanCultivatePrivacyList.setLayoutManager(layoutManager);
        humanCultivatePrivacyList.setAdapter(privacyAdapter);
        privacyAdapter.setItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HumanCultivateActivity.this.onPrivacySelected(position);
            }
        });
    }

    /**
     * Stores the chosen option string as the visibility. The label starts as visible and switches
     * to invisible only when the stored value is exactly "1", so an empty value or any other value
     * keeps the visible text. refreshBasicInfo applies the same rule.
     */
    private void onPrivacySelected(int position) {
        humanCultivatePrivacyList.setVisibility(View.GONE);
        CreateSiyaCharacterEntity.createSiyaInstance().getBasic().setVisibility(privacyAdapter.getData().get(position));
        String vi = CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getVisibility();
        humanCultivatePrivacyTv.setText(getResources().getString(R.string.human_cultivate_visible_item_sub_tv));
        if (!TextUtils.isEmpty(vi) && vi.equals("1")) {
            humanCultivatePrivacyTv.setText(getResources().getString(R.string.human_cultivate_invisible_item_sub_tv));
        }
    }

    private void onVoiceSelected(int position) {
        selectVoice(position);
    }

    /**
     * Each of the six task flags picks the checked or unchecked icon for its row. The flags are
     * Boolean objects unboxed in the if tests, so each must be non-null.
     */
    @Override
    public void showCultivateTasks(HumanCultivateEntity tasks) {
        super.showCultivateTasks(tasks);
        Boolean moment = tasks.getTasks().getPost().getCompleted();
        Boolean voice = tasks.getTasks().getVoice().getCompleted();
        Boolean chapter = tasks.getTasks().getChapter().getCompleted();
        Boolean chatModel = tasks.getTasks().getChatModel().getCompleted();
        Boolean privacy = tasks.getTasks().getVisibility().getCompleted();
        Boolean sample = tasks.getTasks().getDialogueSample().getCompleted();
        if (moment) {
            humanCultivateMomentStyleImg.setImageResource(R.mipmap.human_ic_cultivate_checked);
        } else {
            humanCultivateMomentStyleImg.setImageResource(R.mipmap.human_ic_cultivate_un_checked);
        }
        if (voice) {
            humanCultivateVoiceStyleImg.setImageResource(R.mipmap.human_ic_cultivate_checked);
        } else {
            humanCultivateVoiceStyleImg.setImageResource(R.mipmap.human_ic_cultivate_un_checked);
        }
        if (chapter) {
            humanCultivateChapterStyleImg.setImageResource(R.mipmap.human_ic_cultivate_checked);
        } else {
            humanCultivateChapterStyleImg.setImageResource(R.mipmap.human_ic_cultivate_un_checked);
        }
        if (chatModel) {
            humanCultivateModelStyleImg.setImageResource(R.mipmap.human_ic_cultivate_checked);
        } else {
            humanCultivateModelStyleImg.setImageResource(R.mipmap.human_ic_cultivate_un_checked);
        }
        if (privacy) {
            humanCultivateVisibleStyleImg.setImageResource(R.mipmap.human_ic_cultivate_checked);
        } else {
            humanCultivateVisibleStyleImg.setImageResource(R.mipmap.human_ic_cultivate_un_checked);
        }
        if (sample) {
            humanCultivateDialogueStyleImg.setImageResource(R.mipmap.human_ic_cultivate_checked);
        } else {
            humanCultivateDialogueStyleImg.setImageResource(R.mipmap.human_ic_cultivate_un_checked);
        }
        // For example, a completedCount of 3 and a total of 6 display as "3/6".
        humanCultivateNumTv.setText(tasks.getCompletedCount() + "/" + tasks.getTotal());
    }

    /**
     * When empty, the voice picker is hidden and the note is shown. The note's [XXX] token is
     * replaced by a coloured HTML span that Html.fromHtml renders. When not empty, the picker is
     * shown and the note is hidden.
     */
    @Override
    public void showVoiceEmptyState(boolean isEmpty) {
        super.showVoiceEmptyState(isEmpty);
        if (isEmpty) {
            humanCultivateVoiceLayout.setVisibility(View.GONE);
            humanCultivateVoiceNotesTv.setVisibility(View.VISIBLE);
            String fullText = getString(R.string.human_cultivate_voice_null_tv);
            String siteUrl = "www.chat-app.example";
            fullText = fullText.replace("[XXX]", "<font color=#B8ADF0>" + siteUrl + "</font>");
            humanCultivateVoiceNotesTv.setText(Html.fromHtml(fullText));
        } else {
            humanCultivateVoiceLayout.setVisibility(View.VISIBLE);
            humanCultivateVoiceNotesTv.setVisibility(View.GONE);
            String fullText = getString(R.string.human_cultivate_voice_null_tv);
            String siteUrl = "www.chat-app.example";
            fullText = fullText.replace("[XXX]", "<font color=#B8ADF0>" + siteUrl + "</font>");
            humanCultivateVoiceNotesTv.setText(Html.fromHtml(fullText));
        }
    }

    /**
     * Puts a default entry at index 0 with voice id "000" and enable 1, so it can always be
     * picked. This shifts every presenter voice down one position in the adapter. The list passed
     * in is changed in place. showError hides the drop-down and a normal result shows it.
     */
    @Override
    public void showVoiceList(boolean showError, List<CreateSiyaCharacterEntity.VoiceDTO> voiceList) {
        super.showVoiceList(showError, voiceList);
        if (voiceAdapter != null) {
            CreateSiyaCharacterEntity.VoiceDTO item = new CreateSiyaCharacterEntity.VoiceDTO();
            item.setVoiceId("000");
            item.setVoiceName(getString(R.string.human_cultivate_voice_default_item_tv));
            item.setEnable(1);
            voiceList.add(0, item);
            voiceAdapter.refresh(voiceList);
        }
        if (showError) {
            humanCultivateVideoList.setVisibility(View.GONE);
        } else {
            humanCultivateVideoList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true only when it actually closed the list, so the caller can tell whether anything
     * was dismissed. The next two methods follow the same contract.
     */
    @Override
    public boolean hideVoiceList() {
        boolean showing = humanCultivateVideoList.getVisibility() == View.VISIBLE;
        if (showing) {
            humanCultivateVideoList.setVisibility(View.GONE);
        }
        return showing;
    }

    @Override
    public boolean hideChatModelList() {
        boolean showing = humanCultivateModelList.getVisibility() == View.VISIBLE;
        if (showing) {
            humanCultivateModelList.setVisibility(View.GONE);
        }
        return showing;

    }

    @Override
    public boolean hidePrivacyList() {
        boolean showing = humanCultivatePrivacyList.getVisibility() == View.VISIBLE;
        if (showing) {
            humanCultivatePrivacyList.setVisibility(View.GONE);
        }
        return showing;
    }

    /**
     * Null check because the dialogue adapter exists only after setupDialogueList has run in
     * onResume. The removal callback below follows the same rule.
     */
    @Override
    public void notifyDialogueItemInserted(int position) {
        super.notifyDialogueItemInserted(position);
        if (dialogueSampleAdapter != null) {
            dialogueSampleAdapter.insertItem(position);
        }
    }

    @Override
    public void notifyDialogueItemRemoved(int position) {
        super.notifyDialogueItemRemoved(position);
        if (dialogueSampleAdapter != null) {
            dialogueSampleAdapter.removeItem(position);
        }
    }

    /**
     * Opening the model list closes the privacy list, so at most one of the two is ever open
     * through these calls.
     */
    @Override
    public void showChatModelList() {
        super.showChatModelList();
        humanCultivateModelList.setVisibility(View.VISIBLE);
        humanCultivatePrivacyList.setVisibility(View.GONE);
    }

    @Override
    public void showPrivacyList() {
        super.showPrivacyList();
        humanCultivatePrivacyList.setVisibility(View.VISIBLE);
        humanCultivateModelList.setVisibility(View.GONE);
    }

    /**
     * The sample limit is 5. With 4 samples the add button stays visible. At 5 or more it is
     * hidden, and a toast repeats on every refresh while the count stays there.
     */
    @Override
    public void refreshDialogueList() {
        super.refreshDialogueList();
        if (dialogueSampleAdapter != null) {
            dialogueSampleAdapter.refresh();
            humanCultivateAddTv.setVisibility(dialogueSampleAdapter.getDialogues().size() < 5 ? View.VISIBLE : View.GONE);
            if (dialogueSampleAdapter.getDialogues().size() >= 5) {
                ToastUtils.show(getString(R.string.create_dialogue_max_tv));
            }
        }
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectActivity(this);
    }

    /**
     * The singleton handler gets the presenter before any view is given it as a listener, so the
     * first click already has a presenter to call. Every clickable view below shares that one
     * instance.
     */
    @Override
    protected void initOnClicked() {
        HumanCultivateActClickRestriction.getInstance().initPresenter(presenter);
        humanCultivateFacebookImg.setOnClickListener(HumanCultivateActClickRestriction.getInstance());
        humanCultivateInsImg.setOnClickListener(HumanCultivateActClickRestriction.getInstance());
        humanCultivateXImg.setOnClickListener(HumanCultivateActClickRestriction.getInstance());
        humanCultivateTiktokImg.setOnClickListener(HumanCultivateActClickRestriction.getInstance());
        humanCultivateDiscordImg.setOnClickListener(HumanCultivateActClickRestriction.getInstance());
        humanCultivateVoiceLayout.setOnClickListener(HumanCultivateActClickRestriction.getInstance());
        humanCultivateMomentAddLayout.setOnClickListener(HumanCultivateActClickRestriction.getInstance());
        humanCultivateChapterAddLayout.setOnClickListener(HumanCultivateActClickRestriction.getInstance());
        humanCultivateAddTv.setOnClickListener(HumanCultivateActClickRestriction.getInstance());
        humanCultivateAddSaveImg.setOnClickListener(HumanCultivateActClickRestriction.getInstance());
        humanCultivateModelLayout.setOnClickListener(HumanCultivateActClickRestriction.getInstance());
        humanCultivatePrivacyLayout.setOnClickListener(HumanCultivateActClickRestriction.getInstance());
        humanCultivateModelSaveImg.setOnClickListener(HumanCultivateActClickRestriction.getInstance());
        humanCultivateVisibleSaveImg.setOnClickListener(HumanCultivateActClickRestriction.getInstance());
        humanCultivateVoiceSaveImg.setOnClickListener(HumanCultivateActClickRestriction.getInstance());
        humanCultivateVoiceNotesTv.setOnClickListener(HumanCultivateActClickRestriction.getInstance());
        baseTitleBackImgSrc.setOnClickListener(HumanCultivateActClickRestriction.getInstance());
        // Touching outside collapses any open drop-down list
        humanCultivateLayout.setOnTouchListener(new View.OnTouchListener() {
            // Closes each open drop-down, then returns false so the touch is not consumed and the
            // layout's normal touch handling still runs.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (humanCultivateVideoList.getVisibility() == View.VISIBLE) {
                    humanCultivateVideoList.setVisibility(View.GONE);
                }
                if (humanCultivateModelList.getVisibility() == View.VISIBLE) {
                    humanCultivateModelList.setVisibility(View.GONE);
                }
                if (humanCultivatePrivacyList.getVisibility() == View.VISIBLE) {
                    humanCultivatePrivacyList.setVisibility(View.GONE);
                }
                return false;
            }
        });
    }

    /**
     * Reads the JSON string extra "SUBSCRIPTION_HUMAN_KEY" and parses it into the character
     * details through the shared GsonTools instance.
     */
    @Override
    protected void initData() {
        super.initData();
        humanDetails = GsonTools.getInstance().fromJson(getIntent().getStringExtra("SUBSCRIPTION_HUMAN_KEY"), UserHumanDetailsEntity.class);
    }

    /**
     * Puts the white back icon on the title bar's back button, which initOnClicked links to the
     * shared click handler.
     */
    @Override
    protected void initView() {
        super.initView();
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.human_cultivate_activity;
    }

    /**
     * An entry with enable 0 is ignored: nothing is stored and the list stays open. Otherwise the
     * entry is set as the shared voice, the list closes, and the labels refresh. The default "000"
     * entry has enable 1, so it passes this check.
     */
    public void selectVoice(int position) {
        CreateSiyaCharacterEntity.VoiceDTO selectedVoice = voiceAdapter.getData().get(position);
        if (selectedVoice.getEnable() == 0) {
            return;
        }
        CreateSiyaCharacterEntity.createSiyaInstance().setVoice(selectedVoice);
        humanCultivateVideoList.setVisibility(View.GONE);
        refreshBasicInfo();
    }

    /**
     * Reads the shared object back into the visibility, chat model and voice labels, then marks
     * the current voice in the adapter.
     */
    @Override
    public void refreshBasicInfo() {
        String vi = CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getVisibility();
        humanCultivatePrivacyTv.setText(getResources().getString(R.string.human_cultivate_visible_item_sub_tv));
        if (!TextUtils.isEmpty(vi) && vi.equals("1")) {
            humanCultivatePrivacyTv.setText(getResources().getString(R.string.human_cultivate_invisible_item_sub_tv));
        }
        humanCultivateModelTv.setTextOrNull(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getChatModel());
        // Creates an empty VoiceDTO when no voice is set yet, so the getVoiceName call and the
        // adapter's selected voice below both work on a non-null object.
        if (CreateSiyaCharacterEntity.createSiyaInstance().getVoice() == null) {
            CreateSiyaCharacterEntity.createSiyaInstance().setVoice(new CreateSiyaCharacterEntity.VoiceDTO());
        }
        humanCultivateVoiceTv.setTextOrNull(CreateSiyaCharacterEntity.createSiyaInstance().getVoice().getVoiceName());
        voiceAdapter.setSelectedVoice(CreateSiyaCharacterEntity.createSiyaInstance().getVoice());
    }

    /**
     * Copies the shared sample list into a new list, so the adapter's add and remove calls change
     * the copy and not the shared entity's list. The rows go into humanCultivateList, and the add
     * button follows the same limit of 5.
     */
    @Override
    public void setupDialogueList() {
        ArrayList results = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getDialogueSample();
        ArrayList samples = new ArrayList<>(results);
        dialogueSampleAdapter = new DialogueSampleAdapter(samples, humanDetails);
        dialogueSampleAdapter.attachTo(humanCultivateList);
        humanCultivateAddTv.setVisibility(dialogueSampleAdapter.getDialogues().size() < 5 ? View.VISIBLE : View.GONE);
    }

    @Override
    public UserHumanDetailsEntity getHumanDetails() {
        return humanDetails;
    }

    /**
     * Passes the current chat model name so the adapter can mark it as selected in the new list.
     */
    @Override
    public void showChatModels(ArrayList<HumanChatModelEntity> selection) {
        super.showChatModels(selection);
        chatModelAdapter.updateSelection(selection, CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getChatModel());
    }

    /**
     * Passes the current visibility value so the adapter can mark the matching option as selected.
     */
    @Override
    public void showPrivacyOptions(ArrayList<String> privacyOptions) {
        super.showPrivacyOptions(privacyOptions);
        privacyAdapter.updateSelection(privacyOptions, CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getVisibility());
    }

    /**
     * Picks were written to the shared instance throughout the screen. This call, passing null to
     * setCreateSiyaCharacterEntity after the base teardown, is the screen's only reset of that
     * shared state.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CreateSiyaCharacterEntity.createSiyaInstance().setCreateSiyaCharacterEntity(null);
    }

}
