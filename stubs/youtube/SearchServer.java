/*
 * Stand-in for the YouTube Data API v3 search service, which can't be reached here: a JDK HTTP
 * server on 127.0.0.1 that answers GET /youtube/v3/search from a catalog file (a video id and its
 * title a line) and serves one placeholder image for every thumbnail path under /vi/.
 */
package youtube;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SearchServer {
  public static final Path CATALOG = Paths.get("stubs/youtube/catalog.txt");
  private static final Path THUMBNAIL = Paths.get("stubs/youtube/default.jpg");

  private final HttpServer server;
  private final List<String[]> videos = new ArrayList<>();
  private final Set<String> givenTokens = ConcurrentHashMap.newKeySet();
  private final byte[] thumbnail;

  private SearchServer(Path catalog) throws IOException {
    for (String line : Files.readAllLines(catalog, StandardCharsets.UTF_8)) {
      if (!line.isBlank()) {
        videos.add(line.trim().split("\\s+", 2));
      }
    }
    thumbnail = Files.readAllBytes(THUMBNAIL);
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/youtube/v3/search", this::search);
    server.createContext("/vi/", exchange -> send(exchange, 200, "image/jpeg", thumbnail));
  }

  /** Starts a server on a free port of 127.0.0.1. */
  public static SearchServer start(Path catalog) throws IOException {
    SearchServer searchServer = new SearchServer(catalog);
    searchServer.server.start();
    return searchServer;
  }

  /** The root URL for the client, ending in a slash. */
  public String rootUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  private void search(HttpExchange exchange) throws IOException {
    // Only q, type, maxResults and pageToken are read here. The API key and every other parameter
    // are ignored, unlike the real service, which refuses a request with no API key or OAuth
    // token.
    Map<String, String> params = new HashMap<>();
    String query = exchange.getRequestURI().getRawQuery();
    for (String pair : query == null ? new String[0] : query.split("&")) {
      String[] nameValue = pair.split("=", 2);
      params.put(nameValue[0],
          URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", StandardCharsets.UTF_8));
    }
    int offset = 0;
    String pageToken = params.get("pageToken");
    if (pageToken != null) {
      if (!givenTokens.contains(pageToken)) {
        sendJson(exchange, 400,
            Map.of("error", Map.of("code", 400, "message", "Invalid page token.")));
        return;
      }
      offset = Integer.parseInt(pageToken.substring("page".length()));
    }
    List<Object> matches = new ArrayList<>();
    // Unlike the real service's relevance-ranked search, a match here is any title that holds
    // every word of q as a substring, kept in catalog order. A type other than video gives no
    // items instead of channels or playlists.
    if ("video".equals(params.getOrDefault("type", "video"))) {
      String[] words = params.getOrDefault("q", "").toLowerCase(Locale.ROOT).trim().split("\\s+");
      for (String[] video : videos) {
        String title = video.length > 1 ? video[1] : "";
        boolean all = true;
        for (String word : words) {
          all &= title.toLowerCase(Locale.ROOT).contains(word);
        }
        if (all) {
          String url = rootUrl() + "vi/" + video[0] + "/default.jpg";
          matches.add(Map.of("kind", "youtube#searchResult",
              "id", Map.of("kind", "youtube#video", "videoId", video[0]),
              "snippet", Map.of("title", title, "thumbnails", Map.of("default", Map.of("url", url)))));
        }
      }
    }
    int maxResults = Math.min(50, Integer.parseInt(params.getOrDefault("maxResults", "5")));
    int end = Math.min(matches.size(), offset + maxResults);
    Map<String, Object> response = new HashMap<>();
    response.put("kind", "youtube#searchListResponse");
    response.put("items", matches.subList(Math.min(offset, end), end));
    if (end < matches.size()) {
      String nextPageToken = "page" + end;
      givenTokens.add(nextPageToken);
      response.put("nextPageToken", nextPageToken);
    }
    sendJson(exchange, 200, response);
  }

  private static void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
    send(exchange, status, "application/json; charset=UTF-8",
        new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] body)
      throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
