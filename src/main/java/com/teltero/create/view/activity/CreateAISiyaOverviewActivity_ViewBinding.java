/*
 * Binds the overview activity's views for ButterKnife. The constructor looks up each of the eight
 * view fields by id in the given root view and assigns it to the target, and unbind releases them,
 * once only. The list must match the activity's @BindView fields one for one: a field added there
 * needs a lookup here and a null in unbind.
 */
package com.teltero.create.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.create.R;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.internal.Utils;

public class CreateAISiyaOverviewActivity_ViewBinding implements Unbinder {
  private CreateAISiyaOverviewActivity target;

  @UiThread
  public CreateAISiyaOverviewActivity_ViewBinding(CreateAISiyaOverviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent from source or the
    // view has another class, so a layout missing any of these ids stops binding.
    target.createAiSiyaOverviewTryImg = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_overview_try_img, "field 'createAiSiyaOverviewTryImg'", TELTEROImageView.class);
    target.createAiSiyaOverviewTryLoading = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_overview_try_loading, "field 'createAiSiyaOverviewTryLoading'", AVLoadingIndicatorView.class);
    target.createAiSiyaOverviewTryLoadingLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_overview_try_loading_layout, "field 'createAiSiyaOverviewTryLoadingLayout'", RelativeLayout.class);
    target.createAiSiyaOverviewTryLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_overview_try_layout, "field 'createAiSiyaOverviewTryLayout'", LinearLayout.class);
    target.createAiSiyaOverviewLauncherTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_overview_launcher_tv, "field 'createAiSiyaOverviewLauncherTv'", TELTEROTextView.class);
    target.createAiSiyaOverviewEd = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_overview_ed, "field 'createAiSiyaOverviewEd'", TELTEROEditText.class);
    target.createAiSiyaOverviewEdLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_overview_ed_layout, "field 'createAiSiyaOverviewEdLayout'", LinearLayout.class);
    target.createAiSiyaBodyAffirmTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_affirm_tv, "field 'createAiSiyaBodyAffirmTv'", TELTEROTextView.class);
  }

  @Override
  public void unbind() {
    // Copies target and then clears the field. A second unbind finds null and throws, so each
    // binding is released once.
    CreateAISiyaOverviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, matching the lookups above
    // one for one.
    target.createAiSiyaOverviewTryImg = null;
    target.createAiSiyaOverviewTryLoading = null;
    target.createAiSiyaOverviewTryLoadingLayout = null;
    target.createAiSiyaOverviewTryLayout = null;
    target.createAiSiyaOverviewLauncherTv = null;
    target.createAiSiyaOverviewEd = null;
    target.createAiSiyaOverviewEdLayout = null;
    target.createAiSiyaBodyAffirmTv = null;
  }
}
