/*
 * Fetches a page over HTTP off the main thread and hands it to the owning activity as Base64 text.
 * getDataFromNetwork launches in the view model's scope. httpGet builds the connection on the IO
 * dispatcher from the request map's "file", "type", "header" and "post" entries, and readStream
 * collects the body. On an IOException the activity's loading view is hidden and parseData is not
 * called.
 */
package com.movie.movie2watch.control

import android.util.Base64
import android.view.View

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.movie.movie2watch.MyAbstractActivity

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DataDownloader (private val parent: MyAbstractActivity): ViewModel() {

    /**
     * Joins the lines with their line breaks dropped, so a body of "a\nb" comes back as "ab"; the
     * stream is closed before returning.
     */
    fun readStream(stream: InputStream): String {
        val sb = StringBuilder()
        val br = BufferedReader(InputStreamReader(stream))
        var line = br.readLine()
        while (line != null) {
            sb.append(line)
            line = br.readLine()
        }
        br.close()
        return sb.toString()
    }

    private suspend fun httpGet(rq: Map<String, *>): String {
        return withContext(Dispatchers.IO) {
            val url = URL(rq["file"] as String)
            val conn = url.openConnection() as HttpURLConnection
            val reqType = rq["type"]
            // Any "type" that is not a String, including a missing one, falls back to GET.
            conn.requestMethod = if (reqType is String) reqType else "GET"
            val header = rq["header"] as? Map<*, *>
            if (header != null) {
                for (key in header.keys) {
                    conn.setRequestProperty(key as String, header[key] as String?)
                }
            }
            val postData = rq["post"]
            // A body is written only for a non-empty String, and doOutput has to be set before the
            // output stream is requested.
            if (postData is String && postData != "") {
                conn.doOutput = true
                val os = conn.outputStream
                val writer = BufferedWriter(
                    OutputStreamWriter(os, "UTF-8")
                )
                writer.write(postData)
                writer.flush()
                writer.close()
                os.close()
            }
            conn.connect()
            readStream(conn.inputStream)
        }
    }

    fun getDataFromNetwork (dataRequest: Map<String, Any>) {
        viewModelScope.launch {
            // An unreachable site or an error status ends the loading with nothing parsed.
            val page = try { httpGet(dataRequest) } catch (e: IOException) {
                parent.loadingView.visibility = View.GONE
                return@launch
            }
            // toByteArray uses UTF-8.
            val result = Base64.encodeToString(page.toByteArray(), Base64.DEFAULT)
            parent.parseData(result)
        }
    }
}
