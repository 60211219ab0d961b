/*
 * Answers image questions for an order from ImagesDao, saves images, copies picked images into app
 * storage and reads their orientation. It forwards visibility flags to IllustrationsPrefs. Those
 * prefs come from the entry point of the ImageRepository class in the parent repositories package,
 * whose orientation constant is also used here.
 */
package com.jalmevel.android.repositories.legacy;

import android.Manifest;
import android.net.Uri;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.database.managers.ImageContentProvider;
import com.jalmevel.android.modules.database.daos.ImagesDao;
import com.jalmevel.android.modules.database.entities.ImageEntity;
import com.jalmevel.android.objecttypes.ImagePickerItem;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.prefs.IllustrationsPrefs;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.utils.RxPermissions;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;

import dagger.hilt.EntryPoints;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ImageRepository {

    private final ImagesDao imagesDao;

    @Inject
    public ImageRepository(ImagesDao imagesDao) {
        this.imagesDao = imagesDao;
    }

    /**
     * True only for a non-null list with at least one sticker.
     */
    public Single<Boolean> isOrderIncludesTextStickers(String orderUuid) {
        return imagesDao
                .getStickersForOrderObservable(orderUuid)
                .map(textStickers -> textStickers != null && textStickers.size() > 0);
    }

    private Single<List<TNImage>> getImagesThatRequirePayment(Order2 order) {
        // A null order, or an order with an empty uuid, gives an empty list at once with no
        // database read.
        if (order == null || StringUtils.isEmpty(order.getUuid())) {
            return Single.just(new ArrayList<>());
        }
        return imagesDao.getPaidImagesForOrderObservable(order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(ObjectTypeAdapters.INSTANCE::fromObjectTo);
    }

    /**
     * True when the order has at least one paid image, so an order without a uuid gives false.
     */
    public Single<Boolean> isOrderContainsPaidImages(Order2 order) {
        return getImagesThatRequirePayment(order)
                .map(tnImages -> tnImages != null && !tnImages.isEmpty());
    }

    /**
     * Upserts the converted list. The Flowable emits the DAO Single's one value and completes.
     */
    public Flowable<?> saveImages(List<TNImage> images) {
        List<ImageEntity> imageEntities = ObjectTypeAdapters.INSTANCE.fromObjectTo(images);
        return imagesDao.upsertListSingle(imageEntities).toFlowable();
    }

    public Flowable<Boolean> getDoneVisibilityStream() {
        return illustrationsPrefs().getDoneVisibility().toFlowable(BackpressureStrategy.LATEST);
    }

    public void setDoneVisibility(boolean doneVisibility) {
        illustrationsPrefs().setDoneVisibility(doneVisibility);
    }

    public void setPickerVisibility(boolean visibility) {
        illustrationsPrefs().setPickerVisibility(visibility);
    }

    public void setPhotoFiltersLayoutVisibility(boolean visibility) {
        illustrationsPrefs().setPhotoFiltersLayoutVisibility(visibility);
    }

    public Flowable<Uri> copyBitmapAndGetPathFromInfo(ImagePickerItem imagePickerItem) {
        // defer puts off the copy until subscription, so each subscription copies the file again.
        // No scheduler is set, so the copy runs on the subscribing thread.
        return Flowable
                .defer(() -> {
                    String fullStoragePath = ImageContentProvider.addImageFileToAppStorage(imagePickerItem.getPath());
                    Uri fullStoragePathUri = Uri.parse(fullStoragePath);
                    return Flowable.just(fullStoragePathUri);
                });
    }

    public Flowable<Integer> getBitmapOrientation(Uri imageUri) {
        return Flowable
                .defer(() -> {
                    // A null orientation becomes ORIENTATION_SQUARE from the parent package's
                    // ImageRepository, so the Flowable always emits a value.
                    Integer imageOrientation = ImageContentProvider.getBitmapOrientation(imageUri);
                    if (imageOrientation == null) {
                        imageOrientation = com.jalmevel.android.repositories.ImageRepository.ORIENTATION_SQUARE;
                    }
                    return Flowable.just(imageOrientation);
                });
    }

    public Flowable<Boolean> isPermissionGranted() {
        // Reports whether READ_EXTERNAL_STORAGE is granted, through RxPermissions on the
        // application context.
        return RxPermissions.get(ApplicationController.appContext)
                .observe(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private IllustrationsPrefs illustrationsPrefs() {
        // Uses the Deps entry point declared on the parent package's ImageRepository and looks it
        // up on each call.
        return EntryPoints.get(ApplicationController.getInstance(), com.jalmevel.android.repositories.ImageRepository.Deps.class).illustrationsPrefs();
    }
}
