/*
 * Hosts a screen that only inflates its view-binding layout and sets it as content, with no
 * listeners or data wired in.
 */
package com.garvatro.fmobile.ui.activity.comandos

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.databinding.ActivityCommandNewBinding

class CommandNewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCommandNewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommandNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

}
