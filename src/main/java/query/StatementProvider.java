package query;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

/**
 * Something that adds its own conditions to a query's condition group, such as a source that is
 * not allowed.
 */
public interface StatementProvider {

    void appendStatement(OperatorGroup conditionGroup);
}
