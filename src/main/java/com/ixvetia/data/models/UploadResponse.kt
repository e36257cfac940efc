/*
 * Groups a single UploadFile with a message string in one immutable value.
 */
package com.ixvetia.data.models

data class UploadResponse(
    val file: UploadFile,
    val message: String
)
