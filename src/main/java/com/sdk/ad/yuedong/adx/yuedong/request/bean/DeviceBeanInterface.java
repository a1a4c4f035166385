package com.sdk.ad.yuedong.adx.yuedong.request.bean;

import kotlin.Metadata;

@Metadata(d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0000\n\u0002\u0018\u0002\n\u0002\b\u0005\bf\u0018\u0000*\u0004\b\u0000\u0010\u00012\u00020\u0002J\u000f\u0010\u0004\u001a\u00020\u0003H&\u00a2\u0006\u0004\b\u0004\u0010\u0005J\u000f\u0010\u0006\u001a\u00028\u0000H&\u00a2\u0006\u0004\b\u0006\u0010\u0007\u00a8\u0006\b"}, d2 = {"Lcom/sdk/ad/yuedong/adx/yuedong/request/bean/DeviceBeanInterface;", "T", "", "Lkotlin/s2;", "update", "()V", "get", "()Ljava/lang/Object;", "yuedongad_release"}, k = 1, mv = {1, 4, 0})
public interface DeviceBeanInterface<T> {

    /**
     * 获取相应的参数
     */
    public T get();

    /**
     * 更新相应的参数
     */
    public void update();
}
