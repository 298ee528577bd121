package com.gartatra.ringtones.module.ringtone

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import util.ToastUtil

class SearchEditorActionListener(
    val activity: SearchActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val keyword = v.text.toString()
        // Empty input shows a hint and returns false, so the action is not consumed and the
        // keyboard stays open.
        if (keyword.isEmpty()) {
            ToastUtil.showIn(activity, "请输入关键词进行搜索")
            return false
        }

        val viewModel = activity.viewModelLazy.value
        // The request runs in viewModelScope, so it lasts until the view model is cleared. An error
        // clears the previous results and tells the user.
        viewModel.viewModelScope.launch {
            try {
                val resp = viewModel.api.search(keyword)
                viewModel.adapter.listAdapter.submitList(resp.getData())
                viewModel.results.value = resp.getData()
            } catch (e: Exception) {
                e.printStackTrace()
                viewModel.adapter.listAdapter.submitList(emptyList())
                viewModel.results.value = emptyList()
                ToastUtil.show(v.context, "搜索失败，请稍后再试")
            }
        }

        // Hide the soft keyboard once the search has been started
        val item = activity.binding().keywordInput
        item.context.getSystemService(Context.INPUT_METHOD_SERVICE)
            .let { it as InputMethodManager }
            .hideSoftInputFromWindow(item.windowToken, 0)
        // The action is marked handled as soon as the search starts, before the results arrive.
        return true
    }
}
