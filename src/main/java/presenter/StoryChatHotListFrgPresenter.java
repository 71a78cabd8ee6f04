/*
 * Loads pages of hot stories from the server into the view, and opens a tapped story by first
 * asking the server to create a play session for it. The view holds the list: the presenter reads
 * its size to work out the next page, then hands each page back either to replace the rows or to
 * extend them. Opening a story is a static helper, so the played-stories presenter can start a
 * story the same way.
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
import com.teltero.been.chat.StoryChatCreateEntity;
import com.teltero.been.chat.StoryChatListEntity;
import com.teltero.chat.contract.StoryChatHotListFrgContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the hot stories: loads pages of stories from the server and opens the story tapped.
 */
public class StoryChatHotListFrgPresenter implements StoryChatHotListFrgContract.Presenter {
    /** Stories asked for per page; a shorter page is the last one. */
    private static final int PAGE_SIZE = 20;

    /**
     * The screen owns the loaded stories; this presenter keeps no list of its own and reads the
     * current rows from it.
     */
    private final StoryChatHotListFrgContract.View view;
    private final DataManager dataManager;

    @Inject
    public StoryChatHotListFrgPresenter(StoryChatHotListFrgContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    @Override
    public void loadHotList() {
        // A refresh always asks for page 1 and replaces whatever rows the view holds.
        load(1, true);
    }

    @Override
    public void loadMoreHotList() {
        // The next page follows from the rows already shown: with 40 rows, 40 / 20 + 1 asks for
        // page 3.
        load(view.getHotStoryList().size() / PAGE_SIZE + 1, false);
    }

    private void load(int pageNum, boolean replace) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("pageNum", pageNum);
        params.addBodyParameter("pageSize", PAGE_SIZE);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getPlotList(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<StoryChatListEntity>>("story_hot_list", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<StoryChatListEntity> response) {
                        // A missing body or a missing rows list becomes an empty list, so the view
                        // is always handed a list, never null.
                        List<StoryChatListEntity.StoryDTO> rows = response.getData() == null ? null : response.getData().getRows();
                        if (rows == null) {
                            rows = new ArrayList<>();
                        }
                        // Each request keeps its own mode: a refresh replaces the rows, and a
                        // load-more appends the new page after them.
                        if (replace) {
                            view.setHotStoryList(rows);
                        } else {
                            view.appendHotStoryList(rows);
                        }
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        // Failure only calls finishHotListLoading; the rows already shown are left
                        // as they are.
                        view.finishHotListLoading();
                    }

                    @Override
                    protected void onFail(Exception e) {
                        view.finishHotListLoading();
                    }
                });
    }

    /** Starts a play of the tapped story at the server, then opens it. */
    @Override
    public void onItemClick(Integer position) {
        List<StoryChatListEntity.StoryDTO> rows = view.getHotStoryList();
        // A null or out-of-range position is ignored, for instance a tap that arrives after the
        // list was replaced by a shorter one.
        if (position == null || position < 0 || position >= rows.size()) {
            return;
        }
        openStory(view, rows.get(position).getPlotId());
    }

    /** Creates a play session of the story and opens the story conversation at its beginning. */
    static void openStory(com.teltero.api.base.view.fragment.BaseFragment view, String plotId) {
        // The server is asked to create a play of this story; the conversation is opened only once
        // it answers with the new session.
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("plotId", plotId);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).createPlotSession(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<StoryChatCreateEntity>>("story_session_create", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<StoryChatCreateEntity> response) {
                        StoryChatCreateEntity created = response.getData();
                        // The fragment may have left its activity while the request ran; without
                        // an activity there is nothing to navigate from, so the result is dropped.
                        if (created == null || view.getActivity() == null) {
                            return;
                        }
                        // The conversation gets the new session id, the story id, and the story
                        // from the response as JSON. The first-play flag is true here, while the
                        // played-stories list passes false.
                        ARouter.getInstance().build("/story_chat_main/teltero/activity/")
                                .withString("INTENT_SESSION_ID_KEY", created.getSessionId())
                                .withString("INTENT_PLOT_ID_KEY", plotId)
                                .withString("INTENT_PLOT_INFO_KEY", GsonTools.getInstance().toJson(created.getPlot()))
                                .withBoolean("INTENT_FIRST_PLOT_KEY", true)
                                .navigation(view.getActivity());
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                    }

                    @Override
                    protected void onFail(Exception e) {
                    }
                });
    }

    @Override
    public void onBackClick() {
        // Finishes the host activity only while the fragment is still attached.
        if (view.getActivity() != null) {
            view.getActivity().finish();
        }
    }

    @Override
    public void onUseClick() {
        ARouter.getInstance().build("/story_chat_home_use_page/teltero/activity/").navigation(view.getActivity());
    }
}
