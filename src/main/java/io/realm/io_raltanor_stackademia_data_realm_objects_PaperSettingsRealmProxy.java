/*
 * Gives Realm database storage to the PaperSettings model: a proxy subclass whose five nullable
 * Boolean properties read and write a table row instead of Java fields. PaperSettingsColumnInfo
 * resolves each property's column index from the open schema, and every getter and setter goes
 * through those indexes and the shared ProxyState, which holds the Realm, the row and the
 * construction flags. Static helpers move data in and out: from JSON objects or streams, by
 * copying unmanaged objects into a Realm, by bulk native row inserts, and back out into unmanaged
 * detached copies. Equality and hashing depend on where the row lives, not on its values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.raltanor.stackademia.data.realm.objects.PaperSettings;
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

@SuppressWarnings("all")
public class io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxy extends PaperSettings
    implements RealmObjectProxy, io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxyInterface {

    /**
     * Holds the native column index of each persisted property, read from the schema the Realm
     * actually opened rather than fixed at build time, so every row access below depends on an
     * instance of this class being set up first.
     */
    static final class PaperSettingsColumnInfo extends ColumnInfo {
        long minimizableIndex;
        long no_institutional_accessIndex;
        long append_user_infoIndex;
        long no_abstract_headerIndex;
        long no_copy_doiIndex;
        long maxColumnIndexValue;

        PaperSettingsColumnInfo(OsSchemaInfo schemaInfo) {
            // Five column details are reserved, one for each Boolean property registered below.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PaperSettings");
            this.minimizableIndex = addColumnDetails("minimizable", "minimizable", objectSchemaInfo);
            this.no_institutional_accessIndex = addColumnDetails("no_institutional_access", "no_institutional_access", objectSchemaInfo);
            this.append_user_infoIndex = addColumnDetails("append_user_info", "append_user_info", objectSchemaInfo);
            this.no_abstract_headerIndex = addColumnDetails("no_abstract_header", "no_abstract_header", objectSchemaInfo);
            this.no_copy_doiIndex = addColumnDetails("no_copy_doi", "no_copy_doi", objectSchemaInfo);
            // The highest column index in the table; copy() passes it to OsObjectBuilder so the
            // builder can size its buffer to fit every column.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of an existing column-info object; the copy(src, this) step that follows
         * moves the indexes across, because the base constructor only handles state it knows
         * about.
         */
        PaperSettingsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PaperSettingsColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be PaperSettingsColumnInfo, or the casts below throw
         * ClassCastException; every index field and the maximum index are copied, so the
         * destination resolves the same columns as the source.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PaperSettingsColumnInfo src = (PaperSettingsColumnInfo) rawSrc;
            final PaperSettingsColumnInfo dst = (PaperSettingsColumnInfo) rawDst;
            dst.minimizableIndex = src.minimizableIndex;
            dst.no_institutional_accessIndex = src.no_institutional_accessIndex;
            dst.append_user_infoIndex = src.append_user_infoIndex;
            dst.no_abstract_headerIndex = src.no_abstract_headerIndex;
            dst.no_copy_doiIndex = src.no_copy_doiIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads; it describes the table layout this model expects, so the
     * open schema can be checked against it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every getter and setter reads column indexes from it.
     */
    private PaperSettingsColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; after that it ties this proxy to one Realm and
     * one row.
     */
    private ProxyState<PaperSettings> proxyState;

    /**
     * proxyState is dereferenced here, so it must already be set when this body runs;
     * realm$injectObjectContext is the method that fills it, from the thread-local context that
     * newProxyInstance prepares. Marking construction finished is what moves the setters from
     * their default-value branch to their normal-write branch.
     */
    io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the Realm, row, column info, default-value flag and excluded fields from the
     * thread-local object context; the early return makes repeat calls harmless, so the first
     * call's state is kept.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PaperSettingsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PaperSettings>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Confirms the Realm is still usable before touching the row; a null column gives null instead
     * of false, so callers can tell an unset setting from a false one.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$minimizable() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.minimizableIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.minimizableIndex);
    }

    /**
     * While the proxy is still being built, assignments come from the model's own field
     * initialisers: they are dropped unless the context accepts default values, and otherwise
     * written through the table with the trailing true marking them as defaults. After
     * construction, writes go straight to the row with a validity check first; null clears the
     * column instead of storing false.
     */
    public void realmSet$minimizable(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.minimizableIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.minimizableIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.minimizableIndex);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.minimizableIndex, value);
            }
        }
    }

    /**
     * Same read path as minimizable: a validity check, then a null test so a stored null comes
     * back as null and not false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$no_institutional_access() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.no_institutional_accessIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.no_institutional_accessIndex);
    }

    /**
     * Follows the same two-phase pattern as realmSet$minimizable: default-value writes during
     * construction, only when accepted, then checked direct row writes.
     */
    public void realmSet$no_institutional_access(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.no_institutional_accessIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.no_institutional_accessIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.no_institutional_accessIndex);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.no_institutional_accessIndex, value);
            }
        }
    }

    /**
     * Reads append_user_info with the same validity check and null handling as the other getters.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$append_user_info() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.append_user_infoIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.append_user_infoIndex);
    }

    /**
     * Same construction-phase and normal-phase split as the other setters; null always becomes a
     * column null.
     */
    public void realmSet$append_user_info(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.append_user_infoIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.append_user_infoIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.append_user_infoIndex);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.append_user_infoIndex, value);
            }
        }
    }

    /**
     * Returns null for an unset no_abstract_header column, otherwise the stored boolean.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$no_abstract_header() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.no_abstract_headerIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.no_abstract_headerIndex);
    }

    /**
     * During construction a rejected default leaves the column untouched; once built, every call
     * writes the row.
     */
    public void realmSet$no_abstract_header(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.no_abstract_headerIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.no_abstract_headerIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.no_abstract_headerIndex);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.no_abstract_headerIndex, value);
            }
        }
    }

    /**
     * Last of the five getters; identical null handling keeps toString and the copy helpers
     * consistent across properties.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$no_copy_doi() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.no_copy_doiIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.no_copy_doiIndex);
    }

    /**
     * Same pattern again; because the column is nullable, passing null is valid in both phases.
     */
    public void realmSet$no_copy_doi(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.no_copy_doiIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.no_copy_doiIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.no_copy_doiIndex);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.no_copy_doiIndex, value);
            }
        }
    }

    /**
     * Declares the class with room for five persisted and zero computed properties. Each property
     * is a BOOLEAN that is neither primary key, nor indexed, nor required, so each column may hold
     * null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PaperSettings", 5, 0);
        builder.addPersistedProperty("minimizable", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("no_institutional_access", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("append_user_info", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("no_abstract_header", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("no_copy_doi", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against the schema given, which must contain a PaperSettings class
     * for the lookups to succeed.
     */
    public static PaperSettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PaperSettingsColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "PaperSettings";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PaperSettings";
    }

    /**
     * Creates a managed object that accepts default values, then sets only the keys present in the
     * JSON: a missing key keeps the default, an explicit JSON null stores null, and any other
     * value goes through JSONObject.getBoolean, which throws JSONException if it can't read a
     * boolean. Keys other than the five property names are ignored. The object is created before
     * any key is read, so the caller must already be in a write transaction.
     */
    @SuppressWarnings("cast")
    public static PaperSettings createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        PaperSettings obj = realm.createObjectInternal(PaperSettings.class, true, excludeFields);

        final io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxyInterface objProxy = (io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxyInterface) obj;
        if (json.has("minimizable")) {
            if (json.isNull("minimizable")) {
                objProxy.realmSet$minimizable(null);
            } else {
                objProxy.realmSet$minimizable((boolean) json.getBoolean("minimizable"));
            }
        }
        if (json.has("no_institutional_access")) {
            if (json.isNull("no_institutional_access")) {
                objProxy.realmSet$no_institutional_access(null);
            } else {
                objProxy.realmSet$no_institutional_access((boolean) json.getBoolean("no_institutional_access"));
            }
        }
        if (json.has("append_user_info")) {
            if (json.isNull("append_user_info")) {
                objProxy.realmSet$append_user_info(null);
            } else {
                objProxy.realmSet$append_user_info((boolean) json.getBoolean("append_user_info"));
            }
        }
        if (json.has("no_abstract_header")) {
            if (json.isNull("no_abstract_header")) {
                objProxy.realmSet$no_abstract_header(null);
            } else {
                objProxy.realmSet$no_abstract_header((boolean) json.getBoolean("no_abstract_header"));
            }
        }
        if (json.has("no_copy_doi")) {
            if (json.isNull("no_copy_doi")) {
                objProxy.realmSet$no_copy_doi(null);
            } else {
                objProxy.realmSet$no_copy_doi((boolean) json.getBoolean("no_copy_doi"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new unmanaged PaperSettings, then copies it into
     * the Realm in one step at the end. For example {"minimizable":true,"other":1} sets
     * minimizable, skips "other", and leaves the remaining four as the unmanaged object holds
     * them. A non-boolean value for a known name makes nextBoolean throw and nothing is copied.
     */
    @SuppressWarnings("cast")
    public static PaperSettings createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        PaperSettings obj = new PaperSettings();
        final io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxyInterface objProxy = (io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("minimizable")) {
                // A null token has to be consumed with skipValue; otherwise the reader would stay
                // on it and the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$minimizable(null);
                } else {
                    objProxy.realmSet$minimizable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("no_institutional_access")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$no_institutional_access(null);
                } else {
                    objProxy.realmSet$no_institutional_access((boolean) reader.nextBoolean());
                }
            } else if (name.equals("append_user_info")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$append_user_info(null);
                } else {
                    objProxy.realmSet$append_user_info((boolean) reader.nextBoolean());
                }
            } else if (name.equals("no_abstract_header")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$no_abstract_header(null);
                } else {
                    objProxy.realmSet$no_abstract_header((boolean) reader.nextBoolean());
                }
            } else if (name.equals("no_copy_doi")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$no_copy_doi(null);
                } else {
                    objProxy.realmSet$no_copy_doi((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped with their values, nested objects and arrays included,
                // so extra fields in the input don't break the parse.
                reader.skipValue();
            }
        }
        // endObject is needed to consume the closing brace so the caller's reader is left just
        // after this object.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * The context is filled just before construction so realm$injectObjectContext can pick it up,
     * and cleared right after so a later construction on this thread can't reuse this row.
     */
    private static io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for accepting default values means field initialisers run in the model's
        // constructor can't overwrite data already in the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PaperSettings.class), false, Collections.<String>emptyList());
        io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxy obj = new io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A proxy owned by a Realm on another thread is rejected. One already in a Realm with the same
     * path is returned as it is, with no copy made. Otherwise an object already copied earlier in
     * this operation comes back from the cache, so one source object never produces two rows.
     */
    public static PaperSettings copyOrUpdate(Realm realm, PaperSettingsColumnInfo columnInfo, PaperSettings object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object and shared across the whole copy operation,
        // which is what keeps repeated references from being copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PaperSettings) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all five values from the source, null included, into an OsObjectBuilder and creates
     * the row in one call; the import flags are passed to the builder unchanged. The new proxy is
     * cached under the source object so later lookups in the same operation reuse it.
     */
    public static PaperSettings copy(Realm realm, PaperSettingsColumnInfo columnInfo, PaperSettings newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PaperSettings) cachedRealmObject;
        }

        io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxyInterface realmObjectSource = (io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxyInterface) newObject;

        Table table = realm.getTable(PaperSettings.class);
        // maxColumnIndexValue sizes the builder's buffer so every column index added below fits.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addBoolean(columnInfo.minimizableIndex, realmObjectSource.realmGet$minimizable());
        builder.addBoolean(columnInfo.no_institutional_accessIndex, realmObjectSource.realmGet$no_institutional_access());
        builder.addBoolean(columnInfo.append_user_infoIndex, realmObjectSource.realmGet$append_user_info());
        builder.addBoolean(columnInfo.no_abstract_headerIndex, realmObjectSource.realmGet$no_abstract_header());
        builder.addBoolean(columnInfo.no_copy_doiIndex, realmObjectSource.realmGet$no_copy_doi());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the existing row index for an object already managed by a Realm with this path,
     * writing nothing. Otherwise it creates an empty row, records it in the cache before writing
     * fields, and writes only non-null properties, so a null property leaves that column as the
     * new row holds it. The trailing false marks each write as a real value, not a default.
     */
    public static long insert(Realm realm, PaperSettings object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PaperSettings.class);
        long tableNativePtr = table.getNativePtr();
        PaperSettingsColumnInfo columnInfo = (PaperSettingsColumnInfo) realm.getSchema().getColumnInfo(PaperSettings.class);
        long rowIndex = OsObject.createRow(table);
        // Caching the new row index before writing fields lets other inserts in the same batch see
        // this object as already handled.
        cache.put(object, rowIndex);
        io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxyInterface objectSource = (io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxyInterface) object;
        Boolean realmGet$minimizable = objectSource.realmGet$minimizable();
        if (realmGet$minimizable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.minimizableIndex, rowIndex, realmGet$minimizable, false);
        }
        Boolean realmGet$no_institutional_access = objectSource.realmGet$no_institutional_access();
        if (realmGet$no_institutional_access != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.no_institutional_accessIndex, rowIndex, realmGet$no_institutional_access, false);
        }
        Boolean realmGet$append_user_info = objectSource.realmGet$append_user_info();
        if (realmGet$append_user_info != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.append_user_infoIndex, rowIndex, realmGet$append_user_info, false);
        }
        Boolean realmGet$no_abstract_header = objectSource.realmGet$no_abstract_header();
        if (realmGet$no_abstract_header != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.no_abstract_headerIndex, rowIndex, realmGet$no_abstract_header, false);
        }
        Boolean realmGet$no_copy_doi = objectSource.realmGet$no_copy_doi();
        if (realmGet$no_copy_doi != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.no_copy_doiIndex, rowIndex, realmGet$no_copy_doi, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert that resolves the table, native pointer and column info once for the
     * whole iterator. Objects already in the cache are skipped; objects already managed by this
     * Realm path are cached with their existing row index and not rewritten. Every other element
     * must be a PaperSettings, or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PaperSettings.class);
        long tableNativePtr = table.getNativePtr();
        PaperSettingsColumnInfo columnInfo = (PaperSettingsColumnInfo) realm.getSchema().getColumnInfo(PaperSettings.class);
        PaperSettings object = null;
        while (objects.hasNext()) {
            object = (PaperSettings) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Each uncached, unmanaged object gets a new row; as in the single insert, null
            // properties are left unwritten.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxyInterface objectSource = (io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxyInterface) object;
            Boolean realmGet$minimizable = objectSource.realmGet$minimizable();
            if (realmGet$minimizable != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.minimizableIndex, rowIndex, realmGet$minimizable, false);
            }
            Boolean realmGet$no_institutional_access = objectSource.realmGet$no_institutional_access();
            if (realmGet$no_institutional_access != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.no_institutional_accessIndex, rowIndex, realmGet$no_institutional_access, false);
            }
            Boolean realmGet$append_user_info = objectSource.realmGet$append_user_info();
            if (realmGet$append_user_info != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.append_user_infoIndex, rowIndex, realmGet$append_user_info, false);
            }
            Boolean realmGet$no_abstract_header = objectSource.realmGet$no_abstract_header();
            if (realmGet$no_abstract_header != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.no_abstract_headerIndex, rowIndex, realmGet$no_abstract_header, false);
            }
            Boolean realmGet$no_copy_doi = objectSource.realmGet$no_copy_doi();
            if (realmGet$no_copy_doi != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.no_copy_doiIndex, rowIndex, realmGet$no_copy_doi, false);
            }
        }
    }

    /**
     * Like insert, but a null property is written as an explicit null instead of being skipped. It
     * always creates a new row for an object not managed by this Realm path; nothing here looks up
     * an existing row to update.
     */
    public static long insertOrUpdate(Realm realm, PaperSettings object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PaperSettings.class);
        long tableNativePtr = table.getNativePtr();
        PaperSettingsColumnInfo columnInfo = (PaperSettingsColumnInfo) realm.getSchema().getColumnInfo(PaperSettings.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxyInterface objectSource = (io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxyInterface) object;
        Boolean realmGet$minimizable = objectSource.realmGet$minimizable();
        if (realmGet$minimizable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.minimizableIndex, rowIndex, realmGet$minimizable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minimizableIndex, rowIndex, false);
        }
        Boolean realmGet$no_institutional_access = objectSource.realmGet$no_institutional_access();
        if (realmGet$no_institutional_access != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.no_institutional_accessIndex, rowIndex, realmGet$no_institutional_access, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.no_institutional_accessIndex, rowIndex, false);
        }
        Boolean realmGet$append_user_info = objectSource.realmGet$append_user_info();
        if (realmGet$append_user_info != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.append_user_infoIndex, rowIndex, realmGet$append_user_info, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.append_user_infoIndex, rowIndex, false);
        }
        Boolean realmGet$no_abstract_header = objectSource.realmGet$no_abstract_header();
        if (realmGet$no_abstract_header != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.no_abstract_headerIndex, rowIndex, realmGet$no_abstract_header, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.no_abstract_headerIndex, rowIndex, false);
        }
        Boolean realmGet$no_copy_doi = objectSource.realmGet$no_copy_doi();
        if (realmGet$no_copy_doi != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.no_copy_doiIndex, rowIndex, realmGet$no_copy_doi, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.no_copy_doiIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate with the same cache and same-path skipping as the bulk insert, but it
     * writes explicit nulls for null properties.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PaperSettings.class);
        long tableNativePtr = table.getNativePtr();
        PaperSettingsColumnInfo columnInfo = (PaperSettingsColumnInfo) realm.getSchema().getColumnInfo(PaperSettings.class);
        PaperSettings object = null;
        while (objects.hasNext()) {
            object = (PaperSettings) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // A new row per remaining object, cached before its fields are written.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxyInterface objectSource = (io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxyInterface) object;
            Boolean realmGet$minimizable = objectSource.realmGet$minimizable();
            if (realmGet$minimizable != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.minimizableIndex, rowIndex, realmGet$minimizable, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.minimizableIndex, rowIndex, false);
            }
            Boolean realmGet$no_institutional_access = objectSource.realmGet$no_institutional_access();
            if (realmGet$no_institutional_access != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.no_institutional_accessIndex, rowIndex, realmGet$no_institutional_access, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.no_institutional_accessIndex, rowIndex, false);
            }
            Boolean realmGet$append_user_info = objectSource.realmGet$append_user_info();
            if (realmGet$append_user_info != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.append_user_infoIndex, rowIndex, realmGet$append_user_info, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.append_user_infoIndex, rowIndex, false);
            }
            Boolean realmGet$no_abstract_header = objectSource.realmGet$no_abstract_header();
            if (realmGet$no_abstract_header != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.no_abstract_headerIndex, rowIndex, realmGet$no_abstract_header, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.no_abstract_headerIndex, rowIndex, false);
            }
            Boolean realmGet$no_copy_doi = objectSource.realmGet$no_copy_doi();
            if (realmGet$no_copy_doi != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.no_copy_doiIndex, rowIndex, realmGet$no_copy_doi, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.no_copy_doiIndex, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged PaperSettings, up to maxDepth. The cache stores
     * each copy with the smallest depth it was reached at: reaching it again at that depth or
     * deeper returns the cached copy unchanged, while reaching it shallower reuses the same copy,
     * lowers minDepth and fills its fields again. For example, with maxDepth 0 the call at depth 0
     * copies and a call at depth 1 returns null.
     */
    public static PaperSettings createDetachedCopy(PaperSettings realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PaperSettings unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PaperSettings();
            // The copy is cached before its fields are set, so a cycle back to this object finds
            // the cached copy instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (PaperSettings) cachedObject.object;
            }
            unmanagedObject = (PaperSettings) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxyInterface unmanagedCopy = (io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxyInterface) unmanagedObject;
        io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxyInterface realmSource = (io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxyInterface) realmObject;
        // Reading each value goes through the managed getters, so the source's Realm must still be
        // valid at this point.
        unmanagedCopy.realmSet$minimizable(realmSource.realmGet$minimizable());
        unmanagedCopy.realmSet$no_institutional_access(realmSource.realmGet$no_institutional_access());
        unmanagedCopy.realmSet$append_user_info(realmSource.realmGet$append_user_info());
        unmanagedCopy.realmSet$no_abstract_header(realmSource.realmGet$no_abstract_header());
        unmanagedCopy.realmSet$no_copy_doi(realmSource.realmGet$no_copy_doi());

        return unmanagedObject;
    }

    /**
     * Produces text such as PaperSettings =
     * proxy[{minimizable:true},{no_institutional_access:null},...] with all five properties in
     * schema order.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Validity is checked first because the getters below would throw on a deleted object or
        // closed Realm; this way toString still returns a string.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PaperSettings = proxy[");
        stringBuilder.append("{minimizable:");
        stringBuilder.append(realmGet$minimizable() != null ? realmGet$minimizable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{no_institutional_access:");
        stringBuilder.append(realmGet$no_institutional_access() != null ? realmGet$no_institutional_access() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{append_user_info:");
        stringBuilder.append(realmGet$append_user_info() != null ? realmGet$append_user_info() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{no_abstract_header:");
        stringBuilder.append(realmGet$no_abstract_header() != null ? realmGet$no_abstract_header() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{no_copy_doi:");
        stringBuilder.append(realmGet$no_copy_doi() != null ? realmGet$no_copy_doi() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes where the row lives, not its contents, so the hash matches equals. Realm path and
     * table name are folded in with the usual 31 multiplier, then the 64-bit row index is folded
     * into 32 bits by XORing its high half onto its low half; for row index 5 that adds 5.
     */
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

    /**
     * Two proxies are equal only if they are of this exact class and point at the same Realm path,
     * table name and row index; two proxies for one row compare equal even if fetched separately,
     * and unequal values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxy aPaperSettings = (io_raltanor_stackademia_data_realm_objects_PaperSettingsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPaperSettings.proxyState.getRealm$realm().getPath();
        // A null path on one side equals only a null path on the other; the table-name test below
        // works the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPaperSettings.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aPaperSettings.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
