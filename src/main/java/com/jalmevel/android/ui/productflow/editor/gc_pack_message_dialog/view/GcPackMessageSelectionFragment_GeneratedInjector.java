/*
 * Declares the entry point through which Hilt's fragment component injects the dependencies of
 * GcPackMessageSelectionFragment.
 */
package com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GcPackMessageSelectionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GcPackMessageSelectionFragment_GeneratedInjector {
  /**
   * The component installed into FragmentComponent implements this method, so the fragment's
   * injected members come from that component's bindings.
   */
  void injectGcPackMessageSelectionFragment(
      GcPackMessageSelectionFragment gcPackMessageSelectionFragment);
}
