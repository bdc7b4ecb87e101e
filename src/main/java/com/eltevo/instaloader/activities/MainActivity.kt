/*
 * Hosts the navigation graph in an edge-to-edge layout and takes over the system back action. It
 * also wraps its base context with the app language setting before anything else is created.
 */
package com.eltevo.instaloader.activities

import android.content.Context
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.eltevo.instaloader.R
import com.eltevo.instaloader.databinding.ActivityMainBinding
import com.eltevo.instaloader.screens.settings.data.syncAppLanguage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private lateinit var binding : ActivityMainBinding
    private val TAG = "MainActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navController = findNavController(R.id.nav_host_fragment)

        onBackPressedDispatcher.addCallback(this){
            // Pops only while an earlier destination exists. At the start destination the task is
            // sent to the background instead of finishing the activity, so its state is kept.
            if (navController.previousBackStackEntry != null) {
                navController.popBackStack()
            }
            else {
                moveTaskToBack(true)
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // This runs before onCreate, so every resource lookup in the activity uses the context
        // that syncAppLanguage returns.
        super.attachBaseContext(syncAppLanguage(newBase))
    }

}
