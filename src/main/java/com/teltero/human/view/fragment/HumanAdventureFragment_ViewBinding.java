/*
 * Wires the fragment's view fields to its inflated layout. The constructor looks up each of the
 * eight views by id in source, checks its type and stores it on the fragment, and unbind later
 * sets every one of them back to null. The binding keeps its own reference to the fragment so that
 * unbind can succeed only once.
 */
package com.teltero.human.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teltero.human.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.tag.TagCloudView;
import com.teltero.src.widget.tag.TagRoundImageView;

public class HumanAdventureFragment_ViewBinding implements Unbinder {
  private HumanAdventureFragment target;

  @UiThread
  public HumanAdventureFragment_ViewBinding(HumanAdventureFragment target, View source) {
    this.target = target;

    target.humanAdventureList = Utils.findRequiredViewAsType(source,
        R.id.human_adventure_list, "field 'humanAdventureList'", RecyclerView.class);
    target.humanAdventureSearchImg = Utils.findRequiredViewAsType(source,
        R.id.human_adventure_search_img, "field 'humanAdventureSearchImg'", TELTEROImageView.class);
    target.humanAdventureTagView = Utils.findRequiredViewAsType(source,
        R.id.human_adventure_tag_view, "field 'humanAdventureTagView'", TagCloudView.class);
    target.humanAdventureAppBar = Utils.findRequiredViewAsType(source,
        R.id.human_adventure_app_bar, "field 'humanAdventureAppBar'", AppBarLayout.class);
    target.humanAdventureCollapsingLayout = Utils.findRequiredViewAsType(source,
        R.id.human_adventure_collapsing_layout, "field 'humanAdventureCollapsingLayout'", CollapsingToolbarLayout.class);
    target.humanAdventureHeaderIcon = Utils.findRequiredViewAsType(source,
        R.id.human_adventure_header_icon, "field 'humanAdventureHeaderIcon'", TagRoundImageView.class);
    target.humanAdventureHeaderTitleTv = Utils.findRequiredViewAsType(source,
        R.id.human_adventure_header_title_tv, "field 'humanAdventureHeaderTitleTv'", TELTEROTextView.class);
    target.humanAdventureRoamLayout = Utils.findRequiredViewAsType(source,
        R.id.human_adventure_roam_layout, "field 'humanAdventureRoamLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HumanAdventureFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why several fragment methods check
    // them before use.
    target.humanAdventureList = null;
    target.humanAdventureSearchImg = null;
    target.humanAdventureTagView = null;
    target.humanAdventureAppBar = null;
    target.humanAdventureCollapsingLayout = null;
    target.humanAdventureHeaderIcon = null;
    target.humanAdventureHeaderTitleTv = null;
    target.humanAdventureRoamLayout = null;
  }
}
