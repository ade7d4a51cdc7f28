/*
 * Shows, as a one-column list, the image files found in a folder on external storage named by
 * BitmapHolder.folderName. onCreate wires the back button, empties the shared path list and
 * refills it by scanning that folder. It then hands the list itself to ImageListAdapter. The list
 * lives in the companion object, so it outlives any single activity instance.
 */
package photoeditor.jarvis.photoshop.Activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Environment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.widget.ImageView
import java.io.File
import photoeditor.jarvis.photoshop.R
import photoeditor.jarvis.photoshop.adapter.ImageListAdapter
import photoeditor.jarvis.photoshop.common.BitmapHolder

@SuppressLint("Registered")
class My_creation : AppCompatActivity() {
    private lateinit var backButton: ImageView
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ImageListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_album)
        backButton=findViewById(R.id.back) as ImageView
        recyclerView=findViewById(R.id.recyclealbum) as RecyclerView
        backButton.setOnClickListener(FinishClickListener(this))

        // Because the list is static, skipping this clear would add every file again each time the
        // screen opens.
        imagePaths.clear()
        val imageDirectory = File(
            Environment.getExternalStorageDirectory().path + "/"
                    + BitmapHolder.folderName
        )
        scanImages(imageDirectory)
        adapter = ImageListAdapter(this, imagePaths)
        // A span count of 1 makes the grid lay items out like a plain vertical list.
        val layoutManager = GridLayoutManager(applicationContext, 1)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)
        recyclerView.setHasFixedSize(true)
    }
        companion object {

            private val imagePaths = ArrayList<String>()

            // Collects image files larger than 1 KB, newest entries of the listing first
            private fun scanImages(file: File) {
                val files = file.listFiles()
                // listFiles gives null when the folder is missing or is not a directory, which
                // leaves the list empty.
                if (files != null) {
                    // Walking from the last index down to 0 shows the files in reverse listing
                    // order.
                    var i = files.size - 1
                    while (i >= 0) {
                        val path = files[i].toString()
                        val file = File(path)
                        Log.d("" + file.length(), "" + file.length())
                        // The size check is strict, so a 1024-byte file is skipped while a
                        // 1025-byte one is kept.
                        if (file.length() > 1024) {
                            // This is a substring test on the whole path, so ".jpg" anywhere in it
                            // matches, while an uppercase ".JPG" does not.
                            if (file.toString().contains(".jpg") || file.toString().contains(".png")
                                || file.toString().contains(".jpeg")
                            )
                                imagePaths.add(path)
                        } else {
                            Log.e("Invalid Image", "Delete Image")
                        }
                        println(path)
                        i--
                    }
                } else {
                    println("Empty Folder")
                }
            }
        }

    }
