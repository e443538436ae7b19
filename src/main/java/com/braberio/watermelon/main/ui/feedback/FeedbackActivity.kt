/*
 * Collects feedback text and screenshots picked from content URIs, uploads each image in turn as a
 * multipart part, then submits the text with the returned image URLs. The view model holds the
 * picked URIs, the uploaded URLs and the uploading flag, and its LiveData observers push them back
 * into the grid adapter, the counter and the submit button. Submission validates first, clears
 * earlier URLs, runs the upload chain, then sends the final request. A failure at any step resets
 * the flag and stops the chain.
 */
package com.braberio.watermelon.main.ui.feedback

import com.braberio.watermelon.core.base.ui.activity.BaseActivity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.braberio.watermelon.main.databinding.ActivityFeedbackBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.orhanobut.logger.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.bar.SystemBarUtils
import com.hjq.toast.Toaster

@AndroidEntryPoint
@Route(path = "/main/activity/feedback")
class FeedbackActivity : Hilt_FeedbackActivity<ActivityFeedbackBinding>() {

    private val viewModel: FeedbackViewModel by viewModels()
    private lateinit var imageAdapter: FeedbackImageAdapter

    /**
     * GetContent yields null when the picker is cancelled, so nothing changes then. The limit
     * itself is decided by canAddImage, and the toast text assumes three.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            if (viewModel.canAddImage()) {
                viewModel.addImage(it)
            } else {
                Toaster.show("最多上传3张图片")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, false)
        binding.toolbarBack.setOnClickListener { finish() }

        setupImageList()
        observeViewModel()

        binding.btnSubmit.setOnClickListener {
            submitFeedback()
        }
    }

    private fun setupImageList() {
        imageAdapter = FeedbackImageAdapter(
            onAddClick = {
                imagePickerLauncher.launch("image/*")
            },
            onDeleteClick = { index ->
                viewModel.removeImage(index)
            }
        )
        // Three columns line up with the "n/3" counter set in the images observer.
        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        binding.rvImages.adapter = imageAdapter
    }

    private fun observeViewModel() {
        viewModel.images.observe(this) { uris ->
            imageAdapter.submitList(uris)
            binding.tvImageCount.text = "${uris.size}/3"
        }

        // Disabling the button while the flag is set keeps a second tap from starting a parallel
        // upload chain.
        viewModel.isUploading.observe(this) { submitting ->
            binding.btnSubmit.isEnabled = !submitting
            binding.btnSubmit.text = if (submitting) "提交中..." else "提交反馈"
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    private fun submitFeedback() {
        val content = binding.etContent.text?.toString()?.trim() ?: ""
        if (content.isEmpty()) {
            Toaster.show("请输入反馈内容")
            return
        }
        // At least one screenshot is required before anything is uploaded.
        if (viewModel.getImageCount() < 1) {
            Toaster.show("请至少上传1张截图")
            return
        }

        hideKeyboard()
        viewModel.setUploadingFlag(true)
        // Clearing first keeps URLs from an earlier failed attempt out of this submission.
        viewModel.clearUploadedImageUrls()

        // The list is read once here, and the recursive chain walks it by index.
        val uris = viewModel.images.value ?: emptyList()
        uploadImagesSequentially(uris, 0, content)
    }

    /**
     * Recurses through the list one upload at a time. With two images, index 0 succeeds and calls
     * index 1, which then calls index 2; since 2 equals the size, the final submit runs.
     */
    private fun uploadImagesSequentially(uris: List<Uri>, index: Int, content: String) {
        if (index >= uris.size) {
            submitFeedbackWithUrls(content)
            return
        }

        val uri = uris[index]
        val part = createImagePart(uri)
        // An unreadable image aborts the whole submission. URLs already uploaded stay in the view
        // model until the next submit clears them.
        if (part == null) {
            Toaster.show("图片读取失败")
            viewModel.setUploadingFlag(false)
            return
        }

        showLoading("上传图片 ${index + 1}/${uris.size}")
        lifecycleScope.launch {
            // The lambda handles failure and ends the chain. Each URL emitted to collect counts as
            // a success.
            viewModel.uploadImage(part) { msg ->
                dismissLoading()
                viewModel.setUploadingFlag(false)
                Toaster.show(msg ?: "图片上传失败")
            }.collect { url ->
                dismissLoading()
                viewModel.addUploadedImageUrl(url)
                Logger.i("图片上传成功: $url")
                // The next upload starts from inside this collector, so uploads never overlap.
                uploadImagesSequentially(uris, index + 1, content)
            }
        }
    }

    private fun createImagePart(uri: Uri): MultipartBody.Part? {
        return try {
            val inputStream = contentResolver.openInputStream(uri) ?: return null
            val bytes = inputStream.readBytes()
            inputStream.close()

            // When the provider reports no display name, a timestamped name is used instead.
            val fileName = queryDisplayName(uri) ?: "image_${System.currentTimeMillis()}.jpg"
            val mimeType = contentResolver.getType(uri) ?: "image/jpeg"
            val requestBody = bytes.toRequestBody(mimeType.toMediaTypeOrNull())

            // The server receives the image under the form field "file".
            MultipartBody.Part.createFormData("file", fileName, requestBody)
        } catch (e: Exception) {
            Logger.e("图片转换失败: ${e.message}")
            null
        }
    }

    private fun queryDisplayName(uri: Uri): String? {
        val cursor = contentResolver.query(uri, null, null, null, null) ?: return null
        return cursor.use {
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // getColumnIndex returns -1 when the provider has no display-name column, and an empty
            // cursor fails moveToFirst; both cases give null.
            if (nameIndex >= 0 && it.moveToFirst()) it.getString(nameIndex) else null
        }
    }

    private fun submitFeedbackWithUrls(content: String) {
        // The string is built by the view model from the URLs added in upload order.
        val urls = viewModel.getUploadedImageUrlsString()
        showLoading("提交中...")
        lifecycleScope.launch {
            viewModel.submitFeedback(content, urls) { msg ->
                dismissLoading()
                viewModel.setUploadingFlag(false)
                Toaster.show(msg ?: "提交失败")
            }.collect { success ->
                dismissLoading()
                viewModel.setUploadingFlag(false)
                // A false result only resets the button, with no message, and the screen stays
                // open for a retry.
                if (success) {
                    Toaster.show("反馈提交成功，感谢您的反馈")
                    finish()
                }
            }
        }
    }
}
