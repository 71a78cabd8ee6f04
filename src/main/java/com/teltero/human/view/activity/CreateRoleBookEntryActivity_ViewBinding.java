/*
 * Wires the activity's twelve annotated view fields to views looked up by id in a source view, and
 * sets them back to null on unbind. The constructor fills every field, and unbind may run only
 * once.
 */
package com.teltero.human.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.teltero.human.R;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

public class CreateRoleBookEntryActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. A null value here marks that the bindings are already cleared.
     */
    private CreateRoleBookEntryActivity target;

    /**
     * The activity's bound fields are package-private, so this class in the same package can
     * assign them directly.
     */
    @UiThread
    public CreateRoleBookEntryActivity_ViewBinding(CreateRoleBookEntryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id in source and casts the view to the given class.
        // It throws when the view is missing or has another type, and its message names the quoted
        // field.
        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_new_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.title_bar_right_new_tv, "field 'tv_submit'", TELTEROTextView.class);
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.create_role_book_entry_layout_ll, "field 'll_layout'", LinearLayout.class);
        target.ll_baseLayout = Utils.findRequiredViewAsType(source, R.id.create_role_book_entry_layout_base_ll, "field 'll_baseLayout'", LinearLayout.class);
        target.tv_wordTitleNum = Utils.findRequiredViewAsType(source, R.id.create_role_book_entry_word_title_num_tv, "field 'tv_wordTitleNum'", TextView.class);
        target.et_word = Utils.findRequiredViewAsType(source, R.id.create_role_book_entry_word_et, "field 'et_word'", TELTEROEditText.class);
        target.tv_infoTitleNum = Utils.findRequiredViewAsType(source, R.id.create_role_book_entry_info_title_num_tv, "field 'tv_infoTitleNum'", TextView.class);
        target.et_info = Utils.findRequiredViewAsType(source, R.id.create_role_book_entry_info_et, "field 'et_info'", TELTEROEditText.class);
        target.iv_nswfOpen = Utils.findRequiredViewAsType(source, R.id.create_role_book_entry_nswf_open_iv, "field 'iv_nswfOpen'", ImageView.class);
        target.tv_delelte = Utils.findRequiredViewAsType(source, R.id.create_role_book_entry_delete_tv, "field 'tv_delelte'", TextView.class);
    }

    @Override
    public void unbind() {
        CreateRoleBookEntryActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null drops the activity's references to the bound views, so the
        // activity no longer holds them after unbind.
        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarLeftTv = null;
        target.tv_submit = null;
        target.ll_layout = null;
        target.ll_baseLayout = null;
        target.tv_wordTitleNum = null;
        target.et_word = null;
        target.tv_infoTitleNum = null;
        target.et_info = null;
        target.iv_nswfOpen = null;
        target.tv_delelte = null;
    }
}
