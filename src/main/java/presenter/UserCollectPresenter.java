/*
 * Drives the collected-card detail screen. loadDetails posts the card's nftUid and gives a
 * non-null result to the view, along with the isLocalData flag it was called with. The click
 * handlers then read back what the view holds (its details entity, local media list and character
 * id) to decide what to open. The full-screen and chat handlers return without acting while the
 * view has no details entity, so they only work after showDetails has run.
 */
package presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.user.UserCollectNFTDetailsEntity;
import com.teltero.been.user.UserNFTListEntity;
import com.teltero.user.contract.UserMainCollectingDetailsActContract;

import javax.inject.Inject;

/**
 * Presenter of a collected card in detail: its details from the server, the card turned over, its picture or video
 * opened full screen, its character's page opened from a chapter's card.
 */
public class UserCollectPresenter implements UserMainCollectingDetailsActContract.Presenter {
    private final UserMainCollectingDetailsActContract.View view;
    private UserNFTListEntity.RowsDTO rowsDTO;

    @Inject
    public UserCollectPresenter(UserMainCollectingDetailsActContract.View view, DataManager dataManager) {
        this.view = view;
    }

    @Override
    public void setRowsData(UserNFTListEntity.RowsDTO rowsDTO) {
        this.rowsDTO = rowsDTO;
    }

    @Override
    public void loadDetails(UserNFTListEntity.RowsDTO rowsDTO, boolean isLocalData) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("nftUid", rowsDTO.getNftUid());
        // The request goes through HttpRxObservable bound to the view. A response whose data is
        // null is dropped, so showDetails is never called with null and the view keeps what it
        // showed before.
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getUserNFTDetails(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<UserCollectNFTDetailsEntity>>("user_collect_details", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<UserCollectNFTDetailsEntity> response) {
                        if (response.getData() != null) {
                            view.showDetails(response.getData(), isLocalData);
                        }
                    }
                });
    }

    /** "0" opens the picture, "1" the video, in the app that views it. */
    @Override
    public void onFullImageClick(String tag) {
        String url;
        if ("1".equals(tag)) {
            url = view.getDetailsEntity() == null ? null : view.getDetailsEntity().getAnimationUrl();
        } else if ("0".equals(tag)) {
            // The picture path comes from the first entry of the view's local media list, so that
            // list must hold at least one item once details exist.
            url = view.getDetailsEntity() == null ? null : view.getLocalMediaList().get(0).getPath();
        } else {
            return;
        }
        // An unknown tag returns early above, and an empty url returns here, so the video is
        // paused only when an activity is actually started.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Playback is paused first so it does not keep running once another activity comes to the
        // front.
        view.pauseVideo();
        view.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The card image and the right-hand image both call the same flipCard, so either side turns
     * the card.
     */
    @Override
    public void onNftImageClick() {
        view.flipCard();
    }

    @Override
    public void onNftRightImageClick() {
        view.flipCard();
    }

    /** A previewed card is confirmed: the screen that opened the preview publishes it. */
    @Override
    public void onSubmitClick() {
        // RESULT_OK is set before the activity finishes so that the caller's onActivityResult
        // receives it.
        view.setResult(Activity.RESULT_OK);
        ActivityHelper.getInstance().finishActivity(view);
    }

    @Override
    public void onChatClick() {
        String id = view.getDetailsEntity() == null ? null : view.getVirtualCharacterId();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Opens the archives route, which UserHumanArchivesPresenter reads INTENT_HUMAN_ID_KEY
        // from, keyed by the card's character id.
        ARouter.getInstance().build("/user_human_archives/teltero/activity/")
                .withString("INTENT_HUMAN_ID_KEY", id)
                .navigation(view);
    }
}
