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
 * Sets the fields of an existing SignUpNameFragment. The fragment is created elsewhere.
 */
@QualifierMetadata
@DaggerGenerated
public final class SignUpNameFragment_MembersInjector implements MembersInjector<SignUpNameFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignUpNameFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Storing the providers resolves nothing. Values are fetched only inside injectMembers.
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignUpNameFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignUpNameFragment_MembersInjector(androidInjectorProvider, activityStarterManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignUpNameFragment instance) {
    // Superclass fields are set before subclass fields, so viewModelFactory is set last. A fresh
    // get() is made on each provider every time a fragment is injected.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Keep the string equal to the field's fully qualified name. The field must stay visible to this
   * package for the direct write.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpNameFragment.viewModelFactory")
  public static void injectViewModelFactory(SignUpNameFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
