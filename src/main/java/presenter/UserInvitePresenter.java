/*
 * Backs the invite screen. requestInviteDetail fetches the invite data, saves it as JSON through
 * SPHelper and shows it, and it also serves as the reload after any reward is claimed.
 * addInviteCode submits the inviter code typed in and sends success and failure to separate view
 * methods. Rewards are claimed through one private path that only sends items whose issue status
 * is 0. The copy actions put the own code or the share text on the clipboard.
 */
package presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.login.AddInviteCodeEntity;
import com.teltero.been.user.UserInviteDetailEntity;
import com.teltero.src.widget.dialog.impl.MsgInviteImageDialog;
import com.teltero.user.contract.UserInviteActContract;
import com.teltero.users.R;

import javax.inject.Inject;

/**
 * Presenter of the invites: the invite data from the server (kept on the device), an inviter's code added, rewards
 * claimed, the code and link copied. While the keyboard is up, a tap only closes it.
 */
public class UserInvitePresenter implements UserInviteActContract.Presenter {
    private final UserInviteActContract.View view;

    @Inject
    public UserInvitePresenter(UserInviteActContract.View view, DataManager dataManager) {
        this.view = view;
    }

    @Override
    public void requestInviteDetail() {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getInviteDetail(new RequestParameter().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<UserInviteDetailEntity>>("user_invite_detail", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<UserInviteDetailEntity> response) {
                        if (response.getData() != null) {
                            SPHelper.setUserInviteInfo(GsonTools.getInstance().toJson(response.getData()));
                            view.showInviteDetail(response.getData());
                        }
                    }
                });
    }

    @Override
    public void addInviteCode() {
        // An empty code sends nothing and leaves the keyboard up; otherwise the keyboard is hidden
        // before the request goes out.
        String code = view.getInviterCode();
        if (TextUtils.isEmpty(code)) {
            return;
        }
        view.hideKeyboard();
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("inviterCode", code);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).addInviteCode(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<AddInviteCodeEntity>>("user_invite_add", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<AddInviteCodeEntity> response) {
                        // The data is passed as is, so showInviteCodeResult may receive null.
                        view.showInviteCodeResult(response.getData());
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        // The exception's message is what the view shows as the error.
                        view.showInviteError(e.getMessage());
                    }
                });
    }

    private void copy(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Shared by both copy actions. An empty text returns before the clipboard is touched, so
        // the previous clip stays.
        ClipboardManager clipboard = (ClipboardManager) view.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", text));
    }

    @Override
    public void copyInviteCode() {
        copy(view.getOwnInviteCode());
    }

    @Override
    public void copyInviteLink() {
        UserInviteDetailEntity detail = view.getInviteDetail();
        if (detail != null) {
            // The share text is preferred; the bare link is copied only when the text is empty.
            copy(TextUtils.isEmpty(detail.getShareText()) ? detail.getShareLink() : detail.getShareText());
        }
    }

    private void claim(UserInviteDetailEntity.InvitedDataVo.InvitedDataDTO item) {
        // Only issue status 0 can be claimed; any other status returns without a request. On
        // success the whole invite detail is fetched again rather than updating the one item.
        if (item == null || item.getIssueStatus() != 0) {
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("id", item.getId());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).receiveInviteAward(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("user_invite_claim", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        requestInviteDetail();
                    }
                });
    }

    @Override
    public void receiveReward(Integer position) {
        // Null or out-of-range positions are ignored: with 3 invitees, positions 0 to 2 claim,
        // while 3 does nothing.
        if (position != null && position >= 0 && position < view.getInvitedList().size()) {
            claim(view.getInvitedList().get(position));
        }
    }

    @Override
    public void receiveInputCodeReward() {
        // Claims the reward tied to the code this user entered, through the same status check.
        claim(view.getInvitedItem());
    }

    @Override
    public void showDescription() {
        UserInviteDetailEntity detail = view.getInviteDetail();
        // A missing detail counts as 0 points. The number replaces "XXX" in the tips string, so an
        // award of 50 shows 50 in its place.
        int points = detail == null ? 0 : detail.getAwardPoints();
        new MsgInviteImageDialog(view)
                .setContent(view.getString(R.string.base_invite_title_tips_tv).replace("XXX", points + ""))
                .show();
    }

    @Override
    public boolean isRestricted() {
        // The screen counts as restricted while the keyboard is shown, and onRestricted then hides
        // it.
        return view.isKeyboardShown();
    }

    @Override
    public void onRestricted() {
        view.hideKeyboard();
    }
}
