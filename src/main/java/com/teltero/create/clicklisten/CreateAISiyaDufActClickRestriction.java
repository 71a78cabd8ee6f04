/*
 * Singleton click handler for a multi-step setup screen. The three gender layouts send fixed codes
 * to selectGender. The send button's Integer tag chooses which step is submitted. Type items can
 * carry two tags under tag_first and tag_second, and each one present is forwarded on its own.
 */
package com.teltero.create.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.create.R;

import presenter.CreateAISiyaDufPresenter;

/**
 *  Siya Daf页面设置
 *
 */
public class CreateAISiyaDufActClickRestriction extends BaseRestrictionOnClick<CreateAISiyaDufPresenter> {
    private static CreateAISiyaDufActClickRestriction instance;

    private CreateAISiyaDufActClickRestriction() {
    }

    public synchronized static CreateAISiyaDufActClickRestriction getInstance() {
        if (instance == null) {
            instance = new CreateAISiyaDufActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.base_title_back_img) {
            // The cast assumes the clicked view's context is an Activity.
            ActivityHelper.getInstance().finishActivity((Activity) v.getContext());
        } else if (v.getId() == R.id.create_ai_siya_girl_layout) {
            // The girl layout sends 1, the man layout 0 and the more layout 2. Any other code path
            // never reaches selectGender from here.
            getPresenter().selectGender(1);
        } else if (v.getId() == R.id.create_ai_siya_man_layout) {
            getPresenter().selectGender(0);
        } else if (v.getId() == R.id.create_ai_siya_more_layout) {
            getPresenter().selectGender(2);
        } else if (v.getId() == R.id.create_ai_siya_type_more_list) {
            //SIYA 类型更多
            getPresenter().loadMoreSiyaTypes();
        } else if (v.getId() == R.id.create_ai_siya_duf_send_tv) {
            //DUF数据提交
            if (v.getTag() == null)
                return;
            // The tag must be an Integer or the cast throws. Tag 0 submits the type, 1 the
            // language and 2 the cover. Only one of the three separate checks can match, and any
            // other value submits nothing.
            if (((Integer) v.getTag()) == 0) {
                //type数据提交
                getPresenter().submitType();
            }
            if (((Integer) v.getTag()) == 1) {
                //语言数据提交
                getPresenter().submitLanguage();
            }
            if (((Integer) v.getTag()) == 2) {
                //cover数据提交
                getPresenter().submitCover();
            }
        } else if (v.getId() == R.id.create_siya_item_layout) {
            //SIYA 角色设置
            if (v.getTag(R.id.tag_first) != null) {
                // When both tags are set, the first is selected before the second. A missing tag
                // skips only its own call.
                getPresenter().selectFirstTag(v.getTag(R.id.tag_first).toString());
            }
            if (v.getTag(R.id.tag_second) != null) {
                getPresenter().selectSecondTag(v.getTag(R.id.tag_second).toString());
            }
        } else if (v.getId() == R.id.create_ai_siya_type_helper_layout) {
            //SIYA 角色提示
            if (v.getTag() == null)
                return;
            // The helper layout's plain tag is treated as a first tag, so it follows the same path
            // as tag_first on a type item.
            getPresenter().selectFirstTag(v.getTag().toString());
        } else if (v.getId() == R.id.create_ai_siya_name_affirm_tv) {
            //name 设置
            getPresenter().confirmName();
        } else if (v.getId() == R.id.create_ai_siya_type_unfold) {
            //展开SIYA TYPE list
            getPresenter().unfoldTypeList();
        } else if (v.getId() == R.id.create_ai_siya_duf_cover_img) {
            //cover选择
            getPresenter().selectCover();
        } else if (v.getId() == R.id.create_ai_siya_property_unfold) {
            //Property unfold list
            getPresenter().unfoldPropertyList();
        } else if (v.getId() == R.id.create_ai_siya_property_more_list) {
            //Property more list
            getPresenter().loadMoreProperties();
        }
    }

}
