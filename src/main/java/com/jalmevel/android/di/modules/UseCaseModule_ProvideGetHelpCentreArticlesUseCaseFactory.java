/*
 * Supplies GetHelpCentreArticlesUseCase instances to Dagger by calling
 * provideGetHelpCentreArticlesUseCase on the UseCaseModule it holds. Both get() and the static
 * provide method go through the same call, so both apply the same non-null check to the module's
 * result.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.use_cases.help_centre.GetHelpCentreArticlesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class UseCaseModule_ProvideGetHelpCentreArticlesUseCaseFactory implements Factory<GetHelpCentreArticlesUseCase> {
  private final UseCaseModule module;

  public UseCaseModule_ProvideGetHelpCentreArticlesUseCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  public static UseCaseModule_ProvideGetHelpCentreArticlesUseCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvideGetHelpCentreArticlesUseCaseFactory(module);
  }

  @Override
  public GetHelpCentreArticlesUseCase get() {
    return provideGetHelpCentreArticlesUseCase(module);
  }

  public static GetHelpCentreArticlesUseCase provideGetHelpCentreArticlesUseCase(UseCaseModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null result fails here rather than at the place the use case is later used.
    return Preconditions.checkNotNullFromProvides(instance.provideGetHelpCentreArticlesUseCase());
  }
}
