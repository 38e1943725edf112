// Stand-in for the stream-extraction library's Stream: where the bytes are and their format.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

public abstract class Stream {
    private final String url;
    private final MediaFormat format;

    protected Stream(String url, MediaFormat format) {
        this.url = url;
        this.format = format;
    }

    public String getUrl() {
        return url;
    }

    public MediaFormat getFormat() {
        return format;
    }
}
