/*
 * Shared helpers that turn a metric into JSON and supply an empty params hook.
 */
package app.core

import logging.DefaultLogger
import org.json.JSONObject

fun Metric.metricToJson(): JSONObject {
    val json = JSONObject()
    try {
        json.put("metrics_category", getCategory())
        json.put("metrics_name", getName())
        json.put("metrics_value", getValue())
        fillParams(json)
    } catch (t: Throwable) {
        DefaultLogger.getGlobalLogger().warnPlainThrowable("JSON handle failed", t)
    }
    return json
}

// Default parameter hook: adds nothing to the params.
fun Metric.checkParams(params: JSONObject) { }
