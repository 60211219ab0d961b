/*
 * Copies a canvas into a new draft order and emits the new order's uuid. The image list is built
 * first. If every local file still exists, the files are duplicated. Otherwise one image is
 * downloaded, rotated for portrait canvases and wrapped as a new image. The list is then saved and
 * attached to a copied canvas, and that canvas goes into a new order that is saved. A status
 * subject reports when a download starts, and it completes or errors when the copy chain ends.
 */
package com.jalmevel.android.use_cases;

import android.graphics.Matrix;
import android.net.Uri;

import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.save_file_params.ProductImageSaveFileParams;
import com.jalmevel.android.network.save_file_params.SaveFileParams;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.Canvas;
import com.jalmevel.android.objecttypes.products.CanvasOrder;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.Timestamp;
import com.jalmevel.android.utils.rx.RxV1Data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.subjects.PublishSubject;

public class CanvasCopyUseCase extends UseCase<Canvas, String> {
    private ImageRepository imageRepository;
    private OrderRepository orderRepository;
    private DownloadManager downloadManager;
    public static final int COPY_STATUS_COPYING = 0;
    public static final int COPY_STATUS_IMAGES = 1;
    /**
     * A PublishSubject delivers only to current subscribers and ignores events after onCompleted
     * or onError. So status reaches a subscriber only if it subscribed first, and only for the
     * first copy run on this instance.
     */
    private PublishSubject<Integer> status = PublishSubject.create();

    public CanvasCopyUseCase(ImageRepository imageRepository, OrderRepository orderRepository, DownloadManager downloadManager) {
        this.imageRepository = imageRepository;
        this.orderRepository = orderRepository;
        this.downloadManager = downloadManager;
    }

    @Override
    public Observable<Integer> getStatus() {
        return status.asObservable();
    }

    @Override
    public Observable<String> getAction(Canvas toCopy) {
        // There are two fresh ids. orderUuid names the new order and keys the copied images, and
        // uuid is passed alongside it to copyForNewDraft for the copied canvas.
        String orderUuid = UUID.randomUUID().toString();
        String uuid = UUID.randomUUID().toString();

        // Images are copied and saved first because copyForNewDraft needs the new image list.
        // They are keyed by the new order's uuid, which is how images are looked up now.
        return getAndSaveImages(toCopy, orderUuid)
                .map(images -> Canvas.copyForNewDraft(toCopy, uuid, orderUuid, images))
                .map(canvas -> createOrder(orderUuid, canvas))
                .flatMap(order -> RxV1Data.of(orderRepository.saveOrder(order)))
                .doOnNext(o -> status.onCompleted())
                .doOnError(error -> status.onError(error))
                .map(r -> orderUuid);
    }

    /**
     * Builds the draft order around the copied canvas. It is keyed by the same orderUuid the
     * images were saved under, has created and updated set from Timestamp.now(), and carries
     * product type code CV.
     */
    private CanvasOrder createOrder(String orderUuid, Canvas canvas) {
        return CanvasOrder.newBuilder()
                .uuid(orderUuid)
                .created(Timestamp.now())
                .updated(Timestamp.now())
                .canvas(canvas)
                .productType("CV")
                .build();
    }

    /**
     * The flatMap result selector drops the save result and passes the original image list on.
     * Downstream therefore gets the images, and only after the save emits.
     */
    private Observable<List<TNImage>> getAndSaveImages(Canvas canvas, String newUuid) {
        return getImagesForCopy(canvas, newUuid)
                .flatMap(images -> RxV1Data.of(imageRepository.saveImages(images)), (images, r) -> images);
    }

    /**
     * A canvas with null or empty image records can only be rebuilt from the server copy.
     */
    private Observable<List<TNImage>> getImagesForCopy(Canvas canvas, String newProductUuid) {
        if (canvas.getImages() == null || canvas.getImages().isEmpty()) {
            return getImageFromServer(canvas, newProductUuid);
        } else {
            return getImagesLocally(canvas, newProductUuid);
        }
    }

    /**
     * Copies images in order under the new uuid. The first missing file stops the loop, and the
     * whole set is replaced by one downloaded image, discarding copies made so far. Example: with
     * three images where the second file is gone, one copy is made, then the server path is taken.
     */
    private Observable<List<TNImage>> getImagesLocally(Canvas canvas, String newUuid) {
        boolean success = true;
        List<TNImage> newImages = new ArrayList<>();
        for (TNImage image : canvas.getImages()) {
            if (!ImageUtils.isImageThere(image.getPath())) {
                success = false;
                break;
            }
            TNImage newImage = image.getCopy(newUuid);
            newImages.add(newImage);
        }
        return success ? Observable.just(newImages) : getImageFromServer(canvas, newUuid);
    }

    /**
     * The images status is pushed as soon as this method runs, which happens while getAction
     * builds the chain, before any subscription. The result is a one-element list whose image has
     * a random uuid, position 1, the new order uuid and an identity Matrix.
     */
    private Observable<List<TNImage>> getImageFromServer(Canvas canvas, String newUuid) {
        status.onNext(COPY_STATUS_IMAGES);
        SaveFileParams params = new ProductImageSaveFileParams(canvas, newUuid);
        return RxV1Data.of(downloadManager.addToDownloadQueue(params))
                .doOnNext(file -> {
                    // Non-landscape canvases have the downloaded file rotated in place before a
                    // Uri is taken from it.
                    if (!canvas.isLandscape()) {
                        ImageUtils.rotateImageFileToPortrait(file);
                    }
                })
                .map(Uri::fromFile)
                .map(uri -> TNImage.builder()
                        .uuid(UUID.randomUUID().toString())
                        .imagePosition(1)
                        .orderUuid(newUuid)
                        .uri(uri)
                        .matrix(new Matrix())
                        .build()
                ).map(Collections::singletonList);
    }
}
