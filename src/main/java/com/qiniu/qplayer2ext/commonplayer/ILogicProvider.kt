package com.qiniu.qplayer2ext.commonplayer

/** What the host app hands the common player for its own logic (a marker the player's generics are bound to). */
interface ILogicProvider
