/*
 * Robolectric tests of the about screen. setUp reaches it as a user does: it launches the
 * manifest's launcher, clicks the about entry and builds the activity from the intent that click
 * recorded. The helpers tap views by id, read the device-info text, read the system clipboard and
 * write ANDROID_ID into the Secure settings, so the device field shows a known value. The tests
 * cover the version line and the back button, the two web-page rows, the app-name tap count that
 * reveals the device info, and copying that info.
 */
package com.midaza.shortvideo.greathit

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView

import com.midaza.shortvideo.greathit.activity.AboutActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    private lateinit var about: AboutActivity

    /** AboutActivity as the launcher's "关于我们" starts it. */
    @Before
    fun setUp() {
        val main = launch()
        main.findViewById<View>(R.id.tv_about).performClick()
        // nextStartedActivity takes the intent recorded for the click. setup then runs create,
        // start and resume on the new activity.
        val intent = shadowOf(main).nextStartedActivity
        about = Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()
    }

    private fun tap(id: Int, times: Int = 1) = repeat(times) { about.findViewById<View>(id).performClick() }

    private fun info() = about.findViewById<TextView>(R.id.app_info)

    private fun clipboard() = about.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    private fun setDeviceId(id: String) = Settings.Secure.putString(about.contentResolver, Settings.Secure.ANDROID_ID, id)

    @Test
    fun showsTheVersionAndBackCloses() {
        assertEquals("Version 1.0.0", about.window.decorView.text(R.id.about_app_version))
        tap(R.id.about_back)
        // isFinishing is true only if the back tap called finish.
        assertTrue(about.isFinishing)
    }

    @Test
    fun agreementAndPrivacyRowsOpenTheirOwnPages() {
        tap(R.id.about_proto)
        val agreement = shadowOf(about).nextStartedActivity
        tap(R.id.about_privacy)
        val privacy = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, agreement.action)
        assertEquals(about.getString(R.string.user_agreement_url), agreement.dataString)
        assertEquals(about.getString(R.string.privacy_policy_url), privacy.dataString)
        // The last check fails if both rows open the same URL.
        assertNotEquals(agreement.dataString, privacy.dataString)
    }

    @Test
    fun appNameTapsCountDownThenShowAndRebuildTheDeviceInfo() {
        // Trace: taps one to four show no toast. Taps five to eight each toast the remaining
        // count, 3, 2, 1 and then 0, and the info stays hidden. The ninth tap shows the info.
        setDeviceId("device-1")
        tap(R.id.about_app_name, 4)
        assertEquals(0, ShadowToast.shownToastCount())
        val hints = (1..4).map { tap(R.id.about_app_name); latestToast() }
        assertEquals((3 downTo 0).map { "还有${it}展示设备信息" }, hints)
        assertEquals(View.GONE, info().visibility)
        tap(R.id.about_app_name)
        assertEquals(View.VISIBLE, info().visibility)
        assertEquals("渠道：official===default 活动渠道：none 设备:device-1 sdk版本:0.0.0-stand-in ", info().text.toString())
        // Changing ANDROID_ID and tapping a tenth time shows that the info text is built again
        // rather than reused.
        setDeviceId("device-2")
        tap(R.id.about_app_name)
        assertTrue(info().text.contains("设备:device-2"))
    }

    @Test
    fun deviceInfoTapCopiesItAndEmptyTextCopiesNothing() {
        // With the text emptied, a tap on the info must neither copy anything nor show a toast.
        info().text = ""
        tap(R.id.app_info)
        assertFalse(clipboard().hasPrimaryClip())
        assertNull(latestToast())
        // Nine app-name taps fill and show the info before it is tapped.
        tap(R.id.about_app_name, 9)
        tap(R.id.app_info)
        assertEquals(info().text.toString(), clipboard().primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", latestToast())
    }
}
