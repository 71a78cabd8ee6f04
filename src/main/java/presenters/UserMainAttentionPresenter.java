/*
 * Loads the characters the user follows, page by page, from the attention list endpoint and routes
 * each result to the view. loadAttentionList and requestPage both go through load, differing only
 * in page number, page size and the first flag. A reload always asks for page 1, saves it through
 * BaseModel and replaces the list, while a later page is only appended. A failed call, and a
 * success without data, both end in the view's onAttentionLoadFailed. openItem reads a row back
 * from the view and opens that character's archives.
 */
package presenters;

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
import com.teltero.user.contract.UserMainAttentionFrgContract;

import javax.inject.Inject;

/**
 * Presenter of the characters the user follows: the list reloaded from the server (and kept on the device), a
 * page more at a time, a character opened in its archives.
 */
public class UserMainAttentionPresenter implements UserMainAttentionFrgContract.Presenter {
    private final UserMainAttentionFrgContract.View view;
    private final BaseModel model;

    @Inject
    public UserMainAttentionPresenter(UserMainAttentionFrgContract.View view, DataManager dataManager) {
        this.view = view;
        // The model wraps the injected DataManager and is used here only to save the first page of
        // a reload.
        this.model = new BaseModel(dataManager);
    }

    @Override
    public void loadAttentionList(UserInfoEntity userInfo) {
        // A reload always restarts at page 1, with the view's reload size rather than the page
        // size that requestPage uses.
        load(1, view.getAttentionReloadSize(), true);
    }

    @Override
    public void requestPage(int page) {
        load(page, view.getAttentionPageSize(), false);
    }

    /**
     * pageNum and pageSize go as body parameters; first tells the callback whether to save and
     * replace the list, or to append to it.
     */
    private void load(int pageNum, int pageSize, boolean first) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("pageNum", pageNum);
        params.addBodyParameter("pageSize", pageSize);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getAttentionVirtualList(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<UserSiyaEntity>>("user_main_attention_list", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<UserSiyaEntity> response) {
                        UserSiyaEntity data = response.getData();
                        // A success without data counts as a failure, so the view gets the same
                        // signal as for a network or server error.
                        if (data == null) {
                            view.onAttentionLoadFailed();
                            return;
                        }
                        // Only a reload saves its page and passes the total: loadAttentionList
                        // saves page 1 and shows its rows with the total, while requestPage(2)
                        // appends page 2's rows without saving them or changing the total.
                        if (first) {
                            model.saveAttentionUserDataList(data);
                            view.showAttentionList(data.getRows(), data.getTotal());
                        } else if (data.getRows() != null) {
                            view.appendAttentionList(data.getRows());
                        }
                    }

                    // Both failure overloads, with or without an error code, end the same way, so
                    // the view cannot tell a server error from an exception.
                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        view.onAttentionLoadFailed();
                    }

                    @Override
                    protected void onFail(Exception e) {
                        view.onAttentionLoadFailed();
                    }
                });
    }

    @Override
    public void openItem(int position) {
        // The position indexes the view's own list, so it must point at a row the view already
        // holds. The character's id goes to the archives route under INTENT_HUMAN_ID_KEY.
        UserSiyaEntity.RowsDTO item = view.getAttentionItem(position);
        ARouter.getInstance().build("/user_human_archives/teltero/activity/")
                .withString("INTENT_HUMAN_ID_KEY", item.getVirtualCharacterId())
                .navigation(view.getActivity());
    }
}
