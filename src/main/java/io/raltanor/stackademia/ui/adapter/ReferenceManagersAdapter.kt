/*
 * Shows one row per ToolModel, with the tool name capitalised and a state button whose label and
 * colour follow the model's authenticated flag. Tapping either the name or the button calls
 * onViewClicked. For the names "mendeley" and "zotero" it logs a sync-click event through
 * SegmentEvents and passes that name to the ToolsListener; for any other name it shows a toast.
 * The list is taken as given and never changed here.
 */
package io.raltanor.stackademia.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.models.ToolModel
import io.raltanor.stackademia.databinding.ListItemReferenceManagerBinding
import io.raltanor.stackademia.ui.listeners.ToolsListener
import io.raltanor.stackademia.util.Utils

class ReferenceManagersAdapter(private val context: Context, private val referenceManagersList: ArrayList<ToolModel>, private var listener: ToolsListener?) : RecyclerView.Adapter<ReferenceManagersAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ListItemReferenceManagerBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_reference_manager,
            parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = referenceManagersList[position]
        //set fonts
        Utils.applyFont(holder.itemView)

        //Setup caption with first letter uppercase
        val titleName = Character.toUpperCase(item.name[0]) + item.name.substring(1)
        // Only the first character is uppercased, so "zotero" displays as "Zotero". An empty name
        // throws on the [0] index, so each name needs at least one character.
        holder.binding.referenceManagerText.text = titleName

        //Get Colors from resources
        val whiteColor: Int = context.resources.getColor(R.color.error_red)
        val greenColor: Int = context.resources.getColor(R.color.green_color)
        val greyColor: Int = context.resources.getColor(R.color.dark_grey_color)

        //Setup state of button: connected = green, disconnected = red, connect = grey

        when {
            // The null check must stay first, because the !! in the next branch is then reached
            // only with a non-null value.
            item.authenticated == null -> {
                holder.binding.stateButton.setTextColor(greyColor)
                holder.binding.stateButton.text = context.resources.getString(R.string.connect)
            }
            item.authenticated!! -> {
                holder.binding.stateButton.setTextColor(greenColor)
                holder.binding.stateButton.text = context.resources.getString(R.string.connected)
            }
            else -> {
                holder.binding.stateButton.setTextColor(whiteColor)
                holder.binding.stateButton.text = context.resources.getString(R.string.disconnected)
            }
        }
        //set clicklistener on button
        holder.binding.referenceManagerText.setOnClickListener { onViewClicked(item) }
        holder.binding.stateButton.setOnClickListener { onViewClicked(item) }

    }

    private fun onViewClicked(item: ToolModel) {
        // Copies the mutable listener property into a local so the null checks below can
        // smart-cast it. With a null listener the two known names do nothing, not even log an
        // event.
        val listener = listener
        // Matching uses the raw lower-case name, not the capitalised title shown in the row, so a
        // name of "Zotero" would fall through to the toast.
        when (item.name) {
            "mendeley" -> {
                if (listener != null) {
                    SegmentEvents.getInstance(context).logToolSyncClick("mendeley")
                    listener.onClick("mendeley")
                }
            }
            "zotero" -> {
                if (listener != null) {
                    SegmentEvents.getInstance(context).logToolSyncClick("zotero")
                    listener.onClick("zotero")
                }
            }
            else -> Toast.makeText(context, "Unable to get reference manager", Toast.LENGTH_SHORT).show()
        }
    }

    override fun getItemCount(): Int {
        //Return the data list size
        return referenceManagersList.size
    }

    //Holds the binding of one reference manager row
    class ViewHolder(internal var binding: ListItemReferenceManagerBinding) : RecyclerView.ViewHolder(binding.root)


}
