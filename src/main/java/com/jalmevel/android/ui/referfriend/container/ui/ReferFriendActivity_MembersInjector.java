/*
 * Fills the three injection points of ReferFriendActivity in order: first the androidInjector
 * field inherited from DaggerAppCompatActivity, set through that class's injector, then the
 * activity's own referFriendCoordinator, then viewModelProvider. The first two are resolved with
 * get() at injection time. The third receives the provider itself, so the activity can obtain its
 * view-model factory later and as often as it needs.
 */
package com.jalmevel.android.ui.referfriend.container.ui;

import com.jalmevel.android.ui.referfriend.container.viewmodel.ReferFriendActivityViewModel;
import com.jalmevel.android.ui.referfriend.navigation.ReferFriendCoordinator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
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
public final class ReferFriendActivity_MembersInjector implements MembersInjector<ReferFriendActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ReferFriendCoordinator> referFriendCoordinatorProvider;

  private final Provider<ReferFriendActivityViewModel.Factory> viewModelProvider;

  // Only stores the three providers; none is called until injectMembers runs.
  public ReferFriendActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ReferFriendCoordinator> referFriendCoordinatorProvider,
      Provider<ReferFriendActivityViewModel.Factory> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.referFriendCoordinatorProvider = referFriendCoordinatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ReferFriendActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ReferFriendCoordinator> referFriendCoordinatorProvider,
      Provider<ReferFriendActivityViewModel.Factory> viewModelProvider) {
    return new ReferFriendActivity_MembersInjector(androidInjectorProvider, referFriendCoordinatorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ReferFriendActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectReferFriendCoordinator(instance, referFriendCoordinatorProvider.get());
    // Passes viewModelProvider without calling get(), so no ReferFriendActivityViewModel.Factory
    // is created during injection. Each later get() on the activity's side may return a new or
    // shared factory, depending on how the binding is scoped.
    injectViewModelProvider(instance, viewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.referfriend.container.ui.ReferFriendActivity.referFriendCoordinator")
  public static void injectReferFriendCoordinator(ReferFriendActivity instance,
      ReferFriendCoordinator referFriendCoordinator) {
    instance.referFriendCoordinator = referFriendCoordinator;
  }

  // Takes a Provider rather than a Factory, so the matching field in ReferFriendActivity must be a
  // Provider<ReferFriendActivityViewModel.Factory>.
  @InjectedFieldSignature("com.jalmevel.android.ui.referfriend.container.ui.ReferFriendActivity.viewModelProvider")
  public static void injectViewModelProvider(ReferFriendActivity instance,
      Provider<ReferFriendActivityViewModel.Factory> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
