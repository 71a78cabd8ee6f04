/*
 * Runs the world feed for its contract view and also holds the static helpers that the followed
 * feed reuses: route paths, page parameters, the like request and the post menu. refreshWorldList
 * fetches page 1 with the view's reload size. A non-empty result replaces the list and caches the
 * view's entity as JSON in shared preferences; an empty one only scrolls up and ends loading.
 * loadPage appends later pages with the page size. Likes and menu actions reach the server first
 * and touch the view only from their success callbacks, and a successful menu action refreshes the
 * feed.
 */
package presenter;

import android.app.Activity;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.dynamic.contract.DynamicMomentWorldFrgContract;
import com.teltero.src.widget.dialog.impl.MomentBottomDialog;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of the world feed: loads the square list page by page (the first page is cached),
 * likes posts and opens a post's details, its chapter or its author.
 */
public class DynamicMomentWorldFrgPresenter implements DynamicMomentWorldFrgContract.Presenter {
    /**
     * ARouter paths shared with the followed feed; the post is passed as JSON under the details
     * key.
     */
    public static final String ROUTE_DETAILS = "/dynamic_details/teltero/activity/";
    public static final String ROUTE_USER_HOME = "/user_home_page/teltero/activity/";
    /**
     * The chapter screen gets the whole post JSON under the same details key.
     */
    public static final String ROUTE_CHAPTER = "/human_chapter/teltero/activity/";

    /**
     * The screen served here; it is the lifecycle owner of the feed requests and the source of
     * rows, sizes and the activity.
     */
    private final DynamicMomentWorldFrgContract.View view;
    private final BaseModel model;
    /**
     * Kept for its shared-preference helper, where the first page is cached.
     */
    private final DataManager dataManager;

    @Inject
    public DynamicMomentWorldFrgPresenter(DynamicMomentWorldFrgContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
        this.dataManager = dataManager;
    }

    /**
     * Builds a fresh body for each call; for example, pageParams(2, 10) gives {pageNum=2,
     * pageSize=10}.
     */
    static Map<String, Object> pageParams(int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return params;
    }

