/*
 * Declares the per-screen injector. Four provision methods hand out an activity, a context, the
 * DataManager and a LifecycleOwner; every other method is a members-injection method that fills
 * the @Inject members of one screen class. Instances are built with DaggerActivityComponent's
 * builder from the app component and an ActivityModule of an activity. BaseIQBActivity builds and
 * caches one per activity, while BaseIQBFragment uses its host's component or, when the host is
 * not a BaseIQBActivity, builds a new one.
 */
package com.teltero.api.dagger.component;

import com.teltero.create.view.activity.CreateAISiyaBodyActivity;
import com.teltero.create.view.activity.CreateVirtualVirtualListActivity;
import com.teltero.create.view.activity.CreateAISiyaBodyTrueActivity;
import com.teltero.user.view.activity.UserCollectDetailsActivity;
import com.teltero.user.view.activity.UserSetPasswordActivity;
import com.teltero.user.view.fragment.UserMainMineFragment;
import com.teltero.user.view.fragment.UserMainCollectFragment;
import com.teltero.user.view.fragment.UserMainAttentionFragment;
import com.teltero.create.view.fragment.CreateAiBodyFragment;
import com.teltero.create.view.fragment.CreateShowRoomFragment;
import com.teltero.create.view.activity.CreateVirtualBodyActivity;
import com.teltero.create.view.fragment.CreateBodyTrueFragment;
import com.teltero.create.view.activity.CreateAITrueActivity;
import com.teltero.user.view.activity.UserOtherArchivesActivity;
import com.teltero.user.view.activity.UserAgreementsActivity;
import com.teltero.user.view.fragment.UserIntegralOutputFragment;
import com.teltero.user.view.fragment.UserIntegralHistoryFragment;
import com.teltero.user.view.fragment.UserIntegralExchangeFragment;
import com.teltero.user.view.activity.UserIntegralActivity;
import com.teltero.user.view.activity.UserLogoffWarningActivity;
import com.teltero.user.view.activity.UserLogoffConditionActivity;
import com.teltero.create.view.activity.CreateAISiyaOverviewActivity;
import com.teltero.create.view.activity.CreateResetPostActivity;
import com.teltero.create.view.activity.CreateAIUpdateIconActivity;
import com.teltero.create.view.fragment.CreateUploadFragment;
import com.teltero.create.view.activity.CreateVirtualTagActivity;

import com.teltero.user.view.activity.UserInviteActivity;
import com.teltero.user.view.activity.UserNotificationDetailActivity;
import com.teltero.user.view.activity.UserNotificationActivity;
import com.teltero.user.view.activity.UserProfileActivity;
import com.teltero.user.view.activity.UserLogoffVerifyActivity;
import com.teltero.user.view.activity.UserBlockActivity;
import com.teltero.user.view.activity.UserMainActivity;
import com.teltero.user.view.fragment.UserMainFragment;
import com.teltero.chat.view.activity.ChatMainSettingStyleShowActivity;
import com.teltero.chat.view.fragment.ChatMainFollowFragment;
import com.teltero.chat.view.fragment.ChatMainFragment;
import com.teltero.chat.view.fragment.ChatMainHomeFragment;
import com.teltero.chat.view.fragment.ChatMainActivity;
import com.teltero.chat.view.activity.ChatSearchActivity;
import com.teltero.chat.view.activity.ChatMainSettingActivity;
import com.teltero.chat.view.activity.ChatMainSettingStyleActivity;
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
import com.teltero.login.view.activity.GuideHomeActivity;
import com.teltero.login.view.activity.GuideHomeGenderActivity;
import com.teltero.login.view.activity.GuideHomeRoleGenderActivity;
import com.teltero.login.view.activity.GuideHomeRoleTypeActivity;
import com.teltero.dynamic.view.activity.DynamicCollectActivity;
import com.teltero.dynamic.view.activity.DynamicDetailsActivity;
import com.teltero.dynamic.view.activity.DynamicIssueActivity;
import com.teltero.dynamic.view.fragment.DynamicDetailsPicFragment;
import com.teltero.dynamic.view.fragment.DynamicDetailsVoiceFragment;
import com.teltero.dynamic.view.fragment.DynamicMomentAttFragment;
import com.teltero.dynamic.view.fragment.DynamicMomentWorldFragment;
import com.teltero.subscription.view.activity.SubscriptionDotPackageGooglePayActivity;
import com.teltero.subscription.view.activity.SubscriptionDotRechargeActivity;
import com.teltero.subscription.view.activity.SubscriptionRechargeActivity;
import com.teltero.subscription.view.activity.SubscriptionResultActivity;
import com.teltero.subscription.view.activity.SubscriptionDotPlanActivity;
import com.teltero.subscription.view.fragment.SubscriptionDotPlanFragment;
import com.teltero.subscription.view.fragment.SubscriptionDotPlanExpendInfoFragment;
import com.teltero.subscription.view.activity.SubscriptionPlanActivity;
import com.teltero.subscription.view.fragment.SubscriptionPlanFragment;
import com.teltero.subscription.view.activity.SubscriptionPackageActivity;
import com.teltero.subscription.view.activity.SubscriptionPackageGooglePayActivity;
import com.teltero.subscription.view.activity.SubscriptionChangeActivity;

