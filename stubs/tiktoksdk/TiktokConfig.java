package tiktoksdk;

/** Stand-in for the Douyin open SDK's config: the client key. */
public class TiktokConfig {
    public final String clientKey;

    public TiktokConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
