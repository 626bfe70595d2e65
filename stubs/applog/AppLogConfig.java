package applog;

/** Stand-in for ByteDance's AppLog config: holds what is set on it. */
public class AppLogConfig {
    public final String appId;
    public final String channel;
    private String uriConfig;
    private boolean imeiEnabled;
    private boolean clipboardEnabled;
    private boolean logEnabled;
    private boolean enablePlay;
    private boolean autoTrackEnabled;
    private boolean oaidEnabled;
    private boolean autoStart;
    private boolean macEnabled;
    private boolean pickerEnabled;
    private boolean h5BridgeEnabled;
    private boolean operatorInfoEnabled;

    public AppLogConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(String uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setImeiEnabled(boolean enabled) {
        imeiEnabled = enabled;
    }

    public void setClipboardEnabled(boolean enabled) {
        clipboardEnabled = enabled;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public void setEnablePlay(boolean enabled) {
        enablePlay = enabled;
    }

    public void setAutoTrackEnabled(boolean enabled) {
        autoTrackEnabled = enabled;
    }

    public void setOaidEnabled(boolean enabled) {
        oaidEnabled = enabled;
    }

    public void setAutoStart(boolean enabled) {
        autoStart = enabled;
    }

    public void setMacEnabled(boolean enabled) {
        macEnabled = enabled;
    }

    public void setPickerEnabled(boolean enabled) {
        pickerEnabled = enabled;
    }

    public void setH5BridgeEnabled(boolean enabled) {
        h5BridgeEnabled = enabled;
    }

    public void setOperatorInfoEnabled(boolean enabled) {
        operatorInfoEnabled = enabled;
    }
}
