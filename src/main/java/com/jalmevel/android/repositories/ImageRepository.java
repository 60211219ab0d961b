/*
 * Stores and queries order images through ImagesDao, copies and saves picture files through static
 * ImageContentProvider helpers, and reads device images only while read-external-storage
 * permission is granted. It also exposes UI visibility flags kept in IllustrationsPrefs. Stamp
 * lookups go to an IllustrationsRepository it creates itself. File work is wrapped in defer so it
 * runs at subscription. Several DAO calls are moved to the IO scheduler, while the rest run
 * wherever the caller subscribes.
 */
package com.jalmevel.android.repositories;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.database.managers.ImageContentProvider;
import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.ImagesDao;
import com.jalmevel.android.modules.database.entities.ImageEntity;
import com.jalmevel.android.objecttypes.ImagePickerItem;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.objecttypes.stamps.Stamp;
import com.jalmevel.android.prefs.IllustrationsPrefs;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.utils.RxPermissions;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageRepository {

    /** The app's singletons this repository reads; it is created with `new` rather than injected. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        ImageContentProvider imageContentProvider();

        IllustrationsPrefs illustrationsPrefs();
    }

    /**
     * Orientation codes emitted by getBitmapOrientation; ORIENTATION_SQUARE also serves as the
     * fallback when the provider returns none.
     */
    public static final int ORIENTATION_LANDSCAPE = 0;
    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int ORIENTATION_SQUARE = 2;

    private ImageContentProvider imageContentProvider;
    private ImagesDao imagesDao;
    private IllustrationsRepository illustrationsRepository;
    private IllustrationsPrefs illustrationsPrefs;

    /**
     * Pulls dependencies from the application singletons, so the application must be initialised
     * first, and builds its own IllustrationsRepository rather than receiving one.
     */
    public ImageRepository() {
        imageContentProvider = EntryPoints.get(ApplicationController.getInstance(), Deps.class).imageContentProvider();
        illustrationsRepository = new IllustrationsRepository();
        illustrationsPrefs = EntryPoints.get(ApplicationController.getInstance(), Deps.class).illustrationsPrefs();
        imagesDao = AppDatabase.Companion.getInstance(ApplicationController.instance).imagesDao();
    }

    /**
     * A null order or empty uuid short-circuits to an empty list without a query, which
     * isOrderContainsPaidImages turns into false.
     */
    private Single<List<TNImage>> getImagesThatRequirePayment(Order2 order) {
        if ((order == null) || (StringUtils.isEmpty(order.getUuid()))) {
            return Single.just(new ArrayList<>());
        }
        return imagesDao
                .getPaidImagesForOrderObservable(order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(tnImageEntities -> ObjectTypeAdapters.INSTANCE.fromObjectTo(tnImageEntities));
    }

    /**
     * Feeds getImagePickerItemsIfAllowed with the permission state as it changes over time.
     */
    private Flowable<Boolean> getReadExternalStoragePermissionStream() {
        return RxPermissions.get(ApplicationController.appContext)
                .observeStream(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * defer performs the copy at subscription, and again on every subscription. When the copy
     * returns no path the Flowable completes empty, unlike copyBitmapAndGetPathFromOriginal, which
     * emits an Optional wrapping null.
     */
    public Flowable<Uri> copyBitmapAndGetPathFromInfo(ImagePickerItem imagePickerItem) {
        return Flowable
                .defer(() -> {
                    String fullStoragePath = ImageContentProvider.addImageFileToAppStorage(imagePickerItem.getPath());
                    if (fullStoragePath == null) {
                        return Flowable.<Uri>empty();
                    }
                    Uri fullStoragePathUri = Uri.parse(fullStoragePath);
                    return Flowable.just(fullStoragePathUri);
                });
    }

    /**
     * Always emits exactly one item; a null storage path shows up as an Optional wrapping null.
     */
    public Flowable<Optional<Uri>> copyBitmapAndGetPathFromOriginal(String originalBitmapPath) {
        return Flowable
                .defer(() -> {
                    String fullStoragePath = ImageContentProvider.addImageFileToAppStorage(originalBitmapPath);
                    Uri fullStoragePathUri = fullStoragePath != null ? Uri.parse(fullStoragePath) : null;
                    return Flowable.just(Optional.of(fullStoragePathUri));
                });
    }

    public Single<?> deleteImagesFromOrder(String orderUuid) {
        return imagesDao
                .deleteImagesFromOrderObservable(orderUuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * An empty uuid returns Single.just(false) without a query; the order and its uuid must not be
     * null, as neither is checked here.
     */
    public Single<?> deleteImagesThatRequirePayment(Order2 order) {
        if (order.getUuid().isEmpty()) {
            return Single.just(false);
        }
        return imagesDao
                .deletePaidImagesFromOrderObservable(order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * Same guard as deleteImagesThatRequirePayment, removing the order's sticker rows instead.
     */
    public Single<?> deleteStickerImages(Order2 order) {
        if (order.getUuid().isEmpty()) {
            return Single.just(false);
        }
        return imagesDao
                .deleteStickersFromOrderObservable(order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    public Single<Integer> deselectAllImages() {
        return imagesDao.deselectAllImages();
    }

    /**
     * Reads the orientation at subscription; a null from the provider becomes ORIENTATION_SQUARE
     * (2), so exactly one code is always emitted.
     */
    public Flowable<Integer> getBitmapOrientation(Uri imageUri) {
        return Flowable
                .defer(() -> {
                    Integer imageOrientation = ImageContentProvider.getBitmapOrientation(imageUri);
                    if (imageOrientation == null) {
                        imageOrientation = ORIENTATION_SQUARE;
                    }
                    return Flowable.just(imageOrientation);
                });
    }

    /**
     * Delegates to IllustrationsRepository.getDefaultStamp, so it completes empty when the stored
     * stamp id has no row.
     */
    public Flowable<Stamp> getCustomStampImage() {
        return illustrationsRepository.getDefaultStamp();
    }

    /**
     * Re-evaluates on each distinct permission value: when allowed it reads the picker item for
     * the uri, and when denied it emits nothing for that change. flatMap does not cancel an
     * earlier read when permission flips.
     */
    public Flowable<ImagePickerItem> getDeviceImagePickerItemFromUri(Uri uri) {
        return RxPermissions.get(ApplicationController.appContext)
                .observe(Manifest.permission.READ_EXTERNAL_STORAGE)
                .distinctUntilChanged()
                .flatMap(isAllowed -> {
                    Flowable<ImagePickerItem> imageFromUriStream = Flowable.empty();

                    if (isAllowed) {
                        imageFromUriStream = Flowable.fromCallable(() -> ImageContentProvider.getImagePickerItemFromUri(uri))
                                .filter(imagePickerItem -> imagePickerItem != null);
                    }

                    return imageFromUriStream;
                });
    }

    /**
     * Bridges the prefs Observable to a Flowable, keeping only the newest value when the consumer
     * lags.
     */
    public Flowable<Boolean> getDoneVisibilityStream() {
        return illustrationsPrefs.getDoneVisibility().toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * switchMap drops the previous device query when the permission state changes; a denial emits
     * an empty list, so observers receive an empty list rather than keeping the last one.
     */
    public Flowable<List<ImagePickerItem>> getImagePickerItemsIfAllowed() {
        return getReadExternalStoragePermissionStream()
                .switchMap(isAllowed -> {
                    if (isAllowed) {
                        return imageContentProvider.getImagesFromDevice();
                    } else {
                        return Flowable.just(new ArrayList<>());
                    }
                });
    }

    /**
     * order must be non-null here, as there is no guard as in getImagesThatRequirePayment.
     */
    public Single<List<TNImage>> getImagesForOrder(Order2 order) {
        return imagesDao
                .getImagesForOrderObservable(order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(tnImageEntities -> ObjectTypeAdapters.INSTANCE.fromObjectTo(tnImageEntities));
    }

    public Observable<Boolean> getPhotoFiltersLayoutVisibilityStream() {
        return illustrationsPrefs.getPhotoFiltersLayoutVisibility();
    }

    public Observable<Boolean> getPickerVisibilityStream() {
        return illustrationsPrefs.getPickerVisibility();
    }

    /**
     * One-shot read of the selected image; when none is selected it emits an Optional wrapping
     * null rather than failing.
     */
    public Single<Optional<TNImage>> getSelectedImageOnce() {
        return imagesDao.getSelectedImageOnce()
                .map(tnImageEntityOptional -> {
                    if (tnImageEntityOptional.isPresent()) {
                        TNImage selectedImage = ObjectTypeAdapters.ImagesAdapter.INSTANCE.entityToImage(tnImageEntityOptional.get());
                        return Optional.of(selectedImage);
                    } else {
                        return Optional.of(null);
                    }
                });
    }

    /**
     * defer runs the save at subscription, with the bitmap's own width and height; the returned
     * file Uri comes from getSavedImage, read only after saveBitmap returns.
     */
    public Single<Uri> saveBitmapAndGetPath(Bitmap croppedBitmap) {
        return Single.defer(() -> {
            ImageContentProvider.saveBitmap(croppedBitmap, croppedBitmap.getWidth(), croppedBitmap.getHeight());
            File savedImage = ImageContentProvider.getSavedImage();
            return Single.just(Uri.fromFile(savedImage));
        });
    }

    /**
     * Continuous stream; emissions with no selected row are skipped rather than mapped to an empty
     * Optional, and only the first row is used if several arrive.
     */
    public Flowable<Optional<TNImage>> getSelectedImageStream() {
        return imagesDao
                .getSelectedImageObservable()
                .filter(imageEntities -> !imageEntities.isEmpty())
                .map(imageEntities -> imageEntities.get(0))
                .map(imageEntity -> Optional.of(ObjectTypeAdapters.ImagesAdapter.INSTANCE.entityToImage(imageEntity)));
    }


    /**
     * Answers false without a query for a null order or empty uuid; otherwise true when the DAO
     * returns at least one filtered image.
     */
    public Single<Boolean> hasOrderFilters(Order2 order) {
        if ((order == null) || (StringUtils.isEmpty(order.getUuid()))) {
            return Single.just(false);
        }
        return imagesDao.getImagesWithFilterForOrderObservable(order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
       .map(tnImageEntityOptionals -> tnImageEntityOptionals != null && tnImageEntityOptionals.size() > 0);
    }

    public Single<Boolean> isOrderContainsPaidImages(Order2 order) {
        return getImagesThatRequirePayment(order)
                .map(tnImages -> tnImages != null && tnImages.size() > 0);
    }

    /**
     * Treats a null or empty result as false; no IO scheduler is applied here, so the caller's
     * scheduler is used.
     */
    public Single<Boolean> isOrderIncludesTextStickers(String orderUuid) {
        return imagesDao
                .getStickersForOrderObservable(orderUuid)
                .map(textStickers -> textStickers != null && textStickers.size() > 0);

    }

    public Flowable<Boolean> isPermissionGranted() {
        return RxPermissions.get(ApplicationController.appContext)
                .observe(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public Single<?> removeFiltersFromOrder(Order2 order) {
        return imagesDao.removeFiltersForOrder(order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());

    }

    /**
     * The entity is converted at call time, before any subscription, so a conversion error
     * surfaces from this method rather than through the Single.
     */
    public Single<?> saveImage(TNImage image) {
        ImageEntity imageEntity = ObjectTypeAdapters.ImagesAdapter.INSTANCE.imageToEntity(image);
        return imagesDao.upsertSingle(imageEntity);
    }

    /**
     * Converts the whole list eagerly, then upserts it in one DAO call and exposes the result as a
     * Flowable.
     */
    public Flowable<?> saveImages(List<TNImage> images) {
        List<ImageEntity> imageEntities = ObjectTypeAdapters.INSTANCE.fromObjectTo(images);
        return imagesDao.upsertListSingle(imageEntities).toFlowable();
    }


    /**
     * Calls the same DAO method as setImageSelected, but with an empty uuid and the flag true
     * instead of a real uuid and false; the effect of that pair is defined by
     * selectImageObservable.
     */
    public Single<?> setAllImagesSelectedFalse() {
        String nullString = "";
        return imagesDao.selectImageObservable(nullString, true );
    }

    public void setDoneVisibility(boolean doneVisibility) {
        illustrationsPrefs.setDoneVisibility(doneVisibility);
    }

    public Single<?> setImageSelected(TNImage selectedImage) {
        return imagesDao
                .selectImageObservable(selectedImage.getUuid(), false);
    }

    /**
     * Only the filter name is passed, so which image receives it is decided inside the DAO.
     */
    public Single<?> setPhotoFilterToSelectedImage(String photoFilterName) {
        return imagesDao.setFilterToSelectedImageObservable(photoFilterName)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    public void setPhotoFiltersLayoutVisibility(boolean visibility) {
        illustrationsPrefs.setPhotoFiltersLayoutVisibility(visibility);
    }

    public void setPickerVisibility(boolean visibility) {
        illustrationsPrefs.setPickerVisibility(visibility);
    }

    public Single<?> setStickerDeleted(String stickerUuid) {
        return imagesDao
                .deleteImageByUuidObservable(stickerUuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());

    }

}
