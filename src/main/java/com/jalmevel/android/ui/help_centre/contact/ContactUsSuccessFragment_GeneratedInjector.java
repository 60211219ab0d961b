/*
 * Declares the entry point, installed in the fragment component, whose single method injects the
 * fields of a ContactUsSuccessFragment.
 */
package com.jalmevel.android.ui.help_centre.contact;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContactUsSuccessFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ContactUsSuccessFragment_GeneratedInjector {
  void injectContactUsSuccessFragment(ContactUsSuccessFragment contactUsSuccessFragment);
}
