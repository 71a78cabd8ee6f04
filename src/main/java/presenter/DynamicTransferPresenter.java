package presenter;

import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.net.rx.manager.RxActionManagerImpl;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.dynamic.DynamicMintEntity;
import com.teltero.dynamic.contract.DynamicTransferActContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;


/**
 * Presenter of the transfer (mint) screen: orders the post's treasure card while the intro
 * animation runs and hands the minted card to the screen; a failed order closes the screen.
 */
public class DynamicTransferPresenter implements DynamicTransferActContract.Presenter {
    private final DynamicTransferActContract.View view;
    private final BaseModel model;
    private HttpRxObserver<HttpResponseBean<DynamicMintEntity>> pending;

    @Inject
    public DynamicTransferPresenter(DynamicTransferActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    @Override
    public void requestMint(String postId, String chapterId) {
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("chapterId", chapterId);
        pending = new HttpRxObserver<HttpResponseBean<DynamicMintEntity>>("dynamic_mint", null) {
            @Override
            protected void onSuccess(HttpResponseBean<DynamicMintEntity> response) {
                view.showTransferResult(response.getData());
            }

            @Override
            protected void onFail(String errorCode, Exception e) {
                ActivityHelper.getInstance().finishActivity(view);
            }
        };
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).collectTransfer(params), view).subscribe(pending);
    }

    /** Done: the minted card is kept, the screen closes. */
    @Override
    public void submitTransfer() {
        ActivityHelper.getInstance().finishActivity(view);
    }

    /**
     * The screen left the foreground: once it is closing, an order still under way is no longer
     * waited for. A screen that only paused still takes the result, which its resumed intro awaits.
     */
    @Override
    public void pause() {
        if (view.isFinishing() && pending != null && !pending.isDisposed()) {
            RxActionManagerImpl.getInstance().cancel(pending.getTag());
        }
    }
}
