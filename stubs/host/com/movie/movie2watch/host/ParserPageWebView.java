/*
 * Stand-in for the WebView's part of the host (Robolectric is the host): a shadow of WebView,
 * named in src/test/resources/robolectric.properties. Loading the parser page's URL finishes a
 * moment later with onPageFinished on the view's WebViewClient; once it has loaded,
 * loadUrl("javascript:alert(F('a',"b"))") runs F of the parser page stand-in with those strings
 * (JavaScript string literals, escapes read as JavaScript reads them) and the object registered as
 * AndroidInterface. As in a WebView, tabs and line breaks in a javascript: URL are dropped, and
 * calls made before the page has loaded, or whose arguments are not string literals, do nothing.
 */
package com.movie.movie2watch.host;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(WebView.class)
public class ParserPageWebView extends ShadowWebView {
    public static final String PAGE_URL = "http://webtest.example/testandroid.html";
    private static final long PAGE_LOAD_MILLIS = 50;
    private static final Pattern CALL = Pattern.compile("javascript:alert\\((\\w+)\\((.*)\\)\\)", Pattern.DOTALL);

    @RealObject
    private WebView webView;
    private boolean pageLoaded;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        if (PAGE_URL.equals(url)) {
            pageLoaded = false;
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                pageLoaded = true;
                WebViewClient client = getWebViewClient();
                if (client != null) {
                    client.onPageFinished(webView, url);
                }
            }, PAGE_LOAD_MILLIS);
            return;
        }
        Matcher call = CALL.matcher(url.replaceAll("[\t\r\n]", ""));
        if (pageLoaded && call.matches()) {
            List<String> arguments = new ArrayList<>();
            try {
                // Android's JSON reader takes both quote kinds and JavaScript's escapes.
                JSONArray literals = new JSONArray("[" + call.group(2) + "]");
                for (int i = 0; i < literals.length(); i++) {
                    arguments.add((String) literals.get(i));
                }
            } catch (JSONException | ClassCastException e) {
                System.err.println("Uncaught SyntaxError in " + url);
                return;
            }
            ParserPage.run(call.group(1), arguments, getJavascriptInterface("AndroidInterface"));
        }
    }
}
