package com.garvevia.base.util

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row holding its data binding. */
class BaseViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
