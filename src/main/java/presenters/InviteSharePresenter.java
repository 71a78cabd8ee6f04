/*
 * Backs a chat share screen with its invite actions. loadInviteDetail fetches the user's invite
 * detail and hands it to the view. The other methods act on a link string the caller supplies:
 * they copy it to the clipboard, send it through the system share chooser, or check the storage
 * permission before an image is saved. The view also serves as the Context and Activity for every
 * platform call, so V must be an Activity.
 */
package presenters;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.user.UserInviteDetailEntity;
import com.teltero.chat.R;
import com.teltero.chat.base.contract.BaseChatActContract$View;
import com.teltero.chat.contract.InviteShareView;

/**
 * What the chat share and the story chat share do alike: the user's invite link from the server, copied or handed to
 * another app.
 */
public class InviteSharePresenter<V extends BaseChatActContract$View & InviteShareView> {
    /**
     * Used both as the display contract and as the Activity passed to the clipboard, permission
     * and startActivity calls.
     */
    protected final V view;
    private final DataManager dataManager;
    /** The name the invite request is logged under. */
    private final String tag;

    protected InviteSharePresenter(V view, DataManager dataManager, String tag) {
        this.view = view;
        this.dataManager = dataManager;
        this.tag = tag;
    }

    public void loadInviteDetail() {
        // The request carries only the default body parameters of a fresh RequestParameter.
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getInviteDetail(new RequestParameter().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<UserInviteDetailEntity>>(tag, null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<UserInviteDetailEntity> response) {
                        // An answer without data leaves the view as it was.
                        if (response.getData() != null) {
                            view.showInviteDetail(response.getData());
                        }
                    }

                    // Both failure callbacks are empty, so a failed request shows nothing and the
                    // view keeps its previous detail.
                    @Override
                    protected void onFail(String errorCode, Exception e) {
                    }

                    @Override
                    protected void onFail(Exception e) {
                    }
                });
    }

    /** From Android 10 the gallery takes images without a permission; before, writing storage is asked for. */
    public boolean canSaveImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(view, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The answer arrives in the Activity's permission result callback with request code 1;
        // returning false here means the caller must not save yet.
        ActivityCompat.requestPermissions(view, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }

    public void copyLink(String link) {
        ClipboardManager clipboard = (ClipboardManager) view.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled "link"; pasting yields the link text unchanged.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
        toast.ToastUtils.show(view.getString(R.string.base_chat_copy_link_success_tv));
    }

    public void shareMore(String link) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, link);
        // A null chooser title lets the system use its default title, and the user picks the
        // target app each time.
        view.startActivity(Intent.createChooser(send, null));
    }
}
