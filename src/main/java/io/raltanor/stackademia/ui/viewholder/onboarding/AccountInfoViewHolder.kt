/*
 * Shows one account-info entry as a bordered text row. bind sets the name, gives the text view the
 * dark-grey border drawable and the medium text colour, and then applies the font to the whole
 * row. The styling is set again on every bind, not once at creation.
 */
package io.raltanor.stackademia.ui.viewholder.onboarding

import android.content.Context

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.databinding.ListItemAccountInfoBinding
import io.raltanor.stackademia.util.Utils

class AccountInfoViewHolder(val binding: ListItemAccountInfoBinding, val context: Context)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(name: String) {
        binding.titleTextView.text = name
        binding.titleTextView.background = AppCompatResources.getDrawable(context, R.drawable.simple_border_dark_grey)
        binding.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.medium_text_colour))
        Utils.applyFont(binding.root)
    }
}
