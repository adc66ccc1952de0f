/*
 * Runs a song practice screen over a list of songs passed in the launching intent, starting at the
 * given position. createBinding reads the list and index, initData renders the current song's
 * title, lyrics, learned state and a paused disc image, and initView binds the taps. Tapping the
 * disc toggles playback through the shared AudioPlayer, the next button steps forward and re-runs
 * initData, and the learned button records the song in KeyValueStore and closes the screen. All
 * handlers share isPlaying and currentIndex, and onDestroy stops and releases the player.
 */
package com.midaza.shortvideo.greathit.activity

import android.media.MediaPlayer
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater

import com.blizzard.tool.base.activity.AbstractActivity
import com.bumptech.glide.Glide
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.midaza.shortvideo.greathit.databinding.ActivityPractiseBinding

import unnamed.AudioPlayer
import unnamed.KeyValueStore
import unnamed.ToastUtil

class PractiseAct : AbstractActivity<ActivityPractiseBinding>() {
    private var videoList = ArrayList<VideoBean>()
    private var isPlaying: Boolean = false
    /**
     * Index into videoList of the song on screen. It defaults to 0 when the intent has no
     * position.
     */
    private var currentIndex = 0
    override fun initData() {
        // 设置歌词可滚动
        binding.tvLyrics.movementMethod = ScrollingMovementMethod.getInstance()
        // 根据当前索引更新 UI
        binding.tvTitle.text = videoList[currentIndex].title
        binding.tvLyrics.text = videoList[currentIndex].songValue
        // Learned state is stored per song under the prefix plus its id, so a song with id 42
        // reads key_is_learn_song42.
        if (KeyValueStore.getBoolean("key_is_learn_song${videoList[currentIndex].id}", false)) {
            binding.tvLearned.text =
                "已完成"
            binding.tvLearned.setBackgroundResource(R.drawable.shape_e7d8ff_crn28)
        } else {
            binding.tvLearned.text =
                "已学会"
            binding.tvLearned.setBackgroundResource(R.drawable.shape_b284fc_crn28)
        }

        Glide.with(this)
            .load("https://static.example/img_cd_pause.webp")
            .into(binding.ivCd)
    }

    private fun bindClickListeners() {
        binding.ivCd.setOnClickListener {
            if (isPlaying) {
                // 暂停播放
                isPlaying = false
                Glide.with(this@PractiseAct)
                    .load("https://static.example/img_cd_pause.webp")
                    .into(binding.ivCd)
                AudioPlayer.stop()
                AudioPlayer.release()
            } else {
                // 开始播放
                isPlaying = true
                Glide.with(this@PractiseAct)
                    .load("https://static.example/img_cd_play.webp")
                    .into(binding.ivCd)
                // When AudioPlayer invokes this lambda, it resets the flag, the image and the
                // player, so the next disc tap starts playback afresh.
                AudioPlayer.play(
                    videoList[currentIndex].sourceUrl,
                    { _: MediaPlayer ->
                        // 播放回调：恢复暂停图标并释放播放器
                        isPlaying = false
                        Glide.with(this@PractiseAct)
                            .load("https://static.example/img_cd_pause.webp")
                            .into(binding.ivCd)
                        AudioPlayer.release()
                    }, true
                )
            }
        }

        binding.tvNext.setOnClickListener {
            // With five songs, index 3 advances to 4, the last one, and a tap at 4 only shows the
            // toast. Playback is stopped and the flag cleared before switching songs.
            if (currentIndex < videoList.size - 1) {
                AudioPlayer.stop()
                AudioPlayer.release()
                isPlaying = false
                currentIndex++
                Glide.with(this@PractiseAct)
                    .load("https://static.example/img_cd_pause.webp")
                    .into(binding.ivCd)
                initData();
            } else {
                ToastUtil.show(this, "当前已是最大练习题数")
            }
        }

        binding.tvLearned.setOnClickListener {
            val songLearned =
                KeyValueStore.getBoolean("key_is_learn_song${videoList[currentIndex].id}", false)
            // The total count grows only the first time a song is marked, because an already
            // learned song takes the toast branch.
            if (songLearned) {
                ToastUtil.show(this@PractiseAct, "您已学会该歌曲")
            } else {
                val learnedNum = KeyValueStore.getInt("key_greathit_practise_answer_num", 0) + 1
                KeyValueStore.putInt("key_greathit_practise_answer_num", learnedNum)
                KeyValueStore.putBoolean(
                    "key_is_learn_song${videoList[currentIndex].id}",
                    true
                )
                finish()
            }
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initView() {
        bindClickListeners()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityPractiseBinding {

        if (intent != null) {
            videoList = intent.getSerializableExtra("bean") as ArrayList<VideoBean>
            currentIndex = intent.getIntExtra("position", 0)
        }
        return ActivityPractiseBinding.inflate(inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        AudioPlayer.stop()
        AudioPlayer.release()
    }
}
