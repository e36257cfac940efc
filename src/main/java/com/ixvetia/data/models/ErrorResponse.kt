/*
 * Wraps a single message string that is allowed to be null.
 */
package com.ixvetia.data.models

data class ErrorResponse (val message: String?)
