package presenter;

import android.text.TextUtils;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.chat.StoryChangeRecommendListEntity;
import com.teltero.chat.contract.StoryChangeVirtualActContract;

import javax.inject.Inject;

/**
 * Presenter of a story's character switch: shows the list of the tab tapped, and, once the user confirms, makes
 * the character picked in one of the lists (kept by the screen as the selected info) the one the story goes on with.
 */
public class StoryChangeVirtualPresenter implements StoryChangeVirtualActContract.Presenter {
    private final StoryChangeVirtualActContract.View view;
    private final DataManager dataManager;

    @Inject
    public StoryChangeVirtualPresenter(StoryChangeVirtualActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    @Override
    public void switchList(int index) {
        view.setSelectedIndex(index);
    }

    @Override
    public void changeVirtual() {
        if (TextUtils.isEmpty(SPHelper.getStoryChangeSelectedInfo())) {
            return;
        }
        view.showChangeConfirmDialog();
    }

    /** Switches the play's character at the server, then closes the screen; the story shows the new one on return. */
    @Override
    public void onDialogCancel() {
        StoryChangeRecommendListEntity picked = GsonTools.getInstance().fromJson(SPHelper.getStoryChangeSelectedInfo(), StoryChangeRecommendListEntity.class);
        if (picked == null) {
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("sessionId", view.getSessionId());
        params.addBodyParameter("plotId", view.getPlotId());
        params.addBodyParameter("virtualCharacterId", picked.getVirtualCharacterId());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).switchPlotVc(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("story_vc_switch", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        SPHelper.setStoryChangeSelectedInfo("");
                        ActivityHelper.getInstance().finishActivity(view);
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                    }

                    @Override
                    protected void onFail(Exception e) {
                    }
                });
    }
}
