package com.teltero.api.dagger.component;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.base.view.activity.BaseActivity;
import com.teltero.api.dagger.module.ActivityModule;
import com.teltero.api.dagger.module.ActivityModule_ProvideActivityFactory;
import com.teltero.api.dagger.module.ActivityModule_ProvideLifecycleProviderFactory;

import com.teltero.home.view.activity.HomeMainActivity;
import com.teltero.home.view.activity.HomeMainActivity_MembersInjector;
import com.teltero.human.view.activity.HumanFetterActivity;
import com.teltero.human.view.activity.HumanFetterActivity_MembersInjector;
import com.teltero.create.view.activity.ShowRoomActivity;
import com.teltero.create.view.activity.ShowRoomActivity_MembersInjector;
import com.teltero.create.view.activity.CreateAISiyaCharacterActivity;
import com.teltero.create.view.activity.CreateAISiyaCharacterActivity_MembersInjector;
import com.teltero.human.view.activity.HomeSearchResultActivity;
import com.teltero.human.view.activity.HomeSearchResultActivity_MembersInjector;
import com.teltero.human.view.activity.HomeSearchActivity;
import com.teltero.human.view.activity.HomeSearchActivity_MembersInjector;
import com.teltero.human.view.activity.HumanSearchActivity;
import com.teltero.human.view.activity.HumanSearchActivity_MembersInjector;
import com.teltero.human.view.fragment.HomeSearchFragment;
import com.teltero.human.view.fragment.HomeSearchFragment_MembersInjector;
import com.teltero.human.view.fragment.HomeSearchTagFragment;
import com.teltero.human.view.fragment.HomeSearchTagFragment_MembersInjector;
import com.teltero.login.view.activity.LoginMainActivity;
import com.teltero.login.view.activity.LoginMainActivity_MembersInjector;
import com.teltero.login.view.activity.LoginMainHomeActivity;
import com.teltero.login.view.activity.LoginMainHomeActivity_MembersInjector;
import com.teltero.navigation.view.activity.NavigationActivity;
import com.teltero.navigation.view.activity.NavigationActivity_MembersInjector;

import javax.inject.Provider;

import presentation.NavigationPresenter;
import presenter.HomeMainPresenter;
import presenter.HumanFetterPresenter;
import presenter.ShowRoomPresenter;
import presenter.CreateAISiyaCharacterPresenter;
import presenter.HomeSearchResultActPresenter;
import presenter.HomeSearchActPresenter;
import presenter.HumanSearchPresenter;
import presenters.HomeSearchPresenter;
import presenters.HomeSearchTagPresenter;
import presenter.LoginMainHomePresenter;
import presenters.LoginMainActPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Description:注入器
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Context and DataManager are never built here; both calls are forwarded to this parent
   * component.
   */
  private final AppComponent appComponent;

  private Provider<BaseActivity> provideActivityProvider;

  private Provider<LifecycleOwner> provideLifecycleProvider;

  private DaggerActivityComponent(ActivityModule activityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(activityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ActivityModule activityModuleParam,final AppComponent appComponentParam) {
    // DoubleCheck asks the module only once, so every later actContext() call returns that same
    // BaseActivity for the life of this component.
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
    this.provideLifecycleProvider = DoubleCheck.provider(ActivityModule_ProvideLifecycleProviderFactory.create(activityModuleParam));
  }

  @Override
  public BaseActivity actContext() {
    return provideActivityProvider.get();
  }

  @Override
  public Context appContext() {
    // If the parent component returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing null on.
    return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DataManager dataManager() {
    return Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LifecycleOwner lifecycleProvider() {
    return provideLifecycleProvider.get();
  }

  @Override
  public void inject(NavigationActivity activity) {
    NavigationActivity_MembersInjector.injectPresenter(activity, new NavigationPresenter(activity, dataManager()));
  }

  @Override
  public void inject(LoginMainHomeActivity activity) {
    LoginMainHomeActivity_MembersInjector.injectPresenter(activity, new LoginMainHomePresenter(activity, dataManager()));
  }

  @Override
  public void inject(LoginMainActivity activity) {
    LoginMainActivity_MembersInjector.injectPresenter(activity, new LoginMainActPresenter(activity, dataManager()));
  }

  @Override
  public void inject(HomeMainActivity activity) {
    HomeMainActivity_MembersInjector.injectPresenter(activity, new HomeMainPresenter(activity, dataManager()));
  }

  // human module
  @Override
  public void inject(HumanFetterActivity activity) {
    HumanFetterActivity_MembersInjector.injectPresenter(activity, new HumanFetterPresenter(activity, dataManager()));
  }

  @Override
  public void inject(ShowRoomActivity activity) {
    ShowRoomActivity_MembersInjector.injectPresenter(activity, new ShowRoomPresenter(activity, dataManager()));
  }

  @Override
  public void inject(CreateAISiyaCharacterActivity activity) {
    CreateAISiyaCharacterActivity_MembersInjector.injectPresenter(activity, new CreateAISiyaCharacterPresenter(activity, dataManager()));
  }

  @Override
  public void inject(HomeSearchResultActivity activity) {
    HomeSearchResultActivity_MembersInjector.injectPresenter(activity, new HomeSearchResultActPresenter(activity, dataManager()));
  }

  @Override
  public void inject(HomeSearchActivity activity) {
    HomeSearchActivity_MembersInjector.injectPresenter(activity, new HomeSearchActPresenter(activity, dataManager()));
  }

  @Override
  public void inject(HumanSearchActivity activity) {
    HumanSearchActivity_MembersInjector.injectPresenter(activity, new HumanSearchPresenter(activity, dataManager()));
  }

  @Override
  public void inject(HomeSearchFragment fragment) {
    HomeSearchFragment_MembersInjector.injectPresenter(fragment, new HomeSearchPresenter(fragment, dataManager()));
  }

  @Override
  public void inject(HomeSearchTagFragment fragment) {
    HomeSearchTagFragment_MembersInjector.injectPresenter(fragment, new HomeSearchTagPresenter(fragment, dataManager()));
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModuleParam) {
      // A null module fails here with NullPointerException rather than later at build().
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Both activityModule and appComponent must be set first, otherwise checkBuilderRequirement
     * throws IllegalStateException.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityComponent(activityModule, appComponent);
    }
  }
}
