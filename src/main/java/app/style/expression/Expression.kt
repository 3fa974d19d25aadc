/*
 * Wraps Mapbox Value so style expressions can be built while the raw Kotlin input is kept in value
 * for later reading. Builder-based instances become [name, args...] arrays and keep value only for
 * literal expressions. parse turns JSON back into an Expression and throws MapboxStyleException on
 * any error or empty result.
 */
package app.style.expression

import com.mapbox.bindgen.Value
import com.mapbox.maps.MapboxStyleException
import com.mapbox.maps.extension.style.utils.TypeUtils

class Expression : Value {
    var value : Any? = null

    /**
     * Like the other constructors, this one keeps the given value.
     */
    constructor(value: Boolean): super(value) {
        this.value = value
    }

    constructor(value: Double): super(value) {
        this.value = value
    }

    constructor(value: Long): super(value) {
        this.value = value
    }

    constructor(value: String?): super(value) {
        this.value = value
    }

    /**
     * Each list element is converted to a Value before the array is built.
     */
    constructor(value: List<*>): super(value.map { TypeUtils.wrapToValue(it) }) {
        this.value = value
    }

    constructor(builder: ExpressionBuilder): super(argumentsOf(builder)) {
        if ("literal" == builder.name) {
            // A literal keeps the value of its last argument. Other builder forms leave value
            // null, and a literal with no arguments throws.
            value = builder.arguments.last().value
        }
    }

    constructor(value: HashMap<String, Value>): super(value) {
        this.value = value
    }

    companion object {

        private fun argumentsOf(builder: ExpressionBuilder) = arrayListOf<Value>()
            .apply {
                add(Value(builder.name))
                addAll(builder.arguments)
            }

        fun parse(jsonExpression: String): Expression =
            Value.fromJson(jsonExpression)?.run {
                error?.let { throw MapboxStyleException(it) }
                value?.unwrapToExpression()
            } ?: throw MapboxStyleException("Plugin is not added to Style yet.")

        @JvmStatic
        fun getProperty(property: String): Expression =
            ExpressionBuilder("get")
                .apply { addArgument(Expression(property)) }
                .build()
    }
}
