// Stand-in for the stream-extraction library's Downloader: the app supplies the HTTP client.
package org.schabi.newpipe.extractor.downloader;

import java.io.IOException;

public abstract class Downloader {
    /** Returns the body of a GET on url; throws on a failed request. */
    public abstract String get(String url) throws IOException;
}
