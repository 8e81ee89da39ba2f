/*
 * Each route runs a handler that shares the members list, the videos map and nextId. A request's
 * body is read as a form whose args field is decrypted into a JsonObject. The handler's
 * BaseResponse is sent back as UTF-8 JSON with HTTP 200, and any exception in reading or handling
 * gives the 参数错误 answer instead.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvafen.openpage.network.BaseResponse;
import com.ixvafen.openpage.utils.AESCrypt;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's own server (http://app.example/EE/api.php/), which can't be had: an HTTP
 * server on 127.0.0.1 that decrypts each request's args with the app's AES key and keeps the
 * members in memory, seeded from seed.json beside this file. It answers the app's five calls with
 * the app's answer format, BaseResponse.
 */
public class ApiServer {

    private static final Gson gson = new Gson();

    private final HttpServer server;
    private final List<JsonObject> members = new ArrayList<>();
    private final Map<String, JsonObject> videos = new HashMap<>();
    private int nextId;

    private ApiServer(String seedFile) throws IOException {
        JsonObject seed = gson.fromJson(Files.readString(Paths.get(seedFile)), JsonObject.class);
        for (JsonElement member : seed.getAsJsonArray("members")) {
            members.add(member.getAsJsonObject());
            nextId = Math.max(nextId, member.getAsJsonObject().get("memberId").getAsInt());
        }
        for (JsonElement video : seed.getAsJsonArray("videos")) {
            videos.put(video.getAsJsonObject().get("id").getAsString(), video.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        route("Login/login", this::login);
        route("Login/zhuceid", args -> ok(memberBy("telId", args.get("telId"))));
        route("Login/codezhuce", args -> ok(memberBy("tel", args.get("tel"))));
        route("Login/cancelled", this::cancelled);
        route("Video/share_hfive", this::share);
        server.start();
    }

    /**
     * Starts the server on a free port of 127.0.0.1, seeded from stubs/stubserver/seed.json.
     */
    public static ApiServer start() throws IOException {
        return new ApiServer("stubs/stubserver/seed.json");
    }

    /**
     * The base URL that the app's HttpUtils.BASE_URL takes.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/EE/api.php/";
    }

    public void stop() {
        server.stop(0);
    }

    private BaseResponse login(JsonObject args) {
        for (JsonObject member : members) {
            if (member.get("tel").equals(args.get("tel")) && member.get("password").equals(args.get("password"))) {
                return ok(member);
            }
        }
        return new BaseResponse(0, "账号或密码错误", null);
    }

    private BaseResponse cancelled(JsonObject args) {
        for (JsonObject member : members) {
            if (member.get("memberId").equals(args.get("memberId"))) {
                members.remove(member);
                return new BaseResponse(BaseResponse.OK, "注销成功", null);
            }
        }
        return new BaseResponse(0, "账号不存在", null);
    }

    private BaseResponse share(JsonObject args) {
        JsonObject video = videos.get(args.get("videoId").getAsString());
        return video == null ? new BaseResponse(0, "视频不存在", null) : new BaseResponse(BaseResponse.OK, "", video);
    }

    /**
     * The member whose key holds that value, made on its first call.
     */
    private JsonObject memberBy(String key, JsonElement value) {
        for (JsonObject member : members) {
            if (value.equals(member.get(key))) {
                return member;
            }
        }
        JsonObject member = new JsonObject();
        // nextId starts at the largest seeded memberId, so seeds with ids 3 and 7 give the first
        // member made here id 8.
        member.addProperty("memberId", ++nextId);
        member.add(key, value);
        members.add(member);
        return member;
    }

    private static BaseResponse ok(JsonObject member) {
        JsonObject data = member.deepCopy();
        data.remove("password");
        return new BaseResponse(BaseResponse.OK, "", data);
    }

    private void route(String path, Function<JsonObject, BaseResponse> call) {
        server.createContext("/EE/api.php/" + path, exchange -> {
            BaseResponse answer;
            try {
                answer = call.apply(readArgs(exchange));
            } catch (Exception e) {
                answer = new BaseResponse(0, "参数错误", null);
            }
            byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private static JsonObject readArgs(HttpExchange exchange) throws Exception {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String args = URLDecoder.decode(form.substring(form.indexOf("args=") + 5), "UTF-8");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AESCrypt.KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AESCrypt.IV.getBytes(StandardCharsets.UTF_8)));
        String json = new String(cipher.doFinal(Base64.getMimeDecoder().decode(args)), StandardCharsets.UTF_8);
        return gson.fromJson(json, JsonObject.class);
    }
}
