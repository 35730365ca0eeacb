package com.lib.common.data;

/**
 * Body of every API request; sent as JSON. Subclasses add their own public fields.
 */
public class BaseRequest {

    /**
     * Client platform, e.g. "android". Left unset (and so not sent) unless a request sets it.
     */
    public String platform;
}
