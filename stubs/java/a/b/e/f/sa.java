package a.b.e.f;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/** Stand-in for the support library's tint-aware styled attributes (not the real library): reads from a framework TypedArray, no tinting. */
public class sa {
	/** The attributes; recycle it when done. */
	public final TypedArray b;

	private sa(TypedArray array) {
		this.b = array;
	}

	public static sa a(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
		return new sa(context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
	}

	/** Drawable, or null. */
	public Drawable b(int index) {
		return b.getDrawable(index);
	}

	/** Text, or null. */
	public CharSequence e(int index) {
		return b.getText(index);
	}

	/** Integer or flags value. */
	public int d(int index, int defValue) {
		return b.getInt(index, defValue);
	}

	/** Resource id. */
	public int f(int index, int defValue) {
		return b.getResourceId(index, defValue);
	}

	/** Dimension as a pixel size (rounded, at least 1 if non-zero). */
	public int e(int index, int defValue) {
		return b.getDimensionPixelSize(index, defValue);
	}

	/** Dimension as a pixel offset (truncated). */
	public int b(int index, int defValue) {
		return b.getDimensionPixelOffset(index, defValue);
	}
}
