/*
 * Shows the feedback page as a fragment: each edit in the text box is copied into the view model's
 * saved content, and the submit button asks the view model to accept it. On success it shows a
 * thank-you toast and finishes the hosting activity; on blank text it shows a prompt toast and
 * stays open.
 */
package com.garvevia.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di.HiltViewModelFactory
import com.gartatra.ringtones.R

/**
 * The feedback page (a fragment hosted by FragmentAttachActivity): a text box and a submit button.
 */
class FeedbackActivity : Fragment() {
    val viewModel: FeedbackViewModel by viewModels()

    /**
     * viewModels() builds FeedbackViewModel with this factory, given the fragment and its
     * arguments.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactory(this, arguments)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activity_feedback, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle("意见反馈")
        val input = view.findViewById<EditText>(R.id.feedback_content)
        // Mirrors every edit into content, so submit checks the current text rather than an older
        // one.
        input.doAfterTextChanged { viewModel.content.value = it.toString() }
        view.findViewById<View>(R.id.feedback_submit).setOnClickListener {
            if (viewModel.submit()) {
                Toast.makeText(requireContext(), "感谢您的反馈", Toast.LENGTH_SHORT).show()
                requireActivity().finish()
            } else {
                Toast.makeText(requireContext(), "请输入反馈内容", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
