/*
 * Keeps one process-wide registry of ad SDK implementations keyed by provider id such as "csj" or
 * "gdt". initSdk drives setup. It builds each provider's implementation by reflection in
 * createSdkImpl, falling back through findAdSdk to an existing entry or a MockedAdSdkImpl. It
 * stores and initializes each one, then loads local config and requests the cloud strategy. When
 * that strategy arrives, the gromore implementation is initialized again with bid data and the
 * AdInitQueue is flushed. obtainAdSdk and findAdSdk read the map later and return a fresh mock for
 * unknown providers, so callers never get null.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.sdk.ad.AdConfigManager;
import com.sdk.ad.MockedAdSdkImpl;
import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.interfaces.IAdSdkImplement;
import com.sdk.ad.base.interfaces.IFileProviderImpl;
import com.sdk.ad.base.interfaces.IRePluginProvider;

import java.util.HashMap;
import java.util.List;

import adsdk.AdSdkRegistry;

/**
 * 广告平台管理类
 */
public class AdManager {

    /**
     * Filled only by initSdk; a provider that appears twice in the configs keeps the
     * implementation created last.
     */
    public HashMap<String, IAdSdkImplement> adSdkImpls = new HashMap<String, IAdSdkImplement>();
    public static volatile AdManager instance = null;
    // 文件处理实现
    public IFileProviderImpl fileProvider;

    public IRePluginProvider rePluginProvider;

