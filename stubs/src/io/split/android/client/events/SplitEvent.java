// Stand-in for the Split SDK's SplitEvent (see io.split.android.client.SplitFactoryBuilder).
package io.split.android.client.events;

public enum SplitEvent {
    SDK_READY, SDK_READY_FROM_CACHE, SDK_READY_TIMED_OUT
}
