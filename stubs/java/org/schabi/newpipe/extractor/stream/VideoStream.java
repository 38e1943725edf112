// Stand-in for the stream-extraction library's VideoStream.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

public class VideoStream extends Stream {
    private final String resolution;
    private final boolean videoOnly;

    public VideoStream(String url, MediaFormat format, String resolution, boolean videoOnly) {
        super(url, format);
        this.resolution = resolution;
        this.videoOnly = videoOnly;
    }

    public String getResolution() {
        return resolution;
    }

    public boolean isVideoOnly() {
        return videoOnly;
    }
}
