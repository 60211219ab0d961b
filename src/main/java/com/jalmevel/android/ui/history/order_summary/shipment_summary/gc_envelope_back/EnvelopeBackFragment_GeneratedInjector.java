/*
 * Hilt entry point installed in the fragment component: the component implements this interface,
 * so a caller holding the component can pass in an EnvelopeBackFragment and have its injected
 * fields filled.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary.gc_envelope_back;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = EnvelopeBackFragment.class
)
public interface EnvelopeBackFragment_GeneratedInjector {
    void injectEnvelopeBackFragment(EnvelopeBackFragment envelopeBackFragment);
}
