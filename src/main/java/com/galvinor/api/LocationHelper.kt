/*
 * Wraps one shared location client. start creates it once from the application context, swaps the
 * given listener in for any earlier one, asks for address results with the newer reverse-geocoding
 * option, and starts it. stop unregisters the current listener and stops the client.
 */
package com.galvinor.api

import android.content.Context
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption

class LocationHelper {
    private var client: LocationClient? = null
    private var listener: BDAbstractLocationListener? = null

    fun start(context: Context, listener: BDAbstractLocationListener) {
        if (client == null) {
            try {
                // If this constructor throws, client stays null, and each later client call is
                // skipped by the safe calls.
                client = LocationClient(context.applicationContext)
            } catch (e: Exception) {
                // ignore
            }
        }

        // Unregister the previous listener first, so a repeated start leaves only the newest one
        // receiving fixes.
        this.listener?.let { client?.unRegisterLocationListener(it) }
        this.listener = listener
        this.listener?.let { client?.registerLocationListener(it) }

        val option = LocationClientOption()
        option.setIsNeedAddress(true)
        option.setNeedNewVersionRgc(true)
        client?.locOption = option
        client?.start()
    }

    fun stop() {
        listener?.let { client?.unRegisterLocationListener(it) }
        client?.stop()
    }

    companion object {
        val instance = LocationHelper()
    }
}
