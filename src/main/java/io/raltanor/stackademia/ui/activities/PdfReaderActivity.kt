/*
 * Shows a PDF paper that is either read from a local file or downloaded from a URL, and offers
 * toolbar actions on it. onCreate picks the source from intent extras. Both paths store the bytes
 * in paperBytes, pass them to the PDF view through loadPdfWithBytes and then build the menu with
 * setupToolbar. The RetrievePDFStream AsyncTask does the download and drives the shared pDialog
 * from the UI thread. Save, open-with and print all work from paperBytes, and the last two go
 * through one cache file written by saveBytesToFile. A bookmark change updates Realm and the icon
 * first, then the server, and reverts if that request fails.
 */
package io.raltanor.stackademia.ui.activities

import android.Manifest
import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.view.MenuItem
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.perf.network.FirebasePerfUrlConnection

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.databinding.ActivityPdfReaderBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.listeners.ResearcherStringListener
import io.raltanor.stackademia.util.CustomTypefaceSpan
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.Utils
import io.realm.Realm

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.net.URLConnection

import org.json.JSONException
import org.json.JSONObject

import unnamed.PDFDocumentAdapter

class PdfReaderActivity: BaseActivity() {
    private lateinit var binding: ActivityPdfReaderBinding
    /**
     * Holds this activity once onCreate has run. Later code force-unwraps it, so those calls
     * depend on onCreate having set it.
     */
    private var context: Context? = null
    private var paper: Paper? = null
    /**
     * Stays -1 when the intent has no paper_id extra, and is passed as-is to
     * Database.getArticleById.
     */
    private var paperId = -1
    private var currentFile: Uri? = null
    /**
     * Shared by the download task and saveBytesToFile. Each of them replaces it with a fresh
     * ProgressDialog rather than reusing the old one.
     */
    private var pDialog: ProgressDialog? = null
    private var fileUrl: String? = null
    private var toolbarSetup: Boolean = false
    /**
     * Kept so that a back press or onDestroy can cancel a download still in progress.
     */
    private var asyncTask: RetrievePDFStream? = null
    /**
     * The whole PDF held in memory. It is null until a load finishes, and it is null again after a
     * failed download because onPostExecute receives null. Save then writes nothing, and
     * saveBytesToFile returns early.
     */
    var paperBytes: ByteArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_reader)
        context = this

        // fileUrl wins over url: when both extras are present, the local file is read and no
        // download starts.
        val url = intent.getStringExtra("url")
        paperId = intent.getIntExtra("paper_id", -1)
        paper = Database.getArticleById(paperId, true)
        fileUrl = intent.getStringExtra("fileUrl")

        if (fileUrl != null) {
            //Local PDF
            val file = File(fileUrl!!)
            // The file length, taken as an Int, sizes the buffer so that the whole file is read in
            // one call.
            val size = file.length().toInt()

            //Convert to byte array
            val bytes = ByteArray(size)
            // Any failure here is only printed. paperBytes stays null and setupToolbar is skipped,
            // because it comes after the read.
            try {
                val buf = BufferedInputStream(FileInputStream(file))
                buf.read(bytes, 0, bytes.size)
                buf.close()

                paperBytes = bytes
                loadPdfWithBytes(bytes)
                // The local path builds the toolbar at once; the download path does this in
                // onPostExecute instead.
                setupToolbar()
                currentFile = Uri.parse(fileUrl!!)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (url != null) {
            // Network path: the task fetches the bytes on a background thread, and onPostExecute
            // does the PDF load and the toolbar setup.
            asyncTask = RetrievePDFStream()
            asyncTask?.execute(url)
        }

        // The navigation icon goes through onBackPressed, so it also cancels a running download.
        binding.toolbar.setNavigationOnClickListener { v -> onBackPressed() }

        Utils.applyFont(binding.root)
    }

    private fun setupToolbar() {
        binding.toolbar.inflateMenu(R.menu.pdf_view_menu)

        // The listener returns false for every item, so each click is reported as not consumed.
        binding.toolbar.setOnMenuItemClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData

            when(it.itemId) {
                // The new state is the inverse of the Realm-backed paper's isBookmarked. The
                // clicked MenuItem is passed so that its icon can be swapped.
                R.id.bookmark -> {
                    paper?.let { paper ->
                        val setBookmarked = !paper.isBookmarked
                        bookmarkToggleForPaper(setBookmarked, it)
                    }
                }
                R.id.copy_url -> {
                    paper?.let { paper ->
                        clip = ClipData.newPlainText("Paper URL", paper.url)
                        clipboard.setPrimaryClip(clip)
                        Snackbar.make(binding.toolbar, "Paper URL copied to clipboard", Snackbar.LENGTH_SHORT).show()
                    }
                }
                R.id.copy_doi -> {
                    paper?.let { paper ->
                        clip = ClipData.newPlainText("Paper DOI", paper.doi)
                        clipboard.setPrimaryClip(clip)
                        Snackbar.make(binding.toolbar, "Paper DOI copied to clipboard", Snackbar.LENGTH_SHORT).show()
                    }
                }
                R.id.open_with -> {
                    openWithOnClick()
                }
                // Request code 99 ties this request to onRequestPermissionsResult, which calls
                // savePdf once permission is granted.
                R.id.download -> {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 99)
                    else
                        savePdf()
                }
                R.id.share -> {
                    paper?.let {
                        sharePaperOnOtherApp(it)
                    }
                }
                // saveBytesToFile writes paperBytes to externalCacheDir/pdf/file.pdf, and the same
                // path is rebuilt here for the print adapter. If paperBytes is null, the early
                // return leaves whatever file is already at that path, if any.
                R.id.print -> {
                    saveBytesToFile()
                    val bytesPath = File(File(context!!.externalCacheDir, "pdf"), "file.pdf")
                    PDFDocumentAdapter.print(bytesPath, this)
                }
            }
            false
        }

        // Passes each menu title through Utils.setCharSequenceFont and stores the result back on
        // the item.
        for (i in 0 until binding.toolbar.menu.size()) {
            binding.toolbar.menu.getItem(i).title = Utils.setCharSequenceFont(binding.toolbar.menu.getItem(i).title)
        }

        // Item 0 is treated as the bookmark entry, and its icon follows isBookmarked. When paperId
        // found no paper, menu group 0 is removed instead.
        paper?.let {
            val bookmarkItem = binding.toolbar.menu.getItem(0)
            if (it.isBookmarked) bookmarkItem.setIcon(R.drawable.ic_bookmark_tick)
            else bookmarkItem.setIcon(R.drawable.tab_bar_bookmarks)
        } ?: run { binding.toolbar.menu.removeGroup(0) }

        toolbarSetup = true
    }

    /**
     * Used by both the load and the error listener, so the dialog closes however the PDF view
     * finishes. Nothing is done while the activity is finishing.
     */
    private fun hideProgressDialog() {
        if (!isFinishing && pDialog != null)
            pDialog?.dismiss()
    }

    /**
     * Only code 99 is handled here, and a denial does nothing. Every other code goes to the
     * superclass.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 99) {
            if (grantResults.isNotEmpty() && grantResults.get(0) == PackageManager.PERMISSION_GRANTED)
                savePdf()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Writes paperBytes as "<paper id>.pdf" into a subfolder of the public Downloads folder. On Q
     * and later it goes through MediaStore; on earlier versions it writes the file directly and
     * registers it with DownloadManager. With no paper the id interpolates as "null", which gives
     * "null.pdf".
     */
    private fun savePdf() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.TITLE, "${paper?.id}.pdf");
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "${paper?.id}.pdf");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
            // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, so a clock reading of
            // 12,345 ms stores 12 and 12,345.
            values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
            values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + "Researcher")

            val resolver = contentResolver
            // insert returns null when the provider refuses the row. In that case nothing is
            // written and no message appears.
            val uri = resolver.insert(MediaStore.Files.getContentUri("external"), values) ?: return

            var output: OutputStream? = null
            try {
                val fd = resolver.openFileDescriptor(uri, "w") ?: return

                // Write errors are caught and printed here, so they never reach the delete in the
                // outer catch.
                try {
                    val fos = FileOutputStream(fd.fileDescriptor)
                    paperBytes?.let { fos.write(it) }
                    fos.flush()
                    fos.close()
                    fd.close()

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // values is cleared so that this update sets only IS_PENDING to 0.
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(uri, values, null, null)

                // The stream is opened only to check that the uri can be written. A null result
                // takes the IOException path below.
                output = resolver.openOutputStream(uri)

                if (output == null) throw IOException("Failed to get output stream.")

                val message = "${paper?.id}.pdf saved to downloads"
                val snack = Snackbar.make(binding.toolbar, message, Snackbar.LENGTH_SHORT)
                snack.show()

            } catch (e: IOException) {
                // Don't leave an orphan entry in the MediaStore
                resolver.delete(uri, null, null)
                // Rethrown after the delete, so the exception leaves savePdf and also the menu
                // click handler.
                throw e
            } finally {
                output?.close()
            }
        } else {
            try {
                // Before Q the file goes straight into the public Downloads directory, which
                // relies on the WRITE_EXTERNAL_STORAGE request in the menu handler.
                val path = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Researcher")
                if (!path.exists()) {
                    path.mkdirs()
                }

                val file = File(path, "${paper?.id}.pdf")

                val output = FileOutputStream(file)
                paperBytes?.let { output.write(it) }
                output.flush()
                output.close()

                val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // Uses the file name as the title and the paper title as the description. It lets
                // the media scanner index the file and shows a notification.
                downloadManager.addCompletedDownload("${paper?.id}.pdf", paper?.title, true, "application/pdf", file.absolutePath, file.length(), true)

                val message = "${paper?.id}.pdf saved to downloads"
                val snack = Snackbar.make(binding.toolbar, message, Snackbar.LENGTH_SHORT)
                snack.show()

            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Logs the action, then updates Realm and the icon at once before calling the server. If the
     * call fails, updateBookmark runs with the opposite value, so the stored state and the icon go
     * back to what they were.
     */
    private fun bookmarkToggleForPaper(bookmark: Boolean, menuItem: MenuItem) {
        if (context != null) {
            val segmentEvents = SegmentEvents.getInstance(context!!)
            segmentEvents.logArticleView("pdf_reader", paper?.id, null, null, null, null, null, UserPrefs.getInstance().viewChoice, if (bookmark) "bookmark" else "unbookmark", null, null, null, null, null, null)
        }

        updateBookmark(bookmark, menuItem)
        ResearcherAPI.bookmarkPaper(paper?.id, bookmark) { success, response ->
            if (!success) {
                updateBookmark(!bookmark, menuItem)
            }
        }
    }

    /**
     * The bookmark state is stored as bookmarked_date: the current time in seconds when set, 0
     * when cleared. A failed transaction is cancelled and logged, but the icon below still
     * changes.
     */
    private fun updateBookmark(bookmark: Boolean, menuItem: MenuItem) {
        val realm = Realm.getDefaultInstance()
        try {
            realm.beginTransaction()
            paper?.bookmarked_date = if (bookmark) System.currentTimeMillis()/1000 else 0
            paper?.let{ realm.copyToRealmOrUpdate(it) }
            realm.commitTransaction()
        } catch (e: Exception) {
            if (realm.isInTransaction) {
                realm.cancelTransaction()
                Utils.logCustomRealmTransactionEvent("bookmark/unbookmark_paper", "paper_id", "${paper?.id}")
            }
        } finally {
            // The instance from getDefaultInstance is closed on every path.
            if (!realm.isClosed) realm.close()
        }

        if (bookmark) menuItem.setIcon(R.drawable.ic_bookmark_tick)
        else menuItem.setIcon(R.drawable.tab_bar_bookmarks)
    }

    private val loadingListener = OnLoadCompleteListener {
        hideProgressDialog()
    }

    private val errorListener = OnErrorListener {
        hideProgressDialog()
    }

    /**
     * page is zero-based, so page 0 of 12 shows as "Page 1 / 12".
     */
    private val onPageChangeListener = OnPageChangeListener { page, pageCount ->
        binding.title.text = String.format("%s %s / %s", "Page", page + 1, pageCount)
    }

    /**
     * cancel(true) interrupts the task's thread. A cancelled AsyncTask calls onCancelled in place
     * of onPostExecute, so no PDF is loaded afterwards.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        asyncTask?.cancel(true)
    }

    /**
     * Dismisses a showing dialog before the window goes away, and cancels the download so that
     * onPostExecute never runs on a destroyed activity.
     */
    override fun onDestroy() {
        if (pDialog?.isShowing == true) pDialog?.dismiss()

        asyncTask?.cancel(true)
        super.onDestroy()
    }

    /**
     * An inner class, so it reads and writes the activity's pDialog, paper and paperBytes.
     * doInBackground returns null on any IOException, including the "Download failed" one thrown
     * by downloadUrl. onPostExecute passes that null to the PDF view and still builds the toolbar.
     */
    inner class RetrievePDFStream : AsyncTask<String, Int, ByteArray?>() {
        override fun doInBackground(vararg strings: String): ByteArray? {
            return try {
                downloadUrl(URL(strings[0]))
            } catch (e: IOException) {
                return null
            }
        }

        /**
         * Only a showing dialog is updated. Values are percentages measured against its max of
         * 100.
         */
        override fun onProgressUpdate(vararg progress: Int?) {
            if (progress.isNotEmpty() && progress[0] != null && !isFinishing && pDialog?.isShowing == true)
                pDialog?.setProgress(progress[0]!!)
        }

        override fun onPostExecute(bytes: ByteArray?) {
            paperBytes = bytes
            loadPdfWithBytes(bytes)
            // onPostExecute already runs on the UI thread, so runOnUiThread runs this block at
            // once.
            runOnUiThread { setupToolbar() }
        }

        /**
         * Streams the URL into memory while the dialog moves from "Connecting..." to a download
         * bar, and it logs a start event and a complete event. The complete event is logged
         * whether or not the read failed, and a failure only surfaces afterwards as a thrown
         * exception.
         */
        private fun downloadUrl(url: URL) : ByteArray {
            val output = ByteArrayOutputStream()
            var connection: URLConnection? = null
            var fileLength = 0
            var total = 0
            var failed = true
            var size = -1
            try {
                // This runs on the background thread, so dialog work is posted to the UI thread. A
                // showing dialog is dismissed and replaced with a new one.
                runOnUiThread() {
                    val stringBuilder = SpannableString("Connecting...")
                    // The span end of 13 is the length of "Connecting...", so the font covers the
                    // whole message.
                    stringBuilder.setSpan(CustomTypefaceSpan("", FontManager.getFontManager().avenirBookFont), 0, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    if (pDialog?.isShowing == true) {
                        if (!isFinishing)
                            pDialog?.dismiss()
                        pDialog = ProgressDialog(context)
                    }
                    if (pDialog == null) pDialog = ProgressDialog(context)
                    pDialog?.setMessage(stringBuilder)
                    pDialog?.setIndeterminate(false)
                    pDialog?.max = 100
                    pDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                    pDialog?.setCancelable(true)
                    pDialog?.show()
                }

                connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                connection.connect()

                // contentLength is -1 when the server sends no length. The dialog below then uses
                // an indeterminate spinner in place of a horizontal bar.
                fileLength = connection.contentLength

                val `is`: InputStream = connection.getInputStream()

                if (!isFinishing) {
                    runOnUiThread {
                        val stringBuilder = SpannableString("Downloading paper. Please wait...")
                        // The span end of 33 is the length of "Downloading paper. Please wait...".
                        stringBuilder.setSpan(CustomTypefaceSpan("", FontManager.getFontManager().avenirBookFont), 0, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                        if (pDialog?.isShowing == true) {
                            if (!isFinishing)
                                pDialog?.dismiss()
                            pDialog = ProgressDialog(context)
                        }
                        if (pDialog == null) pDialog = ProgressDialog(context)
                        pDialog?.setMessage(stringBuilder)
                        pDialog?.setIndeterminate(fileLength <= 0)
                        pDialog?.max = 100
                        pDialog?.setProgressStyle(if (fileLength > 0) ProgressDialog.STYLE_HORIZONTAL else ProgressDialog.STYLE_SPINNER)
                        pDialog?.setCancelable(true)
                        pDialog?.show()
                    }
                }

                // log download start
                try {
                    val metadata = JSONObject()
                    metadata.put("type", "pdf")
                    metadata.put("size", fileLength)
                    metadata.put("completed", 0)
                    val urlString = url.toExternalForm()
                    // The logged URL is capped at 100 characters, so a 150-character URL is logged
                    // as its first 100.
                    metadata.put("requested_url", if (urlString.length < 100) urlString else urlString.substring(0, 100))
                    metadata.put("paper_id", paper?.id)
                    if (context != null) {
                        val segmentEvents = SegmentEvents.getInstance(context!!)
                        segmentEvents.logDownloadPDF("pdf_reader", "start", metadata)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }


                // Reads in 1 KB chunks, and after each chunk size holds the percentage received.
                // For example, 51,200 of 204,800 bytes gives 51,200*100/204,800 = 25. The Long
                // multiply keeps total*100 from overflowing an Int on large files.
                val data = ByteArray(1024)
                var count: Int
                while (`is`.read(data).also { count = it } != -1) {
                    total += count
                    // publishing the progress
                    size = (total * 100L / fileLength).toInt()
                    publishProgress(size)
                    output.write(data, 0, count)
                }

                `is`.close()

                output.flush()
                output.close()

                failed = false

            } catch (e: IOException) {
                e.printStackTrace()
                failed = true
            }

            // size stays -1 only when the stream gave no bytes at all. A successful but empty read
            // is reported as 100.
            if (failed == false && size == -1) size = 100

            val metadata = JSONObject()
            try {
                metadata.put("type", "pdf")
                metadata.put("size", fileLength)
                metadata.put("completed", size)
                val urlString = url.toExternalForm()
                metadata.put("requested_url", if (urlString.length < 100) urlString else urlString.substring(0, 100))
                metadata.put("paper_id", paper?.id)

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            if (context != null) {
                val segmentEvents = SegmentEvents.getInstance(context!!)
                segmentEvents.logDownloadPDF("pdf_reader", "complete", metadata)
            }

            // Throwing after the log lets the complete event record the partial percentage.
            // doInBackground turns this exception into null.
            if (failed) throw IOException("Download failed")
            return output.toByteArray()
        }
    }

    /**
     * Writes paperBytes to the cache file and exposes it through the FileProvider with the
     * authority packageName + ".fileprovider". It then opens a chooser for ACTION_VIEW with the
     * PDF type, and IOExceptions from the write are only printed.
     */
    private fun openWithOnClick() {
        var path: Uri? = null
        try {
            saveBytesToFile()
            val bytesPath = File(File(context!!.externalCacheDir, "pdf"), "file.pdf")
            path = FileProvider.getUriForFile(context!!, packageName + ".fileprovider", bytesPath)
            val intent = Intent(Intent.ACTION_VIEW, path)
            intent.data = path
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            // setDataAndType sets the data and the MIME type together, because setting the data on
            // its own clears the type.
            intent.setDataAndType(path, "application/pdf")
            val openWith = Intent.createChooser(intent, "Open Paper")
            openWith.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

            // Each package that can handle the view intent is also granted read access to the uri
            // directly.
            val resInfoList = context!!.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                context!!.grantUriPermission(packageName, path, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            try {
                startActivityForResult(openWith, 100)
            } catch (e: ActivityNotFoundException) {
                // Shown when no installed app can handle the chooser intent.
                Toast.makeText(this, "You need a PDF Reader to view this document.", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: Throwable) {
                (e as java.lang.Throwable).printStackTrace()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Writes paperBytes to externalCacheDir/pdf/file.pdf, overwriting any earlier copy, while an
     * uncancellable spinner is shown. It does nothing when paperBytes is null. It runs on the
     * calling thread, so the dialog is shown and dismissed within the same call, and write errors
     * propagate to the caller.
     */
    @Throws(IOException::class)
    private fun saveBytesToFile() {
        if (paperBytes == null) return

        val spannableString = CustomTypefaceSpan("", FontManager.getFontManager().avenirBookFont)
        val stringBuilder = SpannableString("Preparing paper. Please wait...")
        // The span end of 31 is the length of "Preparing paper. Please wait...".
        stringBuilder.setSpan(spannableString, 0, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (!isFinishing && pDialog != null)
            pDialog?.dismiss()
        pDialog = ProgressDialog(context)
        pDialog?.setMessage(stringBuilder)
        pDialog?.setIndeterminate(true)
        pDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        pDialog?.setCancelable(false)
        pDialog?.show()

        val pdf = File(context!!.externalCacheDir, "pdf")
        // mkdirs does nothing when the folder already exists, so repeated calls are harmless.
        pdf.mkdirs()
        val file = File(pdf, "file.pdf")

        val output: OutputStream = FileOutputStream(file)
        val bufferedOutputStream = BufferedOutputStream(output)

        //Write bytes to the output stream
        paperBytes?.let { bufferedOutputStream.write(it) }
        bufferedOutputStream.flush()
        bufferedOutputStream.close()

        if (!isFinishing && pDialog != null) pDialog?.dismiss()
        currentFile = Uri.parse(file.toString())
    }

    /**
     * Shows a non-cancellable dialog while ResearcherAPI.getDynamicLink fetches a link for the
     * paper. On success with non-empty data, it logs the share and opens a plain-text share
     * chooser with the title and the link. The dialog is dismissed in both branches.
     */
    private fun sharePaperOnOtherApp(paper: Paper) {
        val msg = getString(R.string.please_wait)
        val dialog = Utils.showProgressDialogWithCustomFont(this, "Getting paper's details", msg, true, false)

        ResearcherAPI.getDynamicLink(paper.id, object : ResearcherStringListener {
            override fun onComplete(success: Boolean, message: String, data: String?) {
                if (success && !Utils.isStringNullOrEmpty(data)) {
                    val text = "${paper.title}\n\n$data\n\n- via Researcher (@ExamplePapersApp)"
                    val segmentEvents = SegmentEvents.getInstance(applicationContext)
                    segmentEvents.logSharePaper("external_share", paper.id, null, null, null, "pdf_reader", null)

                    //Share link
                    val intent = Intent(android.content.Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, paper.title)
                    intent.putExtra(Intent.EXTRA_TEXT, text)
                    startActivity(Intent.createChooser(intent, "Share"))

                } else {
                    Toast.makeText(this@PdfReaderActivity, "Unable to share link", Toast.LENGTH_SHORT).show()
                }

                if (!isFinishing && dialog.isShowing) dialog.dismiss()
            }
        })
    }

    /**
     * Sets up vertical scrolling, a width fit for each page, spacing of 4 and page 0 as the
     * starting page. Load and error both close the progress dialog, and page changes update the
     * title. A link with a URI opens WebViewActivity, with the URL stored under a key read from a
     * string resource; a link without one does nothing.
     */
    private fun loadPdfWithBytes(bytes: ByteArray?) {
        binding.pdfView.fromBytes(bytes)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .defaultPage(0)
            .onLoad(loadingListener)
            .onError(errorListener)
            .enableAnnotationRendering(true)
            .enableAntialiasing(true)
            .nightMode(false)
            .autoSpacing(false)
            .pageFitPolicy(FitPolicy.WIDTH)
            .fitEachPage(true)
            .spacing(4)
            .linkHandler { link ->
                val uri = link.link.uri

                if (uri != null) {
                    // open the uri in the in-app web view
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra(resources.getString(R.string.web_view_url), uri.toString())
                    startActivity(intent)
                }
            }
            .onPageChange(onPageChangeListener)
            .load()
    }
}
