/*
 * Keeps one lazily built StorIO 1 StorIOSQLite over TNSQLiteOpenHelper's database and converts
 * StorIO 3 queries into StorIO 1 ones, so StorIO 1 callers can run queries built with the StorIO 3
 * builders. get builds the handle on its first call and registers one type mapping per model
 * class: either a ready mapping class or one that mapping assembles from a put, a get and a delete
 * resolver. query, deleteQuery and rawQuery copy each part of a StorIO 3 query onto a StorIO 1
 * builder and skip the empty parts.
 */
package com.jalmevel.android.database;

import com.jalmevel.android.database.resolvers.ExperimentDeleteResolver;
import com.jalmevel.android.database.resolvers.ExperimentGetResolver;
import com.jalmevel.android.database.resolvers.ExperimentPutResolver;
import com.jalmevel.android.database.resolvers.HandwritingStyleDeleteResolver;
import com.jalmevel.android.database.resolvers.HandwritingStyleGetResolver;
import com.jalmevel.android.database.resolvers.HandwritingStylePutResolver;
import com.jalmevel.android.database.resolvers.IllustrationDeleteResolver;
import com.jalmevel.android.database.resolvers.IllustrationGetResolver;
import com.jalmevel.android.database.resolvers.IllustrationGroupDeleteResolver;
import com.jalmevel.android.database.resolvers.IllustrationGroupGetResolver;
import com.jalmevel.android.database.resolvers.IllustrationGroupPutResolver;
import com.jalmevel.android.database.resolvers.IllustrationOrderDeleteResolver;
import com.jalmevel.android.database.resolvers.IllustrationOrderGetResolver;
import com.jalmevel.android.database.resolvers.IllustrationOrderPutResolver;
import com.jalmevel.android.database.resolvers.IllustrationPutResolver;
import com.jalmevel.android.database.resolvers.ProductDeleteResolver;
import com.jalmevel.android.database.resolvers.ProductGetResolver;
import com.jalmevel.android.database.resolvers.ProductOptionDeleteResolver;
import com.jalmevel.android.database.resolvers.ProductOptionGetResolver;
import com.jalmevel.android.database.resolvers.ProductOptionPutResolver;
import com.jalmevel.android.database.resolvers.ProductPutResolver;
import com.jalmevel.android.database.resolvers.ShipmentMethodDeleteResolver;
import com.jalmevel.android.database.resolvers.ShipmentMethodGetResolver;
import com.jalmevel.android.database.resolvers.ShipmentMethodPutResolver;
import com.jalmevel.android.database.resolvers.StampDeleteResolver;
import com.jalmevel.android.database.resolvers.StampGetResolver;
import com.jalmevel.android.database.resolvers.StampGroupDeleteResolver;
import com.jalmevel.android.database.resolvers.StampGroupGetResolver;
import com.jalmevel.android.database.resolvers.StampGroupPutResolver;
import com.jalmevel.android.database.resolvers.StampPutResolver;
import com.jalmevel.android.database.resolvers.TNSubscriptionDeleteResolver;
import com.jalmevel.android.database.resolvers.TNSubscriptionGetResolver;
import com.jalmevel.android.database.resolvers.TNSubscriptionPutResolver;
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle;
import com.jalmevel.android.network.entities.server_objects.bundle.BundleSQLiteTypeMapping;
import com.jalmevel.android.network.entities.server_objects.subscription.TNSubscription;
import com.jalmevel.android.objecttypes.Card;
import com.jalmevel.android.objecttypes.CardSQLiteTypeMapping;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNAddressSQLiteTypeMapping;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.objecttypes.homescreen.Experiment;
import com.jalmevel.android.objecttypes.illustrations.Illustration;
import com.jalmevel.android.objecttypes.illustrations.IllustrationGroup;
import com.jalmevel.android.objecttypes.illustrations.IllustrationOrder;
import com.jalmevel.android.objecttypes.products.ShipmentMethod;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.objecttypes.products.info.ProductOption;
import com.jalmevel.android.objecttypes.stamps.Stamp;
import com.jalmevel.android.objecttypes.stamps.StampGroup;
import com.jalmevel.android.objecttypes.templates.ViewportSpec;
import com.jalmevel.android.objecttypes.templates.ViewportSpecSQLiteTypeMapping;
import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.pushtorefresh.storio.sqlite.impl.DefaultStorIOSQLite;
import com.pushtorefresh.storio.sqlite.operations.delete.DeleteResolver;
import com.pushtorefresh.storio.sqlite.operations.get.GetResolver;
import com.pushtorefresh.storio.sqlite.operations.put.PutResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio.sqlite.queries.Query;
import com.pushtorefresh.storio.sqlite.queries.RawQuery;

