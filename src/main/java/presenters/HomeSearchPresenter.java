package presenters;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.human.BannerEntity;
import com.teltero.been.human.HumanTagEntity;
import com.teltero.human.contract.HomeSearchFrgContract;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter of the home search page: its banners and its tag tabs (each tab lists the humans of
 * one tag); the search box opens the search page.
 */
public class HomeSearchPresenter implements HomeSearchFrgContract.Presenter {
    public static final String ROUTE_HOME_SEARCH = "/home_search/teltero/activity/";
    public static final String ROUTE_CREATE_DUF = "/create_duf/teltero/activity/";

    private final HomeSearchFrgContract.View view;
    private final BaseModel model;

    @Inject
    public HomeSearchPresenter(HomeSearchFrgContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    /** Loads the tag tabs (kept for the next start; the first tag's list is cached too) and the banners. */
    @Override
    public void loadData() {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getHomeTagList(new RequestParameter().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<HumanTagEntity>>>("home_search_tags", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<HumanTagEntity>> response) {
                        ArrayList<HumanTagEntity> tags = response.getData();
                        if (tags == null || tags.isEmpty()) {
                            return;
                        }
                        model.saveHumeTagList(tags);
                        SPHelper.setFirstTagId(view.requireContext(), tags.get(0).getTagId());
                        view.showTagList(tags);
                    }
                });
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getBannerList(new RequestParameter().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<BannerEntity>>>("home_search_banners", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<BannerEntity>> response) {
                        view.showBanners(response.getData());
                    }
                });
    }

    @Override
    public void refreshData() {
        loadData();
    }

    @Override
    public void search() {
        ARouter.getInstance().build(ROUTE_HOME_SEARCH).navigation(view.getActivity());
    }

    /** The soft keyboard is up. */
    @Override
    public boolean hasSearchText() {
        return view.isKeyboardShown();
    }

    /** Puts the soft keyboard away. */
    @Override
    public void clearSearchText() {
        view.hideKeyboard();
    }

    /** The bundled banner invites the user to create a character. */
    @Override
    public void handleBannerClick() {
        ARouter.getInstance().build(ROUTE_CREATE_DUF).navigation(view.getActivity());
    }
}
