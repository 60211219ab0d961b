/*
 * Copies a photo frame into a new draft order. It gathers images for the copy, either as local
 * copies or as one downloaded image, and saves them through the image repository. It then builds a
 * frame and a "Draft" order around them, saves the order and emits the new order's UUID. Both new
 * UUIDs are chosen when getAction is called, so every subscription to the returned Flowable reuses
 * them. The status subject reports progress and is ended by the first saved order or by an error.
 */
package com.jalmevel.android.use_cases.photo_frame;

import android.graphics.Matrix;
import android.net.Uri;

import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.save_file_params.ProductImageSaveFileParams;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.PhotoFrame;
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;
import com.jalmevel.android.repositories.legacy.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository;
import com.jalmevel.android.use_cases.ReactiveUseCase;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.Timestamp;

import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.reactivestreams.Publisher;

public class PhotoFrameCopyUseCase implements ReactiveUseCase.FlowableUseCase<PhotoFrame, String> {

    /**
     * Progress codes pushed onto status; only COPY_STATUS_IMAGES is emitted in this class.
     */
    public static final int COPY_STATUS_COPYING = 0;
    public static final int COPY_STATUS_IMAGES = 1;

    private PhotoFrameRepository photoFrameRepository;
    private ImageRepository imageRepository;
    private DownloadManager downloadManager;
    private OrderRepository orderRepository;
    /**
     * A PublishSubject delivers only values sent after a subscriber joins, and once onComplete or
     * onError has run it ignores further signals.
     */
    private PublishSubject<Integer> status = PublishSubject.create();

    public PhotoFrameCopyUseCase(PhotoFrameRepository photoFrameRepository, ImageRepository imageRepository,
                                 OrderRepository orderRepository, DownloadManager downloadManager) {
        this.photoFrameRepository = photoFrameRepository;
        this.imageRepository = imageRepository;
        this.orderRepository = orderRepository;
        this.downloadManager = downloadManager;
    }

    @Override
    public Flowable<String> getAction(PhotoFrame frame) {
        String newOrderUuid = UUID.randomUUID().toString();
        String newPhotoFrameUuid = UUID.randomUUID().toString();

        // The image list arrives once per item the save publisher emits. Each list becomes a frame
        // copy and then an order, and the order is passed on unchanged once saveOrder succeeds.
        return getAndSaveImages(frame, newOrderUuid)
                .map(tnImages -> PhotoFrame.copyForNewDraft(frame, newPhotoFrameUuid, newOrderUuid, tnImages))
                .map(photoFrame -> createOrderForFrame(newOrderUuid, photoFrame))
                .flatMapSingle(photoFrameOrder -> orderRepository.saveOrder(photoFrameOrder).map(r -> returnOrder(photoFrameOrder, r)))
                .doOnNext(finishedOrder -> completeOrder(finishedOrder))
                .doOnError(throwable -> failCopy(throwable))
                .map((newOrder) -> returnUuid(newOrderUuid, newOrder));
    }

    private PhotoFrameOrder createOrderForFrame(String newOrderUuid, PhotoFrame frame) {
        return createOrder(newOrderUuid, frame);
    }

    private static String returnUuid(String newUuid, PhotoFrameOrder order) {
        return newUuid;
    }

    private static PhotoFrameOrder returnOrder(PhotoFrameOrder order, Object o) {
        return order;
    }

    /**
     * Runs for each saved order; the first call completes status, and later onComplete calls have
     * no effect on the subject.
     */
    private void completeOrder(PhotoFrameOrder finishedOrder) {
        status.onComplete();
        photoFrameRepository.tnOrderHack(finishedOrder);
    }

    /**
     * Forwards a failure from any earlier step to status; the error still continues downstream to
     * the subscriber.
     */
    private void failCopy(Throwable throwable) {
        status.onError(throwable);
    }

    /**
     * The new order starts in the "Draft" status with product type "PF" and holds the copied
     * frame.
     */
    private PhotoFrameOrder createOrder(String orderUuid, PhotoFrame photoFrame) {
        return PhotoFrameOrder.newBuilder()
                .uuid(orderUuid)
                .created(Timestamp.now())
                .updated(Timestamp.now())
                .status("Draft")
                .photoFrame(photoFrame)
                .productType("PF")
                .build();
    }

    /**
     * The combiner drops the save result and re-emits the image list, so downstream gets the list
     * only after the save publisher emits. A save that completes without emitting produces no
     * order.
     */
    private Flowable<List<TNImage>> getAndSaveImages(PhotoFrame frame, String newOrderUuid) {
        return getImagesForCopy(frame, newOrderUuid).flatMap((images) -> saveImages(images), (images1, images2) -> images1);
    }

    private Publisher<?> saveImages(List<TNImage> images) {
        return imageRepository.saveImages(images);
    }

    /**
     * A frame with a null or empty image list goes straight to the download path.
     */
    private Flowable<List<TNImage>> getImagesForCopy(PhotoFrame frame, String newOrderUuid) {
        if (frame.getImages() == null || frame.getImages().isEmpty()) {
            return getImageFromServer(frame, newOrderUuid);
        }
        return getImagesLocally(frame, newOrderUuid);
    }

    // Copies the local images; as soon as one is missing, the image is downloaded instead
    private Flowable<List<TNImage>> getImagesLocally(PhotoFrame frame, String newOrderUuid) {
        List<TNImage> images = new ArrayList<TNImage>();
        boolean allImagesLoaded = true;
        // Each copy is tied to the new order UUID. Example: with three images and the second
        // missing, the first is copied, the loop breaks, and that partial list is dropped in
        // favour of the single downloaded image.
        for (TNImage image : frame.getImages()) {
            if (ImageUtils.isImageThere(image.getPath())) {
                images.add(image.getCopy(newOrderUuid));
            } else {
                allImagesLoaded = false;
                break;
            }
        }
        return allImagesLoaded ? Flowable.just(images) : getImageFromServer(frame, newOrderUuid);
    }

    private Flowable<List<TNImage>> getImageFromServer(PhotoFrame photoFrame, String newOrderUuid) {
        // Sent when this method is called, which happens while getAction builds the chain, before
        // any subscription.
        status.onNext(COPY_STATUS_IMAGES);
        ProductImageSaveFileParams saveFileParams = new ProductImageSaveFileParams(photoFrame, newOrderUuid);
        // Each downloaded file is rotated in place when the frame is not landscape, then wrapped
        // in a one-element list.
        return downloadManager.addToDownloadQueue(saveFileParams)
                .doOnNext((imageFile) -> rotateIfPortrait(photoFrame, imageFile))
                .map((imageFile) -> createImage(newOrderUuid, Uri.fromFile(imageFile)))
                .map((image) -> Collections.singletonList(image));

    }

    /**
     * A downloaded image starts at position 1 with an identity Matrix, a fresh UUID and the new
     * order's UUID.
     */
    private static TNImage createImage(String newOrderUuid, Uri uri) {
        return TNImage.builder()
                .uuid(UUID.randomUUID().toString())
                .imagePosition(1)
                .orderUuid(newOrderUuid)
                .uri(uri)
                .matrix(new Matrix())
                .build();
    }

    private static void rotateIfPortrait(PhotoFrame photoFrame, File imageFile) {
        if (!photoFrame.isLandscape()) {
            ImageUtils.rotateImageFileToPortrait(imageFile);
        }
    }
}
