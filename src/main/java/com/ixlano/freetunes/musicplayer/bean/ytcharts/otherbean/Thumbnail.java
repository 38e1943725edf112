/*
 * Gson fills this from chart JSON: the thumbnails array becomes a list of Image, each with its
 * url, width and height.
 */
package com.ixlano.freetunes.musicplayer.bean.ytcharts.otherbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a chart entry's image: the same picture in several sizes.
 */
public class Thumbnail
{
    /**
     * Stays null when the JSON has no thumbnails key, which is why the chart repository reads it
     * through safe calls.
     */
    @SerializedName("thumbnails")
    private List<Image> thumbnails;

    public List<Image> getThumbnails() { return this.thumbnails; }

    public void setThumbnails(List<Image> thumbnails) { this.thumbnails = thumbnails; }

    /**
     * Static, so Gson can create it without an enclosing Thumbnail instance.
     */
    public static class Image
    {
        @SerializedName("url")
        private String url;
        @SerializedName("width")
        private int width;
        @SerializedName("height")
        private int height;

        public String getUrl() { return this.url; }

        public int getWidth() { return this.width; }

        public int getHeight() { return this.height; }

        public void setUrl(String url) { this.url = url; }

        public void setWidth(int width) { this.width = width; }

        public void setHeight(int height) { this.height = height; }
    }
}
