// Small stand-in for DBFlow's SQLOperator (written for this app, stubs/): one piece of a WHERE (or
// SET) clause. It writes its SQL into the QueryBuilder and passes its values as "?" arguments.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public interface SQLOperator {

    void appendConditionToQuery(QueryBuilder<?> queryBuilder);
}
