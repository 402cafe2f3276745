package com.obnotro.vayaalite;

import android.app.Activity;
import android.view.View;

import backend.BackendServer;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (build/start.sh): the backend stand-in, then the app from its launcher. Writes
 * the visible view tree to target/screen.txt. With -Dtap=ID it taps that view and shows the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
  @Test
  public void start() throws Exception {
    // Fixed ports 8380 and 8381, where the tests pass 0 to get free ones.
    BackendServer server = Host.backend(8380, 8381);
    Activity screen = Host.launch();
    String tap = System.getProperty("tap", "");
    if (!tap.isEmpty()) {
      // tap is an id resource name. A name that does not exist resolves to 0, and then no view is
      // found.
      View button = screen.findViewById(screen.getResources().getIdentifier(tap, "id", screen.getPackageName()));
      button.performClick();
      Activity next = Host.next(screen, 10000);
      // If no new activity starts within 10 s, the tree is taken from the first screen.
      screen = next != null ? next : screen;
    }
    // Runs work posted so far, so the written tree shows loaded content.
    Host.idle();
    String text = screen.getClass().getName() + "\n" + Host.tree(screen.getWindow().getDecorView());
    Files.createDirectories(Paths.get("target"));
    Files.write(Paths.get("target/screen.txt"), text.getBytes("UTF-8"));
    System.out.println(text);
    server.stop();
  }
}
