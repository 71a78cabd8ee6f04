package com.teltero.user.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.users.R;

import viewfinder.ViewFinder;

/**
 * Copies every view this screen uses from the content view into fields of
 * UserCollectDetailsActivity, and clears them again in unbind(). The fields are assigned directly,
 * so they must stay non-private in this package.
 */
public class UserCollectDetailsActivity_ViewBinding implements Unbinder {
    private UserCollectDetailsActivity activity;

    /**
     * Marked for the main thread only, like any code that reads a view hierarchy.
     */
    @UiThread
    public UserCollectDetailsActivity_ViewBinding(UserCollectDetailsActivity activity, View contentView) {
        this.activity = activity;
        // The resource id and the class on each line decide what gets bound. The field name does
        // not, so a field can be renamed without touching the layout.
        activity.userCollectDetailsNftImg = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_details_nft_img, "field 'userCollectDetailsNftImg'", TELTEROImageView.class);
        activity.userCollectDetailsNftLayout = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_details_nft_layout, "field 'userCollectDetailsNftLayout'", RelativeLayout.class);
        activity.userCollectDetailsDataLayout = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_details_data_layout, "field 'userCollectDetailsDataLayout'", RelativeLayout.class);
        // This field takes R.id.user_collect_details_layout even though its name differs, so
        // changing the layout id means changing this line.
        activity.userMainFrgLayout = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_details_layout, "field 'userMainFrgLayout'", RelativeLayout.class);
        activity.userCollectBgImg = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_bg_img, "field 'userCollectBgImg'", TELTEROImageView.class);

        // The title-bar views below come from the shared title bar included in this screen's
        // layout, so those ids must stay in the layout.
        activity.baseTitleBackImgSrc = ViewFinder.findRequiredViewAsType(contentView, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        activity.baseTitleBackImg = ViewFinder.findRequiredViewAsType(contentView, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        activity.titleBarCenterTv = ViewFinder.findRequiredViewAsType(contentView, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        activity.titleBarSubmitImg = ViewFinder.findRequiredViewAsType(contentView, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
        activity.titleBarSubmitTv = ViewFinder.findRequiredViewAsType(contentView, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        activity.titleBarIcon = ViewFinder.findRequiredViewAsType(contentView, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        activity.titleBarTv = ViewFinder.findRequiredViewAsType(contentView, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        activity.baseTitleBarGroup = ViewFinder.findRequiredViewAsType(contentView, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        activity.userCollectContentImg = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_content_img, "field 'userCollectContentImg'", TELTEROImageView.class);
        activity.userCollectContentLayout = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_content_layout, "field 'userCollectContentLayout'", RelativeLayout.class);
        activity.userCollectContentIsVideoImg = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_content_is_video_Img, "field 'userCollectContentIsVideoImg'", TELTEROImageView.class);

        activity.userCollectDetailsImg = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_details_img, "field 'userCollectDetailsImg'", TELTEROImageView.class);
        activity.userCollectDetailsBackImg = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_details_back_img, "field 'userCollectDetailsBackImg'", TELTEROImageView.class);
        activity.userCollectDetailsNftBackLayout = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_details_nft_back_layout, "field 'userCollectDetailsNftBackLayout'", RelativeLayout.class);
        activity.userCollectDetailsTitle = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_details_title, "field 'userCollectDetailsTitle'", TELTEROTextView.class);
        activity.userCollectDetailsNftNum = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_details_nft_num, "field 'userCollectDetailsNftNum'", TELTEROTextView.class);
        activity.userCollectDetailsCreateId = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_details_create_id, "field 'userCollectDetailsCreateId'", TELTEROTextView.class);
        activity.userCollectDetailsContent = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_details_content, "field 'userCollectDetailsContent'", TELTEROTextView.class);
        activity.userCollectDetailsGender = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_details_gender, "field 'userCollectDetailsGender'", TELTEROTextView.class);
        activity.userCollectDetailsConstellation = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_details_constellation, "field 'userCollectDetailsConstellation'", TELTEROTextView.class);
        activity.userCollectDetailsMbti = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_details_mbti, "field 'userCollectDetailsMbti'", TELTEROTextView.class);
        activity.userCollectDetailsRelation = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_details_relation, "field 'userCollectDetailsRelation'", TELTEROTextView.class);
        activity.userCollectContentBackLayout = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_content_back_layout, "field 'userCollectContentBackLayout'", LinearLayout.class);

        activity.userCollectDetailsFullImg = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_details_full_img, "field 'userCollectDetailsFullImg'", TELTEROImageView.class);
        activity.titleBarLeftTv = ViewFinder.findRequiredViewAsType(contentView, R.id.title_bar_left_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
        activity.userCollectDetailsNftRightImg = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_details_nft_right_img, "field 'userCollectDetailsNftRightImg'", TELTEROImageView.class);
        activity.userCollectDetailsNftLeftImg = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_details_nft_left_img, "field 'userCollectDetailsNftLeftImg'", TELTEROImageView.class);
        // Despite the Img suffix, this field is bound to R.id.user_collect_details_time_tv as a
        // TELTEROTextView. Changing the field's declared type to an image view would break the
        // assignment.
        activity.userCollectDetailsNftTimeImg = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_details_time_tv, "field 'userCollectDetailsNftTimeImg'", TELTEROTextView.class);
        activity.userCollectDetailsTopLine = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_details_top_line, "field 'userCollectDetailsTopLine'", RelativeLayout.class);
        activity.userCollectDetailsChatImg = ViewFinder.findRequiredViewAsType(contentView, R.id.user_collect_details_chat_img, "field 'userCollectDetailsChatImg'", TELTEROImageView.class);
    }

    /**
     * Releases the views so the activity no longer holds them once its layout is gone. After this
     * runs, every bound field is null.
     */
    @Override
    public void unbind() {
        UserCollectDetailsActivity activity = this.activity;
        if (activity == null) {
            // A second unbind() lands here, because the first call cleared the stored activity.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so any later call hits the exception above
        // instead of nulling the fields twice.
        this.activity = null;
        activity.userCollectDetailsNftImg = null;
        activity.userCollectDetailsNftLayout = null;
        activity.userCollectDetailsDataLayout = null;
        activity.userMainFrgLayout = null;
        activity.userCollectBgImg = null;

        activity.baseTitleBackImgSrc = null;
        activity.baseTitleBackImg = null;
        activity.titleBarCenterTv = null;
        activity.titleBarSubmitImg = null;
        activity.titleBarSubmitTv = null;
        activity.titleBarIcon = null;
        activity.titleBarTv = null;
        activity.baseTitleBarGroup = null;
        activity.userCollectContentImg = null;
        activity.userCollectContentLayout = null;
        activity.userCollectContentIsVideoImg = null;

        activity.userCollectDetailsImg = null;
        activity.userCollectDetailsBackImg = null;
        activity.userCollectDetailsNftBackLayout = null;
        activity.userCollectDetailsTitle = null;
        activity.userCollectDetailsNftNum = null;
        activity.userCollectDetailsCreateId = null;
        activity.userCollectDetailsContent = null;
        activity.userCollectDetailsGender = null;
        activity.userCollectDetailsConstellation = null;
        activity.userCollectDetailsMbti = null;
        activity.userCollectDetailsRelation = null;
        activity.userCollectContentBackLayout = null;

        activity.userCollectDetailsFullImg = null;
        activity.titleBarLeftTv = null;
        activity.userCollectDetailsNftRightImg = null;
        activity.userCollectDetailsNftLeftImg = null;
        activity.userCollectDetailsNftTimeImg = null;
        activity.userCollectDetailsTopLine = null;
        activity.userCollectDetailsChatImg = null;
    }
}
