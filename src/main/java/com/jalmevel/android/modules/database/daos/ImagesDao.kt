package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle

@Dao
@JvmDefaultWithoutCompatibility
abstract class ImagesDao : BaseDao<com.jalmevel.android.modules.database.entities.ImageEntity> {
    /**
     * Removes the row outright, unlike deleteImageByUuidObservable, which only sets is_deleted.
     */
    @Query("DELETE FROM images WHERE uuid == :uuid")
    abstract suspend fun deleteImageByUuid(uuid: String): Int

    @Query("DELETE FROM images WHERE order_uuid == :orderUuid")
    abstract fun deleteImagesFromOrderObservable(orderUuid: String): Single<Int>

    /**
     * Hard delete limited to non-custom stickers, so the order's custom stickers survive.
     */
    @Query("DELETE FROM images WHERE order_uuid == :orderUuid AND is_sticker == 1 AND is_custom_sticker == 0")
    abstract fun deleteStickersFromOrder(orderUuid: String): Single<Int>

    /**
     * Despite the name, this only sets is_deleted and keeps the rows, custom stickers included;
     * getStickersForOrderObservable then skips them.
     */
    @Query("UPDATE images SET is_deleted = 1 WHERE order_uuid == :orderUuid AND is_sticker == 1")
    abstract fun deleteStickersFromOrderObservable(orderUuid: String): Single<Int>

    /**
     * Deletes all paid images for a given order.
     *
     */
    @Query("DELETE FROM images WHERE is_paid == 1 AND order_uuid == :orderUuid")
    abstract fun deletePaidImagesFromOrderObservable(orderUuid: String): Single<Int>

    /**
     * Marks the image with the given uuid as deleted.
     *
     */
    @Query("UPDATE images SET is_deleted = 1 WHERE uuid == :uuid")
    abstract fun deleteImageByUuidObservable(uuid: String): Single<Int>

    /**
     * Finds an image given a position (page) and order id
     *
     */
    @Query("SELECT * FROM images WHERE position == :position AND order_uuid == :orderUuid AND is_sticker == 0")
    abstract fun getImageAtPositionForOrder(position: Int, orderUuid: String): com.jalmevel.android.modules.database.entities.ImageEntity

    /**
     * The underlying query skips stickers, so position only matches page images; runs on the io
     * scheduler.
     */
    fun getImageAtPositionForOrderUuid(position: Int, orderUuid: String): Single<OptionalResult<com.jalmevel.android.modules.database.entities.ImageEntity>> = Single.create(createOptionalResultSingle { getImageAtPositionForOrder(position, orderUuid) }).subscribeOn(Schedulers.io())
    /**
     * Gets an observable of all images for the order id.
     *
     */
    @Query("SELECT * FROM images WHERE order_uuid == :orderUuid")
    abstract fun getImagesForOrderObservable(orderUuid: String): Single<List<com.jalmevel.android.modules.database.entities.ImageEntity>>

    /**
     * Gets an observable of no sticker images for the order id.
     *
     */
    @Query("SELECT * FROM images WHERE order_uuid == :orderUuid AND is_sticker == 0")
    abstract fun getNoStickerImagesForOrderObservable(orderUuid: String): Single<List<com.jalmevel.android.modules.database.entities.ImageEntity>>

    /**
     * Gets an observable of paid images for the order id.
     *
     */
    @Query("SELECT * FROM images WHERE order_uuid == :orderUuid AND is_paid == 1 AND is_sticker == 0")
    abstract fun getPaidImagesForOrderObservable(orderUuid: String): Single<List<com.jalmevel.android.modules.database.entities.ImageEntity>>

    /**
     * Gets an observable of images with a filter for the order id.
     *
     */
    @Query("SELECT * FROM images WHERE order_uuid == :orderUuid AND filter !=''")
    abstract fun getImagesWithFilterForOrderObservable(orderUuid: String): Single<List<com.jalmevel.android.modules.database.entities.ImageEntity>>

    /**
     * Gets an observable of the stickers which are not deleted for the order id.
     *
     */
    @Query("SELECT * FROM images WHERE order_uuid == :orderUuid AND is_sticker == 1 AND is_deleted == 0")
    abstract fun getStickersForOrderObservable(orderUuid: String): Single<List<com.jalmevel.android.modules.database.entities.ImageEntity>>

