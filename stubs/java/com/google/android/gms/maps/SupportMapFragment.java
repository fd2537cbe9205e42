package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import d.b.b.a.h.b_2;
import d.b.b.a.h.d_2;

/** Stand-in for the maps fragment (not the real library): shows a plain View and hands out one in-memory map. */
public class SupportMapFragment extends Fragment {
	private final b_2 map = new b_2();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new View(inflater.getContext());
	}

	/** Gives the callback this fragment's map once the main looper runs. */
	public void a(final d_2 callback) {
		// Accepts any thread; the real getMapAsync throws IllegalStateException when not called on
		// the main thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.a(map);
			}
		});
	}
}