    /**
     * 获取AdManager实例
     */
    public static AdManager getInstance() {
        // Double-checked locking; the volatile field makes the second null check inside the lock
        // see an assignment made by another thread.
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Never returns null on the shown paths: when reflection yields nothing (unknown provider or
     * missing class), findAdSdk returns the already registered implementation or a new
     * MockedAdSdkImpl.
     */
    public final IAdSdkImplement createAdSdk(Context context, AdAppConfigBase obj) {
        final String adProvider = obj.getAdProvider();
        IAdSdkImplement iAdSdkImplement = createSdkImpl(context, obj);
        if (iAdSdkImplement == null) {
            iAdSdkImplement = findAdSdk(adProvider);
        }
        return iAdSdkImplement;
    }

    /**
     * 获取广告sdk对象
     *
     * @param adProvider  adProvider
     * @return IAdSdkImplement
     */
    public synchronized IAdSdkImplement obtainAdSdk(String adProvider) {
        IAdSdkImplement iAdSdkImplement = adSdkImpls.get(adProvider);
        if (iAdSdkImplement == null) {
            iAdSdkImplement = new MockedAdSdkImpl();
        }
        return iAdSdkImplement;
    }

    /**
     * 创建并初始化支持的广告SDK厂商的广告SDK实例
     *
     * @param context            Context
     * @param configs      配置信息
     * @param fileProvider 私有文件管理
     */
    public void initSdk(Context context, List<AdAppConfigBase> configs,
                        IFileProviderImpl fileProvider ) {
        // Stored before the loop because the onComplete callback reads AdManager.this.fileProvider
        // later.
        this.fileProvider = fileProvider;
        AppContextHolder.setContext(context);
        UrlLauncher.init(context);
        AdSdkRegistry.register();
        // 初始化ArpuTracker
        ArpuTracker.getInstance().init(context);
        // A null or empty config list skips SDK creation, config loading and the strategy request
        // entirely.
        if (configs != null && configs.size() > 0) {
            for (int i = 0; i < configs.size(); i++) {
                AdAppConfigBase obj = configs.get(i);
                // The cloud app id replaces the configured app key only for csj and gromore, and
                // only when it is non-empty.
                if (!TextUtils.isEmpty(AdInitQueue.getInstance().getCloudAppId()) &&
                        ("csj".equals(obj.getAdProvider())
                        || "gromore".equals(obj.getAdProvider()))) {
                    // 应用云控参数
                    obj.setAppKey(AdInitQueue.getInstance().getCloudAppId());
                }
                // Because createAdSdk falls back to a mock, every config, including one with an
                // unknown provider, ends up registered and initialized.
                final IAdSdkImplement iAdSdkImplement = createAdSdk(context, obj);
                if (iAdSdkImplement != null) {
                    adSdkImpls.put(obj.getAdProvider(), iAdSdkImplement); // 保存广告SDK对象
                    // 执行SDK初始化, 参数就是当前obj代表的AdAppConfig
                    iAdSdkImplement.init(context, obj, fileProvider); // 构造广告SDK对象后, 执行SDK初始化
                }
            }
            // Config loading runs only after all SDKs are registered: first the given configs,
            // then the local ad source config load and supply steps.
            AdConfigManager.getInstance().initConfig(configs);
            AdConfigManager.getInstance().loadLocalAdSourceConfig();
            AdConfigManager.getInstance().supplyLocalAdSourceConfig();
            final long startTime = System.currentTimeMillis();
            AdConfigManager.getInstance().loadAdStrategyCloudConfig(context,
                    new AdStrategyManager.StrategyCallback() {
                        @Override
                        public void onComplete() {
                            // Elapsed time is reported in whole seconds by integer division, so
                            // 2500 ms gives "2".
                            AdEventReporter2.reportCustomEvent("get_cloud_ad_config", "", "", String.valueOf((System.currentTimeMillis() - startTime) / 1000));
                            for (int i = 0; i < configs.size(); i++) {

                                AdAppConfigBase obj = configs.get(i);
                                // Only gromore configs are re-initialized, now with the strategy's
                                // bid reflect string in a "data" extra; findAdSdk returns the
                                // instance stored in the loop above.
                                if ("gromore".equals(obj.getAdProvider())) {
                                    IAdSdkImplement iAdSdkImplement = findAdSdk("gromore");
                                    Bundle extra = new Bundle();
                                    extra.putString("data", AdStrategyManager.getInstance(context).getBidReflect());
                                    obj.setExtraData(extra);
                                    iAdSdkImplement.init(context, obj, AdManager.this.fileProvider);
                                }

                            }
                            // Within the callback, the init queue is flushed only after the
                            // gromore re-init has run.
                            AdInitQueue.getInstance().flush();
                            if (DebugConfig.enabled) {
                                Logger.log("[AdManager|initSdk]onGetCloudAdStrategy: cost time: " + (System.currentTimeMillis() - startTime));
                            }
                        }
                    });

            // If the strategy manager already holds scenes, the queue is flushed at once without
            // waiting for the callback, so flush can run both here and in onComplete.
            if (!AdStrategyManager.getInstance(context).isSceneMapEmpty()) {
                AdInitQueue.getInstance().flush();
            }
        }
    }

    /**
     * 根据广告平台id返回广告平台实例
     *
     * @param context
     * @param obj
     * @return IAdSdkImplement
     */
    public final IAdSdkImplement createSdkImpl(Context context, AdAppConfigBase obj) {
        // Maps a provider id to an implementation class by name and instantiates it reflectively;
        // for example, "ks" yields KSAdImpl. A missing class or a failed instantiation is logged
        // and gives null, as does any unlisted id.
        final String adProvider = obj.getAdProvider();
        if ("csj".equals(adProvider)) {
                try {
                    return (IAdSdkImplement) Class.forName("com.sdk.ad.csj.CSJAdImpl").newInstance();
                } catch (Exception e) {
                    Logger.log(e.toString());
                }
            return null;
        }  else if ("gdt".equals(adProvider)) {
            try {
                return (IAdSdkImplement) Class.forName("com.sdk.ad.gdt.GDTAdImpl").newInstance();
            } catch (Exception e) {
                Logger.log(e.toString());
            }
            return null;
        } else if ("baidu".equals(adProvider)) {
            try {
                return (IAdSdkImplement) Class.forName("com.sdk.ad.baidu.BaiduAdImpl").newInstance();
            } catch (Exception e) {
                Logger.log(e.toString());
            }
            return null;
        } else if ("gromore".equals(adProvider)) {
            try {
                return (IAdSdkImplement) Class.forName("com.sdk.ad.gromore.GroMoreAdImpl").newInstance();
            } catch (Exception e) {
                Logger.log(e.toString());
            }
            return null;
        } else if ("ks".equals(adProvider)) {
            try {
                return (IAdSdkImplement) Class.forName("com.sdk.ad.ks.KSAdImpl").newInstance();
            } catch (Exception e) {
                Logger.log(e.toString());
            }
            return null;
        } else if ("yd".equals(adProvider)) {
            try {
                return (IAdSdkImplement) Class.forName("com.sdk.ad.source.yuedong.YDSourceAdImpl").newInstance();
            } catch (Exception e) {
                Logger.log(e.toString());
            }
            return null;
        }
        return null;
    }

    /**
     * 查找匹配对应平台的广告SDK对象, 假如没有找到, 就返回MockedAdSdkImpl实例对象
     */
    public final IAdSdkImplement findAdSdk(String adProvider) {
        IAdSdkImplement iAdSdkImplement = adSdkImpls.get(adProvider);
        if (iAdSdkImplement == null) {
            iAdSdkImplement = new MockedAdSdkImpl();
        }
        return iAdSdkImplement;
    }

    public IRePluginProvider getRePluginProvider() {
        return rePluginProvider;
    }

    /**
     * 判断是否已经加载了SDK
     */
    public boolean isProviderRegistered(String  providerId) {
        // True for every provider listed in the configs given to initSdk, mocks included.
        if (this.adSdkImpls == null) {
            return false;
        }
        return this.adSdkImpls.containsKey(providerId);
    }
}
