package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for QMUI arch's QMUIActivity (com.qmuiteam:arch is not served): the app's activities
 * only need it as their AppCompat base.
 */
public class QMUIActivity extends AppCompatActivity {
}
