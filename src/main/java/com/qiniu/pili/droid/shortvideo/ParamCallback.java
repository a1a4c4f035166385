/*
 * Tells a listener that the parameter named by id has a new value.
 */
package com.qiniu.pili.droid.shortvideo;

public interface ParamCallback {

    void onParamChanged(String id, double value);

}
