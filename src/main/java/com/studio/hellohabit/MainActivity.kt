package com.studio.hellohabit

import E4.j_2
import android.content.Intent
import android.os.Bundle
import io.flutter.embedding.android.g_2

class MainActivity : g_2() {
    private val channelName = "deeplink"
    private val methodName = "onDeepLink"

    private fun handleIntent(intent: Intent) {
        intent.getStringExtra("trackerId")?.let { trackerId ->
            M()?.k()?.k()?.let {
                j_2(it, channelName).c(methodName, "hellohabit://habit/$trackerId")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
