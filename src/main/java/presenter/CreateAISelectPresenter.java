package presenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.SiyaAIGeneratorStream;
import com.teltero.api.net.rx.RetrofitClient;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaLauncherEntity;
import com.teltero.constans.HttpUrl;
import com.teltero.constans.IIntentKeyConfig;
import com.teltero.constans.VariableConfig;
import com.teltero.create.R;
import com.teltero.create.clicklisten.CreateAISelectActClickRestriction;
import com.teltero.create.contract.CreateAISelectActContract;
import com.teltero.src.widget.TELTEROFlowLayout;
import com.teltero.src.widget.TELTEROTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Presenter of the select screen of an AI character. The extra "2" (INTENT_CREATE_SELECT_TYPE_KEY) names what is
 * chosen: the three signs ("Constellation", one picker step each), the MBTI ("Mbti", one page a letter), the
 * language styles ("Language", up to five, the user's own ones added by keyword) or the greeting and introduction
 * ("Introduce", typed or written by the server's generator). The choices go into the character being created,
 * which the next steps show and the last one sends to the server.
 */
public class CreateAISelectPresenter implements CreateAISelectActContract.Presenter {
    public static final int MAX_ATTR = 5;

    private final CreateAISelectActContract.View view;
    private final DataManager dataManager;
    private String selectType = "";
    /** The sign shown by the picker (an index into CONSTELLATION_TYPE). */
    private int selectedIndex;
    /** The language styles offered, and those chosen (kept here until confirmed). */
    private final List<CreateSiyaLauncherEntity> attrList = new ArrayList<>();
    private final List<CreateSiyaLauncherEntity> selectedAttrs = new ArrayList<>();

    @Inject
    public CreateAISelectPresenter(CreateAISelectActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    private static CreateSiyaCharacterEntity entity() {
        return CreateSiyaCharacterEntity.createSiyaInstance();
    }

    private static String streamUrl(String path) {
        return RetrofitClient.baseUrl().replaceAll("/+$", "") + path;
    }

    /** What is chosen here, from the extra the screen was opened with. */
    @Override
    public void loadData() {
        String type = view.getIntent().getStringExtra(String.valueOf(IIntentKeyConfig.INTENT_CREATE_SELECT_TYPE_KEY));
        selectType = type == null ? "" : type;
    }

    /** Shows the part of the screen that chooses it. */
    @Override
    public void initSelectType() {
        switch (selectType) {
            case IIntentKeyConfig.INTENT_CREATE_SELECT_CONSTELLATION_VALUE:
                selectedIndex = 0;
                view.showSignPicker(VariableConfig.CONSTELLATION_TYPE);
                view.selectSunTab();
                break;
            case IIntentKeyConfig.INTENT_CREATE_SELECT_MBTI_VALUE:
                view.showMbtiPages(VariableConfig.MBTI_TYPE);
                break;
            case IIntentKeyConfig.INTENT_CREATE_SELECT_LANGUAGE_VALUE:
                view.showLanguageStyles();
                break;
            case IIntentKeyConfig.INTENT_CREATE_SELECT_INTRODUCE_VALUE:
                view.showGreetingInput();
                break;
            default:
        }
    }

    /**
     * Keeps the choice: a sign goes to the character and the picker moves on to the next sign (the last closes the
     * screen); the MBTI is kept when it has its four letters; the language styles chosen replace the character's;
     * the greeting and the introduction (each as last typed or generated) are kept.
     */
    @Override
    public void confirmSelect() {
        switch (selectType) {
            case IIntentKeyConfig.INTENT_CREATE_SELECT_CONSTELLATION_VALUE:
                view.confirmSign(selectedIndex);
                break;
            case IIntentKeyConfig.INTENT_CREATE_SELECT_MBTI_VALUE:
                view.confirmMbti();
                break;
            case IIntentKeyConfig.INTENT_CREATE_SELECT_LANGUAGE_VALUE:
                entity().getCharacter().setLanguageStyle(new ArrayList<>(selectedAttrs));
                ActivityHelper.getInstance().finishActivity(view);
                break;
            case IIntentKeyConfig.INTENT_CREATE_SELECT_INTRODUCE_VALUE:
                view.saveOverviewAndFinish();
                view.saveGreetingAndFinish();
                break;
            default:
                ActivityHelper.getInstance().finishActivity(view);
        }
    }

    /** Drops what was chosen here and not confirmed. */
    @Override
    public void resetSelect() {
        selectedAttrs.clear();
        if (entity().getCharacter().getLanguageStyle() != null) {
            selectedAttrs.addAll(entity().getCharacter().getLanguageStyle());
        }
    }

    /** Cancel: the MBTI goes back a page (on its first page the screen closes); the others close the screen. */
    @Override
    public void hideSelectLayout() {
        if (IIntentKeyConfig.INTENT_CREATE_SELECT_MBTI_VALUE.equals(selectType)) {
            view.stepMbtiPage(VariableConfig.MBTI_TYPE, -1);
        } else {
            ActivityHelper.getInstance().finishActivity(view);
        }
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** The picker's values run from 1, its signs from 0. */
    @Override
    public void onPickerValueChange(NumberPicker picker, int oldVal, int newVal) {
        selectedIndex = newVal - 1;
        view.showSignDescription(selectedIndex);
    }

    @Override
    public void selectSun() {
        view.selectSunTab();
    }

    @Override
    public void selectMoon() {
        view.selectMoonTab();
    }

    @Override
    public void selectRise() {
        view.selectRiseTab();
    }

    /** The question of an MBTI page, with the character's name in it. */
    @Override
    public String getRollTitle(int page) {
        String name = entity().getBasic().getName();
        return VariableConfig.MBTI_TITLE_TYPE[page].replace("[XXX]", name == null ? "" : name);
    }

    /** A letter chosen: on to the next page. */
    @Override
    public void onRollItemClick() {
        view.stepMbtiPage(VariableConfig.MBTI_TYPE, 1);
    }

    /** The styles offered: the app's, then the character's own; those the character has are chosen. */
    @Override
    public void initTagList() {
        attrList.clear();
        if (VariableConfig.LANGUAGE_TYPE != null) {
            attrList.addAll(VariableConfig.LANGUAGE_TYPE);
        }
        resetSelect();
        for (CreateSiyaLauncherEntity style : selectedAttrs) {
            if (find(attrList, style.getValue()) == null) {
                attrList.add(style);
            }
        }
    }

    @Override
    public void loadTagList() {
        refreshAttrList();
        refreshSelectedAttr();
    }

    /** One chip a style offered; a chosen one shows as chosen. */
    @Override
    public void refreshAttrList() {
        fill(view.getCandidateTagLayout(), attrList, R.layout.create_ai_select_attr_item, R.id.create_attr_item_layout);
    }

    /** One chip a style chosen (a tap takes it away), and their count. */
    @Override
    public void refreshSelectedAttr() {
        fill(view.getSelectedTagLayout(), selectedAttrs, R.layout.create_ai_select_attr_select_item, R.id.create_attr_item_select_layout);
        view.showTagCount(selectedAttrs.size());
    }

    private void fill(TELTEROFlowLayout layout, List<CreateSiyaLauncherEntity> styles, int itemLayout, int clickId) {
        layout.removeAllViews();
        for (CreateSiyaLauncherEntity style : styles) {
            View item = LayoutInflater.from(view).inflate(itemLayout, null);
            View chip = item.findViewById(clickId);
            boolean chosen = find(selectedAttrs, style.getValue()) != null;
            ((TELTEROTextView) item.findViewById(R.id.create_attr_item_tv)).setText(style.getName());
            chip.setSelected(chosen);
            chip.setTag(style.getValue());
            chip.setOnClickListener(CreateAISelectActClickRestriction.getInstance());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = AutoSizeUtils.dp2px(view, 4);
            params.setMargins(margin, margin, margin, margin);
            layout.addView(item, params);
        }
    }

    private static CreateSiyaLauncherEntity find(List<CreateSiyaLauncherEntity> styles, String value) {
        for (CreateSiyaLauncherEntity style : styles) {
            if (style.getValue() != null && style.getValue().equals(value)) {
                return style;
            }
        }
        return null;
    }

    /** How many styles would be chosen once the tap on this one is taken. */
    @Override
    public int countSelected(String tag) {
        return selectedAttrs.size() + (find(selectedAttrs, tag) != null ? -1 : 1);
    }

    @Override
    public int getSelectedCount() {
        return selectedAttrs.size();
    }

    @Override
    public void toggleAttr(String tag) {
        CreateSiyaLauncherEntity chosen = find(selectedAttrs, tag);
        if (chosen != null) {
            selectedAttrs.remove(chosen);
            return;
        }
        CreateSiyaLauncherEntity style = find(attrList, tag);
        if (style != null) {
            selectedAttrs.add(style);
        }
    }

    /** The keyword typed becomes a style of the user's own (offered from now on), chosen while fewer than five are. */
    @Override
    public void addMoreAttr() {
        String keyword = view.getKeyword() == null ? "" : view.getKeyword().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        CreateSiyaLauncherEntity style = find(attrList, keyword);
        if (style == null) {
            style = new CreateSiyaLauncherEntity();
            style.setName(keyword);
            style.setValue(keyword);
            attrList.add(style);
            if (VariableConfig.LANGUAGE_TYPE == null) {
                VariableConfig.LANGUAGE_TYPE = new ArrayList<>();
            }
            VariableConfig.LANGUAGE_TYPE.add(style);
        }
        if (find(selectedAttrs, keyword) == null && selectedAttrs.size() < MAX_ATTR) {
            selectedAttrs.add(style);
        }
    }

    @Override
    public void editGreeting() {
        view.showGreetingInput();
    }

    @Override
    public void editIntroduction() {
        view.showIntroductionInput();
    }

    @Override
    public void onTextLengthChanged(int length) {
        view.saveInputText(length);
    }

    /**
     * The server's generator writes a greeting (on the greeting tab) or an introduction for the character as it
     * is; what it writes replaces the text of the tab. Nothing written (the server refused) leaves the text.
     */
    @Override
    public void tryGenerate() {
        boolean greeting = view.isGreetingTab();
        StringBuilder text = new StringBuilder();
        new SiyaAIGeneratorStream(greeting ? "create_select_greeting" : "create_select_overview", new SiyaAIGeneratorStream.ISiyaAIGeneratorStreamCall() {
            @Override
            public void GeneratorStreamCallStart() {
                view.showLoadingView();
            }

            @Override
            public void GeneratorStreamCallStream(String data) {
                text.append(data);
            }

            @Override
            public void GeneratorStreamCallEnd() {
                view.dismissLoading();
                view.showHint(text.toString());
            }
        }).testGenerateCharacterSettingStream(view, streamUrl(greeting ? HttpUrl.GENERATE_GREETING_STREAM : HttpUrl.GENERATE_OVERVIEW_STREAM));
    }
}
