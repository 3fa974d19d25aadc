package app.style.expression

import com.mapbox.bindgen.Value
import com.mapbox.maps.MapboxStyleException

/**
 * Rebuilds an [Expression] from a parsed [Value]. Numbers, booleans and strings become literal
 * expressions. A list led by a string becomes that operator with its arguments rebuilt the same
 * way, except that a "literal" keeps its list payload whole. A list led by anything else stays a
 * plain list, and an object stays a map.
 */
fun Value.unwrapToExpression(): Expression {
    return when (val input = contents) {
        is Double -> Expression(input)
        is Long -> Expression(input)
        is Boolean -> Expression(input)
        is String -> Expression(input)
        is List<*> -> {
            val values = input.map { it as Value }
            val operator = values.firstOrNull()?.contents as? String ?: return Expression(values)
            val payload = values.drop(1)
            ExpressionBuilder(operator).apply {
                if (operator == "literal" && payload.size == 1 && payload[0].contents is List<*>) {
                    addArgument(Expression(payload[0].contents as List<*>))
                } else {
                    payload.forEach { addArgument(it.unwrapToExpression()) }
                }
            }.build()
        }
        is HashMap<*, *> -> {
            @Suppress("UNCHECKED_CAST")
            Expression(input as HashMap<String, Value>)
        }
        else -> throw MapboxStyleException("Not a valid expression: $this")
    }
}
