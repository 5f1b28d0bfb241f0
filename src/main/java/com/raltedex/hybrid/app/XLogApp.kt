/*
 * Extends the app's Application subclass so that on creation it makes an inxlog folder in internal
 * storage, installs Xlog as the Log implementation and opens its appender there, and closes the
 * appender on termination. The companion hands out one shared XLogViewModel from a lazily created,
 * process-wide ViewModelStore, and exposes logDir to other code.
 */
package com.raltedex.hybrid.app

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.logs.XLogViewModel
import com.my.toolslib.DateUtil
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import java.io.File

open class XLogApp: App() {
    companion object{
        lateinit var logViewModelStore: ViewModelStore
        var logDir:String=""

        @JvmStatic
        fun getLogModel(): XLogViewModel {
            // Since the store lives in the companion, every call gets back the same XLogViewModel
            // instance instead of a new one per caller.
            val owner=object : ViewModelStoreOwner {
                override val viewModelStore: ViewModelStore
                    get() {
                        if (!::logViewModelStore.isInitialized) {
                            logViewModelStore = ViewModelStore()
                        }
                        return logViewModelStore
                    }
            }
            return ViewModelProvider(owner,
                ViewModelProvider.AndroidViewModelFactory.getInstance(App.getApplication())).get(XLogViewModel::class.java)
        }


    }

    override fun onCreate() {
        super.onCreate()
        initXLog()
    }
    /**
     * 初始化xlog
     */
    private fun initXLog() {
        logDir=filesDir.toString() + "/inxlog"
        if (!File(logDir).exists()) {
            File(logDir).mkdirs()
        }
        Log.setLogImp(Xlog())
        // Only logDir is created beforehand; the cache path is just passed as a string.
        Xlog.open(true, 2, 0, filesDir.toString() + "/cache/inxlog", logDir, DateUtil.getUTCTimeNum(), "")
    }

    override fun onTerminate() {
        super.onTerminate()
        Log.appenderClose()
    }
}
