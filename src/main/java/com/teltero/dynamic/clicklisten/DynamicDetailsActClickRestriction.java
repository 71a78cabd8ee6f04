/*
 * Handles clicks on the post details screen, passing like, talk and more-menu actions to
 * DynamicDetailsPresenter. A click on the collect icon routes to the collect screen through
 * ARouter. The single instance comes from a lazily created, synchronized getInstance.
 */
package com.teltero.dynamic.clicklisten;

import android.view.View;
import android.widget.LinearLayout;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.LongClickUtils;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.dynamic.R;

import com.alibaba.android.arouter.launcher.ARouter;

import presenters.DynamicDetailsPresenter;

public class DynamicDetailsActClickRestriction extends BaseRestrictionOnClick<DynamicDetailsPresenter> implements LongClickUtils.ViewLongClick {
    private static DynamicDetailsActClickRestriction instance;

    /**
     * Synchronized lazy creation of the shared instance.
     */
    public static synchronized DynamicDetailsActClickRestriction getInstance() {
        if (instance == null) {
            instance = new DynamicDetailsActClickRestriction();
        }
        return instance;
    }

    @Override
    public void clickRemove(boolean isRefresh) {

    }

    @Override
    protected void onViewClick(View view) {
        if(view.getId() == R.id.dynamic_details_like_layout){
            // The cast requires the like view to be a LinearLayout.
            getPresenter().onLikeClick((LinearLayout) view);
        } else if(view.getId() == R.id.dynamic_details_talk_layout){
            // Talk opens only when the presenter allows it, and then the view's tag must be set or
            // toString fails.
            if(getPresenter().isTalkAvailable()){
                getPresenter().openTalk(view.getTag().toString());
            }
        } else if(view.getId() == R.id.dynamic_details_more_tv){
            // The more menu needs the tag to be set.
            if (view.getTag() == null) {
                return;
            }
            getPresenter().showMoreMenu(view);
        } else if(view.getId() == R.id.dynamic_details_collect_img){
            if (view.getTag() == null) {
                return;
            }
            // The tag must hold JSON for a RowsDTO; Gson parses it here.
            DynamicListEntity.RowsDTO dto = GsonTools.getInstance().fromJson(view.getTag().toString(),DynamicListEntity.RowsDTO.class);
            // The raw tag JSON is handed to the collect screen under SIYA_DYNAMIC_DETAILS_KEY.
            ARouter.getInstance().build("/dynamic_collect/teltero/activity/").withString("SIYA_DYNAMIC_DETAILS_KEY",view.getTag().toString()).navigation();
        }
    }

    @Override
    public void onLongClick(View view) {
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onShortClick(View view) {
        LongClickUtils.ViewLongClick.super.onShortClick(view);
    }
}
