/*
 * Empty event type that carries no data, so only its class matters.
 */
package com.telmetro.model.customer.event;

public class LoginSuccess{
}
