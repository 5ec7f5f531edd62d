/*
 * Compares mcCartOrderItems by Master_No; passing any other type throws ClassCastException.
 */
package com.dalretra.storedll

import com.dalretra.storeentity.Model.Cart.mcCartOrderItems
import java.util.Comparator

// Orders cart items ascending by Master_No
class FnAddOrderItemsForSeatSplitComparator1<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        val xType: Double = (lhs as mcCartOrderItems).Master_No
        val yType: Double = (rhs as mcCartOrderItems).Master_No
        // Equal Master_No values return 0, so ties keep whatever order the sort gives them.
        return xType.compareTo(yType)
    }
}
