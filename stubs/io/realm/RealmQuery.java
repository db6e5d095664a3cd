// Stand-in for io.realm.RealmQuery (Realm): predicates on fields read by name, joined by and() and
// or() (and binds tighter), then sort, distinct and limit in the order they were called.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public class RealmQuery<E> {

    /** Null for a query over a list or in a migration. */
    private final RealmStore store;
    /** The class whose field names are checked as they are added; null to check them per row. */
    private final Class<?> cls;
    private final Supplier<List<Object>> source;
    /** or() of these alternatives, each the and() of its predicates. */
    private final List<List<Predicate<Object>>> alternatives = new ArrayList<>();
    private final List<UnaryOperator<List<Object>>> steps = new ArrayList<>();

    RealmQuery(RealmStore store, Class<?> cls, Supplier<List<Object>> source) {
        this.store = store;
        this.cls = cls;
        this.source = source;
        alternatives.add(new ArrayList<>());
    }

    RealmQuery<E> copy() {
        RealmQuery<E> copy = new RealmQuery<>(store, cls, source);
        copy.alternatives.clear();
        for (List<Predicate<Object>> all : alternatives) {
            copy.alternatives.add(new ArrayList<>(all));
        }
        copy.steps.addAll(steps);
        return copy;
    }

    /** A new query on the same class over other rows. */
    RealmQuery<E> over(Supplier<List<Object>> rows) {
        return new RealmQuery<>(store, cls, rows);
    }

    RealmStore store() {
        if (store == null) {
            throw new IllegalStateException("This collection is not managed by Realm.");
        }
        return store;
    }

    long version() {
        // Without a store the version stays 0, so results from a query over a list are read once
        // and then kept unchanged, unlike Realm's live results.
        return store == null ? 0 : store.version();
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<Object> rows = new ArrayList<>();
        for (Object row : source.get()) {
            for (List<Predicate<Object>> all : alternatives) {
                if (all.stream().allMatch(p -> p.test(row))) {
                    rows.add(row);
                    break;
                }
            }
        }
        for (UnaryOperator<List<Object>> step : steps) {
            rows = step.apply(rows);
        }
        return (List<E>) rows;
    }

    // ---- predicates

    private RealmQuery<E> add(String field, Object value, Predicate<Object> test) {
        checkType(field, value);
        alternatives.get(alternatives.size() - 1).add(row -> values(row, field).stream().anyMatch(test));
        return this;
    }

    /** The values at a field path: "a.b" reads b of the object linked by a, or of each one in list a. */
    @SuppressWarnings("unchecked")
    private static List<Object> values(Object row, String path) {
        List<Object> values = Collections.singletonList(row);
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object o : values) {
                Object v = o == null ? null : RealmStore.value(o, names[i]);
                if (v instanceof List && i < names.length - 1) {
                    next.addAll((List<Object>) v);
                } else if (v != null || i == names.length - 1) {
                    next.add(v);
                }
            }
            values = next;
        }
        return values;
    }

    /** Like Realm, an unknown field or a value of another type than the field's is an error. */
    private void checkType(String field, Object value) {
        // With no class, as for a query from a RealmList, neither field names nor value types are
        // checked here, and an unknown field fails only when a row is read; Realm checks both
        // while the query is built.
        if (cls == null) {
            return;
        }
        Class<?> owner = cls;
        Field f = null;
        for (String name : field.split("\\.")) {
            if (f != null) {
                owner = f.getType() == RealmList.class
                        ? (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0] : f.getType();
            }
            f = RealmStore.field(owner, name);
        }
        String expected = kind(f.getType());
        if (value != null && !kind(value.getClass()).equals(expected)) {
            throw new IllegalArgumentException("Field '" + field + "': type mismatch. Was "
                    + kind(value.getClass()) + ", expected " + expected + ".");
        }
    }

    private static String kind(Class<?> c) {
        if (c == Long.class || c == long.class || c == Integer.class || c == int.class
                || c == Short.class || c == short.class || c == Byte.class || c == byte.class) {
            return "INTEGER";
        } else if (c == Boolean.class || c == boolean.class) {
            return "BOOLEAN";
        } else if (c == Double.class || c == double.class) {
            return "DOUBLE";
        } else if (c == Float.class || c == float.class) {
            return "FLOAT";
        } else if (c == String.class) {
            return "STRING";
        } else if (c == Date.class) {
            return "DATE";
        }
        return RealmModel.class.isAssignableFrom(c) ? "OBJECT" : "LIST";
    }

    private static boolean same(Object a, Object b, Case casing) {
        if (a == null || b == null) {
            return a == b;
        }
        if (casing == Case.INSENSITIVE && a instanceof String) {
            return ((String) a).equalsIgnoreCase((String) b);
        }
        return a instanceof Number ? compare(a, b) == 0 : a.equals(b);
    }

    /** Nulls first; strings by letter first, then upper before lower case. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        if (a instanceof Number) {
            Object ka = RealmStore.keyOf(a);
            Object kb = RealmStore.keyOf(b);
            return ka instanceof Long && kb instanceof Long ? Long.compare((Long) ka, (Long) kb)
                    : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            int c = String.CASE_INSENSITIVE_ORDER.compare((String) a, (String) b);
            return c != 0 ? c : ((String) a).compareTo((String) b);
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equalTo(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        return add(field, value, v -> same(v, value, casing));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return add(field, value, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return add(field, value, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return add(field, value, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return add(field, value, v -> !same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return add(field, value, v -> !same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String field, Long value) {
        return add(field, value, v -> !same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> in(String field, String[] values) {
        return anyOf(field, values);
    }

    public RealmQuery<E> in(String field, Long[] values) {
        return anyOf(field, values);
    }

    private RealmQuery<E> anyOf(String field, Object[] values) {
        for (Object value : values) {
            checkType(field, value);
        }
        return add(field, null, v -> {
            for (Object value : values) {
                if (same(v, value, Case.SENSITIVE)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        return add(field, value, v -> v != null && (casing == Case.INSENSITIVE
                ? ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                : ((String) v).contains(value)));
    }

    public RealmQuery<E> isNull(String field) {
        return add(field, null, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String field) {
        return add(field, null, Objects::nonNull);
    }

    /** A null string counts as not empty, as in Realm. */
    public RealmQuery<E> isNotEmpty(String field) {
        return add(field, null, v -> !"".equals(v) && !(v instanceof List && ((List<?>) v).isEmpty()));
    }

    public RealmQuery<E> greaterThan(String field, int value) {
        return add(field, value, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        alternatives.add(new ArrayList<>());
        return this;
    }

    // ---- order and size

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort order) {
        checkType(field, null);
        Comparator<Object> byField = (a, b) -> compare(RealmStore.value(a, field), RealmStore.value(b, field));
        steps.add(rows -> {
            List<Object> sorted = new ArrayList<>(rows);
            sorted.sort(order == Sort.DESCENDING ? byField.reversed() : byField);
            return sorted;
        });
        return this;
    }

    /** Keeps the first row of each value of the field. */
    public RealmQuery<E> distinct(String field) {
        checkType(field, null);
        steps.add(rows -> {
            List<Object> kept = new ArrayList<>();
            Set<Object> seen = new HashSet<>();
            for (Object row : rows) {
                if (seen.add(RealmStore.keyOf(RealmStore.value(row, field)))) {
                    kept.add(row);
                }
            }
            return kept;
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        // A limit of zero is not rejected here and gives no rows, unlike Realm, which throws for
        // any limit below one.
        steps.add(rows -> rows.size() > limit ? new ArrayList<>(rows.subList(0, (int) limit)) : rows);
        return this;
    }

    // ---- results

    public RealmResults<E> findAll() {
        return new RealmResults<>(copy());
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return evaluate().size();
    }

    /** Long for integer fields, Double for the others; null when no row has a value. */
    public Number max(String field) {
        checkType(field, null);
        Number best = null;
        for (E row : evaluate()) {
            Object v = RealmStore.value(row, field);
            if (v != null && (best == null || compare(v, best) > 0)) {
                best = (Number) v;
            }
        }
        Object key = RealmStore.keyOf(best);
        return key instanceof Long || best == null ? (Number) key : (Number) best.doubleValue();
    }
}
