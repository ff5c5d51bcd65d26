/*
 * Collects an email address, a subject and a message from three fields and hands them to an email
 * app the user picks. The only check is that not all three fields are empty. When at least one is
 * filled, an ACTION_SEND intent carrying the three values is shown through a chooser.
 */
package com.seldavan.buildyourapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class ContactUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Locks the screen to portrait, so turning the device does not rotate the form.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void clickForSubmit(View view){

            EditText ed1 = (EditText) findViewById(R.id.et1);
            String email = ed1.getText().toString();
            EditText ed2 = (EditText) findViewById(R.id.tp);
            String subject = ed2.getText().toString();
            EditText ed3 = (EditText) findViewById(R.id.message);
            String message = ed3.getText().toString();

            // The toast appears only when all three fields are empty; with any one filled the
            // email still goes out, so an empty address with the subject "Hi" opens the chooser
            // with no recipient.
            if (message.isEmpty() && email.isEmpty() && subject.isEmpty())
                {

                    Toast.makeText(getApplicationContext(), "Enter valid information", Toast.LENGTH_LONG).show();

                } else {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type limits matches to apps that handle email messages.
                    emailIntent.setType("message/rfc822");
                    // EXTRA_EMAIL takes an array of addresses, so the single typed address is
                    // wrapped in a one-element array.
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, message);

                    try {
                        startActivity(Intent.createChooser(emailIntent, "email address"));
                    } catch (ActivityNotFoundException e) {
                        // no app can handle the send intent
                        Toast.makeText(getApplicationContext(), "Activitu not found", Toast.LENGTH_LONG).show();
                    }
                }

    }
}
