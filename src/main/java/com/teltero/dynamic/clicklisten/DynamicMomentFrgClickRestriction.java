/*
 * Routes long presses, clicks and short presses on moment-feed cards to DynamicMomentPresenter,
 * choosing the action by the view's id. Most branches read the card's data from the view tag. The
 * tag is a JSON DynamicListEntity.RowsDTO for the collect button and an Integer for the content
 * text. Elsewhere its string form is passed on. Some handlers also send Adjust analytics events
 * through trackAdjustEvent, a few of them only when SPHelper reports no logged-in user.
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
import com.teltero.src.widget.TELTEROTextView;

import com.alibaba.android.arouter.launcher.ARouter;

import presenter.DynamicMomentPresenter;

public class DynamicMomentFrgClickRestriction extends BaseRestrictionOnClick<DynamicMomentPresenter> implements LongClickUtils.ViewLongClick {
    /**
     * 长按控件
     *
     * @param view view
     */
    @Override
    public void onLongClick(View view) {
        // A long press on the nickname opens its copy action. Long presses on the content or the
        // image need a tag and do nothing without one.
        if (view.getId() == R.id.dynamic_container_name_tv) {//详情昵称
            ((TELTEROTextView) view).openCopyText();
        } else if (view.getId() == R.id.dynamic_container_content_tv) {//复制
            if (view.getTag() == null) {
                return;
            }
            getPresenter().copyContent(view);
        } else if (view.getId() == R.id.dynamic_moment_img) {
            if (view.getTag() == null) {
                return;
            }
            // A long press on the image opens the same more-options dialog as the more button.
            getPresenter().showMoreDialog(view);
        }
    }

    /**
     * 点击控件
     *
     * @param view view
     */
    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.dynamic_container_like_layout) {//点赞
            getPresenter().toggleLike((LinearLayout) view);
        } else if (view.getId() == R.id.dynamic_container_talk_layout) {//评论
            // Comments open only when canComment() allows it, and that branch then needs a
            // non-null tag, whose string form is passed on.
            if (getPresenter().canComment()) {
                getPresenter().openComments(view.getTag().toString());
            }
        } else if (view.getId() == R.id.dynamic_container_default_tv) {//阅读
            getPresenter().toggleReadMore((TELTEROTextView) view);
        } else if (view.getId() == R.id.dynamic_container_icon_img) {
            getPresenter().openUserProfile(view.getTag().toString());
            // A logged-out tap logs the SI-0015 event as well as the MM-0010 event that every
            // avatar tap logs.
            if (!SPHelper.isLogin()) {
                trackAdjustEvent("SI-0015未登录时，瞬间页点击瞬间卡片的用户头像/昵称");
            }
            trackAdjustEvent("MM-0010瞬间页，点击分身信息-发起跳转用户档案页");
        } else if (view.getId() == R.id.dynamic_container_more_tv) {
            if (view.getTag() == null) {
                return;
            }
            getPresenter().showMoreDialog(view);
        } else if (view.getId() == R.id.dynamic_container_collect_layout) {//收藏
            if (view.getTag() == null) {
                return;
            }
            // The tag holds the card as JSON. It is parsed only to read the follow state and
            // sender id, and the unparsed string is what the collect page receives.
            DynamicListEntity.RowsDTO rowsDTO = GsonTools.getInstance().fromJson(view.getTag().toString(), DynamicListEntity.RowsDTO.class);
            if (rowsDTO.getHasFollowed()) {//已订阅
                ARouter.getInstance().build("/dynamic_collect/teltero/activity/").withString("SIYA_DYNAMIC_DETAILS_KEY", view.getTag().toString()).navigation();
            } else {//未订阅弹窗
                // If the card is not followed, the subscribe dialog is shown for the card's sender
                // instead of navigating.
                getPresenter().showSubscribeDialog(rowsDTO.getSenderId(), true);
                AdjustTools.eventAdjust(ApiApplication.getApplication(), "MM-0027进入【珍】购买页唤起订阅弹窗");
            }
        }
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
     * Sends the named Adjust event against the application context.
     */
    private static void trackAdjustEvent(String event) {
        AdjustTools.eventAdjust(ApiApplication.getApplication(), event);
    }

    /**
     * 瞬间卡片图片/视频/文字
     *
     * @param view
     */
    @Override
    public void onShortClick(View view) {
        // The interface's default short-click runs first, then the id-specific handling. A short
        // press on the nickname does nothing more.
        LongClickUtils.ViewLongClick.super.onShortClick(view);
        if (view.getId() == R.id.dynamic_container_name_tv) {//详情昵称

        } else if (view.getId() == R.id.dynamic_container_content_tv) {
            if (view.getTag() == null) {
                return;
            }
            // Here the tag must be an Integer, unlike the string tags elsewhere, because it is
            // cast before being passed to openDetails.
            getPresenter().openDetails((Integer) view.getTag());
            if (!SPHelper.isLogin()) {
                trackAdjustEvent("SI-0014未登录时，瞬间页点击瞬间卡片的图片/视频/文字");
            }
        } else if (view.getId() == R.id.dynamic_moment_img) {
            if (view.getTag() == null) {
                return;
            }
            getPresenter().openImageDetails(view.getTag().toString());
            if (!SPHelper.isLogin()) {
                trackAdjustEvent("SI-0014未登录时，瞬间页点击瞬间卡片的图片/视频/文字");
            }
        }
    }
}
