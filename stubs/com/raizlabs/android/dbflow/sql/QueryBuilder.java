// Small stand-in for DBFlow's QueryBuilder (written for this app, stubs/): builds SQL text and keeps
// the values of its "?" placeholders in order, so values are bound and never pasted into the SQL.
package com.raizlabs.android.dbflow.sql;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class QueryBuilder<Q extends QueryBuilder> {

    private static final char QUOTE = '`';

    private final StringBuilder query = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    public QueryBuilder() {
    }

    public QueryBuilder(Object object) {
        append(object);
    }

    protected Q castThis() {
        return (Q) this;
    }

    public Q append(Object object) {
        query.append(object);
        return castThis();
    }

    public Q appendSpace() {
        query.append(' ');
        return castThis();
    }

    /** Appends " object ". */
    public Q appendSpaceSeparated(Object object) {
        query.append(' ').append(object).append(' ');
        return castThis();
    }

    public Q appendParenthesisEnclosed(Object object) {
        query.append('(').append(object).append(')');
        return castThis();
    }

    /** Appends the identifier wrapped in backticks unless it already is. */
    public Q appendQuotedIfNeeded(String name) {
        return append(quoteIfNeeded(name));
    }

    public Q appendSQLiteType(SQLiteType type) {
        return append(type.name());
    }

    public Q appendType(String type) {
        return append(type);
    }

    /** Appends a "?" placeholder and remembers its value for binding. */
    public Q appendArgument(Object value) {
        query.append('?');
        args.add(value);
        return castThis();
    }

    /** Appends the SQL and the placeholder values of another builder. */
    public Q appendQuery(QueryBuilder<?> other) {
        query.append(other.query);
        args.addAll(other.args);
        return castThis();
    }

    /** The placeholder values, in the order of the "?" marks. */
    public List<Object> getArgs() {
        return Collections.unmodifiableList(args);
    }

    public String getQuery() {
        return query.toString();
    }

    @Override
    public String toString() {
        return getQuery();
    }

    public static boolean isQuoted(String name) {
        return name != null && name.length() >= 2 && name.charAt(0) == QUOTE
                && name.charAt(name.length() - 1) == QUOTE;
    }

    public static String quote(String name) {
        return QUOTE + name.replace("`", "``") + QUOTE;
    }

    public static String quoteIfNeeded(String name) {
        if (name == null || name.equals("*") || isQuoted(name)) {
            return name;
        }
        return quote(name);
    }

    public static String stripQuotes(String name) {
        if (isQuoted(name)) {
            return name.substring(1, name.length() - 1).replace("``", "`");
        }
        return name;
    }
}
