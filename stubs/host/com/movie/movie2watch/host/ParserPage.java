/*
 * Stand-in for the parser page (http://webtest.example/testandroid.html, a server not to be had),
 * run by ParserPageWebView. It keeps the page's contract with the app:
 * - inputData('{"name":N}') asks the movie site for GET $site/N.html, and
 *   inputData('{"name":"search","text":T}') for POST $site/search with the body q=T; the request
 *   goes to AndroidInterface.setRequest. $site is the system property "site".
 * - parserHtml(page, file) reads a list page: entries a.movie (href, img src, text), tags a.tag.
 * - parserDetail(page, file) reads a movie's page: video[src], .control, related movies under
 *   .related a.movie and its tags under .tags a.
 * The page comes in Base64 with line breaks; the result goes to AndroidInterface.finish.
 */
package com.movie.movie2watch.host;

import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

public class ParserPage {

    public static void run(String function, List<String> arguments, Object androidInterface) {
        try {
            switch (function) {
                case "inputData":
                    call(androidInterface, "setRequest", request(new JSONObject(arguments.get(0))));
                    break;
                case "parserHtml":
                    call(androidInterface, "finish", list(page(arguments)));
                    break;
                case "parserDetail":
                    call(androidInterface, "finish", detail(page(arguments)));
                    break;
                default:
                    throw new IllegalArgumentException("the parser page has no function " + function);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static JSONObject request(JSONObject input) throws JSONException {
        String site = System.getProperty("site");
        String name = input.getString("name");
        JSONObject request = new JSONObject();
        if (name.equals("search")) {
            request.put("file", site + "/search");
            request.put("type", "POST");
            request.put("header", new JSONObject().put("Content-Type", "application/x-www-form-urlencoded"));
            request.put("post", "q=" + URLEncoder.encode(input.optString("text"), StandardCharsets.UTF_8));
        } else {
            request.put("file", site + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20") + ".html");
        }
        return request;
    }

    private static Document page(List<String> arguments) {
        byte[] html = Base64.getMimeDecoder().decode(arguments.get(0));
        return Jsoup.parse(new String(html, StandardCharsets.UTF_8), arguments.get(1));
    }

    private static JSONObject list(Document page) throws JSONException {
        Elements movies = page.select("a.movie");
        JSONObject result = new JSONObject()
                .put("title", texts(movies))
                .put("images", images(movies))
                .put("links", links(movies));
        Elements tags = page.select("a.tag");
        if (!tags.isEmpty()) {
            result.put("tag", texts(tags));
        }
        return result;
    }

    private static JSONObject detail(Document page) throws JSONException {
        JSONObject result = new JSONObject();
        Element video = page.selectFirst("video[src]");
        if (video != null) {
            result.put("file", video.attr("abs:src"));
        }
        result.put("control", page.select(".control").html());
        Elements related = page.select(".related a.movie");
        result.put("rel", new JSONObject()
                .put("title", texts(related))
                .put("image", images(related))
                .put("link", links(related)));
        Elements tags = page.select(".tags a");
        if (!tags.isEmpty()) {
            result.put("taglist", String.join(", ", tags.eachText()));
        }
        return result;
    }

    private static JSONArray texts(Elements elements) {
        JSONArray texts = new JSONArray();
        for (Element element : elements) {
            texts.put(element.text());
        }
        return texts;
    }

    private static JSONArray images(Elements movies) {
        JSONArray images = new JSONArray();
        for (Element movie : movies) {
            images.put(movie.select("img").attr("abs:src"));
        }
        return images;
    }

    private static JSONArray links(Elements movies) throws JSONException {
        JSONArray links = new JSONArray();
        for (Element movie : movies) {
            links.put(new JSONObject().put("file", movie.attr("abs:href")));
        }
        return links;
    }

    /** Calls a @JavascriptInterface method by name, as a WebView does. */
    private static void call(Object androidInterface, String name, JSONObject argument) {
        for (Method method : androidInterface.getClass().getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)) {
                try {
                    method.invoke(androidInterface, argument.toString());
                    return;
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(name + " failed", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("AndroidInterface has no method " + name);
    }
}
