/*
 * Converts between flat Translation rows in the database and LanguageDictionary objects, one per
 * language, each mapping a key to its translated text. Reads load every row and group the rows
 * with createDictionaries. Writes go the other way: dictionaries with an empty language are
 * dropped, each remaining one is expanded into rows by expandDictionaries, and each batch is put
 * through StorIO. Both directions fold the language "en-gb", in any letter case, into "en", so
 * British English rows share one dictionary with "en".
 */
package com.jalmevel.android.database.managers;

import com.pushtorefresh.storio3.sqlite.operations.put.PutResults;
import com.jalmevel.android.database.tables.TranslationsTable;
import com.jalmevel.android.objecttypes.translations.LanguageDictionary;
import com.jalmevel.android.objecttypes.translations.Translation;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TranslationDb extends BaseDb {

    /**
     * The whole table is regrouped into dictionaries each time the query emits; flatMap over
     * Flowable.just acts as a one-to-one map here.
     */
    public Flowable<List<LanguageDictionary>> getDictionaries() {
        return database.get()
                .listOfObjects(Translation.class)
                .withQuery(TranslationsTable.getAllTranslationsQuery())
                .prepare()
                .asRxFlowable(BackpressureStrategy.LATEST)
                .flatMap(translationData -> Flowable.just(createDictionaries(translationData)));
    }

    /**
     * One-shot version of getDictionaries: it reads all translation rows once and emits the
     * grouped dictionaries.
     */
    public Single<List<LanguageDictionary>> getDictionariesSingle() {
        return database.get()
                .listOfObjects(Translation.class)
                .withQuery(TranslationsTable.getAllTranslationsQuery())
                .prepare()
                .asRxSingle()
                .flatMap(translationData -> Single.just(createDictionaries(translationData))
                        .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerComputationV2()));
    }

    /**
     * Groups rows by language into key-to-text maps. When one language has the same key twice, the
     * later row wins because HashMap.put replaces the value. The output order follows HashMap
     * iteration, so it is not stable. Example: rows (en-GB, hello, Hi) and (en, bye, Bye) give one
     * "en" dictionary with two entries.
     */
    private List<LanguageDictionary> createDictionaries(List<Translation> translations) {
        ArrayList<LanguageDictionary> result = new ArrayList<>();

        HashMap<String, Map<String, String>> transationsByLanguage = new HashMap<>();
        for (Translation translation : translations) {
            // This mutates the Translation passed in, so a caller holding the list sees "en"
            // afterward.
            if (translation.getLanguage().toLowerCase().equals("en-gb")) {
                translation.setLanguage("en");
            }
            if (transationsByLanguage.containsKey(translation.getLanguage())) {
                transationsByLanguage.get(translation.getLanguage())
                        .put(translation.getKey(), translation.getTranslation());
            } else {
                Map<String, String> transationsForLanguage = new HashMap<>();
                transationsForLanguage.put(translation.getKey(), translation.getTranslation());
                transationsByLanguage.put(translation.getLanguage(), transationsForLanguage);
            }
        }

        for (Map.Entry<String, Map<String, String>> entry : transationsByLanguage.entrySet()) {
            result.add(new LanguageDictionary(entry.getKey(), entry.getValue()));
        }
        return result;
    }

    /**
     * Each remaining dictionary becomes one put batch, so the Flowable emits one PutResults per
     * dictionary that has a language.
     */
    public Flowable<PutResults<Translation>> updateTranslationsInDb(List<LanguageDictionary> dictionaries) {
        return Flowable.fromIterable(dictionaries)
                .filter(languageDictionary -> !StringUtils.isEmpty(languageDictionary.getLanguage()))
                .flatMap(TranslationDb::expandDictionaries)
                .flatMap(this::putNew);
    }

    /**
     * Builds one Translation per map entry and saves "en-gb", in any case, as "en", matching
     * createDictionaries. Example: language "EN-GB" with key "title" yields language "en" and uuid
     * "entitle", the same row an "en" dictionary would write.
     */
    private static Flowable<List<Translation>> expandDictionaries(LanguageDictionary languageDictionary) {
        ArrayList<Translation> result = new ArrayList<>();
        String language = languageDictionary.getLanguage();

        if (language.toLowerCase().equals("en-gb")) {
            language = "en";
        }

        for (Map.Entry<String, String> entry : languageDictionary.getMap().entrySet()) {
            // The row's uuid is the language and key joined, as TranslationsRepository keys them.
            Translation translation = new Translation(language + entry.getKey(), entry.getKey(), language, entry.getValue());
            result.add(translation);
        }

        return Flowable.just(result);
    }

    /**
     * Saves one batch through the put resolver registered for Translation.
     */
    private Flowable<PutResults<Translation>> putNew(List<Translation> newItems) {
        return database.put()
                .objects(newItems)
                .prepare()
                .asRxFlowable(BackpressureStrategy.LATEST);
    }
}
