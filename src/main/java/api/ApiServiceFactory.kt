package api

import app.ble.gatt.AdManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The server's base URL is the system property "edebugger.api.url", else http://127.0.0.1:8787/
 * (this machine); the service is rebuilt when the setting changes. Each call carries the signed-in
 * user's access token in the "token" header.
 */
object ApiServiceFactory {
    const val BASE_URL_PROPERTY = "edebugger.api.url"
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8787/"

    private var service: ApiService? = null
    private var serviceUrl = ""

    fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL

    @Synchronized
    fun create(): ApiService {
        val url = baseUrl()
        // Retrofit fixes the base URL when it is built, so a changed property needs a new service.
        if (service == null || url != serviceUrl) {
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val token = AdManager.currentUser?.accessToken ?: ""
                    chain.proceed(chain.request().newBuilder().header("token", token).build())
                }
                .build()
            service = Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
            serviceUrl = url
        }
        return service!!
    }
}
