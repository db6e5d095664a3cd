/*
 * Maps the Metrics model onto a row of a Realm table. The model has three nullable integer counts
 * (selected, bookmarked and viewed), and each one is stored in a column whose index is resolved
 * when the schema loads. MetricsColumnInfo holds those indices, and the instance accessors read
 * and write through the row held by proxyState after checking that the Realm is still valid.
 * Static helpers bring data in from a JSONObject, from a JsonReader stream, by copying an
 * unmanaged object through an OsObjectBuilder, or by creating rows and setting columns natively.
 * createDetachedCopy takes the data back out into a plain Metrics. A proxy only works once its
 * Realm, row and column info have been taken from the thread-local object context, which
 * newProxyInstance fills before construction and clears after it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.raltanor.stackademia.data.realm.objects.Metrics;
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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class io_raltanor_stackademia_data_realm_objects_MetricsRealmProxy extends Metrics
    implements RealmObjectProxy, io_raltanor_stackademia_data_realm_objects_MetricsRealmProxyInterface {

    /**
     * Column indices for the three count columns plus the highest column index, all resolved
     * against a live schema; every accessor and insert helper addresses cells through these
     * fields.
     */
    static final class MetricsColumnInfo extends ColumnInfo {
        long selected_countIndex;
        long bookmarked_countIndex;
        long viewed_countIndex;
        long maxColumnIndexValue;

        MetricsColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base class for three columns, one per persisted property.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Metrics");
            // Each call maps the Java field name to the column name (identical here) and returns
            // the index that the accessors use.
            this.selected_countIndex = addColumnDetails("selected_count", "selected_count", objectSchemaInfo);
            this.bookmarked_countIndex = addColumnDetails("bookmarked_count", "bookmarked_count", objectSchemaInfo);
            this.viewed_countIndex = addColumnDetails("viewed_count", "viewed_count", objectSchemaInfo);
            // Later passed to OsObjectBuilder in copy so the builder can size its column buffer.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * The base constructor copies the shared state, and copy(src, this) then fills the four
         * index fields, so the new instance addresses the same columns as src.
         */
        MetricsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MetricsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts throw ClassCastException if a ColumnInfo of another model is passed in.
            final MetricsColumnInfo src = (MetricsColumnInfo) rawSrc;
            final MetricsColumnInfo dst = (MetricsColumnInfo) rawDst;
            dst.selected_countIndex = src.selected_countIndex;
            dst.bookmarked_countIndex = src.bookmarked_countIndex;
            dst.viewed_countIndex = src.viewed_countIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private MetricsColumnInfo columnInfo;
    private ProxyState<Metrics> proxyState;

    /**
     * Assumes proxyState already exists when this line runs, set from the thread-local object
     * context that newProxyInstance fills around the construction; marking construction finished
     * switches the setters to their normal path.
     */
    io_raltanor_stackademia_data_realm_objects_MetricsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState is set, so calling this again never rebinds the proxy to
        // another row.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MetricsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Metrics>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, setter calls made during construction are dropped instead of written;
        // newProxyInstance passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$selected_count() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.selected_countIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.selected_countIndex);
    }

    public void realmSet$selected_count(Integer value) {
        // While still under construction the write goes through the table with a trailing true
        // that marks it as a default value, and it is skipped entirely unless the context accepts
        // defaults.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.selected_countIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.selected_countIndex, row.getIndex(), value, true);
            return;
        }
        // After construction a write needs a valid Realm; a null value clears the cell, so the
        // column must stay nullable.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.selected_countIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.selected_countIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$bookmarked_count() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.bookmarked_countIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.bookmarked_countIndex);
    }

    public void realmSet$bookmarked_count(Integer value) {
        // Same construction-time and normal paths as realmSet$selected_count, applied to the
        // bookmarked column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bookmarked_countIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.bookmarked_countIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bookmarked_countIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.bookmarked_countIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$viewed_count() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.viewed_countIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.viewed_countIndex);
    }

    public void realmSet$viewed_count(Integer value) {
        // Same two paths as the other setters, applied to the viewed column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.viewed_countIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.viewed_countIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.viewed_countIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.viewed_countIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares three persisted properties and no computed ones; this is the schema the class
        // expects to find on disk.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Metrics", 3, 0);
        // The three false flags leave the column without a primary key or index and not required,
        // which is what lets the Integer accessors store null.
        builder.addPersistedProperty("selected_count", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("bookmarked_count", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("viewed_count", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static MetricsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MetricsColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Metrics";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Metrics";
    }

    @SuppressWarnings("cast")
    public static Metrics createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final Metrics obj = realm.createObjectInternal(Metrics.class, true, Collections.<String> emptyList());
        final io_raltanor_stackademia_data_realm_objects_MetricsRealmProxyInterface objProxy = (io_raltanor_stackademia_data_realm_objects_MetricsRealmProxyInterface) obj;
        if (json.has("selected_count")) {
            if (json.isNull("selected_count")) {
                objProxy.realmSet$selected_count(null);
            } else {
                Integer result = (Integer) json.getInt("selected_count");
                objProxy.realmSet$selected_count((int) result);
            }
        }
        if (json.has("bookmarked_count")) {
            if (json.isNull("bookmarked_count")) {
                objProxy.realmSet$bookmarked_count(null);
            } else {
                Integer result = (Integer) json.getInt("bookmarked_count");
                objProxy.realmSet$bookmarked_count((int) result);
            }
        }
        if (json.has("viewed_count")) {
            if (json.isNull("viewed_count")) {
                objProxy.realmSet$viewed_count(null);
            } else {
                Integer result = (Integer) json.getInt("viewed_count");
                objProxy.realmSet$viewed_count((int) result);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static Metrics createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final Metrics obj = new Metrics();
        final io_raltanor_stackademia_data_realm_objects_MetricsRealmProxyInterface objProxy = (io_raltanor_stackademia_data_realm_objects_MetricsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("selected_count")) {
                // A JSON null token still has to be consumed with skipValue before the next name
                // can be read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$selected_count(null);
                } else {
                    // nextInt throws when the token cannot be read as an int, for example a string
                    // that does not parse as one.
                    Integer result = (Integer) reader.nextInt();
                    objProxy.realmSet$selected_count((int) result);
                }
            } else if (name.equals("bookmarked_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bookmarked_count(null);
                } else {
                    Integer result = (Integer) reader.nextInt();
                    objProxy.realmSet$bookmarked_count((int) result);
                }
            } else if (name.equals("viewed_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$viewed_count(null);
                } else {
                    Integer result = (Integer) reader.nextInt();
                    objProxy.realmSet$viewed_count((int) result);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The stream has been read through endObject, so the reader is left positioned after this
        // object.
        return realm.copyToRealm(obj);
    }

    /**
     * Points the thread-local context at the given row with defaults refused, so any setter calls
     * during construction write nothing. Clearing it afterwards keeps a later construction from
     * binding to this same row.
     */
    private static io_raltanor_stackademia_data_realm_objects_MetricsRealmProxy newProxyInstance(
            BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row,
                realm.getSchema().getColumnInfo(Metrics.class),
                false, Collections.<String>emptyList());
        io_raltanor_stackademia_data_realm_objects_MetricsRealmProxy obj = new io_raltanor_stackademia_data_realm_objects_MetricsRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static Metrics copyOrUpdate(Realm realm, MetricsColumnInfo columnInfo, Metrics object, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Metrics) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static Metrics copy(Realm realm, MetricsColumnInfo columnInfo, Metrics newObject, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Metrics) cachedRealmObject;
        }

        io_raltanor_stackademia_data_realm_objects_MetricsRealmProxyInterface realmObjectSource = (io_raltanor_stackademia_data_realm_objects_MetricsRealmProxyInterface) newObject;
        Table table = realm.getTable(Metrics.class);
        // The flags given by the caller travel into the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.selected_countIndex, realmObjectSource.realmGet$selected_count());
        builder.addInteger(columnInfo.bookmarked_countIndex, realmObjectSource.realmGet$bookmarked_count());
        builder.addInteger(columnInfo.viewed_countIndex, realmObjectSource.realmGet$viewed_count());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        io_raltanor_stackademia_data_realm_objects_MetricsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching under the source object means a later reference to the same source in this
        // operation gets this copy rather than a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, Metrics object, Map<RealmModel,Long> cache) {
        // Returns the existing row index without writing anything when the object already lives in
        // a Realm with this path.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Metrics.class);
        long tableNativePtr = table.getNativePtr();
        MetricsColumnInfo columnInfo = (MetricsColumnInfo) realm.getSchema().getColumnInfo(Metrics.class);
        long rowIndex = OsObject.createRow(table);
        // The index is cached before the columns are written, so the cache holds the row even if a
        // later set fails.
        cache.put(object, rowIndex);
        io_raltanor_stackademia_data_realm_objects_MetricsRealmProxyInterface objProxy = (io_raltanor_stackademia_data_realm_objects_MetricsRealmProxyInterface) object;
        Number colNumber = objProxy.realmGet$selected_count();
        // Null counts are not written, so those cells keep whatever value the new row starts with.
        if (colNumber != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.selected_countIndex, rowIndex, colNumber.longValue(), false);
        }
        Number colNumber1 = objProxy.realmGet$bookmarked_count();
        if (colNumber1 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.bookmarked_countIndex, rowIndex, colNumber1.longValue(), false);
        }
        Number colNumber2 = objProxy.realmGet$viewed_count();
        if (colNumber2 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.viewed_countIndex, rowIndex, colNumber2.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Looks up the table, native pointer and column info once for the whole batch. Objects already
     * in the cache are skipped, so an object that appears twice in the iterator gets one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Metrics.class);
        long tableNativePtr = table.getNativePtr();
        MetricsColumnInfo columnInfo = (MetricsColumnInfo) realm.getSchema().getColumnInfo(Metrics.class);
        while (objects.hasNext()) {
            Metrics object = (Metrics) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already in this Realm contributes its existing row index to the
                    // cache instead of a new row.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Number colNumber = ((io_raltanor_stackademia_data_realm_objects_MetricsRealmProxyInterface) object).realmGet$selected_count();
            if (colNumber != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.selected_countIndex, rowIndex, colNumber.longValue(), false);
            }
            Number colNumber1 = ((io_raltanor_stackademia_data_realm_objects_MetricsRealmProxyInterface) object).realmGet$bookmarked_count();
            if (colNumber1 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.bookmarked_countIndex, rowIndex, colNumber1.longValue(), false);
            }
            Number colNumber2 = ((io_raltanor_stackademia_data_realm_objects_MetricsRealmProxyInterface) object).realmGet$viewed_count();
            if (colNumber2 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.viewed_countIndex, rowIndex, colNumber2.longValue(), false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, Metrics object, Map<RealmModel,Long> cache) {
        // Follows the same path as single insert, but a null count is written as an explicit null
        // instead of being skipped.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Metrics.class);
        long tableNativePtr = table.getNativePtr();
        MetricsColumnInfo columnInfo = (MetricsColumnInfo) realm.getSchema().getColumnInfo(Metrics.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        io_raltanor_stackademia_data_realm_objects_MetricsRealmProxyInterface objProxy = (io_raltanor_stackademia_data_realm_objects_MetricsRealmProxyInterface) object;
        Number colNumber = objProxy.realmGet$selected_count();
        if (colNumber != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.selected_countIndex, rowIndex, colNumber.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.selected_countIndex, rowIndex, false);
        }
        Number colNumber1 = objProxy.realmGet$bookmarked_count();
        if (colNumber1 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.bookmarked_countIndex, rowIndex, colNumber1.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bookmarked_countIndex, rowIndex, false);
        }
        Number colNumber2 = objProxy.realmGet$viewed_count();
        if (colNumber2 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.viewed_countIndex, rowIndex, colNumber2.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.viewed_countIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Batch form of insertOrUpdate: same skipping rules as the batch insert, with explicit
        // nulls written for null counts.
        Table table = realm.getTable(Metrics.class);
        long tableNativePtr = table.getNativePtr();
        MetricsColumnInfo columnInfo = (MetricsColumnInfo) realm.getSchema().getColumnInfo(Metrics.class);
        while (objects.hasNext()) {
            Metrics object = (Metrics) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Number colNumber = ((io_raltanor_stackademia_data_realm_objects_MetricsRealmProxyInterface) object).realmGet$selected_count();
            if (colNumber != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.selected_countIndex, rowIndex, colNumber.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.selected_countIndex, rowIndex, false);
            }
            Number colNumber1 = ((io_raltanor_stackademia_data_realm_objects_MetricsRealmProxyInterface) object).realmGet$bookmarked_count();
            if (colNumber1 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.bookmarked_countIndex, rowIndex, colNumber1.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bookmarked_countIndex, rowIndex, false);
            }
            Number colNumber2 = ((io_raltanor_stackademia_data_realm_objects_MetricsRealmProxyInterface) object).realmGet$viewed_count();
            if (colNumber2 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.viewed_countIndex, rowIndex, colNumber2.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.viewed_countIndex, rowIndex, false);
            }
        }
    }

    /**
     * Returns null beyond maxDepth; for example currentDepth 2 with maxDepth 1 gives null. The
     * cache records the smallest depth at which each source object was seen.
     */
    public static Metrics createDetachedCopy(Metrics realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Metrics unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Metrics) cachedObject.object;
            } else {
                unmanagedObject = (Metrics) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new Metrics();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        io_raltanor_stackademia_data_realm_objects_MetricsRealmProxyInterface unmanagedCopy = (io_raltanor_stackademia_data_realm_objects_MetricsRealmProxyInterface) unmanagedObject;
        io_raltanor_stackademia_data_realm_objects_MetricsRealmProxyInterface realmSource = (io_raltanor_stackademia_data_realm_objects_MetricsRealmProxyInterface) realmObject;
        // All three counts are copied whichever branch produced unmanagedObject, so a reused
        // instance is refreshed as well.
        unmanagedCopy.realmSet$selected_count(realmSource.realmGet$selected_count());
        unmanagedCopy.realmSet$bookmarked_count(realmSource.realmGet$bookmarked_count());
        unmanagedCopy.realmSet$viewed_count(realmSource.realmGet$viewed_count());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns a fixed text for a deleted or closed object instead of throwing from the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as Metrics =
        // proxy[{selected_count:3},{bookmarked_count:null},{viewed_count:0}]; each getter is
        // called twice per field.
        StringBuilder stringBuilder = new StringBuilder("Metrics = proxy[");
        stringBuilder.append("{selected_count:");
        stringBuilder.append(realmGet$selected_count() != null ? realmGet$selected_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookmarked_count:");
        stringBuilder.append(realmGet$bookmarked_count() != null ? realmGet$bookmarked_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewed_count:");
        stringBuilder.append(realmGet$viewed_count() != null ? realmGet$viewed_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        io_raltanor_stackademia_data_realm_objects_MetricsRealmProxy aMetrics = (io_raltanor_stackademia_data_realm_objects_MetricsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMetrics.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMetrics.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aMetrics.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
