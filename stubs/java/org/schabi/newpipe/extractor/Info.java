// Stand-in for the stream-extraction library's base of extracted information.
package org.schabi.newpipe.extractor;

public abstract class Info {
    private final int serviceId;
    private final String url;
    private final String name;

    /**
     * Unlike the library's Info constructor, this one takes no id or original URL.
     */
    protected Info(int serviceId, String url, String name) {
        this.serviceId = serviceId;
        this.url = url;
        this.name = name;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
