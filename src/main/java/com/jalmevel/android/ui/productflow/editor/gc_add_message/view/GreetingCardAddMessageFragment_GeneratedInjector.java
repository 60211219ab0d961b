/*
 * Declares the entry point through which Hilt's fragment component injects the dependencies of
 * GreetingCardAddMessageFragment.
 */
package com.jalmevel.android.ui.productflow.editor.gc_add_message.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GreetingCardAddMessageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GreetingCardAddMessageFragment_GeneratedInjector {
  /**
   * The component installed into FragmentComponent implements this method, so the fragment's
   * injected members are resolved from that component's bindings.
   */
  void injectGreetingCardAddMessageFragment(
      GreetingCardAddMessageFragment greetingCardAddMessageFragment);
}
