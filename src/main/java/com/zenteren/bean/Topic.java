/*
 * Gives Topic its own type for Gson lists and for collection storage while keeping all of Item's
 * fields and getters.
 */
package com.zenteren.bean;

public class Topic extends Item {
}
