package com.sdk.ad.gromore.parser;

import com.sdk.ad.csj.parser.CSJNativeAdDataBinder;

import kotlin.Metadata;

@Metadata(mv = {1, 4, 0}, bv = {1, 0, 3}, k = 1, d1 = {"\0\n\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b\u0016\u0018\u00002\u00020\u0001\u00a8\u0006\u0002"}, d2 = {"Lcom/sdk/ad/gromore/parser/MNativeAdDataBinder;", "Lcom/sdk/ad/csj/parser/CSJNativeAdDataBinder;", "GroMorelib_release"})
public class MNativeAdDataBinder extends CSJNativeAdDataBinder {
  protected MNativeAdDataBinder() {
     super(null, null, false);
  }
}
