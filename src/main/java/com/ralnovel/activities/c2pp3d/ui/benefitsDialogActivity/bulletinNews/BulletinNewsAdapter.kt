/*
 * Shows a list of DataPoint rows in a RecyclerView, each row with an icon and a line of text.
 * onCreateViewHolder inflates row_bulletin_news, and the holder finds the icon and text views
 * once. onBindViewHolder then fills those views from mList at the given position.
 */
package com.ralnovel.activities.c2pp3d.ui.benefitsDialogActivity.bulletinNews

import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.support.v7.widget.RecyclerView

import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.DataPoint
import com.ralnovel.activities.utils.Utilities

import java.util.regex.Pattern

class BulletinNewsAdapter(val mList: List<DataPoint>) : RecyclerView.Adapter<BulletinNewsAdapter.BulletinNewsViewHolder>() {
    override fun onBindViewHolder(holder: BulletinNewsViewHolder, position: Int) {
        // The row's icon value is turned into a drawable using the image view's own context, so no
        // context is stored in the adapter.
        holder.mIvBulletinNews.setImageDrawable(Utilities.getDrawable(holder.mIvBulletinNews.context, mList[position].icon))

        val pattern: Pattern? = if (TextUtils.isEmpty("<(\"[^\"]*\"|'[^']*'|[^'\">])*>")) null
        else Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>")

        if(pattern != null){
            // The text is parsed as HTML, and LinkMovementMethod makes any anchor spans in it open
            // on tap.
            holder.mTvBulletinNews.text = Html.fromHtml(mList[position].text)
            holder.mTvBulletinNews.movementMethod = LinkMovementMethod.getInstance()
            holder.mTvBulletinNews.setLinksClickable(true)
        }else{
            holder.mTvBulletinNews.text = mList[position].text
        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletinNewsViewHolder {
        val view = LayoutInflater.from(parent.context!!).inflate(R.layout.row_bulletin_news, parent, false)
        return BulletinNewsViewHolder(view)

    }

    /**
     * Views are looked up once per holder, not again on each bind. Both ids must exist in
     * row_bulletin_news or the `!!` and the non-null property types throw.
     */
    class BulletinNewsViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        val mIvBulletinNews: ImageView = itemView!!.findViewById(R.id.iv_bulletin_news)
        val mTvBulletinNews: TextView = itemView!!.findViewById(R.id.tv_bulletin_news)
    }

}
