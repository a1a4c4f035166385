/*
 * Declares the setup hooks a page supplies: layout id, parameters, arguments, view, listeners and
 * data, plus a toast helper.
 */
package com.alleza.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

public interface BasePage {
    int getLayoutId();

    void initParams();

    void handleArguments(@Nullable Bundle arguments);

    void initView(@Nullable View view);

    void initListener();

    void initData();

    void showToast(@Nullable String toastString);
}
