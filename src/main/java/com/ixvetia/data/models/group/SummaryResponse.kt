/*
 * Bundles group and member summaries with the per-round amount; the round, member-round and loan
 * parts may be null.
 */
package com.ixvetia.data.models.group

import com.ixvetia.data.models.loan.LoanDetail

data class SummaryResponse(
    val amountPerRound: Double,
    val group: GroupSummary,
    val member: MemberSummary,
    val round: ContributionsResponse?,
    val memberRound: ContributionsResponse?,
    val loan: LoanDetail?
)
