/*
 * Shows a numbered list of practice items, each with a button whose label and background depend on
 * a completion flag stored in KeyValueStore under a key built from the item's id. Items enter only
 * through appendVideos, which adds them to the end and notifies just the inserted range. Tapping
 * an item's button opens PractiseAct with the whole list and that item's index.
 */
package com.midaza.shortvideo.greathit.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.midaza.shortvideo.greathit.activity.PractiseAct

import unnamed.KeyValueStore

class PractiseAdapter : RecyclerView.Adapter<PractiseAdapter.viewHolder>() {
    private val videoBeans = arrayListOf<VideoBean>()

    inner class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val goNextView = itemView.findViewById<TextView>(R.id.tv_go_next)
        val titleView = itemView.findViewById<TextView>(R.id.tv_title)
        val numView = itemView.findViewById<TextView>(R.id.tv_num)
    }

    override fun getItemCount() = videoBeans.size

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        // The flag is read again on every bind, so a value stored elsewhere appears only after the
        // row is rebound; an item with id 7 reads "key_is_learn_song7".
        val isLearnSong = KeyValueStore.getBoolean("key_is_learn_song${videoBeans[position].id}", false)
        if (isLearnSong) {
            holder.goNextView.text = "已完成"
            holder.goNextView.setBackgroundResource(R.drawable.shape_e7d8ff_crn18)
        } else {
            holder.goNextView.text = "去完成"
            holder.goNextView.setBackgroundResource(R.drawable.shape_b284fc_crn18)
        }
        holder.goNextView.setOnClickListener {
            val intent = Intent(holder.itemView.context, PractiseAct::class.java)
            // The full backing list is sent, not only the tapped bean, together with its index
            // below.
            intent.putExtra("bean", videoBeans)
            intent.putExtra("position", position)
            holder.itemView.context.startActivity(intent)
        }

        holder.titleView.text = videoBeans[position].title
        // Numbering is 1-based, so the row at position 0 shows 1.
        holder.numView.text = "${(position + 1)}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.practise_adapter_item, parent, false
                )
        return viewHolder(view)
    }

    fun appendVideos(list: List<VideoBean>) {
        // The size before adding is the first new index: with 3 items and 2 appended, positions 3
        // and 4 are reported as inserted; an empty list reports a zero-length range.
        val position = videoBeans.size
        videoBeans.addAll(list)
        notifyItemRangeInserted(position, list.size)
    }

}
