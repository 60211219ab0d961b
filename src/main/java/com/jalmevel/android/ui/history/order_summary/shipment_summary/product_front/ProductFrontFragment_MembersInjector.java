/*
 * Fills the presenter field of a ProductFrontFragment: injectMembers resolves one
 * ProductFrontPresenter from the held provider and hands it to the static injectPresenter, which
 * assigns it.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary.product_front;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ProductFrontFragment_MembersInjector implements MembersInjector<ProductFrontFragment> {
    // Asked once per injectMembers call, so injecting two fragments asks it twice; whether they
    // share a presenter depends on the binding's scope.
    private final Provider<ProductFrontPresenter> presenterProvider;

    public ProductFrontFragment_MembersInjector(Provider<ProductFrontPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProductFrontFragment> create(
            Provider<ProductFrontPresenter> presenterProvider) {
        return new ProductFrontFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ProductFrontFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    @InjectedFieldSignature("com.jalmevel.android.ui.history.order_summary.shipment_summary.product_front.ProductFrontFragment.presenter")
    public static void injectPresenter(ProductFrontFragment instance,
                                       ProductFrontPresenter presenter) {
        // Plain field write: ProductFrontFragment.presenter must not be private, and a null
        // argument is stored unchanged.
        instance.presenter = presenter;
    }
}
