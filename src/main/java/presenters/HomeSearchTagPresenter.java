/*
 * Loads the humans of one tag a page at a time, sending the view's span count as the page size.
 * The page field holds the last page that loaded successfully. Page 1 replaces the list, and when
 * its tag matches the first tag id in SPHelper it is also cached through the model. Any later page
 * is added to the list. A single MediaPlayer field lets one tap start a greeting and the next tap
 * stop it.
 */
package presenters;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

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
import com.teltero.been.base.RequestParameter;
import com.teltero.been.human.HumanTagForHumanEntity;
import com.teltero.human.contract.HomeSearchTagFrgContract;

import java.io.IOException;

import javax.inject.Inject;

import presenter.HumanSearchPresenter;

/**
 * Presenter of one tag tab of the home search page: the humans of the tag, page by page.
 */
public class HomeSearchTagPresenter implements HomeSearchTagFrgContract.Presenter {
    private final HomeSearchTagFrgContract.View view;
    private final BaseModel model;
    /**
     * Only a successful reply moves this on. At page 3, a failed loadMore leaves it at 3, so the
     * next try asks for page 4 again.
     */
    private int page = 1;

    /** The greeting playing, if any; a second tap stops it. */
    private MediaPlayer player;

    @Inject
    public HomeSearchTagPresenter(HomeSearchTagFrgContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    /** Page 1 of the tag's humans replaces the list; the first tag's page is also cached. */
    @Override
    public void refreshTags(String tagId) {
        // A refresh always asks for page 1, whatever page was loaded before.
        request(tagId, 1);
    }

    /** The next page is added to the list. */
    @Override
    public void loadMoreTags(String tagId) {
        // The next page is worked out from the last page that succeeded, not from the number of
        // requests made.
        request(tagId, page + 1);
    }

    private void request(String tagId, int pageNum) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("tagId", tagId);
        params.addBodyParameter("pageNum", pageNum);
        // The page size equals the grid's span count, so each page fills whole rows.
        params.addBodyParameter("pageSize", view.getSpanCount());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getHumanListForTag(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<HumanTagForHumanEntity>>("home_search_tag_" + tagId, null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<HumanTagForHumanEntity> response) {
                        HumanTagForHumanEntity entity = response.getData();
                        // Missing data or missing rows count as an error, and the page number
                        // stays as it was.
                        if (entity == null || entity.getRows() == null) {
                            view.showTagError();
                            return;
                        }
                        page = pageNum;
                        if (pageNum == 1) {
                            // The cache is kept only for the first tag, whose id is read from
                            // SPHelper.
                            if (tagId.equals(SPHelper.getFirstTagId())) {
                                model.saveFirstHumanList(entity);
                            }
                            // On page 1 the list is replaced; other pages go to showTagItems.
                            view.showMoreTags(entity.getRows());
                        } else {
                            view.showTagItems(entity.getRows());
                        }
                    }

                    @Override
                    protected void onFail(Exception e) {
                        view.showTagError();
                    }
                });
    }

    /** The soft keyboard is up. */
    @Override
    public boolean isEditMode() {
        return view.isKeyboardShown();
    }

    @Override
    public void exitEditMode() {
        view.hideKeyboard();
    }

    /** Opens the archives of the human whose row (as JSON, the tag of the tapped view) is given. */
    @Override
    public void onChatClick(String json) {
        // JSON that cannot be parsed, or a row without a character id, opens nothing.
        HumanTagForHumanEntity.RowsDTO row = GsonTools.getInstance().fromJson(json, HumanTagForHumanEntity.RowsDTO.class);
        if (row == null || row.getVirtualCharacterId() == null) {
            return;
        }
        ARouter.getInstance().build(HumanSearchPresenter.ROUTE_HUMAN_ARCHIVES)
                .withString(HumanSearchPresenter.INTENT_HUMAN_ID_KEY, row.getVirtualCharacterId())
                .navigation(view.getActivity());
    }

    /** Plays (or stops) the greeting at {@code url} on the tapped view. */
    @Override
    public void onVoiceClick(String url, View voiceView) {
        // While a greeting is playing, any tap stops it and returns, even a tap on another human,
        // so starting a new one needs a second tap.
        if (player != null) {
            player.release();
            player = null;
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
            // Playback starts only once prepareAsync has finished, so the UI thread is not blocked
            // while the URL loads.
            player.setOnPreparedListener(MediaPlayer::start);
            // The player is released when playback ends and the field is cleared, so the next tap
            // plays again instead of stopping.
            player.setOnCompletionListener(mp -> {
                mp.release();
                player = null;
            });
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            player.release();
            player = null;
        }
    }
}
