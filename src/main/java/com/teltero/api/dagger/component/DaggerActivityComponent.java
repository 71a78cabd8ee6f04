/*
 * Builds the per-screen dependency graph that hands each activity and fragment its presenter.
 * Builder collects an ActivityModule and an AppComponent, both required, and the constructor turns
 * the module into two cached providers, one for the hosting BaseActivity and one for its
 * LifecycleOwner. Each inject-style method builds a fresh presenter from the view it is given plus
 * the DataManager fetched from the AppComponent, then stores it on that view through the view's
 * MembersInjector. Calling one of these methods again on the same view builds and stores another
 * new presenter. Every presenter gets the DataManager the parent returns at that moment.
 */
package com.teltero.api.dagger.component;

import presenter.CreateAISiyaBodyPresenter;
import com.teltero.create.view.activity.CreateAISiyaBodyActivity_MembersInjector;
import com.teltero.create.view.activity.CreateAISiyaBodyActivity;
import presenter.CreateVirtualListPresenter;
import com.teltero.create.view.activity.CreateVirtualVirtualListActivity_MembersInjector;
import com.teltero.create.view.activity.CreateVirtualVirtualListActivity;
import presenter.CreateAISiyaBodyTruePresenter;
import com.teltero.create.view.activity.CreateAISiyaBodyTrueActivity_MembersInjector;
import com.teltero.create.view.activity.CreateAISiyaBodyTrueActivity;
import presenter.UserCollectPresenter;
import com.teltero.user.view.activity.UserCollectDetailsActivity_MembersInjector;
import com.teltero.user.view.activity.UserCollectDetailsActivity;
import presenter.UserSetPasswordPresenter;
import com.teltero.user.view.activity.UserSetPasswordActivity_MembersInjector;
import com.teltero.user.view.activity.UserSetPasswordActivity;
import presenter.UserMainMinePresenter;
import com.teltero.user.view.fragment.UserMainMineFragment_MembersInjector;
import com.teltero.user.view.fragment.UserMainMineFragment;
import presenter.UserMainCollectPresenter;
import com.teltero.user.view.fragment.UserMainCollectFragment_MembersInjector;
import com.teltero.user.view.fragment.UserMainCollectFragment;
import presenters.UserMainAttentionPresenter;
import com.teltero.user.view.fragment.UserMainAttentionFragment_MembersInjector;
import com.teltero.user.view.fragment.UserMainAttentionFragment;
import presenter.CreateAiBodyFrgPresenter;
import com.teltero.create.view.fragment.CreateAiBodyFragment_MembersInjector;
import com.teltero.create.view.fragment.CreateAiBodyFragment;
import presenters.CreateShowRoomFrgPresenter;
import com.teltero.create.view.fragment.CreateShowRoomFragment_MembersInjector;
import com.teltero.create.view.fragment.CreateShowRoomFragment;
import presenter.CreateVirtualBodyActPresenter;
import com.teltero.create.view.activity.CreateVirtualBodyActivity_MembersInjector;
import com.teltero.create.view.activity.CreateVirtualBodyActivity;
import presenter.CreateBodyTrueFrgPresenter;
import com.teltero.create.view.fragment.CreateBodyTrueFragment_MembersInjector;
import com.teltero.create.view.fragment.CreateBodyTrueFragment;
import presenter.CreateAITrueActPresenter;
import com.teltero.create.view.activity.CreateAITrueActivity_MembersInjector;
import com.teltero.create.view.activity.CreateAITrueActivity;
import presenter.UserOtherArchivesPresenter;
import com.teltero.user.view.activity.UserOtherArchivesActivity_MembersInjector;
import com.teltero.user.view.activity.UserOtherArchivesActivity;
import presenter.UserAgreementsPresenter;
import com.teltero.user.view.activity.UserAgreementsActivity_MembersInjector;
import com.teltero.user.view.activity.UserAgreementsActivity;
import presenters.UserIntegralOutputPresenter;
import com.teltero.user.view.fragment.UserIntegralOutputFragment_MembersInjector;
import com.teltero.user.view.fragment.UserIntegralOutputFragment;
import presenters.UserIntegralHistoryPresenter;
import com.teltero.user.view.fragment.UserIntegralHistoryFragment_MembersInjector;
import com.teltero.user.view.fragment.UserIntegralHistoryFragment;
import presenters.UserIntegralExchangePresenter;
import com.teltero.user.view.fragment.UserIntegralExchangeFragment_MembersInjector;
import com.teltero.user.view.fragment.UserIntegralExchangeFragment;
import presenters.UserIntegralPresenter;
import com.teltero.user.view.activity.UserIntegralActivity_MembersInjector;
import com.teltero.user.view.activity.UserIntegralActivity;
import presenters.UserLogoffWarningPresenter;
import com.teltero.user.view.activity.UserLogoffWarningActivity_MembersInjector;
import com.teltero.user.view.activity.UserLogoffWarningActivity;
import presenter.UserLogoffConditionPresenter;
import com.teltero.user.view.activity.UserLogoffConditionActivity_MembersInjector;
import com.teltero.user.view.activity.UserLogoffConditionActivity;
import presenter.CreateAISiyaOverviewActPresenter;
import com.teltero.create.view.activity.CreateAISiyaOverviewActivity_MembersInjector;
import com.teltero.create.view.activity.CreateAISiyaOverviewActivity;
import presenter.CreateResetPostPresenter;
import com.teltero.create.view.activity.CreateResetPostActivity_MembersInjector;
import com.teltero.create.view.activity.CreateResetPostActivity;
import presenter.CreateAIUpdateIconPresenter;
import com.teltero.create.view.activity.CreateAIUpdateIconActivity_MembersInjector;
import com.teltero.create.view.activity.CreateAIUpdateIconActivity;
import presenters.CreateUploadFrgPresenter;
import com.teltero.create.view.fragment.CreateUploadFragment_MembersInjector;
import com.teltero.create.view.fragment.CreateUploadFragment;
import presenter.CreateVirtualTagPresenter;
import com.teltero.create.view.activity.CreateVirtualTagActivity_MembersInjector;
import com.teltero.create.view.activity.CreateVirtualTagActivity;

