/*
 * Declares an empty class with no members, state or behavior.
 */
package com.dalretra.storedll

class ToCovertFromJavaToKotlin {}
