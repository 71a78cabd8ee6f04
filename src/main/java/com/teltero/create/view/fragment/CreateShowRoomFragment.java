/*
 * Lists images saved on the device so the user can pick one look. The stored list is read as JSON
 * through SPHelper and pruned to entries whose local files still exist. Entries are then
 * preselected and sorted into showRoomList, which ShowRoomListAdapter draws in a three-column
 * grid. For rows the presenter delivers from loadShowRoomPictures, the first image of a row not
 * yet stored is downloaded, appended to storage, and the list is rebuilt keeping the current
 * selection; rows already stored go to the presenter for removal. The confirm button is enabled
 * only while some entry has selectStatus 1.
 */
package com.teltero.create.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.common.reflect.TypeToken;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.ImageSaver;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.create.CreateAiPicEntity;
import com.teltero.been.create.SPImageShowRoomEntity;
import com.teltero.create.R;
import com.teltero.create.R2;
import com.teltero.create.adapter.ShowRoomListAdapter;
import com.teltero.create.clicklisten.CreateShowRoomFrgClickRestriction;
import com.teltero.create.contract.CreateShowRoomFrgContract;
import com.teltero.src.widget.TELTEROTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenters.CreateShowRoomFrgPresenter;

@Route(path = "/create_show_room/teltero/fragment/")
public class CreateShowRoomFragment extends CreateShowRoomFrgContract.View {

    @Inject
    protected CreateShowRoomFrgPresenter presenter;
    @BindView(R2.id.show_room_note_tv)
    TELTEROTextView tv_note;
    @BindView(R2.id.show_room_list_rv)
    RecyclerView rv_list;
    @BindView(R2.id.show_room_confirm_tv)
    TELTEROTextView tv_confirm;
    @BindView(R2.id.show_room_notdata_iv)
    ImageView iv_notdata;

    private String cacheHumanId;
    private String humanAvatarUrl;//模型形象url

    /**
     * The list being shown. setupShowRoomList and refreshShowRoomList both replace it with a new
     * list, so a reference returned earlier by getShowRoomItems no longer matches after a refresh.
     */
    private List<SPImageShowRoomEntity> showRoomList;
    /**
     * Created once in setupShowRoomList. refreshShowRoomList reuses it through replaceData, and
     * showRoomPicture reads its data for the duplicate check.
     */
    private ShowRoomListAdapter showRoomAdapter;

    @Override
    public int bindLayoutId() {
        return R.layout.create_show_room_fragment;
    }

    @Override
    protected void initOnClicked() {
        if (!isAdded()) {
            return;
        }
        // The presenter is handed to the shared click handler before any listener is attached. The
        // same handler instance is later passed to the adapter for item clicks.
        CreateShowRoomFrgClickRestriction.getInstance().initPresenter(presenter);
        tv_confirm.setOnClickListener(CreateShowRoomFrgClickRestriction.getInstance());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootView) {
        if (!isAdded()) {
            return;
        }
        // getStringExtra yields null when an extra is absent, so both fields can still end up null
        // after this block.
        cacheHumanId = "";
        if (getActivity().getIntent() != null) {
            cacheHumanId = getActivity().getIntent().getStringExtra("INTENT_HUMAN_ID_KEY");
            humanAvatarUrl = getActivity().getIntent().getStringExtra("INTENT_HUMAN_AVATARURL_ID_KEY");
        }
        // The list must exist before the selection check below, because getSelectedShowRoomIndex
        // walks showRoomList.
        setupShowRoomList();
        // At this point the only possible selection is the entry matching the intent's avatar URL,
        // so confirm starts enabled only when that image is stored.
        if (getSelectedShowRoomIndex() != -1) {
            tv_confirm.setEnabled(true);
            tv_confirm.setTextColor(getResources().getColor(R.color.five_white));
        } else {
            tv_confirm.setEnabled(false);
            tv_confirm.setTextColor(getResources().getColor(R.color.white_color));
        }
    }

