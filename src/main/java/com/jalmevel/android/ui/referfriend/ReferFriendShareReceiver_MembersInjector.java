/*
 * Supplies ReferFriendShareReceiver's analyticsRepository: injectMembers pulls one
 * AnalyticsRepository from the stored provider and delegates to the static setter, which assigns
 * the field directly.
 */
package com.jalmevel.android.ui.referfriend;

import com.jalmevel.android.repositories.legacy.AnalyticsRepository;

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
public final class ReferFriendShareReceiver_MembersInjector implements MembersInjector<ReferFriendShareReceiver> {
  // The provider is asked on every injectMembers call, so each receiver instance gets whatever the
  // binding's scope yields at that moment.
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public ReferFriendShareReceiver_MembersInjector(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  public static MembersInjector<ReferFriendShareReceiver> create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new ReferFriendShareReceiver_MembersInjector(analyticsRepositoryProvider);
  }

  @Override
  public void injectMembers(ReferFriendShareReceiver instance) {
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
  }

  // Public and static so another injector or a component can reuse it; the annotation names the
  // exact field it writes.
  @InjectedFieldSignature("com.jalmevel.android.ui.referfriend.ReferFriendShareReceiver.analyticsRepository")
  public static void injectAnalyticsRepository(ReferFriendShareReceiver instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }
}
