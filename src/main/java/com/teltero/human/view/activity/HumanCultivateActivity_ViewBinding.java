/*
 * Wires the views of the cultivate screen's layout into the fields of a HumanCultivateActivity and
 * later releases them. The constructor looks up every view by its resource id under the given root
 * view and stores it in the matching field of the activity, so those fields can be used only after
 * this binding has been built. unbind() reverses that by nulling the same fields and dropping the
 * binding's own reference to the activity, and it may be called only once.
 */
package com.teltero.human.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.human.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object has to call unbind() when the
 * activity's views go away for the activity to stop holding them.
 */
public class HumanCultivateActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is non-null from construction until unbind(), and afterwards
     * null marks the binding as spent.
     */
    private HumanCultivateActivity target;

    /**
     * Must run on the main thread because it reads the view tree. Utils.findRequiredViewAsType
     * throws IllegalStateException if an id is absent from source or the view found is not of the
     * requested class, so each id here must exist in the layout with a matching widget type. The
     * quoted field text only feeds that error message.
     */
    @UiThread
    public HumanCultivateActivity_ViewBinding(HumanCultivateActivity target, View source) {
        this.target = target;

        // The title-bar views come first; ids such as base_title_back_img_src are also looked up
        // by the search screen's binding, so this layout must include that same title bar.
        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
        target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        target.titleBarSubmitImg = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
        target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        // Unlike the other title texts, this one is looked up as TELTEROShadeTextView, so the
        // layout must declare that class or a subclass for this id.
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);

        target.humanCultivateNumTv = Utils.findRequiredViewAsType(source, R.id.human_cultivate_num_tv, "field 'humanCultivateNumTv'", TELTEROTextView.class);
        target.humanCultivateModelStyleImg = Utils.findRequiredViewAsType(source, R.id.human_cultivate_model_style_img, "field 'humanCultivateModelStyleImg'", TELTEROImageView.class);
        target.humanCultivateVisibleStyleImg = Utils.findRequiredViewAsType(source, R.id.human_cultivate_visible_style_img, "field 'humanCultivateVisibleStyleImg'", TELTEROImageView.class);

        target.humanCultivateModelSaveImg = Utils.findRequiredViewAsType(source, R.id.human_cultivate_model_save_img, "field 'humanCultivateModelSaveImg'", TELTEROImageView.class);
        target.humanCultivateVisibleSaveImg = Utils.findRequiredViewAsType(source, R.id.human_cultivate_visible_save_img, "field 'humanCultivateVisibleSaveImg'", TELTEROImageView.class);
        target.humanCultivateModelTv = Utils.findRequiredViewAsType(source, R.id.human_cultivate_model_tv, "field 'humanCultivateModelTv'", TELTEROTextView.class);
        target.humanCultivateModelLayout = Utils.findRequiredViewAsType(source, R.id.human_cultivate_model_layout, "field 'humanCultivateModelLayout'", LinearLayout.class);
        target.humanCultivatePrivacyLayout = Utils.findRequiredViewAsType(source, R.id.human_cultivate_privacy_layout, "field 'humanCultivatePrivacyLayout'", LinearLayout.class);
        target.humanCultivatePrivacyTv = Utils.findRequiredViewAsType(source, R.id.human_cultivate_privacy_tv, "field 'humanCultivatePrivacyTv'", TELTEROTextView.class);
        // Bound as a RecyclerView, so its items come from an adapter the activity sets. The other
        // two views of that kind are humanCultivateModelList and humanCultivateVideoList further
        // down.
        target.humanCultivatePrivacyList = Utils.findRequiredViewAsType(source, R.id.human_cultivate_privacy_list, "field 'humanCultivatePrivacyList'", RecyclerView.class);

        target.humanCultivateDialogueStyleImg = Utils.findRequiredViewAsType(source, R.id.human_cultivate_dialogue_style_img, "field 'humanCultivateDialogueStyleImg'", TELTEROImageView.class);
        // Despite the list-like name, this field is a plain LinearLayout rather than a
        // RecyclerView, so it has no adapter of its own.
        target.humanCultivateList = Utils.findRequiredViewAsType(source, R.id.human_cultivate_list, "field 'humanCultivateList'", LinearLayout.class);
        target.humanCultivateAddTv = Utils.findRequiredViewAsType(source, R.id.human_cultivate_add_tv, "field 'humanCultivateAddTv'", TELTEROTextView.class);

        target.humanCultivateVoiceStyleImg = Utils.findRequiredViewAsType(source, R.id.human_cultivate_voice_style_img, "field 'humanCultivateVoiceStyleImg'", TELTEROImageView.class);
        target.humanCultivateVoiceTv = Utils.findRequiredViewAsType(source, R.id.human_cultivate_voice_tv, "field 'humanCultivateVoiceTv'", TELTEROTextView.class);
        target.humanCultivateVoiceLayout = Utils.findRequiredViewAsType(source, R.id.human_cultivate_voice_layout, "field 'humanCultivateVoiceLayout'", LinearLayout.class);

        target.humanCultivateMomentStyleImg = Utils.findRequiredViewAsType(source, R.id.human_cultivate_moment_style_img, "field 'humanCultivateMomentStyleImg'", TELTEROImageView.class);
        target.humanCultivateMomentAddImg = Utils.findRequiredViewAsType(source, R.id.human_cultivate_moment_add_img, "field 'humanCultivateMomentAddImg'", TELTEROImageView.class);
        target.humanCultivateChapterStyleImg = Utils.findRequiredViewAsType(source, R.id.human_cultivate_chapter_style_img, "field 'humanCultivateChapterStyleImg'", TELTEROImageView.class);
        target.humanCultivateChapterEdImg = Utils.findRequiredViewAsType(source, R.id.human_cultivate_chapter_ed_img, "field 'humanCultivateChapterEdImg'", TELTEROImageView.class);
        target.humanCultivateFacebookImg = Utils.findRequiredViewAsType(source, R.id.human_cultivate_facebook_img, "field 'humanCultivateFacebookImg'", TELTEROImageView.class);
        target.humanCultivateDiscordImg = Utils.findRequiredViewAsType(source, R.id.human_cultivate_discord_img, "field 'humanCultivateDiscordImg'", TELTEROImageView.class);
        target.humanCultivateInsImg = Utils.findRequiredViewAsType(source, R.id.human_cultivate_ins_img, "field 'humanCultivateInsImg'", TELTEROImageView.class);
        target.humanCultivateXImg = Utils.findRequiredViewAsType(source, R.id.human_cultivate_x_img, "field 'humanCultivateXImg'", TELTEROImageView.class);
        target.humanCultivateTiktokImg = Utils.findRequiredViewAsType(source, R.id.human_cultivate_tiktok_img, "field 'humanCultivateTiktokImg'", TELTEROImageView.class);
        // The field humanCultivateVoiceNotesTv is filled from the view with id
        // human_cultivate_voice_null_tv. Because the id and the field have different names,
        // renaming one does not rename the other, and a search by one name will not find the
        // other.
        target.humanCultivateVoiceNotesTv = Utils.findRequiredViewAsType(source, R.id.human_cultivate_voice_null_tv, "field 'humanCultivateVoiceNotesTv'", TELTEROTextView.class);

        // This is the only RelativeLayout among the style containers; the dialogue, voice and
        // moment style layouts are LinearLayout. Each class must match what the layout declares,
        // or the lookup throws.
        target.humanCultivateModelStyleLayout = Utils.findRequiredViewAsType(source, R.id.human_cultivate_model_style_layout, "field 'humanCultivateModelStyleLayout'", RelativeLayout.class);
        target.humanCultivateDialogueStyleLayout = Utils.findRequiredViewAsType(source, R.id.human_cultivate_dialogue_style_layout, "field 'humanCultivateDialogueStyleLayout'", LinearLayout.class);
        target.humanCultivateVoiceSaveImg = Utils.findRequiredViewAsType(source, R.id.human_cultivate_voice_save_img, "field 'humanCultivateVoiceSaveImg'", TELTEROImageView.class);
        target.humanCultivateVoiceStyleLayout = Utils.findRequiredViewAsType(source, R.id.human_cultivate_voice_style_layout, "field 'humanCultivateVoiceStyleLayout'", LinearLayout.class);
        target.humanCultivateMomentStyleLayout = Utils.findRequiredViewAsType(source, R.id.human_cultivate_moment_style_layout, "field 'humanCultivateMomentStyleLayout'", LinearLayout.class);
        target.humanCultivateModelList = Utils.findRequiredViewAsType(source, R.id.human_cultivate_model_list, "field 'humanCultivateModelList'", RecyclerView.class);
        target.humanCultivateVideoList = Utils.findRequiredViewAsType(source, R.id.human_cultivate_video_list, "field 'humanCultivateVideoList'", RecyclerView.class);

        target.humanCultivateMomentAddLayout = Utils.findRequiredViewAsType(source, R.id.human_cultivate_moment_add_layout, "field 'humanCultivateMomentAddLayout'", LinearLayout.class);
        target.humanCultivateChapterAddLayout = Utils.findRequiredViewAsType(source, R.id.human_cultivate_chapter_add_layout, "field 'humanCultivateChapterAddLayout'", LinearLayout.class);
        target.humanCultivateAddSaveImg = Utils.findRequiredViewAsType(source, R.id.human_cultivate_add_save_img, "field 'humanCultivateAddSaveImg'", TELTEROImageView.class);
        target.humanCultivateMomentNoteTv = Utils.findRequiredViewAsType(source, R.id.human_cultivate_moment_note_tv, "field 'humanCultivateMomentNoteTv'", TELTEROTextView.class);
        // This is the last lookup. If any earlier lookup throws, the constructor stops at that
        // point and the fields after it stay unassigned.
        target.humanCultivateLayout = Utils.findRequiredViewAsType(source, R.id.human_cultivate_layout, "field 'humanCultivateLayout'", RelativeLayout.class);
    }

    /**
     * Clears every field the constructor set, so the activity no longer holds its views once
     * unbound. Each assignment here mirrors one in the constructor, so adding a binding above
     * means adding its null here too.
     */
    @Override
    public void unbind() {
        HumanCultivateActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference before clearing the fields, so this object no longer
        // keeps the activity reachable either.
        this.target = null;

        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarLeftTv = null;
        target.titleBarCenterTv = null;
        target.titleBarSubmitImg = null;
        target.titleBarSubmitTv = null;
        target.titleBarIcon = null;
        target.titleBarTv = null;
        target.baseTitleBarGroup = null;

        // Fields are cleared in the same groups and order as they were looked up. The order itself
        // has no effect, since each line is an independent null assignment.
        target.humanCultivateNumTv = null;
        target.humanCultivateModelStyleImg = null;
        target.humanCultivateVisibleStyleImg = null;

        target.humanCultivateModelSaveImg = null;
        target.humanCultivateVisibleSaveImg = null;
        target.humanCultivateModelTv = null;
        target.humanCultivateModelLayout = null;
        target.humanCultivatePrivacyLayout = null;
        target.humanCultivatePrivacyTv = null;
        target.humanCultivatePrivacyList = null;
        target.humanCultivateDialogueStyleImg = null;
        target.humanCultivateList = null;
        target.humanCultivateAddTv = null;
        target.humanCultivateVoiceStyleImg = null;
        target.humanCultivateVoiceTv = null;
        target.humanCultivateVoiceLayout = null;
        target.humanCultivateMomentStyleImg = null;
        target.humanCultivateMomentAddImg = null;
        target.humanCultivateChapterStyleImg = null;
        target.humanCultivateChapterEdImg = null;
        target.humanCultivateFacebookImg = null;
        target.humanCultivateDiscordImg = null;
        target.humanCultivateInsImg = null;
        target.humanCultivateXImg = null;
        target.humanCultivateTiktokImg = null;
        target.humanCultivateVoiceNotesTv = null;
        target.humanCultivateModelStyleLayout = null;
        target.humanCultivateDialogueStyleLayout = null;
        target.humanCultivateVoiceSaveImg = null;
        target.humanCultivateVoiceStyleLayout = null;
        target.humanCultivateMomentStyleLayout = null;
        target.humanCultivateModelList = null;
        target.humanCultivateVideoList = null;
        target.humanCultivateMomentAddLayout = null;
        target.humanCultivateChapterAddLayout = null;
        target.humanCultivateAddSaveImg = null;
        target.humanCultivateMomentNoteTv = null;
        // After this line every view field of the activity is null, so any activity code that
        // still touches them will throw NullPointerException.
        target.humanCultivateLayout = null;
    }
}
