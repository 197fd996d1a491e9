/*
 * Static screen: onCreate only sets the activity_publisher_info layout; nothing is read from the
 * intent.
 */
package com.jalritor.app.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalritor.app.R;

public class PublisherInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publisher_info);
    }
}
