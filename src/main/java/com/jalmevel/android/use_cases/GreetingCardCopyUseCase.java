/*
 * Copies a greeting card into a new draft order and emits the new order's uuid. It first reports
 * the copying status, then builds the image list. If every local file still exists, the files are
 * duplicated. Otherwise one image is downloaded, rotated for portrait cards and wrapped as a new
 * image. After the images are saved, a copied card and a new order are built, the legacy order
 * singleton is set from that order, and the order is saved, after which the status subject
 * completes.
 */
package com.jalmevel.android.use_cases;

import android.graphics.Matrix;
import android.net.Uri;

import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.save_file_params.ProductImageSaveFileParams;
import com.jalmevel.android.network.save_file_params.SaveFileParams;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.Timestamp;
import com.jalmevel.android.utils.legacy_resolvers.GreetingCardLegacyResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.subjects.PublishSubject;

public class GreetingCardCopyUseCase extends UseCase<GreetingCard, String> {
    private ImageRepository imageRepository;
    private OrderRepository orderRepository;
    private DownloadManager downloadManager;
    public static final int COPY_STATUS_COPYING = 0;
    public static final int COPY_STATUS_IMAGES = 1;
    /**
     * A PublishSubject delivers only to current subscribers and ignores events after it completes
     * or errors. So only the first copy on this instance reaches status listeners, and only
     * listeners subscribed beforehand.
     */
    private PublishSubject<Integer> status = PublishSubject.create();

    public GreetingCardCopyUseCase(ImageRepository imageRepository, OrderRepository orderRepository, DownloadManager downloadManager) {
        this.imageRepository = imageRepository;
        this.orderRepository = orderRepository;
        this.downloadManager = downloadManager;
    }

    @Override
    public Observable<Integer> getStatus() {
        return status.asObservable();
    }

    @Override
    public Observable<String> getAction(GreetingCard toCopy) {
        // True when the source card has any image records, even if their files are missing and a
        // download is used instead. The flag goes to copyForNewDraft unchanged.
        boolean hasLocalImages;
        String orderUuid = UUID.randomUUID().toString();
        String uuid = UUID.randomUUID().toString();
        // Sent synchronously when getAction is called, before the returned chain is subscribed, so
        // only existing status subscribers see it.
        status.onNext(COPY_STATUS_COPYING);

        if ((toCopy.getImages() == null) || (toCopy.getImages().isEmpty())) {
            hasLocalImages = false;
        } else {
            hasLocalImages = true;
        }

        // tnOrderHack runs before the save, so the global TNOrder instance already points at the
        // new draft even if saving then fails.
        return getAndSaveImages(toCopy, orderUuid)
                .map(images -> GreetingCard.copyForNewDraft(toCopy, uuid, orderUuid, images, hasLocalImages))
                .map(gc -> createOrder(orderUuid, gc))
                .doOnNext(this::tnOrderHack)
                .flatMap(order -> orderRepository.saveOrder(order))
                .doOnNext(o -> status.onCompleted())
                .doOnError(error -> status.onError(error))
                .map(r -> orderUuid);
    }

    //sets the legacy TNOrder instance from the new order
    private void tnOrderHack(GreetingCardOrder order) {
        // Replaces the global TNOrder instance, so code reading it afterwards sees this draft
        // instead of the previous order.
        GreetingCardLegacyResolver resolver = new GreetingCardLegacyResolver();
        TNOrder legacy = resolver.getLegacyOrder(order);
        TNOrder.setInstance(legacy);
    }

    /**
     * Wraps the copied card as the base card of a new order. The order uses the uuid the images
     * were keyed by, has product type code GC, and has both timestamps from Timestamp.now().
     */
    private GreetingCardOrder createOrder(String orderUuid, GreetingCard card) {
        return GreetingCardOrder.newBuilder()
                .uuid(orderUuid)
                .created(Timestamp.now())
                .updated(Timestamp.now())
                .baseCard(card)
                .productType("GC")
                .build();
    }

    /**
     * The result selector discards the save result and passes the original list on. Downstream
     * waits for the save to emit.
     */
    private Observable<List<TNImage>> getAndSaveImages(GreetingCard card, String newUuid) {
        return getImagesForCopy(card, newUuid)
                .flatMap(images -> imageRepository.saveImages(images), (images, r) -> images);
    }

    /**
     * A card with null or empty image records can only be rebuilt from the server copy.
     */
    private Observable<List<TNImage>> getImagesForCopy(GreetingCard card, String newProductUuid) {
        if (card.getImages() == null || card.getImages().isEmpty()) {
            return getImageFromServer(card, newProductUuid);
        } else {
            return getImagesLocally(card, newProductUuid);
        }
    }

    /**
     * Copies images in order under the new uuid. The first missing file stops the loop, and the
     * copies so far are dropped in favour of one downloaded image. Example: with three images
     * where the third file is gone, two copies are made and then discarded.
     */
    private Observable<List<TNImage>> getImagesLocally(GreetingCard card, String newUuid) {
        boolean success = true;
        List<TNImage> newImages = new ArrayList<>();
        for (TNImage image : card.getImages()) {
            if (!ImageUtils.isImageThere(image.getPath())) {
                success = false;
                break;
            }
            TNImage newImage = image.getCopy(newUuid);
            newImages.add(newImage);
        }
        return success ? Observable.just(newImages) : getImageFromServer(card, newUuid);
    }

    /**
     * Pushes the images status while getAction builds the chain, before subscription. The single
     * new image has a random uuid and position 1, and it is tied to the new order uuid through
     * productUuid.
     */
    private Observable<List<TNImage>> getImageFromServer(GreetingCard card, String newUuid) {
        status.onNext(COPY_STATUS_IMAGES);
        SaveFileParams params = new ProductImageSaveFileParams(card, newUuid);
        return downloadManager.addToDownloadQueue(params)
                .doOnNext(file -> {
                    // For non-landscape cards, the downloaded file is rotated in place before its
                    // Uri is taken.
                    if (!card.isLandscape()) {
                        ImageUtils.rotateImageFileToPortrait(file);
                    }
                })
                .map(Uri::fromFile)
                .map(uri -> TNImage.builder()
                        .uuid(UUID.randomUUID().toString())
                        .imagePosition(1)
                        .productUuid(newUuid)
                        .uri(uri)
                        .matrix(new Matrix())
                        .build()
                ).map(Collections::singletonList);
    }
}
