/*
 * Models a chart list of videos for Gson, with the same outer shape as TrackType: a HeroMetadata
 * header, a list type string and a list, here of VideoView rows. Each row holds its
 * ChartEntryMetadata plus an id, availability and visibility flags, a thumbnail, title, duration,
 * view count and artists. Code reading either list type shares the header and ranking classes.
 */
package com.ixlano.freetunes.musicplayer.bean.ytcharts.otherbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YVideo
{
    @SerializedName("heroMetadata")
    private HeroMetadata heroMetadata;
    @SerializedName("listType")
    private String listType;
    /**
     * Null if the videoViews key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("videoViews")
    private List<VideoView> videoViews;

    public HeroMetadata getHeroMetadata() { return this.heroMetadata; }

    public String getListType() { return this.listType; }

    public List<VideoView> getVideoViews() { return this.videoViews; }

    public void setHeroMetadata(HeroMetadata heroMetadata) { this.heroMetadata = heroMetadata; }

    public void setListType(String listType) { this.listType = listType; }

    public void setVideoViews(List<VideoView> videoViews) { this.videoViews = videoViews; }

    public static class VideoView
    {
        /**
         * Pre-set so that rows with no chartEntryMetadata key still return a zero-filled object
         * instead of null.
         */
        @SerializedName("chartEntryMetadata")
        private ChartEntryMetadata chartEntryMetadata = new ChartEntryMetadata();
        @SerializedName("id")
        private String id;
        /**
         * Defaults to false when absent, so a row missing isAvailable reads as unavailable.
         * isVisible behaves the same way.
         */
        @SerializedName("isAvailable")
        private boolean isAvailable;
        @SerializedName("isVisible")
        private boolean isVisible;
        @SerializedName("thumbnail")
        private Thumbnail thumbnail;
        @SerializedName("title")
        private String title;
        /**
         * An absent key leaves 0; this class fixes no unit for the value.
         */
        @SerializedName("videoDuration")
        private int videoDuration;
        /**
         * Kept as a string, unlike the numeric ranking fields, so the JSON text passes through as
         * given.
         */
        @SerializedName("viewCount")
        private String viewCount;
        @SerializedName("artists")
        private List<YArtist> YArtists;

        public ChartEntryMetadata getChartEntryMetadata() { return this.chartEntryMetadata; }

        public String getId() { return this.id; }

        public Thumbnail getThumbnail() { return this.thumbnail; }

        public String getTitle() { return this.title; }

        public int getVideoDuration() { return this.videoDuration; }

        public String getViewCount() { return this.viewCount; }

        public List<YArtist> getYArtists() { return this.YArtists; }

        public boolean isAvailable() { return this.isAvailable; }

        public boolean isVisible() { return this.isVisible; }

        public void setAvailable(boolean isAvailable) { this.isAvailable = isAvailable; }

        public void setChartEntryMetadata(ChartEntryMetadata chartEntryMetadata) { this.chartEntryMetadata = chartEntryMetadata; }

        public void setId(String id) { this.id = id; }

        public void setThumbnail(Thumbnail thumbnail) { this.thumbnail = thumbnail; }

        public void setTitle(String title) { this.title = title; }

        public void setVideoDuration(int videoDuration) { this.videoDuration = videoDuration; }

        public void setViewCount(String viewCount) { this.viewCount = viewCount; }

        public void setVisible(boolean isVisible) { this.isVisible = isVisible; }

        public void setYArtists(List<YArtist> YArtists) { this.YArtists = YArtists; }
    }
}
