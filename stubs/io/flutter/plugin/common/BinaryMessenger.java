package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Flutter's BinaryMessenger: keeps each channel's handler and delivers the Dart side's calls to it. */
public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /** What the Dart side does: a call to a channel, answered through result; notImplemented where no handler is set. */
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }
}