/**
 * The StorIO 1 handle (rx.Observable results) of the older database managers, over the same
 * SQLite file as ApplicationController's StorIO 3 one (TNSQLiteOpenHelper). Built on first use,
 * with the StorIO 1 type mappings and resolvers the tree holds.
 */
public final class LegacyStorIo {

    /**
     * Null until the first get. After that, every caller shares this one handle, and the class
     * lock taken by get guards it.
     */
    private static StorIOSQLite instance;

    /**
     * The class has only static members, so it is never instantiated.
     */
    private LegacyStorIo() {
    }

    /**
     * Synchronized, so two threads making the first call at the same time cannot each build a
     * handle. Every later call just returns the field.
     */
    public static synchronized StorIOSQLite get() {
        if (instance == null) {
            // Fifteen model classes each get one mapping. Card, TNAddress, ViewportSpec and Bundle
            // have their own mapping classes; the other eleven are assembled from resolver triples
            // through mapping. A class not listed here has no mapping on this handle.
            instance = DefaultStorIOSQLite.builder()
                    .sqliteOpenHelper(TNSQLiteOpenHelper.getInstance())
                    .addTypeMapping(Card.class, new CardSQLiteTypeMapping())
                    .addTypeMapping(TNAddress.class, new TNAddressSQLiteTypeMapping())
                    .addTypeMapping(ViewportSpec.class, new ViewportSpecSQLiteTypeMapping())
                    .addTypeMapping(Bundle.class, new BundleSQLiteTypeMapping())
                    .addTypeMapping(Experiment.class, mapping(new ExperimentPutResolver(), new ExperimentGetResolver(), new ExperimentDeleteResolver()))
                    .addTypeMapping(HandwritingStyle.class, mapping(new HandwritingStylePutResolver(), new HandwritingStyleGetResolver(), new HandwritingStyleDeleteResolver()))
                    .addTypeMapping(Illustration.class, mapping(new IllustrationPutResolver(), new IllustrationGetResolver(), new IllustrationDeleteResolver()))
                    .addTypeMapping(IllustrationGroup.class, mapping(new IllustrationGroupPutResolver(), new IllustrationGroupGetResolver(), new IllustrationGroupDeleteResolver()))
                    .addTypeMapping(IllustrationOrder.class, mapping(new IllustrationOrderPutResolver(), new IllustrationOrderGetResolver(), new IllustrationOrderDeleteResolver()))
                    .addTypeMapping(Stamp.class, mapping(new StampPutResolver(), new StampGetResolver(), new StampDeleteResolver()))
                    .addTypeMapping(StampGroup.class, mapping(new StampGroupPutResolver(), new StampGroupGetResolver(), new StampGroupDeleteResolver()))
                    .addTypeMapping(ShipmentMethod.class, mapping(new ShipmentMethodPutResolver(), new ShipmentMethodGetResolver(), new ShipmentMethodDeleteResolver()))
                    .addTypeMapping(Product.class, mapping(new ProductPutResolver(), new ProductGetResolver(), new ProductDeleteResolver()))
                    .addTypeMapping(ProductOption.class, mapping(new ProductOptionPutResolver(), new ProductOptionGetResolver(), new ProductOptionDeleteResolver()))
                    .addTypeMapping(TNSubscription.class, mapping(new TNSubscriptionPutResolver(), new TNSubscriptionGetResolver(), new TNSubscriptionDeleteResolver()))
                    .build();
        }
        return instance;
    }

