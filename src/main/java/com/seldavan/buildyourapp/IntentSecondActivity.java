/*
 * Mirror of IntentFirstActivity: one button that opens IntentFirstActivity and announces "Second
 * Activity". The speech engine is created in onCreate, and onInit sets UK English when it is
 * ready, enables the button and speaks the phrase. onDestroy stops the engine and shuts it down.
 * Pressing the button here and on the first screen moves back and forth between the two.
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

public class IntentSecondActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    Button button;
    TextToSpeech textToSpeech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intent_second);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IntentSecondActivity.this,IntentSourceCode.class);
                startActivity(intent);
            }
        });

        // The activity passes itself as the listener, so the engine reports readiness through
        // onInit below.
        textToSpeech = new TextToSpeech(this,this);
        button = (Button) findViewById(R.id.intentsecond);
    }

    public void intentsecond(View view){
        Intent intent = new Intent(this,IntentFirstActivity.class);
        startActivity(intent);
        // Starts the first screen, then repeats the fixed phrase "Second Activity".
        speakOut();
    }

    @Override
    protected void onDestroy() {
        // stop ends any phrase still playing and shutdown releases the engine; the null check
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
                // Runs on any successful start, whether or not UK English was accepted, so the
                // phrase is attempted even when the button stays as it was.
                speakOut();
        }else {
            Log.e("Text To Speech", "Intiated fail");

        }
    }
    public void speakOut(){

        textToSpeech.speak("Second Activity",TextToSpeech.QUEUE_FLUSH,null);
    }
}
