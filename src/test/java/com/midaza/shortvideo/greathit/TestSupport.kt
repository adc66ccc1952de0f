package com.midaza.shortvideo.greathit

import android.app.Activity
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

import java.time.Duration

/** Starts the manifest's launcher activity as Android does, after the manifest's Application. */
fun launcher(): ActivityController<Activity> {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val launcher = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(launcher, intent).setup()
}

fun launch(): Activity = launcher().get()

/** The texts that the views under [view] show, in screen order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The item at [position] as the list's adapter binds it, laid out or not. */
fun RecyclerView.item(position: Int): View = findViewHolderForAdapterPosition(position)?.itemView
    ?: adapter!!.let { adapter -> adapter.createViewHolder(this, 0).also { adapter.bindViewHolder(it, position) }.itemView }

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

fun View.background(id: Int) = shadowOf(findViewById<View>(id).background).createdFromResId

fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** The text of the latest toast, the plain kind or blankj's custom-view kind. */
fun latestToast(): String? = ShadowToast.getTextOfLatestToast()
    ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** The host's part of playback: the songs' media are known, 100 ms long; returns the players that the app creates. */
fun players(): List<MediaPlayer> {
    (1..5).forEach {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://static.example/songs/$it.mp3"), ShadowMediaPlayer.MediaInfo(100, 0))
    }
    val created = mutableListOf<MediaPlayer>()
    ShadowMediaPlayer.setCreateListener { player, _ -> created += player }
    return created
}

val MediaPlayer.state get() = shadowOf(this).state
