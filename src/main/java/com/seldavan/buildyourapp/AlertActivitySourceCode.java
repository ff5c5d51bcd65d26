package com.seldavan.buildyourapp;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

/**
 * Shows the code of the animated dialogs demo. The other demos' code screens extend this one and
 * name their own excerpt.
 */
public class AlertActivitySourceCode extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_code);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This code screen and every subclass stay in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        TextView code = (TextView) findViewById(R.id.code);
        // setText(int) looks the id up as a string resource, so each subclass only swaps which
        // excerpt resource is shown.
        code.setText(sourceCode());
    }

    /** String resource holding this demo's code excerpt. */
    protected int sourceCode(){
        return R.string.alert_code;
    }
}
