/*
 * Loads a post by id, keeps the latest copy in a field and shows it, then tells the view the voice
 * content is ready. The follow button reads that stored copy to decide between follow and unfollow
 * and reloads the post on success, so the next state comes from the server. The author id for
 * following is parsed from the JSON under SIYA_DYNAMIC_DETAILS_KEY in the fragment's arguments,
 * not from the loaded post. A long press copies a text view's text to the clipboard, and other
 * actions open the author's home or toggle the view's full-screen mode.
 */
package presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.been.dynamic.DynamicPostDetailsEntity;
import com.teltero.dynamic.contract.DynamicDetailsVoiceFrgContract;
import com.teltero.src.widget.TELTEROTextView;


import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of a post's detail page: loads the post, follows or unfollows its author (the
 * follow button), copies the text on a long press and opens the author's page.
 */
public class DynamicDetailsVoicePresenter implements DynamicDetailsVoiceFrgContract.Presenter {
    private final DynamicDetailsVoiceFrgContract.View view;
    private final BaseModel model;
    /** The post as the server sent it last. */
    private DynamicPostDetailsEntity details;

    @Inject
    public DynamicDetailsVoicePresenter(DynamicDetailsVoiceFrgContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    @Override
    public void loadPostDetails(String postId) {
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getPostDetails(params), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<DynamicPostDetailsEntity>>("dynamic_post_details", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<DynamicPostDetailsEntity> response) {
                        if (response.getData() == null) {
                            return;
                        }
                        // The field is set before the view is updated, so the follow button can
                        // act as soon as the post appears. A response without data keeps the
                        // earlier copy.
                        details = response.getData();
                        view.showVoiceDetails(details);
                        view.onVoiceReady();
                    }
                });
    }

    /** The follow button: follows the post's author, or unfollows a followed one, then reloads. */
    @Override
    public void onDefaultClick(TELTEROTextView button) {
        // Without a loaded post the follow state is unknown, so the click does nothing.
        if (details == null) {
            return;
        }
        // The sender id comes from the arguments JSON, parsed anew on each click, and that id is
        // what the follow request gets.
        String senderId = GsonTools.getInstance().fromJson(view.requireArguments().getString("SIYA_DYNAMIC_DETAILS_KEY"), DynamicListEntity.RowsDTO.class).getSenderId();
        HttpRxObserver<HttpResponseBean<Object>> reload = new HttpRxObserver<HttpResponseBean<Object>>("dynamic_follow", null) {
            @Override
            protected void onSuccess(HttpResponseBean<Object> response) {
                // The reload uses the post id of the details held at reply time, and the fresh
                // hasFollowed then drives the next click.
                loadPostDetails(String.valueOf(details.getPostId()));
            }
        };
        // Only an explicit TRUE leads to unfollow; null or false sends a follow.
        if (Boolean.TRUE.equals(details.getHasFollowed())) {
            model.unAttentionHuman(senderId, view, reload);
        } else {
            model.attentionHuman(senderId, view, reload);
        }
    }

    @Override
    public void onDetailsLongClick(android.view.View textView) {
        ClipboardManager clipboard = (ClipboardManager) view.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The pressed view must be a TextView for the cast to succeed; the clip label is "post".
        clipboard.setPrimaryClip(ClipData.newPlainText("post", ((TextView) textView).getText()));
    }

    @Override
    public void openUserHome(String userId) {
        ARouter.getInstance().build(DynamicMomentWorldFrgPresenter.ROUTE_USER_HOME).withString("SIYA_USER_ID_KEY", userId).navigation(view.getActivity());
    }

    /** Switches the video between full screen and the framed view. */
    @Override
    public void openFullScreen() {
        // The presenter keeps no full-screen state, and each call just asks the view to flip its
        // own.
        view.toggleFullScreen();
    }
}
