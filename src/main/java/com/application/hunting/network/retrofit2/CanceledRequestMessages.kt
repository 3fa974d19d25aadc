/*
 * Loads the canceled-request text once, on first access, so EasyhuntApp.appContext must already be
 * set.
 */
package com.application.hunting.network.retrofit2

import com.application.hunting.EasyhuntApp
import com.application.hunting.R

object CanceledRequestMessages {
    @JvmField
    val canceledRequestMessage: String = EasyhuntApp.appContext.getString(R.string.error_canceled_request)
}
