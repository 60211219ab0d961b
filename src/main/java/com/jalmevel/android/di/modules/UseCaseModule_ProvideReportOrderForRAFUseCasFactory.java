/*
 * Creates ReportOrderForRAFUseCase by obtaining a ReferFriendRepository and an
 * AccountRepositoryRefactored and passing them to UseCaseModule.provideReportOrderForRAFUseCas.
 * The module and both providers are final fields set once in the constructor. get resolves the
 * providers and delegates to the static provideReportOrderForRAFUseCas, which makes the module
 * call and rejects a null result.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.ReferFriendRepository;
import com.jalmevel.android.use_cases.refer_friend.ReportOrderForRAFUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideReportOrderForRAFUseCasFactory implements Factory<ReportOrderForRAFUseCase> {
  private final UseCaseModule module;

  private final Provider<ReferFriendRepository> referFriendRepositoryProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  public UseCaseModule_ProvideReportOrderForRAFUseCasFactory(UseCaseModule module,
      Provider<ReferFriendRepository> referFriendRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider) {
    this.module = module;
    this.referFriendRepositoryProvider = referFriendRepositoryProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
  }

  @Override
  public ReportOrderForRAFUseCase get() {
    return provideReportOrderForRAFUseCas(module, referFriendRepositoryProvider.get(), accountRepositoryRefactoredProvider.get());
  }

  /**
   * This is the static counterpart of the constructor, and both produce an equivalent factory.
   * Neither validates its arguments, so a null module or provider only surfaces when get runs.
   */
  public static UseCaseModule_ProvideReportOrderForRAFUseCasFactory create(UseCaseModule module,
      Provider<ReferFriendRepository> referFriendRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider) {
    return new UseCaseModule_ProvideReportOrderForRAFUseCasFactory(module, referFriendRepositoryProvider, accountRepositoryRefactoredProvider);
  }

  public static ReportOrderForRAFUseCase provideReportOrderForRAFUseCas(UseCaseModule instance,
      ReferFriendRepository referFriendRepository,
      AccountRepositoryRefactored accountRepositoryRefactored) {
    // This call names the module method directly. Renaming the method in UseCaseModule means this
    // line must change with it.
    return Preconditions.checkNotNullFromProvides(instance.provideReportOrderForRAFUseCas(referFriendRepository, accountRepositoryRefactored));
  }
}
