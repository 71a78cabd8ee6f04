/*
 * Shows a three-column grid of saved images, read through SPHelper as a JSON list and kept only
 * when their local file still exists, and lets the user pick one. The entry whose image URL equals
 * the avatar URL passed in the intent starts selected and is sorted to the front, with the rest
 * ordered newest first. Clicks on the close and confirm views, and the list adapter, all go to one
 * shared ShowRoomActClickRestriction instance that is given the injected presenter.
 */
package com.teltero.create.view.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.create.SPImageShowRoomEntity;
import com.teltero.create.R;
import com.teltero.create.R2;
import com.teltero.create.adapter.ShowRoomListAdapter;
import com.teltero.create.clicklisten.ShowRoomActClickRestriction;
import com.teltero.create.contract.ShowRoomActContract;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

import presenter.ShowRoomPresenter;
import com.teltero.api.dagger.component.ActivityComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
@Route(path = "/create_image_room/teltero/activity/")
public class ShowRoomActivity extends ShowRoomActContract.View {
    @Inject
    protected ShowRoomPresenter presenter;
    /**
     * The annotations use R2 ids, the constant copy that annotations in a library module need,
     * while the matching binding class resolves the same names through R at run time.
     */
    @BindView(R2.id.show_room_close_img)
    TELTEROImageView iv_close;
    @BindView(R2.id.show_room_note_tv)
    TELTEROTextView tv_note;
    @BindView(R2.id.show_room_list_rv)
    RecyclerView rv_list;
    @BindView(R2.id.show_room_confirm_tv)
    TELTEROTextView tv_confirm;
    @BindView(R2.id.show_room_notdata_iv)
    ImageView iv_notdata;
    /**
     * Built fresh by loadShowRoomData and null before that, so getSelectedIndex and
     * setSelectedIndex must not run before initView has loaded data.
     */
    private List<SPImageShowRoomEntity> imageList;
    private String humanId;
    private String avatarUrl;
    private ShowRoomListAdapter adapter;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void initOnClicked() {
        // The presenter is handed to the shared singleton, which is then attached as the listener
        // here and also passed to the adapter, so every click path reaches the same handler.
        ShowRoomActClickRestriction.getInstance().initPresenter(presenter);
        iv_close.setOnClickListener(ShowRoomActClickRestriction.getInstance());
        tv_confirm.setOnClickListener(ShowRoomActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();
        // Defaults to an empty string when the intent lacks the key. avatarUrl has no default and
        // stays null, which matches no entry during preselection.
        humanId="";
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            if(getIntent().getExtras().containsKey("INTENT_HUMAN_ID_KEY")){
                humanId= getIntent().getStringExtra("INTENT_HUMAN_ID_KEY");
            }
            if(getIntent().getExtras().containsKey("INTENT_HUMAN_AVATARURL_ID_KEY")){
                avatarUrl= getIntent().getStringExtra("INTENT_HUMAN_AVATARURL_ID_KEY");
            }
        }
        // Must come before getSelectedIndex, which walks the list this call creates. Confirm
        // starts enabled only when an entry matched the avatar URL; with no avatar extra, for
        // example, the index is -1 and confirm stays disabled.
        loadShowRoomData();
        if (getSelectedIndex() != -1) {
            tv_confirm.setEnabled(true);
            tv_confirm.setTextColor(getResources().getColor(R.color.five_white));
        } else {
            tv_confirm.setEnabled(false);
            tv_confirm.setTextColor(getResources().getColor(R.color.white_color));
        }
    }

