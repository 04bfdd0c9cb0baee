package com.transaction.model;

/**
 * Reply of the images-by-project call. Nothing reads it yet, so it declares no fields.
 */
public class GridViewImagesModel {
}
