/*
 * Common AppCompatActivity parent that adds no behaviour of its own.
 */
package com.dornenex.toxx.app.base.ui;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}
