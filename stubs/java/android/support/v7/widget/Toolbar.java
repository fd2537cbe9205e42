package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/** Stand-in for the support library's Toolbar (not the real library): the framework Toolbar, plus the calls ToolbarWidgetWrapper makes. */
public class Toolbar extends android.widget.Toolbar {
	public Toolbar(Context context) {
		super(context);
	}

	public Toolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Content insets, relative to the layout direction. */
	public void a(int start, int end) {
		setContentInsetsRelative(start, end);
	}

	/** Title text appearance. */
	public void b(Context context, int resId) {
		setTitleTextAppearance(context, resId);
	}

	/** Subtitle text appearance. */
	public void a(Context context, int resId) {
		setSubtitleTextAppearance(context, resId);
	}

	@Override
	public b_2 generateLayoutParams(AttributeSet attrs) {
		return new b_2(super.generateLayoutParams(attrs));
	}

	@Override
	protected b_2 generateLayoutParams(ViewGroup.LayoutParams p) {
		return new b_2(super.generateLayoutParams(p));
	}

	@Override
	protected b_2 generateDefaultLayoutParams() {
		return new b_2(super.generateDefaultLayoutParams());
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof b_2 && super.checkLayoutParams(p);
	}

	/** Toolbar child layout params; a_5 is the gravity the wrapper asks for. */
	public static class b_2 extends android.widget.Toolbar.LayoutParams {
		public int a_5;

		public b_2(android.widget.Toolbar.LayoutParams source) {
			super(source);
			a_5 = gravity;
		}
	}
}
