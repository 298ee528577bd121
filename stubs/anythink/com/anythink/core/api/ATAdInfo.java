package com.anythink.core.api;

/** Stand-in for the AnyThink ad info handed to the event listeners: the placement that was shown. */
public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getTopOnPlacementId() {
        return placementId;
    }

    @Override
    public String toString() {
        return "ATAdInfo(" + placementId + ")";
    }
}
