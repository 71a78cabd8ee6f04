/*
 * Sends taps on the show-room screen to ShowRoomPresenter through one lazily created shared
 * instance. The close, confirm, item-image and item-select actions each map to one presenter call.
 * Item views must carry their Integer position as the tag. A tag of any other type would fail the
 * cast.
 */
package com.teltero.create.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.create.R;

import presenter.ShowRoomPresenter;

/**
 * 防抖动 ShowRoomActClickRestriction 类.
 *
 */
public class ShowRoomActClickRestriction extends BaseRestrictionOnClick<ShowRoomPresenter> {

    private ShowRoomActClickRestriction() {

    }

    private static ShowRoomActClickRestriction instance;

    /**
     * Synchronized so that only one instance is ever created, even under concurrent first calls.
     */
    public synchronized static ShowRoomActClickRestriction getInstance() {
        if (instance == null) {
            instance = new ShowRoomActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.show_room_close_img) {
            getPresenter().onClose();
        } else if (view.getId() == R.id.show_room_confirm_tv) {
            getPresenter().onConfirm();
        } else if (view.getId() == R.id.show_room_item_img_iv) {
            // Item views without a tag are ignored, which avoids a null passed into the Integer
            // cast.
            if (view.getTag() == null) {
                return;
            }
            getPresenter().onItemImageClick((Integer) view.getTag());
        } else if (view.getId() == R.id.show_room_item_select_full_img) {
            if (view.getTag() == null) {
                return;
            }
            getPresenter().onItemSelectClick((Integer) view.getTag());

        }
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
    }
}
