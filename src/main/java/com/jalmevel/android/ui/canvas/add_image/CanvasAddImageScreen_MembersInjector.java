/*
 * Sets the canvasRepository field of a CanvasAddImageScreen from a Dagger Provider. injectMembers
 * asks the provider for a repository on every call and writes it through the static
 * injectCanvasRepository. That static method can also be called directly when an instance and
 * repository are already at hand.
 */
package com.jalmevel.android.ui.canvas.add_image;

import com.jalmevel.android.repositories.CanvasRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CanvasAddImageScreen_MembersInjector implements MembersInjector<CanvasAddImageScreen> {
  private final Provider<CanvasRepository> canvasRepositoryProvider;

  public CanvasAddImageScreen_MembersInjector(Provider<CanvasRepository> canvasRepositoryProvider) {
    this.canvasRepositoryProvider = canvasRepositoryProvider;
  }

  public static MembersInjector<CanvasAddImageScreen> create(
      Provider<CanvasRepository> canvasRepositoryProvider) {
    return new CanvasAddImageScreen_MembersInjector(canvasRepositoryProvider);
  }

  @Override
  public void injectMembers(CanvasAddImageScreen instance) {
    // Provider.get is called on each injection; whether it returns a shared repository depends on
    // how the provider is bound.
    injectCanvasRepository(instance, canvasRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.canvas.add_image.CanvasAddImageScreen.canvasRepository")
  public static void injectCanvasRepository(CanvasAddImageScreen instance,
      CanvasRepository canvasRepository) {
    instance.canvasRepository = canvasRepository;
  }
}
