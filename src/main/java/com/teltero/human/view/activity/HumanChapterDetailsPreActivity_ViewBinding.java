/*
 * Connects each view field of HumanChapterDetailsPreActivity to the view with the matching id
 * under the source view, checking its class, and later clears those fields. The constructor does
 * all lookups at once and keeps the activity as target. Unbind drops that reference and nulls
 * every field the constructor set. Each instance can be unbound only once: a second call finds
 * target already null and throws.
 */
package com.teltero.human.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltero.human.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import butterknife.internal.Utils;

public class HumanChapterDetailsPreActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; it becomes null only in unbind, which is
   * how a repeated unbind is detected.
   */
  private HumanChapterDetailsPreActivity target;

  /**
   * Marked for the UI thread because it reads the view tree and writes the activity's view fields.
   */
  @UiThread
  public HumanChapterDetailsPreActivity_ViewBinding(HumanChapterDetailsPreActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a view missing from source, or one of a different class, throws
    // with the quoted field description naming the failing field, so a layout change that removes
    // or retypes a view breaks construction here.
    target.humanChapterDetailsPreBgLayout = Utils.findRequiredViewAsType(source, R.id.human_chapter_details_pre_bg_layout, "field 'humanChapterDetailsPreBgLayout'", RelativeLayout.class);
    target.humanChapterDetailsPreIntroduceTv = Utils.findRequiredViewAsType(source, R.id.human_chapter_details_pre_introduce_tv, "field 'humanChapterDetailsPreIntroduceTv'", TELTEROTextView.class);
    target.humanChapterDetailsPreIntroduceLayout = Utils.findRequiredViewAsType(source, R.id.human_chapter_details_pre_introduce_layout, "field 'humanChapterDetailsPreIntroduceLayout'", CardView.class);
    target.humanChapterDetailsPreTv = Utils.findRequiredViewAsType(source, R.id.human_chapter_details_pre_tv, "field 'humanChapterDetailsPreTv'", TELTEROTextView.class);
    target.humanChapterDetailsPreVoiceTimeImg = Utils.findRequiredViewAsType(source, R.id.human_chapter_details_pre_voice_time_img, "field 'humanChapterDetailsPreVoiceTimeImg'", TELTEROImageView.class);
    target.humanChapterDetailsPreVoiceTimeTv = Utils.findRequiredViewAsType(source, R.id.human_chapter_details_pre_voice_time_tv, "field 'humanChapterDetailsPreVoiceTimeTv'", TELTEROTextView.class);
    target.humanChapterDetailsPreVoiceProLayout = Utils.findRequiredViewAsType(source, R.id.human_chapter_details_pre_voice_pro_layout, "field 'humanChapterDetailsPreVoiceProLayout'", LinearLayout.class);
    target.humanChapterDetailsPreTvLayout = Utils.findRequiredViewAsType(source, R.id.human_chapter_details_pre_tv_layout, "field 'humanChapterDetailsPreTvLayout'", LinearLayout.class);
    target.humanChapterDetailsPreLayout = Utils.findRequiredViewAsType(source, R.id.human_chapter_details_pre_layout, "field 'humanChapterDetailsPreLayout'", LinearLayout.class);
    // Bound as a RelativeLayout; the activity resizes it through FrameLayout.LayoutParams, which
    // depends on its parent, not on its own class.
    target.humanChapterDetailsPreTalkAutoBgLayout = Utils.findRequiredViewAsType(source, R.id.human_chapter_details_pre_talk_auto_bg_layout, "field 'humanChapterDetailsPreTalkAutoBgLayout'", RelativeLayout.class);
    target.humanChapterDetailsPreTalkAutoList = Utils.findRequiredViewAsType(source, R.id.human_chapter_details_pre_talk_auto_list, "field 'humanChapterDetailsPreTalkAutoList'", RecyclerView.class);
    target.humanChapterDetailsPreTalkAutoLayout = Utils.findRequiredViewAsType(source, R.id.human_chapter_details_pre_talk_auto_layout, "field 'humanChapterDetailsPreTalkAutoLayout'", LinearLayout.class);
    target.humanChapterDetailsPreBg = Utils.findRequiredViewAsType(source, R.id.human_chapter_details_pre_bg, "field 'humanChapterDetailsPreBg'", TELTEROImageView.class);
    // Title bar views are looked up the same way, so the layout must include them as well.
    target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
    target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
    target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
    target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
    target.titleBarSubmitImg = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
    target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
    target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
    target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HumanChapterDetailsPreActivity target = this.target;
    // Stops a second unbind; the message tells this case apart from a lookup failure.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding stops referencing the activity and any further unbind call
    // hits the check above.
    this.target = null;

    // Nulling the fields lets the views be collected once nothing else holds them; from here on,
    // every view field of the activity reads null.
    target.humanChapterDetailsPreBgLayout = null;
    target.humanChapterDetailsPreIntroduceTv = null;
    target.humanChapterDetailsPreIntroduceLayout = null;
    target.humanChapterDetailsPreTv = null;
    target.humanChapterDetailsPreVoiceTimeImg = null;
    target.humanChapterDetailsPreVoiceTimeTv = null;
    target.humanChapterDetailsPreVoiceProLayout = null;
    target.humanChapterDetailsPreTvLayout = null;
    target.humanChapterDetailsPreLayout = null;
    target.humanChapterDetailsPreTalkAutoBgLayout = null;
    target.humanChapterDetailsPreTalkAutoList = null;
    target.humanChapterDetailsPreTalkAutoLayout = null;
    target.humanChapterDetailsPreBg = null;
    target.baseTitleBackImgSrc = null;
    target.baseTitleBackImg = null;
    target.titleBarLeftTv = null;
    target.titleBarCenterTv = null;
    target.titleBarSubmitImg = null;
    target.titleBarSubmitTv = null;
    target.titleBarIcon = null;
    target.titleBarTv = null;
    target.baseTitleBarGroup = null;
  }
}
