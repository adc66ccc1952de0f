/*
 * Shows the app version and wires the About screen's taps: back closes the screen, two rows open
 * the user agreement and privacy policy through the service hub, and repeated taps on the app name
 * reveal a diagnostic line that can then be copied. onCreate must set the layout before
 * showAppVersion runs, because that method and the listeners it binds look up views by id. Every
 * lookup goes through findCachedView, so a view that has been found once is not searched for
 * again.
 */
package com.midaza.shortvideo.greathit.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.midaza.shortvideo.greathit.R
import com.xiang.yun.common.base.services.IModuleSceneAdService

import unnamed.ActivityChannelUtils
import unnamed.ChannelUtils
import unnamed.ClipboardHelper
import unnamed.DeviceIdUtils
import unnamed.ModuleServices
import unnamed.ServiceHub

@Suppress("DEPRECATION")
class AboutActivity : Activity() {
    /**
     * Maps view ids to views already found. It lives as long as the activity and is filled only by
     * findCachedView.
     */
    private val viewCache = mutableMapOf<Int, View>()

    // 展示设备信息前剩余的点击次数
    private var devInfoClicks = 8

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        showAppVersion()
    }

    private fun showAppVersion() {
        (findCachedView(R.id.about_app_version) as TextView).text =
            String.format("Version %s", AppUtils.getAppVersionName())
        bindClickListeners()
    }

    private fun bindClickListeners() {
        (findCachedView(R.id.about_back) as ImageView)
            .setOnClickListener {
                finish()
            }
        (findCachedView(R.id.about_proto) as LinearLayout)
            .setOnClickListener {
                ServiceHub.getInstance()
                    .getWebPageService()
                    .openUserAgreement(this)
            }
        (findCachedView(R.id.about_privacy) as LinearLayout)
            .setOnClickListener {
                ServiceHub.getInstance()
                    .getWebPageService()
                    .openPrivacyPolicy(this)
            }

        // 连续点击应用名称，次数用完后展示设备信息
        (findCachedView(R.id.about_app_name) as TextView)
            .setOnClickListener {
                // Starting at 8, the first eight taps only count down. Taps five to eight leave 3,
                // 2, 1 and 0 and toast that number, and the ninth tap and every later one fill and
                // show the diagnostic line again.
                if (devInfoClicks == 0) {
                    (findCachedView(R.id.app_info) as TextView)
                        .visibility = View.VISIBLE
                    // The SDK version comes from the scene ad module service and is read each time
                    // the line is built.
                    val service = ModuleServices.getService(
                        IModuleSceneAdService::class.java,
                    )
                    val appInfoText = String.format(
                        "渠道：%s===%s 活动渠道：%s 设备:%s sdk版本:%s ",
                        ChannelUtils.getChannel(
                            this@AboutActivity,
                        ),
                        ChannelUtils.getSubChannel(this@AboutActivity),
                        ActivityChannelUtils.getActivityChannel(),
                        DeviceIdUtils.getDeviceId(this@AboutActivity),
                        service.sdkVersionName
                    )
                    (findCachedView(R.id.app_info) as TextView).text =
                        appInfoText
                } else {
                    devInfoClicks--
                    if (devInfoClicks <= 3) {
                        val devInfoHint =
                            String.format("还有%s展示设备信息", devInfoClicks)
                        ToastUtils.showShort(devInfoHint)
                    }
                }
            }

        // 点击复制设备信息
        (findCachedView(R.id.app_info) as TextView)
            .setOnClickListener {
                copyText(
                    findCachedView(R.id.app_info)
                            as TextView?
                )
            }
    }

    /**
     * Copies only when the view exists and holds text, so the success toast never shows for an
     * empty view.
     */
    private fun copyText(tv: TextView?) {
        if (tv != null && !TextUtils.isEmpty(tv.text)) {
            tv.text?.let { ClipboardHelper.copyText(this@AboutActivity, it.toString()) }
            ToastUtils.showShort("复制成功")
        }
    }

    /**
     * Returns the cached view when present. A miss falls back to findViewById, and only a non-null
     * result is stored, so an id absent from the layout is searched again on every call.
     */
    private fun findCachedView(viewId: Int): View? {
        val cachedView = viewCache[viewId]
        if (cachedView != null) return cachedView

        // 缓存中没有该视图，通过 findViewById 获取并存入缓存
        val view = findViewById<View>(viewId)
        if (view != null) {
            viewCache[viewId] = view
        }
        return view
    }
}
