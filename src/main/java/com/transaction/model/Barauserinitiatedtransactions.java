package com.transaction.model;

/**
 * One entry of TransactionModel. Nothing reads it, so it declares no fields.
 */
public class Barauserinitiatedtransactions {
}
