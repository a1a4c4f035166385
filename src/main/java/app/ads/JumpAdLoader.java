package app.ads;

import com.sdk.ad.base.interfaces.IJumpAdNative;

/**
 * 跳转产生的广告请求
 */
public class JumpAdLoader extends AdRequestTask<IJumpAdNative> {
}
