package com.midaza.shortvideo.greathit

import java.io.Serializable

/**
 * One song. isAnswer (0 none, 1 first option, 2 second option) and isPlay are the page's state.
 */
class VideoBean(
    val id: Int,
    val title: String,
    val songValue: String,
    val options: String,
    val answer: String,
    val sourceUrl: String,
) : Serializable {
    var isAnswer = 0
    var isPlay = false
}
