/*
 * Fetches paged contributions, loans and transactions from the API service and turns each outcome
 * into a ResultState, so callers get Success or Error instead of exceptions. Contributions come
 * back as a response object whose status and body are checked here. Loans and transactions arrive
 * as plain lists, so their failures reach callers only through the catch blocks.
 */
package com.ixvetia.data.repository.implentations

import android.util.Log

import com.ixvetia.data.models.TransactionsResponseItem
import com.ixvetia.data.models.group.ContributionsResponse
import com.ixvetia.data.models.loan.LoanResponseItem
import com.ixvetia.data.network.APIServices
import com.ixvetia.data.repository.DataRepository
import com.ixvetia.data.repository.interfaces.ContributionsRepository
import com.ixvetia.utils.ResultState
import com.ixvetia.utils.parseErrorMessage

class ContributionsRepositoryImpl(private val apiService: APIServices) :
    ContributionsRepository<ContributionsResponse> {

    override suspend fun getContributions(
        contributionType: DataRepository.CONTRIBUTIONS,
        page: Int,
        memberId: Int
    ): ResultState<List<ContributionsResponse>> {
        return try {

            // The contribution type picks the endpoint: GROUP and any other value fetch the group
            // list for the page. Only PER_MEMBER sends memberId, so memberId is ignored for every
            // other type.
            val response = when (contributionType) {
                DataRepository.CONTRIBUTIONS.GROUP -> {
                    apiService.contributions(page)
                }

                DataRepository.CONTRIBUTIONS.PER_MEMBER -> {
                    apiService.memberContributions(page, memberId)
                }

                else -> {
                    apiService.contributions(page)
                }
            }
            val body = response.body()

            // Success needs both a successful status and a non-null body, so a successful reply
            // with an empty body falls through to the error branches below.
            if (response.isSuccessful && body != null) {
                ResultState.Success(body)
            } else {
                if (response.errorBody() != null) {
                    ResultState.Error(response.errorBody().parseErrorMessage())
                } else {
                    ResultState.Error("Unexpected server response")
                }
            }

        } catch (e: Exception) {
            // Any thrown exception, such as a network failure, becomes an Error carrying its
            // message, or a fixed text when the message is null.
            Log.e("ContributionsRepository", "Error: ${e.message}")
            ResultState.Error(e.message ?: "An error occurred")
        }
    }


    override suspend fun getLoans(page: Int): ResultState<List<LoanResponseItem>> {
        return try {
            // The list is wrapped as it arrives, so an empty list still counts as Success.
            val body = apiService.loans(page)


            ResultState.Success(body)


        } catch (e: Exception) {
            Log.e("ContributionsRepository", "Error: ${e.message}")
            ResultState.Error(e.message ?: "An error occurred")
        }
    }

    override suspend fun getTransactions(
        page: Int,
        memberId: Int
    ): ResultState<List<TransactionsResponseItem>> {
        return try {
            val body = apiService.transactions(page, memberId)

            ResultState.Success(body)


        } catch (e: Exception) {
            Log.e("ContributionsRepository", "Error: ${e.message}")
            ResultState.Error(e.message ?: "An error occurred")
        }
    }

}
