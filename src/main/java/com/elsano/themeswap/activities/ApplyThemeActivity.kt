/*
 * Lets the user pick an .mtz theme archive, unpacks it into a project folder, and lists the
 * unpacked projects with their preview images. Every path goes through myDirectory, which onCreate
 * creates, so the other methods must run after onCreate. Picking a file through request code 777
 * clears the output, temp and project folders before unzipping, so that flow keeps only the new
 * project; the unzip task gets this activity as its onFinish, and onFinishTask then refreshes the
 * list. A path passed in the intent skips the picker and unpacks at once, while request code 45
 * hands a chosen .mtz to the system theme manager instead.
 */
package com.elsano.themeswap.activities

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.nbsp.materialfilepicker.MaterialFilePicker
import com.elsano.themeswap.R
import com.elsano.themeswap.adapters.PreviewThemesAdapter
import com.elsano.themeswap.adapters.ProjectAdapter
import com.elsano.themeswap.models.MTZThemePreview
import com.elsano.themeswap.models.ProjectData
import com.elsano.themeswap.mtz.Desc
import com.elsano.themeswap.utils.MyDirectory
import com.elsano.themeswap.utils.onFinish
import com.elsano.themeswap.utils.unzip
import com.elsano.themeswap.utils.zip
import com.soepic.sefancytoast.FancyToast
import org.apache.commons.io.FileUtils
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.Objects
import java.util.regex.Pattern

/**
 * Implements onFinish so it can be passed as the completion listener to the unzip task; as a click
 * listener it only reacts to upload_button.
 */
class ApplyThemeActivity : AppCompatActivity(), onFinish, View.OnClickListener {

    /**
     * Created in onCreate; every method below dereferences it with !!, so none may run before
     * that.
     */
    var myDirectory: MyDirectory? = null

    // Dialog
    private var unpackDialog: AlertDialog? = null
    var adapter: ProjectAdapter? = null
    private var listview: ListView? = null
    private lateinit var selector: FloatingActionButton
    private lateinit var themeTitle: TextView
    /**
     * Holds the title of the first project that getList parsed.
     */
    private var themeName: String? = null

    /**
     * getList replaces this with a fresh list for each project before getData appends to it, so
     * previews from an earlier refresh are not kept.
     */
    private var previewArrayList: ArrayList<MTZThemePreview>? = null
    private var previewAdapter: PreviewThemesAdapter? = null
    /**
     * Overlay shown while a theme is being unpacked; onCreate, onFinishTask or timeOut hide it.
     */
    private var loading: LinearLayout? = null

    /**
     * Calls onBackPressed before the default handling, so the toolbar up arrow acts like Back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme)
        myDirectory = MyDirectory(applicationContext)
        selector = findViewById(R.id.selector)
        themeTitle = findViewById(R.id.tvTitle)
        loading = findViewById(R.id.loading_layout)

        val tool_bar = findViewById<Toolbar>(R.id.toolbarTheme)


        // ToolBar Setup
        tool_bar.title = "Themes"
        tool_bar.setTitleTextColor(resources.getColor(R.color.headingText))
        tool_bar.setBackgroundResource(R.drawable.shapefortoolbar)
        setSupportActionBar(tool_bar)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        listview = findViewById(R.id.projectlist)

        // A caller may pass an .mtz path as the "path" extra; then the picker button is hidden and
        // unpacking starts at once, otherwise the existing projects are listed and the picker is
        // wired up.
        val path = intent.getStringExtra("path")

        if (path != null) {
            selector.visibility = View.GONE
            applymtz(path)
            themeTitle.text = ""
        } else {
            ListThemes()
            selectTheme()

            zip.directory(applicationContext)
        }

        // A handed-in theme keeps the loading view until onFinishTask hides it.
        if (path == null) loading!!.visibility = View.GONE

    }

    /**
     * Clears every existing project first, so the handed-in theme replaces them rather than
     * joining them.
     */
    private fun applymtz(path: String) {
        loading!!.visibility = View.VISIBLE
        deleteAllThemes()
        unZipTheme(path)
    }

