/*
 * Handles the intimacy screen for the human id the view reports through getTargetId. Locking and
 * unlocking both go through send, whose success calls reload to fetch the human's details again
 * and pass them to showIntimacyInfo. The levels the view shows therefore change only after the
 * server confirms a change. Taps on the lock icon or on a level only open the dialog or show that
 * level in the view, without a request.
 */
package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.human.contract.UserHumanIntimacyActContract;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * Presenter of the intimacy levels with a human (INTENT_HUMAN_ID_KEY): picks a level to look at,
 * locks the intimacy at a level reached or releases the lock, and shows the levels as the server
 * has them then.
 */
public class UserHumanIntimacyPresenter implements UserHumanIntimacyActContract.Presenter {
    private final UserHumanIntimacyActContract.View view;
    private final DataManager dataManager;

    @Inject
    public UserHumanIntimacyPresenter(UserHumanIntimacyActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    /** The lock choice (the levels, and "not locked"). */
    @Override
    public void onLockClick() {
        view.showLockDialog();
    }

    @Override
    public void onItemClick(int position) {
        view.showIntimacyLevel(position);
    }

    @Override
    public void lockIntimacy(String intimacyId) {
        RequestParameter params = new RequestParameter();
        // A lock request carries both the human id and the chosen level id.
        params.addBodyParameter("virtualCharacterId", view.getTargetId());
        params.addBodyParameter("intimacyId", intimacyId);
        send(RestApi.getInstance().create(ApiService.class).lockIntimacyLevel(params.getBodyParams()));
    }

    @Override
    public void cancelIntimacyLock(String intimacyId) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", view.getTargetId());
        send(RestApi.getInstance().create(ApiService.class).unlockIntimacyLevel(params.getBodyParams()));
    }

    /**
     * The shared request path for lock and unlock; reload runs only from onSuccess.
     */
    private void send(Observable<HttpResponseBean<Object>> request) {
        HttpRxObservable.getObservable(request, view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("human_intimacy_lock", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        reload();
                    }
                });
    }

    private void reload() {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", view.getTargetId());
        // Reuses the human-details endpoint to get the current intimacy state, rather than a
        // separate intimacy request.
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getUserHumanDetails(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<UserHumanDetailsEntity>>("human_intimacy_details", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<UserHumanDetailsEntity> response) {
                        // Details without an intimacy block are ignored, so the view keeps the
                        // levels it already showed.
                        if (response.getData() != null && response.getData().getIntimacy() != null) {
                            view.showIntimacyInfo(response.getData());
                        }
                    }
                });
    }
}
