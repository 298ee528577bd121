package com.garvevia.base.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Hosts the fragment named by the "fragmentClass" extra, with the other extras as its arguments. */
open class FragmentAttachActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return // the fragment manager restores the page
        val name = intent.getStringExtra(FRAGMENT_CLASS) ?: return finish()
        val args = intent.extras!!.apply { remove(FRAGMENT_CLASS) }
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
        fragment.arguments = args
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment, name).commit()
    }

    companion object {
        const val FRAGMENT_CLASS = "fragmentClass"
    }
}
