package black.orange.caller.number.location.corner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.caller.lookup.LocationDatabaseCopier;

import appserver.AppServer;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** What several tests share: the app's server on this machine, the database, and waiting. */
final class TestSupport {
	private TestSupport() {
	}

	/** Starts the stand-in server on a free loopback port and points AppConfig at it. */
	static AppServer startServer(Path dataDir) throws Exception {
		AppServer server = AppServer.start(0, dataDir);
		server.configure();
		return server;
	}

	static AppServer startServer() throws Exception {
		// The path is relative, so the tests must run from the project root.
		return startServer(Paths.get("stubs/data"));
	}

	/** Installs the location database as the splash does on first run. */
	static void installDatabase() {
		new LocationDatabaseCopier(RuntimeEnvironment.getApplication()).copyDatabase();
	}

	/** Runs the main looper until the condition holds, while background threads do their work. */
	static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		// Polls for up to 20 s, then fails rather than hanging the run.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			// The sleep gives background threads time to run; idle only runs the main looper.
			Thread.sleep(20);
		}
		throw new AssertionError("condition not reached in time");
	}
}
