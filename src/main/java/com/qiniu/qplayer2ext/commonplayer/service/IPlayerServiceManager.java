/*
 * Contract for the player service lifecycle: it starts and stops services identified by
 * descriptors, binds clients to them and unbinds them, and releases the manager. All methods share
 * the same three type parameters, so descriptors, clients and services agree on the logic provider
 * and parameter types.
 */
package com.qiniu.qplayer2ext.commonplayer.service;

import com.qiniu.qplayer2ext.commonplayer.ILogicProvider;
import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayableParams;
import com.qiniu.qplayer2ext.commonplayer.data.CommonVideoParams;

import org.jetbrains.annotations.NotNull;

public interface IPlayerServiceManager<T2 extends ILogicProvider, T3 extends CommonPlayableParams, T4 extends CommonVideoParams> {
    /**
     * Start and stop take a descriptor with a wildcard service type because they hand no typed
     * service back to the caller, unlike bindService.
     */
    public void startService(@NotNull PlayerServiceManager.ServiceDescriptor<?, T2, T3, T4> descriptor);
    public void stopService(@NotNull PlayerServiceManager.ServiceDescriptor<?, T2, T3, T4> descriptor);

    /**
     * 绑定服务。
     * */
    public <T extends IPlayerService<T2, T3, T4>> void bindService(@NotNull PlayerServiceManager.ServiceDescriptor<T, T2, T3, T4> descriptor,
                                  @NotNull PlayerServiceManager.Client<T, T2, T3, T4> client);

    /**
     * 绑定服务。
     * @param autoCreate 在服务没有启动的时候，是否启动服务
     * */
    public <T extends IPlayerService<T2, T3, T4>> void bindService(@NotNull PlayerServiceManager.ServiceDescriptor<T, T2, T3, T4> descriptor,
                                  @NotNull PlayerServiceManager.Client<T, T2, T3, T4> client,
                                  boolean autoCreate);

    /**
     * 解绑服务。
     * */
    public void unbindService(@NotNull PlayerServiceManager.ServiceDescriptor<?, T2, T3, T4> descriptor,
                              @NotNull PlayerServiceManager.Client<?, T2, T3, T4> client);

    /**
     * 释放当前Service。
     * */
    public void release();

}