    @Override
    public void injectComponent(ActivityComponent fragmentComponent) {
        fragmentComponent.injectCreateShowRoomFragment(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pictures are requested only while the fragment is marked visible to the user. The
        // results arrive in showRoomPicture.
        if (this.getUserVisibleHint()) {
            presenter.loadShowRoomPictures();
        }
    }

    /**
     * Keeps stored entries whose localPath names an existing non-empty file. If any entry was
     * dropped, the pruned list is saved back. The one matching humanAvatarUrl is then preselected,
     * and the result is sorted and shown with a new adapter.
     */
    private void setupShowRoomList() {
        if (!isAdded()) {
            return;
        }
        showRoomList = new ArrayList<>();
        String spdata = SPHelper.getImageShowRoomList();
        new StringBuilder().append("spdata: ").append(spdata);
        if (!TextUtils.isEmpty(spdata)) {
            List<SPImageShowRoomEntity> list = new ArrayList<>();
            try {
                // A parse error leaves list as the empty list, and a null result fails the check
                // below, so unreadable storage yields an empty gallery.
                list = GsonTools.getInstance().fromJson(spdata, new TypeToken<List<SPImageShowRoomEntity>>() {
                }.getType());
            } catch (Exception e) {
            }
            List<SPImageShowRoomEntity> filterLsit = new ArrayList<>();
            if (list != null && list.size() > 0) {
                for (SPImageShowRoomEntity spImageShowRoomEntity : list) {
                    if (!TextUtils.isEmpty(spImageShowRoomEntity.getLocalPath())) {
                        File localUrl = new File(spImageShowRoomEntity.getLocalPath());
                        if (localUrl.exists() && localUrl.isFile() && localUrl.length() > 0) {
                            filterLsit.add(spImageShowRoomEntity);
                            showRoomList.add(spImageShowRoomEntity);
                        }
                    }
                }
                if (filterLsit.size() != list.size()) {
                    SPHelper.setImageShowRoomList(GsonTools.getInstance().toJson(filterLsit));
                }
                // Marked only after the save, so the selection is not stored.
                for (SPImageShowRoomEntity spImageShowRoomEntity : showRoomList) {
                    if (humanAvatarUrl != null && humanAvatarUrl.equals(spImageShowRoomEntity.getImgUrl())) {
                        spImageShowRoomEntity.setSelectSort(1);
                        spImageShowRoomEntity.setSelectStatus(1);
                    }
                }
                if (showRoomList.size() > 0) {
                    Collections.sort(showRoomList, new Comparator<SPImageShowRoomEntity>() {
                        @Override
                        public int compare(SPImageShowRoomEntity lhs, SPImageShowRoomEntity rhs) {
                            // First pass puts the newest time first.
                            return Long.compare(rhs.getTime(), lhs.getTime());
                        }
                    });
                    Collections.sort(showRoomList, new Comparator<SPImageShowRoomEntity>() {
                        @Override
                        public int compare(SPImageShowRoomEntity lhs, SPImageShowRoomEntity rhs) {
                            // Second pass orders by selectSort, descending. Collections.sort is
                            // stable, so entries with equal selectSort keep the time order.
                            // Example: times 100, 300 and 200, with the 200 entry preselected, end
                            // up as 200, 300, 100.
                            return (int) (rhs.getSelectSort() - lhs.getSelectSort());
                        }
                    });
                }
            }
        }
        // The note text and the placeholder image depend on whether any file survived the filter.
        if (showRoomList.size() > 0) {
            tv_note.setText(getString(R.string.base_create_showroom_note_tv));
            iv_notdata.setVisibility(View.GONE);
        } else {
            tv_note.setText(getString(R.string.base_create_showroom_not_note_tv));
            iv_notdata.setVisibility(View.VISIBLE);
        }
        // The adapter gets this same list object, so the changes onShowRoomSelected makes appear
        // after notifyDataSetChanged.
        showRoomAdapter = new ShowRoomListAdapter(getContext(), showRoomList, CreateShowRoomFrgClickRestriction.getInstance());
        LinearLayoutManager storeManager = new GridLayoutManager(getContext(), 3);
        storeManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(storeManager);
        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are turned off and then the animator is removed altogether, so updates
        // redraw without animation.
        rv_list.setItemAnimator(null);
        rv_list.setHasFixedSize(true);
        rv_list.setAdapter(showRoomAdapter);
    }

    @Override
    public List<SPImageShowRoomEntity> getShowRoomItems() {
        return showRoomList;
    }

    @Override
    public int getSelectedShowRoomIndex() {
        // Returns the index of the first entry with selectStatus 1, or -1 when nothing is selected
        // or the list is empty.
        for (int i = 0; i < showRoomList.size(); i++) {
            if (showRoomList.get(i).getSelectStatus() == 1) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void showRoomPicture(CreateAiPicEntity createAiPicEntity) {
        super.showRoomPicture(createAiPicEntity);
        // A null entity or an empty rows list leaves the gallery untouched.
        if (createAiPicEntity != null && createAiPicEntity.getRows() != null && createAiPicEntity.getRows().size() > 0) {
            List<CreateAiPicEntity.RowsDTO> rowsDTOList = createAiPicEntity.getRows();
            // Duplicates are checked against the adapter's data, which refreshShowRoomList keeps
            // in step with showRoomList.
            List<SPImageShowRoomEntity> spShowRomData = showRoomAdapter.getData();
            for (CreateAiPicEntity.RowsDTO rowsDTO : rowsDTOList) {
                if (rowsDTO.getAwsImageUrls() != null && rowsDTO.getAwsImageUrls().size() > 0) {
                    // A row whose syncId already equals a stored promptId goes to the presenter
                    // for removal instead of being downloaded again. Otherwise only the row's
                    // first image URL is fetched.
                    boolean hasLocalImg = containsPromptId(rowsDTO.getSyncId(), spShowRomData);
                    if (hasLocalImg) {
                        removeShowRoomImage(rowsDTO.getSyncId());
                    } else {
                        saveImageFromUrl(rowsDTO.getAwsImageUrls().get(0), rowsDTO.getSyncId(), "");
                    }
                }
            }
        }
    }

    /**
     * Linear scan; an entry with an empty promptId never matches.
     */
    private boolean containsPromptId(String targetPromptId, List<SPImageShowRoomEntity> imgShowRoomList) {
        for (SPImageShowRoomEntity item : imgShowRoomList) {
            if (!TextUtils.isEmpty(item.getPromptId())) {
                if (targetPromptId.equals(item.getPromptId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs after a new image is saved. It repeats the filtering, pruning and sorting of
     * setupShowRoomList, but reuses the existing adapter and carries over the user's choice.
     */
    private void refreshShowRoomList() {
        if (!isAdded()) {
            return;
        }
        // The choice is captured by local path before the rebuild, because the rebuilt list holds
        // newly parsed objects that lack the old selectStatus.
        int selectedIndex = getSelectedShowRoomIndex();
        String selectedPath = selectedIndex != -1 ? showRoomList.get(selectedIndex).getLocalPath() : null;
        showRoomList = new ArrayList<>();
        String spdata = SPHelper.getImageShowRoomList();
        new StringBuilder().append("spdata: ").append(spdata);
        if (!TextUtils.isEmpty(spdata)) {
            List<SPImageShowRoomEntity> list = new ArrayList<>();
            try {
                list = GsonTools.getInstance().fromJson(spdata, new TypeToken<List<SPImageShowRoomEntity>>() {
                }.getType());
            } catch (Exception e) {
            }
            List<SPImageShowRoomEntity> filterLsit = new ArrayList<>();
            if (list != null && list.size() > 0) {
                for (SPImageShowRoomEntity spImageShowRoomEntity : list) {
                    if (!TextUtils.isEmpty(spImageShowRoomEntity.getLocalPath())) {
                        File localUrl = new File(spImageShowRoomEntity.getLocalPath());
                        if (localUrl.exists() && localUrl.isFile() && localUrl.length() > 0) {
                            filterLsit.add(spImageShowRoomEntity);
                            showRoomList.add(spImageShowRoomEntity);
                        }
                    }
                }
                if (filterLsit.size() != list.size()) {
                    SPHelper.setImageShowRoomList(GsonTools.getInstance().toJson(filterLsit));
                }
                for (SPImageShowRoomEntity spImageShowRoomEntity : showRoomList) {
                    if (humanAvatarUrl != null && humanAvatarUrl.equals(spImageShowRoomEntity.getImgUrl())) {
                        spImageShowRoomEntity.setSelectSort(1);
                        spImageShowRoomEntity.setSelectStatus(1);
                    }
                    // When a prior choice exists, it decides selectStatus over the avatar match.
                    // The avatar entry still gets selectSort 1 and so stays first. Example: avatar
                    // is image A and the user had chosen B; after the refresh A is listed first,
                    // but only B is selected.
                    if (selectedPath != null) {
                        spImageShowRoomEntity.setSelectStatus(selectedPath.equals(spImageShowRoomEntity.getLocalPath()) ? 1 : 0);
                    }
                }
                if (showRoomList.size() > 0) {
                    Collections.sort(showRoomList, new Comparator<SPImageShowRoomEntity>() {
                        @Override
                        public int compare(SPImageShowRoomEntity lhs, SPImageShowRoomEntity rhs) {
                            return Long.compare(rhs.getTime(), lhs.getTime());
                        }
                    });
                    Collections.sort(showRoomList, new Comparator<SPImageShowRoomEntity>() {
                        @Override
                        public int compare(SPImageShowRoomEntity lhs, SPImageShowRoomEntity rhs) {
                            return (int) (rhs.getSelectSort() - lhs.getSelectSort());
                        }
                    });
                }
            }
        }
        if (showRoomList.size() > 0) {
            tv_note.setText(getString(R.string.base_create_showroom_note_tv));
            iv_notdata.setVisibility(View.GONE);
        } else {
            tv_note.setText(getString(R.string.base_create_showroom_not_note_tv));
            iv_notdata.setVisibility(View.VISIBLE);
        }
        showRoomAdapter.replaceData(showRoomList);
        // Confirm follows the carried-over choice, so it turns off when the previously chosen file
        // no longer exists.
        tv_confirm.setEnabled(getSelectedShowRoomIndex() != -1);
        tv_confirm.setTextColor(getResources().getColor(tv_confirm.isEnabled() ? R.color.five_white : R.color.white_color));
    }

    @Override
    public void onShowRoomSelected(Integer i) {
        super.onShowRoomSelected(i);
        if (!isAdded()) {
            return;
        }
        // Tapping the entry that is already selected does nothing. Otherwise every entry is
        // cleared first, so exactly one stays selected.
        if (showRoomList.get(i).getSelectStatus() != 1) {
            for (SPImageShowRoomEntity spImageShowRoomEntity : showRoomList) {
                spImageShowRoomEntity.setSelectStatus(0);
            }
            showRoomList.get(i).setSelectStatus(1);
            tv_confirm.setEnabled(true);
            tv_confirm.setTextColor(getResources().getColor(R.color.five_white));
            showRoomAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The second argument is stored as the entity's promptId and the third as its
     * virtualCharacterId. The stored list is read when the download succeeds, and the new entry
     * is appended to it.
     */
    private void saveImageFromUrl(String url, String breafTxt, String promptId) {
        ImageSaver.saveImageUrlToGallery(getContext(), url, new ImageSaver.ImageSaverOnListener() {
            @Override
            public void onSuccess(File file) {
                if (file == null) {
                    return;
                }
                try {
                    String spdata = SPHelper.getImageShowRoomList();
                    List<SPImageShowRoomEntity> list = GsonTools.getInstance().fromJson(spdata, new TypeToken<List<SPImageShowRoomEntity>>() {
                    }.getType());
                    // A null parse result starts a new list.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // The new entry takes the current time, so after sorting it comes first among
                    // entries with selectSort 0. Its selectSort and selectStatus are both 0.
                    SPImageShowRoomEntity spImageShowRoomEntity = new SPImageShowRoomEntity(promptId,
                            System.currentTimeMillis(), file.getAbsolutePath(), url, 0, 0, breafTxt);
                    list.add(spImageShowRoomEntity);
                    SPHelper.setImageShowRoomList(GsonTools.getInstance().toJson(list));
                    // The syncId goes to the presenter for removal before the list is rebuilt and
                    // redrawn.
                    removeShowRoomImage(breafTxt);
                    refreshShowRoomList();
                } catch (Exception e) {

                }
            }

            // A failed download leaves storage and the list unchanged.
            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Delegates to the presenter. It is used both for rows that are already stored and after each
     * successful save.
     */
    public void removeShowRoomImage(String breafTxt) {
        presenter.removeShowRoomImage(breafTxt);
    }

    @Override
    public CreateShowRoomFrgPresenter getPresenter() {
        return presenter;
    }
}
