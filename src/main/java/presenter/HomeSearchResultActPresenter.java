/*
 * Runs the paged human search for the keyword the view holds and hands each answer to the view as
 * a list of rows. refresh and search ask for page 1, and loadMore asks for the page after the last
 * one that loaded. The field page is the only state the calls share, and it changes only when a
 * response arrives, so a failed load leaves it as it was. Tapping a row routes to that human's
 * archives, carrying the row's character id.
 */
package presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.human.HumanSearchEntity;
import com.teltero.human.contract.HomeSearchResultActContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the search results: the humans whose name or id holds the words typed, 20 a page.
 */
public class HomeSearchResultActPresenter implements HomeSearchResultActContract.Presenter {
    public static final int PAGE_SIZE = 20;

    private final HomeSearchResultActContract.View view;
    private final DataManager dataManager;
    /**
     * Number of the last page that loaded; it starts at 1, so a loadMore before any response asks
     * for page 2.
     */
    private int page = 1;

    @Inject
    public HomeSearchResultActPresenter(HomeSearchResultActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    /** Page 1 replaces the results. */
    @Override
    public void refresh() {
        request(1);
    }

    /** The next page is added to the results. */
    @Override
    public void loadMore() {
        request(page + 1);
    }

    @Override
    public void search() {
        refresh();
    }

    private void request(int pageNum) {
        // The keyword is trimmed first, so a keyword of only spaces counts as empty: no request is
        // sent and the view shows its empty state instead.
        String keyword = view.getSearchKeyword().trim();
        if (TextUtils.isEmpty(keyword)) {
            view.showEmptyResult();
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("keyword", keyword);
        params.addBodyParameter("pageNum", pageNum);
        params.addBodyParameter("pageSize", PAGE_SIZE);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).searchHuman(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<HumanSearchEntity>>("home_search_result", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<HumanSearchEntity> response) {
                        HumanSearchEntity entity = response.getData();
                        // A missing body or missing rows becomes an empty list, so the view is
                        // handed a non-null list on this path.
                        List<HumanSearchEntity.RowsDTO> rows = entity == null || entity.getRows() == null ? new ArrayList<>() : entity.getRows();
                        // page is set here, after the answer, not when the request goes out; e.g.
                        // loadMore from page 2 sends 3, and page becomes 3 only on success, so a
                        // failure makes the next loadMore ask for 3 again.
                        page = pageNum;
                        if (pageNum == 1) {
                            view.appendResults(rows);
                        } else {
                            view.showResults(rows);
                        }
                    }

                    @Override
                    protected void onFail(Exception e) {
                        // A failure on any page, first or later, puts the view in its empty state.
                        view.showEmptyResult();
                    }
                });
    }

    /** The soft keyboard is up (the view reports it as more to come). */
    @Override
    public boolean isSelectMode() {
        return view.isKeyboardShown();
    }

    @Override
    public void exitSelectMode() {
        view.hideKeyboard();
    }

    /** Opens the archives of the result at {@code position}. */
    @Override
    public void onItemClick(Integer position) {
        List<HumanSearchEntity.RowsDTO> rows = view.getResultList();
        // position is boxed, so null is checked before the bounds; a tap at 20 on a list of 20
        // rows fails the upper check and is ignored.
        if (position == null || position < 0 || position >= rows.size()) {
            return;
        }
        ARouter.getInstance().build(HumanSearchPresenter.ROUTE_HUMAN_ARCHIVES)
                .withString(HumanSearchPresenter.INTENT_HUMAN_ID_KEY, rows.get(position).getVirtualCharacterId())
                .navigation(view);
    }
}
