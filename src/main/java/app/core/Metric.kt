/*
 * Contract a metric implements to be reported: category, name, value, JSON params.
 */
package app.core

import org.json.JSONObject

interface Metric : MetricBase {
    fun getCategory(): String
    fun getValue(): Any
    fun toJson(): JSONObject
    fun fillParams(params: JSONObject)
    fun getName(): String
}
