/*
 * Backs a RecyclerView of song-guessing pages, where each item shows two answer options, a CD
 * image that toggles audio playback, and counters read from KeyValueStore. appendVideos adds beans
 * to the list. onBindViewHolder splits each bean's options string, restores the highlight from the
 * bean's isAnswer, and wires the click handlers. The answer handlers write isAnswer, restyle the
 * tapped option and report the result to the AnswerListener. Click handlers mutate the beans in
 * place (isAnswer, isPlay), so later rebinds show earlier choices, and lastClickTime is shared by
 * every item.
 */
package com.midaza.shortvideo.greathit.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean

import unnamed.AudioPlayer
import unnamed.KeyValueStore
import unnamed.ToastUtil

class SongGuessingPageAdapter : RecyclerView.Adapter<SongGuessingPageAdapter.viewHolder>() {
    /**
     * The single backing list. getVideoList returns this same reference, so callers see later
     * appends and in-place flag changes.
     */
    private val videoBeans = arrayListOf<VideoBean>()
    private var listener: AnswerListener? = null
    /**
     * Shared across all items and both option buttons, so one accepted answer click blocks answer
     * clicks on any page for the next 1000 ms.
     */
    private var lastClickTime: Long = 0
    /**
     * Called with the bound position, only when the tapped option was the item's first choice and
     * the stored answer count is below 100.
     */
    interface AnswerListener{
        fun onAnswerRight(position: Int)
        fun onAnswerWrong(position: Int)
    }

