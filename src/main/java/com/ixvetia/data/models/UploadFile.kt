/*
 * Describes one uploaded file: its field and file names, storage destination and path, encoding,
 * MIME type and Int size.
 */
package com.ixvetia.data.models

data class UploadFile(
    val destination: String,
    val encoding: String,
    val fieldname: String,
    val filename: String,
    val mimetype: String,
    val originalname: String,
    val path: String,
    val size: Int
)
