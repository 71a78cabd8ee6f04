/*
 * Loads the recommended humans in pages of 20 and keeps the rows in discoverList. A loading flag
 * lets only one request run at a time; success and both failure callbacks clear it. Page 1
 * replaces the list and is saved to shared preferences together with the current app language, and
 * the view gets the whole list. Later pages are appended, and the view gets only the new rows.
 * page advances only when a response arrives.
 */
package presenter;

import com.google.gson.reflect.TypeToken;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.human.HumanDiscoverChatEntity;
import com.teltero.been.human.HumanTagForHumanEntity;
import com.teltero.human.contract.HumanDiscoverVerFrgContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the discover pager: the humans the server recommends, one chat page each, a page at a time. The
 * first page is kept on the device (with the app language it came in) so the pager opens with it next time.
 */
public class HumanDiscoverVerPresenter implements HumanDiscoverVerFrgContract.Presenter {
    public static final int PAGE_SIZE = 20;

    private final HumanDiscoverVerFrgContract.View view;
    private final DataManager dataManager;
    /**
     * Rows loaded so far or set through setDiscoverList; page 1 and setDiscoverList both clear it
     * before filling.
     */
    private final List<HumanDiscoverChatEntity> discoverList = new ArrayList<>();
    private int page = 1;
    /**
     * True while a request is out; calls made meanwhile are dropped, not queued.
     */
    private boolean loading;

    @Inject
    public HumanDiscoverVerPresenter(HumanDiscoverVerFrgContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    @Override
    public void loadDiscoverList() {
        request(1);
    }

    @Override
    public void refreshDiscoverList() {
        // Same as loadDiscoverList: both start again from page 1 and replace the list.
        request(1);
    }

    @Override
    public void loadMoreDiscoverList() {
        request(page + 1);
    }

    @Override
    public void setDiscoverList(List<HumanDiscoverChatEntity> list) {
        // Replaces the rows without saving them, unlike a loaded page 1.
        discoverList.clear();
        discoverList.addAll(list);
    }

    private void request(int pageNum) {
        if (loading) {
            return;
        }
        loading = true;
        view.showLoading(true);
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("pageNum", pageNum);
        params.addBodyParameter("pageSize", PAGE_SIZE);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getHumanListForTag(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<HumanTagForHumanEntity>>("human_discover_list", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<HumanTagForHumanEntity> response) {
                        loading = false;
                        view.showLoading(false);
                        List<HumanDiscoverChatEntity> rows = new ArrayList<>();
                        if (response.getData() != null && response.getData().getRows() != null) {
                            // The server rows become chat entities through a JSON round trip, so
                            // fields match by name, and a field the chat entity lacks is dropped.
                            rows = GsonTools.getInstance().fromJson(GsonTools.getInstance().toJson(response.getData().getRows()),
                                    new TypeToken<List<HumanDiscoverChatEntity>>() {
                                    }.getType());
                        }
                        // Set only on success; a failed loadMore from page 3 asks for page 4 again
                        // on the next try.
                        page = pageNum;
                        if (pageNum == 1) {
                            discoverList.clear();
                            discoverList.addAll(rows);
                            SPHelper.setHumanData(GsonTools.getInstance().toJson(discoverList));
                            SPHelper.setHomeChatTempLanguage(SPHelper.getAppLanguage());
                            // A copy is passed, so the view cannot change discoverList through it;
                            // both flags are true only for page 1.
                            view.showDiscoverChats(new ArrayList<>(discoverList), true, true);
                        } else {
                            discoverList.addAll(rows);
                            // Appended pages send only the new rows, with both flags false.
                            view.showDiscoverChats(rows, false, false);
                        }
                    }

                    @Override
                    protected void onFail(Exception e) {
                        loading = false;
                        view.showLoading(false);
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        loading = false;
                        view.showLoading(false);
                    }
                });
    }
}
