package com.belverio.tabletopgmhelper.utils;

import android.annotation.SuppressLint;

import columns.Column;
import query.OrderClause;

public class SqlOrders {
    // Sorts rows by the index of the field's value in the given list; unlisted values sort by themselves.
    @SuppressLint("DefaultLocale")
    public static OrderClause orderByCase(String field, String... values){
        StringBuilder distributionSQL = new StringBuilder("CASE ");
        int len = values.length;
        for (int i = 0; i < len; i++)
            distributionSQL.append(String.format("WHEN %s='%s' THEN '%d' ",field, String.valueOf(values[i]).replace("'", "''"),i));
        distributionSQL.append(String.format("ELSE %s END ASC",field));
        return OrderClause.fromString(distributionSQL.toString());
    }

    /**
     * Same ordering as orderByCase, keyed on the column's name.
     */
    @SuppressLint("DefaultLocale")
    public static OrderClause orderByCaseProperty(Column<String> field, String... values){
        StringBuilder distributionSQL = new StringBuilder("CASE ");
        int len = values.length;
        String fieldName = field.getName().toString();
        for (int i = 0; i < len; i++)
            distributionSQL.append(String.format("WHEN %s='%s' THEN '%d' ",fieldName, String.valueOf(values[i]).replace("'", "''"),i));
        distributionSQL.append(String.format("ELSE %s END ASC",fieldName));
        return OrderClause.fromString(distributionSQL.toString());
    }

    public static String toLikePattern(String text){
        // Matches text anywhere in the value; % and _ inside text still act as wildcards.
        return "%" + text +"%";
    }

    public static OrderClause orderByUnsigned(Column<String> column, boolean asc){
        // The cast makes numeric text sort by value, e.g. "9" before "10" ascending.
        return OrderClause.fromString("cast("
                + column.toString()
                + " as unsigned) "
                +  (asc ? "ASC" : "DESC"));
    }
}
