/*
 * On process start, stores the application in GlobalState.appContext, then initialises blankj's
 * Utils with it.
 */
package com.midaza.shortvideo.greathit

import android.app.Application

import com.blankj.utilcode.util.Utils

import unnamed.GlobalState

class GreatHitApp : Application() {
    override fun onCreate() {
        super.onCreate()
        GlobalState.appContext = this
        Utils.init(this)
    }
}
