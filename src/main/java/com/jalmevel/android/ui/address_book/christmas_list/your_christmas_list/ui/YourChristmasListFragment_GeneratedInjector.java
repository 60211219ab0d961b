/*
 * Hilt entry point installed in FragmentComponent; the generated fragment component implements
 * this one method to inject dependencies into a YourChristmasListFragment instance.
 */
package com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = YourChristmasListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YourChristmasListFragment_GeneratedInjector {
  void injectYourChristmasListFragment(YourChristmasListFragment fragment);
}
