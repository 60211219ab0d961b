/*
 * Fills the christmasListCoordinator field of an existing ChristmasListActivity. Each
 * injectMembers call takes a fresh coordinator from the stored provider and passes it to the
 * static injectChristmasListCoordinator. That method assigns the field directly, so the field must
 * stay visible to this package. create() just wraps the provider in a new injector.
 */
package com.jalmevel.android.ui.address_book.christmas_list.container.ui;

import com.jalmevel.android.ui.address_book.christmas_list.navigation.ChristmasListCoordinator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ChristmasListActivity_MembersInjector implements MembersInjector<ChristmasListActivity> {
  private final Provider<ChristmasListCoordinator> christmasListCoordinatorProvider;

  public ChristmasListActivity_MembersInjector(
      Provider<ChristmasListCoordinator> christmasListCoordinatorProvider) {
    this.christmasListCoordinatorProvider = christmasListCoordinatorProvider;
  }

  public static MembersInjector<ChristmasListActivity> create(
      Provider<ChristmasListCoordinator> christmasListCoordinatorProvider) {
    return new ChristmasListActivity_MembersInjector(christmasListCoordinatorProvider);
  }

  @Override
  public void injectMembers(ChristmasListActivity instance) {
    injectChristmasListCoordinator(instance, christmasListCoordinatorProvider.get());
  }

  /**
   * The annotation names the exact field being set. Calling this again replaces the earlier
   * coordinator without checking it.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.christmas_list.container.ui.ChristmasListActivity.christmasListCoordinator")
  public static void injectChristmasListCoordinator(ChristmasListActivity instance,
      ChristmasListCoordinator christmasListCoordinator) {
    instance.christmasListCoordinator = christmasListCoordinator;
  }
}
