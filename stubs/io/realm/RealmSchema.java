// Stand-in for io.realm.RealmSchema (Realm): the classes a migration sees, by name.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

    /**
     * Starts empty in this stub; Realm's migration schema lists the classes already stored.
     */
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema();
        classes.put(className, schema);
        return schema;
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public void remove(String className) {
        classes.remove(className);
    }
}
