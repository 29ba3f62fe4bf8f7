// Stand-in for the app-list web service that fills the home screen's promo slots: a small HTTP
// server on this machine. A POST with form field pid gets the apps of apps.tsv (name, package,
// icon file; beside this file) less the one whose package is pid, as
// {"success":1,"app_list":[{"name":..,"package":..,"imgicon":..}]}, or {"success":0} when there
// is no pid or no app left. Any other request gets the icon file that its path names. The port is
// the caller's; AppConfig.APP_LIST_URL names localhost:8765 unless the run or a test sets it.
package applist;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppListServer {
    private static final Path DIR = Paths.get("stubs", "applist");

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", AppListServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
                body = list(pid(form), host).toString().getBytes(StandardCharsets.UTF_8);
            } else {
                body = Files.readAllBytes(DIR.resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString()));
            }
            exchange.sendResponseHeaders(200, body.length);
        } catch (IOException | JSONException e) {
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String pid(String form) {
        for (String pair : form.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2 && URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8).equals("pid")) {
                return URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static JSONObject list(String pid, String host) throws IOException, JSONException {
        JSONArray apps = new JSONArray();
        for (String line : Files.readAllLines(DIR.resolve("apps.tsv"))) {
            String[] app = line.split("\t");
            if (pid != null && app.length == 3 && !app[1].equals(pid)) {
                apps.put(new JSONObject().put("name", app[0]).put("package", app[1]).put("imgicon", host + app[2]));
            }
        }
        return apps.length() == 0 ? new JSONObject().put("success", 0)
                : new JSONObject().put("success", 1).put("app_list", apps);
    }
}
