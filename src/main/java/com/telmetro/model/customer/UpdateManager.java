/*
 * Declares an empty class with no fields or methods.
 */
package com.telmetro.model.customer;

public class UpdateManager {
}
