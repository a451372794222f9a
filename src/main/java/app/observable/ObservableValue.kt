/*
 * Holds one value behind getValue and setValue with change hooks. setValue asks beforeChange
 * first. Only when that returns true does it store the new value and then call afterChange with
 * the old and new values.
 */
package app.observable

import com.inmobi.media.pa
import p4.i_2

abstract class ObservableValue(
    initialValue: pa?
) {
    private var value: Any? = initialValue

    abstract fun afterChange(
        property: i_2,
        oldValue: Any?,
        newValue: Any?
    )

    open fun beforeChange(
        property: i_2,
        oldValue: Any?,
        newValue: Any?
    ): Boolean = true

    open fun getValue(thisRef: Any?, property: i_2): Any? = value

    open fun setValue(thisRef: Any?, property: i_2, value: Any?) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) return
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
