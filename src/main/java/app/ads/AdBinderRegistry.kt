/*
 * Keeps a process-wide lookup of data binders and state listeners by request code. register fills
 * both maps and unregister clears both, so a code resolves in both maps until it is unregistered.
 */
package app.ads

import com.sdk.ad.base.interfaces.IAdDataBinder
import com.sdk.ad.base.listener.IAdStateListener

object AdBinderRegistry {
    private var dataBinders: MutableMap<Int, IAdDataBinder> = LinkedHashMap()
    private var statListeners: MutableMap<Int, IAdStateListener> = LinkedHashMap()

    fun getDataBinder(requestCode: Int): IAdDataBinder? {
        return dataBinders[requestCode]
    }

    /**
     * Registering a code that is already present replaces both of its earlier entries.
     */
    fun register(requestCode: Int, dataBinder: IAdDataBinder, statlistener: IAdStateListener) {
        dataBinders[requestCode] = dataBinder
        statListeners[requestCode] = statlistener
    }

    fun getStateListener(requestCode: Int): IAdStateListener? {
        return statListeners[requestCode]
    }

    fun unregister(requestCode: Int) {
        dataBinders.remove(requestCode)
        statListeners.remove(requestCode)
    }
}
