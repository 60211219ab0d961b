/*
 * Entry point installed in the fragment component; its one method fills the injectable fields of a
 * TextEditorFragment, at fragment rather than activity scope.
 */
package com.jalmevel.android.ui.text_editors.text_editor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TextEditorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TextEditorFragment_GeneratedInjector {
  void injectTextEditorFragment(TextEditorFragment textEditorFragment);
}
