/*
 * Click handler for the world-feed card list that forwards taps to DynamicMomentWorldFrgPresenter
 * by view id. Every branch of onViewClick, and onViewItemClick too, stops when the inherited
 * isLogin() returns true, so the presenter is reached only when it returns false. The collect and
 * chapter buttons parse their card data from a JSON view tag into a DynamicListEntity.RowsDTO.
 * Long presses do nothing, and short presses run only the interface default.
 */
package com.teltero.dynamic.clicklisten;

import android.view.View;
import android.widget.LinearLayout;

import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.LongClickUtils;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.dynamic.R;

import com.alibaba.android.arouter.launcher.ARouter;

import presenter.DynamicMomentWorldFrgPresenter;

public class DynamicMomentWorldFrgClickRestriction extends BaseRestrictionOnClick<DynamicMomentWorldFrgPresenter> implements LongClickUtils.ViewLongClick {
    /**
     * 长按控件
     *
     * @param view view
     */
    @Override
    public void onLongClick(View view) {
    }

    /**
     * 点击控件
     *
     * @param view view
     */
    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.dynamic_container_world_like_layout) {//点赞
            if (isLogin()) {
                return;
            }
            getPresenter().toggleLike((LinearLayout) view);
        } else if (view.getId() == R.id.dynamic_container_world_icon_img || view.getId() == R.id.dynamic_container_world_name_tv) {//发起跳转用户档案页
            // This event checks SPHelper.isLogin(), not the inherited isLogin(). It is logged
            // before the early return, so it fires even when the tap goes no further.
            if (!SPHelper.isLogin()) {
                AdjustTools.eventAdjust(ApiApplication.getApplication(), "SI-0015未登录时，瞬间页点击瞬间卡片的用户头像/昵称");
            }
            if (isLogin()) {
                return;
            }
            // The avatar and the nickname share this branch, so both need a tag to open the
            // profile.
            getPresenter().openUserProfile(view.getTag().toString());
        } else if (view.getId() == R.id.dynamic_container_world_more_tv) {//跳转更多
            if (isLogin()) {
                return;
            }
            if (view.getTag() == null) {
                return;
            }
            getPresenter().showMoreDialog(view);
        } else if (view.getId() == R.id.dynamic_container_world_collect_layout) {//购买
            if (isLogin()) {
                return;
            }
            if (view.getTag() == null) {
                return;
            }
            DynamicListEntity.RowsDTO rowsDTO = GsonTools.getInstance().fromJson(view.getTag().toString(), DynamicListEntity.RowsDTO.class);
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "MM-0024进入【珍】购买页-瞬间列表");
            // The collect page receives the raw JSON tag after the MM-0024 event is logged. Unlike
            // the moment feed, no follow check is made here.
            ARouter.getInstance().build("/dynamic_collect/teltero/activity/").withString("SIYA_DYNAMIC_DETAILS_KEY", view.getTag().toString()).navigation();
        } else if (view.getId() == R.id.dynamic_container_world_chapter_layout) {
            if (isLogin()) {
                return;
            }
            if (view.getTag() == null) {
                return;
            }
            DynamicListEntity.RowsDTO rowsDTO = GsonTools.getInstance().fromJson(view.getTag().toString(), DynamicListEntity.RowsDTO.class);
            // The chapter branch hands the whole parsed card to the presenter.
            getPresenter().openChapter(rowsDTO);
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        // Item clicks use the adapter position directly rather than a view tag. The base handling
        // runs first, and the logged-out event is sent before the isLogin() check.
        super.onViewItemClick(position);
        if (!SPHelper.isLogin()) {
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "SI-0014未登录时，瞬间页点击瞬间卡片的图片/视频/文字");
        }
        if (isLogin()) {
            return;
        }
        getPresenter().openDetails(position);
    }

    /**
     * 删除
     */
    @Override
    public void clickRemove(boolean value) {

    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().refresh();
    }

    /**
     * 瞬间卡片图片/视频/文字
     *
     * @param view
     */
    @Override
    public void onShortClick(View view) {
        LongClickUtils.ViewLongClick.super.onShortClick(view);
    }
}
