/*
 * Three getters with no defaults, so every implementing class must supply each of them.
 */
package app.core

/**
 * What the metric aggregation reads of a metric: its type and the keys it groups by.
 */
interface MetricBase {
    fun getType(): Int

    fun getNumericKeys(): List<Number>

    fun getKeys(): List<String>
}
