/*
 * Drives the app one tap at a time and prints each resulting screen. The screens deque mirrors the
 * back stack: open pushes, finishing screens are popped after each step, and any started intent
 * with a component becomes the new top screen. The engines map keeps, for each speech engine, how
 * many spoken texts were already printed, so each show reports only new speech. Views are found by
 * text in the top window, a showing dialog first, and list rows are clicked through their
 * AdapterView so the item listener runs.
 */
package com.seldavan.buildyourapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under its host, Robolectric; not a test, so the plain test run leaves it out.
 * Opens the manifest's launcher activity, then goes through -Dtaps, comma-separated: an entry taps
 * the view that shows that text or description (a list row taps its item), and "Hint=value" types
 * value into the field with that hint. After each step it prints what the screen shows, the latest
 * toast, what was spoken and what was started outside the app, and saves target/screen-N.png.
 * Robolectric's speech engine never reports ready by itself, so this does the engine's part: UK
 * English is available and each screen that waits for speech is told that it is ready.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    /**
     * The top of the deque is the current screen: peek reads it and pop removes finished ones.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();
    /**
     * Insertion order keeps speech printing in the order the screens opened. Each value is the
     * count of texts already printed for that engine.
     */
    private final Map<TextToSpeech, Integer> engines = new LinkedHashMap<>();
    /**
     * The last toast printed, so an unchanged latest toast is not printed again at the next step.
     */
    private String toast;

    @Test
    public void start() throws Exception {
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        Context app = RuntimeEnvironment.getApplication();
        // The manifest's launch intent picks the first screen, as on a device.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show(0);
        // With no property, split gives one empty entry, which ends the loop before it starts, so
        // only screen 0 is shown. An empty entry anywhere stops the run there: for "Two
        // Screens,,X" only the first tap is done.
        String[] taps = System.getProperty("taps", "").split(",");
        for (int step = 1; step <= taps.length && !taps[step - 1].trim().isEmpty(); step++) {
            String tap = taps[step - 1].trim();
            System.out.println("> " + tap);
            // An '=' after the first character means typing: "Topic=Hi" types Hi into the field
            // hinted Topic. An '=' at index 0 is tapped as plain text.
            int typed = tap.indexOf('=');
            if (typed > 0) {
                ((EditText) find(tap.substring(0, typed))).setText(tap.substring(typed + 1));
            } else {
                click(find(tap));
            }
            // Idling one second of main looper time lets posted and short delayed work, such as
            // dialog animations, run before the result is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Read before popping, because the started intent is recorded on the screen that was
            // on top during the tap.
            Intent next = shadowOf(screens.peek()).getNextStartedActivity();
            // Pops every finishing screen from the top, so finishing the last one empties the
            // deque and ends the run.
            while (!screens.isEmpty() && screens.peek().isFinishing()) {
                screens.pop();
            }
            // A component names a class to build here. An intent without one, such as a chooser,
            // leaves the app and is only printed.
            if (next != null && next.getComponent() != null) {
                open(next);
            } else if (next != null) {
                System.out.println("started outside the app:");
                started(next, "  ");
            }
            if (screens.isEmpty()) {
                System.out.println("the app has closed");
                return;
            }
            show(step);
        }
    }

    /**
     * Builds the named activity through setup with the intent that started it, then does the
     * engine's part for screens that listen for speech. The engine is taken as the last one
     * created, which relies on the screen making its TextToSpeech during setup. Its count starts
     * at 0 so that all later speech prints.
     */
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        screens.push(activity);
        if (activity instanceof TextToSpeech.OnInitListener) {
            engines.put(ShadowTextToSpeech.getLastTextToSpeechInstance(), 0);
            ((TextToSpeech.OnInitListener) activity).onInit(TextToSpeech.SUCCESS);
        }
    }

    /** The top window: the dialog that shows, else the top screen. */
    private View window() {
        // The latest dialog may already be dismissed, hence the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                ? dialog.getWindow().getDecorView() : screens.peek().getWindow().getDecorView();
    }

    /**
     * Depth-first search for the first shown view whose content description, text or hint equals
     * text. Children are searched in order, so an earlier match wins.
     */
    private static View find(View view, String text) {
        if (view.isShown() && (text.equals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                        || text.equals(String.valueOf(((TextView) view).getHint()))))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view that shows text on the top window, scrolling a list to the item first if need be. */
    private View find(String text) {
        // A list creates row views only for items in view, so an off-screen item is selected first
        // and the looper idled to lay its row out before the second search.
        if (find(window(), text) == null) {
            scrollTo(window(), text);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View found = find(window(), text);
        if (found == null) {
            // Stops the run at the step whose text is not on screen.
            throw new AssertionError("nothing on the screen shows \"" + text + "\"");
        }
        return found;
    }

    private static void scrollTo(View view, String text) {
        // Selects each adapter item whose string form equals text, so the last match is the one
        // left selected. It then recurses into children to reach nested lists.
        for (int i = 0; view instanceof AdapterView && i < ((AdapterView<?>) view).getCount(); i++) {
            if (text.equals(String.valueOf(((AdapterView<?>) view).getItemAtPosition(i)))) {
                ((AdapterView<?>) view).setSelection(i);
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scrollTo(((ViewGroup) view).getChildAt(i), text);
        }
    }

    private static void click(View view) {
        // Walks up from the found view. If an ancestor sits directly in an AdapterView, that row's
        // item click is performed, because a list's listener hears item clicks and not clicks on a
        // row's text: tapping "Two Screens" on the launcher clicks position 2.
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        view.performClick();
    }

    /**
     * Prints the top window's views, any new toast and new speech, then draws the window into a
     * bitmap of its own size and saves it. The target directory must exist, or FileOutputStream
     * throws.
     */
    private void show(int step) throws IOException {
        View root = window();
        List<String> lines = new ArrayList<>();
        describe(root, lines);
        for (String line : lines) {
            System.out.println("  " + line);
        }
        if (ShadowToast.getLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(toast)) {
            toast = ShadowToast.getTextOfLatestToast();
            System.out.println("toast: " + toast);
        }
        for (Map.Entry<TextToSpeech, Integer> engine : engines.entrySet()) {
            List<String> spoken = shadowOf(engine.getKey()).getSpokenTextList();
            // Starts at the stored count so only new texts print: a stored 1 with 3 spoken prints
            // the second and third.
            for (String said : spoken.subList(engine.getValue(), spoken.size())) {
                System.out.println("said: " + said);
            }
            engine.setValue(spoken.size());
        }
        // NATIVE graphics mode on the class makes draw render real pixels into this bitmap.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (OutputStream out = new FileOutputStream("target/screen-" + step + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen-" + step + ".png");
    }

    /** One line a shown text, button, field or image; a list row's parts share a line. */
    private static void describe(View view, List<String> lines) {
        // A hidden view and everything beneath it are skipped.
        if (!view.isShown()) {
            return;
        }
        // EditText and Button are both TextView subclasses, so they are tested first or they would
        // print as plain text.
        if (view instanceof EditText) {
            lines.add(((EditText) view).getHint() + ": " + ((EditText) view).getText());
        } else if (view instanceof Button) {
            lines.add("[" + ((Button) view).getText() + "]" + (view.isEnabled() ? "" : " (disabled)"));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.add(((TextView) view).getText().toString());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            lines.add(view.getContentDescription() != null ? "[" + view.getContentDescription() + "]" : "(image)");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // Each child of a list is one row. Its parts are gathered separately and joined on one
            // line after a dash.
            if (view instanceof AdapterView) {
                List<String> row = new ArrayList<>();
                describe(((ViewGroup) view).getChildAt(i), row);
                lines.add("- " + String.join(" ", row));
            } else {
                describe(((ViewGroup) view).getChildAt(i), lines);
            }
        }
    }

    /** Prints an intent that leaves the app, its extras and the intent that it wraps. */
    private static void started(Intent intent, String indent) {
        // Prints the action and type, then each extra. An Intent extra prints its key with a colon
        // and recurses one level deeper, so a chooser shows its wrapped send intent beneath it.
        // Arrays such as EXTRA_EMAIL print through Arrays.toString.
        System.out.println(indent + intent.getAction() + (intent.getType() == null ? "" : " " + intent.getType()));
        Bundle extras = intent.getExtras();
        for (String key : extras == null ? Collections.<String>emptySet() : extras.keySet()) {
            Object value = extras.get(key);
            System.out.println(indent + "  " + key + (value instanceof Intent ? ":" : " = "
                    + (value instanceof Object[] ? Arrays.toString((Object[]) value) : value)));
            if (value instanceof Intent) {
                started((Intent) value, indent + "    ");
            }
        }
    }
}
