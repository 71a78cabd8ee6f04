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
import com.teltero.api.utils.FastClickUtil;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.human.HumanTagEntity;
import com.teltero.been.human.HumanTagForHumanEntity;
import com.teltero.human.contract.HumanAdventureFrgContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import java.io.IOException;

import javax.inject.Inject;

import presenter.HumanSearchPresenter;

/**
 * Presenter of the adventure list: the explore tags and, for the tag chosen, the humans page by
 * page; opens a human's archives and plays a human's greeting.
 */
public class HumanAdventurePresenter implements HumanAdventureFrgContract.Presenter {
    private final HumanAdventureFrgContract.View view;
    private final BaseModel model;
    private final List<HumanTagForHumanEntity.RowsDTO> shown = new ArrayList<>();
    private final Random random = new Random();
    private String tagId;

    /** The greeting playing, if any; a second tap stops it. */
    private MediaPlayer player;

    @Inject
    public HumanAdventurePresenter(HumanAdventureFrgContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    /** Loads the explore tags, then the first page of humans of the permanent (else the first) tag. */
    @Override
    public void loadInitialData() {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getHomeTagList(new RequestParameter().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<HumanTagEntity>>>("human_adventure_tags", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<HumanTagEntity>> response) {
                        ArrayList<HumanTagEntity> tags = response.getData();
                        if (tags == null || tags.isEmpty()) {
                            return;
                        }
                        model.saveHumeTagList(tags);
                        view.setTagList(tags);
                        HumanTagEntity first = tags.get(0);
                        for (HumanTagEntity tag : tags) {
                            if (Boolean.TRUE.equals(tag.getPermanent())) {
                                first = tag;
                                break;
                            }
                        }
                        view.selectTag(first);
                    }
                });
    }

    /**
     * Asks for page {@code page} of {@code pageSize} humans of tag {@code tagId}; page 1 of a new
     * choice replaces the list, a further page ({@code more}) is appended.
     */
    @Override
    public void requestHumansByTag(String tagId, int page, int pageSize, boolean more) {
        this.tagId = tagId;
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("tagId", tagId);
        params.addBodyParameter("pageNum", page);
        params.addBodyParameter("pageSize", pageSize);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getHumanListForTag(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<HumanTagForHumanEntity>>("human_adventure_list", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<HumanTagForHumanEntity> response) {
                        HumanTagForHumanEntity entity = response.getData();
                        if (entity == null || entity.getRows() == null) {
                            return;
                        }
                        if (page <= 1 && !more) {
                            shown.clear();
                            shown.addAll(entity.getRows());
                            view.onTagForHumanLoaded(entity);
                        } else {
                            shown.addAll(entity.getRows());
                            view.showTagForHuman(entity);
                        }
                    }
                });
    }

    /** The next page of the tag shown, asked for by the end-of-list listener. */
    @Override
    public void loadData(int page) {
        if (tagId != null) {
            requestHumansByTag(tagId, page, view.getPageSize(), true);
        }
    }

    @Override
    public boolean isClickable() {
        return FastClickUtil.isFastClick();
    }

    /** Opens the archives of the human whose row (as JSON, the tag of the tapped view) is given. */
    @Override
    public void openHuman(String json) {
        HumanTagForHumanEntity.RowsDTO row = GsonTools.getInstance().fromJson(json, HumanTagForHumanEntity.RowsDTO.class);
        if (row == null || row.getVirtualCharacterId() == null) {
            return;
        }
        ARouter.getInstance().build(HumanSearchPresenter.ROUTE_HUMAN_ARCHIVES)
                .withString(HumanSearchPresenter.INTENT_HUMAN_ID_KEY, row.getVirtualCharacterId())
                .navigation(view.getActivity());
    }

    /** Roams to one of the humans listed, chosen at random. */
    @Override
    public void openRoam() {
        if (shown.isEmpty()) {
            return;
        }
        openHuman(GsonTools.getInstance().toJson(shown.get(random.nextInt(shown.size()))));
    }

    /** Plays (or stops) the greeting at {@code url} on the tapped view. */
    @Override
    public void playVoice(String url, View voiceView) {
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
            player.setOnPreparedListener(MediaPlayer::start);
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
