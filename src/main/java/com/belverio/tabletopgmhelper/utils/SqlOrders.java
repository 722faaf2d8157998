/*
 * Builds DBFlow OrderBy clauses from raw SQL text. One kind ranks a text column by the position of
 * its value in a caller-given list; the other sorts a text column numerically through a cast.
 * orderByColumnValues, orderByPropertyValues and orderByProperty only forward to these builders,
 * and toLikePattern prepares text for a LIKE match.
 */
package com.belverio.tabletopgmhelper.utils;

import android.annotation.SuppressLint;

import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.OrderBy;

public class SqlOrders {
    // Sorts rows by the index of the field's value in the given list; unlisted values sort by themselves.
    @SuppressLint("DefaultLocale")
    public static OrderBy orderByCase(String field, String... values){
        StringBuilder distributionSQL = new StringBuilder("CASE ");
        int len = values.length;
        for (int i = 0; i < len; i++)
            distributionSQL.append(String.format("WHEN %s='%s' THEN %d ",field, String.valueOf(values[i]).replace("'", "''"),i));
        distributionSQL.append(String.format("ELSE %s END ASC",field));
        return OrderBy.fromString(distributionSQL.toString());
    }

    @SuppressLint("DefaultLocale")
    public static OrderBy orderByCaseProperty(Property<String> field, String... values){
        StringBuilder distributionSQL = new StringBuilder("CASE ");
        int len = values.length;
        // The property's name alias is the column text written into the CASE expression.
        String fieldName = field.getNameAlias().toString();
        for (int i = 0; i < len; i++)
            distributionSQL.append(String.format("WHEN %s='%s' THEN %d ",fieldName, String.valueOf(values[i]).replace("'", "''"),i));
        distributionSQL.append(String.format("ELSE %s END ASC",fieldName));
        return OrderBy.fromString(distributionSQL.toString());
    }

    /** Same as orderByCase. */
    public static OrderBy orderByColumnValues(String field, String... values){
        return orderByCase(field, values);
    }

    /** Same as orderByCaseProperty. */
    public static OrderBy orderByPropertyValues(Property<String> field, String... values){
        return orderByCaseProperty(field, values);
    }

    /** Orders by the column's text read as a number (see orderByUnsigned). */
    public static OrderBy orderByProperty(Property<String> column, boolean asc){
        return orderByUnsigned(column, asc);
    }

    public static String toLikePattern(String text){
        // Surrounding the text with % matches it anywhere in the value, so "orc" becomes "%orc%".
        return "%" + text +"%";
    }

    public static OrderBy orderByUnsigned(Property<String> column, boolean asc){
        // Casting to unsigned sorts numeric text by value, so "10" comes after "9" rather than
        // before it.
        return OrderBy.fromString("cast("
                + column.toString()
                + " as unsigned) "
                +  (asc ? "ASC" : "DESC"));
    }
}
