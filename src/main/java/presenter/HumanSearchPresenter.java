/*
 * Searches humans by a typed keyword page by page and keeps the rows it receives, so that a tapped
 * list position can be turned back into a human's id. A search for page 1 or lower replaces both
 * the rows and the shown result, and a later page appends to both. openHuman then opens the
 * archives screen with the id of the row at that index. The rows list is the shared state, so it
 * must grow in the same order as the view's list.
 */
package presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.human.HumanSearchEntity;
import com.teltero.human.contract.HumanSearchActContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the human search screen: searches the humans by name or id page by page and opens
 * the archives of the one tapped.
 */
public class HumanSearchPresenter implements HumanSearchActContract.Presenter {
    public static final String ROUTE_HUMAN_ARCHIVES = "/user_human_archives/teltero/activity/";
    public static final String INTENT_HUMAN_ID_KEY = "INTENT_HUMAN_ID_KEY";
    /**
     * Each request asks for this many rows; after two full pages come back, the list holds 40 rows
     * at positions 0 to 39.
     */
    private static final int PAGE_SIZE = 20;

    private final HumanSearchActContract.View view;
    private final DataManager dataManager;
    /** The rows shown, in the order the list shows them (the list tags its rows by position). */
    private final List<HumanSearchEntity.RowsDTO> rows = new ArrayList<>();

    @Inject
    public HumanSearchPresenter(HumanSearchActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    @Override
    public boolean isClickable() {
        return FastClickUtil.isFastClick();
    }

    /** Searches page {@code page} (1 starts a new search) for the keyword typed. */
    @Override
    public void search(int page) {
        // The keyword is trimmed first, so one made only of spaces counts as empty: the field is
        // cleared, no request is sent and the rows stay as they were.
        String keyword = view.getKeyword().trim();
        if (TextUtils.isEmpty(keyword)) {
            view.clearKeyword();
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("keyword", keyword);
        params.addBodyParameter("pageNum", page);
        params.addBodyParameter("pageSize", PAGE_SIZE);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).searchHuman(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<HumanSearchEntity>>("human_search", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<HumanSearchEntity> response) {
                        HumanSearchEntity entity = response.getData();
                        // Any page of 1 or less starts over. The old rows are dropped before the
                        // new ones go in, so index i matches position i in the freshly shown list.
                        // A null body still clears them.
                        if (page <= 1) {
                            rows.clear();
                            if (entity != null && entity.getRows() != null) {
                                rows.addAll(entity.getRows());
                            }
                            view.showSearchResult(entity);
                        } else if (entity != null && entity.getRows() != null) {
                            rows.addAll(entity.getRows());
                            view.addSearchHistory(entity);
                        }
                    }

                    @Override
                    protected void onFail(Exception e) {
                        // A failed first page empties both the rows and the list; a failed later
                        // page leaves both as they were.
                        if (page <= 1) {
                            rows.clear();
                            view.showSearchResult(null);
                        }
                    }
                });
    }

    /** Opens the archives of the row at {@code position} (the tag the list gives its rows). */
    @Override
    public void openHuman(String position) {
        int index;
        try {
            // The position arrives as text. One that is not a number, or is outside 0 to
            // rows.size()-1 (for example "5" when 5 rows are held), returns without navigating.
            index = Integer.parseInt(position);
        } catch (NumberFormatException e) {
            return;
        }
        if (index < 0 || index >= rows.size()) {
            return;
        }
        ARouter.getInstance().build(ROUTE_HUMAN_ARCHIVES)
                .withString(INTENT_HUMAN_ID_KEY, rows.get(index).getVirtualCharacterId())
                .navigation(view);
    }
}
