package com.q1.sdk.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The start: `./run.sh SCRIPT [EDITION]` runs this (mvn test -Dtest=UnityHostRun). It boots the app and runs
 * the script named by -Dhost.script line by line (see UnityHost); -Dhost.log=true also prints the app's log.
 */
@RunWith(UnityHostRunner.class)
public class UnityHostRun {

    @Test
    public void run() throws Exception {
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("host.script")), StandardCharsets.UTF_8);
        if (Boolean.getBoolean("host.log")) {
            ShadowLog.stream = System.out;
        }
        UnityHost host = new UnityHost(System.out);
        System.out.println("== booting edition " + System.getProperty("host.edition", "1"));
        host.boot();
        for (String line : lines) {
            host.exec(line);
        }
        host.close();
        System.out.println("== done");
    }
}
