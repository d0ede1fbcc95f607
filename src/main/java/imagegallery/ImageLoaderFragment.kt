/*
 * Lets the user photograph items of one picture category with the camera app and lists that
 * category's files, keeping the file records in the host activity through FileListener. Tapping
 * the add holder creates an empty image file, exposes it through a FileProvider URI and starts the
 * camera with request code 1. When RESULT_OK arrives, the file is found by name, recompressed in
 * place, and a ReportFile carrying fileType and fileName is handed to the listener before the list
 * reloads. captureUri and fileName are written before the camera starts and read after it returns.
 * onAttach must set fileListener and onViewCreated must set fileAdapter before any refreshFiles
 * call.
 */
package imagegallery

import adapter.FileAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.export.DeviceUtils
import app.export.ExportFileHelper
import ca.zennera.smartassistant.leakDetector.R
import ca.zennera.smartassistant.models.PictureType
import ca.zennera.smartassistant.models.ReportFile
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

open class ImageLoaderFragment : Fragment() {

    /**
     * Built in onCreateView and attached to the list in onViewCreated, so that order is required.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null

    lateinit var fileAdapter: FileAdapter

    /**
     * Content URI the camera writes into; onActivityResult derives the captured file's name from
     * its path.
     */
    private var captureUri: Uri? = null

    lateinit var fileListener: FileListener

    /**
     * Name of the file created for the pending capture, read by addCapturedImage; onActivityResult
     * uses a separate local of the same name.
     */
    private var fileName: String? = null

    /**
     * Filters loaded files and stamps new ones; FileAdapter receives it at construction, so it
     * must be set before onViewCreated.
     */
    var fileType: PictureType = PictureType.DEFAULT

    private fun addCapturedImage() {
        val reportFile = ReportFile()
        reportFile.category = this.fileType
        reportFile.name = this.fileName
        fileListener.addFile(reportFile)
        refreshFiles()
    }

    private val addClickListener = View.OnClickListener { launchCamera() }

    private fun markExistingFiles(files: ArrayList<ReportFile>, context: Context) {
        // The existence check is made, but its result is not used yet
        files.forEach {
            fileExists(it.name)
        }
    }

    /**
     * The coroutine is tied to the fragment's lifecycle; compression runs on the IO dispatcher and
     * addCapturedImage runs only after withContext returns. copyTo with overwrite true replaces
     * the original, so the stored name now points to the JPEG at quality 64.
     */
    private fun compressFileAndUpdate(file: File) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val compressedImageFile = Compressor.compress(requireContext(), file) {
                    quality(64)
                    format(Bitmap.CompressFormat.JPEG)
                }
                compressedImageFile.copyTo(file, true)
            }
            addCapturedImage()
        }
    }

    private fun launchCamera() {
        // Ensure that there's a camera activity to handle the intent
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            // Stays null if there is no context or createImageFile throws IOException, and then
            // the camera is not started.
            var photoFile: File? = null
            try {
                photoFile = context?.let { context ->
                    ExportFileHelper(context).createImageFile().also {
                        fileName = it.name
                    }
                }
            } catch (e: IOException) {
                Toast.makeText(
                    context,
                    "Error occurred while creating the File: $e",
                    Toast.LENGTH_SHORT
                ).show()
            }
            photoFile?.let {
                // getUriForFile throws IllegalArgumentException when no FileProvider is configured
                // with this authority.
                val providerName = "${requireContext().packageName}.imageUploadFileProvider"
                captureUri = FileProvider.getUriForFile(
                    requireActivity(),
                    providerName,
                    it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
                // Request code 1 is the only code onActivityResult handles.
                startActivityForResult(takePictureIntent, 1)
            }
        } else {
            Toast.makeText(
                context,
                "There is no application that could handle a camera activity",
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * Returns false when the fragment has no context or the pictures directory is null.
     */
    private fun fileExists(name: String): Boolean {
        return context?.let { context ->
            val picturesDir = ExportFileHelper(context).getPicturesDir() ?: return@let false
            File(picturesDir.path, name).exists()
        } ?: false
    }

    /**
     * Selecting an item removes it from the host's store, then the list reloads to show the
     * change.
     */
    private val fileSelectListener = FileSelectionListener { fileModel ->
        fileListener.removeFile(fileModel)
        refreshFiles()
    }

    private fun loadFiles(): ArrayList<ReportFile> = this.fileListener.getFilesByCategory(fileType)

    override fun onResume() {
        super.onResume()
        refreshFiles()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.fileList).layoutManager =
            this.layoutManager

        // fileAdapter must be initialised before onResume calls refreshFiles, or the lateinit access
        // throws.
        fileAdapter = FileAdapter(this.context, this.fileType).apply {
            requireView().findViewById<RecyclerView>(R.id.fileList).adapter = this
            setSelectListener(fileSelectListener)
        }
        requireView().findViewById<LinearLayout>(R.id.addImageHolder).setOnClickListener(
            addClickListener
        )
        context?.let { context ->
            markExistingFiles(loadFiles(), context)
        }
    }

    open fun refreshFiles() {
        fileAdapter.updateFiles(loadFiles())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a result other than RESULT_OK, is ignored.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {

                if (captureUri == null) {
                    return
                }

                // Only the last path segment is kept, and getPictureFile resolves it again; a null
                // result skips compression and nothing is added.
                val fileName = File(captureUri?.path).name
                context?.let { context ->
                    ExportFileHelper(context).getPictureFile(fileName)?.also { file ->
                        compressFileAndUpdate(file)
                    }
                }
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast runs only when the context is an Activity; a failed cast is rethrown with a
        // message naming the activity.
        if (context is Activity) {
            try {
                fileListener = context as FileListener
            } catch (e: ClassCastException) {
                throw ClassCastException("$activity must implement FileListener")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(
            R.layout.fragment_form_image_loader,
            container,
            false
        )

        // Phone layouts scroll vertically and tablet layouts horizontally.
        layoutManager = if (!DeviceUtils.isTabletLayout(context)) {
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        } else {
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the adapter's select listener when the fragment's view is destroyed.
        fileAdapter.setSelectListener(null)
    }

    companion object
}
