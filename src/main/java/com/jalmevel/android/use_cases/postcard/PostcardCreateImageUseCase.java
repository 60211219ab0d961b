/*
 * Copies a picked image into storage, turns it into the order's image record and saves it, then
 * records orientation and map metadata on the postcard order. getAction drives the flow by
 * combining the copied file's uri with the currently selected image and building a replacement
 * TNImage through getNewImage. It saves that image, runs handleOrientation, and finally reads the
 * Maps subscription flag once and passes it to handleMapData. The emitted Boolean is true when map
 * data was written to the order and false when that step was skipped.
 */
package com.jalmevel.android.use_cases.postcard;

import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.jalmevel.android.network.entities.responses.instagram.InstagramPost;
import com.jalmevel.android.network.save_file_params.InstagramPostPicSaveFileParams;
import com.jalmevel.android.objecttypes.ImagePickerItem;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.use_cases.UseCaseRxV2;
import com.jalmevel.android.utils.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.UUID;

public class PostcardCreateImageUseCase extends UseCaseRxV2<PostcardCreateImageUseCase.Params, Boolean> {

    private ImageRepository imageRepository;
    private TemplatesRepository templatesRepository;
    private PostcardRepository postcardRepository;
    private SubscriptionRepository subscriptionRepository;

    public PostcardCreateImageUseCase(ImageRepository imageRepository,
                                      TemplatesRepository templatesRepository,
                                      PostcardRepository postcardRepository,
                                      SubscriptionRepository subscriptionRepository) {
        this.imageRepository = imageRepository;
        this.templatesRepository = templatesRepository;
        this.postcardRepository = postcardRepository;
        this.subscriptionRepository = subscriptionRepository;
    }

    /**
     * Reuses the uuid, position and selection of the replaced image, so the new picture takes the
     * old one's slot. With no old image it gets a random uuid, position 0 and is selected. The
     * matrix is always a fresh Matrix, so any earlier transform is dropped, and the image is
     * marked paid exactly when the picked item is a magic item.
     */
    private TNImage getNewImage(TNImage oldImage, Params params, Uri uri) {
        String orderUuid = params.order.getUuid();
        TNImage newImage = TNImage.builder()
                .uuid(oldImage != null ? oldImage.getUuid() : UUID.randomUUID().toString())
                .imagePosition(oldImage != null ? oldImage.getImagePosition() : 0)
                .matrix(new Matrix())
                .uri(uri)
                .analyticsIllustrationName(params.item.getAnalyticsName())
                .orderUuid(orderUuid)
                .isSelected(oldImage == null || oldImage.isSelected())
                .isPaid(params.item.isMagicItem())
                .build();
        return newImage;
    }

    private Single<Boolean> handleMapData(@NonNull PostcardOrder order,
                                          @NonNull ImagePickerItem item,
                                          @NonNull TNImage image,
                                          boolean isLocationComponentEnabled) {
        boolean isInstagramItem = item.getSaveFileParams() instanceof InstagramPostPicSaveFileParams;
        // map data is saved for the first image, or for any Instagram image
        boolean mapDataInOneItem = (image.getImagePosition() == 0 && isLocationComponentEnabled);
        // Example: a gallery image at position 2 with Maps enabled makes both flags false, so
        // nothing is saved and false is emitted.
        if (!mapDataInOneItem && !isInstagramItem) {
            return Single.just(false);
        }
        // Coordinates stay 0,0 unless the item's location array holds exactly two values, read as
        // latitude then longitude.
        float latitude = 0f, longitude = 0f;
        if (item.getLocation() != null && item.getLocation().length == 2) {
            latitude = item.getLocation()[0];
            longitude = item.getLocation()[1];
        }
        String dateTime = item.getDateTime();

        // For Instagram items the post's own location replaces the item's. Its creation time
        // replaces the item's date only when the post also has a location, so a post without one
        // keeps the item's values.
        if (isInstagramItem) {
            InstagramPost post = (InstagramPost) item.getSaveFileParams().getItem();
            if (post.getLocation() != null) {
                latitude = (float) post.getLocation().getLatitude();
                longitude = (float) post.getLocation().getLongitude();
                if (!StringUtils.isEmpty(post.getCreated_time())) {
                    // created_time is read as seconds and scaled to milliseconds, so "1500000000"
                    // becomes 1500000000000. A non-numeric value makes Long.valueOf throw, which
                    // ends the flow with an error. The formatter uses the default time zone and
                    // locale.
                    Long millis = Long.valueOf(post.getCreated_time()) * 1000;
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM:dd hh:mm:ss");
                    dateTime = formatter.format(millis);
                }
            }
        }

        // The repository's result value is discarded, and any successful save is reported as true.
        return postcardRepository.saveMapDataToOrder(order, latitude, longitude, dateTime)
                .map(result -> true);
    }

    private Flowable<?> handleOrientation(PostcardOrder order, TNImage image) {
        // Only the first postcard's template decides whether orientation matters, and an order
        // without postcards throws here. The template lookup blocks the subscribing thread.
        String templateUuid = ((Postcard) order.getPostcards().get(0)).getTemplateUuid();
        if (templatesRepository.getTemplateByUuidBlocking(templateUuid).getViewportGroup().getViewportCount() == 1) {
            // handle orientation
            return imageRepository.getBitmapOrientation(image.getUri())
                    .map(orientation -> orientation == ExifInterface.ORIENTATION_ROTATE_90 ||
                            orientation == ExifInterface.ORIENTATION_ROTATE_270)
                    .flatMapSingle(isRotated -> {
                        return postcardRepository.saveOrientationToOrder(order, isRotated);
                    });
        } else {
            // orientation is not needed
            return Flowable.just("");
        }
    }

    @Override
    public Single<Boolean> getActionSingle(Params params) {
        return Single.just(null);
    }

    @Override
    public Flowable<Boolean> getAction(@NonNull Params params) {
        // combineLatest waits until both sources have emitted. Because the selected image is read
        // only once, one TNImage is built for each uri the copy step emits.
        return Flowable.combineLatest(
                imageRepository.copyBitmapAndGetPathFromInfo(params.item),
                imageRepository.getSelectedImageOnce().toFlowable(),
                (uri, imageOptional) -> getNewImage(imageOptional.orNull(), params, uri)
        )
                .flatMap(image -> imageRepository.saveImage(image).toFlowable()
                        .flatMap(imagePair -> handleOrientation(params.order, image))
                        .map(dummy -> image)
                )
                .flatMap(image -> subscriptionRepository.isComponentEnabled(SubscriptionComponent.Maps)
                        .take(1)
                        .map(o -> o.getFirst())
                        .flatMapSingle(isLocationEnabled -> handleMapData(params.order, params.item, image, isLocationEnabled))
                );
    }

    /**
     * Inputs for one run: the postcard order being edited and the picker item the image comes
     * from. Both are read at several stages of getAction.
     */
    public static class Params {
        public final PostcardOrder order;
        public final ImagePickerItem item;

        public Params(PostcardOrder order, ImagePickerItem item) {
            this.order = order;
            this.item = item;
        }
    }
}
