/*
 * Pages the user's own characters from the holding-list endpoint into the view. A reload asks for
 * page 1 at the view's reload size, saves the reply through the model and replaces the list. A
 * page request asks for the given page at the page size and only appends. Opening an item sends
 * the character id of the view's row to its archives screen, and createCharacter and goBack act on
 * the view's activity.
 */
package presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.been.user.UserSiyaEntity;
import com.teltero.user.contract.UserMainMineFrgContract;

import javax.inject.Inject;

/**
 * Presenter of the user's own characters: the list reloaded from the server (and kept on the device), a page more
 * at a time, a character opened in its archives, a new one created.
 */
public class UserMainMinePresenter implements UserMainMineFrgContract.Presenter {
    private final UserMainMineFrgContract.View view;
    private final BaseModel model;

    @Inject
    public UserMainMinePresenter(UserMainMineFrgContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    @Override
    public void loadMineList(UserInfoEntity userInfo) {
        load(1, view.getMineReloadSize(), true);
    }

    @Override
    public void refresh() {
        load(1, view.getMineReloadSize(), true);
    }

    @Override
    public void requestPage(int page) {
        load(page, view.getMinePageSize(), false);
    }

    /**
     * first picks the replace-and-save path. For example, requestPage(2) with a page size of 10
     * sends pageNum 2 and pageSize 10 and appends the rows.
     */
    private void load(int pageNum, int pageSize, boolean first) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("pageNum", pageNum);
        params.addBodyParameter("pageSize", pageSize);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getHoldingList(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<UserSiyaEntity>>("user_main_mine_list", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<UserSiyaEntity> response) {
                        UserSiyaEntity data = response.getData();
                        // A reply with no data or no rows counts as a failed load, like the two
                        // onFail cases.
                        if (data == null || data.getRows() == null) {
                            view.onMineLoadFailed();
                            return;
                        }
                        if (!first) {
                            view.appendMineList(data.getRows());
                            return;
                        }
                        // Only reloads are saved, so from here the stored list is the first page;
                        // the home page writes the same store with its three-row request.
                        model.saveUserDataList(data);
                        // An empty reload shows the empty state and still hands the empty list and
                        // its total to showMineList.
                        if (data.getRows().isEmpty()) {
                            view.showEmptyMine();
                        }
                        view.showMineList(data.getRows(), data.getTotal());
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        view.onMineLoadFailed();
                    }

                    @Override
                    protected void onFail(Exception e) {
                        view.onMineLoadFailed();
                    }
                });
    }

    @Override
    public void openItem(int position) {
        UserSiyaEntity.RowsDTO item = view.getMineItem(position);
        ARouter.getInstance().build("/user_human_archives/teltero/activity/")
                .withString("INTENT_HUMAN_ID_KEY", item.getVirtualCharacterId())
                .navigation(view.getActivity());
    }

    @Override
    public void createCharacter() {
        ARouter.getInstance().build("/create_duf/teltero/activity/").navigation(view.getActivity());
    }

    @Override
    public void goBack() {
        // Without an attached activity there is nothing to finish, so the call does nothing.
        if (view.getActivity() != null) {
            view.getActivity().finish();
        }
    }
}
