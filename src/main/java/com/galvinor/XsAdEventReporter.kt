package com.galvinor

import android.content.Context
import app.ads.AdEventReporter
import com.umeng.analytics.MobclickAgent
import java.util.UUID

/** The ad layer's analytics sink (AdEventReporter2.tracker): its events go to Umeng; one session id per app start. */
class XsAdEventReporter(private val context: Context) : AdEventReporter {
    private val sessionId = UUID.randomUUID().toString()

    override fun reportEvent(category: String, action: String, label: String?, value: String?) =
        MobclickAgent.onEventObject(context, action, mapOf("category" to category, "label" to label, "value" to value))

    override fun reportEvents(params: Map<String, String>) = MobclickAgent.onEventObject(context, params["action"], params)

    override fun getSessionId() = sessionId
}
