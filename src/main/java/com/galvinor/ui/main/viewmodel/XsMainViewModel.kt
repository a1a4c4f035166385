/*
 * Holds the main screen's tab fragments and runs network calls in viewModelScope. It stores the
 * device IP in the "xs_sp_setting" preferences, loads OSS parameters to set up the uploader, and
 * reports activation and register events. uploadDueData waits on the Job returned by fetchIp
 * before deciding which reports are due. It uses two preference keys as once-only markers. Each
 * upload logs success, error or exception and writes its marker only on success, so a failed
 * report stays due.
 */
package com.galvinor.ui.main.viewmodel

import android.util.Log
import app.ads.OaidHelper
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.internal.LinkedTreeMap
import com.skydoves.sandwich.message
import com.skydoves.sandwich.onError
import com.skydoves.sandwich.onException
import com.skydoves.sandwich.onSuccess
import com.skydoves.sandwich.operator
import com.alleza.api.UserSession
import com.alleza.base.XsBaseViewModel
import com.alleza.net.ApiCallback
import com.galvinor.api.OssUploader
import com.galvinor.repository.AdRepository
import com.galvinor.repository.XsSysRepository
import com.galvinor.view.MainTab
import java.util.EnumMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class XsMainViewModel : XsBaseViewModel() {
    /**
     * One fragment per MainTab, with iteration in the enum's declaration order.
     */
    var mFragmentMap: EnumMap<MainTab, Fragment> = EnumMap(MainTab::class.java)
    var mCurrentFragment: Fragment? = null

    private var repository = XsSysRepository.instance
    private val ipRepository = AdRepository.instance

    //获取ip地址
    fun fetchIp(): Job {
        return viewModelScope.launch {
            val response = ipRepository.fetchStatus()
            response.onSuccess {
                SPUtils.getInstance("xs_sp_setting")
                    .put("XS_SP_IP_ADDRESS", (data as? LinkedTreeMap<*,*>)?.get("ip") as String? ?:"")
                Log.e(logTag, "http:onSuccess")
            }
            response.onError {
                Log.e(logTag, "http:onError${message()}")
            }
            response.onException {
                Log.e(logTag, "http:onException$exception")
            }
        }
    }

    /**
     * 获取oss参数申请
     */
    fun loadOssParam() {
        viewModelScope.launch {
            repository.getOssParams().operator(
                ApiCallback(
                    {
                        OssUploader.initOssClient(ossParam = it , uploadImmediate = true)
                    }
                )
            )
        }
    }


    /**
     * 上传数据
     */
    fun uploadCvData(cvType: String,oaid: String) {
        viewModelScope.launch {
            val response =ipRepository.uploadBehavior(cvType,oaid)
            response.onSuccess {
                Log.e(logTag, "http:onSuccess")
                // Only the presence of this timestamp key is checked by uploadDueData, so writing
                // it ends activation reporting.
                if (cvType == "ACTIVATION"){
                    SPUtils.getInstance("xs_sp_setting").put("XS_SP_ACTIVATION_TIME",TimeUtils.getNowMills())
                }else if (cvType == "REGISTER"){
                    SPUtils.getInstance("xs_sp_setting").put("XS_SP_ACTIVATION_IS_LOGIN",true)
                }
            }
            response.onError {
                Log.e(logTag, "http:onError${message()}")
            }
            response.onException {
                Log.e(logTag, "http:onException$exception")
            }
        }
    }


    /**
     * 上传数据
     */
    fun uploadActiveData(dataType:Int,oaid: String) {
        viewModelScope.launch {
            val response =ipRepository.uploadOrder(dataType,oaid)
            response.onSuccess {
                Log.e(logTag, "http:onSuccess")
                // Codes 1 and 2 mirror "ACTIVATION" and "REGISTER" in uploadCvData and write the
                // same keys; any other code writes nothing.
                if (dataType == 1){
                    SPUtils.getInstance("xs_sp_setting").put("XS_SP_ACTIVATION_TIME",TimeUtils.getNowMills())
                }else if (dataType == 2){
                    SPUtils.getInstance("xs_sp_setting").put("XS_SP_ACTIVATION_IS_LOGIN",true)
                }
            }
            response.onError {
                Log.e(logTag, "http:onError${message()}")
            }
            response.onException {
                Log.e(logTag, "http:onException$exception")
            }
        }
    }

    /**
     * Reports what is due once the device IP is fetched, so that the report carries it: activation
     * once, on the first start, and register once, after the first login.
     */
    fun uploadDueData(ip: Job) {
        viewModelScope.launch {
            // join returns once fetchIp's coroutine completes, whether the request succeeded or
            // not, so reporting still goes ahead without a stored IP.
            ip.join()
            val sp = SPUtils.getInstance("xs_sp_setting")
            val oaid = OaidHelper.getOaid() ?: ""
            // Register is only considered once activation is recorded. For example, a fresh
            // install with a logged-in user reports only activation on this call.
            if (!sp.contains("XS_SP_ACTIVATION_TIME")) {
                // Each call launches its own coroutine, so both reports run concurrently, and
                // success of either one writes the marker.
                uploadCvData("ACTIVATION", oaid)
                uploadActiveData(1, oaid)
            } else if (UserSession.isLoggedIn() && !sp.getBoolean("XS_SP_ACTIVATION_IS_LOGIN")) {
                uploadCvData("REGISTER", oaid)
                uploadActiveData(2, oaid)
            }
        }
    }
}
