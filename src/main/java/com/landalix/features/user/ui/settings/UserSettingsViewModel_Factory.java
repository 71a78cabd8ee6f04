package com.landalix.features.user.ui.settings;

import android.content.Context;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.locale.LocaleManager;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.utils.AppInfo;
import com.landalix.features.auth.domain.repository.AuthRepository;
import com.landalix.features.shared.domain.services.AgentBlockService;
import com.landalix.features.shared.domain.services.UserCenter;
import com.landalix.features.user.domain.usecase.ManageUserSettingsUseCase;

import injectutil.Provider2;

/**
 * Builds a UserSettingsViewModel from nine providers. Every provider is called again on each
 * get(), and each call constructs a new view model.
 */
public final class UserSettingsViewModel_Factory implements Provider2 {
	private final Provider2 contextProvider;
	private final Provider2 i18nProvider;
	private final Provider2 appInfoProvider;
	private final Provider2 manageUserSettingsUseCaseProvider;
	private final Provider2 agentBlockServiceProvider;
	private final Provider2 localeManagerProvider;
	private final Provider2 authRepositoryProvider;
	private final Provider2 userCenterProvider;
	private final Provider2 loggerProvider;

	/**
	 * Parameters follow the order of create (context, use case, block service, locale, auth, user
	 * center, logger, i18n, app info), not the order of the fields. provider8 and provider9 are
	 * i18n and app info.
	 */
	private UserSettingsViewModel_Factory(Provider2 provider, Provider2 provider2,
			Provider2 provider3, Provider2 provider4, Provider2 provider5,
			Provider2 provider6, Provider2 provider7, Provider2 provider8,
			Provider2 provider9) {
		contextProvider = provider;
		i18nProvider = provider8;
		appInfoProvider = provider9;
		manageUserSettingsUseCaseProvider = provider2;
		agentBlockServiceProvider = provider3;
		localeManagerProvider = provider4;
		authRepositoryProvider = provider5;
		userCenterProvider = provider6;
		loggerProvider = provider7;
	}

	@Override
	public UserSettingsViewModel get() {
		// Each cast assumes its provider yields the named type. Wrong wiring fails here with
		// ClassCastException, not when the factory is built.
		return newInstance((Context) contextProvider.get(),
				(ManageUserSettingsUseCase) manageUserSettingsUseCaseProvider.get(),
				(AgentBlockService) agentBlockServiceProvider.get(),
				(LocaleManager) localeManagerProvider.get(),
				(AuthRepository) authRepositoryProvider.get(),
				(UserCenter) userCenterProvider.get(), (Logger) loggerProvider.get(),
				(I18nProvider) i18nProvider.get(), (AppInfo) appInfoProvider.get());
	}

	public static UserSettingsViewModel_Factory create(
			Provider2 context,
			Provider2 manageUserSettingsUseCase,
			Provider2 agentBlockService,
			Provider2 localeManager,
			Provider2 authRepository, Provider2 userCenter,
			Provider2 logger, Provider2 i18nProvider,
			Provider2 appInfo) {
		return new UserSettingsViewModel_Factory(
				context, manageUserSettingsUseCase, agentBlockService,
				localeManager, authRepository, userCenter, logger, i18nProvider,
				appInfo);
	}

	/**
	 * Argument order must match the UserSettingsViewModel constructor. get() passes its values in
	 * this same order.
	 */
	public static UserSettingsViewModel newInstance(Context context,
			ManageUserSettingsUseCase manageUserSettingsUseCase,
			AgentBlockService agentBlockService, LocaleManager localeManager,
			AuthRepository authRepository, UserCenter userCenter,
			Logger logger, I18nProvider i18nProvider, AppInfo appInfo) {
		return new UserSettingsViewModel(context,
				manageUserSettingsUseCase, agentBlockService, localeManager,
				authRepository, userCenter, logger, i18nProvider, appInfo);
	}
}
