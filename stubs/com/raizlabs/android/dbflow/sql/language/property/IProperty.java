// Small stand-in for DBFlow's IProperty (written for this app, stubs/): a column of a model's table,
// usable in SELECT lists and ORDER BY.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;

public interface IProperty {

    NameAlias getNameAlias();

    /** The column as written to SQL (quoted). */
    String getQuery();

    /** The model class whose table has this column. */
    Class<?> getTable();
}
