/*
 * Copies a canvas into a new draft canvas order. Images are copied from local files, or downloaded
 * when any file is missing, then saved, attached to a copied Canvas, wrapped in a CanvasOrder and
 * saved through OrderRepository. getAction builds the whole chain and emits the new order uuid. A
 * PublishSubject receives COPY_STATUS_IMAGES when a download is chosen, and it completes or errors
 * along with the chain.
 */
package com.jalmevel.android.use_cases.canvas;

import android.graphics.Matrix;
import android.net.Uri;

import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.save_file_params.ProductImageSaveFileParams;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.Canvas;
import com.jalmevel.android.objecttypes.products.CanvasOrder;
import com.jalmevel.android.repositories.legacy.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.use_cases.ReactiveUseCase;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.Timestamp;

import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class CanvasCopyUseCase implements ReactiveUseCase.FlowableUseCase<Canvas, String> {

	public static final int COPY_STATUS_COPYING = 0;
	public static final int COPY_STATUS_IMAGES = 1;

	/**
	 * After onComplete or onError, this subject ignores any later events.
	 */
	private PublishSubject<Integer> status = PublishSubject.create();

	private ImageRepository imageRepository;
	private OrderRepository orderRepository;
	private DownloadManager downloadManager;

	public CanvasCopyUseCase(ImageRepository imageRepository,
			OrderRepository orderRepository,
			DownloadManager downloadManager) {
		this.imageRepository = imageRepository;
		this.orderRepository = orderRepository;
		this.downloadManager = downloadManager;
	}

	@Override
	public Flowable<String> getAction(Canvas toCopy) {
		// newUuid keys the order, the copied images and the emitted result, while newCanvasUuid
		// keys only the copied canvas.
		final String newUuid = UUID.randomUUID().toString();
		final String newCanvasUuid = UUID.randomUUID().toString();

		return getAndSaveImages(toCopy, newUuid)
				.map(tnImages -> Canvas.copyForNewDraft(toCopy, newCanvasUuid, newUuid, tnImages))
				.map(newCanvas -> createOrder(newUuid, newCanvas))
				.flatMapSingle(orderToSave -> orderRepository.saveOrder(orderToSave))
				.doOnNext(res -> status.onComplete())
				.doOnError(e -> status.onError(e))
                /* The action result is the new orderUuid */
				.map(orderSaveResult -> newUuid);
	}

	// Used by CanvasCopyUseCase$$ExternalSyntheticLambda2
	public static CanvasOrder createOrderFor(CanvasCopyUseCase useCase, String uuid, Canvas newCanvas) {
		return useCase.createOrder(uuid, newCanvas);
	}

	private CanvasOrder createOrder(String uuid, Canvas newCanvas) {
		return CanvasOrder.newBuilder()
				.uuid(uuid)
				.created(Timestamp.now())
				.updated(Timestamp.now())
				.status("Draft")
				.canvas(newCanvas)
				.productType("CV")
				.build();
	}

	/**
	 * @return this emits a list of saved images from the canvas
	 */
	private Flowable<List<TNImage>> getAndSaveImages(Canvas canvas, String newOrderUuid) {
		return getImagesForCopy(canvas, newOrderUuid)
				.flatMap(images -> imageRepository.saveImages(images),
						(list, saveResult) -> list);
	}

	private Flowable<List<TNImage>> getImagesForCopy(Canvas canvas, String newOrderUuid) {
		// A null or empty list leaves nothing to copy locally, so the image comes from the server.
		if(canvas.getImages() == null || canvas.getImages().isEmpty()) {
			return getImageFromServer(canvas, newOrderUuid);
		} else {
			return getImagesLocally(canvas, newOrderUuid);
		}
	}

	private Flowable<List<TNImage>> getImagesLocally(Canvas canvas, String newOrderUuid) {
		List<TNImage> images = new ArrayList<>();

		boolean allImangesThere = true;
		// Stops at the first missing file and drops the partial list. For example, with image A
		// present and image B missing, A's copy is discarded and everything is downloaded instead.
		for (TNImage image : canvas.getImages()) {
			if (ImageUtils.isImageThere(image.getPath())) {
				images.add(image.getCopy(newOrderUuid));
			} else {
				allImangesThere = false;
				break;
			}
		}

		if(!allImangesThere) {
			return getImageFromServer(canvas, newOrderUuid);
		} else {
			return Flowable.just(images);
		}
	}

	private Flowable<List<TNImage>> getImageFromServer(Canvas canvas, String newUuid) {
		// Runs when getAction is called, before anyone subscribes to the returned Flowable.
		status.onNext(COPY_STATUS_IMAGES);

		ProductImageSaveFileParams saveFileParams = new ProductImageSaveFileParams(canvas, newUuid);
		return downloadManager.addToDownloadQueue(saveFileParams)
				.doOnNext(file -> {
					// For non-landscape canvases, rotates the downloaded file in place before its
					// Uri is taken.
					if (!canvas.isLandscape()) {
						ImageUtils.rotateImageFileToPortrait(file);
					}
				})
				.map(file -> Uri.fromFile(file))
				.map(uri -> TNImage.builder()
						.uuid(UUID.randomUUID().toString())
						.imagePosition(1)
						.orderUuid(newUuid)
						.uri(uri)
						.matrix(new Matrix())
						.build())
				.map(Collections::singletonList);
	}

}
