/*
 * Loads the home tag list for the search page's tabs and opens the result screen for a typed
 * keyword through ARouter. Tags are saved through the model before they are shown, and only when
 * the server returns at least one. The keyboard queries only delegate to the view.
 */
package presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.human.HumanTagEntity;
import com.teltero.human.contract.HomeSearchActContract;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter of the search page: its tag tabs, and a search by the words typed, whose results
 * open on their own screen.
 */
public class HomeSearchActPresenter implements HomeSearchActContract.Presenter {
    /**
     * ARouter path of the result screen.
     */
    public static final String ROUTE_SEARCH_RESULT = "/home_search_result/teltero/activity/";
    /**
     * Extra key that carries the keyword to the result screen.
     */
    public static final String INTENT_HOME_SEARCH_MSG_KEY = "INTENT_HOME_SEARCH_MSG_KEY";

    private final HomeSearchActContract.View view;
    private final BaseModel model;

    @Inject
    public HomeSearchActPresenter(HomeSearchActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    @Override
    public void loadTags() {
        // The request body comes from a new RequestParameter, with no extra fields added.
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getHomeTagList(new RequestParameter().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<HumanTagEntity>>>("home_search_act_tags", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<HumanTagEntity>> response) {
                        ArrayList<HumanTagEntity> tags = response.getData();
                        // A null or empty list saves nothing and leaves the tabs as they were.
                        if (tags == null || tags.isEmpty()) {
                            return;
                        }
                        // Saving comes before showing, so the stored list matches what the tabs
                        // display.
                        model.saveHumeTagList(tags);
                        view.showTags(tags);
                    }
                });
    }

    /** Opens the results of the words typed; nothing typed, nothing searched. */
    @Override
    public void search() {
        // Trims the text first, so "  cat " searches "cat" and text of only spaces searches
        // nothing. getKeyword must not return null.
        String keyword = view.getKeyword().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // The result screen is opened from the search screen itself.
        ARouter.getInstance().build(ROUTE_SEARCH_RESULT).withString(INTENT_HOME_SEARCH_MSG_KEY, keyword).navigation(view);
    }

    /** The soft keyboard is up (the view reports it as the history showing). */
    @Override
    public boolean hasSearchText() {
        // Answers from the view's keyboard state only; no text is read here.
        return view.isKeyboardShown();
    }

    @Override
    public void clearSearchText() {
        // Only the keyboard is hidden; the typed text is left as it is.
        view.hideKeyboard();
    }
}
