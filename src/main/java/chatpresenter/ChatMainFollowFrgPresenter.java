/*
 * Drives the follow tab's list of chat sessions for a view it is handed. initList shows rows read
 * back from the JSON that SPHelper stores, and saveSessionList writes that JSON. refreshList and
 * loadMoreList ask the server for pages of sessions with followStatus 1. Pinning or deleting a
 * session reloads the list from page one once the server succeeds. All rows live in the view: the
 * presenter reads them through getFollowList and hands results back through setFollowList,
 * refreshFollowList, appendFollowList or showEmptyView.
 */
package chatpresenter;

import android.text.TextUtils;

import com.google.common.reflect.TypeToken;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.chat.ChatListEntity;
import com.teltero.chat.contract.ChatMainFollowFrgContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the follow tab: the sessions with followed characters. It shows the cached list, loads pages of sessions from the
 * server, and pins or deletes a session on a long press.
 */
public class ChatMainFollowFrgPresenter implements ChatMainFollowFrgContract.Presenter {
    private final ChatMainFollowFrgContract.View view;
    private final BaseModel model;

    @Inject
    public ChatMainFollowFrgPresenter(ChatMainFollowFrgContract.View view, DataManager dataManager) {
        this.view = view;
        // The model is built from the injected DataManager; in this presenter it only drops a
        // deleted session's cached last message.
        this.model = new BaseModel(dataManager);
    }

    @Override
    public void initList() {
        List<ChatListEntity.RowsDTO> cached = null;
        String json = SPHelper.getSessionFollowList();
        if (!TextUtils.isEmpty(json)) {
            try {
                // An anonymous TypeToken subclass keeps the generic List of RowsDTO type, so Gson
                // builds typed rows rather than untyped maps.
                cached = GsonTools.getInstance().fromJson(json, new TypeToken<List<ChatListEntity.RowsDTO>>() {
                }.getType());
            } catch (RuntimeException ignored) {
                // an unreadable cache is shown as no rows
            }
        }
        // A missing cache, unreadable JSON or a JSON null all end up as an empty list, so the view
        // never gets null here.
        view.setFollowList(cached == null ? new ArrayList<>() : cached);
    }

    /** Reloads as many rows as are shown (at least one page) from the first page. */
    @Override
    public void refreshList() {
        // Replacing from page one with the shown count keeps the visible length; for example, if
        // getReloadSize returns 45, one request for 45 rows replaces them all.
        load(1, view.getReloadSize(), true);
    }

    @Override
    public void loadMoreList() {
        List<ChatListEntity.RowsDTO> rows = view.getFollowList();
        int size = rows == null ? 0 : rows.size();
        // The page number comes from the rows already held: with 40 rows and page size 20, 40 / 20
        // + 1 asks for page 3; 45 rows also give page 3, the page holding rows 41 to 60.
        load(size / view.getPageSize() + 1, view.getPageSize(), false);
    }

    private void load(int pageNum, int pageSize, boolean replace) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("pageNum", pageNum);
        params.addBodyParameter("pageSize", pageSize);
        // Every request here sends followStatus 1; refresh and load-more differ only in page
        // number, page size and replace.
        params.addBodyParameter("followStatus", 1);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getSessionList(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ChatListEntity>>("chat_follow_session_list", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ChatListEntity> response) {
                        // A missing data object and a missing rows list are treated alike as null.
                        List<ChatListEntity.RowsDTO> rows = response.getData() == null ? null : response.getData().getRows();
                        // On refresh an empty or null result still replaces the list and clears
                        // it; on load-more an empty page calls showEmptyView and leaves the rows
                        // as they are.
                        if (replace) {
                            view.refreshFollowList(rows == null ? new ArrayList<>() : rows);
                        } else if (rows == null || rows.isEmpty()) {
                            view.showEmptyView();
                        } else {
                            view.appendFollowList(rows);
                        }
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        // Both failure overloads only call showEmptyView, for refresh and
                        // load-more alike; the held rows are not touched here.
                        view.showEmptyView();
                    }

                    @Override
                    protected void onFail(Exception e) {
                        view.showEmptyView();
                    }
                });
    }

    @Override
    public void saveSessionList(String json) {
        // initList reads this back as a list of RowsDTO, so anything else stored here shows as an
        // empty list on the next start.
        SPHelper.saveSessionFollowList(json);
    }

    /** Pins the row's session, or unpins it when it is pinned, then reloads the list. */
    @Override
    public void togglePin(int position) {
        List<ChatListEntity.RowsDTO> rows = view.getFollowList();
        // No rows, or a position outside the current rows, does nothing and sends no request.
        if (rows == null || position < 0 || position >= rows.size()) {
            return;
        }
        ChatListEntity.RowsDTO row = rows.get(position);
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("sessionId", row.getSessionId());
        // Sending the negation of the row's current flag lets one call both pin and unpin.
        params.addBodyParameter("isPin", !row.isPin());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).pinSession(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("chat_follow_session_pin", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        // Only success reloads; this observer does not override onFail, so on
                        // failure the list is left as it was.
                        refreshList();
                    }
                });
    }

    /** Deletes the session of the given row (as JSON) and its cached last message, then reloads. */
    @Override
    public void deleteSession(String rowJson) {
        // The row is parsed back from its JSON, and the unparsed string is kept for
        // deleteLastMassage after success.
        ChatListEntity.RowsDTO row = GsonTools.getInstance().fromJson(rowJson, ChatListEntity.RowsDTO.class);
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("sessionId", row.getSessionId());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).deleteSession(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("chat_follow_session_delete", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        // The cached last message is dropped only once the server confirms the
                        // delete, and only then is the list reloaded.
                        model.deleteLastMassage(rowJson);
                        refreshList();
                    }
                });
    }

    /** The tag of a session row is its position. */
    @Override
    public void openChat(String tag) {
        // Integer.parseInt throws NumberFormatException on a tag that is not a number; unlike
        // onSessionClick, the position is not range-checked before it reaches the view.
        view.openChatAt(Integer.parseInt(tag));
    }

    @Override
    public void onSessionClick(int position) {
        List<ChatListEntity.RowsDTO> rows = view.getFollowList();
        if (rows != null && position >= 0 && position < rows.size()) {
            // The view gets the row itself, not its position.
            view.onItemClick(rows.get(position));
        }
    }

    @Override
    public void onSessionViewLongClick(String tag) {
        // The tag is parsed the same way as in openChat, so a tag that is not a number throws here
        // too.
        view.showSessionMenu(Integer.parseInt(tag));
    }

    @Override
    public void onSessionLongClick(int position) {
        view.showSessionMenu(position);
    }
}
