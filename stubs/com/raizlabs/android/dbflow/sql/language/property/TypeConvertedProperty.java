// Small stand-in for DBFlow's TypeConvertedProperty (written for this app, stubs/): a column whose
// model values (V, for example java.util.Date) are stored as T (for example Long). Conditions built
// from it pass their values through the TypeConverter that the getter returns for the table.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class TypeConvertedProperty<T, V> extends Property<V> {

    /** Finds the converter of the column, usually through the table's ModelAdapter. */
    public interface TypeConverterGetter {
        @SuppressWarnings("rawtypes")
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final boolean convertToDB;
    private final TypeConverterGetter getter;

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB,
                                 TypeConverterGetter getter) {
        super(table, columnName);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    public TypeConvertedProperty(Class<?> table, NameAlias nameAlias, boolean convertToDB,
                                 TypeConverterGetter getter) {
        super(table, nameAlias);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    @Override
    protected Operator<V> getCondition() {
        // The converter is looked up when the condition is built, so the adapter is registered by then.
        return Operator.op(getNameAlias(), getter.getTypeConverter(getTable()), convertToDB);
    }
}
