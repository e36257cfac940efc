/*
 * Wraps the backend calls for data, image uploads, contributions and summaries so that each
 * suspend method returns a ResultState instead of a raw response or a thrown exception. Most
 * methods share one pattern: a successful response with a body becomes Success, an error body
 * becomes a message through parseErrorMessage, anything else gets a fixed unexpected-response
 * message, and an exception escaping the call becomes an internet error. One api instance, built
 * from ServiceBuilder when the repository is created, serves every call.
 */
package com.ixvetia.data.repository

import android.net.Uri
import com.ixvetia.data.models.ErrorResponse
import com.ixvetia.data.models.UploadFile
import com.ixvetia.data.models.auth.DataResponse
import com.ixvetia.data.models.group.ContributeRequest
import com.ixvetia.data.models.group.ContributionsResponse
import com.ixvetia.data.models.group.SummaryResponse
import com.ixvetia.data.network.APIServices
import com.ixvetia.data.network.ServiceBuilder
import com.ixvetia.utils.ResultState
import com.ixvetia.utils.parseErrorMessage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class DataRepository {

    /**
     * Built once per repository instance; every method below reuses it.
     */
    private val api = ServiceBuilder.buildService(APIServices::class.java)

    suspend fun allData(): ResultState<DataResponse> {
        return try {
            val response = api.allData()
            val body = response.body()
            // Success needs both a successful status and a non-null body. A successful response
            // with an empty body falls through to the branches below, where errorBody is normally
            // null, so it gives the unexpected-response message.
            if (response.isSuccessful && body != null) {
                ResultState.Success(body)
            } else if (response.errorBody() != null) {
                ResultState.Error(parseErrorMessage(response.errorBody()))
            } else {
                ResultState.Error("Unexpected server response")
            }
        } catch (e: Exception) {
            // Any exception, including a failure to parse the body, is reported as a connectivity
            // problem, and the exception itself is discarded.
            ResultState.Error("Please check your internet")
        }
    }

    /**
     * Uploads a list of images to the backend.
     * Returns a ResultState that, on success, holds the uploaded files.
     */
    suspend fun uploadImages(uris: List<Uri>): ResultState<List<UploadFile>> = withContext(Dispatchers.IO) {
        // The whole body runs on the IO dispatcher, so the file parts and the network call stay
        // off the caller's thread.
        try {
            // Convert list of URIs into a list of MultipartBody.Parts
            val parts = uris.mapNotNull { uri ->
                try {
                    // Only the URI's path is used. A URI with no path is dropped from the list
                    // rather than failing the whole upload.
                    val file = File(uri.path ?: return@mapNotNull null)
                    val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                    // Form field name the server reads the images from
                    MultipartBody.Part.createFormData("photos", file.name, requestFile)
                } catch (e: Exception) {
                    // A URI whose part cannot be built is logged and skipped, so one bad file does
                    // not stop the others.
                    e.printStackTrace()
                    null
                }
            }

            // For example, three URIs that yield no parts return this error without contacting the
            // server.
            if (parts.isEmpty()) return@withContext ResultState.Error("No valid images to upload")

            val response = api.uploadImages(parts)

            // Unlike the other methods, a successful status alone is enough here, even when the
            // body is missing.
            if (response.isSuccessful) {
                // A missing body or file list yields an empty list
                ResultState.Success(response.body()?.files ?: emptyList())
            } else if (response.errorBody() != null) {
                ResultState.Error(parseErrorMessage(response.errorBody()))
            } else {
                ResultState.Error("Unexpected server response")
            }
        } catch (e: Exception) {
            ResultState.Error("Please check your internet")
        }
    }

    /**
     * Every contribution type uses id. GROUP and PER_INTERVAL both call the interval endpoint,
     * while PER_MEMBER passes 0 as the first argument and id as the second.
     */
    suspend fun getContributions(contributionType: CONTRIBUTIONS, id: Int?): ResultState<List<ContributionsResponse>> {
        return try {
            val response = when(contributionType) {
                CONTRIBUTIONS.GROUP -> {
                    api.contributionsInterval(id!!)
                }
                CONTRIBUTIONS.PER_INTERVAL -> {
                    api.contributionsInterval(id!!)
                }
                CONTRIBUTIONS.PER_MEMBER -> {
                    api.memberContributions(0, id!!)
                }
            }

            val body = response.body()
            if (response.isSuccessful && body != null) {
                ResultState.Success(body)
            } else if (response.errorBody() != null) {
                ResultState.Error(parseErrorMessage(response.errorBody()))
            } else {
                ResultState.Error("Unexpected server response")
            }
        } catch (e: Exception) {
            ResultState.Error("Please check your internet")
        }
    }

    suspend fun contribute(contributeRequest: ContributeRequest, all: Boolean): ResultState<ErrorResponse?> {
        return try {
            // The all flag chooses between the contributeAll and contribute endpoints. Both take
            // the same request and share the result handling below.
            val response = if (all) api.contributeAll(contributeRequest) else api.contribute(contributeRequest)
            val body = response.body()

            if (response.isSuccessful && body != null) {
                ResultState.Success(body)
            } else if (response.errorBody() != null) {
                ResultState.Error(parseErrorMessage(response.errorBody()))
            } else {
                ResultState.Error("Unexpected server response")
            }
        } catch (e: Exception) {
            ResultState.Error("Please check your internet")
        }
    }

    suspend fun getSummary(): ResultState<SummaryResponse?> {
        return try {
            val response = api.summary()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                ResultState.Success(body)
            } else if (response.errorBody() != null) {
                ResultState.Error(parseErrorMessage(response.errorBody()))
            } else {
                ResultState.Error("Unexpected server response")
            }
        } catch (e: Exception) {
            ResultState.Error("Please check your internet")
        }
    }

    /**
     * Selects which endpoint getContributions queries.
     */
    enum class CONTRIBUTIONS {
        GROUP, PER_INTERVAL, PER_MEMBER
    }
}
