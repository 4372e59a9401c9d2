/*
 * Pulls values out of a Jsoup document by following map-based extraction configs. getData works
 * out which document each field reads from, then hands the field's list of steps to getMore,
 * getMoreRegex or getOne. Each step selects elements with a CSS query, reads their text, data or
 * an attribute, cuts the result down with a regex, and merges it into the running result through a
 * two-argument format pattern.
 */
package com.movie.movie2watch.control

import com.movie.movie2watch.model.MyCaching
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

class DataAnalysis {
    /**
     * Each config key maps to a list of per-index configs, and result must already hold a HashMap
     * under the same key. The method returns index + 1 so the caller can move on to the next
     * entry.
     */
    public fun getDetail(doc: Document, config: Map<String, Any>, index: Int, result: HashMap<String, Any>): Int{
        config.keys.forEach {
            getData(doc, (config[it] as List<Map<String, Any>>)[index], result[it] as HashMap<String, Any>)
        }
        return index + 1
    }
    public fun getData(doc: Document, config: Map<String, Any>, result: HashMap<String, Any>){
        val data = config["data"] as Map<String, Any>
        var many = data["many"] as? String
        val xpath = data["xpath"] as Map<String, Any>
        xpath.keys.forEach {
            val configs = xpath[it] as List<Any>
            // The source document is rebuilt for every xpath key, so the regex runs once per
            // field.
            val doc4xpath:Document = if(many!=null){
                if(many == "json" || many == "html"){
                    val regexText: String = data["regex"] as String
                    val regexCompile = Regex(regexText)
                    var matched = ""
                    // find gives the first match and next() gives the one after it, so matched
                    // holds the second match, or stays empty if there are fewer than two.
                    regexCompile.find(doc.toString())?.next()?.value?.let {
                        matched = it
                    }
                    if(many == "json"){
                        matched = ConvertJson2Xml().convertJson(matched)
                    }
                    Jsoup.parse(matched)
                }else{
                    doc
                }
            }else{
                doc
            }
            // In regex mode the original document is read, not doc4xpath.
            when(many){
                "regex"->{
                    result[it] = getMoreRegex(doc, configs)
                }
                else-> {
                    result[it] = getMore(doc4xpath, configs)
                }
            }
        }
    }
    public fun getRequest(doc: Document, config: Map<String, Any>): Map<String, Any>{
        val defaultRequest: Map<String, Any> = MyCaching.config["default"] as Map<String, Any>
        // The defaults are copied so that setting file does not change the cached default map.
        var request = HashMap(defaultRequest)
        val file = config["file"] as Map<String, Any>
        val defaultFile = file["default"] as? String
        // A fixed file value is used when one is set; otherwise the value is extracted with
        // getOne.
        if(defaultFile == null){
            val xpath = file["xpath"] as List<Any>
            request["file"] = getOne(doc, xpath)
        }else{
            request["file"] = defaultFile
        }
        return request
    }
    public fun getHeader(doc: Document, config: Map<String, Any>): Map<String, Any>{
        // Returns an empty map and ignores both arguments.
        return HashMap<String,Any>()
    }
    public fun getMore(doc: Document, configs: List<Any>): List<String>{
        var longRes = mutableListOf<String>()
        for (item in configs){
            val file = item as Map<String, Any>
            val shortRes = mutableListOf<String>()
            val elms = doc.select(file["file"] as String)
            for (elm in elms) {
                // A value of scriptdata reads the element's data, any other value reads that
                // attribute, and when there is no att the element's text is used.
                val att: String? = file["att"] as String?
                shortRes.add(att?.let {
                    when(att){
                        "scriptdata"->{
                            elm.data()
                        }
                        else->{
                            elm.attr(att)
                        }
                    }
                }?:run{
                    elm.text()
                })
            }
            val regex = file["regex"] as String
            val regexCompile = regex.toRegex()
            var regexed = mutableListOf<String>()
            for (dt in shortRes){
                val m = regexCompile.find(dt)
                // Keeps the second regex match, or an empty string when there is none, so every
                // element adds exactly one entry.
                val k = m?.next()?.value?:""
                regexed.add(k)
            }

            // The first step that produces values seeds an empty slot for each of them, which
            // fixes the list length that later steps must match.
            if(longRes.size == 0){
                for (dt in regexed) {
                    longRes.add("")
                }
            }
            val padding = file["padding"] as String
            // When a later step finds a different number of elements, the whole result is dropped
            // and an empty list is returned.
            if(longRes.size != regexed.size){
                return emptyList()
            }
            val newRes = mutableListOf<String>()
            for (i in 0 until regexed.size){
                // The accumulated value and the new value are joined with padding. For example,
                // with %s-%s, "" and "a" give "-a", and then "-a" and "1" give "-a-1".
                newRes.add(String.format(padding, longRes[i], regexed[i]))
            }
            longRes = newRes
        }
        return longRes
    }
    public fun getMoreRegex(doc: Document, configs: List<Any>): List<String>{
        var longRes = mutableListOf<String>()
        for (item in configs){
            val file = item as Map<String, Any>
            val shortRes = mutableListOf<String>()
            val elms = doc.select(file["file"] as String)
            val att: String? = file["att"] as String?
            val curElm:Element? = elms.firstOrNull()
            val dataTxt = curElm?.let {
                att?.let {
                    when(att){
                        "scriptdata"->{
                            curElm.data()
                        }
                        else->{
                            curElm.attr(att)
                        }
                    }
                }?:run{
                    curElm.text()
                }
            }?:run{
                ""
            }
            val regex = file["regex"] as String
            val regexCompile = regex.toRegex()

            val regexed = mutableListOf<String>()
            // Collects every match from the second one on.
            var m = regexCompile.find(dataTxt)?.next()
            while(m!=null){
                regexed.add(m.value)
                m = m.next()
            }

            if(longRes.size == 0){
                for (dt in regexed) {
                    longRes.add("")
                }
            }
            val padding = file["padding"] as String
            // Unlike getMore, a step whose count does not match is skipped and the earlier result
            // is kept.
            if(longRes.size == regexed.size){
                val newRes = mutableListOf<String>()
                for (i in 0 until regexed.size){
                    newRes.add(String.format(padding, longRes[i], regexed[i]))
                }
                longRes = newRes
            }
        }
        return longRes
    }
    public fun getOne(doc: Document, configs: List<Any>): String{
        var shortRes = ""
        for (item in configs) {
            val file = item as Map<String, Any>
            val elms = doc.select(file["file"] as String)
            val att: String? = file["att"] as String?
            val curElm:Element? = elms.firstOrNull()
            var value = curElm?.let {
                att?.let {
                    when(att){
                        "scriptdata"->{
                            curElm.data()
                        }
                        else->{
                            curElm.attr(att)
                        }
                    }
                }?:run{

                    curElm.text()
                }
            }?:run{
                ""
            }
            val regex: String? = file["regex"] as? String
            regex?.let {
                val regexCompile = regex.toRegex()
                // When the regex has no second match, the full element value is kept as it is.
                val m = regexCompile.find(value)?.next()
                m?.let {
                    value = it.value
                }
            }
            val padding:String = file["padding"] as String
            // The steps build up a single string, starting from "", so padding %s%s with values x
            // and y gives xy.
            shortRes = String.format(padding, shortRes, value)
        }
        return shortRes
    }
}
