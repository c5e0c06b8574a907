package misavia.com.api_associates_lib.utils.network

import misavia.com.api_associates_lib.BuildConfig

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit on BuildConfig.BASE_URL; the system property "aeps.baseUrl" points it at another host.
 */
class ApiClient {

    fun <S> createService(serviceClass: Class<S>): S {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("aeps.baseUrl") ?: BuildConfig.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(serviceClass)
    }
}
