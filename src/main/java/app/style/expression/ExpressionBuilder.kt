/*
 * Collects named arguments and builds them into an Expression; match expressions are first copied
 * through a fresh builder that simplifies their labels.
 */
package app.style.expression

import com.mapbox.bindgen.Value

open class ExpressionBuilder(val name: String) {

    val arguments = ArrayList<Expression>()

    fun addArgument(expression: Expression) {
        arguments.add(expression)
    }

    fun build(): Expression = when (name) {
        "match" -> ExpressionBuilder("match").apply {
            this@ExpressionBuilder.arguments.withIndex().forEach {
                val isLast = it.index == this@ExpressionBuilder.arguments.lastIndex
                // Match labels given as ["literal", [...]] are unwrapped to plain arrays
                if (it.index % 2 == 1 && !isLast) {
                    val contents = it.value.contents
                    if (contents is List<*>) {
                        contents as List<Value>
                        if ("literal" == contents.first().contents) {
                            val thenContents = contents.last().contents
                            if (thenContents is List<*>) {
                                thenContents as List<Value>
                                // The unwrapped array replaces the original argument, which is
                                // then skipped.
                                return@forEach addArgument(Expression(thenContents))
                            }
                        }
                    }
                }
                addArgument(it.value)
            }
        }.let(::Expression)
        else -> Expression(this)
    }
}
