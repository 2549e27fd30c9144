package com.zenvatix.independence_day.photo_editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Splash_Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.starting_activity);

        // Waits 3000 ms off the main thread. The finally block opens StartActivity even if the
        // sleep is interrupted, unless onPause (Home) has finished the splash meanwhile.
        Thread timer = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    if (!isFinishing()) {
                        startActivity(new Intent(Splash_Activity.this, StartActivity.class));
                    }
                    finish();
                }

            }

        };
        timer.start();
    }

    /**
     * Finishing on pause keeps the splash out of the back stack once another screen covers it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
