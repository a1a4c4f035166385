package com.qiniu.shortvideo.app.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galvinor.ui.release.XsVideoReleaseActivity
import java.io.File

/**
 * PLACEHOLDER of [drafts] until [qiniu] joins the record screen (replace this file with theirs):
 * "records" a clip and its cover into the cache and hands them to the release screen with the
 * extras videoPath, coverPath, videoWidth, videoHeight.
 */
class VideoRecordActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val name = "record_${System.currentTimeMillis()}"
        val clip = File(cacheDir, "$name.mp4").apply { writeText(name.repeat(4000)) }
        val cover = File(cacheDir, "$name.png")
        cover.outputStream().use { Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        startActivity(Intent(this, XsVideoReleaseActivity::class.java).putExtra("videoPath", clip.path)
            .putExtra("coverPath", cover.path).putExtra("videoWidth", 720).putExtra("videoHeight", 1280))
        finish()
    }
}
