/*
 * Connects CreateAiBodyFragment to the views of its inflated layout and later lets go of them, as
 * a ButterKnife Unbinder. The constructor looks up each view by resource id under the given root
 * and writes it into a field of the fragment. unbind clears the same fields so the fragment no
 * longer holds the view tree. The constructor needs the layout to exist already, and unbind works
 * only once per binding.
 */
package com.teltero.create.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.teltero.create.R;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.wang.avi.AVLoadingIndicatorView;

public class CreateAiBodyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, and that null is what marks
   * the binding as cleared.
   */
  private CreateAiBodyFragment target;

  /**
   * Each lookup throws an exception naming the field if the id is missing under source or the view
   * found is not of the given class. So all fifteen views must be in the layout with matching
   * types.
   */
  @UiThread
  public CreateAiBodyFragment_ViewBinding(CreateAiBodyFragment target, View source) {
    this.target = target;

    target.createAiSiyaBodyImg = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_img, "field 'createAiSiyaBodyImg'", TELTEROImageView.class);
    target.createAiSiyaBodyTryImg = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_try_img, "field 'createAiSiyaBodyTryImg'", TELTEROImageView.class);
    target.createAiSiyaBodyTryLoading = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_try_loading, "field 'createAiSiyaBodyTryLoading'", AVLoadingIndicatorView.class);
    target.createAiSiyaBodyTryLoadingLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_try_loading_layout, "field 'createAiSiyaBodyTryLoadingLayout'", RelativeLayout.class);
    target.createAiSiyaBodyTryLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_try_layout, "field 'createAiSiyaBodyTryLayout'", LinearLayout.class);
    target.createAiSiyaBodyTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_tv, "field 'createAiSiyaBodyTv'", TELTEROEditText.class);
    target.createAiSiyaBodyDescribeLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_describe_layout, "field 'createAiSiyaBodyDescribeLayout'", LinearLayout.class);
    target.createAiSiyaBodyStyleList = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_style_list, "field 'createAiSiyaBodyStyleList'", RecyclerView.class);
    target.createAiSiyaBodyPaintingLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_painting_layout, "field 'createAiSiyaBodyPaintingLayout'", LinearLayout.class);
    // The view with this id is bound as a TELTEROTextView, so the layout must declare it with that
    // type or the lookup fails.
    target.createAiSiyaBodyNodesLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_nodes_layout, "field 'createAiSiyaBodyNodesLayout'", TELTEROTextView.class);
    target.createAiSiyaBodyAffirmTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_affirm_tv, "field 'createAiSiyaBodyAffirmTv'", TELTEROTextView.class);
    target.createAiSiyaBodyNumTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_num_tv, "field 'createAiSiyaBodyNumTv'", TELTEROTextView.class);
    target.createAiSiyaBodyClear = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_clear, "field 'createAiSiyaBodyClear'", TELTEROImageView.class);
    // These last two views are looked up the same way as the rest. The face image only has to be a
    // plain ImageView.
    target.iv_faceAdd=Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_face_iv, "field 'iv_faceAdd'", ImageView.class);
    target.createAiSiyaFaceStyleList=Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_face_list, "field 'createAiSiyaFaceStyleList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local and nulls it before any view is cleared. A second call then sees
    // null and throws instead of clearing twice.
    CreateAiBodyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is cleared here. Adding a binding above means adding its
    // clearing line too.
    target.createAiSiyaBodyImg = null;
    target.createAiSiyaBodyTryImg = null;
    target.createAiSiyaBodyTryLoading = null;
    target.createAiSiyaBodyTryLoadingLayout = null;
    target.createAiSiyaBodyTryLayout = null;
    target.createAiSiyaBodyTv = null;
    target.createAiSiyaBodyDescribeLayout = null;
    target.createAiSiyaBodyStyleList = null;
    target.createAiSiyaBodyPaintingLayout = null;
    target.createAiSiyaBodyNodesLayout = null;
    target.createAiSiyaBodyAffirmTv = null;
    target.createAiSiyaBodyNumTv = null;
    target.createAiSiyaBodyClear = null;
    target.iv_faceAdd=null;
    target.createAiSiyaFaceStyleList=null;
  }
}
