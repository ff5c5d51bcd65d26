/*
 * Checks the two screens demo. Each screen speaks its name once it is told the engine is ready,
 * and its button opens the other screen. The button is enabled only when UK English is available.
 * The second test shows that without UK English both screens still speak while the dialogs screen
 * stays silent.
 */
package com.seldavan.buildyourapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class IntentActivitiesTest {

    @Test
    public void eachScreenSaysItsNameEnablesItsButtonAndOpensTheOther() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        IntentFirstActivity first = Robolectric.buildActivity(IntentFirstActivity.class).setup().get();
        // The button stays disabled until onInit runs. The test calls onInit directly, since the
        // engine never reports ready by itself.
        assertFalse(first.button.isEnabled());
        first.onInit(TextToSpeech.SUCCESS);
        assertEquals("First Activity", shadowOf(first.textToSpeech).getLastSpokenText());
        assertTrue(first.button.isEnabled());

        first.button.performClick();
        Intent toSecond = shadowOf(first).getNextStartedActivity();
        // Only the target class is compared. The second screen is then built from that same
        // intent, as the system would start it.
        assertEquals(IntentSecondActivity.class.getName(), toSecond.getComponent().getClassName());
        IntentSecondActivity second =
                Robolectric.buildActivity(IntentSecondActivity.class, toSecond).setup().get();
        second.onInit(TextToSpeech.SUCCESS);
        assertEquals("Second Activity", shadowOf(second.textToSpeech).getLastSpokenText());
        assertTrue(second.button.isEnabled());

        second.button.performClick();
        assertEquals(IntentFirstActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutUkEnglishTheTwoScreensStillSpeakButTheDialogsScreenSaysNothing() {
        // UK English is not registered in this test.
        IntentFirstActivity first = Robolectric.buildActivity(IntentFirstActivity.class).setup().get();
        first.onInit(TextToSpeech.SUCCESS);
        assertEquals("First Activity", shadowOf(first.textToSpeech).getLastSpokenText());
        // Speech still happens but the button stays disabled, so enabling depends on the language
        // and speaking does not.
        assertFalse(first.button.isEnabled());
        IntentSecondActivity second = Robolectric.buildActivity(IntentSecondActivity.class).setup().get();
        second.onInit(TextToSpeech.SUCCESS);
        assertEquals("Second Activity", shadowOf(second.textToSpeech).getLastSpokenText());
        assertFalse(second.button.isEnabled());

        AlertDialogActivity dialogs = Robolectric.buildActivity(AlertDialogActivity.class).setup().get();
        dialogs.onInit(TextToSpeech.SUCCESS);
        // null means this screen spoke nothing at all.
        assertNull(shadowOf(dialogs.textToSpeech).getLastSpokenText());
    }
}
