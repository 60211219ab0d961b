/*
 * Serves handwriting style rows from the database and decides whether the handwriting feature
 * should still be tagged as new. Style lookups come in an RxJava Single form and a coroutine form.
 * Both pick the style by the last font id saved in prefs and fall back to a fixed id. The "new"
 * flag combines a global cutoff time with a per-user window, measured from a first-seen timestamp
 * kept in prefs.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.daos.HandwritingStylesDao
import com.jalmevel.android.modules.database.entities.HandwritingStyleEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.prefs.HandwritingPrefs

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class HandwritingRepositoryRefactored @Inject constructor(private val handwritingStylesDao: HandwritingStylesDao,
                                                          private val handwritingPrefs: HandwritingPrefs) {

    /**
     * The DAO query does the sorting. subscribeOn moves the query onto the IO scheduler whatever
     * thread subscribes.
     */
    fun getHandwritingStyles(): Single<List<HandwritingStyleEntity>> =
        handwritingStylesDao.getAllHandwritingStylesSorted()
            .subscribeOn(Schedulers.io())

    /**
     * The last font id is read from prefs when this is called, not when the Single is subscribed.
     * An empty id falls back to the fixed style id. The same fallback is repeated in
     * getHandwritingStyleSuspend, so keep the two in step.
     */
    fun getHandwritingStyleForOrder(): Single<OptionalResult<HandwritingStyleEntity>> =
        getHandwritingStyleByUuid(handwritingPrefs.getLastFontId().takeIf { it.isNotEmpty() } ?: "Montserrat_Light_TTF")

    private fun getHandwritingStyleByUuid(uid: String): Single<OptionalResult<HandwritingStyleEntity>> =
        handwritingStylesDao.getHandwritingStyleByUuidSingle(uid)
            .subscribeOn(Schedulers.io())

    private suspend fun getHandwritingStyleByUuidSuspend(uid: String): HandwritingStyleEntity? =
        withContext(Dispatchers.IO) { handwritingStylesDao.getHandwritingStyleByUuidSuspend(uid) }

    /**
     * Coroutine counterpart of getHandwritingStyleForOrder: the prefs read and the query both run
     * on Dispatchers.IO, and a missing row comes back as null instead of an OptionalResult.
     */
    suspend fun getHandwritingStyleSuspend(): HandwritingStyleEntity? =
        withContext(Dispatchers.IO) { getHandwritingStyleByUuidSuspend(handwritingPrefs.getLastFontId().takeIf { it.isNotEmpty() } ?: "Montserrat_Light_TTF") }

    val handwritingFirstSeen get() = handwritingPrefs.handwritingFirstSeen

    /**
     * Single.just means the answer is computed when this is called, and any first-seen write
     * happens then too, even if nothing subscribes. After the cutoff it is always false and prefs
     * are not touched.
     */
    fun shouldShowHandwritingAsNew() =
        if (System.currentTimeMillis() > HANDWRITING_NEW_TAG_EXPIRY_DATE) Single.just(false)
        else {
            // Zero means no first view has been recorded, so the first call stores now and the
            // check below sees an elapsed time near 0, giving true.
            if (handwritingFirstSeen == 0L) setHandwritingFirstSeen()
            // handwritingFirstSeen is read again through the getter after any write above. If
            // first seen 3 days ago, 3 days < 14 days gives true; if 15 days ago, it gives false.
            Single.just(System.currentTimeMillis() - handwritingFirstSeen < HANDWRITING_NEW_TAG_DURATION)
        }

    fun setHandwritingFirstSeen() {
        handwritingPrefs.handwritingFirstSeen = System.currentTimeMillis()
    }

    private companion object {
        // 14 days
        const val HANDWRITING_NEW_TAG_DURATION = 2 * 604800000L
        // 02/04/2025 (UTC)
        const val HANDWRITING_NEW_TAG_EXPIRY_DATE = 1743560400000L
    }

}
