/*
 * Test helpers for the screen tests. They open screens by resolving intents through the app's
 * manifest, drive views with clicks and typed text, read back texts, hints, pictures, toasts and
 * dialogs, and write the app's private files. After each launch or click the main looper is run
 * until idle, so anything the app posted has happened before the next check.
 */
package weldalin.easysolve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** What a user does, with every screen resolved through the manifest as Android resolves it. */
final class Steps {

    /**
     * Lithuanian empty-field toast text; EMPTY_EN is the English one.
     */
    static final String EMPTY = "Yra tuščių laukų";
    static final String EMPTY_EN = "Do not leave blank fields";

    private Steps() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Writes a private file as the app does ("LanguageSet", "Update12"). */
    static void store(String file, String value) throws IOException {
        // MODE_PRIVATE replaces any earlier content, so the file holds only this value; getBytes
        // uses the platform default charset.
        try (FileOutputStream out = context().openFileOutput(file, Context.MODE_PRIVATE)) {
            out.write(value.getBytes());
        }
    }

    static String stored(String file) throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context().openFileInput(file)))) {
            // Only the first line is returned, or null when the file is empty.
            return in.readLine();
        }
    }

    /** Resolves the intent through the manifest, as startActivity does, and brings its screen up. */
    static Activity launch(Intent intent) {
        // MATCH_DEFAULT_ONLY accepts only filters that include the default category, as an
        // implicit startActivity requires.
        ResolveInfo info = context().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // A null result means no activity takes the intent, and the test then fails with the
        // intent in the message.
        assertNotNull("nothing in the manifest takes " + intent, info);
        try {
            // asSubclass throws ClassCastException if the resolved class is not an Activity.
            Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // setup() takes the activity through creation, start and resume with this intent as
            // its own, so getIntent() returns it.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
            // Runs whatever the activity posted to the main looper while starting.
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // A manifest entry naming a missing class becomes a test failure, so callers need not
            // declare the checked exception.
            throw new AssertionError(e);
        }
    }

    static Activity open(String action) {
        return launch(new Intent(action));
    }

    /** Opens a screen by its action string, weldalin.easysolve.<name>. */
    static Activity screen(String name) {
        // For example, screen("Kugis") opens the action weldalin.easysolve.Kugis.
        return open("weldalin.easysolve." + name);
    }

    static Activity english(String name) throws IOException {
        store("LanguageSet", "en");
        // Both the file and the static field are set, so the new screen sees English whichever one
        // it reads.
        MainTabActivity.languageSet = "en";
        return screen(name);
    }

    static Activity lithuanian(String name) throws IOException {
        // Unlike english(), this leaves languageSet unchanged.
        store("LanguageSet", "lt");
        return screen(name);
    }

    /** Taps a view and opens the screen its intent resolves to, which must be the expected one. */
    static <T extends Activity> T tap(Activity from, int id, Class<T> expected) {
        click(from, id);
        // getNextStartedActivity removes the intent from the shadow's queue, so a second tap must
        // start another activity of its own.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("the tap started nothing", started);
        Activity next = launch(started);
        assertEquals(expected, next.getClass());
        return expected.cast(next);
    }

    static void idle() {
        // Runs the tasks now due on the main looper, such as work that click listeners posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        idle();
    }

    /** Types into fields: id, text, id, text... */
    static void enter(Activity activity, Object... idsAndTexts) {
        // Entries are read two at a time, so the arguments must alternate id and text; an odd
        // count fails on the missing text.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextView) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /** Fills the fields in order, then taps the button. */
    static void calculate(Activity activity, int button, int[] fields, String... values) {
        // values must have at least as many entries as fields; any extra values are ignored.
        for (int i = 0; i < fields.length; i++) {
            enter(activity, fields[i], values[i]);
        }
        click(activity, button);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String hint(Activity activity, int id) {
        CharSequence hint = ((TextView) activity.findViewById(id)).getHint();
        // A field without a hint reads as "".
        return hint == null ? "" : hint.toString();
    }

    static String toast() {
        // Returns the text of the most recent toast shown so far in the test.
        return ShadowToast.getTextOfLatestToast();
    }

    static int picture(Activity activity, int id) {
        Drawable drawable = ((ImageView) activity.findViewById(id)).getDrawable();
        // Gives the drawable resource id the image was created from, so tests can compare it with
        // R.drawable ids.
        return shadowOf(drawable).getCreatedFromResId();
    }

    static AlertDialog dialog() {
        // The most recent alert dialog; the test fails if none has been shown.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    static String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }
}
