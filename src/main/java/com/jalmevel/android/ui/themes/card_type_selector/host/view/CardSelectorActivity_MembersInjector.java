/*
 * Fills CardSelectorActivity's mCoordinator field from a coordinator provider. injectMembers takes
 * one instance from the provider on each call and hands it to the static injectMCoordinator, which
 * assigns the field directly, so the field must be reachable from this package.
 */
package com.jalmevel.android.ui.themes.card_type_selector.host.view;

import com.jalmevel.android.ui.themes.card_type_selector.navigation.CardSelectorCoordinator;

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
    "KotlinInternalInJava",
    "cast"
})
public final class CardSelectorActivity_MembersInjector implements MembersInjector<CardSelectorActivity> {
  private final Provider<CardSelectorCoordinator> mCoordinatorProvider;

  public CardSelectorActivity_MembersInjector(
      Provider<CardSelectorCoordinator> mCoordinatorProvider) {
    this.mCoordinatorProvider = mCoordinatorProvider;
  }

  public static MembersInjector<CardSelectorActivity> create(
      Provider<CardSelectorCoordinator> mCoordinatorProvider) {
    return new CardSelectorActivity_MembersInjector(mCoordinatorProvider);
  }

  @Override
  public void injectMembers(CardSelectorActivity instance) {
    // The provider is asked again on every call, so whether two activities share one coordinator
    // depends entirely on the provider passed in.
    injectMCoordinator(instance, mCoordinatorProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.themes.card_type_selector.host.view.CardSelectorActivity.mCoordinator")
  public static void injectMCoordinator(CardSelectorActivity instance,
      CardSelectorCoordinator mCoordinator) {
    instance.mCoordinator = mCoordinator;
  }
}
