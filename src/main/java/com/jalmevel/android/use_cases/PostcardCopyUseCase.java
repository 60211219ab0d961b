/*
 * Duplicates a postcard into a new draft order with fresh order and postcard UUIDs, copying its
 * images and stamp from local files when they exist and downloading them otherwise. Images and
 * stamp are fetched and saved in parallel and joined by zip. The pair becomes a new postcard
 * inside a one-postcard order, which is saved, and then the new order UUID is emitted. Progress
 * goes out on the status subject: copying first, then images or stamp whenever a download path is
 * chosen, and completion or error at the end. The local-versus-download choices and their status
 * emissions run while getAction assembles the chain, so they happen before anyone subscribes.
 */
package com.jalmevel.android.use_cases;

import android.graphics.Matrix;
import android.net.Uri;

import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.save_file_params.ProductImageSaveFileParams;
import com.jalmevel.android.network.save_file_params.SaveFileParams;
import com.jalmevel.android.network.save_file_params.StampImageSaveFileParams;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.Tuple;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.Timestamp;
import com.jalmevel.android.utils.rx.RxV1Data;
import com.pushtorefresh.storio3.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.subjects.PublishSubject;

public class PostcardCopyUseCase extends UseCase<Postcard, String> {

	/**
	 * Values pushed on the status subject: 0 at the start, 1 when images must be downloaded, 2
	 * when the stamp must be downloaded.
	 */
	public static final int COPY_STATUS_COPYING = 0;
	public static final int COPY_STATUS_IMAGES = 1;
	public static final int COPY_STATUS_STAMP = 2;

	private ImageRepository imageRepository;
	private OrderRepository orderRepository;
	private DownloadManager downloadManager;

	/**
	 * There is one subject per use case instance and it is never replaced, so once a copy
	 * completes or fails it is terminated and carries no events for later copies.
	 */
	private PublishSubject<Integer> status = PublishSubject.create();

	public PostcardCopyUseCase(
			ImageRepository imageRepository,
			OrderRepository orderRepository,
			DownloadManager downloadManager) {
		this.imageRepository = imageRepository;
		this.orderRepository = orderRepository;
		this.downloadManager = downloadManager;
	}

	@Override
	public Observable<String> getAction(Postcard toCopy) {

		String orderUuid = UUID.randomUUID().toString();
		String uuid = UUID.randomUUID().toString();

		status.onNext(COPY_STATUS_COPYING);

		// zip needs one item from each side. The stamp side emits null when there is no stamp so
		// the zip still fires, but copyForNewDraft takes a non-null stamp, so such a copy ends in
		// onError. Images are keyed to the new order UUID and the stamp to the new postcard UUID.
		// The base postcard's own template is passed, so the copy keeps its templateUuid.
		return Observable.zip(getAndSaveImages(toCopy, orderUuid),
				getAndSaveStamp(toCopy, uuid), Tuple::new).map(tuple ->
				Postcard.copyForNewDraft(toCopy, uuid, orderUuid,
						tuple.getFirst(),
						tuple.getSecond(),
						Optional.of(toCopy.getTemplate()))).map(
				postcard -> createOrder(orderUuid, postcard))
				.flatMap(order -> RxV1Data.of(orderRepository.saveOrder(order)))
				.doOnNext(o -> status.onCompleted())
				.doOnError(error -> status.onError(error)).map(r -> orderUuid);
	}

	/**
	 * The order gets product type PC, a single postcard and both timestamps set to now; no status
	 * is set here.
	 */
	private PostcardOrder createOrder(String orderUuid, Postcard postcard) {
		return PostcardOrder.newBuilder().uuid(orderUuid)
				.created(Timestamp.now()).updated(Timestamp.now())
				.postcards(Collections.singletonList(postcard))
				.productType("PC").build();
	}

	private Observable<List<TNImage>> getAndSaveImages(
			Postcard postcard,
			String newUuid) {
		// The result selector keeps the image list and drops the save result, so downstream sees
		// the images only after they are saved.
		return getImagesForCopy(postcard, newUuid).flatMap(
				images -> RxV1Data.of(imageRepository.saveImages(images)),
				(images, r) -> images);
	}

