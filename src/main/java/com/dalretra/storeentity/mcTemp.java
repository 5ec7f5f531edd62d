/*
 * Declares an empty public class that has no fields or methods.
 */
package com.dalretra.storeentity;

public class mcTemp {
}
