// Stand-in for the platform's download server of game updates: any *.apk path whose file name holds a
// version number (game-2.0.apk) is answered with a small apk-like ZIP made for that name (a manifest naming
// the version, and a classes.dex header); a name without a version is not found.
package com.q1.backend;

import com.q1.backend.BackendServer.Call;
import com.q1.backend.BackendServer.Reply;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class ApkRoutes {
    private static final Pattern VERSION = Pattern.compile("(\\d+(?:\\.\\d+)*)\\.apk$");

    private ApkRoutes() {
    }

    static Reply apk(Call c) throws IOException {
        String file = c.path.substring(c.path.lastIndexOf('/') + 1);
        Matcher m = VERSION.matcher(file);
        if (!m.find()) {
            return Reply.raw(404, "text/plain; charset=utf-8", ("no apk " + file).getBytes(StandardCharsets.UTF_8),
                    "no apk " + file + " (no version in the name)");
        }
        String version = m.group(1);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.q1.sdk\" versionName=\"" + version + "\" />")
                    .getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write("dex\n035\0".getBytes(StandardCharsets.ISO_8859_1));
        }
        byte[] body = bytes.toByteArray();
        return Reply.raw(200, "application/vnd.android.package-archive", body,
                "apk " + file + " (version " + version + ", " + body.length + " bytes)");
    }
}