import com.teltero.human.view.activity.HumanChapterDetailsActivity;
import com.teltero.human.view.activity.HumanChapterDetailsPreActivity;
import com.teltero.human.view.fragment.UserHumanRoleBookFragment;
import com.teltero.human.view.activity.CreateRoleBookEntryActivity;
import com.teltero.human.view.activity.UserHumanArchivesActivity;
import com.teltero.human.view.fragment.UserHumanPostArchivesFrg;
import com.teltero.human.view.activity.HumanStarPlanActivity;
import com.teltero.human.view.activity.UserHumanIntimacyActivity;
import com.teltero.human.view.activity.HumanAttentionActivity;
import com.teltero.human.view.fragment.HumanAttentionFragment;
import com.teltero.human.view.fragment.HumanAdventureFragment;
import com.teltero.human.view.activity.HumanMaskActivity;
import com.teltero.dynamic.view.activity.DynamicTransferActivity;

/**
 * Description:注入器. Per-activity component; the screens inject themselves through it.
 */
public interface ActivityComponent {
    /**
     * Methods with no argument and a return type are provision methods: any holder of the
     * component can call them for the bound instance, and the build fails if a binding for the
     * type cannot be found.
     */
    BaseActivity actContext();

    /**
     * Bindings are keyed by type, so a field declared as Context gets this binding and one
     * declared as BaseActivity gets actContext's; neither stands in for the other, even though an
     * activity is a Context.
     */
    Context appContext();

    DataManager dataManager();

    /**
     * It is keyed by the LifecycleOwner interface, separately from the BaseActivity key, so which
     * lifecycle it is depends only on the binding that supplies this type.
     */
    LifecycleOwner lifecycleProvider();

    void inject(NavigationActivity activity);

    void inject(LoginMainHomeActivity activity);

    void inject(LoginMainActivity activity);

    /**
     * The compiler picks among overloads named inject by the argument's static type, so
     * inject(this) in a screen picks the overload for that class. A subclass without its own entry
     * would bind to its nearest listed supertype, and its own fields would stay unset.
     */
    void inject(HomeMainActivity activity);

    /**
     * Fragments reach this through injectComponent, which BaseIQBFragment calls from
     * initBeforeViewCreated before the layout is inflated, so injected fields are set before
     * bindLayoutId, ButterKnife binding and initData run.
     */
    void inject(ChatMainHomeFragment fragment);

    void inject(ChatMainFragment fragment);

    void inject(ChatMainFollowFragment fragment);

    void inject(ChatMainSettingStyleShowActivity activity);

    void inject(UserMainFragment fragment);

    /**
     * A method with another name does the same work; callers must use this name, since there is no
     * inject(UserMainActivity) overload.
     */
    void injectUserMainActivity(UserMainActivity activity);

    void inject(GuideHomeActivity activity);

