/*
 * The phone's images for the picker. At most one is selected: tapping another moves the
 * selection, tapping the selected one clears it, and each change is reported to the listener
 * (null when cleared).
 */
package bqb.manage.scq.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import bqb.manage.scq.R;
import bqb.manage.scq.entity.MediaModel;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class PickpicAdpter extends RecyclerView.Adapter<PickpicAdpter.ViewHolder> {

    public interface OnMediaSelectListener {
        void onMediaSelected(MediaModel media);
    }

    /**
     * The constructor's list is kept and changed in place by setItems, so it must be mutable and
     * is shared with the caller.
     */
    private final List<MediaModel> items;
    private OnMediaSelectListener listener;
    /**
     * Adapter position of the one selected image, or NO_POSITION when none is selected; only
     * select and setItems change it.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public PickpicAdpter(List<MediaModel> items) {
        this.items = items;
    }

    public void setListener(OnMediaSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list; any selection is dropped with the old items.
     */
    public void setItems(List<MediaModel> list) {
        items.clear();
        items.addAll(list);
        selectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(holder.image).load(new File(items.get(position).path)).into(holder.image);
        // Rebinding redraws the highlight, which is why select calls notifyItemChanged on both the
        // old and the new row.
        holder.image.setBackgroundColor(position == selectedPosition ? Color.parseColor("#FF8A3D") : Color.TRANSPARENT);
        // The position is read when the tap happens, not when the row is bound, so a recycled
        // holder selects the row it shows at that moment.
        holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void select(int position) {
        int previous = selectedPosition;
        // Example: with row 3 selected, tapping row 3 gives NO_POSITION and clears the selection,
        // while tapping row 5 gives 5; the old row is redrawn either way so its highlight goes.
        selectedPosition = position == previous ? RecyclerView.NO_POSITION : position;
        if (previous != RecyclerView.NO_POSITION) {
            notifyItemChanged(previous);
        }
        if (selectedPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(selectedPosition);
        }
        if (listener != null) {
            // The listener gets the newly selected model, or null when the tap cleared the
            // selection.
            listener.onMediaSelected(selectedPosition == RecyclerView.NO_POSITION ? null : items.get(selectedPosition));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
        }
    }
}
