/*
 * Robolectric tests of the practise flow, from the launcher's vertical list to the PractiseAct
 * screen it opens. open taps an item's button and builds PractiseAct from the recorded intent.
 * Playback tests call players() before opening a screen, so the five song URLs are known 100 ms
 * media and every MediaPlayer the app creates is collected. idle advances the main looper so that
 * preparation and completion callbacks run. A learned flag written by the practise screen is
 * checked in KeyValueStore and then on the launcher's list after the launcher is paused and
 * resumed.
 */
package com.midaza.shortvideo.greathit

import android.app.Activity
import android.content.Intent
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.midaza.shortvideo.greathit.activity.PractiseAct

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer.State

import unnamed.KeyValueStore

@RunWith(RobolectricTestRunner::class)
class PractiseTest {
    /**
     * The controller is kept so that a test can drive the launcher's lifecycle after the practise
     * screen has changed stored state.
     */
    private lateinit var launcher: ActivityController<Activity>
    private lateinit var main: Activity
    private lateinit var list: RecyclerView

    @Before
    fun setUp() {
        launcher = launcher()
        main = launcher.get()
        list = main.findViewById(R.id.rv_practise)
    }

    private fun item(position: Int) = list.item(position)

    /** Taps "去完成" on the list and starts the screen that it asks for, as Android does. */
    private fun open(position: Int): ActivityController<PractiseAct> {
        item(position).findViewById<View>(R.id.tv_go_next).performClick()
        val intent: Intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(PractiseAct::class.java, intent).setup()
    }

    private fun PractiseAct.tap(id: Int) = findViewById<View>(id).performClick()

    private fun PractiseAct.shown(id: Int) = window.decorView.text(id)

    @Test
    fun listShowsNumberedSongsAndOpensThePractiseScreenWithTheWholeList() {
        // Item 1 is the second song, so its number shows as 2.
        assertEquals(listOf("2", "夏日汽水", "去完成"), listOf(R.id.tv_num, R.id.tv_title, R.id.tv_go_next).map { item(1).text(it) })
        assertEquals(R.drawable.shape_b284fc_crn18, item(1).background(R.id.tv_go_next))
        item(1).findViewById<View>(R.id.tv_go_next).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PractiseAct::class.java.name, intent.component!!.className)
        // The intent carries all five songs as a serialized ArrayList plus the tapped index, so
        // the screen can move on to later songs.
        assertEquals(5, (intent.getSerializableExtra("bean") as ArrayList<*>).size)
        assertEquals(1, intent.getIntExtra("position", -1))
    }

    @Test
    fun practiseScreenShowsTitleScrollableLyricsAndLearnedState() {
        val screen = open(1).get()
        assertEquals("夏日汽水", screen.shown(R.id.tv_title))
        assertTrue(screen.shown(R.id.tv_lyrics).startsWith("冰凉的汽水"))
        assertTrue(screen.findViewById<TextView>(R.id.tv_lyrics).movementMethod is ScrollingMovementMethod)
        // A song that has not been learned yet offers 已学会 on the crn28 background.
        assertEquals("已学会", screen.shown(R.id.tv_learned))
        assertEquals(R.drawable.shape_b284fc_crn28, screen.window.decorView.background(R.id.tv_learned))
    }

    /**
     * Trace: tap one plays player 1, and tap two leaves it in END. Tap three makes player 2, which
     * reaches its 100 ms end during idle(200) and ends in END. Tap four makes player 3, so three
     * players exist, and destroying the screen ends that one too.
     */
    @Test
    fun discPlaysPausesAndComesBackOnCompletionAndLeavingStopsTheAudio() {
        val players = players()
        val controller = open(0)
        val screen = controller.get()
        screen.tap(R.id.iv_cd)
        idle()
        assertTrue(players.last().isPlaying)
        screen.tap(R.id.iv_cd)
        assertEquals(State.END, players.last().state)
        screen.tap(R.id.iv_cd)
        idle(200)
        assertEquals(State.END, players.last().state)
        screen.tap(R.id.iv_cd)
        idle()
        assertEquals(3, players.size)
        controller.pause().stop().destroy()
        assertEquals(State.END, players.last().state)
    }

    @Test
    fun nextStopsTheAudioAndMovesOnUntilTheLastSong() {
        val players = players()
        // Position 3 is the fourth of five songs. The first next ends the playing player and shows
        // the fifth song. The second next only toasts and leaves the title unchanged.
        val screen = open(3).get()
        screen.tap(R.id.iv_cd)
        idle()
        screen.tap(R.id.tv_next)
        assertEquals(State.END, players.last().state)
        assertEquals("回家的路", screen.shown(R.id.tv_title))
        screen.tap(R.id.tv_next)
        assertEquals("当前已是最大练习题数", latestToast())
        assertEquals("回家的路", screen.shown(R.id.tv_title))
    }

    @Test
    fun learnedMarksTheSongOnceAndTheListShowsItBackThere() {
        // Trace: tapping 已学会 stores the learned flag and finishes the screen. After the launcher
        // resumes, item 1 shows 已完成 on the e7d8ff background.
        val screen = open(1).get()
        screen.tap(R.id.tv_learned)
        assertTrue(screen.isFinishing)
        assertTrue(KeyValueStore.getBoolean("key_is_learn_song2", false))
        // Pausing and resuming the launcher runs its onResume, which rebinds the practise list;
        // idle(50) lets the rebind run.
        launcher.pause().resume()
        idle(50)
        assertEquals("已完成", item(1).text(R.id.tv_go_next))
        assertEquals(R.drawable.shape_e7d8ff_crn18, item(1).background(R.id.tv_go_next))

        // A second visit shows 已完成, and tapping it only toasts. The screen stays open and the
        // practise counter stays at 1, so a song counts as learned once.
        val again = open(1).get()
        assertEquals("已完成", again.shown(R.id.tv_learned))
        again.tap(R.id.tv_learned)
        assertEquals("您已学会该歌曲", latestToast())
        assertFalse(again.isFinishing)
        assertEquals(1, KeyValueStore.getInt("key_greathit_practise_answer_num", 0))
        again.tap(R.id.iv_back)
        assertTrue(again.isFinishing)
    }
}
