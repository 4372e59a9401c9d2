/*
 * Unit tests for ConvertJson2Xml. convert2String writes each map value as a JSON string;
 * convert2Map turns arrays into lists, objects into maps and null into the text null; toXml wraps
 * each array item in an arr tag and writes null as an empty element.
 */
package com.movie.movie2watch.control

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test

class ConvertJson2XmlTest {
    private val convert = ConvertJson2Xml()

    @Test
    fun convert2StringWritesEveryValueAsAString() {
        assertEquals("""{"name":"search","text":"a b"}""", convert.convert2String(linkedMapOf("name" to "search", "text" to "a b")))
        assertEquals("{}", convert.convert2String(mapOf()))
    }

    @Test
    fun convert2MapTurnsArraysObjectsAndNull() {
        val map = convert.convert2Map("""{"title":["a","b"],"links":[{"file":"u"}],"rel":{"n":1},"k":null}""")
        assertEquals(listOf("a", "b"), map["title"])
        assertEquals(listOf(mapOf("file" to "u")), map["links"])
        // Whole numbers come back as Int, so 1 matches.
        assertEquals(mapOf("n" to 1), map["rel"])
        assertEquals("null", map["k"])
    }

    @Test
    fun toXmlWrapsArrayItemsAndEmptiesNull() {
        assertEquals("<a><arr>1</arr><arr>2</arr></a><k></k>", JsonParser.parseString("""{"a":[1,2],"k":null}""").toXml())
        assertEquals("<o><p>x</p></o>", convert.convertJson("""{"o":{"p":"x"}}"""))
    }
}
