package com.zenvilix.erspdf.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One chat message. type is the chat's title; role 0 AI, 1 user, 2 waiting placeholder (never stored).
 */
@Entity
class ChatInfo(
    val type: String,
    val role: Int,
    val time: Long,
    val showTime: String,
    val content: String,
    val isIgnore: Boolean,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