    /**
     * Sets the given filter on the selected image.
     *
     */
    @Query("UPDATE images SET filter = :filterHandle WHERE is_selected == 1")
    abstract suspend fun setFilterToSelectedImage(filterHandle: String): Int

    /**
     * Removes filters from all the order images.
     *
     */
    @Query("UPDATE images SET filter = '' WHERE order_uuid == :orderUuid")
    abstract fun removeFiltersForOrder(orderUuid: String): Single<Int>

    /**
     * Selects the selected image from order.
     *
     */
    @Query("SELECT * FROM images WHERE is_selected == 1 AND order_uuid == :orderUuid")
    abstract fun getSelectedImageForOrder(orderUuid: String): com.jalmevel.android.modules.database.entities.ImageEntity

    /**
     * No ORDER BY, so if several rows are flagged the one returned is unspecified; null when none.
     */
    @Query("SELECT * FROM images WHERE is_selected == 1 AND is_sticker == 0 LIMIT 1")
    abstract suspend fun getSelectedImageNonSticker(): com.jalmevel.android.modules.database.entities.ImageEntity?

    fun getSelectedImageForOrderOnce(orderUuid: String): Single<OptionalResult<com.jalmevel.android.modules.database.entities.ImageEntity>> = Single.create(createOptionalResultSingle { getSelectedImageForOrder(orderUuid) }).subscribeOn(Schedulers.io())
    /**
     * Other rows keep their is_selected flag; call deselectAllImages first so the single-row
     * lookups see only this image.
     */
    @Query("UPDATE images SET is_selected = 1 WHERE uuid == :uuid")
    abstract fun selectImageByUuid(uuid: String)

    /**
     * Flowable cannot emit null, so "nothing selected" arrives as an empty list; re-emits when the
     * images table changes.
     */
    @Query("SELECT * FROM images WHERE is_selected == 1 LIMIT 1")
    abstract fun getSelectedImageObservable(): Flowable<List<com.jalmevel.android.modules.database.entities.ImageEntity>>

    @Query("SELECT * FROM images WHERE is_selected == 1 AND is_sticker == 0 LIMIT 1")
    abstract fun getSelectedImageNonStickerObservable(): Flowable<List<com.jalmevel.android.modules.database.entities.ImageEntity>>

    /**
     * Not scoped to an order and has no LIMIT; Room maps the first matching row.
     */
    @Query("SELECT * FROM images WHERE is_selected == 1")
    abstract fun getSelectedImage(): com.jalmevel.android.modules.database.entities.ImageEntity

    /**
     * Clears the flag across every order; returns the number of rows changed.
     */
    @Query("UPDATE images SET is_selected = 0")
    abstract suspend fun deselectAllImages(): Int

    /**
     * No is_sticker filter, so every row of the order at this position is flagged.
     */
    @Query("UPDATE images SET is_selected = 1 WHERE order_uuid == :orderUuid AND position == :position")
    abstract suspend fun selectImageForOrderByPosition(position: Int, orderUuid: String): Int

    /**
     * Empty list when the uuid is unknown, otherwise exactly one element.
     */
    @Query("SELECT * FROM images WHERE uuid == :uuid LIMIT 1")
    abstract fun getImageByUuidObservable(uuid: String): Single<List<com.jalmevel.android.modules.database.entities.ImageEntity>>

    /**
     * Wraps getSelectedImage, so it ignores which order the image belongs to.
     */
    fun getSelectedImageOnce(): Single<OptionalResult<com.jalmevel.android.modules.database.entities.ImageEntity>> = Single.create(createOptionalResultSingle { getSelectedImage() }).subscribeOn(Schedulers.io())

    // Single forms of the calls above for the Java repositories (ImageRepository).

    /** deselectAllImages as a Single; deselectAllImages() from Java. */
    @JvmName("deselectAllImages")
    fun deselectAllImagesSingle(): Single<Int> = rxSingle(Dispatchers.IO) { deselectAllImages() }

    fun setFilterToSelectedImageObservable(filterHandle: String): Single<Int> =
        rxSingle(Dispatchers.IO) { setFilterToSelectedImage(filterHandle) }

    /**
     * Selects the image with this uuid; with deselectAll, every image is deselected first (an
     * empty uuid then leaves none selected).
     */
    fun selectImageObservable(uuid: String, deselectAll: Boolean): Single<Boolean> = rxSingle(Dispatchers.IO) {
        if (deselectAll) {
            deselectAllImages()
        }
        selectImageByUuid(uuid)
        true
    }
}
