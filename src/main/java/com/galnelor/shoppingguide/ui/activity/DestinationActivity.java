/*
 * Builds one text from the activity title followed by each String extra of its intent, one per
 * line, and shows it as the whole content in a single TextView; with no extras only the title
 * shows.
 */
package com.galnelor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/** The plainest page: shows its title and the texts it was handed. */
public class DestinationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder(getTitle());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // Extras of other types are skipped.
                if (extras.get(key) instanceof String) {
                    text.append('\n').append(extras.getString(key));
                }
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
