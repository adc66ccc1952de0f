/*
 * Builds the launcher from two RecyclerViews that both get the songs parsed from the raw songs
 * JSON resource. The horizontal list shows one guessing page at a time. Its adapter calls back
 * through AnswerListener, and countAnswer raises the counters kept in KeyValueStore and then
 * rebinds the pages. The vertical list is the practise list, and it is rebound on each resume.
 * KeyValueStore reads GlobalState.appContext, so the Application's onCreate has to run before this
 * activity stores any counts.
 */
package com.midaza.shortvideo.greathit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.midaza.shortvideo.greathit.activity.AboutActivity
import com.midaza.shortvideo.greathit.adapter.PractiseAdapter
import com.midaza.shortvideo.greathit.adapter.SongGuessingPageAdapter

import org.json.JSONArray

import unnamed.KeyValueStore

/**
 * The launcher: the song-guessing pages, the practise list and the way into AboutActivity.
 */
class MainActivity : Activity(), SongGuessingPageAdapter.AnswerListener {
    private val pageAdapter = SongGuessingPageAdapter()
    private val practiseAdapter = PractiseAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val pages = findViewById<RecyclerView>(R.id.rv_pages)
        pages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        pages.adapter = pageAdapter
        // The snap helper makes a horizontal fling come to rest on a single page rather than part
        // way between two pages.
        PagerSnapHelper().attachToRecyclerView(pages)
        val practiseList = findViewById<RecyclerView>(R.id.rv_practise)
        practiseList.layoutManager = LinearLayoutManager(this)
        practiseList.addItemDecoration(SpaceItemDecoration())
        practiseList.adapter = practiseAdapter
        findViewById<View>(R.id.tv_about).setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }

        val songs = loadSongs()
        pageAdapter.appendVideos(songs)
        practiseAdapter.appendVideos(songs)
        pageAdapter.setAnswerListener(this)
    }

    override fun onResume() {
        super.onResume()
        // PractiseAct may have stored a song as learned
        practiseAdapter.notifyDataSetChanged()
    }

    override fun onAnswerRight(position: Int) = countAnswer(true)

    override fun onAnswerWrong(position: Int) = countAnswer(false)

    /**
     * A right answer raises both counters and a wrong answer raises only the total. For example,
     * one right answer and one wrong answer from zero leave answer_num at 2 and answer_right_num
     * at 1.
     */
    private fun countAnswer(right: Boolean) {
        if (right) addOne("key_greathit_answer_right_num")
        addOne("key_greathit_answer_num")
        pageAdapter.notifyDataSetChanged()
    }

    /**
     * A key that has never been written reads as 0, so the first call stores 1.
     */
    private fun addOne(key: String) = KeyValueStore.putInt(key, KeyValueStore.getInt(key, 0) + 1)

    private fun loadSongs(): List<VideoBean> {
        // use closes the reader after the whole resource has been read as one string. A malformed
        // file, or an object without one of the six fields, throws JSONException out of onCreate.
        val json = JSONArray(resources.openRawResource(R.raw.songs).bufferedReader().use { it.readText() })
        // Indices run from 0 until length, so the list keeps the file's order, and an empty array
        // gives an empty list.
        return (0 until json.length()).map {
            val song = json.getJSONObject(it)
            VideoBean(
                song.getInt("id"), song.getString("title"), song.getString("songValue"),
                song.getString("options"), song.getString("answer"), song.getString("sourceUrl"),
            )
        }
    }
}
