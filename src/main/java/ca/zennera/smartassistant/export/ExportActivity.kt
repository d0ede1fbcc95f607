/*
 * Shows the export screen for one stored report. It loads the report named by the intent's report
 * type, writes an Excel workbook and a PDF for it into the cache directory on a background thread,
 * and then swaps the loading view for the results layout. writeFiles fills the file fields and
 * share depends on them, so sharing is only valid after the export has finished. Printing renders
 * the report through a print adapter rather than reading the saved PDF. Back and the up arrow both
 * open a dialog offering the home screen, the form again, or staying here.
 */
package ca.zennera.smartassistant.export

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import common.BaseActivity
import common.ViewIds
import ca.zennera.smartassistant.leakDetector.R
import ca.zennera.smartassistant.models.Report
import ca.zennera.smartassistant.ui.HomeActivity
import app.report.export.ReportExporter
import files.LogoLoader
import files.ReportFileNamer
import pdf.ReportPdfBuilder
import app.pdf.ReportPrintAdapter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import storage.ReportStoreImpl
import reports.ReportType
import app.export.DateFormatter
import app.export.ExportFileHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class ExportActivity : BaseActivity() {

    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Both files are lateinit and assigned on the computation thread in writeFiles; reading either
     * one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var excelFile: File
    private lateinit var pdfFile : File
    /**
     * Stays an empty Report when the intent carries no report type.
     */
    private var report:Report = Report()
    private var reportType: ReportType? = null
    private var logo: Bitmap? = null

    /**
     * Uses the styled dialog builder on Lollipop and later. Home clears the activities above
     * HomeActivity, edit form finishes through the default back handling and returns to the
     * previous screen, and close only dismisses the dialog.
     */
    override fun onBackPressed() {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) AlertDialog.Builder(this, R.style.CustomAlertDialog) else AlertDialog.Builder(this))
                .setMessage(getString(R.string.dialog_report_message_on_exit))
                .setPositiveButton(getString(R.string.dialog_home_menu)) { dialog: DialogInterface?, which: Int ->
                    val intent = Intent(this, HomeActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                .setNegativeButton(getString(R.string.dialog_edit_form)) { dialog: DialogInterface?, which: Int -> super.onBackPressed() }
                .setNeutralButton(getString(R.string.close), null)
                .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The logo is loaded before the export starts because both the PDF builder and the print
        // adapter take it.
        logo = LogoLoader(cacheDir).load()
        setContentView(R.layout.activity_export)

        // Loads the report of the requested type
        val reportTypeStr = intent.getStringExtra("REPORT_TYPE_KEY")
        // valueOf throws IllegalArgumentException for a name that is not a ReportType constant; a
        // missing extra leaves reportType null.
        if (reportTypeStr != null) reportType = ReportType.valueOf(reportTypeStr)
        reportType?.let { type ->
            report = ReportStoreImpl(type, this).get()
        }

        generateReports()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.export))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels the export subscription, so its callbacks never touch views after the
        // activity is gone.
        disposables.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun generateReports() {
        // Single.create routes any exception thrown inside writeFiles to the error handler below.
        // Results arrive on the main thread because they change views.
        Single.create { emitter: SingleEmitter<Boolean> -> writeFiles(this, emitter) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ completed: Boolean -> showExportResults(this, completed)}, { e: Throwable ->
                // A failed export leaves the loading view and says so; print and share stay hidden.
                e.printStackTrace()
                findViewById<View>(ViewIds.loadingView).visibility = View.GONE
                Toast.makeText(this, R.string.export_failed, Toast.LENGTH_LONG).show()
            })
            .let{ disposables.add(it) }
    }

    private fun writeFiles(context: Context, emitter:SingleEmitter<Boolean>){

        val fileNamer = ReportFileNamer(context, reportType)
        // Both files take the same name from the report time and differ only by extension. The
        // workbook is written before the PDF, so a failure in it means no PDF is produced.
        excelFile = File(cacheDir, fileNamer.fileName(report.dateTimeUTC,"xlsx"))

        val reportExporter = ReportExporter(context, fileNamer.title(), report)
        val wb = reportExporter.buildWorkbook()
        reportExporter.saveWorkbook(wb, excelFile)

        pdfFile = File(cacheDir, fileNamer.fileName(report.dateTimeUTC,"pdf"))
        val pdfWriter = ReportPdfBuilder(this, report, logo)
        val doc = pdfWriter.build()
        pdfWriter.write(doc, pdfFile)

        // Success is signalled only after both files are on disk.
        emitter.onSuccess(true)
    }

    private fun showExportResults(context: Context, completed:Boolean){

        findViewById<View>(ViewIds.loadingView).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds.resultsLayout).visibility = View.VISIBLE
    }

    fun onPrint(view: View) {
        val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
        val jobName: String = getString(R.string.app_name) + " Document"

        // Sets the 5x8 index-card size as the default paper; the user can still change it in the
        // print dialog.
        val printAttrs = PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.NA_INDEX_5X8).build()

        printManager.print(jobName, ReportPrintAdapter(this, report, logo), printAttrs)
    }

    fun share(view: View){
        Toast.makeText(this, "Sharing Report Files", Toast.LENGTH_SHORT).show()
        // Email sharing is chosen only when the tapped view is email_share; any other view using
        // this handler takes the non-email path.
        val emailShare = view.id == R.id.email_share
        // The title comes from the report type, as the file names in writeFiles do.
        val title = "${ReportFileNamer(this, reportType).title()} - ${DateFormatter().format(report.dateTimeUTC)}"

        val fileHelper = ExportFileHelper(this)
        // The report's own attached files are sent along with the PDF and the workbook, and the
        // same title string is passed twice.
        fileHelper.sharePdf(pdfFile, excelFile, report.files, emailShare, title, title)
    }
}
