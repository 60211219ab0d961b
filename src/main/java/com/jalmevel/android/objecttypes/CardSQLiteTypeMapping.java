package com.jalmevel.android.objecttypes;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

/**
 * The mapping class between the model type {@link Card} and the {@link com.pushtorefresh.storio.sqlite.SQLiteTypeMapping}.
 */
public class CardSQLiteTypeMapping extends SQLiteTypeMapping<Card> {

    /**
     * Ties Card to its put, get and delete resolvers, all of which target the cards table.
     */
    public CardSQLiteTypeMapping() {
        super(new CardStorIOSQLitePutResolver(), new CardStorIOSQLiteGetResolver(), new CardStorIOSQLiteDeleteResolver());
    }
}
