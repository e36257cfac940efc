/*
 * Declares the paged fetches for contributions, loans and transactions, each returning a
 * ResultState that wraps a list, so implementations report failures as values instead of throwing.
 */
package com.ixvetia.data.repository.interfaces

import com.ixvetia.data.models.TransactionsResponseItem
import com.ixvetia.data.models.group.ContributionsResponse
import com.ixvetia.data.models.loan.LoanResponseItem
import com.ixvetia.data.repository.DataRepository
import com.ixvetia.utils.ResultState

interface ContributionsRepository<T> {
    /**
     * memberId is required for every contribution type, even where the implementation does not use
     * it.
     */
    suspend fun getContributions(
        contributionType: DataRepository.CONTRIBUTIONS,
        page: Int,
        memberId: Int
    ): ResultState<List<ContributionsResponse>>

    suspend fun getLoans(page: Int): ResultState<List<LoanResponseItem>>
    suspend fun getTransactions(
        page: Int,
        memberId: Int
    ): ResultState<List<TransactionsResponseItem>>

}
