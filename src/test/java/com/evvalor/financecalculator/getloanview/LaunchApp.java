/*
 * Walks the app from launch to its home screen under Robolectric, with native graphics so that
 * views paint real pixels. AppDriver is set up with serve(null) before launch. Each screen is then
 * printed, its ic_start view is clicked if it has one, and any permission it has requested is
 * answered with allow. AppDriver.next then gives the following screen.
 */
package com.evvalor.financecalculator.getloanview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evvalor.financecalculator.getloanview.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user does: the launcher's screen, the splash, each screen it leads to, Start
 * on each start screen, and home. Prints each screen and its texts and saves home as a picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        AppDriver.serve(null);
        Activity screen = AppDriver.launch();
        print(screen);
        // Stops only at a MainActivity; a screen without ic_start goes straight on to next.
        while (!(screen instanceof MainActivity)) {
            View start = screen.findViewById(R.id.ic_start);
            if (start != null) {
                System.out.println("  tap Start");
                start.performClick();
                // The check runs after the click, so a request that the click itself makes is
                // answered before the test moves on.
                if (shadowOf(screen).getLastRequestedPermission() != null) {
                    System.out.println("  allow notifications");
                    AppDriver.answerPermission(screen, true);
                }
            }
            screen = AppDriver.next(screen);
            print(screen);
        }
        View decor = screen.getWindow().getDecorView();
        // A decor view of zero width or height would make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        File file = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved to " + file.getAbsolutePath());
        // Fails the test if the stream wrote nothing to the file.
        assertTrue(file.length() > 0);
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.println("  " + String.join(" | ", AppDriver.shownTexts(screen.getWindow().getDecorView())));
    }
}
