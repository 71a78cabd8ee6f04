/*
 * Connects the view fields of UserProfileActivity to the views of an inflated layout, and later
 * clears them again. The constructor looks up each resource id under the given root view and
 * stores the typed view in the matching field of the target activity. unbind undoes this by
 * nulling every field it set. The two methods must run in that order, and unbind may run only once
 * per instance.
 */
package com.teltero.user.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.users.R;

public class UserProfileActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields this instance fills. It is set by the constructor and nulled by
     * unbind, so null here means the bindings are already cleared.
     */
    private UserProfileActivity target;

    /**
     * source is the root that holds every id listed below, such as the activity's decor view. Each
     * lookup is required: Butterknife's Utils throws an IllegalStateException if an id is absent
     * or its view is not of the given class. The quoted field name is used in that exception's
     * message, so one missing view stops the binding part-way.
     */
    @UiThread
    public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
        this.target = target;

        // Field names do not always follow their ids. Here user_profile_guide_layout fills
        // baseGuideLl, so check the id argument rather than the field name when editing the
        // layout.
        target.baseGuideLl = Utils.findRequiredViewAsType(source, R.id.user_profile_guide_layout, "field 'baseGuideLl'", LinearLayout.class);
        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROTextView.class);
        target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        target.userProfileIdTv = Utils.findRequiredViewAsType(source, R.id.user_profile_id_tv, "field 'userProfileIdTv'", TELTEROTextView.class);
        target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
        target.userProfileIconImg = Utils.findRequiredViewAsType(source, R.id.user_profile_icon_img, "field 'userProfileIconImg'", TELTERORoundImageView.class);
        target.userProfileNameEd = Utils.findRequiredViewAsType(source, R.id.user_profile_name_ed, "field 'userProfileNameEd'", TELTEROEditText.class);
        target.userProfileClearImg = Utils.findRequiredViewAsType(source, R.id.user_profile_clear_img, "field 'userProfileClearImg'", TELTEROImageView.class);
        target.userProfileIdEd = Utils.findRequiredViewAsType(source, R.id.user_profile_id_ed, "field 'userProfileIdEd'", TELTEROEditText.class);
        target.userProfileBt = Utils.findRequiredViewAsType(source, R.id.user_profile_bt, "field 'userProfileBt'", TELTEROButton.class);
        target.userProfileTitleTv = Utils.findRequiredViewAsType(source, R.id.user_profile_title_tv, "field 'userProfileTitleTv'", TELTEROTextView.class);
        target.userProfileCancelBt = Utils.findRequiredViewAsType(source, R.id.user_profile_cancel_bt, "field 'userProfileCancelBt'", TELTEROButton.class);
        // The id and class here must match the type declared for the activity's field. An
        // ImageView field bound to a TextView id fails in this lookup, not later in the activity.
        target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        target.userProfileGenderTv = Utils.findRequiredViewAsType(source, R.id.user_profile_gender_tv, "field 'userProfileGenderTv'", TELTEROTextView.class);
        target.userProfileGenderLayout = Utils.findRequiredViewAsType(source, R.id.user_profile_gender_layout, "field 'userProfileGenderLayout'", LinearLayout.class);
        target.userProfileGenderImg = Utils.findRequiredViewAsType(source, R.id.user_profile_gender_img, "field 'userProfileGenderImg'", TELTEROImageView.class);
        target.titleBarSubmitImg = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
        target.userProfileAgeEd = Utils.findRequiredViewAsType(source, R.id.user_profile_age_ed, "field 'userProfileAgeEd'", TELTEROEditText.class);
        target.userProfileAgeNumTv = Utils.findRequiredViewAsType(source, R.id.user_profile_age_num_tv, "field 'userProfileAgeNumTv'", TELTEROTextView.class);
        target.userProfileAgeLayout = Utils.findRequiredViewAsType(source, R.id.user_profile_age_layout, "field 'userProfileAgeLayout'", LinearLayout.class);
        target.userProfileJobEd = Utils.findRequiredViewAsType(source, R.id.user_profile_job_ed, "field 'userProfileJobEd'", TELTEROEditText.class);
        target.userProfileJobNumTv = Utils.findRequiredViewAsType(source, R.id.user_profile_job_num_tv, "field 'userProfileJobNumTv'", TELTEROTextView.class);
        target.userProfileFeelingEd = Utils.findRequiredViewAsType(source, R.id.user_profile_feeling_ed, "field 'userProfileFeelingEd'", TELTEROEditText.class);
        target.userProfileFeelingNumTv = Utils.findRequiredViewAsType(source, R.id.user_profile_feeling_num_tv, "field 'userProfileFeelingNumTv'", TELTEROTextView.class);
        target.userProfileFeelingLayout = Utils.findRequiredViewAsType(source, R.id.user_profile_feeling_layout, "field 'userProfileFeelingLayout'", LinearLayout.class);
        // The id and field name differ here as well: user_profile_base_layout_ll fills
        // ll_baseLayout.
        target.ll_baseLayout = Utils.findRequiredViewAsType(source, R.id.user_profile_base_layout_ll, "field 'll_baseLayout'", LinearLayout.class);
    }

    /**
     * Releases the activity's references to its views so they can be collected after the layout is
     * torn down.
     */
    @Override
    public void unbind() {
        UserProfileActivity target = this.target;
        // A second call throws instead of silently doing nothing, because the first call already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before the fields means that, if a field assignment below
        // failed, a later call would still report the bindings as cleared.
        this.target = null;

        // Every field set in the constructor is nulled here. A field added to one list must be
        // added to the other, or the activity keeps a view alive after unbind.
        target.baseGuideLl = null;
        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarTv = null;
        target.titleBarSubmitTv = null;
        target.userProfileIdTv = null;
        target.baseTitleBarGroup = null;
        target.titleBarLeftTv = null;
        target.userProfileIconImg = null;
        target.userProfileNameEd = null;
        target.userProfileClearImg = null;
        target.userProfileIdEd = null;
        target.userProfileBt = null;
        target.userProfileTitleTv = null;
        target.userProfileCancelBt = null;
        target.titleBarIcon = null;
        target.userProfileGenderTv = null;
        target.userProfileGenderLayout = null;
        target.userProfileGenderImg = null;
        target.titleBarSubmitImg = null;
        target.userProfileAgeEd = null;
        target.userProfileAgeNumTv = null;
        target.userProfileAgeLayout = null;
        target.userProfileJobEd = null;
        target.userProfileJobNumTv = null;
        target.userProfileFeelingEd = null;
        target.userProfileFeelingNumTv = null;
        target.userProfileFeelingLayout = null;
        target.ll_baseLayout = null;
    }
}
