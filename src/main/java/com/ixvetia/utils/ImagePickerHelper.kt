package com.ixvetia.utils

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File

/**
 * Picks an image and hands onPicked a file Uri of a copy in the cache, so the upload can read it as
 * a plain file. Must be created while the owner may still register for results (an activity's
 * onCreate, a fragment up to onCreateView).
 */
class ImagePickerHelper(owner: ActivityResultCaller, private val context: Context, onPicked: (Uri) -> Unit) {

    private val launcher = owner.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { onPicked(copyToCache(it)) }
    }

    fun pickImage() = launcher.launch("image/*")

    private fun copyToCache(uri: Uri): Uri {
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: "jpg"
        val file = File(context.cacheDir, "image_${System.currentTimeMillis()}.$extension")
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        return Uri.fromFile(file)
    }
}