    void injectGenderActivity(GuideHomeGenderActivity activity);

    void injectRoleGenderActivity(GuideHomeRoleGenderActivity activity);

    void inject(GuideHomeRoleTypeActivity activity);

    void inject(DynamicCollectActivity activity);

    void injectInto(DynamicDetailsActivity activity);

    void inject(DynamicIssueActivity activity);

    void inject(DynamicDetailsPicFragment fragment);

    void inject(DynamicDetailsVoiceFragment fragment);

    void inject(DynamicMomentAttFragment fragment);

    void inject(DynamicMomentWorldFragment fragment);

    /**
     * Adding a screen means adding a method that takes its exact class; removing a method whose
     * screen still calls it stops that screen from compiling.
     */
    void inject(SubscriptionDotPackageGooglePayActivity activity);

    void injectDotRechargeActivity(SubscriptionDotRechargeActivity activity);

    void injectSubscriptionRecharge(SubscriptionRechargeActivity activity);

    void injectSubscriptionResult(SubscriptionResultActivity activity);

    void injectUserBlockActivity(UserBlockActivity activity);

    void inject(UserLogoffVerifyActivity activity);

    // human module
    void inject(HumanFetterActivity activity);

    void inject(ShowRoomActivity activity);

    void inject(CreateAISiyaCharacterActivity activity);

    void inject(HomeSearchResultActivity activity);

    void inject(HomeSearchActivity activity);

    void inject(HumanSearchActivity activity);

    /**
     * Under a BaseIQBActivity host, all of its fragments and the activity use the same cached
     * component, so any single instance the component holds is shared between them.
     */
    void inject(HomeSearchFragment fragment);

    void inject(HomeSearchTagFragment fragment);

    void injectDotPlanActivity(SubscriptionDotPlanActivity activity);

    /**
     * Under a host that is not a BaseIQBActivity, BaseIQBFragment.getActivityComponent builds a
     * fresh component on every call, so two calls there give two separate injectors.
     */
    void inject(SubscriptionDotPlanFragment fragment);

    void inject(SubscriptionDotPlanExpendInfoFragment fragment);

    void inject(CreateVirtualTagActivity activity);

    /**
     * Injection only sets members and calls no lifecycle method; calling it again on the same
     * instance assigns the members again with whatever the bindings supply then.
     */
    void injectCreateUploadFragment(CreateUploadFragment fragment);


    void inject(CreateAIUpdateIconActivity activity);

    void inject(CreateResetPostActivity activity);

    void inject(CreateAISiyaOverviewActivity activity);

    void inject(UserProfileActivity activity);

    void injectUserNotificationActivity(UserNotificationActivity activity);

    void injectUserNotificationDetail(UserNotificationDetailActivity activity);

    void injectUserInviteActivity(UserInviteActivity activity);

    void injectUserLogoffConditionActivity(UserLogoffConditionActivity activity);

    void inject(UserLogoffWarningActivity activity);

    /**
     * In any of these screens, a field of a provision type such as DataManager or Context gets the
     * same binding that the provision method above returns.
     */
    void inject(UserIntegralActivity activity);

    void injectIntegralExchange(UserIntegralExchangeFragment fragment);

    void injectIntegralHistory(UserIntegralHistoryFragment fragment);

    void injectIntegralOutput(UserIntegralOutputFragment fragment);

    void injectUserAgreementsActivity(UserAgreementsActivity activity);

    void injectUserOtherArchives(UserOtherArchivesActivity activity);
    /**
     * Activities and fragments sit side by side here; the component does not tell them apart and
     * needs only the parameter class.
     */
    void injectPlanActivity(SubscriptionPlanActivity activity);

    void inject(SubscriptionPlanFragment fragment);

    void inject(SubscriptionPackageActivity activity);

    void injectPackageGooglePayActivity(SubscriptionPackageGooglePayActivity activity);

    void inject(SubscriptionChangeActivity activity);

    void inject(HumanChapterDetailsActivity activity);

    void inject(HumanChapterDetailsPreActivity activity);

