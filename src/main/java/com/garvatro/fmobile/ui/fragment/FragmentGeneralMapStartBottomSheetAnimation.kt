/*
 * Either expands the map fragment's bottom sheet or plays an animation that draws attention to it.
 * The animation path hides the sheet and steps it through half-expanded and then collapsed, with a
 * 200 ms pause after each. It then shows the sheet again, slides it up and back with translationY,
 * and leaves it half-expanded. As a suspend function it holds its coroutine for the whole
 * sequence.
 */
package com.garvatro.fmobile.ui.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlinx.coroutines.delay

/**
 * When justExpand is true, the sheet is only set to expanded and the function returns at once.
 * When false, the call takes about 3.2 s: two 200 ms pauses plus the 2800 ms animation.
 */
internal suspend fun FragmentGeneralMap.animateBottomSheet(justExpand : Boolean)
{
    if(justExpand)
    {
        var bottomSheet = BottomSheetBehavior.from(binding.sheet)
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }
    else
    {
        // Nothing happens if the sheet is already half-expanded, so calling again while it rests
        // there does not replay the animation.
        if(BottomSheetBehavior.from(binding.sheet).state == BottomSheetBehavior.STATE_HALF_EXPANDED)
            return

        // The sheet is hidden so the jumps to half-expanded and collapsed are not seen; it becomes
        // visible again only after it is collapsed.
        binding.sheet.visibility = View.INVISIBLE
        BottomSheetBehavior.from(binding.sheet).state = BottomSheetBehavior.STATE_HALF_EXPANDED
        delay(200)
        BottomSheetBehavior.from(binding.sheet).state = BottomSheetBehavior.STATE_COLLAPSED

        // Aguarde um momento para garantir que a animação de colapso seja concluída
        // e que a animação de expansão comece no estado colapsado
        delay(200)
        binding.sheet.visibility = View.VISIBLE

        val mainSet = AnimatorSet()

        // Both offsets are fractions of the screen height; on a 2000 px tall display they are 100
        // px and 700 px.
        val distance15cm = resources.displayMetrics.heightPixels * 0.05f
        val distance20cm = resources.displayMetrics.heightPixels * 0.35f

        // Primeira série de movimentos (rápidos para cima e para baixo)
        val fastMovesSet = AnimatorSet()
        val firstUp = ObjectAnimator.ofFloat(binding.sheet, "translationY", 0f,
            -distance15cm
        ).apply { duration = 800; interpolator = LinearInterpolator() }
        val firstDown = ObjectAnimator.ofFloat(binding.sheet, "translationY",
            -distance15cm, 0f).apply { duration = 400; interpolator = BounceInterpolator() }

        val secondUp = ObjectAnimator.ofFloat(binding.sheet, "translationY", 0f,
            -distance15cm).apply { duration = 800; interpolator = LinearInterpolator() }
        val secondDown = ObjectAnimator.ofFloat(binding.sheet, "translationY", -distance15cm, 0f).apply { duration = 400; interpolator = BounceInterpolator() }

        fastMovesSet.playSequentially(firstUp, firstDown, secondUp, secondDown)

        val slowMovesSet = AnimatorSet()
        val upMove = ObjectAnimator.ofFloat(binding.sheet, "translationY", 0f, -distance20cm)
            .apply { duration = 2000; interpolator = DecelerateInterpolator() }
        val downMove = ObjectAnimator.ofFloat(binding.sheet, "translationY", -distance20cm, 0f)
            .apply { duration = 800; interpolator = DecelerateInterpolator() }

        slowMovesSet.playSequentially(upMove, downMove)
        // Only slowMovesSet is added to mainSet, so totalDuration is 2000 + 800 = 2800 ms.
        mainSet.play(slowMovesSet)

        // Inicie o conjunto de animações
        mainSet.start()

        // The coroutine waits for the animation instead of using a listener, then half-expands the
        // sheet once translationY is back at 0.
        delay(mainSet.totalDuration)
        BottomSheetBehavior.from(binding.sheet).state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }
}
