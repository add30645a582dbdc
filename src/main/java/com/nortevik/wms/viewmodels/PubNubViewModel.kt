/*
 * Wraps a PubNub client for one channel. Construction reads the keys, the tenant id as channel
 * name and the stored time token from AppMgr config. initializePubNub builds the client and
 * subscribes it, and the token helpers read and store PubNubTimeToken in the main database. pubnub
 * is lateinit, so destroyPubNub called before initializePubNub throws.
 */
package com.nortevik.wms.viewmodels

import androidx.lifecycle.ViewModel
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.model.PnSetting
import com.nortevik.wms.model.Struct_Config
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.PubNubException
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNLogVerbosity
import com.pubnub.api.enums.PNReconnectionPolicy

class PubNubViewModel() : ViewModel() {
    lateinit var pubnub: PubNub
    var pnSettings = PnSetting()

    init {
        setupSettings()
    }

    private fun setupSettings() {
        // A failure is printed and leaves any setting not yet assigned at its PnSetting default.
        // For example, a non-numeric token leaves pnTimeToken unchanged.
        try {
            pnSettings.pnPubKey = AppMgr.getConfigValue("PNpubKey", "")
            pnSettings.pnSubKey = AppMgr.getConfigValue("PNsubKey", "")
            pnSettings.pnChannelName = AppMgr.getConfigValue("tenantId", "")
            val timeToken = AppMgr.getConfigValue("PubNubTimeToken", "0")
            if (timeToken.isNotEmpty()) {
                pnSettings.pnTimeToken = timeToken.toLong()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @Throws(PubNubException::class)
    fun initializePubNub(uuidDevice: String, listener: SubscribeCallback
    ) {
        pnSettings.pnUuid = uuidDevice

        val pnConfiguration = PNConfiguration(
            pnSettings.pnUuid
        )
        pnConfiguration.publishKey = pnSettings.pnPubKey
        pnConfiguration.subscribeKey = pnSettings.pnSubKey
        pnConfiguration.uuid = pnSettings.pnUuid
        pnConfiguration.logVerbosity = PNLogVerbosity.BODY
        pnConfiguration.reconnectionPolicy = PNReconnectionPolicy.LINEAR
        // The start and the tests point the client at the PubNub stand-in on this machine through
        // the system property pubnub.origin (e.g. "http://127.0.0.1:8090"); unset, it keeps its own.
        System.getProperty("pubnub.origin")?.takeIf { it.isNotEmpty() }?.let {
            pnConfiguration.isSecure = it.startsWith("https://")
            pnConfiguration.origin = it.substringAfter("://")
        }

        // The field gets the client only after subscribe executes. If building or subscribing
        // throws, pubnub keeps its earlier value or stays uninitialized.
        val pubnub = PubNub(pnConfiguration)
        pubnub.addListener(listener)
        pubnub
            .subscribe()
            .channels(listOf(pnSettings.pnChannelName))
            .execute()

        this.pubnub = pubnub
    }

    // Time tokens are in units of 100 nanoseconds
    fun getTimeTokenSecondsAgo(currentTimeToken: Long, secondsAgo: Int): Long {
        // For example, 5 seconds subtracts 50,000,000. The Long literal makes the product a Long,
        // so a large secondsAgo cannot overflow Int.
        return currentTimeToken - (secondsAgo * 10000000L)
    }

    fun destroyPubNub() {
        pubnub.unsubscribe()
        pubnub.destroy()
    }

    fun getLastTimeToken(): Long {
        var resultToken = 0.toLong()
        // Reads the database rather than pnSettings, so it returns what saveLastTimeToken last
        // stored. An empty or non-numeric value yields 0.
        val timeToken = AppMgr.MainDBHelper.getSpecificConfig("PubNubTimeToken")
        try {
            if (timeToken.value.isNotEmpty()) {
                resultToken = timeToken.value.toLong()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return resultToken
    }

    fun saveLastTimeToken(newTimeToken: Long) {
        // Updates memory and the stored config together. The token is stored as its decimal string
        // so that both readers can parse it back.
        pnSettings.pnTimeToken = newTimeToken
        val config = Struct_Config()
        config.name = "PubNubTimeToken"
        config.value = "$newTimeToken"
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(config)
    }
}
