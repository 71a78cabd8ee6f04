/*
 * Shows a human's role book entries and opens the entry editor. start decodes the human from the
 * arguments and keeps it, and every later call takes the virtual character id from that field, so
 * start must run first. resume reloads the entries on each return to the page with one request for
 * page 1 of up to 100 rows. addRoleBook and editRole open the same route with the id; editRole
 * adds the chosen entry as JSON.
 */
package presenter;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.base.BaseListEntity;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.human.UserHumanRoleItem;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.human.contract.UserHumanRoleBookFrgContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of a human's role book (the entries of its character book): shows the human handed
 * over (INTENT_HUMAN_DATA_KEY), loads its entries from the server on every return to the page, and
 * opens the entry editor to add or edit one.
 */
public class RoleBookPresenter implements UserHumanRoleBookFrgContract.Presenter {
    /**
     * ARouter path of the entry editor, shared by adding and editing; whether the data key is
     * present tells the two apart.
     */
    public static final String ROUTE_ENTRY = "/human_create_role_book_entry/teltero/activity/";

    private final UserHumanRoleBookFrgContract.View view;
    private final DataManager dataManager;
    /**
     * Set only by start; it stays null when the arguments are missing or hold no human, and all
     * server calls and navigation depend on it.
     */
    private UserHumanDetailsEntity human;

    @Inject
    public RoleBookPresenter(UserHumanRoleBookFrgContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    private String humanId() {
        return human == null ? null : human.getVirtualCharacterId();
    }

    @Override
    public void start() {
        Bundle args = view.getArguments();
        human = args == null ? null : GsonTools.getInstance().fromJson(args.getString("INTENT_HUMAN_DATA_KEY"), UserHumanDetailsEntity.class);
        if (human != null) {
            view.showUserInfo(human);
        }
    }

    @Override
    public void resume() {
        // Before start, or without a human, no request is sent and the list is left as it is.
        if (humanId() == null) {
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("vcId", humanId());
        params.addBodyParameter("pageNum", 1);
        // Only the first 100 entries are fetched; this presenter asks for no further pages.
        params.addBodyParameter("pageSize", 100);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).initRoleBookList(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<BaseListEntity<UserHumanRoleItem>>>("human_role_book_list", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<BaseListEntity<UserHumanRoleItem>> response) {
                        // Missing data or rows become an empty list, so the view is always
                        // refreshed, even if that means clearing it.
                        List<UserHumanRoleItem> rows = response.getData() == null || response.getData().getRows() == null
                                ? new ArrayList<>() : response.getData().getRows();
                        view.showRoleList(rows);
                    }
                });
    }

    @Override
    public void addRoleBook() {
        // Only the id is passed, with no entry data.
        ARouter.getInstance().build(ROUTE_ENTRY)
                .withString("SIYA_HUMAN_ROLE_BOOK_VCID_KEY", humanId())
                .navigation(view.getActivity());
    }

    @Override
    public void editRole(int position) {
        List<UserHumanRoleItem> roles = view.getRoleList();
        // Out-of-range positions and a null list are ignored.
        if (roles == null || position < 0 || position >= roles.size()) {
            return;
        }
        // The entry is passed as JSON next to the id, so the editor gets both the owner and the
        // entry.
        ARouter.getInstance().build(ROUTE_ENTRY)
                .withString("SIYA_HUMAN_ROLE_BOOK_VCID_KEY", humanId())
                .withString("SIYA_HUMAN_ROLE_BOOK_DATA_KEY", GsonTools.getInstance().toJson(roles.get(position)))
                .navigation(view.getActivity());
    }

    /** A tap on an entry opens or closes it. */
    @Override
    public void onRoleItemClick(int position) {
        view.toggleRoleExpanded(position);
    }

    /** The private mark explains that the entry is shown to its owner only. */
    @Override
    public void onPrivateClick() {
        view.showPrivateDialog();
    }
}
