/*
 * Loads a story session's history from the server and lets the user pick rows to delete or share.
 * The mode field switches between viewing (0) and picking (1). A long press starts picking, short
 * taps toggle rows up to a cap, and cancel clears every pick. Deletion copies the picked message
 * ids, leaves picking, then sends one delete request at a time, chaining each from the previous
 * success. The history is reloaded after the last delete or the first failure.
 */
package presenter;

import android.text.TextUtils;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.database.been.SIYAStoryChatDataEntity;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.chat.CheckPlotViewEntity;
import com.teltero.been.chat.StoryChatSocketEntity;
import com.teltero.chat.contract.StoryChatHistoryActContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of a story play's history: loads it from the server, and deletes the rows the user picks.
 */
public class StoryChatHistoryPresenter implements StoryChatHistoryActContract.Presenter {
    /** Rows that may be picked at once. */
    private static final int MAX_PICKED = 50;

    private final StoryChatHistoryActContract.View view;
    private final DataManager dataManager;
    /**
     * 0 while viewing and 1 while picking; it is set to 1 only by a long press and back to 0 only
     * by cancel. Short taps and refreshHistory check it.
     */
    private int mode;

    @Inject
    public StoryChatHistoryPresenter(StoryChatHistoryActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    /**
     * A service is created through RestApi on every request; nothing is cached here.
     */
    private ApiService api() {
        return RestApi.getInstance().create(ApiService.class);
    }

    @Override
    public void loadHistoryMessages() {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("sessionId", view.getSessionId());
        HttpRxObservable.getObservable(api().getPlotHistory(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<StoryChatSocketEntity.SceneDTO>>>("story_history", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<StoryChatSocketEntity.SceneDTO>> response) {
                        // The loading indicator is stopped first, then the rows are replaced.
                        view.finishHistoryLoading();
                        // Null data gives an empty list through toRows, so the view is always
                        // refreshed.
                        view.setHistoryMessages(toRows(response.getData()));
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        view.finishHistoryLoading();
                    }

                    @Override
                    protected void onFail(Exception e) {
                        view.finishHistoryLoading();
                    }
                });
    }

    /**
     * Each scene becomes one row in the same order; a null type becomes "0", and every row starts
     * unpicked. A null scene list gives an empty list.
     */
    private static List<SIYAStoryChatDataEntity> toRows(List<StoryChatSocketEntity.SceneDTO> scenes) {
        List<SIYAStoryChatDataEntity> rows = new ArrayList<>();
        if (scenes == null) {
            return rows;
        }
        for (StoryChatSocketEntity.SceneDTO scene : scenes) {
            SIYAStoryChatDataEntity row = new SIYAStoryChatDataEntity();
            row.setMSG_ID(scene.getMsgId());
            row.setTYPE(scene.getType() == null ? "0" : scene.getType());
            row.setTITLE(scene.getTitle());
            row.setCONTENT(scene.getContent());
            row.setCHARACTER(scene.getCharacter());
            row.setAVATARURL(scene.getAvatarUrl());
            row.setSelect(false);
            rows.add(row);
        }
        return rows;
    }

    @Override
    public void refreshHistory() {
        // While picking, a pull to refresh only stops the indicator, so the rows and their picks
        // are not replaced.
        if (mode != 0) {
            view.finishHistoryLoading();
            return;
        }
        loadHistoryMessages();
    }

    @Override
    public void checkPlotView() {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("plotId", view.getPlotId());
        params.addBodyParameter("sessionId", view.getSessionId());
        HttpRxObservable.getObservable(api().checkPlotView(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<CheckPlotViewEntity>>("story_history_plot_view", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<CheckPlotViewEntity> response) {
                        // The data is passed on as it comes, even when null.
                        view.showPlotCheck(response.getData());
                    }

                    // Both failure overloads do nothing, so the view gets no callback when the
                    // check fails.
                    @Override
                    protected void onFail(String errorCode, Exception e) {
                    }

                    @Override
                    protected void onFail(Exception e) {
                    }
                });
    }

    @Override
    public int getMode() {
        return mode;
    }

    /** Starts picking, with the pressed row picked. */
    @Override
    public void onItemLongClick(Integer position, android.view.View v) {
        // Both click handlers reject positions below 1, so the first row can never be picked.
        if (position == null || position < 1 || position >= view.getHistoryList().size()) {
            return;
        }
        mode = 1;
        // Earlier picks are cleared so only the pressed row is picked when picking starts.
        for (SIYAStoryChatDataEntity row : view.getHistoryList()) {
            row.setSelect(false);
        }
        view.getHistoryMessage(position).setSelect(true);
        view.enterSelectMode(1);
    }

    /** Picks the row, or lets it go; at most 50 rows are picked. */
    @Override
    public void onItemShortClick(Integer position, android.view.View v) {
        if (mode == 0 || position == null || position < 1 || position >= view.getHistoryList().size()) {
            return;
        }
        SIYAStoryChatDataEntity row = view.getHistoryMessage(position);
        // At 50 picks a tap on an unpicked row is ignored, while a picked row can still be let go.
        if (!row.isSelect() && picked() >= MAX_PICKED) {
            return;
        }
        row.setSelect(!row.isSelect());
        // The count is recomputed by scanning the whole list after each toggle.
        view.setSelectCount(picked());
        view.notifyRowChanged(position);
    }

    /**
     * A full scan of the view's list on every call; nothing keeps the count between calls.
     */
    private int picked() {
        int count = 0;
        for (SIYAStoryChatDataEntity row : view.getHistoryList()) {
            if (row.isSelect()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void cancel() {
        // Clears mode and every pick before the view leaves picking.
        mode = 0;
        for (SIYAStoryChatDataEntity row : view.getHistoryList()) {
            row.setSelect(false);
        }
        view.exitSelectMode();
    }

    @Override
    public void delete() {
        // Only asks the view to confirm; the deleting itself happens in deleteSelectedMessages.
        view.confirmDeleteSelected();
    }

    /** Deletes the picked rows at the server, one by one, then reloads the history. */
    @Override
    public void deleteSelectedMessages() {
        List<String> msgIds = new ArrayList<>();
        for (SIYAStoryChatDataEntity row : view.getHistoryList()) {
            // Picked rows without a message id are left out and are not deleted at the server.
            if (row.isSelect() && !TextUtils.isEmpty(row.getMSG_ID())) {
                msgIds.add(row.getMSG_ID());
            }
        }
        // The ids are already copied, so picking can end before any request is sent.
        cancel();
        deleteNext(msgIds, 0);
    }

    private void deleteNext(List<String> msgIds, int index) {
        // When the index passes the end, or the list was empty from the start, the history is
        // reloaded.
        if (index >= msgIds.size()) {
            loadHistoryMessages();
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("sessionId", view.getSessionId());
        params.addBodyParameter("msgId", msgIds.get(index));
        HttpRxObservable.getObservable(api().deleteChatItem(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("story_history_delete", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        // The next delete is sent only from this success, so requests never
                        // overlap: with 3 ids, indexes 0, 1 and 2 go out in turn, and index 3
                        // triggers the reload.
                        deleteNext(msgIds, index + 1);
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        // A failure stops the chain, so the rest of the ids are not sent, and the
                        // history is reloaded to show what the server still holds.
                        loadHistoryMessages();
                    }

                    @Override
                    protected void onFail(Exception e) {
                        loadHistoryMessages();
                    }
                });
    }

    /** Shares the picked rows as an image, on the story share screen. */
    @Override
    public void share() {
        List<SIYAStoryChatDataEntity> picked = new ArrayList<>();
        for (SIYAStoryChatDataEntity row : view.getHistoryList()) {
            if (row.isSelect()) {
                picked.add(row);
            }
        }
        if (picked.isEmpty()) {
            return;
        }
        // the share card's footer shows the story: its title and cover, under the names the card reads
        com.google.gson.JsonObject story = new com.google.gson.JsonObject();
        // Without a current plot the story is sent as an empty JSON object.
        if (view.getCurrentPlot() != null) {
            story.addProperty("name", view.getCurrentPlot().getTitle());
            story.addProperty("avatarUrl", view.getCurrentPlot().getCoverImgUrl());
        }
        // The picked rows go as JSON under SIYA_CHAT_SELECT_DATA_KEY, and the story goes under
        // SIYA_CHAT_HUMAN_DATA_KEY.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/story_chat_share_main/teltero/activity/")
                .withString("SIYA_CHAT_SELECT_DATA_KEY", com.teltero.api.utils.GsonTools.getInstance().toJson(picked))
                .withString("SIYA_CHAT_HUMAN_DATA_KEY", story.toString())
                .navigation(view);
        // The rows were already turned into JSON above, so clearing the picks here does not change
        // what was sent.
        cancel();
    }
}
