/*
 * Shows a screen with one button that opens IntentSecondActivity while announcing "First Activity"
 * aloud. The speech engine is created in onCreate and calls onInit when ready; onInit sets UK
 * English, enables the button and speaks the phrase. The engine is released in onDestroy.
 * IntentSecondActivity mirrors this screen and opens this one, so the two lead to each other.
 */
package com.seldavan.buildyourapp;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import java.util.Locale;

public class IntentFirstActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    Button button;
    TextToSpeech textToSpeech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intent_first);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IntentFirstActivity.this,IntentSourceCode.class);
                startActivity(intent);
            }
        });
        // The activity passes itself as the listener, so readiness arrives in onInit below.
        textToSpeech = new TextToSpeech(this,this);
        button = (Button) findViewById(R.id.intentbutton);

    }

    public void intentfirst(View view){
        Intent intent = new Intent(this,IntentSecondActivity.class);
        startActivity(intent);
        // speakOut uses the same fixed phrase as onInit, so each press repeats "First Activity"
        // while the second screen starts.
        speakOut();
    }

    @Override
    protected void onDestroy() {
        // stop cuts off any phrase in progress and shutdown frees the engine; the null check
        // covers an engine that was never created.
        if (textToSpeech !=null){
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS){

            int result = textToSpeech.setLanguage(Locale.UK);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED){

                Log.e("Text To Speech","Language Does't Exist");
            }else{
                button.setEnabled(true);

            }
            // Speaks on every successful start, even when UK English was rejected and the button
            // was left as it was.
            speakOut();
        }else {
            Log.e("Text To Speech", "Intiated fail");

        }
    }
    public void speakOut(){
        textToSpeech.speak("First Activity",TextToSpeech.QUEUE_FLUSH,null);
    }
}
