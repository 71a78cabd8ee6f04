/*
 * Loads the user's virtual characters 20 at a time and returns the one that is tapped.
 * requestVirtualList asks for page 1, and requestMoreVirtualList asks for the page after the last
 * one that came back with rows. Both go through request, whose success callback records that page
 * in pageNum and hands the rows to the view. A tap reads the view's current items, turns the
 * chosen row into JSON and finishes with RESULT_OK.
 */
package presenter;

import android.app.Activity;
import android.content.Intent;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.user.UserSiyaEntity;
import com.teltero.create.contract.CreateVirtualVirtualListActContract;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the list of the user's virtual characters, from which one is picked to be mentioned: the list
 * comes from the server page by page (the first page replaces what the list shows, later pages are added), and
 * the character picked is handed back to the page that opened the list.
 */
public class CreateVirtualListPresenter implements CreateVirtualVirtualListActContract.Presenter {
    /**
     * Extra key that holds the picked character as JSON in the result Intent.
     */
    public static final String RESULT_VIRTUAL_KEY = "INTENT_VIRTUAL_CHARACTER_KEY";
    private static final int PAGE_SIZE = 20;

    private final CreateVirtualVirtualListActContract.View view;
    private final DataManager dataManager;
    /**
     * The last page that returned rows. It starts at 1, so a load-more before any success asks for
     * page 2. An empty or failed page leaves it unchanged, so the next load-more asks for that
     * same page again.
     */
    private int pageNum = 1;

    @Inject
    public CreateVirtualListPresenter(CreateVirtualVirtualListActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    private void request(int page) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("pageNum", page);
        params.addBodyParameter("pageSize", PAGE_SIZE);
        // The observer tag carries the page number, so page 3 gives "create_virtual_list_3".
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getHoldingList(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<UserSiyaEntity>>("create_virtual_list_" + page, view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<UserSiyaEntity> response) {
                        // A missing data object and a missing rows list both count as empty.
                        List<UserSiyaEntity.RowsDTO> rows = response.getData() == null ? null : response.getData().getRows();
                        // An empty result shows the empty state on any page, not only the first,
                        // and returns before pageNum is touched.
                        if (rows == null || rows.isEmpty()) {
                            view.showVirtualEmpty();
                            return;
                        }
                        // pageNum changes only here, so it follows the last page that delivered
                        // rows: after pages 1 and 2 succeed it is 2, and the next load-more asks
                        // for 3.
                        pageNum = page;
                        // Page 1 and later pages go to different view methods, and the page number
                        // is passed on with the rows.
                        if (page == 1) {
                            view.appendVirtualList(rows, page);
                        } else {
                            view.showVirtualList(rows, page);
                        }
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        // The base failure handling runs first, then the list falls back to its
                        // empty state, and pageNum stays as it was.
                        super.onFail(errorCode, e);
                        view.showVirtualEmpty();
                    }
                });
    }

    @Override
    public void requestVirtualList() {
        request(1);
    }

    @Override
    public void requestMoreVirtualList() {
        request(pageNum + 1);
    }

    /** The character picked goes back to the page that opened the list. */
    @Override
    public void onVirtualItemClick(Integer position) {
        List<UserSiyaEntity.RowsDTO> items = view.getVirtualItems();
        // Null, negative and out-of-range positions are ignored; for example, position 5 with 5
        // items does nothing. The bounds come from the view's list at the moment of the tap.
        if (position == null || position < 0 || position >= items.size()) {
            return;
        }
        // The result is set before finish so that it travels back with the closing page.
        view.setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_VIRTUAL_KEY, GsonTools.getInstance().toJson(items.get(position))));
        view.finish();
    }
}
