// Stand-in for the stream-extraction library's service handle: only its id.
package org.schabi.newpipe.extractor;

public class StreamingService {
    private final int serviceId;

    public StreamingService(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getServiceId() {
        return serviceId;
    }
}
