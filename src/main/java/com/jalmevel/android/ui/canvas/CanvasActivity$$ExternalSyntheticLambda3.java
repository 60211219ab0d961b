/*
 * Puts five unrelated callback interfaces on one object that holds a single captured value. The
 * interface method that is invoked decides the route: date picks go to CanvasActivity, task
 * continuations to FirebaseRemoteConfig, Rx errors to CheckoutViewModel, deferred providers to the
 * Crashlytics native proxy, and predicate tests to GetUserCountryUseCase.
 */
package com.jalmevel.android.ui.canvas;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalmevel.android.ui.payment.checkout.CheckoutViewModel;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.utils.rx.RxErrorRunnable;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * No selector field: each instance is valid only through the interface whose handler casts f$0 to
 * that instance's actual type.
 */
public final class CanvasActivity$$ExternalSyntheticLambda3 implements DatePickerDialog.OnDateSetListener, Continuation, RxErrorRunnable, Predicate, Deferred.DeferredHandler {
    public final Object f$0;

    public CanvasActivity$$ExternalSyntheticLambda3(Object obj) {
        this.f$0 = obj;
    }

    @Override // com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePickerDialog datePickerDialog, int i, int i2, int i3) {
        // The picked year, month and day are forwarded unchanged, in the order the picker supplied
        // them.
        CanvasActivity.$r8$lambda$IJLVMdVHPIDeOP_wjC9TW8vqriE((CanvasActivity) this.f$0, datePickerDialog, i, i2, i3);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The handler's return value becomes the continuation's result, so it shapes the Task that
        // chains from this one.
        return FirebaseRemoteConfig.$r8$lambda$jaisR09Ce9JaIIQwbTp50mxBpwc((FirebaseRemoteConfig) this.f$0, task);
    }

    @Override // com.jalmevel.android.utils.rx.RxErrorRunnable
    public final void run(Throwable th) {
        CheckoutViewModel.$r8$lambda$tGJmpnEr8KjDqgFglTNVO1IMLzQ((CheckoutViewModel) this.f$0, th);
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.$r8$lambda$12h5AW_t0vMV0RC2bjePziwFlY0((CrashlyticsNativeComponentDeferredProxy) this.f$0, provider);
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        // The stored Function1 is handed to the use case along with the tested item, and the
        // boolean that comes back decides whether the item passes the filter.
        return GetUserCountryUseCase.$r8$lambda$56gxKxeS3f1_0RMXm3ctrkT66F8((Function1) this.f$0, obj);
    }
}
