// Stand-in for the stream-extraction library's entry point (not served by Maven): holds the
// Downloader that the app hands it and gives out the streaming service by id.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.downloader.Downloader;

public final class NewPipe {
    private static Downloader downloader;

    private NewPipe() {
    }

    public static void init(Downloader d) {
        downloader = d;
    }

    public static Downloader getDownloader() {
        return downloader;
    }

    public static StreamingService getService(int serviceId) {
        return new StreamingService(serviceId);
    }
}
