package com.transaction.model;

/**
 * One location sent by the location upload. Nothing builds it yet, so it declares no fields.
 */
public class PostLocation {
}
