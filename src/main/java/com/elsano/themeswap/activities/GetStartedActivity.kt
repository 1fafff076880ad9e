/*
 * Shows a storage-permission dialog when the start button is tapped, then opens SplashActivity and
 * closes this screen. On Android 13 and above it continues at once without requesting anything.
 * Below that it requests WRITE_EXTERNAL_STORAGE through the Permissions library and continues only
 * once it is granted. Both continuing paths set "is_first_time" to false in the "permitstorage"
 * preferences, and a denial sets it back to true.
 */
package com.elsano.themeswap.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import com.elsano.themeswap.R
import java.util.ArrayList

class GetStartedActivity : AppCompatActivity() {

    /**
     * Shared by both continuing paths, each of which sets its target class and flags before
     * starting it.
     */
    private val main = Intent()
    /**
     * Set only when the button is tapped; the continuation methods dereference it with !!, so they
     * must run after that tap has built it.
     */
    var permissionDialog: AlertDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.get_started_activity)

        findViewById<Button>(R.id.button).setOnClickListener {

            Handler(Looper.getMainLooper()).post {
                val builder = AlertDialog.Builder(this, R.style.dlog)
                val view = LayoutInflater.from(this).inflate(R.layout.storage_permission_dialog, null)
                permissionDialog = builder.create()
                permissionDialog!!.setView(view)

                // To make the links clickable
                val permissionText: TextView = view.findViewById(R.id.permission_text)
                permissionText.movementMethod = LinkMovementMethod.getInstance()

                val button = view.findViewById<Button>(R.id.btn_continue)
                button.setOnClickListener {
                    permissionDialog!!.dismiss()
                    // TIRAMISU is API 33, so devices on Android 13 or later skip the runtime
                    // storage request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        checkPermissions13AndAbove()
                    } else {
                        checkPermissions()
                    }
                }
                permissionDialog!!.show()
            }
        }
    }


    private fun checkPermissions13AndAbove() {
        main.setClass(applicationContext, SplashActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing SplashActivity in the
        // task instead of stacking another copy.
        main.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(main)
        val sharedPreferences = getSharedPreferences("permitstorage", MODE_PRIVATE)
        // A missing key reads as true, so only the first successful pass logs and stores false.
        if (sharedPreferences.getBoolean("is_first_time", true)) {
            Log.d("TAG", "FIRST TIME")
            sharedPreferences.edit().putBoolean("is_first_time", false).apply()
        }
        // The dialog was already dismissed by the continue button, so this second dismiss has no
        // visible effect.
        permissionDialog!!.dismiss()
        finish()
    }

    private fun checkPermissions() {
        val options = Permissions.Options()
        Permissions.check(this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            "Allow Storage permission", options, object: PermissionHandler() {
                override fun onGranted() {
                    main.setClass(applicationContext, SplashActivity::class.java)
                    main.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(main)
                    val sharedPreferences = getSharedPreferences("permitstorage", MODE_PRIVATE)
                    if (sharedPreferences.getBoolean("is_first_time", true)) {
                        Log.d("TAG", "FIRST TIME")
                        sharedPreferences.edit().putBoolean("is_first_time", false).apply()
                    }
                    permissionDialog!!.dismiss()
                    finish()
                }

                // Stores true so a later run counts as a first time again; super then runs the
                // library's default denial handling.
                override fun onDenied(context: Context, deniedPermissions: ArrayList<String>) {
                    getSharedPreferences("permitstorage", MODE_PRIVATE).edit()
                        .putBoolean("is_first_time", true).apply()
                    super.onDenied(context, deniedPermissions)
                }
            })
    }
}
