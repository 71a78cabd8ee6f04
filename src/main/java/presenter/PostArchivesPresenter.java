/*
 * Loads one human's posts from the server in pages and turns taps on post rows into likes, chats,
 * picture dialogs and screen changes. The human's id is read from the view's current user on every
 * call, while start only decodes the arguments to fill the header. Several handlers get their post
 * from view tags: a post id, a post as JSON, or "####"-separated strings whose last part is the
 * post. Screens are opened through ARouter with the two route constants, and each server call is
 * wrapped by HttpRxObservable with the view.
 */
package presenter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.human.HumanPostEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.human.contract.UserHumanPostArchivesFrgContract;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.impl.BigPictureDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of a human's posts on its archives (INTENT_HUMAN_DATA_KEY): loads them page by page,
 * likes a post, and opens a post, its pictures, or a chat about it.
 */
public class PostArchivesPresenter implements UserHumanPostArchivesFrgContract.Presenter {
    /**
     * ARouter path of the post details screen, used by onLookClick and, through it, by onItemClick
     * and showMoreDialog.
     */
    public static final String ROUTE_DETAILS = "/dynamic_details/teltero/activity/";
    /**
     * ARouter path of the chat screen that startTalk opens once the server returns a session id.
     */
    public static final String ROUTE_CHAT = "/chat_dialogue_main/teltero/activity/";

    private final UserHumanPostArchivesFrgContract.View view;
    private final DataManager dataManager;

    @Inject
    public PostArchivesPresenter(UserHumanPostArchivesFrgContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    /**
     * Nothing is stored here, so the id follows whatever user the view holds; it is null until the
     * view has one.
     */
    private String humanId() {
        UserHumanDetailsEntity human = view.getCurrentUser();
        return human == null ? null : human.getVirtualCharacterId();
    }

    @Override
    public void start() {
        Bundle args = view.getArguments();
        // The decoded human is only shown, not kept; requests go on using the view's current user.
        UserHumanDetailsEntity human = args == null ? null : GsonTools.getInstance().fromJson(args.getString("INTENT_HUMAN_DATA_KEY"), UserHumanDetailsEntity.class);
        if (human != null) {
            view.showUserHeader(human);
        }
    }

    private void request(int page, boolean first) {
        // Without a human id no request is sent and the view is not called back.
        if (humanId() == null) {
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", humanId());
        params.addBodyParameter("pageNum", page);
        // The first page asks for the view's page size; every later page asks for 20 rows.
        params.addBodyParameter("pageSize", first ? view.getPageSize() : 20);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getHumanPostList(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<HumanPostEntity>>("human_archives_posts", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<HumanPostEntity> response) {
                        // Missing data or rows become an empty list, so the view always gets a
                        // non-null list.
                        List<HumanPostEntity.RowsDTO> rows = response.getData() == null || response.getData().getRows() == null
                                ? new ArrayList<>() : response.getData().getRows();
                        if (first) {
                            // The first page goes out together with the current user so the view
                            // can draw the header with it.
                            view.showPostsWithUser(rows, view.getCurrentUser());
                        } else {
                            view.showPosts(rows);
                        }
                    }
                });
    }

    /** The first page again, each time the page shows. */
    @Override
    public void resume() {
        request(1, true);
    }

    @Override
    public void loadPage(int page) {
        request(page, false);
    }

    /**
     * Linear search of the view's list by post id; posts with a null id are skipped, and null
     * comes back when the list is null or nothing matches.
     */
    private HumanPostEntity.RowsDTO post(String postId) {
        List<HumanPostEntity.RowsDTO> posts = view.getPostList();
        if (posts != null) {
            for (HumanPostEntity.RowsDTO post : posts) {
                if (post.getPostId() != null && post.getPostId().equals(postId)) {
                    return post;
                }
            }
        }
        return null;
    }

    /** Likes the post (the layout's tag is its id), or takes the like back; the row follows once the server took it. */
    @Override
    public void onLikeClick(LinearLayout layout) {
        // A layout without a tag, or whose tag matches no loaded post, is ignored.
        HumanPostEntity.RowsDTO post = layout.getTag() == null ? null : post(layout.getTag().toString());
        if (post == null) {
            return;
        }
        // A null like counts as not liked, so the tap likes; only a true like is taken back.
        boolean like = post.getLike() == null || !post.getLike();
        // The layout is rebound only through the callback handed to the shared like helper.
        DynamicMomentWorldFrgPresenter.like(view, post.getPostId(), like, () -> view.bindLikeLayout(layout));
    }

    @Override
    public boolean canTalk() {
        return SPHelper.isLogin();
    }

    /** A chat with the human about the post (the tag is the post as JSON). */
    @Override
    public void startTalk(String postJson) {
        HumanPostEntity.RowsDTO post = GsonTools.getInstance().fromJson(postJson, HumanPostEntity.RowsDTO.class);
        // Posts whose talkThis is null or false open no chat and send no request.
        if (post == null || post.getTalkThis() == null || !post.getTalkThis()) {
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("postId", post.getPostId());
        params.addBodyParameter("virtualCharacterId", humanId());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).dynamicTalkAbout(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<String>>("human_archives_talk", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<String> response) {
                        // The response data is used as the chat session id handed to the chat
                        // screen.
                        ARouter.getInstance().build(ROUTE_CHAT)
                                .withString("INTENT_CHAT_INTENT_TYPE", "INTENT_CHAT_INTENT_TYPE")
                                .withString("INTENT_HUMAN_ID_KEY", humanId())
                                .withString("INTENT_SESSION_ID_KEY", response.getData())
                                .navigation(view.getActivity());
                    }
                });
    }

