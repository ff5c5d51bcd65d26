/*
 * Checks the contact form. A filled form is handed to an email app as a send intent wrapped in a
 * system chooser, and an empty form shows only a toast. The submit helper types into the three
 * fields by id and then taps Submit.
 */
package com.seldavan.buildyourapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    /** Fills the three fields and taps Submit, the button after them. */
    private static ContactUs submit(String email, String subject, String message) {
        ContactUs activity = Robolectric.buildActivity(ContactUs.class).setup().get();
        ((EditText) activity.findViewById(R.id.et1)).setText(email);
        ((EditText) activity.findViewById(R.id.tp)).setText(subject);
        // Submit is reached as the fourth child, index 3, of the message field's parent, so
        // reordering that layout changes what the helper taps.
        EditText messageField = (EditText) activity.findViewById(R.id.message);
        messageField.setText(message);
        ((ViewGroup) messageField.getParent()).getChildAt(3).performClick();
        return activity;
    }

    @Test
    public void submitHandsTheFormToAnEmailAppThroughTheChooser() {
        // The screen starts a chooser, so the first started activity is the chooser itself, and
        // the form values live in the send intent it wraps under EXTRA_INTENT.
        Intent chooser = shadowOf(submit("a@example.com", "Hello", "A message")).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("email address", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // message/rfc822 is the MIME type of an email message.
        assertEquals("message/rfc822", send.getType());
        // The address goes in as a one-element array, the form EXTRA_EMAIL takes.
        assertArrayEquals(new String[]{"a@example.com"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hello", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("A message", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anEmptyFormShowsAToastAndStartsNothing() {
        ContactUs activity = submit("", "", "");
        assertEquals("Enter valid information", ShadowToast.getTextOfLatestToast());
        // null shows that the form never reached startActivity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
