/*
 * Fills the presenter field of an EnvelopeBackFragment: injectMembers resolves one
 * EnvelopeBackPresenter from the held provider and passes it to the static injectPresenter, which
 * assigns the field.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary.gc_envelope_back;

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
public final class EnvelopeBackFragment_MembersInjector implements MembersInjector<EnvelopeBackFragment> {
    // Resolved once per injectMembers call; whether calls share a presenter depends on the scope
    // of the presenter's binding, not on this class.
    private final Provider<EnvelopeBackPresenter> presenterProvider;

    public EnvelopeBackFragment_MembersInjector(Provider<EnvelopeBackPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EnvelopeBackFragment> create(
            Provider<EnvelopeBackPresenter> presenterProvider) {
        return new EnvelopeBackFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EnvelopeBackFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    @InjectedFieldSignature("com.jalmevel.android.ui.history.order_summary.shipment_summary.gc_envelope_back.EnvelopeBackFragment.presenter")
    public static void injectPresenter(EnvelopeBackFragment instance,
                                       EnvelopeBackPresenter presenter) {
        // Direct write, so EnvelopeBackFragment.presenter must be visible from this package and
        // not private.
        instance.presenter = presenter;
    }
}
