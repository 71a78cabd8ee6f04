/*
 * Base listener that routes view clicks, list item clicks and swipe-to-refresh to subclass hooks,
 * and holds a presenter set through initPresenter. Click and item hooks run inside try blocks that
 * log exceptions instead of rethrowing. isLogin sends the user to the login route when no login is
 * recorded.
 */
package com.teltero.api.base.clicklisten;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.SPHelper;

import com.alibaba.android.arouter.launcher.ARouter;

public abstract class BaseOnClick<BasePresenter> implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseRecycleAdapter.OnItemClickListener {
     /**
      * Null until initPresenter is called; getPresenter never creates one.
      */
     private BasePresenter mPresenter;

     public BasePresenter getPresenter() {
          return mPresenter;
     }

     public void initPresenter(BasePresenter mPresenter) {
          this.mPresenter = mPresenter;
     }

     /**
      * Returns true after it has already started navigation to the login screen, when the login
      * flag is unset or the stored user data string is null or empty; returns false otherwise.
      */
     public boolean isLogin() {
          if (!SPHelper.isLogin()) {
               ARouter.getInstance().build("/login_main/teltero/activity/").navigation();
               return true;
          } else if (TextUtils.isEmpty(ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData())) {
               ARouter.getInstance().build("/login_main/teltero/activity/").navigation();
               return true;
          }
          return false;
     }

     @Override
     public final void onClick(View view) {
          // An exception from onViewClick is logged rather than rethrown, so a failing handler does
          // not crash the app.
          try {
               onViewClick(view);
          } catch (Exception e) {
               Log.e("BaseOnClick", "onViewClick failed", e);
          }
     }

     protected abstract void onViewClick(View view);

     @Override
     public final void onItemClick(int position) {
          try {
               onViewItemClick(position);
          } catch (Exception e) {
               Log.e("BaseOnClick", "onViewItemClick failed at position " + position, e);
          }
     }

     @Override
     public void onRefresh() {
     }

     /**
      * Empty default, so subclasses that ignore list items need not override it.
      */
     protected void onViewItemClick(int position) {
     }
}
