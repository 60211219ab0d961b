/*
 * Drives the canvas address-and-postage controls. It watches the current canvas from
 * CanvasRepository, keeps the latest one, and pushes the address label and postage date to its
 * view. Button presses from the screen become numbered CanvasEvents on the CanvasBus, and next()
 * picks its event from the canvas and the sign-in state. The screen binds the view before calling
 * init(), so setButtons can reach it through view().
 */
package com.jalmevel.android.ui.canvas.add_address;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.objecttypes.products.Canvas;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.CanvasRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.canvas.CanvasBus;
import com.jalmevel.android.ui.canvas.CanvasEvent;
import com.jalmevel.android.utils.PostageDateValidator;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

import java.util.Calendar;

import dagger.hilt.EntryPoints;

import io.reactivex.disposables.Disposable;

class CanvasAddAddressControlsPresenter extends Presenter<CanvasAddAddressControlsView> {

    private CanvasBus bus = CanvasBus.get();
    private CanvasRepository canvasRepository = new CanvasRepository();
    /**
     * This is resolved through the Hilt entry point when the presenter is constructed, so
     * ApplicationController.instance must already be set by then.
     */
    private AccountRepository accountRepository = EntryPoints.get(ApplicationController.instance, CanvasAddAddressControlsScreen.Deps.class).accountRepository();

    /**
     * Fallback postage date in epoch milliseconds, computed once in init() from the current time.
     */
    private long defaultPostageDate;
    /**
     * Latest non-null canvas. It stays null until the first emission, and until then next() does
     * nothing.
     */
    private Canvas canvas;

    public void init() {
        initDefaultPostageDate();
        subscribeToCurrentCanvas();
    }

    private void initDefaultPostageDate() {
        Calendar nextValidPostageDate = PostageDateValidator.findNextValidPostageDate(Calendar.getInstance(), 2);
        defaultPostageDate = nextValidPostageDate.getTimeInMillis();
    }


    private void subscribeToCurrentCanvas() {
        // Nulls are filtered out and repeated equal canvases are skipped, so setButtons runs only
        // on a real change. View updates happen on the main-thread scheduler.
        Disposable s = canvasRepository.getCurrentCanvasStream()
                .filter((canvas -> canvas != null))
                .distinctUntilChanged()
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(canvas -> {
                    this.canvas = canvas;
                    setButtons(canvas);
                }, new RxV2ErrorHandler());

        disposeOnUnbindView(s);
    }

    private void setButtons(Canvas canvas) {
        view().setAddressButtonText(canvas.getAddress() != null);
        // A null or 0 postage date falls back to the default. For example, 0 shows
        // defaultPostageDate, while any other value is shown as it is.
        long editPostageDate = (canvas.getPostageDate() != null && canvas.getPostageDate() != 0) ? canvas.getPostageDate() : defaultPostageDate;
        view().setPostageDate(editPostageDate);
    }

    void setPostage() {
        bus.post(new CanvasEvent(6));
    }

    void selectAddress() {
        bus.post(new CanvasEvent(5));
    }

    public void next() {
        if (canvas == null) {
            return;
        }
        // The checks run in this order. A canvas without an address posts event 5, the same as
        // selectAddress, even for a signed-out user. With an address but no sign-in, the event is
        // 11. Otherwise it is 7.
        if (canvas.getAddress() == null) {
            bus.post(new CanvasEvent(5));
        } else if (!accountRepository.isUserSignedIn()) {
            bus.post(new CanvasEvent(11));
        } else {
            bus.post(new CanvasEvent(7));
        }
    }
}
