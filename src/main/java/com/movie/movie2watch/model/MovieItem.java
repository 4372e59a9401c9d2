package com.movie.movie2watch.model;

import java.util.Map;

/**
 * A movie in a list: its name, its poster's URL and the request that fetches its page.
 */
public class MovieItem {
    private String name;
    private String image;
    private Map<String, Object> request;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Map<String, Object> getRequest() {
        return request;
    }

    public void setRequest(Map<String, Object> request) {
        this.request = request;
    }
}
