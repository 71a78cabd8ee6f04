/*
 * Fills the six view fields of UserHumanIntimacyActivity by looking up typed views under the
 * layout root, and clears them on unbind. The constructor must receive an inflated layout
 * containing every id, because each lookup fails with an exception if the id is missing or its
 * view has another type. unbind may run only once: it releases the activity and nulls exactly the
 * fields the constructor assigned.
 */
package com.teltero.human.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltero.human.R;
import com.teltero.src.widget.TELTEROImageView;

import butterknife.internal.Utils;

public class UserHumanIntimacyActivity_ViewBinding implements Unbinder {
    private UserHumanIntimacyActivity target;

    @UiThread
    public UserHumanIntimacyActivity_ViewBinding(UserHumanIntimacyActivity target, View source) {
        this.target = target;

        // These fields are read by the activity's initView, initOnClicked and refreshIntimacyView,
        // so all six must be bound before those methods run.
        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.ll_lock = Utils.findRequiredViewAsType(source, R.id.user_human_intimacy_lock_ll, "field 'll_lock'", LinearLayout.class);
        target.tv_lockTitle = Utils.findRequiredViewAsType(source, R.id.user_human_intimacy_lock_title_tv, "field 'tv_lockTitle'", TextView.class);
        target.tv_lockTitle2 = Utils.findRequiredViewAsType(source, R.id.user_human_intimacy_lock_title2_tv, "field 'tv_lockTitle2'", TextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.user_human_intimacy_list_rv, "field 'rv_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UserHumanIntimacyActivity target = this.target;
        // A second call throws, because the first call set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.ll_lock = null;
        target.tv_lockTitle = null;
        target.tv_lockTitle2 = null;
        target.rv_list = null;
    }
}
