/*
 * Builds an AgentDetailUseCase from an AgentDetailRepository and an AgentBlockService. create()
 * stores the two dependency factories; get() pulls one value from each and passes both to
 * newInstance, which calls the constructor, so every get() yields a new use case.
 */
package com.landalix.features.agent.domain.usecase;

import com.landalix.features.agent.data.repository.AgentDetailRepository;
import com.landalix.features.shared.domain.services.AgentBlockService;

import dagger.internal.Factory;

public final class AgentDetailUseCase_Factory implements Factory<AgentDetailUseCase> {
  private final Factory<AgentDetailRepository> agentDetailRepositoryProvider;

  private final Factory<AgentBlockService> agentBlockServiceProvider;

  private AgentDetailUseCase_Factory(
      Factory<AgentDetailRepository> agentDetailRepositoryProvider,
      Factory<AgentBlockService> agentBlockServiceProvider) {
    this.agentDetailRepositoryProvider = agentDetailRepositoryProvider;
    this.agentBlockServiceProvider = agentBlockServiceProvider;
  }

  @Override
  public AgentDetailUseCase get() {
    // Java evaluates arguments left to right, so the repository is requested before the block
    // service; an exception from the first skips the second.
    return newInstance(agentDetailRepositoryProvider.get(), agentBlockServiceProvider.get());
  }

  public static AgentDetailUseCase_Factory create(
      Factory<AgentDetailRepository> agentDetailRepositoryProvider,
      Factory<AgentBlockService> agentBlockServiceProvider) {
    return new AgentDetailUseCase_Factory(agentDetailRepositoryProvider, agentBlockServiceProvider);
  }

  public static AgentDetailUseCase newInstance(AgentDetailRepository agentDetailRepository,
      AgentBlockService agentBlockService) {
    return new AgentDetailUseCase(agentDetailRepository, agentBlockService);
  }
}
