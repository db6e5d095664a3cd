/*
 * Maps the Stats model onto a Realm table of six integer columns and moves values between plain
 * Stats objects, managed rows and JSON. StatsColumnInfo resolves each column's index from the live
 * schema once, and each proxy instance reads and writes its row through those indices via its
 * ProxyState. realm$injectObjectContext fills that ProxyState from a per-thread context, which
 * newProxyInstance sets just before construction and clears right after. The static copy and bulk
 * insert paths consult a caller-supplied cache, so a source object already handled is reused
 * rather than written again. Five counters are nullable, while updated is a required column whose
 * proxy setter rejects null.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.raltanor.stackademia.data.realm.objects.Stats;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one Stats row: accessors read and write the row through proxyState and
 * columnInfo rather than holding values in fields of their own, so each read reflects the current
 * stored value.
 */
public class io_raltanor_stackademia_data_realm_objects_StatsRealmProxy extends Stats
        implements RealmObjectProxy, io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface {

    /**
     * Caches each property's column index, resolved by name from the schema, so accessors index
     * the row directly instead of looking names up on every call.
     */
    static final class StatsColumnInfo extends ColumnInfo {
        long filters_countIndex;
        long bookmarks_countIndex;
        long journals_countIndex;
        long invitees_countIndex;
        long papers_viewed_countIndex;
        long updatedIndex;
        /**
         * Highest column index the schema reports; copy passes it to OsObjectBuilder so the
         * builder is sized to cover every column.
         */
        long maxColumnIndexValue;

        StatsColumnInfo(OsSchemaInfo schemaInfo) {
            // Six is the number of addColumnDetails calls that follow; adding a property means
            // raising it along with the new field, the new call and a line in copy.
            super(6);
            // Looks the schema up under "Stats", the same string returned by getSimpleClassName
            // and held in ClassNameHelper.INTERNAL_CLASS_NAME; the three must agree.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Stats");
            this.filters_countIndex = addColumnDetails("filters_count", "filters_count", objectSchemaInfo);
            this.bookmarks_countIndex = addColumnDetails("bookmarks_count", "bookmarks_count", objectSchemaInfo);
            this.journals_countIndex = addColumnDetails("journals_count", "journals_count", objectSchemaInfo);
            this.invitees_countIndex = addColumnDetails("invitees_count", "invitees_count", objectSchemaInfo);
            this.papers_viewed_countIndex = addColumnDetails("papers_viewed_count", "papers_viewed_count", objectSchemaInfo);
            this.updatedIndex = addColumnDetails("updated", "updated", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean): the base constructor takes over the mutability setting, then
         * copy(src, this) transfers the six indices and the max index.
         */
        StatsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh holder so a caller can keep a mutable or frozen snapshot without
            // sharing this one.
            return new StatsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must really be StatsColumnInfo, otherwise these casts throw
            // ClassCastException.
            final StatsColumnInfo src = (StatsColumnInfo) rawSrc;
            final StatsColumnInfo dst = (StatsColumnInfo) rawDst;
            dst.filters_countIndex = src.filters_countIndex;
            dst.bookmarks_countIndex = src.bookmarks_countIndex;
            dst.journals_countIndex = src.journals_countIndex;
            dst.invitees_countIndex = src.invitees_countIndex;
            dst.papers_viewed_countIndex = src.papers_viewed_countIndex;
            dst.updatedIndex = src.updatedIndex;
            // Every field is copied by hand; a field added to the class but left out here keeps
            // the default 0 in copies.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it together with
     * proxyState.
     */
    private StatsColumnInfo columnInfo;
    private ProxyState<Stats> proxyState;

    /**
     * proxyState must already be set by realm$injectObjectContext when this line runs, or it
     * throws NullPointerException; marking construction finished switches the setters from the
     * default-value branch to the normal write branch.
     */
    io_raltanor_stackademia_data_realm_objects_StatsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection idempotent, so a second call can never rebind this
        // proxy to another row or Realm.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context for the current thread, so it only sees the realm, row and column info
        // that newProxyInstance set on this same thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StatsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Stats>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while construction is still under way reach
        // the row at all.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null when the stored cell is null; otherwise the stored long is narrowed to int,
     * keeping only the low 32 bits, so a stored 4294967297 reads back as 1.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$filters_count() {
        // checkIfValid throws if this Realm instance can no longer be used, so a stale proxy fails
        // here before touching its row.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.filters_countIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.filters_countIndex);
    }

    public void realmSet$filters_count(Integer value) {
        // While the proxy is being built, writes go through the default-value branch below, and
        // they are dropped entirely when acceptDefaultValue is false, as newProxyInstance sets it,
        // so values assigned during construction cannot overwrite an existing row.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the table at this row's index with a trailing true flag, a
                // different route from the Row setters used once construction has finished.
                row.getTable().setNull(columnInfo.filters_countIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.filters_countIndex, row.getIndex(), value, true);
            }
            return;
        }
        // After construction each write first confirms the Realm is still usable, then stores null
        // or the value directly on the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.filters_countIndex);
        } else {
            // The Integer unboxes to int and widens to long, so 7 is stored as 7L; a null never
            // reaches this line because it takes the setNull branch.
            proxyState.getRow$realm().setLong(columnInfo.filters_countIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$bookmarks_count() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.bookmarks_countIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.bookmarks_countIndex);
    }

    /**
     * Follows the same construction and validity rules as realmSet$filters_count, writing the
     * bookmarks_count column.
     */
    public void realmSet$bookmarks_count(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bookmarks_countIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.bookmarks_countIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bookmarks_countIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.bookmarks_countIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$journals_count() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.journals_countIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.journals_countIndex);
    }

    /**
     * Same two-branch write as the other counter setters; null is allowed and stored as a null
     * cell.
     */
    public void realmSet$journals_count(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.journals_countIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.journals_countIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.journals_countIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.journals_countIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$invitees_count() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.invitees_countIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.invitees_countIndex);
    }

    /**
     * Counter setter for invitees_count; null clears the cell in both the construction and the
     * normal branch.
     */
    public void realmSet$invitees_count(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.invitees_countIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.invitees_countIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.invitees_countIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.invitees_countIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$papers_viewed_count() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.papers_viewed_countIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.papers_viewed_countIndex);
    }

    /**
     * Counter setter for papers_viewed_count with the same construction and null rules as the
     * other counters.
     */
    public void realmSet$papers_viewed_count(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.papers_viewed_countIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.papers_viewed_countIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.papers_viewed_countIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.papers_viewed_countIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$updated() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.updatedIndex);
    }

    /**
     * Unlike the counters, null is rejected with IllegalArgumentException in both branches; during
     * construction with defaults ignored, the early return comes first, so a null is dropped
     * silently instead of throwing.
     */
    public void realmSet$updated(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updated' to null.");
            }
            row.getTable().setLong(columnInfo.updatedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The validity check runs before the null check, so on an unusable Realm a null argument
        // surfaces as the validity failure, not as IllegalArgumentException.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updated' to null.");
        }
        proxyState.getRow$realm().setLong(columnInfo.updatedIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments are the class name, six persisted properties and zero computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Stats", 6, 0);
        // The three flags are primary key, indexed and required: the five counters are none of
        // these, which makes them nullable.
        builder.addPersistedProperty("filters_count", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("bookmarks_count", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("journals_count", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("invitees_count", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("papers_viewed_count", RealmFieldType.INTEGER, false, false, false);
        // Only updated is required; since no property is a primary key, insertOrUpdate has no key
        // to match and always adds a new row.
        builder.addPersistedProperty("updated", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves live column indices against the actual schema, whereas getExpectedObjectSchemaInfo
     * describes what the schema is expected to contain.
     */
    public static StatsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StatsColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Stats";
    }

    /**
     * Exposes the internal table name as a compile-time constant, matching the name used in the
     * schema lookups above.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Stats";
    }

    @SuppressWarnings("cast")
    public static Stats createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // An empty exclusion list means no field is skipped when the object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        Stats obj = realm.createObjectInternal(Stats.class, true, excludeFields);

        final io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface objProxy = (io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) obj;

        if (json.has("filters_count")) {
            if (json.isNull("filters_count")) {
                objProxy.realmSet$filters_count(null);
            } else {
                // getInt throws JSONException if the value cannot be read as a number, leaving the
                // already created row in place with only the earlier keys applied.
                objProxy.realmSet$filters_count((int) json.getInt("filters_count"));
            }
        }

        if (json.has("bookmarks_count")) {
            if (json.isNull("bookmarks_count")) {
                objProxy.realmSet$bookmarks_count(null);
            } else {
                objProxy.realmSet$bookmarks_count((int) json.getInt("bookmarks_count"));
            }
        }

        if (json.has("journals_count")) {
            if (json.isNull("journals_count")) {
                objProxy.realmSet$journals_count(null);
            } else {
                objProxy.realmSet$journals_count((int) json.getInt("journals_count"));
            }
        }

        if (json.has("invitees_count")) {
            if (json.isNull("invitees_count")) {
                objProxy.realmSet$invitees_count(null);
            } else {
                objProxy.realmSet$invitees_count((int) json.getInt("invitees_count"));
            }
        }

        if (json.has("papers_viewed_count")) {
            if (json.isNull("papers_viewed_count")) {
                objProxy.realmSet$papers_viewed_count(null);
            } else {
                objProxy.realmSet$papers_viewed_count((int) json.getInt("papers_viewed_count"));
            }
        }

        if (json.has("updated")) {
            // A JSON null here reaches realmSet$updated(null), which on the managed proxy throws
            // IllegalArgumentException rather than JSONException.
            if (json.isNull("updated")) {
                objProxy.realmSet$updated(null);
            } else {
                objProxy.realmSet$updated((int) json.getInt("updated"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static Stats createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        Stats obj = new Stats();
        final io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface objProxy = (io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) obj;
        // Expects the stream to be positioned on an object; any other token makes beginObject
        // throw.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("filters_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token so the reader advances; without it the
                    // next nextName would find a value instead of a name and throw.
                    reader.skipValue();
                    objProxy.realmSet$filters_count(null);
                } else {
                    // nextInt throws NumberFormatException for a value that is not an exact int,
                    // such as 3.5.
                    objProxy.realmSet$filters_count((int) reader.nextInt());
                }
            } else if (name.equals("bookmarks_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bookmarks_count(null);
                } else {
                    objProxy.realmSet$bookmarks_count((int) reader.nextInt());
                }
            } else if (name.equals("journals_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$journals_count(null);
                } else {
                    objProxy.realmSet$journals_count((int) reader.nextInt());
                }
            } else if (name.equals("invitees_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$invitees_count(null);
                } else {
                    objProxy.realmSet$invitees_count((int) reader.nextInt());
                }
            } else if (name.equals("papers_viewed_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$papers_viewed_count(null);
                } else {
                    objProxy.realmSet$papers_viewed_count((int) reader.nextInt());
                }
            } else if (name.equals("updated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is passed to the unmanaged object's own setter; what that does is
                    // decided by Stats, not by this proxy.
                    objProxy.realmSet$updated(null);
                } else {
                    objProxy.realmSet$updated((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped along with their whole value, including nested objects
                // and arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The managed copy is returned; the in-memory obj used for parsing is not attached to the
        // Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * The order matters: the context is set first because realm$injectObjectContext reads the
     * realm, row and column info from it, and it is cleared afterwards so a later construction on
     * this thread cannot pick up this row.
     */
    private static io_raltanor_stackademia_data_realm_objects_StatsRealmProxy newProxyInstance(BaseRealm realm,
            Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for acceptDefaultValue makes setter calls during construction no-ops, so
        // the existing row keeps its stored values.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Stats.class), false, Collections.<String> emptyList());
        io_raltanor_stackademia_data_realm_objects_StatsRealmProxy obj = new io_raltanor_stackademia_data_realm_objects_StatsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Three outcomes: an object already managed by the same Realm file is returned as is, an
     * object already copied in this call chain is returned from cache, and anything else is copied
     * into a new row.
     */
    public static Stats copyOrUpdate(Realm realm, StatsColumnInfo columnInfo, Stats object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so an object from another thread
                // throws even when it belongs to the same Realm file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Only the file path is compared; a managed object from a different file on the
                // same thread falls through and is copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so an object reached twice in one copy operation
        // maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Stats) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds a new row from the source's six getter values and returns a managed proxy bound to
     * it; update is not consulted here, as Stats has no primary key to match.
     */
    public static Stats copy(Realm realm, StatsColumnInfo columnInfo, Stats newObject,
            boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Checked again because copy can be called directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Stats) cachedRealmObject;
        }

        io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface realmObjectSource = (io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) newObject;

        Table table = realm.getTable(Stats.class);
        // Sized by maxColumnIndexValue so every column index added below fits inside the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.filters_countIndex, realmObjectSource.realmGet$filters_count());
        builder.addInteger(columnInfo.bookmarks_countIndex, realmObjectSource.realmGet$bookmarks_count());
        builder.addInteger(columnInfo.journals_countIndex, realmObjectSource.realmGet$journals_count());
        builder.addInteger(columnInfo.invitees_countIndex, realmObjectSource.realmGet$invitees_count());
        builder.addInteger(columnInfo.papers_viewed_countIndex, realmObjectSource.realmGet$papers_viewed_count());
        // If the source is itself a managed proxy, these getters read its row and throw if its
        // Realm can no longer be used.
        builder.addInteger(columnInfo.updatedIndex, realmObjectSource.realmGet$updated());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The row is created before the proxy, since newProxyInstance needs the row to bind to.
        io_raltanor_stackademia_data_realm_objects_StatsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The entry is stored only after the row exists, so the cache never points at a proxy
        // without a row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object and returns its row index; an object already managed by the same file
     * returns its current index and nothing is written.
     */
    public static long insert(Realm realm, Stats object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath()
                        .equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Stats.class);
        long tableNativePtr = table.getNativePtr();
        StatsColumnInfo columnInfo = (StatsColumnInfo) realm.getSchema().getColumnInfo(Stats.class);
        // The row is created and recorded in the cache before any field is written, so the cache
        // already holds the index while fields are being filled.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Integer realmGet$filters_count = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                .realmGet$filters_count();
        // A null counter is skipped, leaving that column as the fresh row holds it; insertOrUpdate
        // instead writes the null explicitly.
        if (realmGet$filters_count != null) {
            // Writes straight through the native table pointer, skipping the Row object and the
            // proxy validity check.
            Table.nativeSetLong(tableNativePtr, columnInfo.filters_countIndex, rowIndex,
                    realmGet$filters_count, false);
        }
        Integer realmGet$bookmarks_count = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                .realmGet$bookmarks_count();
        if (realmGet$bookmarks_count != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.bookmarks_countIndex, rowIndex,
                    realmGet$bookmarks_count, false);
        }
        Integer realmGet$journals_count = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                .realmGet$journals_count();
        if (realmGet$journals_count != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.journals_countIndex, rowIndex,
                    realmGet$journals_count, false);
        }
        Integer realmGet$invitees_count = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                .realmGet$invitees_count();
        if (realmGet$invitees_count != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.invitees_countIndex, rowIndex,
                    realmGet$invitees_count, false);
        }
        Integer realmGet$papers_viewed_count = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                .realmGet$papers_viewed_count();
        if (realmGet$papers_viewed_count != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.papers_viewed_countIndex, rowIndex,
                    realmGet$papers_viewed_count, false);
        }
        Integer realmGet$updated = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                .realmGet$updated();
        // A null updated is skipped like the counters rather than rejected.
        if (realmGet$updated != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedIndex, rowIndex, realmGet$updated,
                    false);
        }
        return rowIndex;
    }

    /**
     * Table, native pointer and column info are looked up once for the whole batch instead of per
     * object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Stats.class);
        long tableNativePtr = table.getNativePtr();
        StatsColumnInfo columnInfo = (StatsColumnInfo) realm.getSchema().getColumnInfo(Stats.class);
        Stats object = null;
        while (objects.hasNext()) {
            // The cast assumes every element is a Stats; any other model type throws
            // ClassCastException.
            object = (Stats) objects.next();
            // Objects already in the cache are skipped, so duplicates get one row: an iterator
            // yielding a, a, b creates two rows and two cache entries.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath()
                            .equals(realm.getPath())) {
                // A managed object from the same file is recorded under its existing index and no
                // new row is created for it.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // From here each object gets a fresh row, filled by the same null-skipping field
            // writes as the single-object insert.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Integer realmGet$filters_count = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                    .realmGet$filters_count();
            if (realmGet$filters_count != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.filters_countIndex, rowIndex,
                        realmGet$filters_count, false);
            }
            Integer realmGet$bookmarks_count = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                    .realmGet$bookmarks_count();
            if (realmGet$bookmarks_count != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.bookmarks_countIndex, rowIndex,
                        realmGet$bookmarks_count, false);
            }
            Integer realmGet$journals_count = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                    .realmGet$journals_count();
            if (realmGet$journals_count != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.journals_countIndex, rowIndex,
                        realmGet$journals_count, false);
            }
            Integer realmGet$invitees_count = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                    .realmGet$invitees_count();
            if (realmGet$invitees_count != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.invitees_countIndex, rowIndex,
                        realmGet$invitees_count, false);
            }
            Integer realmGet$papers_viewed_count = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                    .realmGet$papers_viewed_count();
            if (realmGet$papers_viewed_count != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.papers_viewed_countIndex, rowIndex,
                        realmGet$papers_viewed_count, false);
            }
            Integer realmGet$updated = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                    .realmGet$updated();
            if (realmGet$updated != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.updatedIndex, rowIndex,
                        realmGet$updated, false);
            }
        }
    }

    /**
     * Same as the single-object insert except that null values are written explicitly; with no
     * primary key nothing is looked up, so each unmanaged object still gets a new row.
     */
    public static long insertOrUpdate(Realm realm, Stats object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath()
                        .equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Stats.class);
        long tableNativePtr = table.getNativePtr();
        StatsColumnInfo columnInfo = (StatsColumnInfo) realm.getSchema().getColumnInfo(Stats.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Integer realmGet$filters_count = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                .realmGet$filters_count();
        if (realmGet$filters_count != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.filters_countIndex, rowIndex,
                    realmGet$filters_count, false);
        } else {
            // Writing null explicitly, rather than skipping, makes the row reflect the source's
            // null even where a fresh row would hold something else.
            Table.nativeSetNull(tableNativePtr, columnInfo.filters_countIndex, rowIndex, false);
        }
        Integer realmGet$bookmarks_count = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                .realmGet$bookmarks_count();
        if (realmGet$bookmarks_count != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.bookmarks_countIndex, rowIndex,
                    realmGet$bookmarks_count, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bookmarks_countIndex, rowIndex, false);
        }
        Integer realmGet$journals_count = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                .realmGet$journals_count();
        if (realmGet$journals_count != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.journals_countIndex, rowIndex,
                    realmGet$journals_count, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.journals_countIndex, rowIndex, false);
        }
        Integer realmGet$invitees_count = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                .realmGet$invitees_count();
        if (realmGet$invitees_count != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.invitees_countIndex, rowIndex,
                    realmGet$invitees_count, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invitees_countIndex, rowIndex, false);
        }
        Integer realmGet$papers_viewed_count = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                .realmGet$papers_viewed_count();
        if (realmGet$papers_viewed_count != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.papers_viewed_countIndex, rowIndex,
                    realmGet$papers_viewed_count, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.papers_viewed_countIndex, rowIndex, false);
        }
        Integer realmGet$updated = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                .realmGet$updated();
        if (realmGet$updated != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedIndex, rowIndex, realmGet$updated,
                    false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same cache skipping as the batch insert and the same
     * explicit null writes as the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Stats.class);
        long tableNativePtr = table.getNativePtr();
        StatsColumnInfo columnInfo = (StatsColumnInfo) realm.getSchema().getColumnInfo(Stats.class);
        Stats object = null;
        while (objects.hasNext()) {
            object = (Stats) objects.next();
            // The cache check makes repeated elements, or elements handled by an earlier call
            // sharing this map, produce no extra row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath()
                            .equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Each object that is neither cached nor managed by this file gets a brand-new row.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Integer realmGet$filters_count = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                    .realmGet$filters_count();
            if (realmGet$filters_count != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.filters_countIndex, rowIndex,
                        realmGet$filters_count, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.filters_countIndex, rowIndex, false);
            }
            Integer realmGet$bookmarks_count = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                    .realmGet$bookmarks_count();
            if (realmGet$bookmarks_count != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.bookmarks_countIndex, rowIndex,
                        realmGet$bookmarks_count, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bookmarks_countIndex, rowIndex, false);
            }
            Integer realmGet$journals_count = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                    .realmGet$journals_count();
            if (realmGet$journals_count != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.journals_countIndex, rowIndex,
                        realmGet$journals_count, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.journals_countIndex, rowIndex, false);
            }
            Integer realmGet$invitees_count = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                    .realmGet$invitees_count();
            if (realmGet$invitees_count != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.invitees_countIndex, rowIndex,
                        realmGet$invitees_count, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.invitees_countIndex, rowIndex, false);
            }
            Integer realmGet$papers_viewed_count = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                    .realmGet$papers_viewed_count();
            if (realmGet$papers_viewed_count != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.papers_viewed_countIndex, rowIndex,
                        realmGet$papers_viewed_count, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.papers_viewed_countIndex, rowIndex, false);
            }
            Integer realmGet$updated = ((io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) object)
                    .realmGet$updated();
            if (realmGet$updated != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.updatedIndex, rowIndex,
                        realmGet$updated, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedIndex, rowIndex, false);
            }
        }
    }

    /**
     * Makes an unmanaged Stats holding the current values of realmObject, respecting depth limits
     * and sharing copies through cache across one detach operation.
     */
    public static Stats createDetachedCopy(Stats realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth the result is null: with maxDepth 0, depth 0 is copied and depth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Stats unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Stats();
            // The new copy is cached at this depth before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A cached copy made at depth 2 is returned unchanged when reached again at depth
                // 2 or 3.
                return (Stats) cachedObject.object;
            }
            unmanagedObject = (Stats) cachedObject.object;
            // Reached at a shallower depth, say 1 after 2, the same instance is refilled and its
            // recorded depth lowered to 1, so deeper limits are measured from the shortest path.
            cachedObject.minDepth = currentDepth;
        }
        io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface unmanagedCopy = (io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) unmanagedObject;
        // Reads go through the source's getters, so a managed source must still belong to a usable
        // Realm or these calls throw.
        io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface realmSource = (io_raltanor_stackademia_data_realm_objects_StatsRealmProxyInterface) realmObject;

        // Deep copy of filters_count
        unmanagedCopy.realmSet$filters_count(realmSource.realmGet$filters_count());

        // Deep copy of bookmarks_count
        unmanagedCopy.realmSet$bookmarks_count(realmSource.realmGet$bookmarks_count());

        // Deep copy of journals_count
        unmanagedCopy.realmSet$journals_count(realmSource.realmGet$journals_count());

        // Deep copy of invitees_count
        unmanagedCopy.realmSet$invitees_count(realmSource.realmGet$invitees_count());

        // Deep copy of papers_viewed_count
        unmanagedCopy.realmSet$papers_viewed_count(realmSource.realmGet$papers_viewed_count());

        // Deep copy of updated
        unmanagedCopy.realmSet$updated(realmSource.realmGet$updated());

        // The returned instance is plain Stats, not a proxy, so later changes to it do not touch
        // the database.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so an invalid proxy prints a marker instead of throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Stats = proxy[");
        stringBuilder.append("{filters_count:");
        // Nullable counters print the word null; a value prints its decimal form, e.g.
        // {filters_count:3}.
        stringBuilder.append(realmGet$filters_count() != null ? realmGet$filters_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookmarks_count:");
        stringBuilder.append(realmGet$bookmarks_count() != null ? realmGet$bookmarks_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{journals_count:");
        stringBuilder.append(realmGet$journals_count() != null ? realmGet$journals_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invitees_count:");
        stringBuilder.append(realmGet$invitees_count() != null ? realmGet$invitees_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{papers_viewed_count:");
        stringBuilder.append(realmGet$papers_viewed_count() != null ? realmGet$papers_viewed_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated:");
        // updated is appended directly since its getter never returns null.
        stringBuilder.append(realmGet$updated());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is Realm file path, table name and row index, so two proxies for the same row hash
     * alike even though they are different Java objects.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17 and 31 mixing: result = 31 * (31 * (31 * 17 + pathHash) + tableHash) +
        // rowFold.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves; a row index of 5 contributes
        // 5, and 2^32 + 5 also gives 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing classes means a plain Stats never equals a proxy, even with the same field
        // values.
        if (o == null || getClass() != o.getClass())
            return false;

        io_raltanor_stackademia_data_realm_objects_StatsRealmProxy aStats = (io_raltanor_stackademia_data_realm_objects_StatsRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aStats.proxyState.getRealm$realm().getPath();
        // Null-tolerant path comparison: two null paths count as equal, one null and one non-null
        // do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null)
            return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStats.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // Rows in the same file and table are equal only when their indices match, which agrees
        // with hashCode.
        if (proxyState.getRow$realm().getIndex() != aStats.proxyState.getRow$realm().getIndex())
            return false;

        return true;
    }
}
