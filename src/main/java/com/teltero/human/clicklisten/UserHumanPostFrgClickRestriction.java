/*
 * Routes taps, long presses and short presses on a post list to the PostArchivesPresenter,
 * choosing the action by comparing the view's resource id. One lazily created instance is shared
 * through getInstance, and its presenter comes from getPresenter in the base class. Most branches
 * read the view's tag, return early when it is null and hand its string form on. The long-press
 * fallback assumes that any unlisted view is a TELTEROTextView.
 */
package com.teltero.human.clicklisten;

import android.view.View;
import android.widget.LinearLayout;

import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.LongClickUtils;
import com.teltero.been.human.HumanPostEntity;
import com.teltero.human.R;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.impl.MsgMemoryDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import presenter.PostArchivesPresenter;

public class UserHumanPostFrgClickRestriction extends BaseRestrictionOnClick<PostArchivesPresenter> implements LongClickUtils.ViewLongClick {

    /**
     * Shared by every caller and created on the first getInstance call.
     */
    private static UserHumanPostFrgClickRestriction instance;

    /**
     * Synchronized so that two threads calling at once cannot each build a separate instance.
     */
    public static synchronized UserHumanPostFrgClickRestriction getInstance() {
        if (instance == null) {
            instance = new UserHumanPostFrgClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        // Each branch checks one layout id, and a view that matches none of them is ignored.
        if (view.getId() == R.id.user_archives_item_like_layout) {
            getPresenter().onLikeClick((LinearLayout) view);
        } else if (view.getId() == R.id.user_archives_item_talk_layout) {
            // The talk action runs only when the presenter permits it, and the tag's string is
            // passed as its argument.
            if (getPresenter().canTalk()) {
                getPresenter().startTalk(view.getTag().toString());
            }
        } else if (view.getId() == R.id.user_archives_item_look_layout) {
            // A null tag means the view holds no post data, so the click is dropped.
            if (view.getTag() == null) {
                return;
            }
            getPresenter().onLookClick(view.getTag().toString());
        } else if (view.getId() == R.id.user_archives_more_tv) {
            if (view.getTag() == null) {
                return;
            }
            getPresenter().showMoreDialog(view);
        } else if (view.getId() == R.id.user_archives_memory_layout) {
            // The memory dialog opens directly, without going through the presenter.
            new MsgMemoryDialog(view.getContext()).show();
        } else if (view.getId() == R.id.user_archives_item_collect_layout) {
            if (view.getTag() == null) {
                return;
            }
            // The tag is expected to be the JSON of one post row, so it is parsed as
            // HumanPostEntity.RowsDTO.
            HumanPostEntity.RowsDTO dataDTO = GsonTools.getInstance().fromJson(view.getTag().toString(), HumanPostEntity.RowsDTO.class);
            // An analytics event is recorded before the navigation below.
            AdjustTools.eventAdjust(ApiApplication.getApplication(),"MM-0025进入【珍】购买页-档案页");
            // Opens the collect screen by its route path and passes the post's raw JSON string
            // under the details key.
            ARouter.getInstance().build("/dynamic_collect/teltero/activity/")
                    .withString("SIYA_DYNAMIC_DETAILS_KEY", view.getTag().toString())
                    .navigation();
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        // The base handling runs first, and then the presenter receives the clicked position.
        super.onViewItemClick(position);
        getPresenter().onItemClick(position);
    }

    /**
     * The constructor is private, so getInstance is the only way to obtain an instance.
     */
    private UserHumanPostFrgClickRestriction() {

    }

    /**
     * Any view id not listed here falls to the last branch, which casts the view to
     * TELTEROTextView. Every other view registered for long clicks must therefore be of that type.
     */
    @Override
    public void onLongClick(View view) {
        if (view.getId() == R.id.user_archives_item_text_tv) {
            // A long press on the item text gives the view to the presenter.
            getPresenter().onTextLongClick(view);
        } else if (view.getId() == R.id.user_archives_item_layout) {
            if (view.getTag() == null) {
                return;
            }
            getPresenter().showMoreDialog(view);
        }else if (view.getId() == R.id.user_dynamic_item_img) {
            if (view.getTag() == null) {
                return;
            }
            getPresenter().showMoreDialog(view);
        }else {
            ((TELTEROTextView)view).openCopyText();
        }
    }

    @Override
    public void onShortClick(View view) {
        // The interface's default short-click behavior runs before the image check.
        LongClickUtils.ViewLongClick.super.onShortClick(view);
        // Only the image view reacts to a short click, and it passes its tag string to the
        // presenter.
        if (view.getId() == R.id.user_dynamic_item_img) {
            if (view.getTag() == null) {
                return;
            }
            getPresenter().onImageClick(view.getTag().toString());
        }
    }

    /**
     * Left empty, so changes in press state have no effect here.
     */
    @Override
    public void clickRemove(boolean press) {
    }
}
