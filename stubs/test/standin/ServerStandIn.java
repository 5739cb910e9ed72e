/*
 * Serves canned HTTP answers on loopback: the constructor binds and starts the server, so url and
 * stop work after it, and handle records every request, splits the body into a form map on & and
 * =, then picks an answer by exact path and form keys, sending 404 when none matches.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the SDK's server, Baidu's user address and the Alipay plug-in update server (none is
 * rebuilt), on 127.0.0.1:
 * /pay answers each posted order (product and sign) with {"result":0,"orderid":"<a new number>"};
 * /user answers the user registered for the posted access_token (404 for none); /token takes a token;
 * /alipay/update answers /alipay/plugin.apk's address when the posted version isn't PLUGIN_VERSION,
 * and /alipay/plugin.apk is a small placeholder file. Every request is kept as "path body".
 * Run by itself: java -cp target/test-classes standin.ServerStandIn [port]
 */
public class ServerStandIn implements HttpHandler {
	public static final String PLUGIN_VERSION = "3.0";
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	public final Map<String, String> users = Collections.synchronizedMap(new HashMap<String, String>());
	private final AtomicLong orders = new AtomicLong(100000);
	private final HttpServer server;

	public ServerStandIn(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		requests.add(path + " " + body);
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			form.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		String answer = null;
		if (path.equals("/pay") && form.containsKey("product") && form.containsKey("sign")) {
			answer = "{\"result\":0,\"orderid\":\"" + orders.incrementAndGet() + "\"}";
		} else if (path.equals("/user") && users.containsKey(form.get("access_token"))) {
			answer = "{\"uname\":\"" + users.get(form.get("access_token")) + "\"}";
		} else if (path.equals("/token")) {
			answer = "{\"result\":0}";
		} else if (path.equals("/alipay/update")) {
			answer = PLUGIN_VERSION.equals(form.get("version")) ? "" : url("/alipay/plugin.apk");
		} else if (path.equals("/alipay/plugin.apk")) {
			answer = "placeholder plug-in " + PLUGIN_VERSION;
		}
		byte[] bytes = (answer == null ? "not found" : answer).getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		ServerStandIn server = new ServerStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Server stand-in listening on " + server.url("/"));
	}
}
