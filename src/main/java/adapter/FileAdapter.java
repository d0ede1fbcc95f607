/*
 * Keeps a list of ReportFile entries that updateFiles swaps wholesale, followed by a full rebind.
 * Each cell's layout is picked by the picture type fixed at construction. Binding loads the named
 * file through ExportFileHelper with Picasso, resized to the cell's width. Click handling is
 * attached once per view holder and reads the adapter position only at click time, so a listener
 * set after the cells exist still gets the taps.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.export.ExportFileHelper;
import app.export.ResizeTransformation;

import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.PictureType;
import ca.zennera.smartassistant.models.ReportFile;

import com.squareup.picasso.Picasso;

import imagegallery.FileSelectionListener;

import java.util.ArrayList;

/**
 * Shows the pictures of one type as thumbnails; a tapped picture goes to the select listener.
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {

    private final LayoutInflater inflater;

    private final ExportFileHelper fileHelper;

    private final PictureType fileType;

    private FileSelectionListener selectListener;

    /**
     * Starts empty, so getItemCount returns 0 until the first updateFiles.
     */
    private ArrayList<ReportFile> files = new ArrayList<>();

    public FileAdapter(Context context, PictureType fileType) {
        inflater = LayoutInflater.from(context);
        fileHelper = new ExportFileHelper(context);
        this.fileType = fileType;
    }

    public void setSelectListener(FileSelectionListener selectListener) {
        this.selectListener = selectListener;
    }

    public void updateFiles(ArrayList<ReportFile> files) {
        // Keeps the caller's list by reference rather than copying it. The list must not be null,
        // because getItemCount calls size on it. Later changes to the list show only after another
        // notify call.
        this.files = files;
        notifyDataSetChanged();
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The gallery shows its pictures in its own cell.
        int layout = fileType == PictureType.GALLERY_PICTURE ? R.layout.gallery_image_cell_layout : R.layout.image_cell_layout;
        return new FileViewHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        // A file missing from the pictures directory leaves the cell empty.
        int size = holder.imageView.getLayoutParams().width;
        // The width is used for both sides, so the picture is resized to a square as wide as the
        // cell. The layout params width is a pixel size only when the cell layout fixes it;
        // match_parent and wrap_content give negative constants.
        Picasso.get()
                .load(fileHelper.getPictureFile(files.get(position).getName()))
                .transform(new ResizeTransformation(size, size))
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {

        final ImageView imageView;

        FileViewHolder(View itemView) {
            super(itemView);
            // The cast requires the root of either cell layout to be an ImageView.
            imageView = (ImageView) itemView;
            itemView.setOnClickListener(view -> {
                // The position is read at click time. It is NO_POSITION when the item has just
                // been removed or a data change is still pending, and such clicks are skipped.
                int position = getAdapterPosition();
                if (selectListener != null && position != RecyclerView.NO_POSITION) {
                    selectListener.onFileSelected(files.get(position));
                }
            });
        }
    }
}
