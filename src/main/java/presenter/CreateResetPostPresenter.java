package presenter;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.net.tools.RequestUtils;
import com.teltero.api.utils.IsVoiceTools;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.create.contract.CreateAIResetPostActContract;
import com.teltero.src.widget.dialog.impl.BigPictureDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Presenter of the page that edits the first post of a character being created (its draft): the
 * visibility chosen, the pictures or video picked, and on sending, the media not yet on the server
 * are uploaded and the draft takes the text, the visibility and the media's addresses.
 */
public class CreateResetPostPresenter implements CreateAIResetPostActContract.Presenter {
    /** A post holds at most four pictures (or one video). */
    private static final int MAX_MEDIA = 4;

    private final CreateAIResetPostActContract.View view;
    private final DataManager dataManager;
    private final List<LocalMedia> picked = new ArrayList<>();

    @Inject
    public CreateResetPostPresenter(CreateAIResetPostActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    private static boolean isRemote(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    private static boolean isVideo(LocalMedia media) {
        return (media.getMimeType() != null && media.getMimeType().contains("video"))
                || IsVoiceTools.getIsVoiceTools().isVoice(media.getAvailablePath());
    }

    /** Media picked in the album (by {@code ResetPostHelper}); they join the post when the page shows again. */
    public void onMediaPicked(List<LocalMedia> media) {
        if (media != null) {
            picked.addAll(media);
        }
    }

    /** Media picked while the page was away join the post, up to four. */
    @Override
    public void onResumeLoad() {
        if (picked.isEmpty()) {
            return;
        }
        ArrayList<LocalMedia> list = new ArrayList<>(view.getMediaList());
        for (LocalMedia media : picked) {
            if (list.size() < MAX_MEDIA) {
                list.add(media);
            }
        }
        picked.clear();
        view.setMediaList(list);
    }

    /** Local media whose file is gone (deleted while the page was away) leave the post. */
    @Override
    public void onResumeRefresh() {
        ArrayList<LocalMedia> list = new ArrayList<>();
        boolean gone = false;
        for (LocalMedia media : view.getMediaList()) {
            String path = media.getAvailablePath();
            if (isRemote(path) || (path != null && new File(path).exists())) {
                list.add(media);
            } else {
                gone = true;
            }
        }
        if (gone) {
            view.setMediaList(list);
        }
    }

    /** Everyone may see the post. */
    @Override
    public void selectAll() {
        view.setPublicScope();
    }

    /** Subscribers may see the post. */
    @Override
    public void selectSubscription() {
        view.setSubscriberScope();
    }

    /** Only the user sees the post. */
    @Override
    public void selectMine() {
        view.setMineScope();
    }

    /** A tap on a picture shows it large; pictures are moved by a long press and taken out with their cross. */
    @Override
    public void selectItem(int position) {
        List<LocalMedia> media = view.getMediaList();
        if (media != null && position >= 0 && position < media.size()) {
            new BigPictureDialog(view, media.get(position).getAvailablePath()).show();
        }
    }

    @Override
    public void deleteImage(int position) {
        if (position >= 0 && position < view.getMediaList().size()) {
            view.removeMedia(position);
        }
    }

    /**
     * The media not on the server yet are uploaded (in one request, in order); the draft then takes
     * every medium's address, in the order shown, with its type (1 pictures, 2 a video).
     */
    @Override
    public void submit() {
        List<LocalMedia> media = new ArrayList<>(view.getMediaList());
        Integer type = !media.isEmpty() && isVideo(media.get(0)) ? 2 : 1;
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (LocalMedia m : media) {
            if (!isRemote(m.getAvailablePath())) {
                parts.add(RequestUtils.getPart("file", isVideo(m) ? "video/*" : "image/*", m.getAvailablePath()));
            }
        }
        if (parts.isEmpty()) {
            view.savePostAndFinish(addresses(media, new ArrayList<>()), type);
            return;
        }
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).uploadFile(parts), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<String>>>("create_reset_post_upload", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<String>> response) {
                        ArrayList<String> urls = response.getData();
                        if (urls == null || urls.size() != parts.size()) {
                            return;
                        }
                        view.savePostAndFinish(addresses(media, urls), type);
                    }
                });
    }

    /** Each medium's address: its own when on the server, else the next uploaded one. */
    private static ArrayList<String> addresses(List<LocalMedia> media, List<String> uploaded) {
        ArrayList<String> out = new ArrayList<>();
        int next = 0;
        for (LocalMedia m : media) {
            out.add(isRemote(m.getAvailablePath()) ? m.getAvailablePath() : uploaded.get(next++));
        }
        return out;
    }
}
