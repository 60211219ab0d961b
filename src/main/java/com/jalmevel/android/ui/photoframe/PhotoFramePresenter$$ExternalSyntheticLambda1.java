/*
 * A Consumer whose action is fixed by the classId given at construction: 0 discards the value, and
 * any other id hands it to a static TemplatesRepository handler.
 */
package com.jalmevel.android.ui.photoframe;

import com.jalmevel.android.repositories.legacy.TemplatesRepository;

import io.reactivex.functions.Consumer;

public final class PhotoFramePresenter$$ExternalSyntheticLambda1 implements Consumer {
    public final int classId;

    public PhotoFramePresenter$$ExternalSyntheticLambda1(int i) {
        this.classId = i;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Only 0 is matched explicitly, so negative and unknown ids all take the default branch.
        switch (this.classId) {
            case 0:
                // frame stock result is ignored
                return;
            default:
                TemplatesRepository.$r8$lambda$5sjhHGwaCrwLK2qFtPYzmWezAqc(obj);
                return;
        }
    }
}
