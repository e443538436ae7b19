/*
 * Metric for a single API call, carrying the API name and time into the JSON built by
 * metricToJson.
 */
package app.core

import android.text.TextUtils
import org.json.JSONObject

class ApiUsageMetric(var apiName: String, var apiTime: Long) : Metric {
    /**
     * Each instance counts as exactly one call.
     */
    private val value: Long = 1

    override fun getCategory(): String = "sdk_usage"
    override fun getName(): String = "api_usage"

    override fun getType(): Int = 7

    override fun getValue(): Any = getAggregateValue()

    override fun toJson(): JSONObject = this.metricToJson()

    override fun fillParams(params: JSONObject) {
        with(params) {
            put("api_name", apiName)
            put("api_time", apiTime)
        }
    }

    override fun getNumericKeys(): List<Number> = DatabaseNames.numericKeys()
    /**
     * An empty apiName falls back to the default keys; otherwise category, name and api_name form
     * the key.
     */
    override fun getKeys(): List<String> = if (TextUtils.isEmpty(apiName)) {
        DatabaseNames.keys()
    } else {
        listOf("metrics_category", "metrics_name", "api_name")
    }

    fun getAggregateValue(): Long = value
}
