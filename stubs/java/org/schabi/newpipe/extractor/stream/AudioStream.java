// Stand-in for the stream-extraction library's AudioStream.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

public class AudioStream extends Stream {
    private final int averageBitrate;

    public AudioStream(String url, MediaFormat format, int averageBitrate) {
        super(url, format);
        this.averageBitrate = averageBitrate;
    }

    /** In kbit/s. */
    public int getAverageBitrate() {
        return averageBitrate;
    }
}
