package com.ixlano.freetunes.musicplayer.newevent

/** One in-app user action: its name and its parameters. */
class UserEvent {
    var name: String = ""
    val params = LinkedHashMap<String, String>()

    /** A click on a [type] of item, e.g. "list" with its position. */
    fun commonClick(type: String, params: Map<String, String>): UserEvent {
        name = "click_$type"
        this.params.putAll(params)
        return this
    }
}
