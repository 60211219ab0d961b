/*
 * Hilt entry point installed in the fragment component. The component implements
 * injectBlocksFragment to fill a BlocksFragment's injected fields, and BlocksFragment is recorded
 * as the originating class.
 */
package com.jalmevel.android.ui.blocks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BlocksFragment.class
)
public interface BlocksFragment_GeneratedInjector {
  void injectBlocksFragment(BlocksFragment blocksFragment);
}
