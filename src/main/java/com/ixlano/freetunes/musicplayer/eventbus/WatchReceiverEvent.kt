package com.ixlano.freetunes.musicplayer.eventbus

/** A screen or lock broadcast that the player service watches, by its intent action. */
class WatchReceiverEvent(val action: String?)
