/*
 * Pages the user's NFT collection from the server into the view. The three public loaders differ
 * only in the page asked for and the size the view gives. A reload fetches page 1 at the reload
 * size, saves the reply through the model and replaces the list, while a page request appends rows
 * without saving. Opening an item serialises the view's row at that position to JSON and passes it
 * to the details screen.
 */
package presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.been.user.UserNFTListEntity;
import com.teltero.user.contract.UserMainCollectingFrgContract;

import javax.inject.Inject;

/**
 * Presenter of the user's collections: the list reloaded from the server (and kept on the device), a page more at
 * a time, a card opened in its details.
 */
public class UserMainCollectPresenter implements UserMainCollectingFrgContract.Presenter {
    private final UserMainCollectingFrgContract.View view;
    private final BaseModel model;

    @Inject
    public UserMainCollectPresenter(UserMainCollectingFrgContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    @Override
    public void loadCollectingList(UserInfoEntity userInfo) {
        load(1, view.getCollectingReloadSize(), true);
    }

    @Override
    public void refresh() {
        load(1, view.getCollectingReloadSize(), true);
    }

    @Override
    public void requestPage(int page) {
        load(page, view.getCollectingPageSize(), false);
    }

    /**
     * first selects the reload path: replace, save and check for empty; otherwise the rows are
     * only appended. Example: requestPage(3) with a page size of 20 sends pageNum 3 and pageSize
     * 20, then appends.
     */
    private void load(int pageNum, int pageSize, boolean first) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("pageNum", pageNum);
        params.addBodyParameter("pageSize", pageSize);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getUserNFTList(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<UserNFTListEntity>>("user_main_collect_list", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<UserNFTListEntity> response) {
                        UserNFTListEntity data = response.getData();
                        // Missing data or rows count as a failure and are reported the same way as
                        // a network or server error below.
                        if (data == null || data.getRows() == null) {
                            view.onCollectingLoadFailed();
                            return;
                        }
                        if (!first) {
                            view.appendCollectingList(data.getRows());
                            return;
                        }
                        model.saveUserMineCollectList(data);
                        // An empty first page shows the empty state and still passes the empty
                        // list and its total to showCollectingList.
                        if (data.getRows().isEmpty()) {
                            view.showEmptyCollecting();
                        }
                        view.showCollectingList(data.getRows(), data.getTotal());
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        view.onCollectingLoadFailed();
                    }

                    @Override
                    protected void onFail(Exception e) {
                        view.onCollectingLoadFailed();
                    }
                });
    }

    @Override
    public void openItem(int position) {
        // position indexes the list the view currently holds. The whole row goes to the details
        // screen as JSON under USER_NFT_DETAILS_KEY.
        UserNFTListEntity.RowsDTO item = view.getCollectingList().get(position);
        ARouter.getInstance().build("/user_nft_details/teltero/activity/")
                .withString("USER_NFT_DETAILS_KEY", GsonTools.getInstance().toJson(item))
                .navigation(view.getActivity());
    }
}
