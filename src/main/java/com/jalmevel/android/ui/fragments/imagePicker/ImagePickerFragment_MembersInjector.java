/*
 * Fills an ImagePickerFragment's injected fields from two providers: the ActivityStarterManager
 * inherited from BaseFragment and the fragment's own presenter. create and the constructor only
 * store the providers, so nothing is resolved until injectMembers runs.
 */
package com.jalmevel.android.ui.fragments.imagePicker;

import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ImagePickerFragment_MembersInjector
    implements MembersInjector<ImagePickerFragment> {
  /**
   * Used only through BaseFragment_MembersInjector, because the field it fills is declared on the
   * supertype.
   */
  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ImagePickerPresenter> presenterProvider;

  public ImagePickerFragment_MembersInjector(
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ImagePickerPresenter> presenterProvider) {
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ImagePickerFragment> create(
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ImagePickerPresenter> presenterProvider) {
    return new ImagePickerFragment_MembersInjector(
        activityStarterManagerProvider, presenterProvider);
  }

  /**
   * Calls get on each provider once per injection, so the fragment receives whatever instances
   * those providers return at that moment.
   */
  @Override
  public void injectMembers(ImagePickerFragment instance) {
    // Supertype fields are set before this class's own field, from BaseFragment down to the
    // presenter.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must be visible from this package.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.fragments.imagePicker.ImagePickerFragment.presenter")
  public static void injectPresenter(ImagePickerFragment instance, ImagePickerPresenter presenter) {
    instance.presenter = presenter;
  }
}
