// Stand-in for the stream-extraction library's SubtitlesStream (the app only passes them on).
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

public class SubtitlesStream extends Stream {
    public SubtitlesStream(String url, MediaFormat format) {
        super(url, format);
    }
}
