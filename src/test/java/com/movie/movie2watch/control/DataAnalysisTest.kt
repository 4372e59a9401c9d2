/*
 * Unit tests for DataAnalysis on one fixed Jsoup page of script data, links and id text. step
 * builds one extraction step: a CSS selector in file, an optional regex and attribute, and a
 * padding format that joins steps. data wraps named step lists under xpath, with an optional many
 * mode and regex, and runs getData. Where a regex finds more than one match, the second is what is
 * used.
 */
package com.movie.movie2watch.control

import com.movie.movie2watch.model.MyCaching
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Test

class DataAnalysisTest {
    private val page = Jsoup.parse(
        """<html><head><script>var skip = {"films":[{"n":"x No"}]}; var films = {"films":[{"n":"x One"},{"n":"x Two"}]};
           var parts = ['<b>x No</b>', '<b>x Three</b>'];</script></head>
           <body><a href="/film/alpha">Film Alpha</a><a href="/film/beta">Film Beta</a><i>ids 42 43</i><i>ids 44</i></body></html>"""
    )
    private val analysis = DataAnalysis()

    private fun step(file: String, regex: String? = null, att: String? = null, padding: String = "%s%s") =
        listOfNotNull("file" to file, "padding" to padding, regex?.let { "regex" to it }, att?.let { "att" to it }).toMap()

    private fun data(many: String?, regex: String?, xpath: Map<String, Any>): HashMap<String, Any> {
        val result = HashMap<String, Any>()
        val data = listOfNotNull("xpath" to xpath, many?.let { "many" to it }, regex?.let { "regex" to it }).toMap()
        analysis.getData(page, mapOf("data" to data), result)
        return result
    }

    @Test
    fun getDataReadsThePageInEachManyMode() {
        // Without a many mode each a's text or href goes through its regex: Film Alpha gives
        // Alpha, and /film/alpha gives alpha.
        assertEquals(
            mapOf("name" to listOf("Alpha", "Beta"), "link" to listOf("alpha", "beta")),
            data(null, null, mapOf("name" to listOf(step("a", "\\w+")), "link" to listOf(step("a", "[a-z]+", "href"))))
        )
        // The regex finds the skip object and then the films object, and the second is used; in x
        // One the word One is taken.
        assertEquals(mapOf("n" to listOf("One", "Two")), data("json", "\\{\"films\":\\[.*?\\]\\}", mapOf("n" to listOf(step("n", "\\w+")))))
        // html mode takes the second matching b part, x Three, and its word Three.
        assertEquals(mapOf("b" to listOf("Three")), data("html", "<b>[^<]*</b>", mapOf("b" to listOf(step("b", "\\w+")))))
        // regex mode lists the matches after the first in the first i: ids 42 43 gives 42 and 43,
        // and the second i adds nothing.
        assertEquals(mapOf("id" to listOf("42", "43")), data("regex", null, mapOf("id" to listOf(step("i", "\\w+")))))
    }

    @Test
    fun getDetailAppliesTheIndexedEntryOfEachKey() {
        val result = hashMapOf<String, Any>("title" to HashMap<String, Any>())
        val entries = listOf(step("i", "\\w+"), step("a", "\\w+")).map { mapOf("data" to mapOf("xpath" to mapOf("t" to listOf(it)))) }
        // Index 1 picks each key's second entry, the a step, so t gets Alpha and Beta.
        assertEquals(2, analysis.getDetail(page, mapOf("title" to entries), 1, result))
        assertEquals(mapOf("t" to listOf("Alpha", "Beta")), result["title"])
    }

    @Test
    fun getMoreMergesStepsByPaddingAndDropsAllOnAMismatch() {
        // Steps line up by position: each a's text and href are joined with the second step's
        // padding, %s|%s.
        assertEquals(listOf("Alpha|alpha", "Beta|beta"), analysis.getMore(page, listOf(step("a", "\\w+"), step("a", "[a-z]+", "href", "%s|%s"))))
        // i, a selects four elements against the first step's two, so the counts differ and the
        // whole result is empty.
        assertEquals(emptyList<String>(), analysis.getMore(page, listOf(step("a", "\\w+"), step("i, a", "\\w+"))))
    }

    @Test
    fun getMoreRegexSkipsAMismatchedStep() {
        // The body step gives one value instead of two, so it is skipped, and the third step joins
        // 42 with 42 and 43 with 43.
        assertEquals(listOf("42-42", "43-43"),
            analysis.getMoreRegex(page, listOf(step("i", "\\w+"), step("body", "\\w+"), step("i", "\\w+", padding = "%s-%s"))))
        // A step that selects nothing, as there is no table, is skipped too.
        assertEquals(listOf("42", "43"), analysis.getMoreRegex(page, listOf(step("i", "\\w+"), step("table", "\\w+"))))
    }

    @Test
    fun getOneTakesTheRawValueOrTheRegexsSecondMatch() {
        // With no regex the attribute's value comes back whole.
        assertEquals("/film/alpha", analysis.getOne(page, listOf(step("a", att = "href"))))
        // ids matches only once, so with no second match the whole text is kept.
        assertEquals("ids 42 43", analysis.getOne(page, listOf(step("i", "ids"))))
        // The second match of \d+ is 43, and Film Alpha gives Alpha; %s:%s joins them.
        assertEquals("43:Alpha", analysis.getOne(page, listOf(step("i", "\\d+"), step("a", "\\w+", padding = "%s:%s"))))
        // The empty table step adds an empty string after the colon.
        assertEquals("ids 42 43:", analysis.getOne(page, listOf(step("i", "ids"), step("table", padding = "%s:%s"))))
    }

    @Test
    fun getRequestCopiesTheDefaultsWithTheFileSet() {
        // getRequest starts from the default map in MyCaching.config.
        MyCaching.config = mapOf("default" to mapOf("type" to "GET", "file" to "none"))
        assertEquals(mapOf("type" to "GET", "file" to "http://x/list"),
            analysis.getRequest(page, mapOf("file" to mapOf("default" to "http://x/list"))))
        // An xpath under file is resolved against the page.
        assertEquals(mapOf("type" to "GET", "file" to "/film/alpha"),
            analysis.getRequest(page, mapOf("file" to mapOf("xpath" to listOf(step("a", att = "href"))))))
        // The shared defaults keep their own file value after both calls.
        assertEquals(mapOf("type" to "GET", "file" to "none"), MyCaching.config["default"])
    }
}
