package com.facebook.ads;

/** Stand-in for the Facebook ads SDK's ad error (not the real library): carries nothing; the test ads never fail. */
public class AdError {
}
