/*
 * Derives a command's status icon and its localized description. Both functions first choose a
 * value from the category or the raw text, then apply status checks, and any matching status
 * overrides that choice. Statuses 0 or 1, 3, 4 or 6, and 5 each select a fixed icon and string
 * template; getDescriptionCommand also handles status 2. Each template's "$1" placeholder is
 * filled with the command type text.
 */
package com.garvatro.fmobile.extension

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.garvatro.fmobile.R
import com.garvatro.fmobile.model.ModelCommand
import com.garvatro.fmobile.ui.activity.block.constant.Constants

fun ModelCommand.getIconStatusCommand(context: Context): Drawable? {
    // The category sets the base icon; an unknown category yields null unless a status below sets
    // one.
    var icon: Drawable? = when (this.categoryCommand) {
        1 -> ContextCompat.getDrawable(context, R.drawable.ic_block_blocked)
        2 -> ContextCompat.getDrawable(context, R.drawable.ic_block_unblocked)
        Constants.OUTROS_COMANDOS -> ContextCompat.getDrawable(context, R.drawable.ic_alert_success)
        else -> null
    }

    // Status 2 and any unlisted status keep the category icon.
    if(this.status == 0 || this.status == 1){
        icon = ContextCompat.getDrawable(context, R.drawable.ic_command_pending)
    }

    if(this.status == 4 || this.status == 6)
    {
        icon = ContextCompat.getDrawable(context, R.drawable.ic_block_fail)
    }

    if(this.status == 5)
    {
        icon = ContextCompat.getDrawable(context, R.drawable.ic_block_canceled)
    }

    if(this.status == 3)
    {
        icon = ContextCompat.getDrawable(context, R.drawable.ic_no_return_command)
    }

    return icon
}

fun ModelCommand.getDescriptionCommand(context: Context): String? {
    // A null descriptionCommand becomes the literal text "null" through string templating.
    var description: String = "${this.descriptionCommand}"
    var commandType:String = description

    // The type text is swapped for the comando_envio_bloqueio resource only when both the category
    // and the default blocking text match.
    if(this.categoryCommand == 1 && this.descriptionCommand == context.getString(R.string.descricaoBloqueioPadrao)){
        commandType = context.getString(R.string.comando_envio_bloqueio)
    }

    if(this.categoryCommand == 2 && this.descriptionCommand == context.getString(R.string.descricaoDesbloqueioPadrao)){
        commandType = context.getString(R.string.comando_envio_desbloqueio)
    }

    // Example: category 1 with the default text and status 3 gives comando_sem_retorno with "$1"
    // replaced by comando_envio_bloqueio. An unlisted status returns the raw description.
    if(this.status == 3){
        description = context.getString(R.string.comando_sem_retorno)
        description = description.replace("$1", commandType)
    }

    if(this.status == 5){
        description = context.getString(R.string.comando_envio_cancelado)
        description = description.replace("$1", commandType)
    }

    if(this.status == 4 || this.status == 6){
        description = context.getString(R.string.comando_falha_envio)
        description = description.replace("$1", commandType)
    }

    if(this.status == 0 || this.status == 1){
        description = context.getString(R.string.comando_aguardando)
        description = description.replace("$1", commandType)
    }

    if(this.status == 2){
        description = context.getString(R.string.comando_envio_de)
        description = description.replace("$1", commandType)
    }

    return description
}
