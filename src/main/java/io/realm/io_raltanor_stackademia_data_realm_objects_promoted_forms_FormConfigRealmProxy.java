/*
 * Backs a FormConfig with a database row. The proxy keeps its Realm, its row and the table's
 * column indices in proxyState and columnInfo, and its realmGet$ and realmSet$ accessors read and
 * write that row instead of Java fields. The static methods bring outside data into rows: from a
 * JSONObject, from a streaming JsonReader, or by copying or inserting an unmanaged FormConfig
 * graph. createDetachedCopy turns rows back into unmanaged objects. Nested FormField, FormMapping
 * and FormButton values are handed to their own proxy classes, and each recursive call passes
 * along an identity cache so that shared or cyclic references resolve to one row. A proxy is
 * usable only after newProxyInstance has filled the thread-local object context that
 * realm$injectObjectContext reads.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton;
import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig;
import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField;
import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends FormConfig, so code that holds a FormConfig reference works with the stored row without
 * knowing it. Equality and hashing go by the row's location in the database, not by field values.
 */
public class io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxy extends FormConfig
    implements RealmObjectProxy, io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxyInterface {

    /**
     * Maps each of the five FormConfig properties to its column index in the open schema. Columns
     * are looked up by property name, so the accessors never rely on fixed positions. The two copy
     * methods let callers get a duplicate, flagged mutable or not, with every index carried over.
     */
    static final class FormConfigColumnInfo extends ColumnInfo {
        /**
         * Highest column index in the FormConfig table, taken from the schema after the columns
         * are registered. copy() uses it to size its OsObjectBuilder.
         */
        long maxColumnIndexValue;
        long form_fieldsIndex;
        long form_mappingsIndex;
        long form_buttonIndex;
        long form_titleIndex;
        long form_submit_messageIndex;

        FormConfigColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 matches the five addColumnDetails calls below. It also matches the property
            // count in createExpectedObjectSchemaInfo, and all three must change together when a
            // property is added or removed.
            super(5);
            // Looked up by the internal name "FormConfig". This must stay identical to the name
            // used in createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FormConfig");
            this.form_fieldsIndex = addColumnDetails("form_fields", "form_fields", objectSchemaInfo);
            this.form_mappingsIndex = addColumnDetails("form_mappings", "form_mappings", objectSchemaInfo);
            this.form_buttonIndex = addColumnDetails("form_button", "form_button", objectSchemaInfo);
            this.form_titleIndex = addColumnDetails("form_title", "form_title", objectSchemaInfo);
            this.form_submit_messageIndex = addColumnDetails("form_submit_message", "form_submit_message", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        FormConfigColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // super copies the base state. copy(src, this) then fills in the five indices and
            // maxColumnIndexValue, which exist only in this subclass.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FormConfigColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume FormConfigColumnInfo instances. Passing any other ColumnInfo
            // subtype throws ClassCastException before anything is copied.
            final FormConfigColumnInfo src = (FormConfigColumnInfo) rawSrc;
            final FormConfigColumnInfo dst = (FormConfigColumnInfo) rawDst;
            dst.form_fieldsIndex = src.form_fieldsIndex;
            dst.form_mappingsIndex = src.form_mappingsIndex;
            dst.form_buttonIndex = src.form_buttonIndex;
            dst.form_titleIndex = src.form_titleIndex;
            dst.form_submit_messageIndex = src.form_submit_messageIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo hands this same instance to
     * every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for this row's table. In the shown code they are assigned only by
     * realm$injectObjectContext, from the thread-local context.
     */
    private FormConfigColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the accept-default-value flag and the excluded field names. It is
     * null until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<FormConfig> proxyState;
    /**
     * Lazy caches for the RealmList wrappers built by the two list getters. Once set, the same
     * wrapper is returned on every later call for the life of this proxy.
     */
    private RealmList<FormField> form_fieldsRealmList;
    private RealmList<FormMapping> form_mappingsRealmList;

    io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxy() {
        // proxyState must already be non-null when this body runs, which is why newProxyInstance
        // fills BaseRealm.objectContext before calling new. Marking construction finished moves
        // every setter from its under-construction branch to its normal branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Guarded so that a second call keeps the existing state instead of rebinding the proxy to
        // whatever context is current on the thread.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance sets just before construction and
        // clears just after. Every value copied into the new ProxyState comes from there.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FormConfigColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public RealmList<FormField> realmGet$form_fields() {
        // Validity is checked on every call, even when the cached wrapper is returned.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (form_fieldsRealmList != null) {
            return form_fieldsRealmList;
        } else {
            // The wrapper is built on the row's list column itself, not on a snapshot of its
            // items. It is stored in form_fieldsRealmList, so it is created at most once per
            // proxy.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.form_fieldsIndex);
            form_fieldsRealmList = new RealmList<FormField>(FormField.class, osList, proxyState.getRealm$realm());
            return form_fieldsRealmList;
        }
    }

    public void realmSet$form_fields(RealmList<FormField> value) {
        // While the proxy is being constructed, a value is applied only if default values are
        // accepted and this field is not excluded. newProxyInstance turns acceptance off, so
        // values set during that construction are dropped. createOrUpdateUsingJsonObject instead
        // excludes the link fields that its JSON will fill.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("form_fields")) {
                return;
            }
            // An unmanaged list is rebuilt item by item because the column can only store row
            // indices. Null items and items that are already managed are kept as they are, and the
            // rest are copied in with copyToRealm. Example: [managed a, unmanaged b] becomes [a,
            // managed copy of b].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FormField> original = value;
                value = new RealmList<FormField>();
                for (FormField item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both the construction path and ordinary calls reach this point, so the list write below
        // is shared by both.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.form_fieldsIndex);
        // Example: replacing a three-item list with another three-item list makes three setRow
        // calls. Replacing it with a two-item list empties the column and adds two rows. A null
        // value empties the column and returns.
        if (value != null && value.size() == osList.size()) {
            // Equal lengths: replace each element in place instead of clearing the list
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FormField linkedObject = value.get(i);
                // Only the target's row index goes into the list, so each element is checked with
                // checkValidObject before its proxy state is read through the RealmObjectProxy
                // cast.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FormField linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<FormMapping> realmGet$form_mappings() {
        // Same validity check and lazy caching as realmGet$form_fields, but for the form_mappings
        // column and its own cached wrapper.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (form_mappingsRealmList != null) {
            return form_mappingsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.form_mappingsIndex);
            form_mappingsRealmList = new RealmList<FormMapping>(FormMapping.class, osList, proxyState.getRealm$realm());
            return form_mappingsRealmList;
        }
    }

    public void realmSet$form_mappings(RealmList<FormMapping> value) {
        // Follows the same rules as realmSet$form_fields. During construction it honours
        // acceptDefaultValue and the "form_mappings" exclude entry, and it copies unmanaged items
        // in before their row indices are stored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("form_mappings")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FormMapping> original = value;
                value = new RealmList<FormMapping>();
                for (FormMapping item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.form_mappingsIndex);
        // As with form_fields, a list of equal length is overwritten slot by slot. Any other
        // length, including null, empties the column first.
        if (value != null && value.size() == osList.size()) {
            // Equal lengths: replace each element in place instead of clearing the list
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FormMapping linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FormMapping linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    public FormButton realmGet$form_button() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link maps to null. Otherwise a FormButton is obtained from the Realm for the
        // linked row index, with default values off and no excluded fields. Unlike the list
        // getters, this getter keeps no cached instance.
        if (proxyState.getRow$realm().isNullLink(columnInfo.form_buttonIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(FormButton.class, proxyState.getRow$realm().getLink(columnInfo.form_buttonIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$form_button(FormButton value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("form_button")) {
                return;
            }
            // During construction, an unmanaged button is first copied into the Realm, because a
            // link can only point at a row that exists.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.form_buttonIndex);
            } else {
                proxyState.checkValidObject(value);
                // Passes true as the default flag, the same as the string setters' construction
                // path. The normal path below links through Row.setLink without that flag.
                row.getTable().setLink(columnInfo.form_buttonIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Normal path: a null value clears the link; otherwise the value must pass
        // checkValidObject before its row index is linked.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.form_buttonIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.form_buttonIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    public String realmGet$form_title() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null, which the nullable schema declaration for this
        // column allows.
        return proxyState.getRow$realm().getString(columnInfo.form_titleIndex);
    }

    public void realmSet$form_title(String value) {
        // Unlike the link setters, the string setters never consult the exclude list; during
        // construction only acceptDefaultValue decides.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null and non-null values go through separate table calls. Both pass true as the
                // default flag while the object is still being constructed.
                row.getTable().setNull(columnInfo.form_titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.form_titleIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.form_titleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.form_titleIndex, value);
    }

    public String realmGet$form_submit_message() {
        // Read with the same validity check as form_title; a null column yields null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.form_submit_messageIndex);
    }

    public void realmSet$form_submit_message(String value) {
        // Same two-path logic as realmSet$form_title: a construction write with the default flag
        // set, or a checked ordinary write that stores either null or the string.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.form_submit_messageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.form_submit_messageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.form_submit_messageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.form_submit_messageIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes five persisted properties and zero computed ones. Three are links (two lists
        // and one single object) naming their target classes, and two are strings.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FormConfig", 5, 0);
        builder.addPersistedLinkProperty("form_fields", RealmFieldType.LIST, "FormField");
        builder.addPersistedLinkProperty("form_mappings", RealmFieldType.LIST, "FormMapping");
        builder.addPersistedLinkProperty("form_button", RealmFieldType.OBJECT, "FormButton");
        // The three false flags mark the column as neither primary key, indexed nor required. This
        // is why the setters and insertOrUpdate can store null here.
        builder.addPersistedProperty("form_title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("form_submit_message", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built at class load rather than building a new one on each call.
        return expectedObjectSchemaInfo;
    }

    public static FormConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds a fresh index map against the given schema on each call; nothing is cached here.
        return new FormConfigColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Must equal the name used for the schema lookup and in ClassNameHelper.
        return "FormConfig";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FormConfig";
    }

    @SuppressWarnings("cast")
    public static FormConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link fields present in the JSON, so the object is created with defaults
        // accepted for everything except these. The capacity 3 is the number of link fields. The
        // strings are not listed because their setters ignore the exclude list.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("form_fields")) {
            excludeFields.add("form_fields");
        }
        if (json.has("form_mappings")) {
            excludeFields.add("form_mappings");
        }
        if (json.has("form_button")) {
            excludeFields.add("form_button");
        }
        // The true argument asks for default values to be accepted while the object is built,
        // apart from the excluded fields.
        FormConfig obj = realm.createObjectInternal(FormConfig.class, true, excludeFields);

        final io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxyInterface objProxy = (io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxyInterface) obj;
        // A missing key leaves the field as the object was created. An explicit JSON null clears
        // the list through realmSet$form_fields(null), and an array replaces its contents.
        if (json.has("form_fields")) {
            if (json.isNull("form_fields")) {
                objProxy.realmSet$form_fields(null);
            } else {
                // The list is cleared first so that it ends up holding exactly the array's items,
                // in array order. Each item is created or updated by the FormField proxy with the
                // same update flag. Example: an array of two objects yields a two-element list.
                objProxy.realmGet$form_fields().clear();
                JSONArray array = json.getJSONArray("form_fields");
                for (int i = 0; i < array.length(); i++) {
                    FormField item = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$form_fields().add(item);
                }
            }
        }
        if (json.has("form_mappings")) {
            if (json.isNull("form_mappings")) {
                objProxy.realmSet$form_mappings(null);
            } else {
                // Same clear-then-fill handling as form_fields, with items built by the
                // FormMapping proxy.
                objProxy.realmGet$form_mappings().clear();
                JSONArray array = json.getJSONArray("form_mappings");
                for (int i = 0; i < array.length(); i++) {
                    FormMapping item = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$form_mappings().add(item);
                }
            }
        }
        if (json.has("form_button")) {
            if (json.isNull("form_button")) {
                objProxy.realmSet$form_button(null);
            } else {
                // The nested object is built by the FormButton proxy with the same update flag,
                // then linked through the setter.
                FormButton form_buttonObj = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("form_button"), update);
                objProxy.realmSet$form_button(form_buttonObj);
            }
        }
        // Strings follow the same three cases: a missing key changes nothing, null stores null,
        // and otherwise the JSON string is stored.
        if (json.has("form_title")) {
            if (json.isNull("form_title")) {
                objProxy.realmSet$form_title(null);
            } else {
                objProxy.realmSet$form_title((String) json.getString("form_title"));
            }
        }
        if (json.has("form_submit_message")) {
            if (json.isNull("form_submit_message")) {
                objProxy.realmSet$form_submit_message(null);
            } else {
                objProxy.realmSet$form_submit_message((String) json.getString("form_submit_message"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static FormConfig createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Reads into a plain unmanaged FormConfig, so the FormConfig row itself is created only at
        // the end by copyToRealm.
        FormConfig obj = new FormConfig();
        final io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxyInterface objProxy = (io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Each branch consumes exactly one value from the reader, with JSON nulls consumed by
            // skipValue, so the next nextName call lines up with the following key.
            if (name.equals("form_fields")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$form_fields(null);
                } else {
                    // An empty list is set first so that the realmGet$form_fields() calls below
                    // have a list to append to.
                    objProxy.realmSet$form_fields(new RealmList<FormField>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FormField item = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$form_fields().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("form_mappings")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$form_mappings(null);
                } else {
                    // Same pattern for form_mappings: set an empty list, then append each item
                    // parsed by the FormMapping proxy until the array ends.
                    objProxy.realmSet$form_mappings(new RealmList<FormMapping>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FormMapping item = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$form_mappings().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("form_button")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$form_button(null);
                } else {
                    // The nested object is parsed by the FormButton proxy from the same reader,
                    // which leaves the reader positioned after that object.
                    FormButton form_buttonObj = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$form_button(form_buttonObj);
                }
            } else if (name.equals("form_title")) {
                // A string value is stored as is; a JSON null is consumed and stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$form_title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$form_title(null);
                }
            } else if (name.equals("form_submit_message")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$form_submit_message((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$form_submit_message(null);
                }
            } else {
                // Unknown keys are skipped, value and all, rather than rejected.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Turns the finished unmanaged graph into managed rows and returns the managed FormConfig
        // in place of obj.
        return realm.copyToRealm(obj);
    }

    private static io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context carries this Realm, this row, the FormConfig column info, default values
        // turned off and no excluded fields. The constructor picks it up through
        // realm$injectObjectContext.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FormConfig.class), false, Collections.<String>emptyList());
        io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxy obj = new io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxy();
        // Cleared right after construction so the context cannot carry over to the next object
        // created on this thread.
        objectContext.clear();
        return obj;
    }

    public static FormConfig copyOrUpdate(Realm realm, FormConfigColumnInfo columnInfo, FormConfig object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Already-managed objects are not copied. One from a Realm on another thread is rejected
        // with IllegalArgumentException, and one from a Realm with the same path is returned as
        // is. A managed object from a different path falls through and is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit returns the copy already made in this call tree, so a source object shared
        // by several parents is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FormConfig) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static FormConfig copy(Realm realm, FormConfigColumnInfo columnInfo, FormConfig newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be reached without going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FormConfig) cachedRealmObject;
        }

        final io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxyInterface realmObjectSource = (io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxyInterface) newObject;

        Table table = realm.getTable(FormConfig.class);
        // Values are staged in the builder and written when createNewObject runs. The two strings
        // go in first because they do not depend on any other row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.form_titleIndex, realmObjectSource.realmGet$form_title());
        builder.addString(columnInfo.form_submit_messageIndex, realmObjectSource.realmGet$form_submit_message());


        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wraps the new row in a proxy with default values turned off, so the links can then be
        // set through its ordinary setters.
        io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<FormField> form_fieldsList = realmObjectSource.realmGet$form_fields();
        // A null source list leaves the new row's list untouched. A non-null list is cleared and
        // refilled in order, each item taken from the cache if already copied and otherwise passed
        // to the FormField proxy's copyOrUpdate.
        if (form_fieldsList != null) {
            RealmList<FormField> form_fieldsRealmList = realmObjectCopy.realmGet$form_fields();
            form_fieldsRealmList.clear();
            for (int i = 0; i < form_fieldsList.size(); i++) {
                FormField item = form_fieldsList.get(i);
                FormField cacheitem = (FormField) cache.get(item);
                if (cacheitem != null) {
                    form_fieldsRealmList.add(cacheitem);
                } else {
                    form_fieldsRealmList.add(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.FormFieldColumnInfo) realm.getSchema().getColumnInfo(FormField.class), item, update, cache, flags));
                }
            }
        }

        // Same handling for form_mappings, copying uncached items through the FormMapping proxy.
        RealmList<FormMapping> form_mappingsList = realmObjectSource.realmGet$form_mappings();
        if (form_mappingsList != null) {
            RealmList<FormMapping> form_mappingsRealmList = realmObjectCopy.realmGet$form_mappings();
            form_mappingsRealmList.clear();
            for (int i = 0; i < form_mappingsList.size(); i++) {
                FormMapping item = form_mappingsList.get(i);
                FormMapping cacheitem = (FormMapping) cache.get(item);
                if (cacheitem != null) {
                    form_mappingsRealmList.add(cacheitem);
                } else {
                    form_mappingsRealmList.add(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.FormMappingColumnInfo) realm.getSchema().getColumnInfo(FormMapping.class), item, update, cache, flags));
                }
            }
        }

        // A null source button writes a null link explicitly. Otherwise the cached copy is linked,
        // or a fresh result from the FormButton proxy's copyOrUpdate.
        FormButton form_buttonObj = realmObjectSource.realmGet$form_button();
        if (form_buttonObj == null) {
            realmObjectCopy.realmSet$form_button(null);
        } else {
            FormButton cachedform_button = (FormButton) cache.get(form_buttonObj);
            if (cachedform_button != null) {
                realmObjectCopy.realmSet$form_button(cachedform_button);
            } else {
                realmObjectCopy.realmSet$form_button(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy.FormButtonColumnInfo) realm.getSchema().getColumnInfo(FormButton.class), form_buttonObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    public static long insert(Realm realm, FormConfig object, Map<RealmModel,Long> cache) {
        // Writes through the native table API without creating proxy objects, and returns the row
        // index. An object already managed by a Realm with the same path is not written again; its
        // existing row index is returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FormConfig.class);
        long tableNativePtr = table.getNativePtr();
        FormConfigColumnInfo columnInfo = (FormConfigColumnInfo) realm.getSchema().getColumnInfo(FormConfig.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before links are followed, so a child that refers back to this
        // object finds the index instead of inserting the object a second time.
        cache.put(object, rowIndex);
        io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxyInterface objectSource = (io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxyInterface) object;
        RealmList<FormField> form_fieldsList = objectSource.realmGet$form_fields();
        if (form_fieldsList != null) {
            // Items are added in source order, each index taken from the cache or from inserting
            // the item through the FormField proxy. A source list that holds one object twice
            // yields two entries pointing at the same row.
            OsList form_fieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.form_fieldsIndex);
            for (FormField form_fieldsItem : form_fieldsList) {
                Long cacheItemIndexform_fields = cache.get(form_fieldsItem);
                if (cacheItemIndexform_fields == null) {
                    cacheItemIndexform_fields = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.insert(realm, form_fieldsItem, cache);
                }
                form_fieldsOsList.addRow(cacheItemIndexform_fields);
            }
        }

        RealmList<FormMapping> form_mappingsList = objectSource.realmGet$form_mappings();
        if (form_mappingsList != null) {
            OsList form_mappingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.form_mappingsIndex);
            for (FormMapping form_mappingsItem : form_mappingsList) {
                Long cacheItemIndexform_mappings = cache.get(form_mappingsItem);
                if (cacheItemIndexform_mappings == null) {
                    cacheItemIndexform_mappings = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.insert(realm, form_mappingsItem, cache);
                }
                form_mappingsOsList.addRow(cacheItemIndexform_mappings);
            }
        }

        FormButton form_buttonObj = objectSource.realmGet$form_button();
        if (form_buttonObj != null) {
            Long cacheform_button = cache.get(form_buttonObj);
            if (cacheform_button == null) {
                cacheform_button = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy.insert(realm, form_buttonObj, cache);
            }
            // Null links and null strings are not written at all, so those columns keep whatever
            // the new row started with. The false argument leaves the default flag off.
            Table.nativeSetLink(tableNativePtr, columnInfo.form_buttonIndex, rowIndex, cacheform_button, false);
        }

        String form_titleStr = objectSource.realmGet$form_title();
        if (form_titleStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.form_titleIndex, rowIndex, form_titleStr, false);
        }

        String form_submit_messageStr = objectSource.realmGet$form_submit_message();
        if (form_submit_messageStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.form_submit_messageIndex, rowIndex, form_submit_messageStr, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Resolves the table, its native pointer and the column info once for the whole batch
        // instead of once per object.
        Table table = realm.getTable(FormConfig.class);
        long tableNativePtr = table.getNativePtr();
        FormConfigColumnInfo columnInfo = (FormConfigColumnInfo) realm.getSchema().getColumnInfo(FormConfig.class);
        FormConfig object = null;
        while (objects.hasNext()) {
            object = (FormConfig) objects.next();
            // Objects already in the cache are skipped, whether they appeared earlier in this
            // iterator or were inserted as children of an earlier object.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object from a Realm with the same path is recorded with its existing row
            // index, so later links to it resolve, but it is not rewritten.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxyInterface objectSource = (io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxyInterface) object;
            // From here each object is written exactly as in the single-object insert: list items
            // and the button are inserted or reused through the shared cache, and only non-null
            // values are written.
            RealmList<FormField> form_fieldsList = objectSource.realmGet$form_fields();
            if (form_fieldsList != null) {
                OsList form_fieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.form_fieldsIndex);
                for (FormField form_fieldsItem : form_fieldsList) {
                    Long cacheItemIndexform_fields = cache.get(form_fieldsItem);
                    if (cacheItemIndexform_fields == null) {
                        cacheItemIndexform_fields = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.insert(realm, form_fieldsItem, cache);
                    }
                    form_fieldsOsList.addRow(cacheItemIndexform_fields);
                }
            }

            RealmList<FormMapping> form_mappingsList = objectSource.realmGet$form_mappings();
            if (form_mappingsList != null) {
                OsList form_mappingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.form_mappingsIndex);
                for (FormMapping form_mappingsItem : form_mappingsList) {
                    Long cacheItemIndexform_mappings = cache.get(form_mappingsItem);
                    if (cacheItemIndexform_mappings == null) {
                        cacheItemIndexform_mappings = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.insert(realm, form_mappingsItem, cache);
                    }
                    form_mappingsOsList.addRow(cacheItemIndexform_mappings);
                }
            }

            FormButton form_buttonObj = objectSource.realmGet$form_button();
            if (form_buttonObj != null) {
                Long cacheform_button = cache.get(form_buttonObj);
                if (cacheform_button == null) {
                    cacheform_button = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy.insert(realm, form_buttonObj, cache);
                }
                table.setLink(columnInfo.form_buttonIndex, rowIndex, cacheform_button, false);
            }

            String form_titleStr = objectSource.realmGet$form_title();
            if (form_titleStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.form_titleIndex, rowIndex, form_titleStr, false);
            }

            String form_submit_messageStr = objectSource.realmGet$form_submit_message();
            if (form_submit_messageStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.form_submit_messageIndex, rowIndex, form_submit_messageStr, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, FormConfig object, Map<RealmModel,Long> cache) {
        // Like insert, but every field is written, nulls included, and the list columns follow the
        // setters' replace-in-place rule. The schema declares no primary key, so each unmanaged
        // object still gets a newly created row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FormConfig.class);
        long tableNativePtr = table.getNativePtr();
        FormConfigColumnInfo columnInfo = (FormConfigColumnInfo) realm.getSchema().getColumnInfo(FormConfig.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        OsList form_fieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.form_fieldsIndex);
        io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxyInterface objectSource = (io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxyInterface) object;
        RealmList<FormField> form_fieldsList = objectSource.realmGet$form_fields();
        // On a row just created the list column is empty, so a non-empty source takes the else
        // branch. The equal-length branch is taken only when the source is empty too, and then it
        // writes nothing.
        if (form_fieldsList != null && form_fieldsList.size() == form_fieldsOsList.size()) {
            // Equal lengths: replace each element in place instead of clearing the list
            int objects = form_fieldsList.size();
            for (int i = 0; i < objects; i++) {
                FormField form_fieldsItem = form_fieldsList.get(i);
                Long cacheItemIndexform_fields = cache.get(form_fieldsItem);
                if (cacheItemIndexform_fields == null) {
                    cacheItemIndexform_fields = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.insertOrUpdate(realm, form_fieldsItem, cache);
                }
                form_fieldsOsList.setRow(i, cacheItemIndexform_fields);
            }
        } else {
            // A null source list leaves the column emptied by removeAll, unlike insert, which does
            // not touch it.
            form_fieldsOsList.removeAll();
            if (form_fieldsList != null) {
                for (FormField form_fieldsItem : form_fieldsList) {
                    Long cacheItemIndexform_fields = cache.get(form_fieldsItem);
                    if (cacheItemIndexform_fields == null) {
                        cacheItemIndexform_fields = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.insertOrUpdate(realm, form_fieldsItem, cache);
                    }
                    form_fieldsOsList.addRow(cacheItemIndexform_fields);
                }
            }
        }

        OsList form_mappingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.form_mappingsIndex);
        RealmList<FormMapping> form_mappingsList = objectSource.realmGet$form_mappings();
        if (form_mappingsList != null && form_mappingsList.size() == form_mappingsOsList.size()) {
            // Equal lengths: replace each element in place instead of clearing the list
            int objects = form_mappingsList.size();
            for (int i = 0; i < objects; i++) {
                FormMapping form_mappingsItem = form_mappingsList.get(i);
                Long cacheItemIndexform_mappings = cache.get(form_mappingsItem);
                if (cacheItemIndexform_mappings == null) {
                    cacheItemIndexform_mappings = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.insertOrUpdate(realm, form_mappingsItem, cache);
                }
                form_mappingsOsList.setRow(i, cacheItemIndexform_mappings);
            }
        } else {
            form_mappingsOsList.removeAll();
            if (form_mappingsList != null) {
                for (FormMapping form_mappingsItem : form_mappingsList) {
                    Long cacheItemIndexform_mappings = cache.get(form_mappingsItem);
                    if (cacheItemIndexform_mappings == null) {
                        cacheItemIndexform_mappings = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.insertOrUpdate(realm, form_mappingsItem, cache);
                    }
                    form_mappingsOsList.addRow(cacheItemIndexform_mappings);
                }
            }
        }

        FormButton form_buttonObj = objectSource.realmGet$form_button();
        if (form_buttonObj != null) {
            Long cacheform_button = cache.get(form_buttonObj);
            if (cacheform_button == null) {
                cacheform_button = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy.insertOrUpdate(realm, form_buttonObj, cache);
            }
            // A missing button is written as an explicit null link, and missing strings as
            // explicit nulls; insert simply skips both.
            Table.nativeSetLink(tableNativePtr, columnInfo.form_buttonIndex, rowIndex, cacheform_button, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.form_buttonIndex, rowIndex);
        }

        String form_titleStr = objectSource.realmGet$form_title();
        if (form_titleStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.form_titleIndex, rowIndex, form_titleStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.form_titleIndex, rowIndex, false);
        }

        String form_submit_messageStr = objectSource.realmGet$form_submit_message();
        if (form_submit_messageStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.form_submit_messageIndex, rowIndex, form_submit_messageStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.form_submit_messageIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Batch form of insertOrUpdate. It uses the same cache and same-path skipping as the batch
        // insert and writes each remaining object with every field, nulls included.
        Table table = realm.getTable(FormConfig.class);
        long tableNativePtr = table.getNativePtr();
        FormConfigColumnInfo columnInfo = (FormConfigColumnInfo) realm.getSchema().getColumnInfo(FormConfig.class);
        FormConfig object = null;
        while (objects.hasNext()) {
            object = (FormConfig) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            OsList form_fieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.form_fieldsIndex);
            io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxyInterface objectSource = (io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxyInterface) object;
            RealmList<FormField> form_fieldsList = objectSource.realmGet$form_fields();
            // Same equal-length rule as the single-object version; on each freshly created row a
            // non-empty list goes through removeAll and addRow.
            if (form_fieldsList != null && form_fieldsList.size() == form_fieldsOsList.size()) {
                // Equal lengths: replace each element in place instead of clearing the list
                int objectCount = form_fieldsList.size();
                for (int i = 0; i < objectCount; i++) {
                    FormField form_fieldsItem = form_fieldsList.get(i);
                    Long cacheItemIndexform_fields = cache.get(form_fieldsItem);
                    if (cacheItemIndexform_fields == null) {
                        cacheItemIndexform_fields = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.insertOrUpdate(realm, form_fieldsItem, cache);
                    }
                    form_fieldsOsList.setRow(i, cacheItemIndexform_fields);
                }
            } else {
                form_fieldsOsList.removeAll();
                if (form_fieldsList != null) {
                    for (FormField form_fieldsItem : form_fieldsList) {
                        Long cacheItemIndexform_fields = cache.get(form_fieldsItem);
                        if (cacheItemIndexform_fields == null) {
                            cacheItemIndexform_fields = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.insertOrUpdate(realm, form_fieldsItem, cache);
                        }
                        form_fieldsOsList.addRow(cacheItemIndexform_fields);
                    }
                }
            }

            OsList form_mappingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.form_mappingsIndex);
            RealmList<FormMapping> form_mappingsList = objectSource.realmGet$form_mappings();
            if (form_mappingsList != null && form_mappingsList.size() == form_mappingsOsList.size()) {
                // Equal lengths: replace each element in place instead of clearing the list
                int objectCount = form_mappingsList.size();
                for (int i = 0; i < objectCount; i++) {
                    FormMapping form_mappingsItem = form_mappingsList.get(i);
                    Long cacheItemIndexform_mappings = cache.get(form_mappingsItem);
                    if (cacheItemIndexform_mappings == null) {
                        cacheItemIndexform_mappings = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.insertOrUpdate(realm, form_mappingsItem, cache);
                    }
                    form_mappingsOsList.setRow(i, cacheItemIndexform_mappings);
                }
            } else {
                form_mappingsOsList.removeAll();
                if (form_mappingsList != null) {
                    for (FormMapping form_mappingsItem : form_mappingsList) {
                        Long cacheItemIndexform_mappings = cache.get(form_mappingsItem);
                        if (cacheItemIndexform_mappings == null) {
                            cacheItemIndexform_mappings = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.insertOrUpdate(realm, form_mappingsItem, cache);
                        }
                        form_mappingsOsList.addRow(cacheItemIndexform_mappings);
                    }
                }
            }

            // As in the single-object version, nulls are written explicitly so every column of the
            // new row is set.
            FormButton form_buttonObj = objectSource.realmGet$form_button();
            if (form_buttonObj != null) {
                Long cacheform_button = cache.get(form_buttonObj);
                if (cacheform_button == null) {
                    cacheform_button = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy.insertOrUpdate(realm, form_buttonObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.form_buttonIndex, rowIndex, cacheform_button, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.form_buttonIndex, rowIndex);
            }

            String form_titleStr = objectSource.realmGet$form_title();
            if (form_titleStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.form_titleIndex, rowIndex, form_titleStr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.form_titleIndex, rowIndex, false);
            }

            String form_submit_messageStr = objectSource.realmGet$form_submit_message();
            if (form_submit_messageStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.form_submit_messageIndex, rowIndex, form_submit_messageStr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.form_submit_messageIndex, rowIndex, false);
            }
        }
    }

    public static FormConfig createDetachedCopy(FormConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Produces an unmanaged FormConfig graph down to maxDepth levels. A null source, or a
        // depth already past maxDepth, yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FormConfig unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FormConfig();
            // The cache records the depth at which each source object was first copied, so later
            // visits can decide whether to reuse or refill the copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object copied at depth 2 and reached again at depth 1 is refilled
                // from depth 1, so its links get one more level. Reached again at depth 3, the
                // existing copy is returned unchanged.
                return (FormConfig)cachedObject.object;
            }
            unmanagedObject = (FormConfig)cachedObject.object;
            // The same instance is refilled rather than replaced, so any object already holding a
            // reference to it sees the deeper copy.
            cachedObject.minDepth = currentDepth;
        }
        io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxyInterface unmanagedCopy = (io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxyInterface) unmanagedObject;
        io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxyInterface realmSource = (io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxyInterface) realmObject;

        // Deep copy of form_fields
        if (currentDepth == maxDepth) {
            // At maxDepth the lists are set to null, not to empty lists, because their items would
            // lie past the depth limit. Example: with maxDepth 0 the top object keeps its strings
            // but gets null lists.
            unmanagedCopy.realmSet$form_fields(null);
        } else {
            RealmList<FormField> managedform_fieldsList = realmSource.realmGet$form_fields();
            RealmList<FormField> unmanagedform_fieldsList = new RealmList<FormField>();
            unmanagedCopy.realmSet$form_fields(unmanagedform_fieldsList);
            int nextDepth = currentDepth + 1;
            int size = managedform_fieldsList.size();
            for (int i = 0; i < size; i++) {
                // Items are copied at currentDepth + 1 through the FormField proxy, and the same
                // cache is passed along to it.
                FormField item = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormFieldRealmProxy.createDetachedCopy(managedform_fieldsList.get(i), nextDepth, maxDepth, cache);
                unmanagedform_fieldsList.add(item);
            }
        }

        // Deep copy of form_mappings
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$form_mappings(null);
        } else {
            RealmList<FormMapping> managedform_mappingsList = realmSource.realmGet$form_mappings();
            RealmList<FormMapping> unmanagedform_mappingsList = new RealmList<FormMapping>();
            unmanagedCopy.realmSet$form_mappings(unmanagedform_mappingsList);
            int nextDepth = currentDepth + 1;
            int size = managedform_mappingsList.size();
            for (int i = 0; i < size; i++) {
                // Same as form_fields: FormMapping items are copied at the next depth through
                // their proxy, sharing the cache.
                FormMapping item = io_raltanor_stackademia_data_realm_objects_promoted_forms_FormMappingRealmProxy.createDetachedCopy(managedform_mappingsList.get(i), nextDepth, maxDepth, cache);
                unmanagedform_mappingsList.add(item);
            }
        }

        // Deep copy of form_button
        unmanagedCopy.realmSet$form_button(io_raltanor_stackademia_data_realm_objects_promoted_forms_FormButtonRealmProxy.createDetachedCopy(realmSource.realmGet$form_button(), currentDepth + 1, maxDepth, cache));
        // The strings are copied at every depth, maxDepth included; only the lists in this method
        // are cut off by the depth check.
        unmanagedCopy.realmSet$form_title(realmSource.realmGet$form_title());
        unmanagedCopy.realmSet$form_submit_message(realmSource.realmGet$form_submit_message());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A proxy whose row or Realm is no longer valid prints a fixed marker instead of reading
        // columns that cannot be read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FormConfig = proxy[");
        stringBuilder.append("{form_fields:");
        // Lists show only their size, and the button only whether it is set. Example: two fields,
        // no mappings, no button, title A and no message give FormConfig =
        // proxy[{form_fields:RealmList<FormField>[2]},{form_mappings:RealmList<FormMapping>[0]},{form_button:null},{form_title:A},{form_submit_message:null}].
        stringBuilder.append("RealmList<FormField>[").append(realmGet$form_fields().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{form_mappings:");
        stringBuilder.append("RealmList<FormMapping>[").append(realmGet$form_mappings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{form_button:");
        stringBuilder.append(realmGet$form_button() != null ? "FormButton" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{form_title:");
        stringBuilder.append(realmGet$form_title() != null ? realmGet$form_title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{form_submit_message:");
        stringBuilder.append(realmGet$form_submit_message() != null ? realmGet$form_submit_message() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Lets other code reach this object's Realm and row. copy, insert, insertOrUpdate and the
        // link setters all read it through this method.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the object's location (Realm path, table name and row index) to match equals.
        // Field values take no part, so two proxies for the same row hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and multiplies by 31 before adding each term, with 0 standing in for a null
        // string.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XORing its high and low halves. Example: index 5
        // gives 5 ^ 0 = 5; index 2^32 gives 2^32 ^ 1, which casts to 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal; a plain unmanaged FormConfig
        // never is.
        if (o == null || getClass() != o.getClass()) return false;

        io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxy aFormConfig = (io_raltanor_stackademia_data_realm_objects_promoted_forms_FormConfigRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFormConfig.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: the paths match when both are null or both are equal strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFormConfig.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same Realm path and table but a different row index means a different object.
        if (proxyState.getRow$realm().getIndex() != aFormConfig.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
