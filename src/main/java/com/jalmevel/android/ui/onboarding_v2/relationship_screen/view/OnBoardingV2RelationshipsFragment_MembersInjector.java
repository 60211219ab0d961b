/*
 * Injects the one field of an OnBoardingV2RelationshipsFragment: the provider of its
 * OnBoardingRelationshipsViewModel. The provider is stored unresolved, so no view model exists
 * right after injection. The fragment gets one by calling get(). When that provider is
 * OnBoardingRelationshipsViewModel_Factory, each get builds a new view model.
 */
package com.jalmevel.android.ui.onboarding_v2.relationship_screen.view;

import com.jalmevel.android.ui.onboarding_v2.relationship_screen.view_model.OnBoardingRelationshipsViewModel;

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
public final class OnBoardingV2RelationshipsFragment_MembersInjector implements MembersInjector<OnBoardingV2RelationshipsFragment> {
  private final Provider<OnBoardingRelationshipsViewModel> viewModelProvider;

  public OnBoardingV2RelationshipsFragment_MembersInjector(
      Provider<OnBoardingRelationshipsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnBoardingV2RelationshipsFragment> create(
      Provider<OnBoardingRelationshipsViewModel> viewModelProvider) {
    return new OnBoardingV2RelationshipsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OnBoardingV2RelationshipsFragment instance) {
    // This is the only step of injection, so injectMembers never touches the view model's own
    // dependencies.
    injectViewModelProvider(instance, viewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.onboarding_v2.relationship_screen.view.OnBoardingV2RelationshipsFragment.viewModelProvider")
  public static void injectViewModelProvider(OnBoardingV2RelationshipsFragment instance,
      Provider<OnBoardingRelationshipsViewModel> viewModelProvider) {
    // This writes the field directly, so it must stay visible from this package.
    instance.viewModelProvider = viewModelProvider;
  }
}
