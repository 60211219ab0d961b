/*
 * Duplicates a greeting card into a new draft order and emits the new order's uuid. getAction
 * builds an images stream and a stickers stream, each saved through ImageRepository, zips them
 * into a copied card, wraps that card in a draft order and saves the order. Images are copied from
 * local files when every listed file exists; otherwise one image is downloaded. One missing
 * sticker drops all stickers. The hasLocalImages field is shared by getAction and the local-copy
 * helpers and ends up in the copied card.
 */
package com.jalmevel.android.use_cases.greeting_card;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.save_file_params.ProductImageSaveFileParams;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.use_cases.UseCaseRxV2;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.Timestamp;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlin.Pair;

public class GreetingCardCopyUseCase extends UseCaseRxV2<GreetingCard, String> {
	public static final int COPY_STATUS_COPYING = 0;
	public static final int COPY_STATUS_IMAGES = 1;

	private ImageRepository imageRepository;
	private OrderRepository orderRepository;
	private DownloadManager downloadManager;
	private PublishSubject<Integer> status = PublishSubject.create();
	private boolean hasLocalImages;

	public GreetingCardCopyUseCase(
			ImageRepository imageRepository,
			OrderRepository orderRepository,
			DownloadManager downloadManager) {
		this.imageRepository = imageRepository;
		this.orderRepository = orderRepository;
		this.downloadManager = downloadManager;
	}

	private GreetingCardOrder createOrder(String uuid, GreetingCard card) {
		return GreetingCardOrder.newBuilder()
				.uuid(uuid)
				.created(Timestamp.now())
				.updated(Timestamp.now())
				.status("Draft")
				.baseCard(card)
				.productType("GC")
				.build();
	}

	/**
	 * The combiner keeps the original list and discards what saveImages emits, so the copied
	 * TNImages themselves flow on to the zip.
	 */
	private Flowable<List<TNImage>> getAndSaveImages(GreetingCard card, String copyUuid) {
		return getImagesForCopy(card, copyUuid)
				.flatMap(imageRepository::saveImages, (images, saved) -> images);
	}

	private Flowable<List<TNImage>> getAndSaveStickers(GreetingCard card, String copyUuid) {
		return getStickersForCopy(card, copyUuid)
				.flatMap(imageRepository::saveImages, (stickers, saved) -> stickers);
	}

	/**
	 * Emits the images status when this Flowable is built, not when it is subscribed. Each
	 * downloaded file becomes one TNImage keyed by copyUuid, so every emitted list has exactly one
	 * element.
	 */
	private Flowable<List<TNImage>> getImageFromServer(GreetingCard card, String copyUuid) {
		status.onNext(COPY_STATUS_IMAGES);
		ProductImageSaveFileParams params = new ProductImageSaveFileParams(card, copyUuid);
		return downloadManager.addToDownloadQueue(params)
				.map(Uri::fromFile)
				.map(uri -> ImageUtils.getTNImageFromLocalPath(copyUuid, uri))
				.map(Collections::singletonList);
	}

	private Flowable<List<TNImage>> getImagesForCopy(GreetingCard card, String copyUuid) {
		if (card.getImages() != null && !card.getImages().isEmpty()) {
			return getImagesLocally(card, copyUuid);
		} else {
			return getImageFromServer(card, copyUuid);
		}
	}

	/**
	 * Empty paths are skipped. The first missing file stops the loop, clears hasLocalImages and
	 * drops what was collected in favour of a server download. Example: paths [p1 present, empty,
	 * p3 missing] copy p1, skip the empty one, then fall back. If every path is empty, the result
	 * is an empty list and hasLocalImages stays true.
	 */
	private Flowable<List<TNImage>> getImagesLocally(GreetingCard card, String copyUuid) {
		List<TNImage> result = new ArrayList<>();
		boolean stopEarly = false;
		for (TNImage tnImage : card.getImages()) {
			String path = tnImage.getPath();
			if (path.isEmpty()) continue;
			boolean imageExists = ImageUtils.isImageThere(path);
			if (imageExists) {
				result.add(tnImage.getCopy(copyUuid));
			}
			else {
				stopEarly = true;
				this.hasLocalImages = false;
				break;
			}
		}
		if (stopEarly) return getImageFromServer(card, copyUuid);
		else return Flowable.just(result);
	}

	private Flowable<List<TNImage>> getStickersForCopy(GreetingCard card, String copyUuid) {
		if (card.getStickers() == null || card.getStickers().isEmpty()) {
			return Flowable.just(Collections.emptyList());
		} else {
			return getStickersLocally(card, copyUuid);
		}
	}

	/**
	 * Unlike images, empty sticker paths are not skipped. A missing file yields an empty list for
	 * all stickers, with no download, and still clears hasLocalImages.
	 */
	private Flowable<List<TNImage>> getStickersLocally(GreetingCard card, String copyUuid) {
		List<TNImage> result = new ArrayList<>();
		boolean stopEarly = false;
		for (TNImage sticker : card.getStickers()) {
			boolean stickerExists = ImageUtils.isImageThere(sticker.getPath());
			if (stickerExists) {
				result.add(sticker.getCopy(copyUuid));
			} else {
				stopEarly = true;
				this.hasLocalImages = false;
				break;
			}
		}
		if (stopEarly) return Flowable.just(Collections.emptyList());
		else return Flowable.just(result);
	}

	@Override
	public Flowable<String> getAction(@NonNull GreetingCard baseCard) {
		String copyUuid = UUID.randomUUID().toString();
		String localBaseCardId = UUID.randomUUID().toString();
		status.onNext(COPY_STATUS_COPYING);
		// Set before the sources below are built, because building them runs the local checks at
		// once and may reset it to false; the map step reads the final value.
		this.hasLocalImages = !(baseCard.getImages() == null || baseCard.getImages().isEmpty());

		// copyUuid serves as both the id given to the copied images and the new order's uuid, and
		// that uuid is what the caller receives.
		return Flowable.zip(
				getAndSaveImages(baseCard, copyUuid),
				getAndSaveStickers(baseCard, copyUuid),
				Pair::new)
				.map(pair -> GreetingCard.copyForNewDraft(baseCard, localBaseCardId, copyUuid, pair.getFirst(), pair.getSecond(), hasLocalImages))
				.map(card -> createOrder(copyUuid, card))
				.flatMapSingle(order -> orderRepository.saveOrder(order))
				.map(savedOrder -> copyUuid);
	}

	@Override
	public Single<String> getActionSingle(GreetingCard greetingCard) {
		return Single.just("");
	}
}
