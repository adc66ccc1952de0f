/*
 * Smoke test of the launcher. Both lists hold the five songs, the practise list uses
 * SpaceItemDecoration, and GlobalState.appContext is the same Application object.
 */
package com.midaza.shortvideo.greathit

import androidx.recyclerview.widget.RecyclerView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import unnamed.GlobalState

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /** The README's start command runs this test alone: it prints what the launcher screen shows. */
    @Test
    fun launcherShowsTheSongsInBothLists() {
        val activity = launch()
        val shown = texts(activity.window.decorView)
        println(shown.joinToString("\n"))
        // assertSame holds only if the Application's onCreate stored itself before the launcher
        // was built.
        assertSame(activity.application, GlobalState.appContext)
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.rv_pages).adapter!!.itemCount)
        val practiseList = activity.findViewById<RecyclerView>(R.id.rv_practise)
        assertEquals(5, practiseList.adapter!!.itemCount)
        assertTrue(practiseList.getItemDecorationAt(0) is SpaceItemDecoration)
        assertTrue(shown.containsAll(listOf("晨光小路", "夜雨长街", "1", "去完成", "关于我们")))
    }
}
