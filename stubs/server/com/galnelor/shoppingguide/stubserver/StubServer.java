// Stand-in for the shop's API server (it can't be had here): a JDK HttpServer on this machine that answers
// each route the app calls from the data in shop-data.json beside it. The route is the value of the "" param.
package com.galnelor.shoppingguide.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    static final int PAGE_SIZE = 20;
    private final HttpServer server;
    private final JsonObject data;
    private volatile boolean failing;

    public StubServer(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the data file that ships beside this class. */
    public static StubServer start() throws IOException {
        return new StubServer(defaultData());
    }

    public static JsonObject defaultData() {
        return new Gson().fromJson(new InputStreamReader(
                StubServer.class.getResourceAsStream("/shop-data.json"), StandardCharsets.UTF_8), JsonObject.class);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public JsonObject data() {
        return data;
    }

    /** While failing, every route answers 500. */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        JsonObject answer = failing ? null : route(params.get(""), params);
        byte[] body = (answer == null ? "{}" : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? (failing ? 500 : 404) : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JsonObject route(String route, Map<String, String> params) {
        switch (String.valueOf(route)) {
            case "home/agg-class":
                return ok(filter(data.getAsJsonArray("categories"), "type", params.get("type")));
            case "home/index":
                JsonObject home = data.getAsJsonObject("home").deepCopy();
                home.add("tabs", data.getAsJsonArray("categories"));
                return ok(home);
            case "home/modules":
                return ok(data.getAsJsonArray("modules"));
            case "home/pick-goods":
                JsonObject pick = new JsonObject();
                pick.add("saving", data.get("saving"));
                pick.add("list", page(filter(data.getAsJsonArray("goods"), "pick", "true"), params.get("page")));
                return ok(pick);
            case "home/coupon-times":
                JsonObject times = new JsonObject();
                times.add("total_saving", data.getAsJsonArray("coupon_times"));
                return ok(times);
            case "goods/list":
                return ok(page(sort(filter(data.getAsJsonArray("goods"), "cid", params.get("cid")), params.get("sort")),
                        params.get("page")));
            case "nine/index":
                JsonObject nine = new JsonObject();
                nine.add("navigation", data.getAsJsonArray("nine_navigation"));
                nine.add("tabs", data.getAsJsonArray("categories"));
                return ok(nine);
            case "nine/goods":
                JsonArray cheap = new JsonArray();
                for (JsonElement goods : filter(data.getAsJsonArray("goods"), "cid", params.get("cid"))) {
                    if (goods.getAsJsonObject().get("price").getAsDouble() <= 9.9) {
                        cheap.add(goods);
                    }
                }
                return ok(page(sort(cheap, params.get("sort")), params.get("page")));
            case "favorites/delete":
                JsonArray saved = data.getAsJsonObject("favorites").getAsJsonArray(params.get("user_id"));
                for (String id : params.get("ids").split(",")) {
                    saved.remove(new JsonPrimitive(id));
                }
                return favorites(params.get("user_id"));
            case "favorites/list":
                return favorites(params.get("user_id"));
            case "app/versions":
                return ok(data.getAsJsonObject("versions"));
            case "user/saving":
                JsonObject saving = new JsonObject();
                saving.add("total_saving", data.getAsJsonObject("user_saving").getAsJsonArray(String.valueOf(params.get("user_id"))));
                return saving.get("total_saving") == null ? null : ok(saving);
            case "ddq/rounds":
                return ok(data.getAsJsonArray("rounds"));
            case "ddq/goods":
                return ok(filter(data.getAsJsonArray("goods"), "round", params.get("round")));
            default:
                return null;
        }
    }

    /** The user's favorite goods; null (not found) for a user who has none saved. */
    private JsonObject favorites(String user) {
        JsonArray saved = data.getAsJsonObject("favorites").getAsJsonArray(String.valueOf(user));
        if (saved == null) {
            return null;
        }
        JsonArray goods = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("goods")) {
            if (saved.contains(item.getAsJsonObject().get("id"))) {
                goods.add(item);
            }
        }
        return ok(goods);
    }

    /** Page {@code page} (from 1) of {@value #PAGE_SIZE} items. */
    static JsonArray page(JsonArray items, String page) {
        int from = (page == null ? 0 : Integer.parseInt(page) - 1) * PAGE_SIZE;
        JsonArray kept = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + PAGE_SIZE); i++) {
            kept.add(items.get(i));
        }
        return kept;
    }

    /** Goods by "sales" (most first), by "price" (lowest first) or as listed. */
    static JsonArray sort(JsonArray goods, String order) {
        List<JsonElement> sorted = new ArrayList<>();
        goods.forEach(sorted::add);
        if ("sales".equals(order)) {
            sorted.sort(Comparator.comparingDouble((JsonElement g) -> -g.getAsJsonObject().get("sales").getAsDouble()));
        } else if ("price".equals(order)) {
            sorted.sort(Comparator.comparingDouble((JsonElement g) -> g.getAsJsonObject().get("price").getAsDouble()));
        }
        JsonArray kept = new JsonArray();
        sorted.forEach(kept::add);
        return kept;
    }

    /** The items whose {@code field} equals {@code value} (all of them when no value is asked). */
    static JsonArray filter(JsonArray items, String field, String value) {
        JsonArray kept = new JsonArray();
        for (JsonElement item : items) {
            JsonElement own = item.getAsJsonObject().get(field);
            if (value == null || own != null && own.getAsString().equals(value)) {
                kept.add(item);
            }
        }
        return kept;
    }

    static JsonObject ok(JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.add("data", payload);
        return answer;
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(decode(key), decode(value));
            }
        }
        return params;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
