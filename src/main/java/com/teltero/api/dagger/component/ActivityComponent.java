package com.teltero.api.dagger.component;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.base.view.activity.BaseActivity;
import com.teltero.home.view.activity.HomeMainActivity;
import com.teltero.human.view.activity.HumanFetterActivity;
import com.teltero.create.view.activity.ShowRoomActivity;
import com.teltero.create.view.activity.CreateAISiyaCharacterActivity;
import com.teltero.human.view.activity.HomeSearchResultActivity;
import com.teltero.human.view.activity.HomeSearchActivity;
import com.teltero.human.view.activity.HumanSearchActivity;
import com.teltero.human.view.fragment.HomeSearchFragment;
import com.teltero.human.view.fragment.HomeSearchTagFragment;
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

    // human module
    void inject(HumanFetterActivity activity);

    void inject(ShowRoomActivity activity);

    void inject(CreateAISiyaCharacterActivity activity);

    void inject(HomeSearchResultActivity activity);

    void inject(HomeSearchActivity activity);

    void inject(HumanSearchActivity activity);

    void inject(HomeSearchFragment fragment);

    void inject(HomeSearchTagFragment fragment);
}
