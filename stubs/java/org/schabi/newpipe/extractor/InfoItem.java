// Stand-in for the stream-extraction library's InfoItem: only the info type the app names.
package org.schabi.newpipe.extractor;

public abstract class InfoItem {
    public enum InfoType { STREAM }
}
