package com.garvatro.fmobile.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Class.toString adds a "class " prefix before the qualified name.
 */
fun Fragment.getClassName(): String = this.javaClass.toString()

/**
 * The page that a FragmentStateAdapter restored at [position] after a recreate (it tags each page
 * "f" followed by its item id, which is the position here), or else a new one from [create].
 */
inline fun <reified T : Fragment> FragmentActivity.restoredPage(position: Int, create: () -> T): T =
    supportFragmentManager.findFragmentByTag("f$position") as? T ?: create()
