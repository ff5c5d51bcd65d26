/*
 * Checks the animated dialogs screen under Robolectric. Each of the nine effect buttons opens the
 * one shared material dialog with its title, message and effect, and the choice is spoken. The
 * tenth button opens an exit prompt: Yes finishes the screen and No closes only the prompt. Every
 * test first does the speech engine's part, because this screen speaks only once UK English is
 * available and readiness is reported.
 */
package com.seldavan.buildyourapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogActivityTest {

    /** Opens the screen and does the speech engine's part: UK English is there and it is ready. */
    private static AlertDialogActivity openWithSpeechReady() {
        // Registered before onInit is called below; in IntentActivitiesTest the same screen
        // without UK English speaks nothing.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        AlertDialogActivity activity = Robolectric.buildActivity(AlertDialogActivity.class).setup().get();
        // The engine never calls its listener by itself here, so the test passes SUCCESS to the
        // listener the engine was given.
        shadowOf(activity.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return activity;
    }

    private static String spoken(AlertDialogActivity activity) {
        return shadowOf(activity.textToSpeech).getLastSpokenText();
    }

    @Test
    public void eachEffectButtonOpensItsDialogWhichOkAndCancelCloseAndTheChoiceIsSpoken() {
        AlertDialogActivity activity = openWithSpeechReady();
        // Readiness alone speaks nothing, so each spoken text checked below comes from a tap.
        assertNull(spoken(activity));
        Button[] buttons = {activity.button1, activity.button2, activity.button3, activity.button4,
                activity.button5, activity.button6, activity.button7, activity.button8, activity.button9};
        // Names as they appear in each title and spoken sentence. They are parallel to buttons and
        // effects, so index i ties button i to its expected name and Effectstype.
        String[] names = {"Fall", "Fadein", "Fliph", "Newspager", "Slit", "Sidefill", "Shake",
                "RotateBottom", "Sliderigjt"};
        Effectstype[] effects = {Effectstype.Fall, Effectstype.Fadein, Effectstype.Fliph,
                Effectstype.Newspager, Effectstype.Slit, Effectstype.Sidefill, Effectstype.Shake,
                Effectstype.RotateBottom, Effectstype.Slideright};
        assertTrue(activity.button10.isEnabled());
        for (int i = 0; i < buttons.length; i++) {
            assertTrue(buttons[i].isEnabled());
            buttons[i].performClick();
            // Every effect button reuses the single dialog held in activity.material, and that
            // dialog must be the latest one shown.
            assertSame(activity.material, ShadowDialog.getLatestDialog());
            assertTrue(activity.material.isShowing());
            assertEquals("Animated " + names[i] + " Dialog Title", text(R.id.alertTitle, activity));
            assertEquals("Add your dialog message here", text(R.id.message, activity));
            // The effect is read by reflection from the dialog's field named type.
            assertEquals(effects[i], ReflectionHelpers.getField(activity.material, "type"));
            // trim lets the spoken text carry surrounding whitespace.
            assertEquals("You Select Animated " + names[i] + " Dialog", spoken(activity).trim());
            // Alternates the two dialog buttons so both are shown to close it: i=0 (Fall) taps
            // button1, i=1 (Fadein) taps button2.
            activity.material.findViewById(i % 2 == 0 ? R.id.button1 : R.id.button2).performClick();
            assertFalse(activity.material.isShowing());
        }
    }

    private static String text(int id, AlertDialogActivity activity) {
        return ((TextView) activity.material.findViewById(id)).getText().toString();
    }

    /**
     * Taps button10 and checks the prompt text and its spoken announcement before returning the
     * dialog, so both exit tests start from the same state.
     */
    private static AlertDialog exitDialog(AlertDialogActivity activity) {
        activity.button10.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are You Sure You Want To Exit",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("You Select Exit Button", spoken(activity));
        return dialog;
    }

    @Test
    public void exitAsksAndYesClosesTheScreen() {
        AlertDialogActivity activity = openWithSpeechReady();
        exitDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work the click posted to the main looper before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noClosesOnlyTheExitDialog() {
        AlertDialogActivity activity = openWithSpeechReady();
        AlertDialog dialog = exitDialog(activity);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
