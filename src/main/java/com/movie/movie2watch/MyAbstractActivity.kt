/*
 * Base activity that drives a parsing pipeline through a WebView page and a DataDownloader.
 * startProcessing sends startingData, turned into a string by ConvertJson2Xml, to the page's
 * inputData function. If startingData is null it falls back to downloading waitingRequest instead.
 * parseData passes downloaded text and the request's "file" to the function named by
 * funScriptName. finish hides the loading view, and subclasses override it to use the results.
 */
package com.movie.movie2watch

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.movie.movie2watch.control.ConvertJson2Xml
import com.movie.movie2watch.control.DataDownloader
import com.movie.movie2watch.model.MovieItem
import org.json.JSONObject

abstract class  MyAbstractActivity:AppCompatActivity() {

    lateinit var webView: WebView
    lateinit var downloader: DataDownloader
    lateinit var loadingView: View
    var isOk:Boolean = false
    var waitingRequest: Map<String,Any>?=null
    /**
     * Open so a subclass can point parseData at a different page function.
     */
    open var funScriptName = "parserHtml"
    var startingData:Map<String,String>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        downloader = DataDownloader(this)
    }

    fun testweb() {

        webView.settings.allowContentAccess = true
        webView.settings.allowFileAccess = true
        webView.clearCache(true)
        webView.loadUrl("http://webtest.example/testandroid.html")
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webView.webViewClient = MyWebViewClient(this)
        // The page reaches this activity through the object registered as "AndroidInterface".
        webView.addJavascriptInterface(WebAppInterface(this), "AndroidInterface")
    }

    fun startProcessing(){
        // webView.post returns a Boolean, so the elvis branch runs only when startingData is null.
        startingData?. let{
            val convert = ConvertJson2Xml()
            val inputdata = convert.convert2String(it)
            webView.post {
                // JSONObject.quote makes the data a valid JavaScript string literal, and post
                // queues the call on the view's thread.
                webView.loadUrl("javascript:alert(inputData("+JSONObject.quote(inputdata)+"))")
            }
        }?:this.processing()
    }
    fun setData(name:String){
        startingData = mapOf(
            "name" to name
        )
        startProcessing()
    }
    /**
     * Does nothing without waitingRequest. Otherwise the loading view stays visible until finish
     * hides it.
     */
    fun processing() {
        waitingRequest?.let {
            loadingView.visibility = View.VISIBLE
            downloader.getDataFromNetwork(it)
        }
    }

     fun parseData(result:String){
         // Requires waitingRequest to be set and to hold a String under "file".
         var pagename =  waitingRequest!!.get("file") as String
         webView.post{
             webView.loadUrl("javascript:alert(" + funScriptName + "("+JSONObject.quote(result)+","+JSONObject.quote(pagename)+"))")
         }
    }
    /**
     * Overrides must call super, or the loading view stays visible.
     */
    open fun finish(result:Map<String,Any>){
        loadingView.visibility = View.GONE
    }
    open fun setMovieItem(item:MovieItem){

    }
    open fun setSearchText(searchText:String){

    }
    abstract fun getData():Any?


}
