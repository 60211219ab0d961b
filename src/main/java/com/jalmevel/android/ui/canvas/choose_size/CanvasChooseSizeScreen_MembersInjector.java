/*
 * Supplies the screen's canvasRepository field: it holds a Provider, and injectMembers takes an
 * instance from it and writes it into the package-visible field through the static
 * injectCanvasRepository. That static method can also be called directly with a repository already
 * in hand. create has the same effect as the constructor.
 */
package com.jalmevel.android.ui.canvas.choose_size;

import com.jalmevel.android.repositories.CanvasRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CanvasChooseSizeScreen_MembersInjector implements MembersInjector<CanvasChooseSizeScreen> {
  private final Provider<CanvasRepository> canvasRepositoryProvider;

  public CanvasChooseSizeScreen_MembersInjector(
      Provider<CanvasRepository> canvasRepositoryProvider) {
    this.canvasRepositoryProvider = canvasRepositoryProvider;
  }

  public static MembersInjector<CanvasChooseSizeScreen> create(
      Provider<CanvasRepository> canvasRepositoryProvider) {
    return new CanvasChooseSizeScreen_MembersInjector(canvasRepositoryProvider);
  }

  @Override
  public void injectMembers(CanvasChooseSizeScreen instance) {
    // The provider is asked once per injection; whether this yields a new repository depends on
    // how the provider is scoped.
    injectCanvasRepository(instance, canvasRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.canvas.choose_size.CanvasChooseSizeScreen.canvasRepository")
  public static void injectCanvasRepository(CanvasChooseSizeScreen instance,
      CanvasRepository canvasRepository) {
    instance.canvasRepository = canvasRepository;
  }
}
