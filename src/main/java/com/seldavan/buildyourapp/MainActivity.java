/*
 * Builds the launcher list from three parallel arrays and starts the screen class at the tapped
 * row's position. CustomAdapter gets the names and images. The click listener reads only the class
 * array, so keeping the three arrays in the same order decides which screen each row opens.
 */
package com.seldavan.buildyourapp;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Launcher screen: lists the demo screens, each row a name and an image, and opens the tapped one.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Row N names, pictures and opens screen N.
        String[] demos = {"Animated Dialogs","List View","Two Screens","Contact Us"};
        Integer[] images = {R.drawable.dialogs,R.drawable.list,R.drawable.screens,R.drawable.contact};
        // Final so the anonymous listener can read it. The click position indexes it directly, so
        // its order must match demos and images: tapping row 2, Two Screens, starts
        // IntentFirstActivity.
        final Class<?>[] screens = {AlertDialogActivity.class,ListViewActivity.class,IntentFirstActivity.class,ContactUs.class};

        ListView listView = (ListView) findViewById(R.id.demolist);
        listView.setAdapter(new CustomAdapter(this,demos,images));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(MainActivity.this,screens[position]));
            }
        });
    }
}
