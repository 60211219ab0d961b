/*
 * Entry point installed in the singleton component; its single method takes an
 * ApplicationController that already exists and injects its fields rather than constructing one.
 */
package com.jalmevel.android;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = ApplicationController.class
)
public interface ApplicationController_GeneratedInjector {
  void injectApplicationController(ApplicationController applicationController);
}
