package d.b.b.a.g.a;

import java.util.concurrent.Executor;

/** Stand-in for the ads SDK's executor-bound future (not the real library): just keeps its source and executor. */
public class Qu<T> {
	final Object source;
	final Executor executor;

	public Qu(Object source, Executor executor) {
		this.source = source;
		this.executor = executor;
	}
}
