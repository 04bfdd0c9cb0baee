package com.transaction.getset;

/**
 * Reply to the push token registration. Nothing reads it yet, so it declares no fields.
 */
public class PushTokenResponseDataModel {
}
