/*
 * Pulls the three payV2 result fields out of the SDK's map once, at construction, and exposes them
 * through getters.
 */
package com.braberio.watermelon.main

/**
 * Reads the answer of the Alipay SDK's payV2: "resultStatus" ("9000" means paid), "result" and
 * "memo". A missing key reads as null.
 */
class PayResultParser(raw: Map<String, String>?) {

    private val resultStatus: String? = raw?.get("resultStatus")
    private val result: String? = raw?.get("result")
    private val memo: String? = raw?.get("memo")

    fun resultStatus(): String? = resultStatus

    fun result(): String? = result

    fun memo(): String? = memo

    /**
     * Each value is wrapped in literal braces, so a null map gives
     * resultStatus={null};memo={null};result={null}.
     */
    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
