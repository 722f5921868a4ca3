/*
 * Runs as a plain program: main starts the sample station server, passes its URL to the single
 * Robolectric test through a system property, and exits 0 or 1 according to the JUnit result. The
 * test opens the main screen through Station and prints the station name, each contact row or
 * "(hidden)", the visible play or pause button, and every posted notification's title and station
 * name. It then draws the window into a PNG.
 */
package com.ralnodor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.ralnodor.activities.MainActivity;
import com.ralnodor.constants.UrlClass;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.junit.runner.Result;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stationserver.StationServer;

/**
 * The app's start here: Robolectric hosts it against the station server of stubs/, and this prints
 * what the main screen shows and writes its picture to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    public static void main(String[] args) throws Exception {
        StationServer server = Station.start();
        // A system property is JVM-wide, so it reaches the test even though Robolectric loads app
        // classes in its own class loader, where UrlClass fields set here are not seen.
        System.setProperty("station.base_url", Station.BASE_URL);
        Result result = JUnitCore.runClasses(Launch.class);
        // The server stops before failures are printed, and exit code 1 marks any failed test.
        server.stop();
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void showMainScreen() throws Exception {
        UrlClass.BASE_URL = System.getProperty("station.base_url");
        MainActivity main = Station.openMainScreen().get();

        System.out.println("Station: " + MainActivity.tvRadioName.getText());
        show(main, "Address", R.id.rl_address, MainActivity.textView_address);
        show(main, "Email", R.id.rl_email, MainActivity.textView_email);
        show(main, "Contact", R.id.rl_contact, MainActivity.textView_contact);
        show(main, "Web", R.id.rl_web, MainActivity.textView_web);
        // The two parts are simply joined; while the stream plays this prints "Shows: pause".
        System.out.println("Shows: " + (MainActivity.play.getVisibility() == View.VISIBLE ? "play" : "")
                + (MainActivity.pause.getVisibility() == View.VISIBLE ? "pause" : ""));
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // Applying the RemoteViews inflates the notification layout so its TextView can be
            // read.
            View panel = notification.contentView.apply(main, null);
            System.out.println("Notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " / " + ((TextView) panel.findViewById(R.id.textViewNotificationRadioName)).getText());
        }

        View screen = main.getWindow().getDecorView();
        // The qualifiers give 360 by 640 dp at xhdpi, twice the base density, so the picture is
        // about 720 by 1280 pixels; NATIVE graphics mode makes draw produce real pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // FileOutputStream fails if the target folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/main-screen.png");
    }

    private static void show(MainActivity main, String name, int row, TextView text) {
        System.out.println(name + ": " + (main.findViewById(row).getVisibility() == View.VISIBLE ? text.getText() : "(hidden)"));
    }
}
