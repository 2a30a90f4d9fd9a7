package io.realm;

import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

/**
 * Stand-in for Realm's io.realm.RealmQuery: filters, sorts, de-duplicates and limits the objects of
 * one model class, reading their fields by name ("a.b" follows the link a; through a list, any
 * element may match). Conditions in a row must all hold; or() separates alternatives (AND binds
 * tighter); not() negates the next condition or group. Sort, distinct and limit apply in call order.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<E>> source;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<UnaryOperator<List<E>>> steps = new ArrayList<>();
    private boolean negateNext;

    RealmQuery(Realm realm, Class<E> clazz, Supplier<List<E>> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        groups.push(new Group(false));
    }

    // ---- conditions

    public RealmQuery<E> equalTo(String field, String value) {
        return equalTo(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        return condition(field, v -> casing == Case.INSENSITIVE && v != null && value != null
                ? ((String) v).equalsIgnoreCase(value) : Objects.equals(v, value), Kind.STRING);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return condition(field, v -> Objects.equals(v, value), Kind.BOOLEAN);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return condition(field, v -> sameNumber(v, value), Kind.INTEGER);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return condition(field, v -> sameNumber(v, value), Kind.INTEGER);
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return condition(field, v -> !Objects.equals(v, value), Kind.STRING);
    }

    public RealmQuery<E> notEqualTo(String field, Boolean value) {
        return condition(field, v -> !Objects.equals(v, value), Kind.BOOLEAN);
    }

    public RealmQuery<E> contains(String field, String value) {
        return contains(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        return condition(field, v -> v != null && value != null
                && fold((String) v, casing).contains(fold(value, casing)), Kind.STRING);
    }

    public RealmQuery<E> beginsWith(String field, String value) {
        return beginsWith(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String field, String value, Case casing) {
        return condition(field, v -> v != null && value != null
                && fold((String) v, casing).startsWith(fold(value, casing)), Kind.STRING);
    }

    public RealmQuery<E> in(String field, String[] values) {
        List<String> allowed = new ArrayList<>(Arrays.asList(requireValues(values)));
        return condition(field, allowed::contains, Kind.STRING);
    }

    public RealmQuery<E> in(String field, Integer[] values) {
        List<Integer> allowed = new ArrayList<>(Arrays.asList(requireValues(values)));
        return condition(field, v -> allowed.stream().anyMatch(n -> sameNumber(v, n)), Kind.INTEGER);
    }

    public RealmQuery<E> isNull(String field) {
        return condition(field, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String field) {
        return condition(field, Objects::nonNull);
    }

    public RealmQuery<E> isEmpty(String field) {
        return condition(field, RealmQuery::empty, Kind.STRING, Kind.LIST);
    }

    /** Matches what isEmpty doesn't, so a null string counts as not empty. */
    public RealmQuery<E> isNotEmpty(String field) {
        return condition(field, v -> !empty(v), Kind.STRING, Kind.LIST);
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return condition(field, v -> v != null && ((Number) v).longValue() > value, Kind.INTEGER);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return condition(field, v -> v != null && ((Number) v).longValue() >= value, Kind.INTEGER);
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return condition(field, v -> v != null && ((Number) v).longValue() < value, Kind.INTEGER);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, long value) {
        return condition(field, v -> v != null && ((Number) v).longValue() <= value, Kind.INTEGER);
    }

    public RealmQuery<E> greaterThan(String field, Date value) {
        long time = requireDate(value);
        return condition(field, v -> v != null && ((Date) v).getTime() > time, Kind.DATE);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, Date value) {
        long time = requireDate(value);
        return condition(field, v -> v != null && ((Date) v).getTime() >= time, Kind.DATE);
    }

    public RealmQuery<E> lessThan(String field, Date value) {
        long time = requireDate(value);
        return condition(field, v -> v != null && ((Date) v).getTime() < time, Kind.DATE);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, Date value) {
        long time = requireDate(value);
        return condition(field, v -> v != null && ((Date) v).getTime() <= time, Kind.DATE);
    }

    // ---- combining conditions

    public RealmQuery<E> not() {
        realm.checkOpen();
        negateNext = true;
        return this;
    }

    public RealmQuery<E> or() {
        realm.checkOpen();
        groups.peek().or();
        return this;
    }

    public RealmQuery<E> beginGroup() {
        realm.checkOpen();
        groups.push(new Group(negateNext));
        negateNext = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        realm.checkOpen();
        if (groups.size() < 2) {
            throw new IllegalStateException("endGroup() called without a matching beginGroup()");
        }
        Group group = groups.pop();
        Predicate<Object> test = group.build();
        groups.peek().and(group.negated ? test.negate() : test);
        return this;
    }

    // ---- ordering and trimming

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort sortOrder) {
        return sort(new String[] {field}, new Sort[] {sortOrder});
    }

    public RealmQuery<E> sort(String field1, Sort sortOrder1, String field2, Sort sortOrder2) {
        return sort(new String[] {field1, field2}, new Sort[] {sortOrder1, sortOrder2});
    }

    public RealmQuery<E> sort(String[] fields, Sort[] sortOrders) {
        realm.checkOpen();
        Comparator<Object> order = comparator(clazz, fields, sortOrders);
        steps.add(list -> {
            List<E> sorted = new ArrayList<>(list);
            sorted.sort(order);
            return sorted;
        });
        return this;
    }

    /** Keeps the first object of each value of the field. */
    public RealmQuery<E> distinct(String field) {
        realm.checkOpen();
        Path path = Path.of(clazz, field, false, Kind.STRING, Kind.BOOLEAN, Kind.INTEGER, Kind.FLOAT, Kind.DATE);
        steps.add(list -> {
            Set<Object> seen = new HashSet<>();
            List<E> kept = new ArrayList<>();
            for (E object : list) {
                if (seen.add(path.first(object))) {
                    kept.add(object);
                }
            }
            return kept;
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        realm.checkOpen();
        if (limit < 1) {
            throw new IllegalArgumentException("Only limits >= 1 are allowed. Yours was: " + limit);
        }
        steps.add(list -> list.size() > limit ? new ArrayList<>(list.subList(0, (int) limit)) : list);
        return this;
    }

    // ---- running

    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(realm, clazz, compile(), true);
    }

    /** Results that load later, on this thread's Looper (at once without one), and then tell their listeners. */
    public RealmResults<E> findAllAsync() {
        realm.checkOpen();
        RealmResults<E> results = new RealmResults<>(realm, clazz, compile(), false);
        // Realm itself throws IllegalStateException when an async query is started on a thread
        // without a Looper; this stub accepts it.
        Realm.post(Looper.myLooper(), results::loadAsync);
        return results;
    }

    public E findFirst() {
        realm.checkOpen();
        List<E> found = compile().get();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        realm.checkOpen();
        return compile().get().size();
    }

    /** The query as it stands now, as something that can be run again and again. */
    private Supplier<List<E>> compile() {
        if (groups.size() > 1) {
            throw new IllegalStateException("Missing endGroup() for a beginGroup()");
        }
        Predicate<Object> filter = groups.peek().build();
        List<UnaryOperator<List<E>>> steps = new ArrayList<>(this.steps);
        return () -> {
            List<E> found = new ArrayList<>();
            for (E object : source.get()) {
                if (filter.test(object)) {
                    found.add(object);
                }
            }
            for (UnaryOperator<List<E>> step : steps) {
                found = step.apply(found);
            }
            return found;
        };
    }

    private RealmQuery<E> condition(String field, Predicate<Object> test, Kind... kinds) {
        realm.checkOpen();
        Path path = Path.of(clazz, field, true, kinds);
        Predicate<Object> matches = object -> {
            for (Object value : path.values(object)) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        };
        groups.peek().and(negateNext ? matches.negate() : matches);
        negateNext = false;
        return this;
    }

    // ---- helpers

    /** Orders objects by the fields in turn; nulls come first in ascending order, strings compare case-sensitively. */
    static Comparator<Object> comparator(Class<?> clazz, String[] fields, Sort[] sortOrders) {
        if (fields == null || sortOrders == null || fields.length == 0 || fields.length != sortOrders.length) {
            throw new IllegalArgumentException("Sort needs as many sort orders as fields, and at least one of each");
        }
        Comparator<Object> order = null;
        for (int i = 0; i < fields.length; i++) {
            Path path = Path.of(clazz, fields[i], false, Kind.STRING, Kind.BOOLEAN, Kind.INTEGER, Kind.FLOAT, Kind.DATE);
            Comparator<Object> next = (a, b) -> compareValues(path.first(a), path.first(b));
            if (sortOrders[i] == Sort.DESCENDING) {
                next = next.reversed();
            }
            order = order == null ? next : order.thenComparing(next);
        }
        return order;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        if (a instanceof Float || a instanceof Double) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Number) {
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private static boolean sameNumber(Object value, Number expected) {
        return value == null || expected == null
                ? value == expected : ((Number) value).longValue() == expected.longValue();
    }

    private static boolean empty(Object value) {
        return value instanceof String ? ((String) value).isEmpty()
                : value instanceof Collection && ((Collection<?>) value).isEmpty();
    }

    private static String fold(String text, Case casing) {
        return casing == Case.INSENSITIVE ? text.toLowerCase(Locale.ROOT) : text;
    }

    private static <T> T[] requireValues(T[] values) {
        if (values == null) {
            throw new IllegalArgumentException("Non-null 'values' must be provided.");
        }
        return values;
    }

    private static long requireDate(Date value) {
        if (value == null) {
            throw new IllegalArgumentException("Date value in query criteria must not be null.");
        }
        return value.getTime();
    }

    /** The kinds of field values a condition or sort accepts. */
    enum Kind {
        STRING, BOOLEAN, INTEGER, FLOAT, DATE, LINK, LIST, OTHER;

        static Kind of(Class<?> type) {
            if (type == String.class) {
                return STRING;
            } else if (type == boolean.class || type == Boolean.class) {
                return BOOLEAN;
            } else if (type == long.class || type == int.class || type == short.class || type == byte.class
                    || type == Long.class || type == Integer.class || type == Short.class || type == Byte.class) {
                return INTEGER;
            } else if (type == double.class || type == float.class || type == Double.class || type == Float.class) {
                return FLOAT;
            } else if (Date.class.isAssignableFrom(type)) {
                return DATE;
            } else if (RealmModel.class.isAssignableFrom(type)) {
                return LINK;
            } else if (Collection.class.isAssignableFrom(type)) {
                return LIST;
            }
            return OTHER;
        }
    }

    /** A field name, possibly dotted through links, resolved against a model class. */
    private static final class Path {
        private final Field[] fields;

        private Path(Field[] fields) {
            this.fields = fields;
        }

        /** Resolves the name; unknown fields, non-link steps and values of another kind throw IllegalArgumentException. */
        static Path of(Class<?> clazz, String name, boolean throughLists, Kind... kinds) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("Non-empty field name required.");
            }
            String[] parts = name.split("\\.", -1);
            Field[] fields = new Field[parts.length];
            Class<?> type = clazz;
            for (int i = 0; i < parts.length; i++) {
                Field field = Realm.Store.field(type, parts[i]);
                if (field == null) {
                    throw new IllegalArgumentException("Invalid query: field '" + parts[i] + "' not found in class '"
                            + type.getSimpleName() + "'.");
                }
                fields[i] = field;
                type = field.getType();
                if (i < parts.length - 1) {
                    if (throughLists && Collection.class.isAssignableFrom(type)) {
                        type = elementType(field);
                    }
                    if (!RealmModel.class.isAssignableFrom(type)) {
                        throw new IllegalArgumentException("Invalid query: field '" + parts[i] + "' in class '"
                                + field.getDeclaringClass().getSimpleName() + "' is not a link to an object.");
                    }
                }
            }
            Kind kind = Kind.of(type);
            if (kinds.length > 0 && !Arrays.asList(kinds).contains(kind)) {
                throw new IllegalArgumentException("Field '" + name + "': type mismatch. Was " + kind
                        + ", expected " + Arrays.toString(kinds) + ".");
            }
            return new Path(fields);
        }

        private static Class<?> elementType(Field field) {
            Type type = field.getGenericType();
            if (type instanceof ParameterizedType) {
                Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (element instanceof Class) {
                    return (Class<?>) element;
                }
            }
            return Object.class;
        }

        /** The values at the end of the path (a null link gives null; a list gives one per element). */
        List<Object> values(Object object) {
            if (fields.length == 1) {
                return Collections.singletonList(Realm.Store.get(fields[0], object));
            }
            List<Object> current = Collections.singletonList(object);
            for (int i = 0; i < fields.length; i++) {
                List<Object> next = new ArrayList<>();
                for (Object holder : current) {
                    Object value = holder == null ? null : Realm.Store.get(fields[i], holder);
                    if (i < fields.length - 1 && value instanceof Collection) {
                        next.addAll((Collection<?>) value);
                    } else {
                        next.add(value);
                    }
                }
                current = next;
            }
            return current;
        }

        Object first(Object object) {
            List<Object> values = values(object);
            return values.isEmpty() ? null : values.get(0);
        }
    }

    /** One level of grouping: alternatives separated by or(), each a chain of conditions that must all hold. */
    private static final class Group {
        final boolean negated;
        private final List<Predicate<Object>> alternatives = new ArrayList<>();
        private Predicate<Object> current;

        Group(boolean negated) {
            this.negated = negated;
        }

        void and(Predicate<Object> test) {
            current = current == null ? test : current.and(test);
        }

        void or() {
            if (current == null) {
                throw new IllegalStateException("Missing left-hand side of OR");
            }
            alternatives.add(current);
            current = null;
        }

        Predicate<Object> build() {
            if (current == null && !alternatives.isEmpty()) {
                throw new IllegalStateException("Missing right-hand side of OR");
            }
            Predicate<Object> test = current == null ? object -> true : current;
            for (Predicate<Object> alternative : alternatives) {
                test = alternative.or(test);
            }
            return test;
        }
    }

    // conditions written in Realm's query language

    private static final java.util.regex.Pattern COMPARISON = java.util.regex.Pattern.compile(
            "\\s*([A-Za-z_][\\w.]*)\\s*(==|=|!=|CONTAINS|BEGINSWITH|ENDSWITH)(\\[c\\])?\\s*"
                    + "('(?:[^'\\\\]|\\\\.)*'|\"(?:[^\"\\\\]|\\\\.)*\"|true|false|-?\\d+)\\s*(AND\\s|&&|$)",
            java.util.regex.Pattern.CASE_INSENSITIVE);

    /**
     * Adds the conditions of a predicate in Realm's query language. This stand-in reads comparisons
     * joined by AND: {@code field OP value} with OP one of ==, !=, CONTAINS, BEGINSWITH, ENDSWITH (with
     * [c] for any case) and a quoted string, true, false or a whole number as value. Anything else is
     * an invalid predicate, as in Realm.
     */
    public RealmQuery<E> rawPredicate(String predicate, Object... arguments) {
        // The arguments are never read, so $0-style placeholders are not filled in as Realm fills
        // them. A placeholder matches none of the value forms in COMPARISON, so such a predicate
        // throws as invalid.
        realm.checkOpen();
        List<String[]> comparisons = new ArrayList<>();
        java.util.regex.Matcher matcher = COMPARISON.matcher(predicate == null ? "" : predicate);
        int at = 0;
        boolean more = true;
        while (more) {
            if (!matcher.find(at) || matcher.start() != at) {
                throw new IllegalArgumentException("Illegal Argument: Invalid predicate: '" + predicate + "'");
            }
            comparisons.add(new String[] {matcher.group(1), matcher.group(2).toUpperCase(Locale.ROOT),
                    matcher.group(3), matcher.group(4)});
            at = matcher.end();
            more = !matcher.group(5).isEmpty();
        }
        for (String[] comparison : comparisons) {
            String field = comparison[0];
            String op = comparison[1];
            Case casing = comparison[2] == null ? Case.SENSITIVE : Case.INSENSITIVE;
            String value = comparison[3];
            if (value.startsWith("'") || value.startsWith("\"")) {
                String text = value.substring(1, value.length() - 1).replaceAll("\\\\(.)", "$1");
                if (op.equals("==") || op.equals("=")) {
                    equalTo(field, text, casing);
                } else if (op.equals("!=")) {
                    not().equalTo(field, text, casing);
                } else if (op.equals("CONTAINS")) {
                    contains(field, text, casing);
                } else if (op.equals("BEGINSWITH")) {
                    beginsWith(field, text, casing);
                } else {
                    condition(field, v -> v != null && fold((String) v, casing).endsWith(fold(text, casing)), Kind.STRING);
                }
            } else if (!op.equals("==") && !op.equals("=") && !op.equals("!=")) {
                throw new IllegalArgumentException("Illegal Argument: Invalid predicate: '" + predicate + "'");
            } else {
                if (op.equals("!=")) {
                    not();
                }
                if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
                    equalTo(field, Boolean.valueOf(value.toLowerCase(Locale.ROOT)));
                } else {
                    equalTo(field, Long.valueOf(value));
                }
            }
        }
        return this;
    }
}
