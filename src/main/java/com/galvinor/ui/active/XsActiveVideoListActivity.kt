package com.galvinor.ui.active

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** PLACEHOLDER of [drafts] until the contest videos screen joins (replace this file): shows activeName. */
class XsActiveVideoListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra("activeName") })
    }
}
