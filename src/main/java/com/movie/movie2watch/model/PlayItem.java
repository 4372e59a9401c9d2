package com.movie.movie2watch.model;

/**
 * The video to play: its file's URL and the movie's name.
 */
public class PlayItem {
    private String file;
    private String title;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
