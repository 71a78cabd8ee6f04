/*
 * Shared tap handler for the showroom fragment. It confirms, selects an item or shows it full size
 * through CreateShowRoomFrgPresenter. Item views carry their position as an Integer tag.
 */
package com.teltero.create.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.create.R;

import presenters.CreateShowRoomFrgPresenter;

public class CreateShowRoomFrgClickRestriction extends BaseRestrictionOnClick<CreateShowRoomFrgPresenter> {
    private static CreateShowRoomFrgClickRestriction instance;
    private CreateShowRoomFrgClickRestriction() {
    }

    public static synchronized CreateShowRoomFrgClickRestriction getInstance() {
        if (instance == null) {
            instance = new CreateShowRoomFrgClickRestriction();
        }
        return instance;
    }

    @Override
    public void onItemClick(int i) {
        // Item picks go only to the base handler.
        super.onItemClick(i);
    }


    @Override
    protected void onViewClick(View view) {
        if(view.getId()== R.id.show_room_confirm_tv){
            getPresenter().confirm();
        }else if(view.getId()== R.id.show_room_item_img_iv){
            // Untagged views are ignored; a tag that is not an Integer throws ClassCastException.
            if(view.getTag()==null) return;
            getPresenter().selectItem((Integer) view.getTag());
        }else if(view.getId()== R.id.show_room_item_select_full_img){
            if(view.getTag()==null) return;
            getPresenter().showFullImage((Integer) view.getTag());
        }
    }
}
