/*
 * Shows one image full screen and, when a JSON list of image URLs comes with it, lets the user
 * step through that list with next and previous arrows. onViewCreated reads the navigation
 * arguments, parses the list with Gson, finds the starting position and wires the arrows. Each
 * arrow click moves index and image together and then calls handleImage. handleImage downloads the
 * bitmap off the main thread and shows it in the zoomable view. Every download subscription goes
 * into one CompositeDisposable, which is cleared when the view is torn down.
 */
package com.dormemex.home.image_details

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import com.davemorrissey.labs.subscaleview.ImageSource
import com.google.gson.Gson
import com.dormemex.app.base.BaseFragment
import com.dormemex.app.base.FragmentViewBindingDelegate
import com.dormemex.home.R
import com.dormemex.home.databinding.ImageDetailsBinding
import com.dormemex.utils.BitmapUtils
import com.dormemex.utils.extention.hide
import com.dormemex.utils.extention.show
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ImageDetailsFragment : BaseFragment(R.layout.image_details) {
    private val binding by FragmentViewBindingDelegate(ImageDetailsBinding::class.java, this)
    private val args: ImageDetailsFragmentArgs by navArgs()
    private var image: String? = null
    private var images: List<String>? = emptyList()
    /**
     * Position of image within images; the arrows wrap it around both ends of the list.
     */
    private var index = 0
    private val disposables = CompositeDisposable()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        image = args.image
        Log.e("image", image.toString())
        Log.e("images", args.imagesSliderd.toString())
        // The default argument is the text "null", which Gson parses to a null list, so images
        // becomes null and the slider setup below is skipped.
        if (args.imagesSliderd != null) {
            images = Gson().fromJson(args.imagesSliderd, List::class.java) as List<String>?
        }
        if (!images.isNullOrEmpty()) {
            // indexOf gives -1 when the opening image is not found in the list.
            index = images!!.indexOf(image)
            handleSliding(images!!)

        }
        handleImage()
        setupActions()
    }

    override fun onDestroyView() {
        // clear() cancels pending downloads but leaves the container usable if a new view is
        // built; running it before super keeps a late result from reaching the views.
        disposables.clear()
        super.onDestroyView()
    }

    private fun setupActions() {
        binding.ivNext.setOnClickListener {
            // Wraps forward: with three images, index 2 goes back to 0.
            index = if (index == images!!.lastIndex)
                0
            else
                index + 1
            image = images!![index]
            handleImage()
        }
        binding.ivPrev.setOnClickListener {
            // Wraps backward: from index 0 it jumps to lastIndex, which is 2 for three images.
            if (index == 0) {
                image = images!![images!!.lastIndex]
                index = images!!.lastIndex
            } else {
                index -= 1
                image = images!![index]
            }
            handleImage()
        }
    }

    private fun handleImage() {
        Log.e("index2", index.toString())
        // A null image, or a URL without a listed image suffix, shows a toast instead of loading
        // and hides the progress bar.
        image.let {
            if (it != null && isImage(it)) {
                // doOnSubscribe sits below subscribeOn, so it runs on the subscribing main thread,
                // while the download in map runs on an io thread.
                disposables.add(Observable.just(it)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe {
                        binding.loadProgress.show()
                    }
                    .filter {
                        !it.isNullOrBlank()
                    }
                    .map {
                        return@map BitmapUtils.getBitmapFromURL(it)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        // doFinally comes after observeOn, so the progress bar is hidden on the
                        // main thread whether the load succeeds or fails.
                        binding.loadProgress.hide()
                    }
                    .subscribe({
                        it?.let {
                            binding.ivDetails.setImage(ImageSource.bitmap(it))
                        }
                    }, {
                        // Failures are only logged, and the image shown before stays on screen.
                        Log.e("image", it.toString())
                    }))

            } else {
                Toast.makeText(requireContext(), getString(R.string.image_not_accurate), Toast.LENGTH_SHORT)
                    .show()
                binding.loadProgress.hide()
            }
        }

    }

    private fun handleSliding(images: List<String>) {
        // Arrows appear only when there are at least two images to move between.
        if (images.size > 1) {
            binding.ivNext.show()
            binding.ivPrev.show()
        } else {
            binding.ivNext.hide()
            binding.ivPrev.hide()
        }
    }

    /**
     * Matches on the suffix only and is case-sensitive: "a.jpg" passes, but "a.JPG" fails, and so
     * does a URL with a query after the extension.
     */
    private fun isImage(image: String): Boolean {
        if (image.endsWith(".png")
            || image.endsWith(".webp")
            || image.endsWith(".jpg")
            || image.endsWith(".jpeg")
            || image.endsWith(".svg")
            || image.endsWith(".gif")
        ) {
            return true
        }
        return false
    }
}
