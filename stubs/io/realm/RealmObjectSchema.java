// Stand-in for io.realm.RealmObjectSchema (Realm): the field names, required fields and primary key of
// a class in a migration. There are never objects to transform.
package io.realm;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class RealmObjectSchema {

    private final Set<String> fields = new HashSet<>();
    private final Set<String> required = new HashSet<>();
    private String primaryKey;

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    public RealmObjectSchema addField(String name, Class<?> type, FieldAttribute... attributes) {
        if (!fields.add(name)) {
            throw new IllegalArgumentException("Field already exists: " + name);
        }
        if (type.isPrimitive() || Arrays.asList(attributes).contains(FieldAttribute.REQUIRED)) {
            required.add(name);
        }
        if (Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY)) {
            addPrimaryKey(name);
        }
        return this;
    }

    /**
     * The target schema is ignored in this stub, which records only the field name, while Realm
     * links the new field to that class.
     */
    public RealmObjectSchema addRealmObjectField(String name, RealmObjectSchema schema) {
        return addField(name, RealmObjectSchema.class);
    }

    public RealmObjectSchema addRealmListField(String name, RealmObjectSchema schema) {
        return addField(name, RealmList.class);
    }

    public RealmObjectSchema addRealmListField(String name, Class<?> type) {
        return addField(name, RealmList.class);
    }

    public boolean hasField(String name) {
        return fields.contains(name);
    }

    public RealmObjectSchema removeField(String name) {
        checkField(name);
        fields.remove(name);
        required.remove(name);
        if (name.equals(primaryKey)) {
            primaryKey = null;
        }
        return this;
    }

    public RealmObjectSchema renameField(String oldName, String newName) {
        checkField(oldName);
        if (!fields.add(newName)) {
            throw new IllegalArgumentException("Field already exists: " + newName);
        }
        fields.remove(oldName);
        if (required.remove(oldName)) {
            required.add(newName);
        }
        if (oldName.equals(primaryKey)) {
            primaryKey = newName;
        }
        return this;
    }

    public RealmObjectSchema setRequired(String name, boolean isRequired) {
        checkField(name);
        if (isRequired) {
            required.add(name);
        } else {
            required.remove(name);
        }
        return this;
    }

    public boolean isRequired(String name) {
        checkField(name);
        return required.contains(name);
    }

    /**
     * This stub only checks that the field exists and records no index, while Realm adds a search
     * index to the field.
     */
    public RealmObjectSchema addIndex(String name) {
        checkField(name);
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String name) {
        checkField(name);
        if (primaryKey != null) {
            throw new IllegalStateException("Primary key already defined: " + primaryKey);
        }
        primaryKey = name;
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException("No primary key is defined.");
        }
        primaryKey = null;
        return this;
    }

    public String getPrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException("No primary key is defined.");
        }
        return primaryKey;
    }

    /** Calls the function for each object of the class: in the in-memory store there are none. */
    public RealmObjectSchema transform(Function function) {
        return this;
    }

    private void checkField(String name) {
        if (!fields.contains(name)) {
            throw new IllegalArgumentException("Field name doesn't exist: " + name);
        }
    }
}
