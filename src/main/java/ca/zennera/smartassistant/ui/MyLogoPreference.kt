/*
 * Shows a saved logo image in a settings row, or an upload button when no logo file exists. When
 * the row is bound, onBindViewHolder captures the image and button views, wires the upload and
 * delete buttons to the host's LogoActionListener, and calls refreshLogo. refreshLogo checks the
 * file from ExportFileHelper on each call, so the host can call it again after the file changes.
 * Before the first bind the view fields are null and refreshLogo changes nothing on screen.
 */
package ca.zennera.smartassistant.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import ca.zennera.smartassistant.leakDetector.R
import com.squareup.picasso.Picasso
import app.export.ExportFileHelper

class MyLogoPreference : Preference {
    /**
     * Set by the host through setActionListener; until then button taps are ignored.
     */
    private var listener: LogoActionListener? = null
    /**
     * Captured in onBindViewHolder and replaced on each rebind; null before the first bind.
     */
    private var logoView: ImageView? = null
    private var deleteButton: ImageButton? = null
    private var uploadButton: Button? = null

    /**
     * Every constructor sets the same layout, so the row always inflates pref_logo_selector
     * whether it is built in code or from XML with styles, and the ids looked up in
     * onBindViewHolder exist.
     */
    constructor(context: Context) : super(context) {
        setLayoutResource(R.layout.pref_logo_selector)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setLayoutResource(R.layout.pref_logo_selector)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        setLayoutResource(R.layout.pref_logo_selector)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) 
            : super(context, attrs, defStyleAttr, defStyleRes) {
        setLayoutResource(R.layout.pref_logo_selector)
    }
    
    private fun onUploadButtonClick(view: View) {
        listener?.onUploadClicked()
    }

    private fun onDeleteButtonClick(view: View) {
        listener?.onDeleteClicked()
    }

    fun setActionListener(listener: LogoActionListener) {
        this.listener = listener
    }

    /**
     * Shows either the logo with a delete button, or only the upload button. The upload state is
     * chosen when no ImageView is bound, when there is no saved file, or when the file is missing
     * on disk. Otherwise Picasso loads the file scaled to fit inside 300x120 pixels, keeping its
     * aspect ratio: a 600x600 image ends up as 120x120.
     */
    fun refreshLogo() {
        val context = getContext()
        val file = ExportFileHelper(context).getSavedFile()
        if(logoView == null || file == null || !file.exists()){
            logoView?.visibility = View.GONE
            uploadButton?.visibility = View.VISIBLE
            deleteButton?.visibility = View.GONE
        } else {
            logoView?.visibility = View.VISIBLE
            uploadButton?.visibility = View.GONE
            deleteButton?.visibility = View.VISIBLE
            Picasso.get()
                .load(file)
                .resize(300,120)
                .centerInside()
                .into(logoView)
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The row itself ignores taps, so only the upload and delete buttons react.
        holder.itemView.isClickable = false
        logoView = holder.findViewById(R.id.companyLogoImage) as ImageView
        deleteButton = holder
            .findViewById(R.id.delete_button) as ImageButton
        uploadButton = (holder
            .findViewById(R.id.image_upload_button) as Button)
            .apply { setOnClickListener { onUploadButtonClick(it) } }
        deleteButton?.setOnClickListener { onDeleteButtonClick(it) }
        // Refreshing after the views are captured keeps visibility in step with the file on every
        // rebind.
        refreshLogo()
    }

    interface LogoActionListener{
        fun onUploadClicked()
        fun onDeleteClicked()
    }
}
