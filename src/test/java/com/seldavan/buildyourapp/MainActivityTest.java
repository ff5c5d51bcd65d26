/*
 * Checks the launcher screen. The manifest's launch intent names MainActivity, each of the four
 * rows opens its demo screen, and a row built by the adapter shows the name and image at its
 * index.
 */
package com.seldavan.buildyourapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static ListView demoList(MainActivity main) {
        return (ListView) main.findViewById(R.id.demolist);
    }

    @Test
    public void launcherListsTheDemosAndTappingARowOpensItsScreen() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ListView list = demoList(main);
        Class<?>[] screens = {AlertDialogActivity.class, ListViewActivity.class,
                IntentFirstActivity.class, ContactUs.class};
        // getChildCount counts laid-out rows, so this also checks that all four rows are laid out
        // after setup.
        assertEquals(screens.length, list.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            // Each click's started intent is read before the next click, so rows and intents pair
            // in order.
            list.performItemClick(list.getChildAt(i), i, i);
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachRowShowsTheStringAndTheImageAtItsIndex() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = demoList(main);
        // Index 2 is Two Screens in the launcher's arrays. A null convertView asks the adapter for
        // a new row.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("Two Screens", ((TextView) row.findViewById(R.id.text)).getText().toString());
        ImageView image = (ImageView) row.findViewById(R.id.imageView);
        // getCreatedFromResId gives the drawable resource the image was loaded from, here
        // R.drawable.screens for index 2.
        assertEquals(R.drawable.screens, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