    @Override
    public void onLookClick(String postJson) {
        ARouter.getInstance().build(ROUTE_DETAILS).withString("SIYA_DYNAMIC_DETAILS_KEY", postJson).navigation(view.getActivity());
    }

    @Override
    public void onItemClick(int position) {
        List<HumanPostEntity.RowsDTO> posts = view.getPostList();
        // Out-of-range positions and a null list are ignored.
        if (posts == null || position < 0 || position >= posts.size()) {
            return;
        }
        // The row is turned back into JSON so it goes through the same path as a tag holding a
        // post.
        onLookClick(GsonTools.getInstance().toJson(posts.get(position)));
    }

    /** The post's details, where its menu is. */
    @Override
    public void showMoreDialog(View anchor) {
        if (anchor.getTag() != null) {
            String tag = anchor.getTag().toString();
            // For a tag like "a####b####{post}", the text after the last separator, "{post}", is
            // opened; a tag without "####" is used whole.
            onLookClick(tag.contains("####") ? tag.substring(tag.lastIndexOf("####") + 4) : tag);
        }
    }

    @Override
    public void onTextLongClick(View text) {
        // Views of any other type are ignored.
        if (text instanceof TELTEROTextView) {
            ((TELTEROTextView) text).openCopyText();
        }
    }

    /** A picture of a post, big (the tag holds the posts, the picture's place and the post, each after "####"). */
    @Override
    public void onImageClick(String tag) {
        // The last part is always taken as the post, whatever the count of parts.
        String[] parts = tag.split("####");
        HumanPostEntity.RowsDTO post = GsonTools.getInstance().fromJson(parts[parts.length - 1], HumanPostEntity.RowsDTO.class);
        if (post == null || post.getMultimediaUrls() == null || post.getMultimediaUrls().isEmpty()) {
            return;
        }
        int index = 0;
        // The picture's place is only read when there are at least three parts, from the second; a
        // part that is not a number leaves it at 0.
        if (parts.length > 2) {
            try {
                index = Integer.parseInt(parts[1]);
            } catch (NumberFormatException ignored) {
            }
        }
        // The place is clamped to the list: with 2 pictures and place 5, min(5, 1) gives 1, and a
        // negative place gives 0.
        new BigPictureDialog(view.getActivity(), post.getMultimediaUrls().get(Math.max(0, Math.min(index, post.getMultimediaUrls().size() - 1)))).show();
    }
}
