/*
 * Fills a RelationshipsFragment's injected fields from three providers supplied at construction,
 * and calls no provider until injection. injectMembers first writes the activity starter field
 * declared on BaseFragment through BaseFragment_MembersInjector. It then writes this class's own
 * viewModelFactory through injectViewModelFactory.
 */
package com.jalmevel.android.ui.address_book.relationship_flow;

import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RelationshipsFragment_MembersInjector implements MembersInjector<RelationshipsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public RelationshipsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RelationshipsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new RelationshipsFragment_MembersInjector(androidInjectorProvider, activityStarterManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Calls get() on the activity starter and view model factory providers once per injection, in
   * that order, so every injected fragment triggers a fresh fetch from each.
   */
  @Override
  public void injectMembers(RelationshipsFragment instance) {
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Takes the app's ViewModelFactory type rather than the androidx interface used by the activity
   * injector. The direct assignment requires the fragment's field to be visible to this package.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.relationship_flow.RelationshipsFragment.viewModelFactory")
  public static void injectViewModelFactory(RelationshipsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
