/*
 * Finds each view the collection-details screen uses inside the given content view and writes it
 * straight into the matching field of the activity. unbind later sets those same fields back to
 * null. Every lookup is required, so a missing id, or a view of the wrong class, fails while the
 * binding is being built and never shows up later as a silent null field. The stored activity
 * reference also works as a flag: unbind clears it, so a second unbind call throws.
 */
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

import butterknife.internal.Utils;

public class UserCollectDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields this binding fills. It is non-null from construction until
     * the first unbind, and unbind relies on that to detect a repeated call.
     */
    private UserCollectDetailsActivity activity;

    /**
     * Runs on the UI thread once the layout is inflated. contentView must contain every id used
     * below, because each lookup throws IllegalStateException if the id is absent or the view is
     * not of the requested class. A new field therefore needs both a line here and the id in the
     * layout.
     */
    @UiThread
    public UserCollectDetailsActivity_ViewBinding(UserCollectDetailsActivity activity, View contentView) {
        this.activity = activity;
        // The quoted string is used only in the error message, so keep it matching the field name;
        // a failed lookup then names the right field.
        activity.userCollectDetailsNftImg = Utils.findRequiredViewAsType(contentView, R.id.user_collect_details_nft_img, "field 'userCollectDetailsNftImg'", TELTEROImageView.class);
        activity.userCollectDetailsNftLayout = Utils.findRequiredViewAsType(contentView, R.id.user_collect_details_nft_layout, "field 'userCollectDetailsNftLayout'", RelativeLayout.class);
        activity.userCollectDetailsDataLayout = Utils.findRequiredViewAsType(contentView, R.id.user_collect_details_data_layout, "field 'userCollectDetailsDataLayout'", RelativeLayout.class);
        // The field name does not follow the id pattern. Binding is by id alone, so renaming the
        // field or the id means changing this line too.
        activity.userMainFrgLayout = Utils.findRequiredViewAsType(contentView, R.id.user_collect_details_layout, "field 'userMainFrgLayout'", RelativeLayout.class);
        activity.userCollectBgImg = Utils.findRequiredViewAsType(contentView, R.id.user_collect_bg_img, "field 'userCollectBgImg'", TELTEROImageView.class);

        // These title bar ids come from the same contentView, so the screen's layout must also
        // contain the shared title bar views.
        activity.baseTitleBackImgSrc = Utils.findRequiredViewAsType(contentView, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        activity.baseTitleBackImg = Utils.findRequiredViewAsType(contentView, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        activity.titleBarCenterTv = Utils.findRequiredViewAsType(contentView, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        activity.titleBarSubmitImg = Utils.findRequiredViewAsType(contentView, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
        activity.titleBarSubmitTv = Utils.findRequiredViewAsType(contentView, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        activity.titleBarIcon = Utils.findRequiredViewAsType(contentView, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        // Unlike the other title texts, this view is requested as TELTEROShadeTextView. The layout
        // element must be that class or a subclass of it, or the lookup throws.
        activity.titleBarTv = Utils.findRequiredViewAsType(contentView, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        activity.baseTitleBarGroup = Utils.findRequiredViewAsType(contentView, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        activity.userCollectContentImg = Utils.findRequiredViewAsType(contentView, R.id.user_collect_content_img, "field 'userCollectContentImg'", TELTEROImageView.class);
        activity.userCollectContentLayout = Utils.findRequiredViewAsType(contentView, R.id.user_collect_content_layout, "field 'userCollectContentLayout'", RelativeLayout.class);
        activity.userCollectContentIsVideoImg = Utils.findRequiredViewAsType(contentView, R.id.user_collect_content_is_video_img, "field 'userCollectContentIsVideoImg'", TELTEROImageView.class);

        // The detail rows below are all bound in one pass. A row removed from the layout breaks
        // construction, not just that row.
        activity.userCollectDetailsImg = Utils.findRequiredViewAsType(contentView, R.id.user_collect_details_img, "field 'userCollectDetailsImg'", TELTEROImageView.class);
        activity.userCollectDetailsBackImg = Utils.findRequiredViewAsType(contentView, R.id.user_collect_details_back_img, "field 'userCollectDetailsBackImg'", TELTEROImageView.class);
        activity.userCollectDetailsNftBackLayout = Utils.findRequiredViewAsType(contentView, R.id.user_collect_details_nft_back_layout, "field 'userCollectDetailsNftBackLayout'", RelativeLayout.class);
        activity.userCollectDetailsTitle = Utils.findRequiredViewAsType(contentView, R.id.user_collect_details_title, "field 'userCollectDetailsTitle'", TELTEROTextView.class);
        activity.userCollectDetailsNftNum = Utils.findRequiredViewAsType(contentView, R.id.user_collect_details_nft_num, "field 'userCollectDetailsNftNum'", TELTEROTextView.class);
        activity.userCollectDetailsCreateId = Utils.findRequiredViewAsType(contentView, R.id.user_collect_details_create_id, "field 'userCollectDetailsCreateId'", TELTEROTextView.class);
        activity.userCollectDetailsContent = Utils.findRequiredViewAsType(contentView, R.id.user_collect_details_content, "field 'userCollectDetailsContent'", TELTEROTextView.class);
        activity.userCollectDetailsGender = Utils.findRequiredViewAsType(contentView, R.id.user_collect_details_gender, "field 'userCollectDetailsGender'", TELTEROTextView.class);
        activity.userCollectDetailsConstellation = Utils.findRequiredViewAsType(contentView, R.id.user_collect_details_constellation, "field 'userCollectDetailsConstellation'", TELTEROTextView.class);
        activity.userCollectDetailsMbti = Utils.findRequiredViewAsType(contentView, R.id.user_collect_details_mbti, "field 'userCollectDetailsMbti'", TELTEROTextView.class);
        activity.userCollectDetailsRelation = Utils.findRequiredViewAsType(contentView, R.id.user_collect_details_relation, "field 'userCollectDetailsRelation'", TELTEROTextView.class);
        // This back layout is requested as a LinearLayout, while the other back layout above uses
        // RelativeLayout. Each class must match its own layout element.
        activity.userCollectContentBackLayout = Utils.findRequiredViewAsType(contentView, R.id.user_collect_content_back_layout, "field 'userCollectContentBackLayout'", LinearLayout.class);

        activity.userCollectDetailsFullImg = Utils.findRequiredViewAsType(contentView, R.id.user_collect_details_full_img, "field 'userCollectDetailsFullImg'", TELTEROImageView.class);
        activity.titleBarLeftTv = Utils.findRequiredViewAsType(contentView, R.id.title_bar_left_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
        activity.userCollectDetailsNftRightImg = Utils.findRequiredViewAsType(contentView, R.id.user_collect_details_nft_right_img, "field 'userCollectDetailsNftRightImg'", TELTEROImageView.class);
        activity.userCollectDetailsNftLeftImg = Utils.findRequiredViewAsType(contentView, R.id.user_collect_details_nft_left_img, "field 'userCollectDetailsNftLeftImg'", TELTEROImageView.class);
        // Despite the Img suffix, this field is bound to R.id.user_collect_details_time_tv as a
        // TELTEROTextView. Changing the field's declared type to an image view would break the
        // assignment.
        activity.userCollectDetailsNftTimeImg = Utils.findRequiredViewAsType(contentView, R.id.user_collect_details_time_tv, "field 'userCollectDetailsNftTimeImg'", TELTEROTextView.class);
        // The top line is requested as a RelativeLayout, so the layout element with this id must
        // be one.
        activity.userCollectDetailsTopLine = Utils.findRequiredViewAsType(contentView, R.id.user_collect_details_top_line, "field 'userCollectDetailsTopLine'", RelativeLayout.class);
        activity.userCollectDetailsChatImg = Utils.findRequiredViewAsType(contentView, R.id.user_collect_details_chat_img, "field 'userCollectDetailsChatImg'", TELTEROImageView.class);
    }

    /**
     * Each binding can be unbound once. Its stored reference is cleared first, and then every
     * field set in the constructor is nulled through a local copy.
     */
    @Override
    public void unbind() {
        // The activity is copied into a local so that this.activity can be cleared before the
        // fields are, while the fields are still reached through the copy.
        UserCollectDetailsActivity activity = this.activity;
        // A null reference means unbind already ran, so a second call throws instead of quietly
        // doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Clearing each field lets the activity drop its views, and any later access to these
        // fields sees null. This list must match the constructor, or a field left out here keeps
        // holding its view.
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
