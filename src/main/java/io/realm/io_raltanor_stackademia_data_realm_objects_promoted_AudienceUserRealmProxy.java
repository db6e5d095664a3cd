/*
 * Maps the AudienceUser model onto one Realm table row per object. Each proxy instance reads and
 * writes its bound row through proxyState, using the column indexes held in
 * AudienceUserColumnInfo. Static methods move data into the table from a JSONObject, from a
 * streaming JsonReader, or from unmanaged objects (copyOrUpdate, copy, update, insert,
 * insertOrUpdate), and createDetachedCopy moves it back out. A proxy is built by filling the
 * thread's BaseRealm.objectContext with realm, row and column info, calling the constructor, then
 * clearing the context; realm$injectObjectContext reads that context. user_id is the primary key:
 * rows are looked up by it, it is only settable at creation, and it decides whether an import
 * creates or updates.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of AudienceUser whose field accessors go to the database row instead of Java
 * fields. Instances are only made inside this file, each time after BaseRealm.objectContext has
 * been filled with the realm, row and column info the new proxy must bind to.
 */
public class io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy extends AudienceUser
        implements RealmObjectProxy, io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface {

    /**
     * Caches the position of each AudienceUser column in the table, looked up once by column name
     * from the schema, so that accessors and import methods can address cells by index. One
     * instance is shared by every proxy and static method that receives it, so the indexes must
     * match the table's actual layout.
     */
    static final class AudienceUserColumnInfo extends ColumnInfo {
        long keywordsIndex;
        long topicsIndex;
        long journal_idsIndex;
        long research_area_idsIndex;
        long subject_idsIndex;
        long feed_impressions_30_daysIndex;
        long last_activeIndex;
        long first_activeIndex;
        long is_publishedIndex;
        long is_verifiedIndex;
        long university_idIndex;
        long occupation_idIndex;
        long country_idIndex;
        long user_idIndex;
        /**
         * Highest column index reported by the schema. copy and update pass it to OsObjectBuilder
         * to size the builder's value slots.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each of the fourteen persisted properties by name in the "AudienceUser" object
         * schema. The first and second arguments to addColumnDetails are both the field name, so
         * the Java name and the stored name are the same for every column.
         */
        AudienceUserColumnInfo(OsSchemaInfo schemaInfo) {
            // The count 14 equals the number of addColumnDetails calls below. Adding or removing a
            // column means changing both.
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AudienceUser");
            this.keywordsIndex = addColumnDetails("keywords", "keywords", objectSchemaInfo);
            this.topicsIndex = addColumnDetails("topics", "topics", objectSchemaInfo);
            this.journal_idsIndex = addColumnDetails("journal_ids", "journal_ids", objectSchemaInfo);
            this.research_area_idsIndex = addColumnDetails("research_area_ids", "research_area_ids", objectSchemaInfo);
            this.subject_idsIndex = addColumnDetails("subject_ids", "subject_ids", objectSchemaInfo);
            this.feed_impressions_30_daysIndex = addColumnDetails("feed_impressions_30_days", "feed_impressions_30_days", objectSchemaInfo);
            this.last_activeIndex = addColumnDetails("last_active", "last_active", objectSchemaInfo);
            this.first_activeIndex = addColumnDetails("first_active", "first_active", objectSchemaInfo);
            this.is_publishedIndex = addColumnDetails("is_published", "is_published", objectSchemaInfo);
            this.is_verifiedIndex = addColumnDetails("is_verified", "is_verified", objectSchemaInfo);
            this.university_idIndex = addColumnDetails("university_id", "university_id", objectSchemaInfo);
            this.occupation_idIndex = addColumnDetails("occupation_id", "occupation_id", objectSchemaInfo);
            this.country_idIndex = addColumnDetails("country_id", "country_id", objectSchemaInfo);
            this.user_idIndex = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            // Read after all columns are registered, so it covers every index stored above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes the source and the
         * mutability flag first, then copy(src, this) fills in the fourteen column indexes and
         * maxColumnIndexValue of this subclass.
         */
        AudienceUserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Makes an independent AudienceUserColumnInfo with the same indexes. The mutable flag only
         * passes through to the base constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AudienceUserColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from one instance to another. Both arguments are cast to
         * AudienceUserColumnInfo, so passing any other ColumnInfo subclass throws
         * ClassCastException. A column added to this class has to be copied here too, or copies
         * will keep that index at zero.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AudienceUserColumnInfo src = (AudienceUserColumnInfo) rawSrc;
            final AudienceUserColumnInfo dst = (AudienceUserColumnInfo) rawDst;
            dst.keywordsIndex = src.keywordsIndex;
            dst.topicsIndex = src.topicsIndex;
            dst.journal_idsIndex = src.journal_idsIndex;
            dst.research_area_idsIndex = src.research_area_idsIndex;
            dst.subject_idsIndex = src.subject_idsIndex;
            dst.feed_impressions_30_daysIndex = src.feed_impressions_30_daysIndex;
            dst.last_activeIndex = src.last_activeIndex;
            dst.first_activeIndex = src.first_activeIndex;
            dst.is_publishedIndex = src.is_publishedIndex;
            dst.is_verifiedIndex = src.is_verifiedIndex;
            dst.university_idIndex = src.university_idIndex;
            dst.occupation_idIndex = src.occupation_idIndex;
            dst.country_idIndex = src.country_idIndex;
            dst.user_idIndex = src.user_idIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised. getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set together with proxyState in realm$injectObjectContext. Every accessor reads column
     * indexes from it.
     */
    @SuppressWarnings("unused")
    private AudienceUserColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. After that it holds the owning realm, the bound
     * row, whether default values may be written, and the fields excluded while the object is
     * under construction.
     */
    private ProxyState<AudienceUser> proxyState;
    /**
     * The five RealmList fields are created lazily by their getters and then reused. Each wraps an
     * OsList over the row's list column, so it shows the stored contents rather than a snapshot.
     */
    private RealmList<String> keywordsRealmList;
    private RealmList<String> topicsRealmList;
    private RealmList<Long> journal_idsRealmList;
    private RealmList<Integer> research_area_idsRealmList;
    private RealmList<Integer> subject_idsRealmList;

    /**
     * Only reachable while BaseRealm.objectContext is filled. proxyState is used here without a
     * null check, so realm$injectObjectContext must already have set it from that context before
     * this body runs. Marking construction finished ends the window in which setters obey the
     * accept-default and exclude-field rules.
     */
    io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and column info left in the thread-local object context.
     * Every factory path in this file sets that context right before calling the constructor and
     * clears it right after.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: a proxy that already has state keeps its original binding
        // instead of rebinding to whatever the context holds now.
        if (this.proxyState != null) {
            return;
        }
        // Read from a thread-local, so the context has to be filled on the same thread that
        // constructs the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AudienceUserColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AudienceUser>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Fails through checkIfValid when the realm is closed or used from the wrong thread. The first
     * call wraps the row's string list column in a RealmList and caches it; later calls return
     * that same wrapper.
     */
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$keywords() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (keywordsRealmList != null) {
            return keywordsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.keywordsIndex, RealmFieldType.STRING_LIST);
            keywordsRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return keywordsRealmList;
        }
    }

    /**
     * Replaces the whole keywords list column with the given items, keeping their order.
     */
    public void realmSet$keywords(RealmList<String> value) {
        // While the proxy is being constructed, a call here carries the model's initial field
        // value. It is dropped when default values are not accepted, or when "keywords" is
        // excluded because the caller will fill the list from its own data.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("keywords")) {
                return;
            }
        }
        // Checked only after the construction guard, so an ignored default-value write never needs
        // a valid realm.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.keywordsIndex, RealmFieldType.STRING_LIST);
        // Clearing first makes the column equal the argument exactly. For example, stored [a, b]
        // set to [c] becomes [c], not [a, b, c].
        osList.removeAll();
        // A null argument therefore leaves the list empty, not null.
        if (value == null) {
            return;
        }
        // Null elements are kept as null entries in place, so element positions match the source
        // list.
        for (java.lang.String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Same lazy, cached wrapper as keywords, over the topics string list column.
     */
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$topics() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (topicsRealmList != null) {
            return topicsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.topicsIndex, RealmFieldType.STRING_LIST);
            topicsRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return topicsRealmList;
        }
    }

    /**
     * Same guard, clear-then-fill and null handling as realmSet$keywords, for the topics column
     * and the "topics" exclude key.
     */
    public void realmSet$topics(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("topics")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.topicsIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Wraps the integer list column as RealmList<Long>, cached after the first call.
     */
    @SuppressWarnings("cast")
    public RealmList<Long> realmGet$journal_ids() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (journal_idsRealmList != null) {
            return journal_idsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.journal_idsIndex, RealmFieldType.INTEGER_LIST);
            journal_idsRealmList = new RealmList<Long>(Long.class, osList, proxyState.getRealm$realm());
            return journal_idsRealmList;
        }
    }

    /**
     * Rewrites journal_ids from the argument. A null argument clears the list, and each null
     * element is stored as a null entry.
     */
    public void realmSet$journal_ids(RealmList<Long> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("journal_ids")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.journal_idsIndex, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.Long item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong(item);
            }
        }
    }

    /**
     * Wraps the integer list column as RealmList<Integer>. Values are stored as 64-bit integers
     * and read back through the Integer-typed wrapper.
     */
    @SuppressWarnings("cast")
    public RealmList<Integer> realmGet$research_area_ids() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (research_area_idsRealmList != null) {
            return research_area_idsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.research_area_idsIndex, RealmFieldType.INTEGER_LIST);
            research_area_idsRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return research_area_idsRealmList;
        }
    }

    /**
     * Rewrites research_area_ids. Each Integer is widened with longValue before storage; for
     * example 7 is stored as 7L.
     */
    public void realmSet$research_area_ids(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("research_area_ids")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.research_area_idsIndex, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Integer item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong(item.longValue());
            }
        }
    }

    /**
     * Same cached Integer-typed wrapper as research_area_ids, over the subject_ids column.
     */
    @SuppressWarnings("cast")
    public RealmList<Integer> realmGet$subject_ids() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (subject_idsRealmList != null) {
            return subject_idsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.subject_idsIndex, RealmFieldType.INTEGER_LIST);
            subject_idsRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return subject_idsRealmList;
        }
    }

    /**
     * Same guard and clear-then-fill steps as research_area_ids, under the "subject_ids" exclude
     * key.
     */
    public void realmSet$subject_ids(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("subject_ids")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.subject_idsIndex, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Integer item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong(item.longValue());
            }
        }
    }

    /**
     * Returns null when the cell is null. Otherwise it returns the stored 64-bit value narrowed to
     * int by the cast below.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$feed_impressions_30_days() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.feed_impressions_30_daysIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.feed_impressions_30_daysIndex);
    }

    /**
     * Setting null writes a null cell. The column is nullable because the expected schema marks it
     * not required.
     */
    public void realmSet$feed_impressions_30_days(Integer value) {
        // Unlike the list setters, the construction path does not consult the exclude list. It
        // only checks whether default values are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the value goes through the Table with the trailing true flag,
            // which marks the write as a default value, instead of through the row setters used
            // after construction.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.feed_impressions_30_daysIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.feed_impressions_30_daysIndex, row.getIndex(), value, true);
            }
            return;
        }
        // After construction, the validity check comes before any write, so writing to a closed or
        // wrong-thread realm fails before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.feed_impressions_30_daysIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.feed_impressions_30_daysIndex, value);
        }
    }

    /**
     * Reads the string cell directly. Unlike the Integer and Boolean getters there is no isNull
     * check before the read.
     */
    @SuppressWarnings("cast")
    public String realmGet$last_active() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.last_activeIndex);
    }

    /**
     * Same two paths as the Integer setters: a default-flagged Table write during construction,
     * and a checked row write afterwards. Null becomes a null cell in both.
     */
    public void realmSet$last_active(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.last_activeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.last_activeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.last_activeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.last_activeIndex, value);
        }
    }

    /**
     * Reads first_active the same way as last_active, with no separate null check.
     */
    @SuppressWarnings("cast")
    public String realmGet$first_active() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.first_activeIndex);
    }

    /**
     * Same construction and post-construction paths as realmSet$last_active, for the first_active
     * column.
     */
    public void realmSet$first_active(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.first_activeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.first_activeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.first_activeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.first_activeIndex, value);
        }
    }

    /**
     * The nullable boolean column gives three states: null when the cell is null, otherwise true
     * or false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$is_published() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.is_publishedIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_publishedIndex);
    }

    /**
     * Same construction and post-construction paths as the Integer setters, writing a boolean or a
     * null cell.
     */
    public void realmSet$is_published(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_publishedIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.is_publishedIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_publishedIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.is_publishedIndex, value);
        }
    }

    /**
     * Reads is_verified with the same three-state null check as is_published.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$is_verified() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.is_verifiedIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_verifiedIndex);
    }

    /**
     * Same two write paths as realmSet$is_published, for the is_verified column.
     */
    public void realmSet$is_verified(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_verifiedIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.is_verifiedIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_verifiedIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.is_verifiedIndex, value);
        }
    }

    /**
     * Null when the cell is null, otherwise the stored long narrowed to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$university_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.university_idIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.university_idIndex);
    }

    /**
     * Same pattern as realmSet$feed_impressions_30_days, for university_id.
     */
    public void realmSet$university_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.university_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.university_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.university_idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.university_idIndex, value);
        }
    }

    /**
     * Same null check and int narrowing as university_id.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$occupation_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.occupation_idIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.occupation_idIndex);
    }

    /**
     * Same two write paths, for occupation_id.
     */
    public void realmSet$occupation_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.occupation_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.occupation_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.occupation_idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.occupation_idIndex, value);
        }
    }

    /**
     * Same null check and int narrowing as university_id.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$country_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.country_idIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.country_idIndex);
    }

    /**
     * Same two write paths, for country_id.
     */
    public void realmSet$country_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.country_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.country_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.country_idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.country_idIndex, value);
        }
    }

    /**
     * The primary key column is required, so there is no null check and the return type is a
     * primitive int.
     */
    @SuppressWarnings("cast")
    public int realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.user_idIndex);
    }

    /**
     * The primary key is fixed when the row is created: OsObjectBuilder or createRowWithPrimaryKey
     * supplies it, so this setter never writes.
     */
    public void realmSet$user_id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // A validity check runs before the exception, so a closed or wrong-thread realm reports
        // that problem instead of the primary key one.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'user_id' cannot be changed after object was created.");
    }

    /**
     * Describes the schema the table must have: fourteen persisted properties and no computed
     * ones, matching the zero passed to the builder.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AudienceUser", 14, 0);
        // The trailing false means list elements are not required, which is why the list setters
        // can store null entries.
        builder.addPersistedValueListProperty("keywords", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("topics", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("journal_ids", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedValueListProperty("research_area_ids", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedValueListProperty("subject_ids", RealmFieldType.INTEGER_LIST, false);
        // The three false flags leave this column out of the primary key, unindexed and nullable.
        // The same holds for every scalar column except user_id.
        builder.addPersistedProperty("feed_impressions_30_days", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("last_active", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("first_active", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_published", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("is_verified", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("university_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("occupation_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("country_id", RealmFieldType.INTEGER, false, false, false);
        // user_id is the only property with all three flags set, making it the required, indexed
        // primary key that every lookup in this file searches.
        builder.addPersistedProperty("user_id", RealmFieldType.INTEGER, true, true, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column-index cache from the supplied schema. Callers decide when to build it
     * and when to share it.
     */
    public static AudienceUserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AudienceUserColumnInfo(schemaInfo);
    }

    /**
     * The model's table name. It equals the name used for the schema lookup and the class-name
     * constant.
     */
    public static String getSimpleClassName() {
        return "AudienceUser";
    }

    /**
     * Holds the internal class name as a compile-time constant, for code that needs the table name
     * without calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AudienceUser";
    }

    /**
     * Imports one JSONObject. With update true, the object stored under the JSON's user_id is
     * reused when it exists; otherwise a new row is created. Lists are then filled through
     * ProxyUtils, and each scalar key found in the JSON is written, with JSON null becoming a null
     * cell. Scalar keys that are absent are left as they were.
     */
    @SuppressWarnings("cast")
    public static AudienceUser createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Only the five list keys can be added, hence the initial capacity of five.
        final List<String> excludeFields = new ArrayList<String>(5);
        io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy obj = null;
        // An update looks up the row first. If no row matches, obj stays null and control falls
        // through to the create path below.
        if (update) {
            Table table = realm.getTable(AudienceUser.class);
            AudienceUserColumnInfo columnInfo = (AudienceUserColumnInfo) realm.getSchema().getColumnInfo(AudienceUser.class);
            long pkColumnIndex = columnInfo.user_idIndex;
            long rowIndex = Table.NO_MATCH;
            // A null or absent user_id skips the lookup, which leaves rowIndex at NO_MATCH and
            // leads to creation.
            if (!json.isNull("user_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("user_id"));
            }
            // A row with this key already exists. A proxy is bound to it with an empty exclude
            // list and the default-value flag off.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AudienceUser.class), false, Collections.<String> emptyList());
                    obj = new io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy();
                } finally {
                    // Clearing inside finally keeps a failed construction from leaving a stale
                    // binding in the thread-local context.
                    objectContext.clear();
                }
            }
        }
        // Create path: runs when update was false or no row matched the key.
        if (obj == null) {
            // List keys present in the JSON are excluded, so the model's initial list values are
            // not written during creation; the lists are filled from the JSON just below instead.
            if (json.has("keywords")) {
                excludeFields.add("keywords");
            }
            if (json.has("topics")) {
                excludeFields.add("topics");
            }
            if (json.has("journal_ids")) {
                excludeFields.add("journal_ids");
            }
            if (json.has("research_area_ids")) {
                excludeFields.add("research_area_ids");
            }
            if (json.has("subject_ids")) {
                excludeFields.add("subject_ids");
            }
            // A missing user_id key is rejected. A key whose value is JSON null is passed on as a
            // null primary key, and its handling is left to createObjectInternal.
            if (json.has("user_id")) {
                if (json.isNull("user_id")) {
                    obj = (io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy) realm.createObjectInternal(AudienceUser.class, null, true, excludeFields);
                } else {
                    // For example, {"user_id": 42, "keywords": ["x"]} creates a row with key 42
                    // and "keywords" excluded from defaults.
                    obj = (io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy) realm.createObjectInternal(AudienceUser.class, (Integer) json.getInt("user_id"), true, excludeFields);
                }
            } else {
                // Raised before any row is created, so a JSON object without a key writes nothing.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'user_id'.");
            }
        }

        // From here on the same steps apply to a reused row and to a new one, through the proxy
        // interface setters.
        final io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface objProxy = (io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) obj;
        // Lists are handed to ProxyUtils with their JSON key. How a missing key or a JSON null is
        // treated is decided there, not here.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$keywords(), json, "keywords");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$topics(), json, "topics");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$journal_ids(), json, "journal_ids");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$research_area_ids(), json, "research_area_ids");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$subject_ids(), json, "subject_ids");
        // Each scalar follows one rule: an absent key leaves the column alone, JSON null writes
        // null, and any other value is read with the JSONObject getter for the column's type.
        if (json.has("feed_impressions_30_days")) {
            if (json.isNull("feed_impressions_30_days")) {
                objProxy.realmSet$feed_impressions_30_days(null);
            } else {
                objProxy.realmSet$feed_impressions_30_days((int) json.getInt("feed_impressions_30_days"));
            }
        }
        if (json.has("last_active")) {
            if (json.isNull("last_active")) {
                objProxy.realmSet$last_active(null);
            } else {
                objProxy.realmSet$last_active((java.lang.String) json.getString("last_active"));
            }
        }
        if (json.has("first_active")) {
            if (json.isNull("first_active")) {
                objProxy.realmSet$first_active(null);
            } else {
                objProxy.realmSet$first_active((java.lang.String) json.getString("first_active"));
            }
        }
        if (json.has("is_published")) {
            if (json.isNull("is_published")) {
                objProxy.realmSet$is_published(null);
            } else {
                objProxy.realmSet$is_published((boolean) json.getBoolean("is_published"));
            }
        }
        if (json.has("is_verified")) {
            if (json.isNull("is_verified")) {
                objProxy.realmSet$is_verified(null);
            } else {
                objProxy.realmSet$is_verified((boolean) json.getBoolean("is_verified"));
            }
        }
        if (json.has("university_id")) {
            if (json.isNull("university_id")) {
                objProxy.realmSet$university_id(null);
            } else {
                objProxy.realmSet$university_id((int) json.getInt("university_id"));
            }
        }
        if (json.has("occupation_id")) {
            if (json.isNull("occupation_id")) {
                objProxy.realmSet$occupation_id(null);
            } else {
                objProxy.realmSet$occupation_id((int) json.getInt("occupation_id"));
            }
        }
        if (json.has("country_id")) {
            if (json.isNull("country_id")) {
                objProxy.realmSet$country_id(null);
            } else {
                objProxy.realmSet$country_id((int) json.getInt("country_id"));
            }
        }
        // Returns the managed proxy, whether it is bound to an existing row or to a newly created
        // one.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged AudienceUser, then copies it into the realm with
     * copyToRealm. Each known key is read in stream order and unknown keys are skipped. Because
     * copyToRealm is used rather than an update, an existing row with the same key is not
     * overwritten.
     */
    @SuppressWarnings("cast")
    public static AudienceUser createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain unmanaged model receives the values, so the setters below are the model's own
        // and do no database work.
        final AudienceUser obj = new AudienceUser();
        io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface objProxy = (io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) obj;
        // Expects the reader to be positioned at the start of an object. The matching endObject
        // call below consumes the closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // List values are built by ProxyUtils from the array at the reader's position and
            // assigned as a whole.
            if (name.equals("keywords")) {
                objProxy.realmSet$keywords(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("topics")) {
                objProxy.realmSet$topics(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("journal_ids")) {
                objProxy.realmSet$journal_ids(ProxyUtils.createRealmListWithJsonStream(Long.class, reader));
            } else if (name.equals("research_area_ids")) {
                objProxy.realmSet$research_area_ids(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("subject_ids")) {
                objProxy.realmSet$subject_ids(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("feed_impressions_30_days")) {
                // A JSON null must be consumed with skipValue before moving on, or the next
                // nextName call would find the reader on a value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$feed_impressions_30_days(null);
                } else {
                    objProxy.realmSet$feed_impressions_30_days((int) reader.nextInt());
                }
            } else if (name.equals("last_active")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$last_active(null);
                } else {
                    objProxy.realmSet$last_active((java.lang.String) reader.nextString());
                }
            } else if (name.equals("first_active")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$first_active(null);
                } else {
                    objProxy.realmSet$first_active((java.lang.String) reader.nextString());
                }
            } else if (name.equals("is_published")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$is_published(null);
                } else {
                    objProxy.realmSet$is_published((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_verified")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$is_verified(null);
                } else {
                    objProxy.realmSet$is_verified((boolean) reader.nextBoolean());
                }
            } else if (name.equals("university_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$university_id(null);
                } else {
                    objProxy.realmSet$university_id((int) reader.nextInt());
                }
            } else if (name.equals("occupation_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$occupation_id(null);
                } else {
                    objProxy.realmSet$occupation_id((int) reader.nextInt());
                }
            } else if (name.equals("country_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$country_id(null);
                } else {
                    objProxy.realmSet$country_id((int) reader.nextInt());
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
                } else {
                    objProxy.realmSet$user_id((int) reader.nextInt());
                }
                // Set only after a non-null key has been read, so the check after the loop sees
                // whether a valid key appeared.
                jsonHasPrimaryKey = true;
            } else {
                // Unknown keys are skipped whole, including any nested objects or arrays, so extra
                // fields in the input do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the reader has consumed the whole object even when this
        // throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'user_id'.");
        }
        // Inserts a new row from the unmanaged object and returns the managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to an existing row by filling the thread-local context with the realm's
     * column info, constructing, and clearing. Unlike the other construction sites, the clear is
     * not inside a finally block.
     */
    private static io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AudienceUser.class), false, Collections.<String>emptyList());
        io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy obj = new io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Turns any AudienceUser into a managed one in this realm. An object already managed by this
     * realm is returned unchanged. With update true and an existing row for its user_id, that row
     * is overwritten through update(); otherwise a new row is made through copy().
     */
    public static AudienceUser copyOrUpdate(Realm realm, AudienceUserColumnInfo columnInfo, AudienceUser object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a proxy that is attached to a realm has a realm to compare; unmanaged models skip
        // these checks.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A proxy from another thread is rejected before any lookup or copy takes place.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object already lives in this realm, so it is returned
            // without copying.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results already made in this operation, so the
        // same source object is copied only once.
        RealmObjectProxy cachedRealmObject =(RealmObjectProxy)cache.get(object);
        if (cachedRealmObject != null) {
            return (AudienceUser) cachedRealmObject;
        }
        io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy realmObject = null;
        // Becomes false when no row has the key, which switches the final step from update to
        // copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AudienceUser.class);
            long pkColumnIndex = columnInfo.user_idIndex;
            // Matches the source object's user_id against the primary key column.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$user_id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy();
                    // The cache entry is added before update runs, so later lookups of this source
                    // object in the same operation find the managed proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // For example, with update true and key 5 already stored, row 5 is overwritten; with key 5
        // absent, a new row is inserted by copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every field of newObject. All fourteen values are gathered in an
     * OsObjectBuilder, the row is created in one step, and a proxy bound to it is returned. The
     * primary key goes in with the other values, since the key setter cannot change it later.
     */
    public static AudienceUser copy(Realm realm, AudienceUserColumnInfo columnInfo, AudienceUser newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the copy already made for this object in this operation, so a source object
        // reached twice yields one row.
        RealmObjectProxy cachedRealmObject =(RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AudienceUser) cachedRealmObject;
        }
        io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface realmObjectSource = (io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) newObject;
        Table table = realm.getTable(AudienceUser.class);
        // Takes the import flags together with maxColumnIndexValue to size its value slots.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addStringList(columnInfo.keywordsIndex, realmObjectSource.realmGet$keywords());
        builder.addStringList(columnInfo.topicsIndex, realmObjectSource.realmGet$topics());
        builder.addLongList(columnInfo.journal_idsIndex, realmObjectSource.realmGet$journal_ids());
        builder.addIntegerList(columnInfo.research_area_idsIndex, realmObjectSource.realmGet$research_area_ids());
        builder.addIntegerList(columnInfo.subject_idsIndex, realmObjectSource.realmGet$subject_ids());
        builder.addInteger(columnInfo.feed_impressions_30_daysIndex, realmObjectSource.realmGet$feed_impressions_30_days());
        builder.addString(columnInfo.last_activeIndex, realmObjectSource.realmGet$last_active());
        builder.addString(columnInfo.first_activeIndex, realmObjectSource.realmGet$first_active());
        builder.addBoolean(columnInfo.is_publishedIndex, realmObjectSource.realmGet$is_published());
        builder.addBoolean(columnInfo.is_verifiedIndex, realmObjectSource.realmGet$is_verified());
        builder.addInteger(columnInfo.university_idIndex, realmObjectSource.realmGet$university_id());
        builder.addInteger(columnInfo.occupation_idIndex, realmObjectSource.realmGet$occupation_id());
        builder.addInteger(columnInfo.country_idIndex, realmObjectSource.realmGet$country_id());
        builder.addInteger(columnInfo.user_idIndex, realmObjectSource.realmGet$user_id());
        // createNewObject writes every value gathered above into a newly created row.
        UncheckedRow row = builder.createNewObject();
        io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recorded so that later copies in the same operation reuse this managed object instead of
        // inserting a second row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table without creating a proxy, and returns its row
     * index. A row that already has the same user_id causes a duplicate-key exception. An object
     * already managed by this realm is not written again; its existing row index is returned.
     */
    public static long insert(Realm realm, AudienceUser object, Map<RealmModel,Long> cache) {
        // Same realm path means the object already has a row here, so its index is returned and
        // nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AudienceUser.class);
        long tableNativePtr = table.getNativePtr();
        AudienceUserColumnInfo columnInfo = (AudienceUserColumnInfo) realm.getSchema().getColumnInfo(AudienceUser.class);
        long pkColumnIndex = columnInfo.user_idIndex;
        long rowIndex = Table.NO_MATCH;
        // Boxing the primitive int key always gives a non-null value, so the lookup below always
        // runs.
        Object primaryKeyValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$user_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$user_id());
        }
        // A new key creates a row holding that key. An existing key ends in the duplicate-key
        // exception, because plain insert never overwrites.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$user_id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the remaining fields are written, mapping this object to its row for
        // callers that resolve it later.
        cache.put(object, rowIndex);

        // Null lists are skipped, leaving the new row's list empty. Null elements are stored as
        // null entries.
        RealmList<String> keywordsList = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$keywords();
        if (keywordsList != null) {
            // Each list column is opened as an OsList on the new row and appended to. The row is
            // new, so nothing needs clearing first.
            OsList keywordsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.keywordsIndex);
            for (java.lang.String keywordsItem : keywordsList) {
                if (keywordsItem == null) {
                    keywordsOsList.addNull();
                } else {
                    keywordsOsList.addString(keywordsItem);
                }
            }
        }

        RealmList<String> topicsList = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$topics();
        if (topicsList != null) {
            OsList topicsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.topicsIndex);
            for (java.lang.String topicsItem : topicsList) {
                if (topicsItem == null) {
                    topicsOsList.addNull();
                } else {
                    topicsOsList.addString(topicsItem);
                }
            }
        }

        RealmList<Long> journal_idsList = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$journal_ids();
        if (journal_idsList != null) {
            OsList journal_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.journal_idsIndex);
            for (Long journal_idsItem : journal_idsList) {
                if (journal_idsItem == null) {
                    journal_idsOsList.addNull();
                } else {
                    journal_idsOsList.addLong(journal_idsItem);
                }
            }
        }

        RealmList<Integer> research_area_idsList = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$research_area_ids();
        if (research_area_idsList != null) {
            OsList research_area_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.research_area_idsIndex);
            for (Integer research_area_idsItem : research_area_idsList) {
                if (research_area_idsItem == null) {
                    research_area_idsOsList.addNull();
                } else {
                    research_area_idsOsList.addLong(research_area_idsItem.longValue());
                }
            }
        }

        RealmList<Integer> subject_idsList = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$subject_ids();
        if (subject_idsList != null) {
            OsList subject_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subject_idsIndex);
            for (Integer subject_idsItem : subject_idsList) {
                if (subject_idsItem == null) {
                    subject_idsOsList.addNull();
                } else {
                    subject_idsOsList.addLong(subject_idsItem.longValue());
                }
            }
        }

        // On a freshly created row only non-null scalars are written; a null leaves the cell at
        // the value it had when the row was created.
        Integer feed_impressions_30_daysValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$feed_impressions_30_days();
        if (feed_impressions_30_daysValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.feed_impressions_30_daysIndex, rowIndex, feed_impressions_30_daysValue, false);
        }
        String last_activeValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$last_active();
        if (last_activeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_activeIndex, rowIndex, last_activeValue, false);
        }
        String first_activeValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$first_active();
        if (first_activeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.first_activeIndex, rowIndex, first_activeValue, false);
        }
        Boolean is_publishedValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$is_published();
        if (is_publishedValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_publishedIndex, rowIndex, is_publishedValue, false);
        }
        Boolean is_verifiedValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$is_verified();
        if (is_verifiedValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_verifiedIndex, rowIndex, is_verifiedValue, false);
        }
        Integer university_idValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$university_id();
        if (university_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.university_idIndex, rowIndex, university_idValue, false);
        }
        Integer occupation_idValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$occupation_id();
        if (occupation_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.occupation_idIndex, rowIndex, occupation_idValue, false);
        }
        Integer country_idValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$country_id();
        if (country_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.country_idIndex, rowIndex, country_idValue, false);
        }
        // The index of the new row, which is also the value stored in the cache for this object.
        return rowIndex;
    }

    /**
     * Bulk form of insert, with table, column info and primary key column looked up once for the
     * whole iterator. Each object is written as in the single-object insert, and a duplicate key
     * throws at the object that collides, after earlier objects have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AudienceUser.class);
        long tableNativePtr = table.getNativePtr();
        AudienceUserColumnInfo columnInfo = (AudienceUserColumnInfo) realm.getSchema().getColumnInfo(AudienceUser.class);
        long pkColumnIndex = columnInfo.user_idIndex;
        AudienceUser object = null;
        while (objects.hasNext()) {
            object = (AudienceUser) objects.next();
            // An object already in the cache was handled earlier in this operation and is skipped,
            // so the same instance appearing twice does not raise a duplicate-key error.
            if(!cache.containsKey(object)) {
                // Objects already managed by this realm are only mapped to their existing row
                // index; none of their fields are written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                // The key is a primitive int, so the boxed value is always non-null and every
                // object is looked up.
                Object primaryKeyValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$user_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$user_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$user_id());
                } else {
                    // Two different objects with the same user_id in one batch collide here,
                    // because the first one has already created the row.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // From here on the steps match the single-object insert: lists are appended only
                // when non-null, and scalars are written only when non-null.
                cache.put(object, rowIndex);
                RealmList<String> keywordsList = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$keywords();
                if (keywordsList != null) {
                    OsList keywordsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.keywordsIndex);
                    for (java.lang.String keywordsItem : keywordsList) {
                        if (keywordsItem == null) {
                            keywordsOsList.addNull();
                        } else {
                            keywordsOsList.addString(keywordsItem);
                        }
                    }
                }

                RealmList<String> topicsList = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$topics();
                if (topicsList != null) {
                    OsList topicsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.topicsIndex);
                    for (java.lang.String topicsItem : topicsList) {
                        if (topicsItem == null) {
                            topicsOsList.addNull();
                        } else {
                            topicsOsList.addString(topicsItem);
                        }
                    }
                }

                RealmList<Long> journal_idsList = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$journal_ids();
                if (journal_idsList != null) {
                    OsList journal_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.journal_idsIndex);
                    for (Long journal_idsItem : journal_idsList) {
                        if (journal_idsItem == null) {
                            journal_idsOsList.addNull();
                        } else {
                            journal_idsOsList.addLong(journal_idsItem);
                        }
                    }
                }

                RealmList<Integer> research_area_idsList = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$research_area_ids();
                if (research_area_idsList != null) {
                    OsList research_area_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.research_area_idsIndex);
                    for (Integer research_area_idsItem : research_area_idsList) {
                        if (research_area_idsItem == null) {
                            research_area_idsOsList.addNull();
                        } else {
                            research_area_idsOsList.addLong(research_area_idsItem.longValue());
                        }
                    }
                }

                RealmList<Integer> subject_idsList = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$subject_ids();
                if (subject_idsList != null) {
                    OsList subject_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subject_idsIndex);
                    for (Integer subject_idsItem : subject_idsList) {
                        if (subject_idsItem == null) {
                            subject_idsOsList.addNull();
                        } else {
                            subject_idsOsList.addLong(subject_idsItem.longValue());
                        }
                    }
                }

                Integer feed_impressions_30_daysValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$feed_impressions_30_days();
                if (feed_impressions_30_daysValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.feed_impressions_30_daysIndex, rowIndex, feed_impressions_30_daysValue, false);
                }
                String last_activeValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$last_active();
                if (last_activeValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.last_activeIndex, rowIndex, last_activeValue, false);
                }
                String first_activeValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$first_active();
                if (first_activeValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.first_activeIndex, rowIndex, first_activeValue, false);
                }
                Boolean is_publishedValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$is_published();
                if (is_publishedValue != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_publishedIndex, rowIndex, is_publishedValue, false);
                }
                Boolean is_verifiedValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$is_verified();
                if (is_verifiedValue != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_verifiedIndex, rowIndex, is_verifiedValue, false);
                }
                Integer university_idValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$university_id();
                if (university_idValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.university_idIndex, rowIndex, university_idValue, false);
                }
                Integer occupation_idValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$occupation_id();
                if (occupation_idValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.occupation_idIndex, rowIndex, occupation_idValue, false);
                }
                Integer country_idValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$country_id();
                if (country_idValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.country_idIndex, rowIndex, country_idValue, false);
                }
            }
        }
    }

    /**
     * Writes one object into the table, creating its row when the key is new and overwriting it
     * when the key exists. Every column is set from the object, including nulls, so nothing from
     * the old row survives. Returns the row index, or the existing index for an object already
     * managed by this realm.
     */
    public static long insertOrUpdate(Realm realm, AudienceUser object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AudienceUser.class);
        long tableNativePtr = table.getNativePtr();
        AudienceUserColumnInfo columnInfo = (AudienceUserColumnInfo) realm.getSchema().getColumnInfo(AudienceUser.class);
        long pkColumnIndex = columnInfo.user_idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$user_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$user_id());
        }
        // No duplicate check here: a matched row is reused and overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$user_id());
        }
        // Cached before the column writes, as in insert.
        cache.put(object, rowIndex);
        OsList keywordsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.keywordsIndex);
        // Each list is emptied first, so an existing row ends up with exactly the object's
        // elements. A null source list leaves the column empty.
        keywordsOsList.removeAll();
        RealmList<String> keywordsList = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$keywords();
        if (keywordsList != null) {
            for (java.lang.String keywordsItem : keywordsList) {
                if (keywordsItem == null) {
                    keywordsOsList.addNull();
                } else {
                    keywordsOsList.addString(keywordsItem);
                }
            }
        }

        OsList topicsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.topicsIndex);
        topicsOsList.removeAll();
        RealmList<String> topicsList = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$topics();
        if (topicsList != null) {
            for (java.lang.String topicsItem : topicsList) {
                if (topicsItem == null) {
                    topicsOsList.addNull();
                } else {
                    topicsOsList.addString(topicsItem);
                }
            }
        }

        OsList journal_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.journal_idsIndex);
        journal_idsOsList.removeAll();
        RealmList<Long> journal_idsList = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$journal_ids();
        if (journal_idsList != null) {
            for (Long journal_idsItem : journal_idsList) {
                if (journal_idsItem == null) {
                    journal_idsOsList.addNull();
                } else {
                    journal_idsOsList.addLong(journal_idsItem);
                }
            }
        }

        OsList research_area_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.research_area_idsIndex);
        research_area_idsOsList.removeAll();
        RealmList<Integer> research_area_idsList = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$research_area_ids();
        if (research_area_idsList != null) {
            for (Integer research_area_idsItem : research_area_idsList) {
                if (research_area_idsItem == null) {
                    research_area_idsOsList.addNull();
                } else {
                    research_area_idsOsList.addLong(research_area_idsItem.longValue());
                }
            }
        }

        OsList subject_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subject_idsIndex);
        subject_idsOsList.removeAll();
        RealmList<Integer> subject_idsList = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$subject_ids();
        if (subject_idsList != null) {
            for (Integer subject_idsItem : subject_idsList) {
                if (subject_idsItem == null) {
                    subject_idsOsList.addNull();
                } else {
                    subject_idsOsList.addLong(subject_idsItem.longValue());
                }
            }
        }

        // Scalars are set either way: null clears the stored value rather than leaving it. For
        // example, an old country_id of 3 becomes null when the object's country_id is null.
        Integer feed_impressions_30_daysValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$feed_impressions_30_days();
        if (feed_impressions_30_daysValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.feed_impressions_30_daysIndex, rowIndex, feed_impressions_30_daysValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.feed_impressions_30_daysIndex, rowIndex, false);
        }
        String last_activeValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$last_active();
        if (last_activeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_activeIndex, rowIndex, last_activeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_activeIndex, rowIndex, false);
        }
        String first_activeValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$first_active();
        if (first_activeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.first_activeIndex, rowIndex, first_activeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.first_activeIndex, rowIndex, false);
        }
        Boolean is_publishedValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$is_published();
        if (is_publishedValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_publishedIndex, rowIndex, is_publishedValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_publishedIndex, rowIndex, false);
        }
        Boolean is_verifiedValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$is_verified();
        if (is_verifiedValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_verifiedIndex, rowIndex, is_verifiedValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_verifiedIndex, rowIndex, false);
        }
        Integer university_idValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$university_id();
        if (university_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.university_idIndex, rowIndex, university_idValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.university_idIndex, rowIndex, false);
        }
        Integer occupation_idValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$occupation_id();
        if (occupation_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.occupation_idIndex, rowIndex, occupation_idValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.occupation_idIndex, rowIndex, false);
        }
        Integer country_idValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$country_id();
        if (country_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.country_idIndex, rowIndex, country_idValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.country_idIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Each object not yet cached is matched by user_id, created or
     * reused, and then all of its columns are overwritten as in the single-object version. Equal
     * keys later in the same batch overwrite earlier ones instead of throwing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AudienceUser.class);
        long tableNativePtr = table.getNativePtr();
        AudienceUserColumnInfo columnInfo = (AudienceUserColumnInfo) realm.getSchema().getColumnInfo(AudienceUser.class);
        long pkColumnIndex = columnInfo.user_idIndex;
        AudienceUser object = null;
        while (objects.hasNext()) {
            object = (AudienceUser) objects.next();
            // Objects already in the cache are skipped, so an instance repeated in the iterator is
            // written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$user_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$user_id());
                }
                // A key that is already present reuses its row, including a row written earlier in
                // this batch.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$user_id());
                }
                cache.put(object, rowIndex);
                // As in the single-object version, each list is cleared before it is refilled, and
                // null scalars become null cells.
                OsList keywordsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.keywordsIndex);
                keywordsOsList.removeAll();
                RealmList<String> keywordsList = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$keywords();
                if (keywordsList != null) {
                    for (java.lang.String keywordsItem : keywordsList) {
                        if (keywordsItem == null) {
                            keywordsOsList.addNull();
                        } else {
                            keywordsOsList.addString(keywordsItem);
                        }
                    }
                }

                OsList topicsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.topicsIndex);
                topicsOsList.removeAll();
                RealmList<String> topicsList = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$topics();
                if (topicsList != null) {
                    for (java.lang.String topicsItem : topicsList) {
                        if (topicsItem == null) {
                            topicsOsList.addNull();
                        } else {
                            topicsOsList.addString(topicsItem);
                        }
                    }
                }

                OsList journal_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.journal_idsIndex);
                journal_idsOsList.removeAll();
                RealmList<Long> journal_idsList = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$journal_ids();
                if (journal_idsList != null) {
                    for (Long journal_idsItem : journal_idsList) {
                        if (journal_idsItem == null) {
                            journal_idsOsList.addNull();
                        } else {
                            journal_idsOsList.addLong(journal_idsItem);
                        }
                    }
                }

                OsList research_area_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.research_area_idsIndex);
                research_area_idsOsList.removeAll();
                RealmList<Integer> research_area_idsList = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$research_area_ids();
                if (research_area_idsList != null) {
                    for (Integer research_area_idsItem : research_area_idsList) {
                        if (research_area_idsItem == null) {
                            research_area_idsOsList.addNull();
                        } else {
                            research_area_idsOsList.addLong(research_area_idsItem.longValue());
                        }
                    }
                }

                OsList subject_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subject_idsIndex);
                subject_idsOsList.removeAll();
                RealmList<Integer> subject_idsList = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$subject_ids();
                if (subject_idsList != null) {
                    for (Integer subject_idsItem : subject_idsList) {
                        if (subject_idsItem == null) {
                            subject_idsOsList.addNull();
                        } else {
                            subject_idsOsList.addLong(subject_idsItem.longValue());
                        }
                    }
                }

                Integer feed_impressions_30_daysValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$feed_impressions_30_days();
                if (feed_impressions_30_daysValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.feed_impressions_30_daysIndex, rowIndex, feed_impressions_30_daysValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.feed_impressions_30_daysIndex, rowIndex, false);
                }
                String last_activeValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$last_active();
                if (last_activeValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.last_activeIndex, rowIndex, last_activeValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.last_activeIndex, rowIndex, false);
                }
                String first_activeValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$first_active();
                if (first_activeValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.first_activeIndex, rowIndex, first_activeValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.first_activeIndex, rowIndex, false);
                }
                Boolean is_publishedValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$is_published();
                if (is_publishedValue != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_publishedIndex, rowIndex, is_publishedValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_publishedIndex, rowIndex, false);
                }
                Boolean is_verifiedValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$is_verified();
                if (is_verifiedValue != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_verifiedIndex, rowIndex, is_verifiedValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_verifiedIndex, rowIndex, false);
                }
                Integer university_idValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$university_id();
                if (university_idValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.university_idIndex, rowIndex, university_idValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.university_idIndex, rowIndex, false);
                }
                Integer occupation_idValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$occupation_id();
                if (occupation_idValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.occupation_idIndex, rowIndex, occupation_idValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.occupation_idIndex, rowIndex, false);
                }
                Integer country_idValue = ((io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) object).realmGet$country_id();
                if (country_idValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.country_idIndex, rowIndex, country_idValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.country_idIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, reusing copies already made for this operation.
     * Objects reached deeper than maxDepth, and null inputs, give null. Every field of this model
     * is a value or a list of values, so depth only matters for the cache bookkeeping.
     */
    public static AudienceUser createDetachedCopy(AudienceUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each source object to its copy and to the smallest depth at which that
        // source has been reached.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AudienceUser unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AudienceUser();
            // The first time a source is reached, its copy is registered at the current depth
            // before the fields are filled in.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A source reached again at the same or a deeper level reuses the existing copy
                // unchanged. For example, first seen at depth 1 and now at depth 2, the cached
                // copy is returned.
                return (AudienceUser) cachedObject.object;
            }
            // When the source is reached at a shallower level than before, the same copy object is
            // filled in again and minDepth is lowered to the current depth.
            unmanagedObject = (AudienceUser) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface unmanagedCopy = (io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) unmanagedObject;
        io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface realmSource = (io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) realmObject;

        // Deep copy of keywords
        unmanagedCopy.realmSet$keywords(new RealmList<java.lang.String>());
        // Each list gets a fresh unmanaged RealmList and then receives the source's elements, so
        // the copy does not share a list with the managed row.
        unmanagedCopy.realmGet$keywords().addAll(realmSource.realmGet$keywords());

        // Deep copy of topics
        unmanagedCopy.realmSet$topics(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$topics().addAll(realmSource.realmGet$topics());

        // Deep copy of journal_ids
        unmanagedCopy.realmSet$journal_ids(new RealmList<Long>());
        unmanagedCopy.realmGet$journal_ids().addAll(realmSource.realmGet$journal_ids());

        // Deep copy of research_area_ids
        unmanagedCopy.realmSet$research_area_ids(new RealmList<Integer>());
        unmanagedCopy.realmGet$research_area_ids().addAll(realmSource.realmGet$research_area_ids());

        // Deep copy of subject_ids
        unmanagedCopy.realmSet$subject_ids(new RealmList<Integer>());
        unmanagedCopy.realmGet$subject_ids().addAll(realmSource.realmGet$subject_ids());

        // Scalars are copied as read through the managed getters, nulls included.
        unmanagedCopy.realmSet$feed_impressions_30_days(realmSource.realmGet$feed_impressions_30_days());
        unmanagedCopy.realmSet$last_active(realmSource.realmGet$last_active());
        unmanagedCopy.realmSet$first_active(realmSource.realmGet$first_active());
        unmanagedCopy.realmSet$is_published(realmSource.realmGet$is_published());
        unmanagedCopy.realmSet$is_verified(realmSource.realmGet$is_verified());
        unmanagedCopy.realmSet$university_id(realmSource.realmGet$university_id());
        unmanagedCopy.realmSet$occupation_id(realmSource.realmGet$occupation_id());
        unmanagedCopy.realmSet$country_id(realmSource.realmGet$country_id());
        // Assigned on the unmanaged model, so this goes to the model's own setter and not the
        // proxy's setter that throws.
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with every field of newObject and returns the managed realmObject
     * that is bound to that row. copyOrUpdate calls this only after finding a row with the same
     * user_id.
     */
    static AudienceUser update(Realm realm, AudienceUserColumnInfo columnInfo, AudienceUser realmObject, AudienceUser newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface realmObjectTarget = (io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) realmObject;
        io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface realmObjectSource = (io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxyInterface) newObject;
        Table table = realm.getTable(AudienceUser.class);
        // Gathers the same fourteen column values as copy, in the same way.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addStringList(columnInfo.keywordsIndex, realmObjectSource.realmGet$keywords());
        builder.addStringList(columnInfo.topicsIndex, realmObjectSource.realmGet$topics());
        builder.addLongList(columnInfo.journal_idsIndex, realmObjectSource.realmGet$journal_ids());
        builder.addIntegerList(columnInfo.research_area_idsIndex, realmObjectSource.realmGet$research_area_ids());
        builder.addIntegerList(columnInfo.subject_idsIndex, realmObjectSource.realmGet$subject_ids());
        builder.addInteger(columnInfo.feed_impressions_30_daysIndex, realmObjectSource.realmGet$feed_impressions_30_days());
        builder.addString(columnInfo.last_activeIndex, realmObjectSource.realmGet$last_active());
        builder.addString(columnInfo.first_activeIndex, realmObjectSource.realmGet$first_active());
        builder.addBoolean(columnInfo.is_publishedIndex, realmObjectSource.realmGet$is_published());
        builder.addBoolean(columnInfo.is_verifiedIndex, realmObjectSource.realmGet$is_verified());
        builder.addInteger(columnInfo.university_idIndex, realmObjectSource.realmGet$university_id());
        builder.addInteger(columnInfo.occupation_idIndex, realmObjectSource.realmGet$occupation_id());
        builder.addInteger(columnInfo.country_idIndex, realmObjectSource.realmGet$country_id());
        // The key is written too, but it is the same value that matched the row, so the stored key
        // does not change.
        builder.addInteger(columnInfo.user_idIndex, realmObjectSource.realmGet$user_id());
        // Writes the gathered values into the existing row instead of creating one. The table
        // works out which row to update.
        builder.updateExistingObject();
        // The proxy passed in, now showing the updated values.
        return realmObject;
    }

    /**
     * Builds a one-line text form of the object, reading each field through the proxy getters.
     */
    @Override
    public String toString() {
        // An invalid object, one deleted or whose realm is closed, prints a placeholder rather
        // than calling getters that would fail checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AudienceUser = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("keywords");
        stringBuilder.append(":");
        // Lists print only their size. For example, three keywords print as RealmList<String>[3].
        stringBuilder.append("RealmList<String>[").append(realmGet$keywords().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("topics");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<String>[").append(realmGet$topics().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("journal_ids");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<Long>[").append(realmGet$journal_ids().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("research_area_ids");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$research_area_ids().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("subject_ids");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$subject_ids().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("feed_impressions_30_days");
        stringBuilder.append(":");
        // Null scalars print the word null. Other values print through their own toString.
        stringBuilder.append(realmGet$feed_impressions_30_days() != null ? realmGet$feed_impressions_30_days() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("last_active");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$last_active() != null ? realmGet$last_active() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("first_active");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$first_active() != null ? realmGet$first_active() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("is_published");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$is_published() != null ? realmGet$is_published() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("is_verified");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$is_verified() != null ? realmGet$is_verified() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("university_id");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$university_id() != null ? realmGet$university_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("occupation_id");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$occupation_id() != null ? realmGet$occupation_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("country_id");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$country_id() != null ? realmGet$country_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("user_id");
        stringBuilder.append(":");
        // The key is a required int, so it is appended without a null check.
        stringBuilder.append(realmGet$user_id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the bound realm and row. The static methods use it to test whether an object is
     * managed and by which realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity in storage, not field values: realm path, table name and row index. Two
     * proxies for the same row therefore hash alike, and changing field values does not change the
     * hash.
     */
    @Override
    public int hashCode() {
        // A proxy without a bound realm and row would fail here, since proxyState is dereferenced
        // without a null check.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // The usual 17 and 31 mixing. Each part is added as result = 31 * result + part, with 0
        // standing in for a null string.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high and low halves. For example, index
        // 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same realm
     * file, which matches the parts used by hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match: a plain unmanaged AudienceUser is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy otherAudienceUser = (io_raltanor_stackademia_data_realm_objects_promoted_AudienceUserRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherAudienceUser.proxyState.getRealm$realm().getPath();
        // Null-aware comparison of the realm paths. A difference in path means different realms,
        // so the proxies are not equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherAudienceUser.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With realm and table the same, the row index alone decides equality.
        return proxyState.getRow$realm().getIndex() == otherAudienceUser.proxyState.getRow$realm().getIndex();
    }
}
