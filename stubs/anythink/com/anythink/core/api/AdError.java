package com.anythink.core.api;

/** Stand-in for the AnyThink load/show error; the stand-in's loads always succeed, so none is made. */
public class AdError {
    private final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
