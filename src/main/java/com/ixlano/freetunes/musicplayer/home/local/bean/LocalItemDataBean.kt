/*
 * Serializable list row model that holds a display title, an optional kind and a view type.
 */
package com.ixlano.freetunes.musicplayer.home.local.bean

import java.io.Serializable

class LocalItemDataBean:Serializable {
    var name: String = ""
    var item_type: LocalItemBeanType? = null
    fun getLayout_type(): Int {
        return layout_type
    }
    /**
     * Always 13, because setLayout_type() writes the same value, so getItemViewType sees 13 for
     * every row.
     */
    private var layout_type: Int =13

    fun setLayout_type(){
        this.layout_type = 13
    }
}