    void inject(UserHumanRoleBookFragment fragment);

    void inject(CreateRoleBookEntryActivity activity);

    void inject(UserHumanArchivesActivity activity);

    void inject(UserHumanPostArchivesFrg fragment);

    void inject(HumanStarPlanActivity activity);

    void inject(UserHumanIntimacyActivity activity);

    void inject(HumanAttentionActivity activity);

    /**
     * These named methods take fragment classes; each fragment calls its own name from its
     * injectComponent override.
     */
    void injectAttention(HumanAttentionFragment fragment);

    void injectAdventure(HumanAdventureFragment fragment);

    void inject(HumanMaskActivity activity);

    void inject(ChatMainActivity fragment);

    void inject(ChatSearchActivity activity);

    void inject(ChatMainSettingStyleActivity activity);

    void inject(ChatMainSettingActivity activity);

    /**
     * Fully qualified parameter types need no import; Dagger and overload resolution see the same
     * type either way.
     */
    void inject(com.teltero.chat.view.fragment.StoryChatHotListFragment fragment);

    void inject(com.teltero.chat.view.fragment.StoryChatUseListFragment fragment);

    void inject(com.teltero.chat.view.activity.StoryChatMainActivity activity);

    void inject(UserMainMineFragment fragment);

    void inject(UserMainCollectFragment fragment);

    void injectMainAttention(UserMainAttentionFragment fragment);

    void inject(UserSetPasswordActivity activity);

    void inject(CreateAITrueActivity activity);

    void inject(CreateBodyTrueFragment fragment);

    /**
     * The argument can be any HumanCultivateActivity instance.
     */
    void injectActivity(com.teltero.human.view.activity.HumanCultivateActivity activity);

    void inject(com.teltero.human.view.fragment.HumanDiscoverVerFragment fragment);
    void inject(DynamicTransferActivity activity);

    void injectStoryChatHistory(com.teltero.chat.view.activity.StoryChatHistoryActivity activity);

    void inject(com.teltero.chat.view.activity.ChatShareActivity activity);

    void injectCollectDetails(UserCollectDetailsActivity activity);

    void inject(CreateVirtualBodyActivity activity);

    void injectCreateShowRoomFragment(CreateShowRoomFragment fragment);

    void inject(CreateAiBodyFragment fragment);

    void inject(CreateAISiyaBodyTrueActivity activity);

    void inject(CreateVirtualVirtualListActivity activity);

    void inject(CreateAISiyaBodyActivity activity);

    void inject(com.teltero.human.view.fragment.UserHumanDetailsArchivesFrg fragment);

    void inject(com.teltero.chat.view.activity.ChatMainListActivity activity);

    void inject(com.teltero.chat.view.fragment.StoryChatHomeFragment fragment);

    void inject(com.teltero.chat.view.activity.StoryChatShareActivity activity);

    void inject(com.teltero.create.view.activity.CreateVirtualCharactActivity activity);

    void inject(com.teltero.create.view.activity.CreateVirtualUpdateActivity activity);

    void inject(com.teltero.create.view.activity.CreateAISiyaBodyAffirmActivity activity);

    void inject(com.teltero.create.view.activity.CreateAISiyaDufActivity activity);

    void inject(com.teltero.create.view.activity.CreateAISiyaUpdateActivity activity);

    void inject(com.teltero.chat.view.activity.StoryChangeVirtualActivity activity);

    /**
     * These three list fragments each get their own method, so each fragment's own fields are
     * filled rather than only those of a shared supertype.
     */
    void injectRecommendListFragment(com.teltero.chat.view.fragment.StoryChangeRecommendListFragment fragment);

    void injectFollowListFragment(com.teltero.chat.view.fragment.StoryChangeFollowListFragment fragment);

    void injectMineListFragment(com.teltero.chat.view.fragment.StoryChangeMineListFragment fragment);

    /**
     * A new screen is added the same way: void return type and its exact class as the only
     * parameter.
     */
    void inject(com.teltero.create.view.activity.CreateAISelectActivity activity);
}
