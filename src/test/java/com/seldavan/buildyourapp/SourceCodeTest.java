/*
 * Checks that the round button on each demo screen opens the matching code screen, and that the
 * shown text contains a line from that demo. Both screens of the two screens demo open
 * IntentSourceCode, so one excerpt must hold both of their snippets.
 */
package com.seldavan.buildyourapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SourceCodeTest {

    @Test
    public void roundButtonOpensAScreenWithTheDemosCode() {
        Class<?>[][] demos = {
                {AlertDialogActivity.class, AlertActivitySourceCode.class},
                {IntentFirstActivity.class, IntentSourceCode.class},
                {IntentSecondActivity.class, IntentSourceCode.class},
                {ListViewActivity.class, ListViewSourceCode.class}};
        // code[i] must appear within the text that demos[i]'s code screen shows. contains lets the
        // rest of the excerpt change freely.
        String[] code = {"NiftyDialogBuilder.getInstance(this)", "new Intent(this, IntentSecondActivity.class)",
                "new Intent(this, IntentFirstActivity.class)", "listView.setOnItemClickListener"};
        for (int i = 0; i < demos.length; i++) {
            Activity demo = Robolectric.buildActivity(demos[i][0].asSubclass(Activity.class)).setup().get();
            demo.findViewById(R.id.fab).performClick();
            Intent opened = shadowOf(demo).getNextStartedActivity();
            assertEquals(demos[i][1].getName(), opened.getComponent().getClassName());
            // Built from the opened intent, so the code screen starts as it would after the tap.
            Activity screen = Robolectric.buildActivity(demos[i][1].asSubclass(Activity.class), opened).setup().get();
            assertTrue(((TextView) screen.findViewById(R.id.code)).getText().toString().contains(code[i]));
        }
    }
}
