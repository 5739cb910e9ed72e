package com.qihoopay.insdk.activity;

import android.app.Activity;

/** Stand-in for the 360 SDK's sign-in screen: a plain activity. */
public class ContainerActivity extends Activity {
}
