/*
 * Dagger builds GetMyAgentsUseCase through this factory: create stores a MyAgentsRepository
 * factory, and get pulls a repository from it for the use case constructor.
 */
package com.landalix.features.user.domain.usecase;

import com.landalix.features.user.domain.repository.MyAgentsRepository;

import dagger.internal.Factory;

public final class GetMyAgentsUseCase_Factory implements Factory<GetMyAgentsUseCase> {
  private final Factory<MyAgentsRepository> myAgentsRepositoryProvider;

  private GetMyAgentsUseCase_Factory(Factory<MyAgentsRepository> myAgentsRepositoryProvider) {
    this.myAgentsRepositoryProvider = myAgentsRepositoryProvider;
  }

  @Override
  public GetMyAgentsUseCase get() {
    // The repository factory is asked again on every call, so each get returns a new use case
    // around whatever repository that factory supplies.
    return newInstance(myAgentsRepositoryProvider.get());
  }

  public static GetMyAgentsUseCase_Factory create(
      Factory<MyAgentsRepository> myAgentsRepositoryProvider) {
    return new GetMyAgentsUseCase_Factory(myAgentsRepositoryProvider);
  }

  public static GetMyAgentsUseCase newInstance(MyAgentsRepository myAgentsRepository) {
    return new GetMyAgentsUseCase(myAgentsRepository);
  }
}
