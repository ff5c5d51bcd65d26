/*
 * Lists eleven place names and, when one is tapped, shows it in a toast and speaks it aloud. The
 * names come from a fixed array fed to a plain ArrayAdapter, while the click listener maps each
 * row position back to the same name through a switch. Each case stores the name in data and then
 * calls speakOut, which reads that field. The speech engine is created in onCreate, checked for UK
 * English in onInit and released in onDestroy.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.Locale;

public class ListViewActivity extends AppCompatActivity implements TextToSpeech.OnInitListener{

    /**
     * Name of the last tapped row, set by the click listener just before speakOut reads it.
     */
    String data;
    private TextToSpeech textToSpeech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Locks the screen to portrait, so turning the device does not rotate the list.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ListViewActivity.this,ListViewSourceCode.class);
                startActivity(intent);
            }
        });

        // The activity passes itself as the listener, so the engine reports readiness later in
        // onInit.
        textToSpeech = new TextToSpeech(this,this);

        // Row order here fixes the positions the switch below depends on: index 3 is "London" and
        // index 10 is "United Kingdom".
        String[] mylist = {"India","China","Pakistan","London","Brazil","USA","Paris","HongKong","Japan","Miame","United Kingdom"};

        ListView listView = (ListView) findViewById(R.id.usetlist);

        // simple_list_item_1 is the platform's single-text-line row layout, so each entry shows as
        // plain text with no image.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,mylist);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Each case repeats the array entry at its position, so reordering or renaming
                // mylist needs the matching case changed too, and a position outside 0 to 10
                // matches no case and does nothing. Example: tapping the fourth row gives position
                // 3, which sets data to "London", shows it in a toast and speaks it.
                switch (position){

                    case 0:
                        data = "India";
                        // getApplicationContext is used because this inside the anonymous listener
                        // refers to the listener, not the activity.
                        Toast.makeText(getApplicationContext(),"India",Toast.LENGTH_SHORT).show();
                        speakOut();
                        break;
                    case 1:
                        data = "China";
                        Toast.makeText(getApplicationContext(),"China",Toast.LENGTH_SHORT).show();
                        speakOut();
                        break;
                    case 2:
                        data = "Pakistan";
                        Toast.makeText(getApplicationContext(),"Pakistan",Toast.LENGTH_SHORT).show();
                        speakOut();
                        break;
                    case 3:
                        data = "London";
                        Toast.makeText(getApplicationContext(),"London",Toast.LENGTH_SHORT).show();
                        speakOut();
                        break;
                    case 4:
                        data = "Brazil";
                        Toast.makeText(getApplicationContext(),"Brazil",Toast.LENGTH_SHORT).show();
                        speakOut();
                        break;
                    case 5:
                        data = "USA";
                        Toast.makeText(getApplicationContext(),"USA",Toast.LENGTH_SHORT).show();
                        speakOut();
                        break;
                    case 6:
                        data = "Paris";
                        Toast.makeText(getApplicationContext(),"Paris",Toast.LENGTH_SHORT).show();
                        speakOut();
                        break;
                    case 7:
                        data = "HongKong";
                        Toast.makeText(getApplicationContext(),"HongKong",Toast.LENGTH_SHORT).show();
                        speakOut();
                        break;
                    case 8:
                        data = "Japan";
                        Toast.makeText(getApplicationContext(),"Japan",Toast.LENGTH_SHORT).show();
                        speakOut();
                        break;
                    case 9:
                        data = "Miame";
                        Toast.makeText(getApplicationContext(),"Miame",Toast.LENGTH_SHORT).show();
                        speakOut();
                        break;
                    case 10:
                        data = "United Kingdom";
                        Toast.makeText(getApplicationContext(),"United Kingdom",Toast.LENGTH_SHORT).show();
                        speakOut();
                        break;
                }
            }
        });

    }

    @Override
    protected void onDestroy() {

        // stop ends the current phrase and shutdown releases the engine; the null check covers an
        // engine that was never created.
        if (textToSpeech !=null){

            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            // UK English is requested; when that fails, taps still call speak.
            int result = textToSpeech.setLanguage(Locale.UK);
            // A missing or unsupported UK voice is only logged; nothing else changes.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TextToSpeech", "this language does't support");
            }
        } else {
            Log.e("textToSpeech", "initilization failed");

        }
    }
    /**
     * Speaks the bare name with no prefix; QUEUE_FLUSH cuts off the previous name, so quick taps
     * hear only the latest.
     */
    private void speakOut() {

        textToSpeech.speak(data , TextToSpeech.QUEUE_FLUSH, null);
    }
}
