/*
 * Declares a Hilt entry point installed in the fragment component, whose one method lets that
 * component fill the injectable members of a PhotoPickerFragment.
 */
package com.jalmevel.android.ui.productflow.photopicker.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhotoPickerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PhotoPickerFragment_GeneratedInjector {
  void injectPhotoPickerFragment(PhotoPickerFragment photoPickerFragment);
}
