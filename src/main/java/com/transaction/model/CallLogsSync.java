package com.transaction.model;

/**
 * Request body of the call log sync. Nothing builds it yet, so it declares no fields.
 */
public class CallLogsSync {
}
