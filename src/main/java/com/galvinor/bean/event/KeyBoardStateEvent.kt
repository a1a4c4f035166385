package com.galvinor.bean.event

class KeyBoardStateEvent(val isState: Boolean)
