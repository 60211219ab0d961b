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
 * Sets the fields of an existing SignUpEmailFragment. It does not construct the fragment.
 */
@QualifierMetadata
@DaggerGenerated
public final class SignUpEmailFragment_MembersInjector implements MembersInjector<SignUpEmailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignUpEmailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // The providers are only stored. None of them is asked for a value until injectMembers is
    // called.
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignUpEmailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignUpEmailFragment_MembersInjector(androidInjectorProvider, activityStarterManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignUpEmailFragment instance) {
    // The DaggerFragment field is set first and the BaseFragment field second, so the fragment's
    // own viewModelFactory is set last. Each get() happens once per injection call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation string names the field being set. A rename must update it, and the field must
   * stay non-private for the assignment.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpEmailFragment.viewModelFactory")
  public static void injectViewModelFactory(SignUpEmailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
