/*
 * Hilt entry point installed in FragmentComponent, so the generated fragment component implements
 * the single method that injects dependencies into a ChristmasListFragment instance.
 */
package com.jalmevel.android.ui.address_book.christmas_list.main.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChristmasListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChristmasListFragment_GeneratedInjector {
  void injectChristmasListFragment(ChristmasListFragment fragment);
}