    /** The same query in StorIO 1 form, for tables whose query builders now return StorIO 3 ones. */
    public static Query query(com.pushtorefresh.storio3.sqlite.queries.Query q) {
        // Table, distinct flag and columns are always copied. The StorIO 3 column list becomes the
        // array that the StorIO 1 builder takes, and an empty list gives an empty array.
        Query.CompleteBuilder b = Query.builder().table(q.table()).distinct(q.distinct())
                .columns(q.columns().toArray(new String[0]));
        // Each remaining part is copied only when the StorIO 3 query holds a non-empty value, so
        // an unset where, group, having, order, limit or tag set stays unset on the StorIO 1
        // builder.
        if (!q.where().isEmpty()) b.where(q.where());
        // Here the where arguments go over as the list itself; the delete and raw conversions turn
        // theirs into arrays.
        if (!q.whereArgs().isEmpty()) b.whereArgs(q.whereArgs());
        if (!q.groupBy().isEmpty()) b.groupBy(q.groupBy());
        if (!q.having().isEmpty()) b.having(q.having());
        if (!q.orderBy().isEmpty()) b.orderBy(q.orderBy());
        // With no limit copied, the converted query returns every matching row.
        if (!q.limit().isEmpty()) b.limit(q.limit());
        // Observed tags carry over, so changes that writers tag still notify readers that observe
        // this query.
        if (!q.observesTags().isEmpty()) b.observesTags(q.observesTags());
        return b.build();
    }

    /** The same delete in StorIO 1 form (see query). */
    public static DeleteQuery deleteQuery(com.pushtorefresh.storio3.sqlite.queries.DeleteQuery q) {
        // A delete keeps only table, where, arguments and affected tags. With an empty where, the
        // converted delete has no condition and applies to every row of the table.
        DeleteQuery.CompleteBuilder b = DeleteQuery.builder().table(q.table());
        if (!q.where().isEmpty()) b.where(q.where());
        // toArray gives an Object array for the StorIO 1 argument setter.
        if (!q.whereArgs().isEmpty()) b.whereArgs(q.whereArgs().toArray());
        if (!q.affectsTags().isEmpty()) b.affectsTags(q.affectsTags());
        return b.build();
    }

    /** The same raw statement in StorIO 1 form (see query). */
    public static RawQuery rawQuery(com.pushtorefresh.storio3.sqlite.queries.RawQuery q) {
        // The SQL text is always copied. Arguments, affected tables and tags, and observed tables
        // and tags each carry over only when present.
        RawQuery.CompleteBuilder b = RawQuery.builder().query(q.query());
        if (!q.args().isEmpty()) b.args(q.args().toArray());
        if (!q.affectsTables().isEmpty()) b.affectsTables(q.affectsTables());
        if (!q.affectsTags().isEmpty()) b.affectsTags(q.affectsTags());
        if (!q.observesTables().isEmpty()) b.observesTables(q.observesTables());
        if (!q.observesTags().isEmpty()) b.observesTags(q.observesTags());
        return b.build();
    }

    /**
     * Bundles the put, get and delete resolvers of one class into a StorIO 1 type mapping. The
     * shared type parameter makes all three agree on that class.
     */
    private static <T> SQLiteTypeMapping<T> mapping(PutResolver<T> put, GetResolver<T> get, DeleteResolver<T> delete) {
        return SQLiteTypeMapping.<T>builder().putResolver(put).getResolver(get).deleteResolver(delete).build();
    }
}
