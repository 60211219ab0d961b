/*
 * Entry point installed in Hilt's FragmentComponent; that component implements
 * injectReferFriendFragment, which fills the given fragment's injected members.
 */
package com.jalmevel.android.ui.referfriend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReferFriendFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReferFriendFragment_GeneratedInjector {
  void injectReferFriendFragment(ReferFriendFragment referFriendFragment);
}
