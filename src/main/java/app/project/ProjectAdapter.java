/*
 * Lists report entries as RecyclerView rows showing date and time, with new entries marked by a
 * visible icon and bold text. Row clicks go to a settable listener together with the row's adapter
 * position. The adapter keeps the list reference it is given, and setItems swaps that reference
 * and redraws every row.
 */
package app.project;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.device.ReportEntity;

import ca.zennera.smartassistant.leakDetector.R;

import java.util.ArrayList;

public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ProjectViewHolder> {

    private OnItemClickListener itemClickListener;

    private LayoutInflater inflater;

    /**
     * Replaced by the list passed to the constructor; the adapter reads the caller's list
     * directly, without copying it.
     */
    private ArrayList<ReportEntity> items = new ArrayList<>();

    public ProjectAdapter(Context context, ArrayList<ReportEntity> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    ReportEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        ReportEntity currentProject = getItem(position);
        holder.dateView.setText(currentProject.getProjectDate());
        holder.timeView.setText(currentProject.getProjectTime());
        // Both branches set the visibility and the typeface because a recycled holder keeps
        // whatever the previous row set.
        if (currentProject.isNew) {
            holder.newItemView.setVisibility(View.VISIBLE);
            holder.dateView.setTypeface(null, Typeface.BOLD);
            holder.timeView.setTypeface(null, Typeface.BOLD);

        } else {
            holder.newItemView.setVisibility(View.GONE);
            holder.dateView.setTypeface(null, Typeface.NORMAL);
            holder.timeView.setTypeface(null, Typeface.NORMAL);
        }

    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false, because RecyclerView attaches the row view
        // itself.
        View view = inflater.inflate(R.layout.bluetooth_project_row, parent, false);
        return new ProjectViewHolder(view);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(ArrayList<ReportEntity> items) {
        this.items = items;
        // notifyDataSetChanged rebinds every visible row, since no per-item change information is
        // given.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //Interface

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    //View Holder
    public class ProjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView dateView, timeView;
        ImageView newItemView;

        public ProjectViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.project_date);
            timeView = itemView.findViewById(R.id.project_time);
            newItemView = itemView.findViewById(R.id.new_item);

            // The holder is its own click listener, so each row needs only this one listener
            // object.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Clicks that arrive before setItemClickListener is called are ignored;
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed or laid out.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
