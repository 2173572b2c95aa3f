// Stand-in for the platform's backend: the game's settings (settings.json beside this file, or a
// run's own file over it: the app-setting answer encrypted with the pid key, the developer
// settings, and the sections the user center and the coupons read), server time, reports
// and crash/log uploads (accepted and counted), image upload and review state, the hot-fix patch
// check (nothing newer) and the customer-service pages.
package com.q1.backend;

import com.q1.backend.BackendServer.Call;
import com.q1.backend.BackendServer.Reply;
import com.q1.backend.BackendServer.Route;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

final class AppRoutes {
    static final class Image {
        String id;
        String name;
        String actorId;
        byte[] bytes;
    }

    private static final Map<String, Integer> REPORTS = new TreeMap<>();
    private static final Map<String, Image> IMAGES = new LinkedHashMap<>();
    private static int imageSeq;

    private AppRoutes() {
    }

    static void register(Map<String, Route> r) {
        r.put("appsetting/v2", AppRoutes::config);
        r.put("appsetting/configversion", c -> Reply.ok(version(config(c.domain())), "config version"));
        r.put("appsetting/developer", c -> Reply.ok(developer(c.domain()), "developer settings"));
        r.put("appsetting/developer/configversion", c -> Reply.ok(version(developer(c.domain())), "developer config version"));
        r.put("appsetting/GetVipConcactInfo", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isVip", 0);
            m.put("contactInfo", "");
            m.put("qrCodeUrl", "");
            return Reply.ok(m, "user " + c.p("channeluserid") + " is no VIP (nothing paid)");
        });
        r.put("accounts/date", c -> Reply.ok(System.currentTimeMillis(), "server time"));
        r.put("debug/auditdetectioncode", c -> Reply.ok(false, "detection code " + c.p("detectioncode") + " unknown"));
        r.put("gamepush/push/upload", AppRoutes::report);
        r.put("appstartlog", AppRoutes::report);
        r.put("actionlog", AppRoutes::report);
        r.put("applog/addappstartlog", AppRoutes::report);
        r.put("applog/addapploginlog", AppRoutes::report);
        r.put("applog/getdeviceInfo", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uuid", c.p("uuid"));
            return Reply.ok(m, "device " + c.p("uuid"));
        });
        r.put("sync_json", AppRoutes::thinking);
        r.put("sync", AppRoutes::thinking);
        r.put("bulletin/photo/upload", AppRoutes::upload);
        r.put("bulletin/photo/upload/imageId", AppRoutes::upload);
        r.put("bulletin/photo/status/single", AppRoutes::imageStatus);
        r.put("mender/patch/check", AppRoutes::patchCheck);
    }

    // ---- settings ----

    /**
     * The game's settings as a run chooses them: stubs/com/q1/backend/settings.json, with the sections of the
     * file named by -Dbackend.settings laid over it (an object's keys one by one, anything else whole);
     * "${domain}" in a text stands for the domain the SDK asked on.
     */
    static JsonObject settings(String domain) {
        JsonObject all;
        try (InputStream in = AppRoutes.class.getResourceAsStream("settings.json")) {
            all = JsonParser.parseString(new String(BackendServer.readAll(in), StandardCharsets.UTF_8)
                    .replace("${domain}", domain)).getAsJsonObject();
            String file = System.getProperty("backend.settings", "");
            if (!file.isEmpty()) {
                JsonObject run = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)),
                        StandardCharsets.UTF_8).replace("${domain}", domain)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : run.entrySet()) {
                    JsonElement base = all.get(e.getKey());
                    if (base != null && base.isJsonObject() && e.getValue().isJsonObject()) {
                        e.getValue().getAsJsonObject().entrySet().forEach(k -> base.getAsJsonObject().add(k.getKey(), k.getValue()));
                    } else {
                        all.add(e.getKey(), e.getValue());
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the settings", e);
        }
        return all;
    }

    /** The app-setting answer: the settings' "appsetting" section. */
    static JsonObject config(String domain) {
        return settings(domain).getAsJsonObject("appsetting");
    }

    /** The whole answer, encrypted with the pid key (AES-CBC, Base64). */
    private static Reply config(Call c) {
        String plain = BackendServer.GSON.toJson(Reply.envelope(0, "success", config(c.domain())));
        return Reply.raw(200, "text/plain; charset=utf-8", Keys.encrypt(plain).getBytes(StandardCharsets.UTF_8),
                "settings for pid " + c.p("pid") + " (encrypted)");
    }

    /** The developer settings: the settings' "developer" section. */
    private static JsonObject developer(String domain) {
        return settings(domain).getAsJsonObject("developer");
    }

    private static String version(Object settings) {
        return Keys.md5(BackendServer.GSON.toJson(settings)).substring(0, 8);
    }

    // ---- reports ----

    private static int count(String kind) {
        int n = REPORTS.getOrDefault(kind, 0) + 1;
        REPORTS.put(kind, n);
        return n;
    }

    /** Any report, crash or log upload: accepted and counted per kind. */
    static Reply report(Call c) {
        String kind = c.host.replaceFirst("\\..*", "") + "/" + c.route();
        int n = count(kind);
        String action = c.p("action");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", n);
        return Reply.ok(m, "report #" + n + " of " + kind + (action.isEmpty() ? "" : " action=" + action)
                + (c.p("target").isEmpty() ? "" : " target=" + c.p("target")) + " (" + c.body.length + " bytes)");
    }

    private static Reply thinking(Call c) {
        int n = count("thinking");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("count", n);
        return Reply.json(200, m, "analytics batch #" + n + " for app " + c.p("appid") + " (" + c.body.length + " bytes)");
    }

    // ---- images ----

    /** Multipart with a file part; the sign header is SHA-256(gameId worldId actorId actorName channelId key). */
    private static Reply upload(Call c) {
        if (c.file == null || c.file.length == 0) {
            return answer(1, "no file part", null, "upload without file");
        }
        String name = BackendServer.Call.decode(c.p("actorName"));
        if (!Keys.uploadKey.isEmpty()) {
            String expect = Keys.sha256(c.p("gameId") + c.p("worldId") + c.p("actorId") + name + c.p("channelId") + Keys.uploadKey);
            if (!expect.equalsIgnoreCase(c.header("sign"))) {
                return answer(2, "sign check failed", null, "upload sign mismatch");
            }
        }
        Image img = new Image();
        img.id = c.p("imageId").isEmpty() ? "img" + (++imageSeq) : c.p("imageId");
        img.name = "bulletin/" + c.p("gameId") + "/" + img.id + ext(c.fileName);
        img.actorId = c.p("actorId");
        img.bytes = c.file;
        IMAGES.put(img.id, img);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", img.id);
        r.put("url", "https://" + c.host + "/api/bulletin/photo/file/" + img.id + ext(c.fileName));
        r.put("objectName", img.name);
        return answer(0, "uploaded", r, "image " + img.id + " stored (" + img.bytes.length + " bytes)");
    }

    /** status 0 = waiting for review (nobody reviews here). */
    private static Reply imageStatus(Call c) {
        if (!Keys.uploadKey.isEmpty() && !Keys.sha256(c.p("time") + Keys.uploadKey).equalsIgnoreCase(c.header("sign"))) {
            return answer(2, "sign check failed", null, "status sign mismatch");
        }
        Image img = IMAGES.get(c.p("imageId"));
        if (img == null) {
            return answer(3, "no such image", null, "image " + c.p("imageId") + " unknown");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("url", "https://" + c.host + "/api/bulletin/photo/file/" + img.id + ext(img.name));
        r.put("objectName", img.name);
        long actor;
        try {
            actor = Long.parseLong(img.actorId);
        } catch (NumberFormatException e) {
            actor = 0;
        }
        r.put("actorId", actor);
        r.put("imageId", img.id);
        r.put("status", 0);
        return answer(0, "waiting for review", r, "image " + img.id + " waiting for review");
    }

    private static Reply answer(int code, String msg, Object result, String summary) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        if (result != null) {
            m.put("result", result);
        }
        return Reply.json(200, m, summary);
    }

    private static String ext(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? ".jpg" : name.substring(dot);
    }

    /** Stored images by id, or a plain generated picture for any other picture path (icons). */
    static Reply picture(Call c) throws Exception {
        String file = c.path.substring(c.path.lastIndexOf('/') + 1);
        String id = file.contains(".") ? file.substring(0, file.lastIndexOf('.')) : file;
        Image img = IMAGES.get(id);
        if (img != null && c.path.contains("/bulletin/photo/file/")) {
            return Reply.raw(200, "image/jpeg", img.bytes, "image " + id);
        }
        int rgb = Keys.md5(c.path).hashCode() & 0xFFFFFF;
        BufferedImage bi = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                bi.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(bi, "png", out);
        return Reply.raw(200, "image/png", out.toByteArray(), "plain picture");
    }

    // ---- patch, pages ----

    /** Nothing newer than what the app has: its own version back, no url. */
    private static Reply patchCheck(Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("version", (int) c.num("patchVersion", 0));
        return Reply.json(200, m, "no patch newer than " + c.num("patchVersion", 0) + " for " + c.p("menderId")
                + " base " + c.p("baseVersion"));
    }

    /** Customer-service and policy pages: a plain page naming what was asked. */
    static Reply page(Call c) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(PayRoutes.esc(c.route())).append("</title></head><body><h1>").append(PayRoutes.esc(c.route()))
                .append("</h1>");
        for (Map.Entry<String, String> e : c.params.entrySet()) {
            sb.append("<p>").append(PayRoutes.esc(e.getKey())).append(": ").append(PayRoutes.esc(e.getValue())).append("</p>");
        }
        sb.append("</body></html>");
        return Reply.raw(200, "text/html; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8), "page " + c.route());
    }
}
