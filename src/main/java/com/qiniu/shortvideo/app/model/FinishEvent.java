package com.qiniu.shortvideo.app.model;

/**
 * Posted on the EventBus when the pick-a-video flow has handed on, so screens behind it can close.
 */
public class FinishEvent {
}
