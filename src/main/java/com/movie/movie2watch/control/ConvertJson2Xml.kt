/*
 * Converts JSON text into an XML-style string of nested tags, and converts between flat string
 * maps, JSON object text and nested Kotlin maps. convertJson uses Gson and the toXml extension,
 * while convert2Map uses org.json and the toMap extension; the two paths share no state.
 */
package com.movie.movie2watch.control

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.json.JSONArray
import org.json.JSONObject

class ConvertJson2Xml {
    /**
     * The XML of the JSON text given, as toXml writes it.
     */
    fun convertJson(data: String): String {
        return JsonParser.parseString(data).toXml()
    }
    fun convert2String(input : Map<String, String>): String{
        // Builds the object text by hand, quoting every key and value with JSONObject.quote and
        // putting a comma before each entry except the first, so an empty map gives {}.
        var result = "{"
        var first = true
        for (v in input.keys) {
            if (!first){
                result += ","
            }else{
                first = false
            }
            result += JSONObject.quote(v) + ":" + JSONObject.quote(input[v])

        }
        result += "}"
        return result
    }
    fun convert2Map(input: String): Map<String, Any> {
        return JSONObject(input).toMap()
    }
}
fun JsonElement.toXml(): String {
    var returnValue = ""
    try {
        when (this) {
            is JsonArray -> {
                this.forEach {
                    // Each element gets its own arr wrapper, so [1,2] becomes
                    // <arr>1</arr><arr>2</arr>.
                    returnValue += "<arr>" + it.toXml() + "</arr>"
                }
            }

            is JsonObject -> {
                this.keySet().forEach {
                    // Keys become tag names exactly as they are written.
                    returnValue += "<" + it + ">" + this.get(it).toXml() + "</" + it + ">"
                }
            }

            else -> returnValue += asString
        }
    } catch (e: Exception) {
        // values without a string form (e.g. JSON null) become empty
    }
    // If an exception is thrown partway through, the text appended before it is still returned.
    return returnValue
}

fun JSONObject.toMap(): Map<String, Any> = keys().asSequence().associateWith {
    when (val value = get(it)) {
        is JSONArray -> {
            // The array is rebuilt as an index-keyed object so its elements go through the same
            // conversion, and then only the values are kept, as a list.
            val map = (0 until value.length()).associate { Pair(it.toString(), value.get(it)) }
            JSONObject(map).toMap().values.toList()
        }
        is JSONObject -> value.toMap()
        JSONObject.NULL -> "null"
        else -> value
    }
}
