package com.transaction.getset;

/**
 * Reply to the profile image upload. Nothing reads it yet, so it declares no fields.
 */
public class UploadProfileImageResponseModel {
}
