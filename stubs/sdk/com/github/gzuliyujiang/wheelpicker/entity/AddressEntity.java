// Stand-in for AndroidPicker's AddressEntity (no registry serves it): a code and a name.
package com.github.gzuliyujiang.wheelpicker.entity;

public class AddressEntity {
    private String code, name;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
