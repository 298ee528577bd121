package com.anythink.nativead.api;

/** Stand-in for the AnyThink prepare options; the stand-in's express ads need none, so it carries nothing. */
public class ATNativePrepareExInfo {
}
