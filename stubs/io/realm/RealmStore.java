// Stand-in for Realm's native storage core: one in-memory store per configuration name that keeps the
// objects of each class, with one write transaction at a time, rollback and change listeners.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Function;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();
    private static final List<Registration> REGISTRATIONS = new CopyOnWriteArrayList<>();

    /** Held by the thread that is in a write transaction. */
    private final ReentrantLock writeLock = new ReentrantLock();
    /** The stored ("managed") objects of each class. Guarded by this. */
    private final Map<Class<?>, List<Object>> tables = new HashMap<>();
    /** Raised by every change, so live results know when to read again. */
    private volatile long version;
    /** The rows and their field values at beginTransaction, for cancel and for the listeners. */
    private Map<Class<?>, List<Object>> rowsBefore;
    private Map<Object, Object[]> valuesBefore;

    /**
     * One store per name is shared by every thread, and its objects can be read from any thread,
     * unlike Realm, whose instances and objects throw when used on a thread other than the one
     * that opened them.
     */
    static synchronized RealmStore named(String name) {
        return STORES.computeIfAbsent(name, n -> new RealmStore());
    }

    // ---- fields, read by name

    /** The stored fields of a class: all but static, transient and @Ignore ones, up to RealmObject. */
    static Map<String, Field> fields(Class<?> cls) {
        return FIELDS.computeIfAbsent(cls, c -> {
            Map<String, Field> fields = new LinkedHashMap<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                            || f.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    f.setAccessible(true);
                    fields.putIfAbsent(f.getName(), f);
                }
            }
            return fields;
        });
    }

    static Field field(Class<?> cls, String name) {
        Field f = fields(cls).get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid field name: '" + name
                    + "' does not refer to a field in class '" + cls.getSimpleName() + "'.");
        }
        return f;
    }

    static Field primaryKey(Class<?> cls) {
        for (Field f : fields(cls).values()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object value(Object row, String name) {
        return get(row, field(row.getClass(), name));
    }

    /** Integer values of any width are one value, as in Realm's INTEGER columns. */
    static Object keyOf(Object value) {
        return value instanceof Number && !(value instanceof Double || value instanceof Float)
                ? (Object) ((Number) value).longValue() : value;
    }

    private static Object get(Object row, Field f) {
        try {
            return f.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object row, Field f, Object value) {
        try {
            f.set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> cls) {
        try {
            Constructor<?> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(cls.getName() + " needs a constructor without parameters", e);
        }
    }

    /** A field value as a copy gets it: linked objects through {@code objects}, lists as new RealmLists. */
    private static Object copy(Object value, Field f, Function<Object, Object> objects) {
        if (value instanceof RealmModel) {
            return objects.apply(value);
        }
        if (value instanceof List || (value == null && f != null && f.getType() == RealmList.class)) {
            RealmList<Object> list = new RealmList<>();
            if (value != null) {
                for (Object e : (List<?>) value) {
                    list.add(copy(e, null, objects));
                }
            }
            return list;
        }
        return value instanceof Date ? new Date(((Date) value).getTime()) : value;
    }

    private static Object[] values(Object row) {
        Collection<Field> fields = fields(row.getClass()).values();
        Object[] values = new Object[fields.size()];
        int i = 0;
        for (Field f : fields) {
            Object v = get(row, f);
            values[i++] = v instanceof List ? new ArrayList<>((List<?>) v) : v;
        }
        return values;
    }

    // ---- reading

    long version() {
        return version;
    }

    synchronized List<Object> rows(Class<?> cls) {
        List<Object> rows = tables.get(cls);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    /** A detached deep copy; objects linked twice are copied once. */
    synchronized Object copyOut(Object object, Map<Object, Object> copies) {
        Object done = copies.get(object);
        if (done != null) {
            return done;
        }
        Object copy = newInstance(object.getClass());
        copies.put(object, copy);
        for (Field f : fields(object.getClass()).values()) {
            set(copy, f, copy(get(object, f), f, o -> copyOut(o, copies)));
        }
        return copy;
    }

    // ---- writing

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    /**
     * Only the store's own writes pass through this check; a field set directly on a stored object
     * is kept even outside a transaction, unlike Realm, which throws there.
     */
    void checkWrite() {
        if (!inTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /**
     * Stores a deep copy of an unmanaged object and returns the stored one. An object with the same
     * primary key is updated in place when {@code update}, else it is an error.
     */
    @SuppressWarnings("unchecked")
    synchronized <E> E copyIn(E object, boolean update, Map<Object, Object> copies) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkWrite();
        if (((RealmObject) object).realmStore == this) {
            return object;
        }
        Object done = copies.get(object);
        if (done != null) {
            return (E) done;
        }
        Class<?> cls = object.getClass();
        List<Object> table = tables.computeIfAbsent(cls, c -> new ArrayList<>());
        RealmObject target = null;
        Field primaryKey = primaryKey(cls);
        if (primaryKey != null) {
            Object key = keyOf(get(object, primaryKey));
            for (Object row : table) {
                if (Objects.equals(key, keyOf(get(row, primaryKey)))) {
                    target = (RealmObject) row;
                    break;
                }
            }
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key
                        + " (" + cls.getSimpleName() + ")");
            }
        }
        if (target == null) {
            target = (RealmObject) newInstance(cls);
            target.realmStore = this;
            table.add(target);
        }
        copies.put(object, target);
        for (Field f : fields(cls).values()) {
            set(target, f, copy(get(object, f), f, o -> copyIn(o, update, copies)));
        }
        version++;
        return (E) target;
    }

    synchronized void delete(RealmObject object) {
        checkWrite();
        if (object.realmStore != this) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
        List<Object> table = tables.get(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                break;
            }
        }
        object.realmStore = null;
        object.realmDeleted = true;
        version++;
    }

    /** Deletes every object of a class, or of every class when {@code cls} is null. */
    synchronized void deleteAll(Class<?> cls) {
        checkWrite();
        for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
            if (cls == null || table.getKey() == cls) {
                for (Object row : table.getValue()) {
                    ((RealmObject) row).realmStore = null;
                    ((RealmObject) row).realmDeleted = true;
                }
                table.getValue().clear();
            }
        }
        version++;
    }

    void begin() {
        if (inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        synchronized (this) {
            rowsBefore = new HashMap<>();
            valuesBefore = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
                rowsBefore.put(table.getKey(), new ArrayList<>(table.getValue()));
                for (Object row : table.getValue()) {
                    valuesBefore.put(row, values(row));
                }
            }
        }
    }

    void commit() {
        checkWrite();
        Set<Object> changed = Collections.newSetFromMap(new IdentityHashMap<>());
        synchronized (this) {
            Map<Object, Object> copies = new IdentityHashMap<>();
            for (List<Object> table : new ArrayList<>(tables.values())) {
                for (Object row : new ArrayList<>(table)) {
                    adopt(row, copies);
                }
            }
            for (List<Object> table : tables.values()) {
                for (Object row : table) {
                    if (!Arrays.equals(valuesBefore.get(row), values(row))) {
                        changed.add(row);
                    }
                }
            }
            for (Object row : valuesBefore.keySet()) {
                if (((RealmObject) row).realmStore != this) {
                    changed.add(row);
                }
            }
            rowsBefore = null;
            valuesBefore = null;
            version++;
        }
        writeLock.unlock();
        notifyListeners(changed);
    }

    void cancel() {
        checkWrite();
        synchronized (this) {
            for (List<Object> table : tables.values()) {
                for (Object row : table) {
                    ((RealmObject) row).realmStore = null;
                }
            }
            tables.clear();
            tables.putAll(rowsBefore);
            for (Map.Entry<Object, Object[]> saved : valuesBefore.entrySet()) {
                RealmObject row = (RealmObject) saved.getKey();
                row.realmStore = this;
                row.realmDeleted = false;
                int i = 0;
                for (Field f : fields(row.getClass()).values()) {
                    Object v = saved.getValue()[i++];
                    set(row, f, v instanceof List ? copy(v, f, o -> o) : v);
                }
            }
            rowsBefore = null;
            valuesBefore = null;
            version++;
        }
        writeLock.unlock();
    }

    /**
     * Links set through setters inside the transaction, as Realm's managed setters would: unmanaged
     * objects are stored, deleted ones are dropped, a null list becomes an empty one.
     */
    @SuppressWarnings("unchecked")
    private void adopt(Object row, Map<Object, Object> copies) {
        for (Field f : fields(row.getClass()).values()) {
            Object v = get(row, f);
            if (v instanceof RealmObject) {
                set(row, f, stored((RealmObject) v, copies));
            } else if (v instanceof List) {
                List<Object> list = (List<Object>) v;
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i) instanceof RealmObject) {
                        Object s = stored((RealmObject) list.get(i), copies);
                        if (s == null) {
                            list.remove(i);
                        } else if (s != list.get(i)) {
                            list.set(i, s);
                        }
                    }
                }
            } else if (v == null && f.getType() == RealmList.class) {
                set(row, f, new RealmList<>());
            }
        }
    }

    private Object stored(RealmObject object, Map<Object, Object> copies) {
        return object.realmDeleted ? null : object.realmStore == this ? object : copyIn(object, true, copies);
    }

    // ---- change listeners

    private static final class Registration {
        RealmStore store;
        Object target;
        RealmChangeListener<Object> listener;
        Handler handler;
        List<Object> lastRows;
    }

    @SuppressWarnings("unchecked")
    void addListener(Object target, RealmChangeListener<?> listener) {
        Registration r = new Registration();
        r.store = this;
        r.target = target;
        r.listener = (RealmChangeListener<Object>) listener;
        // A thread without a Looper gets no Handler, and its listener is then called at once on
        // the committing thread; Realm instead refuses to add a listener on such a thread.
        r.handler = Looper.myLooper() == null ? null : new Handler(Looper.myLooper());
        r.lastRows = target instanceof RealmResults ? new ArrayList<>((RealmResults<?>) target) : null;
        REGISTRATIONS.add(r);
    }

    static void removeListener(Object target, RealmChangeListener<?> listener) {
        REGISTRATIONS.removeIf(r -> r.target == target && r.listener == listener);
    }

    /** Results whose rows or whose rows' values changed, and changed or deleted objects, are told. */
    private void notifyListeners(Set<Object> changed) {
        if (changed.isEmpty()) {
            return;
        }
        for (Registration r : REGISTRATIONS) {
            boolean fire;
            if (r.store != this) {
                continue;
            } else if (r.target instanceof RealmResults) {
                List<Object> rows = new ArrayList<>((RealmResults<?>) r.target);
                fire = rows.size() != r.lastRows.size();
                for (int i = 0; i < rows.size() && !fire; i++) {
                    fire = rows.get(i) != r.lastRows.get(i) || changed.contains(rows.get(i));
                }
                r.lastRows = rows;
            } else {
                fire = changed.contains(r.target);
            }
            if (fire) {
                Runnable call = () -> r.listener.onChange(r.target);
                if (r.handler != null) {
                    r.handler.post(call);
                } else {
                    call.run();
                }
            }
        }
    }
}
