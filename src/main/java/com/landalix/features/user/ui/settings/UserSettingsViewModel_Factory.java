/*
 * Builds UserSettingsViewModel instances for Dagger from nine providers. create stores the
 * providers. Each get call asks every provider for a value, casts it to the expected dependency
 * type and passes the results to newInstance, which calls the view model constructor. A new view
 * model is made on every get, while whether the dependencies are shared depends on the providers
 * themselves.
 */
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

import dagger.internal.Factory;

public final class UserSettingsViewModel_Factory implements Factory {
	private final Factory contextProvider;
	private final Factory i18nProvider;
	private final Factory appInfoProvider;
	private final Factory manageUserSettingsUseCaseProvider;
	private final Factory agentBlockServiceProvider;
	private final Factory localeManagerProvider;
	private final Factory authRepositoryProvider;
	private final Factory userCenterProvider;
	private final Factory loggerProvider;

	/**
	 * Parameters are positional, in the order create receives them: context, use case, agent block
	 * service, locale manager, auth repository, user center, logger, i18n provider and app info.
	 * That is why provider8 and provider9 land in the i18n and app info fields, even though those
	 * fields are declared second and third.
	 */
	private UserSettingsViewModel_Factory(Factory provider, Factory provider2,
			Factory provider3, Factory provider4, Factory provider5,
			Factory provider6, Factory provider7, Factory provider8,
			Factory provider9) {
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
		// Arguments follow the view model constructor order, not the field declaration order. A
		// provider that returns the wrong type fails here with ClassCastException.
		return newInstance((Context) contextProvider.get(),
				(ManageUserSettingsUseCase) manageUserSettingsUseCaseProvider.get(),
				(AgentBlockService) agentBlockServiceProvider.get(),
				(LocaleManager) localeManagerProvider.get(),
				(AuthRepository) authRepositoryProvider.get(),
				(UserCenter) userCenterProvider.get(), (Logger) loggerProvider.get(),
				(I18nProvider) i18nProvider.get(), (AppInfo) appInfoProvider.get());
	}

	public static UserSettingsViewModel_Factory create(
			Factory context,
			Factory manageUserSettingsUseCase,
			Factory agentBlockService,
			Factory localeManager,
			Factory authRepository, Factory userCenter,
			Factory logger, Factory i18nProvider,
			Factory appInfo) {
		return new UserSettingsViewModel_Factory(
				context, manageUserSettingsUseCase, agentBlockService,
				localeManager, authRepository, userCenter, logger, i18nProvider,
				appInfo);
	}

	/**
	 * Takes ready dependencies instead of providers, so it can build the view model without going
	 * through get.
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
