/*
 * Shows two buttons that each start one of the library's home screens, AEPS or Aadhaar Pay. On a
 * tap, open reads the agent and merchant values from this activity's launch intent and builds a
 * JSON header and body. It encrypts them through Utility with headerKey and strContentSecretKey,
 * then passes both encrypted strings plus the raw values to the chosen screen as extras.
 */
package com.miteza.agent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout

import misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeActivity
import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity
import misavia.com.api_associates_lib.utils.Utility

import org.json.JSONObject

/**
 * The host app's start: offers AEPS and Aadhaar Pay and opens the library with the agent's values,
 * which come from this activity's own launch intent (agentId, merchantCode, merchantKey, headerKey,
 * strContentSecretKey).
 */
class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(Button(this).apply { text = "AEPS"; setOnClickListener { open(AepsHomeActivity::class.java) } })
        layout.addView(Button(this).apply { text = "Aadhaar Pay"; setOnClickListener { open(AadhaarPayHomeActivity::class.java) } })
        setContentView(layout)
    }

    private fun open(home: Class<out Activity>) {
        val agentId = intent.getStringExtra("agentId")
        val merchantCode = intent.getStringExtra("merchantCode")
        val merchantKey = intent.getStringExtra("merchantKey")
        // Both keys are asserted non-null, so a launch without either extra throws
        // NullPointerException on the first tap.
        val headerKey = intent.getStringExtra("headerKey")!!
        val secretKey = intent.getStringExtra("strContentSecretKey")!!
        // Built on each tap, so every launch carries a fresh timestamp; a null merchantCode or
        // merchantKey makes put drop that key rather than store null.
        val header = JSONObject()
            .put("merchantId", merchantCode)
            .put("Timestamp", Utility.getCurrentTimeStamp())
            .put("merchantKey", merchantKey)
        // A missing agentId likewise leaves the key out of the body, for example
        // {"merchantCode":"M1"} only.
        val body = JSONObject().put("agentId", agentId).put("merchantCode", merchantCode)
        startActivity(
            Intent(this, home)
                .putExtra("header", Utility.getInstance().encryptHeader(header.toString(), headerKey))
                .putExtra("body", Utility.getInstance().encryptBody(body.toString(), secretKey))
                .putExtra("strContentSecretKey", secretKey)
                .putExtra("agentId", agentId)
                .putExtra("merchantCode", merchantCode)
                .putExtra("merchantKey", merchantKey)
                .putExtra("headerKey", headerKey)
        )
    }
}
