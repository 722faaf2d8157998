// Small stand-in for DBFlow's OrderBy (written for this app, stubs/): one ORDER BY term, either a
// column with ASC/DESC or a raw SQL ordering expression (fromString).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class OrderBy {

    public static final String ASCENDING = "ASC";
    public static final String DESCENDING = "DESC";

    private final String column;
    private final String rawOrder;
    private Boolean ascending;

    /**
     * A raw ordering expression written to SQL as given, for example "CASE ... END ASC". It must not
     * contain user input.
     */
    public static OrderBy fromString(String orderByString) {
        return new OrderBy(null, orderByString);
    }

    public static OrderBy fromProperty(IProperty property) {
        return new OrderBy(property.getNameAlias().getQuery(), null);
    }

    public static OrderBy fromNameAlias(NameAlias nameAlias) {
        return new OrderBy(nameAlias.getQuery(), null);
    }

    OrderBy(String column, String rawOrder) {
        this.column = column;
        this.rawOrder = rawOrder;
    }

    public OrderBy ascending() {
        ascending = Boolean.TRUE;
        return this;
    }

    public OrderBy descending() {
        ascending = Boolean.FALSE;
        return this;
    }

    public String getQuery() {
        if (rawOrder != null) {
            return rawOrder;
        }
        if (ascending == null) {
            return column;
        }
        return column + " " + (ascending ? ASCENDING : DESCENDING);
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
