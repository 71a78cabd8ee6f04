/*
 * Dispatches clicks on the tag-editing screen to its presenter through one lazily created shared
 * instance. The back icon finishes the hosting activity. Tag item rows carry their tag text in the
 * view tag, and it is passed to the presenter, so each adapter that binds these rows must set a
 * String tag. Clicks on unknown IDs are ignored.
 */
package com.teltero.create.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.create.R;

import presenter.CreateVirtualTagPresenter;

/**
 * 创建虚拟标签clicklisten限制
 *
 */
public class CreateVirtualTagActClickRestriction extends BaseRestrictionOnClick<CreateVirtualTagPresenter> {

    private CreateVirtualTagActClickRestriction(){

    }

    /**
     * Held statically, so every registered view shares this single listener.
     */
    private static CreateVirtualTagActClickRestriction instance;

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public synchronized static CreateVirtualTagActClickRestriction getInstance(){
        if(instance==null){
            instance=new CreateVirtualTagActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        if(view.getId()==R.id.base_title_back_img){//返回
            ActivityHelper.getInstance().finishActivity((Activity)view.getContext());
        }else if(view.getId()==R.id.title_bar_right_new_tv){//完成
            getPresenter().onSubmitClick();
        }else if(view.getId()==R.id.create_virtual_other_tag_item_layout_ll){//其他标签点击
            // Rows without a tag are ignored rather than passing null to the presenter.
            if(view.getTag()==null) return;
            // The tag is cast to String, so binding any other type here throws ClassCastException.
            getPresenter().onOtherTagClick((String) view.getTag());
        }else if(view.getId()==R.id.create_virtual_selected_tag_item_layout_ll){//已选择标签点击
            if(view.getTag()==null) return;
            getPresenter().onSelectedTagClick((String) view.getTag());
        }else if(view.getId()==R.id.create_virtual_selected_tag_item_right_iv){//已选择删除点击
            if(view.getTag()==null) return;
            getPresenter().onSelectedTagRemoveClick((String) view.getTag());
        }else if(view.getId()==R.id.create_virtual_tag_send_null_tv){//未填写发送点击
            getPresenter().onSendNullClick();
        }else if(view.getId()==R.id.create_virtual_tag_send_iv){//发送点击
            getPresenter().onSendClick();
        }
    }
}
