package app.ui.extensions

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement
import sqlquery.Condition
import sqlquery.ConditionGroup
import sqlquery.Operator
import sqlquery.SelectQuery
import sqlquery.property.Column

/**
 * Changes this query in place and returns it for chaining.
 */
fun <T: BaseRulesElement> SelectQuery<T>.filterBySources(enabledSources: Int): SelectQuery<T> {
  BaseRulesElement.filterBySources(this, enabledSources)
  return this
}

fun ConditionGroup.applyOperators(vararg operators: Operator): ConditionGroup {
  operators.forEach {
    add(it)
  }
  return this
}

/**
 * Matches value anywhere, e.g. "orc" matches "Sorcerer".
 */
fun Column<String>.likeContains(value: String): Condition<String> {
    return like("%$value%")
}
