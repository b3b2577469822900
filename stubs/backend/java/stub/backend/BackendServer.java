// Stand-in for the app's backend at Constant.BASE_URL (http://<host>/Car/): answers the InterfaceApi form posts from data.json.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A small HTTP server on 127.0.0.1 (free port) under /Car/. Answers {"code":0,"data":...},
 * or {"code":1,"data":"<message>"} on a refusal; serves the images under /Car/img/.
 */
public class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static String baseUrl;
    private static JsonObject data;

    /** Starts the server once (per class loader), points System property baseUrl at it and returns that URL. */
    public static synchronized String start() {
        if (baseUrl == null) {
            try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
                data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/Car/", BackendServer::handle);
                server.start();
                baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/Car/";
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("baseUrl", baseUrl);
        return baseUrl;
    }

    /** The last code made for that mobile (for tests), or null. */
    public static String codeFor(String mobile) {
        return CODES.get(mobile);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/Car/".length());
            if (path.startsWith("img/")) {
                try (InputStream in = BackendServer.class.getResourceAsStream(path)) {
                    if (in == null) {
                        send(ex, 404, "text/plain", new byte[0]);
                    } else {
                        send(ex, 200, "image/png", in.readAllBytes());
                    }
                }
                return;
            }
            JsonObject body = answer(path, form(ex));
            if (body == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /** The answer of one endpoint, or null for an unknown path. */
    private static JsonObject answer(String path, Map<String, String> p) {
        switch (path) {
            case "getAllBirthplace":
                return body(0, data.getAsJsonArray("origins"));
            case "getAllCarTypeByBirth":
                JsonArray brands = new JsonArray();
                for (JsonElement b : data.getAsJsonArray("brands")) {
                    if (str(b, "birthplace").equals(p.get("birthplace_id"))) {
                        brands.add(pick(b, "id", "value"));
                    }
                }
                return body(0, brands);
            case "getVehicleTypeByBirthplace":
                JsonArray cars = new JsonArray();
                for (JsonElement b : data.getAsJsonArray("brands")) {
                    if (!str(b, "birthplace").equals(p.get("birthplace_id"))) {
                        continue;
                    }
                    for (JsonElement c : data.getAsJsonArray("cars")) {
                        if (str(c, "carType").equals(str(b, "id"))) {
                            JsonObject car = pick(c, "id", "title", "subTitle", "carType");
                            car.addProperty("carUrl", baseUrl + str(c, "carUrl"));
                            cars.add(car);
                        }
                    }
                }
                return body(0, page(cars, p));
            case "getInformationListByVehicleType":
            case "getInformationPagerList":
                JsonArray list = new JsonArray();
                for (JsonElement a : data.getAsJsonArray("articles")) {
                    if (path.equals("getInformationPagerList") || str(a, "car").equals(p.get("vehicle_id"))) {
                        JsonObject item = pick(a, "id", "title");
                        JsonArray imgs = new JsonArray();
                        for (JsonElement img : a.getAsJsonObject().getAsJsonArray("imgs")) {
                            imgs.add(baseUrl + img.getAsString());
                        }
                        item.add("imgs", imgs);
                        list.add(item);
                    }
                }
                return body(0, page(list, p));
            case "getInformationDetailed":
                for (JsonElement a : data.getAsJsonArray("articles")) {
                    if (str(a, "id").equals(p.get("id"))) {
                        return body(0, pick(a, "content"));
                    }
                }
                return body(1, "资讯不存在");
            case "public/searchHideSwitch":
                String address = System.getProperty("hideSwitch", "");
                JsonObject hide = new JsonObject();
                hide.addProperty("disable", address.isEmpty() ? "1" : "0");
                hide.addProperty("address", address);
                return body(0, hide);
            case "public/getVerificationCode":
                String mobile = p.getOrDefault("mobile", "");
                if (mobile.isEmpty()) {
                    return body(1, "手机号不能为空");
                }
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                CODES.put(mobile, code);
                System.out.println("[backend] verification code for " + mobile + ": " + code);
                return body(0, "验证码已发送");
            case "user/login":
                String expected = CODES.get(p.getOrDefault("mobile", ""));
                if (expected == null || !expected.equals(p.get("password"))) {
                    return body(1, "验证码错误");
                }
                JsonObject user = new JsonObject();
                user.addProperty("name", p.get("mobile"));
                return body(0, user);
            default:
                return null;
        }
    }

    private static JsonObject body(int code, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.add("data", GSON.toJsonTree(data));
        return body;
    }

    private static JsonArray page(JsonArray all, Map<String, String> p) {
        int start = Integer.parseInt(p.getOrDefault("start", "0"));
        int count = Integer.parseInt(p.getOrDefault("count", String.valueOf(all.size())));
        JsonArray out = new JsonArray();
        for (int i = Math.max(start, 0); i < all.size() && i < start + count; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static String str(JsonElement e, String key) {
        return e.getAsJsonObject().get(key).getAsString();
    }

    private static JsonObject pick(JsonElement e, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.add(key, e.getAsJsonObject().get(key));
        }
        return out;
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
