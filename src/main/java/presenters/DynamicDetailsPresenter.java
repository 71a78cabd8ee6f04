/*
 * Loads the post with postParams and passes the result or a numeric error code to the view. It
 * likes or unlikes the post through DynamicMomentWorldFrgPresenter.like, acting on the row the
 * view holds. After a like succeeds, the new state is copied into the shared
 * VariableConfig.CHANGE_POST_DETAIL_LIKE record. It also opens the talk about the post by ARouter
 * and shows the more dialog, which can finish the screen.
 */
package presenters;

import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.been.dynamic.DynamicPostDetailsEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.dynamic.contract.DynamicDetailsActContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import presenter.DynamicMomentWorldFrgPresenter;

/**
 * Presenter of a post's detail screen: loads the post, likes or unlikes it (the change is kept in
 * VariableConfig.CHANGE_POST_DETAIL_LIKE for the feeds), opens the talk about the post and the
 * more menu.
 */
public class DynamicDetailsPresenter implements DynamicDetailsActContract.Presenter {
    public static final String ROUTE_CHAT = "/chat_home_main/teltero/activity/";

    private final DynamicDetailsActContract.View view;
    private final BaseModel model;

    @Inject
    public DynamicDetailsPresenter(DynamicDetailsActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    /**
     * Builds a map with the single entry "postId", which is the only body the details request
     * sends.
     */
    static Map<String, Object> postParams(String postId) {
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        return params;
    }

    @Override
    public void requestDetails(String postId) {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getPostDetails(postParams(postId)), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<DynamicPostDetailsEntity>>("dynamic_details", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<DynamicPostDetailsEntity> response) {
                        view.onDetailsLoaded(response);
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        // The code is parsed as an int: "404" calls onDetailsError(404), while a
                        // non-numeric code such as "PWD001", or a null one, throws
                        // NumberFormatException and is dropped with no call to the view.
                        try {
                            view.onDetailsError(Integer.parseInt(errorCode));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                });
    }

    /** The layout's tag is the post id; the like flips on the server first, then on screen. */
    @Override
    public void onLikeClick(LinearLayout layout) {
        DynamicListEntity.RowsDTO post = view.getRowsDto();
        // The new state is the inverse of the row's like, and a null like counts as not liked, so
        // a null row value sends a like.
        DynamicMomentWorldFrgPresenter.like(view, layout.getTag().toString(), !Boolean.TRUE.equals(post.getLike()), () -> {
            view.toggleLike(layout);
            // The shared record is filled only when it exists. Its values are read from the row
            // after toggleLike has run.
            if (VariableConfig.CHANGE_POST_DETAIL_LIKE != null) {
                VariableConfig.CHANGE_POST_DETAIL_LIKE.postId = post.getPostId();
                VariableConfig.CHANGE_POST_DETAIL_LIKE.likeType = post.getLike();
                VariableConfig.CHANGE_POST_DETAIL_LIKE.likeNum = post.getLikeCount();
            }
        });
    }

    @Override
    public boolean isTalkAvailable() {
        DynamicListEntity.RowsDTO post = view.getRowsDto();
        // A null row, or a talkThis that is null or false, makes the talk unavailable.
        return post != null && Boolean.TRUE.equals(post.getTalkThis());
    }

    @Override
    public void openTalk(String postJson) {
        // The post JSON goes to the chat route under the key SIYA_DYNAMIC_DETAILS_KEY.
        ARouter.getInstance().build(ROUTE_CHAT).withString("SIYA_DYNAMIC_DETAILS_KEY", postJson).navigation(view);
    }

    @Override
    public void showMoreMenu(View anchor) {
        // The screen's finish is passed to the dialog as its callback.
        DynamicMomentWorldFrgPresenter.showMoreDialog(view, view.getRowsDto(), view::finish);
    }
}
