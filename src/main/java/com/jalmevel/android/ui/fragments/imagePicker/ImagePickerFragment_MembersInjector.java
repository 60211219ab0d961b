package com.jalmevel.android.ui.fragments.imagePicker;

import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Field injector for ImagePickerFragment. Each injectMembers call runs get() once per provider, so
 * whether instances are shared depends on how each binding is scoped.
 */
@QualifierMetadata
@DaggerGenerated
public final class ImagePickerFragment_MembersInjector
    implements MembersInjector<ImagePickerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ImagePickerPresenter> presenterProvider;

  public ImagePickerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ImagePickerPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ImagePickerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ImagePickerPresenter> presenterProvider) {
    return new ImagePickerFragment_MembersInjector(
        androidInjectorProvider, activityStarterManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ImagePickerFragment instance) {
    // Supertype fields are set before this class's own field, following the hierarchy from
    // DaggerFragment through BaseFragment down to the presenter.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation names the target field, and the field cannot be private because the value is
   * assigned to it directly.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.fragments.imagePicker.ImagePickerFragment.presenter")
  public static void injectPresenter(ImagePickerFragment instance, ImagePickerPresenter presenter) {
    instance.presenter = presenter;
  }
}
