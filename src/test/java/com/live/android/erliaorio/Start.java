package com.live.android.erliaorio;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import standin.server.StandInServer;

/**
 * The start (README: mvn -q test -Dtest=Start): the host's part and no more. Starts the stand-in
 * server, boots the app from its manifest (ErliaoApplication), starts the launcher activity, runs
 * the main looper, prints the activity shown and the texts on screen, and writes
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            AppHost host = new AppHost(server);
            host.launch();
            Activity shown = host.run(Duration.ofSeconds(Long.getLong("start.seconds", 8)));
            System.out.println("Activity shown: " + shown.getClass().getName());
            for (String text : AppHost.texts(shown)) {
                System.out.println("  " + text);
            }
            File png = new File("target/start.png");
            AppHost.screenshot(shown, png);
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
