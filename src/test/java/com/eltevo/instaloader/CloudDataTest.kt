/*
 * Exercises the network layer in four steps. It checks how safeApiCall turns a response or a
 * thrown exception into one ApiResponse, and how ApiResponse.Error renders its message. It also
 * checks how MainRepositoryImpl maps server errors to UiState messages, and how
 * InternetInterceptor consults the connection service. Each test builds only the collaborator it
 * needs: an anonymous data source, a ServerApi whose answer is swapped through a captured
 * variable, or an OkHttp client whose last interceptor answers without touching the network.
 */
package com.eltevo.instaloader

import com.eltevo.instaloader.common.data.AbstractBaseCloudDataSource
import com.eltevo.instaloader.common.model.ApiResponse
import com.eltevo.instaloader.common.model.UiState
import com.eltevo.instaloader.retrofit.api.ServerApi
import com.eltevo.instaloader.retrofit.exception.NoInternetException
import com.eltevo.instaloader.retrofit.interceptor.InternetInterceptor
import com.eltevo.instaloader.retrofit.service.InternetConnectionService
import com.eltevo.instaloader.screens.main.data.MainCloudDataSourceImpl
import com.eltevo.instaloader.screens.main.data.MainRepositoryImpl
import com.eltevo.instaloader.screens.main.enums.MediaType
import com.eltevo.instaloader.screens.main.remote.MediaResponse
import com.eltevo.instaloader.screens.main.remote.ProviderResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class CloudDataTest {
    /**
     * safeApiCall comes from the abstract base, so an empty anonymous subclass is enough to call
     * it.
     */
    private val source = object : AbstractBaseCloudDataSource() {}

    private fun error(code: Int, body: String) = Response.error<String>(code, body.toResponseBody())

    /**
     * Runs the call and collects the whole flow; single() asserts that exactly one value is
     * emitted for every outcome.
     */
    private fun outcome(call: suspend () -> Response<String>): ApiResponse<String> = runBlocking {
        source.safeApiCall(call).toList().single()
    }

    /**
     * Casts to Error, so it throws ClassCastException on a Success. It packs the message resource,
     * code and parsed error body for one-line comparison.
     */
    private fun ApiResponse<*>.failure() = (this as ApiResponse.Error).let { Triple(it.message, it.code, it.errorResponse) }

    @Test
    fun safeApiCallMapsEveryOutcome() {
        val success = outcome { Response.success("body") } as ApiResponse.Success
        assertEquals("body" to 200, success.data to success.responseCode)
        // A 404 with a JSON body keeps its code and yields a parsed error body. A 400 whose body
        // is not JSON keeps its code but has no error body.
        val parsed = outcome { error(404, "{}") }.failure()
        assertEquals(R.string.something_went_wrong to 404, parsed.first to parsed.second)
        assertNotNull(parsed.third)
        assertEquals(Triple(R.string.something_went_wrong, 400, null), outcome { error(400, "not json{") }.failure())
        // Thrown exceptions carry no code. An HttpException maps to the server-error message, an
        // IOException to the internet message, and any other exception to the generic one.
        assertEquals(Triple(R.string.server_error, null, null), outcome { throw HttpException(error(502, "")) }.failure())
        assertEquals(Triple(R.string.check_internet, null, null), outcome { throw IOException() }.failure())
        assertEquals(Triple(R.string.something_went_wrong, null, null), outcome { throw IllegalStateException() }.failure())
        // A 200 with a null body counts as a failure, not as a Success holding null.
        assertEquals(Triple(R.string.something_went_wrong, null, null), outcome { Response.success<String>(null) }.failure())
        // A collector that stops after the first value.
        assertEquals("body", (runBlocking { source.safeApiCall { Response.success("body") }.first() } as ApiResponse.Success).data)
    }

    @Test
    fun errorToStringResolvesItsMessage() {
        val context = AppDriver.app
        assertEquals(context.getString(R.string.check_internet), ApiResponse.Error(R.string.check_internet).toString(context))
        // An Error built only with a response code has no message resource, so toString returns
        // null rather than some fallback text.
        assertNull(ApiResponse.Error(responseCode = 500).toString(context))
    }

    @Test
    fun repositoryReports500AsInvalidLinkAndOtherCodesByTheirMessage() {
        // Mutable, so message() can change what every endpoint returns between calls.
        var response: Response<List<MediaResponse>> = Response.success(emptyList())
        val api = object : ServerApi {
            override suspend fun getPhoto(url: String) = response
            override suspend fun getStories(url: String, stories: Boolean) = response
            override suspend fun getProfile(url: String, avatar: Boolean) = response
            override suspend fun getReels(url: String) = response
            override suspend fun getAdsProvider(url: String): Response<ProviderResponse> = throw IOException()
        }
        val context = AppDriver.app
        val repository = MainRepositoryImpl(MainCloudDataSourceImpl(api), context)
        // Sets the response to an error with the given code, loads through getPhoto and returns
        // the Error's message. The cast fails if the repository emits anything but a single Error.
        fun message(code: Int): String? {
            response = Response.error(code, "{}".toResponseBody())
            return (runBlocking { repository.getPhoto("x").toList().single() } as UiState.Error).message
        }
        // A 500 is reported as an invalid link, while a 404 gets the generic message.
        assertEquals(context.getString(R.string.invalid_link), message(500))
        assertEquals(context.getString(R.string.something_went_wrong), message(404))
        // The success case goes through getStories and checks that the MediaResponse's two strings
        // reach the model as image "i" and downloadUrl "d".
        response = Response.success(listOf(MediaResponse(MediaType.IMAGE, "i", "d", null)))
        val data = (runBlocking { repository.getStories("x").toList().single() } as UiState.Success).data
        assertEquals(listOf("i" to "d"), data.map { it.image to it.downloadUrl })
    }

    @Test
    fun interceptorFailsOfflineAndPassesOnlineRequestsAndErrors() {
        // Connectivity answers, one popped per check. removeFirst throws if the interceptor checks
        // more often than answers were queued, and the finally block asserts that none are left
        // over.
        val online = ArrayDeque<Boolean>()
        var failure: IOException? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(InternetInterceptor(object : InternetConnectionService {
                override fun checkInternetConnection() = online.removeFirst()
            }))
            .addInterceptor { chain ->
                failure?.let { throw it }
                // Ends the chain without a network call: it rethrows the preset failure if one is
                // set, otherwise it builds a 204 response with an empty body.
                okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(204).message("").body("".toResponseBody()).build()
            }.build()
        // Queues the connectivity answers, executes one request and returns either the status code
        // or the caught IOException.
        fun call(vararg states: Boolean): Any = try {
            online.addAll(states.toList())
            client.newCall(Request.Builder().url("https://backend.example/").build()).execute().code
        } catch (e: IOException) {
            e
        } finally {
            assertTrue(online.isEmpty())
        }
        assertEquals(204, call(true))
        // Offline, the interceptor makes two checks, both false, and the call fails with
        // NoInternetException.
        assertTrue(call(false, false) is NoInternetException)
        failure = IOException("reset")
        // With a transport failure, a second check that still reports online rethrows the very
        // same IOException. One that reports offline wraps it as the cause of a
        // NoInternetException.
        assertSame(failure, call(true, true))
        assertSame(failure, (call(true, false) as NoInternetException).cause)
    }
}
