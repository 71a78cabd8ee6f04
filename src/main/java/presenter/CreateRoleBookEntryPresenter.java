/*
 * Turns the role book entry screen's actions into server calls. The view supplies every request
 * field (vcId, entry id, name, description, nsfw switch) and handles the keyboard, dialogs and
 * input checks; this presenter only builds request bodies and closes the screen. It keeps no state
 * between calls, so the view's edit mode alone decides whether an update or a create is sent.
 * onDeleteClick only opens the dialog, and the delete request is sent from deleteEntry.
 */
package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.human.contract.CreateRoleBookEntryActContract;

import javax.inject.Inject;

/**
 * Presenter of a role book entry being written: saves it to the server (created, or updated when
 * the screen was opened on an entry), marks it private (nsfw) or not, and deletes it after asking.
 */
public class CreateRoleBookEntryPresenter implements CreateRoleBookEntryActContract.Presenter {
    /**
     * The view is both the source of every request field and the lifecycle owner handed to each
     * request and its observer.
     */
    private final CreateRoleBookEntryActContract.View view;
    private final DataManager dataManager;

    @Inject
    public CreateRoleBookEntryPresenter(CreateRoleBookEntryActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    /** While the keyboard is up a tap only puts it away. */
    @Override
    public boolean isKeyboardShown() {
        return view.isKeyboardShown();
    }

    @Override
    public void hideKeyboard() {
        view.hideKeyboard();
    }

    @Override
    public void onBackClick() {
        view.confirmExit();
    }

    @Override
    public void onNswfOpenClick() {
        view.toggleNsfw();
    }

    @Override
    public void onDeleteClick() {
        view.showDeleteDialog();
    }

    @Override
    public void deleteEntry() {
        // The entry is identified by its id together with vcId; only a successful response closes
        // the screen, so after a failure it stays open.
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("id", view.getRoleId());
        params.addBodyParameter("vcId", view.getVcId());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).deleteRoleBook(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("human_role_book_delete", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        ActivityHelper.getInstance().finishActivity(view);
                    }
                });
    }

    /** Saves the entry once both fields are filled and within their limits. */
    @Override
    public void onSubmitClick() {
        if (!view.isInputValid()) {
            return;
        }
        // Read once and captured, so the same value picks update or create and, in the callback,
        // decides whether the stored create info is reset.
        boolean editing = view.isEditMode();
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("vcId", view.getVcId());
        params.addBodyParameter("itemName", view.getRoleName());
        params.addBodyParameter("desc", view.getRoleDesc());
        // An open switch sends nsfwStatus 1, a closed one sends 0.
        params.addBodyParameter("nsfwStatus", view.isNsfwOpen() ? 1 : 0);
        // Only an update carries the entry id; a create request sends none.
        if (editing) {
            params.addBodyParameter("id", view.getRoleId());
        }
        ApiService api = RestApi.getInstance().create(ApiService.class);
        HttpRxObservable.getObservable(editing ? api.updateRoleBook(params.getBodyParams()) : api.createRoleBook(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("human_role_book_save", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        // Only a newly created entry empties the stored create info; an edit
                        // leaves it as it was.
                        if (!editing) {
                            SPHelper.saveCreateUserRoleBookInfo("");
                        }
                        ActivityHelper.getInstance().finishActivity(view);
                    }
                });
    }
}
