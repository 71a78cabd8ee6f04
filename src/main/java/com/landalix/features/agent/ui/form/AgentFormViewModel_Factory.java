package com.landalix.features.agent.ui.form;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.storage.api.FileUploadService;
import com.landalix.features.agent.domain.usecase.AgentCreateUseCase;

import dagger.internal.Factory;

public final class AgentFormViewModel_Factory implements Factory<AgentFormViewModel> {
  private final Factory<AgentCreateUseCase> agentCreateUseCaseProvider;

  private final Factory<FileUploadService> fileUploadServiceProvider;

  private final Factory<I18nProvider> i18nProvider;

  private AgentFormViewModel_Factory(Factory<AgentCreateUseCase> agentCreateUseCaseProvider,
      Factory<FileUploadService> fileUploadServiceProvider,
      Factory<I18nProvider> i18nProvider) {
    this.agentCreateUseCaseProvider = agentCreateUseCaseProvider;
    this.fileUploadServiceProvider = fileUploadServiceProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public AgentFormViewModel get() {
    // Java evaluates the arguments left to right: use case, upload service, then i18n. If any
    // provider throws, the constructor is never reached.
    return newInstance(agentCreateUseCaseProvider.get(), fileUploadServiceProvider.get(), i18nProvider.get());
  }

  public static AgentFormViewModel_Factory create(
      Factory<AgentCreateUseCase> agentCreateUseCaseProvider,
      Factory<FileUploadService> fileUploadServiceProvider,
      Factory<I18nProvider> i18nProvider) {
    return new AgentFormViewModel_Factory(agentCreateUseCaseProvider, fileUploadServiceProvider, i18nProvider);
  }

  /**
   * This is static, so code that already holds the three dependencies can build the view model
   * without a factory object.
   */
  public static AgentFormViewModel newInstance(AgentCreateUseCase agentCreateUseCase,
      FileUploadService fileUploadService, I18nProvider i18nProvider) {
    return new AgentFormViewModel(agentCreateUseCase, fileUploadService, i18nProvider);
  }
}
