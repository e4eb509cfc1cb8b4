/* Stand-in for RxLifecycle 2 (com.trello.rxlifecycle2), whose served build is on the old support library: the app only extends this activity and calls nothing of it. */
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

public class RxAppCompatActivity extends AppCompatActivity {
}
