// Stand-in for AndroidPicker's LinkageProvider (no registry serves it): the items of three linked wheels.
package com.github.gzuliyujiang.wheelpicker.contract;

import java.util.List;

public interface LinkageProvider {
    List<?> provideFirstData();
    List<?> linkageSecondData(int firstIndex);
    List<?> linkageThirdData(int firstIndex, int secondIndex);
    int findFirstIndex(Object firstValue);
    int findSecondIndex(int firstIndex, Object secondValue);
    int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue);
}
