/*
 * Models a chart list of tracks as Gson decodes it. The outer object pairs a HeroMetadata header
 * and a list type string with a list of TrackView rows. Each row bundles its ChartEntryMetadata,
 * identifiers, display text, thumbnail and artists. Callers walk the tree through the getters from
 * the outer object down. The setters only replace fields, and lists are stored and returned as the
 * same reference, not copied.
 */
package com.ixlano.freetunes.musicplayer.bean.ytcharts.otherbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackType
{
    @SerializedName("heroMetadata")
    private HeroMetadata heroMetadata;
    @SerializedName("listType")
    private String listType;
    /**
     * Null when the JSON has no trackViews key, while an empty array yields an empty list, so
     * callers should check before iterating.
     */
    @SerializedName("trackViews")
    private List<TrackView> trackViews;

    public HeroMetadata getHeroMetadata() { return this.heroMetadata; }

    public String getListType() { return this.listType; }

    public List<TrackView> getTrackViews() { return this.trackViews; }

    public void setHeroMetadata(HeroMetadata heroMetadata) { this.heroMetadata = heroMetadata; }

    public void setListType(String listType) { this.listType = listType; }

    public void setTrackViews(List<TrackView> trackViews) { this.trackViews = trackViews; }

    /**
     * Static, so Gson can create rows without an enclosing TrackType instance.
     */
    public static class TrackView
    {
        /**
         * Starts as a zero-filled object, so a row whose JSON lacks this key still returns
         * non-null. An explicit JSON null does replace it with null.
         */
        @SerializedName("chartEntryMetadata")
        private ChartEntryMetadata chartEntryMetadata = new ChartEntryMetadata();
        @SerializedName("encryptedVideoId")
        private String encryptedVideoId;
        @SerializedName("id")
        private String id;
        @SerializedName("isVisible")
        private boolean isVisible;
        @SerializedName("name")
        private String name;
        @SerializedName("sublabel")
        private String sublabel;
        @SerializedName("thumbnail")
        private Thumbnail thumbnail;
        @SerializedName("viewCount")
        private String viewCount;
        @SerializedName("artists")
        private List<YArtist> YArtists;

        public ChartEntryMetadata getChartEntryMetadata() { return this.chartEntryMetadata; }

        public String getEncryptedVideoId() { return this.encryptedVideoId; }

        public String getId() { return this.id; }

        public String getName() { return this.name; }

        public String getSublabel() { return this.sublabel; }

        public Thumbnail getThumbnail() { return this.thumbnail; }

        public String getViewCount() { return this.viewCount; }

        public List<YArtist> getYArtists() { return this.YArtists; }

        /**
         * Gson reads and writes the field directly, so the getter and setter names do not affect
         * parsing.
         */
        public boolean isVisible() { return this.isVisible; }

        public void setChartEntryMetadata(ChartEntryMetadata chartEntryMetadata) { this.chartEntryMetadata = chartEntryMetadata; }

        public void setEncryptedVideoId(String encryptedVideoId) { this.encryptedVideoId = encryptedVideoId; }

        public void setId(String id) { this.id = id; }

        public void setName(String name) { this.name = name; }

        public void setSublabel(String sublabel) { this.sublabel = sublabel; }

        public void setThumbnail(Thumbnail thumbnail) { this.thumbnail = thumbnail; }

        public void setViewCount(String viewCount) { this.viewCount = viewCount; }

        public void setVisible(boolean isVisible) { this.isVisible = isVisible; }

        public void setYArtists(List<YArtist> YArtists) { this.YArtists = YArtists; }
    }
}
