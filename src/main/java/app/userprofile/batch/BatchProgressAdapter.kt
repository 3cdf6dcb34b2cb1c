/*
 * Shows batch entries as checkable rows in a RecyclerView. The adapter keeps its own copy of the
 * list, which setItems replaces whole. Each holder gets the current listener only at bind time, so
 * rows bound before setListener keep a null listener until rebound. A tap stores the row's checked
 * state in the model and reports onToggle, and a long press reports onAction with action 0.
 */
package app.userprofile.batch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import co.alicia.sdtgb.R
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel

class BatchProgressAdapter(@JvmField val showProgress: Boolean) : RecyclerView.Adapter<BatchProgressViewHolder>() {

    @JvmField
    var items = ArrayList<BatchProgressModel>(0)

    override fun getItemCount(): Int = items.size

    /**
     * Copies the entries, so later changes to the caller's list stay hidden until the next call.
     */
    fun setItems(items: ArrayList<BatchProgressModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        val progressModel = items[position]
        holder.bind(progressModel, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchProgressViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_user_profile_batch_item, parent, false)
        return BatchProgressViewHolder(view, showProgress)
    }

    @JvmField
    var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onToggle(isExpand: Boolean, id: String)
        fun onAction(action: Int, id: String, itemPos: Int, trackScreen: String)
    }
}

class BatchProgressViewHolder(view: View, private val showProgress: Boolean) : RecyclerView.ViewHolder(view) {
    fun bind(progressModel: BatchProgressModel, listener: BatchProgressAdapter.Listener?) {
        val row = itemView as CheckBox
        // With showProgress, name "Math" and progress 40 give "Math 40%".
        row.text = if (showProgress) "${progressModel.name} ${progressModel.progress}%" else progressModel.name
        row.isChecked = progressModel.isExpand
        row.setOnClickListener {
            // The checkbox has already flipped here, so the model keeps its new state across
            // rebinds.
            progressModel.isExpand = row.isChecked
            listener?.onToggle(progressModel.isExpand, progressModel.id)
        }
        row.setOnLongClickListener {
            // The position is read at press time, not bind time, and returning true consumes the
            // press.
            listener?.onAction(0, progressModel.id, bindingAdapterPosition, "User Profile")
            true
        }
    }
}
