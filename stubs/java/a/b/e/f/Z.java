package a.b.e.f;

import android.content.Context;
import android.widget.HorizontalScrollView;

/** Stand-in for the support library's scrolling tab container (not the real library): a plain framework HorizontalScrollView. */
public class Z extends HorizontalScrollView {
	private boolean allowCollapse;

	public Z(Context context) {
		super(context);
	}

	/** Records whether the tabs may collapse; nothing here reads it. */
	public void setAllowCollapse(boolean allowCollapse) {
		// The real scrolling tab container may then collapse crowded tabs into a spinner; this
		// stub never does.
		this.allowCollapse = allowCollapse;
	}
}
