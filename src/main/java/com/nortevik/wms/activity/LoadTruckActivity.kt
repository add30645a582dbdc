package com.nortevik.wms.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.databinding.ActivityLoadTruckBinding
import com.nortevik.wms.viewmodels.TruckViewModel

class LoadTruckActivity : AppCompatActivity()
{
    private lateinit var binding: ActivityLoadTruckBinding
    private val viewModel: TruckViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied before inflating so the views created below resolve strings in the app's chosen
        // locale.
        AppMgr.setAppLocaleCurrent(this)
        binding = ActivityLoadTruckBinding.inflate(layoutInflater, null, false)


        // A missing config leaves the view model's default. toInt() throws NumberFormatException
        // if the stored value is not an integer.
        AppMgr.MainDBHelper.getSpecificConfig("cContactId")?.let {
            viewModel.cContactId = it.value.toInt()
        }
        AppMgr.MainDBHelper.getSpecificConfig("tenantId")?.let {
            viewModel.tenantId = it.value
        }
        AppMgr.MainDBHelper.getSpecificConfig("userId")?.let {
            viewModel.userId = it.value.toInt()
        }
        AppMgr.MainDBHelper.getSpecificConfig("RouteSyncServer")?.let {
            // toBoolean() gives true only for "true" (any case); every other value gives false.
            viewModel.routeSyncServer = it.value.toBoolean()
        }

        setContentView(binding.root)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        AppMgr.setDispatchTouchEvent(event, this@LoadTruckActivity)
        return super.dispatchTouchEvent(event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applied after super so a configuration change does not leave the activity in the
        // system locale.
        AppMgr.setAppLocaleCurrent(this@LoadTruckActivity)
    }
}
