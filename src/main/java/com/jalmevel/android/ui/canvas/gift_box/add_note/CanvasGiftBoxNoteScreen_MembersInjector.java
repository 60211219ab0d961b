/*
 * Sets the canvasRepository field of a CanvasGiftBoxNoteScreen from a Provider, either through
 * injectMembers or by calling the static setter directly with a value.
 */
package com.jalmevel.android.ui.canvas.gift_box.add_note;

import com.jalmevel.android.repositories.CanvasRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CanvasGiftBoxNoteScreen_MembersInjector implements MembersInjector<CanvasGiftBoxNoteScreen> {
  /**
   * Final and set once in the constructor; it is asked for a value on every injectMembers call, so
   * whether screens share one repository depends on how the Provider is bound.
   */
  private final Provider<CanvasRepository> canvasRepositoryProvider;

  public CanvasGiftBoxNoteScreen_MembersInjector(
      Provider<CanvasRepository> canvasRepositoryProvider) {
    this.canvasRepositoryProvider = canvasRepositoryProvider;
  }

  public static MembersInjector<CanvasGiftBoxNoteScreen> create(
      Provider<CanvasRepository> canvasRepositoryProvider) {
    return new CanvasGiftBoxNoteScreen_MembersInjector(canvasRepositoryProvider);
  }

  @Override
  public void injectMembers(CanvasGiftBoxNoteScreen instance) {
    injectCanvasRepository(instance, canvasRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.canvas.gift_box.add_note.CanvasGiftBoxNoteScreen.canvasRepository")
  public static void injectCanvasRepository(CanvasGiftBoxNoteScreen instance,
      CanvasRepository canvasRepository) {
    // A direct field write, so canvasRepository must be visible from this package.
    instance.canvasRepository = canvasRepository;
  }
}
