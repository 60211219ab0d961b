/*
 * One stateless object can act as a Predicate, an error callback, a retry rule for the
 * datatransport HTTP backend, a cursor reducer for SQLiteEventStore, or an ExoPlayer Bundleable
 * creator. Only test, fromBundle and run read the selector, while shouldRetry and apply behave the
 * same for every selector value. The selector ranges overlap across methods: 0 means a
 * ControlsEvent test in test but a TrackSelectionParameters build in fromBundle. A caller must
 * therefore pick the selector that fits the role it uses the instance for.
 */
package com.jalmevel.android.ui.canvas;

import android.database.Cursor;
import android.os.Bundle;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.RetryStrategy;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.jalmevel.android.ui.controls.ControlsEvent;
import com.jalmevel.android.ui.onboarding.OnBoardingViewModel;
import com.jalmevel.android.ui.payment.add.AddPaymentMethodPresenter;
import com.jalmevel.android.ui.photoframe.PhotoFramePresenter;
import com.jalmevel.android.utils.rx.RxErrorRunnable;

import io.reactivex.functions.Predicate;

import java.net.URL;
import java.util.ArrayList;

public final class CanvasPresenter$$ExternalSyntheticLambda25 implements RetryStrategy, SQLiteEventStore.Function, Bundleable.Creator, Predicate, RxErrorRunnable {
    /**
     * Selector read by test, fromBundle and run, and each of those methods maps its values
     * differently.
     */
    public final int $r8$classId;

    public CanvasPresenter$$ExternalSyntheticLambda25(int i) {
        this.$r8$classId = i;
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return CanvasPresenter.$r8$lambda$eLGHZyQwiNIjWFXfSw0Bd2pJz98((ControlsEvent) obj);
            default:
                // Every selector other than 0 is treated as the PhotoFramePresenter Boolean test,
                // so the item must be a Boolean.
                return PhotoFramePresenter.$r8$lambda$HcDni5QH__TWuF7tGgu6kZKTYDk((Boolean) obj);
        }
    }

    @Override // com.google.android.datatransport.runtime.retries.RetryStrategy
    public final Object shouldRetry(Object obj, Object obj2) {
        // Returns the next request to try, or null to stop. Only a redirect URL in the response
        // produces another attempt. For example, a response with redirectUrl set yields a new
        // HttpRequest to that URL carrying the original body and api key, and a response without
        // one returns null.
        CctTransportBackend.HttpRequest httpRequest = (CctTransportBackend.HttpRequest) obj;
        CctTransportBackend.HttpResponse httpResponse = (CctTransportBackend.HttpResponse) obj2;
        URL url = httpResponse.redirectUrl;
        if (url == null) {
            return null;
        }
        Logging.d("CctTransportBackend", "Following redirect to: %s", url);
        return new CctTransportBackend.HttpRequest(httpResponse.redirectUrl, httpRequest.requestBody, httpRequest.apiKey);
    }

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function
    public final Object apply(Object obj) {
        // Joins the first-column blob of every remaining cursor row into one byte array. The first
        // pass collects the blobs and sums their lengths so the result can be allocated once at
        // exact size. The second pass copies each blob at a running offset. Blobs of 3 and 5 bytes
        // give an 8-byte array with the second blob starting at offset 3. An empty cursor yields a
        // zero-length array. The cursor is advanced here but not closed.
        Cursor cursor = (Cursor) obj;
        Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            arrayList.add(blob);
            i += blob.length;
        }
        byte[] bArr = new byte[i];
        int i2 = 0;
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            byte[] bArr2 = (byte[]) arrayList.get(i3);
            System.arraycopy(bArr2, 0, bArr, i2, bArr2.length);
            i2 += bArr2.length;
        }
        return bArr;
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Selectors 0, 1, 2 and every value other than 3 rebuild TrackSelectionParameters from the
        // bundle. Only 3 builds a Player.PositionInfo.
        switch (this.$r8$classId) {
            case 0:
            case 1:
            case 2:
            default: {
                TrackSelectionParameters parameters = TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT;
                return new TrackSelectionParameters.Builder(bundle).build();
            }
            case 3:
                // Reads each field by key index 0 through 6. A missing int key falls back to -1,
                // and a missing long position falls back to -9223372036854775807L. A missing media
                // item bundle gives null through fromNullableBundle. The first and fourth
                // constructor arguments are always null here.
                return new Player.PositionInfo(null, bundle.getInt(Player.PositionInfo.keyForField(0), -1), (MediaItem) BundleableUtil.fromNullableBundle(MediaItem.CREATOR, bundle.getBundle(Player.PositionInfo.keyForField(1))), null, bundle.getInt(Player.PositionInfo.keyForField(2), -1), bundle.getLong(Player.PositionInfo.keyForField(3), -9223372036854775807L), bundle.getLong(Player.PositionInfo.keyForField(4), -9223372036854775807L), bundle.getInt(Player.PositionInfo.keyForField(5), -1), bundle.getInt(Player.PositionInfo.keyForField(6), -1));
        }
    }

    @Override // com.jalmevel.android.utils.rx.RxErrorRunnable
    public final void run(Throwable th) {
        // Selector 5 routes the error to OnBoardingViewModel, and every other value routes it to
        // AddPaymentMethodPresenter.
        switch (this.$r8$classId) {
            case 5:
                OnBoardingViewModel.$r8$lambda$RbTgaGpFav6VqyC86F8k4wHEwr0(th);
                return;
            default:
                AddPaymentMethodPresenter.$r8$lambda$UfWrS3CP2m0Qx5mNAdaqT2NEEA8(th);
                return;
        }
    }
}
