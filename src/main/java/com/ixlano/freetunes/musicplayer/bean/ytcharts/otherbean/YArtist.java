package com.ixlano.freetunes.musicplayer.bean.ytcharts.otherbean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one artist credited on a chart entry.
 */
public class YArtist
{
    @SerializedName("name")
    private String name;
    @SerializedName("kgMid")
    private String kgMid;

    public String getName() { return this.name; }

    public String getKgMid() { return this.kgMid; }

    public void setName(String name) { this.name = name; }

    public void setKgMid(String kgMid) { this.kgMid = kgMid; }
}