	private Observable<List<TNImage>> getImagesForCopy(
			Postcard postcard,
			String newUuid) {
		// A null or empty image list goes straight to the download path.
		return (postcard.getImages() != null) && !postcard.getImages()
				.isEmpty()
				? getImagesLocally(postcard, newUuid)
				: getImageFromServer(postcard, newUuid);
	}

	/**
	 * Copying is all-or-nothing: if any image file is missing, the copies made so far are dropped
	 * and the whole set is downloaded instead. For example, two images with the second file gone
	 * yield one downloaded image.
	 */
	private Observable<List<TNImage>> getImagesLocally(
			Postcard postcard,
			String newUuid) {
		List<TNImage> newImages = new ArrayList<>();
		boolean success = true;
		for (TNImage image : postcard.getImages()) {
			if (ImageUtils.isImageThere(image.getPath())) {
				TNImage newImage = image.getCopy(newUuid);
				newImages.add(newImage);
			} else {
				success = false;
				break;
			}
		}
		return success ? Observable.just(newImages)
				: getImageFromServer(postcard, newUuid);
	}

	/**
	 * A download always yields one image at position 0, keyed to the new order UUID with a fresh
	 * UUID and an identity matrix, whatever count the original had.
	 */
	private Observable<List<TNImage>> getImageFromServer(
			Postcard postcard,
			String newUuid) {
		status.onNext(COPY_STATUS_IMAGES);
		SaveFileParams params = new ProductImageSaveFileParams(postcard,
				newUuid);
		return RxV1Data.of(downloadManager.addToDownloadQueue(params)).doOnNext(file -> {
			// For non-landscape postcards the downloaded file is rotated before its URI is taken.
			if (!postcard.isLandscape()) {
				ImageUtils.rotateImageFileToPortrait(file);
			}
		}).map(Uri::fromFile).map(uri -> TNImage.builder()
				.uuid(UUID.randomUUID().toString())
				.imagePosition(0)
				.orderUuid(newUuid)
				.uri(uri)
				.matrix(new Matrix())
				.build()).map(Collections::singletonList);
	}

	private Observable<TNImage> getAndSaveStamp(
			Postcard postcard,
			String newUuid) {
		return getStampImageForCopy(postcard, newUuid).flatMap(this::saveStamp,
				(stamp, r) -> stamp);
	}

	private Observable<TNImage> getStampImageForCopy(
			Postcard postcard,
			String newUuid) {
		// A null stamp image with an empty URL gives null. A present stamp image goes to the local
		// path. Otherwise only the URL exists, and the stamp is downloaded.
		return (postcard.getStampImage() == null) && StringUtils
				.isEmpty(postcard.getStampUrl()) ? Observable.just(null)
				: (postcard.getStampImage() != null)
						? getStampImageLocally(postcard, newUuid)
						: getStampImageFromServer(postcard, newUuid);
	}

	private Observable<TNImage> getStampImageLocally(
			Postcard postcard,
			String newUuid) {
		Observable<TNImage> observable;
		// A stamp image whose file is gone falls back to download; copyImage is not given newUuid.
		if (postcard.getStampImage() != null && ImageUtils.isImageThere(postcard.getStampImage().getPath())) {
			TNImage newImage = postcard.getStampImage().copyImage();
			observable = Observable.just(newImage);
		} else {
			observable = getStampImageFromServer(postcard, newUuid);
		}
		return observable;
	}

	private Observable<TNImage> getStampImageFromServer(
			Postcard postcard,
			String newUuid) {
		status.onNext(COPY_STATUS_STAMP);

		SaveFileParams params = new StampImageSaveFileParams(postcard, newUuid);

		// A downloaded stamp gets only a fresh UUID, its URI and an identity matrix, with no
		// position or order UUID set.
		return RxV1Data.of(downloadManager.addToDownloadQueue(params))
				.map(Uri::fromFile).map(uri -> TNImage.builder()
						.uuid(UUID.randomUUID().toString())
						.uri(uri)
						.matrix(new Matrix())
						.build());
	}

	/**
	 * Null passes through unsaved so that the zip in getAction still gets its stamp-side item.
	 */
	private Observable<TNImage> saveStamp(TNImage stamp) {
		return stamp == null ? Observable.just(null)
				: RxV1Data.of(imageRepository.saveImage(stamp)).map(r -> stamp);
	}
}
