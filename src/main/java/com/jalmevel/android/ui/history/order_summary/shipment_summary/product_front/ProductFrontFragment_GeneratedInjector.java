/*
 * Hilt entry point installed in the fragment component; casting the component to this interface
 * lets a caller fill a ProductFrontFragment's injected fields.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary.product_front;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = ProductFrontFragment.class
)
public interface ProductFrontFragment_GeneratedInjector {
    void injectProductFrontFragment(ProductFrontFragment productFrontFragment);
}
