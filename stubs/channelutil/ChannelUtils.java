package channelutil;

/** Stand-in for ByteDance's AppLog channel helper: names the region's report endpoint. */
public class ChannelUtils {
    public static String createUriConfig(int region) {
        return "region/" + region;
    }
}
