/*
 * Tests the app's shared core without any screens. It checks how the network stack and use case
 * turn HTTP statuses into errors, that stored token and language become request headers, and how
 * handleError reads error bodies. It also checks that session values survive in preferences and
 * how the validators accept or reject input. Robolectric supplies the application context that
 * PreferencesGateway needs.
 */
package com.dormemex.app

import org.robolectric.RuntimeEnvironment
import com.dormemex.app.data.cache.PreferencesGateway
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.currency_model.Currency
import com.dormemex.app.data.repository.base.BaseRepositoryImpl
import com.dormemex.app.data.repository.home.HomeRepositoryImp
import com.dormemex.app.data.utils.handleError
import com.dormemex.app.di.NetWorkModule
import com.dormemex.app.usecase.Validations
import com.dormemex.app.usecase.categories.CategoriesUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {
    private val gateway = PreferencesGateway(RuntimeEnvironment.getApplication())
    /**
     * The network client is built over the same gateway, so values saved through base reach the
     * request headers.
     */
    private val base = BaseRepositoryImpl(gateway)

    /** A use case over the real repository, Retrofit and OkHttp client, as Hilt joins them. */
    private fun categoriesAnswering(vararg answers: MockResponse): List<String?> {
        val server = MockWebServer()
        // Answers are queued before start and served in order, one per request.
        answers.forEach { server.enqueue(it) }
        server.start()
        try {
            // This is wired from the same NetWorkModule providers the app uses, with the mock
            // server's /api/ path as the base URL.
            val retrofit = NetWorkModule.provideRetrofitClient(
                NetWorkModule.provideOkHttpClient(NetWorkModule.provideLoggingInterceptor(), gateway),
                server.url("/api/").toString(),
                NetWorkModule.provideConverterFactory()
            )
            val useCase = CategoriesUseCase(base, HomeRepositoryImp(NetWorkModule.provideWeatherApi(retrofit), gateway, base))
            // Each queued answer gets one getCategories call, so call n meets answer n. Any
            // failure becomes "error:" plus its message, so results compare as plain strings.
            return answers.map {
                runBlocking {
                    try {
                        // first() takes the first emission, and the names are joined with ", ".
                        useCase.getCategories().first().joinToString { c -> c.name.toString() }
                    } catch (th: Throwable) {
                        "error:" + th.message
                    }
                }
            }
        } finally {
            // The server is shut down even when building the client or a call throws.
            server.shutdown()
        }
    }

    @Test
    fun useCaseMapsEachStatusToItsError() {
        val results = categoriesAnswering(
            MockResponse().setBody("""{"data":{"categories":[{"id":1,"name":"Cats"}]}}"""),
            MockResponse().setResponseCode(400).setBody("""{"errors":[{"key":"name","value":"Name is required"}]}"""),
            MockResponse().setResponseCode(401).setBody("{}"),
            MockResponse().setResponseCode(404).setBody("{}"),
            MockResponse().setResponseCode(500).setBody("{}"),
            MockResponse().setResponseCode(503).setBody("{}"),
            MockResponse().setResponseCode(422).setBody("{}")
        )
        // A 200 yields the names and a 400 yields the first errors value. 401, 404, 500 and 503
        // each map to a fixed message, while the unmapped 422 leaves a null message, shown as
        // "error:null".
        assertEquals(
            listOf("Cats", "error:Name is required", "error:unAuthroized", "error:not_found",
                "error:serverError", "error:maintenanceMode", "error:null"),
            results
        )
    }

    @Test
    fun requestsCarryTheStoredTokenAndLanguage() {
        base.saveToken("T1")
        base.setLang("en")
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"data":{"categories":[]}}"""))
        server.start()
        val client = NetWorkModule.provideOkHttpClient(NetWorkModule.provideLoggingInterceptor(), gateway)
        // A plain client call is enough, since the headers are added by the client and not by
        // Retrofit.
        client.newCall(okhttp3.Request.Builder().url(server.url("/x")).build()).execute().close()
        val request = server.takeRequest()
        server.shutdown()
        // The stored token is sent after "Bearer ", and the stored language goes in
        // Accept-Language.
        assertEquals("Bearer T1", request.getHeader("Authorization"))
        assertEquals("en", request.getHeader("Accept-Language"))
    }

    @Test
    fun handleErrorReadsTheFirstMessageOfEachBodyForm() {
        fun read(json: String) = handleError(json.toResponseBody())
        // A top-level errors array wins over message, then a nested data.errors, then a plain
        // error string, then data.message.
        assertEquals("Bad phone", read("""{"errors":[{"key":"phone","value":"Bad phone"}],"message":"x"}"""))
        assertEquals("Inner", read("""{"data":{"errors":[{"key":"k","value":"Inner"}]}}"""))
        assertEquals("Plain", read("""{"error":"Plain"}"""))
        assertEquals("Only message", read("""{"data":{"message":"Only message"}}"""))
    }

    @Test
    fun baseRepositoryKeepsTheSession() {
        // Fresh preferences give currency id 0, no login and no token.
        assertEquals(0, base.currency.id)
        assertFalse(base.isLogin || base.hasToken)
        base.saveUser(UserModel(name = "Sara", currency = "$"))
        base.saveToken("tok")
        base.saveLogin(true)
        base.setLang("en")
        base.setCurrency(Currency(id = 2, label = "$", code = "USD"))
        // A new repository over a new gateway reads the same stored preferences, so the values
        // were persisted, not only held in memory.
        val again = BaseRepositoryImpl(PreferencesGateway(RuntimeEnvironment.getApplication()))
        assertEquals("Sara", again.loadUser()?.name)
        assertEquals("tok", again.token)
        assertTrue(again.isLogin && again.hasToken)
        assertEquals("en", again.lang)
        assertEquals(Currency(id = 2, label = "$", code = "USD"), again.currency)
    }

    @Test
    fun validationsAcceptOnlyWellFormedFields() {
        // A leading + is allowed in a phone and letters are not. A mail needs a dot in its domain,
        // five characters are too short for a password, mismatched passwords fail, and a code with
        // a letter is rejected.
        assertTrue(Validations.isValidPhone("+966501234567"))
        assertFalse(Validations.isValidPhone("05a1"))
        assertTrue(Validations.isValidMail("a@b.co"))
        assertFalse(Validations.isValidMail("a@b"))
        assertFalse(Validations.isValidPass("12345"))
        assertFalse(Validations.isPassMatched("secret1", "secret2"))
        assertFalse(Validations.isValidCode("12a4"))
    }
}
