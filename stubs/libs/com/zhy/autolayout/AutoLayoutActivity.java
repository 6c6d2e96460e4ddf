// Stand-in for zhy autolayout (not served): the activity base class; no design size is configured, so layouts keep their sizes.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
