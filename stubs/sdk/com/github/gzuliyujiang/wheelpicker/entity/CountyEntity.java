// Stand-in for AndroidPicker's CountyEntity (no registry serves it): a county.
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity extends AddressEntity {
}
