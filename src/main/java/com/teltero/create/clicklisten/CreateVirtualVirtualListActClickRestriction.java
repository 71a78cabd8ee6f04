/*
 * Handles clicks on the virtual-character list screen through one lazily created shared instance.
 * Either the close icon or the top label finishes the hosting activity. A list row passes its
 * Integer view tag to the presenter.
 */
package com.teltero.create.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.create.R;

import presenter.CreateVirtualListPresenter;

/**
 * 创建virtual虚拟列表clicklisten限制
 *
 */
public class CreateVirtualVirtualListActClickRestriction extends BaseRestrictionOnClick<CreateVirtualListPresenter> {

    private CreateVirtualVirtualListActClickRestriction(){

    }

    /**
     * Static, so every list row and header view shares this listener.
     */
    private static CreateVirtualVirtualListActClickRestriction instance;

    /**
     * Synchronized so concurrent first calls still yield a single instance.
     */
    public synchronized static CreateVirtualVirtualListActClickRestriction getInstance(){
        if(instance==null){
            instance=new CreateVirtualVirtualListActClickRestriction();
        }
        return instance;
    }

    /**
     * Only delegates to the base class, so item clicks by position behave exactly as in the base
     * class.
     */
    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
    }

    @Override
    protected void onViewClick(View view) {
        if(view.getId()==R.id.create_virtual_list_close_iv||view.getId()==R.id.create_virtual_list_top_tv){//返回
            ActivityHelper.getInstance().finishActivity((Activity)view.getContext());
        }else if(view.getId()==R.id.create_virtual_list_item_layout){//虚拟项点击
            // Untagged rows are ignored; a tag of any type other than Integer would make the cast
            // below throw.
            if(view.getTag()==null) return;
            getPresenter().onVirtualItemClick((Integer)view.getTag());
        }
    }
}
