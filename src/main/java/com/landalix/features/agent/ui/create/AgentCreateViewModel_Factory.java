/*
 * Builds AgentCreateViewModel instances from three providers: a use case, a file upload service
 * and an i18n provider. create only stores the providers. Each get resolves all three and passes
 * the results to newInstance, which calls the view model constructor, so dependencies are fetched
 * afresh from the providers on every get.
 */
package com.landalix.features.agent.ui.create;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.storage.api.FileUploadService;
import com.landalix.features.agent.domain.usecase.AgentCreateUseCase;
import dagger.internal.Factory;

public final class AgentCreateViewModel_Factory implements Factory {
    private final Factory agentCreateUseCaseProvider;

    private final Factory fileUploadServiceProvider;

    private final Factory i18nProvider;

    private AgentCreateViewModel_Factory(
            Factory agentCreateUseCaseProvider,
            Factory fileUploadServiceProvider,
            Factory i18nProvider) {
        this.agentCreateUseCaseProvider = agentCreateUseCaseProvider;
        this.fileUploadServiceProvider = fileUploadServiceProvider;
        this.i18nProvider = i18nProvider;
    }

    @Override
    public AgentCreateViewModel get() {
        // The casts tie each provider to one constructor slot, so providers swapped in create fail
        // here at get time and not when the factory is built.
        return newInstance((AgentCreateUseCase) agentCreateUseCaseProvider.get(), (FileUploadService) fileUploadServiceProvider.get(), (I18nProvider) i18nProvider.get());
    }

    public static AgentCreateViewModel_Factory create(
            Factory agentCreateUseCaseProvider,
            Factory fileUploadServiceProvider,
            Factory i18nProvider) {
        return new AgentCreateViewModel_Factory(agentCreateUseCaseProvider, fileUploadServiceProvider, i18nProvider);
    }

    public static AgentCreateViewModel newInstance(AgentCreateUseCase agentCreateUseCase,
            FileUploadService fileUploadService, I18nProvider i18nProvider) {
        return new AgentCreateViewModel(agentCreateUseCase, fileUploadService, i18nProvider);
    }
}