import presenter.UserInvitePresenter;
import com.teltero.user.view.activity.UserInviteActivity_MembersInjector;
import com.teltero.user.view.activity.UserInviteActivity;
import presenter.UserNotificationDetailPresenter;
import com.teltero.user.view.activity.UserNotificationDetailActivity_MembersInjector;
import com.teltero.user.view.activity.UserNotificationDetailActivity;
import presenter.UserNotificationPresenter;
import com.teltero.user.view.activity.UserNotificationActivity_MembersInjector;
import com.teltero.user.view.activity.UserNotificationActivity;
import presenter.UserProfilePresenter;
import com.teltero.user.view.activity.UserProfileActivity_MembersInjector;
import com.teltero.user.view.activity.UserProfileActivity;
import presenters.UserLogoffVerifyPresenter;
import com.teltero.user.view.activity.UserLogoffVerifyActivity_MembersInjector;
import com.teltero.user.view.activity.UserLogoffVerifyActivity;
import presenter.UserBlockPresenter;
import com.teltero.user.view.activity.UserBlockActivity_MembersInjector;
import com.teltero.user.view.activity.UserBlockActivity;
import presenter.UserMainPresenter;
import com.teltero.user.view.activity.UserMainActivity_MembersInjector;
import com.teltero.user.view.activity.UserMainActivity;
import presenter.UserMainFrgPresenter;
import com.teltero.user.view.fragment.UserMainFragment_MembersInjector;
import com.teltero.user.view.fragment.UserMainFragment;
import presenter.ChatMainSettingStyleShowPresenter;
import com.teltero.chat.view.activity.ChatMainSettingStyleShowActivity_MembersInjector;
import com.teltero.chat.view.activity.ChatMainSettingStyleShowActivity;
import chatpresenter.ChatMainFollowFrgPresenter;
import com.teltero.chat.view.fragment.ChatMainFollowFragment_MembersInjector;
import com.teltero.chat.view.fragment.ChatMainFollowFragment;
import presenter.ChatMainFrgPresenter;
import com.teltero.chat.view.fragment.ChatMainFragment_MembersInjector;
import com.teltero.chat.view.fragment.ChatMainFragment;
import presenter.ChatMainHomeFrgPresenter;
import com.teltero.chat.view.fragment.ChatMainHomeFragment_MembersInjector;
import com.teltero.chat.view.fragment.ChatMainHomeFragment;
import mvp.ChatMainPresenter;
import com.teltero.chat.view.fragment.ChatMainActivity_MembersInjector;
import com.teltero.chat.view.fragment.ChatMainActivity;
import presenter.ChatSearchPresenter;
import com.teltero.chat.view.activity.ChatSearchActivity_MembersInjector;
import com.teltero.chat.view.activity.ChatSearchActivity;
import presenter.ChatMainSettingPresenter;
import com.teltero.chat.view.activity.ChatMainSettingActivity_MembersInjector;
import com.teltero.chat.view.activity.ChatMainSettingActivity;
import presenter.ChatMainSettingStylePresenter;
import com.teltero.chat.view.activity.ChatMainSettingStyleActivity_MembersInjector;
import com.teltero.chat.view.activity.ChatMainSettingStyleActivity;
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

import com.teltero.login.view.activity.GuideHomeActivity;
import com.teltero.login.view.activity.GuideHomeActivity_MembersInjector;
import presenter.GuideHomePresenter;
import com.teltero.login.view.activity.GuideHomeGenderActivity;
import com.teltero.login.view.activity.GuideHomeGenderActivity_MembersInjector;
import presenter.GuideGenderPresenter;
import com.teltero.login.view.activity.GuideHomeRoleGenderActivity;
import com.teltero.login.view.activity.GuideHomeRoleGenderActivity_MembersInjector;
import presenter.GuideRoleGenderPresenter;
import com.teltero.login.view.activity.GuideHomeRoleTypeActivity;
import com.teltero.login.view.activity.GuideHomeRoleTypeActivity_MembersInjector;
import presenter.GuideHomeRoleTypePresenter;
import com.teltero.dynamic.view.activity.DynamicCollectActivity;
import com.teltero.dynamic.view.activity.DynamicCollectActivity_MembersInjector;
import presenter.DynamicCollectPresenter;
import com.teltero.dynamic.view.activity.DynamicDetailsActivity;
import com.teltero.dynamic.view.activity.DynamicDetailsActivity_MembersInjector;
import presenters.DynamicDetailsPresenter;
import com.teltero.dynamic.view.activity.DynamicIssueActivity;
import com.teltero.dynamic.view.activity.DynamicIssueActivity_MembersInjector;
import presenter.DynamicIssuePresenter;
import com.teltero.dynamic.view.fragment.DynamicDetailsPicFragment;
import com.teltero.dynamic.view.fragment.DynamicDetailsPicFragment_MembersInjector;
import presenter.DynamicDetailsPicPresenter;
import com.teltero.dynamic.view.fragment.DynamicDetailsVoiceFragment;
import com.teltero.dynamic.view.fragment.DynamicDetailsVoiceFragment_MembersInjector;
import presenter.DynamicDetailsVoicePresenter;
import com.teltero.dynamic.view.fragment.DynamicMomentAttFragment;
import com.teltero.dynamic.view.fragment.DynamicMomentAttFragment_MembersInjector;
import presenter.DynamicMomentPresenter;
import com.teltero.dynamic.view.fragment.DynamicMomentWorldFragment;
import com.teltero.dynamic.view.fragment.DynamicMomentWorldFragment_MembersInjector;
import presenter.DynamicMomentWorldFrgPresenter;
import com.teltero.subscription.view.activity.SubscriptionDotPackageGooglePayActivity;
import com.teltero.subscription.view.activity.SubscriptionDotPackageGooglePayActivity_MembersInjector;
import presenter.DotPackageGooglePayPresenter;
import com.teltero.subscription.view.activity.SubscriptionDotRechargeActivity;
import com.teltero.subscription.view.activity.SubscriptionDotRechargeActivity_MembersInjector;
import presenter.DotRechargePresenter;
import com.teltero.subscription.view.activity.SubscriptionRechargeActivity;
import com.teltero.subscription.view.activity.SubscriptionRechargeActivity_MembersInjector;
import presenter.SubscriptionRechargeActPresenter;
import com.teltero.subscription.view.activity.SubscriptionResultActivity;
import com.teltero.subscription.view.activity.SubscriptionResultActivity_MembersInjector;
import presenter.SubscriptionResultActPresenter;
import com.teltero.subscription.view.activity.SubscriptionDotPlanActivity;
import com.teltero.subscription.view.activity.SubscriptionDotPlanActivity_MembersInjector;
import presenter.DotPlanPresenter;
import com.teltero.subscription.view.fragment.SubscriptionDotPlanFragment;
import com.teltero.subscription.view.fragment.SubscriptionDotPlanFragment_MembersInjector;
import presenter.DotPlanListPresenter;
import com.teltero.subscription.view.fragment.SubscriptionDotPlanExpendInfoFragment;
import com.teltero.subscription.view.fragment.SubscriptionDotPlanExpendInfoFragment_MembersInjector;
import com.teltero.subscription.view.activity.SubscriptionPlanActivity;
import com.teltero.subscription.view.activity.SubscriptionPlanActivity_MembersInjector;
import presenters.PlanPresenter;
import com.teltero.subscription.view.fragment.SubscriptionPlanFragment;
import com.teltero.subscription.view.fragment.SubscriptionPlanFragment_MembersInjector;
import presenter.PlanListPresenter;
import com.teltero.subscription.view.activity.SubscriptionPackageActivity;
import com.teltero.subscription.view.activity.SubscriptionPackageActivity_MembersInjector;
import presenter.PackagePresenter;
import com.teltero.subscription.view.activity.SubscriptionPackageGooglePayActivity;
import com.teltero.subscription.view.activity.SubscriptionPackageGooglePayActivity_MembersInjector;
import presenters.PackageGooglePayPresenter;
import com.teltero.subscription.view.activity.SubscriptionChangeActivity;
import com.teltero.subscription.view.activity.SubscriptionChangeActivity_MembersInjector;
import presenter.ChangePresenter;
import presenter.PackageExpendInfoPresenter;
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
import com.teltero.human.view.activity.HumanChapterDetailsActivity;
import com.teltero.human.view.activity.HumanChapterDetailsActivity_MembersInjector;
import presenter.HumanChapterPresenter;
import com.teltero.human.view.activity.HumanChapterDetailsPreActivity;
import com.teltero.human.view.activity.HumanChapterDetailsPreActivity_MembersInjector;
import presenter.HumanChapterDetailsPrePresenter;
import com.teltero.human.view.fragment.UserHumanRoleBookFragment;
import com.teltero.human.view.fragment.UserHumanRoleBookFragment_MembersInjector;
import presenter.RoleBookPresenter;
import com.teltero.human.view.activity.CreateRoleBookEntryActivity;
import com.teltero.human.view.activity.CreateRoleBookEntryActivity_MembersInjector;
import presenter.CreateRoleBookEntryPresenter;
import com.teltero.human.view.activity.UserHumanArchivesActivity;
import com.teltero.human.view.activity.UserHumanArchivesActivity_MembersInjector;
import presenter.UserHumanArchivesPresenter;
import com.teltero.human.view.fragment.UserHumanPostArchivesFrg;
import com.teltero.human.view.fragment.UserHumanPostArchivesFrg_MembersInjector;
import presenter.PostArchivesPresenter;
import com.teltero.human.view.activity.HumanStarPlanActivity;
import com.teltero.human.view.activity.HumanStarPlanActivity_MembersInjector;
import presenter.HumanStarPlanPresenter;
import com.teltero.human.view.activity.UserHumanIntimacyActivity;
import com.teltero.human.view.activity.UserHumanIntimacyActivity_MembersInjector;
import presenter.UserHumanIntimacyPresenter;
import com.teltero.human.view.activity.HumanAttentionActivity;
import com.teltero.human.view.activity.HumanAttentionActivity_MembersInjector;
import presenter.HumanAttentionPresenter;
import com.teltero.human.view.fragment.HumanAttentionFragment;
import com.teltero.human.view.fragment.HumanAttentionFragment_MembersInjector;
import com.teltero.human.view.fragment.HumanAdventureFragment;
import com.teltero.human.view.fragment.HumanAdventureFragment_MembersInjector;
import presenters.HumanAdventurePresenter;
import com.teltero.human.view.activity.HumanMaskActivity;
import com.teltero.human.view.activity.HumanMaskActivity_MembersInjector;
import presenter.HumanMaskPresenter;
import com.teltero.dynamic.view.activity.DynamicTransferActivity;
import com.teltero.dynamic.view.activity.DynamicTransferActivity_MembersInjector;
import presenter.DynamicTransferPresenter;

