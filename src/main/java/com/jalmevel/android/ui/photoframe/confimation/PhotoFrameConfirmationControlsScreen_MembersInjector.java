/*
 * Generated members injector that fills the screen's package-visible creditsRepository field. The
 * constructor and create only store the provider. injectMembers pulls one repository from it per
 * call and assigns it through the static injectCreditsRepository, which can also be called
 * directly with any repository instance.
 */
package com.jalmevel.android.ui.photoframe.confimation;

import com.jalmevel.android.repositories.legacy.CreditsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PhotoFrameConfirmationControlsScreen_MembersInjector implements MembersInjector<PhotoFrameConfirmationControlsScreen> {
  private final Provider<CreditsRepository> creditsRepositoryProvider;

  public PhotoFrameConfirmationControlsScreen_MembersInjector(
      Provider<CreditsRepository> creditsRepositoryProvider) {
    this.creditsRepositoryProvider = creditsRepositoryProvider;
  }

  public static MembersInjector<PhotoFrameConfirmationControlsScreen> create(
      Provider<CreditsRepository> creditsRepositoryProvider) {
    return new PhotoFrameConfirmationControlsScreen_MembersInjector(creditsRepositoryProvider);
  }

  @Override
  public void injectMembers(PhotoFrameConfirmationControlsScreen instance) {
    // Calls get() once per injection. Whether each screen receives a shared repository depends on
    // how that binding is scoped.
    injectCreditsRepository(instance, creditsRepositoryProvider.get());
  }

  /**
   * The signature string names the exact field this method writes.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.photoframe.confimation.PhotoFrameConfirmationControlsScreen.creditsRepository")
  public static void injectCreditsRepository(PhotoFrameConfirmationControlsScreen instance,
      CreditsRepository creditsRepository) {
    instance.creditsRepository = creditsRepository;
  }
}
