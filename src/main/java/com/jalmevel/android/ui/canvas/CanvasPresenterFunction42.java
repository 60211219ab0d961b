package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.modules.database.entities.ProductImagePayload;
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository;
import com.jalmevel.android.use_cases.canvas.CanvasCopyUseCase;

import io.reactivex.functions.Function;

/**
 * An RxJava Function that captures two objects and forwards them, with each emission, to a static
 * helper. Id 0 feeds a CanvasPresenter and CanvasCopyUseCase with a CanvasEvent. Any other id
 * feeds a PhotoFrameRepository, a String and a ProductImagePayload.
 */
public final class CanvasPresenterFunction42 implements Function {
    public final int $r8$classId;
    public final Object f$0;
    /**
     * Second captured value, passed as the middle argument. Its type depends on the branch:
     * CanvasCopyUseCase for id 0, String otherwise.
     */
    public final Object f$1;

    public CanvasPresenterFunction42(int i, Object obj, Object captured) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = captured;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return CanvasPresenter.$r8$lambda$tKwOy8z2KcknmTh2MYWaB9WYEk0((CanvasPresenter) this.f$0, (CanvasCopyUseCase) this.f$1, (CanvasEvent) obj);
            default:
                // Both captured values and the emission are cast, so any mismatch throws
                // ClassCastException before the repository helper runs.
                return PhotoFrameRepository.$r8$lambda$3G9HpkR_HWYQKIrM93cJ5QEg7Fs((PhotoFrameRepository) this.f$0, (String) this.f$1, (ProductImagePayload) obj);
        }
    }
}
