// Stand-in for Tencent GDT's AdData (the SDK is not served): what an express view is bound to.
package com.qq.e.comm.pi;

public interface AdData {
    String getTitle();
}
