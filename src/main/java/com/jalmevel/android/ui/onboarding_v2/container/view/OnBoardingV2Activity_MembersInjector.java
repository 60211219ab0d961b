/*
 * Fills the two injectable fields of an OnBoardingV2Activity that is passed in already
 * constructed. The constructor and create only capture the two providers, and nothing is resolved
 * until injectMembers runs. The coordinator is taken from its provider once, at injection time,
 * and stored as an object. The view model factory is stored as the provider itself, so the
 * activity decides when, and how often, to ask for a factory.
 */
package com.jalmevel.android.ui.onboarding_v2.container.view;

import com.jalmevel.android.ui.onboarding_v2.container.view_model.OnBoardingV2ActivityViewModel;
import com.jalmevel.android.ui.onboarding_v2.navigation.OnBoardingV2Coordinator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnBoardingV2Activity_MembersInjector implements MembersInjector<OnBoardingV2Activity> {
  private final Provider<OnBoardingV2Coordinator> onBoardingV2CoordinatorProvider;

  private final Provider<OnBoardingV2ActivityViewModel.Factory> viewModelProvider;

  public OnBoardingV2Activity_MembersInjector(
      Provider<OnBoardingV2Coordinator> onBoardingV2CoordinatorProvider,
      Provider<OnBoardingV2ActivityViewModel.Factory> viewModelProvider) {
    this.onBoardingV2CoordinatorProvider = onBoardingV2CoordinatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnBoardingV2Activity> create(
      Provider<OnBoardingV2Coordinator> onBoardingV2CoordinatorProvider,
      Provider<OnBoardingV2ActivityViewModel.Factory> viewModelProvider) {
    return new OnBoardingV2Activity_MembersInjector(onBoardingV2CoordinatorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(OnBoardingV2Activity instance) {
    // get() runs once per injectMembers call, so the coordinator the activity holds is fixed at
    // injection time. Injecting the same instance again replaces it with whatever the provider
    // returns at that moment.
    injectOnBoardingV2Coordinator(instance, onBoardingV2CoordinatorProvider.get());
    // No get() call is made here; the provider object is handed over as is, and the activity
    // resolves the factory itself.
    injectViewModelProvider(instance, viewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.onboarding_v2.container.view.OnBoardingV2Activity.onBoardingV2Coordinator")
  public static void injectOnBoardingV2Coordinator(OnBoardingV2Activity instance,
      OnBoardingV2Coordinator onBoardingV2Coordinator) {
    // This writes the field directly, so the target field must stay visible to this package or
    // this assignment stops compiling.
    instance.onBoardingV2Coordinator = onBoardingV2Coordinator;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.onboarding_v2.container.view.OnBoardingV2Activity.viewModelProvider")
  public static void injectViewModelProvider(OnBoardingV2Activity instance,
      Provider<OnBoardingV2ActivityViewModel.Factory> viewModelProvider) {
    // Same direct write as above, and it must keep the field's Provider type so the unresolved
    // provider fits.
    instance.viewModelProvider = viewModelProvider;
  }
}
