/*
 * Acts as four unrelated callbacks in one type: it rebuilds AudioAttributes from a Bundle,
 * supplies an extractor factory with a single ADTS extractor, forwards errors to a
 * CreditLedgerPresenter handler, and tests events as an RxJava Predicate. Only test reads
 * `$r8$classId`. The other three methods ignore it, so every instance behaves the same for them.
 */
package com.jalmevel.android.ui.canvas;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.jalmevel.android.ui.account.credit_logs.CreditLedgerPresenter;
import com.jalmevel.android.ui.controls.ControlsEvent;
import com.jalmevel.android.ui.photoframe.PhotoFrameEvent;
import com.jalmevel.android.ui.photoframe.PhotoFramePresenter;
import com.jalmevel.android.utils.rx.RxErrorRunnable;

import io.reactivex.functions.Predicate;

public final class CanvasPresenterCallbacks40 implements Bundleable.Creator, ExtractorsFactory, RxErrorRunnable, Predicate {
    /**
     * Selects the predicate branch in test. Zero routes to the CanvasPresenter check, and every
     * other value routes to the PhotoFramePresenter check.
     */
    public final int $r8$classId;

    public CanvasPresenterCallbacks40(int i) {
        this.$r8$classId = i;
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        AudioAttributes audioAttributes = AudioAttributes.DEFAULT;
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        // Each of the five fields is copied only when its key is present, so a missing key keeps
        // the builder's default for that field. An empty bundle yields attributes made entirely of
        // builder defaults.
        if (bundle.containsKey(AudioAttributes.keyForField(0))) {
            builder.setContentType(bundle.getInt(AudioAttributes.keyForField(0)));
        }
        if (bundle.containsKey(AudioAttributes.keyForField(1))) {
            builder.setFlags(bundle.getInt(AudioAttributes.keyForField(1)));
        }
        if (bundle.containsKey(AudioAttributes.keyForField(2))) {
            builder.setUsage(bundle.getInt(AudioAttributes.keyForField(2)));
        }
        if (bundle.containsKey(AudioAttributes.keyForField(3))) {
            builder.setAllowedCapturePolicy(bundle.getInt(AudioAttributes.keyForField(3)));
        }
        if (bundle.containsKey(AudioAttributes.keyForField(4))) {
            builder.setSpatializationBehavior(bundle.getInt(AudioAttributes.keyForField(4)));
        }
        return builder.build();
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // The value is cast before the check runs, so an emission that is not a
                // ControlsEvent fails with ClassCastException instead of returning false.
                return CanvasPresenter.$r8$lambda$cY4Htxe59imjEVioga0wfRIA5qo((ControlsEvent) obj);
            default:
                return PhotoFramePresenter.$r8$lambda$w_dbcB9ht2WO4hFp4PDsxqapyUg((PhotoFrameEvent) obj);
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // A new array holding a new AdtsExtractor is built on each call, so no two callers share
        // an extractor instance.
        return new Extractor[]{new AdtsExtractor()};
    }

    @Override // com.jalmevel.android.utils.rx.RxErrorRunnable
    public final void run(Throwable error) {
        // The error is handed on unchanged, with no handling added here.
        CreditLedgerPresenter.$r8$lambda$woLtw28kr6qzVn0_h8uIym_GPl4(error);
    }
}
