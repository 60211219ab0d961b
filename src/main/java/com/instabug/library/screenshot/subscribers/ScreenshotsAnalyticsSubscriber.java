/*
 * Holds in a static field the subscription of the common analytics collector to the screenshots
 * analytics event bus. subscribe connects only when no subscription is held. unsubscribe disposes
 * any held subscription and clears the field, so a later subscribe reconnects.
 */
package com.instabug.library.screenshot.subscribers;

import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;

public final class ScreenshotsAnalyticsSubscriber {
    public static IBGDisposable subscription;

    public static final ScreenshotsAnalyticsSubscriber INSTANCE = new ScreenshotsAnalyticsSubscriber();

    public static final void subscribe() {
        if (subscription == null) {
            subscription = ScreenshotsAnalyticsEventBus.INSTANCE.subscribe(CoreServiceLocator.getCommonAnalyticsCollector());
        }
    }

    public static final void unsubscribe() {
        IBGDisposable subscription = ScreenshotsAnalyticsSubscriber.subscription;
        if (subscription != null) {
            subscription.dispose();
        }

        ScreenshotsAnalyticsSubscriber.subscription = null;
    }
}
