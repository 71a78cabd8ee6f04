/*
 * Backs the chapters fragment of a human. The human starts as the JSON the fragment receives under
 * INTENT_HUMAN_DATA_KEY, parsed on first use by human(). Once loadDetails succeeds, the server
 * copy replaces it, so routes opened later carry the newer data. Chapters are fetched by page
 * number with a fixed page size. Chapter taps open a preview or an editor, passing that human as
 * JSON plus chapter values read from the view.
 */
package presenter;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.human.HumanChapterListEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.human.contract.UserHumanDetailsArchivesFrgContract;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter of a human's chapters page (the human handed over as INTENT_HUMAN_DATA_KEY): loads the human and its
 * chapters a page at a time, and opens a chapter's preview, or its editor for the owner.
 */
public class UserHumanPresenter implements UserHumanDetailsArchivesFrgContract.Presenter {
    public static final String ROUTE_CHAPTER = "/human_chapter/teltero/activity/";
    public static final String ROUTE_CHAPTER_PRE = "/human_chapter_pre/teltero/activity/";
    public static final String ROUTE_ARCHIVES = "/user_human_archives/teltero/activity/";
    /**
     * Rows requested per chapter page.
     */
    public static final int PAGE_SIZE = 20;

    private final UserHumanDetailsArchivesFrgContract.View view;
    private final DataManager dataManager;
    /**
     * The cached human; null until human() or loadDetails fills it.
     */
    private UserHumanDetailsEntity human;

    @Inject
    public UserHumanPresenter(UserHumanDetailsArchivesFrgContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    /**
     * The arguments are parsed on first use only. Missing arguments, or JSON that parses to null,
     * give an empty entity, so callers never get null, although its virtualCharacterId may then be
     * null.
     */
    private UserHumanDetailsEntity human() {
        if (human == null) {
            Bundle args = view.getArguments();
            human = args == null ? null : GsonTools.getInstance().fromJson(args.getString("INTENT_HUMAN_DATA_KEY"), UserHumanDetailsEntity.class);
            if (human == null) {
                human = new UserHumanDetailsEntity();
            }
        }
        return human;
    }

    @Override
    public void loadDetails() {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", human().getVirtualCharacterId());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getUserHumanDetails(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<UserHumanDetailsEntity>>("human_details_chapters_human", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<UserHumanDetailsEntity> response) {
                        if (response.getData() != null) {
                            // The server copy replaces the cached one, so later editChapter and
                            // onItemClick calls serialise it instead of the arguments.
                            human = response.getData();
                            view.showUserDetails(human);
                        }
                    }
                });
    }

    /** Page 1 replaces the list shown (and what the device keeps of it); later pages are added to it. */
    @Override
    public void loadChapters(int page) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", human().getVirtualCharacterId());
        params.addBodyParameter("pageNum", page);
        params.addBodyParameter("pageSize", PAGE_SIZE);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getChapterList(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<HumanChapterListEntity>>("human_details_chapters_" + page, null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<HumanChapterListEntity> response) {
                        // Missing data or a missing rows block becomes an empty list, so the view
                        // is always called with a non-null list.
                        ArrayList<HumanChapterListEntity.RowsDTO> rows = new ArrayList<>();
                        if (response.getData() != null && response.getData().getRows() != null) {
                            rows.addAll(response.getData().getRows());
                        }
                        // Pages 1 and below take the first branch: page 0 and page 1 both call
                        // appendChapterList, while page 2 calls showChapterList.
                        if (page <= 1) {
                            view.appendChapterList(rows);
                        } else {
                            view.showChapterList(rows);
                        }
                    }
                });
    }

    @Override
    public void loadChapterData(int page) {
        // Kept as a second entry point; it does the same as loadChapters.
        loadChapters(page);
    }

    @Override
    public boolean isClickable() {
        // Returns FastClickUtil's result as is, for the view to gate taps with.
        return FastClickUtil.isFastClick();
    }

    @Override
    public void openRecommend(String humanId) {
        // Opens the archives screen of the human with the given id, using the fragment's activity
        // as the navigation context.
        ARouter.getInstance().build(ROUTE_ARCHIVES)
                .withString("INTENT_HUMAN_ID_KEY", humanId)
                .navigation(view.getActivity());
    }

    /** The owner's editor of the chapter at {@code position}. */
    @Override
    public void editChapter(Integer position) {
        // Both chapter extras are strings taken from the view for this position, next to the
        // cached human as JSON.
        ARouter.getInstance().build(ROUTE_CHAPTER)
                .withString("INTENT_HUMAN_DATA_KEY", GsonTools.getInstance().toJson(human()))
                .withString("HUMAN_CHAPTER_ID_KEY", view.getChapterPrice(position))
                .withString("HUMAN_CHAPTER_DATA_KEY", view.getChapterTitle(position))
                .navigation(view.getActivity());
    }

    /** The preview of the chapter tapped. */
    @Override
    public void onItemClick(int position) {
        // The position is checked against view.getSelectedIndex(): with a value of 5, positions 0
        // to 4 open the preview, while 5 or -1 return.
        if (position < 0 || position >= view.getSelectedIndex()) {
            return;
        }
        ARouter.getInstance().build(ROUTE_CHAPTER_PRE)
                .withString("INTENT_HUMAN_DATA_KEY", GsonTools.getInstance().toJson(human()))
                .withString("HUMAN_CHAPTER_DATA_KEY", view.getChapterTitle(position))
                .navigation(view.getActivity());
    }
}
