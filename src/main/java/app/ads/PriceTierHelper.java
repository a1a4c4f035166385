package app.ads;

import java.util.List;

/**
 * 价格档位工具类
 * <p>
 * 根据广告 eCPM 或默认价格，匹配场景 eCPMs 列表中的档位索引
 */
public class PriceTierHelper {

    /**
     * 根据广告 eCPM 或默认价格，匹配场景档位索引
     * <p>
     * 优先级：缓存广告 eCPM -> 传入的默认价格 -> 场景默认起投档位
     *
     * @param sceneConfig 场景配置
     * @param defaultPrice 默认价格
     * @return 匹配到的档位索引
     */
    public static int getTierIndex(AdSceneConfig sceneConfig, float defaultPrice) {

        // A null config gives index 0 without touching the ad cache.
        if (sceneConfig == null) {
            return 0;
        }

        String sceneId = sceneConfig.getSceneId();

        // 1. 优先从缓存广告的 eCPM 匹配
        AdLoadResult adLoadResult = AdCacheManager.getInstance().takeAdCache(sceneId, false);
        if (adLoadResult != null) {
            // The cached eCPM is multiplied by 100 before matching, so 1.5 becomes 150. The eCpms
            // list and defaultPrice are compared against this scaled value.
            float ecpm = adLoadResult.getEcpm() * 100;
            int tierIndex = findTierIndex(sceneConfig.getECpms(), ecpm);
            if (tierIndex >= 0) {
                return tierIndex;
            }
        }

        // 2. 其次从默认价格匹配
        if (defaultPrice > 0) {
            int tierIndex = findTierIndex(sceneConfig.getECpms(), defaultPrice);
            if (tierIndex >= 0) {
                return tierIndex;
            }
        }

        // 3. 都匹配不到，使用场景默认起投档位
        return sceneConfig.getStartLevel();
    }

    /**
     * 从 eCPM 列表中查找匹配的档位索引
     * <p>
     * 按列表顺序遍历，第一个满足条件的档位（price >= eCPM）即为返回值。
     * 若列表为空或 price 小于列表中所有档位 eCPM，则返回 -1。
     *
     * @param eCpms eCPM 列表
     * @param price 价格
     * @return 匹配到的档位索引，找不到返回 -1
     */
    public static int findTierIndex(List<Float> eCpms, float price) {

        if (eCpms != null && eCpms.size() > 0) {
            for (int i = 0; i < eCpms.size(); i++) {
                // The first entry not above the price wins. For example, [300, 200, 100] with a
                // price of 250 gives 1.
                if (price >= eCpms.get(i)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
