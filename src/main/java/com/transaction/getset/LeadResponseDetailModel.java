/*
 * Declares an empty model type with no fields or methods.
 */
package com.transaction.getset;

public class LeadResponseDetailModel {
}
