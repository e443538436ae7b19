/*
 * Metric for a process event, tagged with a dimension, the process id and the current sampling
 * key; an error code is written for dimension 13.
 */
package app.core

import app.monitor.MonitorSampling
import org.json.JSONObject

internal class ProcessEventMetric(val dimension0: Long, val processId: String, private val value: Long) : app.core.Metric {
    /**
     * -1 marks the code as unset, which getKeys uses to leave out err_code.
     */
    var errCode: Int = -1

    override fun getCategory(): String = "event"
    override fun getName(): String = "event_process"
    override fun getType(): Int = 7
    override fun getValue(): Any = value
    override fun toJson(): JSONObject = this.metricToJson()
    override fun fillParams(params: JSONObject) {
        with(params) {
            put("dims_0", dimension0)
            put("process_id", processId)
            put("launch_id", MonitorSampling.sampleKey)
            // Only dimension 13 writes err_code, even when errCode is still -1.
            if (dimension0 == 13L) {
                put("err_code", errCode)
            }
        }
    }
    override fun getNumericKeys(): List<Number> = DatabaseNames.numericKeys()
    /**
     * The key set follows errCode rather than dimension0, so err_code is a key whenever a code was
     * assigned.
     */
    override fun getKeys(): List<String> = if (errCode == -1) {
        listOf("metrics_category", "metrics_name", "dims_0", "launch_id", "process_id")
    } else {
        listOf("metrics_category", "metrics_name", "dims_0", "launch_id", "process_id", "err_code")
    }
}
