/*
 * Drives the canvas preview: each current canvas with a new non-null thumbnail path resizes the
 * layout and shows its image. A later layout-done signal then applies the stored canvas size. init
 * subscribes to layout signals before the canvas stream.
 */
package com.jalmevel.android.ui.canvas.choose_size;

import com.jalmevel.android.objecttypes.products.Canvas;
import com.jalmevel.android.repositories.CanvasRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

class CanvasChooseSizePresenter extends Presenter<CanvasChooseSizeView> {
	private CanvasRepository canvasRepository;
	/**
	 * Carries layout-done signals; their values are ignored, and signals sent before init are
	 * lost.
	 */
	private PublishSubject<Integer> layoutEventSubject = PublishSubject.create();
	private Canvas canvas;

	public CanvasChooseSizePresenter(CanvasRepository canvasRepository) {
		this.canvasRepository = canvasRepository;
	}

	private void subscribeToCurrentCanvas() {
		// Passes a canvas on only when its thumbnail path changes, so a size change with the same
		// thumbnail does not resize the layout; canvases without a thumbnail are then filtered
		// out.
		disposeOnUnbindView(canvasRepository
			.getCurrentCanvasStream()
			.doOnNext(canvasLocal -> Timber.i("canvas size = " + canvasLocal.getSize()))
			.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
			.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
			.distinctUntilChanged(Canvas::getThumbPath)
			.filter(canvasLocal -> canvasLocal.getThumbPath() != null)
			.doOnNext(canvasLocal -> {
				// setImage gets true for portrait canvases.
				view().setLayoutParams(canvasLocal.isLandscape(), canvasLocal.getSize());
				view().setImage(canvasLocal.getThumbPath(), !canvasLocal.isLandscape());
			})
			.subscribe(canvasLocal -> this.canvas = canvasLocal, new RxV2ErrorHandler()));
	}

	private void subscribeToLayoutEvents() {
		// Signals that arrive before any canvas has been stored are dropped, not queued, so an
		// onLayoutDone call only takes effect after the first canvas with a thumbnail.
		disposeOnUnbindView(
			layoutEventSubject
				.filter(aVoid -> canvas != null)
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
				.subscribe(s -> {
					view().setSize(canvas.getSize());
				}, new RxV2ErrorHandler()));
	}

	public void init() {
		subscribeToLayoutEvents();
		subscribeToCurrentCanvas();
	}

	public void onLayoutDone() {
		layoutEventSubject.onNext(1);
	}
}
