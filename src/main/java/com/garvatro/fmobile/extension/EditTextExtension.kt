package com.garvatro.fmobile.extension

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.debounce(delegate: (String) -> Unit) {
    var textTyped = ""
    // Reads textTyped when it runs, so it delivers whatever text was stored last before the delay
    // ran out.
    val runnable = Runnable {
        delegate.invoke(textTyped)
    }
    val handler = Handler(Looper.getMainLooper())
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {}
        override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            // Cancelling before rescheduling makes each keystroke restart the one-second wait, so
            // the delegate fires only after typing pauses for a full second.
            handler.removeCallbacks(runnable)
            textTyped = text.toString()
            if (text != null) {
                handler.postDelayed(runnable, 1000L)
            }
        }
    })
}

fun EditText.onChangeText(delegate: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {}
        override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(textTyped: CharSequence?, start: Int, count: Int, after: Int) {
            // Fires on every single change, with leading and trailing whitespace trimmed.
            delegate.invoke(textTyped.toString().trim())
        }
    })
}

fun EditText.maskTimeInput() {
    var ignoreChanges = false
    this.setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            // Any length other than the full mask, an empty field included, is replaced by the
            // zero mask, and the cursor goes to the end where new digits enter.
            if (this.text.toString().length != 8) this.setText("00:00:00")
            this.setSelection(8)
        }
    }

    this.addTextChangedListener(object : TextWatcher {
        var beforeText : String = ""
        override fun beforeTextChanged(beforeText: CharSequence?, start: Int, count: Int, after: Int) {
            this.beforeText = beforeText.toString()
        }

        override fun onTextChanged(textTyped: CharSequence?, start: Int, count: Int, after: Int) {
            // The setText call below re-enters this watcher, so the flag makes that nested call
            // return at once and is cleared only after the write.
            if (ignoreChanges) return
            ignoreChanges = true

            val text = textTyped.toString()
            // Removes the old text wherever it occurs, so appending one digit to the previous text
            // leaves just that digit, while edits elsewhere can leave a longer or empty result.
            val diff = text.replace(beforeText, "")
            // Example: after a backspace, 12:34:56 becomes 12:34:5, which gives digits 12345,
            // padded to 00000012345; the last six are 012345, shown as 01:23:45. Typing 5 into
            // 00:00:00 gives 00:00:05.
            val textAjusted = "000000" + removeTwoDots(text)
            var normalizedText = addTwoDots(textAjusted)

            // Mask already full: a new digit is rejected and the previous text kept
            if (beforeText.isNotEmpty() && beforeText[0] != '0' && diff.length == 1) {
                // For instance, 12:34:56 plus a typed 7 gives a diff of 7 and a leading 1, so
                // 12:34:56 stays; a leading 0 means there is still room to shift left.
                normalizedText = beforeText
            }
            this@maskTimeInput.setText(normalizedText)
            this@maskTimeInput.setSelection(8)
            ignoreChanges = false
        }

        override fun afterTextChanged(editable: Editable?) {}
        fun removeTwoDots(string: String) = string.replace(":", "")
        // Reads only the last six characters, so the input needs at least six; the six-zero
        // padding guarantees that even for an empty field.
        fun addTwoDots(string: String) =
            string[string.length - 6] + string[string.length - 5].toString() + ":" +
                string[string.length - 4] + string[string.length - 3] + ":" +
                string[string.length - 2] + string[string.length - 1]
    })
}

fun EditText.maskHourMeterInput() {
    var ignoreChanges = false
    this.setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            if (this.text.toString().length != 10) this.setText("0000.00.00")
            this.setSelection(10)
        }
    }

    this.addTextChangedListener(object : TextWatcher {
        var beforeText : String = ""
        override fun beforeTextChanged(beforeText: CharSequence?, start: Int, count: Int, after: Int) {
            this.beforeText = beforeText.toString()
        }

        override fun onTextChanged(textTyped: CharSequence?, start: Int, count: Int, after: Int) {
            if (ignoreChanges) return
            ignoreChanges = true

            val text = textTyped.toString()
            val diff = text.replace(beforeText, "")
            // Example: 0000.00.00 plus a typed 3 gives digits 000000003; padding and keeping the
            // last eight gives 00000003, shown as 0000.00.03.
            val textAjusted = "00000000" + removeTwoDots(text)
            var normalizedText = addTwoDots(textAjusted)

            // Mask already full: a new digit is rejected and the previous text kept
            if (beforeText.isNotEmpty() && beforeText[0] != '0' && diff.length == 1) {
                normalizedText = beforeText
            }
            this@maskHourMeterInput.setText(normalizedText)
            this@maskHourMeterInput.setSelection(10)
            ignoreChanges = false
        }

        override fun afterTextChanged(editable: Editable?) {}
        fun removeTwoDots(string: String) = string.replace(".", "")
        fun addTwoDots(string: String) =
            string[string.length - 8] + string[string.length - 7].toString() + string[string.length - 6] +
                    string[string.length - 5] + "." + string[string.length - 4] + string[string.length - 3] + "." +
                    string[string.length - 2] + string[string.length - 1]
    })
}

fun EditText.maskOdometerInput() {
    var ignoreChanges = false
    this.setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            if (this.text.toString().length != 13) this.setText("0.000.000.000")
            this.setSelection(13)
        }
    }

    this.addTextChangedListener(object : TextWatcher {
        var beforeText : String = ""
        override fun beforeTextChanged(beforeText: CharSequence?, start: Int, count: Int, after: Int) {
            this.beforeText = beforeText.toString()
        }

        override fun onTextChanged(textTyped: CharSequence?, start: Int, count: Int, after: Int) {
            if (ignoreChanges) return
            ignoreChanges = true

            val text = textTyped.toString()
            val diff = text.replace(beforeText, "")
            // takeLast(10) trims the padded digits to exactly ten, and addDots groups them as one,
            // three, three and three; digits 1234 become 0000001234, shown as 0.000.001.234.
            val textAjusted = ("0000000000" + removeDots(text)).takeLast(10)
            var normalizedText = addDots(textAjusted)

            // Mask already full: a new digit is rejected and the previous text kept
            if (beforeText.isNotEmpty() && beforeText[0] != '0' && diff.length == 1) {
                normalizedText = beforeText
            }
            this@maskOdometerInput.setText(normalizedText)
            // The cursor is pinned after the last digit, so the next keystroke is appended where
            // the right-shifting logic expects it.
            this@maskOdometerInput.setSelection(13)
            ignoreChanges = false
        }

        override fun afterTextChanged(editable: Editable?) {}
        fun removeDots(string: String) = string.replace(".", "")
        fun addDots(string: String) =
            string[string.length - 10].toString() + "." +  string[string.length - 9] + string[string.length - 8] +
                string[string.length - 7] + "." + string[string.length - 6] + string[string.length - 5] +
                string[string.length - 4] + "." + string[string.length - 3] + string[string.length - 2] +
                string[string.length - 1]
    })
}
