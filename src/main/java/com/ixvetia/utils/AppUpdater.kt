package com.ixvetia.utils

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.lifecycleScope
import com.ixvetia.data.network.APIServices
import com.ixvetia.data.network.ServiceBuilder
import kotlinx.coroutines.launch

object AppUpdater {

    /**
     * Asks the server for the latest version; when it is newer than this build, offers the store
     * page. A forced update can't be put off. Any failure shows nothing.
     */
    fun start(activity: AppCompatActivity) {
        activity.lifecycleScope.launch {
            try {
                val update = ServiceBuilder.buildService(APIServices::class.java).version().body() ?: return@launch
                val installed = activity.packageManager.getPackageInfo(activity.packageName, 0)
                if (update.versionCode <= PackageInfoCompat.getLongVersionCode(installed)) return@launch

                val forced = update.forceUpdate != 0
                AlertDialog.Builder(activity)
                    .setTitle("Update available")
                    .setMessage("A new version of ${update.app} is available.")
                    .setCancelable(!forced)
                    .setPositiveButton("Update") { _, _ ->
                        activity.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
                        )
                    }
                    .apply { if (!forced) setNegativeButton("Later", null) }
                    .show()
            } catch (e: Exception) {
                // No answer, no dialog.
            }
        }
    }
}
