package com.bytedance.sdk.open.aweme.authorize.model;

/** Stand-in for the Douyin open SDK's sign-in model. */
public class Authorization {
    public static class Request {
        public String scope;
        public String callerLocalEntry;
    }
}
