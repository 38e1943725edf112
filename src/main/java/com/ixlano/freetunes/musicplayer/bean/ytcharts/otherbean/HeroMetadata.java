/*
 * Carries a chart list's header strings (a banner image address, title, subtitle and view count),
 * which Gson binds to the annotated JSON keys.
 */
package com.ixlano.freetunes.musicplayer.bean.ytcharts.otherbean;

import com.google.gson.annotations.SerializedName;

public class HeroMetadata
{
    @SerializedName("heroBannerImageUrl")
    private String heroBannerImageUrl;
    /**
     * Has no annotation, so Gson maps it by its own field name linkID under default naming.
     */
    private String linkID;
    @SerializedName("subTitle")
    private String subTitle;
    @SerializedName("title")
    private String title;
    @SerializedName("viewCount")
    private String viewCount;

    /**
     * Gson uses this no-argument constructor, so linkID is an empty string rather than null
     * whenever the JSON has no linkID key.
     */
    public HeroMetadata()
    {
        this.linkID = "";
    }

    public String getHeroBannerImageUrl() { return this.heroBannerImageUrl; }

    public String getLinkID() { return this.linkID; }

    public String getSubTitle() { return this.subTitle; }

    public String getTitle() { return this.title; }

    public String getViewCount() { return this.viewCount; }

    public void setHeroBannerImageUrl(String heroBannerImageUrl) { this.heroBannerImageUrl = heroBannerImageUrl; }

    public void setLinkID(String linkID) { this.linkID = linkID; }

    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }

    public void setTitle(String title) { this.title = title; }

    public void setViewCount(String viewCount) { this.viewCount = viewCount; }
}
