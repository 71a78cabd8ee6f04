/*
 * Loads pages of the user's played stories from the same list endpoint as the hot stories, with a
 * used flag, and acts on a row picked by its position. Every row action first checks the position
 * against the view's rows through one lookup, which returns null when the position is out of
 * range. Deleting or restarting a play removes its session at the server and then reloads the list
 * from page 1. Restarting also starts a new play through the hot-list presenter's helper.
 */
package presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.chat.StoryChatListEntity;
import com.teltero.chat.contract.StoryChatUseListFrgContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the played stories: loads them page by page, deletes a play, starts a story again
 * and goes on with a play.
 */
public class StoryChatUseListFrgPresenter implements StoryChatUseListFrgContract.Presenter {
    /** Stories asked for per page; a shorter page is the last one. */
    private static final int PAGE_SIZE = 20;

    /**
     * The view owns the rows; paging and every position lookup read them from it.
     */
    private final StoryChatUseListFrgContract.View view;
    private final DataManager dataManager;

    @Inject
    public StoryChatUseListFrgPresenter(StoryChatUseListFrgContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    private ApiService api() {
        return RestApi.getInstance().create(ApiService.class);
    }

    @Override
    public void loadUseList(boolean showLoading) {
        // A reload always fetches page 1 and replaces the rows; deleting and restarting a play
        // call it after the server has answered.
        load(1, true);
    }

    @Override
    public void loadMoreUseList() {
        // For example, 20 rows shown gives 20 / 20 + 1, so page 2 is requested.
        load(view.getUsedStoryList().size() / PAGE_SIZE + 1, false);
    }

    private void load(int pageNum, boolean replace) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("pageNum", pageNum);
        params.addBodyParameter("pageSize", PAGE_SIZE);
        // The used flag is what separates this request from the hot stories, which call
        // getPlotList without it.
        params.addBodyParameter("used", true);
        HttpRxObservable.getObservable(api().getPlotList(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<StoryChatListEntity>>("story_use_list", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<StoryChatListEntity> response) {
                        // A missing body or a missing rows list is replaced by an empty one, so
                        // the view always gets a list.
                        List<StoryChatListEntity.StoryDTO> rows = response.getData() == null ? null : response.getData().getRows();
                        if (rows == null) {
                            rows = new ArrayList<>();
                        }
                        if (replace) {
                            view.setUsedStoryList(rows);
                        } else {
                            view.appendUsedStoryList(rows);
                        }
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        view.finishUseListLoading();
                    }

                    @Override
                    protected void onFail(Exception e) {
                        view.finishUseListLoading();
                    }
                });
    }

    /**
     * Returns the row at the position, or null for a null, negative or too large position, so the
     * callers below need no bounds checks of their own.
     */
    private StoryChatListEntity.StoryDTO story(Integer position) {
        List<StoryChatListEntity.StoryDTO> rows = view.getUsedStoryList();
        if (position == null || position < 0 || position >= rows.size()) {
            return null;
        }
        return rows.get(position);
    }

    /** Deletes the play's session at the server, then reloads the list. */
    @Override
    public void deleteStory(Integer position) {
        StoryChatListEntity.StoryDTO story = story(position);
        if (story == null) {
            return;
        }
        // The reload runs only once the server confirms the delete.
        deleteSession(story, () -> loadUseList(false));
    }

    /** Drops the play and starts the story anew. */
    @Override
    public void resetStory(Integer position) {
        StoryChatListEntity.StoryDTO story = story(position);
        if (story == null) {
            return;
        }
        // The row is captured before the reload replaces the list, so its story id is still at
        // hand. The old play is deleted before the new one is created, and nothing is opened if
        // the delete fails.
        deleteSession(story, () -> {
            loadUseList(false);
            StoryChatHotListFrgPresenter.openStory(view, story.getPlotId());
        });
    }

    private void deleteSession(StoryChatListEntity.StoryDTO story, Runnable then) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("sessionId", story.getSessionId());
        HttpRxObservable.getObservable(api().deletePlotChatSession(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("story_session_delete", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        // The follow-up runs only on success; both failure overloads are empty, so
                        // a failed delete neither reloads nor opens anything.
                        then.run();
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                    }

                    @Override
                    protected void onFail(Exception e) {
                    }
                });
    }

    /** Opens the story conversation where the play stopped. */
    @Override
    public void continueChat(Integer position) {
        StoryChatListEntity.StoryDTO story = story(position);
        // Without an activity, as after the fragment is detached, nothing is opened.
        if (story == null || view.getActivity() == null) {
            return;
        }
        // The first-play flag is false here, and the whole list row is passed as the story info
        // instead of a story returned for a new session.
        ARouter.getInstance().build("/story_chat_main/teltero/activity/")
                .withString("INTENT_SESSION_ID_KEY", story.getSessionId())
                .withString("INTENT_PLOT_ID_KEY", story.getPlotId())
                .withString("INTENT_PLOT_INFO_KEY", GsonTools.getInstance().toJson(story))
                .withBoolean("INTENT_FIRST_PLOT_KEY", false)
                .navigation(view.getActivity());
    }

    @Override
    public void deleteRecord(Integer position) {
        // Only asks the view for confirmation and passes the position on; nothing is deleted here.
        if (story(position) != null) {
            view.showDeleteDialog(position);
        }
    }

    /** Opens the history of the play. */
    @Override
    public void onItemClick(Integer position) {
        StoryChatListEntity.StoryDTO story = story(position);
        if (story == null || view.getActivity() == null) {
            return;
        }
        // Unlike the continue action, the history route gets no first-play flag.
        ARouter.getInstance().build("/story_chat_history/teltero/activity/")
                .withString("INTENT_SESSION_ID_KEY", story.getSessionId())
                .withString("INTENT_PLOT_ID_KEY", story.getPlotId())
                .withString("INTENT_PLOT_INFO_KEY", GsonTools.getInstance().toJson(story))
                .navigation(view.getActivity());
    }

    @Override
    public void retry(Integer position) {
        if (story(position) != null) {
            // Works like deleteRecord but for starting over: a valid position only opens the reset
            // dialog.
            view.showResetDialog(position);
        }
    }

    @Override
    public void onBackClick() {
        if (view.getActivity() != null) {
            view.getActivity().finish();
        }
    }
}
