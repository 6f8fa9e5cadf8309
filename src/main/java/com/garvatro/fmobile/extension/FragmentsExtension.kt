package com.garvatro.fmobile.extension

import androidx.fragment.app.Fragment

/**
 * Class.toString adds a "class " prefix before the qualified name.
 */
fun Fragment.getClassName(): String = this.javaClass.toString()
