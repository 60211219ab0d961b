package com.jalmevel.android.ui.onboarding.sign_up_flow_v2;

import androidx.lifecycle.ViewModelProvider;

import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets the fields of a SignInConflictFragment that already exists. This class never creates the
 * fragment.
 */
@QualifierMetadata
@DaggerGenerated
public final class SignInConflictFragment_MembersInjector implements MembersInjector<SignInConflictFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignInConflictFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // The providers are only stored here. Nothing is resolved until injectMembers runs.
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignInConflictFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignInConflictFragment_MembersInjector(androidInjectorProvider, activityStarterManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignInConflictFragment instance) {
    // Inherited fields are set first, base class before subclass, so the fragment's own factory
    // field is set last. Each provider is queried on every injection.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The string must match the target field's full name. The field cannot be private, because it is
   * assigned directly.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignInConflictFragment.viewModelFactory")
  public static void injectViewModelFactory(SignInConflictFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
