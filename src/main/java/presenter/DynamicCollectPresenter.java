package presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.BaseChapter;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.dynamic.DynamicCollectEntity;
import com.teltero.dynamic.contract.DynamicCollectActContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of the collect screen: loads the treasure card of a post (or of its chapter), turns
 * the card over, and hands the collect on to the transfer screen, which mints it.
 */
public class DynamicCollectPresenter implements DynamicCollectActContract.Presenter {
    public static final String ROUTE_TRANSFER = "/dynamic_transfer/teltero/activity/";

    private final DynamicCollectActContract.View view;
    private final BaseModel model;

    @Inject
    public DynamicCollectPresenter(DynamicCollectActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    @Override
    public void requestCollectInfo(String postId, BaseChapter chapter) {
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        if (view.isCollectEnabled() && chapter != null) {
            params.put("chapterId", chapter.getChapterId());
        }
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getCollectDetails(params), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<DynamicCollectEntity>>("dynamic_collect", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<DynamicCollectEntity> response) {
                        if (response.getData() != null) {
                            view.showCollect(response.getData());
                        }
                    }
                });
    }

    /** The submit button's tag is the card (JSON); the post comes with the screen's own intent. */
    @Override
    public void submitCollect(Object tag) {
        ARouter.getInstance().build(ROUTE_TRANSFER)
                .withString("SIYA_DYNAMIC_DETAILS_KEY", view.getIntent().getStringExtra("SIYA_DYNAMIC_DETAILS_KEY"))
                .withString("SIYA_DYNAMIC_COLLECT_KEY", tag.toString())
                .navigation(view);
    }

    /** Turns the card between its picture and its details. */
    @Override
    public void overturnCard() {
        view.showCollectError();
    }
}
