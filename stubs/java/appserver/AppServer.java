package appserver;

import app.caller.lookup.AppConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the app's server (app lists and privacy page), not the real one.
 * <p>
 * Listens on 127.0.0.1 only and answers, with paths taken from {@link AppConfig} at request time:
 * <ul>
 * <li>POST /appName/frontTableName/frontScript and /appName/exitTableName/exitScript: the whole
 * JSON answer stored in dataDir/&lt;tableName&gt;.json, with each {server} in it replaced by this
 * server's own http://host:port (the posted packagename is not used; the app leaves out its own
 * package itself);</li>
 * <li>GET /iconN.png: the placeholder icon dataDir/iconN.png that the lists name;</li>
 * <li>GET /appName/privacyPolicyTag/privacyPolicyFile: dataDir/&lt;privacyPolicyFile&gt; as
 * text/html;</li>
 * <li>anything else, or a missing data file: 404.</li>
 * </ul>
 * The app builds its URLs as {@code urlPrefix + "." + domainName + "/" + appName + ...}, so
 * {@link #configure()} splits the host between the two fields: urlPrefix "http://127.0.0" and
 * domainName "1:" + port, which gives "http://127.0.0.1:PORT/BlackOrangeCorner/...".
 */
public class AppServer {
	private final HttpServer server;
	private final Path dataDir;

	private AppServer(HttpServer server, Path dataDir) {
		this.server = server;
		this.dataDir = dataDir;
	}

	/** Starts a server on 127.0.0.1 at the port (0 = any free port) serving files from dataDir. */
	public static AppServer start(int port, Path dataDir) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		AppServer app = new AppServer(http, dataDir);
		http.createContext("/", app::handle);
		http.start();
		return app;
	}

	/** The port actually listened on. */
	public int port() {
		return server.getAddress().getPort();
	}

	/** Stops the server at once. */
	public void stop() {
		server.stop(0);
	}

	/** Sets AppConfig.urlPrefix and AppConfig.domainName so the URLs the app builds reach this server. */
	public void configure() {
		AppConfig.urlPrefix = "http://127.0.0";
		AppConfig.domainName = "1:" + port();
	}

	private void handle(HttpExchange ex) throws IOException {
		try (InputStream in = ex.getRequestBody()) {
			in.readAllBytes();
		}
		String method = ex.getRequestMethod();
		String path = ex.getRequestURI().getPath();
		String base = "/" + AppConfig.appName + "/";
		Path file = null;
		String type = null;
		if (method.equals("POST") && path.equals(base + AppConfig.frontTableName + "/" + AppConfig.frontScript)) {
			file = dataDir.resolve(AppConfig.frontTableName + ".json");
			type = "application/json; charset=utf-8";
		} else if (method.equals("POST") && path.equals(base + AppConfig.exitTableName + "/" + AppConfig.exitScript)) {
			file = dataDir.resolve(AppConfig.exitTableName + ".json");
			type = "application/json; charset=utf-8";
		} else if (method.equals("GET") && path.equals(base + AppConfig.privacyPolicyTag + "/" + AppConfig.privacyPolicyFile)) {
			file = dataDir.resolve(AppConfig.privacyPolicyFile);
			type = "text/html; charset=utf-8";
		} else if (method.equals("GET") && path.matches("/icon\\d+\\.png")) {
			file = dataDir.resolve(path.substring(1));
			type = "image/png";
		}
		int status = 200;
		byte[] body = file != null && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
		if (body != null && type.startsWith("application/json")) {
			body = new String(body, StandardCharsets.UTF_8).replace("{server}", "http://127.0.0.1:" + port())
					.getBytes(StandardCharsets.UTF_8);
		}
		if (body == null) {
			status = 404;
			type = "text/plain; charset=utf-8";
			body = "Not Found".getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
