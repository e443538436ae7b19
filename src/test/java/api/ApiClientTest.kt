/*
 * Runs the API client against a local backend that is started for each test and stopped after it.
 * Requests go through Retrofit with Moshi and a call adapter that yields ApiResponse values. An
 * interceptor stamps every request with the token field as a bearer header. The test requests an
 * SMS code and checks that a wrong code is refused. It then reads the real code from the server,
 * logs in, and stores the token so later requests carry it.
 */
package api

import app.network.adapter.ApiResponseCallAdapterFactory
import com.braberio.watermelon.core.model.BaseResultV1
import com.skydoves.sandwich.ApiResponse
import kotlinx.coroutines.runBlocking
import network.JsonBodyFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import server.BackendServer

/** The app's API client against the stand-in backend on this machine: SMS login, then the user's own info. */
class ApiClientTest {
    private var token = ""
    private lateinit var api: ApiClient

    @Before
    fun start() {
        // start returns the port it listens on, and the base URL below is built from it.
        val port = BackendServer.start(0)
        val http = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/").client(http)
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
            .build()
        api = ApiClient(retrofit.create(WmApiService::class.java))
    }

    @After
    fun stop() = BackendServer.stop()

    private fun body(vararg pairs: Pair<String, String>) =
        JsonBodyFactory.create(JSONObject(pairs.toMap()), "application/json".toMediaType())

    private fun <T> ApiResponse<BaseResultV1<T>>.ok(): BaseResultV1<T> {
        // Fails with the response's toString as the message when the call did not succeed, so an
        // HTTP or network error shows in the report.
        assertTrue(toString(), this is ApiResponse.Success)
        return (this as ApiResponse.Success).data
    }

    @Test
    fun smsLoginThenUserInfo() = runBlocking {
        val phone = "13800000000"
        assertEquals(200, api.sendSms(body("phone" to phone)).ok().code)
        val wrong = api.login(body("phone" to phone, "code" to "000000", "inviteCode" to "")).ok()
        assertTrue(wrong.code != 200)

        val code = BackendServer.current().smsCode(phone)
        val login = api.login(body("phone" to phone, "code" to code, "inviteCode" to "")).ok()
        assertEquals(200, login.code)
        token = login.data!!.accessToken
        assertTrue(token.isNotEmpty())

        val user = api.getUserInfo(token).ok()
        assertEquals(phone, user.data!!.phone)
    }
}
