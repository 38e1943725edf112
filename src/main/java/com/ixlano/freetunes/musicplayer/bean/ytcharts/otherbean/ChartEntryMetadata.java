/*
 * Holds one chart entry's ranking figures, which Gson fills from the JSON keys named in each
 * annotation and exposes through plain getters and setters.
 */
package com.ixlano.freetunes.musicplayer.bean.ytcharts.otherbean;

import com.google.gson.annotations.SerializedName;

public class ChartEntryMetadata
{
    /**
     * The ints and the float default to zero when their key is absent, so a zero here may mean
     * either missing data or a real zero value.
     */
    @SerializedName("currentPosition")
    private int currentPosition;
    @SerializedName("percentViewsChange")
    private float percentViewsChange;
    @SerializedName("periodsOnChart")
    private int periodsOnChart;
    @SerializedName("previousPosition")
    private int previousPosition;

    public int getCurrentPosition() { return this.currentPosition; }

    public float getPercentViewsChange() { return this.percentViewsChange; }

    public int getPeriodsOnChart() { return this.periodsOnChart; }

    public int getPreviousPosition() { return this.previousPosition; }

    public void setCurrentPosition(int currentPosition) { this.currentPosition = currentPosition; }

    public void setPercentViewsChange(float percentViewsChange) { this.percentViewsChange = percentViewsChange; }

    public void setPeriodsOnChart(int periodsOnChart) { this.periodsOnChart = periodsOnChart; }

    public void setPreviousPosition(int previousPosition) { this.previousPosition = previousPosition; }
}
