/*
 * A Consumer that dispatches on the classId fixed at construction: 0 drops the value, 1 passes it
 * to a static TemplatesRepository handler, and every other id casts it to Data for a
 * SettingsViewModel handler.
 */
package com.jalmevel.android.ui.photoframe;

import com.jalmevel.android.modules.network.data.Data;
import com.jalmevel.android.repositories.legacy.TemplatesRepository;
import com.jalmevel.android.ui.account.settings.user.SettingsViewModel;

import io.reactivex.functions.Consumer;

public final class PhotoFramePresenter$$ExternalSyntheticLambda2 implements Consumer {
    public final int classId;

    public PhotoFramePresenter$$ExternalSyntheticLambda2(int i) {
        this.classId = i;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                // saved address result is ignored
                return;
            case 1:
                TemplatesRepository.$r8$lambda$Sy18E1TNd5zO5z_I_9_QA8LlJrU(obj);
                return;
            default:
                // The cast throws ClassCastException for non-Data values, so an instance built
                // with an id other than 0 or 1 may only receive Data.
                SettingsViewModel.$r8$lambda$np2tS55BgKOllC7noxiJMDUJNiM((Data) obj);
                return;
        }
    }
}
