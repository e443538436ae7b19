/*
 * Holds its own OkHttpClient instance plus a fixed HTTP endpoint string for pay requests.
 */
package app.device

import okhttp3.OkHttpClient

class JuliangPayClient {
    private val httpClient = OkHttpClient()
    private val payUrl = "http://pay.example/api/v1/cloud_pc/juliang_pay"
}
