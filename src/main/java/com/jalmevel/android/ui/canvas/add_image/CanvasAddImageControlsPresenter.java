/*
 * Presenter for the canvas image controls. Once any non-null canvas arrives from CanvasRepository,
 * it marks an image as added and refreshes the view. It also turns button presses into numbered
 * CanvasEvents on the bus it receives.
 */
package com.jalmevel.android.ui.canvas.add_image;

import com.jalmevel.android.objecttypes.products.Canvas;
import com.jalmevel.android.repositories.CanvasRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.canvas.CanvasBus;
import com.jalmevel.android.ui.canvas.CanvasEvent;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

import io.reactivex.disposables.Disposable;

class CanvasAddImageControlsPresenter extends Presenter<CanvasAddImageControlsView> {

    private CanvasBus bus;
    private CanvasRepository canvasRepository;

    /**
     * This becomes true on the first non-null canvas and is never reset, so next() changes
     * behaviour from then on.
     */
    private boolean isImageAdded = false;

    CanvasAddImageControlsPresenter(CanvasBus bus, CanvasRepository canvasRepository) {
        this.bus = bus;
        this.canvasRepository = canvasRepository;
    }

    void init() {
        subscribeToCurrentCanvas();
    }

    private void subscribeToCurrentCanvas() {
        // There is no distinctUntilChanged here, so every non-null emission runs setButtons again.
        Disposable s = canvasRepository.getCurrentCanvasStream()
                .filter((canvas -> canvas != null))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(canvas -> {
                    isImageAdded = true;
                    setButtons(canvas);
                }, new RxV2ErrorHandler());

        disposeOnUnbindView(s);
    }

    private void setButtons(Canvas canvas) {
        view().setOrientation(canvas.isLandscape());
        view().setEditPhotoText();
    }

    void rotate() {
        bus.post(new CanvasEvent(3));
    }

    void addPhoto() {
        bus.post(new CanvasEvent(2));
    }

    void next() {
        // Before any canvas arrives, next() posts event 2, the same event as addPhoto.
        if (isImageAdded) {
            bus.post(new CanvasEvent(4));
        } else {
            bus.post(new CanvasEvent(2));
        }
    }
}
