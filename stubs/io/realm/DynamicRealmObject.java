// Stand-in for io.realm.DynamicRealmObject (Realm): an object of a migration, its fields by name.
// The in-memory store never migrates, so none is ever made; the accessors only read and write a map.
package io.realm;

import java.util.HashMap;
import java.util.Map;

/**
 * Fields sit in a plain map with no schema, so hasField reports only fields already set and an
 * unset name reads as null, unlike Realm, which throws for a field its schema lacks.
 */
public class DynamicRealmObject {

    private final String type;
    private final Map<String, Object> values = new HashMap<>();

    DynamicRealmObject(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public boolean hasField(String name) {
        return values.containsKey(name);
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String name) {
        return (E) values.get(name);
    }

    public String getString(String name) {
        return get(name);
    }

    public int getInt(String name) {
        return ((Number) get(name)).intValue();
    }

    public long getLong(String name) {
        return ((Number) get(name)).longValue();
    }

    public boolean getBoolean(String name) {
        return get(name);
    }

    public DynamicRealmObject getObject(String name) {
        return get(name);
    }

    public RealmList<DynamicRealmObject> getList(String name) {
        return get(name);
    }

    public <E> RealmList<E> getList(String name, Class<E> type) {
        return get(name);
    }

    public void set(String name, Object value) {
        values.put(name, value);
    }

    public void setString(String name, String value) {
        set(name, value);
    }

    public void setInt(String name, int value) {
        set(name, value);
    }

    public void setLong(String name, long value) {
        set(name, value);
    }

    public void setBoolean(String name, boolean value) {
        set(name, value);
    }

    public void setList(String name, RealmList<?> list) {
        set(name, list);
    }
}
