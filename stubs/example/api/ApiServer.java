package example.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the API behind https://api.example, which can't be reached from here. */
public class ApiServer {

  public static void main(String[] args) throws IOException {
    start(Integer.parseInt(args[0]));
  }

  public static HttpServer start(int port) throws IOException {
    Set<String> matched = ConcurrentHashMap.newKeySet();
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/rl", exchange -> {
      String user = user(exchange);
      String error = user.startsWith("/") ? "identid missing" : user.endsWith("/") ? "user_id missing" : null;
      if (error == null) {
        matched.add(user);
      }
      reply(exchange, error);
    });
    server.createContext("/report", exchange -> {
      reply(exchange, !matched.contains(user(exchange)) ? "user not matched"
          : param(exchange, "event_type").matches("\\d+") ? null : "event_type not numeric");
    });
    server.start();
    return server;
  }

  private static String user(HttpExchange exchange) {
    return param(exchange, "identid") + "/" + param(exchange, "user_id");
  }

  private static String param(HttpExchange exchange, String key) {
    return ("&" + exchange.getRequestURI().getRawQuery()).replaceFirst(".*&" + key + "=([^&]*).*|.*", "$1");
  }

  private static void reply(HttpExchange exchange, String error) throws IOException {
    byte[] body = (error == null ? "{\"code\":1}" : "{\"code\":0,\"msg\":\"" + error + "\"}").getBytes("UTF-8");
    exchange.sendResponseHeaders(200, body.length);
    exchange.getResponseBody().write(body);
    exchange.close();
  }
}
