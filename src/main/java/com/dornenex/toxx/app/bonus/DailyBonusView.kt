/*
 * Shows one daily bonus entry as a card. The constructor inflates the layout, builds the binding
 * from five required children and sets the card's radius, elevation and stroke colour. setBonus
 * binds a BonusDailyStateEntity: a null bonus hides the card. Otherwise bonus.state selects the
 * background, stroke, text colours and alpha, the image, which children are visible, and whether
 * the root gets a click listener. A repeated call with an equal bonus and the same compact flag
 * returns without changing anything.
 */
package com.dornenex.toxx.app.bonus

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.android.material.card.MaterialCardView
import com.dornenex.toxx.R
import com.dornenex.toxx.app.bonus.databinding.ViewDailyBonusBinding
import unnamed.BonusDailyStateEntity
import unnamed.ClickHandler
import unnamed.ReplaceButtonClickListener
import unnamed.dpToFloat
import unnamed.dpToPx
import androidx.viewbinding.ViewBindings.findChildViewById
import unnamed.themeColor

class DailyBonusView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    var onClaim: ((BonusDailyStateEntity) -> Unit)? = null

    private val binding: ViewDailyBonusBinding

    /**
     * Starts as null, so the first setBonus call always binds, even for a null bonus: the tag
     * check passes but null never equals isCompact.
     */
    private var boundCompact: Boolean? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_daily_bonus, this)

        // A missing child throws at construction, and the message names the resource.
        fun <T : View> requireChild(id: Int): T = findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Arguments are passed by position, so their order must match the binding constructor's
        // parameters.
        binding = ViewDailyBonusBinding(
            this,
            requireChild<Button>(R.id.btnReplace),
            requireChild<ImageView>(R.id.image),
            requireChild<ImageView>(R.id.imageCheck),
            requireChild<TextView>(R.id.textContent),
            requireChild<TextView>(R.id.textTitle)
        )
        radius = dpToFloat(context, 6)
        cardElevation = 0f
        strokeColor = Color.parseColor("#D99FA6CF")
    }

    fun setBonus(bonus: BonusDailyStateEntity?, isCompact: Boolean) {
        // The last bound bonus is kept in tag; an equal bonus with the same isCompact skips
        // rebinding entirely.
        if (tag == bonus && boundCompact == isCompact) return
        tag = bonus
        boundCompact = isCompact

        if (bonus == null) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        // State 2 gives the parsed colour as the background with white text. Every other state
        // gives a white background with colorPrimary text.
        val activeText = if (bonus.state == 2) {
            Color.parseColor("#9FA6CF")
        } else {
            Color.WHITE
        }

        setCardBackgroundColor(activeText)
        // Only state 3 gets a stroke, 1 dp converted to pixels. Every other state sets the width
        // back to 0.
        strokeWidth = if (bonus.state == 3) dpToPx(context, 1) else 0
        binding.textTitle.text = bonus.title
        binding.textTitle.setTextColor(
            if (bonus.state == 2) {
                Color.WHITE
            } else {
                context.themeColor(R.attr.colorPrimary)
            }
        )

        binding.textTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
            verticalBias = if (isCompact) 0.2027972f else 0.5f
        }

        binding.image.setImageResource(
            when (bonus.state) {
                // States 1 and 4 show the excited drawable. Every other value shows the smile
                // drawable.
                1, 4 -> R.drawable.ic_bonus_excited
                else -> R.drawable.ic_bonus_smile
            }
        )

        binding.textContent.isVisible =
            bonus.state != 0 && bonus.state != 1
        binding.textContent.setTextColor(
            if (bonus.state == 2) {
                Color.WHITE
            } else {
                context.themeColor(R.attr.colorPrimary)
            }
        )

        binding.textContent.alpha = when (bonus.state) {
            // States 3 and 4 dim the amount text, and every other state resets it to fully opaque.
            3, 4 -> 0.69f
            else -> 1f
        }

        // For example, an amount of 50 gives "+50".
        binding.textContent.text = buildString {
            append("+")
            append(bonus.amount)
        }

        binding.btnReplace.isVisible = bonus.state == 1
        // Only states 1, 2 and 3 set a listener. Other states pass null, which clears any listener
        // left from an earlier bind.
        binding.root.setOnClickListener(
            if (bonus.state == 1 ||
                bonus.state == 2 ||
                bonus.state == 3
            ) {
                ClickHandler(this, bonus)
            } else {
                null
            }
        )
        // A new listener is attached on every bind, even when the button is hidden.
        binding.btnReplace.setOnClickListener(ReplaceButtonClickListener(binding))
        // The check image shows only for state 0, the same state that hides the amount.
        binding.imageCheck.isVisible = bonus.state == 0
    }

    companion object {
        private const val UNSET_TYPE = 0
    }
}
