/*
 * Drives the post composer. It loads the characters the user can post as, collects text and picked
 * media from the view, and publishes. Publishing first uploads all media in one multipart request,
 * then sends the returned URLs with the content, visibility and post type; type 1 also sends
 * title, price and level. The publish button is set to a sending state before any request and
 * restored on success or failure, and success closes the screen. The visibility button cycles
 * through the three scope codes in SCOPES.
 */
package presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.dynamic.DynamicHumanListEntity;
import com.teltero.dynamic.R;
import com.teltero.dynamic.contract.DynamicIssueActContract;
import com.teltero.src.widget.dialog.impl.BigPictureDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import toast.ToastUtils;

/**
 * Presenter of the post-issue screen: loads the characters the user may post as, takes the
 * picked media, and publishes the post (media uploaded first) as a normal post (type 0) or a
 * treasure (type 1) with its title, price and level.
 */
public class DynamicIssuePresenter implements DynamicIssueActContract.Presenter {
    /** Visibility scopes in the order the visibility button steps through them: public, subscribers, only me. */
    private static final String[] SCOPES = {"0", "1", "2"};

    private final DynamicIssueActContract.View view;
    private final BaseModel model;

    @Inject
    public DynamicIssuePresenter(DynamicIssueActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    @Override
    public void initData() {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getIssueHumanList(new HashMap<>()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<DynamicHumanListEntity>>("dynamic_issue_humans", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<DynamicHumanListEntity> response) {
                        DynamicHumanListEntity entity = response.getData();
                        if (entity == null) {
                            return;
                        }
                        // The list is saved in the model on every successful load. Only when the
                        // view has no character chosen yet is it also used as the selection and
                        // shown.
                        model.savePostHumanList(entity);
                        if (view.getVirtualCharacterId() == null) {
                            view.onMentionSelected(entity);
                            view.showMentionList(entity);
                        }
                    }
                });
    }

    @Override
    public int getIssueType() {
        Integer type = view.getIssueType();
        // A null type from the view counts as a normal post (0).
        return type == null ? 0 : type;
    }

    /** The price was edited: the screen checks it against the character's range. */
    @Override
    public void onContentChanged() {
        view.onPublishStart();
    }

    /** The publish button. */
    @Override
    public void onIssueTextClick() {
        String content = view.getPostContent();
        // Copying the view's list means the upload works on the media present at the tap; a null
        // list becomes empty.
        List<LocalMedia> media = view.getMediaList() == null ? Collections.emptyList() : new ArrayList<>(view.getMediaList());
        // Nothing is sent only when both text and media are empty, so a post with just text or
        // just media goes through.
        if (TextUtils.isEmpty(content) && media.isEmpty()) {
            return;
        }
        // The state is set with false here and with true on each end path below (upload failure,
        // publish success, publish failure), so the button comes back after any outcome.
        view.setPublishState(view.getString(R.string.dynamic_issue_sending_tv), false);
        if (media.isEmpty()) {
            publish(content, new ArrayList<>());
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (LocalMedia m : media) {
            // Each item becomes a form part named "file" with its own MIME type, and all parts go
            // in one upload request.
            File file = new File(m.getAvailablePath());
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(file, MediaType.parse(m.getMimeType()))));
        }
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).uploadFile(parts), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<String>>>("dynamic_issue_upload", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<String>> response) {
                        // Publishes with the URLs the upload returned; a null list is sent as
                        // empty.
                        publish(content, response.getData() == null ? new ArrayList<>() : response.getData());
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        // A failed upload ends the flow without publishing and restores the button
                        // so the user can retry.
                        view.setPublishState(view.getString(R.string.dynamic_issue_tv), true);
                    }
                });
    }

    private void publish(String content, List<String> urls) {
        Map<String, Object> params = new HashMap<>();
        // This id can be null, since initData treats a null character id from the view as a normal
        // case.
        params.put("virtualCharacterId", view.getVirtualCharacterId());
        params.put("content", content);
        params.put("multimediaUrls", urls);
        params.put("visibility", view.getVisibleScope());
        // The type is sent as a string and read from the view again, so a type change during the
        // upload is reflected in the post.
        params.put("postType", String.valueOf(getIssueType()));
        // Only treasure posts carry title, price and level; the price value comes from the view's
        // getCategory.
        if (getIssueType() == 1) {
            params.put("title", view.getPostTitle());
            params.put("price", view.getCategory());
            params.put("level", view.getLevel());
        }
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).publishDynamic(params), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("dynamic_issue_publish", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        view.setPublishState(view.getString(R.string.dynamic_issue_tv), true);
                        ToastUtils.show(view.getString(R.string.dynamic_issue_success_tv));
                        // The screen closes only after a successful publish; on failure it stays
                        // open with its input.
                        ActivityHelper.getInstance().finishActivity(view);
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        view.setPublishState(view.getString(R.string.dynamic_issue_tv), true);
                    }
                });
    }

    /** Media tile: shows the picked picture large. */
    @Override
    public void onItemClick(int position) {
        List<LocalMedia> media = view.getMediaList();
        // A null list or a position outside 0..size-1 is ignored.
        if (media != null && position >= 0 && position < media.size()) {
            new BigPictureDialog(view, media.get(position).getAvailablePath()).show();
        }
    }

    @Override
    public void deleteImage(int position) {
        view.removeMedia(position);
    }

    @Override
    public void selectLevel(int level) {
        view.selectLevel(level);
    }

    /** Steps the visibility: public, subscribers, only me. */
    @Override
    public void selectVisibility() {
        String now = view.getVisibleScope();
        // Example: scope "1" is found at index 1, so next is 2 and the only-me scope is set. "2"
        // wraps to 0 (public). A value not in SCOPES leaves next at 0, so that also gives public.
        int next = 0;
        for (int i = 0; i < SCOPES.length; i++) {
            if (SCOPES[i].equals(now)) {
                next = (i + 1) % SCOPES.length;
            }
        }
        switch (SCOPES[next]) {
            case "1":
                view.setSubscriberScope();
                break;
            case "2":
                view.setMineScope();
                break;
            default:
                view.setPublicScope();
                break;
        }
    }

    @Override
    public void selectHuman(DynamicHumanListEntity.RowsDTO human) {
        // The passed character object itself is marked default and then shown as a one-row list.
        human.setDefault(true);
        DynamicHumanListEntity entity = new DynamicHumanListEntity();
        List<DynamicHumanListEntity.RowsDTO> rows = new ArrayList<>();
        rows.add(human);
        entity.setRows(rows);
        view.showMentionList(entity);
    }

    @Override
    public void handleSelectedImage(LocalMedia media) {
        List<LocalMedia> list = new ArrayList<>();
        list.add(media);
        view.onMediaSelected(list);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked, so any result that carries picked media is
        // shown.
        ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
        if (result != null && !result.isEmpty()) {
            view.showSelectedMedia(result);
        }
    }

    /** The treasure entry: the screen turns into a treasure post (type 1). */
    @Override
    public void submit() {
        // Only asks the view to switch to type 1; getIssueType then reports whatever the view
        // returns.
        view.onTopicChanged(1);
    }
}
