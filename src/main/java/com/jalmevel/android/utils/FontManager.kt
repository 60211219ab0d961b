package com.jalmevel.android.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.modules.database.AppDatabase
import com.jalmevel.android.modules.database.daos.FontsDao
import com.jalmevel.android.modules.database.entities.FontEntity
import com.jalmevel.android.repositories.Tuple
import com.jalmevel.android.repositories.data.Data2
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Collections

/**
 * The single instance keeps a Context, but only the application one.
 */
@SuppressLint("StaticFieldLeak")
class FontManager private constructor(private val context: Context) {

    /**
     * The access to the local db storage
     */
    private val fontsDao: FontsDao = AppDatabase
            .getInstance(ApplicationController.appContext)
            .fontsDao()

    /**
     * The map of font names and typefaces
     */
    private val fontsMap: MutableMap<String, Typeface> = Collections.synchronizedMap(HashMap())

    init {
        // Loading is asynchronous, so the map may still be empty when the constructor returns.
        subscribeToFonts()
    }

    /**
     * Gets a font file location with provided font parameters
     *
     * @param fontEntity The font entity
     * @param context The application context
     */
    private fun getFontFile(fontEntity: FontEntity, context: Context): File {
        val fileName = fontEntity.name + ".ttf"
        // For a font named "Roboto" this gives <filesDir>/fonts/Roboto.ttf.
        val path: String = context.filesDir.absolutePath +
                File.separator + "fonts" + File.separator + fileName
        return File(path)
    }

    /**
     * Subscribes to the fonts events, loads typefaces
     */
    private fun subscribeToFonts() {
        fontsDao.getAllFonts()
                .subscribeOn(Schedulers.io())
                .toFlowable()

                // emit each stored font separately
                .flatMapIterable { item -> item }

                .filter { _ -> true }

                .flatMap({ fontEntity: FontEntity ->
                    typefaceFromFont(fontEntity)
                }, { outer: FontEntity, inner: Data2<Typeface> ->
                    Tuple(outer, inner)
                })

                .subscribe({ result: Tuple<FontEntity, Data2<Typeface>> ->
                    if (result.second.isSuccessful) {
                        // Runs on the io thread, because nothing moves the result to another
                        // scheduler. Failed loads are skipped, so their names stay absent.
                        fontsMap[result.first.name] = result.second.result as Typeface
                    }
                }, RxV2ErrorHandler())
    }

    /**
     * Creates a font typeface from the file
     *
     * @param fontEntity The font entity to convert
     */
    private fun typefaceFromFont(fontEntity: FontEntity): Flowable<Data2<Typeface>> {
        val fontFile = getFontFile(fontEntity, context)
        return try {
            // A missing or unreadable file makes createFromFile throw. That is turned into an
            // error result so one bad font does not end the stream for the rest.
            Flowable.just(Data2.success(Typeface.createFromFile(fontFile)))
        } catch (e: Exception) {
            Flowable.just(Data2.error(DataError(1, "Failure")))
        }
    }

    /**
     * Gets a typeface by its name
     */
    fun getTypeface(name: String): Typeface? {
        // Returns null until the stored font has been read and loaded in the background, and also
        // when its file could not be turned into a typeface.
        return fontsMap[name]
    }

    companion object {
        private var instance: FontManager? = null

        @JvmStatic
        fun get(): FontManager {
            if (instance == null) {
                instance = FontManager(ApplicationController.appContext)
            }
            return instance!!
        }
    }
}
