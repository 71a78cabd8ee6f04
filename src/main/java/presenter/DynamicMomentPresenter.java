/*
 * Drives the followed-moments screen through its contract view. Feed requests are built from
 * RestApi's ApiService and wrapped by HttpRxObservable, with the view as lifecycle owner. Each
 * HttpRxObserver callback pushes the result back to the view. Page 1 replaces the list and is
 * cached in shared preferences as JSON of the view's whole entity, while later pages are appended.
 * Page parameters, the like request, the post menu and the route paths come from
 * DynamicMomentWorldFrgPresenter, so both feeds share them. Follow, unfollow and menu actions end
 * in refresh, which resets the view before reloading page 1.
 */
package presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.dynamic.contract.DynamicMomentAttFrgContract;
import com.teltero.src.widget.TELTEROTextView;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the followed-moments feed: loads the posts of the followed characters page by page
 * (the first page is cached), likes, follows and unfollows, and opens details, comments and
 * profiles.
 */
public class DynamicMomentPresenter implements DynamicMomentAttFrgContract.Presenter {
    /**
     * The screen served here. It is also the lifecycle owner of the feed requests and the source
     * of page sizes, rows, context and the activity used for navigation.
     */
    private final DynamicMomentAttFrgContract.View view;
    /**
     * Used only for the follow and unfollow requests.
     */
    private final BaseModel model;
    /**
     * Kept for its shared-preference helper, where the first page is cached.
     */
    private final DataManager dataManager;

    @Inject
    public DynamicMomentPresenter(DynamicMomentAttFrgContract.View view, DataManager dataManager) {
        this.view = view;
        // The model wraps the same DataManager that the presenter keeps.
        this.model = new BaseModel(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void requestMomentList() {
        // Page 1 is always requested with the view's reload size, not its page size; for example,
        // pageParams(1, 20) sends pageNum 1 and pageSize 20.
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getAttentionList(DynamicMomentWorldFrgPresenter.pageParams(1, view.getAttentionReloadSize())), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<DynamicListEntity>>("dynamic_attention", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<DynamicListEntity> response) {
                        // Null data becomes an empty entity, so the view is still handed a list
                        // and the cache is still written.
                        DynamicListEntity entity = response.getData() == null ? new DynamicListEntity() : response.getData();
                        view.showAttentionList(entity);
                        // A missing or empty first page also scrolls the list back to the top.
                        if (entity.getRows() == null || entity.getRows().isEmpty()) {
                            view.scrollAttentionToTop();
                        }
                        // What gets cached is what the view holds after showAttentionList, not the
                        // raw response.
                        dataManager.getSharePreferenceHelper().saveAttentionMomentList(GsonTools.getInstance().toJson(view.getAttentionEntity()));
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        // On failure only the loading state ends; the shown list and the cached
                        // JSON stay as they were.
                        view.onAttentionLoadEnd();
                    }
                });
    }

    @Override
    public void refresh() {
        // The view resets its state first, and then page 1 is fetched again.
        view.onAttentionRefresh();
        requestMomentList();
    }