/**
 * Description:注入器
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Parent graph. The application Context and the DataManager are requested from it on every call,
   * not copied into this component when it is built.
   */
  private final AppComponent appComponent;

  /**
   * Set once in initialize and wrapped in DoubleCheck. The module's activity is fetched on the
   * first actContext call and the same object is returned after that, for the life of this
   * component.
   */
  private Provider<BaseActivity> provideActivityProvider;

  /**
   * Memoized in the same way as the activity provider, so the module's lifecycle owner is produced
   * at most once per component.
   */
  private Provider<LifecycleOwner> provideLifecycleProvider;

  /**
   * Private, so the only way to get an instance is Builder.build, which has already rejected a
   * missing module or parent. The parent is stored before initialize runs.
   */
  private DaggerActivityComponent(ActivityModule activityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(activityModuleParam, appComponentParam);
  }

  /**
   * Starting point for creating a component. Both activityModule and appComponent must be set
   * before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers. DoubleCheck postpones the first module call until actContext or
   * lifecycleProvider is actually requested, so nothing is created here.
   */
  private void initialize(final ActivityModule activityModuleParam,final AppComponent appComponentParam) {
    // DoubleCheck gives lazy, thread-safe memoization. The first get asks the module factory, and
    // every later get returns that stored result.
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
    this.provideLifecycleProvider = DoubleCheck.provider(ActivityModule_ProvideLifecycleProviderFactory.create(activityModuleParam));
  }

  /**
   * Returns the memoized activity, so repeated calls on one component yield the identical object.
   * A second component built from another module has its own.
   */
  @Override
  public BaseActivity actContext() {
    return provideActivityProvider.get();
  }

  /**
   * Asked of the parent on every call, with no caching at this level. If the parent returns null,
   * this throws NullPointerException with the message below instead of passing null on.
   */
  @Override
  public Context appContext() {
    return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Delegates to the parent on each call. When the parent is DaggerAppComponent, which memoizes
   * its DataManager, every presenter built here shares one instance. A null result raises
   * NullPointerException before any presenter is constructed.
   */
  @Override
  public DataManager dataManager() {
    return Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Cached like actContext. The module is asked once, then the stored owner is handed back on
   * every later call.
   */
  @Override
  public LifecycleOwner lifecycleProvider() {
    return provideLifecycleProvider.get();
  }

  /**
   * Java evaluates the presenter argument before injectPresenter runs. If the presenter
   * constructor or dataManager() throws, the activity's presenter field is never touched.
   */
  @Override
  public void inject(NavigationActivity activity) {
    NavigationActivity_MembersInjector.injectPresenter(activity, new NavigationPresenter(activity, dataManager()));
  }

  /**
   * Builds a new presenter per call. The same activity object is both the injection target and the
   * presenter's first constructor argument.
   */
  @Override
  public void inject(LoginMainHomeActivity activity) {
    LoginMainHomeActivity_MembersInjector.injectPresenter(activity, new LoginMainHomePresenter(activity, dataManager()));
  }

  /**
   * The presenter type here is LoginMainActPresenter, taken from the presenters package rather
   * than the presenter package.
   */
  @Override
  public void inject(LoginMainActivity activity) {
    LoginMainActivity_MembersInjector.injectPresenter(activity, new LoginMainActPresenter(activity, dataManager()));
  }

  /**
   * Same wiring as the other activities. The DataManager comes from the parent through
   * dataManager(), not from the ActivityModule.
   */
  @Override
  public void inject(HomeMainActivity activity) {
    HomeMainActivity_MembersInjector.injectPresenter(activity, new HomeMainPresenter(activity, dataManager()));
  }

  /**
   * For fragments, the fragment itself is the presenter's first argument. The hosting activity
   * held by actContext() plays no part in this wiring.
   */
  @Override
  public void inject(ChatMainHomeFragment fragment) {
    ChatMainHomeFragment_MembersInjector.injectPresenter(fragment, new ChatMainHomeFrgPresenter(fragment, dataManager()));
  }

  /**
   * A new ChatMainFrgPresenter on each call. A second injection into the same fragment stores a
   * second, separate presenter.
   */
  @Override
  public void inject(ChatMainFragment fragment) {
    ChatMainFragment_MembersInjector.injectPresenter(fragment, new ChatMainFrgPresenter(fragment, dataManager()));
  }

  /**
   * The presenter class comes from the chatpresenter package, which differs from the package most
   * other presenters here use.
   */
  @Override
  public void inject(ChatMainFollowFragment fragment) {
    ChatMainFollowFragment_MembersInjector.injectPresenter(fragment, new ChatMainFollowFrgPresenter(fragment, dataManager()));
  }

  /**
   * Activity variant. The presenter receives the activity as its view along with the shared
   * DataManager.
   */
  @Override
  public void inject(ChatMainSettingStyleShowActivity activity) {
    ChatMainSettingStyleShowActivity_MembersInjector.injectPresenter(activity, new ChatMainSettingStyleShowPresenter(activity, dataManager()));
  }

  /**
   * Fragment injection. Nothing from ActivityModule is used, so this works no matter which
   * activity the fragment is attached to.
   */
  @Override
  public void inject(UserMainFragment fragment) {
    UserMainFragment_MembersInjector.injectPresenter(fragment, new UserMainFrgPresenter(fragment, dataManager()));
  }

  /**
   * Declared under its own name rather than as an inject overload, so callers must call
   * injectUserMainActivity explicitly.
   */
  @Override
  public void injectUserMainActivity(UserMainActivity activity) {
    UserMainActivity_MembersInjector.injectPresenter(activity, new UserMainPresenter(activity, dataManager()));
  }

  /**
   * A fresh GuideHomePresenter is built for each call and handed the activity as its view.
   */
  @Override
  public void inject(GuideHomeActivity activity) {
    GuideHomeActivity_MembersInjector.injectPresenter(activity, new GuideHomePresenter(activity, dataManager()));
  }

  /**
   * Separately named method. Its presenter type, GuideGenderPresenter, drops the Home part of the
   * activity's name.
   */
  @Override
  public void injectGenderActivity(GuideHomeGenderActivity activity) {
    GuideHomeGenderActivity_MembersInjector.injectPresenter(activity, new GuideGenderPresenter(activity, dataManager()));
  }

  /**
   * Separately named method that wires GuideRoleGenderPresenter into the role-gender activity.
   */
  @Override
  public void injectRoleGenderActivity(GuideHomeRoleGenderActivity activity) {
    GuideHomeRoleGenderActivity_MembersInjector.injectPresenter(activity, new GuideRoleGenderPresenter(activity, dataManager()));
  }

  /**
   * Plain inject overload. The presenter is named GuideHomeRoleTypePresenter, in step with the
   * activity name.
   */
  @Override
  public void inject(GuideHomeRoleTypeActivity activity) {
    GuideHomeRoleTypeActivity_MembersInjector.injectPresenter(activity, new GuideHomeRoleTypePresenter(activity, dataManager()));
  }

  /**
   * The DataManager is fetched through dataManager(), so a null from the parent fails here, before
   * the presenter exists.
   */
  @Override
  public void inject(DynamicCollectActivity activity) {
    DynamicCollectActivity_MembersInjector.injectPresenter(activity, new DynamicCollectPresenter(activity, dataManager()));
  }

  /**
   * Named injectInto rather than inject. The presenter class comes from the presenters package.
   */
  @Override
  public void injectInto(DynamicDetailsActivity activity) {
    DynamicDetailsActivity_MembersInjector.injectPresenter(activity, new DynamicDetailsPresenter(activity, dataManager()));
  }

  /**
   * The activity is passed as the presenter's view, and the resulting presenter is stored back on
   * the same activity.
   */
  @Override
  public void inject(DynamicIssueActivity activity) {
    DynamicIssueActivity_MembersInjector.injectPresenter(activity, new DynamicIssuePresenter(activity, dataManager()));
  }

  /**
   * Fragment injection for the picture-details screen. A new presenter is created per call.
   */
  @Override
  public void inject(DynamicDetailsPicFragment fragment) {
    DynamicDetailsPicFragment_MembersInjector.injectPresenter(fragment, new DynamicDetailsPicPresenter(fragment, dataManager()));
  }

  /**
   * Same pattern as the picture-details fragment, with a voice-specific presenter type.
   */
  @Override
  public void inject(DynamicDetailsVoiceFragment fragment) {
    DynamicDetailsVoiceFragment_MembersInjector.injectPresenter(fragment, new DynamicDetailsVoicePresenter(fragment, dataManager()));
  }

  /**
   * The presenter type is DynamicMomentPresenter, not a name built from the fragment's own name.
   */
  @Override
  public void inject(DynamicMomentAttFragment fragment) {
    DynamicMomentAttFragment_MembersInjector.injectPresenter(fragment, new DynamicMomentPresenter(fragment, dataManager()));
  }

  /**
   * DynamicMomentWorldFrgPresenter is a separate type from the DynamicMomentPresenter used by the
   * fragment above.
   */
  @Override
  public void inject(DynamicMomentWorldFragment fragment) {
    DynamicMomentWorldFragment_MembersInjector.injectPresenter(fragment, new DynamicMomentWorldFrgPresenter(fragment, dataManager()));
  }

  /**
   * The presenter class name drops the Subscription prefix that the activity name carries.
   */
  @Override
  public void inject(SubscriptionDotPackageGooglePayActivity activity) {
    SubscriptionDotPackageGooglePayActivity_MembersInjector.injectPresenter(activity, new DotPackageGooglePayPresenter(activity, dataManager()));
  }

  /**
   * Separately named method. DotRechargePresenter is constructed with the activity and the shared
   * DataManager.
   */
  @Override
  public void injectDotRechargeActivity(SubscriptionDotRechargeActivity activity) {
    SubscriptionDotRechargeActivity_MembersInjector.injectPresenter(activity, new DotRechargePresenter(activity, dataManager()));
  }

  /**
   * Separately named. The presenter type carries an Act suffix that the activity class name lacks.
   */
  @Override
  public void injectSubscriptionRecharge(SubscriptionRechargeActivity activity) {
    SubscriptionRechargeActivity_MembersInjector.injectPresenter(activity, new SubscriptionRechargeActPresenter(activity, dataManager()));
  }

  /**
   * Separately named method. A new result presenter is built for each call.
   */
  @Override
  public void injectSubscriptionResult(SubscriptionResultActivity activity) {
    SubscriptionResultActivity_MembersInjector.injectPresenter(activity, new SubscriptionResultActPresenter(activity, dataManager()));
  }

  /**
   * Called by its explicit name, not through overload resolution on inject.
   */
  @Override
  public void injectUserBlockActivity(UserBlockActivity activity) {
    UserBlockActivity_MembersInjector.injectPresenter(activity, new UserBlockPresenter(activity, dataManager()));
  }

  /**
   * The presenter type comes from the presenters package.
   */
  @Override
  public void inject(UserLogoffVerifyActivity activity) {
    UserLogoffVerifyActivity_MembersInjector.injectPresenter(activity, new UserLogoffVerifyPresenter(activity, dataManager()));
  }

  // human module
  @Override
  public void inject(HumanFetterActivity activity) {
    // HumanFetterPresenter receives the activity as its view plus the DataManager obtained from
    // the parent at call time.
    HumanFetterActivity_MembersInjector.injectPresenter(activity, new HumanFetterPresenter(activity, dataManager()));
  }

  /**
   * A new ShowRoomPresenter is built for each injection.
   */
  @Override
  public void inject(ShowRoomActivity activity) {
    ShowRoomActivity_MembersInjector.injectPresenter(activity, new ShowRoomPresenter(activity, dataManager()));
  }

  /**
   * The activity type comes from the create module, and so does the presenter class it pairs with.
   */
  @Override
  public void inject(CreateAISiyaCharacterActivity activity) {
    CreateAISiyaCharacterActivity_MembersInjector.injectPresenter(activity, new CreateAISiyaCharacterPresenter(activity, dataManager()));
  }

  /**
   * The presenter carries an Act suffix, which keeps it distinct from the HomeSearchPresenter used
   * by the search fragment below.
   */
  @Override
  public void inject(HomeSearchResultActivity activity) {
    HomeSearchResultActivity_MembersInjector.injectPresenter(activity, new HomeSearchResultActPresenter(activity, dataManager()));
  }

  /**
   * HomeSearchActPresenter, not HomeSearchPresenter, is the type used for this activity.
   */
  @Override
  public void inject(HomeSearchActivity activity) {
    HomeSearchActivity_MembersInjector.injectPresenter(activity, new HomeSearchActPresenter(activity, dataManager()));
  }

  /**
   * A separate presenter type from the home-search ones, wired the same way.
   */
  @Override
  public void inject(HumanSearchActivity activity) {
    HumanSearchActivity_MembersInjector.injectPresenter(activity, new HumanSearchPresenter(activity, dataManager()));
  }

  /**
   * The fragment gets HomeSearchPresenter from the presenters package, not the activity-level
   * HomeSearchActPresenter.
   */
  @Override
  public void inject(HomeSearchFragment fragment) {
    HomeSearchFragment_MembersInjector.injectPresenter(fragment, new HomeSearchPresenter(fragment, dataManager()));
  }

  /**
   * Fragment injection whose presenter also comes from the presenters package.
   */
  @Override
  public void inject(HomeSearchTagFragment fragment) {
    HomeSearchTagFragment_MembersInjector.injectPresenter(fragment, new HomeSearchTagPresenter(fragment, dataManager()));
  }

  /**
   * Separately named method. The presenter drops the Subscription prefix.
   */
  @Override
  public void injectDotPlanActivity(SubscriptionDotPlanActivity activity) {
    SubscriptionDotPlanActivity_MembersInjector.injectPresenter(activity, new DotPlanPresenter(activity, dataManager()));
  }

  /**
   * The fragment gets DotPlanListPresenter, a different type from the activity-level
   * DotPlanPresenter.
   */
  @Override
  public void inject(SubscriptionDotPlanFragment fragment) {
    SubscriptionDotPlanFragment_MembersInjector.injectPresenter(fragment, new DotPlanListPresenter(fragment, dataManager()));
  }

  /**
   * The presenter type is PackageExpendInfoPresenter, even though this fragment sits under the
   * dot-plan screens.
   */
  @Override
  public void inject(SubscriptionDotPlanExpendInfoFragment fragment) {
    SubscriptionDotPlanExpendInfoFragment_MembersInjector.injectPresenter(fragment, new PackageExpendInfoPresenter(fragment, dataManager()));
  }

  /**
   * A new UserProfilePresenter is built on each call, wired the standard way.
   */
  @Override
  public void inject(UserProfileActivity activity) {
    UserProfileActivity_MembersInjector.injectPresenter(activity, new UserProfilePresenter(activity, dataManager()));
  }

  /**
   * Separately named method for the notification list activity.
   */
  @Override
  public void injectUserNotificationActivity(UserNotificationActivity activity) {
    UserNotificationActivity_MembersInjector.injectPresenter(activity, new UserNotificationPresenter(activity, dataManager()));
  }

  /**
   * Separately named. The detail screen has its own presenter type, distinct from the list
   * screen's.
   */
  @Override
  public void injectUserNotificationDetail(UserNotificationDetailActivity activity) {
    UserNotificationDetailActivity_MembersInjector.injectPresenter(activity, new UserNotificationDetailPresenter(activity, dataManager()));
  }

  /**
   * Must be called as injectUserInviteActivity, since it is not one of the inject overloads.
   */
  @Override
  public void injectUserInviteActivity(UserInviteActivity activity) {
    UserInviteActivity_MembersInjector.injectPresenter(activity, new UserInvitePresenter(activity, dataManager()));
  }

  /**
   * Separately named. UserLogoffConditionPresenter comes from the presenter package.
   */
  @Override
  public void injectUserLogoffConditionActivity(UserLogoffConditionActivity activity) {
    UserLogoffConditionActivity_MembersInjector.injectPresenter(activity, new UserLogoffConditionPresenter(activity, dataManager()));
  }

  /**
   * UserLogoffWarningPresenter comes from the presenters package, unlike the logoff-condition
   * presenter above.
   */
  @Override
  public void inject(UserLogoffWarningActivity activity) {
    UserLogoffWarningActivity_MembersInjector.injectPresenter(activity, new UserLogoffWarningPresenter(activity, dataManager()));
  }

  /**
   * Activity-level integral presenter. The fragments below each get their own presenter type.
   */
  @Override
  public void inject(UserIntegralActivity activity) {
    UserIntegralActivity_MembersInjector.injectPresenter(activity, new UserIntegralPresenter(activity, dataManager()));
  }

  /**
   * Separately named fragment method. It gets a fresh exchange presenter each time.
   */
  @Override
  public void injectIntegralExchange(UserIntegralExchangeFragment fragment) {
    UserIntegralExchangeFragment_MembersInjector.injectPresenter(fragment, new UserIntegralExchangePresenter(fragment, dataManager()));
  }

  /**
   * Separately named. The history fragment's presenter is independent of the exchange fragment's.
   */
  @Override
  public void injectIntegralHistory(UserIntegralHistoryFragment fragment) {
    UserIntegralHistoryFragment_MembersInjector.injectPresenter(fragment, new UserIntegralHistoryPresenter(fragment, dataManager()));
  }

  /**
   * Separately named. The output fragment's presenter comes from the presenters package.
   */
  @Override
  public void injectIntegralOutput(UserIntegralOutputFragment fragment) {
    UserIntegralOutputFragment_MembersInjector.injectPresenter(fragment, new UserIntegralOutputPresenter(fragment, dataManager()));
  }

  /**
   * Separately named method for the agreements screen.
   */
  @Override
  public void injectUserAgreementsActivity(UserAgreementsActivity activity) {
    UserAgreementsActivity_MembersInjector.injectPresenter(activity, new UserAgreementsPresenter(activity, dataManager()));
  }

  /**
   * Separately named method. UserOtherArchivesPresenter receives the activity as its view.
   */
  @Override
  public void injectUserOtherArchives(UserOtherArchivesActivity activity) {
    UserOtherArchivesActivity_MembersInjector.injectPresenter(activity, new UserOtherArchivesPresenter(activity, dataManager()));
  }

  /**
   * Separately named method. The presenter type is the short PlanPresenter, from the presenters
   * package.
   */
  @Override
  public void injectPlanActivity(SubscriptionPlanActivity activity) {
    SubscriptionPlanActivity_MembersInjector.injectPresenter(activity, new PlanPresenter(activity, dataManager()));
  }

  /**
   * The fragment gets PlanListPresenter, which is distinct from the activity's PlanPresenter.
   */
  @Override
  public void inject(SubscriptionPlanFragment fragment) {
    SubscriptionPlanFragment_MembersInjector.injectPresenter(fragment, new PlanListPresenter(fragment, dataManager()));
  }

  /**
   * The presenter type is PackagePresenter, without the Subscription prefix.
   */
  @Override
  public void inject(SubscriptionPackageActivity activity) {
    SubscriptionPackageActivity_MembersInjector.injectPresenter(activity, new PackagePresenter(activity, dataManager()));
  }

  /**
   * Separately named method. PackageGooglePayPresenter comes from the presenters package.
   */
  @Override
  public void injectPackageGooglePayActivity(SubscriptionPackageGooglePayActivity activity) {
    SubscriptionPackageGooglePayActivity_MembersInjector.injectPresenter(activity, new PackageGooglePayPresenter(activity, dataManager()));
  }

  /**
   * The presenter type is ChangePresenter.
   */
  @Override
  public void inject(SubscriptionChangeActivity activity) {
    SubscriptionChangeActivity_MembersInjector.injectPresenter(activity, new ChangePresenter(activity, dataManager()));
  }

  /**
   * Fragment injection. A new UserMainMinePresenter is built per call.
   */
  @Override
  public void inject(UserMainMineFragment fragment) {
    UserMainMineFragment_MembersInjector.injectPresenter(fragment, new UserMainMinePresenter(fragment, dataManager()));
  }

  /**
   * The collect fragment gets its own presenter type, separate from UserCollectPresenter used by
   * the collect-details activity.
   */
  @Override
  public void inject(UserMainCollectFragment fragment) {
    UserMainCollectFragment_MembersInjector.injectPresenter(fragment, new UserMainCollectPresenter(fragment, dataManager()));
  }

  /**
   * Separately named method. UserMainAttentionPresenter comes from the presenters package.
   */
  @Override
  public void injectMainAttention(UserMainAttentionFragment fragment) {
    UserMainAttentionFragment_MembersInjector.injectPresenter(fragment, new UserMainAttentionPresenter(fragment, dataManager()));
  }

  /**
   * Standard activity wiring. The presenter is built before it is stored, so a constructor failure
   * leaves the activity's field unset.
   */
  @Override
  public void inject(UserSetPasswordActivity activity) {
    UserSetPasswordActivity_MembersInjector.injectPresenter(activity, new UserSetPasswordPresenter(activity, dataManager()));
  }

  /**
   * Separately named method. The details activity gets UserCollectPresenter, not a type named
   * after the activity.
   */
  @Override
  public void injectCollectDetails(UserCollectDetailsActivity activity) {
    UserCollectDetailsActivity_MembersInjector.injectPresenter(activity, new UserCollectPresenter(activity, dataManager()));
  }

  /**
   * Gathers the two required inputs. Each setter rejects null at once, and build rejects any input
   * still unset.
   */
  public static final class Builder {
    /**
     * Stays null until activityModule is called. build checks it.
     */
    private ActivityModule activityModule;

    /**
     * Stays null until appComponent is called. build checks it.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module throws NullPointerException here, before build is ever reached. Returns this
     * so calls can be chained.
     */
    public Builder activityModule(ActivityModule activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    /**
     * Same null check as activityModule. Setting the parent twice keeps the later value.
     */
    public Builder appComponent(AppComponent appComponentParam) {
      appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Setter order does not matter. If both inputs are missing, the module is reported first,
     * because it is checked first.
     */
    public ActivityComponent build() {
      // Throws IllegalStateException naming ActivityModule if it was never set.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build call makes a new component, so the memoized activity and lifecycle owner belong
      // to that component alone.
      return new DaggerActivityComponent(activityModule, appComponent);
    }
  }

  /**
   * The presenter type is HumanChapterPresenter, not a name built from the details activity's
   * name.
   */
  @Override
  public void inject(HumanChapterDetailsActivity activity) {
    HumanChapterDetailsActivity_MembersInjector.injectPresenter(activity, new HumanChapterPresenter(activity, dataManager()));
  }

  /**
   * The preview activity gets HumanChapterDetailsPrePresenter, a different type from the one used
   * by the details activity.
   */
  @Override
  public void inject(HumanChapterDetailsPreActivity activity) {
    HumanChapterDetailsPreActivity_MembersInjector.injectPresenter(activity, new HumanChapterDetailsPrePresenter(activity, dataManager()));
  }

  /**
   * The fragment gets RoleBookPresenter, wired with the fragment as its view.
   */
  @Override
  public void inject(UserHumanRoleBookFragment fragment) {
    UserHumanRoleBookFragment_MembersInjector.injectPresenter(fragment, new RoleBookPresenter(fragment, dataManager()));
  }

  /**
   * A new CreateRoleBookEntryPresenter is built for each injection.
   */
  @Override
  public void inject(CreateRoleBookEntryActivity activity) {
    CreateRoleBookEntryActivity_MembersInjector.injectPresenter(activity, new CreateRoleBookEntryPresenter(activity, dataManager()));
  }

  /**
   * The activity is passed as the presenter's view, and the DataManager is fetched through the
   * parent.
   */
  @Override
  public void inject(UserHumanArchivesActivity activity) {
    UserHumanArchivesActivity_MembersInjector.injectPresenter(activity, new UserHumanArchivesPresenter(activity, dataManager()));
  }

  /**
   * The fragment gets PostArchivesPresenter, not a type named after the fragment.
   */
  @Override
  public void inject(UserHumanPostArchivesFrg fragment) {
    UserHumanPostArchivesFrg_MembersInjector.injectPresenter(fragment, new PostArchivesPresenter(fragment, dataManager()));
  }

  /**
   * Standard activity wiring with HumanStarPlanPresenter.
   */
  @Override
  public void inject(HumanStarPlanActivity activity) {
    HumanStarPlanActivity_MembersInjector.injectPresenter(activity, new HumanStarPlanPresenter(activity, dataManager()));
  }

  /**
   * A new intimacy presenter is built per call.
   */
  @Override
  public void inject(UserHumanIntimacyActivity activity) {
    UserHumanIntimacyActivity_MembersInjector.injectPresenter(activity, new UserHumanIntimacyPresenter(activity, dataManager()));
  }

  /**
   * Unlike the other methods, the presenter is built from the DataManager alone, with no view
   * argument, so it gets no reference to this activity through its constructor.
   */
  @Override
  public void inject(HumanAttentionActivity activity) {
    HumanAttentionActivity_MembersInjector.injectPresenter(activity, new HumanAttentionPresenter(dataManager()));
  }

  /**
   * Separately named. It uses the same HumanAttentionPresenter type as the activity above, but
   * each call creates its own instance, so the fragment and the activity never share one.
   */
  @Override
  public void injectAttention(HumanAttentionFragment fragment) {
    HumanAttentionFragment_MembersInjector.injectPresenter(fragment, new HumanAttentionPresenter(dataManager()));
  }

  /**
   * Separately named fragment method. HumanAdventurePresenter comes from the presenters package.
   */
  @Override
  public void injectAdventure(HumanAdventureFragment fragment) {
    HumanAdventureFragment_MembersInjector.injectPresenter(fragment, new HumanAdventurePresenter(fragment, dataManager()));
  }

  /**
   * HumanMaskPresenter receives the activity and the shared DataManager.
   */
  @Override
  public void inject(HumanMaskActivity activity) {
    HumanMaskActivity_MembersInjector.injectPresenter(activity, new HumanMaskPresenter(activity, dataManager()));
  }

  /**
   * The parameter is named fragment even though its type is ChatMainActivity. The presenter type
   * ChatMainPresenter comes from the mvp package.
   */
  @Override
  public void inject(ChatMainActivity fragment) {
    ChatMainActivity_MembersInjector.injectPresenter(fragment, new ChatMainPresenter(fragment, dataManager()));
  }

  /**
   * A new ChatSearchPresenter is built per call, with the activity as its view.
   */
  @Override
  public void inject(ChatSearchActivity activity) {
    ChatSearchActivity_MembersInjector.injectPresenter(activity, new ChatSearchPresenter(activity, dataManager()));
  }

  /**
   * The style activity gets ChatMainSettingStylePresenter, a separate type from the one used by
   * the style-show activity.
   */
  @Override
  public void inject(ChatMainSettingStyleActivity activity) {
    ChatMainSettingStyleActivity_MembersInjector.injectPresenter(activity, new ChatMainSettingStylePresenter(activity, dataManager()));
  }

  /**
   * Standard wiring for the chat settings activity.
   */
  @Override
  public void inject(ChatMainSettingActivity activity) {
    ChatMainSettingActivity_MembersInjector.injectPresenter(activity, new ChatMainSettingPresenter(activity, dataManager()));
  }

  /**
   * The presenter for the virtual-tag screen is built fresh on each call.
   */
  @Override
  public void inject(CreateVirtualTagActivity activity) {
    CreateVirtualTagActivity_MembersInjector.injectPresenter(activity, new CreateVirtualTagPresenter(activity, dataManager()));
  }

  /**
   * Separately named. CreateUploadFrgPresenter comes from the presenters package.
   */
  @Override
  public void injectCreateUploadFragment(CreateUploadFragment fragment) {
    CreateUploadFragment_MembersInjector.injectPresenter(fragment, new CreateUploadFrgPresenter(fragment, dataManager()));
  }


  /**
   * Standard activity wiring. A null DataManager from the parent stops the injection before the
   * presenter exists.
   */
  @Override
  public void inject(CreateAIUpdateIconActivity activity) {
    CreateAIUpdateIconActivity_MembersInjector.injectPresenter(activity, new CreateAIUpdateIconPresenter(activity, dataManager()));
  }

  /**
   * A new CreateResetPostPresenter is built and stored for each call.
   */
  @Override
  public void inject(CreateResetPostActivity activity) {
    CreateResetPostActivity_MembersInjector.injectPresenter(activity, new CreateResetPostPresenter(activity, dataManager()));
  }

  /**
   * The presenter type adds an Act suffix to the activity's name.
   */
  @Override
  public void inject(CreateAISiyaOverviewActivity activity) {
    CreateAISiyaOverviewActivity_MembersInjector.injectPresenter(activity, new CreateAISiyaOverviewActPresenter(activity, dataManager()));
  }

  /**
   * The view, its MembersInjector and its presenter are all written with fully qualified names, so
   * no import covers them. Moving any of these classes means editing this line.
   */
  @Override
  public void inject(com.teltero.chat.view.fragment.StoryChatHotListFragment fragment) {
    com.teltero.chat.view.fragment.StoryChatHotListFragment_MembersInjector.injectPresenter(fragment, new presenter.StoryChatHotListFrgPresenter(fragment, dataManager()));
  }

  /**
   * Fully qualified like the hot-list method. The use-list fragment has its own presenter type.
   */
  @Override
  public void inject(com.teltero.chat.view.fragment.StoryChatUseListFragment fragment) {
    com.teltero.chat.view.fragment.StoryChatUseListFragment_MembersInjector.injectPresenter(fragment, new presenter.StoryChatUseListFrgPresenter(fragment, dataManager()));
  }

  /**
   * Fully qualified types. StoryChatMainPresenter receives the activity as its view.
   */
  @Override
  public void inject(com.teltero.chat.view.activity.StoryChatMainActivity activity) {
    com.teltero.chat.view.activity.StoryChatMainActivity_MembersInjector.injectPresenter(activity, new presenter.StoryChatMainPresenter(activity, dataManager()));
  }

  /**
   * The presenter type carries an Act suffix that the activity name does not have.
   */
  @Override
  public void inject(CreateAITrueActivity activity) {
    CreateAITrueActivity_MembersInjector.injectPresenter(activity, new CreateAITrueActPresenter(activity, dataManager()));
  }

  /**
   * Fragment injection that pairs the fragment with CreateBodyTrueFrgPresenter.
   */
  @Override
  public void inject(CreateBodyTrueFragment fragment) {
    CreateBodyTrueFragment_MembersInjector.injectPresenter(fragment, new CreateBodyTrueFrgPresenter(fragment, dataManager()));
  }

  /**
   * Named injectActivity, a generic name, so it must be called by that exact name. All of its
   * types are fully qualified.
   */
  @Override
  public void injectActivity(com.teltero.human.view.activity.HumanCultivateActivity activity) {
    com.teltero.human.view.activity.HumanCultivateActivity_MembersInjector.injectPresenter(activity, new presenter.HumanCultivatePresenter(activity, dataManager()));
  }
  /**
   * Fully qualified fragment and presenter types.
   */
  @Override
  public void inject(com.teltero.human.view.fragment.HumanDiscoverVerFragment fragment) {
    com.teltero.human.view.fragment.HumanDiscoverVerFragment_MembersInjector.injectPresenter(fragment, new presenter.HumanDiscoverVerPresenter(fragment, dataManager()));
  }

  /**
   * Standard activity wiring for the transfer screen.
   */
  @Override
  public void inject(DynamicTransferActivity activity) {
    DynamicTransferActivity_MembersInjector.injectPresenter(activity, new DynamicTransferPresenter(activity, dataManager()));
  }

  /**
   * Separately named method whose types are all fully qualified.
   */
  @Override
  public void injectStoryChatHistory(com.teltero.chat.view.activity.StoryChatHistoryActivity activity) {
    com.teltero.chat.view.activity.StoryChatHistoryActivity_MembersInjector.injectPresenter(activity, new presenter.StoryChatHistoryPresenter(activity, dataManager()));
  }

  /**
   * ChatSharePresenter comes from the presenters package, whereas StoryChatSharePresenter further
   * down comes from the presenter package.
   */
  @Override
  public void inject(com.teltero.chat.view.activity.ChatShareActivity activity) {
    com.teltero.chat.view.activity.ChatShareActivity_MembersInjector.injectPresenter(activity, new presenters.ChatSharePresenter(activity, dataManager()));
  }

  /**
   * The presenter type carries an ActPresenter suffix.
   */
  @Override
  public void inject(CreateVirtualBodyActivity activity) {
    CreateVirtualBodyActivity_MembersInjector.injectPresenter(activity, new CreateVirtualBodyActPresenter(activity, dataManager()));
  }

  /**
   * Separately named method. CreateShowRoomFrgPresenter comes from the presenters package and
   * differs from the ShowRoomPresenter used by ShowRoomActivity.
   */
  @Override
  public void injectCreateShowRoomFragment(CreateShowRoomFragment fragment) {
    CreateShowRoomFragment_MembersInjector.injectPresenter(fragment, new CreateShowRoomFrgPresenter(fragment, dataManager()));
  }

  /**
   * Fragment injection with CreateAiBodyFrgPresenter.
   */
  @Override
  public void inject(CreateAiBodyFragment fragment) {
    CreateAiBodyFragment_MembersInjector.injectPresenter(fragment, new CreateAiBodyFrgPresenter(fragment, dataManager()));
  }

  /**
   * The body-true activity gets its own presenter type, separate from the one for the plain body
   * activity.
   */
  @Override
  public void inject(CreateAISiyaBodyTrueActivity activity) {
    CreateAISiyaBodyTrueActivity_MembersInjector.injectPresenter(activity, new CreateAISiyaBodyTruePresenter(activity, dataManager()));
  }

  /**
   * The presenter type is CreateVirtualListPresenter, which is shorter than the activity's name.
   */
  @Override
  public void inject(CreateVirtualVirtualListActivity activity) {
    CreateVirtualVirtualListActivity_MembersInjector.injectPresenter(activity, new CreateVirtualListPresenter(activity, dataManager()));
  }

  /**
   * Standard wiring with CreateAISiyaBodyPresenter.
   */
  @Override
  public void inject(CreateAISiyaBodyActivity activity) {
    CreateAISiyaBodyActivity_MembersInjector.injectPresenter(activity, new CreateAISiyaBodyPresenter(activity, dataManager()));
  }

  /**
   * The presenter type is UserHumanPresenter, not a name built from the fragment's name.
   */
  @Override
  public void inject(com.teltero.human.view.fragment.UserHumanDetailsArchivesFrg fragment) {
    com.teltero.human.view.fragment.UserHumanDetailsArchivesFrg_MembersInjector.injectPresenter(fragment, new presenter.UserHumanPresenter(fragment, dataManager()));
  }

  /**
   * The list activity gets the generically named ChatPresenter.
   */
  @Override
  public void inject(com.teltero.chat.view.activity.ChatMainListActivity activity) {
    com.teltero.chat.view.activity.ChatMainListActivity_MembersInjector.injectPresenter(activity, new presenter.ChatPresenter(activity, dataManager()));
  }

  /**
   * Fully qualified fragment injection with its own home presenter.
   */
  @Override
  public void inject(com.teltero.chat.view.fragment.StoryChatHomeFragment fragment) {
    com.teltero.chat.view.fragment.StoryChatHomeFragment_MembersInjector.injectPresenter(fragment, new presenter.StoryChatHomeFrgPresenter(fragment, dataManager()));
  }

  /**
   * StoryChatSharePresenter from the presenter package. It is a different type from
   * ChatSharePresenter above.
   */
  @Override
  public void inject(com.teltero.chat.view.activity.StoryChatShareActivity activity) {
    com.teltero.chat.view.activity.StoryChatShareActivity_MembersInjector.injectPresenter(activity, new presenter.StoryChatSharePresenter(activity, dataManager()));
  }

  /**
   * Fully qualified activity injection. A new presenter is built per call.
   */
  @Override
  public void inject(com.teltero.create.view.activity.CreateVirtualCharactActivity activity) {
    com.teltero.create.view.activity.CreateVirtualCharactActivity_MembersInjector.injectPresenter(activity, new presenter.CreateVirtualCharactPresenter(activity, dataManager()));
  }

  /**
   * The update activity has its own presenter type, separate from the create screen's.
   */
  @Override
  public void inject(com.teltero.create.view.activity.CreateVirtualUpdateActivity activity) {
    com.teltero.create.view.activity.CreateVirtualUpdateActivity_MembersInjector.injectPresenter(activity, new presenter.CreateVirtualUpdatePresenter(activity, dataManager()));
  }

  /**
   * Standard wiring with fully qualified types.
   */
  @Override
  public void inject(com.teltero.create.view.activity.CreateAISiyaBodyAffirmActivity activity) {
    com.teltero.create.view.activity.CreateAISiyaBodyAffirmActivity_MembersInjector.injectPresenter(activity, new presenter.CreateAISiyaBodyAffirmPresenter(activity, dataManager()));
  }

  /**
   * Standard wiring. The presenter type mirrors the activity name.
   */
  @Override
  public void inject(com.teltero.create.view.activity.CreateAISiyaDufActivity activity) {
    com.teltero.create.view.activity.CreateAISiyaDufActivity_MembersInjector.injectPresenter(activity, new presenter.CreateAISiyaDufPresenter(activity, dataManager()));
  }

  /**
   * A new update presenter is built per call and given the activity as its view.
   */
  @Override
  public void inject(com.teltero.create.view.activity.CreateAISiyaUpdateActivity activity) {
    com.teltero.create.view.activity.CreateAISiyaUpdateActivity_MembersInjector.injectPresenter(activity, new presenter.CreateAISiyaUpdatePresenter(activity, dataManager()));
  }

  /**
   * Fully qualified activity injection for the change-virtual screen.
   */
  @Override
  public void inject(com.teltero.chat.view.activity.StoryChangeVirtualActivity activity) {
    com.teltero.chat.view.activity.StoryChangeVirtualActivity_MembersInjector.injectPresenter(activity, new presenter.StoryChangeVirtualPresenter(activity, dataManager()));
  }

  /**
   * Separately named. The fragment gets the short-named RecommendListPresenter.
   */
  @Override
  public void injectRecommendListFragment(com.teltero.chat.view.fragment.StoryChangeRecommendListFragment fragment) {
    com.teltero.chat.view.fragment.StoryChangeRecommendListFragment_MembersInjector.injectPresenter(fragment, new presenter.RecommendListPresenter(fragment, dataManager()));
  }

  /**
   * Separately named. FollowListPresenter is constructed with the fragment as its view.
   */
  @Override
  public void injectFollowListFragment(com.teltero.chat.view.fragment.StoryChangeFollowListFragment fragment) {
    com.teltero.chat.view.fragment.StoryChangeFollowListFragment_MembersInjector.injectPresenter(fragment, new presenter.FollowListPresenter(fragment, dataManager()));
  }

  /**
   * Separately named. MineListPresenter is constructed with the fragment as its view.
   */
  @Override
  public void injectMineListFragment(com.teltero.chat.view.fragment.StoryChangeMineListFragment fragment) {
    com.teltero.chat.view.fragment.StoryChangeMineListFragment_MembersInjector.injectPresenter(fragment, new presenter.MineListPresenter(fragment, dataManager()));
  }

  /**
   * A fresh CreateAISelectPresenter is wired on each call.
   */
  @Override
  public void inject(com.teltero.create.view.activity.CreateAISelectActivity activity) {
    com.teltero.create.view.activity.CreateAISelectActivity_MembersInjector.injectPresenter(activity, new presenter.CreateAISelectPresenter(activity, dataManager()));
  }
}
