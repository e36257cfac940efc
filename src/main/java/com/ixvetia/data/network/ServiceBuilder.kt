package com.ixvetia.data.network

import com.ixvetia.utils.PrefManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services. The backend's address is the system property wamu.api.url, so a
 * run on this machine can point the app at a local server.
 */
object ServiceBuilder {

    private const val DEFAULT_URL = "https://api.example/"

    private val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            PrefManager.getToken()?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }
        .build()

    fun <T> buildService(service: Class<T>): T {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("wamu.api.url") ?: DEFAULT_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(service)
    }
}
