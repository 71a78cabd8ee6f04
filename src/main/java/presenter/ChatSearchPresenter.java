/*
 * loadInitialData must run first: it reads the owner id from the stored user JSON and the
 * character and session ids from the launch intent. search and onItemClick both depend on those
 * values. Each search rebuilds the results field, which item clicks index into. The view gets a
 * new list holding those results, so later searches do not change the list it holds.
 */
package presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.database.been.SIYAChatDataEntity;
import com.teltero.api.database.dao.ChatMessageMoreDao;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.chat.contract.ChatSearchActContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the chat search: looks the query up in the messages of this chat kept on the device
 * (and in the character's greeting and overview the screen was given).
 */
public class ChatSearchPresenter implements ChatSearchActContract.Presenter {
    private final ChatSearchActContract.View view;
    private final DataManager dataManager;
    private String ownerId;
    private String humanId;
    private String sessionId;
    /**
     * Kept between calls so that an item click can check the position against the last search.
     */
    private final ArrayList<SIYAChatDataEntity> results = new ArrayList<>();

    @Inject
    public ChatSearchPresenter(ChatSearchActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    @Override
    public void loadInitialData() {
        UserInfoEntity user = GsonTools.getInstance().fromJson(dataManager.getSharePreferenceHelper().getUserData(), UserInfoEntity.class);
        ownerId = user == null ? null : user.getOwnerId();
        humanId = view.getIntent().getStringExtra("INTENT_HUMAN_ID_KEY");
        sessionId = view.getIntent().getStringExtra("INTENT_SESSION_ID_KEY");
    }

    @Override
    public void search() {
        // The query is trimmed, so a blank query clears the results. The keyboard is still hidden
        // and an empty list is still shown.
        String query = view.getQueryText().trim();
        results.clear();
        if (!TextUtils.isEmpty(query)) {
            // The intro rows are matched first, with a case-sensitive substring test, so any
            // matches among them come before the stored messages.
            for (SIYAChatDataEntity row : view.getIntroMessages()) {
                if (row.getCONTENT().contains(query)) {
                    results.add(row);
                }
            }
            if (!TextUtils.isEmpty(ownerId) && !TextUtils.isEmpty(humanId)) {
                // The device lookup runs only when both the owner and the character ids are known.
                // Without them, only the intro rows can match.
                List<SIYAChatDataEntity> found = ChatMessageMoreDao.getInstance(view).getAllMessageForSearch(query, ownerId, humanId, "%");
                if (found != null) {
                    results.addAll(found);
                }
            }
        }
        view.hideKeyboard();
        view.showSearchResults(new ArrayList<>(results));
    }

    @Override
    public boolean shouldInterceptClick() {
        return view.isKeyboardShown();
    }

    @Override
    public void handleInterceptedClick() {
        view.hideKeyboard();
    }

    @Override
    public void onItemClick(Integer position) {
        // Ignored when the position falls outside the latest results, or when there is no
        // character to open.
        if (position < 0 || position >= results.size() || TextUtils.isEmpty(humanId)) {
            return;
        }
        // Opens the dialogue for this character and session; the clicked position is not passed
        // on. The search screen then closes.
        ARouter.getInstance().build("/chat_dialogue_main/teltero/activity/")
                .withString("INTENT_HUMAN_ID_KEY", humanId)
                .withString("INTENT_SESSION_ID_KEY", sessionId)
                .navigation(view);
        view.finish();
    }
}
