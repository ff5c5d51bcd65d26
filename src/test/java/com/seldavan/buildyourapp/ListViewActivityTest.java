/*
 * Checks that each of the eleven list items, when tapped, is shown in a toast and spoken exactly
 * as the adapter holds it.
 */
package com.seldavan.buildyourapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.widget.ListView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListViewActivityTest {

    @Test
    public void tappingAPlaceToastsAndSpeaksItAsTheListSpellsIt() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        ListViewActivity activity = Robolectric.buildActivity(ListViewActivity.class).setup().get();
        // Taken right after setup, while the last engine created is this screen's.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        activity.onInit(TextToSpeech.SUCCESS);
        ListView list = (ListView) activity.findViewById(R.id.usetlist);
        assertEquals(11, list.getCount());
        for (int i = 0; i < list.getCount(); i++) {
            // Clicks by position with no row view, so rows need not be laid out. Item i is then
            // compared with both the toast and the speech.
            list.performItemClick(null, i, i);
            assertEquals(list.getItemAtPosition(i), ShadowToast.getTextOfLatestToast());
            assertEquals(list.getItemAtPosition(i), shadowOf(engine).getLastSpokenText());
        }
    }
}
