/*
 * Shows a screen of buttons that each open a dialog and announce the choice aloud through
 * text-to-speech. Nine handlers reconfigure one shared NiftyDialogBuilder, each with a different
 * entrance effect. A tenth handler builds a support AlertDialog that can close the screen. Every
 * handler first stores a label in the data field and then calls speakOut, which reads that field,
 * so the assignment must come before the call. The speech engine is created in onCreate, reports
 * back through onInit, where the buttons are enabled, and is stopped and shut down in onDestroy.
 */
package com.seldavan.buildyourapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;

import java.util.Locale;

/**
 * Acts as its own TextToSpeech.OnInitListener, so the engine created with this as its listener
 * calls back into onInit below.
 */
public class AlertDialogActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Used only to look the buttons up in onCreate and to enable all ten in onInit once speech is
     * ready.
     */
    Button button1,button2,button3,button4,button5,button6,button7,button8,button9,button10;
    /**
     * Shared by all nine animated handlers; each one sets the title, message, colour, both button
     * captions, duration, effect and both click listeners again before showing it.
     */
    NiftyDialogBuilder material;
    /**
     * Label of the most recent choice; each handler writes it and speakOut reads it, so it is only
     * set once a handler has run.
     */
    String data;
    /**
     * Speech engine owned by this activity, created in onCreate and released in onDestroy.
     */
    TextToSpeech textToSpeech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_dialog);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Locks the screen to portrait, so turning the device does not rotate this layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // Opens the source-code screen on top of this one; this activity stays on the back stack,
        // so Back returns here.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AlertDialogActivity.this,AlertActivitySourceCode.class);
                startActivity(intent);
            }
        });

        // The ids do not follow field order (button10 reads R.id.button11), and onInit calls
        // setEnabled on all ten, so every id must exist in this layout.
        button1 = (Button) findViewById(R.id.button14);
        button2 = (Button) findViewById(R.id.button15);
        button3 = (Button) findViewById(R.id.button17);
        button4 = (Button) findViewById(R.id.button18);
        button5 = (Button) findViewById(R.id.button19);
        button6 = (Button) findViewById(R.id.button20);
        button7 = (Button) findViewById(R.id.button21);
        button8 = (Button) findViewById(R.id.button22);
        button9 = (Button) findViewById(R.id.button23);
        button10 = (Button) findViewById(R.id.button11);

        // Taken once here and stored; the nine animated handlers reuse this one reference rather
        // than building their own dialogs.
        material = NiftyDialogBuilder.getInstance(this);

        // Construction returns before the engine is ready; the result arrives later through
        // onInit, and only then are the buttons enabled.
        textToSpeech = new TextToSpeech(this,this);
    }

    @Override
    protected void onDestroy() {

        // The null check covers an engine that was never created; stop cuts off any phrase in
        // progress and shutdown releases the engine before the activity is torn down.
        if (textToSpeech !=null){

            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Sets the label, configures the shared builder with the Fall effect and shows it, then
     * announces "You Select Animated Fall Dialog". onanim2 to onanim9 follow the same steps and
     * differ only in label, title and effect.
     */
    public void onanim1(View view){

        data = "Animated Fall Dialog";
        // Each with call returns the builder, so one chain sets every option and ends in show,
        // which displays the dialog.
        material.withTitle("Animated Fall Dialog Title")
                .withMessage("Add your dialog message here")
                .withDialogColor("#1c90ec")
                .withButton1Text("OK")
                .withButton2Text("Cancel")
                .withDuration(600)
                .withEffect(Effectstype.Fall)
        .setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Both buttons only cancel the dialog; neither OK nor Cancel changes any state
                    // of the activity.
                    material.cancel();
            }
        })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        material.cancel();
                    }
                }).show();
        // Runs after show, and data was set at the top of the method, so the spoken phrase matches
        // the dialog now on screen.
        speakOut();
    }
    public void onanim2(View view){

        data = "Animated Fadein Dialog";
        material.withTitle("Animated Fadein Dialog Title")
                .withMessage("Add your dialog message here")
                .withDialogColor("#1c90ec")
                .withButton1Text("OK")
                .withButton2Text("Cancel")
                .withDuration(600)
                .withEffect(Effectstype.Fadein)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        material.cancel();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        material.cancel();
                    }
                }).show();
        speakOut();
    }
    public void onanim3(View view){
        data = "Animated Fliph Dialog";
        material.withTitle("Animated Fliph Dialog Title")
                .withMessage("Add your dialog message here")
                .withDialogColor("#1c90ec")
                .withButton1Text("OK")
                .withButton2Text("Cancel")
                .withDuration(600)
                .withEffect(Effectstype.Fliph)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        material.cancel();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        material.cancel();
                    }
                }).show();
        speakOut();
    }
    public void onanim4(View view){
        // The label ends with a space, which is kept, so the phrase becomes "You Select Animated
        // Newspager Dialog ".
        data = "Animated Newspager Dialog ";
        material.withTitle("Animated Newspager Dialog Title")
                .withMessage("Add your dialog message here")
                .withDialogColor("#1c90ec")
                .withButton1Text("OK")
                .withButton2Text("Cancel")
                .withDuration(600)
                .withEffect(Effectstype.Newspager)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        material.cancel();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        material.cancel();
                    }
                }).show();
        speakOut();
    }
    public void onanim5(View view){
        data = "Animated Slit Dialog";
        material.withTitle("Animated Slit Dialog Title")
                .withMessage("Add your dialog message here")
                .withDialogColor("#1c90ec")
                .withButton1Text("OK")
                .withButton2Text("Cancel")
                .withDuration(600)
                .withEffect(Effectstype.Slit)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        material.cancel();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        material.cancel();
                    }
                }).show();
        speakOut();
    }
    public void onanim6(View view){
        data = "Animated Sidefill Dialog";
        material.withTitle("Animated Sidefill Dialog Title")
                .withMessage("Add your dialog message here")
                .withDialogColor("#1c90ec")
                .withButton1Text("OK")
                .withButton2Text("Cancel")
                .withDuration(600)
                .withEffect(Effectstype.Sidefill)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        material.cancel();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        material.cancel();
                    }
                }).show();
        speakOut();
    }
    public void onanim7(View view){
        data = "Animated Shake Dialog";
        material.withTitle("Animated Shake Dialog Title")
                .withMessage("Add your dialog message here")
                .withDialogColor("#1c90ec")
                .withButton1Text("OK")
                .withButton2Text("Cancel")
                .withDuration(600)
                .withEffect(Effectstype.Shake)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        material.cancel();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        material.cancel();
                    }
                }).show();
        speakOut();
    }
    public void onanim8(View view){
        data = "Animated RotateBottom Dialog";
        material.withTitle("Animated RotateBottom Dialog Title")
                .withMessage("Add your dialog message here")
                .withDialogColor("#1c90ec")
                .withButton1Text("OK")
                .withButton2Text("Cancel")
                .withDuration(600)
                .withEffect(Effectstype.RotateBottom)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        material.cancel();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        material.cancel();
                    }
                }).show();
        speakOut();
    }
    public void onanim9(View view){
        data = "Animated Sliderigjt Dialog ";
        material.withTitle("Animated Sliderigjt Dialog Title")
                .withMessage("Add your dialog message here")
                .withDialogColor("#1c90ec")
                .withButton1Text("OK")
                .withButton2Text("Cancel")
                .withDuration(600)
                .withEffect(Effectstype.Slideright)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        material.cancel();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        material.cancel();
                    }
                }).show();
        speakOut();
    }

    /**
     * Uses the support AlertDialog rather than the shared builder, so it needs no cancel listener
     * of its own.
     */
    public void onalert(View view){

        // Set before the dialog is built so that speakOut at the end announces "You Select Exit
        // Button".
        data = "Exit Button";
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(this);
        alertdialog.setMessage("Are You Sure You Want To Exit");
        alertdialog.setIcon(R.drawable.alert);
        // Yes closes the whole activity, not just the dialog.
        alertdialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                finish();
            }
        });
        alertdialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // No only dismisses the dialog and leaves the activity running.
                dialogInterface.cancel();
            }
        });

        // create builds the dialog from the settings above and show displays it; speakOut then
        // runs without waiting for the user's answer.
        AlertDialog alert = alertdialog.create();
        alert.show();
        speakOut();
    }

    @Override
    public void onInit(int status) {
        // Any status other than SUCCESS skips the language setup, leaves the buttons as they are
        // and only logs the failure.
        if (status == TextToSpeech.SUCCESS) {

            // setLanguage reports whether UK English data is present and supported; the check
            // below reads that result.
            int result = textToSpeech.setLanguage(Locale.UK);
            // Either result means UK English cannot be spoken, so the buttons are not enabled and
            // only an error is logged.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TextToSpeech", "this language does't support");
            } else {

                // Reached only when the engine started and UK English is available.
                button1.setEnabled(true);
                button2.setEnabled(true);
                button3.setEnabled(true);
                button4.setEnabled(true);
                button5.setEnabled(true);
                button6.setEnabled(true);
                button7.setEnabled(true);
                button8.setEnabled(true);
                button9.setEnabled(true);
                button10.setEnabled(true);
            }
        } else {
            Log.e("textToSpeech", "initilization failed");
        }
    }

    /**
     * Builds the phrase from the fixed prefix and the current label; for example, after onalert
     * the label "Exit Button" gives "You Select Exit Button".
     */
    private void speakOut() {

        // QUEUE_FLUSH drops any phrase still playing so only the latest choice is heard.
        textToSpeech.speak("You Select " + data , TextToSpeech.QUEUE_FLUSH, null);
    }
}
