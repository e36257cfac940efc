/*
 * Retrofit implements this interface at run time: each suspend function becomes one HTTP call on
 * the base URL that ServiceBuilder sets. The Gson converter writes each @Body object as JSON, and
 * @Query, @Path and @Part values go into the URL or the multipart body. Functions that return
 * Response give back the status and the body together for the caller to check.
 */
package com.ixvetia.data.network

import com.ixvetia.data.models.ErrorResponse
import com.ixvetia.data.models.TransactionsResponseItem
import com.ixvetia.data.models.UpdateResponse
import com.ixvetia.data.models.UploadsResponse
import com.ixvetia.data.models.auth.DataResponse
import com.ixvetia.data.models.auth.LoginRequest
import com.ixvetia.data.models.auth.LoginResponse
import com.ixvetia.data.models.auth.RegisterRequest
import com.ixvetia.data.models.auth.RegisterResponse
import com.ixvetia.data.models.group.ContributeRequest
import com.ixvetia.data.models.group.ContributionsResponse
import com.ixvetia.data.models.group.SummaryResponse
import com.ixvetia.data.models.loan.EnableRequest
import com.ixvetia.data.models.loan.LoanRequest
import com.ixvetia.data.models.loan.LoanResponseItem
import com.ixvetia.data.models.loan.LoanSetupRequest
import com.ixvetia.data.models.loan.LoanStatusRequest
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's routes. Calls after login carry the stored token (see ServiceBuilder).
 */
interface APIServices {

    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    @POST("auth/register")
    suspend fun register(@Body request: RegisterRequest): Response<RegisterResponse>

    @GET("data")
    suspend fun allData(): Response<DataResponse>

    @Multipart
    @POST("uploads")
    suspend fun uploadImages(@Part photos: List<MultipartBody.Part>): Response<UploadsResponse>

    /**
     * The page number goes in the query string, e.g. page 2 gives contributions?page=2.
     */
    @GET("contributions")
    suspend fun contributions(@Query("page") page: Int): Response<List<ContributionsResponse>>

    /**
     * Both values go in the query string, e.g. contributions/member?page=1&memberId=5.
     */
    @GET("contributions/member")
    suspend fun memberContributions(
        @Query("page") page: Int,
        @Query("memberId") memberId: Int
    ): Response<List<ContributionsResponse>>

    /**
     * interval fills the path segment, e.g. 30 requests contributions/interval/30.
     */
    @GET("contributions/interval/{interval}")
    suspend fun contributionsInterval(@Path("interval") interval: Int): Response<List<ContributionsResponse>>

    @POST("contribute")
    suspend fun contribute(@Body request: ContributeRequest): Response<ErrorResponse>

    @POST("contribute/all")
    suspend fun contributeAll(@Body request: ContributeRequest): Response<ErrorResponse>

    @GET("summary")
    suspend fun summary(): Response<SummaryResponse>

    /**
     * Returns the parsed body directly, so a non-2xx reply throws HttpException from the call
     * instead of returning a Response.
     */
    @GET("loans")
    suspend fun loans(@Query("page") page: Int): List<LoanResponseItem>

    /**
     * As with loans, the list comes back directly and a non-2xx reply throws.
     */
    @GET("transactions")
    suspend fun transactions(
        @Query("page") page: Int,
        @Query("memberId") memberId: Int
    ): List<TransactionsResponseItem>

    @POST("loans/setup")
    suspend fun setupLoan(@Body request: LoanSetupRequest): Response<ErrorResponse>

    @POST("loans/enable")
    suspend fun enable(@Body request: EnableRequest): Response<ErrorResponse>

    @POST("loans/request")
    suspend fun requestLoan(@Body request: LoanRequest): Response<ErrorResponse>

    @POST("loans/status")
    suspend fun loanStatus(@Body request: LoanStatusRequest): Response<ErrorResponse>

    @GET("version")
    suspend fun version(): Response<UpdateResponse>
}
