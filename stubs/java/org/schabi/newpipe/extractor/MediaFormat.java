// Stand-in for the stream-extraction library's media formats: the ones the stand-in serves.
package org.schabi.newpipe.extractor;

public enum MediaFormat {
    MPEG_4("mp4"),
    v3GPP("3gp"),
    WEBM("webm"),
    M4A("m4a"),
    WEBMA("webm");

    private final String suffix;

    MediaFormat(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}
