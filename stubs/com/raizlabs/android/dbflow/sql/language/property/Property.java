// Small stand-in for DBFlow's Property (written for this app, stubs/): a typed column of a model's
// table that builds the conditions (Operator) used in WHERE and SET clauses. Its toString() is the
// quoted column name.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OrderBy;

import java.util.Collection;

/**
 * Each comparison starts from getCondition(), a fresh Operator on this column, so conditions built
 * from one Property share no state, and a subclass can change how values are bound by overriding
 * getCondition.
 */
public class Property<T> implements IProperty {

    /** "*", every column. */
    public static final Property<String> ALL_PROPERTY = new Property<>(null, NameAlias.rawBuilder("*"));

    private final Class<?> table;
    private final NameAlias nameAlias;

    public Property(Class<?> table, String columnName) {
        this(table, NameAlias.of(columnName));
    }

    public Property(Class<?> table, NameAlias nameAlias) {
        this.table = table;
        this.nameAlias = nameAlias;
    }

    /** A fresh condition on this column. */
    protected Operator<T> getCondition() {
        return Operator.op(nameAlias);
    }

    @Override
    public NameAlias getNameAlias() {
        return nameAlias;
    }

    @Override
    public String getQuery() {
        return nameAlias.getQuery();
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    /** The unquoted column name, as a cursor knows it. */
    public String getCursorKey() {
        return nameAlias.nameRaw();
    }

    @Override
    public String toString() {
        return getQuery();
    }

    public Operator<T> is(T value) {
        return getCondition().is(value);
    }

    public Operator<T> eq(T value) {
        return getCondition().eq(value);
    }

    public Operator<T> isNot(T value) {
        return getCondition().isNot(value);
    }

    public Operator<T> notEq(T value) {
        return getCondition().notEq(value);
    }

    public Operator<T> like(String pattern) {
        return getCondition().like(pattern);
    }

    public Operator<T> notLike(String pattern) {
        return getCondition().notLike(pattern);
    }

    public Operator<T> glob(String pattern) {
        return getCondition().glob(pattern);
    }

    public Operator<T> greaterThan(T value) {
        return getCondition().greaterThan(value);
    }

    public Operator<T> greaterThanOrEq(T value) {
        return getCondition().greaterThanOrEq(value);
    }

    public Operator<T> lessThan(T value) {
        return getCondition().lessThan(value);
    }

    public Operator<T> lessThanOrEq(T value) {
        return getCondition().lessThanOrEq(value);
    }

    public Operator<T> isNull() {
        return getCondition().isNull();
    }

    public Operator<T> isNotNull() {
        return getCondition().isNotNull();
    }

    /**
     * Returns a plain Operator in this stub; DBFlow returns Operator.In, whose and(value) adds
     * more values to the list.
     */
    @SafeVarargs
    public final Operator<T> in(T firstValue, T... values) {
        return getCondition().in(firstValue, values);
    }

    public Operator<T> in(Collection<T> values) {
        return getCondition().in(values);
    }

    @SafeVarargs
    public final Operator<T> notIn(T firstValue, T... values) {
        return getCondition().notIn(firstValue, values);
    }

    public Operator<T> notIn(Collection<T> values) {
        return getCondition().notIn(values);
    }

    public OrderBy asc() {
        return OrderBy.fromProperty(this).ascending();
    }

    public OrderBy desc() {
        return OrderBy.fromProperty(this).descending();
    }
}
