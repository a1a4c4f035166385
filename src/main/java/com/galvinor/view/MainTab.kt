package com.galvinor.view

/**
 * 首页底部标签
 */
enum class MainTab { HOME, PLAYLET, POST, ACTIVE, CHAT, ME }