    /** Sends a like (or its undo) for the post and runs {@code then} once the server took it. */
    public static void like(LifecycleOwner owner, String postId, boolean like, Runnable then) {
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        // The boolean maps to likeType 1 for a like and 0 for its undo.
        params.put("likeType", like ? 1 : 0);
        // The owner ties the request to that screen's lifecycle.
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).dynamicLike(params), owner)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("dynamic_like", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        // Only success is overridden here, so a failed request never runs then and
                        // leaves the UI unchanged.
                        then.run();
                    }
                });
    }

    /**
     * The post's menu: the author may delete the post (1); anyone may hide it from the feed (0).
     */
    public static void showMoreDialog(Activity activity, DynamicListEntity.RowsDTO post, Runnable removed) {
        // A null post, for example from a tag that parsed to nothing, opens no dialog.
        if (post == null) {
            return;
        }
        new MomentBottomDialog(activity) {
            @Override
            public void callSelect(int position) {
                // Each selection sends only the post id.
                Map<String, Object> params = new HashMap<>();
                params.put("postId", post.getPostId());
                ApiService api = RestApi.getInstance().create(ApiService.class);
                // Position 1 deletes only when the post's mine flag is TRUE. Position 0 reports
                // the post. Any other position, or position 1 on someone else's post, sends
                // nothing.
                if (position == 1 && Boolean.TRUE.equals(post.getMine())) {
                    // These two requests are subscribed without a lifecycle owner, unlike the feed
                    // and like requests.
                    HttpRxObservable.getObservable(api.deleteDynamic(params)).subscribe(removedObserver(removed));
                } else if (position == 0) {
                    HttpRxObservable.getObservable(api.reportDynamic(params)).subscribe(removedObserver(removed));
                }
            }
        }.show();
    }

    /**
     * Builds the observer used by both menu requests; it runs removed only on success.
     */
    private static HttpRxObserver<HttpResponseBean<Object>> removedObserver(Runnable removed) {
        return new HttpRxObserver<HttpResponseBean<Object>>("dynamic_more", null) {
            @Override
            protected void onSuccess(HttpResponseBean<Object> response) {
                removed.run();
            }
        };
    }

    @Override
    public void refreshWorldList() {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getSquareList(pageParams(1, view.getWorldReloadSize())), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<DynamicListEntity>>("dynamic_world", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<DynamicListEntity> response) {
                        DynamicListEntity entity = response.getData();
                        // With a null or empty page 1, the shown list is kept, the list scrolls up
                        // and loading ends, and nothing is cached.
                        if (entity == null || entity.getRows() == null || entity.getRows().isEmpty()) {
                            view.scrollWorldToTop();
                            view.onWorldLoadEnd();
                            return;
                        }
                        view.showWorldList(entity);
                        // Caches what the view holds after showWorldList, not the raw response.
                        dataManager.getSharePreferenceHelper().saveSquareMomentList(GsonTools.getInstance().toJson(view.getWorldEntity()));
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        // On failure the list and the cache stay as they were.
                        view.onWorldLoadEnd();
                    }
                });
    }

    @Override
    public void refresh() {
        // Resets the view's state, then fetches page 1 again.
        view.onWorldRefresh();
        refreshWorldList();
    }

    @Override
    public void loadPage(int page) {
        // Later pages use the view's page size; page 1 uses its reload size instead.
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getSquareList(pageParams(page, view.getWorldPageSize())), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<DynamicListEntity>>("dynamic_world_page", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<DynamicListEntity> response) {
                        // A null or empty page appends nothing, but loading still ends.
                        if (response.getData() != null && response.getData().getRows() != null && !response.getData().getRows().isEmpty()) {
                            view.appendWorldList(response.getData());
                        }
                        view.onWorldLoadEnd();
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        view.onWorldLoadEnd();
                    }
                });
    }

    @Override
    public void openChapter(DynamicListEntity.RowsDTO post) {
        // A post without a chapter opens nothing.
        if (post.getChapter() != null) {
            ARouter.getInstance().build(ROUTE_CHAPTER).withString("SIYA_DYNAMIC_DETAILS_KEY", GsonTools.getInstance().toJson(post)).navigation(view.getActivity());
        }
    }

    @Override
    public void openDetails(int position) {
        List<DynamicListEntity.RowsDTO> rows = view.getWorldRows();
        // With no rows, or a position outside them, nothing opens.
        if (rows == null || position < 0 || position >= rows.size()) {
            return;
        }
        ARouter.getInstance().build(ROUTE_DETAILS).withString("SIYA_DYNAMIC_DETAILS_KEY", GsonTools.getInstance().toJson(rows.get(position))).navigation(view.getActivity());
    }

    @Override
    public void openUserProfile(String userId) {
        ARouter.getInstance().build(ROUTE_USER_HOME).withString("SIYA_USER_ID_KEY", userId).navigation(view.getActivity());
    }

    @Override
    public void showMoreDialog(android.view.View anchor) {
        // The anchor's tag must hold the post as JSON.
        DynamicListEntity.RowsDTO post = GsonTools.getInstance().fromJson(anchor.getTag().toString(), DynamicListEntity.RowsDTO.class);
        showMoreDialog(view.getActivity(), post, this::refresh);
    }

    /** The layout's tag is the post id; the row flips once the server took the like. */
    @Override
    public void toggleLike(LinearLayout layout) {
        String postId = layout.getTag().toString();
        DynamicListEntity.RowsDTO post = null;
        // Every row is scanned, so the last row with this id decides.
        for (DynamicListEntity.RowsDTO row : view.getWorldRows()) {
            if (postId.equals(row.getPostId())) {
                post = row;
            }
        }
        // No matching row sends a like. A row with like TRUE sends the undo; null or false sends a
        // like.
        boolean like = post == null || !Boolean.TRUE.equals(post.getLike());
        // The view flips the layout only after the server accepted it.
        like(view, postId, like, () -> view.toggleWorldLike(layout));
    }
}
