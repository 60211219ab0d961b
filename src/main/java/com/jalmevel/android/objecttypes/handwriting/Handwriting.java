/*
 * Value object for the handwriting add-on: credits, duration, status, and start and end timestamps
 * in seconds. It is created only through the Builder. The constructor pulls `DeviceRepository`
 * from the Hilt singleton graph via the `Injector` entry point on
 * `ApplicationController.instance`, so that must be initialized before `build()`. `getStatus`
 * ignores the stored `status` field. It recomputes the status on each call from the timestamps
 * against server time, multiplying seconds by 1000 for Calendar.
 */
package com.jalmevel.android.objecttypes.handwriting;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.repositories.DeviceRepository;

import java.util.Calendar;

import javax.inject.Inject;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

public class Handwriting {

    public static final int DEFAULT_HANDWRITING_PRICE = 1;
    public static final int DEFAULT_HANDWRITING_DURATION = 90;

    public static final int STATUS_NONE = 0;
    public static final int STATUS_ACTIVE = 1;
    public static final int STATUS_EXPIRED = 2;

    private int credits;

    private int duration;

    private int status;

    private long startTimestamp;

    private long endTimestamp;

    private long nowTimestamp;

    @Inject
    public
    DeviceRepository deviceRepository;

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getCredits() {
        return credits;
    }

    public int getDuration() {
        return duration;
    }

    public long getEnd() {
        return endTimestamp;
    }

    public long getStart() {
        return startTimestamp;
    }


    @Deprecated
    public int getStatus() {
        // Overwrites `nowTimestamp` on every call. If this is 0 or less, `now` keeps the device
        // clock. A negative value still forces STATUS_NONE through the `nowTimestamp >= 0` check
        // below.
        nowTimestamp = deviceRepository.getCurrentServerTimeStampInSec();

        Calendar now = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();

        if(nowTimestamp > 0) {
            now.setTimeInMillis(nowTimestamp * 1000);
        }
        start.setTimeInMillis(startTimestamp * 1000);
        end.setTimeInMillis(endTimestamp * 1000);

        // Trace with start=1000 and end=2000. now=1500 gives ACTIVE. now=2000 gives EXPIRED,
        // because the end is exclusive. now=1000 gives EXPIRED, because `start.before(now)` is
        // false. now=999 gives NONE, and so does a start or end of 0.
        if(startTimestamp > 0 && endTimestamp > 0 && nowTimestamp >= 0 && !now.before(start)) {
            if(start.before(now) && now.before(end)) {
                return STATUS_ACTIVE;
            } else {
                return STATUS_EXPIRED;
            }
        }
        else {
            return STATUS_NONE;
        }
    }

    /** Hilt's way into the singleton graph for this class, which is built with new. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Injector {
        void inject(Handwriting handwriting);
    }

    private Handwriting(Builder builder) {
        // Injection runs before the fields are copied, so `deviceRepository` is set by the time
        // `getStatus` can be called.
        EntryPoints.get(ApplicationController.instance, Injector.class).inject(this);
        credits = builder.credits;
        duration = builder.duration;
        status = builder.status;
        startTimestamp = builder.start;
        endTimestamp = builder.end;
    }

    public static final class Builder {
        private int credits;
        private int duration;
        private int status;
        private long start;
        private long end;

        private Builder() {
        }

        public Handwriting build() {
            return new Handwriting(this);
        }

        public Builder credits(int credits) {
            this.credits = credits;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder end(long end) {
            this.end = end;
            return this;
        }

        public Builder start(long start) {
            this.start = start;
            return this;
        }

        public Builder status(int status) {
            this.status = status;
            return this;
        }
    }
}
