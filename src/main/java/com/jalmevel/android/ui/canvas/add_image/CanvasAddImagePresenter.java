/*
 * Feeds the add-image screen the current canvas, but only after the screen's layout has been
 * measured. The repository's canvas stream is read on the IO scheduler and delivered on the main
 * thread, and canvases without images are dropped. That stream is combined with a layout-ready
 * flag that starts false. Only pairs where the flag is true reach the view's setLayout, with each
 * image turned into viewport info. init starts the subscription, layoutReady sets the flag, and
 * viewport clicks are posted to the canvas bus.
 */
package com.jalmevel.android.ui.canvas.add_image;

import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.Canvas;
import com.jalmevel.android.repositories.Tuple;
import com.jalmevel.android.repositories.CanvasRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.canvas.CanvasBus;
import com.jalmevel.android.ui.canvas.CanvasEvent;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;
import com.jalmevel.android.views.imageManipulation.TNViewPort;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

class CanvasAddImagePresenter extends Presenter<CanvasAddImageView> {
	/**
	 * A BehaviorSubject replays its latest value, so combineLatest sees false until layoutReady
	 * runs and still sees true if it subscribes later.
	 */
	private BehaviorSubject<Boolean> isLayoutReady = BehaviorSubject.createDefault(false);
	private CanvasBus bus = CanvasBus.get();
	private CanvasRepository canvasRepository;

	private Canvas canvas;

	public CanvasAddImagePresenter(CanvasRepository canvasRepository) {
		this.canvasRepository = canvasRepository;
	}

	private Flowable<Canvas> getCurrentCanvas() {
		return canvasRepository.getCurrentCanvasStream()
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
				.filter(new Predicate<Canvas>() {
					@Override
					public boolean test(Canvas canvas) {
						return canvas.getImages() != null && !canvas.getImages().isEmpty();
					}
				});
	}

	private List<TNViewPort.ViewPortImageInfo> getViewPortInfosFromCanvas(Canvas canvas) {
		List<TNViewPort.ViewPortImageInfo> infos = new ArrayList<>();
		for (TNImage image : canvas.getImages()) {
			TNViewPort.ViewPortImageInfo info = new TNViewPort.ViewPortImageInfo(image.getMatrix(), image.getUri(), image.getImageName());
			info.position = 1;
			infos.add(info);
		}
		return infos;
	}

	private void subscribeToCurrentCanvas() {
		// The subscription is disposed when the view unbinds, so the view is not called after it
		// detaches.
		disposeOnUnbindView(
				Flowable.combineLatest(getCurrentCanvas(),
											isLayoutReady.hide().toFlowable(BackpressureStrategy.LATEST), Tuple::new)
						.filter(new Predicate<Tuple<Canvas, Boolean>>() {
							@Override
							public boolean test(Tuple<Canvas, Boolean> t) throws Exception {
								return t.second;
							}
						})
						.subscribe(new Consumer<Tuple<Canvas, Boolean>>() {
							@Override
							public void accept(Tuple<Canvas, Boolean> t) throws Exception {
								// The latest canvas is kept in the field. Any later canvas or flag
								// emission re-sends the whole layout to the view.
								canvas = t.first;
								view().setLayout(canvas.isLandscape(),
										canvas.getSize(),
										getViewPortInfosFromCanvas(canvas));
							}
						}, new RxV2ErrorHandler()));
	}

	public void init() {
		subscribeToCurrentCanvas();
	}

	public void layoutReady() {
		isLayoutReady.onNext(true);
	}

	public void viewPortClicked(TNViewPort vp) {
		// Only an event is posted; the clicked viewport itself is not passed on.
		bus.post(new CanvasEvent(1));
	}
}
