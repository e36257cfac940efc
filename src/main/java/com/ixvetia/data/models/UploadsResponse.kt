/*
 * Pairs a list of UploadFile entries with one message string.
 */
package com.ixvetia.data.models

data class UploadsResponse(
    val files: List<UploadFile>,
    val message: String
)
