/*
 * Declares the entry point Hilt installs in the fragment component. Its single method injects
 * dependencies into a HistoryTabFragment using that component's bindings.
 */
package com.jalmevel.android.ui.history.history_tab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HistoryTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HistoryTabFragment_GeneratedInjector {
  void injectHistoryTabFragment(HistoryTabFragment historyTabFragment);
}