    @Override
    public void loadMore(int page) {
        // The caller supplies the page number, and the view's page size is used.
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getAttentionList(DynamicMomentWorldFrgPresenter.pageParams(page, view.getAttentionPageSize())), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<DynamicListEntity>>("dynamic_attention_page", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<DynamicListEntity> response) {
                        // A null or empty page appends nothing, but the loading state still ends
                        // on the next line.
                        if (response.getData() != null && response.getData().getRows() != null && !response.getData().getRows().isEmpty()) {
                            view.appendAttentionList(response.getData());
                        }
                        view.onAttentionLoadEnd();
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        view.onAttentionLoadEnd();
                    }
                });
    }

    @Override
    public boolean canComment() {
        // Commenting depends only on SPHelper's sign-in flag.
        return SPHelper.isLogin();
    }

    @Override
    public void copyContent(android.view.View textView) {
        // Needs the view to be attached to a context; requireContext throws otherwise.
        ClipboardManager clipboard = (ClipboardManager) view.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The passed view must be a TextView, or the cast throws ClassCastException.
        clipboard.setPrimaryClip(ClipData.newPlainText("post", ((TextView) textView).getText()));
    }

    @Override
    public void openComments(String postJson) {
        // The post JSON travels under this key to the details route, which is opened from the
        // view's activity.
        ARouter.getInstance().build(DynamicMomentWorldFrgPresenter.ROUTE_DETAILS).withString("SIYA_DYNAMIC_DETAILS_KEY", postJson).navigation(view.getActivity());
    }

    @Override
    public void openDetails(int position) {
        List<DynamicListEntity.RowsDTO> rows = view.getAttentionRows();
        // With no rows, or a position outside the rows, nothing opens.
        if (rows == null || position < 0 || position >= rows.size()) {
            return;
        }
        openComments(GsonTools.getInstance().toJson(rows.get(position)));
    }

    @Override
    public void openImageDetails(String postJson) {
        // Image taps open the same details screen as comments.
        openComments(postJson);
    }

    @Override
    public void openUserProfile(String userId) {
        ARouter.getInstance().build(DynamicMomentWorldFrgPresenter.ROUTE_USER_HOME).withString("SIYA_USER_ID_KEY", userId).navigation(view.getActivity());
    }

    @Override
    public void showMoreDialog(android.view.View anchor) {
        // The anchor's tag must hold the post as JSON; it is parsed back into a RowsDTO, and a
        // null result makes the shared dialog do nothing.
        DynamicListEntity.RowsDTO post = GsonTools.getInstance().fromJson(anchor.getTag().toString(), DynamicListEntity.RowsDTO.class);
        // After a delete or report succeeds, the whole feed reloads.
        DynamicMomentWorldFrgPresenter.showMoreDialog(view.getActivity(), post, this::refresh);
    }

    /** Follows the author (subscribe) or unfollows, then reloads the feed. */
    @Override
    public void showSubscribeDialog(String senderId, boolean subscribe) {
        // One observer serves both branches, and only success is handled: a failed call leaves the
        // feed as it is.
        HttpRxObserver<HttpResponseBean<Object>> reload = new HttpRxObserver<HttpResponseBean<Object>>("dynamic_follow", null) {
            @Override
            protected void onSuccess(HttpResponseBean<Object> response) {
                refresh();
            }
        };
        if (subscribe) {
            model.attentionHuman(senderId, view, reload);
        } else {
            model.unAttentionHuman(senderId, view, reload);
        }
    }

    /** The layout's tag is the post id; the row flips once the server took the like. */
    @Override
    public void toggleLike(LinearLayout layout) {
        String postId = layout.getTag().toString();
        // Defaults to sending a like when no row carries this post id.
        boolean like = true;
        // Every row is scanned, so the last match wins. A row whose like is TRUE sends false
        // (undo); null or false sends true.
        for (DynamicListEntity.RowsDTO row : view.getAttentionRows()) {
            if (postId.equals(row.getPostId())) {
                like = !Boolean.TRUE.equals(row.getLike());
            }
        }
        // The view flips the layout only after the server accepted the request.
        DynamicMomentWorldFrgPresenter.like(view, postId, like, () -> view.toggleAttentionLike(layout));
    }

    /** The follow button of a card: its tag is the post; follows or unfollows its author. */
    @Override
    public void toggleReadMore(TELTEROTextView button) {
        // The tag holds the post JSON. hasFollowed TRUE leads to an unfollow, and null or false
        // leads to a follow.
        DynamicListEntity.RowsDTO post = GsonTools.getInstance().fromJson(button.getTag().toString(), DynamicListEntity.RowsDTO.class);
        showSubscribeDialog(post.getSenderId(), !Boolean.TRUE.equals(post.getHasFollowed()));
    }
}
