/*
 * Declares a Hilt entry point installed in the fragment component. Casting that component to this
 * interface gives the one method that fills MyPermissionFragment's injected fields.
 */
package com.jalmevel.android.ui.account.settings.user;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyPermissionFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface MyPermissionFragment_GeneratedInjector {
  void injectMyPermissionFragment(MyPermissionFragment myPermissionFragment);
}
