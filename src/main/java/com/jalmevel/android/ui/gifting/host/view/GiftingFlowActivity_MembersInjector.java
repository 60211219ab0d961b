/*
 * Injects a GiftingFlowActivity by writing a GiftingCoordinator straight into its mCoordinator
 * field. Each injectMembers call reads one coordinator from the provider and passes it to the
 * static injectMCoordinator. That static method can also be called on its own with a coordinator
 * already in hand.
 */
package com.jalmevel.android.ui.gifting.host.view;

import com.jalmevel.android.ui.gifting.navigation.GiftingCoordinator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GiftingFlowActivity_MembersInjector implements MembersInjector<GiftingFlowActivity> {
  private final Provider<GiftingCoordinator> mCoordinatorProvider;

  public GiftingFlowActivity_MembersInjector(Provider<GiftingCoordinator> mCoordinatorProvider) {
    this.mCoordinatorProvider = mCoordinatorProvider;
  }

  public static MembersInjector<GiftingFlowActivity> create(
      Provider<GiftingCoordinator> mCoordinatorProvider) {
    return new GiftingFlowActivity_MembersInjector(mCoordinatorProvider);
  }

  @Override
  public void injectMembers(GiftingFlowActivity instance) {
    injectMCoordinator(instance, mCoordinatorProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.gifting.host.view.GiftingFlowActivity.mCoordinator")
  public static void injectMCoordinator(GiftingFlowActivity instance,
      GiftingCoordinator mCoordinator) {
    // This direct write from another class requires mCoordinator to be non-private and visible in
    // this package; the annotation above records the field's full name.
    instance.mCoordinator = mCoordinator;
  }
}
