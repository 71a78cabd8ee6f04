/*
 * Singleton click handler for the role book entry creation screen that forwards clicks to the
 * presenter held by BaseRestrictionOnClick. While the soft keyboard is open, a click is spent on
 * hiding it. Otherwise the clicked view's id picks the back, submit, nswf open or delete action.
 */
package com.teltero.human.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.human.R;

import presenter.CreateRoleBookEntryPresenter;

public class CreateRoleBookEntryActClickRestriction extends BaseRestrictionOnClick<CreateRoleBookEntryPresenter> {
    /**
     * Created lazily by getInstance, whose synchronized lock keeps two threads from each building
     * one.
     */
    private static CreateRoleBookEntryActClickRestriction instance = null;

    /**
     * 设置单例的构造器私有化
     */
    private CreateRoleBookEntryActClickRestriction() {
    }

    /**
     * 单例的获取方法
     *
     * @return CreateRoleBookEntryActClickRestriction
     */
    public static synchronized CreateRoleBookEntryActClickRestriction getInstance() {
        if (instance == null) {
            instance = new CreateRoleBookEntryActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        // While the keyboard is up any click only hides it and does nothing else.
        if (getPresenter().isKeyboardShown()) {
            getPresenter().hideKeyboard();
            return;
        }

        // Ids not listed below fall through with no action.
        if (view.getId() == R.id.base_title_back_img) {//返回键
            getPresenter().onBackClick();
        } else if (view.getId() == R.id.title_bar_right_new_tv) {//提交
            getPresenter().onSubmitClick();
        } else if (view.getId() == R.id.create_role_book_entry_nswf_open_iv) {//显示nswf
            getPresenter().onNswfOpenClick();
        } else if (view.getId() == R.id.create_role_book_entry_delete_tv) {//删除
            getPresenter().onDeleteClick();
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        // Item clicks keep the base class behavior.
        super.onViewItemClick(position);
    }
}
