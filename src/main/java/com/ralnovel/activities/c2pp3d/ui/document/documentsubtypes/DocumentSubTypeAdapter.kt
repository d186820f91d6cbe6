/*
 * RecyclerView adapter that inflates one data-binding item per row and binds the row's Document
 * plus the shared listener as binding variables. updateList replaces the data and redraws every
 * row.
 */
package com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ralnovel.activities.c2pp3d.ui.document.models.Document
import com.ralnovel.activities.databinding.DocumentSubtypeItemBinding

/**
 * Binds one document_subtype_item per Document of the chosen proof type; a tap goes to mListener.
 */
class DocumentSubTypeAdapter(private val mListener: DocumentSubTypeInterface?) :
        RecyclerView.Adapter<DocumentSubTypeAdapter.DocumentSubTypeHolder>() {

    private var mDocuments: List<Document> = ArrayList()

    override fun getItemCount(): Int = mDocuments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentSubTypeHolder {
        return DocumentSubTypeHolder(DocumentSubtypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: DocumentSubTypeHolder, position: Int) {
        holder.binding.documentSubType = mDocuments[position]
        holder.binding.actionListener = mListener
        // Applies the bindings now rather than on the next frame, so a recycled row never shows
        // the previous document's values.
        holder.binding.executePendingBindings()
    }

    fun updateList(documents: List<Document>?) {
        // Copies the given list so later changes by the caller don't alter the rows; null becomes
        // an empty list.
        mDocuments = if (documents != null) ArrayList(documents) else ArrayList()
        notifyDataSetChanged()
    }

    class DocumentSubTypeHolder(val binding: DocumentSubtypeItemBinding) : RecyclerView.ViewHolder(binding.root)
}
