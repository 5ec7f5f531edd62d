/*
 * Callback contract for a click on one item of type T.
 */
package com.dalretra.storedll.Interface;

public interface OnItemClickListener<T> {
    void onItemClick(T item);
}
