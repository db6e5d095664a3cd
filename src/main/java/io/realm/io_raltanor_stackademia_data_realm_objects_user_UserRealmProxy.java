package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.raltanor.stackademia.data.realm.objects.ContentType;
import io.raltanor.stackademia.data.realm.objects.MyPapersWork;
import io.raltanor.stackademia.data.realm.objects.Occupation;
import io.raltanor.stackademia.data.realm.objects.PaperFilter;
import io.raltanor.stackademia.data.realm.objects.Stats;
import io.raltanor.stackademia.data.realm.objects.Tool;
import io.raltanor.stackademia.data.realm.objects.University;
import io.raltanor.stackademia.data.realm.objects.user.Country;
import io.raltanor.stackademia.data.realm.objects.user.Engagements;
import io.raltanor.stackademia.data.realm.objects.user.User;
import io.realm.exceptions.RealmException;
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
 * Each instance pairs one Row with the UserColumnInfo of its realm. The RealmList fields below
 * wrap that row's list columns once they are first read, and they are then kept for the life of
 * the proxy.
 */
public class io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy extends User
    implements RealmObjectProxy, io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface {

    /**
     * Maps each User property name to its column index in the open realm's table. The indices are
     * looked up by name when this is built, so accessors must always read them from these fields
     * and never assume a fixed position. maxColumnIndexValue holds the schema's highest column
     * index and is passed to OsObjectBuilder in copy and update.
     */
    static final class UserColumnInfo extends ColumnInfo {
        long user_idIndex;
        long emailIndex;
        long nameIndex;
        long auth_typeIndex;
        long image_urlIndex;
        long statsIndex;
        long journal_idsIndex;
        long created_atIndex;
        long occupationIndex;
        long universityIndex;
        long toolsIndex;
        long worksIndex;
        long new_userIndex;
        long pendingSelectedIndex;
        long pendingHiddenIndex;
        long pendingSeenIndex;
        long occupation_idIndex;
        long university_idIndex;
        long engagementsIndex;
        long countryIndex;
        long filtersIndex;
        long journal_content_typesIndex;
        long maxColumnIndexValue;

        UserColumnInfo(OsSchemaInfo schemaInfo) {
            // 22 is the number of columns registered below. Adding or removing a property means
            // keeping this count, the addColumnDetails calls, the index fields and the
            // field-by-field copy in step.
            super(22);
            // Reads the User object schema of the realm being opened, so every index reflects the
            // actual file and not the order of declaration in the model.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("User");
            this.user_idIndex = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.emailIndex = addColumnDetails("email", "email", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.auth_typeIndex = addColumnDetails("auth_type", "auth_type", objectSchemaInfo);
            this.image_urlIndex = addColumnDetails("image_url", "image_url", objectSchemaInfo);
            this.statsIndex = addColumnDetails("stats", "stats", objectSchemaInfo);
            this.journal_idsIndex = addColumnDetails("journal_ids", "journal_ids", objectSchemaInfo);
            this.created_atIndex = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.occupationIndex = addColumnDetails("occupation", "occupation", objectSchemaInfo);
            this.universityIndex = addColumnDetails("university", "university", objectSchemaInfo);
            this.toolsIndex = addColumnDetails("tools", "tools", objectSchemaInfo);
            this.worksIndex = addColumnDetails("works", "works", objectSchemaInfo);
            this.new_userIndex = addColumnDetails("new_user", "new_user", objectSchemaInfo);
            this.pendingSelectedIndex = addColumnDetails("pendingSelected", "pendingSelected", objectSchemaInfo);
            this.pendingHiddenIndex = addColumnDetails("pendingHidden", "pendingHidden", objectSchemaInfo);
            this.pendingSeenIndex = addColumnDetails("pendingSeen", "pendingSeen", objectSchemaInfo);
            this.occupation_idIndex = addColumnDetails("occupation_id", "occupation_id", objectSchemaInfo);
            this.university_idIndex = addColumnDetails("university_id", "university_id", objectSchemaInfo);
            this.engagementsIndex = addColumnDetails("engagements", "engagements", objectSchemaInfo);
            this.countryIndex = addColumnDetails("country", "country", objectSchemaInfo);
            this.filtersIndex = addColumnDetails("filters", "filters", objectSchemaInfo);
            this.journal_content_typesIndex = addColumnDetails("journal_content_types", "journal_content_types", objectSchemaInfo);
            // Read only after all columns are added; copy and update pass it to OsObjectBuilder as
            // its column bound.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a snapshot of src: the base constructor receives the mutable flag, and copy(src,
         * this) then transfers every index field.
         */
        UserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class duplicate this info, mutable or not, without knowing the subclass
         * fields.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UserColumnInfo(this, mutable);
        }

        /**
         * Copies every index, including maxColumnIndexValue. Both arguments must be
         * UserColumnInfo, or the casts throw ClassCastException. A field added to the class but
         * not listed here would keep its default of 0 in every copy made through the copy
         * constructor.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserColumnInfo src = (UserColumnInfo) rawSrc;
            final UserColumnInfo dst = (UserColumnInfo) rawDst;
            dst.user_idIndex = src.user_idIndex;
            dst.emailIndex = src.emailIndex;
            dst.nameIndex = src.nameIndex;
            dst.auth_typeIndex = src.auth_typeIndex;
            dst.image_urlIndex = src.image_urlIndex;
            dst.statsIndex = src.statsIndex;
            dst.journal_idsIndex = src.journal_idsIndex;
            dst.created_atIndex = src.created_atIndex;
            dst.occupationIndex = src.occupationIndex;
            dst.universityIndex = src.universityIndex;
            dst.toolsIndex = src.toolsIndex;
            dst.worksIndex = src.worksIndex;
            dst.new_userIndex = src.new_userIndex;
            dst.pendingSelectedIndex = src.pendingSelectedIndex;
            dst.pendingHiddenIndex = src.pendingHiddenIndex;
            dst.pendingSeenIndex = src.pendingSeenIndex;
            dst.occupation_idIndex = src.occupation_idIndex;
            dst.university_idIndex = src.university_idIndex;
            dst.engagementsIndex = src.engagementsIndex;
            dst.countryIndex = src.countryIndex;
            dst.filtersIndex = src.filtersIndex;
            dst.journal_content_typesIndex = src.journal_content_typesIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once, when the class is loaded, and returned to every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled by realm$injectObjectContext at the same time as proxyState; every accessor reads its
     * column indices from here.
     */
    private UserColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the default-value flag and the exclude list of this proxy. It is
     * null until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<User> proxyState;
    /**
     * Lazily created wrappers for the list columns. Each one is built on the first realmGet$ call
     * for its list and is reused by every later call on this proxy.
     */
    private RealmList<Long> journal_idsRealmList;
    private RealmList<Tool> toolsRealmList;
    private RealmList<MyPapersWork> worksRealmList;
    private RealmList<Integer> pendingSelectedRealmList;
    private RealmList<Integer> pendingHiddenRealmList;
    private RealmList<Integer> pendingSeenRealmList;
    private RealmList<PaperFilter> filtersRealmList;
    private RealmList<ContentType> journal_content_typesRealmList;

    /**
     * Package-private, so proxies are made only from this package, as newProxyInstance,
     * copyOrUpdate and createOrUpdateUsingJsonObject do after setting the thread's object context.
     */
    io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy() {
        // Needs proxyState to be set already by realm$injectObjectContext before this body runs.
        // Marking construction finished closes the window in which the setters treat writes as
        // default values.
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per instance: the early return keeps a second call from replacing existing
     * state. It copies whatever the current thread's object context holds, so callers must call
     * objectContext.set before constructing a proxy and clear it afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread and carries the realm, the row, the column info and the
        // construction flags for the proxy now being built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (UserColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<User>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The exclude list names fields whose defaults must not be written while the proxy is
        // under construction; only the link and list setters consult it.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$user_id() {
        // Every accessor first checks that the realm is still usable on the current thread before
        // it touches the row.
        proxyState.getRealm$realm().checkIfValid();
        // The key column is read as a long and narrowed to int, so user_id 42 is stored as 42L and
        // returned as 42. There is no null check here, unlike occupation_id, because the schema
        // declares this column required.
        return (int) proxyState.getRow$realm().getLong(columnInfo.user_idIndex);
    }

    /**
     * The key is fixed when the row is created, by createObjectInternal, createRowWithPrimaryKey
     * or OsObjectBuilder. Calls during construction are ignored, and every later call throws.
     */
    @Override
    public void realmSet$user_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
        }
        // Reached only after construction. checkIfValid runs first, so a closed realm is reported
        // as such and not with this message.
        throw new RealmException("Primary key field 'user_id' cannot be changed after object was created.");
    }

    /**
     * Returns the stored string as is, including null.
     */
    @Override
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.emailIndex);
    }

    /**
     * Two paths. While the proxy is under construction, writes come from default values; they are
     * applied only when acceptDefaultValue is set and go through the Table with the row index and
     * a final true flag. After construction the value goes straight to the Row. A null value
     * stores null in both paths.
     */
    @Override
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue off, as in newProxyInstance and update lookups, defaults are
            // dropped so an existing row keeps its stored value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Under construction, the Row is reached through proxyState without the validity check
            // made after construction.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.emailIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Normal write path, taken after construction; it must run inside a write transaction of
        // this realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.emailIndex, value);
        }
    }

    /**
     * Reads the name column; null when it was never set or was set to null.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Follows the same two-path rule as realmSet$email, for the name column.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * Reads the auth_type string column as stored.
     */
    @Override
    public String realmGet$auth_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.auth_typeIndex);
    }

    /**
     * Follows the same default and direct write rule as realmSet$email, for auth_type.
     */
    @Override
    public void realmSet$auth_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.auth_typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.auth_typeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.auth_typeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.auth_typeIndex, value);
        }
    }

    /**
     * Reads the image_url string column as stored.
     */
    @Override
    public String realmGet$image_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.image_urlIndex);
    }

    /**
     * Follows the same default and direct write rule as realmSet$email, for image_url.
     */
    @Override
    public void realmSet$image_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.image_urlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.image_urlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.image_urlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.image_urlIndex, value);
        }
    }

    /**
     * An unset link returns null. Otherwise the linked row index is turned into a managed Stats by
     * the realm's get, with no excluded fields.
     */
    @Override
    public Stats realmGet$stats() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink tells an empty link apart from a link to a row, before getLink reads the
        // target index.
        if (proxyState.getRow$realm().isNullLink(columnInfo.statsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Stats.class, proxyState.getRow$realm().getLink(columnInfo.statsIndex), false, Collections.<String>emptyList());
    }

    /**
     * A link must point at a row of this realm. During construction, defaults are skipped when
     * acceptDefaultValue is off or when stats is in the exclude list, and an unmanaged Stats is
     * first stored with copyToRealm so that it has a row. After construction no copy is made:
     * checkValidObject receives the value before its row index is read.
     */
    @Override
    public void realmSet$stats(Stats value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields in the exclude list are filled by the caller afterwards, as
            // createOrUpdateUsingJsonObject does from the JSON, so no default is written for them.
            if (proxyState.getExcludeFields$realm().contains("stats")) {
                return;
            }
            // RealmObject.isManaged tells a plain object apart from a proxy with a row; only plain
            // objects are copied.
            if (value != null && !RealmObject.isManaged(value)) {
                // copyToRealm is called on Realm, so during construction the proxy's realm must be
                // a Realm instance for this cast.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.statsIndex);
            } else {
                // Checks the linked object before its proxyState is read; its row index becomes
                // the link value.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.statsIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction: a null value clears the link, and any other value must already be a
        // valid managed Stats.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.statsIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.statsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * The column is a list of plain integers, opened as an INTEGER_LIST value list and wrapped as
     * RealmList<Long> over the stored list.
     */
    @Override
    public RealmList<Long> realmGet$journal_ids() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (journal_idsRealmList != null) {
            return journal_idsRealmList;
        } else {
            // getValueList with INTEGER_LIST opens the column as a list of numbers, not as a list
            // of linked rows.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.journal_idsIndex, RealmFieldType.INTEGER_LIST);
            journal_idsRealmList = new RealmList<Long>(Long.class, osList, proxyState.getRealm$realm());
            return journal_idsRealmList;
        }
    }

    /**
     * Replaces the whole stored list. Unlike the link setters, the construction path falls through
     * to the normal write, because numbers need no copying into the realm. Example: a value of [3,
     * null, 8] leaves the column holding 3, null and 8, whatever it held before.
     */
    @Override
    public void realmSet$journal_ids(RealmList<Long> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("journal_ids")) {
                return;
            }
        }
        // Runs both during and after construction, once the default and exclude checks have
        // passed.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.journal_idsIndex, RealmFieldType.INTEGER_LIST);
        // Clears the stored list first, so the new list replaces the old one instead of being
        // added to it.
        osList.removeAll();
        // A null value leaves the stored list empty rather than null.
        if (value == null) {
            return;
        }

        // Elements are appended in iteration order; a null element becomes a null entry, which the
        // schema allows for this list.
        Iterator<Long> iterator = value.iterator();
        while (iterator.hasNext()) {
            Long linkedObject = iterator.next();
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addLong(linkedObject.longValue());
            }
        }
    }

    /**
     * Reads the created_at string column as stored; no date parsing happens here.
     */
    @Override
    public String realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.created_atIndex);
    }

    /**
     * Follows the same default and direct write rule as realmSet$email, for created_at.
     */
    @Override
    public void realmSet$created_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_atIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.created_atIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.created_atIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.created_atIndex, value);
        }
    }

    /**
     * Returns null for an unset link, otherwise a managed Occupation for the linked row.
     */
    @Override
    public Occupation realmGet$occupation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.occupationIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Occupation.class, proxyState.getRow$realm().getLink(columnInfo.occupationIndex), false, Collections.<String>emptyList());
    }

    /**
     * Follows the same rule as realmSet$stats: during construction an unmanaged Occupation is
     * stored first, and afterwards the value must already be managed.
     */
    @Override
    public void realmSet$occupation(Occupation value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("occupation")) {
                return;
            }
            // Copies a plain Occupation into the realm so that the link has a target row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.occupationIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.occupationIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.occupationIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.occupationIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns null for an unset link, otherwise a managed University for the linked row.
     */
    @Override
    public University realmGet$university() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.universityIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(University.class, proxyState.getRow$realm().getLink(columnInfo.universityIndex), false, Collections.<String>emptyList());
    }

    /**
     * Follows the same link rule as realmSet$stats, for university.
     */
    @Override
    public void realmSet$university(University value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("university")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.universityIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.universityIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.universityIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.universityIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * getModelList opens the column as a list of Tool row links; the RealmList wrapper turns those
     * row indices into managed Tool objects.
     */
    @Override
    public RealmList<Tool> realmGet$tools() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (toolsRealmList != null) {
            return toolsRealmList;
        } else {
            // Built only on the first read for this proxy; later reads return the same wrapper.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.toolsIndex);
            toolsRealmList = new RealmList<Tool>(Tool.class, osList, proxyState.getRealm$realm());
            return toolsRealmList;
        }
    }

    /**
     * During construction, an unmanaged list is rebuilt into a new list in which null and managed
     * items are kept and each plain Tool is stored with copyToRealm. The write then either
     * overwrites positions when the lengths match or clears and appends. Example: three stored
     * tools and a value of 3 gives setRow at 0, 1 and 2; a value of 5 gives removeAll and five
     * addRow calls; null leaves the list empty.
     */
    @Override
    public void realmSet$tools(RealmList<Tool> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tools")) {
                return;
            }
            // A list that is already managed is used as is, since its items already have rows.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Tool> original = value;
                value = new RealmList<Tool>();
                for (Tool item : original) {
                    // Keeps managed and null items; only plain items are copied into the realm.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached after construction, or during it once the defaults have passed the checks above.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.toolsIndex);
        // The in-place path needs a non-null value whose size equals the stored list's size.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Tool linkedObject = value.get(i);
                // Each item goes through checkValidObject before its row index is read, so every
                // item must be a valid object of this realm.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different length or null value: the stored list is emptied first, and a null value
            // leaves it empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Tool linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps the works link list as managed MyPapersWork objects; the wrapper is kept on
     * this proxy after the first call.
     */
    @Override
    public RealmList<MyPapersWork> realmGet$works() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (worksRealmList != null) {
            return worksRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.worksIndex);
            worksRealmList = new RealmList<MyPapersWork>(MyPapersWork.class, osList, proxyState.getRealm$realm());
            return worksRealmList;
        }
    }

    /**
     * Follows the same list rule as realmSet$tools: plain items are stored during construction,
     * positions are overwritten for equal lengths, and the list is cleared and appended otherwise.
     */
    @Override
    public void realmSet$works(RealmList<MyPapersWork> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("works")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MyPapersWork> original = value;
                value = new RealmList<MyPapersWork>();
                for (MyPapersWork item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.worksIndex);
        // Equal sizes keep the list length and only change which row each position links to.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MyPapersWork linkedObject = value.get(i);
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
                MyPapersWork linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * new_user is a nullable Boolean, so isNull is checked first; getBoolean returns a primitive
     * and cannot carry a null.
     */
    @Override
    public Boolean realmGet$new_user() {
        proxyState.getRealm$realm().checkIfValid();
        // A null column gives a null Boolean, not false.
        if (proxyState.getRow$realm().isNull(columnInfo.new_userIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.new_userIndex);
    }

    /**
     * Follows the same default and direct write rule as realmSet$email; a Boolean value is unboxed
     * for setBoolean.
     */
    @Override
    public void realmSet$new_user(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.new_userIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.new_userIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.new_userIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.new_userIndex, value);
        }
    }

    /**
     * Opened as an INTEGER_LIST value list and exposed as RealmList<Integer>, created once per
     * proxy.
     */
    @Override
    public RealmList<Integer> realmGet$pendingSelected() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (pendingSelectedRealmList != null) {
            return pendingSelectedRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.pendingSelectedIndex, RealmFieldType.INTEGER_LIST);
            pendingSelectedRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return pendingSelectedRealmList;
        }
    }

    /**
     * Replaces the stored list: it is emptied first, a null value leaves it empty, and each
     * Integer is widened with longValue, so 5 is stored as 5L. Null elements become null entries.
     */
    @Override
    public void realmSet$pendingSelected(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("pendingSelected")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.pendingSelectedIndex, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }

        Iterator<Integer> iterator = value.iterator();
        while (iterator.hasNext()) {
            Integer linkedObject = iterator.next();
            if (linkedObject == null) {
                osList.addNull();
            } else {
                // The column stores longs; the Integer is widened without loss.
                osList.addLong(linkedObject.longValue());
            }
        }
    }

    /**
     * Opened as an INTEGER_LIST value list for pendingHidden and kept after the first call.
     */
    @Override
    public RealmList<Integer> realmGet$pendingHidden() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (pendingHiddenRealmList != null) {
            return pendingHiddenRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.pendingHiddenIndex, RealmFieldType.INTEGER_LIST);
            pendingHiddenRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return pendingHiddenRealmList;
        }
    }

    /**
     * Follows the same replace-all rule as realmSet$pendingSelected, for pendingHidden.
     */
    @Override
    public void realmSet$pendingHidden(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("pendingHidden")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.pendingHiddenIndex, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }

        Iterator<Integer> iterator = value.iterator();
        while (iterator.hasNext()) {
            Integer linkedObject = iterator.next();
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addLong(linkedObject.longValue());
            }
        }
    }

    /**
     * Opened as an INTEGER_LIST value list for pendingSeen and kept after the first call.
     */
    @Override
    public RealmList<Integer> realmGet$pendingSeen() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (pendingSeenRealmList != null) {
            return pendingSeenRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.pendingSeenIndex, RealmFieldType.INTEGER_LIST);
            pendingSeenRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return pendingSeenRealmList;
        }
    }

    /**
     * Follows the same replace-all rule as realmSet$pendingSelected, for pendingSeen.
     */
    @Override
    public void realmSet$pendingSeen(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("pendingSeen")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.pendingSeenIndex, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }

        Iterator<Integer> iterator = value.iterator();
        while (iterator.hasNext()) {
            Integer linkedObject = iterator.next();
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addLong(linkedObject.longValue());
            }
        }
    }

    /**
     * Unlike user_id, this column is nullable, so null is checked before the long is narrowed to
     * int.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$occupation_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.occupation_idIndex)) {
            return null;
        }
        // Example: a stored 12L is returned as Integer 12.
        return (int) proxyState.getRow$realm().getLong(columnInfo.occupation_idIndex);
    }

    /**
     * Follows the same default and direct write rule as the string setters; a non-null Integer is
     * unboxed and widened for setLong.
     */
    @Override
    public void realmSet$occupation_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.occupation_idIndex, row.getIndex(), true);
            } else {
                // The Integer value is unboxed here, and the null case has already been handled
                // above.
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
     * A nullable integer like occupation_id: null is checked first, then the long is narrowed to
     * int.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$university_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.university_idIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.university_idIndex);
    }

    /**
     * Follows the same write rule as realmSet$occupation_id, for university_id.
     */
    @Override
    public void realmSet$university_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Returns null for an unset link, otherwise a managed Engagements for the linked row.
     */
    @Override
    public Engagements realmGet$engagements() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.engagementsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Engagements.class, proxyState.getRow$realm().getLink(columnInfo.engagementsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Follows the same link rule as realmSet$stats, for engagements.
     */
    @Override
    public void realmSet$engagements(Engagements value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("engagements")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.engagementsIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.engagementsIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.engagementsIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.engagementsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns null for an unset link, otherwise a managed Country for the linked row.
     */
    @Override
    public Country realmGet$country() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.countryIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Country.class, proxyState.getRow$realm().getLink(columnInfo.countryIndex), false, Collections.<String>emptyList());
    }

    /**
     * Follows the same link rule as realmSet$stats, for country.
     */
    @Override
    public void realmSet$country(Country value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("country")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.countryIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.countryIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.countryIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.countryIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Lazily wraps the filters link list as managed PaperFilter objects and keeps the wrapper on
     * this proxy.
     */
    @Override
    public RealmList<PaperFilter> realmGet$filters() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (filtersRealmList != null) {
            return filtersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.filtersIndex);
            filtersRealmList = new RealmList<PaperFilter>(PaperFilter.class, osList, proxyState.getRealm$realm());
            return filtersRealmList;
        }
    }

    /**
     * Follows the same list rule as realmSet$tools, for PaperFilter links.
     */
    @Override
    public void realmSet$filters(RealmList<PaperFilter> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("filters")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PaperFilter> original = value;
                value = new RealmList<PaperFilter>();
                for (PaperFilter item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.filtersIndex);
        // With equal sizes, setRow replaces each link in place; otherwise the list is rebuilt
        // below.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PaperFilter linkedObject = value.get(i);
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
                PaperFilter linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps the journal_content_types link list as managed ContentType objects.
     */
    @Override
    public RealmList<ContentType> realmGet$journal_content_types() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (journal_content_typesRealmList != null) {
            return journal_content_typesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.journal_content_typesIndex);
            journal_content_typesRealmList = new RealmList<ContentType>(ContentType.class, osList, proxyState.getRealm$realm());
            return journal_content_typesRealmList;
        }
    }

    /**
     * Follows the same list rule as realmSet$tools, for ContentType links.
     */
    @Override
    public void realmSet$journal_content_types(RealmList<ContentType> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("journal_content_types")) {
                return;
            }
            // During construction, a plain list is converted item by item into managed objects
            // before anything is written.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ContentType> original = value;
                value = new RealmList<ContentType>();
                for (ContentType item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.journal_content_typesIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ContentType linkedObject = value.get(i);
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
                ContentType linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the schema the User table must match: 22 persisted properties and no computed
     * ones. Scalar columns carry flags for primary key, indexed and required. Link properties name
     * their target class, OBJECT for one link and LIST for a list of links. The four integer lists
     * are value lists.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("User", 22, 0);
        // user_id is the only property with all three flags set; every other scalar passes false
        // for each, so those columns are nullable.
        builder.addPersistedProperty("user_id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("auth_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("image_url", RealmFieldType.STRING, false, false, false);
        // A single link to a Stats row; the target class is named by its schema name.
        builder.addPersistedLinkProperty("stats", RealmFieldType.OBJECT, "Stats");
        // The final false makes the list elements optional, which matches the setters adding null
        // entries.
        builder.addPersistedValueListProperty("journal_ids", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedProperty("created_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("occupation", RealmFieldType.OBJECT, "Occupation");
        builder.addPersistedLinkProperty("university", RealmFieldType.OBJECT, "University");
        builder.addPersistedLinkProperty("tools", RealmFieldType.LIST, "Tool");
        builder.addPersistedLinkProperty("works", RealmFieldType.LIST, "MyPapersWork");
        builder.addPersistedProperty("new_user", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedValueListProperty("pendingSelected", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedValueListProperty("pendingHidden", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedValueListProperty("pendingSeen", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedProperty("occupation_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("university_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("engagements", RealmFieldType.OBJECT, "Engagements");
        builder.addPersistedLinkProperty("country", RealmFieldType.OBJECT, "Country");
        builder.addPersistedLinkProperty("filters", RealmFieldType.LIST, "PaperFilter");
        builder.addPersistedLinkProperty("journal_content_types", RealmFieldType.LIST, "ContentType");
        return builder.build();
    }

    /**
     * Returns the instance built when the class was loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info from the realm's actual schema; see UserColumnInfo.
     */
    public static UserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserColumnInfo(schemaInfo);
    }

    /**
     * The name under which User is registered in the schema; it matches the name given to the
     * schema builder and to UserColumnInfo.
     */
    public static String getSimpleClassName() {
        return "User";
    }

    /**
     * Holds the same internal table name as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "User";
    }

    /**
     * Fills a managed User from a JSONObject, inside a write transaction. With update set and a
     * non-null user_id, an existing row with that key is reused; otherwise a new row is created
     * with the key from the JSON. Each key present is then applied: a null clears the field, and
     * nested objects and arrays go through the linked proxy's own createOrUpdateUsingJsonObject
     * with the same update flag. Absent keys leave the field untouched.
     */
    @SuppressWarnings("cast")
    public static User createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link and list fields found in the JSON; the capacity of 13 matches the
        // number of such fields checked below. Scalar fields are not listed, because their setters
        // never consult the exclude list.
        final List<String> excludeFields = new ArrayList<String>(13);
        User obj = null;
        // Looks for an existing row only when updating; without update, a new row is always
        // created.
        if (update) {
            Table table = realm.getTable(User.class);
            UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
            long pkColumnIndex = columnInfo.user_idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so JSON without user_id
            // skips the lookup and reaches the create path, which then rejects it.
            if (!json.isNull("user_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("user_id"));
            }
            // On a match, a proxy is built on that row. The context is cleared in finally, so a
            // failed construction leaves no stale context on the thread.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passes false for acceptDefaultValue, so defaults assigned while the proxy is
                    // built do not overwrite the stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(User.class), false, Collections.<String> emptyList());
                    obj = new io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached for new rows, and also when update was asked for but no row had the key.
        // Example: update true with user_id 7 and no row 7 creates row 7 here.
        if (obj == null) {
            if (json.has("stats")) {
                excludeFields.add("stats");
            }
            if (json.has("journal_ids")) {
                excludeFields.add("journal_ids");
            }
            if (json.has("occupation")) {
                excludeFields.add("occupation");
            }
            if (json.has("university")) {
                excludeFields.add("university");
            }
            if (json.has("tools")) {
                excludeFields.add("tools");
            }
            if (json.has("works")) {
                excludeFields.add("works");
            }
            if (json.has("pendingSelected")) {
                excludeFields.add("pendingSelected");
            }
            if (json.has("pendingHidden")) {
                excludeFields.add("pendingHidden");
            }
            if (json.has("pendingSeen")) {
                excludeFields.add("pendingSeen");
            }
            if (json.has("engagements")) {
                excludeFields.add("engagements");
            }
            if (json.has("country")) {
                excludeFields.add("country");
            }
            if (json.has("filters")) {
                excludeFields.add("filters");
            }
            if (json.has("journal_content_types")) {
                excludeFields.add("journal_content_types");
            }
            // A key that is present but null still creates an object with a null key. A missing
            // key throws IllegalArgumentException before any row is made.
            if (json.has("user_id")) {
                if (json.isNull("user_id")) {
                    // Passes true and excludeFields. The setters shown above then write defaults
                    // for every field not listed, and skip the link and list fields the JSON will
                    // set.
                    obj = (io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy) realm.createObjectInternal(User.class, null, true, excludeFields);
                } else {
                    obj = (io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy) realm.createObjectInternal(User.class, json.getInt("user_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'user_id'.");
            }
        }

        // From here obj is a managed proxy, so each setter below writes straight into its row.
        final io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface objProxy = (io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) obj;

        // has checks presence, and isNull tells an explicit JSON null apart from a value; absent
        // keys keep the current value.
        if (json.has("email")) {
            if (json.isNull("email")) {
                objProxy.realmSet$email(null);
            } else {
                objProxy.realmSet$email((String) json.getString("email"));
            }
        }

        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }

        if (json.has("auth_type")) {
            if (json.isNull("auth_type")) {
                objProxy.realmSet$auth_type(null);
            } else {
                objProxy.realmSet$auth_type((String) json.getString("auth_type"));
            }
        }

        if (json.has("image_url")) {
            if (json.isNull("image_url")) {
                objProxy.realmSet$image_url(null);
            } else {
                objProxy.realmSet$image_url((String) json.getString("image_url"));
            }
        }

        if (json.has("stats")) {
            if (json.isNull("stats")) {
                objProxy.realmSet$stats(null);
            } else {
                // The nested Stats is created or updated first, so the link points to a managed
                // row.
                Stats statsObj = io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("stats"), update);
                objProxy.realmSet$stats(statsObj);
            }
        }

        // The journal_ids value list is handed to ProxyUtils with the live list and the key name.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$journal_ids(), json, "journal_ids");

        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                objProxy.realmSet$created_at(null);
            } else {
                objProxy.realmSet$created_at((String) json.getString("created_at"));
            }
        }

        if (json.has("occupation")) {
            if (json.isNull("occupation")) {
                objProxy.realmSet$occupation(null);
            } else {
                // Nested objects share the update flag, so with update set, an Occupation with an
                // existing key reuses that row.
                Occupation occupationObj = io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("occupation"), update);
                objProxy.realmSet$occupation(occupationObj);
            }
        }

        if (json.has("university")) {
            if (json.isNull("university")) {
                objProxy.realmSet$university(null);
            } else {
                University universityObj = io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("university"), update);
                objProxy.realmSet$university(universityObj);
            }
        }

        // A null array sets the field to null, which the setter turns into an empty list.
        if (json.has("tools")) {
            if (json.isNull("tools")) {
                objProxy.realmSet$tools(null);
            } else {
                // An array replaces the list: it is cleared, and each element is created or
                // updated as a Tool and appended in array order. getJSONObject throws
                // JSONException for an element that is not an object.
                objProxy.realmGet$tools().clear();
                JSONArray array = json.getJSONArray("tools");
                for (int i = 0; i < array.length(); i++) {
                    Tool item = io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tools().add(item);
                }
            }
        }

        if (json.has("works")) {
            if (json.isNull("works")) {
                objProxy.realmSet$works(null);
            } else {
                objProxy.realmGet$works().clear();
                JSONArray array = json.getJSONArray("works");
                for (int i = 0; i < array.length(); i++) {
                    MyPapersWork item = io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$works().add(item);
                }
            }
        }

        if (json.has("new_user")) {
            if (json.isNull("new_user")) {
                objProxy.realmSet$new_user(null);
            } else {
                // The primitive boolean is boxed into the Boolean the setter takes.
                objProxy.realmSet$new_user((boolean) json.getBoolean("new_user"));
            }
        }

        // The three pending lists are handed to ProxyUtils in the same way as journal_ids.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$pendingSelected(), json, "pendingSelected");

        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$pendingHidden(), json, "pendingHidden");

        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$pendingSeen(), json, "pendingSeen");

        if (json.has("occupation_id")) {
            if (json.isNull("occupation_id")) {
                objProxy.realmSet$occupation_id(null);
            } else {
                // getInt yields a primitive, which is boxed for the setter; a null was handled in
                // the branch above.
                objProxy.realmSet$occupation_id((int) json.getInt("occupation_id"));
            }
        }

        if (json.has("university_id")) {
            if (json.isNull("university_id")) {
                objProxy.realmSet$university_id(null);
            } else {
                objProxy.realmSet$university_id((int) json.getInt("university_id"));
            }
        }

        if (json.has("engagements")) {
            if (json.isNull("engagements")) {
                objProxy.realmSet$engagements(null);
            } else {
                Engagements engagementsObj = io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("engagements"), update);
                objProxy.realmSet$engagements(engagementsObj);
            }
        }

        if (json.has("country")) {
            if (json.isNull("country")) {
                objProxy.realmSet$country(null);
            } else {
                Country countryObj = io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("country"), update);
                objProxy.realmSet$country(countryObj);
            }
        }

        // filters follows the same clear-and-append handling as tools, with PaperFilter elements.
        if (json.has("filters")) {
            if (json.isNull("filters")) {
                objProxy.realmSet$filters(null);
            } else {
                objProxy.realmGet$filters().clear();
                JSONArray array = json.getJSONArray("filters");
                for (int i = 0; i < array.length(); i++) {
                    PaperFilter item = io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$filters().add(item);
                }
            }
        }

        if (json.has("journal_content_types")) {
            if (json.isNull("journal_content_types")) {
                objProxy.realmSet$journal_content_types(null);
            } else {
                objProxy.realmGet$journal_content_types().clear();
                JSONArray array = json.getJSONArray("journal_content_types");
                for (int i = 0; i < array.length(); i++) {
                    ContentType item = io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$journal_content_types().add(item);
                }
            }
        }
        // Returns the managed object, either reused or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged User and stores it with copyToRealm at the end,
     * so no row exists until the whole object has been read. Keys are matched by exact name,
     * unknown keys have their values skipped, and a JSON null becomes a null field once the reader
     * has consumed it. Nested objects and arrays are read through the linked proxies'
     * createUsingJsonStream. Unlike the JSONObject path, it takes no update flag.
     */
    @SuppressWarnings("cast")
    public static User createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain User reached through the proxy interface, so the same realmSet$ names work on it
        // before it is stored.
        final User obj = new User();
        final io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface objProxy = (io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("user_id")) {
                // peek picks the branch without consuming anything; the null branch must still
                // call skipValue to move the reader past the null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                }
                // Set for both a number and a null, so only a missing key fails the check after
                // the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("email")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$email((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$email(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("auth_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$auth_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$auth_type(null);
                }
            } else if (name.equals("image_url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$image_url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$image_url(null);
                }
            } else if (name.equals("stats")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stats(null);
                } else {
                    // The Stats proxy reads the whole nested object from the same reader and
                    // returns the result, which becomes the link.
                    Stats statsObj = io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$stats(statsObj);
                }
            } else if (name.equals("journal_ids")) {
                // ProxyUtils reads the journal_ids array from the reader into a new list, which
                // then replaces the field.
                RealmList<Long> journal_idsTempList = ProxyUtils.createRealmListWithJsonStream(Long.class, reader);
                objProxy.realmSet$journal_ids(journal_idsTempList);
            } else if (name.equals("created_at")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$created_at((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$created_at(null);
                }
            } else if (name.equals("occupation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$occupation(null);
                } else {
                    Occupation occupationObj = io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$occupation(occupationObj);
                }
            } else if (name.equals("university")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$university(null);
                } else {
                    University universityObj = io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$university(universityObj);
                }
            } else if (name.equals("tools")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tools(null);
                } else {
                    // A fresh empty list is set first, then each array element is read as a Tool
                    // and appended through the getter, so the list keeps array order. beginArray
                    // and endArray must bracket the loop for the reader to stay in step.
                    objProxy.realmSet$tools(new RealmList<Tool>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Tool item = io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tools().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("works")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$works(null);
                } else {
                    objProxy.realmSet$works(new RealmList<MyPapersWork>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyPapersWork item = io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$works().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("new_user")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$new_user((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$new_user(null);
                }
            } else if (name.equals("pendingSelected")) {
                // The pending lists are read as Integer lists through ProxyUtils, in the same way
                // as journal_ids.
                RealmList<Integer> pendingSelectedTempList = ProxyUtils.createRealmListWithJsonStream(Integer.class, reader);
                objProxy.realmSet$pendingSelected(pendingSelectedTempList);
            } else if (name.equals("pendingHidden")) {
                RealmList<Integer> pendingHiddenTempList = ProxyUtils.createRealmListWithJsonStream(Integer.class, reader);
                objProxy.realmSet$pendingHidden(pendingHiddenTempList);
            } else if (name.equals("pendingSeen")) {
                RealmList<Integer> pendingSeenTempList = ProxyUtils.createRealmListWithJsonStream(Integer.class, reader);
                objProxy.realmSet$pendingSeen(pendingSeenTempList);
            } else if (name.equals("occupation_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$occupation_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$occupation_id(null);
                }
            } else if (name.equals("university_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$university_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$university_id(null);
                }
            } else if (name.equals("engagements")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$engagements(null);
                } else {
                    Engagements engagementsObj = io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$engagements(engagementsObj);
                }
            } else if (name.equals("country")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$country(null);
                } else {
                    Country countryObj = io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$country(countryObj);
                }
            } else if (name.equals("filters")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$filters(null);
                } else {
                    objProxy.realmSet$filters(new RealmList<PaperFilter>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PaperFilter item = io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$filters().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("journal_content_types")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$journal_content_types(null);
                } else {
                    objProxy.realmSet$journal_content_types(new RealmList<ContentType>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContentType item = io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$journal_content_types().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown key: its value is skipped, including any nested object or array, so
                // reading continues with the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so a missing user_id is reported
        // after every other field was consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'user_id'.");
        }
        // The finished plain User is stored, with its links, by copyToRealm; only here does the
        // row come into being.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. It sets the thread's object context to that row with
     * acceptDefaultValue false and no excluded fields, constructs the proxy, which picks the
     * context up, and clears the context at once, so later constructions on this thread are not
     * bound to this row.
     */
    private static io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(User.class), false, Collections.<String> emptyList());
        io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy obj = new io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Main entry for storing a User. An object managed by a realm at the same path is returned
     * unchanged, and one managed on another thread is rejected. Otherwise the cache is checked.
     * Then, when update is true, the key is looked up: a match is overwritten in place through
     * update, and anything else is copied into a new row through copy.
     */
    public static User copyOrUpdate(Realm realm, UserColumnInfo columnInfo, User object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            // A plain User has no realm on its state, so these checks apply only to proxies that
            // are already managed.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared first, so an object from another thread is rejected even
                // when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: the object already lives here, so nothing is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result across the whole recursive copy,
        // so an object reached twice, or through a cycle, gives one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        }

        io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(User.class);
            long pkColumnIndex = columnInfo.user_idIndex;
            // Finds the row whose key equals the source's user_id.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$user_id());
            if (rowIndex == Table.NO_MATCH) {
                // No row has that key, so the object is copied as new even though update was asked
                // for.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy();
                    // The managed proxy is cached before update runs, so nested objects that link
                    // back to this User reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update returns the proxy of the existing row; copy returns a proxy of a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new User row from a plain source. Plain columns and value lists are collected in
     * an OsObjectBuilder and written in one createNewObject call. Links and link lists are then
     * set on the new proxy, each nested object taken from the cache or stored through its own
     * proxy's copyOrUpdate with the same update flag and cache.
     */
    public static User copy(Realm realm, UserColumnInfo columnInfo, User newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Guards against copying the same source twice when copy is reached directly and not
        // through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        }

        io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface realmObjectSource = (io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) newObject;

        Table table = realm.getTable(User.class);
        // maxColumnIndexValue bounds the column indices the builder accepts, and flags are the
        // caller's import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.user_idIndex, realmObjectSource.realmGet$user_id());
        // Strings, the Boolean, the integers and the value lists all go into the builder; links
        // are left for later.
        builder.addString(columnInfo.emailIndex, realmObjectSource.realmGet$email());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.auth_typeIndex, realmObjectSource.realmGet$auth_type());
        builder.addString(columnInfo.image_urlIndex, realmObjectSource.realmGet$image_url());
        builder.addLongList(columnInfo.journal_idsIndex, realmObjectSource.realmGet$journal_ids());
        builder.addString(columnInfo.created_atIndex, realmObjectSource.realmGet$created_at());
        builder.addBoolean(columnInfo.new_userIndex, realmObjectSource.realmGet$new_user());
        builder.addIntegerList(columnInfo.pendingSelectedIndex, realmObjectSource.realmGet$pendingSelected());
        builder.addIntegerList(columnInfo.pendingHiddenIndex, realmObjectSource.realmGet$pendingHidden());
        builder.addIntegerList(columnInfo.pendingSeenIndex, realmObjectSource.realmGet$pendingSeen());
        builder.addInteger(columnInfo.occupation_idIndex, realmObjectSource.realmGet$occupation_id());
        builder.addInteger(columnInfo.university_idIndex, realmObjectSource.realmGet$university_id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance ignores default values, so the row holds exactly what the builder
        // wrote.
        io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, the same key that copyOrUpdate and the nested copies look
        // up.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Stats statsObj = realmObjectSource.realmGet$stats();
        if (statsObj == null) {
            realmObjectCopy.realmSet$stats(null);
        } else {
            // A linked object met earlier in this copy, for instance a Stats shared with another
            // User, is reused and not copied twice.
            Stats cachestats = (Stats) cache.get(statsObj);
            if (cachestats != null) {
                realmObjectCopy.realmSet$stats(cachestats);
            } else {
                // The nested copy receives this call's update flag and cache, so an existing Stats
                // with the same key can be updated instead of duplicated.
                realmObjectCopy.realmSet$stats(io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.StatsColumnInfo) realm.getSchema().getColumnInfo(Stats.class), statsObj, update, cache, flags));
            }
        }

        Occupation occupationObj = realmObjectSource.realmGet$occupation();
        if (occupationObj == null) {
            realmObjectCopy.realmSet$occupation(null);
        } else {
            Occupation cacheoccupation = (Occupation) cache.get(occupationObj);
            if (cacheoccupation != null) {
                realmObjectCopy.realmSet$occupation(cacheoccupation);
            } else {
                realmObjectCopy.realmSet$occupation(io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.OccupationColumnInfo) realm.getSchema().getColumnInfo(Occupation.class), occupationObj, update, cache, flags));
            }
        }

        University universityObj = realmObjectSource.realmGet$university();
        if (universityObj == null) {
            realmObjectCopy.realmSet$university(null);
        } else {
            University cacheuniversity = (University) cache.get(universityObj);
            if (cacheuniversity != null) {
                realmObjectCopy.realmSet$university(cacheuniversity);
            } else {
                realmObjectCopy.realmSet$university(io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.UniversityColumnInfo) realm.getSchema().getColumnInfo(University.class), universityObj, update, cache, flags));
            }
        }

        RealmList<Tool> toolsList = realmObjectSource.realmGet$tools();
        if (toolsList != null) {
            // The new proxy's own tools list is cleared and refilled in source order, each item
            // reused from the cache or stored through the Tool proxy. A null source list leaves it
            // as created.
            RealmList<Tool> toolsRealmList = realmObjectCopy.realmGet$tools();
            toolsRealmList.clear();
            for (int i = 0; i < toolsList.size(); i++) {
                Tool toolsItem = toolsList.get(i);
                Tool cachetools = (Tool) cache.get(toolsItem);
                if (cachetools != null) {
                    toolsRealmList.add(cachetools);
                } else {
                    toolsRealmList.add(io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.ToolColumnInfo) realm.getSchema().getColumnInfo(Tool.class), toolsItem, update, cache, flags));
                }
            }
        }

        RealmList<MyPapersWork> worksList = realmObjectSource.realmGet$works();
        if (worksList != null) {
            RealmList<MyPapersWork> worksRealmList = realmObjectCopy.realmGet$works();
            worksRealmList.clear();
            for (int i = 0; i < worksList.size(); i++) {
                MyPapersWork worksItem = worksList.get(i);
                MyPapersWork cachemyPapersWork = (MyPapersWork) cache.get(worksItem);
                if (cachemyPapersWork != null) {
                    worksRealmList.add(cachemyPapersWork);
                } else {
                    worksRealmList.add(io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.MyPapersWorkColumnInfo) realm.getSchema().getColumnInfo(MyPapersWork.class), worksItem, update, cache, flags));
                }
            }
        }

        Engagements engagementsObj = realmObjectSource.realmGet$engagements();
        if (engagementsObj == null) {
            realmObjectCopy.realmSet$engagements(null);
        } else {
            Engagements cacheengagements = (Engagements) cache.get(engagementsObj);
            if (cacheengagements != null) {
                realmObjectCopy.realmSet$engagements(cacheengagements);
            } else {
                realmObjectCopy.realmSet$engagements(io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.EngagementsColumnInfo) realm.getSchema().getColumnInfo(Engagements.class), engagementsObj, update, cache, flags));
            }
        }

        Country countryObj = realmObjectSource.realmGet$country();
        if (countryObj == null) {
            realmObjectCopy.realmSet$country(null);
        } else {
            Country cachecountry = (Country) cache.get(countryObj);
            if (cachecountry != null) {
                realmObjectCopy.realmSet$country(cachecountry);
            } else {
                realmObjectCopy.realmSet$country(io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.CountryColumnInfo) realm.getSchema().getColumnInfo(Country.class), countryObj, update, cache, flags));
            }
        }

        RealmList<PaperFilter> filtersList = realmObjectSource.realmGet$filters();
        if (filtersList != null) {
            RealmList<PaperFilter> filtersRealmList = realmObjectCopy.realmGet$filters();
            filtersRealmList.clear();
            for (int i = 0; i < filtersList.size(); i++) {
                PaperFilter filtersItem = filtersList.get(i);
                PaperFilter cachepaperFilter = (PaperFilter) cache.get(filtersItem);
                if (cachepaperFilter != null) {
                    filtersRealmList.add(cachepaperFilter);
                } else {
                    filtersRealmList.add(io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.PaperFilterColumnInfo) realm.getSchema().getColumnInfo(PaperFilter.class), filtersItem, update, cache, flags));
                }
            }
        }

        RealmList<ContentType> journal_content_typesList = realmObjectSource.realmGet$journal_content_types();
        if (journal_content_typesList != null) {
            RealmList<ContentType> journal_content_typesRealmList = realmObjectCopy.realmGet$journal_content_types();
            journal_content_typesRealmList.clear();
            for (int i = 0; i < journal_content_typesList.size(); i++) {
                ContentType journal_content_typesItem = journal_content_typesList.get(i);
                ContentType cachecontentType = (ContentType) cache.get(journal_content_typesItem);
                if (cachecontentType != null) {
                    journal_content_typesRealmList.add(cachecontentType);
                } else {
                    journal_content_typesRealmList.add(io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.ContentTypeColumnInfo) realm.getSchema().getColumnInfo(ContentType.class), journal_content_typesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one User and every object it reaches as new rows, without building proxies, and
     * returns the row index. An object already managed in this realm returns its own row index. A
     * key already present in the table throws through throwDuplicatePrimaryKeyException, so this
     * method never overwrites a row. Null values are skipped, leaving the new row's defaults, and
     * links are taken from the cache or inserted recursively.
     */
    public static long insert(Realm realm, User object, Map<RealmModel,Long> cache) {
        // Early return for an object managed at this realm path: nothing is written, and its
        // existing row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(User.class);
        // The native table pointer is handed to the static Table.native setters used below.
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
        long pkColumnIndex = columnInfo.user_idIndex;
        long rowIndex = Table.NO_MATCH;
        // Boxed so that a null key can be tested: a null key skips the lookup and leads to a row
        // created with a null key.
        Object primaryKeyValue = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$user_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface)object).realmGet$user_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface)object).realmGet$user_id());
        } else {
            // Example: inserting a User with user_id 7 when row 7 already exists throws here
            // instead of merging.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached as soon as the row exists, so links back to this User from nested inserts resolve
        // to this row.
        cache.put(object, rowIndex);
        String realmGet$email = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            // Only non-null strings are written; a null field leaves the new row's value
            // unchanged.
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        }
        String realmGet$name = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$auth_type = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$auth_type();
        if (realmGet$auth_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auth_typeIndex, rowIndex, realmGet$auth_type, false);
        }
        String realmGet$image_url = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$image_url();
        if (realmGet$image_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.image_urlIndex, rowIndex, realmGet$image_url, false);
        }

        Stats statsObj = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$stats();
        if (statsObj != null) {
            Long cachestats = cache.get(statsObj);
            if (cachestats == null) {
                // Not yet written in this call: the Stats is inserted first, and its row index is
                // stored as the link.
                cachestats = io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.insert(realm, statsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.statsIndex, rowIndex, cachestats, false);
        }

        RealmList<Long> journal_idsList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$journal_ids();
        if (journal_idsList != null) {
            // The list is opened on the freshly created row, so items are appended without
            // clearing it first.
            OsList journal_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.journal_idsIndex);
            for (Long journal_idsItem : journal_idsList) {
                if (journal_idsItem == null) {
                    journal_idsOsList.addNull();
                } else {
                    journal_idsOsList.addLong(journal_idsItem);
                }
            }
        }

        String realmGet$created_at = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
        }

        Occupation occupationObj = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$occupation();
        if (occupationObj != null) {
            Long cacheoccupation = cache.get(occupationObj);
            if (cacheoccupation == null) {
                cacheoccupation = io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.insert(realm, occupationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.occupationIndex, rowIndex, cacheoccupation, false);
        }

        University universityObj = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$university();
        if (universityObj != null) {
            Long cacheuniversity = cache.get(universityObj);
            if (cacheuniversity == null) {
                cacheuniversity = io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.insert(realm, universityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.universityIndex, rowIndex, cacheuniversity, false);
        }

        RealmList<Tool> toolsList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$tools();
        if (toolsList != null) {
            OsList toolsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.toolsIndex);
            for (Tool toolsItem : toolsList) {
                Long cachetools = cache.get(toolsItem);
                if (cachetools == null) {
                    // Each Tool not yet cached is inserted, and its row is appended to the list in
                    // source order.
                    cachetools = io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.insert(realm, toolsItem, cache);
                }
                toolsOsList.addRow(cachetools);
            }
        }

        RealmList<MyPapersWork> worksList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$works();
        if (worksList != null) {
            OsList worksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.worksIndex);
            for (MyPapersWork worksItem : worksList) {
                Long cachemyPapersWork = cache.get(worksItem);
                if (cachemyPapersWork == null) {
                    cachemyPapersWork = io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.insert(realm, worksItem, cache);
                }
                worksOsList.addRow(cachemyPapersWork);
            }
        }

        Boolean realmGet$new_user = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$new_user();
        if (realmGet$new_user != null) {
            // A null Boolean is left unwritten, the same as the null strings.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.new_userIndex, rowIndex, realmGet$new_user, false);
        }

        RealmList<Integer> pendingSelectedList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$pendingSelected();
        if (pendingSelectedList != null) {
            // Integer elements are widened to long when appended; null elements become null
            // entries.
            OsList pendingSelectedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pendingSelectedIndex);
            for (Integer pendingSelectedItem : pendingSelectedList) {
                if (pendingSelectedItem == null) {
                    pendingSelectedOsList.addNull();
                } else {
                    pendingSelectedOsList.addLong(pendingSelectedItem);
                }
            }
        }

        RealmList<Integer> pendingHiddenList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$pendingHidden();
        if (pendingHiddenList != null) {
            OsList pendingHiddenOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pendingHiddenIndex);
            for (Integer pendingHiddenItem : pendingHiddenList) {
                if (pendingHiddenItem == null) {
                    pendingHiddenOsList.addNull();
                } else {
                    pendingHiddenOsList.addLong(pendingHiddenItem);
                }
            }
        }

        RealmList<Integer> pendingSeenList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$pendingSeen();
        if (pendingSeenList != null) {
            OsList pendingSeenOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pendingSeenIndex);
            for (Integer pendingSeenItem : pendingSeenList) {
                if (pendingSeenItem == null) {
                    pendingSeenOsList.addNull();
                } else {
                    pendingSeenOsList.addLong(pendingSeenItem);
                }
            }
        }

        Number realmGet$occupation_id = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$occupation_id();
        if (realmGet$occupation_id != null) {
            // Number.longValue widens the boxed Integer for the native long setter.
            Table.nativeSetLong(tableNativePtr, columnInfo.occupation_idIndex, rowIndex, realmGet$occupation_id.longValue(), false);
        }
        Number realmGet$university_id = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$university_id();
        if (realmGet$university_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.university_idIndex, rowIndex, realmGet$university_id.longValue(), false);
        }

        Engagements engagementsObj = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$engagements();
        if (engagementsObj != null) {
            Long cacheengagements = cache.get(engagementsObj);
            if (cacheengagements == null) {
                cacheengagements = io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.insert(realm, engagementsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.engagementsIndex, rowIndex, cacheengagements, false);
        }

        Country countryObj = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$country();
        if (countryObj != null) {
            Long cachecountry = cache.get(countryObj);
            if (cachecountry == null) {
                cachecountry = io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.insert(realm, countryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countryIndex, rowIndex, cachecountry, false);
        }

        RealmList<PaperFilter> filtersList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$filters();
        if (filtersList != null) {
            OsList filtersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filtersIndex);
            for (PaperFilter filtersItem : filtersList) {
                Long cachepaperFilter = cache.get(filtersItem);
                if (cachepaperFilter == null) {
                    cachepaperFilter = io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.insert(realm, filtersItem, cache);
                }
                filtersOsList.addRow(cachepaperFilter);
            }
        }

        RealmList<ContentType> journal_content_typesList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$journal_content_types();
        if (journal_content_typesList != null) {
            OsList journal_content_typesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.journal_content_typesIndex);
            for (ContentType journal_content_typesItem : journal_content_typesList) {
                Long cachecontentType = cache.get(journal_content_typesItem);
                if (cachecontentType == null) {
                    cachecontentType = io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.insert(realm, journal_content_typesItem, cache);
                }
                journal_content_typesOsList.addRow(cachecontentType);
            }
        }

        return rowIndex;
    }

    /**
     * Does the same work as the single insert for every object the iterator yields, fetching the
     * table and column info only once. Objects already in the cache are skipped, and objects
     * managed in this realm only record their row index. A duplicate key throws partway through,
     * after the earlier objects of the batch were written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(User.class);
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
        long pkColumnIndex = columnInfo.user_idIndex;
        User object = null;
        while (objects.hasNext()) {
            // The iterator must yield only User objects, or this cast throws ClassCastException.
            object = (User) objects.next();
            // An object may already have been written as a link of an earlier User in this batch,
            // so it is skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object is not written again, but its row is cached so later links to it
            // resolve.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$user_id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface)object).realmGet$user_id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface)object).realmGet$user_id());
            } else {
                // As in the single insert, an existing key throws instead of being reused.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$email = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
            }
            String realmGet$name = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }
            String realmGet$auth_type = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$auth_type();
            if (realmGet$auth_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.auth_typeIndex, rowIndex, realmGet$auth_type, false);
            }
            String realmGet$image_url = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$image_url();
            if (realmGet$image_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.image_urlIndex, rowIndex, realmGet$image_url, false);
            }

            Stats statsObj = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$stats();
            if (statsObj != null) {
                Long cachestats = cache.get(statsObj);
                if (cachestats == null) {
                    cachestats = io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.insert(realm, statsObj, cache);
                }
                // Links here go through table.setLink with the same column, row, target and false
                // flag that the native setter takes in the single insert.
                table.setLink(columnInfo.statsIndex, rowIndex, cachestats, false);
            }

            RealmList<Long> journal_idsList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$journal_ids();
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

            String realmGet$created_at = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$created_at();
            if (realmGet$created_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
            }

            Occupation occupationObj = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$occupation();
            if (occupationObj != null) {
                Long cacheoccupation = cache.get(occupationObj);
                if (cacheoccupation == null) {
                    cacheoccupation = io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.insert(realm, occupationObj, cache);
                }
                table.setLink(columnInfo.occupationIndex, rowIndex, cacheoccupation, false);
            }

            University universityObj = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$university();
            if (universityObj != null) {
                Long cacheuniversity = cache.get(universityObj);
                if (cacheuniversity == null) {
                    cacheuniversity = io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.insert(realm, universityObj, cache);
                }
                table.setLink(columnInfo.universityIndex, rowIndex, cacheuniversity, false);
            }

            RealmList<Tool> toolsList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$tools();
            if (toolsList != null) {
                OsList toolsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.toolsIndex);
                for (Tool toolsItem : toolsList) {
                    Long cachetools = cache.get(toolsItem);
                    if (cachetools == null) {
                        cachetools = io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.insert(realm, toolsItem, cache);
                    }
                    toolsOsList.addRow(cachetools);
                }
            }

            RealmList<MyPapersWork> worksList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$works();
            if (worksList != null) {
                OsList worksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.worksIndex);
                for (MyPapersWork worksItem : worksList) {
                    Long cachemyPapersWork = cache.get(worksItem);
                    if (cachemyPapersWork == null) {
                        cachemyPapersWork = io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.insert(realm, worksItem, cache);
                    }
                    worksOsList.addRow(cachemyPapersWork);
                }
            }

            Boolean realmGet$new_user = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$new_user();
            if (realmGet$new_user != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.new_userIndex, rowIndex, realmGet$new_user, false);
            }

            RealmList<Integer> pendingSelectedList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$pendingSelected();
            if (pendingSelectedList != null) {
                OsList pendingSelectedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pendingSelectedIndex);
                for (Integer pendingSelectedItem : pendingSelectedList) {
                    if (pendingSelectedItem == null) {
                        pendingSelectedOsList.addNull();
                    } else {
                        pendingSelectedOsList.addLong(pendingSelectedItem);
                    }
                }
            }

            RealmList<Integer> pendingHiddenList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$pendingHidden();
            if (pendingHiddenList != null) {
                OsList pendingHiddenOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pendingHiddenIndex);
                for (Integer pendingHiddenItem : pendingHiddenList) {
                    if (pendingHiddenItem == null) {
                        pendingHiddenOsList.addNull();
                    } else {
                        pendingHiddenOsList.addLong(pendingHiddenItem);
                    }
                }
            }

            RealmList<Integer> pendingSeenList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$pendingSeen();
            if (pendingSeenList != null) {
                OsList pendingSeenOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pendingSeenIndex);
                for (Integer pendingSeenItem : pendingSeenList) {
                    if (pendingSeenItem == null) {
                        pendingSeenOsList.addNull();
                    } else {
                        pendingSeenOsList.addLong(pendingSeenItem);
                    }
                }
            }

            Number realmGet$occupation_id = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$occupation_id();
            if (realmGet$occupation_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.occupation_idIndex, rowIndex, realmGet$occupation_id.longValue(), false);
            }
            Number realmGet$university_id = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$university_id();
            if (realmGet$university_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.university_idIndex, rowIndex, realmGet$university_id.longValue(), false);
            }

            Engagements engagementsObj = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$engagements();
            if (engagementsObj != null) {
                Long cacheengagements = cache.get(engagementsObj);
                if (cacheengagements == null) {
                    cacheengagements = io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.insert(realm, engagementsObj, cache);
                }
                table.setLink(columnInfo.engagementsIndex, rowIndex, cacheengagements, false);
            }

            Country countryObj = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$country();
            if (countryObj != null) {
                Long cachecountry = cache.get(countryObj);
                if (cachecountry == null) {
                    cachecountry = io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.insert(realm, countryObj, cache);
                }
                table.setLink(columnInfo.countryIndex, rowIndex, cachecountry, false);
            }

            RealmList<PaperFilter> filtersList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$filters();
            if (filtersList != null) {
                OsList filtersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filtersIndex);
                for (PaperFilter filtersItem : filtersList) {
                    Long cachepaperFilter = cache.get(filtersItem);
                    if (cachepaperFilter == null) {
                        cachepaperFilter = io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.insert(realm, filtersItem, cache);
                    }
                    filtersOsList.addRow(cachepaperFilter);
                }
            }

            RealmList<ContentType> journal_content_typesList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$journal_content_types();
            if (journal_content_typesList != null) {
                OsList journal_content_typesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.journal_content_typesIndex);
                for (ContentType journal_content_typesItem : journal_content_typesList) {
                    Long cachecontentType = cache.get(journal_content_typesItem);
                    if (cachecontentType == null) {
                        cachecontentType = io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.insert(realm, journal_content_typesItem, cache);
                    }
                    journal_content_typesOsList.addRow(cachecontentType);
                }
            }

        }
    }

    /**
     * Works like insert, but an existing row with the same key is reused instead of rejected, and
     * every column is written: null fields are set to null, null links are cleared and value lists
     * are emptied before refilling, so the row ends up matching the object. Nested objects go
     * through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, User object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(User.class);
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
        long pkColumnIndex = columnInfo.user_idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$user_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface)object).realmGet$user_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row is made only when no row has the key, or when the key is null.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface)object).realmGet$user_id());
        }
        cache.put(object, rowIndex);
        String realmGet$email = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        } else {
            // An explicit null is needed because the row may be an existing one that still holds
            // an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
        }
        String realmGet$name = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$auth_type = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$auth_type();
        if (realmGet$auth_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auth_typeIndex, rowIndex, realmGet$auth_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.auth_typeIndex, rowIndex, false);
        }
        String realmGet$image_url = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$image_url();
        if (realmGet$image_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.image_urlIndex, rowIndex, realmGet$image_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.image_urlIndex, rowIndex, false);
        }

        Stats statsObj = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$stats();
        if (statsObj != null) {
            Long cachestats = cache.get(statsObj);
            if (cachestats == null) {
                cachestats = io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.insertOrUpdate(realm, statsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.statsIndex, rowIndex, cachestats, false);
        } else {
            // Clears an existing link when the source has no Stats.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.statsIndex, rowIndex);
        }

        // Value lists are always emptied first, since a reused row may hold old entries; a null
        // source list leaves the stored one empty.
        OsList journal_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.journal_idsIndex);
        journal_idsOsList.removeAll();
        RealmList<Long> journal_idsList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$journal_ids();
        if (journal_idsList != null) {
            for (Long journal_idsItem : journal_idsList) {
                if (journal_idsItem == null) {
                    journal_idsOsList.addNull();
                } else {
                    journal_idsOsList.addLong(journal_idsItem);
                }
            }
        }

        String realmGet$created_at = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
        }

        Occupation occupationObj = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$occupation();
        if (occupationObj != null) {
            Long cacheoccupation = cache.get(occupationObj);
            if (cacheoccupation == null) {
                cacheoccupation = io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.insertOrUpdate(realm, occupationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.occupationIndex, rowIndex, cacheoccupation, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.occupationIndex, rowIndex);
        }

        University universityObj = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$university();
        if (universityObj != null) {
            Long cacheuniversity = cache.get(universityObj);
            if (cacheuniversity == null) {
                cacheuniversity = io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.insertOrUpdate(realm, universityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.universityIndex, rowIndex, cacheuniversity, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.universityIndex, rowIndex);
        }

        // Link lists keep their length when it matches, and each position is overwritten with
        // setRow; otherwise the list is cleared and rebuilt. Example: two stored tools and two in
        // the source gives two setRow calls; three in the source gives removeAll and three addRow
        // calls; a null source list leaves it empty.
        OsList toolsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.toolsIndex);
        RealmList<Tool> toolsList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$tools();
        // The size test reads the stored list of the possibly existing row opened just above.
        if (toolsList != null && toolsList.size() == toolsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objects = toolsList.size();
            for (int i = 0; i < objects; i++) {
                Tool toolsItem = toolsList.get(i);
                Long cachetools = cache.get(toolsItem);
                if (cachetools == null) {
                    cachetools = io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.insertOrUpdate(realm, toolsItem, cache);
                }
                toolsOsList.setRow(i, cachetools);
            }
        } else {
            // Rebuild path: removeAll runs even for a null source, so the stored list ends empty.
            toolsOsList.removeAll();
            if (toolsList != null) {
                for (Tool toolsItem : toolsList) {
                    Long cachetools = cache.get(toolsItem);
                    if (cachetools == null) {
                        cachetools = io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.insertOrUpdate(realm, toolsItem, cache);
                    }
                    toolsOsList.addRow(cachetools);
                }
            }
        }

        OsList worksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.worksIndex);
        RealmList<MyPapersWork> worksList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$works();
        if (worksList != null && worksList.size() == worksOsList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objects = worksList.size();
            for (int i = 0; i < objects; i++) {
                MyPapersWork worksItem = worksList.get(i);
                Long cachemyPapersWork = cache.get(worksItem);
                if (cachemyPapersWork == null) {
                    cachemyPapersWork = io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.insertOrUpdate(realm, worksItem, cache);
                }
                worksOsList.setRow(i, cachemyPapersWork);
            }
        } else {
            worksOsList.removeAll();
            if (worksList != null) {
                for (MyPapersWork worksItem : worksList) {
                    Long cachemyPapersWork = cache.get(worksItem);
                    if (cachemyPapersWork == null) {
                        cachemyPapersWork = io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.insertOrUpdate(realm, worksItem, cache);
                    }
                    worksOsList.addRow(cachemyPapersWork);
                }
            }
        }

        Boolean realmGet$new_user = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$new_user();
        if (realmGet$new_user != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.new_userIndex, rowIndex, realmGet$new_user, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.new_userIndex, rowIndex, false);
        }

        // The pending lists are replaced in full, in the same way as journal_ids.
        OsList pendingSelectedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pendingSelectedIndex);
        pendingSelectedOsList.removeAll();
        RealmList<Integer> pendingSelectedList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$pendingSelected();
        if (pendingSelectedList != null) {
            for (Integer pendingSelectedItem : pendingSelectedList) {
                if (pendingSelectedItem == null) {
                    pendingSelectedOsList.addNull();
                } else {
                    pendingSelectedOsList.addLong(pendingSelectedItem);
                }
            }
        }

        OsList pendingHiddenOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pendingHiddenIndex);
        pendingHiddenOsList.removeAll();
        RealmList<Integer> pendingHiddenList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$pendingHidden();
        if (pendingHiddenList != null) {
            for (Integer pendingHiddenItem : pendingHiddenList) {
                if (pendingHiddenItem == null) {
                    pendingHiddenOsList.addNull();
                } else {
                    pendingHiddenOsList.addLong(pendingHiddenItem);
                }
            }
        }

        OsList pendingSeenOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pendingSeenIndex);
        pendingSeenOsList.removeAll();
        RealmList<Integer> pendingSeenList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$pendingSeen();
        if (pendingSeenList != null) {
            for (Integer pendingSeenItem : pendingSeenList) {
                if (pendingSeenItem == null) {
                    pendingSeenOsList.addNull();
                } else {
                    pendingSeenOsList.addLong(pendingSeenItem);
                }
            }
        }

        Number realmGet$occupation_id = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$occupation_id();
        if (realmGet$occupation_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.occupation_idIndex, rowIndex, realmGet$occupation_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.occupation_idIndex, rowIndex, false);
        }
        Number realmGet$university_id = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$university_id();
        if (realmGet$university_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.university_idIndex, rowIndex, realmGet$university_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.university_idIndex, rowIndex, false);
        }

        Engagements engagementsObj = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$engagements();
        if (engagementsObj != null) {
            Long cacheengagements = cache.get(engagementsObj);
            if (cacheengagements == null) {
                cacheengagements = io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.insertOrUpdate(realm, engagementsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.engagementsIndex, rowIndex, cacheengagements, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.engagementsIndex, rowIndex);
        }

        Country countryObj = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$country();
        if (countryObj != null) {
            Long cachecountry = cache.get(countryObj);
            if (cachecountry == null) {
                cachecountry = io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.insertOrUpdate(realm, countryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countryIndex, rowIndex, cachecountry, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.countryIndex, rowIndex);
        }

        OsList filtersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filtersIndex);
        RealmList<PaperFilter> filtersList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$filters();
        if (filtersList != null && filtersList.size() == filtersOsList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objects = filtersList.size();
            for (int i = 0; i < objects; i++) {
                PaperFilter filtersItem = filtersList.get(i);
                Long cachepaperFilter = cache.get(filtersItem);
                if (cachepaperFilter == null) {
                    cachepaperFilter = io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.insertOrUpdate(realm, filtersItem, cache);
                }
                filtersOsList.setRow(i, cachepaperFilter);
            }
        } else {
            filtersOsList.removeAll();
            if (filtersList != null) {
                for (PaperFilter filtersItem : filtersList) {
                    Long cachepaperFilter = cache.get(filtersItem);
                    if (cachepaperFilter == null) {
                        cachepaperFilter = io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.insertOrUpdate(realm, filtersItem, cache);
                    }
                    filtersOsList.addRow(cachepaperFilter);
                }
            }
        }

        OsList journal_content_typesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.journal_content_typesIndex);
        RealmList<ContentType> journal_content_typesList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$journal_content_types();
        if (journal_content_typesList != null && journal_content_typesList.size() == journal_content_typesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objects = journal_content_typesList.size();
            for (int i = 0; i < objects; i++) {
                ContentType journal_content_typesItem = journal_content_typesList.get(i);
                Long cachecontentType = cache.get(journal_content_typesItem);
                if (cachecontentType == null) {
                    cachecontentType = io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.insertOrUpdate(realm, journal_content_typesItem, cache);
                }
                journal_content_typesOsList.setRow(i, cachecontentType);
            }
        } else {
            journal_content_typesOsList.removeAll();
            if (journal_content_typesList != null) {
                for (ContentType journal_content_typesItem : journal_content_typesList) {
                    Long cachecontentType = cache.get(journal_content_typesItem);
                    if (cachecontentType == null) {
                        cachecontentType = io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.insertOrUpdate(realm, journal_content_typesItem, cache);
                    }
                    journal_content_typesOsList.addRow(cachecontentType);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Applies insertOrUpdate to every User from the iterator, skipping those already in the cache
     * and recording the row of those already managed here. The list loops use objectsCount because
     * objects names the iterator in this method.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(User.class);
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
        long pkColumnIndex = columnInfo.user_idIndex;
        User object = null;
        while (objects.hasNext()) {
            object = (User) objects.next();
            // Skips objects handled earlier in this batch, whether directly or as links of another
            // User.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object keeps its row; only its index is cached.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$user_id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface)object).realmGet$user_id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface)object).realmGet$user_id());
            }
            cache.put(object, rowIndex);
            String realmGet$email = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
            }
            String realmGet$name = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String realmGet$auth_type = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$auth_type();
            if (realmGet$auth_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.auth_typeIndex, rowIndex, realmGet$auth_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.auth_typeIndex, rowIndex, false);
            }
            String realmGet$image_url = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$image_url();
            if (realmGet$image_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.image_urlIndex, rowIndex, realmGet$image_url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.image_urlIndex, rowIndex, false);
            }

            Stats statsObj = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$stats();
            if (statsObj != null) {
                Long cachestats = cache.get(statsObj);
                if (cachestats == null) {
                    cachestats = io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.insertOrUpdate(realm, statsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.statsIndex, rowIndex, cachestats, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.statsIndex, rowIndex);
            }

            OsList journal_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.journal_idsIndex);
            journal_idsOsList.removeAll();
            RealmList<Long> journal_idsList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$journal_ids();
            if (journal_idsList != null) {
                for (Long journal_idsItem : journal_idsList) {
                    if (journal_idsItem == null) {
                        journal_idsOsList.addNull();
                    } else {
                        journal_idsOsList.addLong(journal_idsItem);
                    }
                }
            }

            String realmGet$created_at = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$created_at();
            if (realmGet$created_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
            }

            Occupation occupationObj = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$occupation();
            if (occupationObj != null) {
                Long cacheoccupation = cache.get(occupationObj);
                if (cacheoccupation == null) {
                    cacheoccupation = io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.insertOrUpdate(realm, occupationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.occupationIndex, rowIndex, cacheoccupation, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.occupationIndex, rowIndex);
            }

            University universityObj = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$university();
            if (universityObj != null) {
                Long cacheuniversity = cache.get(universityObj);
                if (cacheuniversity == null) {
                    cacheuniversity = io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.insertOrUpdate(realm, universityObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.universityIndex, rowIndex, cacheuniversity, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.universityIndex, rowIndex);
            }

            // Link lists follow the same overwrite-or-rebuild rule as the single insertOrUpdate.
            OsList toolsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.toolsIndex);
            RealmList<Tool> toolsList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$tools();
            if (toolsList != null && toolsList.size() == toolsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly.
                int objectsCount = toolsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    Tool toolsItem = toolsList.get(i);
                    Long cachetools = cache.get(toolsItem);
                    if (cachetools == null) {
                        cachetools = io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.insertOrUpdate(realm, toolsItem, cache);
                    }
                    toolsOsList.setRow(i, cachetools);
                }
            } else {
                toolsOsList.removeAll();
                if (toolsList != null) {
                    for (Tool toolsItem : toolsList) {
                        Long cachetools = cache.get(toolsItem);
                        if (cachetools == null) {
                            cachetools = io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.insertOrUpdate(realm, toolsItem, cache);
                        }
                        toolsOsList.addRow(cachetools);
                    }
                }
            }

            OsList worksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.worksIndex);
            RealmList<MyPapersWork> worksList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$works();
            if (worksList != null && worksList.size() == worksOsList.size()) {
                // For lists of equal lengths, we need to set each element directly.
                int objectsCount = worksList.size();
                for (int i = 0; i < objectsCount; i++) {
                    MyPapersWork worksItem = worksList.get(i);
                    Long cachemyPapersWork = cache.get(worksItem);
                    if (cachemyPapersWork == null) {
                        cachemyPapersWork = io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.insertOrUpdate(realm, worksItem, cache);
                    }
                    worksOsList.setRow(i, cachemyPapersWork);
                }
            } else {
                worksOsList.removeAll();
                if (worksList != null) {
                    for (MyPapersWork worksItem : worksList) {
                        Long cachemyPapersWork = cache.get(worksItem);
                        if (cachemyPapersWork == null) {
                            cachemyPapersWork = io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.insertOrUpdate(realm, worksItem, cache);
                        }
                        worksOsList.addRow(cachemyPapersWork);
                    }
                }
            }

            Boolean realmGet$new_user = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$new_user();
            if (realmGet$new_user != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.new_userIndex, rowIndex, realmGet$new_user, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.new_userIndex, rowIndex, false);
            }

            OsList pendingSelectedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pendingSelectedIndex);
            pendingSelectedOsList.removeAll();
            RealmList<Integer> pendingSelectedList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$pendingSelected();
            if (pendingSelectedList != null) {
                for (Integer pendingSelectedItem : pendingSelectedList) {
                    if (pendingSelectedItem == null) {
                        pendingSelectedOsList.addNull();
                    } else {
                        pendingSelectedOsList.addLong(pendingSelectedItem);
                    }
                }
            }

            OsList pendingHiddenOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pendingHiddenIndex);
            pendingHiddenOsList.removeAll();
            RealmList<Integer> pendingHiddenList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$pendingHidden();
            if (pendingHiddenList != null) {
                for (Integer pendingHiddenItem : pendingHiddenList) {
                    if (pendingHiddenItem == null) {
                        pendingHiddenOsList.addNull();
                    } else {
                        pendingHiddenOsList.addLong(pendingHiddenItem);
                    }
                }
            }

            OsList pendingSeenOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pendingSeenIndex);
            pendingSeenOsList.removeAll();
            RealmList<Integer> pendingSeenList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$pendingSeen();
            if (pendingSeenList != null) {
                for (Integer pendingSeenItem : pendingSeenList) {
                    if (pendingSeenItem == null) {
                        pendingSeenOsList.addNull();
                    } else {
                        pendingSeenOsList.addLong(pendingSeenItem);
                    }
                }
            }

            Number realmGet$occupation_id = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$occupation_id();
            if (realmGet$occupation_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.occupation_idIndex, rowIndex, realmGet$occupation_id.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.occupation_idIndex, rowIndex, false);
            }
            Number realmGet$university_id = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$university_id();
            if (realmGet$university_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.university_idIndex, rowIndex, realmGet$university_id.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.university_idIndex, rowIndex, false);
            }

            Engagements engagementsObj = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$engagements();
            if (engagementsObj != null) {
                Long cacheengagements = cache.get(engagementsObj);
                if (cacheengagements == null) {
                    cacheengagements = io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.insertOrUpdate(realm, engagementsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.engagementsIndex, rowIndex, cacheengagements, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.engagementsIndex, rowIndex);
            }

            Country countryObj = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$country();
            if (countryObj != null) {
                Long cachecountry = cache.get(countryObj);
                if (cachecountry == null) {
                    cachecountry = io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.insertOrUpdate(realm, countryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.countryIndex, rowIndex, cachecountry, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.countryIndex, rowIndex);
            }

            OsList filtersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filtersIndex);
            RealmList<PaperFilter> filtersList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$filters();
            if (filtersList != null && filtersList.size() == filtersOsList.size()) {
                // For lists of equal lengths, we need to set each element directly.
                int objectsCount = filtersList.size();
                for (int i = 0; i < objectsCount; i++) {
                    PaperFilter filtersItem = filtersList.get(i);
                    Long cachepaperFilter = cache.get(filtersItem);
                    if (cachepaperFilter == null) {
                        cachepaperFilter = io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.insertOrUpdate(realm, filtersItem, cache);
                    }
                    filtersOsList.setRow(i, cachepaperFilter);
                }
            } else {
                filtersOsList.removeAll();
                if (filtersList != null) {
                    for (PaperFilter filtersItem : filtersList) {
                        Long cachepaperFilter = cache.get(filtersItem);
                        if (cachepaperFilter == null) {
                            cachepaperFilter = io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.insertOrUpdate(realm, filtersItem, cache);
                        }
                        filtersOsList.addRow(cachepaperFilter);
                    }
                }
            }

            OsList journal_content_typesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.journal_content_typesIndex);
            RealmList<ContentType> journal_content_typesList = ((io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) object).realmGet$journal_content_types();
            if (journal_content_typesList != null && journal_content_typesList.size() == journal_content_typesOsList.size()) {
                // For lists of equal lengths, we need to set each element directly.
                int objectsCount = journal_content_typesList.size();
                for (int i = 0; i < objectsCount; i++) {
                    ContentType journal_content_typesItem = journal_content_typesList.get(i);
                    Long cachecontentType = cache.get(journal_content_typesItem);
                    if (cachecontentType == null) {
                        cachecontentType = io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.insertOrUpdate(realm, journal_content_typesItem, cache);
                    }
                    journal_content_typesOsList.setRow(i, cachecontentType);
                }
            } else {
                journal_content_typesOsList.removeAll();
                if (journal_content_typesList != null) {
                    for (ContentType journal_content_typesItem : journal_content_typesList) {
                        Long cachecontentType = cache.get(journal_content_typesItem);
                        if (cachecontentType == null) {
                            cachecontentType = io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.insertOrUpdate(realm, journal_content_typesItem, cache);
                        }
                        journal_content_typesOsList.addRow(cachecontentType);
                    }
                }
            }

        }
    }

    /**
     * Builds a plain User from a managed one, following links up to maxDepth levels. currentDepth
     * counts the links followed so far; past maxDepth, or for null, the method returns null. The
     * cache keeps each plain copy with the smallest depth at which it was filled, so objects
     * reached twice share one copy and cycles end.
     */
    public static User createDetachedCopy(User realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at depth 0 copies the fields, while links followed from
        // it are requested at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed source object.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        User unmanagedObject;
        // First visit: the empty User is cached before its fields are filled, so a link cycle back
        // to this object finds it and stops.
        if (cachedObject == null) {
            unmanagedObject = new User();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (User)cachedObject.object;
            }
            // The same copy is reused but filled again from this shallower depth. Example: with
            // maxDepth 2, a copy first filled at depth 2 had null lists; reached again at depth 1,
            // its lists now get items copied at depth 2.
            unmanagedObject = (User)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface unmanagedCopy = (io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) unmanagedObject;
        io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface realmSource = (io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) realmObject;
        // Scalar fields are copied at every depth; only links and link lists depend on depth.
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$auth_type(realmSource.realmGet$auth_type());
        unmanagedCopy.realmSet$image_url(realmSource.realmGet$image_url());

        // Deep copy of stats
        unmanagedCopy.realmSet$stats(io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.createDetachedCopy(realmSource.realmGet$stats(), currentDepth + 1, maxDepth, cache));

        // Deep copy of journal_ids
        unmanagedCopy.realmSet$journal_ids(new RealmList<Long>());
        // Value lists hold numbers, not links, so they are copied in full at any depth.
        unmanagedCopy.realmGet$journal_ids().addAll(realmSource.realmGet$journal_ids());

        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());

        // Deep copy of occupation
        unmanagedCopy.realmSet$occupation(io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.createDetachedCopy(realmSource.realmGet$occupation(), currentDepth + 1, maxDepth, cache));

        // Deep copy of university
        unmanagedCopy.realmSet$university(io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.createDetachedCopy(realmSource.realmGet$university(), currentDepth + 1, maxDepth, cache));

        // Deep copy of tools
        if (currentDepth == maxDepth) {
            // At maxDepth the copy's tools list is null, not empty; below it, each item is
            // detached at currentDepth + 1.
            unmanagedCopy.realmSet$tools(null);
        } else {
            RealmList<Tool> managedtoolsList = realmSource.realmGet$tools();
            RealmList<Tool> unmanagedtoolsList = new RealmList<Tool>();
            unmanagedCopy.realmSet$tools(unmanagedtoolsList);
            int nextDepth = currentDepth + 1;
            int size = managedtoolsList.size();
            // Example: maxDepth 1 and currentDepth 0 copy each Tool at depth 1, and that Tool's
            // own links are then requested at depth 2, past the limit.
            for (int i = 0; i < size; i++) {
                Tool item = io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.createDetachedCopy(managedtoolsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtoolsList.add(item);
            }
        }

        // Deep copy of works
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$works(null);
        } else {
            RealmList<MyPapersWork> managedworksList = realmSource.realmGet$works();
            RealmList<MyPapersWork> unmanagedworksList = new RealmList<MyPapersWork>();
            unmanagedCopy.realmSet$works(unmanagedworksList);
            int nextDepth = currentDepth + 1;
            int size = managedworksList.size();
            for (int i = 0; i < size; i++) {
                MyPapersWork item = io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.createDetachedCopy(managedworksList.get(i), nextDepth, maxDepth, cache);
                unmanagedworksList.add(item);
            }
        }
        // new_user is copied as a Boolean, and null is kept.
        unmanagedCopy.realmSet$new_user(realmSource.realmGet$new_user());

        // Deep copy of pendingSelected
        unmanagedCopy.realmSet$pendingSelected(new RealmList<Integer>());
        unmanagedCopy.realmGet$pendingSelected().addAll(realmSource.realmGet$pendingSelected());

        // Deep copy of pendingHidden
        unmanagedCopy.realmSet$pendingHidden(new RealmList<Integer>());
        unmanagedCopy.realmGet$pendingHidden().addAll(realmSource.realmGet$pendingHidden());

        // Deep copy of pendingSeen
        unmanagedCopy.realmSet$pendingSeen(new RealmList<Integer>());
        unmanagedCopy.realmGet$pendingSeen().addAll(realmSource.realmGet$pendingSeen());
        // The two nullable id integers are copied as they are.
        unmanagedCopy.realmSet$occupation_id(realmSource.realmGet$occupation_id());
        unmanagedCopy.realmSet$university_id(realmSource.realmGet$university_id());

        // Deep copy of engagements
        unmanagedCopy.realmSet$engagements(io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.createDetachedCopy(realmSource.realmGet$engagements(), currentDepth + 1, maxDepth, cache));

        // Deep copy of country
        unmanagedCopy.realmSet$country(io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.createDetachedCopy(realmSource.realmGet$country(), currentDepth + 1, maxDepth, cache));

        // Deep copy of filters
        if (currentDepth == maxDepth) {
            // filters uses the same depth rule as tools.
            unmanagedCopy.realmSet$filters(null);
        } else {
            RealmList<PaperFilter> managedfiltersList = realmSource.realmGet$filters();
            RealmList<PaperFilter> unmanagedfiltersList = new RealmList<PaperFilter>();
            unmanagedCopy.realmSet$filters(unmanagedfiltersList);
            int nextDepth = currentDepth + 1;
            int size = managedfiltersList.size();
            for (int i = 0; i < size; i++) {
                PaperFilter item = io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.createDetachedCopy(managedfiltersList.get(i), nextDepth, maxDepth, cache);
                unmanagedfiltersList.add(item);
            }
        }

        // Deep copy of journal_content_types
        if (currentDepth == maxDepth) {
            // journal_content_types uses the same depth rule as tools.
            unmanagedCopy.realmSet$journal_content_types(null);
        } else {
            RealmList<ContentType> managedjournal_content_typesList = realmSource.realmGet$journal_content_types();
            RealmList<ContentType> unmanagedjournal_content_typesList = new RealmList<ContentType>();
            unmanagedCopy.realmSet$journal_content_types(unmanagedjournal_content_typesList);
            int nextDepth = currentDepth + 1;
            int size = managedjournal_content_typesList.size();
            for (int i = 0; i < size; i++) {
                ContentType item = io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.createDetachedCopy(managedjournal_content_typesList.get(i), nextDepth, maxDepth, cache);
                unmanagedjournal_content_typesList.add(item);
            }
        }

        // The same plain object that was cached, so every other path to this User shares it.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject. Values are gathered in
     * an OsObjectBuilder, with links resolved to managed objects from the cache or through each
     * proxy's copyOrUpdate with update set to true, and are written by updateExistingObject. A
     * null source link becomes a null link and a null source list an empty list, so the row is
     * replaced, not merged. Returns realmObject.
     */
    static User update(Realm realm, UserColumnInfo columnInfo, User realmObject, User newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface realmObjectTarget = (io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) realmObject;
        io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface realmObjectSource = (io_raltanor_stackademia_data_realm_objects_user_UserRealmProxyInterface) newObject;
        Table table = realm.getTable(User.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The key goes into the builder too, so every column of the row is supplied.
        builder.addInteger(columnInfo.user_idIndex, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.emailIndex, realmObjectSource.realmGet$email());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.auth_typeIndex, realmObjectSource.realmGet$auth_type());
        builder.addString(columnInfo.image_urlIndex, realmObjectSource.realmGet$image_url());

        // A single link is added as a managed object, or as null to clear it.
        Stats statsObj = realmObjectSource.realmGet$stats();
        if (statsObj == null) {
            builder.addNull(columnInfo.statsIndex);
        } else {
            Stats cachestats = (Stats) cache.get(statsObj);
            if (cachestats != null) {
                builder.addObject(columnInfo.statsIndex, cachestats);
            } else {
                // Always passes true for update, so linked objects whose keys exist in the realm
                // are updated as well.
                builder.addObject(columnInfo.statsIndex, io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_StatsRealmProxy.StatsColumnInfo) realm.getSchema().getColumnInfo(Stats.class), statsObj, true, cache, flags));
            }
        }

        builder.addLongList(columnInfo.journal_idsIndex, realmObjectSource.realmGet$journal_ids());
        builder.addString(columnInfo.created_atIndex, realmObjectSource.realmGet$created_at());

        Occupation occupationObj = realmObjectSource.realmGet$occupation();
        if (occupationObj == null) {
            builder.addNull(columnInfo.occupationIndex);
        } else {
            Occupation cacheoccupation = (Occupation) cache.get(occupationObj);
            if (cacheoccupation != null) {
                builder.addObject(columnInfo.occupationIndex, cacheoccupation);
            } else {
                builder.addObject(columnInfo.occupationIndex, io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_OccupationRealmProxy.OccupationColumnInfo) realm.getSchema().getColumnInfo(Occupation.class), occupationObj, true, cache, flags));
            }
        }

        University universityObj = realmObjectSource.realmGet$university();
        if (universityObj == null) {
            builder.addNull(columnInfo.universityIndex);
        } else {
            University cacheuniversity = (University) cache.get(universityObj);
            if (cacheuniversity != null) {
                builder.addObject(columnInfo.universityIndex, cacheuniversity);
            } else {
                builder.addObject(columnInfo.universityIndex, io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_UniversityRealmProxy.UniversityColumnInfo) realm.getSchema().getColumnInfo(University.class), universityObj, true, cache, flags));
            }
        }

        RealmList<Tool> toolsList = realmObjectSource.realmGet$tools();
        if (toolsList != null) {
            // A separate list of managed Tools is built and handed to the builder whole, replacing
            // the stored list.
            RealmList<Tool> toolsManagedCopy = new RealmList<Tool>();
            for (int i = 0; i < toolsList.size(); i++) {
                Tool toolsItem = toolsList.get(i);
                Tool cachetools = (Tool) cache.get(toolsItem);
                if (cachetools != null) {
                    toolsManagedCopy.add(cachetools);
                } else {
                    toolsManagedCopy.add(io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_ToolRealmProxy.ToolColumnInfo) realm.getSchema().getColumnInfo(Tool.class), toolsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.toolsIndex, toolsManagedCopy);
        } else {
            // A null source list is written as an empty list, clearing the stored one.
            builder.addObjectList(columnInfo.toolsIndex, new RealmList<Tool>());
        }

        RealmList<MyPapersWork> worksList = realmObjectSource.realmGet$works();
        if (worksList != null) {
            RealmList<MyPapersWork> worksManagedCopy = new RealmList<MyPapersWork>();
            for (int i = 0; i < worksList.size(); i++) {
                MyPapersWork worksItem = worksList.get(i);
                MyPapersWork cachemyPapersWork = (MyPapersWork) cache.get(worksItem);
                if (cachemyPapersWork != null) {
                    worksManagedCopy.add(cachemyPapersWork);
                } else {
                    worksManagedCopy.add(io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_MyPapersWorkRealmProxy.MyPapersWorkColumnInfo) realm.getSchema().getColumnInfo(MyPapersWork.class), worksItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.worksIndex, worksManagedCopy);
        } else {
            builder.addObjectList(columnInfo.worksIndex, new RealmList<MyPapersWork>());
        }
        // The Boolean, the integer lists and the nullable ids go in the same way, with null stored
        // as null.
        builder.addBoolean(columnInfo.new_userIndex, realmObjectSource.realmGet$new_user());
        builder.addIntegerList(columnInfo.pendingSelectedIndex, realmObjectSource.realmGet$pendingSelected());
        builder.addIntegerList(columnInfo.pendingHiddenIndex, realmObjectSource.realmGet$pendingHidden());
        builder.addIntegerList(columnInfo.pendingSeenIndex, realmObjectSource.realmGet$pendingSeen());
        builder.addInteger(columnInfo.occupation_idIndex, realmObjectSource.realmGet$occupation_id());
        builder.addInteger(columnInfo.university_idIndex, realmObjectSource.realmGet$university_id());

        Engagements engagementsObj = realmObjectSource.realmGet$engagements();
        if (engagementsObj == null) {
            builder.addNull(columnInfo.engagementsIndex);
        } else {
            Engagements cacheengagements = (Engagements) cache.get(engagementsObj);
            if (cacheengagements != null) {
                builder.addObject(columnInfo.engagementsIndex, cacheengagements);
            } else {
                builder.addObject(columnInfo.engagementsIndex, io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_user_EngagementsRealmProxy.EngagementsColumnInfo) realm.getSchema().getColumnInfo(Engagements.class), engagementsObj, true, cache, flags));
            }
        }

        Country countryObj = realmObjectSource.realmGet$country();
        if (countryObj == null) {
            builder.addNull(columnInfo.countryIndex);
        } else {
            Country cachecountry = (Country) cache.get(countryObj);
            if (cachecountry != null) {
                builder.addObject(columnInfo.countryIndex, cachecountry);
            } else {
                builder.addObject(columnInfo.countryIndex, io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_user_CountryRealmProxy.CountryColumnInfo) realm.getSchema().getColumnInfo(Country.class), countryObj, true, cache, flags));
            }
        }

        RealmList<PaperFilter> filtersList = realmObjectSource.realmGet$filters();
        if (filtersList != null) {
            RealmList<PaperFilter> filtersManagedCopy = new RealmList<PaperFilter>();
            for (int i = 0; i < filtersList.size(); i++) {
                PaperFilter filtersItem = filtersList.get(i);
                PaperFilter cachepaperFilter = (PaperFilter) cache.get(filtersItem);
                if (cachepaperFilter != null) {
                    filtersManagedCopy.add(cachepaperFilter);
                } else {
                    filtersManagedCopy.add(io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_PaperFilterRealmProxy.PaperFilterColumnInfo) realm.getSchema().getColumnInfo(PaperFilter.class), filtersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.filtersIndex, filtersManagedCopy);
        } else {
            builder.addObjectList(columnInfo.filtersIndex, new RealmList<PaperFilter>());
        }

        RealmList<ContentType> journal_content_typesList = realmObjectSource.realmGet$journal_content_types();
        if (journal_content_typesList != null) {
            RealmList<ContentType> journal_content_typesManagedCopy = new RealmList<ContentType>();
            for (int i = 0; i < journal_content_typesList.size(); i++) {
                ContentType journal_content_typesItem = journal_content_typesList.get(i);
                ContentType cachecontentType = (ContentType) cache.get(journal_content_typesItem);
                if (cachecontentType != null) {
                    journal_content_typesManagedCopy.add(cachecontentType);
                } else {
                    journal_content_typesManagedCopy.add(io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.copyOrUpdate(realm, (io_raltanor_stackademia_data_realm_objects_ContentTypeRealmProxy.ContentTypeColumnInfo) realm.getSchema().getColumnInfo(ContentType.class), journal_content_typesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.journal_content_typesIndex, journal_content_typesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.journal_content_typesIndex, new RealmList<ContentType>());
        }

        // Nothing reaches the row until this call applies all the collected values.
        builder.updateExistingObject();
        // realmObject is the proxy of the row that was overwritten and is returned as is.
        return realmObject;
    }

    /**
     * Returns a one-line summary of every column, or "Invalid object" once the object is deleted
     * or its realm is closed. Single links print only their class name or null, lists only their
     * size, and strings and numbers their value, e.g. {stats:Stats},{tools:RealmList<Tool>[2]}.
     */
    @Override
    public String toString() {
        // Checked first, because every getter below would fail on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("User = proxy[");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{auth_type:");
        stringBuilder.append(realmGet$auth_type() != null ? realmGet$auth_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image_url:");
        stringBuilder.append(realmGet$image_url() != null ? realmGet$image_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stats:");
        // The linked object's fields are not printed, so printing never follows links.
        stringBuilder.append(realmGet$stats() != null ? "Stats" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{journal_ids:");
        // Only the size of a list is shown, e.g. RealmList<Long>[3] for three journal ids.
        stringBuilder.append("RealmList<Long>[").append(realmGet$journal_ids().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(realmGet$created_at() != null ? realmGet$created_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{occupation:");
        stringBuilder.append(realmGet$occupation() != null ? "Occupation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{university:");
        stringBuilder.append(realmGet$university() != null ? "University" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tools:");
        stringBuilder.append("RealmList<Tool>[").append(realmGet$tools().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{works:");
        stringBuilder.append("RealmList<MyPapersWork>[").append(realmGet$works().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{new_user:");
        stringBuilder.append(realmGet$new_user() != null ? realmGet$new_user() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pendingSelected:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$pendingSelected().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pendingHidden:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$pendingHidden().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pendingSeen:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$pendingSeen().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{occupation_id:");
        stringBuilder.append(realmGet$occupation_id() != null ? realmGet$occupation_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{university_id:");
        stringBuilder.append(realmGet$university_id() != null ? realmGet$university_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{engagements:");
        stringBuilder.append(realmGet$engagements() != null ? "Engagements" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country() != null ? "Country" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filters:");
        stringBuilder.append("RealmList<PaperFilter>[").append(realmGet$filters().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{journal_content_types:");
        stringBuilder.append("RealmList<ContentType>[").append(realmGet$journal_content_types().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Other proxies and copy code read an object's realm and row through this, as copyOrUpdate and
     * the link setters do.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three things that equals compares: the realm path, the table name and the
     * row index, combined with the usual 17 and 31 factors.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // The starting constant; each part is then mixed in by multiplying by 31 and adding.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded to an int by xoring its two halves, e.g. index 5 gives 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point to the same row index of the
     * same table, in a realm at the same path, so separate proxy objects for one row compare
     * equal. A plain User never equals a proxy, because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match; subclasses and plain User objects are not equal.
        if (o == null || getClass() != o.getClass()) return false;

        io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy aUser = (io_raltanor_stackademia_data_realm_objects_user_UserRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aUser.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUser.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the realm and the table are known to match.
        if (proxyState.getRow$realm().getIndex() != aUser.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
