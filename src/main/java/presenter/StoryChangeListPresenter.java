/*
 * Loads pages of one character list for a story session and reports the tapped row. Each subclass
 * fixes the list type through the constructor. refresh asks for page 1 and replaces the list.
 * loadMore works out the next page from how many rows the view already holds and appends it.
 * Failed requests only stop the view's loading indicator. The view type must implement both
 * contracts, since this class uses loading, list and activity methods from each.
 */
package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.base.BaseListEntity;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.chat.StoryChangeRecommendListEntity;
import com.teltero.chat.contract.StoryChangeVirtualActContract;
import com.teltero.chat.base.contract.BaseChatFrgContract$View;
import com.teltero.chat.contract.StoryChangeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter the three character lists of the story's character switch share (recommended, followed, the user's
 * own): loads pages of one list from the server, and hands the row picked to the switch screen.
 */
public class StoryChangeListPresenter<V extends BaseChatFrgContract$View & StoryChangeListView> {
    /** Characters asked for per page. */
    private static final int PAGE_SIZE = 20;
    /** The list asked for (0 recommended, 1 followed, 2 the user's own). */
    private final int type;

    private final V view;
    private final DataManager dataManager;

    /**
     * Subclasses pass the list type; the recommended list passes 0.
     */
    protected StoryChangeListPresenter(V view, DataManager dataManager, int type) {
        this.view = view;
        this.dataManager = dataManager;
        this.type = type;
    }

    public void refresh() {
        load(1, true);
    }

    public void loadMore() {
        // A size that is not a multiple of 20 means the last page came back short, so there is
        // nothing more: 45 rows gives 45 % 20 = 5, and loading just stops. With 40 rows, page 40 /
        // 20 + 1 = 3 is asked for. With no rows, page 1 is appended.
        if (view.getRecommendList().size() % PAGE_SIZE != 0) {
            view.finishLoading();
            return;
        }
        load(view.getRecommendList().size() / PAGE_SIZE + 1, false);
    }

    private void load(int pageNum, boolean replace) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("sessionId", view.getSessionId());
        params.addBodyParameter("type", type);
        params.addBodyParameter("pageNum", pageNum);
        params.addBodyParameter("pageSize", PAGE_SIZE);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getPlotVcList(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<BaseListEntity<StoryChangeRecommendListEntity>>>("story_vc_list_" + type, null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<BaseListEntity<StoryChangeRecommendListEntity>> response) {
                        // A null data or row list becomes empty, so the view always gets a
                        // non-null list.
                        List<StoryChangeRecommendListEntity> rows = response.getData() == null ? null : response.getData().getRows();
                        if (rows == null) {
                            rows = new ArrayList<>();
                        }
                        if (replace) {
                            view.setRecommendList(rows);
                            // Old selection positions refer to the replaced rows, so they are
                            // cleared.
                            view.clearSelection();
                        } else {
                            view.appendRecommendList(rows);
                        }
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        // Both failure overloads only end the loading indicator and keep the rows
                        // already shown.
                        view.finishLoading();
                    }

                    @Override
                    protected void onFail(Exception e) {
                        view.finishLoading();
                    }
                });
    }

    /** Marks the tapped row as the one picked and tells the switch screen which character it is. */
    public void onItemClick(Integer position) {
        List<StoryChangeRecommendListEntity> rows = view.getRecommendList();
        if (position == null || position < 0 || position >= rows.size()) {
            return;
        }
        view.selectItem(position);
        // Only an activity that implements the switch contract is told about the character;
        // otherwise the row is just marked.
        if (view.getActivity() instanceof StoryChangeVirtualActContract.View) {
            ((StoryChangeVirtualActContract.View) view.getActivity()).setSelectedCharacter(GsonTools.getInstance().toJson(rows.get(position)));
        }
    }
}
