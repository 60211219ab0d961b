/*
 * Fills the presenter field of a TimelineLayout: injectMembers resolves one TimelinePresenter from
 * the held provider and passes it to the static injectPresenter, which assigns the field.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline;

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
public final class TimelineLayout_MembersInjector implements MembersInjector<TimelineLayout> {
    private final Provider<TimelinePresenter> presenterProvider;

    public TimelineLayout_MembersInjector(Provider<TimelinePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TimelineLayout> create(
            Provider<TimelinePresenter> presenterProvider) {
        return new TimelineLayout_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TimelineLayout instance) {
        // One provider call per injection; the presenter's scope, not this class, decides whether
        // layouts share it.
        injectPresenter(instance, presenterProvider.get());
    }

    @InjectedFieldSignature("com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline.TimelineLayout.presenter")
    public static void injectPresenter(TimelineLayout instance, TimelinePresenter presenter) {
        // Direct assignment, so TimelineLayout.presenter must be reachable from this package; a
        // null argument is kept as is.
        instance.presenter = presenter;
    }
}