    // Loads the saved images whose local files still exist, prunes missing ones from storage and fills the grid
    private void loadShowRoomData() {
        imageList = new ArrayList<>();
        String data = SPHelper.getImageShowRoomList();
        String tag = "spdata: ";
        tag += data;

        if (!TextUtils.isEmpty(data)) {
            List<SPImageShowRoomEntity> temp = new ArrayList<>();
            try {
                // A parse failure is swallowed and leaves temp as the empty list above, so bad
                // JSON looks the same as no saved images; a null result is skipped by the check
                // below.
                temp = GsonTools.getInstance().fromJson(data, new com.google.common.reflect.TypeToken<List<SPImageShowRoomEntity>>() {
                }.getType());
            } catch (Exception e) {
            }
            List<SPImageShowRoomEntity> aagainlis = new ArrayList<>();
            if (temp != null && temp.size() > 0) {
                for (SPImageShowRoomEntity entity : temp) {
                    if (!TextUtils.isEmpty(entity.getLocalPath())) {
                        File file = new File(entity.getLocalPath());
                        // An entry survives only with a non-empty path naming an existing regular
                        // file of at least one byte; directories and empty files are dropped just
                        // like missing ones.
                        if (file.exists() && file.isFile() && file.length() > 0) {
                            aagainlis.add(entity);
                            imageList.add(entity);
                        }
                    }
                }

                // Storage is rewritten only when missing files were dropped. Entries are marked
                // selected only after this, so selection is not saved.
                if (aagainlis.size() != temp.size()) {
                    SPHelper.setImageShowRoomList(GsonTools.getInstance().toJson(aagainlis));
                }

                for (SPImageShowRoomEntity entity : imageList) {
                    // Every entry whose URL matches is marked, so duplicates may all start
                    // selected; getSelectedIndex then reports the first of them after sorting.
                    if (avatarUrl != null && avatarUrl.equals(entity.getImgUrl())) {
                        entity.setSelectSort(1);
                        entity.setSelectStatus(1);
                    }
                }

                if (imageList.size() > 0) {
                    Collections.sort(imageList, new Comparator<SPImageShowRoomEntity>() {
                        @Override
                        public int compare(SPImageShowRoomEntity o1, SPImageShowRoomEntity o2) {
                            return Long.compare(o2.getTime(), o1.getTime());
                        }
                    });

                    // Collections.sort is stable, so this second pass puts higher selectSort first
                    // while keeping newest-first order inside each group. Example: times 100, 300,
                    // 200, with the 200 entry matched, give 300, 200, 100 after the first sort and
                    // 200, 300, 100 after this one.
                    Collections.sort(imageList, new Comparator<SPImageShowRoomEntity>() {
                        @Override
                        public int compare(SPImageShowRoomEntity o1, SPImageShowRoomEntity o2) {
                            return (int) (o2.getSelectSort() - o1.getSelectSort());
                        }
                    });
                }
            }
        }
        // Runs even when nothing was stored, so an empty list shows the no-data note and image
        // rather than a blank grid.
        if (imageList.size() > 0) {
            tv_note.setText(getString(R.string.base_create_showroom_note_tv));
            iv_notdata.setVisibility(View.GONE);
        } else {
            tv_note.setText(getString(R.string.base_create_showroom_not_note_tv));
            iv_notdata.setVisibility(View.VISIBLE);
        }

        adapter = new ShowRoomListAdapter(this, imageList, ShowRoomActClickRestriction.getInstance());
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);
        SimpleItemAnimator animator = (SimpleItemAnimator) rv_list.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        rv_list.setItemAnimator(null);
        rv_list.setHasFixedSize(true);
        rv_list.setAdapter(adapter);
    }

    @Override
    public List<SPImageShowRoomEntity> getItems() {
        return imageList;
    }

    @Override
    public int getSelectedIndex() {
        // Returns the first selected position, or -1 for an empty list or when nothing is
        // selected.
        for (int index = 0; index < imageList.size(); index++) {
            SPImageShowRoomEntity entity = imageList.get(index);
            if (entity.getSelectStatus() == 1) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public void setSelectedIndex(final Integer position) {
        super.setSelectedIndex(position);
        // Tapping the already selected item changes nothing past the super call. Otherwise all
        // flags are cleared before one is set, so at most one entry stays selected, and the whole
        // list is redrawn. position must be a valid index, or get throws. Nothing here clears a
        // selection, so once confirm is enabled it stays enabled.
        if (imageList.get(position).getSelectStatus() != 1) {
            for (SPImageShowRoomEntity entity : imageList) {
                entity.setSelectStatus(0);
            }
            imageList.get(position).setSelectStatus(1);
            tv_confirm.setEnabled(true);
            tv_confirm.setTextColor(getResources().getColor(R.color.five_white));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_show_room;
    }

    @Override
    public ShowRoomPresenter getPresenter() {
        return presenter;
    }
}
