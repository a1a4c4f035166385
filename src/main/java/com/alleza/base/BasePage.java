package com.alleza.base;

import android.os.Bundle;
import android.view.View;

import annotations.Nullable2;

/**
 * Screen contract; the nullable parameters may receive null and implementations must handle it.
 */
public interface BasePage {
    int getLayoutId();

    void initParams();

    void handleArguments(@Nullable2 Bundle arguments);

    void initView(@Nullable2 View view);

    void initListener();

    void initData();

    void showToast(@Nullable2 String toastString);
}
