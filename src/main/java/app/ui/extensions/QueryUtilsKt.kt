/*
 * DBFlow query-building extensions: filtering a Where over rules elements by enabled sources,
 * joining several operators into one group with AND, and a substring LIKE match.
 */
package app.ui.extensions

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement
import com.raizlabs.android.dbflow.sql.language.Operator
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import com.raizlabs.android.dbflow.sql.language.SQLOperator
import com.raizlabs.android.dbflow.sql.language.Where
import com.raizlabs.android.dbflow.sql.language.property.Property

fun <T: BaseRulesElement> Where<T>.filterBySources(enabledSources: Int): Where<T> {
  BaseRulesElement.filterBySources(this, enabledSources)
  return this
}

fun OperatorGroup.applyOperators(vararg operators: SQLOperator): OperatorGroup {
  operators.forEach {
    // Each and() adds to this group, so the receiver is changed and returned for chaining.
    and(it)
  }
  return this
}

fun Property<String>.likeContains(value: String): Operator<String> {
    // Wraps value in % wildcards, so "orc" matches "Half-orc"; any % or _ inside value also acts
    // as a wildcard.
    return like("%$value%")
}
