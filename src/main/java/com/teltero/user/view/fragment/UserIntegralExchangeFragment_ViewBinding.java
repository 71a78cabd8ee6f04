/*
 * Binds the exchange fragment's grid view through ButterKnife: the constructor looks up the
 * required RecyclerView in source and stores it in rv_list, and unbind nulls both its own target
 * reference and that field.
 */
package com.teltero.user.view.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.users.R;

public class UserIntegralExchangeFragment_ViewBinding implements Unbinder {
  private UserIntegralExchangeFragment target;

  @UiThread
  public UserIntegralExchangeFragment_ViewBinding(UserIntegralExchangeFragment target,
      View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.user_integral_history_exchange_rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserIntegralExchangeFragment target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
  }
}
