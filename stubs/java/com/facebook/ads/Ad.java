package com.facebook.ads;

/** Stand-in for the Facebook ads SDK's ad type (not the real library): a marker passed to listeners. */
public interface Ad {
}
