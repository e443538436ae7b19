/*
 * Metric reporting a count under data_statistics/data_storage_count, with JSON made of category,
 * name and value alone.
 */
package app.core

import org.json.JSONObject

internal class DataStorageMetric(private val value: Int) : app.core.Metric {
    override fun getCategory(): String = "data_statistics"
    override fun getName(): String = "data_storage_count"
    override fun getType(): Int = 7
    override fun getValue(): Any = value
    override fun toJson(): JSONObject = this.metricToJson()
    override fun fillParams(params: JSONObject) {
        // checkParams adds nothing, so no fields are written beyond those three.
        checkParams(params)
    }
    override fun getNumericKeys(): List<Number> = DatabaseNames.numericKeys()
    override fun getKeys(): List<String> = DatabaseNames.keys()
}