    inner class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val firstAnswerView = itemView.findViewById<TextView>(R.id.tv_answer_first)
        val secondAnswerView = itemView.findViewById<TextView>(R.id.tv_answer_second)
        val questionNumView = itemView.findViewById<TextView>(R.id.tv_question_num)
        val rightNumView = itemView.findViewById<TextView>(R.id.tv_right_num)
        val firstCorrectIcon = itemView.findViewById<ImageView>(R.id.iv_correct_first)
        val secondCorrectIcon = itemView.findViewById<ImageView>(R.id.iv_correct_second)
        val cdImageView = itemView.findViewById<ImageView>(R.id.iv_cd_img)
    }

    /**
     * Indexes the list directly, so a position outside 0 until itemCount throws
     * IndexOutOfBoundsException.
     */
    fun getVideoBean(position: Int): VideoBean {
        return videoBeans[position]
    }

    fun getVideoList(): List<VideoBean> {
        return videoBeans
    }

    override fun getItemCount() = videoBeans.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.song_guessing_page_item, parent, false
                )
        return viewHolder(view)
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        val options = videoBeans[position].options
        // Splits on either separator. For example "A,B;C" gives ["A","B","C"] and only the first
        // two parts are shown. With fewer than two parts the texts are not set, so a recycled
        // holder keeps whatever texts it showed before.
        val split = options.split(",", ";")
        if (split.size >= 2) {
            holder.firstAnswerView.text = split[0]
            holder.secondAnswerView.text = split[1]
        }
        // Loads the pause image on every bind, whatever the bean's isPlay flag is.
        Glide.with(holder.itemView.context)
            .load("https://static.example/assets/img_cd_pause.webp")
            .into(holder.cdImageView)
        holder.rightNumView.text = "猜对数:${KeyValueStore.getInt("key_greathit_answer_right_num", 0)}"
        // Shows the stored answer count plus one, so a stored 4 displays "5". Neither counter is
        // written in this class.
        holder.questionNumView.text = "${(KeyValueStore.getInt("key_greathit_answer_num", 0) + 1)}"
        // isAnswer: 0 = not answered, 1 = first option chosen, 2 = second option chosen
        val chosenOption = videoBeans[position].isAnswer
        // Holders are recycled, so each branch sets the colour, background and icon of both
        // options to clear styling left from another item.
        if (chosenOption == 1) {
            holder.firstAnswerView.setTextColor(Color.parseColor("#ffffff"))
            if (holder.firstAnswerView.text == videoBeans[position].answer) {
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.firstCorrectIcon.visibility = View.VISIBLE
            } else {
                holder.firstCorrectIcon.visibility = View.GONE
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
            }

            holder.secondAnswerView.setTextColor(Color.parseColor("#333333"))
            holder.secondCorrectIcon.visibility = View.GONE
            holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        } else if (chosenOption == 2){
            holder.secondAnswerView.setTextColor(Color.parseColor("#ffffff"))
            if (holder.secondAnswerView.text == videoBeans[position].answer) {
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.secondCorrectIcon.visibility = View.VISIBLE
            } else {
                holder.secondCorrectIcon.visibility = View.GONE
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
            }

            holder.firstAnswerView.setTextColor(Color.parseColor("#333333"))
            holder.firstCorrectIcon.visibility = View.GONE
            holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        } else {
            holder.firstAnswerView.setTextColor(Color.parseColor("#333333"))
            holder.secondAnswerView.setTextColor(Color.parseColor("#333333"))

            holder.firstCorrectIcon.visibility = View.GONE
            holder.secondCorrectIcon.visibility = View.GONE
            holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
            holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        }
        // The lambda captures the bind-time position and uses it to index videoBeans when clicked.
        // Each tap flips between playing and stopped, based on the bean's isPlay flag.
        holder.cdImageView.setOnClickListener {
            if (!videoBeans[position].isPlay){
                Glide.with(holder.itemView.context)
                    .load("https://static.example/assets/img_cd_play.webp")
                    .into(holder.cdImageView)
                videoBeans[position].isPlay = true
                // The callback restores the pause image, clears isPlay and releases the player, so
                // a finished track returns the CD to its idle state.
                AudioPlayer.play(videoBeans[position].sourceUrl, {
                    Glide.with(holder.itemView.context)
                        .load("https://static.example/assets/img_cd_pause.webp")
                        .into(holder.cdImageView)
                    videoBeans[position].isPlay = false
                    AudioPlayer.release()
                }, true)
            } else {
                // A second tap stops playback without release; release happens only in the
                // completion callback above.
                AudioPlayer.stop()
                Glide.with(holder.itemView.context)
                    .load("https://static.example/assets/img_cd_pause.webp")
                    .into(holder.cdImageView)
                videoBeans[position].isPlay = false
            }
        }
        holder.firstAnswerView.setOnClickListener {
            // ignore clicks within one second of the last accepted one
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return@setOnClickListener
            }

            // Once isAnswer is 1 or 2 it is never reset here, so each item accepts exactly one
            // choice.
            if (videoBeans[position].isAnswer != 0){
                return@setOnClickListener
            }
            // The timestamp is set only after both checks pass, so rejected clicks do not extend
            // the one-second window.
            lastClickTime = System.currentTimeMillis()
            // At 100 or more the toast shows, but the choice is still recorded and coloured. Only
            // the listener calls below are skipped.
            if (KeyValueStore.getInt("key_greathit_answer_num", 0) >= 100) {
                ToastUtil.show(holder.itemView.context, "题目已答完")
            }
            // isAnswer is set before styling, so a later rebind reproduces this same highlight
            // through the first branch of the state restore.
            videoBeans[position].isAnswer = 1
            holder.firstAnswerView.setTextColor(Color.parseColor("#ffffff"))
            if (holder.firstAnswerView.text == videoBeans[position].answer) {
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.firstCorrectIcon.visibility = View.VISIBLE
                if (KeyValueStore.getInt("key_greathit_answer_num", 0) < 100) {
                    listener?.onAnswerRight(position)
                }
            } else {
                holder.firstCorrectIcon.visibility = View.GONE
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
                if (KeyValueStore.getInt("key_greathit_answer_num", 0) < 100) {
                    listener?.onAnswerWrong(position)
                }
            }
            // Only the other option's icon and background are cleared. Its text colour keeps the
            // value set at bind time.
            holder.secondCorrectIcon.visibility = View.GONE
            holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        }
        holder.secondAnswerView.setOnClickListener {
            // Same debounce as the first option, sharing lastClickTime, so a tap on either button
            // blocks both.
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return@setOnClickListener
            }

            if (videoBeans[position].isAnswer != 0){
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            if (KeyValueStore.getInt("key_greathit_answer_num", 0) >= 100) {
                ToastUtil.show(holder.itemView.context, "题目已答完")
            }
            // Mirrors the first-option handler with value 2, which the bind-time restore maps to
            // the second view.
            videoBeans[position].isAnswer = 2
            holder.secondAnswerView.setTextColor(Color.parseColor("#ffffff"))
            if (holder.secondAnswerView.text == videoBeans[position].answer) {
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.secondCorrectIcon.visibility = View.VISIBLE
                if (KeyValueStore.getInt("key_greathit_answer_num", 0) < 100) {
                    listener?.onAnswerRight(position)
                }
            } else {
                holder.secondCorrectIcon.visibility = View.GONE
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
                if (KeyValueStore.getInt("key_greathit_answer_num", 0) < 100) {
                    listener?.onAnswerWrong(position)
                }
            }
            // The first option's icon and background are reset; its text colour is left as bound.
            holder.firstCorrectIcon.visibility = View.GONE
            holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        }

    }

    fun appendVideos(list: List<VideoBean>) {
        // The old size is the first new index. For example, 10 items plus 5 appended notifies
        // insertion at positions 10 to 14, and an empty list notifies a zero-length range.
        val position = videoBeans.size
        videoBeans.addAll(list)
        notifyItemRangeInserted(position, list.size)
    }

    /**
     * Holds one listener; a later call replaces the earlier one. Until this is called, answer
     * results are dropped by the safe calls.
     */
    fun setAnswerListener(listener: AnswerListener) {
        this.listener = listener
    }
}
