/*
 * Holds the two calls that reach the firmware server: requestFirmware, run by FirmwarePagingSource
 * for each device in a page, fetches and parses a device's file list on the IO dispatcher;
 * downloadFirmware takes one of those entries and leaves the transfer to the system
 * DownloadManager.
 */
package io.github.tortarel.midoze.remote.requests

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** The firmware server: here this machine, where the stand-in of stubs/ listens. */
const val FIRMWARE_SERVER = "http://localhost:8642"

data class FirmwareEntity(val firmwareVersion: String, val firmwareUrl: String)

/** Asks the firmware server for a wearable's firmware files: none when it holds none (404). */
suspend fun requestFirmware(deviceName: String): List<FirmwareEntity> = withContext(Dispatchers.IO) {
    /**
     * Uri.encode escapes spaces as %20, so Mi Band 6 asks for /firmware/Mi%20Band%206.
     */
    val connection = URL("$FIRMWARE_SERVER/firmware/${Uri.encode(deviceName)}").openConnection() as HttpURLConnection
    when (connection.responseCode) {
        HttpURLConnection.HTTP_NOT_FOUND -> emptyList()
        HttpURLConnection.HTTP_OK -> {
            // The body is read as a JSON array of objects with string version and url fields,
            // giving one FirmwareEntity per element in the server's order.
            val files = JSONArray(connection.inputStream.bufferedReader().use { it.readText() })
            List(files.length()) {
                val file = files.getJSONObject(it)
                FirmwareEntity(file.getString("version"), file.getString("url"))
            }
        }
        else -> throw IOException("Firmware server: ${connection.responseCode}")
    }
}

/** Queues the entity's file with DownloadManager, saved as Downloads/<device name>/<file name>. */
fun downloadFirmware(context: Context, deviceName: String, entity: FirmwareEntity) {
    val uri = Uri.parse(entity.firmwareUrl)
    val request = DownloadManager.Request(uri)
        .setTitle(deviceName)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$deviceName/${uri.lastPathSegment}")
    (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
}
