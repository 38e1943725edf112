// Stand-in for the stream-extraction library's StreamInfo: fetches the video's stream information
// through the Downloader given to NewPipe.init, from the player endpoint of the watch URL's host
// (the local stand-in server in runs and tests), and parses it.
package org.schabi.newpipe.extractor.stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.StreamingService;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class StreamInfo extends Info {
    private final List<VideoStream> videoStreams = new ArrayList<>();
    private final List<VideoStream> videoOnlyStreams = new ArrayList<>();
    private final List<AudioStream> audioStreams = new ArrayList<>();
    /**
     * Never filled here, so subtitles are always empty.
     */
    private final List<SubtitlesStream> subtitles = new ArrayList<>();

    private StreamInfo(int serviceId, String url, String name) {
        super(serviceId, url, name);
    }

    /**
     * Unlike the library, which runs the service's own extractor, this stub needs /watch?v= in the
     * URL, keeps the id up to the first & and reads a flat JSON from that host's player path.
     */
    public static StreamInfo getInfo(StreamingService service, String url) throws IOException {
        int watch = url.indexOf("/watch?v=");
        if (watch < 0) {
            throw new IOException("Not a watch URL: " + url);
        }
        String id = url.substring(watch + "/watch?v=".length()).split("&")[0];
        String body = NewPipe.getDownloader().get(url.substring(0, watch)
                + "/youtubei/v1/player?videoId=" + URLEncoder.encode(id, "UTF-8"));
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        StreamInfo info = new StreamInfo(service.getServiceId(), url, json.get("title").getAsString());
        for (JsonElement e : json.getAsJsonArray("videoStreams")) {
            JsonObject s = e.getAsJsonObject();
            boolean videoOnly = s.get("videoOnly").getAsBoolean();
            VideoStream stream = new VideoStream(s.get("url").getAsString(),
                    MediaFormat.valueOf(s.get("format").getAsString()), s.get("resolution").getAsString(), videoOnly);
            (videoOnly ? info.videoOnlyStreams : info.videoStreams).add(stream);
        }
        for (JsonElement e : json.getAsJsonArray("audioStreams")) {
            JsonObject s = e.getAsJsonObject();
            info.audioStreams.add(new AudioStream(s.get("url").getAsString(),
                    MediaFormat.valueOf(s.get("format").getAsString()), s.get("bitrate").getAsInt()));
        }
        return info;
    }

    public List<VideoStream> getVideoStreams() {
        return videoStreams;
    }

    public List<VideoStream> getVideoOnlyStreams() {
        return videoOnlyStreams;
    }

    public List<AudioStream> getAudioStreams() {
        return audioStreams;
    }

    public List<SubtitlesStream> getSubtitles() {
        return subtitles;
    }
}
