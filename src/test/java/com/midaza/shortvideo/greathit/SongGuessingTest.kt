/*
 * Robolectric tests of the guessing pages on the launcher. page binds the page at a position
 * whether or not it is laid out. counts returns the stored pair of total answers and right
 * answers. The tests cover how options and counters are shown, marking and counting an answer, the
 * one-second tap guard, the guard on pages already answered, the hundred-answer limit, and the
 * disc's play and stop.
 */
package com.midaza.shortvideo.greathit

import android.media.MediaPlayer
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.midaza.shortvideo.greathit.adapter.SongGuessingPageAdapter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer.State

import unnamed.KeyValueStore

@RunWith(RobolectricTestRunner::class)
class SongGuessingTest {
    private lateinit var pages: RecyclerView
    private lateinit var adapter: SongGuessingPageAdapter

    @Before
    fun setUp() {
        pages = launch().findViewById(R.id.rv_pages)
        adapter = pages.adapter as SongGuessingPageAdapter
    }

    private fun page(position: Int) = pages.item(position)

    private fun counts() = KeyValueStore.getInt("key_greathit_answer_num", 0) to
        KeyValueStore.getInt("key_greathit_answer_right_num", 0)

    @Test
    fun pageShowsOptionsSplitOnCommaOrSemicolonAndTheCounters() {
        // With 4 answers and 3 right stored, page 0 shows 猜对数:3 and question number 5, one more
        // than the answers so far.
        KeyValueStore.putInt("key_greathit_answer_num", 4)
        KeyValueStore.putInt("key_greathit_answer_right_num", 3)
        adapter.notifyDataSetChanged()
        idle(50)
        val first = page(0)
        assertEquals(listOf("晨光小路", "夜雨长街", "猜对数:3", "5"),
            listOf(R.id.tv_answer_first, R.id.tv_answer_second, R.id.tv_right_num, R.id.tv_question_num).map { first.text(it) })
        assertEquals("秋叶私语" to "夏日汽水", page(1).run { text(R.id.tv_answer_first) to text(R.id.tv_answer_second) })
    }

    @Test
    fun rightAnswerIsMarkedAndCountedAndThePagesShowTheNewCounts() {
        // Trace: option one on page 0 is the right answer, so both counters become 1. After the
        // rebind, page 0 shows 猜对数:1 and question 2.
        page(0).findViewById<View>(R.id.tv_answer_first).performClick()
        val first = page(0)
        assertEquals(R.drawable.shape_bg_item_right, first.background(R.id.tv_answer_first))
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.iv_correct_first).visibility)
        assertEquals(1 to 1, counts())
        idle(50)
        assertEquals("猜对数:1" to "2", page(0).run { text(R.id.tv_right_num) to text(R.id.tv_question_num) })
    }

    @Test
    fun tapsWithinOneSecondAndOnAnsweredPagesAreIgnoredAndWrongAnswersCountAsAnswersOnly() {
        // Trace: the tap on page 1 lands within a second of the first tap and is ignored, leaving
        // (1, 1). After the wait, the second tap on page 0 is ignored because that page is
        // answered. The page 1 tap then counts as wrong, giving (2, 1).
        page(0).findViewById<View>(R.id.tv_answer_first).performClick()
        val second = page(1)
        second.findViewById<View>(R.id.tv_answer_first).performClick()
        assertEquals(1 to 1, counts())
        // Thread.sleep waits out the one-second guard in real time.
        Thread.sleep(1100)
        page(0).findViewById<View>(R.id.tv_answer_second).performClick()
        assertEquals(1 to 1, counts())
        second.findViewById<View>(R.id.tv_answer_first).performClick()
        assertEquals(2 to 1, counts())
        assertEquals(R.drawable.shape_bg_item_wrong, second.background(R.id.tv_answer_first))
        assertEquals(View.GONE, second.findViewById<View>(R.id.iv_correct_first).visibility)
    }

    @Test
    fun fromAHundredAnswersAToastShowsAndNothingIsCounted() {
        // From 100 answers a tap only shows a toast. The counts stay at (100, 0), yet the page
        // still gets the right-answer background.
        KeyValueStore.putInt("key_greathit_answer_num", 100)
        page(0).findViewById<View>(R.id.tv_answer_first).performClick()
        assertEquals("题目已答完", latestToast())
        assertEquals(100 to 0, counts())
        assertEquals(R.drawable.shape_bg_item_right, page(0).background(R.id.tv_answer_first))
    }

    @Test
    fun discPlaysTheSongStopsOnASecondTapAndComesBackOnCompletion() {
        // Trace: tap one plays player 1, and tap two stops it and clears isPlay. Tap three makes
        // player 2, which finishes its 100 ms within idle(200), ends in END and clears isPlay
        // again. Two players are created in all.
        val players = players()
        val disc = page(0).findViewById<View>(R.id.iv_cd_img)
        disc.performClick()
        idle()
        assertTrue(players.last().isPlaying)
        disc.performClick()
        assertFalse(players.last().isPlaying)
        assertFalse(adapter.getVideoBean(0).isPlay)
        disc.performClick()
        idle(200)
        assertEquals(State.END, players.last().state)
        assertFalse(adapter.getVideoBean(0).isPlay)
        assertEquals(2, players.size)
    }
}
