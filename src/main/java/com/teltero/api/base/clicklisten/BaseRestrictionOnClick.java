/*
 * Same listener base as BaseOnClick, but clicks and item clicks first go through
 * FastClickUtil.isFastClick and are dropped when it returns false. Handler exceptions are logged,
 * not rethrown. isLogin redirects to the login route when no login is recorded.
 */
package com.teltero.api.base.clicklisten;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.api.utils.SPHelper;

import com.alibaba.android.arouter.launcher.ARouter;

public abstract class BaseRestrictionOnClick<BasePresenter> implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseRecycleAdapter.OnItemClickListener {
     private BasePresenter mPresenter;

     public BasePresenter getPresenter() {
          return mPresenter;
     }

     public void initPresenter(BasePresenter mPresenter) {
          this.mPresenter = mPresenter;
     }

     /**
      * A true result means navigation to the login screen has already been started before
      * returning. This happens when the login flag is unset or the stored user data is empty.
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
          // Ignore clicks that come too quickly after the previous one
          if (!FastClickUtil.isFastClick()) {
               // This throttle check sits before the try, so an exception thrown by FastClickUtil
               // here leaves onClick, unlike in onItemClick.
               return;
          }
          try {
               onViewClick(view);
          } catch (Exception e) {
               Log.e("BaseRestrictionOnClick", "onViewClick failed", e);
          }
     }

     protected abstract void onViewClick(View view);

     @Override
     public void onItemClick(int position) {
          // This method is not final, and the throttle check sits inside the try, so an exception
          // from FastClickUtil is caught and logged too.
          try {
               if (!FastClickUtil.isFastClick()) {
                    return;
               }
               onViewItemClick(position);
          } catch (Exception e) {
               Log.e("BaseRestrictionOnClick", "onViewItemClick failed", e);
          }
     }

     @Override
     public void onRefresh() {
     }

     /**
      * Empty default; subclasses override it to act on item clicks that pass the throttle.
      */
     protected void onViewItemClick(int position) {
     }
}
