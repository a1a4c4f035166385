/*
 * Contract for a named owner of a service. It is started and stopped against an
 * IPlayerServiceManager and exposes its current service through a generic accessor whose type the
 * caller chooses.
 */
package com.qiniu.qplayer2ext.commonplayer.service;

import com.qiniu.qplayer2ext.commonplayer.ILogicProvider;
import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayableParams;
import com.qiniu.qplayer2ext.commonplayer.data.CommonVideoParams;

import org.jetbrains.annotations.NotNull;

public interface IPlayerServiceOwner<T2 extends ILogicProvider, T3 extends CommonPlayableParams, T4 extends CommonVideoParams> {

    // 服务启动
    void start(@NotNull IPlayerServiceManager<T2, T3, T4> serviceManager);
    // 服务停止
    void stop(@NotNull IPlayerServiceManager<T2, T3, T4> serviceManager);

    // 获取当前Service
    <T> T service();

    // 服务名称
    @NotNull
    String getName();
}
