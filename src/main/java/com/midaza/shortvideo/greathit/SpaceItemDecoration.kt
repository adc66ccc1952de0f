/*
 * Spaces RecyclerView items vertically: each item gets a 20dp gap below it, and the item at layout
 * position 0 also gets one above it.
 */
package com.midaza.shortvideo.greathit

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    // 定义间隙大小（可根据需求调整）
    private val spacing = dpToPx(20f)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 所有条目底部添加间隙
        outRect.bottom = spacing

        // 仅第一个条目顶部添加间隙（position=0 为第一个条目）
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing
        }
    }

    private fun dpToPx(dp: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        // Adding 0.5 before truncating rounds to the nearest pixel; at density 2.625, 20dp gives
        // 52.5, plus 0.5 is 53, so the spacing is 53 pixels.
        return (dp * metrics.density + 0.5f).toInt()
    }
}
