// Small stand-in for DBFlow's Operator (written for this app, stubs/): a condition on one column
// such as `name`=?, `level`<=?, `id` IN (?,?) or `note` IS NULL. Values are bound, never written into
// the SQL; a TypeConverter (if set) turns the model value into the stored value first.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SqlUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class Operator<T> implements SQLOperator {

    public static final class Operation {
        public static final String EQUALS = "=";
        public static final String NOT_EQUALS = "!=";
        public static final String GREATER_THAN = ">";
        public static final String GREATER_THAN_OR_EQUALS = ">=";
        public static final String LESS_THAN = "<";
        public static final String LESS_THAN_OR_EQUALS = "<=";
        public static final String LIKE = "LIKE";
        public static final String NOT_LIKE = "NOT LIKE";
        public static final String GLOB = "GLOB";
        public static final String IS_NULL = "IS NULL";
        public static final String IS_NOT_NULL = "IS NOT NULL";
        public static final String IN = "IN";
        public static final String NOT_IN = "NOT IN";

        private Operation() {
        }
    }

    private final NameAlias nameAlias;
    private final TypeConverter typeConverter;
    private final boolean convertToDB;
    private String operation;
    private Object value;
    private boolean hasValue;
    private List<Object> inValues;
    // LIKE/GLOB patterns are text and are not run through the converter.
    private boolean textValue;

    public static <T> Operator<T> op(NameAlias column) {
        return new Operator<>(column, null, false);
    }

    /** An operator whose values go through the converter (model value to stored value) when convertToDB. */
    public static <T> Operator<T> op(NameAlias column, TypeConverter typeConverter, boolean convertToDB) {
        return new Operator<>(column, typeConverter, convertToDB);
    }

    Operator(NameAlias nameAlias, TypeConverter typeConverter, boolean convertToDB) {
        this.nameAlias = nameAlias;
        this.typeConverter = typeConverter;
        this.convertToDB = convertToDB;
    }

    private Operator<T> assign(String operation, Object value) {
        this.operation = operation;
        this.value = value;
        this.hasValue = true;
        this.inValues = null;
        this.textValue = false;
        return this;
    }

    private Operator<T> assignNoValue(String operation) {
        this.operation = operation;
        this.value = null;
        this.hasValue = false;
        this.inValues = null;
        return this;
    }

    private Operator<T> assignList(String operation, Collection<?> values) {
        this.operation = operation;
        this.value = null;
        this.hasValue = false;
        this.inValues = new ArrayList<>(values);
        return this;
    }

    public Operator<T> is(T value) {
        return assign(Operation.EQUALS, value);
    }

    public Operator<T> eq(T value) {
        return is(value);
    }

    public Operator<T> isNot(T value) {
        return assign(Operation.NOT_EQUALS, value);
    }

    public Operator<T> notEq(T value) {
        return isNot(value);
    }

    public Operator<T> greaterThan(T value) {
        return assign(Operation.GREATER_THAN, value);
    }

    public Operator<T> greaterThanOrEq(T value) {
        return assign(Operation.GREATER_THAN_OR_EQUALS, value);
    }

    public Operator<T> lessThan(T value) {
        return assign(Operation.LESS_THAN, value);
    }

    public Operator<T> lessThanOrEq(T value) {
        return assign(Operation.LESS_THAN_OR_EQUALS, value);
    }

    /** LIKE with the pattern as given (use % and _ as wildcards). */
    public Operator<T> like(String pattern) {
        return assignText(Operation.LIKE, pattern);
    }

    public Operator<T> notLike(String pattern) {
        return assignText(Operation.NOT_LIKE, pattern);
    }

    /** GLOB with the pattern as given (case-sensitive, * and ? as wildcards). */
    public Operator<T> glob(String pattern) {
        return assignText(Operation.GLOB, pattern);
    }

    private Operator<T> assignText(String operation, String pattern) {
        assign(operation, pattern);
        textValue = true;
        return this;
    }

    public Operator<T> isNull() {
        return assignNoValue(Operation.IS_NULL);
    }

    public Operator<T> isNotNull() {
        return assignNoValue(Operation.IS_NOT_NULL);
    }

    @SafeVarargs
    public final Operator<T> in(T firstValue, T... values) {
        List<Object> all = new ArrayList<>();
        all.add(firstValue);
        if (values != null) {
            all.addAll(Arrays.asList(values));
        }
        // In DBFlow, in(...) returns a separate In object; this stub changes and returns this same
        // Operator, so any comparison set on it before is replaced.
        return assignList(Operation.IN, all);
    }

    public Operator<T> in(Collection<T> values) {
        return assignList(Operation.IN, values == null ? Collections.emptyList() : values);
    }

    @SafeVarargs
    public final Operator<T> notIn(T firstValue, T... values) {
        List<Object> all = new ArrayList<>();
        all.add(firstValue);
        if (values != null) {
            all.addAll(Arrays.asList(values));
        }
        return assignList(Operation.NOT_IN, all);
    }

    public Operator<T> notIn(Collection<T> values) {
        return assignList(Operation.NOT_IN, values == null ? Collections.emptyList() : values);
    }

    public NameAlias nameAlias() {
        return nameAlias;
    }

    public String columnName() {
        return nameAlias.getQuery();
    }

    public String operation() {
        return operation;
    }

    public Object value() {
        return value;
    }

    private Object databaseValue(Object modelValue, boolean text) {
        Object converted = modelValue;
        if (!text && convertToDB && typeConverter != null && modelValue != null) {
            converted = typeConverter.getDBValue(modelValue);
        }
        return SqlUtils.toDatabaseValue(converted);
    }

    @Override
    public void appendConditionToQuery(QueryBuilder<?> queryBuilder) {
        if (operation == null) {
            throw new IllegalStateException("No comparison was set on the operator for " + columnName());
        }
        queryBuilder.append(columnName());
        if (inValues != null) {
            queryBuilder.append(" ").append(operation).append(" (");
            for (int i = 0; i < inValues.size(); i++) {
                if (i > 0) {
                    queryBuilder.append(",");
                }
                queryBuilder.appendArgument(databaseValue(inValues.get(i), false));
            }
            queryBuilder.append(")");
        } else if (hasValue) {
            boolean word = Character.isLetter(operation.charAt(0));
            queryBuilder.append(word ? " " + operation + " " : operation);
            // DBFlow's Operator writes the value into the SQL text as an escaped literal; this
            // stub writes "?" and binds the converted value instead, so getQuery() here shows "?"
            // where DBFlow would show the value.
            queryBuilder.appendArgument(databaseValue(value, textValue));
        } else {
            queryBuilder.append(" ").append(operation);
        }
    }

    /** The SQL of this condition with "?" for each value. */
    public String getQuery() {
        QueryBuilder<?> builder = new QueryBuilder<>();
        appendConditionToQuery(builder);
        return builder.getQuery();
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
