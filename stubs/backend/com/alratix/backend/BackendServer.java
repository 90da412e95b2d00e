// Stand-in for the app's backend (the rental service's server, which commands the locks and can't
// be had here): a small working replacement on this machine, state in memory, seeded from
// stubs/backend/seed.json. Replies have the app's bean shapes (code 0, detail, error ""); a refused
// request is HTTP 400 {"code":1,"error":"..."}; every path but sms/send and login needs the session
// cookie, else HTTP 401. The SMS gateway is its standard output: each code is printed there.
// Run: mvn -B -q test-compile exec:java -Dexec.mainClass=com.alratix.backend.BackendServer
//      -Dexec.classpathScope=test   (port 8090; another with -Dbackend.port=N)
package com.alratix.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {
    private static final Gson GSON = new Gson();
    private final SecureRandom random = new SecureRandom();
    public final JsonObject seed;
    private final Map<String, String> codes = new HashMap<>();        // phone -> last SMS code
    private final Map<String, String> sessions = new HashMap<>();     // token -> phone
    private final Map<String, JsonObject> users = new HashMap<>();    // phone -> LoginInfo
    public final Map<String, byte[]> photos = new HashMap<>();       // fileId -> bytes
    private final Map<String, JsonObject> rooms = new LinkedHashMap<>(); // stayRoomId -> stay room
    public final List<String> feedback = new CopyOnWriteArrayList<>();
    public final List<JsonObject> openReports = new CopyOnWriteArrayList<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();  // paths served, in order
    private HttpServer server;

    /** A path that a request names but that this stand-in refuses. */
    static class Refused extends Exception {
        final int status;

        Refused(int status, String text) {
            super(text);
            this.status = status;
        }
    }

    public BackendServer(Path seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("stays")) {
            JsonObject room = e.getAsJsonObject().deepCopy();
            room.add("people", new JsonArray());
            rooms.put(room.get("stayRoomId").getAsString(), room);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8090);
        BackendServer backend = new BackendServer(Paths.get("stubs/backend/seed.json"));
        backend.start(port);
        System.out.println("[backend] listening on http://127.0.0.1:" + backend.port() + "/");
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code sent to that phone (what the phone would receive). */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        requests.add(path);
        try {
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("mobile/v1/file/picture/download/")) {
                session(ex);
                byte[] photo = photos.get(path.substring(path.lastIndexOf('/') + 1));
                if (photo == null) {
                    throw new Refused(404, "图片不存在");
                }
                send(ex, 200, "image/jpeg", photo, null);
                return;
            }
            JsonObject in = path.equals("mobile/v1/photo/edit") || body.length == 0 ? new JsonObject()
                    : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonElement reply;
            if (path.equals("mobile/v1/sms/send")) {
                String phone = str(in, "phone");
                if (!phone.matches("1\\d{10}")) {
                    throw new Refused(400, "手机号错误");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[sms] " + phone + " code " + code);
                reply = new JsonObject();
            } else if (path.equals("mobile/v1/login")) {
                String phone = str(in, "account");
                String code = codes.get(phone);
                if (code == null || !code.equals(str(in, "password"))) {
                    throw new Refused(400, "验证码错误或已失效");
                }
                codes.remove(phone);
                String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                sessions.put(token, phone);
                send(ex, 200, "application/json", GSON.toJson(user(phone)).getBytes(StandardCharsets.UTF_8),
                        "SESSION=" + token + "; Path=/; HttpOnly");
                return;
            } else {
                reply = serve(path, session(ex), in, ex, body);
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            if (reply != null && !(reply instanceof JsonObject && ((JsonObject) reply).size() == 0)) {
                out.add("detail", reply);
            }
            out.addProperty("error", "");
            send(ex, 200, "application/json", GSON.toJson(out).getBytes(StandardCharsets.UTF_8), null);
        } catch (Refused r) {
            JsonObject out = new JsonObject();
            out.addProperty("code", r.status == 401 ? 401 : 1);
            out.addProperty("error", r.getMessage());
            send(ex, r.status, "application/json", GSON.toJson(out).getBytes(StandardCharsets.UTF_8), null);
        } catch (RuntimeException e) {
            JsonObject out = new JsonObject();
            out.addProperty("code", 1);
            out.addProperty("error", "请求有误: " + e.getMessage());
            send(ex, 400, "application/json", GSON.toJson(out).getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private JsonElement serve(String path, String phone, JsonObject in, HttpExchange ex, byte[] body) throws Refused {
        switch (path) {
            case "mobile/v1/logout":
                sessions.remove(token(ex));
                return null;
            case "mobile/v1/photo/edit": {
                String fileId = Long.toHexString(random.nextLong());
                photos.put(fileId, multipartFile(ex.getRequestHeaders().getFirst("Content-Type"), body));
                user(phone).addProperty("photoUrl", fileId);
                JsonObject detail = new JsonObject();
                detail.addProperty("fileId", fileId);
                return detail;
            }
            case "mobile/v1/weather/3d": {
                JsonObject cities = seed.getAsJsonObject("weather");
                if (!cities.has(str(in, "city"))) {
                    throw new Refused(400, "暂无该城市的天气");
                }
                JsonArray days = new JsonArray();
                int i = 0;
                for (JsonElement e : cities.getAsJsonArray(str(in, "city"))) {
                    JsonObject day = e.getAsJsonObject().deepCopy();
                    day.addProperty("fxDate", LocalDate.now().plusDays(i++).toString());
                    days.add(day);
                }
                return days;
            }
            case "mobile/v1/version/active": {
                JsonObject newest = null;
                for (JsonElement e : seed.getAsJsonArray("versions")) {
                    if (newest == null || str(e.getAsJsonObject(), "name").compareTo(str(newest, "name")) > 0) {
                        newest = e.getAsJsonObject();
                    }
                }
                return newest;
            }
            case "mobile/v1/feedback":
                if (str(in, "describe").trim().isEmpty()) {
                    throw new Refused(400, "意见不能为空");
                }
                feedback.add(str(in, "describe"));
                return null;
            case "con/v1/stay/get": {
                JsonArray list = new JsonArray();
                for (JsonObject room : rooms.values()) {
                    if (phone.equals(str(room, "booker"))) {
                        JsonObject o = copy(room, "address", "parkName", "stayId", "startTime", "endTime", "stayRoomId", "roomId", "roomName");
                        o.addProperty("isSave", room.has("manager") ? 1 : 0);
                        o.addProperty("managerPhone", str(room, "manager"));
                        o.addProperty("managerCnName", str(room, "managerCnName"));
                        list.add(o);
                    }
                }
                return list;
            }
            case "con/v1/stay/set/manager": {
                JsonObject room = room(in);
                if (!phone.equals(str(room, "booker")) || !str(room, "stayId").equals(str(in, "stayId"))) {
                    throw new Refused(400, "该预订不属于您");
                }
                String manager = str(in, "manager");
                if (!manager.matches("1\\d{10}")) {
                    throw new Refused(400, "手机号错误");
                }
                room.addProperty("manager", manager);
                room.addProperty("managerCnName", manager); // a user's name is its phone
                return null;
            }
            case "con/v1/stay/find/owner/rooms": {
                JsonArray list = new JsonArray();
                for (JsonObject room : rooms.values()) {
                    if (!room.has("exited") && (phone.equals(str(room, "manager")) || person(room, phone) != null)) {
                        JsonObject o = copy(room, "address", "parkName", "stayId", "stayRoomId", "roomId", "roomName");
                        o.addProperty("startTime", str(room, "startTime") + ".0");
                        o.addProperty("endTime", str(room, "endTime") + ".0");
                        o.addProperty("isManager", phone.equals(str(room, "manager")) ? 1 : 0);
                        JsonObject me = person(room, phone);
                        o.addProperty("isReal", me != null && me.get("checked").getAsBoolean() ? 1 : 0);
                        list.add(o);
                    }
                }
                return list;
            }
            case "con/v1/stay/to/in": {
                JsonObject room = residentRoom(in, phone);
                need(in, "cnName", "identityId", "identityFront", "identityBack", "realFace");
                addPerson(room, phone, str(in, "cnName"), str(in, "identityId"), "1", true);
                user(phone).addProperty("isReal", 2);
                return null;
            }
            case "con/v1/stay/add/with/people": {
                JsonObject room = managedRoom(in, phone);
                need(in, "cnName", "identityId");
                String p = str(in, "phone");
                if (!p.isEmpty() && !p.matches("1\\d{10}")) {
                    throw new Refused(400, "手机号错误");
                }
                boolean face = !str(in, "face").isEmpty() || !str(in, "realFace").isEmpty();
                boolean photosGiven = !str(in, "identityFront").isEmpty() && !str(in, "identityBack").isEmpty();
                addPerson(room, p, str(in, "cnName"), str(in, "identityId"), face ? "1" : "0", photosGiven);
                return null;
            }
            case "con/v1/stay/show/all/with/people": {
                JsonObject room = residentRoom(in, phone);
                JsonArray list = new JsonArray();
                for (JsonElement e : room.getAsJsonArray("people")) {
                    list.add(copy(e.getAsJsonObject(), "phone", "identityId", "name", "isReal"));
                }
                return list;
            }
            case "con/v1/stay/del/with/people": {
                JsonObject room = managedRoom(in, phone);
                JsonObject person = person(room, str(in, "phone"));
                if (person == null) {
                    throw new Refused(400, "未找到该同住人");
                }
                room.getAsJsonArray("people").remove(person);
                return null;
            }
            case "con/v1/stay/exit":
                managedRoom(in, phone).addProperty("exited", true);
                return null;
            case "con/v1/stay/get/lock/token": {
                return copy(residentRoom(in, phone), "lockData", "blueMac", "blueName", "roomId");
            }
            case "con/v1/stay/keyboard/once/pwd": {
                residentRoom(in, phone);
                JsonObject o = new JsonObject();
                o.addProperty("keyboardPwdId", Long.toHexString(random.nextLong()));
                o.addProperty("keyboardPwd", String.format("%06d", random.nextInt(1000000)));
                return o;
            }
            case "con/v1/stay/upload/open/status":
                residentRoom(in, phone);
                in.addProperty("by", phone);
                openReports.add(in);
                return null;
            default:
                throw new Refused(404, "no such path: " + path);
        }
    }

    /** The live session token that the request's cookie names, or null. */
    private String token(HttpExchange ex) {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("SESSION") && sessions.containsKey(kv[1])) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    private String session(HttpExchange ex) throws Refused {
        String token = token(ex);
        if (token == null) {
            throw new Refused(401, "登录已失效，请重新登录");
        }
        return sessions.get(token);
    }

    private JsonObject user(String phone) {
        return users.computeIfAbsent(phone, p -> {
            JsonObject u = new JsonObject();
            u.addProperty("isReal", 1);
            u.addProperty("nick", "");
            u.addProperty("photoUrl", "");
            u.addProperty("setPhonePwd", 0);
            u.addProperty("phone", p);
            u.addProperty("needFlush", 0);
            u.addProperty("username", p);
            return u;
        });
    }

    private JsonObject room(JsonObject in) throws Refused {
        JsonObject room = rooms.get(str(in, "stayRoomId"));
        if (room == null || room.has("exited")) {
            throw new Refused(400, "房间不存在");
        }
        return room;
    }

    /** The room, when the user is its manager or one of its residents. */
    private JsonObject residentRoom(JsonObject in, String phone) throws Refused {
        JsonObject room = room(in);
        if (!phone.equals(str(room, "manager")) && person(room, phone) == null) {
            throw new Refused(400, "您不是该房间的入住人");
        }
        return room;
    }

    private JsonObject managedRoom(JsonObject in, String phone) throws Refused {
        JsonObject room = room(in);
        if (!phone.equals(str(room, "manager"))) {
            throw new Refused(400, "仅管理人可操作");
        }
        return room;
    }

    private static JsonObject person(JsonObject room, String phone) {
        for (JsonElement e : room.getAsJsonArray("people")) {
            if (phone.equals(str(e.getAsJsonObject(), "phone"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void addPerson(JsonObject room, String phone, String name, String identityId, String isReal, boolean checked) {
        JsonObject old = phone.isEmpty() ? null : person(room, phone);
        if (old != null) {
            room.getAsJsonArray("people").remove(old);
        }
        JsonObject p = new JsonObject();
        p.addProperty("phone", phone);
        p.addProperty("name", name);
        p.addProperty("identityId", identityId);
        p.addProperty("isReal", isReal);
        p.addProperty("checked", checked);
        room.getAsJsonArray("people").add(p);
    }

    private static void need(JsonObject in, String... keys) throws Refused {
        for (String key : keys) {
            if (str(in, key).isEmpty()) {
                throw new Refused(400, "缺少" + key);
            }
        }
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                o.add(key, from.get(key));
            }
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The bytes of the first part of a multipart/form-data body. */
    private static byte[] multipartFile(String contentType, byte[] body) throws Refused {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            throw new Refused(400, "缺少图片");
        }
        byte[] boundary = ("\r\n--" + contentType.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        int end = start < 0 ? -1 : indexOf(body, boundary, start + 4);
        if (end < 0) {
            throw new Refused(400, "缺少图片");
        }
        byte[] file = new byte[end - start - 4];
        System.arraycopy(body, start + 4, file, 0, file.length);
        return file;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes, String cookie) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type.startsWith("application/json") ? "application/json; charset=utf-8" : type);
        if (cookie != null) {
            ex.getResponseHeaders().set("Set-Cookie", cookie);
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
