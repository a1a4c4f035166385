// Stand-in for AndroidPicker's AddressProvider (no registry serves it): provinces, their cities and counties;
// a value is found by its name or code (or as the entity itself).
package com.github.gzuliyujiang.wheelpicker.impl;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.entity.AddressEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import java.util.ArrayList;
import java.util.List;

public class AddressProvider implements LinkageProvider {
    private final List<ProvinceEntity> data;

    /** addressMode 0: province, city and county. */
    public AddressProvider(List<ProvinceEntity> data, int addressMode) {
        // addressMode is ignored here, so every mode gives province, city and county data, whereas
        // in AndroidPicker the mode decides which address levels the picker shows.
        this.data = data;
    }

    public List<ProvinceEntity> provideFirstData() { return data; }

    public List<CityEntity> linkageSecondData(int firstIndex) {
        return firstIndex < 0 || firstIndex >= data.size() ? new ArrayList<>() : data.get(firstIndex).getCityList();
    }

    public List<?> linkageThirdData(int firstIndex, int secondIndex) {
        List<CityEntity> cities = linkageSecondData(firstIndex);
        return secondIndex < 0 || secondIndex >= cities.size() ? new ArrayList<>() : cities.get(secondIndex).getCountyList();
    }

    public int findFirstIndex(Object firstValue) { return find(data, firstValue); }
    public int findSecondIndex(int firstIndex, Object secondValue) { return find(linkageSecondData(firstIndex), secondValue); }
    public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
        return find(linkageThirdData(firstIndex, secondIndex), thirdValue);
    }

    private static int find(List<?> items, Object value) {
        for (int i = 0; i < items.size(); i++) {
            AddressEntity e = (AddressEntity) items.get(i);
            if (e == value || String.valueOf(value).equals(e.getName()) || String.valueOf(value).equals(e.getCode())) return i;
        }
        return 0;
    }
}
