/*
 * Keeps at most one running instance per service class, keyed by the class name, and hands that
 * instance to bound clients. bindService starts a missing service unless autoCreate is false,
 * records the client once and sets its service field. unbindService drops the client and stops the
 * service once no clients remain and the record is not persistent. stopService notifies each
 * client, calls onStop and removes the record, while release stops every instance and clears the
 * map. While release runs, start, stop, bind and unbind all return early.
 */
package com.qiniu.qplayer2ext.commonplayer.service

import android.util.Log
import com.qiniu.qplayer2ext.commonplayer.ICommonPlayerCoreBinderProxy
import com.qiniu.qplayer2ext.commonplayer.ILogicProvider
import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayableParams
import com.qiniu.qplayer2ext.commonplayer.data.CommonVideoParams
import kotlin.jvm.JvmStatic

open class PlayerServiceManager<T2 : ILogicProvider, T3 : CommonPlayableParams, T4 : CommonVideoParams>(
	private val mPlayerCoreBinderProxy: ICommonPlayerCoreBinderProxy<T2, T3, T4>
) : IPlayerServiceManager<T2, T3, T4> {

	companion object {
		internal const val TAG = "PlayerServiceManager"
	}

	/**
	 * True only inside release(), so calls made from an onStop callback then return without
	 * touching the map being iterated.
	 */
	private var mHandlingRelease = false
	/**
	 * Keyed by ServiceDescriptor.getId(), the service class name.
	 */
	private val mServiceRecordsById = HashMap<String, PlayerServiceRecord>(16)

	/**
	 * Builds the service through its public no-argument constructor and binds the player core into
	 * it before returning it. Any failure, including a null clazz or a missing constructor, is
	 * rethrown as a RuntimeException.
	 */
	private fun createPlayerService(descriptor: ServiceDescriptor<*, T2, T3, T4>): IPlayerService<T2, T3, T4> {
		try {
			@Suppress("UNCHECKED_CAST")
			return (descriptor.clazz!!.getConstructor().newInstance() as IPlayerService<T2, T3, T4>).also { service ->
				mPlayerCoreBinderProxy.bindCommonPlayerCore(service)
			}
		} catch (e: Exception) {
			throw RuntimeException("create service error", e)
		}
	}

	private fun findServiceRecord(descriptor: ServiceDescriptor<*, T2, T3, T4>): PlayerServiceRecord? {
		return mServiceRecordsById[descriptor.getId()!!]
	}

	private fun isPlayerServiceStarted(descriptor: ServiceDescriptor<*, T2, T3, T4>): Boolean {
		return mServiceRecordsById.containsKey(descriptor.getId())
	}

	override fun <T : IPlayerService<T2, T3, T4>> bindService(
		descriptor: ServiceDescriptor<T, T2, T3, T4>,
		client: Client<T, T2, T3, T4>
	) {
		bindService(descriptor, client, true)
	}

	/**
	 * Clients are not told here, unlike in stopService, so their service fields keep the stopped
	 * instances.
	 */
	override fun release() {
		mHandlingRelease = true
		mServiceRecordsById.forEach { (_, record) ->
			record.instance?.onStop()
		}
		mServiceRecordsById.clear()
		mHandlingRelease = false
	}

	override fun startService(descriptor: ServiceDescriptor<*, T2, T3, T4>) {
		Log.i(TAG, "start service: {descriptor=$descriptor}")
		if (mHandlingRelease) {
			Log.i(TAG, "handling release now, do nothing!!!")
			return
		}
		var record = findServiceRecord(descriptor)
		if (record != null) {
			Log.w(TAG, "service is already started, do nothing")
			return
		}

		"startService::${descriptor.clazz}"
		val service = createPlayerService(descriptor)
		val config = service.serviceConfig()
		record = PlayerServiceRecord().apply {
			// isCoreService is read from the new record, where it is still false, so persistence
			// here follows the service's own config.
			isPersistent = config.isPersistent || isCoreService
			instance = service
			// onStart runs before the record is put in the map, so findServiceRecord for this
			// service returns null during onStart.
			instance!!.onStart()
		}

		mServiceRecordsById[descriptor.getId()!!] = record
	}

	override fun stopService(descriptor: ServiceDescriptor<*, T2, T3, T4>) {
		Log.i(TAG, "stop service: {descriptor=$descriptor}")
		if (mHandlingRelease) {
			Log.i(TAG, "handling release now, do nothing!!!")
			return
		}
		val record = findServiceRecord(descriptor)
		if (record == null) {
			Log.w(TAG, "service($descriptor) do not started")
			return
		}

		// Each client hears onPlayerServiceStop before the instance's onStop; the default Client
		// handler sets its service to null.
		record.clients.forEach { client ->
			client.onPlayerServiceStop()
		}

		"stopService::${record.instance?.javaClass}"
		record.instance?.onStop()
		mServiceRecordsById.remove(descriptor.getId())
	}

	override fun unbindService(descriptor: ServiceDescriptor<*, T2, T3, T4>, client: Client<*, T2, T3, T4>) {
		if (mHandlingRelease) {
			Log.i(TAG, "handling release now, do nothing!!!")
			return
		}
		val record = findServiceRecord(descriptor)
		if (record == null) {
			Log.w(TAG, "service($descriptor) do not started")
			return
		}
		record.clients.remove(client)

		// A persistent service stays running with no clients until stopService or release.
		if (record.clients.isEmpty() && !record.isPersistent) {
			stopService(descriptor)
		}
	}

	/**
	 * For example, on the first bind with autoCreate true, startService creates and stores the
	 * record, the lookup below finds it, the client is added and its service is set. With
	 * autoCreate false and no record, the client is left unchanged.
	 */
	override fun <T : IPlayerService<T2, T3, T4>> bindService(
		descriptor: ServiceDescriptor<T, T2, T3, T4>,
		client: Client<T, T2, T3, T4>,
		autoCreate: Boolean
	) {
		if (mHandlingRelease) {
			Log.i(TAG, "handling release now, do nothing!!!")
			return
		}
		var record: PlayerServiceRecord? = null
		if (isPlayerServiceStarted(descriptor)) {
			record = findServiceRecord(descriptor)
		} else if (!autoCreate) {
			Log.e(TAG, "service do not created, and autoCreate is false, bind failed")
			return
		} else {
			Log.i(TAG, "service do not created, create it first")
			startService(descriptor)
		}

		if (record == null) {
			record = findServiceRecord(descriptor)
		}

		// A client bound twice is stored once, so a single unbind removes it.
		if (!record!!.clients.contains(client)) {
			record.clients.add(client)
		}

		@Suppress("UNCHECKED_CAST")
		client.service = record.instance as T?
	}

	/**
	 * Two descriptors obtained for the same class share one id and therefore address the same
	 * record.
	 */
	class ServiceDescriptor<T : IPlayerService<T2, T3, T4>, T2 : ILogicProvider, T3 : CommonPlayableParams, T4 : CommonVideoParams> private constructor() {

		companion object {
			@JvmStatic
			fun <T : IPlayerService<T2, T3, T4>, T2 : ILogicProvider, T3 : CommonPlayableParams, T4 : CommonVideoParams> obtain(clazz: Class<out T>): ServiceDescriptor<T, T2, T3, T4> {
				val descriptor  = ServiceDescriptor<T, T2, T3, T4>()
				descriptor.clazz = clazz
				return descriptor
			}
		}

		var clazz: Class<out T>? = null
			private set

		fun getId(): String? {
			return clazz?.name
		}

		override fun toString(): String {
			return getId()?: super.toString()
		}

	}

	open class Client<T : IPlayerService<T2, T3, T4>, T2 : ILogicProvider, T3 : CommonPlayableParams, T4 : CommonVideoParams> {

		/**
		 * Set by bindService and cleared by the default onPlayerServiceStop.
		 */
		var service: T? = null

		open fun onPlayerServiceStop() {
			service = null
		}

	}

	/**
	 * Supplied by each service's serviceConfig(). A persistent service is not stopped when its
	 * last client unbinds.
	 */
	class ServiceConfig private constructor() {

		companion object {
			@JvmStatic
			fun obtain(persistent: Boolean): ServiceConfig {
				val config = ServiceConfig()
				config.isPersistent = persistent
				return config
			}
		}

		var isPersistent = false
			private set

	}

	/**
	 * Declared inner so it can use the manager's type parameters.
	 */
	private inner class PlayerServiceRecord {

		var instance: IPlayerService<T2, T3, T4>? = null
		var isPersistent = false
		var isCoreService = false
		var clients: MutableList<Client<*, T2, T3, T4>> = ArrayList(2)

	}

}