    /**
     * Hides the loading overlay after 7 seconds if it is still visible, whatever state the unpack
     * is in.
     */
    fun timeOut() {
        Handler().postDelayed({ if (loading!!.visibility == View.VISIBLE) loading!!.visibility = View.GONE }, 7000)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.themes_menu, menu)
        menu.findItem(R.id.searchActionbar)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only action_delete is handled here, and deletion runs only after the user confirms with
        // Yes; the call still falls through to the default handler.
        if (item.itemId == R.id.action_delete) {
            val adb = AlertDialog.Builder(this)
            adb.setTitle("Clear all Themes?")
            adb.setMessage("This will clear all your themes and its data." + "Do you want to delete all themes?")
            adb.setPositiveButton(
                "Yes"
            ) { dialog, which -> deleteAllThemes() }
            adb.setNegativeButton(
                "No"
            ) { dialog, which -> }
            adb.create().show()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Each folder is deleted in its own try block, so a failure on one still lets the others be
     * removed. getList then recreates an empty project folder and resets the list before the
     * prompt title is set.
     */
    private fun deleteAllThemes() {
        val outputDir = myDirectory!!.outputDir
        val temp = File(outputDir)
        try {
            FileUtils.deleteDirectory(temp)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val temporaryDir = myDirectory!!.tempDir
        val temporary = File(temporaryDir)
        try {
            FileUtils.deleteDirectory(temporary)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val path = myDirectory!!.projectDir
        val dir = File(path)
        try {

            FileUtils.deleteDirectory(dir)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        getList()
        themeTitle.text = "Tap (+) to add theme"
    }

    /**
     * Collects only the .jpg files of one folder under the app's external files dir, each with its
     * file name and last-modified date, into previewArrayList; other files are skipped and a
     * missing folder adds nothing. The caller must create previewArrayList first.
     */
    private fun getData(dir: String): ArrayList<MTZThemePreview>? {
        val root = File(applicationContext.getExternalFilesDir(""), dir)
        if (root.exists()) {
            val files = root.listFiles()
            for (singleFile in files) {
                val preview = MTZThemePreview()
                val filePath = singleFile.path
                val fileName = singleFile.name
                preview.date = Date(singleFile.lastModified())
                if (filePath.endsWith(".jpg")) {
                    preview.thumbnail = Uri.fromFile(singleFile)
                    preview.imgName = fileName
                    // Every preview gets the shared preview directory rather than the folder it
                    // was read from.
                    preview.directoryName = myDirectory!!.previewDir
                    previewArrayList!!.add(preview)
                }
            }
        }
        return previewArrayList
    }

    /**
     * Each tap deletes the output folder and makes sure the temp folder exists, then opens the
     * picker limited to names ending in .mtz; the choice comes back to onActivityResult under
     * request code 777.
     */
    private fun selectTheme() {
        selector.setOnClickListener {


            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                val path = myDirectory!!.outputDir
                val dir = File(path)
                try {
                    FileUtils.deleteDirectory(dir)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                try {
                    val temporaryDir = myDirectory!!.tempDir
                    val tempDir = File(temporaryDir)
                    if (!tempDir.exists()) {
                        tempDir.mkdirs()
                    }
                    MaterialFilePicker()
                        .withActivity(this)
                        .withRequestCode(777)
                        .withCloseMenu(true)
                        .withHiddenFiles(false)
                        .withTitle("Choose .mtz file")
                        .withFilter(Pattern.compile(".*\\.mtz$"))
                        .withFilterDirectories(false)
                        .withHiddenFiles(false)
                        .start()
                } catch (e: ActivityNotFoundException) {
                    // If no activity can handle the picker, the failure is only logged and nothing
                    // else happens.
                    Log.e("Choose Other", "Choose from internal file manager")
                }

            } else {
                val path = myDirectory!!.outputDir
                val dir = File(path)
                try {
                    FileUtils.deleteDirectory(dir)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                try {
                    val temporaryDir = myDirectory!!.tempDir
                    val tempDir = File(temporaryDir)
                    if (!tempDir.exists()) {
                        tempDir.mkdirs()
                    }
                    MaterialFilePicker()
                        .withActivity(this)
                        .withRequestCode(777)
                        .withCloseMenu(true)
                        .withHiddenFiles(false)
                        .withTitle("Choose .mtz file")
                        .withFilter(Pattern.compile(".*\\.mtz$")) // Filtering files and directories by file name using regexp
                        .withFilterDirectories(false)
                        .withHiddenFiles(false)
                        .start()
                } catch (e: ActivityNotFoundException) {
                    Log.e("Choose Other", "Choose from internal file manager")
                }

            }
        }
    }

    private fun ListThemes() {
        getList()
    }

    /**
     * Rebuilds the project list from scratch: it creates the project folder if missing, then reads
     * description.xml in each subfolder through Desc.getDesc. A folder whose description fails to
     * load is skipped by the inner catch, and a null result from listFiles is caught as
     * NullPointerException, which leaves an empty list.
     */
    fun getList() {
        val path = myDirectory!!.projectDir
        val check = File(path)
        if (!check.exists()) {
            check.mkdirs()
        }
        val all_list: ArrayList<ProjectData> = ArrayList()
        try {
            val dirs = Objects.requireNonNull(check.listFiles())
            for (d in dirs) {
                try {
                    val desc = Desc.getDesc("$d/description.xml", applicationContext)
                    all_list.add(desc)
                    // Title and previews always come from the first project parsed, so with
                    // several projects the header and preview strip show that one, rebuilt on each
                    // later pass.
                    themeName = all_list[0].title
                    themeTitle.text = themeName
                    previewArrayList = ArrayList()
                    previewAdapter =
                        PreviewThemesAdapter(this@ApplyThemeActivity, getData("/.ThemeSwap/Project/" + File(all_list[0].uriData).name + "/preview/"))
                    val recyclerView = findViewById<RecyclerView>(R.id.ptheme_rv)
                    recyclerView.layoutManager = LinearLayoutManager(this@ApplyThemeActivity, RecyclerView.HORIZONTAL, false)
                    recyclerView.adapter = previewAdapter
                    Log.e("adapter count ", previewAdapter!!.itemCount.toString() + " " + "/.ThemeSwap/Project/" + all_list[0].title + "/preview/")
                } catch (e: Exception) {
                    Log.e("HI", "HELLO")
                }
            }
        } catch (e: NullPointerException) {
            Log.e("null", "nullexception")
        }
        // The list adapter is replaced even when nothing was found, so an emptied folder clears
        // the visible list.
        adapter = ProjectAdapter(this@ApplyThemeActivity, all_list)
        listview!!.adapter = adapter
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == 777) {
            // The picker returns the chosen path in the result_file_path extra.
            val theme_path = data!!.getStringExtra("result_file_path")
            Log.e("Theme Path", "theme path= $theme_path")
            val fileName = File(theme_path).name
            // The check only needs the name to end in mtz, so theme.mtz passes; a match wipes all
            // existing projects before unzipping.
            if (fileName.endsWith("mtz")) {
                deleteAllThemes()
                unZipTheme(theme_path)
            } else {
                Toast.makeText(this, "Not an MTZ File", Toast.LENGTH_SHORT).show()
            }
        }
        // Request code 45 hands the file to the system theme manager instead of unpacking it.
        if (requestCode == 45) {
            val theme_path = data?.data?.path
            Log.e("Theme Path", "theme path= $theme_path")
            // Turns a document URI path into a file path: with external storage at
            // /storage/emulated/0, /document/primary:Themes/x.mtz becomes
            // /storage/emulated/0/Themes/x.mtz.
            val new_path = Environment.getExternalStorageDirectory().path + theme_path?.replace("document/primary:", "")
            Log.e("Theme new  Path", "theme path= $new_path")
            if (new_path.endsWith(".mtz")) {
                val builder: AlertDialog.Builder =
                    AlertDialog.Builder(this, R.style.MyDialogTheme)
                val inflater: LayoutInflater = LayoutInflater.from(this)
                val view: View = inflater.inflate(R.layout.unpacking_dialog, null)
                unpackDialog = builder.create()
                unpackDialog!!.setView(view)
                view.findViewById<TextView>(R.id.heading).text = "Packing Theme..."
                // The user cannot cancel the progress dialog.
                unpackDialog!!.setCancelable(false)
                unpackDialog!!.show()
                val builder1: AlertDialog.Builder = AlertDialog.Builder(this, R.style.dlog)
                builder1.setTitle("Theme Packed. Apply Now?")
                builder1.setCancelable(false)

                // Proceed opens the ApplyThemeForScreenshot activity in com.android.thememanager
                // by explicit component, with the file path in theme_file_path, and then closes
                // this activity; if that component is absent, the user gets an Unsupported Device
                // toast.
                builder1.setPositiveButton("Proceed") { dialog, which ->
                    try {
                        val intent = Intent("android.intent.action.MAIN")
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.component = ComponentName.unflattenFromString("com.android.thememanager/com.android.thememanager.ApplyThemeForScreenshot")
                        val bundle = Bundle()
                        bundle.putString("theme_file_path", new_path)
                        bundle.putString("api_called_from", "com.android.thememanager")
                        intent.putExtras(bundle)
                        startActivity(intent)
                        finish()
                    } catch (e2: ActivityNotFoundException) {
                        Toast.makeText(
                            applicationContext,
                            "Unsupported Device",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                builder1.setNegativeButton(
                    "Cancel"
                ) { dialog, id -> }
                builder1.create().show()
            } else {
                Toast.makeText(this, "Not an MTZ File", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Unpacks into a project folder named after the archive minus its last extension, so Dark.mtz
     * goes to projectDir/Dark. If that folder already exists, the user must confirm, and the
     * archive then goes to Dark_copy instead; a name with no dot is ignored.
     */
    fun unZipTheme(zipPath: String?) {
        val file = File(zipPath)
        val i = file.name.lastIndexOf(".")
        if (i != -1) {
            val folderName = file.name.substring(0, i)
            // The task is built up front but runs only when no folder of that name exists; this
            // activity is passed as both the context and the onFinish listener.
            val task = unzip.UnzipTask(this, this, file, myDirectory!!.projectDir + "/" + folderName)
            if (cekProjectName(folderName)) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Existing File")
                builder.setMessage("This \"$folderName\" already exist.")
                builder.setNegativeButton("Cancel") { dialog, which -> }
                builder.setPositiveButton("Continue") { dialog, which ->
                    unzip.UnzipTask(this@ApplyThemeActivity, this@ApplyThemeActivity, file, myDirectory!!.projectDir + "/" + folderName + "_copy").execute()
                }
                builder.show()
            } else {
                task.execute()
            }
        }
    }

    /**
     * Returns true when a file or folder in the project directory has exactly this name; the
     * comparison is case-sensitive.
     */
    private fun cekProjectName(nama: String): Boolean {
        val path = myDirectory!!.projectDir
        val dir = File(path)
        val files = dir.listFiles()
        val list = ArrayList<String?>()
        for (file in files) {
            list.add(file.name)
        }
        return list.contains(nama)
    }

    /**
     * Posts to the current thread's looper with a 1.5 second delay, then rebuilds the list and
     * hides the loading overlay; an IndexOutOfBoundsException from getList is caught, so the
     * overlay still hides.
     */
    override fun onFinishTask() {
        Handler().postDelayed(
            {
                try {
                    getList()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
                loading!!.visibility = View.GONE
            },
            1500
        )
    }

    /**
     * Only upload_button is handled, and it only shows an Uploading Theme toast.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.upload_button -> {
                FancyToast().with(this)
                    .hideIcon(true)
                    .setText("Uploading Theme")
                    .cornerRadius(24f)
                    .show()
            }
        }
    }

    companion object {
        private const val TAG = "ApplyThemeActivity"
        private const val FILE_REQUEST_CODE = 1
    }
}
