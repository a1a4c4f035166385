/*
 * Interface for looking up a player service by its owner name, parameterized by the logic provider
 * and the playable and video parameter types.
 */
package com.qiniu.qplayer2ext.commonplayer.service;

import com.qiniu.qplayer2ext.commonplayer.ILogicProvider;
import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayableParams;
import com.qiniu.qplayer2ext.commonplayer.data.CommonVideoParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ICommonPlayerEnvironmentServiceManager<T2 extends ILogicProvider, T3 extends CommonPlayableParams, T4 extends CommonVideoParams> {
    /**
     * The caller picks the result type T at the call site, and the result may be null.
     */
    @Nullable
    <T> T getPlayerService(@NotNull String ownerName);
}
