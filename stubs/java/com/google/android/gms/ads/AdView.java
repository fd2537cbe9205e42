package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.b.b.a.a.d_2;

/** Stand-in for the ads SDK's banner view (not the real library): an empty frame that shows nothing. */
public class AdView extends FrameLayout {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Loads a banner for the request; nothing is shown. */
	public void a(d_2 request) {
	}
}
