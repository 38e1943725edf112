/*
 * Binds LocalItemDataBean rows into a RecyclerView, each shown as a title plus an action label.
 * getItemViewType returns the bean's layout type. On bind, the label text depends on item_type.
 * Both the label and the whole row pass a bean to holderItemClick.
 */
package com.ixlano.freetunes.musicplayer.home.local.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.home.local.bean.LocalItemBeanType
import com.ixlano.freetunes.musicplayer.home.local.bean.LocalItemDataBean

class LocalFragmentAdapter(context:FragmentActivity, dataList:List<LocalItemDataBean>,
                            val holderItemClick: (LocalItemDataBean)->Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Holds the list passed in, and count, view type and bind all read it directly.
     */
    val dataList : List<LocalItemDataBean> = dataList
    val context: Context = context
    override fun getItemCount(): Int {
        return dataList.size
    }
    override fun getItemViewType(position: Int): Int {
        return dataList[position].getLayout_type()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is LocalSimpleHolder){
            val itemData = dataList[position]
            holder.tv_recently_title.text = itemData.name
            // Only LOCAL_MUSIC rows get the "open" label. Other types get the layout's "view" label
            // back, as a recycled holder may carry "open".
            if(itemData.item_type == LocalItemBeanType.LOCAL_MUSIC){
                holder.tv_more.text = context.resources.getString(R.string.open)
            } else holder.tv_more.text = context.resources.getString(R.string.local_view)

            // The label click passes the bean captured at bind time.
            holder.tv_more.setOnClickListener{
                holderItemClick(itemData)
            }
        }
        // This runs for any holder type, and it looks up dataList[position] when clicked rather
        // than using the captured bean.
        holder.itemView.setOnClickListener {
            holderItemClick(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every branch below assigns holder, so it is set before the return.
        lateinit var holder:RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)

        // All three branches inflate local_recent_item_layout into a LocalSimpleHolder, so 13, 23
        // and any other view type get the same view.
        if(viewType == 13){
            // Passing false for attachToRoot leaves attaching the view to RecyclerView.
            val view = inflater.inflate(R.layout.local_recent_item_layout, parent, false)
            holder =LocalSimpleHolder(view)
        }else if(viewType == 23){
            val view = inflater.inflate(R.layout.local_recent_item_layout, parent, false)
            holder =LocalSimpleHolder(view)
        }else{
            val view = inflater.inflate(R.layout.local_recent_item_layout, parent, false)
            holder =LocalSimpleHolder(view)
        }
        return holder
    }

}
