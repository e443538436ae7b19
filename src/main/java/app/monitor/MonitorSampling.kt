package app.monitor

import logging.DefaultLogger
import java.util.UUID
import kotlin.math.abs

object MonitorSampling {
    var samplingPercent = 5
    val sampleKey = UUID.randomUUID().toString()
    /**
     * Set once at init, after its declared inputs; later samplingPercent changes don't update it.
     */
    var sampled = shouldSample()

    // Buckets the random per-process key into 0..99 and compares it with the sampling percentage.
    fun shouldSample(): Boolean {
        val hash = abs(sampleKey.hashCode() % 100)
        DefaultLogger.getInstance().verbosePlain("MonitorSampling hash $hash")
        DefaultLogger.getInstance().verbosePlain("MonitorSampling samplingPercent $samplingPercent")
        // With 5, buckets 0..5 pass: six of 100.
        return hash <= samplingPercent
    }
}
