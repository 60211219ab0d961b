/*
 * Copies a cropped image URI to a local file, uploads it for the profile's address, and moves the
 * picture view state through loading to a final state. The local path becomes the placeholder and
 * the returned server path becomes the picture. A null or empty server path sends a coordinator
 * error, and otherwise analytics logs the added photo.
 */
package com.jalmevel.android.ui.address_book.user_profiles.main.viewmodel

import android.content.ContentResolver
import android.net.Uri

import com.jalmevel.android.ui.address_book.user_profiles.main.viewstate.UserProfileViewState
import com.jalmevel.android.ui.address_book.user_profiles.navigation.UserProfileCoordinatorEvent
import com.jalmevel.android.use_cases.profile_picture.AddProfilePictureUseCase
import com.jalmevel.android.utils.FileStorageUtils

class ProfilePictureUpload(
        private val croppedImageUri: Uri?,
        private val contentResolver: ContentResolver?,
        private val imageDirectoryPath: String,
        private val model: UserProfileViewModel
) {
    
    suspend fun run() {
        // Exceptions are not caught here; they propagate after the finally block.
        try {
        val profilePictureLocalPath =
                FileStorageUtils.imageUriToFile(croppedImageUri, contentResolver, imageDirectoryPath)
        
        // If no local file is produced, there is no loading state and no upload, so the server
        // path stays null.
        val profilePictureServerPath = profilePictureLocalPath?.let {
            model.updateViewState(
                    UserProfileViewState.ProfilePicture(
                            picturePath = profilePictureLocalPath,
                            showLoading = true
                    )
            )
            model.addProfilePictureUseCase.getAction(
                    AddProfilePictureUseCase.Params(
                            profilePictureLocalPath,
                            model.addressUi.addressUuid
                    )
            )
        }
        
        if (profilePictureServerPath.isNullOrEmpty()) {
            model.sendCoordinatorEvent(UserProfileCoordinatorEvent.ProfilePictureError)
        } else {
            model.userProfileAnalyticsInteractor.profilePhotoAdded()
        }
        
        // This runs on both outcomes. On failure picturePath is null, but the local placeholder
        // still shows if one exists.
        model.updateViewState(UserProfileViewState.ProfilePicture(picturePath = profilePictureServerPath,
                placeholder = profilePictureLocalPath,
                showLoading = false
        ))
        
        } finally {
        // Deleted on the error and success paths, and also if anything above throws.
        FileStorageUtils.deleteUri(croppedImageUri, contentResolver)
        }
    }
}
