package com.teltero.api.dagger.component;

import com.teltero.user.view.activity.UserMainActivity;
import com.teltero.user.view.fragment.UserMainFragment;
import com.teltero.chat.view.activity.ChatMainSettingStyleShowActivity;
import com.teltero.chat.view.fragment.ChatMainFollowFragment;
import com.teltero.chat.view.fragment.ChatMainFragment;
import com.teltero.chat.view.fragment.ChatMainHomeFragment;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.base.view.activity.BaseActivity;
import com.teltero.home.view.activity.HomeMainActivity;
import com.teltero.login.view.activity.LoginMainActivity;
import com.teltero.login.view.activity.LoginMainHomeActivity;
import com.teltero.navigation.view.activity.NavigationActivity;

/**
 * Description:注入器. Per-activity component; the screens inject themselves through it.
 */
public interface ActivityComponent {
    BaseActivity actContext();

    Context appContext();

    DataManager dataManager();

    LifecycleOwner lifecycleProvider();

    void inject(NavigationActivity activity);

    void inject(LoginMainHomeActivity activity);

    void inject(LoginMainActivity activity);

    void inject(HomeMainActivity activity);

    void inject(ChatMainHomeFragment fragment);

    void inject(ChatMainFragment fragment);

    void inject(ChatMainFollowFragment fragment);

    void inject(ChatMainSettingStyleShowActivity activity);

    void inject(UserMainFragment fragment);

    void injectUserMainActivity(UserMainActivity activity);
}
