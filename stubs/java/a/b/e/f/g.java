package a.b.e.f;

/** Stand-in for the support library's action-menu presenter (not the real library): only the type of ToolbarWidgetWrapper.menuPresenter; it does nothing. */
public class g {
}
