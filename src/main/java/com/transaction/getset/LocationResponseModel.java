package com.transaction.getset;

/**
 * Reply to the location upload. Nothing reads it yet, so it declares no fields.
 */
public class LocationResponseModel {
}
