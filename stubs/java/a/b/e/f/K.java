package a.b.e.f;

/** Stand-in for the support library's decor-toolbar interface (not the real library): a marker; ToolbarWidgetWrapper needs no methods from it. */
public interface K {
}
