/*
 * Singleton click handler for the update screen; each handled view id maps to one presenter call.
 * It covers language choice, constellation and MBTI pickers, and loading more languages, types or
 * properties. The send button's Integer tag selects which step is submitted, and type items
 * forward up to two tags.
 */
package com.teltero.create.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.create.R;

import presenter.CreateAISiyaUpdatePresenter;

/**
 *  Update页面设置
 *
 */
public class CreateAISiyaUpdateActClickRestriction extends BaseRestrictionOnClick<CreateAISiyaUpdatePresenter> {
    private static CreateAISiyaUpdateActClickRestriction instance;

    private CreateAISiyaUpdateActClickRestriction() {
    }

    public synchronized static CreateAISiyaUpdateActClickRestriction getInstance() {
        if (instance == null) {
            instance = new CreateAISiyaUpdateActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.base_title_back_img) {
            // The cast assumes the clicked view's context is an Activity.
            ActivityHelper.getInstance().finishActivity((Activity) v.getContext());
        } else if (v.getId() == R.id.create_siya_update_language_item_layout) {
            //选择语言
            if (v.getTag() == null)
                return;
            // Language items must carry a tag, or the click is ignored. The tag is passed as its
            // toString() value.
            getPresenter().selectLanguage(v.getTag().toString());
        } else if (v.getId() == R.id.create_ai_siya_update_constellation_layout) {
            getPresenter().selectConstellation();
        } else if (v.getId() == R.id.create_ai_siya_update_mbti_layout) {
            getPresenter().selectMbti();
        } else if (v.getId() == R.id.create_ai_siya_update_language_more_list) {
            getPresenter().loadMoreLanguages();
        } else if (v.getId() == R.id.create_ai_siya_update_send_tv) {
            //DUF数据提交
            if (v.getTag() == null)
                return;
            // The tag must be an Integer or the cast throws. In this else-if chain a tag of 2
            // submits the cover, and values outside 0 to 2 submit nothing.
            if (((Integer) v.getTag()) == 0) {
                //type数据提交
                getPresenter().submitType();
            } else if (((Integer) v.getTag()) == 1) {
                //语言数据提交
                getPresenter().submitLanguage();
            } else if (((Integer) v.getTag()) == 2) {
                //cover数据提交
                getPresenter().submitCover();
            }
        } else if (v.getId() == R.id.create_ai_siya_update_try_img) {
            //SIA 更新数据换一批
            getPresenter().tryAnother();
        } else if (v.getId() == R.id.create_ai_siya_update_confirm) {
            //Siya Property提交数据
            getPresenter().submitProperty();
        } else if (v.getId() == R.id.create_siya_item_layout) {
            //SIYA 角色设置
            if (v.getTag(R.id.tag_first) != null) {
                // Both tags are checked on their own, and the first is always selected before the
                // second when both are set.
                getPresenter().selectFirstTag(v.getTag(R.id.tag_first).toString());
            }
            if (v.getTag(R.id.tag_second) != null) {
                getPresenter().selectSecondTag(v.getTag(R.id.tag_second).toString());
            }
        } else if (v.getId() == R.id.create_ai_siya_update_type_helper_layout) {
            //SIYA 角色提示
            if (v.getTag() == null)
                return;
            // The helper layout's plain tag is treated as a first tag, just like tag_first on a
            // type item.
            getPresenter().selectFirstTag(v.getTag().toString());
        } else if (v.getId() == R.id.create_ai_siya_update_type_more_list) {
            //SIYA TYPE更多数据
            getPresenter().loadMoreTypes();
        } else if (v.getId() == R.id.create_ai_siya_update_cover_img) {
            //Cover更新
            getPresenter().selectCover();
        } else if (v.getId() == R.id.create_ai_siya_update_property_more_list) {
            //Property更多数据
            getPresenter().loadMoreProperties();
        }
    }
}
