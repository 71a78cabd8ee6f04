/*
 * Binds the four views of the search screen to the fields of HumanSearchActivity by id and clears
 * them again in unbind(), which may run only once.
 */
package com.teltero.human.view.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.human.R;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

public class HumanSearchActivity_ViewBinding implements Unbinder {
    private HumanSearchActivity target;

    /**
     * Must run on the main thread. Each lookup throws IllegalStateException if its id is missing
     * from source or the view found is not of the given class.
     */
    @UiThread
    public HumanSearchActivity_ViewBinding(HumanSearchActivity target, View source) {
        this.target = target;

        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.humanSearchEd = Utils.findRequiredViewAsType(source, R.id.human_search_ed, "field 'humanSearchEd'", TELTEROEditText.class);
        target.humanSearchTv = Utils.findRequiredViewAsType(source, R.id.human_search_tv, "field 'humanSearchTv'", TELTEROTextView.class);
        target.humanSearchList = Utils.findRequiredViewAsType(source, R.id.human_search_list, "field 'humanSearchList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HumanSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first makes a repeated unbind() throw above instead of nulling
        // the fields again.
        this.target = null;

        target.baseTitleBackImgSrc = null;
        target.humanSearchEd = null;
        target.humanSearchTv = null;
        target.humanSearchList = null;
    }
}
