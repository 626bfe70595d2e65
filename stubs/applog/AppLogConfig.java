/*
 * The channel argument is dropped, so only the app id given to the constructor can be read back.
 */
package applog;

/** Stand-in for ByteDance's AppLog config: keeps its app id; the settings change nothing here. */
public class AppLogConfig {
    public final String appId;

    public AppLogConfig(String appId, String channel) {
        this.appId = appId;
    }

    public void setUriConfig(String uriConfig) {}

    public void setImeiEnabled(boolean enabled) {}

    public void setClipboardEnabled(boolean enabled) {}

    public void setLogEnabled(boolean enabled) {}

    public void setEnablePlay(boolean enabled) {}

    public void setAutoTrackEnabled(boolean enabled) {}

    public void setOaidEnabled(boolean enabled) {}

    public void setAutoStart(boolean enabled) {}

    public void setMacEnabled(boolean enabled) {}

    public void setPickerEnabled(boolean enabled) {}

    public void setH5BridgeEnabled(boolean enabled) {}

    public void setOperatorInfoEnabled(boolean enabled) {}
}
