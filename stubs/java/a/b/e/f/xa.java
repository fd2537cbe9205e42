package a.b.e.f;

import android.view.View;
import android.view.Window;
import com.android.internal.view.menu.ActionMenuItem;

/** Stand-in for the support library's toolbar navigation click listener (not the real library): reports a home (android.R.id.home) item to the wrapper's window callback. */
public class xa implements View.OnClickListener {
	private final ToolbarWidgetWrapper wrapper;
	private final ActionMenuItem homeItem;

	public xa(ToolbarWidgetWrapper wrapper) {
		this.wrapper = wrapper;
		this.homeItem = new ActionMenuItem(wrapper.toolbar.getContext(), 0, android.R.id.home, 0, 0, wrapper.title);
	}

	/** Does nothing until a window callback is set and the menu has been prepared. */
	@Override
	public void onClick(View v) {
		if (wrapper.windowCallback != null && wrapper.menuPrepared) {
			wrapper.windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, homeItem);
		}
	}
}
